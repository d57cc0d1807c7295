package com.selrelio.Actors;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** An action that calls its GActInterface on every act until run returns true. */
public class GSimpleAction extends Action {
    private final GActInterface act;

    public interface GActInterface {
        /** Returns true when the action is done. */
        boolean run(float delta, Actor actor);
    }

    private GSimpleAction(GActInterface act) {
        this.act = act;
    }

    public static Action simpleAction(GActInterface act) {
        return new GSimpleAction(act);
    }

    @Override
    public boolean act(float delta) {
        return act.run(delta, actor);
    }
}
