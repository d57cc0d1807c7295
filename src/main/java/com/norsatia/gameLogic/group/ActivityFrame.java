/*
 * Shows four activity icons in a row, each with a number sprite, as one shared group reached
 * through getActivityFrame. init rebuilds the children, fills the numbers from GameData's activity
 * data and registers a handler for event 5 that repeats that refresh, so the display follows later
 * changes.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.gameLogic.act.event.DefaultData;
import com.norsatia.gameLogic.act.event.GEvent;
import com.norsatia.gameLogic.act.event.GEvents;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.data.ActivityData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.pak.PAK_ASSETS;

public class ActivityFrame extends Group{

	private static ActivityFrame activityFrame;
	private Array<GNumSprite> nums = new Array<>(4);

	private ActivityFrame(){
		setSize(280, 44);
	}

	public void init(){

		clear();
		nums.clear();
		// Slot i sits 70 px to the right of slot i-1; for i = 2 the icon is at x 140 and its
		// number at (195, 20).
		for (int i = 0; i < 4; i++) {
			TextureActor icon = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_ACTIVITY001 + i));
			icon.setPosition(70 * i, 0);
			addActor(icon);

			GNumSprite activtiyNun = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_TONGJI010), 0, "+", -3,(byte) 3);
			activtiyNun.setPosition(70 * i + 55, 20);
			nums.add(activtiyNun);
			addActor(activtiyNun);
		}

		refreshNum();
		
		
		// refresh the numbers whenever event 5 fires
		GEvent activityEvent = GEvent.event(5);
		activityEvent.setExecute(new GEvent.Execute<DefaultData>() {
			@Override
			public void execute(DefaultData eventData) {
				refreshNum();
			}
		});
		GEvents.addEvent(activityEvent);
	}

	private void refreshNum(){
		ActivityData activityData = GameData.getActivityData();
		// Number sprite i shows activity i, so the order of nums must match the icon order built
		// in init.
		for (int i = 0; i < nums.size; i++) {
			nums.get(i).setNum(activityData.getActivity(i));
		}
	}
	
	public static ActivityFrame getActivityFrame(){
		if (activityFrame == null) {
			activityFrame = new ActivityFrame();
		}
		return activityFrame;
	}
}
