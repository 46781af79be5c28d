/*
 * Holds the game's entry points. init stores the game's listener and starts the configured
 * adapter's SDK. pay posts the amount and role id to the adapter's fusion URL on a background
 * thread, then hands the server's code, msg and data map to a PayRequestCallback on the main
 * looper. init must run first, because the failure path reads BaseAdapter.listener. With no
 * adapter, init does nothing and pay reports 24002 with the localized fs_msg_payment_failed text.
 */
package com.welbelix.fusionsdk.b;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.welbelix.fusionsdk.baseadapter.BaseAdapter;
import com.welbelix.fusionsdk.baseadapter.IAdapter;
import com.welbelix.fusionsdk.entity.FsPayParams;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.inf.IFusionRequestCallback;
import com.welbelix.fusionsdk.inf.IFusionSDKListener;
import com.welbelix.fusionsdk.resource.a.c;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;

public final class a {
	public static void init(Activity activity, IFusionSDKListener listener) {
		// Set before initSDK, so the adapter can already report init results through it.
		BaseAdapter.listener = listener;
		IAdapter adapter = com.welbelix.fusionsdk.baseadapter.a.a();
		if (adapter != null) {
			adapter.initSDK(activity);
		}
	}

	/** Asks the fusion server for an order; PayRequestCallback takes the answer on the main looper. */
	public static void pay(Activity activity, FsPayParams payParams, GameRoleInfo roleInfo) {
		IAdapter adapter = com.welbelix.fusionsdk.baseadapter.a.a();
		if (adapter == null) {
			access$3000(24002, c.a("fs_msg_payment_failed"));
			return;
		}
		String url = adapter.getChannelFeatureFsUrl() + "/fusion/order/create";
		IFusionRequestCallback callback = new PayRequestCallback(payParams, roleInfo, activity);
		// Network I/O stays off the calling thread; the callback is never run on this thread, see
		// answer.
		new Thread(() -> {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				// Form body, e.g. payMoney=0.99&roleId=r-pay; only the role id is URL-encoded, and
				// payMoney goes as Java's double text.
				connection.getOutputStream().write(("payMoney=" + payParams.getPayMoney() + "&roleId=" + URLEncoder.encode(roleInfo.getRoleID(), "UTF-8")).getBytes("UTF-8"));
				// The \A delimiter makes next() return the whole body as one token; an empty body
				// throws and lands in the catch.
				JSONObject answer = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
				Map<String, Object> data = new HashMap<>();
				JSONObject dataJson = answer.optJSONObject("data");
				if (dataJson != null) {
					// Copies only the top-level entries of data, so nested objects stay JSONObject
					// values; a missing or non-object data leaves the map empty.
					for (Iterator<String> keys = dataJson.keys(); keys.hasNext(); ) {
						String key = keys.next();
						data.put(key, dataJson.get(key));
					}
				}
				answer(callback, answer.getInt("code"), answer.optString("msg"), data);
			} catch (Exception e) {
				// Any failure (no connection, a non-JSON reply, a missing code) reaches the
				// callback as -1 with the exception text and a null map.
				answer(callback, -1, String.valueOf(e), null);
			}
		}).start();
	}

	private static void answer(IFusionRequestCallback callback, int code, String message, Map map) {
		// Posting keeps every callback on the main thread, whichever thread produced the answer.
		new Handler(Looper.getMainLooper()).post(() -> callback.onFusionSDKRequestCallback(code, message, map));
	}

	/** Reports a pay failure to the game. */
	static void access$3000(int code, String message) {
		BaseAdapter.listener.onPayFailed(code, message);
	}
}
