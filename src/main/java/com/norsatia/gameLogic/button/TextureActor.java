package com.norsatia.gameLogic.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws one TextureRegion with the actor's colour, scale and rotation. Its size is the region's
 * size.
 */
public class TextureActor extends Actor {
    private TextureRegion region;

    public TextureActor() {
    }

    public TextureActor(TextureRegion region) {
        setRegion(region);
    }

    /** Swaps the image and takes its size. */
    public void setRegion(TextureRegion region) {
        this.region = region;
        setSize(region.getRegionWidth(), region.getRegionHeight());
    }

    public void setAlpha(float alpha) {
        getColor().a = alpha;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        draw(batch, parentAlpha, 1);
    }

    /** Draws the region with the actor's colour darkened by shade (1 = unchanged). */
    protected void draw(Batch batch, float parentAlpha, float shade) {
        if (region == null) {
            return;
        }
        Color color = getColor();
        batch.setColor(color.r * shade, color.g * shade, color.b * shade, color.a * parentAlpha);
        batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                getScaleX(), getScaleY(), getRotation());
    }

    /**
     * Draws the part of region between the width fractions x0..x1 and the height fractions y0..y1
     * (0 = left/top on the y-down stage, for the flipped regions Tools.getImage gives), placed
     * where that part lies when the whole region is drawn at x, y.
     */
    static void drawPart(Batch batch, TextureRegion region, float x, float y, float x0, float x1, float y0, float y1) {
        float w = region.getRegionWidth(), h = region.getRegionHeight();
        float u = region.getU(), du = region.getU2() - u;
        float v = region.getV2(), dv = region.getV() - v;
        batch.draw(region.getTexture(), x + w * x0, y + h * y0, w * (x1 - x0), h * (y1 - y0),
                u + du * x0, v + dv * y0, u + du * x1, v + dv * y1);
    }
}
