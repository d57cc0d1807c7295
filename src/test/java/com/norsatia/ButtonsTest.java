package com.norsatia;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.norsatia.core.util.GameLayer;
import com.norsatia.core.util.GameStage;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.ui.MainUI;
import com.norsatia.gameLogic.ui.SelectRankUI;
import com.norsatia.gameLogic.ui.SetUp;
import com.selrelio.tools.Tools;
import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.Mockito;

import static com.norsatia.GameHarness.*;
import static org.junit.Assert.*;

/** Main-screen buttons: the pressed look while the finger is down, one action per tap. */
public class ButtonsTest {

    @Test
    public void buttonsShowThePressAndActOnce() {
        toMainScreen();

        // The settings button (TextureButton): darker and 1.1 times larger while held.
        Actor setUp = named("设置");
        down(setUp);
        assertEquals(1.1f, setUp.getScaleX(), 0);
        assertEquals(0.8f, shade(setUp), 1e-6);
        assertEquals(0, count(SetUp.class));
        up(setUp);
        assertEquals(1f, setUp.getScaleX(), 0);
        assertEquals(1f, shade(setUp), 0);
        assertEquals(1, count(SetUp.class));
        // Its close button (the last one added) takes it away again.
        tap(find(SetUp.class).getChildren().peek());
        assertEquals(0, count(SetUp.class));

        // The level button (TouchButton): the down image while held, the up image and the level page after.
        Group goRank = (Group) named("进入关卡");
        TextureActor image = (TextureActor) goRank.getChildren().first();
        down(goRank);
        assertSame(Tools.getImage(270), regionOf(image));
        up(goRank);
        assertSame(Tools.getImage(269), regionOf(image));
        assertTrue(SelectRankUI.getSelectRankUI().isVisible());
        assertFalse(MainUI.getMainUI().isVisible());
    }

    private static Vector2 screenCentre(Actor actor) {
        return GameStage.getStage().stageToScreenCoordinates(
                actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
    }

    private static void down(Actor actor) {
        Vector2 p = screenCentre(actor);
        GameStage.getStage().touchDown((int) p.x, (int) p.y, 0, 0);
        frame();
    }

    private static void up(Actor actor) {
        Vector2 p = screenCentre(actor);
        GameStage.getStage().touchUp((int) p.x, (int) p.y, 0, 0);
        frame();
    }

    /** The colour factor the actor draws its image with. */
    private static float shade(Actor actor) {
        Batch batch = Mockito.mock(Batch.class);
        actor.draw(batch, 1);
        ArgumentCaptor<Float> r = ArgumentCaptor.forClass(Float.class);
        Mockito.verify(batch).setColor(r.capture(), Mockito.anyFloat(), Mockito.anyFloat(), Mockito.anyFloat());
        return r.getValue();
    }

    private static int count(Class<?> type) {
        int n = 0;
        for (Actor a : GameStage.getLayer(GameLayer.ui).getChildren()) {
            if (type.isInstance(a)) {
                n++;
            }
        }
        return n;
    }
}
