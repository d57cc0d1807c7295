package com.selrelio.AssetManger;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.SkeletonData;

/**
 * The libGDX AssetManager (internal files) behind GAssetsManager, with two more asset types:
 * Spine skeletons (spine/NAME.json) and custom data, whose loading runs a GDataAssetLoad.
 * Particle effects are flipped for the y-down stage as they load.
 */
public class GAssetManagerImpl extends AssetManager {

    /** Work done while loading; the returned object only marks the entry as loaded. */
    public interface GDataAssetLoad {
        Object load(String fileName, FileHandle file);
    }

    /** Carries the GDataAssetLoad of one custom entry to the loader. */
    static class DataParameter extends AssetLoaderParameters<Object> {
        GDataAssetLoad load;
    }

    public GAssetManagerImpl() {
        setLoader(SkeletonData.class, new SynchronousAssetLoader<SkeletonData, AssetLoaderParameters<SkeletonData>>(getFileHandleResolver()) {
            @Override
            public SkeletonData load(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<SkeletonData> parameter) {
                return SkeletonData.load(file);
            }

            @Override
            public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, AssetLoaderParameters<SkeletonData> parameter) {
                return null;
            }
        });
        setLoader(ParticleEffect.class, new ParticleEffectLoader(getFileHandleResolver()) {
            @Override
            public ParticleEffect load(AssetManager am, String fileName, FileHandle file, ParticleEffectParameter param) {
                ParticleEffect effect = super.load(am, fileName, file, param);
                // The effect files are y-up; the stage is y-down, so each effect is mirrored once here.
                effect.flipY();
                return effect;
            }
        });
        setLoader(Object.class, new SynchronousAssetLoader<Object, DataParameter>(getFileHandleResolver()) {
            @Override
            public Object load(AssetManager manager, String fileName, FileHandle file, DataParameter parameter) {
                return parameter.load.load(fileName, file);
            }

            @Override
            public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, DataParameter parameter) {
                return null;
            }
        });
    }
}
