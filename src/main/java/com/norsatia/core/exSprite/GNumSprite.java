package com.norsatia.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selrelio.tools.Tools;

/**
 * Draws a number from a strip image: the glyphs "0123456789" followed by the symbols, all of
 * equal width. spacing is added between glyphs (negative overlaps them). Width and height follow
 * the drawn text. anchor places the text on the actor's position with the phone-style bits
 * HCENTER 1, VCENTER 2, LEFT 4, RIGHT 8, TOP 16, BOTTOM 32; 0 means left and top (the stage is
 * y-down, so the text hangs down from y).
 */
public class GNumSprite extends Actor {
    private static final String DIGITS = "0123456789";
    private static final int HCENTER = 1, VCENTER = 2, RIGHT = 8, BOTTOM = 32;

    private final String glyphs;
    private final TextureRegion[] regions;
    private final int spacing;
    private final int anchor;
    private String text;
    private float textWidth;

    public GNumSprite(TextureRegion strip, int num, int spacing, byte anchor) {
        this(strip, String.valueOf(num), "", spacing, anchor);
    }

    public GNumSprite(TextureRegion strip, String text, String symbols, int spacing, int anchor) {
        glyphs = DIGITS + symbols;
        regions = new TextureRegion[glyphs.length()];
        int width = strip.getRegionWidth() / glyphs.length();
        for (int i = 0; i < regions.length; i++) {
            regions[i] = Tools.subRegion(strip, i * width, 0, width, strip.getRegionHeight());
        }
        this.spacing = spacing;
        this.anchor = anchor;
        setNum(text);
    }

    public static GNumSprite getNumSprite(TextureRegion strip, String text, String symbols, int spacing, byte anchor) {
        return new GNumSprite(strip, text, symbols, spacing, anchor);
    }

    public static GNumSprite getNumSprite(TextureRegion strip, int num, int spacing, byte anchor) {
        return new GNumSprite(strip, num, spacing, anchor);
    }

    public static GNumSprite getNumSprite(TextureRegion strip, int num, String symbols, int spacing, byte anchor) {
        return new GNumSprite(strip, String.valueOf(num), symbols, spacing, anchor);
    }

    public void setNum(int num) {
        setNum(String.valueOf(num));
    }

    /** Characters the strip has no glyph for are skipped. */
    public void setNum(String text) {
        this.text = text;
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (glyphs.indexOf(text.charAt(i)) >= 0) {
                count++;
            }
        }
        float glyphWidth = regions[0].getRegionWidth();
        textWidth = count == 0 ? 0 : count * glyphWidth + (count - 1) * spacing;
        setSize(textWidth, regions[0].getRegionHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        float w = regions[0].getRegionWidth(), h = regions[0].getRegionHeight();
        float x = (anchor & HCENTER) != 0 ? -textWidth / 2 : (anchor & RIGHT) != 0 ? -textWidth : 0;
        float y = (anchor & VCENTER) != 0 ? -h / 2 : (anchor & BOTTOM) != 0 ? -h : 0;
        for (int i = 0; i < text.length(); i++) {
            int glyph = glyphs.indexOf(text.charAt(i));
            if (glyph >= 0) {
                batch.draw(regions[glyph], getX() + x, getY() + y, getOriginX() - x, getOriginY() - y, w, h,
                        getScaleX(), getScaleY(), getRotation());
                x += w + spacing;
            }
        }
    }
}
