/*
 * Looks up a string resource by name in the app's package, through the instance FusionApplication
 * stores in onCreate.
 */
package com.welbelix.fusionsdk.resource.a;

import android.content.Context;

import com.welbelix.fusionsdk.FusionApplication;

public final class c {
	public static String a(String name) {
		Context context = FusionApplication.instance;
		return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
	}
}
