/*
 * Handles the server's reply to an order-creation request. On result code 0 it builds an
 * FsOrderInfo from the stored pay parameters and the server's orderId, notifyUrl and ext. It then
 * stores and reports that order, and hands it to the channel adapter's pay. Otherwise it shows the
 * server message and reports failure.
 */
package com.welbelix.fusionsdk.b;

import android.app.Activity;

import com.welbelix.fusionsdk.baseadapter.IAdapter;
import com.welbelix.fusionsdk.entity.FsOrderInfo;
import com.welbelix.fusionsdk.entity.FsPayParams;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;
import com.welbelix.fusionsdk.inf.IFusionRequestCallback;
import com.welbelix.fusionsdk.resource.a.c;
import com.welbelix.fusionsdk.util.MkLog;
import com.welbelix.fusionsdk.util.MkUtil;
import com.welbelix.fusionsdk.util.ThirdComponentsUtil;
import com.welbelix.fusionsdk.util.v;

import java.util.Map;

final class PayRequestCallback implements IFusionRequestCallback {
    private final Activity activity;
    private final FsPayParams payParams;
    private final GameRoleInfo roleInfo;

    PayRequestCallback(final FsPayParams fsPayParams, final GameRoleInfo gameRoleInfo, final Activity activity) {
        this.payParams = fsPayParams;
        this.roleInfo = gameRoleInfo;
        this.activity = activity;
    }

    @Override
    public final void onFusionSDKRequestCallback(final int resultCode, final String resultMessage, final Map resultMap) {
        //请求创建订单成功
        if (resultCode == 0) {
            // A null adapter ends with failure code 24002 rather than attempting payment.
            final IAdapter adapter = com.welbelix.fusionsdk.baseadapter.a.a();//获取SDK适配器
            if (adapter != null) {
                // These casts throw ClassCastException if the server sends non-text values.
                final String usBillNo = (String) resultMap.get("orderId");//提取内部订单号
                final String notifyUrl = (String) resultMap.get("notifyUrl");
                // String.valueOf turns a missing "ext" into the text "null".
                final String extData = String.valueOf(resultMap.get("ext")); //提取透传字段
                //组装送给SDK调用层的请求参数对象
                final FsOrderInfo fsOrderInfo = new FsOrderInfo(payParams.getPayMoney(), payParams.getGoodsName(), payParams.getGoodsDesc(),
                        payParams.getGoodsId(), payParams.getGoodsCount(), usBillNo, notifyUrl, extData, 0, payParams.getExchangeGoldRate(), "", payParams.getPayType());
                MkLog.i(fsOrderInfo.toString());
                MkLog.i(roleInfo.toString());
                UsLocalSaveHelper.getInstance().setUsOrderInfo(fsOrderInfo);//保存订单信息
                v.a(usBillNo, (float)payParams.getPayMoney());
                ThirdComponentsUtil.getInstance().onPayRequest(activity, fsOrderInfo); //第三方组件支付请求统计
                // The full server result map is passed on to the adapter as JSON.
                adapter.pay(activity, fsOrderInfo, roleInfo, MkUtil.getJsonObject4Map(resultMap));
            } else {
                //渠道适配器为空
                a.access$3000(24002, c.a("fs_msg_payment_failed"));
            }
        } else {
            MkUtil.showTip(this.activity, resultMessage);
            // Server-side failure is reported with code 14002 and the server's own message.
            a.access$3000(14002, resultMessage);//服务器执行失败，创建订单失败
        }
    }
}
