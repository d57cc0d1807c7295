/*
 * Builds the layered scrolling background for a background id and later releases its textures.
 * getBg records the id it was given, and unloadBg frees the images belonging to that last recorded
 * id, so each unload matches the most recent build. Ids 2 and 3 have their own layouts; any other
 * id falls back to layout 1 in both methods.
 */
package com.norsatia.gameLogic.group;

import com.selrelio.tools.Tools;
import com.norsatia.pak.PAK_ASSETS;

public final class ManageBg {

	private static int bgId;

	public static AutoBg getBg(int bgId, float width){
		AutoBg autoBg;
		switch (bgId) {
			case 2:
				autoBg = bg2(width);
				break;

			case 3:
				autoBg = bg3(width);
				break;

			default:
				autoBg = bg1(width);
				break;
		}
		ManageBg.bgId = bgId;
		return autoBg;
	}

	/** 2. 572-574-575,   3. 578-579,   others: 571-570-568-567 */
	public static void unloadBg(){
		// The textures freed here must be the same ones the builder for that id loaded, so a new
		// layout needs matching entries in both switches.
		switch (bgId) {
		case 2:
			Tools.unloadTextureRegion(PAK_ASSETS.IMG_BG2_1);
			Tools.unloadTextureRegion(PAK_ASSETS.IMG_BG2_3);
			Tools.unloadTextureRegion(PAK_ASSETS.IMG_BG2_4);
			break;
		case 3:
			Tools.unloadTextureRegion(PAK_ASSETS.IMG_BG3_3);
			Tools.unloadTextureRegion(PAK_ASSETS.IMG_BG3_4);
			break;

		default:
			Tools.unloadTextureRegion(PAK_ASSETS.IMG_BG1_4);
			Tools.unloadTextureRegion(PAK_ASSETS.IMG_BG1_3);
			Tools.unloadTextureRegion(PAK_ASSETS.IMG_BG1_1);
			Tools.unloadTextureRegion(PAK_ASSETS.IMG_BG1_0);
			break;
		}
	}

	/**
	 * Each layout pairs a first layer at rate 0.5 with a rate-0 group sized to its base image's
	 * width; any extra pieces are placed at fixed offsets on that base.
	 */
	private static AutoBg bg1(float width){
		AutoBg.Bg before = new AutoBg.Bg(Tools.getImage(PAK_ASSETS.IMG_BG1_4));
		before.setRate(0.5f);

		AutoBg.BgGroup bgGroup = new AutoBg.BgGroup();
		bgGroup.setRate(0);
		AutoBg.Bg gBg = new AutoBg.Bg(Tools.getImage(PAK_ASSETS.IMG_BG1_3));
		AutoBg.Bg ag0 = new AutoBg.Bg(Tools.getImage(PAK_ASSETS.IMG_BG1_0));
		ag0.setPosition(25, 361);
		AutoBg.Bg ag1 = new AutoBg.Bg(Tools.getImage(PAK_ASSETS.IMG_BG1_1));
		ag1.setPosition(650, 361);
		bgGroup.setWidth(gBg.getWidth());
		bgGroup.add(gBg, ag0, ag1);
		return new AutoBg(width, before, bgGroup);
	}

	private static AutoBg bg2(float width){
		AutoBg.Bg before = new AutoBg.Bg(Tools.getImage(PAK_ASSETS.IMG_BG2_4));
		before.setRate(0.5f);

		AutoBg.BgGroup bgGroup = new AutoBg.BgGroup();
		bgGroup.setRate(0);
		AutoBg.Bg gBg = new AutoBg.Bg(Tools.getImage(PAK_ASSETS.IMG_BG2_3));
		AutoBg.Bg ag1 = new AutoBg.Bg(Tools.getImage(PAK_ASSETS.IMG_BG2_1));
		ag1.setPosition(0, 380);
		bgGroup.setWidth(gBg.getWidth());
		bgGroup.add(gBg, ag1);
		return new AutoBg(width, before, bgGroup);
	}

	private static AutoBg bg3(float width){
		AutoBg.Bg before = new AutoBg.Bg(Tools.getImage(PAK_ASSETS.IMG_BG3_4));
		before.setRate(0.5f);

		AutoBg.BgGroup bgGroup = new AutoBg.BgGroup();
		bgGroup.setRate(0);
		AutoBg.Bg gBg = new AutoBg.Bg(Tools.getImage(PAK_ASSETS.IMG_BG3_3));
		bgGroup.setWidth(gBg.getWidth());
		bgGroup.add(gBg);
		return new AutoBg(width, before, bgGroup);
	}

}
