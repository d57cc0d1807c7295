package com.selrelio.Particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * One particle effect as a Group. The effect is drawn at the effect point (0,0 unless
 * setEffectXY) in the group's own coordinates, under its children. A looping effect starts again
 * when it ends; any other frees the particle when it ends.
 */
public class GameParticle extends Group {
    private PooledEffect effect;
    private boolean loop;
    private float effectX, effectY;

    GameParticle(PooledEffect effect, boolean loop) {
        this.effect = effect;
        this.loop = loop;
        // Only drawn: a sized particle (MonsterScreen's follows the pointer) must not take the taps.
        setTouchable(Touchable.disabled);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setEffectXY(float x, float y) {
        effectX = x;
        effectY = y;
    }

    /** Scales the particle sizes by x and y, and their motion by x; freeing undoes it. */
    public void scaleEffect(float xScale, float yScale) {
        effect.scaleEffect(xScale, yScale, xScale);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (effect == null) {
            return;
        }
        // Without transform the group draws in its parent's coordinates.
        if (isTransform()) {
            effect.setPosition(effectX, effectY);
        } else {
            effect.setPosition(getX() + effectX, getY() + effectY);
        }
        effect.update(delta);
        if (effect.isComplete()) {
            if (loop) {
                effect.start();
            } else {
                free();
            }
        }
    }

    @Override
    protected void drawChildren(Batch batch, float parentAlpha) {
        if (effect != null) {
            effect.draw(batch);
        }
        super.drawChildren(batch, parentAlpha);
    }

    /** Removes the particle and gives its effect back to the system; later calls do nothing. */
    public void free() {
        if (effect != null) {
            remove();
            effect.free();
            effect = null;
        }
    }
}
