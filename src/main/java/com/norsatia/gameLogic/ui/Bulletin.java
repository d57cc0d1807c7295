package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.group.UIFill;
import com.norsatia.pak.PAK_ASSETS;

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
        About.addPage(this, 6, new TouchButton(Tools.getImage(PAK_ASSETS.IMG_GONGGAO004), Tools.getImage(PAK_ASSETS.IMG_GONGGAO005)));

        // The first notice above the middle, the second below it (y-down: Align.top puts the
        // image's bottom edge on y, Align.bottom its top edge).
        TextureActor first = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_GONGGAONEIRONG001));
        first.setPosition(424, 240, Align.top);
        addActor(first);
        TextureActor second = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_GONGGAONEIRONG002));
        second.setPosition(424, 240, Align.bottom);
        addActor(second);
    }
}
