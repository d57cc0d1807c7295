package com.selrelio.Particle;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.IntMap;
import com.selrelio.AssetManger.GAssetsManager;
import com.norsatia.pak.PAK_ASSETS;

/**
 * A pool of copies of one particle effect (DATAPARTICAL_NAME index). Each new system registers
 * itself under its index, so getGParticleSystem finds it later.
 */
public class GParticleSystem {
    private static final IntMap<GParticleSystem> systems = new IntMap<GParticleSystem>();

    private final ParticleEffectPool pool;
    /** Whether the particles created from now on start again when their effect ends. */
    private boolean loop = true;

    public GParticleSystem(int particleIndex) {
        this(particleIndex, 1, 1);
    }

    /** The effect is loaded now when it is not loaded yet; max is the most free copies kept. */
    public GParticleSystem(int particleIndex, int initialCapacity, int max) {
        ParticleEffect effect = GAssetsManager.get(PAK_ASSETS.DATAPARTICAL_PATH + PAK_ASSETS.DATAPARTICAL_NAME[particleIndex], ParticleEffect.class);
        pool = new ParticleEffectPool(effect, initialCapacity, max);
        systems.put(particleIndex, this);
    }

    /** The system registered for that index, or null. */
    public static GParticleSystem getGParticleSystem(int particleIndex) {
        return systems.get(particleIndex);
    }

    /** Forgets every system, whose effects belonged to the asset manager being replaced. */
    public static void clear() {
        systems.clear();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** A particle with no parent at 0,0. */
    public GameParticle create() {
        return new GameParticle(pool.obtain(), loop);
    }

    public GameParticle create(float x, float y) {
        GameParticle particle = create();
        particle.setPosition(x, y);
        return particle;
    }

    public GameParticle create(Group parent, float x, float y) {
        GameParticle particle = create(x, y);
        parent.addActor(particle);
        return particle;
    }
}
