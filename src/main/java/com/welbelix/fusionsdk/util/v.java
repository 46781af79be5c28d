/*
 * a logs one debug line, e.g. order FS1, payMoney 0.99.
 */
package com.welbelix.fusionsdk.util;

/** Order statistics: no third component is configured, so it only logs. */
public final class v {
	public static void a(String usBillNo, float payMoney) {
		MkLog.d("order " + usBillNo + ", payMoney " + payMoney);
	}
}
