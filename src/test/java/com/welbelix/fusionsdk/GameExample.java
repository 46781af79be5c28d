/*
 * A runnable walk-through, plus the listener the tests share. play starts the order server, inits
 * the SDK and logs in, then submits five role events, pays and shares. It then reports resource
 * loading and logs out. Every result, and through ShadowLog.stream the log, is echoed to standard
 * output. Each await count is the number of results expected by then, one more per asynchronous
 * step.
 */
package com.welbelix.fusionsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.welbelix.fusionsdk.b.a;
import com.welbelix.fusionsdk.baseadapter.IAdapter;
import com.welbelix.fusionsdk.entity.FsPayParams;
import com.welbelix.fusionsdk.entity.GameRoleInfo;
import com.welbelix.fusionsdk.inf.IFusionSDKListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import server.FusionServer;

/** The game's part, run by the README's start command: it prints what the game receives and the log. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
	/** The game's listener: it prints and keeps each result. */
	static class Game implements IFusionSDKListener {
		/**
		 * Results in arrival order; tests index into it directly.
		 */
		final List<String> got = new ArrayList<>();

		private void got(String result) {
			System.out.println("game got: " + result);
			got.add(result);
		}

		public void onInitSuccess() { got("init"); }
		public void onLoginSuccess(String loginAccount) { got("login " + loginAccount); }
		public void onLogout() { got("logout"); }
		public void onPaySuccess() { got("paid"); }
		public void onPayFailed(int code, String message) { got("failed " + code + " " + message); }
		public void onCallExtMethod(String name, boolean success, String result) { got(name + " " + success + " " + result); }

		/** Runs the main looper until the game has received count results. */
		void await(int count) throws InterruptedException {
			// Polls at most 250 times every 20 ms, about five seconds, then returns even if fewer
			// results arrived, so the caller's check fails instead of hanging.
			for (int i = 0; i < 250 && got.size() < count; i++) {
				Thread.sleep(20);
				// Runs the tasks posted to the main looper so far; all SDK results are delivered
				// there.
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
	}

	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		FusionServer.start();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Game game = new Game();
		a.init(activity, game);
		IAdapter adapter = com.welbelix.fusionsdk.baseadapter.a.a();
		adapter.login(activity, "");
		game.await(2);
		String[] dataTypeStrs = {"enterServer", "createRole", "levelUp", "vipChange", "firstCharge"};
		int[] dataTypes = {1, 2, 4, 5, 5};
		GameRoleInfo role = null;
		for (int i = 0; i < dataTypes.length; i++) {
			// i / 3 gives VIP level 0 for the first three events and 1 for vipChange and
			// firstCharge.
			role = new GameRoleInfo(dataTypes[i], dataTypeStrs[i], 1, "S1", "r1", "Ann", "mage", 10, i / 3);
			adapter.submitGameRoleInfo(activity, role);
		}
		// Pays with the last role built; EskyfunSDK.paid is not set here, so billing reports a
		// failure to the game.
		a.pay(activity, new FsPayParams(0.99, "gold", "100 gold", "6", 1, 10, 1), role);
		game.await(3);
		adapter.callExtMethod(activity, "fackbookShare");
		game.await(4);
		adapter.callExtMethod(activity, "onGameResLoading", "res", "1.0", "1000", "400", 2.5f);
		adapter.callExtMethod(activity, "onGameResLoadError", "res");
		System.out.println("isShowExitDialog: " + adapter.isShowExitDialog());
		adapter.logout(activity);
		game.await(5);
	}
}
