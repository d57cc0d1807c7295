package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * A row of pages clipped to the group's bounds, so one page shows at a time (SlideGrop, SlideRank).
 * A swipe turns it: to the right goRight (the previous page), to the left goLeft (the next one).
 */
abstract class SwipeGroup extends Group {
    private static final float SWIPE = 40;

    public abstract void goRight();

    public abstract void goLeft();

    /** Listens for the swipe; initUI calls it after clear(), which drops the listeners. */
    void addSwipe() {
        addListener(new InputListener() {
            private float downX;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                downX = x;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (x - downX > SWIPE) {
                    goRight();
                } else if (downX - x > SWIPE) {
                    goLeft();
                }
            }
        });
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.flush();
        if (clipBegin()) {
            super.draw(batch, parentAlpha);
            batch.flush();
            clipEnd();
        }
    }
}
