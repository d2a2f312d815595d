package com.quavetro.peter.screens.loading;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.quavetro.peter.PeterGame;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.languages.LanguageManager;
import com.quavetro.peter.screens.GameScreen;

import java.util.List;

/**
 * Queues the next screen's required assets when shown, then calls assets.update() once per frame until
 * assets.getProgress() returns 1.0f, then switches.
 */
public class LoadingScreen extends GameScreen {
    private static final Logger log = new Logger(LoadingScreen.class.getName(), Logger.DEBUG);

    private final GameScreen nextScreen;
    private AssetManager assets;
    private OrthographicCamera camera;
    private Viewport viewport;
    private BitmapFont font;
    private final GlyphLayout layout = new GlyphLayout();
    private final SpriteBatch batch;

    public LoadingScreen(PeterGame game, GameScreen next) {
        super(game);
        assets = game.getAssets();
        batch = game.getBatch();
        nextScreen = next;
    }

    @Override
    public void show() {
        // create the camera and the viewport – in world units (not pixels!)
        camera = new OrthographicCamera();
        viewport = new FitViewport(336, 600, camera);

        // The next screen's getRequiredAssets must not return null, or this loop throws. This
        // class returns null itself, so it cannot be the next screen of another LoadingScreen.
        for (AssetDescriptor asset : nextScreen.getRequiredAssets()) {
            assets.load(asset);
        }

        font = assets.get(Assets.smartRetroFont);
    }

    @Override
    public void resize(int width, int height) {
        // update the viewport with the new screen dimensions
        viewport.update(width, height, true);
    }

    @Override
    public void update(float delta) {
        // The comparison is exact, so the switch happens only when assets.getProgress() returns
        // exactly 1.0f.
        if (assets.getProgress() == 1.0f) {
            setNextScreen(nextScreen);
        } else {
            assets.update();
        }
    }

    @Override
    protected void draw(float delta) {
        // apply the viewport
        viewport.apply();
        // draw in camera coordinates
        batch.setProjectionMatrix(camera.combined);
        batch.begin();

        // The string is looked up on every frame, not cached at show.
        String text = LanguageManager.getInstance().getString("game.loading");
        layout.setText(font, text);
        font.setColor(Palette.WHITE);
        // Horizontally centred on x 168, half of the 336 width. The y is layout.height plus 10.
        font.draw(batch, text, 168 - layout.width/2, layout.height + 10);

        batch.end();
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
