/*
 * Base class for channel adapters. Each after... method forwards one channel outcome to the game's
 * static listener, so subclasses call them once their channel SDK answers. All of them need
 * b.a.init to have set that listener first.
 */
package com.welbelix.fusionsdk.baseadapter;

import android.app.Activity;

import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.inf.IFusionSDKListener;
import com.welbelix.fusionsdk.util.MkLog;
import com.welbelix.fusionsdk.util.MkUtil;

import java.util.HashMap;

/** The part every channel adapter shares: it hands the channel's results to the game. */
public abstract class BaseAdapter implements IAdapter {
    /** The game's listener, set by b.a.init. */
    public static IFusionSDKListener listener;

    protected void afterInitSDK() {
        listener.onInitSuccess();
    }

    protected void afterLoginSDK(String loginAccount) {
        listener.onLoginSuccess(loginAccount);
    }

    protected void afterLogoutSDK() {
        listener.onLogout();
    }

    protected void afterPaySDK() {
        listener.onPaySuccess();
    }

    protected void afterPaySDKFailed(int code, String message) {
        listener.onPayFailed(code, message);
    }

    protected void afterCallExtMethod(String extMethodName, boolean success, String result) {
        listener.onCallExtMethod(extMethodName, success, result);
    }

    /**
     * Serializes the account fields to one JSON string; e.g. accountId and token become a two-key
     * object that afterLoginSDK can pass on.
     */
    protected String getApiLoginAccount(HashMap<String, String> accountHashMap) {
        return MkUtil.getJsonObject4Map(accountHashMap).toString();
    }

    /**
     * The default only logs; an adapter that passes role data to its channel must override it.
     */
    @Override
    public void submitGameRoleInfo(Activity activity, GameRoleInfo roleInfo) {
        MkLog.i("submitGameRoleInfo " + roleInfo);
    }
}
