/*
 * Declares the channel operations the game calls (payment, exit, ads, lifecycle forwarding and
 * config getters), and PayDefault supplies do-nothing bodies and fixed return values so an
 * implementation such as FeePay overrides only what its channel supports.
 */
package com.selrelio;

import android.content.Intent;

import java.util.Map;

public interface IPay {
	void init();
	void pay(int id);
	void exitGame();
	void loginGame();
	boolean moreGameShow();
	boolean exitGameShow();
	void  moreGame(); 
	String channalName();
	int getMultiPag();
	void pauseGame(); 
	void onPause();
	void onResume();
	int getValue();
	void onDestroy();
	void onActivityResult(int requestCode, int resultCode, Intent data);
	void onNewIntent(Intent intent);
	void onRestart();
	void onStart();
	void onStop();
	int getGiftID();
	int getBaoyue();
	boolean isUC();
	boolean isMIUI();
	int getBlur();
	public void loginBaidu();
	int getBuy();
	int getSuperBuy();
	int getDial();
	int getLoadTime();
	int getDialTime();
	int getIntoSelectGift();
	boolean getInGame();
	boolean getBestirAd();
	Map<String, String> getSharedPreferences();
	void delete(String key);
	int getSmall();
	int getRndGift();
	void setGDT(int gdt);
	void showBanner();
	void clearBanner();
	void sendGuangGao(int id);
	boolean isAD();
	boolean isPopAd();
	/**
	 * Abstract only to stop direct instantiation; every IPay method has a body here, so a subclass
	 * compiles without overriding anything.
	 */
	public abstract class PayDefault implements IPay{

		@Override
		public void init() {

		}

		@Override
		public void pay(int id) {

		}


		@Override
		public void exitGame() {

		}

		/**
		 * Returning true by default means callers show the more-games and exit entries unless a
		 * subclass says otherwise.
		 */
		@Override
		public boolean moreGameShow() {
			
			return true;
		}

		@Override
		public boolean exitGameShow() {
			return true;
		}

		@Override
		public void moreGame() {
			
		}

		@Override
		public String channalName() {
			return "";
		}

		@Override
		public void pauseGame() {
			
		}

		@Override
		public void loginGame() {
			
		}

		@Override
		public void onPause() {
			
		}

		@Override
		public void onResume() {
			
		}

		/**
		 * The -1 default matches FeePay's fallback when the "value" config is missing, so
		 * isPopAd-style checks against 2 stay false.
		 */
		@Override
		public int getValue() {
			return -1;
		}

		@Override
		public int getMultiPag() {
			return 0;
		}

		@Override
		public void onDestroy() {
			
		}

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			
		}

		@Override
		public void onNewIntent(Intent intent) {
			
		}

		@Override
		public void onRestart() {
			
		}

		@Override
		public void onStart() {
			
		}

		@Override
		public void onStop() {
			
		}

		@Override
		public int getGiftID() {
			return 1;
		}

		@Override
		public int getBaoyue() {
			return 0;
		}

		@Override
		public boolean isUC() {
			return false;
		}

		@Override
		public boolean isMIUI() {
			return false;
		}

		@Override
		public int getBlur() {
			return 0;
		}
		@Override
		public void loginBaidu() {
		}

		@Override
		public int getBuy() {
			return 0;
		}

		@Override
		public int getSuperBuy() {
			return 0;
		}

		@Override
		public int getDial() {
			return 0;
		}

		@Override
		public int getLoadTime() {
			return 0;
		}

		@Override
		public int getDialTime() {
			return 0;
		}

		@Override
		public int getIntoSelectGift() {
			return 0;
		}

		/**
		 * Returns null rather than an empty map, so callers must check for null before iterating.
		 */
		@Override
		public Map<String, String> getSharedPreferences() {
			return null;
		}

		@Override
		public void delete(String key) {
		}

		@Override
		public int getSmall() {
			return 0;
		}

		@Override
		public int getRndGift() {
			return 0;
		}

		@Override
		public void showBanner() {
		
		}

		@Override
		public void sendGuangGao(int id) {

		}

		public boolean isAD() {
			return false;
		}

		@Override
		public void clearBanner() {

		}

		@Override
		public void setGDT(int gdt) {

		}

		@Override
		public boolean isPopAd() {
			return false;
		}

		/**
		 * Defaults to false, whereas FeePay returns true when its config key is missing; these two
		 * getters are the ones whose defaults differ between the two classes.
		 */
		@Override
		public boolean getInGame() {
			return false;
		}

		@Override
		public boolean getBestirAd() {
			return false;
		}
	}

}
