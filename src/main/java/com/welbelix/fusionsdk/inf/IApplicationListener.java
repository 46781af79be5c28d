/*
 * Hooks that FusionApplication calls from its own lifecycle methods.
 */
package com.welbelix.fusionsdk.inf;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {
	void onProxyCreate(Application application);
	void onProxyAttachBaseContext(Context context);
	void onProxyConfigurationChanged(Configuration newConfig);
	void onTerminate();
}
