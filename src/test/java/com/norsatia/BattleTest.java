package com.norsatia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.norsatia.core.exSprite.GNumSprite;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.util.GameStage;
import com.norsatia.desktop.DesktopLauncher;
import com.norsatia.gameLogic.act.alien.Alien;
import com.norsatia.gameLogic.act.alien.AlienState;
import com.norsatia.gameLogic.act.enemy.Enemy;
import com.norsatia.gameLogic.button.GProgressActor;
import com.norsatia.gameLogic.button.KillButton;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.data.AlienData;
import com.norsatia.gameLogic.data.EntityData;
import com.norsatia.gameLogic.data.GameData;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.gameLogic.group.ComeBoss;
import com.norsatia.gameLogic.group.Revive;
import com.norsatia.gameLogic.group.SlidingGroup;
import com.norsatia.gameLogic.group.StoryGroup;
import com.norsatia.gameLogic.scene.GameControl;
import com.norsatia.gameLogic.scene.GameLogic;
import com.norsatia.gameLogic.scene.GameScreen;
import com.norsatia.gameLogic.scene.GameUI;
import com.norsatia.gameLogic.scene.MainScreen;
import com.norsatia.gameLogic.ui.GameAlienUp;
import com.norsatia.gameLogic.ui.GameFailure;
import com.norsatia.gameLogic.ui.GameSuccess;
import com.norsatia.gameLogic.ui.SelectRankUI;
import com.norsatia.gameLogic.ui.SetUp;
import com.norsatia.pak.PAK_ASSETS;
import com.selrelio.tools.Tools;
import com.sg.client.entity.RankResult;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.Mockito;

import java.nio.ByteBuffer;

import static com.norsatia.GameHarness.*;
import static org.junit.Assert.*;

/** The battle of level 1-1 (rank 1, simple track), entered and played as a player does. */
public class BattleTest {
    private static GMain game;

    @BeforeClass
    public static void start() {
        game = toMainScreen();
    }

    @Test
    public void levelOneOneIsWonThroughGameControlForStarsRewardsAndTheNextLevel() {
        AlienData hero = GameData.getCurrentAlien();
        int gold = GameData.getGold(), crystal = GameData.getConsumeX(), exp = totalExp(hero);
        assertEquals(1, hero.getLevel());
        assertEquals(1, SelectInfo.getSelectSimpleIndex());
        // One seed: the same fight on every run.
        MathUtils.random.setSeed(1);
        enterBattle();
        assertEquals(1, GameLogic.getRank());
        assertEquals(1, GameLogic.getRankType());
        Mockito.verify(musics.get("music/" + GameScreen.music)).play();

        GameControl control = GameControl.getControl();
        Alien alien = GameLogic.getAlien();
        KillButton kill = field(GameUI.getGameUI(), "killButton");
        int skill = 1;
        boolean outStory = false, comeBoss = false, killMove = false;
        float bossHp = 0;
        for (int f = 0; f < 3000 && find(GameSuccess.class) == null; f++) {
            outStory |= GameLogic.getEnemyBoss() != null && find(StoryGroup.class) != null;
            comeBoss |= find(ComeBoss.class) != null;
            Enemy boss = GameLogic.getEnemyBoss();
            if (boss != null && boss.getStage() != null && boss.getHp() != bossHp) {
                // The boss bar shows the boss's hp against its full hp.
                bossHp = boss.getHp();
                assertTrue(((Actor) field(GameUI.getGameUI(), "enemyHpGroup")).isVisible() || boss.isDead());
                assertEquals(bossHp / boss.getMaxHp(), ((GProgressActor) field(GameUI.getGameUI(), "enemyHp")).getPercent(), 1e-4f);
            }
            if (skill <= 4 && !control.isControl() && nearest(150) != null) {
                // Each skill once, on monsters in reach: it plays and they lose hp.
                float hp = enemyHp();
                control.skill(skill);
                assertTrue(alien.isState(AlienState.valueOf("skill" + skill++)));
                assertTrue(stepUntil(3, () -> alien.isFree() || alien.isState(AlienState.win)));
                assertTrue(enemyHp() < hp);
            }
            // Hits charge the kill move; once full it is used on the monster in front.
            if (!killMove && nearest(300) != null && !control.isControl() && (Integer) field(kill, "value") == KillButton.MAX_VALUE) {
                killMove(nearest(300));
                killMove = true;
            }
            play(true);
        }
        assertTrue(outStory && comeBoss && killMove && skill > 4);
        assertTrue(GameLogic.getEnemyBoss().isDead());
        Mockito.verify(musics.get("music/bgm_boss.mp3")).play();

        // One star for the win, one more for each goal of act_1_1.xml met: hp kept >= 50 %, won within 90 s.
        step(2);
        GameSuccess success = find(GameSuccess.class);
        boolean hpGoal = alien.getHp() / alien.getMaxHp() * 100 >= 50;
        boolean timeGoal = GameLogic.getGameTime() <= 90;
        assertTrue(GameLogic.getGameTime() > 10);
        int stars = 1 + (hpGoal ? 1 : 0) + (timeGoal ? 1 : 0);
        for (int i = 0; i < 3; i++) {
            Actor star = success.findActor("star-" + i);
            assertEquals(i < stars, star != null && star.isVisible());
        }
        assertSame(Tools.getImage(hpGoal ? PAK_ASSETS.IMG_TONGJI008 : PAK_ASSETS.IMG_TONGJI009), regionOf((TextureActor) success.findActor("hpTag")));
        assertSame(Tools.getImage(timeGoal ? PAK_ASSETS.IMG_TONGJI008 : PAK_ASSETS.IMG_TONGJI009), regionOf((TextureActor) success.findActor("timeTag")));

        // The level's RankResult is paid and saved; the next level opens and the stars are kept.
        RankResult reward = EntityData.getRankToId(1);
        assertEquals(gold + reward.getGold() + GameLogic.getExtraGold(), GameData.getGold());
        assertEquals(crystal + reward.getXCrystal(), GameData.getConsumeX());
        assertEquals(exp + reward.getExp(), totalExp(hero));
        assertEquals(2, SelectInfo.getSelectSimpleIndex());
        assertEquals(stars, GameData.getSelectInfo().getStarNum(1, true));
        assertEquals(GameData.getGold(), savedInt(GameData.SAVE_WEALTH, 8));
        assertEquals(GameData.getConsumeX(), savedInt(GameData.SAVE_WEALTH, 16));
        assertEquals(hero.getLevel(), savedInt(GameData.SAVE_DATA, -60));
        assertEquals(hero.getExp(), savedInt(GameData.SAVE_DATA, -56));
        assertEquals(2, savedInt(GameData.SAVE_FREE, 4));
        assertEquals(stars, Gdx.files.local("record/" + GameData.SAVE_FREE).readBytes()[20]);

        // The hero passed level 1: its level-up panel lies in the view and closes with a tap there.
        assertTrue(hero.getLevel() > 1);
        tapAt(Tools.setOffX + 424, 240);
        assertNull(find(GameAlienUp.class));
        // OK offers the first clear's rewards (TaskConfig 0) one by one; each is paid when taken.
        int paidGold = GameData.getGold(), paidCrystal = GameData.getConsumeX();
        Array<com.norsatia.gameLogic.act.event.DefaultData> firstClear = EntityData.getTaskconfig(0).getTask(1).getData();
        for (com.norsatia.gameLogic.act.event.DefaultData d : firstClear) {
            paidGold += d.what == 0 ? d.intValue : 0;
            paidCrystal += d.what == 2 ? d.intValue : 0;
        }
        tap(success.findActor("sure"));
        for (int i = 0; i < firstClear.size; i++) {
            step(0.5f);
            tap(named("receive"));
        }
        assertEquals(paidGold, GameData.getGold());
        assertEquals(paidCrystal, GameData.getConsumeX());
        assertEquals(paidGold, savedInt(GameData.SAVE_WEALTH, 8));
        assertTrue(loadUntil(() -> game.getScreen() instanceof MainScreen));
    }

    /** The kill move: the battle stops, a swipe across the monster cuts it, then all comes back. */
    private static void killMove(Enemy target) {
        KillButton kill = field(GameUI.getGameUI(), "killButton");
        float offX = Tools.setOffX, hp = target.getHp();
        tap(kill);
        assertNotNull(find(SlidingGroup.class));
        assertFalse(GameUI.getGameUI().isVisible());
        step(0.6f);
        assertFalse(GameLogic.getAlien().isVisible());
        Stage stage = GameStage.getStage();
        Vector2 p = stage.stageToScreenCoordinates(new Vector2(target.getX() - 150, target.getY() - 60));
        stage.touchDown((int) p.x, (int) p.y, 0, 0);
        for (int i = 0; i < 30; i++) {
            p = stage.stageToScreenCoordinates(new Vector2(target.getX() - 150 + i * 10, target.getY() - 60));
            stage.touchDragged((int) p.x, (int) p.y, 0);
            frame();
        }
        stage.touchUp((int) p.x, (int) p.y, 0, 0);
        // A boss keeps at least 1 hp through the kill move.
        assertTrue(target.getHp() < hp && (!target.isBoss() || target.getHp() >= 1));
        assertTrue(stepUntil(6, () -> find(SlidingGroup.class) == null));
        assertEquals(offX, Tools.setOffX, 0.01f);
        assertTrue(GameUI.getGameUI().isVisible() && GameLogic.getAlien().isVisible());
        // The charge was spent; the cutting swipe credits 5 back.
        assertEquals(5, (int) (Integer) field(kill, "value"));
    }

    @Test
    public void idlingToDeathEndsInFailureThatKeepsTheBattleGains() {
        AlienData hero = GameData.getCurrentAlien();
        int gold = GameData.getGold(), crystal = GameData.getConsumeX(), exp = totalExp(hero);
        int index = SelectInfo.getSelectSimpleIndex(), stars = GameData.getSelectInfo().getStarNum(1, true);
        enterBattle();
        // The first wave is fought, then the hero stands still in the second until it falls.
        for (int f = 0; f < 900 && !(GameControl.getControl().isGo() && GameLogic.getGameGold() > 0); f++) {
            play(true);
        }
        for (int f = 0; f < 900 && nearest(300) == null; f++) {
            play(false);
        }
        GameControl.getControl().stopMove();
        Alien alien = GameLogic.getAlien();
        for (int f = 0; f < 9000 && !alien.isDead(); f++) {
            frame();
        }
        assertTrue(alien.isDead() && GameControl.getControl().isControl());

        // The channel is there, so death offers Revive first. Here the channel also offers an ad
        // revive; its ad fails, and nothing is revived or paid.
        final java.util.List<Integer> asked = new java.util.ArrayList<>();
        GMessage.setMessage(new DesktopLauncher.DesktopMessage() {
            public void sendMessage(int id) { asked.add(id); super.sendMessage(id); }
            public boolean isAD() { return true; }
            public boolean getBestirAd() { return true; }
        });
        try {
            assertTrue(stepUntil(5, () -> find(Revive.class) != null));
            assertNull(find(GameFailure.class));
            tap(findImage(PAK_ASSETS.IMG_GGBUTTON_4));
            step(0.5f);
            assertTrue(alien.isDead() && find(Revive.class) != null);
            assertEquals(0, GameData.firstRelive);
            assertEquals(gold, GameData.getGold());
            assertTrue(asked.isEmpty());
            // Buying the revive asks the channel for pay id 4; its unpaid answer shows the failure panel.
            tap(find(Revive.class).findActor("buy"));
            assertEquals(java.util.Collections.singletonList(4), asked);
            assertTrue(stepUntil(5, () -> find(GameFailure.class) != null));
        } finally {
            GMessage.setMessage(new DesktopLauncher.DesktopMessage());
        }
        assertNull(find(Revive.class));
        assertTrue(alien.isDead());
        Mockito.verify(musics.get("music/" + PAK_ASSETS.MUSIC_NAME[7])).play();
        assertTrue(GameLogic.getGameGold() > 0 && GameLogic.getGameExp() > 0);
        assertEquals(gold + GameLogic.getGameGold() + GameLogic.getExtraGold(), GameData.getGold());
        assertEquals(crystal + GameLogic.getGameX(), GameData.getConsumeX());
        assertEquals(exp + GameLogic.getGameExp(), totalExp(hero));
        assertEquals(GameData.getGold(), savedInt(GameData.SAVE_WEALTH, 8));
        assertEquals(hero.getExp(), savedInt(GameData.SAVE_DATA, -56));
        assertEquals(index, SelectInfo.getSelectSimpleIndex());
        assertEquals(stars, GameData.getSelectInfo().getStarNum(1, true));

        // Its confirm button goes back to the level select.
        tap(find(GameFailure.class).findActor("sure"));
        assertTrue(loadUntil(() -> game.getScreen() instanceof MainScreen));
        step(0.5f);
        assertTrue(SelectRankUI.getSelectRankUI().isVisible());
    }

    @Test
    public void battleButtonsRefuseWhileBusyOrUncharged() {
        enterBattle();
        Alien alien = GameLogic.getAlien();
        while (nearest(150) == null) {
            frame();
        }
        tap(named("SkillButton1"));
        assertTrue(alien.isState(AlienState.skill1));
        // While the skill plays, the other buttons are refused and keep their cooldown free.
        tap(named("AttackButton"));
        tap(named("SkillButton2"));
        assertTrue(alien.isState(AlienState.skill1));
        assertTrue(stepUntil(3, alien::isFree));
        tap(named("SkillButton2"));
        assertTrue(alien.isState(AlienState.skill2));

        // The kill button takes no press before hits have charged it.
        KillButton kill = field(GameUI.getGameUI(), "killButton");
        assertTrue(kill.isVisible() && (Integer) field(kill, "value") < KillButton.MAX_VALUE);
        assertTrue(stepUntil(3, alien::isFree));
        tap(kill);
        assertNull(find(SlidingGroup.class));
    }

    @Test
    public void hitsShowTheirDamageAndKillsDropExpAndGold() {
        enterBattle();
        Alien alien = GameLogic.getAlien();
        final int[] roll = {99};
        try {
            // Pinned dice: the damage spread at its middle, crits off (99) or on (0).
            MathUtils.random = new RandomXS128() {
                public int nextInt(int n) {
                    return Math.min(roll[0], n - 1);
                }

                public float nextFloat() {
                    return 0.5f;
                }
            };
            Enemy enemy;
            while ((enemy = nearest(150)) == null) {
                frame();
            }
            int[] shown = new int[2];
            for (int crit = 0; crit < 2; crit++) {
                roll[0] = crit == 0 ? 99 : 0;
                assertTrue(stepUntil(3, alien::isFree));
                alien.face(enemy.getX() > alien.getX() ? 1 : -1);
                float hp = enemy.getHp();
                Array<Actor> before = new Array<>(GameLogic.numberUi.getChildren());
                GameControl.getControl().attack();
                final Enemy target = enemy;
                assertTrue(stepUntil(2, () -> target.getHp() < hp));
                // The number over the monster is its hp loss (all its hp when it dies); a crit has its label.
                shown[crit] = newNumber(before, enemy, crit == 1);
                assertTrue(enemy.isDead() ? shown[crit] >= hp : shown[crit] == hp - enemy.getHp());
            }
            assertTrue(shown[1] >= 2 * shown[0] && shown[1] <= 2 * shown[0] + 1);
        } finally {
            MathUtils.random = new RandomXS128();
        }

        // Kills pay the monster's exp and gold into the battle, shown as "+exp" and flying coins.
        int exp = GameLogic.getGameExp(), gold = GameLogic.getGameGold();
        Array<Enemy> dead = new Array<>(), fallen = new Array<>();
        for (Enemy e : enemies()) {
            if (e.isDead()) {
                fallen.add(e);
            }
        }
        for (int f = 0; f < 900 && dead.size == 0; f++) {
            play(true);
            for (Enemy e : enemies()) {
                if (e.isDead() && !fallen.contains(e, true)) {
                    dead.add(e);
                    exp += e.getExp();
                    gold += e.getGold();
                }
            }
        }
        assertEquals(exp, GameLogic.getGameExp());
        assertEquals(gold, GameLogic.getGameGold());
        boolean expShown = false;
        for (Actor a : GameLogic.numberUi.getChildren()) {
            if (a instanceof Group && count((Group) a, 323) == 1) {
                expShown |= ("+" + dead.first().getExp()).equals(textOf(((Group) a).getChildren().peek()));
            }
        }
        assertTrue(expShown);
        assertTrue(count(GameLogic.numberUi, 393) > 0);
        step(1.5f);
        assertEquals(0, count(GameLogic.numberUi, 393));
    }

    @Test
    public void pauseOpensSetUpAndFreezesTheBattle() {
        enterBattle();
        while (nearest(400) == null) {
            frame();
        }
        tap(findImage(PAK_ASSETS.IMG_ZHANDOU005));
        SetUp setUp = find(SetUp.class);
        assertNotNull(setUp);
        assertTrue(GameLogic.isGamePause());
        float time = GameLogic.getGameTime(), x = nearest(400).getX();
        step(2);
        assertEquals(time, GameLogic.getGameTime(), 0);
        assertEquals(x, nearest(400).getX(), 0);
        // Closing it resumes the fight.
        tap(setUp.findActor("close"));
        assertNull(find(SetUp.class));
        assertFalse(GameLogic.isGamePause());
        step(0.5f);
        assertTrue(GameLogic.getGameTime() > time);
    }

    /** As a player: main screen, level select, level 1-1, the hero pick's go; steps through the hero's entrance. */
    private static void enterBattle() {
        MainScreen.setMain(MainScreen.TYPE_MAIN);
        game.setScreen(new MainScreen());
        assertTrue(loadUntil(() -> named("进入关卡") != null));
        step(1);
        tap(named("进入关卡"));
        tap(named(SelectInfo.getSelectSimpleIndex() == 1 ? "currentRank" : "rank1"));
        Object before = game.getScreen();
        Mockito.clearInvocations(musics.values().toArray());
        tap(named("goBattle"));
        assertTrue(loadUntil(() -> game.getScreen() != before && GameUI.getGameUI() != null && GameUI.getGameUI().isVisible()));
        frame();
    }

    /** One frame of a plain player: taps through stories, walks right, stops at a monster and attacks it. */
    private static void play(boolean attack) {
        StoryGroup story = find(StoryGroup.class);
        if (story != null && story.getChildren().size > 3 && story.getActions().size == 0) {
            tap(story);
        }
        GameControl control = GameControl.getControl();
        if (!control.isControl()) {
            if (nearest(140) == null) {
                control.moveSlow(1);
            } else {
                control.stopMove();
                if (attack) {
                    control.attack();
                }
            }
        }
        frame();
    }

    private static Array<Enemy> enemies() {
        Array<Enemy> enemies = new Array<>();
        for (Actor a : GameLogic.getAlien().getParent().getChildren()) {
            if (a instanceof Enemy) {
                enemies.add((Enemy) a);
            }
        }
        return enemies;
    }

    /** The nearest living monster within reach of the hero, or null. */
    private static Enemy nearest(float reach) {
        Enemy best = null;
        float x = GameLogic.getAlien().getX();
        for (Enemy e : enemies()) {
            if (!e.isDead() && Math.abs(e.getX() - x) <= reach && (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x))) {
                best = e;
            }
        }
        return best;
    }

    private static float enemyHp() {
        float hp = 0;
        for (Enemy e : enemies()) {
            hp += e.getHp();
        }
        return hp;
    }

    /** The number newly shown over the monster (y-down: wholly above its head): a bare one, or beside the crit label (image 351). */
    private static int newNumber(Array<Actor> before, Enemy enemy, boolean crit) {
        for (Actor a : GameLogic.numberUi.getChildren()) {
            if (!before.contains(a, true) && Math.abs(a.getX() - enemy.getX()) < 1) {
                assertTrue(a.getHeight() > 0 && a.getY() + a.getHeight() <= enemy.getY() - enemy.getBoxHeight());
                if (!crit && a instanceof GNumSprite) {
                    return Integer.parseInt(textOf(a));
                }
                if (crit && a instanceof Group && count((Group) a, 351) == 1) {
                    return Integer.parseInt(textOf(((Group) a).getChildren().peek()));
                }
            }
        }
        throw new AssertionError("no number shown");
    }

    private static int count(Group group, int image) {
        int n = 0;
        for (int i = 0; i < group.getChildren().size; i++) {
            Actor a = group.getChildren().get(i);
            n += a instanceof TextureActor && regionOf((TextureActor) a) == Tools.getImage(image) ? 1 : 0;
        }
        return n;
    }

    /** All the exp the hero has gathered: its levels' steps plus what it holds now. */
    private static int totalExp(AlienData hero) {
        int exp = hero.getExp();
        for (int level = 1; level < hero.getLevel(); level++) {
            exp += 100 + 60 * (level - 1);
        }
        return exp;
    }

    /** The int saved in record/id at a byte offset (negative: from the end). */
    private static int savedInt(int record, int offset) {
        byte[] bytes = Gdx.files.local("record/" + record).readBytes();
        return ByteBuffer.wrap(bytes).getInt(offset < 0 ? bytes.length + offset : offset);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
