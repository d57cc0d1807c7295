package com.norsatia.gameLogic.act.event;

import com.badlogic.gdx.utils.SnapshotArray;

/**
 * The event registry and dispatcher. Ids in use: 0 boss, 1 alien, 3 game (combo and kill energy),
 * 5 activity counts.
 */
public class GEvents {
    private static final SnapshotArray<GEvent> events = new SnapshotArray<GEvent>(GEvent.class);

    public static void addEvent(GEvent event) {
        events.add(event);
    }

    /** Drops every handler (a new battle registers its own). */
    public static void clear() {
        events.clear();
    }

    /** Runs every handler of the id with a pooled DefaultData holding the values. */
    public static void send(int id, int what, int intValue, float floatValue) {
        DefaultData data = DefaultData.obtain();
        data.what = what;
        data.intValue = intValue;
        data.floatValue = floatValue;
        // A snapshot, so handlers may change the list while this runs.
        GEvent[] items = events.begin();
        for (int i = 0, n = events.size; i < n; i++) {
            if (items[i].getId() == id) {
                items[i].execute(data);
            }
        }
        events.end();
        data.free();
    }
}
