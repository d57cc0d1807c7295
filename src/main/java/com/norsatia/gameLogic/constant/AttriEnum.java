package com.norsatia.gameLogic.constant;

/**
 * 属性: ids 0..5 are the seal attributes in display order (hp, attack, defence, crit, speed,
 * damage reduction); lv is the role level.
 */
public enum AttriEnum {
	hp(0, "生命"), attack(1, "攻击"), defence(2, "防御"), crit(3, "暴击"), speed(4, "速度"), hurtReduce(5, "减伤"), lv(6, "等级");

	private int id;
	private String attriName;

	AttriEnum(int id, String attriName) {
		this.id = id;
		this.attriName = attriName;
	}

	public static AttriEnum get(int id) {
		for (AttriEnum attriEnum : values()) {
			if (attriEnum.id == id) {
				return attriEnum;
			}
		}
		return null;
	}

	public int getId() {
		return id;
	}

	public String getAttriName() {
		return attriName;
	}

	public boolean compare(int id) {
		return this.id == id;
	}
}
