/*
 * Singleton whose onPayRequest writes the order's bill number to the debug log.
 */
package com.welbelix.fusionsdk.util;

import android.app.Activity;

import com.welbelix.fusionsdk.entity.FsOrderInfo;

/** Third components: none is configured, so it only logs. */
public final class ThirdComponentsUtil {
	private static final ThirdComponentsUtil INSTANCE = new ThirdComponentsUtil();

	public static ThirdComponentsUtil getInstance() {
		return INSTANCE;
	}

	/**
	 * Reads orderInfo.getUsBillNo(), so a null order throws NullPointerException.
	 */
	public void onPayRequest(Activity activity, FsOrderInfo orderInfo) {
		MkLog.d("third components: pay request " + orderInfo.getUsBillNo());
	}
}
