package com.norsatia.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * The one Stage of the game, split into one Group per GameLayer. The view is the reference size
 * (848x480) stretched over the screen, y down: 0,0 is the top-left corner and an actor at x,y
 * extends to the right and downwards (regions and fonts are loaded flipped to match).
 */
public final class GameStage {

    /**
     * A per-frame callback. update returns true to be unregistered, false to keep running.
     */
    public interface GUpdateService {
        boolean update(float delta);
    }

    private static Stage stage;
    private static Group[] layers;
    private static final ArrayMap<String, GUpdateService> services = new ArrayMap<String, GUpdateService>();

    public static void init(int width, int height) {
        OrthographicCamera camera = new OrthographicCamera();
        camera.setToOrtho(true, width, height);
        stage = new Stage(new StretchViewport(width, height, camera));
        layers = new Group[GameLayer.values().length];
        for (int i = 0; i < layers.length; i++) {
            layers[i] = new Group();
            stage.addActor(layers[i]);
        }
        Gdx.input.setInputProcessor(stage);
        // The phone's back key goes to the game instead of closing the activity.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
    }

    public static Stage getStage() {
        return stage;
    }

    public static Group getRoot() {
        return stage.getRoot();
    }

    public static Group getLayer(GameLayer layer) {
        return layers[layer.ordinal()];
    }

    /**
     * Adds the actors to the layer; an actor that has a parent is moved from it.
     */
    public static void addToLayer(GameLayer layer, Actor... actors) {
        for (Actor actor : actors) {
            getLayer(layer).addActor(actor);
        }
    }

    public static void addActor(Actor actor, GameLayer layer) {
        getLayer(layer).addActor(actor);
    }

    /**
     * Layer by index in drawing order (0 = bottom). An index past the last layer means the
     * highest one, max.
     */
    public static void addActor(Actor actor, int layerIndex) {
        GameLayer[] all = GameLayer.values();
        addActor(actor, all[Math.min(layerIndex, all.length - 1)]);
    }

    public static void removeActor(Actor actor) {
        actor.remove();
    }

    /**
     * Removes the actor from the layer; a null actor or one on another layer is left alone.
     */
    public static void removeActor(GameLayer layer, Actor actor) {
        getLayer(layer).removeActor(actor);
    }

    /**
     * Camera zoom around the view centre: below 1 shows the stage closer.
     */
    public static void setZoom(float zoom) {
        ((OrthographicCamera) stage.getCamera()).zoom = zoom;
    }

    /**
     * Registers a per-frame service under name, replacing one of the same name.
     */
    public static void registerUpdateService(String name, GUpdateService service) {
        services.put(name, service);
    }

    /**
     * Empties every layer and puts the view back: camera centred at zoom 1, root unmoved. Run when
     * a screen is shown.
     */
    static void clearLayers() {
        for (Group layer : layers) {
            layer.clearChildren();
        }
        OrthographicCamera camera = (OrthographicCamera) stage.getCamera();
        camera.position.set(stage.getWidth() / 2, stage.getHeight() / 2, 0);
        camera.zoom = 1;
        stage.getRoot().clearActions();
        stage.getRoot().setPosition(0, 0);
    }

    /**
     * One frame: act the stage, run the services, draw.
     */
    static void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        for (int i = 0; i < services.size; i++) {
            if (services.getValueAt(i).update(delta)) {
                services.removeIndex(i--);
            }
        }
        stage.draw();
    }
}
