/*
 * Robolectric tests that drive the SDK as a game would and check both sides. One side is what the
 * Game listener receives; the other is the channel calls that EskyfunSDK logs under its tag. Each
 * test gets a fresh activity, init and adapter from @Before. Results arrive on the main looper, so
 * tests call game.await before reading got. channel() clears the log, so each read sees only the
 * calls made since the last read.
 */
package com.welbelix.fusionsdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.eskyfun.sdk.EskyfunSDK;
import com.welbelix.fusionsdk.b.a;
import com.welbelix.fusionsdk.baseadapter.IAdapter;
import com.welbelix.fusionsdk.entity.FsPayParams;
import com.welbelix.fusionsdk.entity.GameRoleInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.FusionServer;

@RunWith(RobolectricTestRunner.class)
public class FusionSDKTest {
	private final GameExample.Game game = new GameExample.Game();
	private final List<String> got = game.got;
	private Activity activity;
	private IAdapter adapter;

	@Before
	public void initAsAGame() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		a.init(activity, game);
		adapter = com.welbelix.fusionsdk.baseadapter.a.a();
	}

	private List<String> channel() {
		List<String> calls = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EskyfunSDK")) {
			calls.add(item.msg);
		}
		// Clearing makes the next call return only newer entries; calling it and ignoring the
		// result drops older ones.
		ShadowLog.clear();
		return calls;
	}

	/**
	 * Fixes server 7/S7, name Ann and category mage, so only type, role id and levels vary between
	 * calls.
	 */
	private void submit(int dataType, String dataTypeStr, String roleID, int roleLevel, int vipLevel) {
		adapter.submitGameRoleInfo(activity, new GameRoleInfo(dataType, dataTypeStr, 7, "S7", roleID, "Ann", "mage", roleLevel, vipLevel));
	}

	@Test
	public void appStartInitsTheChannelWithTheConfig() {
		// Expects exactly these two channel calls since setup, in this order.
		assertEquals(asList("initSDK [tianyougt2-client]", "setSandbox [true]"), channel());
	}

	@Test
	public void initLoginAndLogoutReachTheGame() throws Exception {
		assertEquals("init", got.get(0));
		channel();
		adapter.login(activity, "");
		game.await(2);
		// The login result is "login " plus the account JSON; stripping the prefix leaves a
		// two-key object.
		JSONObject account = new JSONObject(got.get(1).substring("login ".length()));
		assertEquals(2, account.length());
		// The accountId the game got must equal the user id the channel logged at popLoginView.
		assertEquals("popLoginView [" + account.getString("accountId") + "]", channel().get(0));
		assertTrue(account.getString("token").length() > 0);
		adapter.logout(activity);
		game.await(3);
		assertEquals("logout", got.get(2));
	}

	@Test
	public void payMakesTheServersOrderAndPaysThroughTheChannel() throws Exception {
		// Starts a local order server and makes it the JVM's HTTP proxy, so the adapter's URL
		// reaches it.
		FusionServer.start();
		GameRoleInfo roleInfo = new GameRoleInfo(3, "", 7, "S7", "r-pay", "Ann", "mage", 5, 0);
		FsPayParams goods = new FsPayParams(0.99, "gold", "100 gold", "6", 1, 10, 1);
		a.pay(activity, goods, roleInfo);
		game.await(2);
		// With paid unset, the channel's billing fails, and the game is expected to get 34002 with
		// the channel's message.
		assertEquals("failed 34002 payment not made", got.get(1));
		assertTrue(channel().contains("trackEvent [add to payment, {add to payment=add to payment}]"));
		// The finally block resets paid, so later tests see failing billing again.
		EskyfunSDK.paid = true;
		try {
			a.pay(activity, goods, roleInfo);
			game.await(3);
		} finally {
			EskyfunSDK.paid = false;
		}
		assertEquals("paid", got.get(2));
		// The channel is expected to get server, role, package name plus goods id 6, description,
		// amount, USD and the server's FS order id.
		assertTrue(channel().get(0).matches("paymentDefault \\[\\[7, S7, r-pay, Ann, com.welbelix.fusionsdk6, 100 gold, 0.99, USD, FS\\d+]]"));
		// payMoney 0 makes the server answer code 1; the game must get 14002 with the server's
		// msg, shown also as a toast, and the channel nothing.
		a.pay(activity, new FsPayParams(0, "gold", "100 gold", "6", 1, 10, 1), roleInfo);
		game.await(4);
		assertEquals("failed 14002 payMoney must be above 0", got.get(3));
		assertEquals("payMoney must be above 0", ShadowToast.getTextOfLatestToast());
		assertTrue(channel().isEmpty());
	}

	@Test
	public void roleDataReachesTheChannelWithItsEvents() {
		channel();
		submit(1, "enterServer", "r1", 15, 0);
		submit(2, "createRole", "r1", 15, 0);
		submit(3, "roleInfo", "r1", 15, 0);
		assertEquals(asList("reportGameServer [7, S7]", "createGameRole [7, S7, r1, Ann, mage]",
				"roleReport [mage, 7, S7, r1, Ann, 15]"), channel());
		submit(4, "levelUp", "r1", 15, 0);
		submit(4, "levelUp", "r1", 32, 0);
		submit(4, "levelUp", "r2", 30, 0);
		// Three level-ups (r1 to 15, r1 to 32, r2 to 30) must produce these event names in this
		// order.
		assertEquals(asList("rolelevel20", "rolelevel30", "rolelevel30"), events());
		submit(5, "vipChange", "r2", 30, 2);
		submit(5, "vipChange", "r2", 30, 4);
		submit(5, "firstCharge", "r2", 30, 4);
		submit(5, "marry", "r2", 30, 4);
		submit(5, "joinFamily", "r2", 30, 4);
		// The list holds one event per VIP level, so going from 2 to 4 yields vip level3 and then
		// vip level4.
		assertEquals(asList("vip level2", "vip level3", "vip level4", "first purchase", "get married",
				"join the alliance"), events());
	}

	private List<String> events() {
		List<String> names = new ArrayList<>();
		for (String call : channel()) {
			if (call.startsWith("trackEvent [")) {
				// 12 is the length of "trackEvent [", so the substring is the event name up to its
				// first comma.
				names.add(call.substring(12, call.indexOf(',')));
			}
		}
		return names;
	}

	@Test
	public void extensionMethodsAreServedUnderTheirNames() throws Exception {
		assertTrue(adapter.isSupportMethod("fackbookShare") && adapter.isSupportMethod("onGameResLoading")
				&& adapter.isSupportMethod("onGameResLoadError"));
		assertFalse(adapter.isSupportMethod("share"));
		adapter.callExtMethod(activity, "fackbookShare");
		game.await(2);
		// The result carries the share's post id and is matched loosely.
		assertTrue(got.get(1).matches("fackbookShare true \\{postId:.+}"));
		channel();
		// Sizes go as strings and speed as a float; the log line must show all five values in
		// order.
		adapter.callExtMethod(activity, "onGameResLoading", "res", "1.2", "1000", "400", 2.5f);
		adapter.callExtMethod(activity, "onGameResLoadError", "res");
		assertEquals(asList("onGameResourceLoading [res, 1.2, 1000, 400, 2.5]", "onGameResourceLoadError [res]"),
				channel());
	}
}
