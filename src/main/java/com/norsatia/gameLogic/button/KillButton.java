package com.norsatia.gameLogic.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.norsatia.gameLogic.listener.CheckUpListener;

/**
 * The kill-move button. It charges with energy up to MAX_VALUE, shown as the icon lighting up from
 * the bottom, and takes a press only when full.
 */
public class KillButton extends AttackButton {
    public static final int MAX_VALUE = 100;
    private TextureRegion icon, frame;
    private int value;

    public KillButton(TextureRegion icon, TextureRegion frame) {
        super(icon);
        this.icon = icon;
        this.frame = frame;
    }

    public void setUplistener(CheckUpListener listener) {
        setCheckuplistener(listener);
    }

    public void addValue(int add) {
        value = Math.min(MAX_VALUE, value + add);
    }

    /** Empties the charge after the kill move. */
    public void reset() {
        value = 0;
    }

    @Override
    protected boolean isReady() {
        return value >= MAX_VALUE;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(frame, getX() + (getWidth() - frame.getRegionWidth()) / 2,
                getY() + (getHeight() - frame.getRegionHeight()) / 2);
        // The empty part of the icon is drawn dim, the charged part lit.
        draw(batch, parentAlpha, 0.4f);
        float shade = isPressed() ? 0.7f : 1;
        batch.setColor(color.r * shade, color.g * shade, color.b * shade, color.a * parentAlpha);
        // Height fractions count from the top (y-down), so the lit part runs from 1 - charge to 1.
        TextureActor.drawPart(batch, icon, getX(), getY(), 0, 1, 1 - (float) value / MAX_VALUE, 1);
    }
}
