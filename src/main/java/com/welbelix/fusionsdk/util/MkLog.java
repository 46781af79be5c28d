/*
 * Writes debug and info messages, all under the single log tag FusionSDK.
 */
package com.welbelix.fusionsdk.util;

import android.util.Log;

public final class MkLog {
	public static void d(String msg) {
		Log.d("FusionSDK", msg);
	}

	public static void i(String msg) {
		Log.i("FusionSDK", msg);
	}
}
