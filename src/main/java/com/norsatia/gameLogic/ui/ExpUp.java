/*
 * Builds the hero upgrade page and keeps it in step with BookPersenter, which owns the book and
 * level logic. initUI stores the hero id, registers the presenter and asks it first to build the
 * page and then to load the data. The presenter answers through the view methods, which write into
 * the number sprites and the bar that create made. Touching a book sends the hero id and book
 * index to the presenter, which may answer with buyDiamond or with up. show reloads the data for
 * the same hero, and close undoes the page count that create added.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.button.SProgressActor;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.constant.ActivityTable;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.ExpBook;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.ReceiveGroup;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.mvp.BookPersenter;
import com.norsatia.gameLogic.ui.mvp.Contract;
import com.norsatia.gameLogic.ui.mvp.UIGroup;
import com.norsatia.tools.Util;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.pak.PAK_ASSETS;
import com.norsatia.GMain;

/**
 * 升级页面: feeds the three kinds of exp book to a hero. A touch on a book uses one (or buys the use
 * with diamonds when none is left) through BookPersenter.
 */
public class ExpUp extends UIGroup implements Contract.IBookView {
    private static ExpUp expUp;

    /**
     * The hero the page works on; initUI sets it, and create, the book listeners and refresh read
     * it.
     */
    private int roleId;
    private BookPersenter presenter = new BookPersenter();
    private GNumSprite lvNum;
    private GNumSprite expNum;
    private SProgressActor expBar;
    private GNumSprite[] bookNums = new GNumSprite[3];

    private ExpUp() {
    }

    public static ExpUp getExpUp() {
        if (expUp == null) {
            expUp = new ExpUp();
        }
        return expUp;
    }

    /** Opens the page for the current hero. */
    public void initUI() {
        initUI(GameData.getCurrentAlienId());
    }

    public void initUI(int roleId) {
        // Set before presenter.init, because create reads it for the name image.
        this.roleId = roleId;
        addPresenters(presenter);
        // init builds the page (create), initBook fills books, level and exp.
        presenter.init(this);
        presenter.initBook(roleId);
    }

    @Override
    public void create() {
        // The page is a single reused instance, so the actors from an earlier opening are dropped
        // before new ones are made, and the sprite fields are replaced too.
        clear();
        // Balanced by pageRemove in close().
        Util.pageAdd();
        setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        addActor(new Image(Tools.getImage(PAK_ASSETS.IMG_BG)));

        Group panel = new Group();
        panel.setSize(500, 360);
        panel.setPosition(174, 60);
        addActor(panel);
        panel.addActor(GameAssist.creatNinePatch(500, 360));

        TextureActor name = new TextureActor(Tools.getImage(ActivityTable.getAlienNameResId(roleId)));
        name.setPosition(250, 45, Align.center);
        panel.addActor(name);

        // The starting text is only a placeholder until upLevel writes the real level.
        lvNum = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_ZHU0097), "1/60", "/", -4, (byte) 0);
        lvNum.setPosition(50, 82);
        panel.addActor(lvNum);

        expBar = new SProgressActor(Tools.getImage(PAK_ASSETS.IMG_ZHU096), Tools.getImage(PAK_ASSETS.IMG_ZHU054));
        expBar.setPosition(160, 86);
        panel.addActor(expBar);

        expNum = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_ZHU061), "0/0", "/", -2, (byte) 0);
        expNum.setPosition(330, 84);
        panel.addActor(expNum);

        for (int i = 0; i < 3; i++) {
            final int index = i;
            TextureActor book = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_ZHU099 + i));
            book.setName("book" + i);
            // Books sit 140 apart at x 70, 210 and 350, and their counts sit at x 100, 240 and
            // 380.
            book.setPosition(70 + i * 140, 180);
            book.addListener(new ClickListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    presenter.use(roleId, index);
                    return true;
                }
            });
            panel.addActor(book);

            // The count hangs under the middle of its book.
            bookNums[i] = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_ZHU063), 0, -1, (byte) 1);
            bookNums[i].setPosition(100 + i * 140, 249);
            panel.addActor(bookNums[i]);
        }

        TextureButton close = GameAssist.getAllClose();
        close.setPosition(450, 6);
        panel.addActor(close);
        close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (getTapCount() <= 1) {
                    MS.playBlack();
                    close();
                }
            }
        });
    }

    @Override
    public void onShowBook(int index, ExpBook expBook) {
        // index is the same 0..2 book index that the listeners pass to presenter.use.
        bookNums[index].setNum(expBook.getNumber());
    }

    @Override
    public void upExp(int currentExp, int nextExp) {
        expBar.setValue(currentExp, nextExp);
        // Shown as current over needed, for example 120/300.
        expNum.setNum(currentExp + "/" + nextExp);
    }

    @Override
    public void upLevel(int level) {
        // Shows the level over AlienData.MAX_LEVEL, so level 12 reads as 12/ followed by that cap.
        lvNum.setNum(level + "/" + AlienData.MAX_LEVEL);
    }

    @Override
    public void buyDiamond(int index) {
        // When PopUp.isA() holds, only a tip at (424, 160) is shown; otherwise the short-money
        // sound plays and the diamond pack offer opens through ReceiveGroup.showGif.
        if (PopUp.isA()) {
            GameAssist.tip("钻石不足", 424, 160);
        } else {
            MS.playMoneyBuzhu();
            ReceiveGroup.showGif(PopUp.ZuanSiDaBaoXiang());
        }
    }

    @Override
    public void up(int oldLevel, int level, int addHp, int addAttack, int addDefence, int oldFighting, int fighting) {
        GameAlienUp alienUp = GameAlienUp.getGameAlienUp();
        // setInfo must come before initUI, because initUI reads the stored values into its text;
        // the panel then goes on the top layer above this page.
        alienUp.setInfo(oldLevel, level, addHp, addAttack, addDefence, oldFighting, fighting);
        alienUp.initUI();
        GameStage.addToLayer(GameLayer.top, alienUp);
    }

    @Override
    public void visible(boolean isVisible) {
        setVisible(isVisible);
    }

    @Override
    public void show() {
        // Reloads the counts, level and exp for the same hero when the page is shown again.
        refresh();
    }

    @Override
    protected void refresh() {
        presenter.initBook(roleId);
    }

    /**
     * Closes the page and runs the close runnable. Does nothing when the page is not open (the
     * store calls it either way).
     */
    @Override
    public void close() {
        if (getParent() == null) {
            return;
        }
        super.close();
        remove();
        // This line is reached only while the page has a parent, so a second close on a closed
        // page takes no second count off.
        Util.pageRemove();
    }
}
