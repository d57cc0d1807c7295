package com.norsatia.gameLogic.act.event;

import com.badlogic.gdx.utils.Pool;

/** Pooled payload of an event or a reward entry: obtain(), fill, and free() when done. */
public class DefaultData implements Pool.Poolable {
    private static final Pool<DefaultData> pool = new Pool<DefaultData>() {
        @Override
        protected DefaultData newObject() {
            return new DefaultData();
        }
    };

    /** Sub-code of the event, or the reward type. */
    public int what;
    public int intValue;
    public float floatValue;

    public static DefaultData obtain() {
        return pool.obtain();
    }

    public void free() {
        pool.free(this);
    }

    @Override
    public void reset() {
        what = 0;
        intValue = 0;
        floatValue = 0;
    }

    @Override
    public String toString() {
        return "DefaultData[what=" + what + ", intValue=" + intValue + ", floatValue=" + floatValue + "]";
    }
}
