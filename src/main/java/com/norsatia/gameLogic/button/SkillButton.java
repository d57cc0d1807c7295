package com.norsatia.gameLogic.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Align;
import com.norsatia.gameLogic.scene.GameAssist;

/**
 * A skill button with a cooldown: after a use it refuses presses for endTimer seconds, shown by
 * the cooldown mask and the seconds left. setPause(true) stops the count.
 */
public class SkillButton extends AttackButton {
    private TextureRegion cdMask, pressMask;
    private float endTimer, timer;
    private boolean pause;
    private static final Color fontColor = new Color();

    public SkillButton(TextureRegion icon, TextureRegion cdMask, TextureRegion pressMask) {
        super(icon);
        this.cdMask = cdMask;
        this.pressMask = pressMask;
    }

    /** The cooldown length in seconds. */
    public void setEndTimer(float endTimer) {
        this.endTimer = endTimer;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    @Override
    protected boolean isReady() {
        return timer <= 0;
    }

    @Override
    protected void released() {
        timer = endTimer;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (!pause && timer > 0) {
            timer -= delta;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (timer > 0) {
            drawCentred(batch, cdMask);
            BitmapFont font = GameAssist.getBitmapFontSkill();
            // The font may be shared, so its colour is put back afterwards. It is flipped (y-down):
            // the text hangs down from y, so y is the top of the centred digits.
            fontColor.set(font.getColor());
            font.setColor(1, 1, 1, getColor().a * parentAlpha);
            font.draw(batch, String.valueOf(MathUtils.ceil(timer)), getX(),
                    getY() + (getHeight() - font.getCapHeight()) / 2, getWidth(), Align.center, false);
            font.setColor(fontColor);
        } else if (isPressed()) {
            drawCentred(batch, pressMask);
        }
    }

    private void drawCentred(Batch batch, TextureRegion region) {
        batch.draw(region, getX() + (getWidth() - region.getRegionWidth()) / 2,
                getY() + (getHeight() - region.getRegionHeight()) / 2);
    }
}
