package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.group.UIFill;
import com.norsatia.gameLogic.scene.GameAssist;

/**
 * 关于: the about page opened from the settings panel.
 */
public class About extends UIFill {
    private static About about;

    private About() {
    }

    public static About getAbout() {
        if (about == null) {
            about = new About();
        }
        return about;
    }

    @Override
    public void initUI() {
        super.initUI();
        TextureActor frame = new TextureActor(Tools.getImage(595));
        frame.setPosition(424, 240, Align.center);
        addActor(frame);

        TextureButton close = GameAssist.getAllClose();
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
