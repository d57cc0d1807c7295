/*
 * Builds a full-screen store page on one reused Group: initUI clears it and rebuilds a background,
 * a panel with three tab buttons, three stacked content groups holding seven GoodsItem cards built
 * from info, a close button and a back button. Tab clicks go through select, which checks one tab
 * and shows its content group. Each card's buy button sends a payment for its payId through
 * GMessage, or first opens the TowSure dialog when PopUp.isA() is true; a reported success runs
 * PayItem.executeGoods. Util.pageAdd in initUI is balanced by Util.pageRemove in close, which also
 * runs the Runnable given to setClose once.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.selrelio.Actors.ActorImage;
import com.selrelio.tools.Tools;
import com.norsatia.GMain;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.NoticeInterface;
import com.norsatia.core.message.ShowAdCallBack;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.ad.ADInfo;
import com.norsatia.gameLogic.ad.ADMessage;
import com.norsatia.gameLogic.button.GroupButton;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PopUp;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.ui.components.WealthGroup;
import com.norsatia.pak.PAK_ASSETS;
import com.norsatia.tools.ADCountdown;
import com.norsatia.tools.PayItem;
import com.norsatia.tools.Util;

/**
 * 商店商品页
 * 当屏幕中存在"取消"按钮的时候
 * 点击取消按钮后需要通过"回调"执行回调逻辑
 * 当然可以让"回调"方法为null
 *
 */ 
public class StoreUI extends Group implements PAK_ASSETS {
	
	/**
	 * G_0 and G_1 appear as the payId column of the first two info rows.
	 */
	public static final int G_0 = 0;
	public static final int G_1 = 1;
	public static final int G_2 = 2;
	
	public static final int G_3 = 3;
	public static final int G_4 = 4;
	public static final int G_5 = 5;
	public static final int G_6 = 6;
	
	/**
	 * These values are also the TouchButton ids and the gifContents indices, so a type passed to
	 * initUI picks both the checked tab and the visible content group.
	 */
	public static final int S_GIF = 0;//礼包
	public static final int S_GOLD = 1;//金币
	public static final int S_DIAMOND = 2;//钻石
	
	/**
	 * Each row is passed in order to the GoodsItem constructor as image asset id, payId, displayed
	 * money, offsetX, offsetY; rows 0–1 go to tab 0, rows 2–4 to tab 1 and rows 5–6 to tab 2.
	 */
	private final int[][] info = new int[][]{
			{480, G_0, 29, 0, 0},
			{479, G_1, 20, 0, 0},
			{483, 11, 6, 0, 0},
			{485, 9, 29, 0, 0},
			{484, 10, 20, 0, 0},
			{481, 13, 6, 0, 0},
			{482, 12, 20, 0, 0}
			};
	private Group panel;
	private Array<TouchButton> topButtons;
	private Array<Group> gifContents;
	private Runnable close;
	/**
	 * Lazily created by getStoreUI; its children are rebuilt on each initUI call.
	 */
	private static StoreUI storeUI;
	/**
	 * The two arrays live as long as the singleton and are cleared in initUI, so their indices
	 * 0..2 always refer to the actors of the latest build.
	 */
	private StoreUI() {
		topButtons = new Array<TouchButton>(3);
		gifContents = new Array<Group>(3);
	}

	/**
	 * 当屏幕中有"退出"按钮的时候
	 * 触发监听事件后回调Runnable的run方法执行相应逻辑
	 * @param close
	 */
	public void setClose(Runnable close) {
		// close() runs this once and then nulls it, so a caller must set it again before every
		// showing.
		this.close = close;
	}
	
	/**
	 * @param type S_GIF:礼包  S_GOLD:金币  S_DIAMOND:钻石
	 */
	public void initUI(int type){
		// Wealth clicks stay disabled while the store is open; both exit listeners turn them back
		// on.
		WealthGroup.getWealthGroup().setCanClick(false);
		ExpUp.getExpUp().close();
		// Removes every child from any earlier build of this reused instance before new actors are
		// added.
		clear();
		Util.pageAdd();
		topButtons.clear();
		gifContents.clear();
		
		setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		Image image = new Image(Tools.getImage(IMG_BG));
		addActor(image);
		//添加面板
		panel = new Group();
		panel.setSize(740, 430);
		panel.setPosition(60, 40);
		addActor(panel);
		//面板背景
		Image bg = new Image(Tools.getImage(IMG_SHANGCHEN008));
		bg.setPosition(0,  10);
		panel.addActor(bg);
		//添加按钮
		for (int i = 0; i < 3; i++) {
			// Normal and pressed states share one image; the third region is taken three asset ids
			// further on.
			int assetsId = IMG_SHANGCHEN002 + i;
			TouchButton touchButton = new TouchButton(Tools.getImage(assetsId), Tools.getImage(assetsId), Tools.getImage(assetsId + 3));
			// The id equals the tab index, which the listener reads back to call select.
			touchButton.setId(i);
			touchButton.setName("touchButton" + i);
			// Provisional placement; select(type) at the end of initUI repositions every tab.
			touchButton.setPosition(-37.5f, i * (104) + 60);
			topButtons.add(touchButton);
			panel.addActor(touchButton);
			// With isNosdk set, only the tab whose asset id equals 472 stays visible.
			if(GMain.isNosdk){
				if(assetsId!=472){
					touchButton.setVisible(false);
				}
			}
			touchButton.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Ignores the second tap of a quick double tap so select and the sound run
					// once.
					if (getTapCount() <= 1) {
						MS.playButton();
						TouchButton seftButton = (TouchButton) event.getListenerActor();
						select(seftButton.getId());
					}
				}
			});
		}
		// The ad is shown with placement -1 only when PopUp.isA() is false and GMessage.isAD() is
		// true; all callbacks are empty, so its result changes nothing here.
		if (!PopUp.isA()) {
			if(GMessage.isAD()){
				GMessage.showAd(-1, new ShowAdCallBack() {
					
					@Override
					public void success() {
					}
					
					@Override
					public void fail() {
					}

					@Override
					public void cancel() {
					}

					@Override
					public void click() {
						
					}
				});
			}
		}
		//添加列表内容
		for (int i = 0; i < 3; i++) {
			// All three groups share one size and position; select shows at most one of them at a
			// time.
			Group content = new Group();
			content.setSize(695, 239);
			content.setPosition(60 - 22.5f, 107);
			panel.addActor(content);
			gifContents.add(content);
		}
		
		Array<GoodsItem> goodsItems = new Array<GoodsItem>(7);
		for (int i = 0; i < info.length; i++) {
			int[] itemInfo = info[i];
			GoodsItem goodsItem = new GoodsItem(Tools.getImage(itemInfo[0]), itemInfo[1], itemInfo[2], itemInfo[3], itemInfo[4]);
			// Row 1 is swapped for an ad card with payId and money of -1, which GoodsItem treats
			// as the signal to place an ad button instead of a buy button.
			if(ADInfo.isADSubPayOpen() && i==1 && GMessage.getBestirAd() && !PopUp.isA()){
				goodsItem = new GoodsItem(Tools.getImage(IMG_GGSHANGCHEN001), -1, -1, 0, 0);
			}
			goodsItems.add(goodsItem);
		}
		
		// Horizontal spacing between cards, e.g. goodsItem1 sits at x = 75 + 300 = 375.
		int distance = 300;
		
		Group group0 = gifContents.get(0);
		GoodsItem goodsItem0 = goodsItems.get(0);
		goodsItem0.setPosition(75 + distance * 0, -47);
		GoodsItem goodsItem1 = goodsItems.get(1);
		goodsItem1.setPosition(75 + distance * 1, -47);
		group0.addActor(goodsItem0);
		group0.addActor(goodsItem1);
		
		Group group1 = gifContents.get(1);
		GoodsItem goodsItem2 = goodsItems.get(2);
		// The three cards of tab 1 end up at x = -10, 225 and 461 after their extra offsets.
		goodsItem2.setPosition(35 + distance * 0 - 45, -50);
		GoodsItem goodsItem3 = goodsItems.get(3);
		goodsItem3.setPosition(35 + distance * 1 - 110, -50);
		GoodsItem goodsItem4 = goodsItems.get(4);
		goodsItem4.setPosition(35 + distance * 2 - 174, -50);
		group1.addActor(goodsItem2);
		group1.addActor(goodsItem3);
		group1.addActor(goodsItem4);
		
		Group group2 = gifContents.get(2);
		GoodsItem goodsItem5 = goodsItems.get(5);
		goodsItem5.setPosition(75 + distance * 0, -50);
		GoodsItem goodsItem6 = goodsItems.get(6);
		goodsItem6.setPosition(75 + distance * 1, -50);
		group2.addActor(goodsItem5);
		group2.addActor(goodsItem6);
		// With isNosdk set, both cards of the first tab are hidden even though select keeps that
		// tab's group visible.
		if (GMain.isNosdk) {
			goodsItem0.setVisible(false);
			goodsItem1.setVisible(false);
		}
		//添加退出按钮
		TextureButton close = GameAssist.getAllClose();
		close.setPosition(720, 35);
		panel.addActor(close);
		close.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				WealthGroup.getWealthGroup().setCanClick(true);
				// close() runs the caller's callback and pageRemove before the page is detached.
				close();
				remove();
			}
		});
		//选择type选项卡
		select(type);
		//返回主菜单按钮
		TextureButton backMain = new TextureButton(Tools.getImage(IMG_ZHU042), 1.1f);
		backMain.setPosition(40, 22, Align.center);
		addActor(backMain);
		backMain.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				WealthGroup.getWealthGroup().setCanClick(true);
				close();
				remove();
			}
		});
		
	}
	
	/** 关闭 */
	private void close() {
		// Null-safe, and nulling afterwards keeps a later close from running a stale callback.
		if(close != null){
			close.run();
		}
		close = null;
		Util.pageRemove();
	}

	/** 选择 */
	private void select(int index) {
		// Needs initUI to have filled topButtons with three entries first.
		for (int i = 0; i < 3; i++) {
			TouchButton button = topButtons.get(i);
			int bid = button.getId();
			// Whatever the selection, each tab is placed at x -32.5 and y = i * 111 + 21, e.g. tab
			// 2 at y 243.
			button.setChecked(bid == index);
			if(bid==index){
			switch (bid) {
			case S_GOLD:
				button.setPosition(-32.5f, i * (104+7) + 18+3);
				break;
			case S_GIF:
				button.setPosition(-32.5f, i * (104+7) + 18+3);
				break;
			case S_DIAMOND:
				button.setPosition(-32.5f, i * (104+7) + 18+3);
				break;
			}
			}else{
				switch (bid) {
				case S_GOLD:
					if(index==S_GIF){
						button.setPosition(-32.5f, i * (104+7) + 18+3);
					}else{
						button.setPosition(-32.5f, i * (104+7) + 18+3);
					}
					break;
				case S_GIF:
					button.setPosition(-32.5f, i * (104+7) + 18+3);
					break;
				case S_DIAMOND:
					button.setPosition(-32.5f, i * (104+7) + 18+3);
					break;
				}
			}
			// Under isNosdk the first content group is shown regardless of index.
			if(GMain.isNosdk){
				gifContents.get(i).setVisible(i == 0);
			}else{
				gifContents.get(i).setVisible(i == index);
			}
			
		}
		
		
	}
	
	/** 获得唯一UI实例 */
	public static StoreUI getStoreUI() {
		// Created on first call; every later call returns the same instance.
		if (storeUI == null) {
			storeUI = new StoreUI();
		}
		return storeUI;
	}
	
	/**
	 * Adds an ad button and a greyed image to the group; if ADCountdown still has time left, the
	 * greyed image and a countdown are shown until the countdown's Runnable hides it. A tap shows
	 * the GMain.AD_shop ad, and its click callback grants via PopUp.linqu(500, 0, 0, 0, 0),
	 * restarts the countdown at 3599, calls GameData.writeDay and shows the greyed image again.
	 */
	static void gglibao(Group group0) {
		TextureActor adButton = new TextureActor(Tools.getImage(IMG_LOGOXINBAN));
		adButton.setScale(0.8f);
		adButton.setPosition(162, 40);
		group0.addActor(adButton);
		final ActorImage adButton2 = new ActorImage(IMG_LOGOWANMEI, 153, 32, group0);
		adButton2.setColor(Color.GRAY);
		adButton2.setScale(0.8f);
		adButton2.setVisible(false);
		if (ADCountdown.getCurSec() > 0) {
			adButton2.setVisible(true);
			ADCountdown.showADCountdown(group0, 200, 73, new Runnable() {
				@Override
				public void run() {
					adButton2.setVisible(false);
				}
			});
		} else {
			adButton2.setVisible(false);
		}
		adButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Press enlarges to 0.9 and release restores 0.8 as tap feedback.
				adButton.setScale(0.9f);
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				adButton.setScale(0.8f);
				MS.playButton();
				GMessage.showAd(GMain.AD_shop, new ShowAdCallBack() {

					@Override
					public void success() {
					}
					
					@Override
					public void fail() {
					}

					@Override
					public void cancel() {
					}

					@Override
					public void click() {
						PopUp.linqu(500, 0, 0, 0, 0);
						adButton2.setVisible(true);
						ADCountdown.setCurSec(3599);
						GameData.writeDay();
						ADCountdown.showADCountdown(group0, 200, 73, new Runnable() {
							@Override
							public void run() {
								adButton2.setVisible(false);
							}
						});
					}
				});
			}
		});
	}
	
	/**
	 * A card sized to its image, with a buy button showing the price centered below it.
	 */
	public class GoodsItem extends Group {
		
		private int payId;

		public GoodsItem(TextureRegion gifRegion, int payId, int money, float offsetX, float offsetY) {
			this.payId = payId;
			TextureActor showActor = new TextureActor(gifRegion);
			setSize(showActor.getWidth(), showActor.getHeight());
			addActor(showActor);
			GroupButton sure = new GroupButton(Tools.getImage(IMG_SHANGCHEN016), 1, false);
			TextureActor rmbIcon = new TextureActor(Tools.getImage(IMG_SHANGCHEN018));
			rmbIcon.setPosition(37, 10);
			GNumSprite moneyNum = GNumSprite.getNumSprite(Tools.getImage(IMG_SHANGCHEN019), money, -1, (byte) 0);
			moneyNum.setPosition(15, 14);
			sure.addActor(rmbIcon);
			sure.addActor(moneyNum);
			// The button centre sits offsetX right of the card centre and 35 below its top edge,
			// e.g. y 235 for a card 200 high.
			sure.setPosition(getWidth() / 2 + offsetX, getHeight() + 20 + 15, Align.center);
			sure.addListener(clickListener);
			// Only the ad card from initUI has a negative payId and money; with the ad toggles on,
			// ADMessage places an ad button at the same spot and the buy button is never added.
			if(payId<0&&money<0&&ADInfo.isADSubPayOpen()&&!PopUp.isA()){
				ADMessage.initShopADButton(getWidth() / 2 + offsetX, getHeight() + 20 + 15, Align.center, this);
			}else{
				addActor(sure);
			}
		}
		
		/**
		 * Field initializers run before the constructor body, so this listener already exists when
		 * sure.addListener is called.
		 */
		private ClickListener clickListener = new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if(getTapCount()<=1){
					MS.playBuyButton();
					
					// Shared by the direct and retry paths, so a success from either grants the
					// goods and shows the success notice.
					final Runnable successRunnable = new Runnable() {
						@Override
						public void run() {
							PayItem.executeGoods( payId);
							GameAssist.addBuySuccess(GameStage.getLayer(GameLayer.top));
						}
					};
					
					NoticeInterface noticeAdapter = new NoticeInterface.NoticeAdapter() {
						@Override
						public void sendSuccess() {
							successRunnable.run();
						}
						@Override
						public void sendCancel() {
							// On cancel, if isTowMBSDK holds, the payment is sent once more; the
							// retry's cancel does nothing, so it does not repeat.
							if(PopUp.isTowMBSDK()){
								System.err.println("GMessage.send6666666");
								GMessage.send(payId, new NoticeInterface.NoticeAdapter() {
									@Override
									public void sendSuccess() {
										successRunnable.run();
									}

									@Override
									public void sendCancel() {
									}
								});
							}
						}
					};
					
					// The confirmation dialog receives the same adapter and sends the payment
					// itself only if the player confirms.
					if(PopUp.isA()){
						TowSure towSure = TowSure.getTowSure();
						towSure.initUI(payId, noticeAdapter);
						GameStage.addToLayer(GameLayer.top, towSure);
					}else{
						System.err.println("GMessage.send5555555");
						GMessage.send(payId, noticeAdapter);
					}
				
				}
				
			}
		};
		
	}
}
