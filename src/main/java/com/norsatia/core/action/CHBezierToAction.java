package com.norsatia.core.action;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.utils.Array;

/**
 * Moves the actor along a Bezier curve that starts where the actor stands when the action begins
 * and goes on through the given points (one or two control points, then the end point).
 */
public class CHBezierToAction extends TemporalAction {
    private final Bezier<Vector2> path;
    private final Bezier<Vector2> curve = new Bezier<Vector2>();
    private final Vector2 point = new Vector2();

    private CHBezierToAction(Bezier<Vector2> path, float duration, Interpolation interpolation) {
        super(duration, interpolation);
        this.path = path;
    }

    public static Action action(Bezier<Vector2> path, float duration, Interpolation interpolation) {
        return new CHBezierToAction(path, duration, interpolation);
    }

    @Override
    protected void begin() {
        Array<Vector2> points = new Array<Vector2>();
        points.add(new Vector2(target.getX(), target.getY()));
        points.addAll(path.points);
        curve.set(points, 0, points.size);
    }

    @Override
    protected void update(float percent) {
        curve.valueAt(point, percent);
        target.setPosition(point.x, point.y);
    }
}
