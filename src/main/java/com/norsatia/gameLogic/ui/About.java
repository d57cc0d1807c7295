package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.gameLogic.button.TextureActor;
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
        addPage(this, 595, GameAssist.getAllClose());
    }

    /**
     * The page of a small pop-up (About, CallPhone, Recharge, NewYear, MiuiGift, Bulletin): image
     * imageId centred on the screen, and close on its top-right corner, which takes the pop-up
     * away. Returns the page, to place the content by.
     */
    static TextureActor addPage(final Group popup, int imageId, Actor close) {
        TextureActor page = new TextureActor(Tools.getImage(imageId));
        page.setPosition(424, 240, Align.center);
        popup.addActor(page);
        // y-down: the page's top edge is getY().
        close.setPosition(page.getRight(), page.getY(), Align.center);
        popup.addActor(close);
        close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playBlack();
                    popup.remove();
                }
            }
        });
        return page;
    }
}
