/*
 * Checks that ResUtil.getString, which looks strings up by name, returns the same text as the
 * generated R ids for three strings of the channelbase library. It also fixes lt_confirm_text to
 * "确定", so a wrong lookup cannot pass by comparing two empty values.
 */
package com.pritatix.sdk.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.pritatix.sdk.channelbase.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResUtilTest {

	@Test
	public void rIdsResolveToTheStringsOfTheirNames() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals("确定", context.getString(R.string.lt_confirm_text));
		assertEquals(ResUtil.getString(context, "lt_confirm_text"), context.getString(R.string.lt_confirm_text));
		assertEquals(ResUtil.getString(context, "lt_cancel_text"), context.getString(R.string.lt_cancel_text));
		assertEquals(ResUtil.getString(context, "lt_request_permission_msg2"), context.getString(R.string.lt_request_permission_msg2));
	}
}
