package com.norsatia.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selrelio.tools.Tools;

/**
 * An actor that draws a NinePatch stretched to its current size, so size actions resize it.
 */
public class NinePatchActor extends Actor {

    private final NinePatch patch;

    /**
     * The borders in pixels that keep their size: left, right, top, bottom (of the image as it
     * looks). NinePatch puts its "top" row at the larger y, the bottom of the y-down stage, so the
     * image's bottom strip goes there and its top strip into NinePatch's bottom row.
     */
    public static NinePatch creatNinePatch(TextureRegion region, int left, int right, int top, int bottom) {
        int w = region.getRegionWidth(), h = region.getRegionHeight();
        int[] xs = {0, left, w - right, w};
        int[] ys = {h - bottom, top, 0};
        int[] hs = {bottom, h - top - bottom, top};
        TextureRegion[] patches = new TextureRegion[9];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                patches[row * 3 + col] = Tools.subRegion(region, xs[col], ys[row], xs[col + 1] - xs[col], hs[row]);
            }
        }
        return new NinePatch(patches);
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
