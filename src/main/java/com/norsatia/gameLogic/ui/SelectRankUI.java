/*
 * Builds the level-select screen: two SlideRank carousels stacked at one spot (normal and elite),
 * a column of chapter tabs with a highlight frame, arrow buttons, a RankReward panel and a
 * SwitchPattern mode toggle. The single shared instance comes from getSelectRankUI, and initUI
 * must run with the MainUI to return to before the screen is shown, because setVisible(true) uses
 * the pattern it creates. The toggle calls clicked(Boolean), which shows one carousel and hides
 * the other. Each carousel reports its position through change, which updates the arrows and the
 * reward panel. Showing the screen first advances the stored chapter selections from player
 * progress.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.gameLogic.button.GroupButton;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.group.Teaching;
import com.norsatia.gameLogic.listener.ClickCallListener;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.gameLogic.ui.components.GifBottom;
import com.norsatia.gameLogic.ui.components.GifLeft;
import com.norsatia.gameLogic.ui.components.RankIcon;
import com.norsatia.gameLogic.ui.components.RankReward;
import com.norsatia.gameLogic.ui.components.SlideRank;
import com.norsatia.gameLogic.ui.components.SwitchPattern;
import com.norsatia.gameLogic.ui.mvp.UIGroup;
import com.norsatia.pak.PAK_ASSETS;

/**
 * Acts as the select listener of both carousels and as the click listener of the mode toggle, so
 * both kinds of event land on this one object.
 */
public class SelectRankUI extends UIGroup implements SlideRank.SelectListener, ClickCallListener<Boolean> {

    private static SelectRankUI selectRankUI;
    private SlideRank simpleRank;
    private SlideRank eliteRank;
    private RankReward reward;
    private TextureActor chuangguan;
    private TextureButton leftButton;
    private TextureButton rightButton;
    /**
     * True drives the normal carousel and false the elite one; every handler reads it to pick
     * which carousel to move.
     */
    private boolean simple = true;
    private SwitchPattern pattern;
    private TextureActor[] titleNum;
    private TextureActor kuang;
    /**
     * Holds the chapter tab last tapped, starting at 0; clicked passes it to moveToPostion so a
     * mode switch keeps the same chapter.
     */
    private byte chapterIndex = 0;


    /**
     * Only stores the flag; it takes effect the next time setVisible(true) pushes it into the
     * toggle and calls clicked.
     */
    public void setSimple(boolean simple) {
        this.simple = simple;
    }

    private MainUI mainUI;

    public void initUI(MainUI mainUI) {
        this.mainUI = mainUI;
        // Removes the actors of any earlier call so that repeated initUI calls rebuild the screen
        // instead of stacking duplicates.
        clear();

        setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        TextureActor bg = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_BG));
        addActor(bg);

        chuangguan = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_CHANGJING01));
        chuangguan.setPosition(220, 51);
        addActor(chuangguan);

        // The elite carousel is added before the normal one at the same coordinates, so the normal
        // one draws on top; clicked decides which is visible.
        eliteRank = new SlideRank();
        eliteRank.setX(224);
        eliteRank.setY(53);
        eliteRank.initUI(false);
        eliteRank.addSelectListener(this);
        addActor(eliteRank);

        simpleRank = new SlideRank();
        simpleRank.setX(224);
        simpleRank.setY(53);
        simpleRank.initUI(true);
        simpleRank.addSelectListener(this);
        addActor(simpleRank);

        // One tab per chapter, stacked 50 px apart from y = 70, so tab 2 sits at y = 170; the tab
        // with index i uses the asset id IMG_CHANGJING08 + i.
        titleNum = new TextureActor[SelectInfo.CHAPTER_NUM];
        for (int i = 0; i < titleNum.length; i++) {
            titleNum[i] = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_CHANGJING08 + i));
            titleNum[i].setPosition(30, i * 50 + 70);
            addActor(titleNum[i]);

            // A final copy of the loop index lets the anonymous listener capture it, since i
            // itself changes each pass.
            final int chapter = i;
            titleNum[i].addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    // A tap moves the active carousel to that chapter, refreshes the reward, swaps
                    // the scene picture by the same offset from IMG_CHANGJING01 and moves the
                    // frame onto the tapped row.
                    chapterIndex = (byte) chapter;
                    if (simple) {
                        simpleRank.moveToPostion(chapterIndex);
                    } else {
                        eliteRank.moveToPostion(chapterIndex);
                    }
                    reward.update(chapterIndex, simple);

                    // Kept in the static SwitchPattern.selectedChapter so the highlight frame gets the same
                    // row after a re-init (see kuang below).
                    SwitchPattern.selectedChapter = chapterIndex;
                    chuangguan.setRegion(Tools.getImage(PAK_ASSETS.IMG_CHANGJING01 + chapterIndex));
                    kuang.setPosition(30, chapterIndex * 50 + 70);
                }
            });
        }

        // Added after the tabs so it draws above them; touch is disabled so taps fall through to
        // the tab underneath.
        kuang = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_CHANGJING07));
        kuang.setPosition(30, SwitchPattern.selectedChapter * 50 + 70);
        kuang.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        addActor(kuang);

        leftButton = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_ZHU021), false);
        leftButton.setPosition(20, 190);

        rightButton = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_ZHU022), false);
        rightButton.setPosition(795, 190);
        addActor(leftButton);
        addActor(rightButton);

        // The left arrow calls moveRight and the right arrow calls moveLeft; getTapCount() <= 1
        // ignores the later taps of a fast multi-tap, so a double tap moves only one step.
        leftButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    moveRight();
                }
            }
        });

        rightButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    moveLeft();
                }
            }
        });


        // The chapter tabs refer to reward, which is safe because their listeners run only on taps
        // after initUI has assigned it.
        reward = new RankReward();
        reward.setName("RankReward");
        reward.initUI();
        reward.setPosition(490, 297);
        reward.update(eliteRank.getIndex(), simple);
        addActor(reward);

        pattern = new SwitchPattern();
        pattern.setName("SwitchPattern");
        pattern.addSwitchListener(this);
        // The toggle receives the reward panel along with the starting mode.
        pattern.initUI(simple, reward);
        pattern.setPosition(272, 28);
        addActor(pattern);

        TextureButton close = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_CHUANGGUAN023));
        close.setPosition(825, 90);
        close.addListener(closeListener);


        TextureButton backMain = new TextureButton(Tools.getImage(PAK_ASSETS.IMG_ZHU042), 1.1f);
        backMain.setPosition(40, 22, Align.center);
        addActor(backMain);
        backMain.addListener(closeListener);

        Gdx.app.log("GDX", "SelectRankUI.initUI()0");

        // The three gift buttons are always built and get listeners, but they are added to the
        // screen only when GMain.isNosdk is false; they rest at scale 0.8 and grow to 0.9 while
        // pressed.
        ruMenButton = new GroupButton(Tools.getImage(PAK_ASSETS.IMG_RUMENTUBIAO), 1.1f, 1.0f);
        ruMenButton.setY(400);
        ruMenButton.setX(-15);
        ruMenButton.setScale(.8f);


        jingYingButton = new GroupButton(Tools.getImage(PAK_ASSETS.IMG_JINGYINGTUBIAO), 1.1f, 1.0f);
        jingYingButton.setY(400);
        jingYingButton.setX(48);
        jingYingButton.setScale(.8f);


        zhanShenButton = new GroupButton(Tools.getImage(PAK_ASSETS.IMG_ZHANSHENTUBIAO), 1.1f, 1.0f);
        zhanShenButton.setY(400);
        zhanShenButton.setX(119);
        zhanShenButton.setScale(.8f);

        if (!GMain.isNosdk) {
            addActor(ruMenButton);
            addActor(jingYingButton);
            addActor(zhanShenButton);
        }
        // touchDown returns true so this listener receives the matching touchUp, which restores
        // the scale and opens the pop-up on release.
        ruMenButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ruMenButton.setScale(.9f);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                ruMenButton.setScale(.8f);
                MS.playButton();
                ReceiveGroup.showGif(PopUp.RuMenLiBao(null));
            }
        });
        jingYingButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                jingYingButton.setScale(.9f);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                jingYingButton.setScale(.8f);
                MS.playButton();
                ReceiveGroup.showGif(PopUp.JingYingLiBao(null));
            }
        });

        zhanShenButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                zhanShenButton.setScale(.9f);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                zhanShenButton.setScale(.8f);
                MS.playButton();
                ReceiveGroup.showGif(PopUp.ZhanShenLiBao(null));
            }
        });
    }

    /**
     * Shared by the back button: it hides this screen, shows and refreshes mainUI, puts GifLeft
     * back in main mode and moves it to (0, 158). When mainUI is null only the sound plays. The
     * field is built at construction, and mainUI is read only when tapped.
     */
    private ClickListener closeListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            if (getTapCount() <= 1) {
                MS.playBlack();
                if (mainUI != null) {
                    setVisible(false);
                    mainUI.setVisible(true);
                    GifLeft.getGifLeft().setMain(true);
                    mainUI.refresh();
                    MainScreen.gifLeft.setPosition(0, 158);
                }
            }
        }
    };
    /**
     * Package-private and assigned only in initUI.
     */
    GroupButton ruMenButton, jingYingButton, zhanShenButton;

    @Override
    public void change(boolean simple, int index, int leftIndex, int rightIndex) {

        MS.playButton();
        leftButton.setVisible(index != leftIndex);
        rightButton.setVisible(index != rightIndex);
        Gdx.app.log("GDX", "SelectRankUI.change()1" + ":" + simple + " " + "index:" + index + " leftIndex:" + leftIndex + " " + "rightIndex:" + rightIndex);

        reward.update(index, simple);

    }

    @Override
    public void clicked(Boolean obj) {
        simple = obj;
        if (simple) {
            eliteRank.setVisible(false);
            simpleRank.setVisible(true);
            simpleRank.setIndex(SelectInfo.selectSimpleChapter);
            simpleRank.moveToPostion(chapterIndex);
        } else {
            simpleRank.setVisible(false);
            eliteRank.setVisible(true);
            eliteRank.setIndex(SelectInfo.selectEliteChapter);
            eliteRank.moveToPostion(chapterIndex);
        }
    }


    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            pattern.setSimple(simple);
            int currentSimpleChapter = SelectInfo.getSelectChapter(true);
            int currentSimpleChild = SelectInfo.getSelectChapterChild(true);
            if (currentSimpleChapter == SelectInfo.selectSimpleChapter + 1 && currentSimpleChapter != SelectInfo.CHAPTER_NUM && currentSimpleChild == 0) {
                SelectInfo.selectSimpleChapter = currentSimpleChapter;
            }
            int currentEliteChapter = SelectInfo.getSelectChapter(false);
            int currentEliteChild = SelectInfo.getSelectChapterChild(false);
            if (currentEliteChapter == SelectInfo.selectEliteChapter + 1 && currentEliteChapter != SelectInfo.CHAPTER_NUM && currentEliteChild == 0) {
                SelectInfo.selectEliteChapter = currentEliteChapter;
            }
            clicked(simple);
            GifLeft.getGifLeft().setMain(false);
            GifBottom.getGifBottom().setVisible(true);
            Teaching.getTeaching().checkTeach(1, 2);
            Teaching.getTeaching().checkTeach(4, 15);
        }
        super.setVisible(visible);
    }

    /**
     * Forwards to whichever carousel the current mode shows.
     */
    private void moveLeft() {
        if (simple) {
            simpleRank.goLeft();
        } else {
            eliteRank.goLeft();
        }
    }

    private void moveRight() {
        if (simple) {
            simpleRank.goRight();
        } else {
            eliteRank.goRight();
        }
    }

    /**
     * Left empty; the screen refreshes through setVisible and clicked instead.
     */
    @Override
    public void refresh() {
    }

    /**
     * Only clears the particles held by RankIcon; it does not rebuild this screen.
     */
    public void reset() {
        RankIcon.clearParticle();
    }

    /**
     * Lazily creates the shared instance without building any actors, so initUI must follow before
     * first use.
     */
    public static SelectRankUI getSelectRankUI() {
        if (selectRankUI == null) {
            selectRankUI = new SelectRankUI();
        }
        return selectRankUI;
    }
}
