package com.norsatia.tools;

import com.norsatia.gameLogic.data.ExpBook;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.Goods;
import com.norsatia.gameLogic.data.Wealth;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 支付物品: grants the goods of the pay points and keeps the last purchase. The listener of a
 * purchase grants its goods (executeGoods); a role unlock, the revive and 一键20级 are done by
 * their callers.
 */
public class PayItem {
	/**
	 * Goods per pay id 0..17 as {gold, diamond, consumeX, senior exp books}, as BuyPayEnum's texts
	 * say; 15..17 are the starter, elite and war-god packs.
	 */
	private static final int[][] PAY_GOODS = {
			{30000, 300, 3000, 3},
			{15000, 150, 2000, 2},
			{6000, 60, 1000, 1},
			{1000, 0, 0, 0},
			{0, 0, 0, 0},
			{3000, 0, 0, 0},
			{10000, 0, 0, 0},
			{30000, 0, 0, 0},
			{0, 0, 10000, 0},
			{50000, 0, 0, 0},
			{30000, 0, 0, 0},
			{6000, 0, 0, 0},
			{0, 300, 0, 0},
			{0, 80, 0, 0},
			{0, 0, 0, 0},
			{10000, 100, 1000, 1},
			{20000, 150, 2000, 2},
			{28000, 200, 2800, 3}};

	// 最近购买的计费点, -1 before the first purchase.
	private static int lastPayId = -1;

	/** Records a completed purchase; its goods come from the purchase's listener. */
	public static void paySuccess(int payId) {
		lastPayId = payId;
	}

	public static void executeGoods(int payId) {
		int[] goods = PAY_GOODS[payId];
		executeGoods(new Goods(goods[0], goods[1], goods[2], goods[3]));
	}

	public static void executeGoods(Goods goods) {
		Wealth wealth = GameData.getWealth();
		wealth.addGold(goods.gold);
		wealth.addDiamond(goods.diamond);
		wealth.addConsumeX(goods.consumeX);
		GameData.getExpBook(ExpBook.BookType.primary.id).addNumber(goods.expBookA);
		GameData.getExpBook(ExpBook.BookType.senior.id).addNumber(goods.expBookC);
	}

	public static void readGiftGet(DataInputStream dis) throws IOException {
		lastPayId = dis.readInt();
	}

	public static void writeGiftGet(DataOutputStream dos) throws IOException {
		dos.writeInt(lastPayId);
	}
}
