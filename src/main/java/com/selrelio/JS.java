/*
 * Runs the game as an Android activity and serves as the game's bridge to the platform and to the
 * channel SDK wrapped by FeePay. onCreate builds and initialises the FeePay instance, registers
 * this activity with GMessage, starts GMain and then lays a banner container over the game view.
 * Every lifecycle callback is passed on to the same FeePay instance after the superclass handles
 * it. Most GMessageInterface methods forward straight to FeePay, while toasts, dialogs and
 * purchases are posted to the UI thread first.
 */
package com.selrelio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.norsatia.GMain;
import com.norsatia.core.message.GDialog;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.GMessageInterface;
import com.norsatia.core.message.ShowAdCallBack;
import com.sg.brironor.pay.UnityAdCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The Android activity: starts the channel SDK (FeePay), gives GMessage its channel and runs GMain.
 * The inherited handler posts to the UI thread.
 */
public class JS extends AndroidApplication implements GMessageInterface {

	/**
	 * Set at the start of onCreate, so it is null until then and refers to the newest activity if
	 * Android creates it again.
	 */
	public static JS me;
	/** Banner container over the bottom of the game view; FeePay.showBanner hands it to the SDK. */
	public static FrameLayout blank;
	/**
	 * Created in onCreate; nearly every method below goes through it, so none of them may run
	 * before onCreate.
	 */
	private FeePay pay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is built and initialised before GMessage gets this channel and before the game
		// starts, so any call the game makes through GMessage finds pay ready.
		me = this;
		pay = new FeePay(this);
		pay.init();
		GMessage.setMessage(this);
		// This build has its channel SDK (FeePay), so the store, packs and revive are shown.
		GMain.isNosdk = false;
		// The version name is looked up here, after super.onCreate, and handed to GMain; it is an
		// empty string if the package lookup fails.
		initialize(new GMain(getAppVersionName()), new AndroidApplicationConfiguration());
		// Added after initialize so the container sits on top of the game view; with WRAP_CONTENT
		// height and BOTTOM gravity it takes only the height of its content at the screen's bottom
		// edge.
		blank = new FrameLayout(this);
		addContentView(blank, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
	}

	@Override
	protected void onPause() {
		// As in each lifecycle callback here, libGDX handles the event first, then the SDK gets
		// the same event.
		super.onPause();
		pay.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		pay.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		pay.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		pay.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		pay.onNewIntent(intent);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		pay.onRestart();
	}

	@Override
	protected void onStart() {
		super.onStart();
		pay.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		pay.onStop();
	}

	// ---------------------------- GMessageInterface ----------------------------

	@Override
	public boolean isMusicEnable() {
		AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Only the normal ringer mode allows music; silent and vibrate modes both report it as
		// disabled.
		return audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
	}

	@Override
	public String getAppName() {
		return getApplicationInfo().loadLabel(getPackageManager()).toString();
	}

	@Override
	public String getAppVersionName() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	@Override
	public void vibrator(long[] pattern, int repeat) {
		((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(pattern, repeat);
	}

	@Override
	public void showToast(final String message, final int duration) {
		// The game calls in from its render thread, and a Toast must be created on the UI thread,
		// so it is posted to the activity's handler.
		handler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(JS.this, message, duration).show();
			}
		});
	}

	@Override
	public void showDialog(String message) {
		showDialog(new GDialog(null, message));
	}

	@Override
	public void showDialog(final GDialog gDialog) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// The OK button has no listener, so it only dismisses the dialog;
				// showDialog(String) passes a null title, so that dialog has no title.
				new AlertDialog.Builder(JS.this).setTitle(gDialog.title).setMessage(gDialog.message)
						.setPositiveButton(android.R.string.ok, null).show();
			}
		});
	}

	@Override
	public int simId() {
		String operator = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		// Each listed operator code maps to its carrier constant, and any code not listed returns
		// NOCARD.
		switch (operator) {
			case "46000":
			case "46002":
			case "46007":
				return MOBILE;
			case "46003":
			case "46005":
			case "46011":
				return TELECOM;
			case "46001":
			case "46006":
				return UNICOM;
			default:
				return NOCARD;
		}
	}

	/** Posted to the UI thread: the SDK's pay page and FeePay's toasts on its answer need it. */
	@Override
	public void sendMessage(final int id) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// id is the pay point index; the SDK decides what happens next and reports the
				// result through its own callbacks.
				pay.pay(id);
			}
		});
	}

	/** Leaving always goes through the SDK's exit (FeePay.exitGame). */
	@Override
	public void exit() {
		pay.exitGame();
	}

	@Override
	public void moreGame() {
		pay.moreGame();
	}

	@Override
	public void gamePause() {
		pay.pauseGame();
	}

	/** The SDK gives no channel id; 0 keeps every purchase on the SDK path (4 rewards first). */
	@Override
	public int canalId() {
		return 0;
	}

	@Override
	public int getMultiPag() {
		return pay.getMultiPag();
	}

	@Override
	public String channaleName() {
		return pay.channalName();
	}

	@Override
	public String packName() {
		return getPackageName();
	}

	@Override
	public void call(String call) {
		// ACTION_DIAL only opens the dialer with the number filled in and leaves placing the call
		// to the user, so the app does not need call permission.
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + call)));
	}

	/** The channel carries no extra data. */
	@Override
	public String extend() {
		return "";
	}

	@Override
	public boolean exitGameShow() {
		return pay.exitGameShow();
	}

	@Override
	public int getGiftID() {
		return pay.getGiftID();
	}

	@Override
	public boolean isUc() {
		return pay.isUC();
	}

	@Override
	public boolean isMIUI() {
		return pay.isMIUI();
	}

	@Override
	public int getBlur() {
		return pay.getBlur();
	}

	@Override
	public void loginBaidu() {
		pay.loginBaidu();
	}

	@Override
	public int getBuy() {
		return pay.getBuy();
	}

	@Override
	public int getSuperBuy() {
		return pay.getSuperBuy();
	}

	@Override
	public int getDial() {
		return pay.getDial();
	}

	@Override
	public int getLoadTime() {
		return pay.getLoadTime();
	}

	@Override
	public int getDialTime() {
		return pay.getDialTime();
	}

	@Override
	public int getIntoSelectGift() {
		return pay.getIntoSelectGift();
	}

	@Override
	public boolean getBestirAd() {
		return pay.getBestirAd();
	}

	@Override
	public boolean getInGame() {
		return pay.getInGame();
	}

	@Override
	public Map<String, String> getSharedPreferences() {
		return pay.getSharedPreferences();
	}

	@Override
	public void delete(String _key) {
		pay.delete(_key);
	}

	@Override
	public int getSmall() {
		return pay.getSmall();
	}

	@Override
	public int getRndGift() {
		return pay.getRndGift();
	}

	@Override
	public void showBanner() {
		pay.showBanner();
	}

	@Override
	public void clearBanner() {
		pay.clearBanner();
	}

	/** No channel error is recorded. */
	@Override
	public int error() {
		return 0;
	}

	@Override
	public void sendGuangGao(int id) {
		pay.sendGuangGao(id);
	}

	@Override
	public boolean isAD() {
		return pay.isAD();
	}

	@Override
	public void setGDT(int i) {
		pay.setGDT(i);
	}

	@Override
	public boolean isPopAd() {
		return pay.isPopAd();
	}

	/**
	 * Every game ad type asks the SDK for the interstitial that FeePay.sendGuangGao uses; its
	 * answers map one to one onto the game's callback.
	 */
	@Override
	public void showAd(int type, final ShowAdCallBack callBack) {
		// The request carries this activity both as the activity and as the container, an all-zero
		// rect and the gdt value currently stored in FeePay.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("activity", this);
		params.put("container", this);
		params.put("rect", new float[]{0f, 0f, 0f, 0f});
		params.put("gdt", FeePay.gdt);
		FeePay.unity.showAd(1, params, new UnityAdCallback() {
			@Override
			public void failed(String reason) {
				callBack.fail();
			}

			@Override
			public void completed() {
				callBack.success();
			}

			@Override
			public void close() {
				callBack.cancel();
			}

			@Override
			public void click() {
				callBack.click();
			}
		});
	}

	@Override
	public void tips(String tips) {
		// Shown as a long toast through showToast, so it is also posted to the UI thread.
		showToast(tips, Toast.LENGTH_LONG);
	}

	@Override
	public int getBaoyue() {
		return pay.getBaoyue();
	}
}
