/*
 * Developer menu screen. loadAssets queues the Latin-only bitmap font, and init then builds one
 * dark-gray button per entry in NAMES, each with a centred text label on top. Tapping a button
 * calls open, which builds the matching screen and switches to it with a fade transition. Every
 * button shares one generated texture, kept in buttonBg so that dispose can free it.
 */
package com.norsatia.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.selrelio.AssetManger.GAssetsManager;
import com.norsatia.GMain;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.transitions.GTransitionFade;
import com.norsatia.core.util.GScreen;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.scene.StartLogoScreen;

/**
 * 开发菜单: one button per test screen and one into the game (StartLogoScreen).
 */
public class MenuScreen extends GScreen {

    /** Button texts; font1 holds Latin glyphs only. The index picks the screen in open(). */
    private static final String[] NAMES = {"Game", "TestScreen", "TestSkillScreen", "MonsterScreen", "ShakeScreen"};

    /**
     * This one drawable backs every button; it is kept in a field only so dispose can release its
     * texture.
     */
    private TextureRegionDrawable buttonBg;

    @Override
    public void loadAssets() {
        GAssetsManager.loadBitmapFont("font/font1.fnt");
    }

    @Override
    public void init() {
        BitmapFont font = GAssetsManager.getBitmapFont("font/font1.fnt");
        buttonBg = getRegionDrawable(240, 44, Color.DARK_GRAY);
        for (int i = 0; i < NAMES.length; i++) {
            // This is a final copy of i for the anonymous listener, so each button opens its own
            // entry.
            final int index = i;
            Image button = new Image(buttonBg);
            // Top to bottom on the y-down stage.
            button.setPosition(GMain.GW2 - 120, 56 + i * 64);
            button.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    open(index);
                }
            });
            GTextActor text = new GTextActor(font);
            // The label box matches the 240x44 button and sits at the same position, so
            // Align.center centres the name on the button.
            text.setSize(240, 44);
            text.setAlignment(Align.center);
            text.setText(NAMES[i]);
            text.setPosition(button.getX(), button.getY());
            // Taps pass through the text to the button below.
            text.setTouchable(Touchable.disabled);
            GameStage.addToLayer(GameLayer.ui, button, text);
        }
    }

    private void open(int index) {
        GScreen screen;
        // The cases follow the order of NAMES. Index 0 ("Game") and any unlisted index fall to
        // default, which starts the game at StartLogoScreen, while index 3, for example, opens
        // MonsterScreen. Reordering NAMES without changing these cases mislabels the buttons.
        switch (index) {
            case 1:
                screen = new TestScreen();
                break;
            case 2:
                screen = new TestSkillScreen();
                break;
            case 3:
                screen = new MonsterScreen();
                break;
            case 4:
                screen = new ShakeScreen();
                break;
            default:
                screen = new StartLogoScreen();
                break;
        }
        GMain.getGMain().setScreen(screen, GTransitionFade.init(1));
    }

    /**
     * Returns a drawable of a new width x height texture filled with color. The caller owns the
     * texture.
     */
    public static TextureRegionDrawable getRegionDrawable(int width, int height, Color color) {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setColor(color);
        pixmap.fill();
        Texture texture = new Texture(pixmap);
        // The Texture has already uploaded the pixels, so the pixmap is no longer needed.
        pixmap.dispose();
        return new TextureRegionDrawable(new TextureRegion(texture));
    }

    @Override
    public void dispose() {
        // The null check covers dispose running before init.
        if (buttonBg != null) {
            buttonBg.getRegion().getTexture().dispose();
        }
    }
}
