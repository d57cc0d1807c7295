package com.norsatia.tools;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.utils.Array;
import com.norsatia.core.exSprite.GNumSprite;

/**
 * Back-key (exit) actions and the count of open popup pages.
 */
public final class Util {

    // Back-key actions; the latest added is the one that runs.
    private static final Array<Runnable> exits = new Array<Runnable>();
    private static boolean exitPaused;
    // Popup pages open now (pageAdd when one shows, pageRemove when it goes).
    private static int pages;

    /**
     * 设定游戏暂停退出: back presses are ignored until resumeExit().
     */
    public static void pauseExit() {
        exitPaused = true;
    }

    public static void resumeExit() {
        exitPaused = false;
    }

    /**
     * True while exit handling is paused, so a back press does nothing.
     */
    public static boolean isExit() {
        return exitPaused;
    }

    public static void addExit(Runnable exit) {
        exits.add(exit);
    }

    /**
     * The back-key action to run: the latest added, or null.
     */
    public static Runnable getExit() {
        return exits.size > 0 ? exits.peek() : null;
    }

    public static void clearExitArray() {
        exits.clear();
    }

    public static void pageAdd() {
        pages++;
    }

    public static void pageRemove() {
        if (pages > 0) {
            pages--;
        }
    }

    /**
     * Whether a popup page is open over the screen.
     */
    public static boolean isHaveTow() {
        return pages > 0;
    }

    /**
     * Forgets the shown pages, whose popups went with the old screen.
     */
    public static void clearShowAndHide() {
        pages = 0;
    }

    /**
     * Counts the number shown by sprite from from to to over duration seconds.
     */
    public static Action changeNumAction(final GNumSprite sprite, final int from, final int to, float duration) {
        return new TemporalAction(duration) {
            @Override
            protected void update(float percent) {
                sprite.setNum(from + Math.round((to - from) * percent));
            }
        };
    }
}
