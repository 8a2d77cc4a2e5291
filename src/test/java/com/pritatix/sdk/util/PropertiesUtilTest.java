/*
 * Tests PropertiesUtil's loading of bundled properties, its key lookups, its splitting of values
 * into arrays, and its saving and loading of property files on disk. Static loaded state is
 * cleared before each test so that every load really runs.
 */
package com.pritatix.sdk.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class PropertiesUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Context context = RuntimeEnvironment.getApplication();

	/** Both overloads load only once a process: each test starts unloaded. */
	@Before
	public void unload() throws Exception {
		// The names must match PropertiesUtil's static fields, or getDeclaredField throws
		// NoSuchFieldException; null is passed as the target because the fields are static.
		for (String name : new String[]{"_instance", "properties"}) {
			Field field = PropertiesUtil.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
	}

	@Test
	public void defaultPropertiesLoadsBothAssets() {
		PropertiesUtil.defaultProperties(context);
		assertEquals("10001", PropertiesUtil.getPropertiesValue(PropertiesUtil.GAME));
		assertEquals("示例游戏", PropertiesUtil.getPropertiesValue(PropertiesUtil.GAME_NAME));
		assertEquals("false", PropertiesUtil.getPropertiesValue(PropertiesUtil.SYSTEM_ERROR));
		// A missing key gives an empty string, not null.
		assertEquals("", PropertiesUtil.getPropertiesValue("missing"));
	}

	@Test
	public void valuesSplitOnTheMarkAndTrim() throws Exception {
		PropertiesUtil.defaultProperties(context);
		Field field = PropertiesUtil.class.getDeclaredField("properties");
		field.setAccessible(true);
		((Properties) field.get(null)).setProperty("list", "a, b ,c");
		// "a, b ,c" splits on the comma and each piece is trimmed to a, b and c; unlike
		// getPropertiesValue, a missing key here gives null.
		assertArrayEquals(new String[]{"a", "b", "c"}, PropertiesUtil.getPropertiesValues("list", ","));
		assertNull(PropertiesUtil.getPropertiesValues("missing", ","));
	}

	@Test
	public void emptyFileNameFallsBackToPritatixProperties() {
		PropertiesUtil.defaultProperties(context, "");
		assertEquals("10001", PropertiesUtil.getPropertiesValue(PropertiesUtil.GAME));
		// LOG_SWITCH comes back empty when only the fallback file is loaded.
		assertEquals("", PropertiesUtil.getPropertiesValue(PropertiesUtil.LOG_SWITCH));
	}

	@Test
	public void saveThenLoadGivesTheSameProperties() throws Exception {
		Properties saved = new Properties();
		saved.setProperty("key", "value");
		// The config folder does not exist yet, so a true result shows that saveConfig creates it.
		String path = new File(folder.getRoot(), "config").getPath();
		assertTrue(PropertiesUtil.saveConfig(path, "a.properties", saved));
		// Properties equality compares the entries, so the loaded copy must hold exactly the saved
		// keys and values.
		assertEquals(saved, PropertiesUtil.loadConfig(path, "a.properties"));
		// Loading a file that is not there gives empty Properties rather than null.
		assertTrue(PropertiesUtil.loadConfig(path, "missing.properties").isEmpty());
		// A file stands where the folder should be, so nothing can be written.
		assertFalse(PropertiesUtil.saveConfig(folder.newFile().getPath(), "a.properties", saved));
	}
}
