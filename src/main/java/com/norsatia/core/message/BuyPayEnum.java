/*
 * Lists the purchasable items, each with a fixed id, a price in fen and display texts, and
 * resolves an id back to its item through a lazily filled map. Divide rmb by YUAN to get yuan, so
 * 2900 is 29 yuan.
 */
package com.norsatia.core.message;

import com.badlogic.gdx.utils.ObjectMap;

public  enum BuyPayEnum {
    pay0(0, 2900, "战力冲刺礼包", "获得金币*30000,古龙碎片*3000,钻石*300,高级经验书*3"),//0
    pay1(1, 2000, "限时宝箱", "获得金币*15000，古龙碎片*2000，钻石*150，高级经验书*2"),//1
    pay2(2, 1000, "超人大礼包", "获得金币*6000，古龙碎片*1000，钻石*60，高级经验书*1"),//2
    /**
     * This item's price is read from GMessage.getSmall once, when the enum class is first loaded.
     * The channel message must already be set by then, and later changes to getSmall do not affect
     * the price.
     */
    pay3(3, getJiage(), "新手礼包", "获得金币*1000"),//3
    pay4(4, 300, "复活", "满血复活"),//4
    pay5(5, 1000, "召唤卡维力", "获得角色卡维力，金币*3000"),//5
    pay6(6, 2000, "召唤雷古曼", "获得角色雷古曼，金币*10000"),//6
    pay7(7, 2900, "召唤亚烈", "获得角色亚烈，金币*30000"),//7
    pay8(8, 2000, "古龙碎片宝箱", "获得古龙碎片*10000"),//8
    pay9(9, 2900, "金币大宝箱", "获得金币*50000"),//9
    pay10(10, 2000, "金币中宝箱", "获得金币*30000"),//10
    pay11(11, 600, "金币小宝箱", "获得金币*6000"),//11
    pay12(12, 2000, "钻石大宝箱", "获得钻石*300"),//12
    pay13(13, 600, "钻石小宝箱", "获得钻石*80"),//13
    pay14(14, 1000, "一键20级", "使选定角色一次升20级");//14

    public static final int YUAN = 100;//人民币分->元
    private static ObjectMap<Integer, BuyPayEnum> buyPayMap = new ObjectMap<Integer, BuyPayEnum>(15);
    private int id;// 枚举id值
    private int rmb;// 钱币数  （分）
    private String payName;// 物品名称
    private String info;// 描述

    private static int getJiage() {
        // A getSmall of 0 gives 10 fen, and any other value gives 1 fen.
        return GMessage.getSmall() == 0 ? 10 : 1;
    }

    BuyPayEnum(int id, int rmb, String payName, String info) {
        this.id = id;
        this.rmb = rmb;
        this.payName = payName;
        this.info = info;
    }

    public int getId() {
        return id;
    }

    public int getRmb() {
        return rmb;
    }


    public String getPayName() {
        return payName;
    }

    public String getInfo() {
        return info;
    }

    // 按id取得枚举
    public static BuyPayEnum get(int _id) {

        // Filled from values() on the first lookup, keyed by id. An id with no item, such as 15,
        // returns null.
        if ( buyPayMap.size == 0 ) {
            for (BuyPayEnum buyPayEnum : BuyPayEnum.values()) {
                buyPayMap.put(buyPayEnum.id, buyPayEnum);
            }
        }

        return buyPayMap.get(_id);
    }
}
