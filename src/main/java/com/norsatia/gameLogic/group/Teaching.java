package com.norsatia.gameLogic.group;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.util.GRecord;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.ad.ADInfo;
import com.norsatia.gameLogic.button.KillButton;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.scene.GameUI;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import com.norsatia.pak.PAK_ASSETS;

/**
 * 新手教学 and the new player's saved flags. The tutorial is a list of steps (groupId, childId);
 * childId is the step in progress. A step starts from checkTeach when its screen shows, or right
 * after the step before it when it is chained. A started step puts a hand on the actor it names
 * and ends when that actor is touched. Progress is saved in SAVE_TEACH, the hero-3 trial stage in
 * SAVE_NEWTEACHRANKONE.
 */
public class Teaching {
    /** The step in progress; END once the tutorial is over. */
    public static int childId = 1;
    private static int groupId = 1;
    private static final int END = 28;
    private static final int END_GROUP = 9;
    private static final String KILL = "killButton";

    /** {childId, groupId, chained}. */
    private static final int[][] STEPS = {
            {1, 1, 0}, {2, 1, 0}, {3, 1, 1}, {4, 1, 1}, {5, 1, 1}, {8, 1, 0},
            {9, 2, 0},
            {11, 3, 0}, {12, 3, 1},
            {14, 4, 1}, {15, 4, 0}, {16, 4, 1}, {17, 4, 0}, {18, 4, 0}, {19, 4, 0},
            {20, 5, 0},
            {22, 6, 0},
            {25, 8, 1}, {26, 8, 1},
    };
    /** The actor each step points at, by name. null: the step only marks progress and ends at once. */
    private static final String[] TARGETS = {
            "进入关卡", "currentRank", "goBattle", "AttackButton", "SkillButton1", "sure",
            null,
            "touchButton1", "skill1",
            "进入关卡", "currentRank", "goBattle", KILL, null, "sure",
            null,
            "设置",
            "touchButton2", "chargedButton",
    };

    /** Hero 3 trial stage, advanced by GameSuccess. */
    private static int tryOut = 0;
    /** The newbie chest (pay 3) was bought. */
    private static boolean gifBuy;

    private static Teaching teaching;
    private static boolean running;
    private static boolean registered;
    private static Actor target;
    private static TextureActor hand;
    private static final Vector2 point = new Vector2();

    /** Ends the running step when its actor is touched. It does not take the touch. */
    private static final InputListener tapListener = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (running && event.getListenerActor() == target) {
                complete();
            }
            return false;
        }
    };

    public static Teaching getTeaching() {
        if (teaching == null) {
            teaching = new Teaching();
        }
        return teaching;
    }

    /**
     * Starts step (groupId, childId) when the tutorial is at it.
     */
    public void checkTeach(int groupId, int childId) {
        if (GMain.isTeachJump && Teaching.childId < END) {
            // Skipped by the player: the tutorial ends here.
            running = false;
            removeHand();
            Teaching.childId = END;
            Teaching.groupId = END_GROUP;
            writeTeach();
            return;
        }
        if (Teaching.groupId == groupId && Teaching.childId == childId) {
            start();
        }
    }

    private static int indexOf(int child) {
        for (int i = 0; i < STEPS.length; i++) {
            if (STEPS[i][0] == child) {
                return i;
            }
        }
        return -1;
    }

    private static void start() {
        int i = indexOf(childId);
        if (i < 0) {
            return;
        }
        if (TARGETS[i] == null) {
            complete();
            return;
        }
        if (KILL.equals(TARGETS[i]) && GameUI.getGameUI() != null) {
            // The kill button is taught here: before this step the battle hides it. It is charged
            // full so the taught touch works.
            GameUI.getGameUI().setKillSow(true);
            Actor kill = findTarget(KILL);
            if (kill != null) {
                ((KillButton) kill).addValue(KillButton.MAX_VALUE);
            }
        }
        running = true;
        target = null;
        if (!registered) {
            registered = true;
            GameStage.registerUpdateService("teachUpdate", new GameStage.GUpdateService() {
                @Override
                public boolean update(float delta) {
                    updateHand();
                    return false;
                }
            });
        }
    }

    /** Ends the running step and moves on; a chained next step starts at once. */
    private static void complete() {
        running = false;
        target = null;
        removeHand();
        int i = indexOf(childId);
        if (i >= 0 && i + 1 < STEPS.length) {
            childId = STEPS[i + 1][0];
            groupId = STEPS[i + 1][1];
        } else {
            childId = END;
            groupId = END_GROUP;
        }
        writeTeach();
        if (i >= 0 && i + 1 < STEPS.length && STEPS[i + 1][2] == 1) {
            start();
        }
    }

    /** Each frame: finds the step's actor and keeps the hand on it while it can be touched. */
    private static void updateHand() {
        if (!running) {
            return;
        }
        Actor actor = findTarget(TARGETS[indexOf(childId)]);
        if (actor != null && !isShown(actor)) {
            actor = null;
        }
        if (actor != null && actor.getTouchable() == Touchable.disabled) {
            // Nothing to touch (for example the tab already open): the step is done.
            complete();
            return;
        }
        if (actor != null) {
            point.set(actor.getWidth() / 2, actor.getHeight() / 2);
            actor.localToStageCoordinates(point);
            // Hidden while a pop-up covers the actor.
            Actor hit = GameStage.getStage().hit(point.x, point.y, true);
            if (hit == null || !hit.isDescendantOf(actor)) {
                actor = null;
            }
        }
        if (actor == null) {
            if (hand != null) {
                hand.setVisible(false);
            }
            return;
        }
        if (actor != target) {
            target = actor;
            actor.addListener(tapListener);
        }
        if (hand == null) {
            hand = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_HAND));
            hand.setTouchable(Touchable.disabled);
            // The hand pulses about its bottom-left corner (y-down: origin y = height), so the
            // fingertip taps down towards the target.
            hand.setOrigin(0, hand.getHeight());
            hand.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.3f), Actions.scaleTo(1, 1, 0.3f))));
        }
        if (hand.getStage() == null) {
            GameStage.addToLayer(GameLayer.max, hand);
        }
        hand.setPosition(point.x, point.y, Align.center);
        hand.setVisible(true);
        hand.toFront();
    }

    private static Actor findTarget(String name) {
        if (KILL.equals(name)) {
            GameUI ui = GameUI.getGameUI();
            if (ui != null) {
                for (Actor actor : ui.getChildren()) {
                    if (actor instanceof KillButton) {
                        return actor;
                    }
                }
            }
            return null;
        }
        return GameStage.getRoot().findActor(name);
    }

    private static boolean isShown(Actor actor) {
        for (Actor a = actor; a != null; a = a.getParent()) {
            if (!a.isVisible()) {
                return false;
            }
        }
        return actor.getStage() != null;
    }

    private static void removeHand() {
        if (hand != null) {
            hand.remove();
        }
    }

    public static int getChildId() {
        return childId;
    }

    public static int getGroudId() {
        return groupId;
    }

    public static void readTeach() {
        GRecord.readRecord(GameData.SAVE_TEACH, new GRecord.RecordReader() {
            @Override
            public void read(DataInputStream dis) throws IOException {
                int version = dis.readInt();
                groupId = dis.readInt();
                childId = dis.readInt();
                gifBuy = dis.readBoolean();
            }
        });
        // A chained step has no screen that starts it, so it waits for its actor from now on.
        int i = indexOf(childId);
        if (i >= 0 && STEPS[i][2] == 1) {
            start();
        }
    }

    private static void writeTeach() {
        GRecord.writeRecord(GameData.SAVE_TEACH, new GRecord.RecordWriter() {
            @Override
            public void write(DataOutputStream dos) throws IOException {
                dos.writeInt(0);
                dos.writeInt(groupId);
                dos.writeInt(childId);
                dos.writeBoolean(gifBuy);
            }
        });
    }

    public static void readNewTeach() {
        GRecord.readRecord(GameData.SAVE_NEWTEACHRANKONE, new GRecord.RecordReader() {
            @Override
            public void read(DataInputStream dis) throws IOException {
                int version = dis.readInt();
                tryOut = dis.readInt();
            }
        });
    }

    private static void writeNewTeach() {
        GRecord.writeRecord(GameData.SAVE_NEWTEACHRANKONE, new GRecord.RecordWriter() {
            @Override
            public void write(DataOutputStream dos) throws IOException {
                dos.writeInt(0);
                dos.writeInt(tryOut);
            }
        });
    }

    public static int getTryOut() {
        return tryOut;
    }

    public static void setTryOut(int tryOut) {
        Teaching.tryOut = tryOut;
        writeNewTeach();
    }

    public static void nextTryOut() {
        setTryOut(tryOut + 1);
    }

    /**
     * Ends the hero-3 trial for good (hero 3 was bought), so GameSuccess no longer locks it.
     */
    public static void TryEnd() {
        setTryOut(4);
    }

    public static boolean isGifBuy() {
        return gifBuy;
    }

    public static void buyXS_Gif() {
        gifBuy = true;
        writeTeach();
    }

    /**
     * The holiday gift (节日礼包) was taken today: GameData.jierilibao, which GameData.isToday
     * sets again on a new day.
     */
    public static boolean isActivity() {
        return !GameData.jierilibao;
    }

    public static void buyOneActivity() {
        GameData.jierilibao = false;
        GameData.writeDay();
    }

    /**
     * Offers the holiday activity gift once a day, while activities are on. With ad payments open
     * the start screen shows the ad version instead.
     */
    public static void popActivityGif() {
        if (PopUp.isActivity() && !isActivity() && !ADInfo.isADSubPayOpen()) {
            ReceiveGroup.showGif(PopUp.activityGift(new Runnable() {
                @Override
                public void run() {
                    buyOneActivity();
                }
            }));
        }
    }
}
