package com.norsatia.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.norsatia.GMain;
import com.norsatia.core.message.GDialog;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.GMessageInterface;
import com.norsatia.core.message.ShowAdCallBack;
import com.norsatia.gameLogic.ad.ADMessage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

/**
 * Stand-in for the phone: the desktop start. Opens an 848x480 window running GMain and gives
 * GMessage a channel whose billing always answers unpaid (sendCancel) and whose ads always fail.
 * The other answers are those of IPay.PayDefault, except the system properties "pack" (the
 * channel's multi-package number, default 0) and "ads" (an ad service is there, default false).
 * Like the phone's start, it marks the channel as present (GMain.isNosdk false). An optional first
 * argument "menu" sets GMain.OS, so that the developer MenuScreen opens instead of the logo screen.
 * The phone's text dialog (Gdx.input.getTextInput) asks in the terminal that started the game.
 */
public class DesktopLauncher {
    private static final BufferedReader TERMINAL = new BufferedReader(new InputStreamReader(System.in));

    public static void main(String[] args) {
        if (args.length > 0 && "menu".equals(args[0])) {
            GMain.OS = true;
        }
        GMessage.setMessage(new DesktopMessage());
        // As on the phone, a channel is there (this stand-in), so the store, packs and revive show.
        GMain.isNosdk = false;
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("game");
        config.setWindowedMode(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        new Lwjgl3Application(new GMain("1.0"), config) {
            @Override
            public Lwjgl3Input createInput(Lwjgl3Window window) {
                return new DefaultLwjgl3Input(window) {
                    @Override
                    public void getTextInput(TextInputListener listener, String title, String text, String hint,
                            OnscreenKeyboardType type) {
                        System.out.println(title + ": " + hint + " (an empty line cancels)");
                        // Read on a thread of its own, so the window keeps running; answer on the render thread.
                        new Thread(() -> {
                            String line = null;
                            try {
                                line = TERMINAL.readLine();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            String answer = line;
                            Gdx.app.postRunnable(() -> {
                                if (answer == null || answer.isEmpty()) {
                                    listener.canceled();
                                } else {
                                    listener.input(answer);
                                }
                            });
                        }).start();
                    }
                };
            }
        };
    }

    /** Stand-in for the channel: nothing is ever paid, no ad is ever shown. */
    public static class DesktopMessage implements GMessageInterface {
        public boolean isMusicEnable() { return true; }
        public String getAppName() { return "desktop"; }
        public String getAppVersionName() { return GMain.version; }
        public void vibrator(long[] pattern, int repeat) { }
        public void showToast(String message, int duration) { System.out.println("toast: " + message); }
        public void showDialog(String message) { System.out.println("dialog: " + message); }
        public void showDialog(GDialog gDialog) { }
        public int simId() { return NOCARD; }
        public void sendMessage(int id) { GMessage.sendCancel(); }
        public void exit() { Gdx.app.exit(); }
        public void moreGame() { }
        public void gamePause() { }
        public int canalId() { return 0; }
        public int getMultiPag() { return Integer.getInteger("pack", 0); }
        public String channaleName() { return ""; }
        public String packName() { return "com.norsatia.desktop"; }
        public void call(String call) { }
        public String extend() { return ""; }
        public boolean exitGameShow() { return true; }
        public int getGiftID() { return 1; }
        public boolean isUc() { return false; }
        public boolean isMIUI() { return false; }
        public int getBlur() { return 0; }
        public void loginBaidu() { }
        public int getBuy() { return 0; }
        public int getSuperBuy() { return 0; }
        public int getDial() { return 0; }
        public int getLoadTime() { return 0; }
        public int getDialTime() { return 0; }
        public int getIntoSelectGift() { return 0; }
        public boolean getBestirAd() { return Boolean.getBoolean("ads"); }
        public boolean getInGame() { return false; }
        public Map<String, String> getSharedPreferences() { return null; }
        public void delete(String _key) { }
        public int getSmall() { return 0; }
        public int getRndGift() { return 0; }
        public void showBanner() { }
        public void clearBanner() { }
        public int error() { return 0; }
        public void sendGuangGao(int id) { ADMessage.getADMessage().sendFail(id); }
        public boolean isAD() { return Boolean.getBoolean("ads"); }
        public void setGDT(int i) { }
        public boolean isPopAd() { return false; }
        public void showAd(int type, ShowAdCallBack callBack) { callBack.fail(); }
        public void tips(String tips) { System.out.println("tips: " + tips); }
        public int getBaoyue() { return 0; }
    }
}
