package com.norsatia.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.Calendar;

/**
 * Small flags kept in the phone's preferences: the day's first login, the day's first lucky draw
 * and the first cancelled gift popup.
 */
public class GluckPreferences {

    private static Preferences prefs() {
        return Gdx.app.getPreferences("GluckPreferences");
    }

    // Today as yyyyMMdd.
    public static int today() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 今天第一次登陆: true when the last login was on another day, or today's first-login work is
     * not yet marked done with saveFirstLogin(false).
     */
    public static boolean getFirstLogin() {
        Preferences prefs = prefs();
        return prefs.getInteger("loginTime", 0) != today() || prefs.getBoolean("firstLogin", true);
    }

    /**
     * Notes today as the login day; its first-login work is pending.
     */
    public static void saveloginTime() {
        Preferences prefs = prefs();
        prefs.putInteger("loginTime", today());
        prefs.putBoolean("firstLogin", true);
        prefs.flush();
    }

    public static void saveFirstLogin(boolean firstLogin) {
        prefs().putBoolean("firstLogin", firstLogin).flush();
    }

    /**
     * The day's first lucky draw (抽奖) becomes available, once a day: a later start on the same
     * day leaves it as it is.
     */
    public static void initFirstChoujiang() {
        Preferences prefs = prefs();
        if (prefs.getInteger("choujiangTime", 0) != today()) {
            prefs.putInteger("choujiangTime", today());
            prefs.putBoolean("firstChoujiang", true);
            prefs.flush();
        }
    }

    public static boolean isFirstChoujiang() {
        return prefs().getBoolean("firstChoujiang", false);
    }

    public static void saveFirstChoujiang(boolean first) {
        prefs().putBoolean("firstChoujiang", first).flush();
    }

    /**
     * 0 until a gift popup has been cancelled once.
     */
    public static int getIsFirstCancleGif() {
        return prefs().getInteger("IsFirstCancleGif", 0);
    }

    public static void saveIsFirstCancleGif(int value) {
        prefs().putInteger("IsFirstCancleGif", value).flush();
    }
}
