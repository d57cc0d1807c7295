package com.norsatia.core.action;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RelativeTemporalAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.selrelio.tools.Tools;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.button.FreeActor;
import com.norsatia.gameLogic.group.FreeGroup;

/** Actions and easings beyond libGDX's Actions. */
public class CustomActions {

    /** Straight there and straight back (0 to 1 to 0), so a repeated move or turn bobs in place. */
    public static final Interpolation linear = new Interpolation() {
        @Override
        public float apply(float a) {
            return 1 - Math.abs(2 * a - 1);
        }
    };

    /** Swings once past the target and settles on it. */
    public static final Interpolation damp1 = new Interpolation() {
        @Override
        public float apply(float a) {
            return 1 - (1 - a) * (1 - a) * MathUtils.cos(a * MathUtils.PI2);
        }
    };

    /** Three fading swings towards the target that end back at the start: a shake. */
    public static final Interpolation damp3 = new Interpolation() {
        @Override
        public float apply(float a) {
            return (1 - a) * MathUtils.sin(a * MathUtils.PI2 * 3);
        }
    };

    public static Action goTo(float x, float y, float duration, Interpolation interpolation) {
        return Actions.moveTo(x, y, duration, interpolation);
    }

    public static Action goBy(float x, float y, float duration, Interpolation interpolation) {
        return Actions.moveBy(x, y, duration, interpolation);
    }

    public static Action rotateTo(float degrees, float duration, Interpolation interpolation) {
        return Actions.rotateTo(degrees, duration, interpolation);
    }

    /** Removes the actor; a FreeActor or FreeGroup also goes back to its pool. */
    public static Action FreeActor() {
        return new Action() {
            @Override
            public boolean act(float delta) {
                if (actor instanceof FreeActor) {
                    ((FreeActor) actor).free();
                } else if (actor instanceof FreeGroup) {
                    ((FreeGroup) actor).free();
                } else {
                    actor.remove();
                }
                return true;
            }
        };
    }

    /** Pans the stage camera by x,y over the duration; the view's left edge Tools.setOffX follows. */
    public static Action stageMoveBy(final float x, final float y, float duration) {
        RelativeTemporalAction action = new RelativeTemporalAction() {
            @Override
            protected void updateRelative(float percentDelta) {
                GameStage.getStage().getCamera().translate(x * percentDelta, y * percentDelta, 0);
                Tools.setOffX += x * percentDelta;
            }
        };
        action.setDuration(duration);
        return action;
    }

    /** Takes the stage camera's zoom from its value at the start to zoom. */
    public static Action stageScale(final float zoom, float duration, Interpolation interpolation) {
        return new TemporalAction(duration, interpolation) {
            private float start;

            @Override
            protected void begin() {
                start = ((OrthographicCamera) GameStage.getStage().getCamera()).zoom;
            }

            @Override
            protected void update(float percent) {
                GameStage.setZoom(start + (zoom - start) * percent);
            }
        };
    }
}
