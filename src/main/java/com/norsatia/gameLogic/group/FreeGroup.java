package com.norsatia.gameLogic.group;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.SnapshotArray;
import com.norsatia.gameLogic.button.FreeActor;

/**
 * A pooled Group for short-lived composites (tips, damage numbers, drops). free() (run by
 * CustomActions.FreeActor()) frees its pooled children, takes it off the stage and returns it to
 * the pool.
 */
public class FreeGroup extends Group {
    private static final Pool<FreeGroup> pool = new Pool<FreeGroup>() {
        @Override
        protected FreeGroup newObject() {
            return new FreeGroup();
        }
    };

    private FreeGroup() {
    }

    public static FreeGroup group() {
        return pool.obtain();
    }

    public void free() {
        SnapshotArray<Actor> children = getChildren();
        // Backwards, because each free() takes its child out of this list.
        for (int i = children.size - 1; i >= 0; i--) {
            Actor child = children.get(i);
            if (child instanceof FreeActor) {
                ((FreeActor) child).free();
            } else if (child instanceof FreeGroup) {
                ((FreeGroup) child).free();
            }
        }
        FreeActor.reset(this);
        setSize(0, 0);
        pool.free(this);
    }
}
