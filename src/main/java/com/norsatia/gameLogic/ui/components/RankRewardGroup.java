/*
 * Shows a pop-up for claiming one chapter star chest, opened by RankReward's chest click. initUI
 * builds a panel with the star requirement, and one reward icon and amount taken from task config
 * 2. The get button credits gold or diamonds, records the claim in SelectInfo and sets the chest
 * to end. It then removes the pop-up and saves the data. The close button removes the pop-up
 * without claiming, so the chest stays ok. One instance is shared through getRankRewardGroup.
 */
package com.norsatia.gameLogic.ui.components;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.gameLogic.act.event.DefaultData;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.config.TaskConfig;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.EntityData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.UIFill;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.pak.PAK_ASSETS;

public class RankRewardGroup extends UIFill {

	private static RankRewardGroup rankRewardGroup;

	public static RankRewardGroup getRankRewardGroup() {
		if (rankRewardGroup == null) {
			rankRewardGroup = new RankRewardGroup();
		}
		return rankRewardGroup;
	}

	private Group group;

	public void initUI(final RankReward.RewardIcon rewardIcon, final int chpater, final boolean simple) {
		super.initUI();
		group = new Group();
		group.setSize(270, 326);
		// The panel centre sits at (424, 240).
		group.setPosition(484f - 60, 480f / 2, Align.center);
		addActor(group);

		// The chest index, from 0 to 2, selects both the star requirement and the task entry.
		final int child = rewardIcon.getIndex();
		// 大奖标题
		TextureActor titleName = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_JIANGLI002));
		titleName.setName("titleName");
		titleName.setPosition(-15f, 13f);
		group.addActor(titleName);

		// This uses the same formula as RankReward's thresholds, so the label reads x9, x15 or
		// x21.
		int tagNum = 6 * child + 9;
		GNumSprite numSprite = GNumSprite.getNumSprite(Tools.getImage(PAK_ASSETS.IMG_JIANGLI005), "x" + tagNum, "x", -1, (byte) 0);
		numSprite.setWidth(numSprite.getWidth());
		numSprite.setName("numSprite");
		numSprite.setPosition(140f, 112f);
		group.addActor(numSprite);
		// 分割线
		TextureActor line = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_JIANGLI011));
		line.setName("line");
		line.setPosition(150, 154, Align.center);
		group.addActor(line);

		// 物品列表
		TextureActor reward = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_JIANGLI004));
		reward.setName("reward");
		reward.setPosition(40, 174);
		group.addActor(reward);

		TaskConfig taskConfig = EntityData.getTaskconfig(2);
		// Task lookup is 1-based; for example, chapter 0 and chest 2 read getTask(1, 3).
		Array<DefaultData> datas = taskConfig.getTask(chpater + 1, child + 1).getData();
		// Only the first reward entry is used, and what and value are copied out before free so
		// the button listener still has them after the data is released.
		DefaultData defaultData = datas.get(0);
		final int what = defaultData.what;
		final int value = defaultData.intValue;
		defaultData.free();
		datas.clear();

		// A what of 0 shows the gold icon; any other value shows IMG_JIANGLI008.
		int iconImage = what == 0 ? PAK_ASSETS.IMG_JIANGLI007 : PAK_ASSETS.IMG_JIANGLI008;
		TextureActor icon = new TextureActor(Tools.getImage(iconImage));
		icon.setName("icon");
		icon.setPosition(125, 159);
		group.addActor(icon);

		GNumSprite number = new GNumSprite(Tools.getImage(PAK_ASSETS.IMG_JIANGLI006), "x" + value, "x", -2, 0);
		number.setName("number");
		number.setWidth(number.getWidth());
		number.setPosition(155, 160);
		group.addActor(number);

		// 获取按钮
		TouchButton getButton = new TouchButton(Tools.getImage(PAK_ASSETS.IMG_JIANGLI009), Tools.getImage(PAK_ASSETS.IMG_JIANGLI010));
		getButton.setName("getButton");
		getButton.setPosition(135, 249, Align.center);
		group.addActor(getButton);
		getButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() > 1) {
					return;
				}
				MS.playButton();
				// A what of 1 credits diamonds; any other value credits nothing.
				switch (what) {
				case 0:
					WealthGroup.getWealthGroup().addGoldNum(value);
					break;
				case 1:
					WealthGroup.getWealthGroup().addDiamondNum(value);
					break;
				default:
					break;
				}
				// The claim is recorded here, so the next RankReward.update reads state 1 and
				// keeps the chest at end.
				GameData.getSelectInfo().setRewardState(chpater, child, simple);

				rewardIcon.setComplete(RankReward.Complete.end);

				RankRewardGroup.this.remove();
				// Wealth and free data are written only after the credit and claim flag are in
				// place.
				GameData.writeWealth();
				GameData.writeFreeData();
			}

		});

		TextureButton close = GameAssist.getAllClose();
		close.setPosition(226f, 15f);
		group.addActor(close);
		close.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				RankRewardGroup.this.remove();
			}
		});
		addActor(group);
	}

}
