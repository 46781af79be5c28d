/*
 * Sends channel analytics events through EskyfunSDK.trackEvent. Level and VIP milestones are
 * emitted once each, using static per-process state that remembers the current role and the next
 * unreported level. Fixed events come from payment start and from a small table mapping internal
 * keys to channel event names.
 */
package com.welbelix.fusionsdk.adapter.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.eskyfun.sdk.EskyfunSDK;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.util.MkLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 渠道特殊事件埋点集
 */
public class EventTrackingUtil {

	/**
	 * Lowest role level still eligible for a milestone event; zero means no baseline is recorded
	 * yet.
	 */
	private static int localGameRoleLevel = 0;
	/**
	 * The role these baselines belong to; empty until the first call.
	 */
	private static String localGameRoleID = "";
	/**
	 * Maps internal event keys to the event names sent to the channel.
	 */
	public static Map<String, String> eventCustomType = new HashMap<String, String>();
	private static int localGameRoleVipLevel = 0;
	/**
	 * Milestone levels, checked in ascending order; each reported one moves the baseline past
	 * itself.
	 */
	public static int[] roleEventLevels = { 10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120, 130, 140, 150 };///< 需要提交的等级数组
	public static  int[] roleVipEventLevels = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };///< VIP需要提交的等级数组
	static {
		eventCustomType.put("firstCharge", "first purchase");
		eventCustomType.put("marry", "get married");
		eventCustomType.put("joinFamily", "join the alliance");
	}

	/**
	 * 提交数据时关联的连续事件
	 * @param activity
	 * @param dataType
	 * @param gameRoleInfo 用来获取角色等级和VIP等级
	 */
	public static void submitContinuousEvent(Activity activity, String dataType, GameRoleInfo gameRoleInfo) {
		String curRoleId = gameRoleInfo.getRoleID();
		int curRoleLevel = gameRoleInfo.getRoleLevel();
		int curVipLevel = gameRoleInfo.getVipLevel();
		//取最初进入时的等级记录
		if(localGameRoleLevel == 0){
			// The first level seen becomes the baseline, so milestones already reached before it
			// are not sent.
			localGameRoleLevel = curRoleLevel;
		}
		//取最初进入时的VIP等级
		if(localGameRoleVipLevel == 0) {
			localGameRoleVipLevel = curVipLevel;
		}

		//每次登录判断角色ID是否切换，角色切换时把切换前的一切信息重新清空记录
		if (TextUtils.isEmpty(localGameRoleID)) {
			localGameRoleID = curRoleId;
		} else if (!localGameRoleID.equals(curRoleId)) {
			// A different role resets both baselines to that role's current levels.
			localGameRoleID = curRoleId;
			localGameRoleLevel = curRoleLevel;
			localGameRoleVipLevel = curVipLevel;
		}
		//处理用户升级事件
		if (dataType.equals("levelUp")) {
			for (int i = 0; i < roleEventLevels.length; i++) {
				int eventLevel = roleEventLevels[i];//取值跳跃依次取当前的等级值
				// Example: baseline 25, then level 31 arrives; 10 and 20 are below the baseline
				// and 30 qualifies. The baseline becomes 31 and "rolelevel30" is sent.
				if (curRoleLevel >= eventLevel && eventLevel >= localGameRoleLevel)
				{
					// 角色升级时的等级事件
					localGameRoleLevel = (eventLevel + 1);
					submitLevelEvent(activity, "rolelevel" + eventLevel, gameRoleInfo);
				}
			}
		}
		//处理升级VIP事件
		else if(dataType.equals("vipChange")) {
			for (int i=0; i<roleVipEventLevels.length; i++) {
				int vipEventLevel = roleVipEventLevels[i];
				// Same rule as role levels: VIP 3 with baseline 2 sends "vip level2" and "vip
				// level3", then the baseline is 4.
				if(curVipLevel >= vipEventLevel && vipEventLevel >= localGameRoleVipLevel){
					// 角色升级时的VIP等级事件
					localGameRoleVipLevel = (vipEventLevel+1);
					submitLevelEvent(activity, "vip level" + vipEventLevel, gameRoleInfo);
				}
			}
		}
	}

	/**
	 * 客户端每次执行支付时提交的事件
	 * @param activity
	 */
	public static void submitExecutePay(Activity activity) {
		submitTrackingData(activity, "add to payment", "add to payment", null);
	}

	/**
	 * 等级事件和VIP事件的统一处理方法
	 * @param activity
	 * @param eventName
	 * @param gameRoleInfo
	 */
	private static void submitLevelEvent(Activity activity, String eventName, GameRoleInfo gameRoleInfo) {
		// The text after "level" is the content: "rolelevel30" gives "30", and "vip level5" gives
		// "5".
		submitTrackingData(activity, eventName, eventName.split("level")[1], null);
	}

	/**
	 * 客户端附加的跟踪事件
	 * @param activity
	 */
	public static void submitAttachEvent(Activity activity, String eventName) {
		// String.valueOf on a key missing from the table yields the text "null" for both name and
		// content.
		String channelContent = String.valueOf(eventCustomType.get(eventName));
		submitTrackingData(activity, channelContent, channelContent, null);
	}

	/**
	 * 提交埋点事件到渠道SDK
	 * @param eventName
	 */
	private static void submitTrackingData(Activity activity, String eventName, String eventContent, GameRoleInfo gameRoleInfo){
		Map<String, Object> eventValue = new HashMap<String, Object>();
		// The event value is a one-entry map whose key is the event name itself.
		eventValue.put(eventName, eventContent);
		MkLog.d("submit channel af event: eventName=" + eventName + ", eventContent=" + eventContent);
		EskyfunSDK.getInstance().trackEvent(eventName, eventValue);
	}
}
