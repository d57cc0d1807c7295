/*
 * Shows a purchase confirmation dialog for one pay point: initUI rebuilds a framed panel, a
 * picture, a message built from BuyPayEnum for payId and confirm and cancel buttons. Confirm
 * removes the dialog and passes payId and the caller's NoticeInterface to GMessage.send, so
 * payment results go straight to that interface. Cancel runs and clears the Runnable set by
 * setCloseRunnable and never notifies the NoticeInterface. Both buttons call Util.pageRemove to
 * balance pageAdd in initUI.
 */
package com.norsatia.gameLogic.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.core.message.BuyPayEnum;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.NoticeInterface;
import com.norsatia.core.util.NinePatchActor;
import com.norsatia.gameLogic.button.FreeActor;
import com.norsatia.gameLogic.button.TouchButton;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.group.UIFill;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.tools.Util;
import com.norsatia.pak.PAK_ASSETS;

public class TowSure extends UIFill {
	private Runnable closeRunnable;
	/**
	 * One shared dialog, returned by getTowSure and rebuilt by each initUI call.
	 */
	private static TowSure towSure;
	private TowSure(){
	}
	public static TowSure getTowSure(){
		if(towSure==null){
			towSure = new TowSure();
		}
		return towSure;
	}
	/**点击"取消"按钮的时候执行Runnable方法*/
	public void setCloseRunnable(Runnable closeRunnable) {
		this.closeRunnable = closeRunnable;
	}
	
	public void initUI(final int payId, final NoticeInterface noticeInterface){
		super.initUI();
		Util.pageAdd();
		NinePatch patch = NinePatchActor.creatNinePatch(new TextureRegion(Tools.getImage(PAK_ASSETS.IMG_NINE_FRAME)), 60, 60, 60, 60);
		NinePatchActor ninePatchActor = new NinePatchActor(patch, 0, 0, 480, 300);
		ninePatchActor.setPosition(424, 240, Align.center);
		addActor(ninePatchActor);
		FreeActor npc = FreeActor.createTextureActor(Tools.getImage(PAK_ASSETS.IMG_ZHANDOU094));
		npc.setPosition(145, 95);
		addActor(npc);
		BuyPayEnum buyPayEnum = BuyPayEnum.get(payId);
		// getRmb is divided by 100 for display, e.g. 600 shows as 6.
		String message = "您正在购买计费点"+buyPayEnum.getPayName()+",金额"+buyPayEnum.getRmb()/100+"元\n将"+
				buyPayEnum.getInfo()+"\n是否购买";
		BitmapFont bitmapFont = GameAssist.getBitmapFont1();
		GTextActor textActor = new GTextActor(bitmapFont);
		textActor.setColor(Color.BLACK);	
		textActor.setSize(360, 20);
		textActor.setAlignment(Align.center);
		textActor.setPosition(424, 165, Align.center);
		textActor.setText(message);
		addActor(textActor);
		
		TouchButton sure = GameAssist.getBuyButton();
		sure.setName("sure");
		sure.setPosition(270, 310);
		addActor(sure);
		sure.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The dialog is removed before sending, so it is already gone when payment results
				// reach noticeInterface.
				if(getTapCount()<=1){
					Util.pageRemove();
					TowSure.this.remove();
					System.err.println("GMessage.send7777777");
					GMessage.send(payId, noticeInterface);
				}
				
			}
		});
		TouchButton cancel = GameAssist.getCancel();
		cancel.setPosition(470, 310);
		addActor(cancel);
		cancel.addListener(closeListener);
		
	}
	/**
	 * One listener is created per instance and reused on every rebuild's cancel button.
	 */
	private ClickListener closeListener = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			if (getTapCount() <= 1) {
				MS.playButton();
				Util.pageRemove();
				if (closeRunnable != null) {
					closeRunnable.run();
				}
				// Cleared so a later dialog does not rerun a callback left from an earlier one.
				closeRunnable = null;
				remove();
			}
		}
	};
}
