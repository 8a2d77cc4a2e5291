/*
 * Looks up a string resource by its name at run time, resolving the name to an id in the app's own
 * package.
 */
package com.pritatix.sdk.util;

import android.content.Context;

/**
 * 资源工具类，按名称读取应用的资源
 */
public class ResUtil {

	/**
	 * 按名称获取字符串资源
	 */
	public static String getString(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return context.getString(id);
	}
}
