package com.norsatia.gameLogic.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Pool;

/**
 * A pooled TextureActor for short-lived images (tips, coins, numbers). free() (run by
 * CustomActions.FreeActor()) takes it off the stage and returns it to the pool.
 */
public class FreeActor extends TextureActor {
    private static final Pool<FreeActor> pool = new Pool<FreeActor>() {
        @Override
        protected FreeActor newObject() {
            return new FreeActor();
        }
    };

    private FreeActor() {
    }

    public static FreeActor createTextureActor(TextureRegion region) {
        FreeActor actor = pool.obtain();
        actor.setRegion(region);
        return actor;
    }

    public void free() {
        reset(this);
        pool.free(this);
    }

    /** Removes a pooled actor and puts back what callers may have changed (also used by FreeGroup). */
    public static void reset(Actor actor) {
        actor.remove();
        actor.clear();
        actor.setPosition(0, 0);
        actor.setOrigin(0, 0);
        actor.setScale(1);
        actor.setRotation(0);
        actor.setColor(Color.WHITE);
        actor.setVisible(true);
        actor.setTouchable(Touchable.enabled);
        actor.setName(null);
    }
}
