package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.tools.Tools;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.listener.ClickCallListener;

/**
 * 普通/精英 switch of the level-select page. The listener gets true for the simple track and false
 * for the elite one.
 */
public class SwitchPattern extends Group {
    /**
     * The chapter row last chosen in SelectRankUI. Static, so it survives a re-init of the page.
     */
    public static int selectedChapter = 0;

    private ClickCallListener<Boolean> switchListener;
    private TouchButton simpleButton;
    private TouchButton eliteButton;

    public void addSwitchListener(ClickCallListener<Boolean> switchListener) {
        this.switchListener = switchListener;
    }

    /**
     * reward is not kept: the listener (SelectRankUI) turns its list, whose change updates it.
     */
    public void initUI(boolean simple, RankReward reward) {
        clear();
        // Images 181/182 and 183/184: each tab normal and checked.
        simpleButton = button(181, true);
        eliteButton = button(183, false);
        eliteButton.setX(simpleButton.getWidth() + 10);
        setSize(eliteButton.getX() + eliteButton.getWidth(), simpleButton.getHeight());
        setSimple(simple);
    }

    private TouchButton button(int image, final boolean simple) {
        TouchButton button = new TouchButton(Tools.getImage(image), Tools.getImage(image), Tools.getImage(image + 1));
        button.setName(simple ? "simpleButton" : "eliteButton");
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playButton();
                    setSimple(simple);
                    if (switchListener != null) {
                        switchListener.clicked(simple);
                    }
                }
            }
        });
        addActor(button);
        return button;
    }

    /**
     * Checks the tab of the given track. The checked tab takes no touches.
     */
    public void setSimple(boolean simple) {
        simpleButton.setChecked(simple);
        eliteButton.setChecked(!simple);
        simpleButton.setTouchable(simple ? Touchable.disabled : Touchable.enabled);
        eliteButton.setTouchable(simple ? Touchable.enabled : Touchable.disabled);
    }
}
