/*
 * Holds the shared ad constants and the two persisted ad counters. The constants cover ad ids,
 * result codes, open and close flags, button modes and the shop progress tables. The daily free
 * gift flag and today's shop ad count each live in GameData. The getters reload the value from
 * GameData, and the setters store it, stamp today's day of year and call writeWealth. ADMessage
 * reads the count to pick each shop button state.
 */
package com.norsatia.gameLogic.ad;

import com.norsatia.core.message.GMessage;
import com.norsatia.gameLogic.data.GameData;

import java.util.Calendar;

public class ADInfo {
    public static final int AD_HOLIDAY_LB = 0;

    public static final int AD_MEIRI_LB = 8;
    
    // 免费礼包广告
    public static final int AD_FREE_LB = 1;

    public static final int AD_GAME_LB = 7;

    public static final int AD_SHOPFREE_LB = 3;
    public static final int AD_SHOPFREE_PLUS = 2;

    public static final int AD_REBIRTH_LB = 4;
    
    public static final int AD_UNLOCK_LB = 5;

    public static final int AD_RANDOM4AD_LB = 6;

    public static final int IS_SUCCESS = 0;
    public static final int IS_CANCEL = 1;
    public static final int IS_FAILED = 2;

    public static final int OPEN_AD = 1;
    public static final int CLOSE_AD = 0;

    /**
     * The three tables run in parallel, indexed by today's shop ad count. At count 0 the entries
     * are LNUM 0, RNUM 1 and SHOWNUM true. A SHOWNUM false entry (counts 1, 5 and 11) marks a step
     * that pays out without an ad. ADMessage hides the button from count 12 on, so the last entry
     * is never displayed.
     */
    public static final int LNUM[] = {0, -1, 0, 1, 2, -1, 0, 1, 2, 3, 4, -1, -2};
    public static final int RNUM[] = {1, 0, 3,3,3, 0,5,5,5,5 ,5, 0, 0};
    public static final boolean SHOWNUM[] = {true,false,true,true,true,false,true,true,true,true ,true,false, false};

    public static final int btn_Click = 0;
    public static final int btn_Watch = 1;

    private static final boolean IS_CLOSE_AD = false;
    private static final boolean IS_OPEN_AD = true;

    public static boolean isADSubPayOpen() {
        return GMessage.isAD();
    }

    public static boolean isADSubRandomPayOpen() {
        return GMessage.isPopAd();
    }

    /**
     * ADMessage reads this through the getter to choose the btn_Click or btn_Watch image for ad
     * buttons.
     */
    private static int btn_Click_Or_Watch = 0;
    public static int getBtn_Click_Or_Watch() {
        return btn_Click_Or_Watch;
    }
    private static boolean dailyADGiftclose = false;

    /**
     * The static field only mirrors GameData, which is reread on every call, so the persisted
     * value always wins.
     */
    public static boolean isDailyADGiftclose() {
        dailyADGiftclose = GameData.isDailyADGiftclose();
        return dailyADGiftclose;
    }

    public static void setDailyADGiftclose(
            boolean dailyADGiftclose) {
        ADInfo.dailyADGiftclose = dailyADGiftclose;
        GameData.setDailyADGiftclose(dailyADGiftclose);
        // The day-of-year stamp lets a later check tell whether the flag was set today.
        // writeWealth then persists the flag and the stamp together.
        GameData.setDailyADGiftShowTime(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        GameData.writeWealth();
    }

    // 商店界面广告
    private static int showShopADCount = 0;

    public static int getShowShopADCount() {
        // The value is reloaded from GameData, so a reset written straight to GameData by
        // ADMessage is picked up here.
        showShopADCount = GameData.getShowShopADCount();
        System.err.println("21231getShowShopADCount ==== " + showShopADCount);
        return showShopADCount;
    }

    public static void setShowShopADCount(int buttonShopADCount) {
        ADInfo.showShopADCount = buttonShopADCount;
        GameData.setShowShopADCount(buttonShopADCount);
        // The count is stamped with today's day of year so that ADMessage.initShopADButton can
        // zero it on a later day.
        GameData.setShowShopADTime(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        GameData.writeWealth();
    }
}
