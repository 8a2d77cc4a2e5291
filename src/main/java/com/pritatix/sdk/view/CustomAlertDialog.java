/*
 * An AlertDialog.Builder subclass whose only constructor passes the context straight to the
 * builder.
 */
package com.pritatix.sdk.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 权限说明对话框
 */
public class CustomAlertDialog extends AlertDialog.Builder {

	public CustomAlertDialog(Context context) {
		super(context);
	}
}
