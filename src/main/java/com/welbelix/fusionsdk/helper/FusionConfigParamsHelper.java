/*
 * Eager singleton that loads fusion_config.properties from the class path once, when the class is
 * first used. Other classes read keys such as fs_adapter_class and fs_application_class through
 * it.
 */
package com.welbelix.fusionsdk.helper;

import com.welbelix.fusionsdk.util.MkLog;

import java.io.InputStream;
import java.util.Properties;

/** The fusion config, fusion_config.properties on the class path. */
public final class FusionConfigParamsHelper {
	private static final FusionConfigParamsHelper INSTANCE = new FusionConfigParamsHelper();
	private final Properties params = new Properties();

	private FusionConfigParamsHelper() {
		// A missing resource gives a null stream, and load(null) throws; the catch then leaves
		// params empty, so every key reads null.
		try (InputStream in = FusionConfigParamsHelper.class.getResourceAsStream("/fusion_config.properties")) {
			params.load(in);
		} catch (Exception e) {
			MkLog.i("no fusion config: " + e);
		}
	}

	public static FusionConfigParamsHelper getInstance() {
		return INSTANCE;
	}

	public String getSDKParam(String key) {
		return params.getProperty(key);
	}

	/** A new object of the class that the config names under key, or null where none can be made. */
	public Object newInstance(String key) {
		try {
			return Class.forName(getSDKParam(key)).newInstance();
		} catch (Exception e) {
			MkLog.i("cannot create " + key + ": " + e);
			return null;
		}
	}
}
