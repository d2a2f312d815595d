/*
 * Plays a five-second logo animation in a 336 by 600 world. update advances an elapsed clock
 * through three phases that set the two logo positions, and draw renders the logos there, plus a
 * centred title while elapsed is between 1 and 4 seconds. show takes the font and atlas from the
 * shared asset manager, so it must run before draw. After five seconds update hands over to the
 * intro screen, and hide stops the game music.
 */
package com.quavetro.peter.screens.logo;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.quavetro.peter.PeterGame;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.screens.GameScreen;
import com.quavetro.peter.splash.IntroScreen;

import java.util.ArrayList;
import java.util.List;

public class LogoScreen extends GameScreen {
    private static final Logger log = new Logger(LogoScreen.class.getName(), Logger.DEBUG);
    private OrthographicCamera camera;
    private Viewport viewport;

    private TextureAtlas atlas;

    private BitmapFont font;
    private AtlasRegion freakLogo;
    private AtlasRegion boxLogo;
    private final GlyphLayout layout = new GlyphLayout();

    /**
     * These are world units: the freak logo drops vertically from 616 to 316, and the box logo
     * slides in horizontally from 368 to 68.
     */
    private final float freakRestX = 68;
    private final float freakRestY = 68;
    private final float freakStartY = 616;
    private final float freakTargetY = 316;

    private final float boxStartX = 368;
    private final float boxTargetX = 68;
    private final float boxY = 250;

    private final float boxStartY = 250;

    private final String title = "Nimbusworks 2018";

    /**
     * Phase 0 slides the logos in, 1 holds them and 2 slides them out; only update advances it, by
     * one step per frame at most.
     */
    int phase = 0;
    private float elapsed = 0;

    private float freakX = 0;
    private float freakY = 0;
    private float boxX = 0;
    private float boxCurrentY = 0;
    private AssetManager assets;
    private final SpriteBatch batch;

    public LogoScreen(PeterGame game) {
        super(game);
        assets = game.getAssets();
        batch = game.getBatch();
    }

    @Override
    public void show() {
        // create the camera and the viewport – in world units (not pixels!)
        camera = new OrthographicCamera();
        viewport = new FitViewport(336, 600, camera);

        font = assets.get(Assets.smartRetroFont);

        atlas = assets.get(Assets.titleAtlas);
        freakLogo = atlas.findRegion("logo-freak");
        boxLogo = atlas.findRegion("logo-box");
    }

    @Override
    public void resize(int width, int height) {
        // update the viewport with the new screen dimensions
        viewport.update(width, height, true);
    }

    @Override
    public void update(float delta) {
        elapsed += delta;
        switch (phase) {
            case 0:
                // Each lerp caps elapsed at 1, so the motion lasts one second and ends exactly on
                // its targets. At elapsed 0.5, freakY is 616 + (316 - 616) * 0.5 = 466 and boxX is
                // 368 + (68 - 368) * 0.5 = 218. The freak x and box y interpolate between equal
                // ends, so they stay fixed.
                freakX = Interpolation.linear.apply(freakRestX, freakRestX, Math.min(elapsed, 1.0f));
                freakY = Interpolation.linear.apply(freakStartY, freakTargetY, Math.min(elapsed, 1.0f));
                boxX = Interpolation.linear.apply(boxStartX, boxTargetX, Math.min(elapsed, 1.0f));
                boxCurrentY = Interpolation.linear.apply(boxStartY, boxStartY, Math.min(elapsed, 1.0f));
                if (elapsed > 1.0f) {
                    phase++;
                }
                break;

            case 1:
                if (elapsed > 3.0f) {
                    phase++;
                }
                break;

            case 2:
                // elapsed - 3 runs from 0 to 1 over the fourth second, so both logos move to x
                // -232, which puts their 200 width off the left edge. At elapsed 3.5, freakX is 68
                // + (-232 - 68) * 0.5 = -82.
                freakX = Interpolation.linear.apply(freakRestX, -232.0f, Math.min(elapsed - 3.0f, 1.0f));
                boxX = Interpolation.linear.apply(boxTargetX, -232.0f, Math.min(elapsed - 3.0f, 1.0f));
                break;
        }

        // Between 4 and 5 seconds nothing moves and the title is already hidden, which leaves a
        // blank pause before the switch.
        if (elapsed > 5) {
            // move on to the intro screen
            setNextScreen(new IntroScreen(game));
        }
    }

    @Override
    protected void draw(float delta) {
        // apply the viewport
        viewport.apply();
        // draw in camera coordinates
        batch.setProjectionMatrix(camera.combined);

        batch.begin();

        batch.draw(freakLogo, freakX, freakY, 200, 40);
        batch.draw(boxLogo, boxX, boxCurrentY, 200, 66);

        if (elapsed > 1.0f && elapsed < 4.0f) {
            layout.setText(font, title);
            font.setColor(Palette.WHITE);
            // 168 is the middle of the 336-unit-wide viewport. The title x is offset from it by
            // half of layout.width.
            font.draw(batch, title, 168 - layout.width/2, 200);
        }

        batch.end();
    }

    @Override
    public void hide() {
        // dispose is empty, so nothing here unloads the atlas.
        game.getMusic().stop();
        dispose();
    }

    @Override
    public void dispose() {

    }

    @Override
    public List<AssetDescriptor> getRequiredAssets() {
        // Only the atlas is listed, but show also reads the font. The font must already be loaded,
        // because AssetManager.get fails for an asset that isn't.
        List<AssetDescriptor> requiredAssets = new ArrayList<AssetDescriptor>();
        requiredAssets.add(Assets.titleAtlas);
        return requiredAssets;
    }
}
