package com.norsatia.gameLogic.button;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Align;

/**
 * A button made of a background image plus whatever callers add (icons, numbers, particles). A
 * press scales the whole group to scaleValue around its centre, the release back to normalScale;
 * callers that keep another scale set it again in their own listener.
 */
public class GroupButton extends Group {
    private Actor bg;
    private float scaleValue = 1.1f;
    private float normalScale = 1;
    private boolean touchScale = true;

    public GroupButton() {
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (touchScale) {
                    setScale(scaleValue);
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (touchScale) {
                    setScale(normalScale);
                }
            }
        });
    }

    public GroupButton(TextureRegion region) {
        this();
        changeBg(new TextureActor(region));
    }

    public GroupButton(TextureRegion region, float scaleValue, float normalScale) {
        this(region);
        this.scaleValue = scaleValue;
        this.normalScale = normalScale;
        setScale(normalScale);
    }

    public GroupButton(TextureRegion region, float scaleValue, boolean touchScale) {
        this(region);
        this.scaleValue = scaleValue;
        this.touchScale = touchScale;
    }

    /** Replaces the background; the button takes its (scaled) size and is centred for scaling. */
    public void changeBg(Actor bg) {
        if (this.bg != null) {
            this.bg.remove();
        }
        this.bg = bg;
        addActorAt(0, bg);
        setSize(bg.getWidth() * bg.getScaleX(), bg.getHeight() * bg.getScaleY());
        setOrigin(Align.center);
    }

    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }
}
