/*
 * Receives b.a.pay's answer on the main looper; after any failure the code is -1 and the map is
 * null.
 */
package com.welbelix.fusionsdk.inf;

import java.util.Map;

public interface IFusionRequestCallback {
	void onFusionSDKRequestCallback(int resultCode, String resultMessage, Map resultMap);
}
