/*
 * Plays a level's dialogue story as a letterboxed overlay. The shared instance comes from
 * getStoryGroup(), which clears the previous story and callback, so have() must load a story and
 * setEndRunnable() must be called after it and before initUI(). initUI() slides two black bars in
 * over 0.5 s, then builds the portrait, name, text and arrow actors and shows the first item. Each
 * touch calls next(), which follows each item's nextId until the id is negative or no item exists,
 * then removes the group and runs the end callback.
 */
package com.norsatia.gameLogic.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.Align;
import com.selrelio.tools.Tools;
import com.norsatia.core.action.CustomActions;
import com.norsatia.core.exSprite.GShapeSprite;
import com.norsatia.core.exSprite.GTextActor;
import com.norsatia.gameLogic.button.TextureActor;
import com.norsatia.gameLogic.config.StoryConfig;
import com.norsatia.gameLogic.constant.ActivityTable;
import com.norsatia.gameLogic.constant.MS;
import com.norsatia.gameLogic.data.EntityData;
import com.norsatia.gameLogic.data.SelectInfo;
import com.norsatia.gameLogic.scene.GameAssist;
import com.norsatia.pak.PAK_ASSETS;

/**
 * <p>功能：剧情</p>
 */
public class StoryGroup extends UIFill{


    private static StoryGroup storyGroup;

    /**
     * Clears story and endRunnable on every call, so settings from an earlier run never carry over
     * to the next.
     */
    public static StoryGroup getStoryGroup() {
        if(storyGroup == null){
            storyGroup = new StoryGroup();
        }
        storyGroup.story = null;
        storyGroup.endRunnable = null;
        return storyGroup;
    }

    /**
     * True only when lvl equals SelectInfo.getSelectIndex(simple) and that level's config has a
     * story of the given type. On a level match it also stores the story in the field, even when
     * the story is null; on a mismatch the field is left as it was.
     */
    public boolean have(int lvl, String type,boolean simple){
        boolean has = lvl== SelectInfo.getSelectIndex(simple);
        if(has){
            StoryConfig config = EntityData.getStoryconfig(lvl);
            if(config==null){has  =false;}else{
                story = config.getStory(type);
                if(story==null){
                    has = false;
                }
            }
        }
        return has;
    }

    public void setEndRunnable(Runnable endRunnable) {
        this.endRunnable = endRunnable;
    }

    private Runnable endRunnable;
    private StoryGroup(){}


    @Override
    public void act(float delta) {
        super.act(delta);
        setX(Tools.setOffX);
    }

    /**
     * Id of the next item to show; a negative value means the story is over.
     */
    private int index;
    private TextureActor roleActor;//人物
    private TextureActor nameActor;//人物名称
    private GTextActor textActor;
    private TextureActor arrow;
    private int image;
    /**
     * Set when the item's image code is 20 or more, which selects the alien tables instead of the
     * boss tables.
     */
    private boolean alien;
    private StoryConfig.Story story;

    @Override
    public void initUI() {
        super.initUI();
        // Keeps the background's colour but sets its alpha to 0.1, so the scene stays visible
        // behind the story.
        getBgActor().setColor(getBgActor().getColor().r, getBgActor().getColor().g, getBgActor().getColor().b, 0.1f);

        GShapeSprite maskup = new GShapeSprite();
        // Both 848 by 120 bars start outside the 0 to 480 band (y -120 and y 480) and move 120
        // inward over 0.5 s, ending at y 0 to 120 and y 360 to 480.
        maskup.createRectangle(true, 0, -120, 848, 120);
        maskup.addAction(Actions.moveBy(0, 120, 0.5f));
        maskup.setColor(0, 0, 0, 1f);

        GShapeSprite maskdown = new GShapeSprite();
        maskdown.createRectangle(true, 0, 480, 848, 120);
        maskdown.addAction(Actions.moveBy(0, -120, 0.5f));
        maskdown.setColor(0, 0, 0, 1f);

        addActor(maskup);
        addActor(maskdown);

        // Without a loaded story the group removes itself at once; otherwise setup waits 0.5 s,
        // the same time the bars take to slide in.
        if(story== null){this.remove();}else{
            addAction(Actions.delay(0.5f, Actions.run(new Runnable() {
                @Override
                public void run() {
                    index = 0;
                    roleActor = new TextureActor();
                    nameActor = new TextureActor();
                    arrow = new TextureActor(Tools.getImage(PAK_ASSETS.IMG_SHENGJITISHI002));
                    arrow.setOrigin(Align.center);
                    // scaleY -1 around the centre origin flips the arrow image vertically.
                    arrow.setScaleY(-1);

                    BitmapFont bitmapFont = GameAssist.getBitmapFont1();
                    textActor = new GTextActor(bitmapFont);
                    textActor.setColor(Color.WHITE);
                    textActor.setWidth(400);
                    textActor.setHeight(20);
                    textActor.setScale(1.2f);

                    addActor(nameActor);
                    addActor(textActor);
                    addActor(roleActor);
                    addActor(arrow);




                    // Every touch advances one item; returning false leaves the touch unclaimed,
                    // so this listener receives no drag or up events for it.
                    addListener(new InputListener(){
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            Gdx.app.debug("GDX", "StoryGroup.initUI().new InputListener() {...}.touchDown()");
                            MS.playButton();
                            next();
                            return false;
                        }
                    });

                    // The first item is shown immediately instead of waiting for a touch.
                    next();
                }
            })));
        }


    }

    /**
     * The group is removed before the callback runs, so the callback sees it detached.
     */
    private void end(){
        remove();
        if(endRunnable!=null){
            endRunnable.run();
        }
    }

    private void next(){
        if(index < 0){
            end();
        }else{

            StoryConfig.StoryItem item = story.getItem(index);
            if(item== null){
                end();
            }else{
                alien = false;
                image = item.image;
                String text = item.text;
                index = item.nextId;
                // Image codes of 20 and up select an alien; for example, 23 gives alien 3, while 5
                // stays boss 5. The same index is then used for both the body and the name
                // lookups.
                if(image >=20){
                    image-=20;
                    alien = true;
                }
                int res;

                if(alien){
                    res = ActivityTable.getAlienBodyResId(image);
                }else{
                    res = ActivityTable.getBossBodyResId(image);
                }
                roleActor.setRegion(Tools.getImage(res));

                if(alien){
                    res = ActivityTable.getAlienNameResId(image);
                }else{
                    res = ActivityTable.getBossNameResId(image);
                }

                nameActor.setRegion(Tools.getImage(res));


                //左边
                if("left".equals(item.location)){
                    // The portrait is bottom-centred at x 162.5, with its bottom at 480 minus its
                    // own height.
                    roleActor.setPosition(162.5f,480-roleActor.getHeight(),Align.center | Align.bottom);
                    nameActor.setPosition(295,364);
                    if(res == 466){
                        nameActor.setPosition(309,364);
                    }
                    if(res == 465){
                        nameActor.setPosition(307,364);
                    }
                    textActor.setPosition(330, 425);
                    arrow.setPosition(770,396);
                }else{
                    roleActor.setPosition(685.5f,180,Align.center | Align.bottom);
                    nameActor.setPosition(75,364);
                    if(res == 377 || res ==375 ||res == 376 ||res == 378||res == 379||res == 380||res == 383){
                        nameActor.setPosition(55,364);
                    }
                    if(res == 381||res == 382){
                        nameActor.setPosition(68,364);
                    }
                    textActor.setPosition(95, 425);
                    arrow.setPosition(500,396);
                }

                // clearActions() removes the previous loop first, so bob actions do not stack
                // across items; the new loop repeats CustomActions.goTo toward a point 6 below the
                // arrow's new position, over 1 s.
                arrow.clearActions();
                arrow.addAction(Actions.repeat(RepeatAction.FOREVER, CustomActions.goTo(arrow.getX(),arrow.getY()-6,1, CustomActions.linear)));
                textActor.setText(text);
            }
        }
    }
}
