/*
 * Takes its starting size from the region once, then draws the region with the actor's position,
 * origin, scale and rotation.
 */
package com.norsatia.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor that draws a TextureRegion at its size, tinted by its colour.
 */
public class GImage extends Actor {

    private final TextureRegion region;

    public GImage(TextureRegion region) {
        this.region = region;
        // Only the starting size: a later setSize stretches the image, since draw uses getWidth
        // and getHeight.
        setSize(region.getRegionWidth(), region.getRegionHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        // Multiplying by parentAlpha makes the image fade along with its parent group.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                getScaleX(), getScaleY(), getRotation());
    }
}
