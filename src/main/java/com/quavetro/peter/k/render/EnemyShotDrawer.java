/*
 * Draws a looping two-frame shot stretched to the object's full bounds, with region names built
 * from a prefix chosen at construction. The public constructor uses "enemy-shot"; subclasses pass
 * their own prefix, which load reads to look up the prefix plus "-1" and "-2".
 */
package com.quavetro.peter.k.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.enemy.GameObject;

public class EnemyShotDrawer implements EntityRenderer {
    private Animation<TextureRegion> frames;
    /**
     * Final and set only in the constructors, so load always sees the prefix given at
     * construction.
     */
    private final String regionPrefix;

    public EnemyShotDrawer() {
        this("enemy-shot");
    }

    /** Draws the two frames regionPrefix-1 and regionPrefix-2 instead of the enemy shot's. */
    protected EnemyShotDrawer(String regionPrefix) {
        this.regionPrefix = regionPrefix;
    }

    @Override
    public int getLayer() {
        return 3;
    }

    @Override
    public void load(AssetManager assetManager) {
        TextureAtlas atlas = assetManager.get(Assets.gameplayAtlas);

        frames = new Animation<>(0.1f, new TextureRegion[]{
                atlas.findRegion(regionPrefix + "-1"),
                atlas.findRegion(regionPrefix + "-2")
        });
        // LOOP with two 0.1s frames switches every 0.1s and repeats every 0.2s for as long as
        // update keeps adding deltaTime.
        frames.setPlayMode(Animation.PlayMode.LOOP);
    }

    @Override
    public void render(SpriteBatch batch, GameObject gameObject) {
        batch.draw(frames.getKeyFrame(gameObject.timer), gameObject.getBounds().x, gameObject.getBounds().y, gameObject.getBounds().width, gameObject.getBounds().height);
    }

    @Override
    public void update(GameObject gameObject, float deltaTime) {
        gameObject.timer += deltaTime;
    }
}
