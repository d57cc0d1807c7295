package com.norsatia.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** A rectangle in the actor's colour over the actor's bounds, filled or as a 1 px outline. */
public class GShapeSprite extends Actor {
    private static TextureRegion white;
    private boolean filled;

    /** Sets the actor's bounds to the rectangle. */
    public void createRectangle(boolean filled, float x, float y, float width, float height) {
        this.filled = filled;
        setBounds(x, y, width, height);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        float x = getX(), y = getY(), w = getWidth() * getScaleX(), h = getHeight() * getScaleY();
        if (filled) {
            batch.draw(white(), x, y, w, h);
        } else {
            batch.draw(white(), x, y, w, 1);
            batch.draw(white(), x, y + h - 1, w, 1);
            batch.draw(white(), x, y, 1, h);
            batch.draw(white(), x + w - 1, y, 1, h);
        }
    }

    /** A 1x1 white region; the batch colour tints it into a solid shape. */
    public static TextureRegion white() {
        if (white == null) {
            Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
            pixmap.setColor(Color.WHITE);
            pixmap.fill();
            white = new TextureRegion(new Texture(pixmap));
            pixmap.dispose();
        }
        return white;
    }
}
