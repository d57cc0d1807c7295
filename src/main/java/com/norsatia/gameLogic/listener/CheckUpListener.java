package com.norsatia.gameLogic.listener;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * A press that is first checked: check() decides on touch down whether the button takes the
 * press, up() acts when a taken press is released.
 */
public interface CheckUpListener {
    boolean check(InputEvent event, float x, float y, int pointer, int button);

    void up(InputEvent event, float x, float y, int pointer, int button);

    /** Takes every press; subclasses override what they need. */
    class CheckUpAdapter implements CheckUpListener {
        @Override
        public boolean check(InputEvent event, float x, float y, int pointer, int button) {
            return true;
        }

        @Override
        public void up(InputEvent event, float x, float y, int pointer, int button) {
        }
    }
}
