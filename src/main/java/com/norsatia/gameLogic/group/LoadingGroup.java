/*
 * Draws the loading screen as a background, a label and a bar whose drawn width follows the
 * loader's progress. jixu and delayTime are set from outside. When jixu is raised, draw consumes
 * it and starts a delayTime countdown that finishes the last stretch of the bar at a readable
 * pace.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.selrelio.tools.Tools;
import com.norsatia.core.util.LoadScreen;
import com.norsatia.tools.Util;
import com.norsatia.pak.PAK_ASSETS;
import com.norsatia.GMain;

public class LoadingGroup extends LoadScreen.LoadingActor{
	public static int isLoginIn = 0;
	public static float startCountTime = 0;
	public static boolean jixu = false;
	public static float delayTime = 0;

	TextureRegion bgRegion;
	TextureRegion loadingRegion;
	TextureRegion bgLoadRegion;
	TextureRegion gameLoadRegion;
	float width;

	float lastTime = 0;

	public LoadingGroup(){
		setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		initAssert();
		start();
	}
	
	private void initAssert(){
		bgRegion = Tools.getImage(PAK_ASSETS.IMG_JIAZAI01);
		loadingRegion = Tools.getImage(PAK_ASSETS.IMG_JIAZAI02);
		bgLoadRegion = Tools.getImage(PAK_ASSETS.IMG_JIAZAI03);
		gameLoadRegion = Tools.getImage(PAK_ASSETS.IMG_JIAZAI04);
		width = gameLoadRegion.getRegionWidth();
	}

	private void start(){
		clear();
		Gdx.app.debug("GDX", "LoadingGroup.start()");
	}

	@Override
	public void init() {
		super.init();
		Util.clearExitArray();
		Util.clearShowAndHide();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		int w;
		if (PopUp.isA()) {
			w = (int) Math.min(width, progress * width / 100);
		}else {
			// Without the countdown the bar only reaches 80% of its width, leaving room for the
			// timed finish.
			w = (int) Math.min(width, progress * 0.8f * width / 100);
			if (jixu) {
				jixu = false;
				lastTime = delayTime;
			}
			if (lastTime > 0) {//防止加载的太快而没看清加载过程
				lastTime -= Gdx.graphics.getDeltaTime();
				// The remaining 20% fills linearly over the countdown: progress 100, delayTime 1
				// and lastTime 0.5 give 80 + 10 = 90%; reaching zero forces 100%.
				float shownProgress = progress * 0.8f + progress * (delayTime - lastTime) / delayTime * 0.2f;
				if (lastTime <= 0) {
					shownProgress = 100;
				}
				w = (int) Math.min(width, width * shownProgress / 100);
			}
		}

		// The region's original coordinates are saved here and restored after drawing, so cropping
		// it to width w does not carry into the next frame.
		float u = gameLoadRegion.getU();
		float v = gameLoadRegion.getV();
		float u2 = gameLoadRegion.getU2();
		float v2 = gameLoadRegion.getV2();

		gameLoadRegion.flip(false, true);
		int x = gameLoadRegion.getRegionX();
		int y = gameLoadRegion.getRegionY();
		int h = gameLoadRegion.getRegionHeight();
		gameLoadRegion.setRegion(x, y, w, h);
		gameLoadRegion.flip(false, true);
		batch.draw(bgRegion, 0, -1);
		batch.draw(loadingRegion, 400, 400);
		batch.draw(bgLoadRegion, 201, 426);
		batch.draw(gameLoadRegion, 201, 426);
		gameLoadRegion.setRegion(u, v, u2, v2);
	}

}
