/*
 * Initialises the Eskyfun SDK when the host application is created, using the configured clientId
 * and the is_debug sandbox flag; the other application callbacks do nothing.
 */
package com.welbelix.fusionsdk.adapter;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.eskyfun.sdk.EskyfunSDK;
import com.welbelix.fusionsdk.helper.FusionConfigParamsHelper;
import com.welbelix.fusionsdk.inf.IApplicationListener;

public class SDKtianyougt2Application implements IApplicationListener {

	@Override
	public void onProxyCreate(Application application) {
		EskyfunSDK.initSDK(application,FusionConfigParamsHelper.getInstance().getSDKParam("clientId"));
		// Boolean.parseBoolean gives true only for "true" in any letter case, so a missing or
		// other value leaves sandbox off.
		EskyfunSDK.getInstance().setSandbox(Boolean.parseBoolean(FusionConfigParamsHelper.getInstance().getSDKParam("is_debug")));
	}

	@Override
	public void onProxyAttachBaseContext(Context context) {

	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void onTerminate() {

	}
}
