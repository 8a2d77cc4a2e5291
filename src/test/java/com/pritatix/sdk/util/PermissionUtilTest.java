/*
 * Robolectric tests of PermissionUtil's runtime permission flow. requestPermission narrows the
 * permissions in a combined code to those declared in the manifest and not yet granted, then
 * either asks for them under that code or reports a grant at once. onRequestPermissionsResult then
 * either grants, shows a rationale dialog that asks again, or opens the app's settings screen with
 * a toast. Every test records callbacks in calls and reads the shadow activity's last permission
 * request and its started activities. setUp must run first so that the manifest declares the
 * permissions.
 */
package com.pritatix.sdk.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {

	/**
	 * The codes are OR-ed into one request code that covers several permissions; SEND_SMS is
	 * included but left undeclared in setUp, so the tests show it being dropped.
	 */
	private static final int CODE = PermissionUtil.CODE_RECORD_AUDIO | PermissionUtil.CODE_CAMERA | PermissionUtil.CODE_SEND_SMS;
	private static final String CAMERA = PermissionUtil.PERMISSION_CAMERA;
	private static final String RECORD_AUDIO = PermissionUtil.PERMISSION_RECORD_AUDIO;

	private Activity activity;
	private ShadowActivity shadowActivity;
	private ShadowPackageManager packageManager;
	private final List<String> calls = new ArrayList<>();
	/**
	 * Records each callback as a string so that tests can assert both the order and the number of
	 * calls.
	 */
	private final PermissionUtil.PermissionGrant grant = new PermissionUtil.PermissionGrant() {
		@Override
		public void onPermissionGranted(int permissionCode) {
			calls.add("granted " + permissionCode);
		}

		@Override
		public void onPermissionRequest() {
			calls.add("request");
		}
	};

	@Before
	public void setUp() {
		// setup() drives the activity to resumed, so it can request permissions and start
		// activities for result.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		shadowActivity = shadowOf(activity);
		packageManager = shadowOf(activity.getPackageManager());
		// SEND_SMS is not declared, so it is never asked for.
		packageManager.getInternalMutablePackageInfo(activity.getPackageName()).requestedPermissions =
				new String[]{PermissionUtil.PERMISSION_READ_PHONE_STATE, RECORD_AUDIO, CAMERA};
	}

	@Test
	public void requestAsksOnlyForDeclaredPermissionsNotYetGranted() {
		// RECORD_AUDIO is already held and SEND_SMS is undeclared, so CAMERA is the one permission
		// left to ask for. The request is sent under CODE itself, and onPermissionRequest fires
		// exactly once.
		shadowOf(activity.getApplication()).grantPermissions(RECORD_AUDIO);
		PermissionUtil.requestPermission(activity, CODE, "msg", grant);
		ShadowActivity.PermissionsRequest request = shadowActivity.getLastRequestedPermission();
		assertArrayEquals(new String[]{CAMERA}, request.requestedPermissions);
		assertEquals(CODE, request.requestCode);
		assertEquals(List.of("request"), calls);
	}

	@Test
	public void requestGrantsAtOnceWhenNothingIsLeftOrTargetIsBelow23() {
		// This test covers three routes to an immediate grant: everything already held, no
		// declared permissions, and a target below 23. Each one adds "granted CODE", and no
		// permission request is ever sent.
		shadowOf(activity.getApplication()).grantPermissions(RECORD_AUDIO, CAMERA);
		PermissionUtil.requestPermission(activity, CODE, "msg", grant);
		// Revoking the permissions makes the next two calls grant for their own reasons, not
		// because the permissions are held.
		shadowOf(activity.getApplication()).denyPermissions(RECORD_AUDIO, CAMERA);
		// A manifest that declares no permissions leaves nothing to ask for.
		packageManager.getInternalMutablePackageInfo(activity.getPackageName()).requestedPermissions = null;
		PermissionUtil.requestPermission(activity, CODE, "msg", grant);
		// Target 22 is below API 23, where runtime permission prompts begin.
		activity.getApplicationInfo().targetSdkVersion = 22;
		PermissionUtil.requestPermission(activity, CODE, "msg", grant);
		assertNull(shadowActivity.getLastRequestedPermission());
		assertEquals(List.of("granted " + CODE, "granted " + CODE, "granted " + CODE), calls);
	}

	@Test
	public void resultForTheSavedCodeGrantsAndOtherCodesAreIgnored() {
		// Nothing is granted yet, so a request is sent; draining its permission screen on the next
		// line leaves only what the util itself starts for the later checks.
		PermissionUtil.requestPermission(activity, CODE, "msg", grant);
		shadowActivity.getNextStartedActivityForResult(); // the system's permission screen
		calls.clear();
		String[] permissions = {RECORD_AUDIO, CAMERA};
		int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
		// A result carrying a code other than the saved one is dropped: there is no dialog, no
		// settings screen and no callback.
		PermissionUtil.onRequestPermissionsResult(activity, CODE + 1, permissions, denied);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowActivity.getNextStartedActivityForResult());
		assertEquals(List.of(), calls);
		int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
		// With the matching code and every result granted, onPermissionGranted fires once with
		// CODE.
		PermissionUtil.onRequestPermissionsResult(activity, CODE, permissions, granted);
		assertEquals(List.of("granted " + CODE), calls);
	}

	@Test
	public void denialWithRationaleShowsDialogWhoseConfirmAsksAgain() {
		PermissionUtil.requestPermission(activity, CODE, "why we ask", grant);
		ShadowActivity.PermissionsRequest first = shadowActivity.getLastRequestedPermission();
		// Both permissions have a rationale and CAMERA is denied, so the result leads to the
		// dialog, which shows the message passed to requestPermission.
		packageManager.setShouldShowRequestPermissionRationale(RECORD_AUDIO, true);
		packageManager.setShouldShowRequestPermissionRationale(CAMERA, true);
		String[] permissions = {RECORD_AUDIO, CAMERA};
		PermissionUtil.onRequestPermissionsResult(activity, CODE, permissions,
				new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("why we ask", shadowOf(dialog).getMessage().toString());
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The click is handled through the main looper, so the looper is idled before the new
		// request is read.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.PermissionsRequest again = shadowActivity.getLastRequestedPermission();
		// The repeated request is a new one that carries the full permissions array, including the
		// permission already granted, under the same code.
		assertNotSame(first, again);
		assertArrayEquals(permissions, again.requestedPermissions);
		assertEquals(CODE, again.requestCode);
	}

	@Test
	public void denialWithoutRationaleOpensSettingsAndToastsNames() {
		PermissionUtil.requestPermission(activity, CODE, "msg", grant);
		// Only CAMERA has a rationale, and one denied permission without a rationale is enough to
		// skip the dialog. The app settings screen opens with code 3, and the toast lists the
		// short names joined by commas in result order.
		packageManager.setShouldShowRequestPermissionRationale(CAMERA, true);
		PermissionUtil.onRequestPermissionsResult(activity, CODE, new String[]{CAMERA, RECORD_AUDIO},
				new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertSettings(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, 3);
		assertEquals("CAMERA,RECORD_AUDIO 权限已被拒绝，请在应用设置中允许", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void settingsScreensOpenWithTheirRequestCodes() {
		// When overlays are already allowed, nothing is started; otherwise the overlay settings
		// screen opens with code 1. The write-settings screen opens with code 2.
		ShadowSettings.setCanDrawOverlays(true);
		PermissionUtil.checkDrawOverlays(activity);
		assertNull(shadowActivity.getNextStartedActivityForResult());
		ShadowSettings.setCanDrawOverlays(false);
		PermissionUtil.checkDrawOverlays(activity);
		assertSettings(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, 1);
		PermissionUtil.checkWriteSetting(activity);
		assertSettings(Settings.ACTION_MANAGE_WRITE_SETTINGS, 2);
	}

	/**
	 * Consumes the next activity started for result and checks its action, its package URI for
	 * this app and its request code; if nothing was started, reading started.intent throws.
	 */
	private void assertSettings(String action, int requestCode) {
		ShadowActivity.IntentForResult started = shadowActivity.getNextStartedActivityForResult();
		Intent intent = started.intent;
		assertEquals(action, intent.getAction());
		assertEquals("package:" + activity.getPackageName(), intent.getDataString());
		assertEquals(requestCode, started.requestCode);
	}
}
