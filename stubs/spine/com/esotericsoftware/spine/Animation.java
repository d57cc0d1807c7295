package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;

/**
 * Small stand-in for the Spine runtime (see SkeletonData, which reads spine/NAME.json): an
 * animation is only a name, a duration and the events it fires at given times.
 */
public class Animation {
    final String name;
    final float duration;
    final Array<Event> events = new Array<Event>();

    Animation(String name, float duration) {
        this.name = name;
        this.duration = duration;
    }

    public String getName() {
        return name;
    }
}
