package com.norsatia.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor that draws a NinePatch stretched to its current size, so size actions resize it.
 */
public class NinePatchActor extends Actor {

    private final NinePatch patch;

    /**
     * The borders in pixels that keep their size: left, right, top, bottom.
     */
    public static NinePatch creatNinePatch(TextureRegion region, int left, int right, int top, int bottom) {
        return new NinePatch(region, left, right, top, bottom);
    }

    public NinePatchActor(NinePatch patch, float x, float y, float width, float height) {
        this.patch = patch;
        setBounds(x, y, width, height);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        patch.draw(batch, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                getScaleX(), getScaleY(), getRotation());
    }
}
