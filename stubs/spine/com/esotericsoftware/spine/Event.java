package com.esotericsoftware.spine;

/**
 * Small stand-in for the Spine runtime (see SkeletonData, which reads spine/NAME.json): an event
 * at a time of its animation, with the optional "int", "float" and "string" values of its entry.
 */
public class Event {
    final float time;
    final EventData data;
    int intValue;
    float floatValue;
    String stringValue;

    Event(float time, EventData data) {
        this.time = time;
        this.data = data;
    }

    public EventData getData() {
        return data;
    }

    public int getInt() {
        return intValue;
    }

    public float getFloat() {
        return floatValue;
    }

    public String getString() {
        return stringValue;
    }
}
