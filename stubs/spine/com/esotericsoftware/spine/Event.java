package com.esotericsoftware.spine;

/**
 * Small stand-in for the Spine runtime (see SkeletonData, which reads spine/NAME.json): a named
 * event at a time of its animation.
 */
public class Event {
    final float time;
    final EventData data;

    Event(float time, EventData data) {
        this.time = time;
        this.data = data;
    }

    public EventData getData() {
        return data;
    }
}
