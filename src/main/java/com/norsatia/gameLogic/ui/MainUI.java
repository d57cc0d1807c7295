/*
 * Builds the singleton main screen: a role carousel on the right, three tabbed panels (role stats,
 * skill upgrades, lock grid), and buttons for entering a level, settings, store, exit, redeem code
 * and an ad gift. Callers get the instance through getMainUI and must call initUI before refresh,
 * because refresh reads the carousel and item list that initUI builds. The roleId field is the
 * shared state: the carousel callback writes it, and the inner RoleInfo, SkillUpUI and LockUI
 * panels and the enter-level button read it. Picking a role runs actionRight, which animates the
 * carousel and re-reads the stats and skill panels for the new role.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.selrelio.Actors.GSimpleAction;
import com.selrelio.Particle.GameParticle;
import com.selrelio.tools.Tools;
import com.sg.client.entity.LockExtra;
import com.sg.client.entity.LockWuling;
import com.norsatia.GMain;
import com.norsatia.core.action.CustomActions;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.NoticeInterface;
import com.norsatia.core.message.ShowAdCallBack;
import com.norsatia.core.spine.SpineActor;
import com.norsatia.core.util.GSound;
import com.norsatia.core.util.GTools;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.button.GroupButton;
import com.norsatia.gameLogic.button.SProgressActor;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.ActivityTable;
import com.norsatia.gameLogic.constant.AttriEnum;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.EntityData;
import com.norsatia.gameLogic.data.ExpBook;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.LockData;
import com.norsatia.gameLogic.data.SkillData;
import com.norsatia.gameLogic.data.Spot;
import com.norsatia.gameLogic.data.Wealth;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.Receive;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.listener.ClickCallListener;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.gameLogic.ui.components.AlienItem;
import com.norsatia.gameLogic.ui.components.GifBottom;
import com.norsatia.gameLogic.ui.components.SelectChapter;
import com.norsatia.gameLogic.ui.components.SlideGrop;
import com.norsatia.gameLogic.ui.components.WealthGroup;
import com.norsatia.gameLogic.ui.mvp.BookPersenter;
import com.norsatia.gameLogic.ui.mvp.Contract;
import com.norsatia.gameLogic.ui.mvp.LockPresenter;
import com.norsatia.gameLogic.ui.mvp.SkillPresenter;
import com.norsatia.gameLogic.ui.mvp.UIGroup;
import com.norsatia.tools.ActiveGiftsData;
import com.norsatia.tools.Util;
import com.norsatia.pak.PAK_ASSETS;

/**
 * 主页面
 */
public class MainUI extends UIGroup {
    /**
     * 大角色
     */
    private Group rightRole;

    /**
     * One AlienItem per alien, filled in initRight in index order; refresh, roleRefresh and
     * unlockRun index it by alien id, so it must hold GameData.MAX_ALIEN entries.
     */
    private Array<AlienItem> alienItems = new Array<AlienItem>(5);

    /**
     * Tab buttons and tab contents are parallel lists: select(i) checks button i and shows content
     * group i.
     */
    private Array<TouchButton> topButtons = new Array<TouchButton>(3);
    private Array<Group> gifContents = new Array<Group>(3);
    /**
     * Id of the role picked in the carousel. It stays 0 until the carousel callback sets it, and
     * it is used as an index into alienItems and into the five-entry RoleInfo cap arrays.
     */
    private int roleId;
    private SlideGrop<AlienItem> slideGrop;

    private TextureActor roleName;

    private TextureButton leftButton;
    private TextureButton rightButton;
    /**
     * The three tab panels are built once, when MainUI itself is constructed, while roleId is
     * still 0; initUI only re-parents them into new content groups.
     */
    public RoleInfo roleInfo = new RoleInfo();
    public LockUI lockUI = new LockUI();
    SkillUpUI skillUpUI = new SkillUpUI();

    /**
     * Y slots for the stacked side buttons; the idx counter in initOtherButton picks the next
     * slot.
     */
    private final int[] rightPY = {105, 64, 250};
    private final int MX = 62;
    private final int MY = 105;

    private SelectRankUI rankUI;
    private Group freeGift;

    /**
     * Private so that getMainUI is the only way to get an instance.
     */
    private MainUI() {

    }

    public int getRoleId() {

        return roleId;
    }

    public boolean isUnlockMan() {
        // True when the selected role is one of the three GameData role constants named here.
        return getRoleId() == GameData.A_MBYS || getRoleId() == GameData.A_DJ || getRoleId() == GameData.A_X;
    }

    /**
     * 初始化
     * @param selectRankUI 下一个选关页面
     */
    public void initUI(SelectRankUI selectRankUI) {
        // Kept so the enter-level button and the gift callback can hide this page and show the
        // level-select page; while it is null, those paths do nothing.
        this.rankUI = selectRankUI;

        // Both lists are emptied before rebuilding, so a second initUI does not stack a second set
        // of items or children; initRight then refills alienItems from index 0.
        alienItems.clear();
        clear();
        // initRight must run before refresh, because refresh uses slideGrop and alienItems, which
        // initRight creates.
        initRight();
        initBotton();
        initOtherButton();
        refresh();

        // Emptied here and filled by the loops below in index order, so index i of each list
        // belongs to the same tab.
        topButtons.clear();
        gifContents.clear();

        TextureActor bg = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_ZHU098));
        bg.setPosition(441, 44);
        addActor(bg);

        for (int i = 0; i < 3; i++) {
            // 按钮
            int assetsId = PAK_ASSETS.IMG_ZHU090 + i;
            // The three images are taken from consecutive asset ids: the base id is used for the
            // first two arguments and the id 3 higher for the third; for example, tab 1 uses
            // IMG_ZHU090 + 1 and IMG_ZHU090 + 4.
            TouchButton touchButton = new TouchButton(Tools.getImage(assetsId),
                    Tools.getImage(assetsId), Tools.getImage(assetsId + 3));

            // The id equals the loop index, so the click listener can pass it straight to select.
            touchButton.setId(i);
            touchButton.setName("touchButton" + i);
            touchButton.setPosition(450 + i * 120, 48);
            topButtons.add(touchButton);
            addActor(touchButton);

            touchButton.addListener(new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    // getTapCount grows with rapid repeated clicks, so only the first click of a
                    // fast series is handled; the other listeners use the same guard.
                    if (getTapCount() <= 1) {
                        MS.playButton();
                        TouchButton seftButton = (TouchButton) event.getListenerActor();
                        select(seftButton.getId());
                    }
                }
            });
        }

        // 展示
        for (int i = 0; i < 3; i++) {
            // The three content groups share one size and position and overlap; select keeps
            // exactly one visible.
            Group conntent = new Group();
            conntent.setSize(370, 350);
            conntent.setPosition(442, 80);
            addActor(conntent);
            gifContents.add(conntent);
        }

        // Tab 0 shows role stats, tab 1 shows skill upgrades and tab 2 shows the lock grid.
        gifContents.get(0).addActor(roleInfo);
        gifContents.get(1).addActor(skillUpUI);
        gifContents.get(2).addActor(lockUI);

        // Starts on the stats tab, which also moves the buttons from their creation spot to the
        // spot select uses.
        select(0);
    }

    /**
     * For each of the three tabs, checks and disables touch on the chosen button so that tapping
     * the active tab again does nothing, enables the others, and shows only the matching content.
     * For example, select(1) checks button 1, makes it untouchable and shows the skill panel. All
     * buttons are placed at x 445 + i * 120, y 45.
     */
    private void select(int index) {
        for (int i = 0; i < 3; i++) {
            TouchButton button = topButtons.get(i);
            int bid = button.getId();
            button.setChecked(bid == index);
            button.setPosition(445 + i * 120, 45);
            button.setTouchable(bid == index ? Touchable.disabled : Touchable.enabled);

            gifContents.get(i).setVisible(i == index);
        }
    }

    /**
     * Builds the side buttons; idx tracks the next free entry of rightPY as buttons take slots.
     */
    private void initOtherButton() {
        TextureButton moreGame = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_ZHU041), 1.1f);
        moreGame.setPosition(40, 190, Align.center);
        // Hidden under PopUp.isA(), and added to the page only when the channel name is cmcc or
        // ctcc, so in other channels it never appears.
        if (PopUp.isA()) {
            moreGame.setVisible(false);
        }
        if (GMessage.channalName().equals("cmcc") ||GMessage.channalName().equals("ctcc")){
            addActor(moreGame);
        }
        moreGame.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    GMessage.moreGame();
                }
            }
        });

        // Exit button at the lower right, which hands off to SetUp.exitGame.
        TextureButton exitGame = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_ZHU042), 1.1f);
        exitGame.setPosition(788, 22, Align.center);
        addActor(exitGame);
        exitGame.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    System.err.println(Thread.currentThread().getStackTrace()[1].getClassName().equals("com.norsatia.gameLogic.ui.MainUI$6"));
                    SetUp.exitGame();
                }
            }
        });

        int idx = 0;
        TextureButton callPhone = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_KEFU004), 1.1f);
        callPhone.setPosition(810, rightPY[idx], Align.center);
        callPhone.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playButton();
                    // CallPhone is a shared instance, so initUI rebuilds its contents before it is
                    // put on the top layer.
                    CallPhone callPhone = CallPhone.getCallPhone();
                    callPhone.initUI();
                    GameStage.addToLayer(GameLayer.top, callPhone);
                }
            }
        });

        idx++;
        // 兑换码
        TextureButton duihuangma = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_DUIHUANMA), 1.1f);
        duihuangma.setPosition(40, 64, Align.center);
        addActor(duihuangma);
        duihuangma.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playButton();
                    // Opens the platform text-input dialog with the given title and hint; the
                    // entered text goes to ActiveGiftsData.getActiveGifts, and cancelling only
                    // shows a toast.
                    Gdx.input.getTextInput(new Input.TextInputListener() {
                                               @Override
                                               public void input(String text) {
                                                   ActiveGiftsData.getActiveGifts(text);
                                               }

                                               @Override
                                               public void canceled() {
                                                   GMessage.toast("取消兑换", 1);
                                               }
                                           }, "兑换码"
                            , null, "请输入兑换码");
                }
            }
        });
        System.out.println("MainUI.initOtherButton() PopUp.isA() " + PopUp.isA());

        // The daily ad gift button exists only while GameData.meirilibao is set and both ad checks
        // pass, so after it has been claimed it is not rebuilt on the next initUI until that flag
        // is set again.
        if (GameData.meirilibao && GMessage.getBestirAd() && GMessage.isAD()) {
            final GroupButton meirilibao = new GroupButton(Tools.getImage(PAK_ASSETS.IMG_GGFREE), 0.9f, 1);
            meirilibao.setPosition(112, 72, Align.center);
            meirilibao.setScale(0.8f);
            addActor(meirilibao);
            GameAssist.addButtonParticle(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN1, meirilibao);
            //抖动
            meirilibao.addAction(GameAssist.shakeAction());
            meirilibao.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Restores the 0.8 scale set at creation on every click.
                    meirilibao.setScale(0.8f);
                    if (getTapCount() <= 1) {
                        MS.playButton();
                        // Only the click callback of the ad grants the reward; success, fail and
                        // cancel do nothing.
                        GMessage.showAd(0, new ShowAdCallBack() {
                            @Override
                            public void success() {

                            }

                            @Override
                            public void fail() {

                            }

                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void click() {
                                // Grants the reward, clears the daily flag, hides the button and
                                // calls GameData.writeDay, so the gift cannot be taken twice in
                                // one session.
                                PopUp.linqu(0, 80, 0, 0, 0);
                                GameData.meirilibao = false;
                                meirilibao.setVisible(false);
                                GameData.writeDay();
                            }
                        });
                    }
                }
            });
        }

        // Adds the store's ad gift entry to this page under the same two ad checks, without the
        // daily flag.
        if(GMessage.getBestirAd() && GMessage.isAD())
            StoreUI.gglibao(this);


        if (duihuangma.isVisible()) {
            // Moves the redeem button to the next slot; with idx at 1 this is rightPY[1], y 64,
            // and idx then advances to 2.
            duihuangma.setPosition(40, rightPY[idx], Align.center);
            idx++;
        }

        TextureButton miGift2Button = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_MIBUTTON), 1.1f);
        miGift2Button.setPosition(810, 110, Align.center);
        // Opens the shared MiuiGift panel on the ui layer after re-running its initUI.
        miGift2Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MiuiGift miuiGift = MiuiGift.getMiuiGift();
                    miuiGift.initUI();
                    GameStage.addToLayer(GameLayer.ui, miuiGift);
                }
            }
        });

    }

    private void changeLeft() {
        GameData.getAlienData(roleId);
    }

    /**
     * 初始化右边
     */
    private void initRight() {
        // The stored current alien picks only the first name image; later changes come from the
        // carousel callback.
        int id = GameData.getCurrentAlienId();
        // Container for the carousel, arrows and name; actionRight later moves it to x 100 and
        // animates it to x 130.
        rightRole = new Group();
        rightRole.setSize(300, 370);
        rightRole.setPosition(800, 35);
        addActor(rightRole);

        // 名字
        roleName = new TextureActor(Tools.getImage(ActivityTable.getAlienNameResId(id)));
        roleName.setPosition(150, 340, Align.center);

        // initUI is run before items are added and before the group is positioned.
        slideGrop = new SlideGrop<AlienItem>();
        slideGrop.initUI();
        slideGrop.setY(30);

        // Item i is built with initUI(i), so position i in alienItems matches alien index i.
        for (int i = 0; i < GameData.MAX_ALIEN; i++) {
            AlienItem alienItem = new AlienItem();
            alienItem.initUI(i);

            alienItems.add(alienItem);
        }
        slideGrop.add(alienItems);

        // 选择了新的人物
        slideGrop.setCallListener(new ClickCallListener<AlienItem>() {
            @Override
            public void clicked(AlienItem obj) {
                Gdx.app.log("GDX_LOG", "MainUI.initRight().new ClickCallListener() {...}.clicked()" + obj.getId());
                roleId = obj.getId();
                GameData.setCurrentAlien(roleId);
                // 换名字
                roleName.setRegion(Tools.getImage(ActivityTable.getAlienNameResId(roleId)));
                roleName.setPosition(150, 340, Align.center);

                // 详细信息也要换

                actionRight();

            }
        });

        // Arrow buttons at x 0 and x 264 of the container, both at y 255.
        leftButton = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_ZHU021), true, 1.1f);
        leftButton.setPosition(0, 255);

        rightButton = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_ZHU022), true, 1.1f);
        rightButton.setPosition(264, 255);

        rightRole.addActor(slideGrop);
        // 切换

        rightRole.addActor(leftButton);
        rightRole.addActor(rightButton);
        rightRole.addActor(roleName);

        // The left arrow calls goRight and the right arrow calls goLeft.
        leftButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playButton();
                    slideGrop.goRight();
                }
            }
        });

        rightButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playButton();
                    slideGrop.goLeft();
                }
            }
        });
    }

    /**
     * 选择了新的人物
     */
    private void actionRight() {
        rightRole.clearActions();
        rightRole.setPosition(100, 35);
        Action start = CustomActions.goTo(110, 35, 0.2f, Interpolation.pow2In);
        Action end = CustomActions.goTo(130, 35, 0.6f, CustomActions.damp1);
        rightRole.addAction(Actions.sequence(start, end));
        roleInfo.update();
        skillUpUI.update();
    }

    private void initBotton() {
        // 进入关卡按钮
        TouchButton goRank = new TouchButton(
                Tools.getImage(PAK_ASSETS.IMG_ZHU027), Tools.getImage(PAK_ASSETS.IMG_ZHU028));
        goRank.setName("进入关卡");
        // The particle is centred on the button using half its width and height.
        GameAssist.addParticle(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN4, goRank, goRank.getWidth() / 2, goRank.getHeight() / 2);
        goRank.setPosition(622, 453, Align.center);
        addActor(goRank);
        goRank.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playButton();

                    // Under PopUp.isA() the button always goes to level select. Otherwise a locked
                    // role 1 with at least 30000 gold is bought for 30000 and stays on this page,
                    // and a locked role 3 with an SDK shows a summon gift whose runnable goes to
                    // level select. Any other case goes straight to level select. For example, a
                    // locked role 1 with 25000 gold falls through to level select.
                    if (PopUp.isA()) {
                        if (rankUI != null) {
                            // Switching pages means hiding this group, showing rankUI and moving
                            // MainScreen.gifLeft to (430, 228); the same three steps appear in
                            // each branch.
                            setVisible(false);
                            rankUI.setVisible(true);
                            MainScreen.gifLeft.setPosition(430, 228);
                        }
                    } else {
                        boolean isUnlock = GameData.getAlienData(roleId).isUnlock();
                        if (roleId == 1 && !isUnlock && GameData.getGold() >= 30000) {
                            GameData.unlockAlien(roleId);
                            WealthGroup.getWealthGroup().addGoldNum(-30000);
                            unlockRun.run();
                        } else if (roleId == 3 && !isUnlock && !GMain.isNosdk) {
                            ReceiveGroup.showGif(new Runnable() {
                                @Override
                                public void run() {
                                    System.err.println("GameData.getAlienData(roleId).isUnlock();==" + GameData.getAlienData(roleId).isUnlock());
                                    if (rankUI != null) {
                                        setVisible(false);
                                        rankUI.setVisible(true);
                                        MainScreen.gifLeft.setPosition(430, 228);
                                    }
                                }
                            }, PopUp.ZhaoHuanDiJa(unlockRun));
                        } else {
                            if (rankUI != null) {
                                setVisible(false);
                                rankUI.setVisible(true);
                                MainScreen.gifLeft.setPosition(430, 228);
                            }
                        }

                    }
                }
            }
        });


        // 设置
        TextureButton setUp = new TextureButton(
                Tools.getImage(PAK_ASSETS.IMG_ZHU016), true, 1.1f);
        setUp.setPosition(144, 417);
        setUp.setName("设置");
        setUp.setOrigin(Align.center);
        addActor(setUp);
        setUp.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playButton();
                    // When PopUp.isD() holds, no delay is pending and an SDK is present, a gift is
                    // shown first on a temporary group in the max layer and the settings page
                    // opens from its runnable; otherwise the settings page opens at once.
                    if (PopUp.isD() && !(GameData.delayTime > 0) && !GMain.isNosdk) {
                        final Group tempgroup = new Group();
                        GameStage.addToLayer(GameLayer.max, tempgroup);
                        ReceiveGroup.showGif(new Runnable() {
                            @Override
                            public void run() {
                                showSetUp();
                            }
                        }, tempgroup, PopUp.ChoiceGift());
                    } else {
                        showSetUp();
                    }
                }
            }
        });

        // Built in every case but added, with its particle, only when an SDK is present.
        GroupButton store = new GroupButton(Tools.getImage(PAK_ASSETS.IMG_ZHU017), 1.1f, 1f);
        store.setPosition(80, 417);
        store.setName("商店");
        store.setOrigin(Align.center);

        if (!GMain.isNosdk) {
            GameAssist.addButtonParticle(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN1C, store);
            addActor(store);
        }
        store.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // 计数
                if (getTapCount() <= 1) {
                    // A gift is shown before the store only when not under PopUp.isA(), with no
                    // pending delay, without ads and with an SDK; otherwise the store opens
                    // directly.
                    if (!PopUp.isA() && !(GameData.delayTime > 0) && !GMessage.isAD() && !GMain.isNosdk) {
                        final Group tempgroup = new Group();
                        GameStage.addToLayer(GameLayer.max, tempgroup);
                        ReceiveGroup.showGif(new Runnable() {
                            @Override
                            public void run() {
                                popupMall();
                            }
                        }, tempgroup, PopUp.ChoiceGift());
                    } else {
                        popupMall();
                    }
                }
            }
        });
    }

    /**
     * 召唤
     */
    public static void ZhaoHuan(int reloId, Runnable runnable) {
        // Maps a role id to a reward: 1 gives a gold chest and ignores the runnable, while 2, 3
        // and 4 give summons that carry the runnable. Any other id leaves receive null, and it is
        // still passed to addReceive. The shared ReceiveGroup is re-initialised, given the reward
        // and started before it goes on the ui layer.
        Receive receive = null;
        switch (reloId) {
            case 1:
                receive = PopUp.JinBiDaBaoXiang();
                break;
            case 2:
                receive = PopUp.ZhaoHuanMengBiYouSi(runnable);
                break;
            case 3:
                receive = PopUp.ZhaoHuanDiJa(runnable);
                break;
            case 4:
                receive = PopUp.ZhaoHuanX(runnable);
                break;
        }
        ReceiveGroup receiveGroup = ReceiveGroup.receiveGroup();
        receiveGroup.initUI();
        receiveGroup.addReceive(receive);
        receiveGroup.start();
        GameStage.addToLayer(GameLayer.ui, receiveGroup);
    }

    @Override
    public void refresh() {
        // 切换到合适的位置
        slideGrop.setSelectedIndex(GameData.getCurrentAlienId(), true);
        for (int i = 0; i < GameData.MAX_ALIEN; i++) {
            AlienItem alienItem = alienItems.get(i);
            alienItem.refresh();
        }
    }

    /**
     * 解锁角色返回.
     */
    private Runnable unlockRun = new Runnable() {
        @Override
        public void run() {
            alienItems.get(roleId).unlock();
            Gdx.app.error("GDX", "MainUI.unlockRun.new Runnable() {...}.run()" + roleId);
        }
    };



    /**
     * Given to the store as its close action, so the carousel items are refreshed when the store
     * closes.
     */
    private Runnable endRun = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    /**
     * Same item refresh as refresh, but without moving the carousel.
     */
    public void roleRefresh() {
        for (int i = 0; i < GameData.MAX_ALIEN; i++) {
            AlienItem alienItem = alienItems.get(i);
            alienItem.refresh();
        }
    }

    /**
     * 出战
     */
    public Array<AlienItem> getAlienItems() {
        // Returns the live list, not a copy.
        return alienItems;
    }

    /**
     * Reads level, hp, attack or defence from the alien data; any other attribute gives 0.
     */
    private int attriToNum(AttriEnum attriEnum, AlienData alienData) {
        int num = 0;
        switch (attriEnum) {
            case lv:
                num = alienData.getLevel();
                break;
            case hp:
                num = alienData.getHp();
                break;
            case attack:
                num = alienData.getAttack();
                break;
            case defence:
                num = alienData.getDefence();
                break;
        }
        return num;
    }

    /**
     * 进入升级页面.
     */
    public void goExpUpUI() {
        // At maximum level only a tip is shown; otherwise the shared ExpUp page is set to run
        // endLeftRun on close, rebuilt and put on the sprite layer.
        AlienData alienData = GameData.getAlienData(roleId);
        if (alienData.isMaxLevel()) {
            GameAssist.tip(Tools.getImage(PAK_ASSETS.IMG_TIP01), 424, 160);
            return;
        }


        ExpUp expUp = ExpUp.getExpUp();
        expUp.setClose(endLeftRun);
        expUp.initUI();
        GameStage.addToLayer(GameLayer.sprite, expUp);
    }

    private Runnable endLeftRun = new Runnable() {

        @Override
        public void run() {
            changeLeft();
        }
    };

    @Override
    public void setVisible(boolean visible) {
        // Showing the page resumes exit handling, hides the GifBottom bar and asks Teaching to
        // check five group and child step pairs; hiding the page pauses exit handling.
        super.setVisible(visible);
        if (visible) {
            Util.resumeExit();
            GifBottom.getGifBottom().setVisible(false);
            Teaching.getTeaching().checkTeach(1, 1);
            Teaching.getTeaching().checkTeach(3, 11);
            Teaching.getTeaching().checkTeach(4, 14);
            Teaching.getTeaching().checkTeach(6, 22);
            Teaching.getTeaching().checkTeach(8, 25);
        } else {
            Util.pauseExit();
        }
    }

    private void showSetUp() {
        // A new SetUp is built on each call, not a shared one.
        SetUp setUp = new SetUp();
        setUp.initUI(false);
        GameStage.addToLayer(GameLayer.ui, setUp);
    }

    /**
     * Stats tab: four stat numbers with bars, the level and exp readout, three exp book buttons
     * and a paid twenty-level button, all read for the current roleId.
     */
    public class RoleInfo extends UIGroup implements Contract.IBookView {
        TextureActor bg;
        TextureActor oneUp;
        Array<GNumSprite> nums = new Array<GNumSprite>(4);
        Array<SProgressActor> pros = new Array<SProgressActor>(4);
        /**
         * Cap tables, one column per role, so roleId must be from 0 to 4; the rows in max follow
         * the order of value(): hp, attack, defence, crit.
         */
        private final int[] hpMax = {24732, 27615, 32028, 37088, 40736};
        private final int[] atackMax = {2863, 3182, 3633, 4207, 4592};
        private final int[] defMax = {499, 564, 692, 821, 947};
        private final int[] critMax = {26, 26, 28, 28, 32};

        private final int[][] max = {hpMax, atackMax, defMax, critMax};
        Array<GNumSprite> bookNums = new Array<GNumSprite>(3);
        BookPersenter presenter = new BookPersenter();
        /**
         * Count labels for the three exp books, indexed like GameData.getExpBooks().
         */
        GNumSprite[] bookNumSprites = new GNumSprite[3];
        final String LINE = "/";

        BitmapFont bitmapFont;
        TextureActor info;
        TextureActor infoName;
        TextureActor book;
        GNumSprite lvNum;
        private SProgressActor progressActor;
        GNumSprite expNumSprite;
        TextureActor tweentyUp;

        /**
         * Runs while MainUI is being constructed, when roleId is still 0, so the numbers shown are
         * those of role 0 until update is called.
         */
        public RoleInfo() {
            setSize(370, 350);
            setPosition(2, 2);

            bitmapFont = GameAssist.getBitmapFont1();
            presenter.init(this);
            presenter.initBook(roleId);


            info = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_ZHU082));
            addActor(info);

            infoName = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_ZHU083));
            infoName.moveBy(30, -3);
            addActor(infoName);

            book = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_ZHU053));
            book.setPosition(0, 86);
            addActor(book);

            AlienData alienData = GameData.getAlienData(roleId);

            nums.clear();
            pros.clear();
            bookNums.clear();

            for (int i = 0; i < 4; i++) {
                final AttriEnum attriEnum = AttriEnum.get(i);
                // Made with the placeholder 1234 and a percent glyph; the real value is set below
                // in the same loop.
                GNumSprite numSprite = GNumSprite.getNumSprite(
                        Tools.getImage(PAK_ASSETS.IMG_HUOHUATA003), 1234, "%", -3, (byte) 0);

                numSprite.setName(attriEnum.getAttriName() + "num");
                numSprite.setPosition(120, i * 19 + 10);
                nums.add(numSprite);
                addActor(numSprite);

                SProgressActor progressActor = new SProgressActor(
                        Tools.getImage(PAK_ASSETS.IMG_ZHU096),
                        Tools.getImage(PAK_ASSETS.IMG_ZHU054));

                progressActor.setPosition(173, i * 18 + 12);
                progressActor.setValue(50, 100);
                progressActor.setName(attriEnum.getAttriName() + "progress");
                pros.add(progressActor);
                addActor(progressActor);

                int value = value(alienData, i);
                // The bar is filled as value over the role's own cap; for example, role 2 with
                // 16014 hp fills 16014 of 32028, half the bar.
                int roleMax = max[i][roleId];
                int maxValue = max[i][3];
                float scaleX = roleMax * 1.0f / maxValue;
                GNumSprite numSprite1 = nums.get(i);
                // Row 3 is crit, which is the only row shown as a percentage.
                if (i == 3) {
                    numSprite1.setNum(value + "%");
                    float f = scaleX / 2;
                } else {
                    numSprite1.setNum(value);
                }
                pros.get(i).setValue(value, roleMax);
            }

            // Shows "level/MAX_LEVEL"; "44/60" is only the initial text.
            lvNum = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_ZHU0097), "44/60", LINE, -4, (byte) 0);
            lvNum.setName("lvNum");
            lvNum.setPosition(174, 85 + 12);
            addActor(lvNum);
            lvNum.setNum(alienData.getLevel() + "/" + AlienData.MAX_LEVEL);

            progressActor = new SProgressActor(
                    Tools.getImage(PAK_ASSETS.IMG_ZHU096),
                    Tools.getImage(PAK_ASSETS.IMG_ZHU054));
            progressActor.setValue(50, 100);

            progressActor.setPosition(220, 98);
            addActor(progressActor);
            progressActor.setValue(alienData.getExp(), alienData.getNextExp());

            expNumSprite = GNumSprite.getNumSprite(
                    Tools.getImage(PAK_ASSETS.IMG_ZHU061), "120/360", LINE, -2, (byte) 0);
            expNumSprite.setWidth(expNumSprite.getWidth());
            expNumSprite.setName("expNumSprite");
            expNumSprite.setPosition(275, 96);
            addActor(expNumSprite);
            expNumSprite.setNum(alienData.getExp() + LINE + alienData.getNextExp());


            TextureActor[] bookIcons = new TextureActor[3];
            for (int i = 0; i < 3; i++) {
                bookNumSprites[i] = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_ZHU063), 25, -1, (byte) 0);
                bookNumSprites[i].setPosition(88 + i * 116, 225);
                bookNumSprites[i].setName("num" + i);
                bookNumSprites[i].setWidth(bookNumSprites[i].getWidth());
                addActor(bookNumSprites[i]);
                // Each label starts at the stored count of the matching book.
                int number = GameData.getExpBooks().get(i).getNumber();
                bookNumSprites[i].setNum(number);

                final int bookIndex = i;
                bookIcons[i] = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_ZHU099 + i));
                bookIcons[i].setPosition(19 + i * 116, 240);
                // Uses touchDown, not clicked, so a book is used on every press without the
                // tap-count guard, and returning true keeps the touch for touchUp. After
                // presenter.use, update redraws the counts and stats.
                bookIcons[i].addListener(new ClickListener() {
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        presenter.use(roleId, bookIndex);
                        update();
                        return true;
                    }

                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        super.touchUp(event, x, y, pointer, button);
                    }
                });
                addActor(bookIcons[i]);
            }

            tweentyUp = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_ZHU047));
            tweentyUp.setPosition(127, 287);
            GTextActor tip = new GTextActor(bitmapFont, "(花费10元)", true);
            tip.setPosition(263, 302, Align.center);
            tip.setColor(Color.WHITE);
            tip.setName("提示文字");
            tip.setScale(0.8f);
            tip.setSize(90, 20);
            // The button and its price text are added only with an SDK; without it the listener
            // exists but nothing can be tapped.
            if (!GMain.isNosdk) {
                addActor(tweentyUp);
                addActor(tip);
            }
            tweentyUp.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (getTapCount() <= 1) {
                        MS.playButton();
                        AlienData alienData = GameData.getAlienData(roleId);
                        // A locked role and a role at maximum level each get their own tip and
                        // stop here.
                        if (!alienData.isUnlock()) {
                            GameAssist.tip(Tools.getImage(PAK_ASSETS.IMG_TIP06), 424, 160);
                            return;
                        }
                        if (alienData.isMaxLevel()) {
                            GameAssist.tip(Tools.getImage(PAK_ASSETS.IMG_TIP01), 424, 160);
                            return;
                        }

                        NoticeInterface noticeInterface = new NoticeInterface.NoticeAdapter() {
                            @Override
                            public void sendSuccess() {

                                // Stats are read before and after upLevel20 so that the popup can
                                // show the gains; for example, hp from 1000 to 1800 is shown as
                                // +800 next to the old and new fighting values.
                                int oldLevel = alienData.getLevel();
                                int oldHp = alienData.getHp();
                                int oldAttack = alienData.getAttack();
                                int oldDefence = alienData.getDefence();
                                int oldFighting = alienData.getFighting();

                                alienData.upLevel20();

                                int level = alienData.getLevel();
                                int newHp = alienData.getHp();
                                int newAttack = alienData.getAttack();
                                int newDefence = alienData.getDefence();
                                int newFighting = alienData.getFighting();

                                GameAlienUp alienUp = GameAlienUp.getGameAlienUp();

                                alienUp.setInfo(oldLevel, level, newHp - oldHp, newAttack - oldAttack, newDefence - oldDefence, oldFighting, newFighting);
                                alienUp.initUI();
                                GameStage.addToLayer(GameLayer.top, alienUp);

                                GameAssist.addBuySuccess(GameStage.getLayer(GameLayer.top));

                                update();
                            }

                            @Override
                            public void sendCancel() {

                            }
                        };
                        // Under PopUp.isA() a confirm dialog with the same purchase id and
                        // callback is shown; otherwise the purchase goes through GMessage.send.
                        if (PopUp.isA()) {
                            TowSure towSure = TowSure.getTowSure();
                            towSure.initUI(14, noticeInterface);
                            GameStage.addToLayer(GameLayer.top, towSure);
                        } else
                            GMessage.send(14, noticeInterface);
                    }
                }
            });
        }

        /**
         * Re-reads the current roleId's data and redraws the three book counts, the four stats and
         * bars, the level text and the exp bar and text, the same way the constructor fills them.
         */
        public void update() {
            AlienData alienData = GameData.getAlienData(roleId);
            for (int i = 0; i < 3; i++) {
                int number = GameData.getExpBooks().get(i).getNumber();
                bookNumSprites[i].setNum(number);
            }

            for (int i = 0; i < 4; i++) {
                int value = value(alienData, i);
                int roleMax = max[i][roleId];
                int maxValue = max[i][3];
                float scaleX = roleMax * 1.0f / maxValue;
                GNumSprite numSprite1 = nums.get(i);
                if (i == 3) {
                    numSprite1.setNum(value + "%");
                    float f = scaleX / 2;
                } else {
                    numSprite1.setNum(value);
                }
                pros.get(i).setValue(value, roleMax);
            }
            progressActor.setValue(alienData.getExp(), alienData.getNextExp());
            lvNum.setNum(alienData.getLevel() + "/" + AlienData.MAX_LEVEL);
            expNumSprite.setNum(alienData.getExp() + LINE + alienData.getNextExp());

        }

        /**
         * Maps rows 0 to 3 to hp, attack, defence and crit; any other id gives 0.
         */
        private int value(AlienData alienData, int id) {
            int value = 0;
            switch (id) {
                case 0:
                    value = alienData.getHp();
                    break;
                case 1:
                    value = alienData.getAttack();
                    break;
                case 2:
                    value = alienData.getDefence();
                    break;
                case 3:
                    value = alienData.getCrit();
                    break;
            }
            return value;
        }

        @Override
        public void create() {

        }

        @Override
        public void visible(boolean isVisible) {

        }

        @Override
        public void show() {

        }

        @Override
        public void onShowBook(int index, ExpBook expBook) {

        }

        @Override
        public void upExp(int currentExp, int nextExp) {

        }

        @Override
        public void buyDiamond(int index) {
            // Under PopUp.isA() only a text tip is shown; otherwise a sound plays and the diamond
            // chest gift opens.
            if (PopUp.isA()) {
                GameAssist.tip("钻石不足", 424, 160);
            } else {
                MS.playMoneyBuzhu();
                ReceiveGroup.showGif(PopUp.ZuanSiDaBaoXiang());
            }
        }

        @Override
        public void upLevel(int level) {

        }

        @Override
        public void up(int oldLevel, int level, int addHp, int addAttack, int addDefence, int oldFighting, int fighting) {
            // Shows the shared level-up popup with the given deltas on the top layer.
            GameAlienUp alienUp = GameAlienUp.getGameAlienUp();

            alienUp.setInfo(oldLevel, level, addHp, addAttack, addDefence, oldFighting, fighting);
            alienUp.initUI();
            GameStage.addToLayer(GameLayer.top, alienUp);
        }

        @Override
        protected void refresh() {

        }

    }

    /**
     * Skill tab: one SkillItem per skill id from 1 to SKILL_NUM - 1, filled from the current
     * roleId's skill data.
     */
    public class SkillUpUI extends UIGroup implements Contract.ISkillView {
        private TextureActor roleName;
        private GNumSprite expNum;
        private GNumSprite lvNum;
        private GNumSprite hpNum;
        private GNumSprite attackNum;
        private GNumSprite defenceNum;
        private GNumSprite critNum;

        private TextureButton leftButton;
        private TextureButton rightButton;

        private SkillPresenter presenter = new SkillPresenter();
        /**
         * Keyed by skill id, starting at 1.
         */
        private ObjectMap<Integer, SkillItem> skillItems = new ObjectMap<Integer, SkillItem>(4);

        /**
         * "[]" closes a libGDX colour markup tag, so each text ends its colour with it.
         */
        private final String NEWLINE = "\n";
        private final String COLOR_EDN = "[]";
        private final String SPACE = " ";

        /**
         * One builder shared by every SkillItem; each setter empties it before use.
         */
        StringBuilder builder = new StringBuilder();
        private SkillUpUI() {
            initUI();
        }

        public void initUI() {
            initUI(roleId);

        }

        public void initUI(int roleId) {
            // Registers the presenter with the panel and binds it to this view.
            addPresenters(presenter);
            presenter.init(this);
        }

        @Override
        public void create() {
            // Drops old children before right() adds the skill rows again, then asks the presenter
            // to switch to the current role.
            clear();

            // 右边部分
            right();
            transform(roleId);
        }

        public void transform(int roleId) {
            presenter.transform(roleId);
        }

        /**
         * 右边部分
         */
        private void right() {
            skillItems.clear();
            for (int i = 1; i < GameData.SKILL_NUM; i++) {
                SkillItem item = new SkillItem();
                item.setName("skill" + i);
                // Each row is 85 high: skill 1 sits at y 5, skill 2 at y 90 and skill 3 at y 175.
                item.setPosition(0, (i - 1) * 85 + 5);
                item.init(i);
                skillItems.put(i, item);
                addActor(item);

            }

        }

        private void showAllSkillInfo() {
            for (int i = 1; i < GameData.SKILL_NUM; i++) {
                // Requests the data of every skill id of the current role from the presenter.
                presenter.show(roleId, i);
            }
        }

        @Override
        public void onShowView(AlienData alienData) {
            Gdx.app.error("GDX", "SkillUpUI.onShowView()" + roleId);
            showAllSkillInfo();
        }

        @Override
        public void onShowSkill(int skillId, SkillData skillData, int roleLevel) {
            // The map lookup needs right() to have built the row for this id.
            SkillItem item = skillItems.get(skillId);

            item.setIcon(roleId, skillId);

            item.setNL(skillData.getName(), skillData.getLevel());
            item.setCD(skillData.getCd());
            item.setAD(skillData.getBaseAttack(), skillData.getDamage(), skillData.getNextDamage());
            item.setInfo(skillData.getInfo());
            item.setGD(skillData.getNextLevelGold());
            // The badge shows while the skill level is below the role level; for example, skill
            // level 5 with role level 8 shows it.
            item.tip(skillData.getLevel() < roleLevel);

        }

        /**
         * Fills every row straight from the current role's data without going through the
         * presenter; actionRight calls it after a role change.
         */
        public void update() {
            AlienData alienData = GameData.getAlienData(roleId);

            for (int i = 1; i < GameData.SKILL_NUM; i++) {
                final SkillItem item = skillItems.get(i);

                item.setIcon(roleId, i);
                SkillData skillData = alienData.getSkill(i);
                item.setNL(skillData.getName(), skillData.getLevel());
                item.setCD(skillData.getCd());
                item.setAD(skillData.getBaseAttack(), skillData.getDamage(), skillData.getNextDamage());
                item.setInfo(skillData.getInfo());
                item.setGD(skillData.getNextLevelGold());
                item.tip(skillData.getLevel() < alienData.getLevel());
            }
        }

        @Override
        public void upSuccess() {
            // Alignment 1 is Align.center, so the particle starts 50 above the carousel's centre,
            // added to this panel.
            float x = slideGrop.getX(1);
            float y = slideGrop.getY(1) + 50f;
            GameAssist.addParticle(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_UPLV, this, x, y);
        }


        @Override
        protected void refresh() {
        }

        @Override
        public void visible(boolean isVisible) {
            setVisible(isVisible);
        }

        @Override
        public void show() {
            refresh();
        }

        /**
         * A looping spine animation of the role, scaled to 0.7, with a higher anchor for roles 2,
         * 3 and 4.
         */
        public class RoleBoy extends Group {
            int id;

            public RoleBoy(int id) {
                this.id = id;
                setSize(230, 230);
                SpineActor relo = new SpineActor(ActivityTable.reloAnimationName(id));

                relo.setAnimation(0, "animation", true);
                relo.setScale(0.7f);
                relo.setSize(100, 100);
                relo.setPosition(130, 130);
                if (id == 2) {

                    relo.setPosition(130, 150);
                }

                if (id == 3) {

                    relo.setPosition(130, 150);
                }
                if (id == 4) {

                    relo.setPosition(130, 140);
                }

                addActor(relo);
            }

            public int getId() {
                return id;
            }

            @Override
            public Actor hit(float x, float y, boolean touchable) {
                // A hit inside the group's bounds returns the group itself, so its children never
                // take touches, and when touchability matters and is not enabled nothing is
                // returned.
                return touchable && getTouchable() != Touchable.enabled ? null : x >= 0 && x < getWidth() && y >= 0 && y < getHeight() ? this : null;
            }

        }

        public class SkillItem extends Group {
            private GTextActor adTxt;
            private GTextActor cdTxt;
            private GTextActor infoActor;
            private GTextActor goldActor;

            private TextureActor iconActor;
            private TextureActor tip;
            private GTextActor skillName;

            private BitmapFont bitmapFont;
            private BitmapFont bitmapFontSkill;
            private int skillId;
            /**
             * Separate from MainUI.roleId; setIcon sets it, and the upgrade button uses it, so it
             * is 0 until setIcon runs.
             */
            private int roleId;

            public SkillItem() {
            }

            public void init(int id) {
                skillId = id;
                setSize(370, 85);
                bitmapFont = GameAssist.getBitmapFont1();
                // Markup is switched on for both fonts so that tags such as [SN] and [CD] colour
                // the text instead of being printed.
                bitmapFont.getData().markupEnabled = true;
                bitmapFontSkill = GameAssist.getBitmapFontSkill();
                bitmapFontSkill.getData().markupEnabled = true;
                // Only even skill ids get the background strip, which gives alternating rows.
                if (id % 2 == 0) {
                    TextureActor bg = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_ZHU082));
                    addActor(bg);
                }

                // Placeholder icon and texts, replaced by setIcon and the setters.
                iconActor = new TextureActor(Tools.getImage(ActivityTable.getSkillResId(0, 1)));
                iconActor.setPosition(34, 46, Align.center);
                addActor(iconActor);

                TextureActor gold = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_JINENG003));
                gold.setPosition(285, 50);


                skillName = new GTextActor(bitmapFontSkill);
                skillName.setText("[SN]银河猛击迪 12级[]");
                skillName.setSize(150, 20);
                skillName.setFontSzie(18);
                skillName.setPosition(68, 6);
                skillName.setName("skillName");


                cdTxt = new GTextActor(bitmapFontSkill);
                cdTxt.setText("[CD]5秒冷却[]");
                cdTxt.setSize(80, 15);
                cdTxt.setFontSzie(13);
                cdTxt.setPosition(186, 8);
                cdTxt.setName("cdTxt");

                adTxt = new GTextActor(bitmapFontSkill);
                adTxt.setText("[JC]基础攻击:120%\n伤害加成:2775[] [NL](下级 +74)[]");
                adTxt.setSize(200, 30);
                adTxt.setFontSzie(15);
                adTxt.setPosition(68, 23);
                adTxt.setName("adTxt");

                infoActor = new GTextActor(bitmapFont);
                infoActor.setText("[WHITE]铁甲熊愤怒的吼击，向前方发出冲击波[]");
                infoActor.setSize(210, 15);
                infoActor.setFontSzie(14);
                infoActor.setPosition(68, 56);
                infoActor.setName("infoActor");

                goldActor = new GTextActor(bitmapFontSkill);
                goldActor.setText("[GD]2550[]");
                goldActor.setSize(60, 15);
                goldActor.setFontSzie(18);
                goldActor.setPosition(307, 55);
                goldActor.setName("goldActor");


                addActor(skillName);
                addActor(cdTxt);
                addActor(adTxt);
                addActor(infoActor);
                addActor(gold);
                addActor(goldActor);

                TouchButton button = new TouchButton(Tools.getImage(PAK_ASSETS.IMG_JINENG004), Tools.getImage(PAK_ASSETS.IMG_JINENG005));
                button.setPosition(254, 10);
                addActor(button);

                // The badge is a child of the upgrade button, so it moves with the button.
                tip = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_JINGYAN010));
                tip.setPosition(80, 2);
                button.addActor(tip);

                button.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        MS.playButton();
                        // Upgrades using the role and skill saved by setIcon.
                        presenter.up(roleId, skillId);
                    }
                });
            }

            public void setIcon(int roleId, int skillId) {
                this.roleId = roleId;
                this.skillId = skillId;
                // Skill ids are 1-based here, but ActivityTable.getSkillResId takes the skill index from 0.
                iconActor.setRegion(Tools.getImage(ActivityTable.getSkillResId(roleId, skillId - 1)));
            }

            public void setNL(String name, int level) {
                // For example, name "X" and level 3 give "[SN]X 3级[]".
                builder.delete(0, builder.length());
                builder.append("[SN]").append(name).append(SPACE).append(level).append("级").append(COLOR_EDN);
                skillName.setText(builder.toString());
            }

            public void setCD(int cd) {
                builder.delete(0, builder.length());
                builder.append("[CD]").append(cd).append("秒冷却").append(COLOR_EDN);
                cdTxt.setText(builder.toString());
            }

            public void setAD(int attack, int add, int nl) {
                // For example, 120, 2775 and 74 give "[JC]基础攻击:120%", then a new line with
                // "伤害加成:2775[]", spaces, and "[NL](下级 +74)[]".
                builder.delete(0, builder.length());
                builder.append("[JC]基础攻击:").append(attack).append("%").append(NEWLINE);

                builder.append("伤害加成:").append(add).append(COLOR_EDN).append(SPACE);
                builder.append("    ");
                builder.append("[NL](下级 +").append(nl).append(")").append(COLOR_EDN);

                adTxt.setText(builder.toString());
            }

            public void setGD(int gold) {
                // Concatenates instead of using the shared builder; the result has the same form,
                // for example "[GD]2550[]".
                goldActor.setText("[GD]" + gold + COLOR_EDN);
            }

            public void setInfo(String info) {
                infoActor.setText(info);
            }

            public void tip(boolean visible) {
                tip.setVisible(visible);
            }
        }
    }

    public void popupMall() {
        // The shared store opens on its gift page and refreshes this page through endRun when it
        // closes.
        MS.playButton();
        StoreUI storeUI = StoreUI.getStoreUI();
        storeUI.initUI(StoreUI.S_GIF);
        storeUI.setClose(endRun);
        GameStage.addToLayer(GameLayer.sprite, storeUI);
    }

    private static MainUI mainUI;

    public static MainUI getMainUI() {
        // Created on the first call and reused after that.
        if (mainUI == null) {
            mainUI = new MainUI();
        }
        return mainUI;
    }

    /**
     * Lock tab: a row of grid buttons, one dot-and-tube display per grid, crystal counts and a
     * charge button, plus six summed attributes.
     */
    public class LockUI extends UIGroup implements Contract.ILockView {
        private LockPresenter presenter = new LockPresenter();
        /**
         * Latest lock data given by the presenter; the displays read it when they are built.
         */
        private LockData data;
        private Array<SelectButton> buttons = new Array<SelectButton>(5);
        private Array<Display> displays = new Array<Display>(5);
        /**
         * Grid now shown; it starts at 0, so a first changeGrid(0) returns at once, while
         * addSelectButton and the Display constructor have already marked grid 0.
         */
        private int selectGrid;
        private Wealth wealth;
        private GNumSprite allCX;
        private GNumSprite needCX;
        /**
         * True from a flip in onCurrentSpot until the delayed changeGrid runs; while it is set,
         * the charge button ignores clicks.
         */
        private boolean isRun;

        TextureActor bgActor;
        private Array<GNumSprite> attributeNums = new Array<GNumSprite>(5);

        private LockUI() {
            super();
            initUI();
        }

        public void initUI() {
            addPresenters(presenter);
            presenter.init(this);
        }

        @Override
        public void create() {
            // Drops old children before asking the presenter to update the view.
            clear();
            presenter.updateView();
        }

        @Override
        public void onCreateView(LockData data) {
            this.data = data;

            bgActor = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_ZHU064));
            bgActor.setPosition(0, 68);
            addActor(bgActor);
            // Grid is the furthest grid reached and index is the last lit spot in it; the buttons,
            // displays and effect below are built from both.
            int grid = data.getGrid();
            int index = data.getIndex();
            addSelectButton(grid);
            addDisplay();
            addCharged();
            addAttribute();
            changeGrid(grid);


            updateEffect(grid, index, false);

            // Adds one image per lit spot, from 0 to index, into old[] starting at oldIndex; for
            // example, index 2 adds the images IMG_ZHU066 + 0, + 1 and + 2, all at the same spot,
            // and index -1 adds none.
            for (int i = 0; i < index + 1; i++) {
                old[oldIndex] = new TextureActor(Tools.getImage(i + PAK_ASSETS.IMG_ZHU066));
                old[oldIndex].setPosition(193, 121);
                old[oldIndex].setPosition(bgActor.getX() + 189, bgActor.getY() + 53);
                addActor(old[oldIndex]);
                oldIndex++;
            }
        }

        private void addSelectButton(int grid) {
            buttons.clear();
            for (int i = 0; i < LockData.GRID_NUM; i++) {
                SelectButton button = new SelectButton(i,
                        Tools.getImage(i + PAK_ASSETS.IMG_HUOHUATA020));
                button.setName("selectButton" + i);
                // setGrid comes before select because select has no effect on a locked button.
                button.setGrid(grid);
                button.setListener(listener);
                // Buttons are spaced 75 apart, starting at x -5.
                button.setPosition(i * 75 - 5, 10);
                button.select(grid);
                this.addActor(button);
                buttons.add(button);
            }
        }

        private void addDisplay() {
            displays.clear();
            for (int i = 0; i < LockData.GRID_NUM; i++) {
                // All displays share one position; show(grid) keeps only the selected one visible.
                Display display = new Display(i, data, EntityData.getLockSpotArray(i));
                display.setName("display" + i);
                display.setPosition(-32, 9);
                // It lies over the grid buttons and takes no taps itself, so they stay reachable.
                display.setTouchable(Touchable.disabled);
                displays.add(display);
                addActor(display);
            }
        }

        /**
         * 增加剩余水晶的显示.
         */
        private void addCharged() {
            // 54321 and 12345 are only initial numbers; onUpdateView sets the real counts.
            allCX = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_HUOHUATA009), 54321, -4, (byte) 0);
            allCX.setName("allCX");
            allCX.setScale(0.6f);
            allCX.setPosition(92, 285);
            allCX.setWidth(allCX.getWidth());
            addActor(allCX);

            needCX = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_HUOHUATA009), 12345, -4, (byte) 0);
            needCX.setName("needCX");
            needCX.setScale(0.6f);
            needCX.setPosition(114, 313);
            needCX.setWidth(needCX.getWidth());
            addActor(needCX);

            GroupButton addXButton = new GroupButton();
            TextureActor buttonC = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_HUOHUATA005));
            buttonC.setScale(0.7f);
            addXButton.changeBg(buttonC);
            addXButton.setName("addButton");
            addXButton.setScaleValue(1.1f);
            addXButton.setPosition(210 - 81, 284);
            addActor(addXButton);

            addXButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (getTapCount() <= 1) {
                        MS.playBuyButton();
                        // The crystal chest is offered only with an SDK.
                        if (!GMain.isNosdk)
                            ReceiveGroup.showGif(PopUp.ShuijingBaoXiang());
                    }

                }
            });
            TouchButton chargedButton = new TouchButton(Tools.getImage(PAK_ASSETS.IMG_HUOHUATA006),
                    Tools.getImage(PAK_ASSETS.IMG_HUOHUATA007));
            chargedButton.setName("chargedButton");
            chargedButton.setPosition(240 - 80, 298);
            TextureActor tip = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_JINGYAN010));
            tip.setPosition(80 - 32, -3);
            chargedButton.addActor(tip);
            addActor(chargedButton);
            chargedButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!isRun) {
                        MS.playButton();
                        // Charges the grid now shown, not the furthest grid.
                        presenter.charged(selectGrid);
                    }
                }

            });
        }

        private void addAttribute() {
            TextureActor attributeBg = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_HUOHUATA001));
            attributeBg.setName("attributeBg");
            attributeBg.setPosition(495, 65);
            addActor(attributeBg);

            attributeNums.clear();
            // Six labels named after AttriEnum 0 to 5, in the order value(LockData, id) reads
            // them.
            for (int i = 0; i < 6; i++) {
                GNumSprite numSprite = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_HUOHUATA003), 360, "%", -4, (byte) 3);
                numSprite.setName(AttriEnum.get(i).getAttriName());
                numSprite.setPosition(95, i * 18 + 133);
                numSprite.setWidth(numSprite.getWidth());
                addActor(numSprite);
                attributeNums.add(numSprite);
            }
        }

        /**
         * 点击了选择按钮的响应.
         */
        private com.norsatia.gameLogic.ui.LockUI.lockListener listener = new com.norsatia.gameLogic.ui.LockUI.lockListener() {

            @Override
            public void change(int grid) {
                MS.playButton();
                changeGrid(grid);
            }

            @Override
            public void unlock(int grid) {
                GameAssist.tip("未解锁", 424, 160);
            }
        };


        /**
         * @return 是否改变
         */
        private boolean changeGrid(int grid) {
            // isRun is cleared before the same-grid check, so the delayed call in onCurrentSpot
            // ends the run state even when the grid does not change.
            isRun = false;
            // 相同则不变
            if (grid == selectGrid) {
                Gdx.app.debug("GDX", "LockUI.changeGrid() 已经是当前,选择 " + grid);
                return false;
            }

            selectGrid = grid;
            Gdx.app.debug("GDX", "LockUI.changeGrid() 选择了 " + grid);

            // 选择按钮改变
            for (int i = 0; i < buttons.size; i++) {
                SelectButton button = buttons.get(i);
                button.select(grid);
            }

            // 显示改变
            for (int i = 0; i < displays.size; i++) {
                Display display = displays.get(i);
                display.show(grid);
            }
            return true;
        }

        private void updateEffect(int grid, int index, boolean flip) {
            // The particle asset is chosen by offset from DATAPARTICAL_UI_EFFECT_BTN7A by index.
            GameParticle eyeletCircle = GameAssist.getParticleSystem(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN7A + index).create();
            // An index of -1 means nothing is lit in this grid yet, so dot 6 of the previous grid
            // is targeted; otherwise the particle is placed at (176, 202) and dot index of this
            // grid is targeted, both with a null actor.
            if (index == -1) {
                // 干掉上一个显示
                if (grid != 0)
                    displays.get(grid - 1).setCurrent(null, 6, flip);
            } else {
                eyeletCircle.setPosition(176, 202);
                addActor(eyeletCircle);
                displays.get(grid).setCurrent(null, index, flip);
            }
        }

        public class SelectButton extends Group {
            private TextureActor bgActor;
            private TextureActor iconActor;
            private int id;
            private TextureActor lockActor;

            private com.norsatia.gameLogic.ui.LockUI.lockListener listener;

            private boolean isUnlock;

            public SelectButton(int grid, TextureRegion bgRegion) {
                id = grid;
                setSize(84, 74);

                bgActor = new TextureActor();
                bgActor.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
                addActor(bgActor);

                iconActor = new TextureActor(bgRegion);
                iconActor.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
                addActor(iconActor);

                lockActor = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_HUOHUATA020 + id));
                lockActor.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
                addActor(lockActor);
                // Starts with the unselected background.
                select(false);

                addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        System.err.println("listener=" + listener);
                        if (getTapCount() <= 1) {
                            if (listener != null) {
                                System.err.println("isUnlock=" + isUnlock);
                                // Unlocked buttons report a change and locked ones report an
                                // unlock attempt, and only while a listener is set.
                                if (isUnlock)
                                    listener.change(id);
                                else {
                                    listener.unlock(id);
                                }
                            }
                        }
                    }
                });

            }

            public int getId() {
                return id;
            }

            public boolean isUnlock() {
                return isUnlock;
            }

            public void setGrid(int grid) {
                // A button is unlocked when its id is not above the grid; for example, grid 2
                // unlocks buttons 0, 1 and 2 and hides their lock images.
                isUnlock = id <= grid;
                if (isUnlock) {
                    lockActor.setVisible(false);
                    bgActor.setVisible(true);
                    iconActor.setVisible(true);
                } else {
                    lockActor.setVisible(true);
                    bgActor.setVisible(false);
                    iconActor.setVisible(false);
                }
            }

            private void select(boolean select) {
                if (select) {
                    // Swaps between the selected and unselected background and re-centres it,
                    // because the two regions can differ in size.
                    bgActor.setRegion(Tools.getImage(PAK_ASSETS.IMG_HUOHUATA017));
                } else {
                    bgActor.setRegion(Tools.getImage(PAK_ASSETS.IMG_HUOHUATA016));
                }
                bgActor.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            }

            public void select(int selectId) {
                // Locked buttons keep their look whatever grid is chosen.
                if (isUnlock)
                    select(selectId == id);
            }

            public void setListener(com.norsatia.gameLogic.ui.LockUI.lockListener listener) {
                this.listener = listener;
            }

        }

        class Dot extends Group {
            private boolean isUnlock;
            private GTextActor infoText = null;

            private int id;
            private TextureActor icon;

            public Dot(final int id) {
                this.id = id;
                setSize(56, 56);
                // 灰色
                icon = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_HUOHUATA014));
                icon.setPosition(0, 0);
                addActor(icon);
                infoText = new GTextActor(GameAssist.getBitmapFontSkill());
                infoText.setAlignment(Align.center);
                infoText.setSize(70, 10);
                infoText.setPosition(28, 2, Align.center);
                infoText.setFontSzie(15);
                addActor(infoText);
            }

            public void addBeforeTxt(Actor actor) {
                // Puts the actor below the text so the text stays on top.
                addActorBefore(infoText, actor);
            }

            public void setInfo(String info) {
                infoText.setText(info);
            }

            public void setIndex(int index) {
                // A dot is lit when its id is not above index; for example, index 3 lights dots 0
                // to 3.
                isUnlock = id <= index;
                icon.setRegion(Tools.getImage(isUnlock ? PAK_ASSETS.IMG_HUOHUATA012 : PAK_ASSETS.IMG_HUOHUATA014));
            }

        }

        class Display extends Group {
            private Array<Dot> dots = new Array<Dot>(7);
            private ObjectMap<Integer, TextureActor> lines = new ObjectMap<Integer, TextureActor>();
            private GTextActor extraText = null;
            private int id;

            public Display(int id, LockData data, Array<Spot> spots) {
                this.id = id;
                setSize(401, 179);
                // 管子
                lines.clear();

                // Tube i joins spot i-1 and spot i and is keyed by i, so there is no key 0; both
                // ends are moved by 29 before SelectChapter.calculate gives the tube's centre.
                for (int i = 1; i < spots.size; i++) {
                    Spot p1 = spots.get(i - 1);
                    Spot p2 = spots.get(i);
                    float p1x = p1.x + 29;
                    float p1y = p1.y + 29;
                    float p2x = p2.x + 29;
                    float p2y = p2.y + 29;
                    TextureActor actor = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_HUOHUATA015));
                    Vector2 point = SelectChapter.calculate(p1x, p1y, p2x, p2y);

                    actor.setPosition(point.x, point.y, Align.center);
                    actor.setOrigin(Align.center);
                    lines.put(i, actor);
                    addActor(actor);
                }
                // 点
                dots.clear();

                for (Spot spot : spots) {
                    Dot dot = new Dot(spot.getId());
                    dot.setPosition(spot.getX(), spot.getY());

                    // Each dot shows its attribute name, "+" and the value, with "%" added only
                    // for crit and hurtReduce; for example, a crit value of 5 shows as the crit
                    // name followed by "+5%".
                    LockWuling lock = data.getLockWuling(id, spot.getId());
                    String fh = "";
                    int attribute = lock.getAttribute();
                    if (AttriEnum.crit.compare(attribute) || AttriEnum.hurtReduce.compare(attribute)) {
                        fh = "%";
                    }
                    dot.setInfo(AttriEnum.get(attribute).getAttriName()
                            + "+" + lock.getValue() + fh);
                    addActor(dot);
                    dots.add(dot);
                }

                // 显示额外属性
                Array<LockExtra> extras = data.getLockExtra(id);
                StringBuilder builder = new StringBuilder();
                for (LockExtra lockExtra : extras) {
                    builder.append(AttriEnum.get(lockExtra.getAttribute()).getAttriName())
                            .append("+").append(lockExtra.getValue()).append("   ");
                }
                extraText = new GTextActor(GameAssist.getBitmapFontSkill());
                extraText.setColor(GTools.getColor(0x4bffecff));
                extraText.setPosition(180, 161);
                extraText.setFontSzie(20);
                extraText.setText(builder.toString().trim());
                addActor(extraText);

                int grid = data.getGrid();
                int index = data.getIndex();
                // Grids before the current one are fully lit with index 6, the current grid is lit
                // up to its index, and later grids stay grey.
                if (id < grid) {
                    setIndex(6);
                } else if (id == grid) {
                    setIndex(index);
                }
                show(grid);
            }

            public void setIndex(int index) {
                // Lights dots 0 to index and the tubes ending at them; changeLine(0) finds no tube
                // and does nothing, index -1 lights nothing, and dots must hold index + 1 entries.
                for (int i = 0; i <= index; i++) {
                    Dot dot = dots.get(i);
                    if (dot != null)
                        dot.setIndex(index);
                    changeLine(i);
                }
            }

            private void changeLine(int index) {
                TextureActor line = lines.get(index);
                if (line != null) {
                    line.setRegion(Tools.getImage(PAK_ASSETS.IMG_HUOHUATA011));
                }
            }

            public void show(int currentGrid) {
                // Visible only when this display's grid is the chosen one.
                setVisible(id == currentGrid);
            }

            public void setCurrent(final Actor actor, final int index,
                                   boolean flip) {
                final Dot dot = dots.get(index);
                if (dot == null) {
                    Gdx.app.debug("GDX", "LockUI.Display.setCurrent() dot is null");
                    return;
                }
                // The runnable is called at once, not deferred; with a null actor it does nothing
                // beyond the dot lookup.
                Runnable end = new Runnable() {

                    @Override
                    public void run() {
                        if (actor != null) {
                            actor.setVisible(true);
                            dot.addBeforeTxt(actor);
                        }
                    }
                };
                end.run();
            }
        }

        @Override
        public void onUpdateView(LockData data) {
            // Shows the crystals owned and needed, then the six summed attributes as text.
            wealth = GameData.getWealth();
            allCX.setNum(wealth.getConsumeX());
            needCX.setNum(data.getNeedX());

            for (int i = 0; i < 6; i++) {
                GNumSprite numSprite = attributeNums.get(i);
                numSprite.setNum(value(data, i));
            }
        }

        private String value(LockData data, int id) {
            String value = "0";
            switch (id) {
                case 0:
                    value = Integer.toString(data.getHp());
                    break;
                case 1:
                    value = Integer.toString(data.getAttack());
                    break;
                case 2:
                    value = Integer.toString(data.getDefence());
                    break;
                case 3:
                    // Crit and hurtReduce get a percent sign; the other rows are plain numbers,
                    // and an id outside 0 to 5 gives "0".
                    value = data.getCrit() + "%";
                    break;
                case 4:
                    value = Integer.toString(data.getSpeed());
                    break;
                case 5:
                    value = data.getHurtReduce() + "%";
                    break;
            }
            return value;
        }

        @Override
        public void unLock(int grid, LockData data) {
            // 解锁一个
            this.data = data;
            // Since setGrid unlocks ids up to its argument, passing the button's own grid unlocks
            // it.
            buttons.get(grid).setGrid(grid);
        }

        /**
         * 解锁或者升级.
         *
         * @param oldGrid 需要改变点
         */
        @Override
        public void onCurrentSpot(final int oldGrid, final int index, LockData data, final boolean flip) {
            GSound.playSound(PAK_ASSETS.SOUND_LIGHT_LOCK);
            // 解锁或者升级
            this.data = data;
            final int grid = data.getGrid();

            displays.get(oldGrid).setIndex(index);

            updateEffect(oldGrid, index, true);

            if (index == 0) {
                oldIndex = 0;
                for (int i = 0; i < old.length; i++) {
                    if (old[i] != null) {
                        old[i].remove();
                        old[i] = null;
                    }
                }
            }

            addAction(Actions.delay(0.6f, Actions.run(new Runnable() {
                @Override
                public void run() {
                    old[oldIndex] = new TextureActor(Tools.getImage(index + PAK_ASSETS.IMG_ZHU066));
                    old[oldIndex].setPosition(190, 120);
                    addActor(old[oldIndex]);
                    oldIndex++;
                }
            })));

            if (flip) {
                isRun = true;
                addAction(Actions.delay(1.1f, GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        changeGrid(grid);
                        return true;
                    }
                })));
            }
        }

        @Override
        public void visible(boolean isVisible) {
            setVisible(isVisible);
        }

        @Override
        public void show() {
            visible(true);
        }

        /**
         * Images stacked per lit spot; oldIndex is the next free slot and goes back to 0 only in
         * onCurrentSpot when index is 0.
         */
        TextureActor[] old = new TextureActor[LockData.SPOT_NUM];
        int oldIndex = 0;

        @Override
        protected void refresh() {
        }

        @Override
        protected void close() {
            // Clears the data and removes the panel from its parent; during Teaching group 8,
            // child 25, the main page is shown again.
            data = null;
            super.close();
            remove();
            Util.pageRemove();

            if (Teaching.getGroudId() == 8 && Teaching.getChildId() == 25) {
                MainUI.getMainUI().setVisible(true);
            }
        }


        /**
         * 砸锤子
         */
        public void addConsumeX(int value) {
            // Adds to the stored crystals and sets the label at once, if the panel has built it.
            wealth = GameData.getWealth();
            wealth.addConsumeX(value);
            if (allCX != null)
                allCX.setNum(wealth.getConsumeX());
        }

        /**
         * 用水晶
         */
        public void addTrundeDiamond(int value) {
            // Same update, but the label counts from the old to the new total over 0.4 s; for
            // example, 100 plus 50 counts up from 100 to 150.
            wealth = GameData.getWealth();
            int oldX = wealth.getConsumeX();
            wealth.addConsumeX(value);
            if (allCX != null) {
                Action action = Util.changeNumAction(allCX, oldX, wealth.getConsumeX(), 0.4f);
                allCX.addAction(action);
            }
        }
    }

}
