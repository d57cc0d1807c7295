package com.norsatia.tools;

import com.norsatia.core.message.GMessage;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.group.PopUp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 兑换码礼包: gift codes, each redeemable once. The redeemed ones are saved with the activity
 * record.
 */
public class ActiveGiftsData {
	private static final String[] CODES = {"NEWPLAYER", "GOLD888", "CRYSTAL666"};
	// {gold, diamond, consumeX, primary exp books, senior exp books} per code.
	private static final int[][] GIFTS = {{5000, 50, 500, 5, 0}, {8888, 0, 0, 0, 1}, {0, 0, 666, 0, 0}};

	// Bit i set = CODES[i] redeemed.
	private static int giftGet;

	public static void getActiveGifts(String code) {
		for (int i = 0; i < CODES.length; i++) {
			if (CODES[i].equalsIgnoreCase(code.trim())) {
				if ((giftGet & (1 << i)) != 0) {
					GMessage.toast("该兑换码已使用", 1);
					return;
				}
				giftGet |= 1 << i;
				int[] gift = GIFTS[i];
				// Grants, saves the wealth and shows what was obtained.
				PopUp.linqu(gift[0], gift[1], gift[2], gift[3], gift[4]);
				GameData.writeActivity();
				return;
			}
		}
		GMessage.toast("兑换码无效", 1);
	}

	public static void readGiftGet(DataInputStream dis) throws IOException {
		giftGet = dis.readInt();
	}

	public static void writeGiftGet(DataOutputStream dos) throws IOException {
		dos.writeInt(giftGet);
	}
}
