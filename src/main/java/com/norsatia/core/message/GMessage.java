/*
 * Static front for the channel layer: each call forwards to the GMessageInterface set with
 * setMessage, so that must be set before any method here is used. A purchase starts with send,
 * which remembers the item id and one listener. The SDK then answers through sendSuccess,
 * sendCancel or sendFail, which adjust GameSuccess.isLuck and post the listener call to the libGDX
 * render thread. Statistics use IStatistic.defStatistic until setStatistic replaces it.
 */
package com.norsatia.core.message;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.ui.GameSuccess;
import com.norsatia.tools.PayItem;

import java.util.Map;

/**
 * 各渠道的判断标识
 */
public class GMessage {
    // 渠道接口（具体实现见各渠道代码）
    private static GMessageInterface message;

    /**
     * Id of the last purchase passed to send, read again when a success callback arrives.
     */
    public static int payId;
    /**
     * Holds at most the one listener from the latest send, and the callbacks reach it via peek.
     */
    private static Array<NoticeInterface> noticeArrays =
            new Array<NoticeInterface>(1);
    public static void setStatistic(IStatistic _statistic){
        statistic = _statistic;
    }

    public static GMessageInterface getMessage() {
        return message;
    }

    public static void setMessage(GMessageInterface _message) {
        message = _message;
    }
    // 统计接口
    private static IStatistic statistic = IStatistic.defStatistic;


    public static boolean isTest = false;
    public static int testPackage  = 0;
    public static IStatistic getStatistic() {
        return statistic ;
    }
    public static void send(int id,NoticeInterface entity){
        // Clearing first means a new purchase replaces the listener of an unanswered earlier one
        // instead of queueing behind it.
        noticeArrays.clear();
        payId = id;
        noticeArrays.add(entity);

        // The id and listener are stored before the channel is asked, so a callback that arrives
        // during sendMessage already finds them.
        message.sendMessage(id);
    }
    /**
     * SDK回调发送成功消息
     */

    public static void sendSuccess(){
        System.err.println("sendSuccess  GameSuccess.isLuck==" + GameSuccess.isLuck);
        // Unless PopUp.isA is true, a pending isLuck of 1 becomes 2 on success. sendCancel turns
        // the same 1 into 0, and other values are left unchanged.
        if(!PopUp.isA()){
            if(GameSuccess.isLuck == 1){
                GameSuccess.isLuck = 2;
            }
        }
        System.err.println("发送成功 222== " + GameSuccess.isLuck);
        GameData.initDelayTime();
        // With no stored listener, nothing is toasted, granted or saved. The listener is not
        // removed afterwards, so a later callback without a new send reaches it again.
        if ( noticeArrays.size > 0 ){
            toast("购买成功!", 1);
            // The SDK callback can come from another thread. postRunnable runs the grant and the
            // saves on the render thread on a following frame.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {

                    noticeArrays.peek().sendSuccess();
                    PayItem.paySuccess(payId);

                    // Saving after paySuccess writes the granted items to storage.
                    GameData.writeData();
                    GameData.writeWealth();
                }
            });
        }
    }
    //华为支付发送成功消息
    public static void sendSuccesshuawei(){
        // Unlike sendSuccess, this path ignores the stored listener and isLuck. It grants by payId
        // through PayItem and PopUp.success, so it depends on payId from the latest send.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                PayItem.paySuccess(payId);
                PopUp.success(payId);

                GameData.writeData();
                GameData.writeWealth();
            }
        });
    }

    /**
     * SDK回调发送取消消息
     */
    public static void sendCancel(){
        System.err.println("取消发送1 == " + GameSuccess.isLuck);
        if(!PopUp.isA()){
            if(GameSuccess.isLuck == 1){
                GameSuccess.isLuck = 0;
            }
        }
        if ( noticeArrays.size > 0 ){
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {

                    // The cancel reaches the listener on the render thread, and payId and the
                    // stored listener stay as they were.
                    noticeArrays.peek().sendCancel();

                }
            });
        }
    }

    /**
     * SDK回调发送失败消息
     */
    public static void sendFail(){
        // Failure leaves isLuck unchanged, and only the listener is told, on the render thread.
        if ( noticeArrays.size > 0 ){
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {

                    noticeArrays.peek().sendFail();

                }
            });
        }
    }

    public static void toast(String string, int duration) {
        message.showToast(string, duration);
    }
    /**
     * 震动
     */
    public static void vibrator(long[] pattern, int repeat) {
        message.vibrator(pattern, repeat);
    }
    public static String getAppVersionName(){
        return message.getAppVersionName();
    }
    public static String getAppName(){
        return message.getAppName();
    }
    public static String channalName(){
        return message.channaleName();
    }
    public static int simId(){
        return message.simId();
    }
    public static boolean isMusicEnable(){
        return message.isMusicEnable();
    }
    public static void exit(){
        message.exit();
    }

    public static void moreGame() {
        message.moreGame();
    }

    public static void pauseGame(){
        message.gamePause();
    }
    public static int canalId(){
        return message.canalId();
    }

    public static int getMultiPag() {
       // With isTest set, the channel value is still fetched but then replaced by testPackage, so
       // a test can force a package type.
       int packageType =  message.getMultiPag();
        if (isTest)
            packageType = testPackage;
        return packageType;
    }

    public static String getPackname() {
        return message.packName();
    }
    public static void call(){
        message.call("4001234567");
    }
    public static String extend(){
        return message.extend();
    }
    public static boolean exitGameShow(){
        return message.exitGameShow();
    }
    public static int getGiftID(){
        return message.getGiftID();
    }
    public static boolean isUc(){
        return message.isUc();
    }
    // 小米
    public static boolean isMIUI(){
        return message.isMIUI();
    }
    // 模糊处理
    public static int getBlur(){
        return message.getBlur();
    }

    public static void loginJinli() {
        // loginJinli forwards to loginBaidu and does nothing else.
        message.loginBaidu();

    }


    // 商店提示中收费
    public static int getBuy(){
        return message.getBuy();
    }
    // 超人大礼包中收费
    public static int getSuperBuy(){
        return message.getSuperBuy();
    }
     // 转盘
    public static int getDial(){
        return message.getDial();

    }
    // 不间断请求广告时间
    public static int getLoadTime(){
        return message.getLoadTime();
    }
    // 开始转盘时间
    public static int getDialTime(){
        return message.getDialTime();
    }
    /// 是否进入选择礼包购买界面
    public static int getIntoSelectGift(){
        return message.getIntoSelectGift();
    }


    /**
     * The channel returns a primitive boolean, which is boxed into a Boolean here.
     */
    public static Boolean getInGame() {
        return message.getInGame();
    }

    public static Boolean getBestirAd() {
        return message.getBestirAd();
    }

    public static Map<String, String> getSharedPreferences(){
        return message.getSharedPreferences();
    }
    public static void delete(String _key) {
        message.delete(_key);
    }

    public static int getSmall(){
        return message.getSmall();
    }
    public static int getRndGift(){
        return message.getRndGift();
    }
    public static void showBanner(){
        System.out.println("GMessage.showBanner()");
        message.showBanner();
    }
    public static void clearBanner(){
        System.out.println("GMessage.clearBanner()");
        message.clearBanner();
    }

    //广告请求发送
    public static void sendGuangGao(int id){
        message.sendGuangGao(id);
    }

    public static boolean isAD() {

        return message.isAD();
    }

    public static void setGDT(int i) {

        message.setGDT(i);
    }

    public static boolean isPopAd() {

        return message.isPopAd();
    }

    public static void showAd(int type, ShowAdCallBack callBack) {
        message.showAd(type, callBack);
    }

    public static void tips(String tips) {
        message.tips(tips);
    }
}
