package com.norsatia.gameLogic.group;

import com.selrelio.tools.Tools;

public final class ManageBg {

	/**
	 * Holds only the id of the most recent getBg call, which unloadBg uses. Before any call it is
	 * 0, which selects the default set.
	 */
	private static int bgId;

	public static AutoBg getBg(int bgId, float width){
		AutoBg autoBg;
		// Any id other than 2 or 3 builds bg1. The raw id is still stored, and unloadBg's default
		// branch frees bg1's images.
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
		// The image ids here must match those the bgN method for the same id loads. Otherwise
		// textures leak or a live one is freed.
		switch (bgId) {
		case 2:
			Tools.unloadTextureRegion(572);
			Tools.unloadTextureRegion(574);
			Tools.unloadTextureRegion(575);
			break;
		case 3:
			Tools.unloadTextureRegion(578);
			Tools.unloadTextureRegion(579);
			break;

		default:
			Tools.unloadTextureRegion(571);
			Tools.unloadTextureRegion(570);
			Tools.unloadTextureRegion(568);
			Tools.unloadTextureRegion(567);
			break;
		}
	}

	private static AutoBg bg1(float width){
		AutoBg.Bg before = new AutoBg.Bg(Tools.getImage(571));
		before.setRate(0.5f);

		AutoBg.BgGroup bgGroup = new AutoBg.BgGroup();
		bgGroup.setRate(0);
		AutoBg.Bg gBg = new AutoBg.Bg(Tools.getImage(570));
		AutoBg.Bg ag0 = new AutoBg.Bg(Tools.getImage(567));
		ag0.setPosition(25, 361);
		AutoBg.Bg ag1 = new AutoBg.Bg(Tools.getImage(568));
		ag1.setPosition(650, 361);
		// The group takes the ground image's width, so placed decorations do not change it.
		bgGroup.setWidth(gBg.getWidth());
		bgGroup.add(gBg, ag0, ag1);
		return new AutoBg(width, before, bgGroup);
	}

	private static AutoBg bg2(float width){
		AutoBg.Bg before = new AutoBg.Bg(Tools.getImage(575));
		before.setRate(0.5f);

		AutoBg.BgGroup bgGroup = new AutoBg.BgGroup();
		bgGroup.setRate(0);
		AutoBg.Bg gBg = new AutoBg.Bg(Tools.getImage(574));
		AutoBg.Bg ag1 = new AutoBg.Bg(Tools.getImage(572));
		ag1.setPosition(0, 380);
		bgGroup.setWidth(gBg.getWidth());
		bgGroup.add(gBg, ag1);
		return new AutoBg(width, before, bgGroup);
	}

	private static AutoBg bg3(float width){
		AutoBg.Bg before = new AutoBg.Bg(Tools.getImage(579));
		before.setRate(0.5f);

		AutoBg.BgGroup bgGroup = new AutoBg.BgGroup();
		bgGroup.setRate(0);
		AutoBg.Bg gBg = new AutoBg.Bg(Tools.getImage(578));
		bgGroup.setWidth(gBg.getWidth());
		bgGroup.add(gBg);
		return new AutoBg(width, before, bgGroup);
	}

}
