package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.ShowAdCallBack;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.tools.GluckPreferences;
import com.norsatia.pak.PAK_ASSETS;

/**
 * 幸运转盘: one free spin a day (GluckPreferences), more by watching an ad. The wheel stops with the
 * won sector under the pointer and the reward is granted through PopUp.linqu. Shown without a
 * close button (the first login of the day) it goes away by itself after the spin.
 */
public class Luckdraw extends Group {
    private static Luckdraw luckdraw;

    /** Sector rewards: gold, diamond, X crystal, primary books, senior books. */
    private static final int[][] REWARDS = {
            {2000, 0, 0, 0, 0}, {0, 20, 0, 0, 0}, {0, 0, 300, 0, 0},
            {5000, 0, 0, 0, 0}, {0, 0, 0, 2, 0}, {0, 50, 0, 0, 0},
    };

    private TextureActor wheel;
    private TextureActor mask;
    private TextureButton close;
    private boolean turning;

    public Luckdraw() {
        setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        TextureActor frame = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_CHOUJIANG04));
        frame.setPosition(424, 240, Align.center);
        addActor(frame);

        wheel = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_CHOUJIANG01));
        wheel.setPosition(424, 240, Align.center);
        wheel.setOrigin(Align.center);
        addActor(wheel);

        TextureActor pointer = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_CHOUJIANG02));
        pointer.setPosition(424, wheel.getY(), Align.center);
        addActor(pointer);

        TouchButton start = new TouchButton(Tools.getImage(PAK_ASSETS.IMG_CHOUJIANG03), Tools.getImage(PAK_ASSETS.IMG_CHOUJIANG03));
        start.setPosition(424, 240, Align.center);
        addActor(start);
        start.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1 && !turning) {
                    MS.playButton();
                    spin();
                }
            }
        });
    }

    public static Luckdraw getLuckdraw() {
        if (luckdraw == null) {
            luckdraw = new Luckdraw();
        }
        return luckdraw;
    }

    /**
     * A dark mask behind the wheel that takes the touches meant for the screen below; a tap on it
     * closes the wheel while it is not turning.
     */
    public void addPressMask() {
        if (mask != null) {
            return;
        }
        mask = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_BACK));
        mask.setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        mask.getColor().a = 0.7f;
        mask.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!turning) {
                    remove();
                }
            }
        });
        addActorAt(0, mask);
    }

    public void addCLose() {
        if (close != null) {
            return;
        }
        close = GameAssist.getAllClose();
        close.setPosition(wheel.getRight(), wheel.getY(), Align.center);
        addActor(close);
        close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1 && !turning) {
                    MS.playBlack();
                    remove();
                }
            }
        });
    }

    private void spin() {
        if (GluckPreferences.isFirstChoujiang()) {
            GluckPreferences.saveFirstChoujiang(false);
            turn();
        } else if (GMessage.isAD()) {
            GMessage.showAd(GMain.AD_lucky, new ShowAdCallBack() {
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
                    turn();
                }
            });
        } else {
            GameAssist.tip("今日免费次数已用完", 424, 160);
        }
    }

    private void turn() {
        turning = true;
        final int index = MathUtils.random(REWARDS.length - 1);
        wheel.setRotation(0);
        // Five whole turns, then sector index (60 degrees each, clockwise from the top) stops under
        // the pointer: on the y-down stage a positive rotation turns clockwise, so the wheel turns
        // back by index sectors.
        wheel.addAction(Actions.sequence(Actions.rotateTo(-(360 * 5 + index * 60), 3f, Interpolation.pow3Out),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        turning = false;
                        int[] r = REWARDS[index];
                        PopUp.linqu(r[0], r[1], r[2], r[3], r[4]);
                        if (close == null) {
                            Luckdraw.this.addAction(Actions.delay(1.5f, Actions.removeActor()));
                        }
                    }
                })));
    }
}
