package com.quavetro.peter.screens.loading;

import com.badlogic.gdx.a.a_2;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.utils.c.c;
import com.badlogic.gdx.utils.q;
import com.quavetro.peter.PeterGame;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.languages.LanguageManager;
import com.quavetro.peter.screens.GameScreen;

import java.util.List;

/**
 * Queues the next screen's required assets when shown, then calls assets.a() once per frame until
 * assets.c() returns 1.0f, then switches.
 */
public class LoadingScreen extends GameScreen {
    private static final q log = new q(LoadingScreen.class.getName(), 3);

    private final GameScreen nextScreen;
    private com.badlogic.gdx.a.e assets;
    private j camera;
    private c viewport;
    private com.badlogic.gdx.graphics.g2d.c font;
    private final e layout = new e();
    private final l batch;

    public LoadingScreen(PeterGame game, GameScreen next) {
        super(game);
        assets = game.getSceneController();
        batch = game.getBatch();
        nextScreen = next;
    }

    @Override
    public void show() {
        // create the camera and the viewport – in world units (not pixels!)
        camera = new j();
        viewport = new com.badlogic.gdx.utils.c.a(336, 600, camera);

        // The next screen's getRequiredAssets must not return null, or this loop throws. This
        // class returns null itself, so it cannot be the next screen of another LoadingScreen.
        for (a_2 asset : nextScreen.getRequiredAssets()) {
            assets.b(asset);
        }

        font = assets.a(Assets.smartRetroFont);
    }

    @Override
    public void resize(int width, int height) {
        // update the viewport with the new screen dimensions
        viewport.a(width, height, true);
    }

    @Override
    public void update(float delta) {
        // The comparison is exact, so the switch happens only when assets.c() returns exactly
        // 1.0f.
        if (assets.c() == 1.0f) {
            setNextScreen(nextScreen);
        } else {
            assets.a();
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

        // The string is looked up on every frame, not cached at show.
        String text = LanguageManager.getInstance().getString("game.loading");
        layout.a(font, text);
        font.a(Palette.WHITE);
        // Horizontally centred on x 168, half of the 336 width. The y is layout.c_3 plus 10.
        font.a(batch, text, 168 - layout.b_3/2, layout.c_3 + 10);

        batch.b();
    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

    }

    @Override
    public List<AssetDescriptor> getRequiredAssets() {
        return null;
    }
}
