/*
 * Checks that ThreadUtil.isOnMainThread is true on the Robolectric test thread, which runs the
 * main looper, and false on a newly started thread.
 */
package com.pritatix.sdk.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class ThreadUtilTest {

	@Test
	public void onlyTheMainLooperThreadIsMain() throws Exception {
		assertTrue(ThreadUtil.isOnMainThread());
		// The flag starts true, so the assertion fails unless the thread actually ran and wrote
		// false; join makes that write visible before the flag is read.
		AtomicBoolean other = new AtomicBoolean(true);
		Thread thread = new Thread(() -> other.set(ThreadUtil.isOnMainThread()));
		thread.start();
		thread.join();
		assertFalse(other.get());
	}
}
