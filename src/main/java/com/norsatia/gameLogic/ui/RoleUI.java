package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.transitions.GTransitionFade;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.ActivityTable;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.scene.GameScreen;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.pak.PAK_ASSETS;

/**
 * 出战选人: the hero pick before a battle. The arrows cycle through the unlocked heroes, "出战"
 * starts the level with the shown hero. It adds itself to the top layer.
 */
public class RoleUI extends Group {
    private static RoleUI roleUI;

    private int rank;
    private int rankType;
    private int roleId;
    private TextureActor portrait;
    private TextureActor roleName;

    private RoleUI() {
    }

    public static RoleUI getRoleUI() {
        if (roleUI == null) {
            roleUI = new RoleUI();
        }
        return roleUI;
    }

    /**
     * The free trial of hero 3 for a new player: it is unlocked and made current until
     * GameSuccess ends the trial. Only before the trial has started.
     */
    public void tryAlien() {
        if (Teaching.getTryOut() == 0 && !GameData.getAlienData(GameData.A_DJ).isUnlock()) {
            GameData.unlockAlien(GameData.A_DJ);
            GameData.setCurrentAlien(GameData.A_DJ);
            GameData.writeData();
            GameData.writeWealth();
        }
    }

    /**
     * Shows the pick for level rank (1..42) of track rankType (1 simple, 2 elite).
     */
    public void showGoBattle(int rank, int rankType) {
        this.rank = rank;
        this.rankType = rankType;
        roleId = GameData.getCurrentAlienId();
        // The map makes any hero looked at current, a locked one too; the pick offers unlocked ones.
        if (!GameData.getAlienData(roleId).isUnlock()) {
            roleId = next(roleId, 1);
        }
        clear();
        setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);

        addActor(new TextureActor(Tools.getImage(PAK_ASSETS.IMG_BG)));

        portrait = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_ZHU122 + roleId));
        addActor(portrait);
        roleName = new TextureActor(Tools.getImage(ActivityTable.getAlienNameResId(roleId)));
        addActor(roleName);

        TextureButton left = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_ZHU021), true, 1.1f);
        left.setPosition(220, 240, Align.center);
        addActor(left);
        left.addListener(turnListener(-1));
        TextureButton right = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_ZHU022), true, 1.1f);
        right.setPosition(628, 240, Align.center);
        addActor(right);
        right.addListener(turnListener(1));

        TouchButton go = new TouchButton(Tools.getImage(PAK_ASSETS.IMG_ZHU027), Tools.getImage(PAK_ASSETS.IMG_ZHU028));
        go.setName("goBattle");
        go.setPosition(424, 430, Align.center);
        addActor(go);
        go.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playButton();
                    goBattle();
                }
            }
        });

        TextureButton back = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_ZHU042), 1.1f);
        back.setPosition(40, 22, Align.center);
        addActor(back);
        back.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playBlack();
                    remove();
                    // With no level page under it (the first entry) the main screen is built.
                    if (SelectRankUI.getSelectRankUI().getStage() == null) {
                        GMain.getGMain().setScreen(new MainScreen(), GTransitionFade.init(0));
                    }
                }
            }
        });

        showRole();
        GameStage.addToLayer(GameLayer.top, this);
    }

    /**
     * Makes sure the hero shown and current is unlocked; otherwise the first unlocked one is taken.
     */
    public void checkRole() {
        if (!GameData.getAlienData(roleId).isUnlock()) {
            roleId = next(roleId, 1);
        }
        GameData.setCurrentAlien(roleId);
        if (portrait != null) {
            showRole();
        }
    }

    private ClickListener turnListener(final int dir) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playButton();
                    roleId = next(roleId, dir);
                    showRole();
                }
            }
        };
    }

    /** The next unlocked hero from id in direction dir, wrapping round. */
    private int next(int id, int dir) {
        for (int i = 1; i <= GameData.MAX_ALIEN; i++) {
            int n = (id + dir * i + GameData.MAX_ALIEN * i) % GameData.MAX_ALIEN;
            if (GameData.getAlienData(n).isUnlock()) {
                return n;
            }
        }
        return id;
    }

    private void showRole() {
        portrait.setRegion(Tools.getImage(PAK_ASSETS.IMG_ZHU122 + roleId));
        portrait.setPosition(424, 230, Align.center);
        roleName.setRegion(Tools.getImage(ActivityTable.getAlienNameResId(roleId)));
        roleName.setPosition(424, 362, Align.center);
    }

    /**
     * Starts the level with the hero shown; the current hero is saved with the wealth record.
     */
    private void goBattle() {
        GameData.setCurrentAlien(roleId);
        GameData.writeWealth();
        remove();
        GMain.getGMain().setScreen(new GameScreen(rank, rankType), GTransitionFade.init(0));
    }
}
