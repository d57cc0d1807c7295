package com.sg.brironor.unity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.sg.brironor.pay.UnityAdCallback;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityPayCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the channel's billing/ad SDK facade, which this build does not ship. It answers as
 * an SDK without billing, ad, account or more-games service: every purchase ends unpaid (payFail),
 * every ad fails, the exit request answers exit, and getConfig reads the plain settings below.
 * Calls that only reach the SDK (lifecycle, pause) are logged.
 */
public class SGUnity {

	private static final String TAG = "SGUnity";

	/** Channel name of the qihu360 flavour (BuildConfig.FLAVOR). */
	private static final String NAME = "qihu";

	/**
	 * Channel config, one value per key FeePay reads. Ads stay off ("ad360", "gdt", "bestirAd",
	 * "inGame" 0, and getAdName() is "none") and the package is the plain one ("ab" 0, pack A,
	 * which pops no paid offer).
	 */
	private static final Map<String, String> CONFIG = new HashMap<String, String>();
	static {
		CONFIG.put("value", "0");
		CONFIG.put("ab", "0");
		CONFIG.put("gift", "1");
		CONFIG.put("baoyue", "0");
		CONFIG.put("blur", "0");
		CONFIG.put("buy", "0");
		CONFIG.put("superBuy", "0");
		CONFIG.put("dial", "0");
		CONFIG.put("loadTime", "0");
		CONFIG.put("dialTime", "0");
		CONFIG.put("startgame", "0");
		CONFIG.put("inGame", "0");
		CONFIG.put("bestirAd", "0");
		CONFIG.put("rndGift", "0");
		CONFIG.put("ad360", "0");
		CONFIG.put("gdt", "0");
	}

	private UnityInitCallback initCallback;

	public SGUnity(Activity activity, UnityInitCallback initCallback) {
		this.initCallback = initCallback;
	}

	public void onCreate() {
		Log.d(TAG, "onCreate");
	}

	public void init() {
		initCallback.success();
	}

	public String getName() {
		return NAME;
	}

	public void pause() {
		Log.d(TAG, "pause");
	}

	/** No billing service: the purchase ends unpaid. */
	public void pay(int a, int payId, UnityPayCallback callback) {
		callback.payFail(payId, "no billing service");
	}

	/** No exit dialog: the request counts as confirmed. */
	public void exitGame(UnityExitCallback callback) {
		callback.exit();
	}

	public boolean moreGameShow() {
		return false;
	}

	/** The SDK shows no exit dialog, so the game shows its own. */
	public boolean exitGameShow() {
		return true;
	}

	public void moreGame() {
		Log.d(TAG, "moreGame: no more-games page");
	}

	public String getConfig(String key) {
		return CONFIG.get(key);
	}

	public void onPause() {
		Log.d(TAG, "onPause");
	}

	public void onResume() {
		Log.d(TAG, "onResume");
	}

	public void onDestroy() {
		Log.d(TAG, "onDestroy");
	}

	public void onRestart() {
		Log.d(TAG, "onRestart");
	}

	public void onStart() {
		Log.d(TAG, "onStart");
	}

	public void onStop() {
		Log.d(TAG, "onStop");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}

	public void onNewIntent(Intent intent) {
		Log.d(TAG, "onNewIntent " + intent);
	}

	/** No account service: a given callback hears fail. */
	public void login(UnityInitCallback callback) {
		if (callback != null) {
			callback.fail("no account service");
		}
	}

	/** 0: the pay3 gift keeps its normal price. */
	public int getSmall() {
		return 0;
	}

	/** No ad service: type 0 banner, 1 interstitial, 2 video all fail; callback may be null. */
	public void showAd(int type, HashMap<String, Object> params, UnityAdCallback callback) {
		if (callback != null) {
			callback.failed("no ad service");
		}
	}

	public void dismissAd(int type) {
		Log.d(TAG, "dismissAd " + type + ": no ad shown");
	}

	public String getAdName() {
		return "none";
	}
}
