/*
 * Shows the player's count of each of four activity items from ActivityData and trades one of each
 * for a fixed reward. initUI builds page 12, the four icons with their counts and the exchange
 * button. update writes the counts into the sprites that initUI made, so it needs initUI to have
 * run first. exchange checks all four counts first, and only then takes one of each, saves and
 * grants the reward.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.ActivityData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.UIFill;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.pak.PAK_ASSETS;

/**
 * 集字: shows how many of the four activity items (dropped in battle) were collected. One of each
 * exchanges for a gift.
 */
public class NewYear extends UIFill {
    private static NewYear newYear;

    /**
     * Index i is item i of ActivityData, the same index that update and exchange use.
     */
    private GNumSprite[] nums = new GNumSprite[4];

    private NewYear() {
    }

    public static NewYear getNewYear() {
        if (newYear == null) {
            newYear = new NewYear();
        }
        return newYear;
    }

    @Override
    public void initUI() {
        super.initUI();
        TextureActor page = About.addPage(this, 12, GameAssist.getAllClose());

        for (int i = 0; i < 4; i++) {
            TextureActor icon = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_ACTIVITY001 + i));
            // Icons sit at x 244, 364, 484 and 604, and each count sits 30 units lower at the same
            // x.
            icon.setPosition(244 + i * 120, 230, Align.center);
            addActor(icon);
            // The count hangs under the middle of its icon.
            nums[i] = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_NUM1), "x0", "x", -1, (byte) 1);
            nums[i].setPosition(244 + i * 120, 260);
            addActor(nums[i]);
        }
        update();

        TouchButton exchange = new TouchButton(Tools.getImage(PAK_ASSETS.IMG_JIZI009), Tools.getImage(PAK_ASSETS.IMG_JIZI010));
        // The exchange button sits 40 units below the page's top.
        exchange.setPosition(424, page.getTop() - 40, Align.center);
        addActor(exchange);
        exchange.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playButton();
                    exchange();
                }
            }
        });
    }

    private void exchange() {
        ActivityData data = GameData.getActivityData();
        // Nothing is taken until all four counts pass. Counts 2, 1, 0, 3 only give the tip, while
        // counts 2, 1, 1, 3 become 1, 0, 0, 2.
        for (int i = 0; i < 4; i++) {
            if (data.getActivity(i) < 1) {
                GameAssist.tip("集齐四个字才能兑换", 424, 160);
                return;
            }
        }
        for (int i = 0; i < 4; i++) {
            data.addActivity(i, -1);
        }
        // Saved right after the counts drop, before the reward is granted.
        GameData.writeActivity();
        // Grants and saves the gift and shows what was received.
        PopUp.linqu(5000, 50, 500, 2, 0);
        update();
    }

    private void update() {
        ActivityData data = GameData.getActivityData();
        for (int i = 0; i < 4; i++) {
            // Each count reads as x followed by the number, for example x3.
            nums[i].setNum("x" + data.getActivity(i));
        }
    }
}
