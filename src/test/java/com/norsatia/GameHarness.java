package com.norsatia;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.IntSet;
import com.norsatia.core.message.GMessage;
import com.norsatia.core.util.GameStage;
import com.norsatia.desktop.DesktopLauncher;
import org.mockito.Mockito;

import java.io.File;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Test helper: one headless libGDX application per test JVM (surefire forks one per test class),
 * a mocked GL, the real GMain started as the launcher starts it, and frames stepped by hand.
 */
public final class GameHarness {
    public static final float FRAME = 1 / 30f;
    /** Keys the polled input reports as held. */
    public static final IntSet held = new IntSet();
    /** The mocked music the game opened, by file path. */
    public static final Map<String, Music> musics = new HashMap<>();
    private static HeadlessApplication app;

    private GameHarness() {
    }

    /** Starts the game with the desktop channel (unpaid, no ads), from a clean save. */
    public static GMain boot() {
        return boot(new DesktopLauncher.DesktopMessage());
    }

    public static GMain boot(com.norsatia.core.message.GMessageInterface channel) {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = -1;
        app = new HeadlessApplication(new ApplicationAdapter() {
        }, config);
        // A plain proxy, not a Mockito mock: the GL is called thousands of times a frame.
        Gdx.gl = Gdx.gl20 = (GL20) java.lang.reflect.Proxy.newProxyInstance(GL20.class.getClassLoader(),
                new Class<?>[] {GL20.class}, (proxy, method, args) -> {
            if (args != null) for (Object a : args) if (a instanceof IntBuffer) ((IntBuffer) a).put(0,
                    args.length == 3 && ((Integer) args[1] == GL20.GL_COMPILE_STATUS
                            || (Integer) args[1] == GL20.GL_LINK_STATUS) ? 1 : 0);
            Class<?> type = method.getReturnType();
            return type == int.class ? 1 : type == boolean.class ? false : type == float.class ? 0f : null;
        });
        Gdx.graphics = new MockGraphics() {
            public float getDeltaTime() { return FRAME; }
            public int getWidth() { return GMain.GAME_WIDTH; }
            public int getHeight() { return GMain.GAME_HEIGHT; }
            public int getBackBufferWidth() { return GMain.GAME_WIDTH; }
            public int getBackBufferHeight() { return GMain.GAME_HEIGHT; }
        };
        // Music and sounds are mocks, so a test can see what was played.
        Gdx.audio = Mockito.mock(Audio.class, i -> {
            if (i.getMethod().getName().equals("newMusic")) {
                return musics.computeIfAbsent(((FileHandle) i.getArgument(0)).path(), p -> Mockito.mock(Music.class));
            }
            return i.getMethod().getName().equals("newSound") ? Mockito.mock(Sound.class) : null;
        });
        Gdx.input = new MockInput() {
            public boolean isKeyPressed(int key) { return held.contains(key); }
        };
        deleteSaves();
        GMessage.setMessage(channel);
        GMain.isNosdk = false;
        GMain game = new GMain("test");
        game.create();
        game.resize(GMain.GAME_WIDTH, GMain.GAME_HEIGHT);
        return game;
    }

    /** Removes the saved records and preferences, as on a phone where the game never ran. */
    public static void deleteSaves() {
        Gdx.files.local("record").deleteDirectory();
        Gdx.app.getPreferences("GluckPreferences").clear();
        Gdx.app.getPreferences("GluckPreferences").flush();
        Gdx.app.getPreferences("GUtil").clear();
        Gdx.app.getPreferences("GUtil").flush();
    }

    public static boolean hasSave(int recordId) {
        return new File(Gdx.files.getLocalStoragePath(), "record/" + recordId).exists();
    }

    /** One frame: the posted runnables, then GMain.render(). */
    public static void frame() {
        app.executeRunnables();
        GMain.getGMain().render();
    }

    public static void step(float seconds) {
        for (float t = 0; t < seconds; t += FRAME) {
            frame();
        }
    }

    /**
     * Steps until the condition holds, at most the given seconds of game time. Frames spent while
     * the asset loader's threads work do not count, since those take real time.
     */
    public static boolean stepUntil(float seconds, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        for (float t = 0; t < seconds && System.currentTimeMillis() < end; ) {
            if (condition.getAsBoolean()) {
                return true;
            }
            frame();
            if (com.selrelio.AssetManger.GAssetsManager.isFinished()) {
                t += FRAME;
            } else {
                sleep(2);
            }
        }
        return condition.getAsBoolean();
    }

    public static boolean loadUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            frame();
            sleep(2);
        }
        return true;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits out ClickListener's tap series (0.4 s of real time), so the next tap on a button
     * already tapped counts as a first tap, as a player's later tap does.
     */
    public static void rest() {
        sleep(450);
    }

    /** A finger down and up at stage point x,y, through the stage's own hit test. */
    public static void tapAt(float x, float y) {
        Stage stage = GameStage.getStage();
        Vector2 p = stage.stageToScreenCoordinates(new Vector2(x, y));
        stage.touchDown((int) p.x, (int) p.y, 0, 0);
        stage.touchUp((int) p.x, (int) p.y, 0, 0);
        frame();
    }

    /** Taps the centre of an actor, as a player's finger would. */
    public static void tap(Actor actor) {
        Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        tapAt(p.x, p.y);
    }

    public static void key(int keycode) {
        GameStage.getStage().keyDown(keycode);
        GameStage.getStage().keyUp(keycode);
        frame();
    }

    /** The first actor of the type on the stage, depth first, or null. */
    public static <T> T find(Class<T> type) {
        return find(GameStage.getRoot(), type);
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(Group group, Class<T> type) {
        for (Actor a : group.getChildren()) {
            if (type.isInstance(a) && a.isVisible()) {
                return (T) a;
            }
            if (a instanceof Group) {
                T t = find((Group) a, type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The visible actor with the name, or null. */
    public static Actor named(String name) {
        return named(GameStage.getRoot(), name);
    }

    /** The visible actor with the name inside the group, or null. */
    public static Actor named(Group group, String name) {
        for (Actor a : group.getChildren()) {
            if (!a.isVisible()) {
                continue;
            }
            if (name.equals(a.getName())) {
                return a;
            }
            if (a instanceof Group) {
                Actor t = named((Group) a, name);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The image a TextureActor shows (read by reflection: the game never asks for it). */
    public static com.badlogic.gdx.graphics.g2d.TextureRegion regionOf(com.norsatia.gameLogic.button.TextureActor actor) {
        try {
            java.lang.reflect.Field f = com.norsatia.gameLogic.button.TextureActor.class.getDeclaredField("region");
            f.setAccessible(true);
            return (com.badlogic.gdx.graphics.g2d.TextureRegion) f.get(actor);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The first TextureActor on the stage that shows image (an imageNameStr index), or null. */
    public static com.norsatia.gameLogic.button.TextureActor findImage(int image) {
        return findImage(GameStage.getRoot(), com.selrelio.tools.Tools.getImage(image));
    }

    /** The first TextureActor inside the group that shows image (an imageNameStr index), or null. */
    public static com.norsatia.gameLogic.button.TextureActor findImage(Group group, int image) {
        return findImage(group, com.selrelio.tools.Tools.getImage(image));
    }

    private static com.norsatia.gameLogic.button.TextureActor findImage(Group group, com.badlogic.gdx.graphics.g2d.TextureRegion region) {
        for (Actor a : group.getChildren()) {
            if (a instanceof com.norsatia.gameLogic.button.TextureActor
                    && regionOf((com.norsatia.gameLogic.button.TextureActor) a) == region) {
                return (com.norsatia.gameLogic.button.TextureActor) a;
            }
            if (a instanceof Group) {
                com.norsatia.gameLogic.button.TextureActor t = findImage((Group) a, region);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** From a clean save to MainScreen for a player past the tutorial (cover tapped, as StartTest goes). */
    public static GMain toMainScreen() {
        return toMainScreen(new DesktopLauncher.DesktopMessage());
    }

    /** The same with the given channel. */
    public static GMain toMainScreen(com.norsatia.core.message.GMessageInterface channel) {
        GMain game = boot(channel);
        if (!loadUntil(() -> game.getScreen() instanceof com.norsatia.gameLogic.scene.StartScreen)) {
            throw new AssertionError("no StartScreen");
        }
        step(0.5f);
        com.norsatia.gameLogic.group.Teaching.childId = 28;
        tapAt(424, 240);
        if (!loadUntil(() -> game.getScreen() instanceof com.norsatia.gameLogic.scene.MainScreen)) {
            throw new AssertionError("no MainScreen");
        }
        step(1);
        return game;
    }

    /** The text a GNumSprite or GTextActor shows (read by reflection: the game never asks for it). */
    public static String textOf(Actor actor) {
        try {
            java.lang.reflect.Field f = actor.getClass().getDeclaredField("text");
            f.setAccessible(true);
            return (String) f.get(actor);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A restart of the game data: GameData is rebuilt from its data files and the saved records, as at start. */
    public static void restartData() {
        try {
            for (String list : new String[] {"bookList", "skillDataList", "alienMap"}) {
                java.lang.reflect.Field f = com.norsatia.gameLogic.data.GameData.class.getDeclaredField(list);
                f.setAccessible(true);
                Object value = f.get(null);
                value.getClass().getMethod("clear").invoke(value);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        com.norsatia.gameLogic.data.GameData.initGameData();
    }
}
