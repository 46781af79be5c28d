package com.eskyfun.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.t.common.PaymentParam;
import com.t.common.SdkUser;
import com.t.listener.AccountListener;
import com.t.listener.FbShareListener;
import com.t.listener.PaymentListener;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

/** Stand-in for the channel SDK's sign-in, billing and share services: it logs each call and answers on the main looper. */
public class EskyfunSDK {
	/** Billing answers paid only where a test sets this. */
	public static boolean paid;
	private static EskyfunSDK instance;
	private static int guests;
	private AccountListener accountListener;
	private PaymentListener paymentListener;

	public static void initSDK(Application application, String clientId) {
		instance = new EskyfunSDK();
		report("initSDK", clientId);
	}

	public static EskyfunSDK getInstance() {
		return instance;
	}

	private static void report(String method, Object... args) {
		Log.i("EskyfunSDK", method + " " + Arrays.toString(args));
	}

	private static void later(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public void setSandbox(boolean sandbox) {
		report("setSandbox", sandbox);
	}

	public void setAccountListener(AccountListener listener) {
		accountListener = listener;
	}

	public void setPaymentListener(PaymentListener listener) {
		paymentListener = listener;
	}

	public void popLoginView() {
		SdkUser user = new SdkUser("guest" + ++guests, UUID.randomUUID().toString());
		report("popLoginView", user.getUserid());
		later(() -> accountListener.didLoginSuccess(user));
	}

	public void logout() {
		report("logout");
		later(() -> accountListener.didLogout());
	}

	public void paymentDefault(PaymentParam param) {
		report("paymentDefault", param);
		later(() -> {
			if (paid) {
				paymentListener.paymentSuccess(param.getProductId());
			} else {
				paymentListener.paymentFailed("payment not made");
			}
		});
	}

	public void shareToFb(FbShareListener listener) {
		report("shareToFb");
		later(() -> listener.onShareSuccess(UUID.randomUUID().toString()));
	}

	public void reportGameServer(String serverId, String serverName) {
		report("reportGameServer", serverId, serverName);
	}

	public void createGameRole(String serverId, String serverName, String roleId, String roleName, String roleCategory) {
		report("createGameRole", serverId, serverName, roleId, roleName, roleCategory);
	}

	public void roleLevelUpgrade(String serverId, String serverName, String roleId, String roleName, String level) {
		report("roleLevelUpgrade", serverId, serverName, roleId, roleName, level);
	}

	public void roleReport(String roleCategory, String serverId, String serverName, String roleId, String roleName, int level) {
		report("roleReport", roleCategory, serverId, serverName, roleId, roleName, level);
	}

	public void trackEvent(String eventName, Map<String, Object> eventValue) {
		report("trackEvent", eventName, eventValue);
	}

	public void onGameResourceLoading(String name, String version, long contentLength, long downloadSize, float speed) {
		report("onGameResourceLoading", name, version, contentLength, downloadSize, speed);
	}

	public void onGameResourceLoadError(String name) {
		report("onGameResourceLoadError", name);
	}
}
