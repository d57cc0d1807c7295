package com.norsatia.tools;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.scene.GameAssist;

/**
 * 广告倒计时: the seconds until the next reward ad. It runs down every frame on any screen.
 */
public class ADCountdown {

    private static float curSec;

    /**
     * Starts the per-frame countdown.
     */
    public static void initADCountdown() {
        GameStage.registerUpdateService("ADCountdown", new GameStage.GUpdateService() {
            @Override
            public boolean update(float delta) {
                if (curSec > 0) {
                    curSec = Math.max(0, curSec - delta);
                }
                return false;
            }
        });
    }

    public static float getCurSec() {
        return curSec;
    }

    public static void setCurSec(float sec) {
        curSec = sec;
    }

    /**
     * Shows the time left as mm:ss centred on x, y in parent. When it reaches 0 the text goes
     * and onEnd runs.
     */
    public static void showADCountdown(Group parent, int x, int y, final Runnable onEnd) {
        Label label = new Label(text(), new Label.LabelStyle(GameAssist.getBitmapFont1(), Color.WHITE)) {
            @Override
            public void act(float delta) {
                super.act(delta);
                if (curSec <= 0) {
                    remove();
                    onEnd.run();
                } else {
                    setText(text());
                }
            }
        };
        label.setAlignment(Align.center);
        label.setPosition(x, y, Align.center);
        parent.addActor(label);
    }

    private static String text() {
        int sec = (int) Math.ceil(curSec);
        return String.format("%02d:%02d", sec / 60, sec % 60);
    }
}
