package com.norsatia.gameLogic.button;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * A slider: a bar filled up to the value and a knob at that point. A touch or a drag moves the
 * value in steps; the listener hears the value when the finger lifts.
 */
public class SlideProgress extends Group {
    private SProgressActor bar;
    private TextureActor knob;
    private float min = 0, max = 1, step = 0.01f, value;
    private SlideListener listener;

    public SlideProgress(TextureRegion bg, TextureRegion fill, TextureRegion knob) {
        bar = new SProgressActor(bg, fill);
        addActor(bar);
        this.knob = new TextureActor(knob);
        addActor(this.knob);
        setSize(bar.getWidth(), bar.getHeight());
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                slideTo(x);
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                slideTo(x);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (listener != null) {
                    listener.change(value);
                }
            }
        });
        setValue(min);
    }

    private void slideTo(float x) {
        setValue(min + (max - min) * x / getWidth());
    }

    public void setMax(float min, float max, float step) {
        this.min = min;
        this.max = max;
        this.step = step;
        setValue(value);
    }

    /** Sets the value, clamped to min..max and rounded to a step, and moves the bar and knob. */
    public void setValue(float value) {
        value = MathUtils.clamp(value, min, max);
        if (step > 0) {
            value = min + Math.round((value - min) / step) * step;
        }
        this.value = Math.min(value, max);
        bar.setValue(this.value - min, max - min);
        knob.setPosition((this.value - min) / (max - min) * getWidth() - knob.getWidth() / 2,
                (getHeight() - knob.getHeight()) / 2);
    }

    public void setListener(SlideListener listener) {
        this.listener = listener;
    }

    public interface SlideListener {
        void change(float value);
    }
}
