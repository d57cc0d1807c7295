package com.norsatia.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

/**
 * Text in a BitmapFont, in the actor's colour, aligned in the actor's box (left and vertically
 * centred unless setAlignment). Lines break at "\n"; colour markup works when the font has
 * markupEnabled. The font may be shared: its size and the actor scale apply only while drawing.
 */
public class GTextActor extends Actor {
    private final BitmapFont font;
    private final GlyphLayout layout = new GlyphLayout();
    private final Color tint = new Color();
    private String text = "";
    private int alignment = Align.left;
    /** Wanted line height in pixels; 0 keeps the font's own. */
    private int fontSize;

    public GTextActor(BitmapFont font) {
        this.font = font;
    }

    /** center true centres the text in the box. */
    public GTextActor(BitmapFont font, String text, boolean center) {
        this(font);
        setText(text);
        if (center) {
            alignment = Align.center;
        }
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setFontSzie(int size) {
        fontSize = size;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        BitmapFont.BitmapFontData data = font.getData();
        float scaleX = data.scaleX, scaleY = data.scaleY;
        float size = fontSize > 0 ? fontSize / (data.lineHeight / scaleY) : 1;
        data.setScale(scaleX * size * getScaleX(), scaleY * size * getScaleY());
        Color color = getColor();
        tint.set(color.r, color.g, color.b, color.a * parentAlpha);
        float w = getWidth() * getScaleX(), h = getHeight() * getScaleY();
        layout.setText(font, text, tint, w, alignment, false);
        // The font is flipped for the y-down stage: it draws down from y, the top of the first line.
        float y = getY();
        if (Align.isBottom(alignment)) {
            y += h - layout.height;
        } else if (!Align.isTop(alignment)) {
            y += (h - layout.height) / 2;
        }
        font.draw(batch, layout, getX(), y);
        data.setScale(scaleX, scaleY);
    }
}
