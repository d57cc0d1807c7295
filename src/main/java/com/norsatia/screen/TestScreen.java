/*
 * Shows the layered sky and mountain background used by the other test screens, with a Rule actor
 * placed at RX, RY in the max layer. loadAssets queues three Spine assets, the play UI pack and a
 * "gameData" entry that runs GameData.initGameData. Every key press is sent to the rule before the
 * default GScreen handling.
 */
package com.norsatia.screen;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.selrelio.AssetManger.GAssetManagerImpl;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.tools.Tools;
import com.norsatia.core.spine.SpineActor;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.AutoBg;
import com.norsatia.tools.Rule;
import com.norsatia.pak.PAK_ASSETS;

public class TestScreen extends GScreen {

    /**
     * The fixed screen position given to the rule in init.
     */
    private final int RX = 200, RY = 200;

    @Override
    public void loadAssets() {

        GAssetsManager.loadSpine(PAK_ASSETS.SPINE_GINGA);
        GAssetsManager.loadSpine("moster_01");
        GAssetsManager.loadSpine("moster_02");

        Tools.loadPackTextureRegion(PAK_ASSETS.PACK_PLAYUI);

        GAssetsManager.loadCustomData("gameData", new GAssetManagerImpl.GDataAssetLoad(){
            @Override
            public Object load(String fileName, FileHandle file) {
                GameData.initGameData();
                return true;
            }});
    }
    private Array<SpineActor> spines = new Array<SpineActor>(4);
    AutoBg auto;
    Rule rule;
    @Override
    public void init() {

        AutoBg.Bg skyBg = new AutoBg.Bg(Tools.getImage(PAK_ASSETS.IMG_BG1_4));
        skyBg.setRate(0.5f);

        AutoBg.BgGroup mountainBg = new AutoBg.BgGroup();
        mountainBg.setRate(0);

        AutoBg.Bg mountain3_Bg = new AutoBg.Bg(Tools.getImage(PAK_ASSETS.IMG_BG1_3));

        AutoBg.Bg mountain1_Bg = new AutoBg.Bg(Tools.getImage(PAK_ASSETS.IMG_BG1_0));
        mountain1_Bg.setPosition(95, 380);

        AutoBg.Bg mountain2_Bg = new AutoBg.Bg(Tools.getImage(PAK_ASSETS.IMG_BG1_1));

        mountainBg.setWidth(mountain3_Bg.getWidth());

        mountain2_Bg.setPosition(745, 384);

        ///设置组内图片顺序.
        mountainBg.add(
                mountain3_Bg,
                mountain1_Bg,
                mountain2_Bg
        );

        // The sky and mountain layers are wrapped in one AutoBg and added to the bottom layer
        // beneath the other actors.
        AutoBg autoBg = new AutoBg(900, skyBg, mountainBg);
        GameStage.addToLayer(GameLayer.bottom, autoBg);

        rule = new Rule();
        // rule is a field because gKeyDown uses it. init must run before any key press, or rule is
        // still null.
        rule.setShowPostion(RX, RY);
        GameStage.addToLayer(GameLayer.max, rule);
    }

    @Override
    public boolean gKeyDown(int keycode) {
        // The rule sees every key code before super handles it.
        rule.setKeyDown(keycode);
        return super.gKeyDown(keycode);
    }

    @Override
    public void dispose() {
    }

}
