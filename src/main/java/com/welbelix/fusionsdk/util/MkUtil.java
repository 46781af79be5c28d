/*
 * Small helpers the adapters use for arguments, JSON and toasts.
 */
package com.welbelix.fusionsdk.util;

import android.app.Activity;
import android.widget.Toast;

import org.json.JSONObject;

import java.util.Map;

public final class MkUtil {
	public static String parseStringParam(int index, Object... paramObjects) {
		// An index past the end gives an empty string, e.g. index 2 of ("res", "1.2"); a null
		// element gives "null".
		return index < paramObjects.length ? String.valueOf(paramObjects[index]) : "";
	}

	public static JSONObject getJsonObject4Map(Map map) {
		return new JSONObject(map);
	}

	public static void showTip(Activity activity, String msg) {
		// Must run where Toast can be shown, as the tests do on the main looper.
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}
}
