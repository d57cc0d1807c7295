/*
 * Shows one unlockable alien as a 300x340 card: its portrait, an unlock button, and either a gold
 * price or an ad caption. initUI must be called first; it picks the price and purchase type from
 * the id, builds the children and calls refresh, which hides whatever no longer applies. A tap on
 * the unlock button chooses between an ad, a gold purchase and the MainUI.ZhaoHuan flow. Each
 * successful path ends in unlock, which refreshes the card and plays a particle effect.
 */
package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.Particle.GParticleSystem;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.ShowAdCallBack;
import com.norsatia.gameLogic.ad.ADInfo;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.BuyType;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.MainUI;
import com.norsatia.pak.PAK_ASSETS;

public class AlienItem extends Group {
    private int id;
    private BuyType buyType = BuyType.gold;
    /**
     * Price per id from 0 to 4, where id 0 costs nothing; an id outside 0 to 4 throws in initUI.
     */
    private final int[] goldNumber = {0, 30000, 30000, 60000, 120000};
    /**
     * Only id 1 is BuyType.gold, so the ad caption in refresh can appear only for id 1, matching
     * the id == 1 test in clicked.
     */
    private final BuyType[] buyTypes = {BuyType.free, BuyType.gold, BuyType.rmb, BuyType.rmb, BuyType.rmb};
    private TouchButton unlockButton;
    private GNumSprite goldNum;
    private Group goldGroup;
    private TextureActor relo;
    private ClickListener clickListener = new ClickListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Stops the press from propagating to parent actors, while super still records it so
            // clicked can fire.
            event.cancel();
            return super.touchDown(event, x, y, pointer, button);
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {
            if (getTapCount() <= 1) {
                MS.playButton();
                // On the ad path the alien unlocks only in the ad's click callback; success, fail
                // and cancel leave it locked.
                if (ADInfo.isADSubPayOpen() && id == 1 && GMessage.getBestirAd()) {
                    GMessage.showAd(0, new ShowAdCallBack() {

                        @Override
                        public void success() {


                        }

                        @Override
                        public void fail() {


                        }

                        @Override
                        public void cancel() {


                        }

                        @Override
                        public void click() {
                            GameData.unlockAlien(id);
                            unlock();
                        }

                    });
                } else if (id == 1 && GameData.getGold() >= 30000) {
                    GameData.unlockAlien(id);
                    WealthGroup.getWealthGroup().addGoldNum(-30000);
                    unlock();
                } else if (GMain.isNosdk && GameData.getGold() >= goldNumber[id]) {
                    GameData.unlockAlien(id);
                    WealthGroup.getWealthGroup().addGoldNum(-goldNumber[id]);
                    unlock();
                } else {
                    // Id 1 and no-SDK builds can only pay in gold, so a shortfall just shows a
                    // tip. Other ids hand the purchase to ZhaoHuan, which unlocks through the
                    // runnable.
                    if (id == 1 || GMain.isNosdk) {
                        GameAssist.tip("金币不足", 424, 160);
                    } else {
                        MainUI.ZhaoHuan(id, new Runnable() {
                            @Override
                            public void run() {
                                unlock();
                            }
                        });
                    }
                }
                // Saves after every branch, including those that changed nothing.
                GameData.writeData();
                Gdx.app.log("GDX_LOG", "AlienItem.clickListener().clicked unlockButton" + id);

            }

        }
    };

    public AlienItem() {
    }

    public void initUI(int id) {
        clear();
        setSize(300, 340);
        this.id = id;
        buyType = buyTypes[id];

        int img_index = PAK_ASSETS.IMG_ZHU025;

        // The portrait image index is IMG_ZHU122 offset by id, and ids 2 to 4 get fixed position
        // nudges.
        relo = new TextureActor(new TextureRegion(Tools.getImage(PAK_ASSETS.IMG_ZHU122 + id)));
        if (id == 2) {
            relo.moveBy(0, 20);
        } else if (id == 3) {
            relo.moveBy(25, 20);
        } else if (id == 4) {
            relo.moveBy(-10, -5);
        }
        addActor(relo);


        unlockButton = new TouchButton(Tools.getImage(img_index), Tools.getImage(PAK_ASSETS.IMG_ZHU026));
        unlockButton.setVisible(true);
        unlockButton.addListener(clickListener);
        // Centered at (150, 214) within the 300-wide card.
        unlockButton.setPosition(getWidth() / 2, 214, Align.center);
        addActor(unlockButton);

        goldGroup = new Group();
        goldGroup.setSize(116, 32);
        TextureActor goldBg = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_ZHU024));
        goldGroup.addActor(goldBg);
        // The digits show goldNumber[id]; goldGroup is then centered at (155, 280) and scaled to
        // 0.7 about its center.
        goldNum = new GNumSprite(Tools.getImage(PAK_ASSETS.IMG_ZHU040), goldNumber[id], -1, (byte) 3);
        goldNum.setWidth(100);
        goldNum.setPosition(goldNum.getWidth() / 2 + 15, 7);
        goldGroup.addActor(goldNum);
        goldGroup.setPosition(getWidth() / 2 + 5, 280, Align.center);
        goldGroup.setOrigin(Align.center);
        goldGroup.setScale(0.7f);
        addActor(goldGroup);

        // The ad caption sits where the gold price does, and refresh shows at most one of the two.
        adText = watchADUlock();
        adText.setVisible(false);
        addActor(adText);

        refresh();

    }

    GTextActor adText;

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // Group.hit tests children even outside the group's own bounds, so this rejects any point
        // outside the 300x340 card.
        if (touchable && getTouchable() != Touchable.enabled) return null;
        return y >= 0 && y < getHeight() && x >= 0 && x < getWidth() ? super.hit(x, y, touchable) : null;
    }

    public GTextActor watchADUlock() {
        BitmapFont bitmapFont = GameAssist.getBitmapFont1();
        GTextActor gTextActor = new GTextActor(bitmapFont);
        gTextActor.setColor(Color.WHITE);// 设置文本颜色
        gTextActor.setAlignment(Align.center);
        gTextActor.setText("观看广告解锁角色");
        gTextActor.setScale(0.8f);
        gTextActor.setSize(120, 18);
        // Setting the color again forces alpha to 1 and keeps the RGB just set.
        gTextActor.setColor(gTextActor.getColor().r, gTextActor.getColor().g, gTextActor.getColor().b, 1f);
        gTextActor.setPosition(getWidth() / 2, 284, Align.center);
        return gTextActor;
    }

    /**
     * Only hides: nothing here shows goldGroup again, and initUI builds it visible each time.
     */
    public void refresh() {
        AlienData alienData = GameData.getAlienData(id);
        unlockButton.setVisible(!alienData.isUnlock());
        if (ADInfo.isADSubPayOpen() && buyType == BuyType.gold && GMessage.getBestirAd()) {
            adText.setVisible(alienData.isUnlock() ? false : true);
            goldGroup.setVisible(false);
        } else {
            // Outside ad mode the price hides once the alien is unlocked, and on SDK builds also
            // for non-gold types, whose purchase goes through ZhaoHuan.
            if (alienData.isUnlock() || (buyType != BuyType.gold && !GMain.isNosdk)) {
                goldGroup.setVisible(false);
            }
        }


    }

    public int getId() {
        return id;
    }

    /**
     * Reads GameData through refresh, so the card changes only once GameData has recorded the
     * unlock.
     */
    public void unlock() {
        refresh();
        GParticleSystem unlockParticle = GameAssist.getParticleSystem(PAK_ASSETS.DATAPARTICAL_UI_JUESE_JIESUO);
        unlockParticle.create(this, getWidth() / 2, getHeight() / 2);
    }

    @Override
    public String toString() {
        // Needs initUI first, because relo is created there.
        return id + "[" + relo.getName() + "]";
    }
}
