/*
 * Defines the contract a channel adapter fulfils; baseadapter.a.a() builds the configured one, and
 * b.a and the tests call it.
 */
package com.welbelix.fusionsdk.baseadapter;

import android.app.Activity;

import com.welbelix.fusionsdk.entity.FsOrderInfo;
import com.welbelix.fusionsdk.entity.GameRoleInfo;

import org.json.JSONObject;

public interface IAdapter {
    void initSDK(Activity activity);

    void login(Activity activity, String extText);

    void logout(Activity activity);

    void exit(Activity activity);

    boolean isShowExitDialog();

    boolean isForeign();

    void pay(Activity activity, FsOrderInfo orderInfo, GameRoleInfo roleInfo, JSONObject args);

    /**
     * Arguments are positional: the tests pass none for fackbookShare, and name, version, two
     * sizes and a float speed for onGameResLoading.
     */
    void callExtMethod(Activity activity, String extMethodName, Object... paramObjects);

    /**
     * Lets callers check a name before callExtMethod; the tests expect share to be unsupported.
     */
    boolean isSupportMethod(String extendMethodName);

    /**
     * b.a.pay appends /fusion/order/create to this base URL.
     */
    String getChannelFeatureFsUrl();

    void submitGameRoleInfo(Activity activity, GameRoleInfo roleInfo);
}
