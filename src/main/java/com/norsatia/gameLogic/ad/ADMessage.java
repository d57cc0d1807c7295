/*
 * Drives rewarded ads and the panels that offer them. sendAD keeps one listener and lets only one
 * request run at a time. Results come back on the three ADMessageImterface callbacks, and
 * delayToDo holds each one for 0.6 s before granting rewards through successAD and notifying the
 * listener. initActivityGiftAD builds a gift popup whose buttons either show an ad for the full
 * reward or close with the reduced cancelAD reward. initShopADButton keeps a daily shop button
 * whose look and action follow the persisted shop ad count through the ADInfo tables.
 * tipsDoubleGold shows a one-shot hint that is armed by a cancelled ad.
 */
package com.norsatia.gameLogic.ad;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.Actors.ActorSprite;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.NoticeInterface;
import com.norsatia.core.message.ShowAdCallBack;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.button.FreeActor;
import com.norsatia.gameLogic.button.GroupButton;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.Goods;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.Receive;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.tools.PayItem;

import java.util.Calendar;
import com.norsatia.pak.PAK_ASSETS;
import com.norsatia.GMain;

public class ADMessage implements ADMessageImterface {
    private static ADMessage me;

    public static ADMessage getADMessage() {
        // The instance is created on the first call and returned on every later call.
        if (me == null) me = new ADMessage();
        return me;
    }

    /**
     * Grants the reward for a finished ad by payId. Holiday gives fixed goods through PayItem,
     * saves, and counts one activity purchase. Free and in-game gifts go through PopUp.linqu. The
     * shop ids advance today's count, and AD_SHOPFREE_LB also pays goods. Any other id, such as
     * AD_REBIRTH_LB or AD_MEIRI_LB, only logs.
     */
    public static void successAD(int payId) {
        Goods goods = new Goods();
        switch (payId) {
            case ADInfo.AD_HOLIDAY_LB:
                System.out.println("ADMessage.successAD()=== AD_HOLIDAY_LB +++");
              goods.consumeX = 2000;
              goods.expBookA = 6;
              goods.gold = 4000;
                PayItem.executeGoods(goods);
                GameData.writeWealth();

                Teaching.buyOneActivity();
                GMessage.toast("成功领取!", 1);
                break;
            case ADInfo.AD_FREE_LB:
                System.out.println("ADMessage.successAD()=== AD_FREE_LB +++");
                // 免费礼包
                PopUp.linqu(400, 20, 400, 0, 2);
                // Marking the free gift closed also stamps today and saves, through ADInfo.
                ADInfo.setDailyADGiftclose(true);
                break;
            case ADInfo.AD_GAME_LB:
                System.out.println("ADMessage.successAD()=== AD_GAME_LB +++");
                // 游戏中广告
                PopUp.linqu(400, 20, 400, 0, 2);
                break;
            case ADInfo.AD_SHOPFREE_PLUS:
                System.out.println("ADMessage.successAD()=== AD_SHOPFREE_PLUS +++");
                // Advancing the count is what moves the shop button to its next table entry once
                // setShow runs.
                ADInfo.setShowShopADCount(ADInfo.getShowShopADCount()+1);
                break;
            case ADInfo.AD_SHOPFREE_LB:
                System.out.println("ADMessage.successAD()=== AD_SHOPFREE_LB +++");
                ADInfo.setShowShopADCount(ADInfo.getShowShopADCount()+1);
               goods.consumeX = 200;
               goods.expBookC = 1;
               goods.gold = 200;
               goods.diamond = 10;
                PayItem.executeGoods(goods);
                GameData.writeWealth();
                GMessage.toast("成功领取!", 1);
                break;
            default:
                break;
        }
        System.err.println("43214ADInfo.getShowShopADCount() == " + ADInfo.getShowShopADCount());
    }

    /**
     * Grants the consolation reward when a popup is closed without an ad. For the holiday gift
     * every amount is half of successAD's: consumeX 2000 becomes 1000, expBookA 6 becomes 3 and
     * gold 4000 becomes 2000. The linqu arguments for the free and in-game gifts are halved the
     * same way, with the last one going from 2 to 1. Other ids only show a toast.
     */
    public static void cancelAD(int payId) {
        Goods goods = new Goods();
        System.err.println("观看广告失败 =====");
        switch (payId) {
            case ADInfo.AD_HOLIDAY_LB:
                System.err.println("观看广告失败 ===== HOLIDAY +++");
               goods.consumeX = 1000;
               goods.expBookA = 3;
               goods.gold = 2000;
                PayItem.executeGoods(goods);
                GameData.writeWealth();

                Teaching.buyOneActivity();
                GMessage.toast("领取成功!", 1);
                break;
            case ADInfo.AD_FREE_LB:
                System.out.println("观看广告失败 ===== FREE +++");
                // 免费礼包
                PopUp.linqu(200, 10, 200, 0, 1);
                ADInfo.setDailyADGiftclose(true);
                break;
            case ADInfo.AD_GAME_LB:
                System.out.println("观看广告失败 ===== GAME +++");
                // 游戏中广告
                PopUp.linqu(200, 10, 200, 0, 1);
                break;
            default:
                System.out.println("观看广告失败 ===== default +++");
                GMessage.toast("取消领取!", 1);
                break;
        }
    }

    /**
     * Stays true from sendGuangGao until a delayed result is handled, so a second sendAD in
     * between does not start another request.
     */
    private static boolean isSendStart = false;

    /**
     * Holds at most one listener, because sendAD clears it before adding. delayToDo calls peek()
     * without checking, so a listener must be registered before any result arrives.
     */
    private static Array<NoticeInterface> noticeArrays = new Array<NoticeInterface>(1);

    /**
     * 延时触发
     *
     * @param isSuccess 结果类型
     */
    private static void delayToDo(final int id, final int isSuccess) {
        // The full-screen actor only carries the delay action and removes itself once the action
        // has run.
        final Actor tempActor = new Actor();
        tempActor.setBounds(0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        tempActor.addAction(Actions.delay(0.6f, Actions.run(new Runnable() {
            @Override
            public void run() {
                // A result code other than the three listed skips the switch but still clears
                // isSendStart and removes the actor.
                switch (isSuccess) {
                    case ADInfo.IS_SUCCESS:
                        System.err.println("sendSuccess!");
                        successAD(id);
                        noticeArrays.peek().sendSuccess();
                        break;
                    case ADInfo.IS_CANCEL:
                        System.err.println("sendCancel!");
                        // Arming isOpenDouble here is what lets the next tipsDoubleGold call
                        // actually show its hint.
                        isOpenDouble = true;
                        noticeArrays.peek().sendFail();
                        break;
                    case ADInfo.IS_FAILED:
                        System.err.println("sendFail!");
                        noticeArrays.peek().sendFail();
                        break;
                }
                // Clearing the flag after any result allows the next sendAD to start a new
                // request.
                isSendStart = false;
                GameStage.removeActor(tempActor);
            }
        })));
        GameStage.addToLayer(GameLayer.max, tempActor);
    }

    /**
     * 成功时
     */
    @Override
    public void sendSuccess(int id) {
        // The id is passed on unchanged to successAD as its payId.
        delayToDo(id, ADInfo.IS_SUCCESS);
    }

    /**
     * 取消时
     */
    @Override
    public void sendCancel(int id) {
        delayToDo(id, ADInfo.IS_CANCEL);
    }

    /**
     * 失败时
     */
    @Override
    public void sendFail(int id) {
        delayToDo(id, ADInfo.IS_FAILED);
    }

    public static void sendAD(int payid,
                              NoticeInterface.NoticeAdapter notice) {
        // If a request is already running, no new one is sent, so the earlier request's result
        // goes to this newest listener.
        if (noticeArrays.size != 0) {
            noticeArrays.clear();
        }
        noticeArrays.add(notice);
        if (!isSendStart) {
            isSendStart = true;
            GMessage.sendGuangGao(payid);
        }
    }

    public static boolean isADtest = true;
    private static TextureRegion region(int resId) {
        return Tools.getImage(resId);
    }

    /**
     * The value is shared by every popup and read only when the sure button is clicked. A popup
     * built later therefore changes the ad type that an earlier open popup requests.
     */
    static int adType = 0;
    /**
     * Picks the popup art, the ad type and the close button offset from payid. An id not listed
     * keeps the holiday art, puts the close button at the centre and leaves adType as it was.
     * Returns the positioned Receive; the caller shows it.
     */
    public static Receive initActivityGiftAD(final int payid,final NoticeInterface.NoticeAdapter noticeAdapter){
           int imagePAK = PAK_ASSETS.IMG_YUANDANLIBAO;
           int x = 0,y = 0;
           switch (payid)
           {
               case ADInfo.AD_HOLIDAY_LB:
                   adType = -1;
                   imagePAK = PAK_ASSETS.IMG_YUANDANLIBAO;
                   x = 230;
                   y = -145;
                   break;
               case ADInfo.AD_FREE_LB:
                   adType = 0;
                   imagePAK = PAK_ASSETS.IMG_GGMIANFEILIBAO;
                   x = -230;
                   y = -145;
                   break;
               case ADInfo.AD_GAME_LB:
                   adType = 3;
                   // 游戏中广告
                   imagePAK = PAK_ASSETS.IMG_GGMIANFEILIBAO;
                   x = -230;
                   y = -145;
                   break;
               case ADInfo.AD_MEIRI_LB:
                   adType = 0;
                   imagePAK = PAK_ASSETS.IMG_LOGOZUIXINBAN;
                   x = -230;
                   y = -145;
                   break;
                case ADInfo.AD_REBIRTH_LB:
                    adType = 2;
                    // 复活
                    imagePAK = PAK_ASSETS.IMG_GGFUHUO;
                    x = -230;
                    y = -145;
                    break;
           }
        FreeActor button = FreeActor.createTextureActor(region(imagePAK));
        final float width = button.getWidth();
        final float height = button.getHeight();
        final Receive receive = Receive.receive();
        receive.addActor(button);
        receive.setSize(width, height);
        // initADButton adds both the sure button and its own skip image to receive.
        final TouchButton sure = initADButton(width / 2 + 92, height / 2 + 162,receive);
        // This skip image sits at the same spot as the one from initADButton. It is added later,
        // so it lies on top and takes the clicks, which run the close listener.
        TextureButton tiaoguo = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_LOGOHAOHUABAN), true, 1.1f);
        tiaoguo.setPosition(width/2 + 92,height/2 + 162 + sure.getHeight() + 5);
        receive.addActor(tiaoguo);
        final TextureButton close = GameAssist.getCloseButton();
        receive.addActor(close);
        close.setPosition(width / 2 + x, height / 2 + y);
        ClickListener sureClickListener = new  ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // getTapCount() <= 1 ignores the extra taps of a fast multi-tap, so one press
                // starts one ad.
                if (getTapCount() <= 1) {
                    MS.playButton();
                    // The reward is granted only in click(); success and fail do nothing. cancel
                    // offers the double-gold hint for three ids, and that hint appears only if
                    // isOpenDouble is set.
                    GMessage.showAd(adType, new ShowAdCallBack() {
                        @Override
                        public void success() {
                        }

                        @Override
                        public void fail() {
                        }

                        @Override
                        public void cancel() {
                            switch (payid)
                            {
                                case ADInfo.AD_HOLIDAY_LB:
                                case ADInfo.AD_FREE_LB:
                                case ADInfo.AD_GAME_LB:
                                    tipsDoubleGold(width / 2, height / 2, receive);
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void click() {
                            // The popup closes first, then the reward is paid, then the caller is
                            // told.
                            receive.sure();
                            successAD(payid);
                            if(noticeAdapter!=null)noticeAdapter.sendSuccess();
                        }
                    });
                }
            }
        };
        // Close and skip both pay cancelAD's reduced reward for holiday, free and in-game gifts
        // even though no ad was watched. Other ids only get a toast. The sound plays before the
        // tap check, so repeated taps still make sound.
        ClickListener closeClickListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MS.playButton();
                if (getTapCount() <= 1) {
                    cancelAD(payid);
                    receive.close();
                    if(noticeAdapter!=null)noticeAdapter.sendFail();
                }
            }
        };
        sure.addListener(sureClickListener);
        close.addListener(closeClickListener);
        tiaoguo.addListener(closeClickListener);
        // The popup is centred on (424, 190).
        receive.setPosition(424, 190, Align.center);
        return receive;
    }

    /**
     * Builds a floating button that opens an AD_MEIRI_LB popup. successAD has no case for that id,
     * so the popup pays nothing itself and only forwards the outcome. The wrapper passes the
     * caller sendSuccess for a success and sendFail for a cancel.
     */
    public static Group initADFreeGift(float x, float y, final NoticeInterface.NoticeAdapter noticeAdapter) {
            final GroupButton ggfree = new GroupButton(Tools.getImage(PAK_ASSETS.IMG_GGFREE), 1.1f, 1.0f);
            ggfree.setScale(0.8f);
            ggfree.setPosition(55+x, y - 15, Align.bottomLeft);
            ggfree.addAction(GameAssist.shakeAction());
            ggfree.setOrigin(Align.center);
            GameAssist.addButtonParticle(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN1, ggfree);
            ggfree.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // touchDown returns true so this listener also receives touchUp. The press
                    // shrinks the button to 0.9 and the release restores 0.8.
                    ggfree.setScale(0.9f);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // touchUp fires wherever the finger is released, so the popup opens even if
                    // the touch ends off the button.
                    super.touchUp(event, x, y, pointer, button);
                    ggfree.setScale(0.8f);
                    MS.playButton();
                    ReceiveGroup.showGif(
                            initActivityGiftAD(
                                    ADInfo.AD_MEIRI_LB,
                                    new NoticeInterface.NoticeAdapter() {
                                        @Override
                                        public void sendSuccess() {
                                            if(noticeAdapter!=null)noticeAdapter.sendSuccess();
                                        }
                                        @Override
                                        public void sendCancel() {
                                            if(noticeAdapter!=null)noticeAdapter.sendFail();
                                        }
                                    }
                            )
                    );
                }
            });
            return ggfree;
    }

    /**
     * Picks image 584 in btn_Click mode and 583 otherwise. The button's own listener only plays a
     * sound; callers attach the action. The skip image is placed 5 px above the button's top edge.
     * With a null group neither actor is added, so the caller must place the returned button and
     * the skip image is never shown.
     */
    public static TouchButton initADButton(float x, float y, Receive group) {
        int btnImage;
        if (ADInfo.getBtn_Click_Or_Watch() == ADInfo.btn_Click)
            btnImage = 584;
        else
            btnImage = 583;
        TouchButton button = new TouchButton(
                region(btnImage),
                region(btnImage)
        );
        GameAssist.addButtonParticle(button);
        button.setPosition(x, y);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MS.playButton();
            }
        });
        TextureButton tiaoguo = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_LOGOHAOHUABAN), true, 1.1f);
        tiaoguo.setPosition(x,button.getHeight()+y+5);
        tiaoguo.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MS.playBlack();
            }
        });
        if(group!=null){
            group.addActor(button);
            group.addActor(tiaoguo);
        }
        return button;
    }

    /**
     * These fields back a single shop button; calling initShopADButton again replaces them.
     */
    private static Group buttonGroup;
    private static ActorSprite bg ;
    static private GNumSprite left, right;
    private static int bADCount ;

    public static void initShopADButton(float x, float y, int alignment, Group group) {
        buttonGroup = new Group();
        // On a new day the count is reset to 0 before it is read, so the button comes back each
        // day. The reset is not written out here; writeWealth runs on the next setShowShopADCount.
        if(GameData.getShowShopADTime() != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)){
            GameData.setShowShopADCount(0);
            GameData.setShowShopADTime(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        }
        bADCount = ADInfo.getShowShopADCount();
        // The three frames are chosen by getBtnImageNum: 0 and 1 for the two ad button modes, and
        // 2 for a step that pays directly.
        bg = new ActorSprite(new int[]{582, 581,585});
        buttonGroup.setSize(bg.getWidth(), bg.getHeight());
        buttonGroup.setPosition(x, y, alignment);
        buttonGroup.addActor(bg);
        float btnOriginX = bg.getWidth() / 2;
        float btnOriginY = bg.getHeight() / 2;
        left = GNumSprite.getNumSprite(
                Tools.getImage(PAK_ASSETS.IMG_GGSHANGCHEN019),
                (bADCount >= ADInfo.LNUM.length ? 0 : ADInfo.LNUM[bADCount]),
                ":",
                -1,
                (byte) 0
        );
        left.setPosition(btnOriginX - 22, btnOriginY);
        buttonGroup.addActor(left);
        right = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_GGSHANGCHEN019),  (bADCount >= ADInfo.RNUM.length ? 0 : ADInfo.RNUM[bADCount]),
                ":", -1, (byte) 0);
        right.setPosition(btnOriginX + 8, btnOriginY);
        buttonGroup.addActor(right);
              setShow();
        buttonGroup.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playButton();
                    // Trace through a day. At count 0 the button plays an ad, and on success
                    // AD_SHOPFREE_PLUS raises the count to 1. At count 1 a click pays
                    // AD_SHOPFREE_LB directly and moves to 2. Counts 2 to 4 are ads and 5 pays.
                    // Counts 6 to 10 are ads and 11 pays. At 12 setShow hides the button, so this
                    // index is never read out of range.
                    if (ADInfo.SHOWNUM[bADCount]) {
                        sendAD(ADInfo.AD_SHOPFREE_PLUS, new NoticeInterface.NoticeAdapter() {
                            @Override
                            public void sendSuccess() {
                                System.err.println("1111sendSuccess  bADCount = " + bADCount);
                                setShow();
                            }
                            @Override
                            public void sendCancel() {
                                System.err.println("2222sendCancel  bADCount = " + bADCount);
                                setShow();
                                // isOnceGet picks the once-only hint image. The hint shows only if
                                // delayToDo armed isOpenDouble on a cancel result.
                                isOnceGet = true;
                                tipsDoubleGold(424.0f, 240f, null);
                            }
                        });
                    }else{
                        successAD(ADInfo.AD_SHOPFREE_LB);
                        setShow();
                        System.err.println("3333AD_SHOPFREE_LB  bADCount = " + bADCount);
                    }
                }
            }
        });
            group.addActor(buttonGroup);
    }

    /**
     * Rereads the persisted count and hides the button from count 12 (13 entries minus 1) on.
     * Otherwise it updates the frame, both numbers and whether the numbers show, which they do
     * only on ad steps.
     */
    private static void setShow()
    {
        bADCount = ADInfo.getShowShopADCount();
        if (bADCount >= ADInfo.SHOWNUM.length-1) {
            buttonGroup.setVisible(false);
        } else {
            buttonGroup.setVisible(true);
            bg.setTexture(getBtnImageNum(bADCount));
            left.setNum(ADInfo.LNUM[bADCount]);
            right.setNum(ADInfo.RNUM[bADCount]);
            left.setVisible(ADInfo.SHOWNUM[bADCount]);
            right.setVisible(ADInfo.SHOWNUM[bADCount]);
        }
    }

    /**
     * Returns 0 or 1 by button mode on an ad step, and 2 on a step that pays directly. Both
     * branches of the last check give 2.
     */
    private static int getBtnImageNum(int bADCount)
    {
        int btnImage = 0;
        if(ADInfo.SHOWNUM[bADCount])
        {
            if (ADInfo.getBtn_Click_Or_Watch() == ADInfo.btn_Click)
                btnImage = 0;
            else if(ADInfo.getBtn_Click_Or_Watch() == ADInfo.btn_Watch) btnImage = 1;
        }else
        {
            if(bADCount != ADInfo.SHOWNUM.length - 1)btnImage = 2;
            else btnImage = 2;
        }
        return btnImage;
    }

    /**
     * Set by delayToDo on a cancel result and cleared by tipsDoubleGold when the hint is shown.
     */
    static boolean isOpenDouble = false;
    // 决定提示图片：true 用 590，否则用 586
    public static boolean isOnceGet = false;

    /**
     * Shows the hint once per arming and clears isOpenDouble right away. isOnceGet is cleared only
     * when the hint is actually shown. With a null group the three actors go to the stage's top
     * layer; otherwise they go into group.
     */
    public static void tipsDoubleGold(float x, float y, final Group group) {
        if ((!isOpenDouble)) {
            System.out.println("ADMessage.tipsDoubleGold() 不进提示");
        } else {
            isOpenDouble = false;
            final TextureActor mengban = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_BACK));
            mengban.setVisible(true);
            mengban.setAlpha(0.8f);
            mengban.setPosition(x - mengban.getWidth() / 2 , y - mengban.getHeight() / 2, Align.bottomLeft);
            // The backdrop and the image ignore touches, so taps reach allTouch, which takes the
            // backdrop's size.
            mengban.setTouchable(Touchable.disabled);

            final GroupButton imageGroup = new GroupButton(Tools.getImage(isOnceGet ? PAK_ASSETS.IMG_GGONCE : PAK_ASSETS.IMG_GGDOUBLE));
            isOnceGet = false;

            imageGroup.setPosition(x-imageGroup.getWidth()/2, y-imageGroup.getHeight()/2, Align.bottomLeft);
            imageGroup.addAction(GameAssist.shakeAction());
            imageGroup.setTouchable(Touchable.disabled);
            final Group allTouch = new Group();
            allTouch.setSize(mengban.getWidth(),mengban.getHeight());
            allTouch.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // A single tap removes the backdrop, the image and the touch catcher from
                    // wherever they were added.
                    if(getTapCount() <= 1)
                    if(group==null) {
                        GameStage.removeActor(mengban);
                        GameStage.removeActor(imageGroup);
                        GameStage.removeActor(allTouch);
                    }else{
                        group.removeActor(imageGroup);
                        group.removeActor(mengban);
                        group.removeActor(allTouch);
                    }
                }
            });
            if (group == null) {
                GameStage.addActor(mengban, GameLayer.max);
                GameStage.addActor(imageGroup, GameLayer.max);
                GameStage.addActor(allTouch,GameLayer.max);
            } else {
                group.addActor(mengban);
                group.addActor(imageGroup);
                group.addActor(allTouch);
            }
            // If the hint is not tapped, the same three actors are removed after 5 s.
            imageGroup.addAction(Actions.delay(5, Actions.run(new Runnable() {
                @Override
                public void run() {
                    if (group == null) {
                        GameStage.removeActor(mengban);
                        GameStage.removeActor(imageGroup);
                        GameStage.removeActor(allTouch);
                    } else {
                        group.removeActor(imageGroup);
                        group.removeActor(mengban);
                        group.removeActor(allTouch);
                    }
                }
            })));
        }
    }
}
