/*
 * Builds a settings overlay with music and sound volume sliders and a pair of buttons chosen by
 * mode. With play true (inside a level) it shows exit-to-level-select and resume; otherwise it
 * shows about and exit-game, each pair in the same two spots. initUI calls Util.pageAdd, and each
 * path that closes the panel calls Util.pageRemove to match it. The close listener runs an
 * optional one-shot closeRunnable and unpauses the game in play mode.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.transitions.GTransitionFade;
import com.norsatia.core.util.GSound;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.ad.ADInfo;
import com.norsatia.gameLogic.button.SlideProgress;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.tools.Util;
import com.norsatia.pak.PAK_ASSETS;

public class SetUp extends Group {

    /**
     * Set true when the player leaves a level through this panel; nothing here resets it.
     */
    public static boolean cameFromSetup = false;
    private boolean play;
    /**
     * Run once by the close listener and then cleared, so it must be set again before each opening
     * that needs it.
     */
    private Runnable closeRunnable;

    public void setCloseRunnable(Runnable closeRunnable) {
        this.closeRunnable = closeRunnable;
    }

    /**
     * Button visibility is fixed in initUI, so this changes only whether closing unpauses the
     * game, unless initUI runs again.
     */
    public void setPlay(boolean play) {
        this.play = play;
    }

    public void initUI(boolean isPlay) {
        play = isPlay;
        // Drops the actors of an earlier call so that reopening rebuilds the panel without
        // duplicates.
        clear();
        Util.pageAdd();

        setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);


        TextureActor bg = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_BACK));
        // 70 % opacity dims the screen behind the panel without hiding it.
        bg.getColor().a = .7f;
        addActor(bg);

        TextureActor tipTxt = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_SHEZHI001));
        tipTxt.setPosition(284, 74);
        addActor(tipTxt);


        SlideProgress slideV = new SlideProgress(Tools.getImage(PAK_ASSETS.IMG_SHEZHI010),
                Tools.getImage(PAK_ASSETS.IMG_SHEZHI002), Tools.getImage(PAK_ASSETS.IMG_SHEZHI003));
        SlideProgress slideM = new SlideProgress(Tools.getImage(PAK_ASSETS.IMG_SHEZHI010),
                Tools.getImage(PAK_ASSETS.IMG_SHEZHI002), Tools.getImage(PAK_ASSETS.IMG_SHEZHI003));

        slideM.setPosition(380, 176);
        slideV.setPosition(380, 218);


        // Both sliders cover 0 to 1 in steps of 0.01, the same range as the GSound volumes, and
        // start from the current values.
        slideM.setMax(0, 1, .01f);
        slideM.setValue(GSound.getMusicVolume());


        slideV.setMax(0, 1, .01f);
        slideV.setValue(GSound.getSoundVolume());


        addActor(slideM);
        addActor(slideV);

        // Each change sets the volume, plays a click and saves through GameData.writeMSData, so
        // dragging saves at every step.
        slideM.setListener(new SlideProgress.SlideListener() {
            @Override
            public void change(float v) {
                GSound.setMusicVolume(v);
                MS.playButton();
                GameData.writeMSData();
            }
        });
        slideV.setListener(new SlideProgress.SlideListener() {
            @Override
            public void change(float v) {
                GSound.setSoundVolume(v);
                MS.playButton();
                GameData.writeMSData();
            }
        });

        // Shares the spot (376, 244) with the about button and shows only in play mode.
        TouchButton exitPlay = new TouchButton(Tools.getImage(PAK_ASSETS.IMG_SHEZHI006),
                Tools.getImage(PAK_ASSETS.IMG_SHEZHI007));
        exitPlay.setPosition(376, 244);
        exitPlay.setVisible(play);
        addActor(exitPlay);
        exitPlay.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    // Clears the banner when ADInfo.isADSubPayOpen() is true, and unpauses before
                    // a new MainScreen opens in TYPE_RANK mode with a fade of 0.
                    if (ADInfo.isADSubPayOpen()) {
                        GMessage.clearBanner();
                    }
                    cameFromSetup = true;
                    MS.playButton();
                    Util.pageRemove();
                    GameLogic.setPause(false);
                    MainScreen.setMain(MainScreen.TYPE_RANK);
                    GMain.getGMain().setScreen(new MainScreen(),
                            GTransitionFade.init(0));
                }
            }
        });

        TouchButton goPlay = new TouchButton(Tools.getImage(PAK_ASSETS.IMG_SHEZHI004),
                Tools.getImage(PAK_ASSETS.IMG_SHEZHI005));
        goPlay.setPosition(376, 310);
        goPlay.addListener(closeListener);
        goPlay.setVisible(play);
        addActor(goPlay);

        TouchButton about = new TouchButton(Tools.getImage(PAK_ASSETS.IMG_SHEZHI008),
                Tools.getImage(PAK_ASSETS.IMG_SHEZHI009));
        about.setPosition(376, 244);
        about.setVisible(!play);
        addActor(about);
        about.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playButton();
                    // The panel removes itself before the About singleton is rebuilt and added to
                    // the ui layer.
                    remove();
                    Util.pageRemove();
                    About about = About.getAbout();
                    about.initUI();
                    GameStage.addToLayer(GameLayer.ui, about);

                }
            }

        });

        // Shares the spot (376, 310) with the resume button and shows only outside play mode.
        TouchButton exitGame = new TouchButton(Tools.getImage(PAK_ASSETS.IMG_SHEZHI011),
                Tools.getImage(PAK_ASSETS.IMG_SHEZHI012));
        exitGame.setVisible(!play);
        exitGame.setPosition(376, 310);
        addActor(exitGame);
        exitGame.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playButton();
                    Util.pageRemove();
                    remove();
                    exitGame();
                }
            }
        });

        TextureButton exitButton = GameAssist.getAllClose();
        exitButton.setPosition(542, 86);
        addActor(exitButton);

        exitButton.addListener(closeListener);
    }

    /**
     * Static so other screens can call it. It shows ExitPanel on the max layer when
     * GMessage.exitGameShow() is true and otherwise exits at once.
     */
    public static void exitGame() {

        if (GMessage.exitGameShow()) {
            ExitPanel exitPanel = ExitPanel.getExitPanel();
            exitPanel.initUI();
            GameStage.addToLayer(GameLayer.max, exitPanel);

        } else {
            System.err.println("GMessage.exit");
            GMessage.exit();
        }
    }

    /**
     * Used by both resume and the close button. It matches pageAdd, runs and then clears the
     * one-shot runnable, unpauses only in play mode and removes the panel.
     */
    private ClickListener closeListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            if (getTapCount() <= 1) {
                Util.pageRemove();
                if (closeRunnable != null){
                    closeRunnable.run();
                }
                if (play) {
                    MS.playButton();
                    GameLogic.setPause(false);
                }
                closeRunnable = null;
                remove();
            }
        }
    };
}
