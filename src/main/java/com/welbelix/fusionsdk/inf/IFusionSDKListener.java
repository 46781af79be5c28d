/*
 * Results the game receives; BaseAdapter and b.a forward them to the listener that b.a.init
 * stored.
 */
package com.welbelix.fusionsdk.inf;

public interface IFusionSDKListener {
	void onInitSuccess();
	void onLoginSuccess(String loginAccount);
	void onLogout();
	void onPaySuccess();
	void onPayFailed(int code, String message);
	void onCallExtMethod(String extMethodName, boolean success, String result);
}
