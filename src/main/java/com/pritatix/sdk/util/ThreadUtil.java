/*
 * Tells whether the calling thread is the Android main thread by comparing it with the main
 * Looper's thread; it answers false if that check throws.
 */
package com.pritatix.sdk.util;

import android.os.Looper;

/**
 * 线程工具类
 */

public class ThreadUtil {

	/**
	 * 是否运行在主线程
	 */
	public static boolean isOnMainThread() {
		boolean isMainThread = false;
		try {
			if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
				isMainThread = true;
			}
		} catch (Exception e) {
			isMainThread = false;
		}
		return isMainThread;
	}
}
