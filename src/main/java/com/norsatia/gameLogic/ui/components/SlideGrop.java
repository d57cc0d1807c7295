package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.norsatia.gameLogic.listener.ClickCallListener;

/**
 * Carousel that shows one item at a time. Items sit in a row, one item width plus the spacing
 * apart; only the selected one is inside the clipped bounds. goRight shows the previous item and
 * goLeft the next one (the row moves that way). A swipe does the same.
 */
public class SlideGrop<T extends Actor> extends SwipeGroup {
    private static final float TIME = 0.3f;

    private Group content;
    private Array<T> items = new Array<T>();
    private float spacing;
    private int index;
    private ClickCallListener<T> callListener;

    public void initUI() {
        clear();
        items.clear();
        index = 0;
        content = new Group();
        addActor(content);
        addSwipe();
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
        layout();
    }

    /**
     * Adds the items in list order; an item's list position is its index. Without a size set, the
     * carousel takes the size of the first item.
     */
    public void add(Array<T> list) {
        for (T item : list) {
            items.add(item);
            content.addActor(item);
        }
        if (getWidth() == 0 && items.size > 0) {
            setSize(items.first().getWidth(), items.first().getHeight());
        }
        layout();
    }

    private void layout() {
        for (int i = 0; i < items.size; i++) {
            items.get(i).setPosition(i * step(), 0);
        }
        content.clearActions();
        content.setX(-index * step());
    }

    private float step() {
        return getWidth() + spacing;
    }

    public void setCallListener(ClickCallListener<T> callListener) {
        this.callListener = callListener;
    }

    public void setSelectedIndex(int index) {
        setSelectedIndex(index, false);
    }

    /**
     * Jumps to the item without animation. With call true the listener is told, as after a slide.
     */
    public void setSelectedIndex(int index, boolean call) {
        if (index < 0 || index >= items.size) {
            return;
        }
        this.index = index;
        layout();
        if (call && callListener != null) {
            callListener.clicked(items.get(index));
        }
    }

    /** Shows the previous item. */
    @Override
    public void goRight() {
        moveTo(index - 1);
    }

    /** Shows the next item. */
    @Override
    public void goLeft() {
        moveTo(index + 1);
    }

    private void moveTo(int next) {
        if (next < 0 || next >= items.size) {
            return;
        }
        index = next;
        content.clearActions();
        content.addAction(Actions.moveTo(-index * step(), 0, TIME, Interpolation.pow2Out));
        if (callListener != null) {
            callListener.clicked(items.get(index));
        }
    }
}
