/*
 * Lays out six gifts in two rows of three on page 27. Each gift shows either a received stamp or a
 * receive button, depending on its flag in GameData.miGiftIsGet. A tap on a receive button sets
 * the flag, grants gift type index + 1 through PopUp.miActivityGift, saves, and swaps the button
 * for the stamp in place.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.group.UIFill;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.pak.PAK_ASSETS;

/**
 * 小米礼包: six gifts (PopUp.miActivityGift types 1..6), each received once. GameData.miGiftIsGet
 * keeps which were taken; it is saved with the activity record.
 */
public class MiuiGift extends UIFill {
    private static MiuiGift miuiGift;
    /** Gift images mi5..mi10. */
    private final int[] gifts = {PAK_ASSETS.IMG_MI5, PAK_ASSETS.IMG_MI6, PAK_ASSETS.IMG_MI7, PAK_ASSETS.IMG_MI8, PAK_ASSETS.IMG_MI9, PAK_ASSETS.IMG_MI10};

    private MiuiGift() {
    }

    public static MiuiGift getMiuiGift() {
        if (miuiGift == null) {
            miuiGift = new MiuiGift();
        }
        return miuiGift;
    }

    @Override
    public void initUI() {
        super.initUI();
        About.addPage(this, 27, GameAssist.getAllClose());

        for (int i = 0; i < gifts.length; i++) {
            final int index = i;
            // Columns are at x 264, 424 and 584 and rows at y 180 and 310; gift 4, for example,
            // sits at (424, 310).
            final float x = 264 + (i % 3) * 160;
            final float y = i < 3 ? 180 : 310;
            TextureActor gift = new TextureActor(Tools.getImage(gifts[i]));
            gift.setPosition(x, y, Align.center);
            addActor(gift);
            // A nonzero flag means the gift was already received, so it gets only the stamp and no
            // button.
            if (GameData.miGiftIsGet[i] != 0) {
                addActor(got(x, y));
                continue;
            }
            final TouchButton receive = GameAssist.getMi1Button();
            // The button sits 62 units below the gift's centre.
            receive.setPosition(x, y + 62, Align.center);
            addActor(receive);
            receive.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float cx, float cy) {
                    // The flag is read again at tap time, so a gift already marked as taken is not
                    // granted a second time from this button.
                    if (getTapCount() <= 1 && GameData.miGiftIsGet[index] == 0) {
                        MS.playButton();
                        // The flag is set before granting and saving, so writeActivity stores the
                        // gift as taken; gift 0 is type 1.
                        GameData.miGiftIsGet[index] = 1;
                        PopUp.miActivityGift(index + 1);
                        GameData.writeActivity();
                        receive.remove();
                        addActor(got(x, y));
                    }
                }
            });
        }
    }

    /** The "received" stamp over a gift. */
    private TextureActor got(float x, float y) {
        TextureActor got = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_MI11));
        got.setPosition(x, y, Align.center);
        return got;
    }
}
