/*
 * Builds the game's purchase and reward popups as Receive containers, and applies the rewards when
 * a purchase or a free claim finishes. Paid popups all go through createPopWindows. Callers pass a
 * background resource, a pay id and an optional callback. The value of GMessage.getMultiPag()
 * chooses which buttons appear, where they sit and whether a price overlay is drawn. A buy tap
 * calls GMessage.send, and its success path runs success(buyPayId), then the caller's Runnable,
 * then a buy-success effect. Static fields carry state between calls: the latest popup, the
 * isRndGift ad flag, and the gift-rotation counters that ChoiceGift2 arms and addGiftShwoTime
 * advances.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.exSprite.GShapeSprite;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.NoticeInterface;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.ad.ADInfo;
import com.norsatia.gameLogic.ad.ADMessage;
import com.norsatia.gameLogic.button.FreeActor;
import com.norsatia.gameLogic.button.TextureButton;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.Goods;
import com.norsatia.gameLogic.data.Spot;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.gameLogic.ui.GameSuccess;
import com.norsatia.gameLogic.ui.MainUI;
import com.norsatia.gameLogic.ui.components.GifLeft;
import com.norsatia.gameLogic.ui.components.WealthGroup;
import com.norsatia.tools.GluckPreferences;
import com.norsatia.tools.PayItem;
import com.norsatia.pak.PAK_ASSETS;
import com.norsatia.GMain;

/**
 * Every member is static, so popups are built through class calls and all gift counters are shared
 * by the whole game.
 */
public class PopUp {
	private static final int BIG = 0;
	private static final int SMALL = 1;
	public static boolean drawMax = false;
	/**
	 * Counts gift showings; addGiftShwoTime increments it while isUseChanggeGiftID is still false.
	 */
	private static int giftShowTime = 0;
	/**
	 * Counts down from 2 and wraps back to 2 in addGiftShwoTime once isUseChanggeGiftID is set.
	 */
	private static int changeGiftID = 2;
	private static int changeGiftID1 = 2;
	/**
	 * Becomes true the first time getGiftID() minus giftShowTime goes negative in ChoiceGift2, and
	 * nothing in this class sets it false again.
	 */
	private static boolean isUseChanggeGiftID = false;
	public static final int TO_RANK = 3;
	/**
	 * Set by ChoiceGift2 and cleared by addGiftShwoTime, so each gift choice advances the counters
	 * at most once.
	 */
	private static boolean isRMorJYorZZ = false;
	/**
	 * Advanced by RoleUIChoiceGift before use; with roleUIchoiceMax at 7 it runs 1, 2, ..., 6, 0
	 * and then repeats.
	 */
	public static int roleUIchoieid = 0;
	public static int roleUIchoiceMax = 7;
	/**
	 * When true outside mode 0, and with the random-pay ad switch on, createPopWindows shows an ad
	 * instead of the payment layout; initADShow resets it to false.
	 */
	private static boolean  isRndGift;


	/**
	 * This getter has a side effect: when the ad-pay switch is on outside mode 0, it sets
	 * isRndGift, so the next createPopWindows may take the ad path.
	 */
	public static int getChangeGiftID1() {
		if(ADInfo.isADSubPayOpen()){
			if(!(PopUp.isA()))
			isRndGift = true;
		}
		return changeGiftID1;
	}

	public static void setChangeGiftID1(int changeGiftID1) {
		PopUp.changeGiftID1 = changeGiftID1;
	}

	/**
	 * In mode 3 any rank above 0 qualifies. In every other mode the rank must exceed 3 and the
	 * mode must be positive. For example, mode 1 at rank 4 gives true, and mode 0 at rank 10 gives
	 * false.
	 */
	public static boolean isPopFee(){
	   if(GMessage.getMultiPag() == 3){
	   	   return GameLogic.getRank() > 0;
	   }
	   return GameLogic.getRank() > 3 && GMessage.getMultiPag() > 0;
	}

	/**
	 * Same rule as isPopFee, but outside mode 3 the rank threshold is 2 instead of 3.
	 */
	public static boolean isBoxPopFee(){
		if(GMessage.getMultiPag() == 3){
			return GameLogic.getRank() > 0;
		}
		return GameLogic.getRank() > 2 && GMessage.getMultiPag() > 0;
	}

	public static boolean isA() {
		return GMessage.getMultiPag() == 0 ;
	}

	/**
	 * True in modes 0 and 4; createPopWindows draws the blur-dependent price overlay only when
	 * this is false.
	 */
	public static boolean isAE() {
		return GMessage.getMultiPag() == 0 || GMessage.getMultiPag() == 4;
	}

	public static boolean isC(){
		return GMessage.getMultiPag() == 2;
	}

	public static boolean isD(){
		return GMessage.getMultiPag() == 3;
	}

	/**
	 * A shadow behind a mode-3 popup is added only when getSuperBuy() is 0.
	 */
	public static boolean isAddMask(){
		return isD() && GMessage.getSuperBuy() == 0;
	}


	public static Receive box(){
		return ChoiceGift();
	}


	/**
	 * While alien 4 is still locked, the popup offers the pay-id-7 unlock; once it is unlocked,
	 * the pay-id-1 box is offered instead.
	 */
	public static Receive reviveClose(){
		AlienData alienX = GameData.getAlienData(4);
		if(!alienX.isUnlock()){
			return  ZhaoHuanX(null);
		}else{
			return XianShiDaBaoXiang();
		}
	}



	/**
	 * While alien 3 is locked, the popup offers the pay-id-6 unlock; otherwise it falls through to
	 * the rotating gift chooser.
	 */
	public static Receive passRank(){
		AlienData alienX = GameData.getAlienData(3);
		if(!alienX.isUnlock()){
			return  ZhaoHuanDiJa(null);
		}else{
			return ChoiceGift();
		}
	}

	/**
	 * Scratch storage that linqu rebuilds on each call to form its tip text.
	 */
	static String str;
	static String[] strs;

	private static void closeTip() {
	}



	/**
	 * Holds the popup built most recently by createPopWindows, and is replaced on every call.
	 */
	static Receive receive = Receive.receive();

	private static TextureRegion region(int i) {
		return Tools.getImage(i);
	}

	/**
	 * Arms isRMorJYorZZ so the next addGiftShwoTime advances the counters. It sets
	 * isUseChanggeGiftID once showings outnumber the server gift id. For example, a gift id of 1
	 * with giftShowTime at 2 gives -1 and sets the flag. The index returned comes from
	 * changeGiftNum().
	 */
	public static int ChoiceGift2()
	{
		isRMorJYorZZ = true;
		int temp = getGiftID() - giftShowTime;
		if(temp < 0){
			isUseChanggeGiftID = true;
		}
		if(isUseChanggeGiftID){
			temp = changeGiftID;
		}

		int result = getGiftID();

		return  changeGiftNum();
	}


	/**
	 * With getRndGift() at 0, Math.random() * 2 falls in [0, 2) and truncates to 0 or 1, so the
	 * result is 1 or 2. Otherwise the server gift id is returned unchanged. ChoiceGift maps these
	 * indexes onto pay ids 15 to 17.
	 */
	public static int changeGiftNum(){
		int temp = 0;
		if(GMessage.getRndGift() == 0){
			temp = (int)(Math.random() * randomPayNum) + 1;
		}else {
			temp = getGiftID();
		}
		return temp;
	}

	public static Receive createPopWindows(int type, int buyPayId,
			 Runnable success) {
	   // Short form: no vertical image offset and count 0, which selects the first set of layout
	   // positions.
	   return createPopWindows(type,buyPayId,success,0,0);
	}

	public static Receive createPopWindows(int type, int buyPayId,
										   Runnable success,int bigOffseY) {
		return createPopWindows(type,buyPayId,success,bigOffseY,0);
	}



	public static Receive createPopWindowsGif(int type, int buyPayId,
										   Runnable success) {
		// Gift-box variant that always applies a vertical offset of 66 to the large image, which
		// only modes 0 and 4 use.
		return createPopWindows(type,buyPayId,success,66,0);
	}


	/* -----------------------支付的UI-------------- */
	public static Receive createPopWindows(int type, final int buyPayId,
			final Runnable success, int bigOffseY,final int count) {
		// 监听以及创建UI,跟按扭的大小的位置都是有关的
		receive = null;
		// Each call begins with a fresh Receive stored in the static field, so PopUp.receive
		// always points at the newest popup.
		receive = Receive.receive();
		// 广告随机礼包：以广告代替支付界面
		if(ADInfo.isADSubRandomPayOpen() && isRndGift && !(isA())){
			// Ad path: the popup returned has no actors. initADShow closes it through sure() when
			// the ad reports either success or cancel, so no payment screen appears.
			receive = initADShow(receive,success);
			return receive;
		}
		// The listeners below keep this popup's own window, so a later popup does not change
		// which window they close or confirm.
		final Receive receive = PopUp.receive;
		
		// The background texture sets the popup's size. It is nudged inside the group by 106, 26,
		// but the group takes the texture's own width and height.
		FreeActor actor = FreeActor
				.createTextureActor(region(type));
		receive.addActor(actor);
		actor.moveBy(106, 26);

		float width = actor.getWidth();
		float height = actor.getHeight();

		receive.setSize(width, height);



		// Order on success: close the popup, grant the pay id's goods through success(buyPayId),
		// run the caller's callback, then show the effect on the max layer.
		final Runnable successRunnable = new Runnable() {
			public void run() {
				receive.sure();
				success(buyPayId);
				if(success!=null)
				    success.run();
				GameAssist.addBuySuccess(GameStage.getLayer(GameLayer.max));
			}
		};

		// Every buy button feeds this notice. Its sendSuccess first makes the popup visible again,
		// since the first-cancel flow may have hidden it, and only then starts the purchase.
		final NoticeInterface noticeInterface = new NoticeInterface.NoticeAdapter() {
			@Override
			public void sendSuccess() {
				receive.setVisible(true);
				GMessage.send(buyPayId, new NoticeInterface.NoticeAdapter() {
					@Override
					public void sendSuccess() {
						// In mode 3 a pending luck state of 1 moves to 2 before the reward runs.
						if(PopUp.isD() && GameSuccess.isLuck == 1){
							GameSuccess.isLuck = 2;
						}
						successRunnable.run();
					}

					@Override
					public void sendCancel() {
							// On a failed or cancelled purchase the popup closes. When
							// isTowMBSDK() holds, meaning mode 1 with sim id 0, a second purchase
							// is tried with the popup already closed. That retry's cancel only
							// calls sure() again.
							if (GameSuccess.isLuck == 1) {
								GMessage.sendCancel();
							}
							receive.sure();
							if (isTowMBSDK()) {
								GMessage.send(buyPayId, new NoticeInterface.NoticeAdapter() {
									@Override
									public void sendSuccess() {
										successRunnable.run();
									}

									@Override
									public void sendCancel() {
										receive.sure();
									}
								});
							} else {
								 System.err.println("receive.sure()");
								receive.sure();
							}
						}
					});
			}

			// The close path uses close() rather than the sure() used after a purchase attempt.
			@Override
			public void sendCancel() {
				if (GameSuccess.isLuck == 1) {
					GMessage.sendCancel();
				}
				receive.close();
				closeTip();
			}
		};


		// 普通按纽
		ClickListener buyClickListener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// getTapCount() exceeds 1 on quick repeated taps, so a double tap sends one
				// purchase, not two.
				if (getTapCount() <= 1) {
					noticeInterface.sendSuccess();
				}
			}
		};

		// 关闭按钮
		ClickListener closeClieckListener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// 首次取消时弹出"残忍拒绝"确认框
				if(!isA() && GluckPreferences.getIsFirstCancleGif() == 0){
					receive.setVisible(false);
					GluckPreferences.saveIsFirstCancleGif(1);
					System.err.println("残忍拒绝");
					PopUp.cruelRefusedTo(new Runnable() {
						@Override
						public void run() {
							if(receive.getParentNotice() != null)
								receive.getParentNotice().sendCancel();
						}
					},buyPayId,success);
				}else {
					// Later cancels go straight to the notice's cancel path.
					if (GameSuccess.isLuck == 1) {
						GMessage.sendCancel();
					}
					noticeInterface.sendCancel();
				}
			}
		};
		
		// Each button is fetched separately because a scene2d actor can have only one parent. The
		// mode switch below decides which of them are actually added.
		TouchButton immediatelyBuyButton = GameAssist.getBuyButton();
		immediatelyBuyButton.addListener(buyClickListener);

		// 立即购买
		TouchButton buyButton = GameAssist.getBuyButton();
		buyButton.addListener(buyClickListener);

		// 领取
		TouchButton buyReceive = GameAssist.getReceiveButton();
		buyReceive.addListener(buyClickListener);

		// 中间图片
		FreeActor bigImage = FreeActor
				.createTextureActor(region(getBigImage(buyPayId)));
		FreeActor smallImage = FreeActor.createTextureActor(region(getMoneySmallImage(buyPayId)));
		smallImage.getColor().a = 0.5f;

		// 关闭
		TextureButton close = GameAssist.getCloseButton();
		close.addListener(closeClieckListener);

		// 购买面板
		FreeGroup buyPanle = FreeGroup.group();
		buyPanle.setSize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		buyPanle.addListener(buyClickListener);


		// 确定按钮
		TextureButton sure = GameAssist.getSureButton();
		sure.addListener(buyClickListener);

		// 返回
		TouchButton cancel = GameAssist.getCancel();
		cancel.addListener(closeClieckListener);

		// Placeholder; every switch branch replaces it before reading it.
		Spot spot = new Spot(0, 0, 0);

		// The mode decides the layout. Mode 0 shows the large image with buy and cancel buttons.
		// Mode 1 adds the full-screen buy panel. Mode 3 adds an optional faint mask. Modes 4 and 5
		// share a branch. Mode 2 and any other value use the default.
		switch (GMessage.getMultiPag()) {
			case 0:
				spot = getPrice(count);

				// Mode 0 shifts the large image left and up from the price spot, and adds the
				// caller's vertical offset on top.
				bigImage.setPosition(spot.x - 95, spot.y + bigOffseY - 217);
				receive.addActor(bigImage);

				spot = getLeftBottom(count);
				buyButton.setPosition(spot.x, spot.y);
				receive.addActor(buyButton);

				spot = getRightBottom(count);
				cancel.setPosition(spot.x, spot.y);
				receive.addActor(cancel);

				break;

			case 1:
				spot = getPostion(count);
				buyPanle.setPosition(-spot.x , -spot.y);
				receive.addActor(buyPanle);

				spot = getLeftTop(count);
				close.setRegion(region(PAK_ASSETS.IMG_CHA));
				close.setPosition(spot.x, spot.y);
				receive.addActor(close);

				//显示价格
				receive.addActor(smallImage);

				spot = getRightTop(count);
				sure.setPosition(spot.x,spot.y);
				receive.addActor(sure);

				// 领取
				spot = getRightBottom(count);
				buyReceive.setPosition(spot.x, spot.y);
				receive.addActor(buyReceive);

				break;
			case 3: {
				// The mask is only 0.05 alpha but carries the buy listener, so when isAddMask()
				// adds it, a tap anywhere around the popup counts as a buy.
				GShapeSprite shadow = PopUp.createMask(0.05f);

				if (isAddMask()) {
					receive.addActor(shadow);
				}

				shadow.addListener(buyClickListener);
				shadow.setWidth(800);
				shadow.setHeight(480);
				// Resized to 800 by 480 and shifted up-left so it reaches beyond the popup's own
				// bounds.
				shadow.moveBy(-100, -40);

				spot = getLeftTop(count);
				close.setRegion(region(PAK_ASSETS.IMG_CHA));
				close.setPosition(spot.x, spot.y);
				// The close button stays hidden for 2 seconds, then the delayed show action
				// reveals it.
				close.setVisible(false);
				receive.addActor(close);
				close.addAction(Actions.delay(2, Actions.show()));


				spot = getRightTop(count);
				sure.setPosition(spot.x, spot.y);

				//显示价格图片
				receive.addActor(smallImage);

				spot = getRightBottom(count);
				// When getBuy() is 1, the receive button is swapped for a buy button, which needs
				// its own listener because it is a new actor.
				if (GMessage.getBuy() == 1) {
					buyReceive = GameAssist.getBuyButton();
					buyReceive.addListener(buyClickListener);
				}
				receive.addActor(sure);
				buyReceive.setPosition(spot.x, spot.y);
				receive.addActor(buyReceive);
				break;
			}
			case 4:
			case 5:
				// Mode 4 uses the large image at the price spot plus the offset; mode 5 shows the
				// small price image instead.
				if (GMessage.getMultiPag() == 4) {
					spot = getPrice(count);
					bigImage.setPosition(spot.x, spot.y + bigOffseY);
					receive.addActor(bigImage);
				}else{
					//展示图片
					receive.addActor(smallImage);
				}
				spot = getRightTop(count);
				close.setPosition(spot.x - 18, spot.y - 17);
				receive.addActor(close);

				spot = getRightBottom(count);
				immediatelyBuyButton.setPosition(spot.x, spot.y);
				receive.addActor(immediatelyBuyButton);
				break;
			// Mode 2 and unknown modes show only the close button, the small image and the
			// immediate-buy button.
			default:
				spot = getRightTop(count);

				close.setPosition(spot.x - 14, spot.y - 12);
				receive.addActor(close);

				//展示图片
				receive.addActor(smallImage);

				spot = getRightBottom(count);
				immediatelyBuyButton.setPosition(spot.x, spot.y);
				receive.addActor(immediatelyBuyButton);

				break;
		}



		// Blur 0 draws a white price image at 0.2 alpha. Blur 1 draws it fully opaque in yellow.
		// Blur 2 hides the image and draws the price as text instead. Other blur values leave the
		// image as the layout branch set it.
		if (!(isAE())) {
			switch (GMessage.getBlur()) {
				case 0:
					smallImage.setColor(Color.WHITE);
					smallImage.setColor(smallImage.getColor().r, smallImage.getColor().g, smallImage.getColor().b, 0.2f);
					smallImage.setPosition(receive.getWidth() / 2 + 100, getSmallPostion(count).y, Align.center);
					break;
				case 1:
					smallImage.setColor(Color.YELLOW);
					smallImage.setPosition(receive.getWidth() / 2 + 100, getSmallPostion(count).y, Align.center);
					break;
				case 2:
					smallImage.setVisible(false);
					BitmapFont bitmapFont = GameAssist.getBitmapFont1();

					GTextActor gTextActor1 = new GTextActor(bitmapFont);
					gTextActor1.setColor(Color.WHITE);
					gTextActor1.setAlignment(Align.center);

					// The price table has 20 entries, so this needs buyPayId between 0 and 19. On
					// sim id 0, pay id 3 shows 0.01 instead of its table value.
					String priceS = ("" + price[buyPayId]);
					if(buyPayId == 3 && isCMCCSDK()){
						priceS = "0.01";
					}

					gTextActor1.setText("仅需" + priceS + "元");
					gTextActor1.setScale(0.6f);
					gTextActor1.setSize(100, 18);
					gTextActor1.setColor(gTextActor1.getColor().r, gTextActor1.getColor().g, gTextActor1.getColor().b, 0.2f);
					gTextActor1.setPosition(receive.getWidth() / 2 + 40, getSmallPostion(count).y);
					receive.addActor(gTextActor1);
					break;
			}
		}


		// Final placement of the popup. The centred origin makes any later scale or rotation pivot
		// on the popup's middle.
		spot = getPostion(count);
		receive.setPosition(spot.x,spot.y);
		receive.setOrigin(Align.center);
		return receive;
	}

	/**
	 * Only the y value is read, for the price overlay's vertical position. Count 0 and every other
	 * count each get their own constant.
	 */
	private static Spot getSmallPostion(int count ) {
		Spot result;
		if(count == 0){
			result = new Spot(0, 0, 420);
		}else{
			result = new Spot(0, 0, 400);
		}
		return result;
	}


	/**
	 * This and the layout helpers below return a new Spot on each call: one constant for count 0
	 * and another for any nonzero count.
	 */
	private static Spot getLeftTop(int count ) {
		Spot result;
		if(count == 0){
			result = new Spot(0, 114, 42);
		}else{
			result = new Spot(0, 25, 90);
		}
		return result;
	}

	private static Spot getRightTop(int count ) {
		Spot result;
		if(count == 0){
			result = new Spot(0, 535, 39);
		}else{
			result = new Spot(0, 430, 90);
		}
		return result;
	}

	private static Spot getLeftBottom(int count ) {
		Spot result;
		if(count == 0){
			result = new Spot(0, 130, 350);
		}else{
			result = new Spot(0, 10, 320);
		}
		return result;
	}

	private static Spot getRightBottom(int count ) {
		Spot result;
		if(count == 0){
			result = new Spot(0, 415, 350);
		}else{
			result = new Spot(0, 300, 320);
		}
		return result;
	}

	private static Spot getPrice(int count ) {
		Spot result;
		if(count == 0){
			result = new Spot(0, 105, 189);
		}else{
			result = new Spot(0, 250, 250);
		}
		return result;
	}

	private static Spot getPostion(int count ) {
		Spot result;
		if(count == 0){
			result = new Spot(0, 100, 40);
		}else{
			result = new Spot(0, 180, 60);
		}
		return result;
	}


	/**
	 * Type 0 grants a larger bundle and records the gift as taken. Types 1 to 6 grant the same
	 * smaller bundle. Any other type grants nothing, but data and wealth are still written.
	 */
	public static void miActivityGift(int miActivityGiftType) {
		switch (miActivityGiftType){
			case 0:
				PayItem.executeGoods(new Goods(3000,50,100,1));
				GameData.setMi1Giftget(1);
				break;
		case 1:
			PayItem.executeGoods(new Goods(0,20,100,1));
			break;
			case 2:
				PayItem.executeGoods(new Goods(0,20,100,1));
				break;
			case 3:
				PayItem.executeGoods(new Goods(0,20,100,1));
				break;
			case 4:
				PayItem.executeGoods(new Goods(0,20,100,1));
				break;
			case 5:
				PayItem.executeGoods(new Goods(0,20,100,1));
				break;
			case 6:
				PayItem.executeGoods(new Goods(0,20,100,1));
				break;
		}
		GameData.writeData();
		GameData.writeWealth();
	}

	//再次领取
	public static void successAgain(int buyPayId){
		switch (buyPayId){
			case 3:
				Teaching.buyXS_Gif();
				break;
			case 15:
				PayItem.executeGoods(new Goods(10000,100,1000,1));
				break;
			case 16:
				PayItem.executeGoods(new Goods(20000,150,2000,2));
				break;
			case 17:
				PayItem.executeGoods(new Goods(28000,200,2800,3));
				break;
		
		}
		// The first purchase after a chooser sets firstBuy to 1 moves it to 2 and saves it, so
		// this runs once per arming.
		if(GameData.firstBuy == 1){
			GameData.firstBuy = 2;
			GameData.writeData();
		}
		PayItem.executeGoods(buyPayId);

		// GifLeft.update is run once and then set to null, so a later purchase does not repeat it.
		if(GifLeft.update != null){
			GifLeft.update.run();
			GifLeft.update = null;
		}
	}
	
	/**
	 * Applies every paid pay id: some ids first unlock an alien or end the trial step, then
	 * PayItem grants the id's goods.
	 */
	public static void success(int buyPayId) {
		switch (buyPayId) {
			case 3:
				Teaching.buyXS_Gif();
				break;
			case 5:
				// 孟必
				GameData.unlockAlien(2);
				break;
			case 6:
				// Ends the trial flow only while Teaching.getTryOut() is below 4, before alien 3
				// is unlocked.
				if (Teaching.getTryOut() < 4) {
					Teaching.TryEnd();
				}
				GameData.unlockAlien(3);
				break;
			case 7:
				// X
				GameData.unlockAlien(4);
				break;
			default:
				break;
		}
		if(GameData.firstBuy == 1){
			GameData.firstBuy = 2;
			GameData.writeData();
		}
		PayItem.executeGoods(buyPayId);

		if(GifLeft.update != null){
			GifLeft.update.run();
			GifLeft.update = null;
		}
	}

	/**
	 * Maps pay ids to large-image resources in shared groups, falling back to 491. Pay id 3 also
	 * depends on getSmall().
	 */
	private static int getBigImage(int buyPayId) {
		int resType = 491;
		switch (buyPayId) {
			case 0:
			case 7:
			case 9:
				resType = 512;
				break;
			case 1:
			case 6:
			case 8:
			case 10:
			case 12:
				resType = 507;
				break;
			case 2:
			case 5:
			case 14:
				resType = 502;
				break;
			case 3:
				if (GMessage.getSmall() == 0) {
					resType = 505;
				}else{
					resType = 491;
				}
				break;
			case 4:
				resType = 514;
				break;
			case 15:
				resType = 504;
				break;
			case 16:
				resType = 509;
				break;
			case 17:
				resType = 511;
				break;
			default:
				break;
		}

		return resType;
	}
	//活动礼包
	public static boolean isActivity() {
		return ! isA();
	}

	/**
	 * Each group has two resources. The alternate is used in mode 2, mode 5, or mode 3 with
	 * getBuy() at 1. Pay id 3 leaves mode 5 out of that test, and ids 15 to 17 leave mode 2 out.
	 * For example, pay id 16 in mode 2 gets 494.
	 */
	private static int getMoneySmallImage(int buyPayId) {
		int resType = 491;
		switch (buyPayId) {
			case 0:
			case 7:
			case 9:
				if(isC() || GMessage.getMultiPag() == 5 || (isD() && GMessage.getBuy() == 1)){
					resType = 518;
				}else{
					resType = 498;
				}
				break;
			case 1:
			case 6:
			case 8:
			case 10:
			case 12:
				if(isC() || GMessage.getMultiPag() == 5  || (isD() && GMessage.getBuy() == 1)){
					resType = 517;
				}else{
					resType = 497;
				}
				break;
			case 2:
			case 5:
			case 14:
				if(isC() || GMessage.getMultiPag() == 5 || (isD() && GMessage.getBuy() == 1)){
					resType = 513;
				}else{
					resType = 496;
				}
				break;
			case 3:
				if (GMessage.getSmall() == 0) {
					if(isC() || (isD() && GMessage.getBuy() == 1)){
						resType = 519;
					}else{
						resType = 499;
					}
				}else{
					if(isC() || (isD() && GMessage.getBuy() == 1)){
						resType = 520;
					}else{
						resType = 500;
					}
				}
				break;
			case 4:
				if(isC() || GMessage.getMultiPag() == 5 || (isD() && GMessage.getBuy() == 1)){
					resType = 506;
				}else{
					resType = 493;
				}
				break;
			case 15:
				if(GMessage.getMultiPag() == 5 || (isD() && GMessage.getBuy() == 1)){
					resType = 503;
				}else{
					resType = 490;
				}
				break;
			case 16:
				if(GMessage.getMultiPag() == 5 || (isD() && GMessage.getBuy() == 1)){
					resType = 508;
				}else{
					resType = 494;
				}
				break;
			case 17:
				if(GMessage.getMultiPag() == 5 || (isD() && GMessage.getBuy() == 1)){
					resType = 510;
				}else{
					resType = 495;
				}
				break;
			default:
				break;
		}

		return resType;
	}

	

	public static int getGiftID(){
		return GMessage.getGiftID();
	}
	
	
	/**
	 * Does nothing unless ChoiceGift2 armed it. Before the latch it counts showings; after it,
	 * changeGiftID steps 2, 1, 0 and wraps, so 0 becomes -1 and then 2.
	 */
	public static void addGiftShwoTime(){
		if(isRMorJYorZZ){
			
			if(isUseChanggeGiftID){
				changeGiftID--;
				if(changeGiftID < 0) changeGiftID = 2;
			}else{
				giftShowTime++;
			}
			
			isRMorJYorZZ = false;
		}
	
	}

	/**
	 * isRndGift is set to false first, so the next popup shows the payment layout unless a chooser
	 * sets the flag again. Both ad outcomes close the popup and run the caller's callback, and
	 * success(buyPayId) is not called on this path.
	 */
	public static Receive initADShow(final Receive receive,final Runnable success){
		isRndGift = false;
		ADMessage.sendAD(ADInfo.AD_RANDOM4AD_LB, new NoticeInterface.NoticeAdapter(){
			//广告随机礼包支付开启
			public void sendSuccess(){
				receive.sure();
				if (success != null) {
					success.run();
				}

			}

			public void sendCancel(){
				//广告随机礼包支付开启
				receive.sure();
				if (success != null) {
					success.run();
				}
			}
		});
		return  receive;
	}


	/**
	 * Sets firstBuy to 1 so the next successful purchase promotes and saves it. It sets isRndGift
	 * from the plain ad-pay switch, while createPopWindows tests the random-pay switch. An index
	 * above 6 can only occur if roleUIchoiceMax is raised, and it falls to ChoiceGift.
	 */
	public static Receive RoleUIChoiceGift()
	{
		roleUIchoieid++;
		if(roleUIchoieid >= roleUIchoiceMax) roleUIchoieid = 0;
		if(ADInfo.isADSubPayOpen() && !(isA())){
			isRndGift = true;
		}

		int temp  =roleUIchoieid;
		GameData.firstBuy = 1;
		switch (temp) {
		case 0:
			// 战力翻倍
			return createPopWindows(523, 0, null,66);
		case 1:
			//显石
			return createPopWindows(553, 1, null,66);
		case 2:
			//地甲
			return createPopWindows(559, 6, null,66);
		case 3:
			//X星
			return createPopWindows(558, 7, null,66);
		case 4:
			//水晶
			return createPopWindows(556, 8, null,66);
		case 5:
			return createPopWindows(562, 16, null,66);
		case 6:
			return createPopWindows(564, 17, null,66);
		default:
			return  ChoiceGift();
		}
	}
	
	/**
	 * Only sim id 0 rotates among pay ids 15 to 17 through ChoiceGift2. Every other sim shows the
	 * pay-id-0 popup. An index outside 0 to 2 shows pay id 16 without the image offset.
	 */
	public static Receive ChoiceGift()
	{
		if(ADInfo.isADSubRandomPayOpen() && !(isA())){
			isRndGift = true;
		}
		
		int temp = 0;
		if(isCMCCSDK()){
			temp = ChoiceGift2();
			switch (temp) {
			case 0:
				//入门礼包
				return  createPopWindows(563, 15, null,66);
			case 1:
				//精英礼包
				return createPopWindows(562, 16, null,66);
			case 2:
				//战神礼包
				return  createPopWindows(564, 17, null,66);
			default:
				return createPopWindows(562, 16, null);
			}
		}else {
			return ZhanliChongCiLiBao();
		}
	}


	/**
	 * Buys directly without a popup. An index outside 0 to 2 sends nothing, and neither callback
	 * runs.
	 */
	public static void sendLoad(int temp, final Runnable success, final Runnable fail){

		switch (temp) {
			case 0:
				//入门礼包
				send(15, success, fail);
				break;
			case 1:
				//精英礼包
				send(16, success, fail);
				break;
			case 2:
				//战神礼包
				send(17, success, fail);
				break;
		}
	}

	/**
	 * Unlike createPopWindows, the success effect here goes to the top layer rather than the max
	 * layer.
	 */
	public static void send(final int buyPayId, final Runnable success, final Runnable fail){
		System.err.println("buyPayId==" + buyPayId);
		GMessage
				.send(buyPayId, new NoticeInterface.NoticeAdapter() {
					@Override
					public void sendSuccess() {
							success(buyPayId);
							if (success != null) {
								success.run();
							}
							GameAssist.addBuySuccess(GameStage.getLayer(GameLayer.top));

					}

					@Override
					public void sendCancel() {
						if (fail != null) {
							fail.run();
						}
					}
				});
	}


	
	//-----------------------入门礼包---------------------
	public static Receive RuMenLiBao(final Runnable success) {
		// Each named popup below fixes a background resource and pay id, and uses the 66 image
		// offset that only modes 0 and 4 apply.
		return createPopWindows(563, 15, success,66);
	}

	//-----------------------精英礼包---------------------
	public static Receive JingYingLiBao(final Runnable success) {
		return createPopWindows(562, 16, success,66);
	}
	//-----------------------战神礼包---------------------
	public static Receive ZhanShenLiBao(final Runnable success) {
		return createPopWindows(564, 17, success,66);
	}
	
	//-----------------------招唤地甲---------------------
	public static Receive ZhaoHuanDiJa(final Runnable success) {
		return createPopWindows(559, 6, success,66);
	}
	//-----------------------招唤孟必/游死---------------------
	public static Receive ZhaoHuanMengBiYouSi(final Runnable success) {
		return createPopWindows(560, 5, success,66);
	}
	
	//-----------------------招唤X---------------------
	public static Receive ZhaoHuanX(final Runnable success) {
		return createPopWindows(558, 7, success,66);
	}
	
	
	//-----------------------超人大礼包---------------------
	public static Receive ChaoRenDaLiBao() {
		return createPopWindows(522, 2,null,66);
	}
	
	//-----------------------战力冲刺礼包---------------------
	public static Receive ZhanliChongCiLiBao() {
	     return createPopWindows(523, 0, null,66);

	}
	
	
	//-----------------------显石大宝箱---------------------
	public static Receive XianShiDaBaoXiang() {
		return createPopWindows(553, 1, null,66);
	}

	public static Receive XianMiGift() {
		return miHappyGift();
	}

	public static Receive JinBiDaBaoXiang() {
		// These boxes go through createPopWindowsGif, which also applies the 66 offset.
		return createPopWindowsGif(532, 9, null);
	}
	
	//-----------------------新手宝箱---------------------
	public static Receive XinShouBaoXiang(final Runnable success) {
		return createPopWindowsGif(554, 3, success);
	}
	
	//-----------------------水晶宝箱---------------------
	public static Receive ShuijingBaoXiang(){
		return createPopWindowsGif(556, 8, null);
	}
	
	//-----------------------钻石大宝箱---------------------
	public static Receive ZuanSiDaBaoXiang(){
		return createPopWindowsGif(561, 12,  null);
	}
	
	//--------------------体验地甲------------------------
	public static Receive TiYanDiJa(final Runnable success) {
		// A free claim popup: tapping receive unlocks alien 3 with no payment, runs the callback
		// and logs the click.
		final Receive receive = Receive.receive();
		FreeActor actor = FreeActor
				.createTextureActor(region(PAK_ASSETS.IMG_TIYANDIJIA));
		actor.moveBy(120, 0);
		receive.addActor(actor);
		float width = actor.getWidth();
		float height = actor.getHeight();
		receive.setSize(width, height);
		
		TouchButton button = GameAssist.getReceiveButton();
		button.setPosition(415, 350);
		receive.addActor(button);
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() <= 1) {
					receive.sure();
					
					GameData.unlockAlien(3);
					
					if(success!=null)
						success.run();
					Gdx.app.error("GDX",
							"ReceiveGroup.TiYanDiJa(...).new ClickListener() {...}.clicked()");
				}
			}
		});
		receive.setPosition(100, 45);
		receive.setOrigin(Align.center);
		return receive;
	}
	
	
	
	/**
	 * 领取关卡礼包
	 * @param type：奖励类型
	 * @param num：奖励数量
	 * @return
	 */
	public static Receive passRank(final int type, final int num) {
		// The reward icon resource defaults to 531 for types 0, 1 and unknown values; type 2 uses
		// 551 and type 3 uses 540.
		final Receive receive = Receive.receive();
		
		FreeActor actor = FreeActor.createTextureActor(region(PAK_ASSETS.IMG_GUOGUANJIANGLI));
		receive.addActor(actor);
		actor.moveBy(120, 0);
		float width = actor.getWidth();
		float height = actor.getHeight();
		receive.setSize(width, height);
		//数量文字
		GNumSprite numSprite;
		
		//图
		int resID = 531;
		switch(type) {
		case 0:
			break;
		case 1:
			break;
		case 2:
			resID = 551;
			break;
		case 3:
			resID = 540;
		}
		
		FreeActor typeActor = FreeActor.createTextureActor(region(resID));
		typeActor.setName("typeActor");
		typeActor.setPosition(435, 100);
		receive.addActor(typeActor);

		// The count is drawn as "x" followed by num, for example "x5", from the digit sheet.
		numSprite= GNumSprite.getNumSprite(region(PAK_ASSETS.IMG_NUM1), "x" + num, "x", -1, (byte) 3);
		numSprite.setWidth(numSprite.getWidth());
		numSprite.setPosition(490, 181);
		receive.addActor(numSprite);
		
		
		switch(type) {
		case 0:
			break;
		case 1:
			break;
		case 2:
			break;
		case 3:
			// Type 3 moves the count up 5 pixels to line it up with its icon.
			numSprite.setPosition(490, 176);
			break;
		}
		
		TouchButton button = GameAssist.getReceiveButton();
		button.setPosition(415, 350);
		receive.addActor(button);
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() <= 1) {
					receive.sure();
					

					// 奖励---------------------------
					switch (type) {
					case 0:
						// 金币
						WealthGroup.getWealthGroup().addGoldNum(num);
						break;
					case 1:
						break;
					case 2:
						// 古龙碎片
						MainUI.getMainUI().lockUI.addConsumeX(num);
						break;
					case 3:
						// 经验书
						GameData.getExpBook(type).addNumber(num);
						break;
					default:
						break;
					}

					// ------写入----------------------------
					GameData.writeWealth();
				}
			}
		});
		receive.setPosition(100, 40);
		receive.setOrigin(Align.center);
		return receive;
	}



	/**
	 * A free popup whose button grants miActivityGift(0).
	 */
	public static Receive miHappyGift() {
		final Receive receive = Receive.receive();

		FreeActor actor = FreeActor.createTextureActor(region(PAK_ASSETS.IMG_MI2));
		receive.addActor(actor);
		actor.moveBy(50, 50);
		float width = actor.getWidth();
		float height = actor.getHeight();
		receive.setSize(width, height);

		TouchButton button = GameAssist.getMi1Button();
		button.setPosition(465, 350);
		receive.addActor(button);
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() <= 1) {
					receive.sure();
					miActivityGift(0);
				}
			}
		});
		receive.setPosition(100, 40);
		receive.setOrigin(Align.center);
		return receive;
	}
	
	
	/**
	 * 战场宝箱
	 * @param num
	 * @return
	 */
	public static Receive battlefieldBox(final int num) {
		// The claim adds num gold through GameLogic.extraGold, with the count shown as "x"
		// followed by num.
		final Receive receive = Receive.receive();
		
		FreeActor actor = FreeActor.createTextureActor(region(PAK_ASSETS.IMG_ZHANCHANGBAOXIANG));
		receive.addActor(actor);
		actor.moveBy(120, 0);
		float width = actor.getWidth();
		float height = actor.getHeight();
		receive.setSize(width, height);
		//数量文字
		GNumSprite numSprite;
		
		numSprite= GNumSprite.getNumSprite(region(PAK_ASSETS.IMG_NUM1), "x" + num, "x", -1, (byte) 3);
		numSprite.setWidth(numSprite.getWidth());
		numSprite.setPosition(248, 137);
		receive.addActor(numSprite);
		
		
		TouchButton button = GameAssist.getReceiveButton();
		button.setPosition(415, 350);
		receive.addActor(button);
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() <= 1) {
					receive.sure();
					

					// 奖励---------------------------
					GameLogic.extraGold(num);
					
					Gdx.app.error("GDX",
							"ReceiveGroup.battlefieldBox(...).new ClickListener() {...}.clicked()");
				}
			}
		});
		receive.setPosition(100, 40);
		receive.setOrigin(Align.center);
		return receive;
	}
	

	/**
	 * Builds its own ReceiveGroup on the max layer. Each frame it is pinned to Tools.setOffX,
	 * behind a 0.8-alpha full mask. The left button closes it and runs runnable. The right button
	 * starts the purchase again, and every outcome of that purchase also ends with runnable.
	 */
	public static void cruelRefusedTo( final Runnable runnable, final int buyPayId,final Runnable success) {
		final Receive receive = Receive.receive();

		// 最大
		ReceiveGroup activity = new ReceiveGroup() {
			@Override
			public void act(float delta) {
				super.act(delta);
				setX(Tools.setOffX);
			}
		};
		activity.initUI();
		activity.addReceive(receive);
		activity.start();

		GameStage.addToLayer(GameLayer.max, activity);

		// 遮罩
		GShapeSprite shadow = PopUp.createMask(0.8f);
		receive.addActor(shadow);
		shadow.setWidth(800);
		shadow.setHeight(480);

		FreeActor actor = FreeActor.createTextureActor(region(PAK_ASSETS.IMG_CANREN01));
		receive.addActor(actor);
		actor.setPosition(150, 70);
		float width = actor.getWidth();
		float height = actor.getHeight();
		receive.setSize(width, height);

		TouchButton button = new TouchButton(region(PAK_ASSETS.IMG_CANREN03), null);
		button.setPosition(265, 270);
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The MS.playButton() call runs on every tap, before the tap-count check.
				MS.playButton();
				if (getTapCount() <= 1) {
					receive.sure();
					runnable.run();
				}
			}
		});
		receive.addActor(button);

		button = new TouchButton(region(PAK_ASSETS.IMG_CANREN02), null);
		button.setPosition(465, 270);
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				MS.playButton();
				if (getTapCount() <= 1) {
					receive.sure();
					GMessage
							.send(buyPayId, new NoticeInterface.NoticeAdapter() {
								@Override
								public void sendSuccess() {
									// Reward first, then the caller's callback, then runnable, and
									// the success effect last, on the top layer.
									success(buyPayId);
									if (success != null) {
										success.run();
									}

									runnable.run();
									GameAssist.addBuySuccess(GameStage
											.getLayer(GameLayer.top));
								}

								@Override
								public void sendCancel() {
									runnable.run();
								}
							});
				}
			}
		});
		receive.addActor(button);

		receive.setOrigin(Align.center);
	}


	/**
	 * A free bundle of 1000 consumeX, 3 exp book A and 2000 gold, written to wealth before the
	 * callback runs.
	 */
	public static Receive  activityGift(final Runnable success){
		
		final Receive receive = Receive.receive();

		FreeActor actor = FreeActor
				.createTextureActor(region(PAK_ASSETS.IMG_YUANDANLIBAO));
		receive.addActor(actor);
		float width = actor.getWidth();
		float height = actor.getHeight();

		receive.setSize(width, height);
		
		TouchButton button = GameAssist.getReceiveButton();
		button.setPosition(415, 350);
		receive.addActor(button);
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (getTapCount() <= 1) {
					receive.sure();
					
					// 奖励--------------------------
					Goods goods = new Goods();
					goods.consumeX = 1000;
					goods.expBookA = 3;
					goods.gold = 2000;

					PayItem.executeGoods(goods);
					// ------写入----------------------------
					GameData.writeWealth();
					if(success!=null)
						success.run();
				}
			}
		});
		receive.setPosition(100, 45);
		receive.setOrigin(Align.center);
		return receive;
	}
	
	/**
	 * Enables the second purchase attempt in createPopWindows' cancel path.
	 */
	public static boolean isTowMBSDK() {
		return isPag(1) && GMessage.simId() == 0;
	}

	public static boolean isCMCCSDK() {
		return GMessage.simId() == 0;
	}
	public static boolean isPag(int x) {
		return GMessage.getMultiPag() == x;
	}
	
	// ------------------------------------领取物品------------------------------------------
	static String[] price = {
		"29" , "20" , "10" , "0.1" , "8" , "10" , "20" , "29" ,
		"20" , "29" , "20" , "6" , "20" , "6" , "10" , "14" ,
		"21" , "28" , "8" , "15"
	};
	/**
	 * Range width for changeGiftNum: 2 makes its random result 1 or 2.
	 */
	private static double randomPayNum = 2 ;

	/**
	 * 
	 * @param gold
	 * @param diamond
	 * @param consumeX
	 * @param expBookA
	 * @param expBookC
	 */
	public static void linqu(final int gold, final int diamond, final int consumeX, final int expBookA, final int expBookC) {
		Goods goods = new Goods();
		goods.gold = gold;
		goods.diamond = diamond;
		goods.consumeX = consumeX;
		goods.expBookA = expBookA;
		goods.expBookC = expBookC;

		PayItem.executeGoods(goods);

		// ------写入----------------------------
		GameData.writeWealth();

		// -----提示----------------------
		strs = new String[5];
		for (int i = 0; i < strs.length; i++) {
			strs[i] = "";
		}

		if (gold > 0)
			strs[0] = "金币X:" + gold;
		if (diamond > 0)
			strs[1] = " 钻石X:" + diamond;
		if (consumeX > 0)
			strs[2] = " 古龙碎片X:" + consumeX;
		if (expBookA > 0)
			strs[3] = " 初级经验书X:" + expBookA;
		if (expBookC > 0)
			strs[4] = " 高级经验书:" + expBookC;

		str = "获得：" + strs[0] + strs[1] + strs[2] + strs[3] + strs[4];
		GMessage.tips(str);
	}
	
	/**
	 * A filled black rectangle of the full game size at the given alpha; callers may resize it
	 * afterwards.
	 */
	public static GShapeSprite createMask(float alpha){
		GShapeSprite gs = new GShapeSprite();
		gs.createRectangle(true, 0, 0, GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
		gs.setColor(new Color(0,0,0,alpha));
		return gs;
	}

	
}
