/*
 * Connects the fusion framework's adapter calls to the Eskyfun SDK singleton, turning each SDK
 * callback into the matching after* result on BaseAdapter. Login opens the SDK login view and sets
 * an account listener that converts user id and token into a login account. Payment builds a USD
 * PaymentParam whose product ID is the app package name plus the goods ID. Role-data submissions
 * are routed by numeric data type to SDK role reports, and by data-type text to EventTrackingUtil.
 * Extension calls are dispatched by name to Facebook sharing or resource-download reporting.
 */
package com.welbelix.fusionsdk.adapter;

import android.app.Activity;

import com.eskyfun.sdk.EskyfunSDK;
import com.welbelix.fusionsdk.adapter.utils.EventTrackingUtil;
import com.welbelix.fusionsdk.baseadapter.BaseAdapter;
import com.welbelix.fusionsdk.entity.FsOrderInfo;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.util.MkLog;
import com.welbelix.fusionsdk.util.MkUtil;
import com.t.common.PaymentParam;
import com.t.common.SdkUser;
import com.t.listener.AccountListener;
import com.t.listener.FbShareListener;
import com.t.listener.PaymentListener;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 渠道SDK接口实现类
 **/
public class SDKtianyougt2Adapter extends BaseAdapter {
	/**
	 * Does no Eskyfun work of its own; SDK initialisation lives in
	 * SDKtianyougt2Application.onProxyCreate, so init success is reported straight away.
	 */
	@Override
	public void initSDK(Activity activity) {

		afterInitSDK();
	}

	@Override
	public void login(Activity activity, String extText) {
		EskyfunSDK.getInstance().popLoginView();

		// A new listener is set on every login call, after the login view has been requested.
		EskyfunSDK.getInstance().setAccountListener(new AccountListener() {
			@Override
			public void didLoginSuccess(SdkUser user) {
				// The user ID and token go in under the keys "accountId" and "token";
				// getApiLoginAccount turns that map into the value passed to afterLoginSDK.
				HashMap<String, String> accountHashMap = new HashMap<String, String>();
				accountHashMap.put("accountId", user.getUserid());
				accountHashMap.put("token", user.getToken());
				afterLoginSDK(getApiLoginAccount(accountHashMap));
			}

			@Override
			public void didLogout() {
				afterLogoutSDK();
			}
		});

	}

	@Override
	public void exit(Activity activity) {

	}

	@Override
	public boolean isShowExitDialog() {
		return false;
	}

	@Override
	public void logout(Activity activity) {
		EskyfunSDK.getInstance().logout();
	}

	@Override
	public boolean isForeign() {
		return true;
	}

	@Override
	public void pay(Activity activity, final FsOrderInfo orderInfo, final GameRoleInfo roleInfo, JSONObject args) {

		String skuIdPrefix = activity.getPackageName();//IAP为商品ID前缀
		// The two parts are joined with no separator: package "com.x.game" with goods ID "101"
		// gives product ID "com.x.game101".
		String skuPid = skuIdPrefix + orderInfo.getGoodsId();
		// Server ID and role ID are converted to text, the price is narrowed to float and labelled
		// "USD", and the fusion bill number is passed as the order reference.
		PaymentParam param = new PaymentParam(String.valueOf(roleInfo.getServerID()), roleInfo.getServerName(),
				String.valueOf(roleInfo.getRoleID()), roleInfo.getRoleName(), skuPid, orderInfo.getGoodsDesc(),
				(float) orderInfo.getPayMoney(), "USD", orderInfo.getUsBillNo());
		EskyfunSDK.getInstance().paymentDefault(param);
		// Only a successful payment or a failed one reaches the framework; the other three
		// callbacks are only logged.
		EskyfunSDK.getInstance().setPaymentListener(new PaymentListener() {
			@Override
			public void otherPaymentFinish() {
				MkLog.d("--otherPaymentFinish--");
			}
			@Override
			public void setupHelperFailed() {
				MkLog.d("--setupHelperFailed--");
			}
			@Override
			public void paymentStart(String productId) {
				MkLog.d("--paymentStart-- productId = " + productId);
			}
			@Override
			public void paymentSuccess(String productId) {
				afterPaySDK();
			}
			@Override
			public void paymentFailed(String s) {
				// The SDK's failure text is reported with the fixed error code 34002.
				afterPaySDKFailed(34002, s);
			}
		});
		//提交执行支付时的埋点统计
		EventTrackingUtil.submitExecutePay(activity);
	}

	/**
	 * Each outcome is reported back under the same extension name it arrived with: success carries
	 * the post ID, while error and cancel both report false with an empty string.
	 */
	private void fackbookShare(final String extMethodName) {
		EskyfunSDK.getInstance().shareToFb(new FbShareListener() {

			@Override
			public void onShareSuccess(String postId) {
				// For post ID "123" the text is "{postId:123}"; the key is not quoted.
				String jsonStr = "{postId:" + postId + "}";
				afterCallExtMethod(extMethodName, true, jsonStr);
			}

			@Override
			public void onShareError(Exception exception) {
				afterCallExtMethod(extMethodName, false, "");
			}

			@Override
			public void onShareCancel() {
				afterCallExtMethod(extMethodName, false, "");
			}
		});
	}

	@Override
	public void callExtMethod(Activity activity, String extMethodName, Object... paramObjects) {
		// Names other than the three below are silently ignored; a null name throws
		// NullPointerException here.
		if (extMethodName.equals("fackbookShare")) {
			fackbookShare(extMethodName);
		} else if (extMethodName.equals("onGameResLoading")) {
			onGameResLoading(paramObjects);
		} else if (extMethodName.equals("onGameResLoadError")) {
			onGameResLoadError(paramObjects);
		}
	}

	@Override
	public boolean isSupportMethod(String extendMethodName) {
		// Must list exactly the names dispatched in callExtMethod.
		return Arrays.asList("fackbookShare", "onGameResLoading", "onGameResLoadError").contains(extendMethodName);
	}

	@Override
	public String getChannelFeatureFsUrl() {
		return "http://channel-api.example";
	}

	@Override
	public void submitGameRoleInfo(Activity activity, GameRoleInfo roleInfo) {
		// The superclass handling runs first, then the channel reporting.
		super.submitGameRoleInfo(activity, roleInfo);
		String dataTypeStr = roleInfo.getDataTypeStr();
		// Types 1 to 4 map to server report, role creation, role report (3) and level-up (4); any
		// other type falls through to the text checks below.
		if(roleInfo.getDataType() == 1)
		{
			EskyfunSDK.getInstance().reportGameServer(String.valueOf(roleInfo.getServerID()), roleInfo.getServerName());
		} else
			if(roleInfo.getDataType() == 2) {
			EskyfunSDK.getInstance().createGameRole(String.valueOf(roleInfo.getServerID()), roleInfo.getServerName(),
					roleInfo.getRoleID(), roleInfo.getRoleName(), roleInfo.getRoleCategory());
		} else
			if(roleInfo.getDataType() == 4){
			EskyfunSDK.getInstance().roleLevelUpgrade(String.valueOf(roleInfo.getServerID()), roleInfo.getServerName(),
					roleInfo.getRoleID(), roleInfo.getRoleName(), String.valueOf(roleInfo.getRoleLevel()));
			//提交用户升级事件
			//提交连续事件
			EventTrackingUtil.submitContinuousEvent(activity, dataTypeStr, roleInfo);
		} else
			if(roleInfo.getDataType() == 3)
		{
			EskyfunSDK.getInstance().roleReport(roleInfo.getRoleCategory(), String.valueOf(roleInfo.getServerID()),
					roleInfo.getServerName(), String.valueOf(roleInfo.getRoleID()), roleInfo.getRoleName(), roleInfo.getRoleLevel());
		} else
			if (dataTypeStr.equals("vipChange"))
		{
			//提交用户升级事件
			//提交连续事件
			EventTrackingUtil.submitContinuousEvent(activity, dataTypeStr, roleInfo);
		} else
			if (dataTypeStr.endsWith("firstCharge"))
		{
			EventTrackingUtil.submitAttachEvent(activity, dataTypeStr);
		} else
			if (dataTypeStr.equals("marry"))
		{
			EventTrackingUtil.submitAttachEvent(activity, dataTypeStr);
		} else
			if (dataTypeStr.equals("joinFamily"))
		{
			EventTrackingUtil.submitAttachEvent(activity, dataTypeStr);
		}
	}

	private void onGameResLoading(Object... paramObjects) {
		// Expected order: resource name, version, total length, downloaded bytes, speed.
		String resName = MkUtil.parseStringParam(0, paramObjects);
		String resVersion = MkUtil.parseStringParam(1, paramObjects);
		// Long.parseLong and Float.parseFloat throw NumberFormatException if these parameters are
		// not numeric text.
		long contentLength = Long.parseLong(MkUtil.parseStringParam(2, paramObjects));
		long downloadSize = Long.parseLong(MkUtil.parseStringParam(3, paramObjects));
		float downloadSpeed = Float.parseFloat(MkUtil.parseStringParam(4, paramObjects));
		//上报游戏资源下载中的数据到渠道
		EskyfunSDK.getInstance().onGameResourceLoading(resName, resVersion, contentLength, downloadSize, downloadSpeed);
	}

	private void onGameResLoadError(Object... paramObjects) {
		String resName = MkUtil.parseStringParam(0, paramObjects);
		//上报渠道游戏资源下载失败
		EskyfunSDK.getInstance().onGameResourceLoadError(resName);
	}
}
