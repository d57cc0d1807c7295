/*
 * Builds the recharge page on page 22 with a buy button 40 units below the page's top. A single
 * tap plays the buy sound, takes this page off its parent, and opens the store on its diamond tab
 * in the sprite layer.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.group.UIFill;
import com.norsatia.gameLogic.scene.GameAssist;

/**
 * 累计充值: the recharge activity page; its button opens the diamond tab of the store.
 */
public class Recharge extends UIFill {
    private static Recharge recharge;

    private Recharge() {
    }

    public static Recharge getRecharge() {
        if (recharge == null) {
            recharge = new Recharge();
        }
        return recharge;
    }

    @Override
    public void initUI() {
        super.initUI();
        TextureActor page = About.addPage(this, 22, GameAssist.getAllClose());

        TouchButton go = GameAssist.getBuyButton();
        go.setPosition(424, page.getTop() - 40, Align.center);
        addActor(go);
        go.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playBuyButton();
                    // The page is removed first, so it does not stay open under the store.
                    remove();
                    StoreUI storeUI = StoreUI.getStoreUI();
                    // initUI runs before the store is added, so the store appears already on the
                    // diamond tab.
                    storeUI.initUI(StoreUI.S_DIAMOND);
                    GameStage.addToLayer(GameLayer.sprite, storeUI);
                }
            }
        });
    }
}
