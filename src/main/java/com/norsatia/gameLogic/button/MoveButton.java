/*
 * Turns touches on the pad into direction callbacks for one finger at a time. pointer holds the
 * tracked finger, and dirAt turns its local x into -1 or 1. touchDown reports the direction, plus
 * a double when the same side is pressed again quickly. touchDragged reports only side changes.
 * touchUp and cancel set dir back to 0 and report stop. draw reads the same dir to light the
 * active arrow. Presses are refused until setButtonListener has given a listener.
 */
package com.norsatia.gameLogic.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.TimeUtils;
import com.norsatia.gameLogic.listener.DirButtonListener;

/**
 * The move pad: the left half moves left (dir -1), the right half right (dir 1). Sliding the
 * finger across switches direction, lifting it stops, and a second press on the same side within
 * DOUBLE_TIME ms also reports a double direction (the dash).
 */
public class MoveButton extends Actor {
    private static final long DOUBLE_TIME = 300;
    private TextureRegion left, right, bg;
    private DirButtonListener listener;
    /** Touching finger, or -1. */
    private int pointer = -1;
    private int dir, lastDir;
    private long lastTime;

    public MoveButton(TextureRegion left, TextureRegion right, TextureRegion bg) {
        this.left = left;
        this.right = right;
        this.bg = bg;
        setSize(bg.getRegionWidth(), bg.getRegionHeight());
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A second finger is refused while one is down. Returning false also keeps scene2d
                // from routing that finger's drag and up events here. Presses with no listener are
                // refused too, so the later handlers only run for a press that had one.
                if (MoveButton.this.pointer != -1 || listener == null) {
                    return false;
                }
                MoveButton.this.pointer = pointer;
                dir = dirAt(x);
                long now = TimeUtils.millis();
                // Example: right half pressed at 1000 ms and again at 1200 ms gives lastDir 1 and
                // 200 < 300, so it is a double; a press at 1300 ms would not be. lastDir and
                // lastTime update on every press, so a third quick press also counts as a double.
                boolean isDouble = dir == lastDir && now - lastTime < DOUBLE_TIME;
                lastDir = dir;
                lastTime = now;
                // The plain direction is always reported before the double, so the listener sees
                // the move first.
                listener.direction(event, x, y, dir);
                if (isDouble) {
                    listener.doubleDirection(event, x, y, dir);
                }
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // Dragging within one half sends nothing; only a crossing of the middle by the
                // tracked finger reports a new side.
                if (pointer == MoveButton.this.pointer && dirAt(x) != dir) {
                    dir = dirAt(x);
                    listener.direction(event, x, y, dir);
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer == MoveButton.this.pointer) {
                    MoveButton.this.pointer = -1;
                    // dir 0 leaves both arrows dimmed in draw. lastDir is kept, so a quick
                    // re-press on the same side still counts as a double.
                    dir = 0;
                    listener.stop(event, x, y);
                }
            }
        });
    }

    private int dirAt(float x) {
        // x is local to the actor; the exact middle counts as right.
        return x < getWidth() / 2 ? -1 : 1;
    }

    public void setButtonListener(DirButtonListener listener) {
        this.listener = listener;
    }

    /** Ends the current press as if the finger were lifted; its later events are ignored. */
    public void cancel() {
        if (pointer != -1) {
            pointer = -1;
            dir = 0;
            // Zeroing lastTime makes the next press too far from it to count as a double.
            lastTime = 0;
            // The listener gets a null event and zero coordinates here, unlike the touchUp path.
            listener.stop(null, 0, 0);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        float a = color.a * parentAlpha;
        batch.setColor(color.r, color.g, color.b, a);
        batch.draw(bg, getX(), getY());
        // Centres the left arrow vertically. The right arrow computes its own offset because the
        // two regions may differ in height.
        float arrowY = getY() + (getHeight() - left.getRegionHeight()) / 2;
        // The pressed side is drawn lit, the other dimmed.
        batch.setColor(color.r, color.g, color.b, dir == -1 ? a : a * 0.6f);
        batch.draw(left, getX(), arrowY);
        batch.setColor(color.r, color.g, color.b, dir == 1 ? a : a * 0.6f);
        // The right arrow is aligned to the pad's right edge.
        batch.draw(right, getX() + getWidth() - right.getRegionWidth(),
                getY() + (getHeight() - right.getRegionHeight()) / 2);
    }
}
