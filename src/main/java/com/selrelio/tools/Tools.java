package com.selrelio.tools;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.IntMap;
import com.selrelio.AssetManger.GAssetsManager;
import com.selrelio.Particle.GParticleSystem;
import com.norsatia.pak.PAK_ASSETS;

/**
 * Images, atlases and particle effects by their PAK_ASSETS index. An image inside a packNameStr
 * row is a region of pack/ROW_NAME.atlas named after its file without extension; any other image
 * is the single file image/FILE.
 */
public class Tools {
    private static final String PACK_PATH = "pack/";
    private static final String IMAGE_PATH = "image/";

    /** Left edge of the view in map coordinates; the view centre is setOffX + 424. */
    public static float setOffX;

    /** Regions of single images, rebuilt when their texture has been reloaded. */
    private static final IntMap<TextureRegion> images = new IntMap<TextureRegion>();

    /** Starts the asset layer afresh; debug makes the asset manager log every load. */
    public static void initTools(boolean debug) {
        setOffX = 0;
        images.clear();
        GAssetsManager.init(debug);
        GParticleSystem.clear();
    }

    /**
     * The image with that imageNameStr index, loaded now when it is not loaded yet. The region is
     * shared: callers that change it must restore it. It comes flipped vertically for the y-down
     * stage (so a sub-region must be cut from an unflipped copy and flipped again).
     */
    public static TextureRegion getImage(int imageId) {
        String name = PAK_ASSETS.imageNameStr[imageId];
        int pack = packOf(imageId);
        if (pack >= 0) {
            TextureRegion region = GAssetsManager.get(packPath(pack), TextureAtlas.class).findRegion(name.substring(0, name.lastIndexOf('.')));
            // The atlas hands out the same region each time: it is flipped on the first call only.
            if (!region.isFlipY()) {
                region.flip(false, true);
            }
            return region;
        }
        Texture texture = GAssetsManager.get(IMAGE_PATH + name, Texture.class);
        TextureRegion region = images.get(imageId);
        if (region == null || region.getTexture() != texture) {
            region = new TextureRegion(texture);
            region.flip(false, true);
            images.put(imageId, region);
        }
        return region;
    }

    /**
     * The part x, y, width, height (pixels of the image as it looks, y from its top) of a region,
     * flipped like the region. TextureRegion's own cutting reads a flipped region's y wrongly.
     */
    public static TextureRegion subRegion(TextureRegion region, int x, int y, int width, int height) {
        boolean flipY = region.isFlipY();
        TextureRegion image = new TextureRegion(region);
        image.flip(false, flipY);
        TextureRegion part = new TextureRegion(image, x, y, width, height);
        part.flip(false, flipY);
        return part;
    }

    /** Queues a single image (an index outside the packNameStr rows). */
    public static void loadTextureRegion(int imageId) {
        GAssetsManager.load(IMAGE_PATH + PAK_ASSETS.imageNameStr[imageId], Texture.class);
    }

    public static void unloadTextureRegion(int imageId) {
        GAssetsManager.unload(IMAGE_PATH + PAK_ASSETS.imageNameStr[imageId]);
    }

    /** Queues the atlas of packNameStr row packIndex. */
    public static void loadPackTextureRegion(int packIndex) {
        GAssetsManager.load(packPath(packIndex), TextureAtlas.class);
    }

    /** Queues the effect DATAPARTICAL_NAME[index]; its images lie beside it in dataPartical/. */
    public static void loadParticleEffect(int index) {
        GAssetsManager.load(PAK_ASSETS.DATAPARTICAL_PATH + PAK_ASSETS.DATAPARTICAL_NAME[index], ParticleEffect.class);
    }

    private static String packPath(int packIndex) {
        return PACK_PATH + PAK_ASSETS.packNameStr[packIndex][2] + ".atlas";
    }

    /** The packNameStr row holding the image (first bound inclusive, second exclusive), or -1. */
    private static int packOf(int imageId) {
        for (int i = 0; i < PAK_ASSETS.packNameStr.length; i++) {
            if (imageId >= Integer.parseInt(PAK_ASSETS.packNameStr[i][0]) && imageId < Integer.parseInt(PAK_ASSETS.packNameStr[i][1])) {
                return i;
            }
        }
        return -1;
    }
}
