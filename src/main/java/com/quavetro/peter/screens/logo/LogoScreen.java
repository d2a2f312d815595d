package com.quavetro.peter.screens.logo;

import com.badlogic.gdx.a.a_2;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.math.d;
import com.badlogic.gdx.utils.c.c;
import com.badlogic.gdx.utils.q;
import com.quavetro.peter.PeterGame;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.screens.GameScreen;
import com.quavetro.peter.splash.IntroScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Timed logo intro. Phase 0 runs for the first second, phase 1 holds until 3 s, and phase 2 runs
 * from 3 s on. After 5 s the screen switches to IntroScreen, whatever the phase.
 */
public class LogoScreen extends GameScreen {
    private static final q log = new q(LogoScreen.class.getName(), 3);
    private j camera;
    private c viewport;

    private m atlas;

    private com.badlogic.gdx.graphics.g2d.c font;
    private n freakLogo;
    private n boxLogo;
    private final e layout = new e();

    private final float freakRestX = 68;
    private final float freakRestY = 68;
    private final float freakStartY = 616;
    private final float freakTargetY = 316;

    private final float boxStartX = 368;
    private final float boxTargetX = 68;
    private final float boxY = 250;

    private final float boxStartY = 250;

    private final String title = "Nimbusworks 2018";

    int phase = 0;
    private float elapsed = 0;

    private float freakX = 0;
    private float freakY = 0;
    private float boxX = 0;
    private float boxY2 = 0;
    private com.badlogic.gdx.a.e assets;
    private final l batch;

    public LogoScreen(PeterGame game) {
        super(game);
        assets = game.getSceneController();
        batch = game.getBatch();
    }

    @Override
    public void show() {
        // create the camera and the viewport – in world units (not pixels!)
        camera = new j();
        viewport = new com.badlogic.gdx.utils.c.a(336, 600, camera);

        font = assets.a(Assets.smartRetroFont);

        atlas = assets.a(Assets.titleAtlas);
        freakLogo = atlas.a("logo-freak");
        boxLogo = atlas.a("logo-box");
    }

    @Override
    public void resize(int width, int height) {
        // update the viewport with the new screen dimensions
        viewport.a(width, height, true);
    }

    @Override
    public void update(float delta) {
        elapsed += delta;
        switch (phase) {
            case 0:
                // Progress is elapsed capped at 1.0, so after the first second each call gets its
                // end argument. Both X arguments are 68, so freakX stays fixed while freakY goes
                // from 616 to 316.
                freakX = d.a.a(freakRestX, freakRestX, Math.min(elapsed, 1.0f));
                freakY = d.a.a(freakStartY, freakTargetY, Math.min(elapsed, 1.0f));
                boxX = d.a.a(boxStartX, freakRestX, Math.min(elapsed, 1.0f));
                boxY2 = d.a.a(boxStartY, boxStartY, Math.min(elapsed, 1.0f));
                // The frame that advances the phase has already used progress 1.0, so both logos
                // rest exactly at their end values.
                if (elapsed > 1.0f) {
                    phase++;
                }
                break;

            case 1:
                // Phase 1 writes no positions, so the logos stay where phase 0 left them.
                if (elapsed > 3.0f) {
                    phase++;
                }
                break;

            case 2:
                // Progress restarts at 3 s and is capped at 1.0, so both logos go from x 68 to
                // -232 between 3 s and 4 s. Only X changes here; Y keeps its phase 0 value.
                freakX = d.a.a(freakRestX, -232.0f, Math.min(elapsed - 3.0f, 1.0f));
                boxX = d.a.a(freakRestX, -232.0f, Math.min(elapsed - 3.0f, 1.0f));
                break;
        }

        // This check sits outside the switch, so the 5 s limit holds even if the phase count
        // changes.
        if (elapsed > 5) {
            // move on to the intro screen
            setNextScreen(new IntroScreen(game));
        }
    }

    @Override
    public void pause() {

    }

    @Override
    protected void draw(float delta) {
        // apply the viewport
        viewport.a();
        // draw in camera coordinates
        batch.a(camera.f);

        batch.a();

        // Positions come only from update, so they are 0 until update has run once.
        batch.a(freakLogo, freakX, freakY, 200, 40);
        batch.a(boxLogo, boxX, boxY2, 200, 66);

        // The title shows from the moment the logos arrive until the slide-out ends, between 1 s
        // and 4 s.
        if (elapsed > 1.0f && elapsed < 4.0f) {
            layout.a(font, title);
            font.a(Palette.WHITE);
            // 168 is the middle of the 336-unit-wide viewport. The title x is offset from it by
            // half of layout.b_3.
            font.a(batch, title, 168 - layout.b_3/2, 200);
        }

        batch.b();
    }

    @Override
    public void hide() {
        game.getResources().stop();
        dispose();
    }

    @Override
    public void dispose() {

    }

    @Override
    public List<AssetDescriptor> getRequiredAssets() {
        // LoadingScreen queues each entry of this list before the screen is shown.
        List<AssetDescriptor> unload = new ArrayList<AssetDescriptor>();
        unload.add(Assets.titleAtlas);
        return unload;
    }
}
