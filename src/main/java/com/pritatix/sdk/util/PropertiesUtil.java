/*
 * Reads key–value configuration from asset property files into one shared static Properties and
 * looks values up from it; it can also load and save separate property files on disk. Call
 * defaultProperties first, because getPropertiesValue reads the shared table. Only the first
 * defaultProperties call loads anything; later calls return the same instance whatever file name
 * they pass.
 */
package com.pritatix.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtil {
	private static String PROPERTY_NAME = "pritatix.properties";
	private static String PROPERTY_SDKCONFIG = "sdkConfig.properties";
	/**
	 * Shared by every instance and filled only by defaultProperties; the constructor creates it on
	 * first use.
	 */
	private static Properties properties;
	/***
	 * 获取日志开关状态
	 */
	public static String LOG_SWITCH = "pritatixLog";
	/***
	 * 游戏ID
	 */
	public static String GAME = "game";
	
	/***
	 * 游戏名称
	 */
	public static String GAME_NAME = "gameName";
	/***
	 * 渠道号
	 */
	public static String CHANNEL_TYPE = "channelType";
	/***
	 *是否需要增加启动界面
	 */
	public static String LOADING = "loading";
	/**
	 * 启动时自动登录
	 */
	public static String NOLOGIN = "nologin";
	/**
	 * 是否在主页启动登陆
	 */
	public static String HAD_LOGINED = "logined";
	/**
	 * 是否调试游戏崩溃信息
	 */
	public static String SYSTEM_ERROR = "systemError";


	private static PropertiesUtil _instance;

	public PropertiesUtil() {
		if (properties == null) {
			properties = new Properties();
		}
	}

	public synchronized static PropertiesUtil defaultProperties(Context context) {
		try {
			if (_instance == null) {
				_instance = new PropertiesUtil();
				// If this asset is missing, the IOException also skips the second file, but
				// _instance is already set, so nothing is loaded again.
				try (InputStream in = context.getAssets().open(PROPERTY_NAME)) {
					properties.load(in);
				}
				try (InputStream in = context.getAssets().open(PROPERTY_SDKCONFIG)) {
					// Loads into the same table, so a key present in both files takes its value
					// from sdkConfig.properties.
					properties.load(in);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return _instance;
	}
	public synchronized static PropertiesUtil defaultProperties(Context context,String fileName) {
		try {
			if (_instance == null) {
				_instance = new PropertiesUtil();
				// A null or empty fileName falls back to pritatix.properties.
				if(fileName!=null&&!"".equals(fileName)){
					try (InputStream in = context.getAssets().open(fileName)) {
						properties.load(in);
					}
				}else{
					try (InputStream in = context.getAssets().open(PROPERTY_NAME)) {
						properties.load(in);
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return _instance;
	}

	public static String getPropertiesValue(String key) {
		String str = "";
		try {
			// Before defaultProperties runs, properties is null; the exception is caught and an
			// empty string is returned.
			String baseStr = properties.getProperty(key);
			if (!TextUtils.isEmpty(baseStr)) {
				// Properties.load reads bytes as ISO-8859-1, so turning the chars back into those
				// bytes and decoding them as UTF-8 restores text written in UTF-8.
				str = new String(baseStr.getBytes("ISO-8859-1"), "utf-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}

	/**
	 * 获取properties中的数据并分解成数组
	 *
	 * @param key        键
	 * @param mark       分解的符号
	 * @return string数组
	 */
	public static String[] getPropertiesValues(String key, String mark) {
		String[] strs = null;
		String baseStr = getPropertiesValue(key);
		if (!TextUtils.isEmpty(baseStr)) {
			// split treats mark as a regular expression, so marks such as "|" or "." must be
			// escaped. For example, "a, b" split on "," gives ["a", "b"]. A missing or empty value
			// returns null.
			strs = baseStr.split(mark);
			for (int i = 0; i < strs.length; i++) {
				strs[i] = strs[i].trim();
			}
		}
		return strs;
	}

	/**
	 * 加载配置文件
	 * @param filePath
	 * @param fileName
	 * @return
	 */
	public static Properties loadConfig(String filePath, String fileName) {
		// This local table shadows the static field, so loading a file here never changes what
		// getPropertiesValue sees.
		Properties properties = new Properties();
		try {
			File file = new File(filePath + File.separator + fileName);
			if (!file.exists()) {
				// A missing file gives an empty Properties; a read error returns whatever was
				// loaded before it.
				return properties;
			}
			try (FileInputStream in = new FileInputStream(file)) {
				properties.load(in);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return properties;
	}

	/**
	 * 保存配置文件
	 * @param filePath
	 * @param fileName
	 * @param properties
	 * @return
	 */
	public static boolean saveConfig(String filePath, String fileName, Properties properties) {
		try {
			File baseDir = new File(filePath);
			// mkdir creates only the last directory in the path, so a missing parent makes the
			// write fail and the method return false.
			if (!baseDir.exists())
				baseDir.mkdir();
			File file = new File(baseDir, fileName);
			if (!file.exists())
				file.createNewFile();
			try (FileOutputStream out = new FileOutputStream(file)) {
				// store writes a comment line and a timestamp line before the entries.
				properties.store(out, "");
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

}
