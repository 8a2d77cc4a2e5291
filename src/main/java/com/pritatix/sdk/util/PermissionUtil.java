/*
 * Handles Android runtime permissions. requestPermission turns a bit mask into permission names
 * and drops those already granted or not declared in the manifest. It then either reports success
 * at once or asks the system, storing the code, message and callback in static fields. The
 * activity must pass its result on to onRequestPermissionsResult. That method matches the code
 * against the stored one, then reports success, shows a dialog that asks again, or opens the app's
 * settings page with a toast. Only the latest request is remembered.
 */
package com.pritatix.sdk.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.pritatix.sdk.view.CustomAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Android6.0权限处理工具类
 */
public class PermissionUtil {

	private static final String TAG = PermissionUtil.class.getSimpleName();
	/**
	 * Holds the callback of the most recent request that reached the system; it is replaced only
	 * when a later request also reaches the system.
	 */
	private static PermissionGrant mPermissionGrant;//请求权限回调接口
	/**
	 * 开启多个权限请求的标志码
	 */
	public static final int CODE_MULTI_PERMISSION = 100;
	/**
	 * 录音权限
	 */
	public static final int CODE_RECORD_AUDIO = 0x0001;
	/**
	 * 获取通讯录权限
	 */
	public static final int CODE_GET_ACCOUNTS = 0x0002;
	/**
	 * 读取手机状态权限
	 */
	public static final int CODE_READ_PHONE_STATE = 0x0004;
	/**
	 * 拨打电话权限
	 */
	public static final int CODE_CALL_PHONE = 0x0008;
	/**
	 * 照相权限
	 */
	public static final int CODE_CAMERA = 0x0010;
	/**
	 * 精确定位权限----实时
	 */
	public static final int CODE_ACCESS_FINE_LOCATION = 0x0020;
	/**
	 * 约略定位权限----基本
	 */
	public static final int CODE_ACCESS_COARSE_LOCATION = 0x0040;
	/**
	 * read_external_storage
	 */
	public static final int CODE_READ_EXTERNAL_STORAGE=0x0080;
	/**
	 * permission_write_external_storage
	 */
	public static final int CODE_WRITE_EXTERNAL_STORAGE = 0x0100;
	/**
	 * send_sms
	 */
	public static final int CODE_SEND_SMS=0x0200;
	/**
	 * 录音权限
	 */
	public static final String PERMISSION_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
	/**
	 * 获取通讯录权限
	 */
	public static final String PERMISSION_GET_ACCOUNTS = Manifest.permission.GET_ACCOUNTS;
	/**
	 * 读取手机状态权限
	 */
	public static final String PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
	/**
	 * 拨打电话权限
	 */
	public static final String PERMISSION_CALL_PHONE = Manifest.permission.CALL_PHONE;
	/**
	 * 照相权限
	 */
	public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
	/**
	 * 精确定位权限----实时
	 */
	public static final String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
	/**
	 * 约略定位权限----基本
	 */
	public static final String PERMISSION_ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
	/**
	 * read_external_storage
	 */
	public static final String PERMISSION_READ_EXTERNAL_STORAGE=Manifest.permission.READ_EXTERNAL_STORAGE;
	/**
	 * permission_write_external_storage
	 */
	public static final String PERMISSION_WRITE_EXTERNAL_STORAGE=Manifest.permission.WRITE_EXTERNAL_STORAGE;
	/**
	 * send_sms
	 */
	public static final String PERMISSION_SEND_SMS=Manifest.permission.SEND_SMS;


	/**
	 * 提示消息，如果用户拒绝权限将显示该消息
	 */
	private static String mMessage;
	/**
	 * 请求权限code
	 */
	private static int mRequestCode;

	/**
	 * Index i pairs with bit i of a request code, so the order must match the CODE_ constants:
	 * CODE_CAMERA is 0x0010, bit 4, and picks the fifth entry, PERMISSION_CAMERA.
	 */
	private static final String[] requestPermissions = {PERMISSION_RECORD_AUDIO,
			PERMISSION_GET_ACCOUNTS, PERMISSION_READ_PHONE_STATE, PERMISSION_CALL_PHONE, PERMISSION_CAMERA,
			PERMISSION_ACCESS_FINE_LOCATION, PERMISSION_ACCESS_COARSE_LOCATION,PERMISSION_READ_EXTERNAL_STORAGE,
			PERMISSION_WRITE_EXTERNAL_STORAGE,PERMISSION_SEND_SMS
			};
	/**
	 * 请求权限回调接口
	 */
	public interface PermissionGrant {
		/**
		 * 权限通过的回调方法
		 *
		 * @param permissionCode // 请求权限的code
		 */
		void onPermissionGranted(int permissionCode);
		/**
		 * 给请求权限准备的方法，开启Dialog等
		 */
		void onPermissionRequest();
	}

	/**
	 * 请求权限
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public static void requestPermission(Activity activity, int requestCode, String message, PermissionGrant permissionGrant) {
		//当SDK<23或targetSdkVersion<23时直接视为已授权
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) {
			// On older platforms or older target SDKs the whole mask is reported as granted
			// without any check.
			permissionGrant.onPermissionGranted(requestCode);
			return;
		}
		if (activity == null) {
			return;
		}
		List<String> permissions = new ArrayList<>();// 需要请求的权限列表
		// Only bits 0 to 9 are read. For example, CODE_MULTI_PERMISSION is 100 = 64 + 32 + 4, so
		// bits 2, 5 and 6 select READ_PHONE_STATE, ACCESS_FINE_LOCATION and
		// ACCESS_COARSE_LOCATION.
		for (int i = 0; i < requestPermissions.length; i++) {
			//从最低位开始判断code是否存在
			if (((requestCode >> i) & 1) == 1) {
				permissions.add(requestPermissions[i]);
			}
		}
		// 检查权限
		List<String> requestedPermissions = null;
		// If the lookup fails or the manifest declares no permissions, requestedPermissions
		// stays null, the loop below drops every permission, and the request ends in
		// onPermissionGranted.
		try {
			// 获取清单中声明的权限
			PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
			String[] requestedPermissionsArr = packageInfo.requestedPermissions;
			if (requestedPermissionsArr != null) {
				requestedPermissions = Arrays.asList(requestedPermissionsArr);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Removing through the iterator lets the list shrink while it is being walked without a
		// ConcurrentModificationException.
		for (Iterator<String> iterator = permissions.iterator(); iterator.hasNext(); ) {
			String permission = iterator.next();
			// 只保留未授权且在清单中声明的权限
			if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED ||
					requestedPermissions == null || !requestedPermissions.contains(permission)) {
				iterator.remove();
			}
		}
		if (permissions.size() > 0) {
			String[] permissionsArr = new String[permissions.size()];
			int index = 0;
			for (String permission : permissions) {
				permissionsArr[index++] = permission;
			}
			// The code, message and callback are kept only when a system request is made, so
			// onRequestPermissionsResult can match the reply and reuse the message.
			mRequestCode = requestCode;
			mMessage = message;
			mPermissionGrant = permissionGrant;
			//请求权限
			activity.requestPermissions(permissionsArr, requestCode);
			// requestPermissions returns before the user answers, so this callback runs while the
			// system prompt is still open; the answer comes later through
			// onRequestPermissionsResult.
			permissionGrant.onPermissionRequest();
		} else {
			// Reached when every selected permission is already granted or not declared in the
			// manifest, so the callback receives the full original mask.
			permissionGrant.onPermissionGranted(requestCode);
		}
	}

	/**
	 * 处理权限申请的回调
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public static void onRequestPermissionsResult(final Activity activity, int requestCode, final String[] permissions, int[] grantResults) {
		//执行获取权限的code回调
		if (mRequestCode == requestCode) {
			boolean isGranted = true;
			// A single denial marks the whole request as not granted; an empty grantResults array
			// leaves isGranted true.
			for (int i = 0; i < grantResults.length; i++) {
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
					isGranted = false;
				}
			}
			if (isGranted) {
				if (mPermissionGrant != null) {
					mPermissionGrant.onPermissionGranted(requestCode);
				}
			} else { // 有权限被拒绝
				boolean isAllCheck = true;
				// shouldShowRequestPermissionRationale returns false once the user has chosen not
				// to be asked again, and one such permission sends the user to settings instead of
				// the dialog.
				for (int i = 0; i < permissions.length; i++) {
					//能否再次显示权限说明
					if (!activity.shouldShowRequestPermissionRationale(permissions[i])) {
						isAllCheck = false;
					}
				}
				if (isAllCheck) {
					showRationale(activity, requestCode, mMessage, permissions);
				} else {
					gotoPermissionSetting(activity);
					StringBuffer requestPermissionName = new StringBuffer();
					String name;
					for (String str : permissions) {
						// Keeps the text after the last dot, so "android.permission.CAMERA"
						// becomes "CAMERA".
						name = str.substring(str.lastIndexOf(".") + 1);
						requestPermissionName.append(name);
						requestPermissionName.append(",");
					}
					// Replaces the trailing comma with a space, so "CAMERA,CALL_PHONE," becomes
					// "CAMERA,CALL_PHONE " before the resource text is appended.
					requestPermissionName.setCharAt(requestPermissionName.length() - 1, ' ');
					Toast.makeText(activity, requestPermissionName.append(ResUtil.getString(activity,"lt_request_permission_msg2")), Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	/**
	 * 再次请求某个权限
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public static void showRationale(final Activity activity, final int code, final String message, final String[] permissions) {
		//显示权限说明，引导用户打开
		showPermissionsMessage(activity, message, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Asks again with the same code, so the reply returns to
				// onRequestPermissionsResult, where the stored code still matches.
				activity.requestPermissions(permissions, code);
			}
		});
	}

	/**
	 * 显示权限说明，用于用户手动开启权限
	 */
	private static void showPermissionsMessage(final Activity context, String message, DialogInterface.OnClickListener listener) {
		// Only the confirm button has a listener, and it starts the new request.
		new CustomAlertDialog(context).setMessage(message)
				.setPositiveButton(ResUtil.getString(context,"lt_confirm_text"), listener)
				.setNegativeButton(ResUtil.getString(context,"lt_cancel_text"), null)
				.create()
				.show();
	}

	/**
	 * 开启系统悬浮窗权限设置界面
	 */
	public static void checkDrawOverlays(Activity activity) {
		// 6.0才用动态权限
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// The settings screen opens only when overlay drawing is not already allowed.
			boolean hasPermission = Settings.canDrawOverlays(activity);
			if (!hasPermission) {
				Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
				// Request codes 1, 2 and 3 mark the overlay, write-settings and app-details
				// screens; their results arrive in the activity's onActivityResult and not in this
				// class.
				activity.startActivityForResult(intent, 1);
			}
		}
	}

	public static void checkWriteSetting(Activity activity) {
		// 6.0才用动态权限
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Unlike checkDrawOverlays, this opens the screen without first checking whether
			// writing is already allowed.
			Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
			activity.startActivityForResult(intent, 2);
		}
	}

	/**
	 * 跳转当前App系统设置的权限设置界面
	 */
	public static void gotoPermissionSetting(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
			// The app-details page is also opened after a denial, from onRequestPermissionsResult.
			activity.startActivityForResult(intent, 3);
		}
	}
}
