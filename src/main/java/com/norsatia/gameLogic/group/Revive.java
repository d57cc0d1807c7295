/*
 * Builds the revive dialog. Its layout is picked by GMessage.getMultiPag() and GMessage.getBlur(),
 * and an ad-based revive button can replace the main one when isADRevive() and
 * GMessage.getBestirAd() both hold. Confirm controls share sureListener, which runs
 * noticeInterface.sendSuccess(); close controls share closeListener, which runs close(). While
 * GameData.firstRelive is 0 and PopUp.isA() is false, a confirm grants the revive at once and sets
 * firstRelive to 1; otherwise GMessage.send(4, ...) asks for confirmation first. success() and
 * close() report to the caller's NoticeInterface from setNotice(), then remove the dialog;
 * success() also adds 5000 gold.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.Actors.ActorImage;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GShapeSprite;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.NoticeInterface;
import com.norsatia.core.message.ShowAdCallBack;
import com.norsatia.core.util.GSound;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.ad.ADInfo;
import com.norsatia.gameLogic.ad.ADMessage;
import com.norsatia.gameLogic.button.FreeActor;
import com.norsatia.gameLogic.button.GroupButton;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.components.WealthGroup;
import com.norsatia.GMain;
import com.norsatia.pak.PAK_ASSETS;

/**
 * 复活界面
 */
public class Revive extends UIFill {

    /**
     * Caller's callback, set through setNotice(); it may stay null, so every use checks it first
     * and then the caller just gets no report.
     */
    private NoticeInterface notice;
    /**
     * Kept as a field because the layout switch, the blur switch and the final firstRelive check
     * all touch the same image after it is chosen.
     */
    FreeActor smallImage;


    /**
     * True only when ADInfo.isADSubPayOpen() holds and the first revive is still unused
     * (firstRelive == 0); initUI also needs GMessage.getBestirAd() before it switches to the ad
     * layout.
     */
    private boolean isADRevive() {
        boolean bool = ADInfo.isADSubPayOpen() && GameData.firstRelive == 0;
        System.out.println("Revive.isADRevive() ===== " + bool);
        return bool;
    }

    @Override
    public void initUI() {
        super.initUI();
        GSound.playSound(PAK_ASSETS.SOUND_FUHUO);

        final TextureActor mindImage = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_FUHUO));//人物
        mindImage.setPosition(431, 220, Align.center);
        addActor(mindImage);
        // Image id 493 is used unless PopUp.isC() holds or multiPag is 5, in which case it is 506;
        // when PopUp.isD() holds, the choice is replaced by IMG_2 for getBuy() == 1 and IMG_02 for
        // any other value.
        smallImage = FreeActor.createTextureActor(Tools.getImage(!PopUp.isC() && GMessage.getMultiPag() !=5 ? 493 : 506));
        if (PopUp.isD()) {
            smallImage = null;
            if (GMessage.getBuy() == 1) {
                smallImage = FreeActor.createTextureActor(Tools.getImage(PAK_ASSETS.IMG_2));
            } else {
                smallImage = FreeActor.createTextureActor(Tools.getImage(PAK_ASSETS.IMG_02));
            }
        }

        // Shared by every confirm control; getTapCount() <= 1 ignores the second and later clicks
        // of a quick multi-click, so a double tap cannot start the purchase flow twice.
        ClickListener sureListener = new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playBuyButton();
                    noticeInterface.sendSuccess();
                }
            }
        };

        ClickListener closeListener = new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    close();
                }
            }
        };


        // Before the first revive both button states use IMG_LIJIFUHUO1; afterwards it is
        // IMG_GOUMAI1 and IMG_GOUMAI2. The variable is reassigned later in case 3 and in the ad
        // branch, so removeActor(reviveButton) affects whichever button was last assigned.
        TouchButton reviveButton = new TouchButton(Tools.getImage(GameData.firstRelive == 0 ? PAK_ASSETS.IMG_LIJIFUHUO1 : PAK_ASSETS.IMG_GOUMAI1), Tools.getImage(GameData.firstRelive == 0 ? PAK_ASSETS.IMG_LIJIFUHUO1 : PAK_ASSETS.IMG_GOUMAI2));//赠送复活
        GameAssist.addButtonParticle(reviveButton);
        reviveButton.setPosition(515, 400);
        reviveButton.addListener(sureListener);

        TouchButton buyButton = GameAssist.getBuyButton(); //原价复活
        buyButton.addListener(sureListener);

        TouchButton cancel = GameAssist.getCancel(); //取消
        cancel.addListener(closeListener);

        TextureButton sureButton = GameAssist.getSureButton();
        sureButton.addListener(sureListener);

        FreeActor bigImage = FreeActor.createTextureActor(Tools.getImage(PAK_ASSETS.IMG_3YUAN));

        // Sized to the whole game area and given sureListener; case 1 adds it before the other
        // controls, so it sits beneath them as a full-screen confirm target.
        FreeGroup buyPanle = FreeGroup.group();
        buyPanle.setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        buyPanle.addListener(sureListener);

        // Default spot (640, 135); cases 4 and 5 raise it by 50 and the default case by 48, while
        // cases 1 and 3 and the ad branch set their own coordinates.
        TextureButton colse = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_CHA), 1.1f);
        colse.addListener(closeListener);
        colse.setPosition(640, 135);

        // multiPag picks the layout: 0 shows the price image with buy and cancel buttons, 1 the
        // full-screen confirm panel, 3 a faint mask plus sure and revive buttons, 4 and 5 the
        // revive button with an optional price image, and any other value just close and revive.
        switch (GMessage.getMultiPag()) {
            case 0: {
                bigImage.setPosition(109, 86);
                addActor(bigImage);
                buyButton.setPosition(228, 400);
                addActor(buyButton);
                cancel.setPosition(524, 400);
                addActor(cancel);
            }
            break;

            case 1: {
                addActor(buyPanle);
                colse.setRegion(Tools.getImage(PAK_ASSETS.IMG_CHA));
                colse.setPosition(216, 84);
                addActor(colse);
                sureButton.setPosition(654, 96);
                addActor(sureButton);

                TouchButton reviveButton1 = new TouchButton(Tools.getImage(PAK_ASSETS.IMG_LIJILINGQU1), Tools.getImage(PAK_ASSETS.IMG_LINQU2));//赠送复活
                GameAssist.addButtonParticle(reviveButton1);
                reviveButton1.setPosition(515, 400);
                reviveButton1.addListener(sureListener);
                addActor(reviveButton1);
            }
            break;

            // Case 5 falls through into case 4 and differs only in showing smallImage instead of
            // bigImage once the first revive is used.
            case 5:// 去掉原价复活
            case 4: {
                /*不赠送*/
                bigImage.setPosition(277, 85);
                // On the first revive (firstRelive == 0) neither price image is added here.
                if (GameData.firstRelive != 0) {

                    if (GMessage.getMultiPag() == 4) {
                        addActor(bigImage);//原价复活

                    } else {
                        addActor(smallImage);//赠送复活
                    }

                }
                colse.setPosition(colse.getX(), colse.getY() - 50);
                addActor(colse);
                addActor(reviveButton);
            }
            break;

            case 3: {
                // The mask carries sureListener but is added only when PopUp.isAddMask() holds; it
                // is then widened to 1800 by 480 and shifted by (-200, -50).
                final GShapeSprite mask = PopUp.createMask(0.05f);
                mask.addListener(sureListener);
                if (PopUp.isAddMask()) {
                    addActor(mask);
                }
                mask.setWidth(1800);
                mask.setHeight(480);
                mask.moveBy(-200, -50);


                colse.setRegion(Tools.getImage(PAK_ASSETS.IMG_CHA));
                colse.setPosition(220, 85);
                // The close button starts hidden and the delayed action added after it reappears
                // two seconds later; the second setPosition, (206, 96), is the one that stays.
                colse.setVisible(false);
                colse.setPosition(206, 96);
                sureButton.setPosition(616, 99);

                TouchButton reviveButton2 = new TouchButton(Tools.getImage(PAK_ASSETS.IMG_LIJILINGQU1), Tools.getImage(PAK_ASSETS.IMG_LINQU2));//赠送复活
                GameAssist.addButtonParticle(reviveButton2);
                reviveButton2.setPosition(515, 400);
                reviveButton2.addListener(sureListener);

                // After the first revive, getBuy() 1 swaps in the buy button and 0 the receive
                // button, both at (515, 400); any other value keeps the button made above.
                if (GameData.firstRelive != 0) {

                    if (GMessage.getBuy() == 1) {
                        reviveButton = GameAssist.getBuyButton();
                        reviveButton.addListener(sureListener);
                        reviveButton.setPosition(515, 400);
                    } else if (GMessage.getBuy() == 0) {
                        reviveButton = GameAssist.getReceiveButton();
                        reviveButton.addListener(sureListener);
                        reviveButton.setPosition(515, 400);
                    }
                }

                addActor(sureButton);
                addActor(reviveButton);
                addActor(colse);
                colse.addAction(Actions.delay(2, Actions.show()));
            }
            break;

            default:
                colse.setPosition(colse.getX(), colse.getY() - 48);
                addActor(colse);
                addActor(reviveButton);
                break;
        }

        // Skipped when PopUp.isAE() holds. Blur 0 shows smallImage white at alpha 0.2, 1 tints it
        // yellow, and 2 hides it and shows a price text at alpha 0.2 instead. x = 424 - width / 2
        // + 30 centres smallImage at x 454.
        if (!PopUp.isAE()) {
            switch (GMessage.getBlur()) {
                case 0:
                    smallImage.setColor(Color.WHITE);
                    // Resetting to WHITE first leaves alpha as the only channel that differs from
                    // the image's own colours.
                    smallImage.setColor(smallImage.getColor().r, smallImage.getColor().g, smallImage.getColor().b, 0.2f);
                    smallImage.setPosition(424 - smallImage.getWidth() / 2 + 30, 460);
                    addActor(smallImage);
                    break;

                case 1:
                    smallImage.setColor(Color.YELLOW);
                    smallImage.setPosition(424 - smallImage.getWidth() / 2 + 30, 460);
                    addActor(smallImage);
                    break;

                case 2:
                    smallImage.setVisible(false);
                    BitmapFont bitmapFont = GameAssist.getBitmapFont1();
                    final GTextActor gTextActor = new GTextActor(bitmapFont);
                    gTextActor.setColor(Color.WHITE);
                    gTextActor.setAlignment(Align.center);
                    gTextActor.setText("仅需" + PopUp.price[4] + "元");
                    gTextActor.setScale(0.6f);
                    gTextActor.setSize(100, 18);
                    gTextActor.setColor(gTextActor.getColor().r, gTextActor.getColor().g, gTextActor.getColor().b, 0.2f);
                    // For the 100-wide text: 424 - 50 + 210 = 584, so the text centre lands at x
                    // 634.
                    gTextActor.setPosition(424 - gTextActor.getWidth() / 2 + 210, 360);

                    addActor(gTextActor);

                    // No price is shown while the first revive is free.
                    if (GameData.firstRelive == 0) {
                        gTextActor.setVisible(false);
                    }
                    break;
            }
        }

        // Removes the normal figure and whichever button reviveButton holds, then adds an ad image
        // and an ad button at (515, 400). The close button moves to (619, 104) and is shown at
        // once, overriding case 3's two-second delay; adding it again puts it on top.
        if (isADRevive() && GMessage.getBestirAd()) {
            System.out.println("Revive.initUI() isADRevive() = true ------");
            removeActor(mindImage);
            removeActor(reviveButton);

            final TextureActor mindImage1 = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_GGFUHUO));//人物
            mindImage1.setPosition(424, 235, Align.center);
            reviveButton = ADMessage.initADButton(515, 400, null);
            new GroupButton(Tools.getImage(PAK_ASSETS.IMG_GGONCE));
            reviveButton.addListener(new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    if (getTapCount() <= 1) {
                        MS.playBuyButton();
                        // Only click() grants the revive, through noticeInterface.sendSuccess();
                        // cancel() opens the prompt popup, and success() and fail() do nothing.
                        GMessage.showAd(GMain.AD_fuhuo, new ShowAdCallBack() {
                            @Override
                            public void success() {
                            }

                            @Override
                            public void fail() {
                            }

                            @Override
                            public void cancel() {
                                popupPrompt();
                            }

                            @Override
                            public void click() {
                                noticeInterface.sendSuccess();
                            }
                        });
                    }
                }
            });
            colse.setPosition(619, 104);
            colse.setVisible(true);
            addActor(mindImage1);
            addActor(reviveButton);
            addActor(colse);
        }

        // Runs after every layout, so on the first revive smallImage stays hidden even if a case
        // or the blur switch added it.
        if (GameData.firstRelive == 0) {
            smallImage.setVisible(false);
        }

    }

    /**
     * Builds a group holding IMG_BACK at alpha 0.9 and an image centred at (424, y), adds it to
     * stage layer 5 and returns it; the caller is responsible for removing it.
     */
    public static Group LiBaoGroup(int img, int y) {
        Group group = new Group() {
        };

        ActorImage mengban = new ActorImage(PAK_ASSETS.IMG_BACK);
        mengban.setAlpha(0.9f);
        group.addActor(mengban);

        ActorImage actor = new ActorImage(img);
        actor.setPosition(424, y, Align.center);
        group.addActor(actor);
        GameStage.addActor(group, 5);
        return group;
    }

    //试玩提示
    public static void popupPrompt() {
        // Image id 590 is centred at y 240. The popup disappears after five seconds or on the
        // first single click anywhere on it; if both happen, the second remove() finds no parent
        // and has no effect.
        final Group popup = LiBaoGroup(590, 240);
        ActorImage colse = new ActorImage(PAK_ASSETS.IMG_CHA);
        colse.setPosition(565, 200);
        popup.addActor(colse);
        popup.setPosition(Tools.setOffX, 0);
        popup.addAction(Actions.delay(5, Actions.run(new Runnable() {
            @Override
            public void run() {
                popup.remove();
            }
        })));

        popup.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    popup.remove();
                }
            }
        });
    }


    private NoticeInterface noticeInterface = new NoticeInterface.NoticeAdapter() {
        @Override
        public void sendSuccess() {
            // The free first revive: success() runs before the flag is set, and writeData()
            // persists firstRelive = 1 so later revives go through the confirm path.
            if (!PopUp.isA() && GameData.firstRelive == 0) {
                success();
                GameData.firstRelive = 1;
                GameData.writeData();
            } else {
                //再次确认购买
                GMessage.send(4, new NoticeInterface.NoticeAdapter() {
                    @Override
                    public void sendSuccess() {
                        success();
                    }

                    @Override
                    public void sendCancel() {
                        // When PopUp.isTowMBSDK() holds, a first cancel repeats the same request
                        // once more, and only a second cancel closes; otherwise one cancel closes.
                        if (PopUp.isTowMBSDK()) {
                            GMessage.send(4, new NoticeInterface.NoticeAdapter() {
                                @Override
                                public void sendSuccess() {
                                    success();
                                }

                                @Override
                                public void sendCancel() {
                                    close();
                                }
                            });
                        } else {
                            close();
                        }
                    }
                });
            }
        }

        @Override
        public void sendCancel() {
            close();
        }
    };

    /**
     * Reports cancel to the caller before remove(), so the caller still sees the dialog attached
     * while it handles the cancel.
     */
    private void close() {
        final Runnable endRunable = new Runnable() {
            public void run() {
                if (notice != null)
                    notice.sendCancel();
            }
        };
        MS.playBlack();
        endRunable.run();
        remove();
    }

    /**
     * Notifies the caller, adds 5000 gold through the shared WealthGroup, saves wealth with
     * writeWealth(), and then removes the dialog.
     */
    private void success() {
        if (notice != null)
            notice.sendSuccess();
        WealthGroup.getWealthGroup().addGoldNum(5000);
        GameData.writeWealth();
        remove();

    }

    /**
     * Same outcome as close(), but it notifies the caller before calling MS.playBlack(), where
     * close() calls MS.playBlack() first.
     */
    private void cancel() {
        if (notice != null)
            notice.sendCancel();
        MS.playBlack();
        remove();
    }

    /**
     * Does what sureListener does, without the tap-count check.
     */
    private void sendPay() {
        MS.playBuyButton();
        noticeInterface.sendSuccess();
    }

    public void setNotice(NoticeInterface notice) {
        this.notice = notice;
    }
}
