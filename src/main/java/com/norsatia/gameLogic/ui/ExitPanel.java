/*
 * Builds the quit confirmation: a frame, a centred white question at (424, 220), and a confirm and
 * a cancel button placed 80 units left and right of x 424 at y 290. Confirm plays the button sound
 * and calls GMessage.exit. Cancel plays the back sound and takes the panel off its parent, which
 * leaves the single instance ready to be shown again.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.message.GMessage;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.group.UIFill;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.pak.PAK_ASSETS;

/**
 * 退出确认: sure leaves the game through GMessage.exit, cancel closes the panel.
 */
public class ExitPanel extends UIFill {
    private static ExitPanel exitPanel;

    private ExitPanel() {
    }

    /**
     * One panel is kept for the whole run; it is made on the first request.
     */
    public static ExitPanel getExitPanel() {
        if (exitPanel == null) {
            exitPanel = new ExitPanel();
        }
        return exitPanel;
    }

    @Override
    public void initUI() {
        super.initUI();
        TextureActor frame = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_KUANG));
        frame.setPosition(424, 240, Align.center);
        addActor(frame);

        GTextActor text = new GTextActor(GameAssist.getBitmapFont1());
        text.setColor(Color.WHITE);
        text.setAlignment(Align.center);
        // The 300-wide box with centre alignment centres the question on x 424.
        text.setSize(300, 20);
        text.setPosition(424, 220, Align.center);
        text.setText("确定退出游戏吗？");
        addActor(text);

        TextureButton sure = GameAssist.getSureButton();
        sure.setPosition(344, 290, Align.center);
        addActor(sure);
        sure.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Only the first click of a quick series counts, so a double tap can't start exit
                // handling twice.
                if (getTapCount() <= 1) {
                    MS.playButton();
                    GMessage.exit();
                }
            }
        });

        TouchButton cancel = GameAssist.getCancel();
        cancel.setPosition(504, 290, Align.center);
        addActor(cancel);
        cancel.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playBlack();
                    // remove() only detaches the panel and destroys nothing, so the next showing
                    // reuses it.
                    remove();
                }
            }
        });
    }
}
