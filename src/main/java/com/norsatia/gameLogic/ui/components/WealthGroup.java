package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.Wealth;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.ui.StoreUI;
import com.norsatia.pak.PAK_ASSETS;

/**
 * 财富栏: gold, diamond and X-crystal counters. The numbers follow GameData's Wealth every frame,
 * so changes made elsewhere (rewards, purchases, the lock page) show without a call here.
 */
public class WealthGroup extends Group {
    private static WealthGroup wealthGroup;

    private static final int SLOT_W = 150;
    /** Icons: gold, diamond, crystal. */
    private final int[] icons = {PAK_ASSETS.IMG_JINENG003, PAK_ASSETS.IMG_JIANGLI008, PAK_ASSETS.IMG_SHUIJIN};

    private GNumSprite[] nums;
    private int gold = -1, diamond = -1, consumeX = -1;
    private boolean canClick = true;

    private WealthGroup() {
    }

    public static WealthGroup getWealthGroup() {
        if (wealthGroup == null) {
            wealthGroup = new WealthGroup();
        }
        return wealthGroup;
    }

    public void intiUI() {
        clear();
        setSize(SLOT_W * 3, 40);
        nums = new GNumSprite[3];
        gold = diamond = consumeX = -1;
        for (int i = 0; i < 3; i++) {
            Group slot = new Group();
            slot.setSize(SLOT_W - 10, 40);
            slot.setX(i * SLOT_W);
            TextureActor icon = new TextureActor(Tools.getImage(icons[i]));
            icon.setPosition(0, 20 - icon.getHeight() / 2);
            // A tall icon hangs past the bar; the slot's own 40 px band takes the taps, so the
            // level select's simple/elite switch below the bar keeps its touches.
            icon.setTouchable(Touchable.disabled);
            slot.addActor(icon);
            nums[i] = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_ZHU040), 0, -1, (byte) 0);
            nums[i].setPosition(icon.getWidth() + 6, 10);
            slot.addActor(nums[i]);
            slot.addListener(clickListener(i));
            addActor(slot);
        }
        update();
    }

    /**
     * Tapping gold or diamonds opens that store tab, tapping the crystals offers the crystal chest.
     * Nothing opens while the store itself is open (setCanClick).
     */
    private ClickListener clickListener(final int index) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() > 1 || !canClick) {
                    return;
                }
                MS.playButton();
                if (index == 2) {
                    ReceiveGroup.showGif(PopUp.ShuijingBaoXiang());
                } else {
                    StoreUI storeUI = StoreUI.getStoreUI();
                    storeUI.initUI(index == 0 ? StoreUI.S_GOLD : StoreUI.S_DIAMOND);
                    GameStage.addToLayer(GameLayer.sprite, storeUI);
                }
            }
        };
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    /**
     * Adds gold (negative spends) and saves the wealth, so a spend made through here persists even
     * when the caller only writes other records.
     */
    public void addGoldNum(int num) {
        GameData.getWealth().addGold(num);
        GameData.writeWealth();
        update();
    }

    public void addDiamondNum(int num) {
        GameData.getWealth().addDiamond(num);
        GameData.writeWealth();
        update();
    }

    private void update() {
        if (nums == null) {
            return;
        }
        Wealth wealth = GameData.getWealth();
        if (gold != wealth.getGold()) {
            gold = wealth.getGold();
            nums[0].setNum(gold);
        }
        if (diamond != wealth.getDiamond()) {
            diamond = wealth.getDiamond();
            nums[1].setNum(diamond);
        }
        if (consumeX != wealth.getConsumeX()) {
            consumeX = wealth.getConsumeX();
            nums[2].setNum(consumeX);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        update();
    }
}
