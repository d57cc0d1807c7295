package com.norsatia.gameLogic.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A bar on a background with one or more stacked foreground layers. The maximum is shared evenly
 * by the layers: with 5 layers and max 100, layer 4 (the top) shows 80..100 and layer 0 shows
 * 0..20. The current layer is drawn clipped to its share over the full layer below it.
 */
public class GProgressActor extends Actor {
    private TextureRegion bg;
    private TextureRegion[] fgs;
    private float fgX, fgY;
    private float max = 1, value = 1;
    private boolean left = true;
    private int index;
    private ProgressChange changeListener;

    public GProgressActor(TextureRegion bg, float fgX, float fgY, TextureRegion... fgs) {
        this.bg = bg;
        this.fgX = fgX;
        this.fgY = fgY;
        this.fgs = fgs;
        index = fgs.length - 1;
        setSize(bg.getRegionWidth(), bg.getRegionHeight());
    }

    /** Offset of the foreground layers inside the background. */
    public void setFgXY(float fgX, float fgY) {
        this.fgX = fgX;
        this.fgY = fgY;
    }

    /** true: the bar keeps its left end and shrinks to the left; false: it keeps its right end. */
    public void setLeft(boolean left) {
        this.left = left;
    }

    /** A new maximum starts full. */
    public void setMax(float max) {
        this.max = max;
        setProgress(max);
    }

    public void setChangeListener(ProgressChange changeListener) {
        this.changeListener = changeListener;
    }

    /** Sets the value (clamped to 0..max); reports a change of layer and the first reach of 0. */
    public void setProgress(float progress) {
        float old = value;
        value = MathUtils.clamp(progress, 0, max);
        int oldIndex = index;
        index = value <= 0 ? 0 : Math.min(fgs.length - 1, MathUtils.ceil(value / layerMax()) - 1);
        if (changeListener != null) {
            if (index != oldIndex) {
                changeListener.change(index);
            }
            if (value <= 0 && old > 0) {
                changeListener.end();
            }
        }
    }

    private float layerMax() {
        return max / fgs.length;
    }

    /** value / max, 0..1. */
    public float getPercent() {
        return max <= 0 ? 0 : value / max;
    }

    /** How full the current layer is, 0..1. */
    public float getPercentX() {
        return max <= 0 ? 0 : (value - index * layerMax()) / layerMax();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(bg, getX(), getY());
        float x = getX() + fgX, y = getY() + fgY;
        if (index > 0) {
            batch.draw(fgs[index - 1], x, y);
        }
        float p = getPercentX();
        if (left) {
            TextureActor.drawPart(batch, fgs[index], x, y, 0, p, 0, 1);
        } else {
            TextureActor.drawPart(batch, fgs[index], x, y, 1 - p, 1, 0, 1);
        }
    }

    public interface ProgressChange {
        /** The value reached 0. */
        void end();

        /** The current (top) layer changed; 0 is the last layer. */
        void change(int currentFgIndex);
    }
}
