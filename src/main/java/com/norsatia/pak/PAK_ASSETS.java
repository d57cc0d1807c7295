/*
 * Gives every game asset a small int id and a file name. In each category the ids count up from 0,
 * and a String array lists the file names in the same order, so the element at an id is that
 * asset's file name. A folder prefix constant then completes the path. Images are also grouped a
 * second way: packNameStr splits the image id range into named packs by start and end index, and
 * the PACK_ ids pick a row of that table. The id constants, the name arrays and the pack bounds
 * are kept in step only by hand, since no code here checks that they agree.
 */
package com.norsatia.pak;

/**
 * Every field in an interface is implicitly public, static and final, so a class can use these ids
 * unqualified either by implementing the interface or by naming it. The int, boolean and String
 * fields with literal values are compile-time constants, and javac copies them into every class
 * that reads them. After a value changes here, each dependent class must be recompiled, or it
 * keeps the old number.
 */
public interface PAK_ASSETS {
	//调试模式
	boolean isDebugMode=false;
	//-------------------------------------------------------------------------------
	//图片名
    int IMG_CHOUJIANG01=0;
    /**
     * Image ids index imageNameStr directly. For example, choujiang01 to 06 take 0 to 5,
     * gonggao003 to 005 take 6 to 8, and gonggaoneirong001 and 002 take 9 and 10, so IMG_HAND is
     * 11 and imageNameStr[11] is "hand.png". Inserting or removing an image anywhere shifts every
     * later id and every later name together, and every packNameStr bound after that point must
     * shift with them.
     */
    int IMG_CHOUJIANG02=1;
    int IMG_CHOUJIANG03=2;
    int IMG_CHOUJIANG04=3;
    int IMG_CHOUJIANG05=4;
    int IMG_CHOUJIANG06=5;
    int IMG_GONGGAO003=6;
    int IMG_GONGGAO004=7;
    int IMG_GONGGAO005=8;
    int IMG_GONGGAONEIRONG001=9;
    int IMG_GONGGAONEIRONG002=10;
    int IMG_HAND=11;
    int IMG_JIZI001=12;
    int IMG_JIZI002=13;
    int IMG_JIZI003=14;
    int IMG_JIZI004=15;
    int IMG_JIZI005=16;
    int IMG_JIZI006=17;
    int IMG_JIZI007=18;
    int IMG_JIZI008=19;
    int IMG_JIZI009=20;
    int IMG_JIZI010=21;
    int IMG_LEIJICHONGZHI=22;
    int IMG_MI1=23;
    /**
     * IMG_MI10 is 24 and IMG_MI2 is 26 because the ids follow the file names as text, where "mi10"
     * sorts before "mi2", and no mi3 image exists. So a MI number can't be turned into an id by
     * arithmetic.
     */
    int IMG_MI10=24;
    int IMG_MI11=25;
    int IMG_MI2=26;
    int IMG_MI4=27;
    int IMG_MI5=28;
    int IMG_MI6=29;
    int IMG_MI7=30;
    int IMG_MI8=31;
    int IMG_MI9=32;
    int IMG_MIBUTTON=33;
    /**
     * IMG_CANREN01 at 34 opens the canren row {"34","37"}, which holds exactly ids 34, 35 and 36.
     * So the activity row, 0 to 34, ends with IMG_MIBUTTON at 33.
     */
    int IMG_CANREN01=34;
    int IMG_CANREN02=35;
    int IMG_CANREN03=36;
    /**
     * The changjing row runs from 37 to 50, so it holds IMG_CHANGJING01 to IMG_CHANGJING13, ids 37
     * to 49, and IMG_GUOGUAN001 at 50 belongs to the next row.
     */
    int IMG_CHANGJING01=37;
    int IMG_CHANGJING02=38;
    int IMG_CHANGJING03=39;
    int IMG_CHANGJING04=40;
    int IMG_CHANGJING05=41;
    int IMG_CHANGJING06=42;
    int IMG_CHANGJING07=43;
    int IMG_CHANGJING08=44;
    int IMG_CHANGJING09=45;
    int IMG_CHANGJING10=46;
    int IMG_CHANGJING11=47;
    int IMG_CHANGJING12=48;
    int IMG_CHANGJING13=49;
    /**
     * The guoguan row runs from 50 to 61 and holds the eleven ids IMG_GUOGUAN001 to
     * IMG_GUOGUAN011, that is 50 to 60.
     */
    int IMG_GUOGUAN001=50;
    int IMG_GUOGUAN002=51;
    int IMG_GUOGUAN003=52;
    int IMG_GUOGUAN004=53;
    int IMG_GUOGUAN005=54;
    int IMG_GUOGUAN006=55;
    int IMG_GUOGUAN007=56;
    int IMG_GUOGUAN008=57;
    int IMG_GUOGUAN009=58;
    int IMG_GUOGUAN010=59;
    int IMG_GUOGUAN011=60;
    /**
     * IMG_005 at 61 opens the imageAParticle row (61 to 124), which ends with
     * IMG_YXZ_KONGZHONGZHIYUAN_GUANGSHU at 123. Within a pack, ids follow the file names in
     * character-code order: digits first, then uppercase, then lowercase. That is why IMG_YJ20 at
     * 92 comes before IMG_BS01 at 93.
     */
    int IMG_005=61;
    int IMG_010=62;
    int IMG_010A2=63;
    int IMG_014=64;
    int IMG_016DJ=65;
    int IMG_025=66;
    int IMG_1003A=67;
    int IMG_210=68;
    int IMG_BOSS_DEATHA=69;
    int IMG_JSCCA2=70;
    int IMG_JSCCA3=71;
    int IMG_JUMPFOG01B=72;
    int IMG_LV20A=73;
    int IMG_POINTY01A=74;
    int IMG_UI_A208=75;
    int IMG_UI_A29=76;
    int IMG_UI_GUANKASHENGLI03=77;
    int IMG_UI_HUOHUATADJ=78;
    int IMG_UI_JINBI01=79;
    int IMG_UI_JINBI02=80;
    int IMG_UI_JINBI03=81;
    int IMG_UI_JINBI04=82;
    int IMG_UI_LIGHT_PURPLE=83;
    int IMG_UI_LS020=84;
    int IMG_UI_MAPFK=85;
    int IMG_UI_PAOKU013=86;
    int IMG_UI_ZUANSHI01=87;
    int IMG_UI_ZUANSHI02=88;
    int IMG_UI_ZUANSHI03=89;
    int IMG_UI_ZUANSHI04=90;
    int IMG_UIWSPARTICLE37_Y=91;
    int IMG_YJ20=92;
    int IMG_BS01=93;
    int IMG_BS02=94;
    int IMG_BTN4=95;
    int IMG_BTN6A=96;
    int IMG_BTN9=97;
    int IMG_CLONE01=98;
    int IMG_GAME_SHENGLI=99;
    int IMG_GLOW01=100;
    int IMG_HUOHUATA012B=101;
    int IMG_HUOHUATA013B=102;
    int IMG_LIGHT_YELLOW01=103;
    int IMG_LIGHT_YELLOW02=104;
    int IMG_LIGHT_YELLOW03=105;
    int IMG_LS016=106;
    int IMG_LS020=107;
    int IMG_RING=108;
    int IMG_SAOGUANG01=109;
    int IMG_SDDILIE=110;
    int IMG_SMOKEN01A=111;
    int IMG_SMOKEN02=112;
    int IMG_STAR=113;
    int IMG_STAR25=114;
    int IMG_UI_DADITU_SMOKE01=115;
    int IMG_UI_XUANGUAN_JIHUO_BOSS2=116;
    int IMG_VIPBOSSHUOQIU=117;
    int IMG_WSPARTICLE_SUPERLIGHT01Y=118;
    int IMG_WSPARTICLE_SUPERLIGHT04Y=119;
    int IMG_XIANGOM02=120;
    int IMG_YXZ_GUAISHOUCHUXIAN_SHANDIAN06=121;
    int IMG_YXZ_GUAISHOUCHUXIAN_SHANDIANY=122;
    int IMG_YXZ_KONGZHONGZHIYUAN_GUANGSHU=123;
    /**
     * IMG_016 at 124 opens the imageParticle row (124 to 170), which ends with IMG_ZHU072 at 169.
     * It is a different image from IMG_016DJ at 65, which belongs to the previous row.
     */
    int IMG_016=124;
    int IMG_033=125;
    int IMG_1003B=126;
    int IMG_BS014=127;
    int IMG_BSCLONE01=128;
    int IMG_BSCLONE02=129;
    int IMG_HPREDFRAME01=130;
    int IMG_LJF01=131;
    int IMG_LJF02=132;
    int IMG_LJF03=133;
    int IMG_POINTY01=134;
    int IMG_UI_TEACH_TIPS01=135;
    int IMG_BLACKHOLE=136;
    int IMG_BOOMP=137;
    int IMG_GAME_DAJI01=138;
    int IMG_GAME_DAJI02=139;
    int IMG_GAME_DAJI03=140;
    int IMG_GAME_DAJI04=141;
    int IMG_HIT14=142;
    int IMG_HIT15=143;
    int IMG_HIT16=144;
    int IMG_HIT18C=145;
    int IMG_HIT20=146;
    int IMG_HIT20A=147;
    int IMG_HIT21=148;
    int IMG_LIGHTNING1=149;
    int IMG_LIGHTNING2=150;
    int IMG_MONAPPEAR01=151;
    int IMG_MONAPPEAR02=152;
    int IMG_MONAPPEAR03=153;
    int IMG_MONAPPEAR04=154;
    int IMG_MONAPPEAR05=155;
    int IMG_MONSTERGX01=156;
    int IMG_MONSTERGX02=157;
    int IMG_MONSTERGX03=158;
    int IMG_MONSTERGX04=159;
    int IMG_MOVE01=160;
    int IMG_STARLIGHT=161;
    int IMG_TEACH01=162;
    int IMG_ZHU066=163;
    int IMG_ZHU067=164;
    int IMG_ZHU068=165;
    int IMG_ZHU069=166;
    int IMG_ZHU070=167;
    int IMG_ZHU071=168;
    int IMG_ZHU072=169;
    /**
     * The load row (170 to 174) holds only IMG_JIAZAI01 to IMG_JIAZAI04. IMG_JIAZAI05 at 593 is a
     * JPEG that lies past the last pack row and so belongs to no pack.
     */
    int IMG_JIAZAI01=170;
    int IMG_JIAZAI02=171;
    int IMG_JIAZAI03=172;
    int IMG_JIAZAI04=173;
    /**
     * IMG_CHONGZHI at 174 opens the mainUi row, 174 to 303, which holds 129 images and ends with
     * IMG_ZHU126 at 302.
     */
    int IMG_CHONGZHI=174;
    int IMG_CHUANGGUAN001=175;
    int IMG_CHUANGGUAN002=176;
    int IMG_CHUANGGUAN003=177;
    int IMG_CHUANGGUAN004=178;
    int IMG_CHUANGGUAN005=179;
    int IMG_CHUANGGUAN006=180;
    int IMG_CHUANGGUAN007=181;
    int IMG_CHUANGGUAN008=182;
    int IMG_CHUANGGUAN009=183;
    int IMG_CHUANGGUAN010=184;
    int IMG_CHUANGGUAN011=185;
    int IMG_CHUANGGUAN012=186;
    int IMG_CHUANGGUAN013=187;
    int IMG_CHUANGGUAN014=188;
    int IMG_CHUANGGUAN015=189;
    int IMG_CHUANGGUAN016=190;
    int IMG_CHUANGGUAN017=191;
    int IMG_CHUANGGUAN018=192;
    int IMG_CHUANGGUAN019=193;
    int IMG_CHUANGGUAN020=194;
    int IMG_CHUANGGUAN021=195;
    int IMG_CHUANGGUAN022=196;
    int IMG_CHUANGGUAN023=197;
    int IMG_CHUANGGUAN024=198;
    int IMG_CHUANGGUAN025=199;
    int IMG_CHUANGGUAN026=200;
    int IMG_DUIHUANMA=201;
    int IMG_GONGGAO=202;
    int IMG_HENGTIAO=203;
    int IMG_HUOHUATA001=204;
    int IMG_HUOHUATA003=205;
    int IMG_HUOHUATA005=206;
    int IMG_HUOHUATA006=207;
    int IMG_HUOHUATA007=208;
    int IMG_HUOHUATA009=209;
    int IMG_HUOHUATA011=210;
    int IMG_HUOHUATA012=211;
    int IMG_HUOHUATA013=212;
    int IMG_HUOHUATA014=213;
    int IMG_HUOHUATA015=214;
    int IMG_HUOHUATA016=215;
    int IMG_HUOHUATA017=216;
    int IMG_HUOHUATA020=217;
    int IMG_HUOHUATA021=218;
    int IMG_HUOHUATA022=219;
    int IMG_HUOHUATA023=220;
    int IMG_HUOHUATA024=221;
    int IMG_JIANGLI002=222;
    int IMG_JIANGLI003=223;
    int IMG_JIANGLI004=224;
    int IMG_JIANGLI005=225;
    int IMG_JIANGLI006=226;
    int IMG_JIANGLI007=227;
    int IMG_JIANGLI008=228;
    int IMG_JIANGLI009=229;
    int IMG_JIANGLI010=230;
    int IMG_JIANGLI011=231;
    int IMG_JINENG001=232;
    int IMG_JINENG002=233;
    int IMG_JINENG003=234;
    int IMG_JINENG004=235;
    int IMG_JINENG005=236;
    int IMG_JINENG006=237;
    int IMG_JINGYAN010=238;
    int IMG_JINGYINGTUBIAO=239;
    int IMG_JIZI=240;
    int IMG_KEFU001=241;
    int IMG_KEFU002=242;
    int IMG_KEFU003=243;
    int IMG_KEFU004=244;
    int IMG_MIANFEICHOUJIANG=245;
    int IMG_RUMENTUBIAO=246;
    int IMG_SHENGJI012=247;
    int IMG_SHENGJI013=248;
    int IMG_XIAOSANJIAO=249;
    int IMG_ZHANSHENTUBIAO=250;
    int IMG_ZHU001=251;
    int IMG_ZHU002=252;
    int IMG_ZHU003=253;
    int IMG_ZHU004=254;
    int IMG_ZHU0097=255;
    int IMG_ZHU010=256;
    int IMG_ZHU011=257;
    int IMG_ZHU012=258;
    int IMG_ZHU013=259;
    int IMG_ZHU014=260;
    int IMG_ZHU015=261;
    int IMG_ZHU016=262;
    int IMG_ZHU017=263;
    int IMG_ZHU021=264;
    int IMG_ZHU022=265;
    int IMG_ZHU024=266;
    int IMG_ZHU025=267;
    int IMG_ZHU026=268;
    int IMG_ZHU027=269;
    int IMG_ZHU028=270;
    int IMG_ZHU029=271;
    int IMG_ZHU030=272;
    int IMG_ZHU031=273;
    int IMG_ZHU032=274;
    int IMG_ZHU033=275;
    int IMG_ZHU034=276;
    int IMG_ZHU040=277;
    int IMG_ZHU041=278;
    int IMG_ZHU042=279;
    int IMG_ZHU043=280;
    int IMG_ZHU044=281;
    int IMG_ZHU046=282;
    int IMG_ZHU047=283;
    int IMG_ZHU053=284;
    int IMG_ZHU054=285;
    int IMG_ZHU061=286;
    int IMG_ZHU063=287;
    int IMG_ZHU064=288;
    int IMG_ZHU082=289;
    int IMG_ZHU083=290;
    int IMG_ZHU090=291;
    int IMG_ZHU091=292;
    int IMG_ZHU092=293;
    int IMG_ZHU093=294;
    int IMG_ZHU094=295;
    int IMG_ZHU095=296;
    int IMG_ZHU096=297;
    int IMG_ZHU122=298;
    int IMG_ZHU123=299;
    int IMG_ZHU124=300;
    int IMG_ZHU125=301;
    int IMG_ZHU126=302;
    /**
     * IMG_ZHU098 follows IMG_ZHU126 because it opens the mainui2 row (303 to 307), which holds
     * only ZHU098 to ZHU101. Locating a ZHU image by its number therefore means checking both the
     * mainUi and mainui2 ranges.
     */
    int IMG_ZHU098=303;
    int IMG_ZHU099=304;
    int IMG_ZHU100=305;
    int IMG_ZHU101=306;
    /**
     * IMG_ACTIVITY001 at 307 opens the playUi row (307 to 410), not the activity row (0 to 34).
     * The pack that holds an image is decided by its id, not by its name.
     */
    int IMG_ACTIVITY001=307;
    int IMG_ACTIVITY002=308;
    int IMG_ACTIVITY003=309;
    int IMG_ACTIVITY004=310;
    int IMG_BOSSNAME01=311;
    int IMG_BOSSNAME02=312;
    int IMG_BOSSNAME03=313;
    int IMG_BOSSNAME04=314;
    int IMG_BOSSNAME05=315;
    int IMG_BOSSNAME06=316;
    int IMG_BOSSNAME07=317;
    int IMG_BOSSNAME08=318;
    int IMG_BOSSNAME09=319;
    int IMG_NUMBER_BAOJI=320;
    int IMG_NUMBER_BOSS=321;
    int IMG_NUMBER_EXP=322;
    int IMG_NUMBER_EXP01=323;
    int IMG_NUMBER_SHANGHAI=324;
    int IMG_NUMBER_SHANGHAI01=325;
    int IMG_SHADOW=326;
    int IMG_TONGJI001=327;
    int IMG_TONGJI002=328;
    int IMG_TONGJI003=329;
    int IMG_TONGJI004=330;
    int IMG_TONGJI007=331;
    int IMG_TONGJI008=332;
    int IMG_TONGJI009=333;
    int IMG_TONGJI011=334;
    int IMG_TONGJI015=335;
    int IMG_TONGJI016=336;
    int IMG_TONGJI017=337;
    int IMG_TONGJI018=338;
    int IMG_TONGJI019=339;
    int IMG_TONGJI020=340;
    int IMG_TONGJI021=341;
    int IMG_TONGJI022=342;
    int IMG_TONGJI023=343;
    int IMG_ZHANDOU001=344;
    int IMG_ZHANDOU002=345;
    int IMG_ZHANDOU003=346;
    int IMG_ZHANDOU005=347;
    int IMG_ZHANDOU006=348;
    int IMG_ZHANDOU007=349;
    int IMG_ZHANDOU008=350;
    int IMG_ZHANDOU009=351;
    int IMG_ZHANDOU010=352;
    int IMG_ZHANDOU011=353;
    int IMG_ZHANDOU017=354;
    int IMG_ZHANDOU018=355;
    int IMG_ZHANDOU019=356;
    int IMG_ZHANDOU020=357;
    int IMG_ZHANDOU021=358;
    int IMG_ZHANDOU022=359;
    int IMG_ZHANDOU023=360;
    int IMG_ZHANDOU024=361;
    int IMG_ZHANDOU025=362;
    int IMG_ZHANDOU036=363;
    int IMG_ZHANDOU037=364;
    int IMG_ZHANDOU038=365;
    int IMG_ZHANDOU039=366;
    int IMG_ZHANDOU040=367;
    int IMG_ZHANDOU041=368;
    int IMG_ZHANDOU042=369;
    int IMG_ZHANDOU043=370;
    int IMG_ZHANDOU044=371;
    int IMG_ZHANDOU045=372;
    int IMG_ZHANDOU046=373;
    int IMG_ZHANDOU047=374;
    int IMG_ZHANDOU048=375;
    int IMG_ZHANDOU049=376;
    int IMG_ZHANDOU050=377;
    int IMG_ZHANDOU051=378;
    int IMG_ZHANDOU052=379;
    int IMG_ZHANDOU053=380;
    int IMG_ZHANDOU054=381;
    int IMG_ZHANDOU055=382;
    int IMG_ZHANDOU056=383;
    int IMG_ZHANDOU057=384;
    int IMG_ZHANDOU058=385;
    int IMG_ZHANDOU059=386;
    int IMG_ZHANDOU060=387;
    int IMG_ZHANDOU061=388;
    int IMG_ZHANDOU062=389;
    int IMG_ZHANDOU063=390;
    int IMG_ZHANDOU064=391;
    int IMG_ZHANDOU065=392;
    int IMG_ZHANDOU066=393;
    int IMG_ZHANDOU067=394;
    int IMG_ZHANDOU068=395;
    int IMG_ZHANDOU069=396;
    int IMG_ZHANDOU070=397;
    int IMG_ZHANDOU071=398;
    int IMG_ZHANDOU072=399;
    int IMG_ZHANDOU073=400;
    int IMG_ZHANDOU074=401;
    int IMG_ZHANDOU075=402;
    int IMG_ZHANDOU076=403;
    int IMG_ZHANDOU077=404;
    int IMG_ZHANDOU089=405;
    int IMG_ZHANDOU090=406;
    int IMG_ZHANDOU091=407;
    int IMG_ZHANDOU092=408;
    int IMG_ZHANDOU093=409;
    /**
     * IMG_CLOSE at 410 opens the public row (410 to 471), which ends with IMG_ZHANDOU100 at 470.
     * IMG_CLOSE1 and IMG_CLOSE2 at 524 and 525 are separate files that sit in the tiao row.
     */
    int IMG_CLOSE=410;
    int IMG_NINE_FRAME=411;
    int IMG_NINE_INNER=412;
    int IMG_SHENGJITISHI001=413;
    int IMG_SHENGJITISHI002=414;
    int IMG_SHENGJITISHI003=415;
    int IMG_SHENGJITISHI004=416;
    int IMG_SHEZHI001=417;
    int IMG_SHEZHI002=418;
    int IMG_SHEZHI003=419;
    int IMG_SHEZHI004=420;
    int IMG_SHEZHI005=421;
    int IMG_SHEZHI006=422;
    int IMG_SHEZHI007=423;
    int IMG_SHEZHI008=424;
    int IMG_SHEZHI009=425;
    int IMG_SHEZHI010=426;
    int IMG_SHEZHI011=427;
    int IMG_SHEZHI012=428;
    int IMG_TIP01=429;
    int IMG_TIP02=430;
    int IMG_TIP03=431;
    int IMG_TIP04=432;
    int IMG_TIP05=433;
    int IMG_TIP06=434;
    int IMG_TIP07=435;
    /**
     * TONGJI010, 012 and 013 sit in the public row here, while the other TONGJI ids sit in playUi.
     * ZHANDOU is split the same way, so IMG_ZHANDOU011 at 353 and IMG_ZHANDOU012 at 439 belong to
     * different packs.
     */
    int IMG_TONGJI010=436;
    int IMG_TONGJI012=437;
    int IMG_TONGJI013=438;
    int IMG_ZHANDOU012=439;
    int IMG_ZHANDOU013=440;
    int IMG_ZHANDOU014=441;
    int IMG_ZHANDOU015=442;
    int IMG_ZHANDOU016=443;
    int IMG_ZHANDOU026=444;
    int IMG_ZHANDOU027=445;
    int IMG_ZHANDOU028=446;
    int IMG_ZHANDOU029=447;
    int IMG_ZHANDOU030=448;
    int IMG_ZHANDOU031=449;
    int IMG_ZHANDOU032=450;
    int IMG_ZHANDOU033=451;
    int IMG_ZHANDOU034=452;
    int IMG_ZHANDOU035=453;
    int IMG_ZHANDOU078=454;
    int IMG_ZHANDOU079=455;
    int IMG_ZHANDOU080=456;
    int IMG_ZHANDOU081=457;
    int IMG_ZHANDOU082=458;
    int IMG_ZHANDOU084=459;
    int IMG_ZHANDOU085=460;
    int IMG_ZHANDOU086=461;
    int IMG_ZHANDOU087=462;
    int IMG_ZHANDOU088=463;
    int IMG_ZHANDOU094=464;
    int IMG_ZHANDOU095=465;
    int IMG_ZHANDOU096=466;
    int IMG_ZHANDOU097=467;
    int IMG_ZHANDOU098=468;
    int IMG_ZHANDOU099=469;
    int IMG_ZHANDOU100=470;
    /**
     * The shop row (471 to 490) holds exactly IMG_SHANGCHEN001 to IMG_SHANGCHEN019.
     * IMG_GGSHANGCHEN001 at 591 is a separate file outside every pack.
     */
    int IMG_SHANGCHEN001=471;
    int IMG_SHANGCHEN002=472;
    int IMG_SHANGCHEN003=473;
    int IMG_SHANGCHEN004=474;
    int IMG_SHANGCHEN005=475;
    int IMG_SHANGCHEN006=476;
    int IMG_SHANGCHEN007=477;
    int IMG_SHANGCHEN008=478;
    int IMG_SHANGCHEN009=479;
    int IMG_SHANGCHEN010=480;
    int IMG_SHANGCHEN011=481;
    int IMG_SHANGCHEN012=482;
    int IMG_SHANGCHEN013=483;
    int IMG_SHANGCHEN014=484;
    int IMG_SHANGCHEN015=485;
    int IMG_SHANGCHEN016=486;
    int IMG_SHANGCHEN017=487;
    int IMG_SHANGCHEN018=488;
    int IMG_SHANGCHEN019=489;
    /**
     * IMG_0014 at 490 opens the tiao row (490 to 562), which ends with IMG_ZUANSHIBAOXIANG at 561.
     * Short names stay distinct, so IMG_01 at 492 is "01.png" and IMG_1 at 501 is "1.png".
     */
    int IMG_0014=490;
    int IMG_001YUAN=491;
    int IMG_01=492;
    int IMG_02=493;
    int IMG_021=494;
    int IMG_028=495;
    int IMG_03=496;
    int IMG_04=497;
    int IMG_05=498;
    int IMG_06=499;
    int IMG_07=500;
    int IMG_1=501;
    int IMG_10YUAN=502;
    int IMG_14=503;
    int IMG_14YUAN=504;
    int IMG_1JIAO=505;
    int IMG_2=506;
    int IMG_20YUAN=507;
    int IMG_21=508;
    int IMG_21YUAN=509;
    int IMG_28=510;
    int IMG_28YUAN=511;
    int IMG_29YUAN=512;
    int IMG_3=513;
    int IMG_3YUAN=514;
    int IMG_3YUANGM=515;
    int IMG_3YUANLQ=516;
    int IMG_4=517;
    int IMG_5=518;
    int IMG_6=519;
    int IMG_7=520;
    int IMG_CHA=521;
    int IMG_CHAORENLIBAO=522;
    int IMG_CHONGCULIBAO=523;
    int IMG_CLOSE1=524;
    int IMG_CLOSE2=525;
    int IMG_FUHUO=526;
    int IMG_GOU=527;
    int IMG_GOUMAI1=528;
    int IMG_GOUMAI2=529;
    int IMG_GUOGUANJIANGLI=530;
    int IMG_JINBI=531;
    int IMG_JINBIBAOXIANG=532;
    int IMG_JINXU001=533;
    int IMG_JINXU03=534;
    int IMG_JINXU10=535;
    int IMG_JINXU1JIAO=536;
    int IMG_JINXU20=537;
    int IMG_JINXU29=538;
    int IMG_JINXU3=539;
    int IMG_JINYANSHU=540;
    int IMG_LIJIFUHUO1=541;
    int IMG_LIJIFUHUO2=542;
    int IMG_LIJIGOUMAI1=543;
    int IMG_LIJIGOUMAI2=544;
    int IMG_LIJILINGQU1=545;
    int IMG_LIJILINGQU2=546;
    int IMG_LINQU2=547;
    int IMG_NUM1=548;
    int IMG_QUXIAO1=549;
    int IMG_QUXIAO2=550;
    int IMG_SHUIJIN=551;
    int IMG_TIYANDIJIA=552;
    int IMG_XIANSHIBAOXIANG=553;
    int IMG_XINSHOU=554;
    int IMG_YUANDANLIBAO=555;
    int IMG_YUZHOUSHUIJING=556;
    int IMG_ZHANCHANGBAOXIANG=557;
    int IMG_ZHAOHUANX=558;
    int IMG_ZHAOHUANDIJIA=559;
    int IMG_ZHAOHUANMENGBIYOUSI=560;
    int IMG_ZUANSHIBAOXIANG=561;
    /**
     * The tiao2 row (562 to 565) holds just JINGYING, RUMEN and ZHANSHEN. These are different
     * files from IMG_JINGYINGTUBIAO, IMG_RUMENTUBIAO and IMG_ZHANSHENTUBIAO in mainUi.
     */
    int IMG_JINGYING=562;
    int IMG_RUMEN=563;
    int IMG_ZHANSHEN=564;
    /**
     * IMG_BACK at 565 through IMG_TOUCH_SCREEN at 610 lie past the last packNameStr row, which
     * ends at 565, so these 46 images are in no pack. Several of them are JPEG files, among them
     * back.jpg, bg.jpg, fengmian.jpg, jiazai05.jpg and rankbg.jpg.
     */
    int IMG_BACK=565;
    int IMG_BG=566;
    int IMG_BG1_0=567;
    int IMG_BG1_1=568;
    int IMG_BG1_2=569;
    int IMG_BG1_3=570;
    int IMG_BG1_4=571;
    int IMG_BG2_1=572;
    int IMG_BG2_2=573;
    int IMG_BG2_3=574;
    int IMG_BG2_4=575;
    int IMG_BG3_1=576;
    int IMG_BG3_2=577;
    int IMG_BG3_3=578;
    int IMG_BG3_4=579;
    int IMG_FENGMIAN=580;
    int IMG_GGBUTTON_1=581;
    int IMG_GGBUTTON_2=582;
    int IMG_GGBUTTON_3=583;
    int IMG_GGBUTTON_4=584;
    int IMG_GGBUTTON_5=585;
    int IMG_GGDOUBLE=586;
    int IMG_GGFREE=587;
    int IMG_GGFUHUO=588;
    int IMG_GGMIANFEILIBAO=589;
    int IMG_GGONCE=590;
    int IMG_GGSHANGCHEN001=591;
    int IMG_GGSHANGCHEN019=592;
    int IMG_JIAZAI05=593;
    int IMG_KUANG=594;
    int IMG_KUANGABOUT=595;
    int IMG_LOGO=596;
    int IMG_LOGOGAOQING=597;
    int IMG_LOGOGAOQING2=598;
    int IMG_LOGOHAOHUABAN=599;
    int IMG_LOGOWANMEI=600;
    int IMG_LOGOXINBAN=601;
    int IMG_LOGOZUIXINBAN=602;
    int IMG_MEIJUN=603;
    int IMG_QUAN=604;
    int IMG_QUANBU=605;
    int IMG_RANKBG=606;
    int IMG_TIAO214=607;
    int IMG_TIAO221=608;
    int IMG_TIAO228=609;
    int IMG_TOUCH_SCREEN=610;
    /**
     * IMG_LEN is 611, one more than the last image id 610, so it equals the number of image ids.
     * An array of IMG_LEN slots has one slot per image, and a loop from 0 while below IMG_LEN
     * visits each image once. Adding an image means raising IMG_LEN as well.
     */
    int IMG_LEN=611;

    //-------------------------------------------------------------------------------
    //图集名
    int PACK_ACTIVITY=0;
    /**
     * PACK ids are row indexes into packNameStr, in table order, so PACK_CANREN = 1 selects
     * {"34","37","canren"} and PACK_TIAO2 = 13 selects the last row.
     */
    int PACK_CANREN=1;
    int PACK_CHANGJING=2;
    int PACK_GUOGUAN=3;
    int PACK_IMAGEAPARTICLE=4;
    int PACK_IMAGEPARTICLE=5;
    int PACK_LOAD=6;
    int PACK_MAINUI=7;
    int PACK_MAINUI2=8;
    int PACK_PLAYUI=9;
    int PACK_PUBLIC=10;
    int PACK_SHOP=11;
    int PACK_TIAO=12;
    /**
     * In the packNameStr table that follows, each row holds a start id, an end id and a pack name,
     * all as strings, so the bounds must be parsed before use, for example with Integer.parseInt.
     * Every row's end equals the next row's start. The bounds read as start inclusive and end
     * exclusive, because canren's 34 to 37 holds exactly the three CANREN ids. The table covers
     * ids 0 to 564 only.
     */
    int PACK_TIAO2=13;
	String[][] packNameStr={

			{"0","34","activity"},
			{"34","37","canren"},
			{"37","50","changjing"},

			{"50","61","guoguan"},
			{"61","124","imageAParticle"},
			{"124","170","imageParticle"},

			{"170","174","load"},
			{"174","303","mainUi"},
			{"303","307","mainui2"},


			{"307","410","playUi"},
			{"410","471","public"},
			{"471","490","shop"},

			{"490","562","tiao"},
			{"562","565","tiao2"},
	};
	//-------------------------------------------------------------------------------
	//音效
	int SOUND_AIKESICHICHU=0;
	/**
	 * Sound ids index SOUND_NAME. For example, SOUND_ANNIUDIANJI is 1, SOUND_NAME[1] is
	 * "anniudianji.ogg", and SOUND_PATH in front of it gives "sound/anniudianji.ogg". All 79 sound
	 * files are .ogg.
	 */
	int SOUND_ANNIUDIANJI=1;
	int SOUND_BACKBUTTON=2;
	int SOUND_BAOZHA3=3;
	int SOUND_BUZU=4;
	int SOUND_CHONGJI=5;
	int SOUND_CHUCHANG=6;
	int SOUND_DAOPI=7;
	int SOUND_DAOPI2=8;
	int SOUND_DAOPI3=9;
	int SOUND_DAZHAO=10;
	int SOUND_DIANQIU=11;
	int SOUND_DIJIACHU=12;
	int SOUND_FUHUO=13;
	int SOUND_GOUMAIQIAN=14;
	int SOUND_GUAIWUCHUXIAN=15;
	/**
	 * The hero sound blocks differ in size: hero 1 takes 16 to 23, hero 2 takes 24 to 28 with a
	 * single attack, hero 3 takes 29 to 36, hero 4 takes 37 to 42 and hero 5 takes 43 to 48. No
	 * fixed stride turns a hero number into an id, so code has to name each constant.
	 */
	int SOUND_HERO_1_ATTACK_1=16;
	int SOUND_HERO_1_ATTACK_2=17;
	int SOUND_HERO_1_ATTACK_3=18;
	int SOUND_HERO_1_ATTACK_4=19;
	int SOUND_HERO_1_SKILL_1=20;
	int SOUND_HERO_1_SKILL_2=21;
	int SOUND_HERO_1_SKILL_3=22;
	int SOUND_HERO_1_SKILL_4=23;
	int SOUND_HERO_2_ATTACK_1=24;
	int SOUND_HERO_2_SKILL_1=25;
	int SOUND_HERO_2_SKILL_2=26;
	int SOUND_HERO_2_SKILL_3=27;
	int SOUND_HERO_2_SKILL_4=28;
	int SOUND_HERO_3_ATTACK_1=29;
	int SOUND_HERO_3_ATTACK_2=30;
	int SOUND_HERO_3_ATTACK_3=31;
	int SOUND_HERO_3_ATTACK_4=32;
	int SOUND_HERO_3_SKILL_1=33;
	int SOUND_HERO_3_SKILL_2=34;
	int SOUND_HERO_3_SKILL_3=35;
	int SOUND_HERO_3_SKILL_4=36;
	int SOUND_HERO_4_ATTACK_1=37;
	/**
	 * SOUND_HERO_4_ATTACK_4 is 38, right after ATTACK_1 at 37, since heroes 4 and 5 have only
	 * attacks 1 and 4. The suffix is not an offset from ATTACK_1.
	 */
	int SOUND_HERO_4_ATTACK_4=38;
	int SOUND_HERO_4_SKILL_1=39;
	int SOUND_HERO_4_SKILL_2=40;
	int SOUND_HERO_4_SKILL_3=41;
	int SOUND_HERO_4_SKILL_4=42;
	int SOUND_HERO_5_ATTACK_1=43;
	int SOUND_HERO_5_ATTACK_4=44;
	int SOUND_HERO_5_SKILL_1=45;
	int SOUND_HERO_5_SKILL_2=46;
	int SOUND_HERO_5_SKILL_3=47;
	int SOUND_HERO_5_SKILL_4=48;
	/**
	 * SOUND_HIT1 to SOUND_HIT5 are consecutive (49 to 53), so SOUND_HIT1 + k - 1 gives hit k for k
	 * from 1 to 5. For example, k = 3 gives 51, which is "hit3.ogg".
	 */
	int SOUND_HIT1=49;
	int SOUND_HIT2=50;
	int SOUND_HIT3=51;
	int SOUND_HIT4=52;
	int SOUND_HIT5=53;
	int SOUND_HOUJIAO=54;
	int SOUND_HUIQUAN=55;
	int SOUND_HUXIAO=56;
	int SOUND_JIGUANG=57;
	int SOUND_LEIDIAN=58;
	int SOUND_LEVELUP=59;
	int SOUND_LIGHT_LOCK=60;
	int SOUND_MENGBIYOUSICHU=61;
	int SOUND_QILIU=62;
	int SOUND_SAILUOCHU=63;
	int SOUND_SHENGJI=64;
	int SOUND_SHENGLIYIN=65;
	int SOUND_SIWANG1=66;
	int SOUND_SIWANG2=67;
	int SOUND_SIWANG3=68;
	int SOUND_WIN=69;
	int SOUND_WIN_STAR_1=70;
	int SOUND_WIN_STAR_2=71;
	int SOUND_WIN_STAR_3=72;
	int SOUND_XUELIANGBUZU=73;
	int SOUND_YINHECHU=74;
	int SOUND_ZHUAJI=75;
	int SOUND_ZHUAJI2=76;
	int SOUND_ZHUAJI3=77;
	/**
	 * SOUND_ZHUJUESIWANG at 78 is the last sound id, matching the 79th and final entry of
	 * SOUND_NAME.
	 */
	int SOUND_ZHUJUESIWANG=78;



	//-------------------------------------------------------------------------------
	//动画
	int SPINE_ACTCHUCHANG=0;
	/**
	 * Spine ids index SPINE_NAME, whose entries are base names without a file extension, unlike
	 * every other name array here. For example, SPINE_AIKESI is 1 and names "aikesi". Mixed-case
	 * entries such as "ACTChuChang", "BossChuchang" and "Skill" are stored exactly as written.
	 */
	int SPINE_AIKESI=1;
	int SPINE_BAOXIANG=2;
	int SPINE_BOSSCHUCHANG=3;
	int SPINE_BUWANG=4;
	int SPINE_DIJIA=5;
	int SPINE_DISHI=6;
	int SPINE_FENGMIAN=7;
	int SPINE_GINGA=8;
	int SPINE_HUANGFENG=9;
	int SPINE_MEBIUS=10;
	/**
	 * SPINE_MOSTER_01 to SPINE_MOSTER_13 are 11 to 23, so MOSTER_n equals 10 + n. For example, n =
	 * 7 gives 17, which is "moster_07".
	 */
	int SPINE_MOSTER_01=11;
	int SPINE_MOSTER_02=12;
	int SPINE_MOSTER_03=13;
	int SPINE_MOSTER_04=14;
	int SPINE_MOSTER_05=15;
	int SPINE_MOSTER_06=16;
	int SPINE_MOSTER_07=17;
	int SPINE_MOSTER_08=18;
	int SPINE_MOSTER_09=19;
	int SPINE_MOSTER_10=20;
	int SPINE_MOSTER_11=21;
	int SPINE_MOSTER_12=22;
	int SPINE_MOSTER_13=23;
	int SPINE_SAILUO=24;
	int SPINE_SKILL=25;
	int SPINE_TIANFU=26;
	int SPINE_WANGSHA=27;
	
	//-------------------------------------------------------------------------------
	//地图xml文件
	int TMX_ACT=0;
	/**
	 * For chapter c from 1 to 6 and stage s from 1 to 7, TMX_ACT_c_s equals 1 + 7(c - 1) + (s -
	 * 1). TMX_ACT_3_5 is 1 + 14 + 4 = 19, and TMX_NAME[19] is "act_3_5.xml". TMX_ACT, at 0, names
	 * "act.xml".
	 */
	int TMX_ACT_1_1=1;
	int TMX_ACT_1_2=2;
	int TMX_ACT_1_3=3;
	int TMX_ACT_1_4=4;
	int TMX_ACT_1_5=5;
	int TMX_ACT_1_6=6;
	int TMX_ACT_1_7=7;
	int TMX_ACT_2_1=8;
	int TMX_ACT_2_2=9;
	int TMX_ACT_2_3=10;
	int TMX_ACT_2_4=11;
	int TMX_ACT_2_5=12;
	int TMX_ACT_2_6=13;
	int TMX_ACT_2_7=14;
	int TMX_ACT_3_1=15;
	int TMX_ACT_3_2=16;
	int TMX_ACT_3_3=17;
	int TMX_ACT_3_4=18;
	int TMX_ACT_3_5=19;
	int TMX_ACT_3_6=20;
	int TMX_ACT_3_7=21;
	int TMX_ACT_4_1=22;
	int TMX_ACT_4_2=23;
	int TMX_ACT_4_3=24;
	int TMX_ACT_4_4=25;
	int TMX_ACT_4_5=26;
	int TMX_ACT_4_6=27;
	int TMX_ACT_4_7=28;
	int TMX_ACT_5_1=29;
	int TMX_ACT_5_2=30;
	int TMX_ACT_5_3=31;
	int TMX_ACT_5_4=32;
	int TMX_ACT_5_5=33;
	int TMX_ACT_5_6=34;
	int TMX_ACT_5_7=35;
	int TMX_ACT_6_1=36;
	int TMX_ACT_6_2=37;
	int TMX_ACT_6_3=38;
	int TMX_ACT_6_4=39;
	int TMX_ACT_6_5=40;
	int TMX_ACT_6_6=41;
	/**
	 * TMX_ACT_6_7 at 42 is the highest map id, and TMX_NAME holds 43 entries, 0 to 42.
	 */
	int TMX_ACT_6_7=42;

	//-------------------------------------------------------------------------------
	//其他txt文件
	int DATATXT_TMXDIR=0;

	//-------------------------------------------------------------------------------
	//其他data文件
	int DATABASE_AICONFIG=0;
	/**
	 * Database ids index DATABASE_NAME, which mixes .xml and .data files. DATABASE_AICONFIG at 0
	 * names "AIConfig.xml" and DATABASE_ALIEN_VALUE at 1 names "alien_value.data", so the
	 * extension must come from the array, not be assumed. In the same way, DATATXT_TMXDIR at 0
	 * names "tmxdir.txt" under "dataTxt/".
	 */
	int DATABASE_ALIEN_VALUE=1;
	int DATABASE_LOCK_EXTRA=2;
	int DATABASE_LOCK_WULING=3;
	int DATABASE_MONSTER_VALUE=4;
	int DATABASE_RANK_RESULT=5;
	int DATABASE_SHAKECONFIG=6;
	int DATABASE_SKILL_HURT=7;
	int DATABASE_STATUSCONFIG=8;
	int DATABASE_STORYCONFIG=9;
	int DATABASE_TASKCONFIG=10;
	//-------------------------------------------------------------------------------
	//其他data文件
	int DATAPARTICAL_GAME_BIANSHENG=0;
	/**
	 * Particle ids index DATAPARTICAL_NAME, all .px files. For example, DATAPARTICAL_MON_HURT2 is
	 * 5, which names "mon_hurt2.px", read from "dataPartical/".
	 */
	int DATAPARTICAL_GAME_CHUCHANG=1;
	int DATAPARTICAL_GAME_SHENGLI_LINE=2;
	int DATAPARTICAL_GINGA_SKILL4=3;
	int DATAPARTICAL_MON_HURT1=4;
	int DATAPARTICAL_MON_HURT2=5;
	int DATAPARTICAL_MON_HURT3=6;
	int DATAPARTICAL_MON_SKILL_A23=7;
	int DATAPARTICAL_MON_SKILL_A3=8;
	int DATAPARTICAL_MON_SKILL_A3A=9;
	int DATAPARTICAL_MON_SKILL_A5=10;
	int DATAPARTICAL_MON_SKILL_A7=11;
	int DATAPARTICAL_ROLE_HURT1=12;
	int DATAPARTICAL_ROLE_HURT2=13;
	int DATAPARTICAL_UI_BATTLE_APPEAR=14;
	int DATAPARTICAL_UI_BATTLE_BISHA=15;
	int DATAPARTICAL_UI_BATTLE_BISHAMAN=16;
	int DATAPARTICAL_UI_BATTLE_FIRE=17;
	int DATAPARTICAL_UI_BATTLE_GO=18;
	int DATAPARTICAL_UI_BATTLE_HPFLASH=19;
	int DATAPARTICAL_UI_EFFECT_BTN1=20;
	/**
	 * UI_EFFECT_BTN10 at 21 sits between BTN1 at 20 and BTN1A at 22 because the ids follow text
	 * order, so a button number does not map to an id by arithmetic.
	 */
	int DATAPARTICAL_UI_EFFECT_BTN10=21;
	int DATAPARTICAL_UI_EFFECT_BTN1A=22;
	int DATAPARTICAL_UI_EFFECT_BTN1B=23;
	int DATAPARTICAL_UI_EFFECT_BTN1C=24;
	int DATAPARTICAL_UI_EFFECT_BTN4=25;
	int DATAPARTICAL_UI_EFFECT_BTN6=26;
	int DATAPARTICAL_UI_EFFECT_BTN7=27;
	int DATAPARTICAL_UI_EFFECT_BTN7A=28;
	int DATAPARTICAL_UI_EFFECT_BTN7B=29;
	int DATAPARTICAL_UI_EFFECT_BTN7C=30;
	int DATAPARTICAL_UI_EFFECT_BTN7D=31;
	int DATAPARTICAL_UI_EFFECT_BTN7E=32;
	int DATAPARTICAL_UI_EFFECT_BTN7F=33;
	int DATAPARTICAL_UI_EFFECT_BTN7G=34;
	int DATAPARTICAL_UI_EFFECT_BTN8=35;
	int DATAPARTICAL_UI_EFFECT_BTN8A=36;
	int DATAPARTICAL_UI_EFFECT_BTN9=37;
	int DATAPARTICAL_UI_EFFECT_ICON1=38;
	int DATAPARTICAL_UI_EFFECT_ICON2=39;
	int DATAPARTICAL_UI_EFFECT_LIGHT=40;
	int DATAPARTICAL_UI_EFFECT_STAR=41;
	int DATAPARTICAL_UI_EFFECT_UPLV=42;
	int DATAPARTICAL_UI_JUESE_JIESUO=43;
	int DATAPARTICAL_UI_TEACH_FINGER=44;
	//-------------------------------------------------------------------------------
	//其他data文件
	int DATAUI_LOCK0=0;
	int DATAUI_LOCK1=1;
	int DATAUI_LOCK2=2;
	int DATAUI_LOCK3=3;
	int DATAUI_LOCK4=4;
	/**
	 * DATAUI_LOCKn equals n for n from 0 to 4, and DATAUI_MAPn equals 5 + n for n from 0 to 5. For
	 * example, DATAUI_MAP3 is 8, which is "map3.json".
	 */
	int DATAUI_MAP0=5;
	int DATAUI_MAP1=6;
	int DATAUI_MAP2=7;
	int DATAUI_MAP3=8;
	int DATAUI_MAP4=9;
	int DATAUI_MAP5=10;
	//-------------------------------------------------------------------------------
	//音乐
	int MUSIC_BGM_BOSS=0;
	/**
	 * Music ids index MUSIC_NAME, which mixes formats. MUSIC_BGM_CUT at 1 is "bgm_cut.ogg", the
	 * only .ogg file, while the other seven are .mp3.
	 */
	int MUSIC_BGM_CUT=1;
	int MUSIC_BGM_UI=2;
	int MUSIC_BGM_ZHANDOU1=3;
	int MUSIC_BGM_ZHANDOU2=4;
	int MUSIC_BGM_ZHANDOU3=5;
	int MUSIC_KAIJI=6;
	int MUSIC_LOSE=7;
	//-------------------------------------------------------------------------------
	//字体
	int FONT_FONT1=0;
	/**
	 * Font ids pair each .fnt file with the page image after it. FONT_FONT1 at 0 is "font1.fnt"
	 * and FONT_FONT1_0 at 1 is "font1_0.png", and FONT_INFO and FONT_INFO_0 follow at 2 and 3.
	 */
	int FONT_FONT1_0=1;
	int FONT_INFO=2;
	int FONT_INFO_0=3;
	//-------------------------------------------------------------------------------
	//文件夹
	String SKIN_PATH="skin/";
	/**
	 * Each folder constant ends with "/", so a plain string concatenation of folder and name gives
	 * the relative path. For example, SOUND_PATH + SOUND_NAME[SOUND_HIT1] is "sound/hit1.ogg".
	 * SKIN_PATH and MAPTILES_PATH have folders but no id constants.
	 */
	String SOUND_PATH="sound/";
	String MUSIC_PATH="music/";
	String DATAUI_PATH="dataUI/";
	String DATATXT_PATH="dataTxt/";
	String DATAPARTICAL_PATH="dataPartical/";
	String FONT_PATH="font/";
	String DATABASE_PATH="database/";
	String TMX_PATH="tmx/";
	String MAPTILES_PATH="maptiles/";
	/**
	 * SPINE_PATH + SPINE_NAME[SPINE_AIKESI] yields "spine/aikesi", a folder and base name with no
	 * extension attached.
	 */
	String SPINE_PATH="spine/";
	//-------------------------------------------------------------------------------
    //文件名
    String[] SKIN_NAME={

    };
    /**
     * SKIN_NAME above is empty and has no SKIN_ ids, so indexing it with any value throws
     * ArrayIndexOutOfBoundsException. SOUND_NAME holds one entry per SOUND_ id, 0 to 78, in id
     * order. The array reference is final, but its elements can be overwritten, and any such write
     * is seen by every class that reads this array.
     */
    String[] SOUND_NAME={
            "aikesichichu.ogg",
            "anniudianji.ogg",
            "backbutton.ogg",
            "baozha3.ogg",
            "buzu.ogg",
            "chongji.ogg",
            "chuchang.ogg",
            "daopi.ogg",
            "daopi2.ogg",
            "daopi3.ogg",
            "dazhao.ogg",
            "dianqiu.ogg",
            "dijiachu.ogg",
            "fuhuo.ogg",
            "goumaiqian.ogg",
            "guaiwuchuxian.ogg",
            "hero_1_attack_1.ogg",
            "hero_1_attack_2.ogg",
            "hero_1_attack_3.ogg",
            "hero_1_attack_4.ogg",
            "hero_1_skill_1.ogg",
            "hero_1_skill_2.ogg",
            "hero_1_skill_3.ogg",
            "hero_1_skill_4.ogg",
            "hero_2_attack_1.ogg",
            "hero_2_skill_1.ogg",
            "hero_2_skill_2.ogg",
            "hero_2_skill_3.ogg",
            "hero_2_skill_4.ogg",
            "hero_3_attack_1.ogg",
            "hero_3_attack_2.ogg",
            "hero_3_attack_3.ogg",
            "hero_3_attack_4.ogg",
            "hero_3_skill_1.ogg",
            "hero_3_skill_2.ogg",
            "hero_3_skill_3.ogg",
            "hero_3_skill_4.ogg",
            "hero_4_attack_1.ogg",
            "hero_4_attack_4.ogg",
            "hero_4_skill_1.ogg",
            "hero_4_skill_2.ogg",
            "hero_4_skill_3.ogg",
            "hero_4_skill_4.ogg",
            "hero_5_attack_1.ogg",
            "hero_5_attack_4.ogg",
            "hero_5_skill_1.ogg",
            "hero_5_skill_2.ogg",
            "hero_5_skill_3.ogg",
            "hero_5_skill_4.ogg",
            "hit1.ogg",
            "hit2.ogg",
            "hit3.ogg",
            "hit4.ogg",
            "hit5.ogg",
            "houjiao.ogg",
            "huiquan.ogg",
            "huxiao.ogg",
            "jiguang.ogg",
            "leidian.ogg",
            "levelup.ogg",
            "light_lock.ogg",
            "mengbiyousichu.ogg",
            "qiliu.ogg",
            "sailuochu.ogg",
            "shengji.ogg",
            "shengliyin.ogg",
            "siwang1.ogg",
            "siwang2.ogg",
            "siwang3.ogg",
            "win.ogg",
            "win_star_1.ogg",
            "win_star_2.ogg",
            "win_star_3.ogg",
            "xueliangbuzu.ogg",
            "yinhechu.ogg",
            "zhuaji.ogg",
            "zhuaji2.ogg",
            "zhuaji3.ogg",
            "zhujuesiwang.ogg",

    };
    /**
     * MUSIC_NAME has eight entries, matching MUSIC_ ids 0 to 7.
     */
    String[] MUSIC_NAME={
            "bgm_boss.mp3",
            "bgm_cut.ogg",
            "bgm_UI.mp3",
            "bgm_zhandou1.mp3",
            "bgm_zhandou2.mp3",
            "bgm_zhandou3.mp3",
            "kaiji.mp3",
            "lose.mp3",
    };
    /**
     * DATAUI_NAME holds eleven .json entries: lock0 to lock4 at 0 to 4, then map0 to map5 at 5 to
     * 10.
     */
    String[] DATAUI_NAME={
            "lock0.json",
            "lock1.json",
            "lock2.json",
            "lock3.json",
            "lock4.json",
            "map0.json",
            "map1.json",
            "map2.json",
            "map3.json",
            "map4.json",
            "map5.json",
    };
    /**
     * FONT_NAME holds four entries, each .fnt file directly followed by its page image, in FONT_
     * id order.
     */
    String[] FONT_NAME={
            "font1.fnt",
            "font1_0.png",
            "info.fnt",
            "info_0.png",
    };
    /**
     * MAPTILES_NAME is empty and no MAPTILES_ ids exist, so MAPTILES_PATH has no file names to
     * pair with here.
     */
    String[] MAPTILES_NAME={
    		
    };
    /**
     * TMX_NAME has 43 entries in the order of the TMX_ ids, "act.xml" first, then chapter by
     * chapter with seven stages each, so the index formula from the map ids holds here too.
     */
    String[] TMX_NAME={
            "act.xml",
            "act_1_1.xml",
            "act_1_2.xml",
            "act_1_3.xml",
            "act_1_4.xml",
            "act_1_5.xml",
            "act_1_6.xml",
            "act_1_7.xml",
            "act_2_1.xml",
            "act_2_2.xml",
            "act_2_3.xml",
            "act_2_4.xml",
            "act_2_5.xml",
            "act_2_6.xml",
            "act_2_7.xml",
            "act_3_1.xml",
            "act_3_2.xml",
            "act_3_3.xml",
            "act_3_4.xml",
            "act_3_5.xml",
            "act_3_6.xml",
            "act_3_7.xml",
            "act_4_1.xml",
            "act_4_2.xml",
            "act_4_3.xml",
            "act_4_4.xml",
            "act_4_5.xml",
            "act_4_6.xml",
            "act_4_7.xml",
            "act_5_1.xml",
            "act_5_2.xml",
            "act_5_3.xml",
            "act_5_4.xml",
            "act_5_5.xml",
            "act_5_6.xml",
            "act_5_7.xml",
            "act_6_1.xml",
            "act_6_2.xml",
            "act_6_3.xml",
            "act_6_4.xml",
            "act_6_5.xml",
            "act_6_6.xml",
            "act_6_7.xml",
    };
    /**
     * DATABASE_NAME holds eleven entries for ids 0 to 10. The letter case of names such as
     * "AIConfig.xml" and "StoryConfig.xml" has to match the files on case-sensitive file systems.
     */
    String[] DATABASE_NAME={
            "AIConfig.xml",
            "alien_value.data",
            "lock_extra.data",
            "lock_wuling.data",
            "monster_value.data",
            "rank_result.data",
            "ShakeConfig.xml",
            "skill_hurt.data",
            "StatusConfig.xml",
            "StoryConfig.xml",
            "TaskConfig.xml",
    };
	/**
	 * DATATXT_NAME holds a single entry at index DATATXT_TMXDIR, which is 0.
	 */
	String[] DATATXT_NAME={
			"tmxdir.txt",
	};
	/**
	 * DATAPARTICAL_NAME holds 45 entries for ids 0 to 44. Mixed-case names such as
	 * "ui_battle_Appear.px" and "UI_juese_jiesuo.px" are kept exactly as written.
	 */
	String[] DATAPARTICAL_NAME={
			"game_biansheng.px",
			"game_chuchang.px",
			"game_shengli_line.px",
			"ginga_skill4.px",
			"mon_hurt1.px",
			"mon_hurt2.px",
			"mon_hurt3.px",
			"mon_skill_a23.px",
			"mon_skill_a3.px",
			"mon_skill_a3a.px",
			"mon_skill_a5.px",
			"mon_skill_a7.px",
			"role_hurt1.px",
			"role_hurt2.px",
			"ui_battle_Appear.px",
			"ui_battle_bisha.px",
			"ui_battle_bishaman.px",
			"ui_battle_fire.px",
			"ui_battle_go.px",
			"ui_battle_Hpflash.px",
			"ui_effect_btn1.px",
			"ui_effect_btn10.px",
			"ui_effect_btn1a.px",
			"ui_effect_btn1b.px",
			"ui_effect_btn1c.px",
			"ui_effect_btn4.px",
			"ui_effect_btn6.px",
			"ui_effect_btn7.px",
			"ui_effect_btn7a.px",
			"ui_effect_btn7b.px",
			"ui_effect_btn7c.px",
			"ui_effect_btn7d.px",
			"ui_effect_btn7e.px",
			"ui_effect_btn7f.px",
			"ui_effect_btn7g.px",
			"ui_effect_btn8.px",
			"ui_effect_btn8a.px",
			"ui_effect_btn9.px",
			"ui_effect_icon1.px",
			"ui_effect_icon2.px",
			"ui_effect_light.px",
			"ui_effect_star.px",
			"ui_effect_upLV.px",
			"UI_juese_jiesuo.px",
			"ui_teach_finger.px",
	};
	/**
	 * SPINE_NAME holds 28 base names for SPINE_ ids 0 to 27, in id order.
	 */
	String[] SPINE_NAME={
			"ACTChuChang",
			"aikesi",
			"baoxiang",
			"BossChuchang",
			"buwang",
			"dijia",
			"dishi",
			"fengmian",
			"ginga",
			"huangfeng",
			"mebius",
			"moster_01",
			"moster_02",
			"moster_03",
			"moster_04",
			"moster_05",
			"moster_06",
			"moster_07",
			"moster_08",
			"moster_09",
			"moster_10",
			"moster_11",
			"moster_12",
			"moster_13",
			"sailuo",
			"Skill",
			"tianfu",
			"wangsha",
	};

	/**
	 * Element i names image id i, from "choujiang01.png" at IMG_CHOUJIANG01 = 0 to
	 * "touch_screen.png" at IMG_TOUCH_SCREEN = 610, with either a .png or a .jpg extension. The
	 * packNameStr bounds refer to positions in this array, so any reordering here also moves
	 * images between packs.
	 */
	String[] imageNameStr={
			"choujiang01.png",
			"choujiang02.png",
			"choujiang03.png",
			"choujiang04.png",
			"choujiang05.png",
			"choujiang06.png",
			"gonggao003.png",
			"gonggao004.png",
			"gonggao005.png",
			"gonggaoneirong001.png",
			"gonggaoneirong002.png",
			"hand.png",
			"jizi001.png",
			"jizi002.png",
			"jizi003.png",
			"jizi004.png",
			"jizi005.png",
			"jizi006.png",
			"jizi007.png",
			"jizi008.png",
			"jizi009.png",
			"jizi010.png",
			"leijichongzhi.png",
			"mi1.png",
			"mi10.png",
			"mi11.png",
			"mi2.png",
			"mi4.png",
			"mi5.png",
			"mi6.png",
			"mi7.png",
			"mi8.png",
			"mi9.png",
			"mibutton.png",
			"canren01.png",
			"canren02.png",
			"canren03.png",
			"changjing01.png",
			"changjing02.png",
			"changjing03.png",
			"changjing04.png",
			"changjing05.png",
			"changjing06.png",
			"changjing07.png",
			"changjing08.png",
			"changjing09.png",
			"changjing10.png",
			"changjing11.png",
			"changjing12.png",
			"changjing13.png",
			"guoguan001.png",
			"guoguan002.png",
			"guoguan003.png",
			"guoguan004.png",
			"guoguan005.png",
			"guoguan006.png",
			"guoguan007.png",
			"guoguan008.png",
			"guoguan009.png",
			"guoguan010.png",
			"guoguan011.png",
			"005.png",
			"010.png",
			"010a2.png",
			"014.png",
			"016dj.png",
			"025.png",
			"1003a.png",
			"210.png",
			"BOSS_deathA.png",
			"JSCCa2.png",
			"JSCCa3.png",
			"JumpFog01b.png",
			"LV20A.png",
			"PointY01a.png",
			"UI_a208.png",
			"UI_a29.png",
			"UI_guankashengli03.png",
			"UI_huohuataDJ.png",
			"UI_jinbi01.png",
			"UI_jinbi02.png",
			"UI_jinbi03.png",
			"UI_jinbi04.png",
			"UI_light_purple.png",
			"UI_ls020.png",
			"UI_mapfk.png",
			"UI_paoku013.png",
			"UI_zuanshi01.png",
			"UI_zuanshi02.png",
			"UI_zuanshi03.png",
			"UI_zuanshi04.png",
			"UIwsparticle37_Y.png",
			"YJ20.png",
			"bs01.png",
			"bs02.png",
			"btn4.png",
			"btn6a.png",
			"btn9.png",
			"clone01.png",
			"game_shengli.png",
			"glow01.png",
			"huohuata012b.png",
			"huohuata013b.png",
			"light_yellow01.png",
			"light_yellow02.png",
			"light_yellow03.png",
			"ls016.png",
			"ls020.png",
			"ring.png",
			"saoguang01.png",
			"sddilie.png",
			"smoken01a.png",
			"smoken02.png",
			"star.png",
			"star25.png",
			"ui_daditu_smoke01.png",
			"ui_xuanguan_JiHuo_BOSS2.png",
			"vipbosshuoqiu.png",
			"wsparticle_superlight01Y.png",
			"wsparticle_superlight04Y.png",
			"xiangom02.png",
			"yxz_guaishouchuxian_shandian06.png",
			"yxz_guaishouchuxian_shandianY.png",
			"yxz_kongzhongzhiyuan_guangshu.png",
			"016.png",
			"033.png",
			"1003b.png",
			"BS014.png",
			"BSclone01.png",
			"BSclone02.png",
			"HPredframe01.png",
			"LJF01.png",
			"LJF02.png",
			"LJF03.png",
			"PointY01.png",
			"UI_teach_tips01.png",
			"blackhole.png",
			"boomp.png",
			"game_daji01.png",
			"game_daji02.png",
			"game_daji03.png",
			"game_daji04.png",
			"hit14.png",
			"hit15.png",
			"hit16.png",
			"hit18c.png",
			"hit20.png",
			"hit20a.png",
			"hit21.png",
			"lightning1.png",
			"lightning2.png",
			"monAppear01.png",
			"monAppear02.png",
			"monAppear03.png",
			"monAppear04.png",
			"monAppear05.png",
			"monsterGX01.png",
			"monsterGX02.png",
			"monsterGX03.png",
			"monsterGX04.png",
			"move01.png",
			"starlight.png",
			"teach01.png",
			"zhu066.png",
			"zhu067.png",
			"zhu068.png",
			"zhu069.png",
			"zhu070.png",
			"zhu071.png",
			"zhu072.png",
			"jiazai01.png",
			"jiazai02.png",
			"jiazai03.png",
			"jiazai04.png",
			"chongzhi.png",
			"chuangguan001.png",
			"chuangguan002.png",
			"chuangguan003.png",
			"chuangguan004.png",
			"chuangguan005.png",
			"chuangguan006.png",
			"chuangguan007.png",
			"chuangguan008.png",
			"chuangguan009.png",
			"chuangguan010.png",
			"chuangguan011.png",
			"chuangguan012.png",
			"chuangguan013.png",
			"chuangguan014.png",
			"chuangguan015.png",
			"chuangguan016.png",
			"chuangguan017.png",
			"chuangguan018.png",
			"chuangguan019.png",
			"chuangguan020.png",
			"chuangguan021.png",
			"chuangguan022.png",
			"chuangguan023.png",
			"chuangguan024.png",
			"chuangguan025.png",
			"chuangguan026.png",
			"duihuanma.png",
			"gonggao.png",
			"hengtiao.png",
			"huohuata001.png",
			"huohuata003.png",
			"huohuata005.png",
			"huohuata006.png",
			"huohuata007.png",
			"huohuata009.png",
			"huohuata011.png",
			"huohuata012.png",
			"huohuata013.png",
			"huohuata014.png",
			"huohuata015.png",
			"huohuata016.png",
			"huohuata017.png",
			"huohuata020.png",
			"huohuata021.png",
			"huohuata022.png",
			"huohuata023.png",
			"huohuata024.png",
			"jiangli002.png",
			"jiangli003.png",
			"jiangli004.png",
			"jiangli005.png",
			"jiangli006.png",
			"jiangli007.png",
			"jiangli008.png",
			"jiangli009.png",
			"jiangli010.png",
			"jiangli011.png",
			"jineng001.png",
			"jineng002.png",
			"jineng003.png",
			"jineng004.png",
			"jineng005.png",
			"jineng006.png",
			"jingyan010.png",
			"jingyingtubiao.png",
			"jizi.png",
			"kefu001.png",
			"kefu002.png",
			"kefu003.png",
			"kefu004.png",
			"mianfeichoujiang.png",
			"rumentubiao.png",
			"shengji012.png",
			"shengji013.png",
			"xiaosanjiao.png",
			"zhanshentubiao.png",
			"zhu001.png",
			"zhu002.png",
			"zhu003.png",
			"zhu004.png",
			"zhu0097.png",
			"zhu010.png",
			"zhu011.png",
			"zhu012.png",
			"zhu013.png",
			"zhu014.png",
			"zhu015.png",
			"zhu016.png",
			"zhu017.png",
			"zhu021.png",
			"zhu022.png",
			"zhu024.png",
			"zhu025.png",
			"zhu026.png",
			"zhu027.png",
			"zhu028.png",
			"zhu029.png",
			"zhu030.png",
			"zhu031.png",
			"zhu032.png",
			"zhu033.png",
			"zhu034.png",
			"zhu040.png",
			"zhu041.png",
			"zhu042.png",
			"zhu043.png",
			"zhu044.png",
			"zhu046.png",
			"zhu047.png",
			"zhu053.png",
			"zhu054.png",
			"zhu061.png",
			"zhu063.png",
			"zhu064.png",
			"zhu082.png",
			"zhu083.png",
			"zhu090.png",
			"zhu091.png",
			"zhu092.png",
			"zhu093.png",
			"zhu094.png",
			"zhu095.png",
			"zhu096.png",
			"zhu122.png",
			"zhu123.png",
			"zhu124.png",
			"zhu125.png",
			"zhu126.png",
			"zhu098.png",
			"zhu099.png",
			"zhu100.png",
			"zhu101.png",
			"activity001.png",
			"activity002.png",
			"activity003.png",
			"activity004.png",
			"bossname01.png",
			"bossname02.png",
			"bossname03.png",
			"bossname04.png",
			"bossname05.png",
			"bossname06.png",
			"bossname07.png",
			"bossname08.png",
			"bossname09.png",
			"number_baoji.png",
			"number_boss.png",
			"number_exp.png",
			"number_exp01.png",
			"number_shanghai.png",
			"number_shanghai01.png",
			"shadow.png",
			"tongji001.png",
			"tongji002.png",
			"tongji003.png",
			"tongji004.png",
			"tongji007.png",
			"tongji008.png",
			"tongji009.png",
			"tongji011.png",
			"tongji015.png",
			"tongji016.png",
			"tongji017.png",
			"tongji018.png",
			"tongji019.png",
			"tongji020.png",
			"tongji021.png",
			"tongji022.png",
			"tongji023.png",
			"zhandou001.png",
			"zhandou002.png",
			"zhandou003.png",
			"zhandou005.png",
			"zhandou006.png",
			"zhandou007.png",
			"zhandou008.png",
			"zhandou009.png",
			"zhandou010.png",
			"zhandou011.png",
			"zhandou017.png",
			"zhandou018.png",
			"zhandou019.png",
			"zhandou020.png",
			"zhandou021.png",
			"zhandou022.png",
			"zhandou023.png",
			"zhandou024.png",
			"zhandou025.png",
			"zhandou036.png",
			"zhandou037.png",
			"zhandou038.png",
			"zhandou039.png",
			"zhandou040.png",
			"zhandou041.png",
			"zhandou042.png",
			"zhandou043.png",
			"zhandou044.png",
			"zhandou045.png",
			"zhandou046.png",
			"zhandou047.png",
			"zhandou048.png",
			"zhandou049.png",
			"zhandou050.png",
			"zhandou051.png",
			"zhandou052.png",
			"zhandou053.png",
			"zhandou054.png",
			"zhandou055.png",
			"zhandou056.png",
			"zhandou057.png",
			"zhandou058.png",
			"zhandou059.png",
			"zhandou060.png",
			"zhandou061.png",
			"zhandou062.png",
			"zhandou063.png",
			"zhandou064.png",
			"zhandou065.png",
			"zhandou066.png",
			"zhandou067.png",
			"zhandou068.png",
			"zhandou069.png",
			"zhandou070.png",
			"zhandou071.png",
			"zhandou072.png",
			"zhandou073.png",
			"zhandou074.png",
			"zhandou075.png",
			"zhandou076.png",
			"zhandou077.png",
			"zhandou089.png",
			"zhandou090.png",
			"zhandou091.png",
			"zhandou092.png",
			"zhandou093.png",
			"close.png",
			"nine_frame.png",
			"nine_inner.png",
			"shengjitishi001.png",
			"shengjitishi002.png",
			"shengjitishi003.png",
			"shengjitishi004.png",
			"shezhi001.png",
			"shezhi002.png",
			"shezhi003.png",
			"shezhi004.png",
			"shezhi005.png",
			"shezhi006.png",
			"shezhi007.png",
			"shezhi008.png",
			"shezhi009.png",
			"shezhi010.png",
			"shezhi011.png",
			"shezhi012.png",
			"tip01.png",
			"tip02.png",
			"tip03.png",
			"tip04.png",
			"tip05.png",
			"tip06.png",
			"tip07.png",
			"tongji010.png",
			"tongji012.png",
			"tongji013.png",
			"zhandou012.png",
			"zhandou013.png",
			"zhandou014.png",
			"zhandou015.png",
			"zhandou016.png",
			"zhandou026.png",
			"zhandou027.png",
			"zhandou028.png",
			"zhandou029.png",
			"zhandou030.png",
			"zhandou031.png",
			"zhandou032.png",
			"zhandou033.png",
			"zhandou034.png",
			"zhandou035.png",
			"zhandou078.png",
			"zhandou079.png",
			"zhandou080.png",
			"zhandou081.png",
			"zhandou082.png",
			"zhandou084.png",
			"zhandou085.png",
			"zhandou086.png",
			"zhandou087.png",
			"zhandou088.png",
			"zhandou094.png",
			"zhandou095.png",
			"zhandou096.png",
			"zhandou097.png",
			"zhandou098.png",
			"zhandou099.png",
			"zhandou100.png",
			"shangchen001.png",
			"shangchen002.png",
			"shangchen003.png",
			"shangchen004.png",
			"shangchen005.png",
			"shangchen006.png",
			"shangchen007.png",
			"shangchen008.png",
			"shangchen009.png",
			"shangchen010.png",
			"shangchen011.png",
			"shangchen012.png",
			"shangchen013.png",
			"shangchen014.png",
			"shangchen015.png",
			"shangchen016.png",
			"shangchen017.png",
			"shangchen018.png",
			"shangchen019.png",
			"0014.png",
			"001yuan.png",
			"01.png",
			"02.png",
			"021.png",
			"028.png",
			"03.png",
			"04.png",
			"05.png",
			"06.png",
			"07.png",
			"1.png",
			"10yuan.png",
			"14.png",
			"14yuan.png",
			"1jiao.png",
			"2.png",
			"20yuan.png",
			"21.png",
			"21yuan.png",
			"28.png",
			"28yuan.png",
			"29yuan.png",
			"3.png",
			"3yuan.png",
			"3yuangm.png",
			"3yuanlq.png",
			"4.png",
			"5.png",
			"6.png",
			"7.png",
			"cha.png",
			"chaorenlibao.png",
			"chongculibao.png",
			"close1.png",
			"close2.png",
			"fuhuo.png",
			"gou.png",
			"goumai1.png",
			"goumai2.png",
			"guoguanjiangli.png",
			"jinbi.png",
			"jinbibaoxiang.png",
			"jinxu001.png",
			"jinxu03.png",
			"jinxu10.png",
			"jinxu1jiao.png",
			"jinxu20.png",
			"jinxu29.png",
			"jinxu3.png",
			"jinyanshu.png",
			"lijifuhuo1.png",
			"lijifuhuo2.png",
			"lijigoumai1.png",
			"lijigoumai2.png",
			"lijilingqu1.png",
			"lijilingqu2.png",
			"linqu2.png",
			"num1.png",
			"quxiao1.png",
			"quxiao2.png",
			"shuijin.png",
			"tiyandijia.png",
			"xianshibaoxiang.png",
			"xinshou.png",
			"yuandanlibao.png",
			"yuzhoushuijing.png",
			"zhanchangbaoxiang.png",
			"zhaohuanX.png",
			"zhaohuandijia.png",
			"zhaohuanmengbiyousi.png",
			"zuanshibaoxiang.png",
			"jingying.png",
			"rumen.png",
			"zhanshen.png",
			"back.jpg",
			"bg.jpg",
			"bg1_0.png",
			"bg1_1.png",
			"bg1_2.png",
			"bg1_3.png",
			"bg1_4.png",
			"bg2_1.png",
			"bg2_2.png",
			"bg2_3.png",
			"bg2_4.png",
			"bg3_1.png",
			"bg3_2.png",
			"bg3_3.png",
			"bg3_4.png",
			"fengmian.jpg",
			"ggbutton_1.png",
			"ggbutton_2.png",
			"ggbutton_3.png",
			"ggbutton_4.png",
			"ggbutton_5.png",
			"ggdouble.png",
			"ggfree.png",
			"ggfuhuo.png",
			"ggmianfeilibao.png",
			"ggonce.png",
			"ggshangchen001.png",
			"ggshangchen019.png",
			"jiazai05.jpg",
			"kuang.png",
			"kuangAbout.png",
			"logo.png",
			"logogaoqing.png",
			"logogaoqing2.png",
			"logohaohuaban.png",
			"logowanmei.png",
			"logoxinban.png",
			"logozuixinban.png",
			"meijun.png",
			"quan.png",
			"quanbu.png",
			"rankbg.jpg",
			"tiao214.png",
			"tiao221.png",
			"tiao228.png",
			"touch_screen.png",

	};
}
