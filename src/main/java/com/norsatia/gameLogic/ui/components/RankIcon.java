/*
 * Draws one 110 by 110 level button on the level map: a background, a level number, three star
 * slots with earned stars, and a particle marking the current level. initIcon stores the state and
 * rebuilds all children, while update applies only the fields that changed. The static
 * currentParticle is shared by every icon and moves to whichever icon is current; clearParticle
 * releases it. Touch handling enlarges the icon while pressed and cancels the press on a
 * horizontal drag, so swiping the map selects nothing; a real tap goes to the registered
 * ClickCallListener.
 */
package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.Particle.GameParticle;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.listener.ClickCallListener;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.pak.PAK_ASSETS;

public class RankIcon extends Group {

	private ClickCallListener<RankIcon> selectListener;

	private TextureActor bgActor;
	/**
	 * This is one particle for all icons; because an actor has a single parent, adding it to the
	 * current icon detaches it from the previous one.
	 */
	private static GameParticle currentParticle;

	private GNumSprite numSprite;

	private boolean open;
	private boolean simple;
	private boolean current;
	private int star;
	private int childIndex;

	public RankIcon() {

	}

	/**
	 * stat is the number of stars earned, from 0 to 3.
	 */
	public void initIcon(boolean simple, boolean open, boolean current, int stat, int childIndex) {
		this.open = open;
		this.simple = simple;
		this.current = current;
		this.star = stat;
		this.childIndex = childIndex;
		intiIcon();
	}

	private void intiIcon() {
		clear();
		setSize(110, 110);
		// The centred origin makes the 1.1 press scale grow evenly around the middle.
		setOrigin(Align.center);

		bgActor = new TextureActor();
		bgActor.setName("bgActor");
		if (open) {
			setBg();
		} else {
			bgActor.setRegion(Tools.getImage(PAK_ASSETS.IMG_CHUANGGUAN013));
		}
		addActor(bgActor);

		// The digit sheet depends on simple, and childIndex is the number drawn.
		numSprite = GNumSprite.getNumSprite(Tools.getImage(this.simple ? PAK_ASSETS.IMG_CHUANGGUAN016 : PAK_ASSETS.IMG_CHUANGGUAN017), childIndex, 0, (byte) 3);
		numSprite.setWidth(numSprite.getWidth());
		numSprite.setPosition(50, -13);
		numSprite.setName("numSprite");
		showNum();
		addActor(numSprite);

		setCurrentShow();

		setStart();

		addListener(clickListener);
	}

	private void showNum() {
		// The level number appears only on open levels.
		numSprite.setVisible(open);
	}

	private void setBg() {
		// The background for an open icon depends on simple; locked icons use IMG_CHUANGGUAN013,
		// which intiIcon sets instead.
		int index = 188;
		if (this.simple) {
			index = 189;
		}
		bgActor.setRegion(Tools.getImage(index));
	}

	/**
	 * These are the x offsets of the three star slots; with the +10 added below, the slots sit at
	 * 25, 41 and 57.
	 */
	private final int[] starPostion = { 15, 31, 47 };

	/**
	 * 设置星星
	 */
	private void setStart() {
		// Locked icons and the current icon get no star row.
		if (!open) {
			return;
		}
		if (current) {
			return;
		}
		// Three empty slots go in first, so the earned stars added by updateStar draw on top of
		// them.
		for (int i = 1; i <= 3; i++) {
			TextureActor starBg = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_CHUANGGUAN019));
			starBg.setName("starBg" + i);
			starBg.setPosition(starPostion[i - 1] + 10, 15);
			addActor(starBg);
		}
		updateStar(1, star);
	}

	/**
	 * Star numbers are 1-based and index starPostion at i - 1, so end must not exceed 3.
	 */
	private void updateStar(int start, int end) {
		for (int i = start; i <= end; i++) {
			TextureActor starAf = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_CHUANGGUAN012));
			starAf.setName("starAf" + i);
			starAf.setPosition(starPostion[i - 1] + 10, 15);
			addActor(starAf);
		}
	}

	/**
	 * The particle is detached and freed, and the field is nulled so the next setCurrentShow
	 * creates a new one.
	 */
	public static void clearParticle() {
		if (currentParticle != null) {
			currentParticle.remove();
			currentParticle.free();
			currentParticle = null;
		}
	}

	private void setCurrentShow() {
		if (currentParticle == null) {
			// x 55 is the icon's horizontal centre, and y is 110 - 60 = 50.
			currentParticle = GameAssist.getParticleSystem(PAK_ASSETS.DATAPARTICAL_UI_EFFECT_BTN6).create(55, getHeight() - 20 - 20 - 20);
		}
		// Only the current icon adopts the particle; a non-current icon does not remove it.
		if (current) {
			addActor(currentParticle);
		}
	}

	private ClickListener clickListener = new ClickListener() {

		@Override
		public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
			super.enter(event, x, y, pointer, fromActor);
			// Sliding back onto the icon while still pressed restores the enlarged scale.
			if (isDown) {
				setScale(1.1f);
			}
		}

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Returning false for locked levels stops this listener from tracking the touch, so no
			// click fires.
			if (!open) {
				return false;
			}
			beforeX = x;
			isDown = true;
			setScale(1.1f);
			return super.touchDown(event, x, y, pointer, button);
		}

		/** 横滑关卡地图的cancel */
		private float beforeX;

		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			super.touchDragged(event, x, y, pointer);
			float offX = beforeX - x;
			// For example, a touch down at x 40 dragged to x 46 gives offX -6, so the press is
			// cancelled and no selection happens.
			if (Math.abs(offX) > 5) {
				cancel();
			}
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			super.touchUp(event, x, y, pointer, button);
			isDown = false;
			setScale(1);
		}

		@Override
		public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
			super.exit(event, x, y, pointer, toActor);
			if (isDown) {
				setScale(1.0f);
			}
		}

		private boolean isDown;

		@Override
		public void clicked(InputEvent event, float x, float y) {
			// Repeat taps in a series are ignored so one selection is sent.
			if (getTapCount() > 1) {
				return;
			}
			if (selectListener != null) {
				selectListener.clicked(RankIcon.this);
			}
		}

	};

	/**
	 * Stars only ever increase: going from star 1 to 3 adds starAf2 and starAf3, and a lower value
	 * is ignored.
	 */
	public void update(boolean open, boolean current, int star) {
		if (this.open != open) {
			this.open = open;
			setBg();
			showNum();
		}
		if (this.current != current) {
			this.current = current;
			setCurrentShow();
			// When an icon stops being current, setStart adds the star row it skipped before.
			setStart();
		}
		if (this.star < star) {
			updateStar(this.star + 1, star);// 更新,从highst起始
			this.star = star;
		}

	}

	public void updateCurrent() {
		setCurrentShow();
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// An icon that is not touchable reports no hit for touch queries.
		if (touchable && this.getTouchable() != Touchable.enabled)
			return null;
		// The hit area is inset to x 16–90 and y 20–90; getWidth serves as the y bound because the
		// icon is square.
		return (x >= 16 && x < getWidth() - 20 && y >= 20 && y < getWidth() - 20) ? this : null;
	}

	public int getChildIndex() {
		return childIndex;
	}

	// =====对外接口=======//

	public void cancel() {
		// This lets the map abort an in-progress press from outside, for example while it scrolls.
		clickListener.cancel();
	}

	public void addClickCallListener(ClickCallListener<RankIcon> selectListener) {
		this.selectListener = selectListener;
	}
}
