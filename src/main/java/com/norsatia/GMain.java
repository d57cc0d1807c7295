/*
 * Boots the game. The constructor stores the single instance and the version string, and stamps a
 * start time. create then unpacks resources for that version, records the real screen size and
 * sets up the 848x480 stage and helper systems before showing the first screen. A stage update
 * service then watches the BACKSPACE key and runs the registered exit action once per press.
 */
package com.norsatia;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.selrelio.tools.Tools;
import com.norsatia.core.util.GDirectedGame;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GameStage;
import com.norsatia.core.util.Util;
import com.norsatia.gameLogic.group.LoadingGroup;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.scene.StartLogoScreen;
import com.norsatia.screen.MenuScreen;
import com.norsatia.tools.ADCountdown;

/**
 * 游戏入口到游戏主类，控制游戏屏幕
 */
public class GMain extends GDirectedGame {

    // 游戏内参照宽高
    public static final int GAME_WIDTH = 848;
    public static final int GAME_HEIGHT = 480;
    /**
     * Half of the reference size, 424 by 240, computed in float.
     */
    public static final float GW2 = GAME_WIDTH / 2f;
    public static final float GH2 = GAME_HEIGHT / 2f;
    public static final int AD_guoguan = 0;
    public static final int AD_shop = 1;//显示商店广告
    public static final int AD_fuhuo = 2;//复活
    public static final int AD_lucky = 3;//转盘
    public static final int AD_none = -1; //无广告
    public static float sceenWidth; // 屏幕宽高
    public static float sceenHeight;
    public static boolean isHuaWei = false; //是否为华为解锁版本
    public static boolean index = false;
    public static boolean isTeachJump = false;//教学提示跳过；
    //是否离线苹果审核版本(true为审核版本）
    public static boolean OS = false;

    // 不用SDK版本
    public static boolean isNosdk = true;
    /**
     * Set in the constructor, so getGMain returns null until a GMain has been built, and returns
     * the most recent one if several are built.
     */
    private static GMain me;
    public static String version;

    public GMain(String version) {
        me = this;
        GMain.version = version;
        // Stamped at construction, before any of the work in create.
        LoadingGroup.startCountTime = System.currentTimeMillis();
    }

    public static GMain getGMain() {
        return me;
    }

    @Override
    public void create() {
        // 释放资源

        Util.unzipToLocal(version);
        sceenWidth = Gdx.graphics.getWidth();
        sceenHeight = Gdx.graphics.getHeight();
        // LOG_NONE silences Gdx.app log output, but the System.out prints in this class still
        // appear.
        Gdx.app.setLogLevel(Application.LOG_NONE);

        // 初始化游戏舞台
        GameStage.init(GAME_WIDTH, GAME_HEIGHT);

        ADCountdown.initADCountdown();
        // 工具类初始化
        Tools.initTools(false);
        // 设定游戏暂停退出
        com.norsatia.tools.Util.pauseExit();
        // 初始化游戏中用到的颜色块
        GameAssist.initColos();

        // 进入游戏第一个界面

        if (OS) {
            // With OS true the game opens MenuScreen directly. With the default false it goes
            // through StartLogoScreen first.
            setScreen(new MenuScreen()); // 标准版
        } else {
            setScreen(new StartLogoScreen());//安卓

        }


        GameStage.registerUpdateService("deviceKeyUpdate", new GameStage.GUpdateService() {
            // Latch so that one press triggers one exit attempt. It is set on the first frame the
            // key is down and cleared only on a frame where the key is up.
            private boolean isKeyPressed = false;

            @Override
            public boolean update(float delta) {
                if (!isKeyPressed && GScreen.isKeyPressed(Input.Keys.BACKSPACE)) {
                    isKeyPressed = true;
                    // When isExit reports true the latch is already set, so the exit action is not
                    // tried again until the key is released and pressed anew.
                    if (com.norsatia.tools.Util.isExit()) {
                        return false;
                    }
                    System.out.println("GUpdateService().update():Key");
                    // getExit may return null, in which case the press is used up without any
                    // action.
                    Runnable r = com.norsatia.tools.Util.getExit();
                    if (r != null) {
                        r.run();
                    }
                }

                // Re-arms the latch. For example, a key held for five frames triggers once, and
                // releasing it for one frame allows the next press.
                if (!GScreen.isKeyPressed(Input.Keys.BACKSPACE)) {
                    isKeyPressed = false;
                }
                return false;
            }
        });
    }
}
