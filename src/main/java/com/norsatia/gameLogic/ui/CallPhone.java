/*
 * Builds the customer-service panel on a shared page frame (About.addPage, page 241, with the
 * common close button) and adds one call button, centred at x 424 and 50 units below the frame's
 * top. A single tap plays the button sound and leaves the call itself to GMessage.call.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.core.message.GMessage;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.group.UIFill;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.pak.PAK_ASSETS;

/**
 * 客服: the customer-service panel; its button calls the service number through GMessage.call.
 */
public class CallPhone extends UIFill {
    private static CallPhone callPhone;

    private CallPhone() {
    }

    /**
     * Created on first use and reused afterwards, so every opening goes through the same instance.
     */
    public static CallPhone getCallPhone() {
        if (callPhone == null) {
            callPhone = new CallPhone();
        }
        return callPhone;
    }

    @Override
    public void initUI() {
        super.initUI();
        TextureActor frame = About.addPage(this, 241, GameAssist.getAllClose());

        TouchButton call = new TouchButton(Tools.getImage(PAK_ASSETS.IMG_KEFU002), Tools.getImage(PAK_ASSETS.IMG_KEFU003));
        call.setPosition(424, frame.getTop() - 50, Align.center);
        addActor(call);
        call.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // ClickListener counts quick successive clicks, so the second click of a double
                // tap (count 2) is ignored and the call starts only once.
                if (getTapCount() <= 1) {
                    MS.playButton();
                    GMessage.call();
                }
            }
        });
    }
}
