package com.norsatia.tools;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.norsatia.core.exSprite.GShapeSprite;
import com.norsatia.GMain;

/**
 * Developer ruler: a horizontal and a vertical line across the stage meeting at a point, with the
 * point's stage coordinates beside it (y-down, as the stage). The arrow keys move the point by one
 * unit.
 */
public class Rule extends Actor {

    private static BitmapFont font;

    private float showX, showY;

    public Rule() {
        setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        setColor(Color.RED);
        setTouchable(Touchable.disabled);
    }

    public void setShowPostion(float x, float y) {
        showX = x;
        showY = y;
    }

    public void setKeyDown(int keycode) {
        switch (keycode) {
            case Input.Keys.LEFT:
                showX--;
                break;
            case Input.Keys.RIGHT:
                showX++;
                break;
            case Input.Keys.UP:
                showY--;
                break;
            case Input.Keys.DOWN:
                showY++;
                break;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (font == null) {
            // Flipped, as the stage is y-down.
            font = new BitmapFont(true);
        }
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(GShapeSprite.white(), getX(), getY() + showY, getWidth(), 1);
        batch.draw(GShapeSprite.white(), getX() + showX, getY(), 1, getHeight());
        font.setColor(color);
        font.draw(batch, (int) showX + "," + (int) showY, getX() + showX + 4, getY() + showY + 4);
    }
}
