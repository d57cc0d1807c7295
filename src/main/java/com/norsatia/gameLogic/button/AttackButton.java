package com.norsatia.gameLogic.button;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.norsatia.gameLogic.listener.CheckUpListener;

/**
 * A battle button: a press is taken when the button is ready and the listener's check() agrees;
 * its release calls up(). It is drawn darker while pressed.
 */
public class AttackButton extends TextureActor {
    private CheckUpListener checkUpListener;
    private boolean pressed;

    public AttackButton(TextureRegion icon) {
        super(icon);
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pressed || !isReady() || checkUpListener == null
                        || !checkUpListener.check(event, x, y, pointer, button)) {
                    return false;
                }
                pressed = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // A press dropped by cancel() ends without up().
                if (pressed) {
                    pressed = false;
                    checkUpListener.up(event, x, y, pointer, button);
                    released();
                }
            }
        });
    }

    public void setCheckuplistener(CheckUpListener checkUpListener) {
        this.checkUpListener = checkUpListener;
    }

    /** Drops the current press, so its release does nothing. */
    public void cancel() {
        pressed = false;
    }

    protected boolean isPressed() {
        return pressed;
    }

    /** Whether the button takes a press now. */
    protected boolean isReady() {
        return true;
    }

    /** Runs after up() of a taken press. */
    protected void released() {
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        draw(batch, parentAlpha, pressed ? 0.7f : 1);
    }
}
