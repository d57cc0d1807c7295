package com.norsatia.gameLogic.data;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 经验书: a stack of one kind of exp book. Using one adds exp to a role; with none owned a use
 * costs buyDiamond diamonds instead.
 */
public class ExpBook {
	/**
	 * Kinds of book with the exp they give and their diamond price. Ids run on from primary in
	 * declaration order (GameData.getExpBook), starting at 1 so reward type 3 is the senior book.
	 */
	public enum BookType {
		primary(1, 200, 10), middle(2, 1000, 40), senior(3, 5000, 150);

		public final int id;
		public final int exp;
		public final int value;

		BookType(int id, int exp, int value) {
			this.id = id;
			this.exp = exp;
			this.value = value;
		}
	}

	public BookType bookType;
	public int exp;
	public int buyDiamond;
	private int number;

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void addNumber(int n) {
		number += n;
	}

	public int getExp() {
		return exp;
	}

	public int getBuyDiamond() {
		return buyDiamond;
	}

	public void read(DataInputStream dis) throws IOException {
		number = dis.readInt();
	}

	public void write(DataOutputStream dos) throws IOException {
		dos.writeInt(number);
	}
}
