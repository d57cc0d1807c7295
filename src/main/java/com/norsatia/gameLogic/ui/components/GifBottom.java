/*
 * Builds a singleton bar of three gift buttons; each opens a popup from a PopUp factory through
 * ReceiveGroup.showGif. The buttons sit 100 pixels apart at y=10, each with a particle and a shake
 * action, and they join the group only on SDK builds. Once built, initLock hides the button of
 * each alien that GameData already marks as unlocked, and unlock does the same for aliens unlocked
 * later.
 */
package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.gameLogic.button.GroupButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.pak.PAK_ASSETS;

public class GifBottom extends Group {
    private GroupButton mbysButton;
    private GroupButton djButton;
    private GroupButton xButton;
    private static GifBottom gifBottom;

    public void initUI() {
        initUIOld();
    }

    public void initUIOld() {
        // clear() lets repeated calls rebuild from scratch without duplicating buttons.
        clear();
        setSize(300, 94);

        mbysButton = new GroupButton(Tools.getImage(PAK_ASSETS.IMG_CHUANGGUAN001), 1.1f, 1f);
        mbysButton.setY(10);
        GameAssist.addButtonParticle(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN1, mbysButton);
        mbysButton.addAction(GameAssist.shakeAction());
        djButton = new GroupButton(Tools.getImage(PAK_ASSETS.IMG_CHUANGGUAN002), 1.1f, 1f);
        djButton.setX(100);
        djButton.setY(10);
        GameAssist.addButtonParticle(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN1, djButton);
        djButton.addAction(GameAssist.shakeAction());
        xButton = new GroupButton(Tools.getImage(PAK_ASSETS.IMG_CHUANGGUAN003), 1.1f, 1f);
        xButton.setX(200);
        xButton.setY(10);
        // On no-SDK builds the buttons still get listeners but never join the group, so the bar
        // shows nothing.
        if (!GMain.isNosdk) {
            addActor(mbysButton);
            addActor(djButton);
            addActor(xButton);
        }

        GameAssist.addButtonParticle(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN1, xButton);
        xButton.addAction(GameAssist.shakeAction());

        mbysButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                System.err.println("abc");
                if (getTapCount() <= 1) {
                    MS.playButton();
                    // Only single taps open the popup, and the PopUp factory receives null.
                    ReceiveGroup.showGif(PopUp.ZhaoHuanMengBiYouSi(null));
                }
            }
        });
        djButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playButton();
                    ReceiveGroup.showGif(PopUp.ZhaoHuanDiJa(null));
                }
            }
        });
        xButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playButton();
                    ReceiveGroup.showGif(PopUp.ZhaoHuanX(null));
                }
            }
        });
        // Runs after all three buttons exist, so the null checks in unlock pass and
        // already-unlocked aliens start hidden.
        initLock(GameData.A_X);
        initLock(GameData.A_DJ);
        initLock(GameData.A_MBYS);
    }

    private void initLock(int id) {
        if (GameData.getAlienData(id).isUnlock()) {
            unlock(id);
        }
    }

    /**
     * Maps alien id to button: 2 to mbysButton, 3 to djButton, 4 to xButton, and other ids do
     * nothing. The null checks allow calls before initUI. Hidden buttons keep their slots, so the
     * others do not shift.
     */
    public void unlock(int id) {
        switch (id) {
            case GameData.A_X:
                if (xButton != null) {
                    xButton.setVisible(false);
                }
                break;
            case GameData.A_MBYS:
                if (mbysButton != null) {
                    mbysButton.setVisible(false);
                }
                break;
            case GameData.A_DJ:
                if (djButton != null) {
                    djButton.setVisible(false);
                }
                break;
        }
    }

    /**
     * Private, so the one instance comes from getGifBottom, which creates it on the first call.
     */
    private GifBottom() {

    }

    public static GifBottom getGifBottom() {
        if (gifBottom == null) {
            gifBottom = new GifBottom();
        }
        return gifBottom;
    }
}
