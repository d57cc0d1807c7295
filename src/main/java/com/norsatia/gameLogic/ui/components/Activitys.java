/*
 * Builds a singleton activities menu: a toggle button that slides open a bar of shortcut buttons,
 * each of which opens one activity screen. While closed, the group lives inside buttonParent at
 * the offset given to setButtonParent. Opening moves it onto the ui layer and stretches an
 * invisible actor across the screen, and closing moves it back. ActionGroup runs the animations
 * and reports back through RunListener: onAndOff toggles, startOver fires once the bar is fully
 * open, and endOver fires once it is fully closed. setButtonParent and init must both run before
 * the first toggle, because onAndOff and showBg read buttonParent and the actors that init
 * creates.
 */
package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.core.util.NinePatchActor;
import com.norsatia.gameLogic.button.GroupButton;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.Bulletin;
import com.norsatia.gameLogic.ui.Luckdraw;
import com.norsatia.gameLogic.ui.NewYear;
import com.norsatia.gameLogic.ui.Recharge;
import com.norsatia.tools.Util;
import com.norsatia.pak.PAK_ASSETS;

/**
 * 活动集合
 */
public class Activitys extends Group implements RunListener {
    /**
     * Created on the first call to getActivitys and reused after that, so init and setButtonParent
     * always act on this one group.
     */
    private static Activitys activitys;
    ActionGroup actionGroup;
    private Group buttonParent;
    private Actor bg;
    /**
     * Offset of this group inside buttonParent, restored on each close.
     */
    private float childX, childY;
    private GroupButton huodongButton;

    public static Activitys getActivitys() {
        if (activitys == null) {
            activitys = new Activitys();
        }
        return activitys;
    }

    private Activitys() {
        setSize(80, 80);
    }

    /**
     * onAndOff and endOver reuse this offset to move the group between buttonParent space and
     * ui-layer space.
     */
    public void setButtonParent(Group buttonParent, float childX, float childY) {
        this.buttonParent = buttonParent;
        this.childX = childX;
        this.childY = childY;
        setPosition(this.childX, this.childY);
    }

    /**
     * clear() drops children, actions and listeners, so calling init again discards the old bar
     * and its open state.
     */
    public void init() {
        clear();
        // Starts with zero size; showBg later stretches it over the screen so it catches taps
        // outside the bar.
        bg = new Actor();
        addActor(bg);

        actionGroup = new ActionGroup();
        actionGroup.setY(7);
        actionGroup.init();
        actionGroup.setListener(this);
        addActor(actionGroup);

        huodongButton = new GroupButton(Tools.getImage(PAK_ASSETS.IMG_ZHU010), 1.1f, 1f);
        GameAssist.addButtonParticle(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN1, huodongButton);
        addActor(huodongButton);
        huodongButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Ignores repeated taps and taps during an animation, so one tap starts one open
                // or close.
                if (getTapCount() <= 1 && !actionGroup.isRun) {
                    onAndOff();
                }
            }
        });

    }

    private void showBg() {
        // Negating the position set in onAndOff puts the bg at that layer's origin. For example,
        // with buttonParent at (100,50) and offset (20,10), bg sits at (-120,-60) and covers the
        // whole game area.
        bg.setPosition(-(buttonParent.getX() + childX), -(buttonParent.getY() + childY));
        bg.setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
    }

    private void hideBg() {
        // Zero size stops the bg from being hit, and clearing its listeners keeps the next
        // startOver from stacking a second close listener.
        bg.setSize(0, 0);
        bg.clearListeners();
    }


    @Override
    public void onAndOff() {
        MS.playButton();
        if (actionGroup.isOpen) {
            actionGroup.close();
        } else {
            // Paired with Util.pageRemove in endOver, which runs only after a completed close.
            Util.pageAdd();
            // Adds buttonParent's position to the offset before reparenting, so the group keeps
            // its place when moved to the ui layer.
            setPosition(buttonParent.getX() + childX, buttonParent.getY() + childY);
            showBg();
            actionGroup.open();
            // Until the open animation ends, the full-size bg has no listener and simply swallows
            // taps on the UI beneath it.
            GameStage.addToLayer(GameLayer.ui, this);
        }
    }

    @Override
    public void startOver() {
        // Armed only once the bar is fully open; the close it triggers ends in endOver, which
        // clears this listener again.
        bg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playButton();
                    actionGroup.close();
                }
            }
        });
    }

    @Override
    public void endOver() {
        // Returns to the local offset; addActor first removes the group from the ui layer.
        setPosition(childX, childY);
        buttonParent.addActor(this);
        hideBg();
        Util.pageRemove();
    }

    /**
     * Animated bar: a nine-patch background widens from 80 to 400 pixels while the shortcut
     * buttons slide out from x=10, with an arrow that also toggles it.
     */
    public class ActionGroup extends Group {
        private NinePatchActor ninePatchActor;
        private TextureActor arrow;
        private RunListener listener;

        /**
         * isOpen is true only between start and end, and isRun only while an animation plays; the
         * outer class reads both to block re-entry.
         */
        private boolean isOpen = false;
        private boolean isRun = false;
        private Array<TextureButton> buttons = new Array<TextureButton>(4);

        public ActionGroup() {

        }

        public void setListener(RunListener listener) {
            this.listener = listener;
        }

        /**
         * Time step in seconds for each button's move, and also the delay between successive
         * buttons.
         */
        private final float IN = 0.1f;
        /**
         * The collapsed width is BW*2, and the bar height stays BW in every two-argument sizeTo.
         */
        private final float BW = 40;
        /**
         * These ids index IMG_INDEXS and are the values handed to click.
         */
        private final int ID_JIZI = 0, ID_CHOUJIANG = 1, ID_CHONGZHI = 2, ID_GONGGAO = 3;
        private final int[] IMG_INDEXS = {PAK_ASSETS.IMG_JIZI, PAK_ASSETS.IMG_MIANFEICHOUJIANG, PAK_ASSETS.IMG_CHONGZHI, PAK_ASSETS.IMG_GONGGAO};

        public void init() {
            clear();
            setSize(90, 68);
            TextureRegion ninePatchRegion = new TextureRegion(Tools.getImage(PAK_ASSETS.IMG_HENGTIAO));
            NinePatch patch = NinePatchActor.creatNinePatch(ninePatchRegion, 10, 10, 8, 8);
            ninePatchActor = new NinePatchActor(patch, 14, 14, BW * 2, BW);
            addActor(ninePatchActor);
            ninePatchActor.setVisible(false);

            TextureButton button;
            for (int i = 0; i < IMG_INDEXS.length; i++) {
                button = new TextureButton(Tools.getImage(IMG_INDEXS[i]), 1.1f);
                button.setX(10);
                button.setVisible(false);
                button.addListener(clickListener(i));
                // On no-SDK builds the recharge button is built but never added, so buttons holds
                // 3 entries instead of 4. Its listener keeps the original index i, so click still
                // maps each button to the right screen.
                if (!GMain.isNosdk || i != ID_CHONGZHI) {
                    addActor(button);
                    buttons.add(button);
                }
            }
            arrow = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_XIAOSANJIAO)) {
                @Override
                public void act(float delta) {
                    // While animating, keeps the arrow pinned 10 pixels inside the bar's moving
                    // right edge.
                    if (isRun) {
                        setX(ninePatchActor.getWidth() - 10);
                    }
                }
            };
            // The centered origin makes the scaleX flips in start and end mirror the arrow in
            // place.
            arrow.setPosition(70, 20);
            arrow.setOrigin(Align.center);
            arrow.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Returning false refuses repeated taps; otherwise the toggle happens on press
                    // rather than release, and super keeps ClickListener's pressed state.
                    if (getTapCount() > 1) {
                        return false;
                    } else {
                        if (listener != null && !isRun) {
                            listener.onAndOff();
                        }
                        return super.touchDown(event, x, y, pointer, button);
                    }

                }
            });
            addActor(arrow);
        }

        private void open() {
            if (!isRun && !isOpen) {
                isRun = true;
                ninePatchActor.addAction(Actions.sequence(Actions.show(), sizeTo(400, 0.4f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        start();
                    }
                })));
                // Buttons are driven from last to first, so button i waits (size-i)*IN and then
                // moves for i*IN. With 4 buttons, the fourth leaves at once and reaches x=312 at
                // 0.4s, while the first waits 0.3s and reaches x=78 at 0.4s, matching the widen;
                // with 3 buttons all arrive at 0.3s.
                for (int i = buttons.size; i >= 1; i--) {
                    buttons.get(i - 1).addAction(Actions.delay((buttons.size - i) * IN, Actions.sequence(Actions.show(), moveTo(i * 78, i * IN))));
                }
            }
        }

        private void start() {

            // The mirrored arrow now points back, ready for closing.
            arrow.setScaleX(-1);
            isRun = false;
            isOpen = true;
            // Lets the outer class arm the bg close listener.
            if (listener != null)
                listener.startOver();
        }


        private void close() {
            if (!isRun && isOpen) {
                isRun = true;
                ninePatchActor.addAction(Actions.sequence(sizeTo(BW * 2, 0.4f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        end();
                    }
                }), Actions.hide()));
                // There is no delay on the way back: button i returns to x=10 in i*IN, so the
                // first is home after 0.1s and the fourth after 0.4s, as the background finishes
                // shrinking.
                for (int i = buttons.size; i >= 1; i--) {
                    buttons.get(i - 1).addAction(Actions.sequence(moveTo(10, IN * i), Actions.hide()));
                }
            }
        }

        private void end() {
            arrow.setScaleX(1);
            isRun = false;
            isOpen = false;
            if (listener != null)
                listener.endOver();
        }

        private ClickListener clickListener(final int id) {
            return new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // click opens the screen first; close then does nothing if the bar is still
                    // animating.
                    if (getTapCount() <= 1) {
                        MS.playButton();
                        click(id);
                        close();
                    }
                }
            };
        }

        /**
         * Each case fetches a screen's single instance, prepares it and adds it to the ui layer;
         * an unmatched id only logs.
         */
        private void click(int id) {
            switch (id) {
                case ID_JIZI:
                    NewYear newYear = NewYear.getNewYear();
                    newYear.initUI();
                    GameStage.addToLayer(GameLayer.ui, newYear);
                    break;
                case ID_CHOUJIANG:
                    Luckdraw luckdraw = Luckdraw.getLuckdraw();
                    luckdraw.addPressMask();
                    luckdraw.addCLose();
                    GameStage.addToLayer(GameLayer.ui, luckdraw);
                    break;
                case ID_CHONGZHI:
                    Recharge recharge = Recharge.getRecharge();
                    recharge.initUI();
                    GameStage.addToLayer(GameLayer.ui, recharge);
                    break;
                case ID_GONGGAO:
                    Bulletin bulletin = Bulletin.getBulletin();
                    bulletin.init();
                    GameStage.addToLayer(GameLayer.ui, bulletin);
                    break;
            }
            Gdx.app.error("GDX", "Activitys.ActionGroup.click()===" + id);
        }

        /**
         * Buttons always travel along y=0 of the bar.
         */
        protected Action moveTo(float x, float duration) {
            return Actions.moveTo(x, 0, duration);
        }

        protected Action moveTo(float x) {
            return Actions.moveTo(x, 0, IN);
        }

        protected Action sizeTo(float width, float duration) {
            return Actions.sizeTo(width, BW, duration);
        }

        protected Action sizeTo(float width, float height, float duration) {
            return Actions.sizeTo(width, height, duration);
        }
    }
}
