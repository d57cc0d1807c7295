package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.group.UIFill;

/**
 * 公告: the notice page of the activity panel, two notice images in a frame.
 */
public class Bulletin extends UIFill {
    private static Bulletin bulletin;

    private Bulletin() {
    }

    public static Bulletin getBulletin() {
        if (bulletin == null) {
            bulletin = new Bulletin();
        }
        return bulletin;
    }

    public void init() {
        initUI();
        TextureActor frame = new TextureActor(Tools.getImage(6));
        frame.setPosition(424, 240, Align.center);
        addActor(frame);

        TextureActor first = new TextureActor(Tools.getImage(9));
        first.setPosition(424, 240, Align.bottom);
        addActor(first);
        TextureActor second = new TextureActor(Tools.getImage(10));
        second.setPosition(424, 240, Align.top);
        addActor(second);

        TouchButton close = new TouchButton(Tools.getImage(7), Tools.getImage(8));
        close.setPosition(frame.getRight(), frame.getTop(), Align.center);
        addActor(close);
        close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playBlack();
                    remove();
                }
            }
        });
    }
}
