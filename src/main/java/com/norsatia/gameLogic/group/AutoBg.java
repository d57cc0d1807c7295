package com.norsatia.gameLogic.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.selrelio.tools.Tools;

/**
 * The map background: layers drawn in order, each repeated across the map width. A layer's rate
 * is its parallax: it is carried along by rate * Tools.setOffX, so 0 moves with the map (the
 * ground), 0.5 at half speed (the far sky) and 1 stays on screen.
 */
public class AutoBg extends Actor {
    private Array<Bg> layers = new Array<Bg>();

    public AutoBg(float width, Bg... layers) {
        setSize(width, 480);
        for (Bg layer : layers) {
            layer.setCycle(true);
        }
        this.layers.addAll(layers);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        for (Bg layer : layers) {
            layer.drawLayer(batch, getX(), getY(), getWidth());
        }
    }

    /** One image layer, placed by setPosition inside its parent. */
    public static class Bg extends Actor {
        private TextureRegion region;
        private float rate;
        private boolean cycle;

        public Bg(TextureRegion region) {
            this.region = region;
            if (region != null) {
                setSize(region.getRegionWidth(), region.getRegionHeight());
            }
        }

        public void setRate(float rate) {
            this.rate = rate;
        }

        /** Repeat the layer to the right, every getWidth(), over the parent's width. */
        public void setCycle(boolean cycle) {
            this.cycle = cycle;
        }

        /** Draws the layer inside a parent whose left edge is at x, y and that is span wide. */
        void drawLayer(Batch batch, float x, float y, float span) {
            x += getX() + Tools.setOffX * rate;
            y += getY();
            int count = cycle && getWidth() > 0 ? MathUtils.ceil(span / getWidth()) : 1;
            for (int i = 0; i < count; i++) {
                drawAt(batch, x + i * getWidth(), y);
            }
        }

        protected void drawAt(Batch batch, float x, float y) {
            batch.draw(region, x, y, getWidth(), getHeight());
        }
    }

    /** Several layers moved as one; its width (set by the caller) is the repeat distance. */
    public static class BgGroup extends Bg {
        private Array<Bg> bgs = new Array<Bg>();

        public BgGroup() {
            super(null);
        }

        /** Adds layers, drawn in the given order. */
        public void add(Bg... bgs) {
            this.bgs.addAll(bgs);
        }

        @Override
        protected void drawAt(Batch batch, float x, float y) {
            for (Bg bg : bgs) {
                bg.drawLayer(batch, x, y, getWidth());
            }
        }
    }
}
