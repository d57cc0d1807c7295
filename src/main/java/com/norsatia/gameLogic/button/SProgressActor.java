/*
 * Shows a fill level: setValue turns value and max into a fraction from 0 to 1, and draw passes it
 * to TextureActor.drawPart as the right-hand width fraction of the bar, over the bar's full
 * height.
 */
package com.norsatia.gameLogic.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** A simple bar: the bar image, centred on the background, is filled from the left to value / max. */
public class SProgressActor extends Actor {
    private TextureRegion bg, bar;
    private float percent;

    public SProgressActor(TextureRegion bg, TextureRegion bar) {
        this.bg = bg;
        this.bar = bar;
        setSize(bg.getRegionWidth(), bg.getRegionHeight());
    }

    public void setValue(float value, float max) {
        // A max of zero or less gives an empty bar instead of dividing by it. Example: 30 of 120
        // gives 0.25; 150 of 120 is clamped to 1; -5 gives 0.
        percent = max <= 0 ? 0 : MathUtils.clamp(value / max, 0, 1);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(bg, getX(), getY());
        // The bar is centred on the background, so a bar narrower than the background leaves an
        // even border on both sides.
        TextureActor.drawPart(batch, bar, getX() + (getWidth() - bar.getRegionWidth()) / 2,
                getY() + (getHeight() - bar.getRegionHeight()) / 2, 0, percent, 0, 1);
    }
}
