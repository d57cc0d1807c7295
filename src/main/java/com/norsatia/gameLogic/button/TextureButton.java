/*
 * Makes an image react to touch: touchDown sets pressed and touchUp clears it. draw turns pressed
 * into a 0.8 shade, and when scale is on, setPressed also zooms the actor around its centre. The
 * shorter constructors default to scale on and a zoom of 1.1.
 */
package com.norsatia.gameLogic.button;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Align;

/**
 * An image button. While pressed it is drawn darker and, when scale is on, zoomed to pressScale
 * around its centre.
 */
public class TextureButton extends TextureActor {
    private boolean scale;
    private float pressScale;
    private boolean pressed;

    public TextureButton(TextureRegion region) {
        this(region, true, 1.1f);
    }

    public TextureButton(TextureRegion region, boolean scale) {
        this(region, scale, 1.1f);
    }

    public TextureButton(TextureRegion region, float pressScale) {
        this(region, true, pressScale);
    }

    public TextureButton(TextureRegion region, boolean scale, float pressScale) {
        super(region);
        this.scale = scale;
        this.pressScale = pressScale;
        // The size is already set by super(region), so the origin lands on the real centre and the
        // zoom grows evenly on all sides.
        setOrigin(Align.center);
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setPressed(true);
                // Returning true makes scene2d send this finger's touchUp here, so pressed is
                // cleared even when the finger is lifted outside.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                setPressed(false);
            }
        });
    }

    private void setPressed(boolean pressed) {
        this.pressed = pressed;
        if (scale) {
            // With scale off, the scale is left as it is, so scale set elsewhere is not
            // overwritten.
            setScale(pressed ? pressScale : 1);
        }
    }

    @Override
    public void setRegion(TextureRegion region) {
        super.setRegion(region);
        // A new region changes the size, so the origin is re-centred. The superclass constructor
        // also comes through this override.
        setOrigin(Align.center);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        draw(batch, parentAlpha, pressed ? 0.8f : 1);
    }
}
