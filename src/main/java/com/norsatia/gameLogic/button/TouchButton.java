package com.norsatia.gameLogic.button;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * A two-state button (up image, down image while pressed), with an optional checked image for
 * tabs. It is a Group so tips and particles can be added on top; its size is the up image's.
 */
public class TouchButton extends Group {
    private TextureRegion up, down, checkedRegion;
    private TextureActor image;
    private boolean pressed, checked;
    private int id;

    public TouchButton(TextureRegion up, TextureRegion down) {
        this(up, down, null);
    }

    public TouchButton(TextureRegion up, TextureRegion down, TextureRegion checked) {
        this.up = up;
        // A missing down or checked image falls back to the up image.
        this.down = down == null ? up : down;
        this.checkedRegion = checked == null ? up : checked;
        image = new TextureActor(up);
        image.setTouchable(Touchable.disabled);
        addActor(image);
        setSize(image.getWidth(), image.getHeight());
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                pressed = true;
                update();
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                pressed = false;
                update();
            }
        });
    }

    private void update() {
        image.setRegion(pressed ? down : checked ? checkedRegion : up);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        update();
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
