/*
 * Contract each channel implements for GMessage: app and device info, toasts and dialogs, purchase
 * requests by id, ad and banner control, and numeric switches such as getBuy, getDial or getSmall
 * that shape in-game offers. Purchase results are not returned by these methods; they come back
 * through the static callbacks in GMessage.
 */
package com.norsatia.core.message;

import java.util.Map;

public interface GMessageInterface {
    /**
     * Numeric carrier codes, with NOCARD as -1. The matching string tags follow.
     */
    public static final int MOBILE = 0;
    public static final int TELECOM = 1;
    public static final int UNICOM = 2;
    public static final int NOCARD = -1;

    public static final String CMCC = "cmcc";
    public static final String CTCC = "ctcc";
    public static final String CUCC = "cucc";

    public static final int A = 0;
    public static final int B = 1;
    public static final int C = 2;
    public static final int D = 3;
    public static final int E = 4;
    public static final int F = 5;
    /**
     * 是否播放音乐
     */
    public boolean isMusicEnable();
    /**
     * 得到应用名称
     */
    public String getAppName();
    /**
     * 得到版本号
     */
    public String getAppVersionName();
    /**
     * 震动效果
     */
    public void vibrator(long[] pattern, int repeat);
    /**
     * 信息提示(android-Toast)
     */
    public void showToast(String message, int duration);
    /**
     * 信息提示(ios-dialog)
     */
    public void showDialog(String message);

    /**
     * Overload of showDialog that takes a GDialog instead of a plain message string.
     */
    public void showDialog(GDialog gDialog);
    // 得到当前运营商代号
    public int simId();
    // 发送游戏请求
    public void sendMessage(int id);

    // 退出游戏
    public void exit();
    // 更多游戏
    public void moreGame();

    // 游戏暂停
    public void gamePause();

    // 渠道Id
    public int canalId();

    // 得到该渠道游戏中的物品包（这里判断物品包用）
    public int getMultiPag();

    // 得到渠道游戏名
    public String channaleName();

    // 游戏包名
    public String packName();
    // 打电话
    public void call(String call);
    public String extend();
    public boolean exitGameShow();
    public int getGiftID();
    public boolean isUc();
    public boolean isMIUI();
    public int getBlur();// 模糊处理
    public void loginBaidu();// 百度登录
    public int getBuy();// 商店提示收费消息
    public int getSuperBuy();//超人大礼包提示收费消息
    public int getDial();// 转盘
    public int getLoadTime();// 不间断广告时间
    public int getDialTime();// 开始转盘时间
    public int getIntoSelectGift();//进入选择礼包购买界面
    public boolean getBestirAd();
    public boolean getInGame();
    public Map<String, String>  getSharedPreferences();
    public void delete(String _key);
    /**
     * The value decides the BuyPayEnum pay3 price when that enum loads: 0 means 10 fen and
     * anything else means 1 fen.
     */
    public int getSmall();

    // 随机
    public int getRndGift();

    public void showBanner();

    public void clearBanner();

    public int error();

    // 广告请求发送
    public void sendGuangGao(int id);

    public boolean isAD();

    public void setGDT(int i);

    public boolean isPopAd();

    /**
     * The type is passed through unchanged from GMessage.showAd, and the result is reported
     * through the given callback.
     */
    public void showAd(int type, ShowAdCallBack callBack);

    void tips(String tips);

    int getBaoyue();
}
