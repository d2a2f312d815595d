/*
 * Title intro driven by elapsed time and a stage counter. In stage 0, during the first second, the
 * emblem slides up. Stage 1 runs from 1 to 1.5 seconds: a glow sweeps across the emblem, blue
 * bands appear and the drawing fades in. Stage 2 is final; after 5 seconds a tap prompt appears.
 * show builds a 336 by 600 fit viewport, takes the font and title atlas from the AssetManager,
 * installs a GestureDetector for this screen and starts the intro music. A tap in stage 2 moves on
 * through a LoadingScreen, and hide stops the music.
 */
package com.quavetro.peter.splash;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.quavetro.peter.PeterGame;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.languages.LanguageManager;
import com.quavetro.peter.screens.GameScreen;
import com.quavetro.peter.gameplay.GameplayScreen;
import com.quavetro.peter.hud2.MenuScreen;
import com.quavetro.peter.screens.loading.LoadingScreen;

import java.util.ArrayList;
import java.util.List;

public class IntroScreen extends GameScreen implements GestureDetector.GestureListener {

    private static final Logger logger = new Logger(IntroScreen.class.getName(), Logger.DEBUG);

    private OrthographicCamera camera;
    private Viewport viewport;
    private TextureAtlas atlas;
    private BitmapFont font;
    private TextureRegion emblem, peterTop, peterBottom, emblemShadow, emblemGlow, whiteSquare;
    /**
     * startY is minus the emblem's drawn height of 122, so the emblem begins just below the bottom
     * edge.
     */
    private final float startY = -122, endY = 400;
    private final GlyphLayout promptLayout = new GlyphLayout();
    private float elapsed = 0;
    private int stage = 0;
    private float titleY = startY, fade = 0;
    private String prompt = "";
    private AssetManager assets;

    private final SpriteBatch batch;

    public IntroScreen(PeterGame game){
        super(game);
        assets = game.getAssets();
        batch = game.getBatch();
    }

    @Override
    public void update(float delta){
        // elapsed is never reset, so every threshold below is measured from the first update.
        elapsed += delta;

        switch (stage){
            case 0:
                // Example: at elapsed 0.5, titleY is -122 + 0.5 × 522 = 139.
                titleY = Interpolation.linear.apply(startY, endY, Math.min(elapsed,1));
                if(elapsed > 1){
                    stage++;
                    titleY = endY;
                }
                break;

            case 1:
                // fade rises by 2 per second, so it reaches 1 in half a second, matching the span
                // of stage 1. It stays where it is once stage 2 begins.
                fade += 2 * delta;
                fade = Math.min(fade, 1);
                // Stage 2 has no case, so once reached, nothing in the switch changes again.
                if(elapsed > 1.5f){
                    stage++;
                }
                break;
        }

        // Back or Escape exits only after the animation has reached stage 2.
        if((Gdx.input.isKeyPressed(Input.Keys.BACK) || Gdx.input.isKeyPressed(Input.Keys.ESCAPE)) && stage >= 2){
            Gdx.app.exit();
        }
    }

    private void drawPeter(){
        // brightness fades in, snapped to quarter steps
        float alpha = Math.round(fade * 4)/ 4f;
        // Only RGB is scaled, so Peter is tinted dark rather than made transparent. Example: fade
        // 0.6 gives round(2.4) = 2, so 0.5. In stage 0, fade is 0 and Peter is drawn black.
        batch.setColor(alpha, alpha, alpha, 1);
        batch.draw(peterTop, 34, 108, 266, 244);
        batch.draw(peterBottom, 124,-40, 92, 148);
        batch.setColor(Color.WHITE);
    }

    @Override
    public void draw(float delta){
        viewport.apply();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();

        batch.draw(emblem, 10,titleY,314,122);

        if(stage == 1){
            // Maps the half second of stage 1 onto 0 to 1 in quarter steps. Example: elapsed 1.3
            // gives round(2.4) / 4 = 0.5, so glowY lies halfway from 370 to 522, at 446.
            float step = Math.round((elapsed - 1) * 2 * 4)/ 4f;
            float glowY = Interpolation.linear.apply(titleY-30, titleY+122, step);
            batch.draw(emblemGlow, 10,glowY,314,60);
            // The black-tinted strips at 340 to 400 and 522 to 582 are drawn after the glow and
            // cover any part of it outside the emblem's band of 400 to 522.
            batch.setColor(Color.BLACK);
            batch.draw(emblemGlow, 10,titleY-60,314,60);
            batch.draw(emblemGlow, 10,titleY+122,314,60);
            batch.setColor(Color.WHITE);
            batch.draw(emblemShadow, 10,titleY,314,122);
        }


        if(stage >= 1){
            if(elapsed > 1){
                // With blending off, the square's pixels replace what is below them. The
                // 1.1-second band, 120 to 320, lies inside this one, 100 to 340, leaving 20-unit
                // dark blue borders.
                batch.disableBlending();
                batch.setColor(Palette.DARK_BLUE);
                batch.draw(whiteSquare,0,100,336, 240);
                batch.setColor(Color.WHITE);
                batch.enableBlending();
            }
            if(elapsed > 1.1f){
                batch.disableBlending();
                batch.setColor(Palette.BLUE);
                batch.draw(whiteSquare,0,120,336, 200);
                batch.setColor(Color.WHITE);
                batch.enableBlending();
            }
        }

        drawPeter();

        // The prompt is centered on x 168, half the 336 world width.
        if(elapsed >= 5) {
            promptLayout.setText(font, prompt);
            font.setColor(Palette.WHITE);
            font.draw(batch, prompt, 168 - promptLayout.width / 2, 580);
        }

        batch.end();
    }

    @Override
    public void unloadAssets() {
    }

    @Override
    public void show() {
        camera = new OrthographicCamera();
        viewport = new FitViewport(336, 600, camera);
        this.font = assets.get(Assets.smartRetroFont);
        this.atlas = assets.get(Assets.titleAtlas);
        emblem = atlas.findRegion("emblema");
        emblemShadow = atlas.findRegion("emblema-sombra");
        emblemGlow = atlas.findRegion("emblema-brilho");
        peterTop = atlas.findRegion("peter-draw-top");
        peterBottom = atlas.findRegion("peter-draw-bottom");
        whiteSquare = atlas.findRegion("white-square");
        // This screen receives taps and other gestures through its own listener methods.
        Gdx.input.setInputProcessor(new GestureDetector(this));
        int trackId = game.getMusic().loadTrack("xm/musica-intro-3.xm");
        game.getMusic().play(trackId, true, false, 0, 0);
        prompt = LanguageManager.getInstance().getString("title.touchtocontinue");
    }

    @Override
    public void hide() {
        game.getMusic().stop();
        dispose();
    }

    @Override
    public void resize(int width, int height) {
        viewport.update(width, height, true);
    }

    @Override
    public void dispose() {

    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean tap(float x, float y, int pointer, int button) {
        // Taps before stage 2 are ignored, but every tap is reported as handled.
        if(stage >= 2) {
            // Saved progress decides the destination: the menu if the intro has been completed,
            // otherwise the first level.
            if(game.getGameData().isIntroCompleted())
                setNextScreen(new LoadingScreen(game, new MenuScreen(game)));
            else
                setNextScreen(new LoadingScreen(game,new GameplayScreen(game,"levels/level1.json")));
        }
        return true;
    }

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public void pinchStop() {

    }

    @Override
    public List<AssetDescriptor> getRequiredAssets() {
        // Lists only the title atlas, though show also takes the smart retro font from the
        // AssetManager.
        List<AssetDescriptor> list = new ArrayList<AssetDescriptor>();
        list.add(Assets.titleAtlas);
        return list;
    }
}
