/*
 * Shows one chapter's star progress bar and three reward chests that unlock at 9, 15 and 21 stars.
 * initUI must run before update, because update fills the starProgress and rewards that initUI
 * creates. update reads the star count and each chest's claim state from SelectInfo and sets every
 * RewardIcon to wait, ok or end. Tapping an ok chest opens the shared RankRewardGroup with the
 * chapter and mode saved by the last update. RankRewardGroup later sets the claimed chest to end.
 */
package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.Particle.GameParticle;
import com.selrelio.tools.Tools;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.button.GProgressActor;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.gameLogic.listener.ClickCallListener;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.pak.PAK_ASSETS;

public class RankReward extends Group {

	private GProgressActor starProgress;

	/**
	 * The bar maximum of 21 equals the last chest threshold, NUM_I * 2 + NUM_MIN.
	 */
	private final int NUM_MAX = 21;
	private final int NUM_MIN = 9;
	/**
	 * Thresholds follow NUM_I * i + NUM_MIN, giving 9, 15 and 21 for chests 0 to 2.
	 */
	private final int NUM_I = 6;

	private Array<RewardIcon> rewards = new Array<RewardIcon>(3);

	public void initUI() {
		clear();
		setSize(334, 60);
		TextureRegion starBg = Tools.getImage(PAK_ASSETS.IMG_CHUANGGUAN005);
		TextureRegion starFill = Tools.getImage(PAK_ASSETS.IMG_CHUANGGUAN006);
		starProgress = new GProgressActor(starBg, 11, 4, starFill);
		starProgress.setY(23);
		starProgress.setMax(NUM_MAX);
		addActor(starProgress);

		for (int index = 0; index < 3; index++) {
			RewardIcon ri = new RewardIcon();
			ri.initUI(index);
			// Chest bottom-centres land at x 132, 221 and 310.
			ri.setPosition(index * 89 + 132, 0, Align.center | Align.bottom);
			ri.setOrigin(Align.center);
			ri.addClickCallListener(new ClickCallListener<RankReward.RewardIcon>() {

				@Override
				public void clicked(RewardIcon obj) {
					MS.playButton();
					RankRewardGroup rankRewardGroup = RankRewardGroup.getRankRewardGroup();
					// chapterIndex and simple are read when the click happens, so they are the
					// values from the latest update.
					rankRewardGroup.initUI(obj, chapterIndex, simple);
					GameStage.addToLayer(GameLayer.ui, rankRewardGroup);
					Gdx.app.error("GDX", "RankReward.initUI().new ClickCallListener() {...}.clicked()");
				}
			});
			addActor(ri);
			rewards.add(ri);
		}
	}

	private int chapterIndex;
	private boolean simple;

	public void update(int chapterIndex, boolean simple) {
		this.simple = simple;
		this.chapterIndex = chapterIndex;
		resetSelectInof();
		int starNum = info.starNum(chapterIndex, simple);
		// 更新总星星数量
		starProgress.setMax(NUM_MAX);
		starProgress.setProgress(starNum);
		for (int i = 0; i < rewards.size; i++) {
			Complete c = Complete.wait;
			// For example, with starNum 16, chests 0 (9) and 1 (15) reach ok or end, while chest 2
			// (21) stays wait.
			if (starNum >= (NUM_I * i + NUM_MIN)) {
				c = Complete.ok;
				int state = info.getRewardState(chapterIndex, i, simple);
				// A state of 1 means the chest was already claimed, so it shows as end instead of
				// ok.
				if (state == 1) {
					c = Complete.end;
				}
			}
			RewardIcon ri = rewards.get(i);
			ri.update(c);
		}
	}

	enum Complete {
		wait, ok, end;
	}

	private SelectInfo info;

	void resetSelectInof() {
		// SelectInfo is fetched once and then cached for later updates.
		if (info == null) {
			info = GameData.getSelectInfo();
		}
	}

	/**
	 * As a non-static inner class, each icon keeps a link to the RankReward that created it.
	 */
	public class RewardIcon extends Group {

		private GameParticle shine;
		private TextureActor giftActor;

		private int index;

		private Complete complete = Complete.wait;

		public void initUI(int index) {
			this.clear();
			this.index = index;

			// Each chest's image sits at an offset of index from IMG_CHUANGGUAN020.
			TextureRegion tr = Tools.getImage(index + PAK_ASSETS.IMG_CHUANGGUAN020);
			this.setSize(tr.getRegionWidth(), tr.getRegionHeight());

			// The shine is scaled to 0.22 and stays hidden until the chest becomes ok.
			shine = GameAssist.getParticleSystem(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_LIGHT, 1, 10).create(24, 25);
			shine.scaleEffect(0.22f, 0.22f);
			shine.setVisible(false);
			addActor(shine);

			giftActor = new TextureActor(tr);
			addActor(giftActor);

			TextureActor level = new TextureActor(Tools.getImage(index + PAK_ASSETS.IMG_CHUANGGUAN024));
			level.setY(38);
			addActor(level);

			addListener(clickListener);
		}

		public int getIndex() {
			return index;
		}

		/**
		 * This public entry is what RankRewardGroup calls after a reward is claimed.
		 */
		public void setComplete(Complete complete) {
			this.complete = complete;
			update(complete);
		}

		// 改变时用该方法
		private void update(Complete complete) {
			// Resetting the shine and image before the switch lets any state follow any other; for
			// example, end can go back to wait.
			this.complete = complete;
			shine.setVisible(false);
			TextureRegion tr = Tools.getImage(index + PAK_ASSETS.IMG_CHUANGGUAN020);
			giftActor.setRegion(tr);
			switch (complete) {
			case wait:
				break;
			case ok:
				shine.setVisible(true);
				break;
			case end:
				// A claimed chest swaps its art for IMG_CHUANGGUAN004.
				giftActor.setRegion(Tools.getImage(PAK_ASSETS.IMG_CHUANGGUAN004));
				break;
			default:
				break;
			}

		}

		private ClickListener clickListener = new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Only ok chests react; wait and end chests refuse the touch, so they never scale
				// or click.
				if (complete != Complete.ok) {
					return false;
				}
				RewardIcon.this.setScale(1.1f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				RewardIcon.this.setScale(1f);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				if (callListener != null) {
					callListener.clicked(RewardIcon.this);
				}
			}
		};

		public void addClickCallListener(ClickCallListener<RewardIcon> listener) {
			this.callListener = listener;
		}

		private ClickCallListener<RewardIcon> callListener;

	}

}
