/*
 * Bridges the game to a channel SDK: init builds one shared SGUnity instance, and every other
 * method forwards payments, ads, exit prompts, lifecycle events and config reads to it. Purchases
 * go through pay, whose callbacks report results to GMessage, and on failure or cancel may retry
 * once. Most getters read a string from the SDK config and fall back to a fixed default when the
 * key is missing. Ad calls build a params map around JS.me, and isAD combines the ad network name
 * with config keys. init must run before any other method, since they all dereference unity.
 */
package com.selrelio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.sg.brironor.pay.UnityAdCallback;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityPayCallback;
import com.sg.brironor.unity.SGUnity;
import com.norsatia.GMain;
import com.norsatia.core.message.GMessage;
import com.norsatia.gameLogic.ad.ADMessage;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PopUp;

import java.util.HashMap;
import java.util.Map;

public class FeePay extends IPay.PayDefault {

	/**
	 * Static and set only by init; every forwarding method throws NullPointerException if called
	 * before init.
	 */
	public static SGUnity unity;
	/**
	 * When true, pay reports success without touching the SDK, and getMultiPag and getDial return
	 * their test values.
	 */
	public static boolean isTest = false;
	private Activity activity;
	boolean firstJump=true;
	public FeePay(Activity activity) {
		this.activity = activity;
	}

	/**
	 * SDK onCreate and init run right after construction, before the channel name is read for the
	 * Huawei flag.
	 */
	public void init() {
		unity = new SGUnity(activity, new UnityInitCallback() {
			@Override
			public void success() {
				Log.e("PAY", "init.UnityInitCallback.success");
			}

			@Override
			public void fail(String message) {
				Log.e("PAY", "init.UnityInitCallback.fail:" + message);
			}
		});
		unity.onCreate();
		unity.init();
		if("huawei".equals(unity.getName())){
			GMain.isHuaWei=true;
		}
	}

	@Override
	public String channalName() {
		return unity.getName();
	}

	@Override
	public void pauseGame() {
		unity.pause();
	}

	/**
	 * Channel id 4 calls PopUp.success and writes GameData before the SDK charge starts, so that
	 * work happens whatever the charge result is; every other channel relies only on the
	 * callbacks.
	 */
	public void pay(final int payId) {

		if (isTest) {
			GMessage.sendSuccess();
			PopUp.addGiftShwoTime();
		} else {
			if(GMessage.canalId() == 4 ) {
				PopUp.success(payId);
				GameData.writeData();
				GameData.writeWealth();
			}
			unity.pay(99, payId, new PayCallback(payId));
		}
	}

	// On failure or cancel, retries the purchase once when the second SDK is enabled
	class PayCallback implements UnityPayCallback {
		public PayCallback(int payId) {
			this.payId = payId;
		}
		int payId;

		@Override
		public void paySuccess(int orderId) {
			// 购买成功
			GMessage.sendSuccess();
			PopUp.addGiftShwoTime();

		}
		
		/**
		 * A failure or cancel starts at most one retry when PopUp.isTowMBSDK is true; the retry's
		 * own callbacks only report and never retry again, so a purchase makes at most two SDK
		 * attempts.
		 */
		@Override
		public void payFail(int orderId, String errMsg) {
			GMessage.sendCancel();
			PopUp.addGiftShwoTime();

			Toast.makeText(activity, "购买失败，服务器处理中，请稍后重试", Toast.LENGTH_SHORT).show();
			if(PopUp.isTowMBSDK()){
				unity.pay(99, payId, new UnityPayCallback() {
					@Override
					public void paySuccess(int orderId) {
						// 购买成功
						GMessage.sendSuccess();
					}

					@Override
					public void payFail(int orderId, String errMsg) {
						GMessage.sendCancel();
						Toast.makeText(activity, "购买失败，服务器处理中，请稍后重试", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void payCancel(int orderId) {
						GMessage.sendCancel();
						Toast.makeText(activity, "购买取消", Toast.LENGTH_SHORT).show();
					}
				});
			}
		}

		/**
		 * Unlike payFail, a cancel does not call PopUp.addGiftShwoTime before retrying.
		 */
		@Override
		public void payCancel(int orderId) {
			GMessage.sendCancel();
			Toast.makeText(activity, "购买取消", Toast.LENGTH_SHORT).show();
			if(PopUp.isTowMBSDK()){
				unity.pay(99, payId, new UnityPayCallback() {
					@Override
					public void paySuccess(int orderId) {
						// 购买成功
						GMessage.sendSuccess();
					}

					@Override
					public void payFail(int orderId, String errMsg) {
						GMessage.sendCancel();
						Toast.makeText(activity, "购买失败，服务器处理中，请稍后重试", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void payCancel(int orderId) {
						GMessage.sendCancel();
						Toast.makeText(activity, "购买取消", Toast.LENGTH_SHORT).show();
					}
				});
			}
		}
	}

	public void exitGame() {
		System.err.println("exitGameexitGame");

		// Only the exit callback closes the game; cancel leaves it running.
		unity.exitGame(new UnityExitCallback() {

			@Override
			public void exit() {
				if (!unity.getName().equals("oppo")) {
					AppUtil.exitGameProcess(activity);
					activity.finish();
					System.exit(0);
				} else {
					if (unity.getName().equals("qihu") || unity.getName().equals("tencent")) {
						AppUtil.exitGameProcess(activity);
					} else {
						activity.finish();
					}
				}

			}

			@Override
			public void cancel() {

			}
		});

	}

	@Override
	public boolean moreGameShow() {
		return unity.moreGameShow();
	}

	@Override
	public boolean exitGameShow() {
		return unity.exitGameShow();
	}

	@Override
	public void moreGame() {
		unity.moreGame();

	}

	/**
	 * Missing or unparsable "value" yields -1; isPopAd treats 2 as the pop-up setting.
	 */
	@Override
	public int getValue() {
		String str = unity.getConfig("value");
		int iValue = -1;
		if (str != null) {
			try {
				iValue = Integer.parseInt(str);
			} catch (NumberFormatException e) {
			}
		}
		return iValue;
	}

	/**
	 * Precedence, lowest first: parsed "ab" (0 if unparsable, 4 if missing), then test mode forces
	 * 3, then the cmcc channel forces 0. For example, "ab"="2" on cmcc returns 0.
	 */
	@Override
	public int getMultiPag() {
		String str = unity.getConfig("ab");
		int iValue = 0;
		if (str != null) {
			try {
				iValue = Integer.parseInt(str);
			} catch (NumberFormatException e) {
			}
		} else {
			iValue = 4;
		}
		if (isTest) {
			iValue = 3;
		}
		if (unity.getName().equals("cmcc")){
			iValue = 0;
		}
			

		return iValue;
	}

	@Override
	public void onPause() {
		unity.onPause();
	}

	@Override
	public void onResume() {
		unity.onResume();
	}

	@Override
	public void onDestroy() {
		unity.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		unity.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onNewIntent(Intent intent) {
		unity.onNewIntent(intent);
	}

	@Override
	public void onRestart() {
		unity.onRestart();
	}

	@Override
	public void onStart() {
		unity.onStart();
	}

	@Override
	public void onStop() {
		unity.onStop();
	}

	/**
	 * Unlike getValue, these getters parse with Integer.valueOf without a catch, so a non-numeric
	 * config value throws NumberFormatException to the caller.
	 */
	@Override
	public int getGiftID() {
		int giftID = 1;
		if (unity.getConfig("gift") != null)
			giftID = Integer.valueOf(unity.getConfig("gift"));
		return giftID;
	}

	@Override
	public int getBaoyue() {
		int baoyue = 0;
		if (unity.getConfig("baoyue") != null)
			baoyue = Integer.valueOf(unity.getConfig("baoyue"));
		return baoyue;
	}

	@Override
	public boolean isUC() {
		return unity.getName().equals("uc");
	}

	@Override
	public boolean isMIUI() {
		return unity.getName().equals("mi");
	}

	@Override
	public int getBlur() {
		int blur = 0;
		if (unity.getConfig("blur") != null)
			blur = Integer.valueOf(unity.getConfig("blur"));
		return blur;
	}

	@Override
	public void loginBaidu() {
		unity.login(null);
	}

	@Override
	public int getBuy() {
		int buy = 0;
		if (unity.getConfig("buy") != null)
			buy = Integer.valueOf(unity.getConfig("buy"));
		return buy;
	}

	@Override
	public int getSuperBuy() {
		int superBuy = 0;
		if (unity.getConfig("superBuy") != null)
			superBuy = Integer.valueOf(unity.getConfig("superBuy"));
		return superBuy;
	}

	/**
	 * Inverts the config: "dial"=0 or a missing key gives 1, any other number gives 0, and test
	 * mode always gives 0.
	 */
	@Override
	public int getDial() {
		int dial = 1;
		if (unity.getConfig("dial") != null) {
			if (Integer.valueOf(unity.getConfig("dial")) == 0) {
				dial = 1;
			} else {
				dial = 0;
			}
		}
		if (isTest) {
			dial = 0;
		}
		return dial;
	}

	@Override
	public int getLoadTime() {
		int loadTime = 0;
		if (unity.getConfig("loadTime") != null)
			loadTime = Integer.valueOf(unity.getConfig("loadTime"));
		return loadTime;
	}

	@Override
	public int getDialTime() {
		int dialTime = 0;
		if (unity.getConfig("dialTime") != null)
			dialTime = Integer.valueOf(unity.getConfig("dialTime"));
		return dialTime;
	}

	@Override
	public int getIntoSelectGift() {
		int startGame = 0;
		if (unity.getConfig("startgame") != null)
			startGame = Integer.valueOf(unity.getConfig("startgame"));
		return startGame;
	}

	/**
	 * A missing key or any nonzero value keeps the default true; only 0 turns it off.
	 */
	@Override
	public boolean getInGame() {
		boolean inGame = true;
		if (unity.getConfig("inGame") != null) {
			if (Integer.valueOf(unity.getConfig("inGame")) == 0)
				inGame = false;
		}
		return inGame;
	}

	@Override
	public boolean getBestirAd() {
		boolean bestirAd = true;
		if (unity.getConfig("bestirAd") != null) {
			if (Integer.valueOf(unity.getConfig("bestirAd")) == 0)
				bestirAd = false;
		}
		return bestirAd;
	}

	/**
	 * Reads every entry of the "lost_order" preferences file through JS.me; delete removes one
	 * entry from that same file.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Map<String, String> getSharedPreferences() {
		SharedPreferences shared = JS.me.getSharedPreferences("lost_order", Context.MODE_PRIVATE);
		Map<String, String> values = (Map<String, String>) shared.getAll();
		return values;
	}

	@Override
	public void delete(String key) {
		SharedPreferences shared = JS.me.getSharedPreferences("lost_order", Context.MODE_PRIVATE);
		// commit writes to disk synchronously before returning.
		shared.edit().remove(key).commit();
	}

	@Override
	public int getSmall() {
		return unity.getSmall();
	}

	@Override
	public int getRndGift() {
		int rndGift = 0;
		if (unity.getConfig("rndGift") != null)
			rndGift = Integer.valueOf(unity.getConfig("rndGift"));
		return rndGift;
	}


	/**
	 * Posting to JS.me.handler runs the toast on that handler's thread rather than the caller's.
	 */
	private void showAdFail(final String arg){
		JS.me.handler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(JS.me, "广告:"+arg,Toast.LENGTH_LONG).show();
				System.out.println(arg+" :showAdFail");
			}
		});
	}

	/**
	 * Passed as the "gdt" ad parameter on each sendGuangGao call; setGDT replaces it.
	 */
	public static int gdt=1;

	@Override
	public void sendGuangGao(final int id) {
		// Type 1 is fixed here, so the case-1 callback is the one passed to showAd: a click
		// reports success, a close reports cancel and a failure reports fail, all for the given
		// id.
		int type= 1  ;//0 bannner ,1 cp ,2 视频
		HashMap<String, Object> params=new HashMap<String, Object>();
		UnityAdCallback adCallBaclk=null;
		params.put("activity", JS.me);
		params.put("container", JS.me);
		params.put("rect", new float[]{0f,0f,0f,0f});
		params.put("gdt",gdt);
		switch (type) {
			case 1:
				adCallBaclk=new UnityAdCallback() {
					@Override
					public void failed(String reason) {
						ADMessage.getADMessage().sendFail(id);
					}
					@Override
					public void completed() {
					}
					@Override
					public void close() {
						ADMessage.getADMessage().sendCancel(id);
					}

					@Override
					public void click() {
						ADMessage.getADMessage().sendSuccess(id);
					}
				};
				break;
			case 2:
				adCallBaclk=new UnityAdCallback() {
					@Override
					public void failed(String reason) {
						ADMessage.getADMessage().sendFail(id);
					}
					@Override
					public void completed() {
						ADMessage.getADMessage().sendSuccess(id);
					}
					@Override
					public void close() {
						ADMessage.getADMessage().sendCancel(id);
					}
					@Override
					public void click() {

					}
				};
				break;

			default:
				break;
		}



		unity.showAd(type,params,adCallBaclk);
	}

	/**
	 * ad360 decides by default; a "gdt" network uses the gdt key instead when present. For the
	 * vendor gdt networks, gdt=1 returns true at once, otherwise ad360 is read again. For example,
	 * network "mi_gdt" with gdt=0 and ad360=1 returns true. A null or "none" network is always
	 * false.
	 */
	@Override
	public boolean isAD() {
		int isAd=0;
		

		if (unity.getConfig("ad360") != null)
			isAd = Integer.parseInt(unity.getConfig("ad360"));
		if(unity.getAdName() == null || unity.getAdName().equals("none"))
			return false;
		else{
			if(unity.getAdName().equals("gdt")){
				if(unity.getConfig("gdt") != null)
					isAd=Integer.parseInt(unity.getConfig("gdt"));
			}
			if(unity.getAdName().equals("oppo_gdt3") || unity.getAdName().equals("oppo_gdt")
					|| unity.getAdName().equals("vivo_gdt") || unity.getAdName().equals("vivo_gdt3")
					|| unity.getAdName().equals("mi_gdt") || unity.getAdName().equals("mi_gdt3")
					|| unity.getAdName().equals("lenovo_gdt") || unity.getAdName().equals("lenovo_gdt3")){
				if(unity.getConfig("gdt") != null){
					isAd=Integer.parseInt(unity.getConfig("gdt"));
					if(isAd==1)return true;
				}
				if (unity.getConfig("ad360") != null)
					isAd = Integer.parseInt(unity.getConfig("ad360"));
			}
			if(isAd==1)return true;
		}
		return false;

	}

	@Override
	public void setGDT(int i) {
		gdt=i;
	}

	@Override
	public void showBanner() {
		HashMap<String, Object> params=new HashMap<String, Object>();
		params.put("activity", JS.me);
		// The banner is placed in JS.blank, while sendGuangGao uses JS.me as the container.
		params.put("container", JS.blank);
		unity.showAd(0, params, null);
	}

	@Override
	public void clearBanner() {
		unity.dismissAd(0);
	}

	/**
	 * True only when an ad network is active and the "value" config equals 2.
	 */
	@Override
	public boolean isPopAd() {

		return (isAD() && getValue() == 2);
	}
}
