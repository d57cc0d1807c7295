/*
 * Holds the player's saved game state in static fields and maps: aliens, their skills, experience
 * books, wealth, unlock data, activity and gift data, and ad and daily timers. initGameData builds
 * every object from EntityData first, then fills them from the saved records and recalculates the
 * aliens. Each saved record is one GRecord slot, written by an anonymous RecordWriter and read
 * back by a RecordReader that takes the same fields in the same order. The daily flags and the ad
 * countdown are fixed up against the current date and clock when the day record is loaded.
 */
package com.norsatia.gameLogic.data;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.client.entity.SkillHurt;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.util.GRecord;
import com.norsatia.core.util.GSound;
import com.norsatia.gameLogic.ui.components.GifBottom;
import com.norsatia.tools.ADCountdown;
import com.norsatia.tools.ActiveGiftsData;
import com.norsatia.tools.GluckPreferences;
import com.norsatia.tools.PayItem;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * 游戏数据,这些数据将被存储在手机中.
 *
 */
public final class GameData {
	/**
	 * Slot keys passed to GRecord; each read/write pair below uses one of them.
	 */
	public static final int SAVE_FREE = 0;			//局外数据
	public static final int SAVE_WEALTH = 1;		//财富值 金币 钻石 X材料 经验书
	public static final int SAVE_DATA = 2;			//游戏数据
	public static final int SAVE_MS = 3;
	public static final int SAVE_TEACH = 4;
	public static final int SAVE_ACTIVITY = 5;
	public static final int SAVE_NEWTEACHRANKONE = 6;
	public static final int SAVE_DAY = 7;
	
	public static final int SKILL_NUM = 5;
	public static final int MAX_ALIEN = 5;
	/**
	 * Index i in the loops maps to alien id ALIENS[i], and the skill and alien records are read
	 * and written in this order.
	 */
	public static final int[] ALIENS = {0, 1, 2, 3, 4};
	
	public static final int A_YH = 0;
	public static final int A_SL = 1;
	public static final int A_MBYS = 2;
	public static final int A_DJ = 3;
	public static final int A_X = 4;
	
	public static final int A_SL_GOLD = 30000;
	public static final int A_MBYS_GOLD = 30000;
	public static final int A_DJ_GOLD = 60000;
	public static final int A_X_GOLD = 120000;
	
	/**
	 * Six bytes written and read as one raw block at the end of the activity record.
	 */
	public static byte[] miGiftIsGet = {0, 0, 0, 0, 0, 0};
	
	// 游戏中所有能解锁的角色
	private static ObjectMap<Integer, AlienData> alienMap = new ObjectMap<Integer, AlienData>(MAX_ALIEN);
	// 所有种类经验药水
	private static Array<ExpBook> bookList = new Array<ExpBook>(3);
	// 游戏中获得的财富 金币，钻石，材料
	private static Wealth wealth = new Wealth();
	// 每个角色拥有的技能
	private static Array<ObjectMap<Integer, SkillData>> skillDataList = new Array<ObjectMap<Integer, SkillData>>(SKILL_NUM);
	//当前角色
	private static int currentAlienId = 0;
	//解锁数据
	private static LockData lockData = new LockData();
	//赛前栏可选择的数据选择
	private static SelectInfo selectInfo = SelectInfo.info();
	
	//看ad界面奖励时间
	public static float delayTime = 0;
	
	public static int showShopADCount = 0;//商城广告每天控制次数
	/**
	 * Starts as today's day of year and is replaced by the saved value when the wealth record
	 * loads.
	 */
	public static int showShopADTime = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
	
	//每日广告礼包
	public static boolean dailyADGiftclose = false;//当天时候点击叉号
	public static int dailyADGiftShowTime = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

	public static boolean isDailyADGiftclose() {
		return dailyADGiftclose;
	}

	public static void setDailyADGiftclose(boolean dailyADGiftclose) {
		GameData.dailyADGiftclose = dailyADGiftclose;
	}

	public static int getDailyADGiftShowTime() {
		return dailyADGiftShowTime;
	}

	public static void setDailyADGiftShowTime(int dailyADGiftShowTime) {
		GameData.dailyADGiftShowTime = dailyADGiftShowTime;
	}

	public static int getShowShopADTime() {
		return showShopADTime;
	}

	public static void setShowShopADTime(int showShopADTime) {
		GameData.showShopADTime = showShopADTime;
	}

	public static int getShowShopADCount() {
		return showShopADCount;
	}

	public static void setShowShopADCount(int showShopADCount) {
		GameData.showShopADCount = showShopADCount;
	}

	public float getDelayTime() {
		return delayTime;
	}

	public static void initDelayTime() {
		// The delay is 10 plus the message load time divided by 1000.
		GameData.delayTime = 10 + GMessage.getLoadTime() / 1000;
	}

	private static int mi1Giftget = 0;
	public static int getMi1Giftget() {
		return mi1Giftget;
	}

	public static void setMi1Giftget(int mi1Giftget) {
		GameData.mi1Giftget = mi1Giftget;
	}

	/**
	 * The order matters: the readers below fill objects that already exist, so books, skill maps
	 * and AlienData must be built before the read calls run, and each AlienData must share the
	 * skill map at the same index.
	 */
	public static void initGameData() {
		EntityData.loadData();
		for(ExpBook.BookType bookType : ExpBook.BookType.values()) {
			ExpBook book = new ExpBook();
			book.bookType = bookType;
			book.exp = bookType.exp;
			book.buyDiamond = bookType.value;
			bookList.add(book);
		}
		lockData.setLockItems(EntityData.getLockWulingData());
		lockData.setLockExtras(EntityData.getLockExtraData());
		
		for(int i = 0; i < MAX_ALIEN; i++) {
			ObjectMap<Integer, SkillData> skillMap = new ObjectMap<Integer, SkillData>();
			skillDataList.add(skillMap);
			for(int j = 0; j < SKILL_NUM; j++) {
				int alienId = ALIENS[i];
				SkillHurt skillHurt = EntityData.getSkillHurt(alienId, j);
				SkillData skillData = new SkillData();
				skillData.id = j;
				skillData.name = skillHurt.getName();
				skillData.skillHurt = skillHurt;
				skillMap.put(j, skillData);
			}
		}
		
		for(int i = 0; i < MAX_ALIEN; i++) {
			int alienId = ALIENS[i];
			AlienData alienData = new AlienData();
			alienData.id = alienId;
			// The alien whose id is A_YH starts with 0 and the others with 1, until readData
			// restores the saved values.
			alienData.unlock = alienId == A_YH ? 0 : 1;//第一个角色初始解锁
			alienData.alienValue = EntityData.getAlienToId(i);
			alienData.lockData = lockData;
			alienData.skills = skillDataList.get(i);
			alienMap.put(alienId, alienData);
		}

		// The reads run after the defaults are built, and updateAllAlien runs last so each alien
		// updates from the restored state.
		readFreeData();
		readWealth();
		readData();
		readActivity();
		readDay();
		
		updateAllAlien();

	}
	
	/**
	 * 更新所有角色属性，同时更新每个角色的价格
	 */
	public static void updateAllAlien() {
		for(AlienData alienData : alienMap.values()) {
			alienData.updateData();
		}
	}
	
	public static AlienData getAlienData(int id) {
		return alienMap.get(id);
	}
	
	public static void unlockAlien(int id) {
		// An id not in alienMap throws NullPointerException here, before the bottom bar is told.
		alienMap.get(id).unlock();//底部图标刷新
		GifBottom.getGifBottom().unlock(id);
	}
	
	public static int getCurrentAlienId() {
		return currentAlienId;
	}
	
	public static AlienData getCurrentAlien() {
		return alienMap.get(currentAlienId);
	}
	
	public static LockData getLockData() {
		return lockData;
	}
	
	public static ActivityData getActivityData() {
		return activityData;
	}
	
	public static void setCurrentAlien(int currentAlien) {
		GameData.currentAlienId = currentAlien;
	}
	
	public static Wealth getWealth() {
		return wealth;
	}
	
	public static SelectInfo getSelectInfo() {
		return selectInfo;
	}
	
	public static ExpBook getExpBook(int type) {
		// Books were added in BookType.values() order, so a type equal to primary.id maps to index
		// 0.
		return bookList.get(type - ExpBook.BookType.primary.id);
	}
	
	public static Array<ExpBook> getExpBooks() {
		return bookList;
	}
	
	public static int getGold() {
		return wealth.getGold();
	}
	
	public static int getDiamond() {
		return wealth.getDiamond();
	}
	
	public static int getConsumeX() {
		return wealth.getConsumeX();
	}

	private static void readFreeData() {
        // Fields after the version must stay in the same order as in writeFreeData.
        GRecord.readRecord(SAVE_FREE, new GRecord.RecordReader() {
            @Override
            public void read(DataInputStream dis) throws IOException {
                int version = dis.readInt();
                selectInfo.read(dis);
            }
        });
    }

    public static void writeFreeData() {
        GRecord.writeRecord(SAVE_FREE, new GRecord.RecordWriter() {
            @Override
            public void write(DataOutputStream dos) throws IOException {
                dos.writeInt(data_version);
                selectInfo.write(dos);
            }
        });
    }
	
	/**
	 * Reads the fields in the exact order writeWealth writes them. The book loop reads one block
	 * per book, so the number of books must match between saves.
	 */
	private static void readWealth() {
        GRecord.readRecord(SAVE_WEALTH, new GRecord.RecordReader() {
            @Override
            public void read(DataInputStream dis) throws IOException {
                int version = dis.readInt();
                currentAlienId = dis.readInt();
                wealth.read(dis);
                for(int i = 0; i < bookList.size; i++) {
                    ExpBook book = bookList.get(i);
                    book.read(dis);
                }
                mi1Giftget = dis.readInt();
                showShopADCount = dis.readInt();
			    showShopADTime = dis.readInt();
				dailyADGiftclose = dis.readBoolean();
				dailyADGiftShowTime = dis.readInt();
            }
        });
    }

    /**
     * Any field added here must be added at the same place in readWealth, or every later field is
     * misread.
     */
    public static void writeWealth() {
        GRecord.writeRecord(SAVE_WEALTH, new GRecord.RecordWriter() {
            @Override
            public void write(DataOutputStream dos) throws IOException {
                dos.writeInt(data_version);
                dos.writeInt(currentAlienId);
                wealth.write(dos);
                for(int i = 0; i < bookList.size; i++) {
                    ExpBook book = bookList.get(i);
                    book.write(dos);
                }
                dos.writeInt(mi1Giftget);
                dos.writeInt(showShopADCount);
			    dos.writeInt(showShopADTime);
				dos.writeBoolean(dailyADGiftclose);
				dos.writeInt(dailyADGiftShowTime);
            }
        });
    }
    
    /**
     * Order: lock data, firstBuy, then 5 skills for each of 5 aliens (25 blocks), then each alien,
     * then firstRelive. This is the same order writeData uses.
     */
    private static void readData() {
        GRecord.readRecord(SAVE_DATA, new GRecord.RecordReader() {
            @Override
            public void read(DataInputStream dis) throws IOException {
                int version = dis.readInt();
                lockData.read(dis);
                firstBuy = dis.readInt();
                System.err.println("firstBuy===============" + firstBuy);
                for(int i = 0; i < skillDataList.size; i++) {
                    ObjectMap<Integer, SkillData> skillMap = skillDataList.get(i);
                    for(int j = 0; j < SKILL_NUM; j++) {
                        SkillData skillData = skillMap.get(j);
                        skillData.read(dis);
                    }
                }
                // alienMap.size is 5 after initGameData, so i maps to ALIENS[0..4].
                for(int i = 0; i < alienMap.size; i++) {
                    int alienId = ALIENS[i];
                    AlienData alienData = alienMap.get(alienId);
                    alienData.read(dis);
                }
                firstRelive = dis.readInt();
            }
        });
    }

    public static void writeData() {
        GRecord.writeRecord(SAVE_DATA, new GRecord.RecordWriter() {
            @Override
            public void write(DataOutputStream dos) throws IOException {
                dos.writeInt(data_version);
                lockData.write(dos);
                dos.writeInt(firstBuy);
                for(int i = 0; i < skillDataList.size; i++) {
                    ObjectMap<Integer, SkillData> skillMap = skillDataList.get(i);
                    for(int j = 0; j < SKILL_NUM; j++) {
                        SkillData skillData = skillMap.get(j);
                        skillData.write(dos);
                    }
                }
                for(int i = 0; i < alienMap.size; i++) {
                    int alienId = ALIENS[i];
                    AlienData alienData = alienMap.get(alienId);
                    alienData.write(dos);
                }
                dos.writeInt(firstRelive);
            }
        });
    }

    /**
     * After the version come two floats: music volume, then sound volume.
     */
    public static void readMSData() {
        GRecord.readRecord(SAVE_MS, new GRecord.RecordReader() {
            @Override
            public void read(DataInputStream dis) throws IOException {
                int version = dis.readInt();
                GSound.setMusicVolume(dis.readFloat());
                GSound.setSoundVolume(dis.readFloat());
            }
        });
    }

    public static void writeMSData() {
        GRecord.writeRecord(SAVE_MS, new GRecord.RecordWriter() {
            @Override
            public void write(DataOutputStream dos) throws IOException {
                dos.writeInt(data_version);
                dos.writeFloat(GSound.getMusicVolume());
                dos.writeFloat(GSound.getSoundVolume());
            }
        });
    }
    
	/**
	 * 存档版本
	 */
	private static int data_version = 0;
	
	//首次购买标记
	public static int firstBuy = 0;
	
	//首次复活标记
	public static int firstRelive = 0;
	
	//活动礼包数据
	private static ActivityData activityData = new ActivityData();
	/**
	 * When true, isToday resets the daily flags even on the same date.
	 */
	static boolean isNow = false;
	
	//日期计算控制运行时间
	public static int day = 0;
	//节日礼包标记
	public static boolean jierilibao = true;
	//每日免费礼包是否可以点击领取
	public static boolean meirilibao = true;
	//每日免费弹窗出现的分子
	public static int numerator = 0;
	//每日免费弹窗出现的分母
	public static int denominator = 1;
	//过关广告标记
	public static boolean isThrough = false;
	//广告倒计时秒数存档
	public static float curSec = 0;
	/**
	 * Clock time in milliseconds at the last writeDay, used by secondChange to measure time away.
	 */
	public static long saveMillis = 0;
	
	/**
	 * After the version come the activity data, then the two gift blocks, then the six raw bytes,
	 * matching writeActivity.
	 */
	public static void readActivity() {
		GRecord.readRecord(SAVE_ACTIVITY, new GRecord.RecordReader() {
			@Override
			public void read(DataInputStream dis) throws IOException {
				int version = dis.readInt();
				activityData.read(dis);
				PayItem.readGiftGet(dis);	//最近购买抢购礼包信息
				ActiveGiftsData.readGiftGet(dis);  //购买限时礼包信息
				dis.read(miGiftIsGet);
			}
		});
	}
	
	public static void writeActivity() {
		GRecord.writeRecord(SAVE_ACTIVITY, new GRecord.RecordWriter() {
			@Override
			public void write(DataOutputStream dos) throws IOException {
    			dos.writeInt(data_version);
    			activityData.write(dos);
    			PayItem.writeGiftGet(dos);//购买抢购礼包信息
    			ActiveGiftsData.writeGiftGet(dos);//保存限时礼包信息
    			dos.write(miGiftIsGet);
    		}
		});
	}

	//日期计算控制运行时间判断是否隔天了
	public static void isToday() {
		// day holds the date written by the last writeDay, so a different value means the date has
		// changed since then.
		int today = GluckPreferences.today();
		// On a new date, or when isNow is set, the daily flags return to their start values:
		// numerator 0, denominator 1 and firstRelive 0.
		if(today != day || isNow){
			jierilibao = true;
			meirilibao = true;
			numerator = 0;
			denominator = 1;
			isThrough = false;
			firstRelive = 0;
		}
	}
	
	//秒针时间切换
	public static void secondChange() {
		//开始运行时获取变化时候秒针的计数时间时存在秒针秒钟数
		long nowMillis = Calendar.getInstance().getTimeInMillis();//当前系统的毫秒数
		// Whole seconds since the save are subtracted, using long division. For example, curSec 30
		// and 12,999 ms elapsed give 30 - 12 = 18. After 45,000 ms, curSec becomes -15, and
		// ADCountdown is given 0 while curSec keeps -15.
		if(curSec > 0){
			//当前秒-开始记时时候保存的秒=时间差，保存的一个计数-时间差---是存档显示的
			curSec -= ((nowMillis - saveMillis)/1000);
			if(curSec<0){
				ADCountdown.setCurSec(0);
			}else{
				ADCountdown.setCurSec(curSec);
			}
		}
		System.err.println("++++++++++++++++++curSec:" + curSec);
	}
	
	private static void readDay() {
		   GRecord.readRecord(SAVE_DAY, new GRecord.RecordReader() {
	            @Override
	            public void read(DataInputStream dis) throws IOException {
	                //已有的存档版本
	                int version = dis.readInt();
	                // These fields are read in the same order writeDay writes them, after the
	                // version int.
	                day = dis.readInt();
	                jierilibao = dis.readBoolean();
	                meirilibao = dis.readBoolean();
	                numerator = dis.readInt();
	                denominator = dis.readInt();
	                isThrough = dis.readBoolean();
	                curSec = dis.readFloat();
	                saveMillis = dis.readLong();
	                System.err.println("day===============" + day);
	                System.err.println("jierilibao===============" + jierilibao);
	                System.err.println("meirilibao===============" + meirilibao);
	            }
	        });
		   // These calls run after readRecord returns and use whatever day, curSec and saveMillis hold
		   // at that point.
		   isToday();
		   secondChange();
	}
	
	public static void writeDay() {
		 GRecord.writeRecord(SAVE_DAY, new GRecord.RecordWriter() {
	            @Override
	            public void write(DataOutputStream dos) throws IOException {
	            	dos.writeInt(data_version);
	            	Calendar calendar = Calendar.getInstance();//当前系统的时间对象
	            	// day is set to today before it is written, so the next readDay compares the
	            	// save date with the current date.
	            	day = GluckPreferences.today();//获取当前日期 (yyyyMMdd)
	            	dos.writeInt(day);
	            	dos.writeBoolean(jierilibao);
	            	dos.writeBoolean(meirilibao);
	            	dos.writeInt(numerator);
	            	dos.writeInt(denominator);
	            	dos.writeBoolean(isThrough);
	            	
	            	//广告存档
	            	curSec = ADCountdown.getCurSec();
	            	dos.writeFloat(curSec);
	            	saveMillis = calendar.getTimeInMillis();
	            	dos.writeLong(saveMillis);
	            }
	        });
	}
}
