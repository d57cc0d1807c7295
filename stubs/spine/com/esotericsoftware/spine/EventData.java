package com.esotericsoftware.spine;

/**
 * Small stand-in for the Spine runtime (see SkeletonData, which reads spine/NAME.json): the name
 * of an event that animations fire.
 */
public class EventData {
    final String name;

    EventData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
