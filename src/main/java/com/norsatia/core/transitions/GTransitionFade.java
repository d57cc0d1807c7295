package com.norsatia.core.transitions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.norsatia.core.exSprite.GShapeSprite;
import com.norsatia.core.util.GameStage;

/**
 * A screen change through black: over the first half of duration the stage fades to black, the
 * screens change, and over the second half the new one fades in. Duration 0 changes at once.
 */
public class GTransitionFade {

    private static final Matrix4 projection = new Matrix4();

    private final float duration;
    private float time;

    private GTransitionFade(float duration) {
        this.duration = duration;
    }

    public static GTransitionFade init(float duration) {
        return new GTransitionFade(duration);
    }

    /**
     * True once the old screen is fully covered: the moment to change screens.
     */
    public boolean isCovered() {
        return time >= duration / 2;
    }

    /**
     * Advances the fade by delta and draws it over the stage. Returns true when it has ended.
     */
    public boolean render(float delta) {
        time += delta;
        if (time >= duration) {
            return true;
        }
        Stage stage = GameStage.getStage();
        Viewport viewport = stage.getViewport();
        viewport.apply();
        projection.setToOrtho2D(0, 0, viewport.getWorldWidth(), viewport.getWorldHeight());
        Batch batch = stage.getBatch();
        batch.setProjectionMatrix(projection);
        batch.begin();
        // Alpha rises to 1 at half time and falls back to 0 at the end.
        batch.setColor(0, 0, 0, 1 - Math.abs(time * 2 / duration - 1));
        batch.draw(GShapeSprite.white(), 0, 0, viewport.getWorldWidth(), viewport.getWorldHeight());
        batch.setColor(Color.WHITE);
        batch.end();
        return false;
    }
}
