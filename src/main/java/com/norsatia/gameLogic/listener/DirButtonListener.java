package com.norsatia.gameLogic.listener;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/** Calls from MoveButton; dir is -1 for left and 1 for right. */
public interface DirButtonListener {
    /** The finger was lifted (or the press cancelled). */
    void stop(InputEvent event, float x, float y);

    /** A second press on the same side soon after the first. */
    void doubleDirection(InputEvent event, float x, float y, int dir);

    /** A press, or the finger slid to the other side. */
    void direction(InputEvent event, float x, float y, int dir);
}
