/*
 * Application subclass that relays attachBaseContext, onCreate, configuration changes and
 * onTerminate to a listener. The listener's class is named under fs_application_class in the
 * fusion config. onCreate also publishes the running instance for c.a's resource lookups.
 */
package com.welbelix.fusionsdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.welbelix.fusionsdk.helper.FusionConfigParamsHelper;
import com.welbelix.fusionsdk.inf.IApplicationListener;

/** Forwards the application's lifecycle to the channel's IApplicationListener. */
public class FusionApplication extends Application {
	/**
	 * Set only in onCreate, so it is still null while attachBaseContext runs.
	 */
	public static FusionApplication instance;
	/**
	 * Built when the object is constructed, before attachBaseContext; every hook below calls it.
	 */
	private final IApplicationListener listener =
			(IApplicationListener) FusionConfigParamsHelper.getInstance().newInstance("fs_application_class");

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		listener.onProxyAttachBaseContext(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		listener.onProxyCreate(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		listener.onProxyConfigurationChanged(newConfig);
	}

	@Override
	public void onTerminate() {
		// The listener runs before the framework's onTerminate, the reverse of the other hooks,
		// which call super first.
		listener.onTerminate();
		super.onTerminate();
	}
}
