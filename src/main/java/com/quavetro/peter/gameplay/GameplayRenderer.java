/*
 * Draws a level each frame in two passes on one shared SpriteBatch. The world pass uses a
 * 14×25-unit camera that follows the runner's scroll position. The HUD pass uses a 336×600 camera
 * and holds the pause button, the bars, the countdown, dialog and the end-of-level animation.
 * GameplayScreen calls update only while play is unpaused and calls render every frame; render
 * shows a title card during the intro and the full scene otherwise. All game state is read through
 * the LevelRunner and its world. Besides drawing, the renderer lowers the player's shake and tells
 * the runner when the tutorial timeline has finished.
 */
package com.quavetro.peter.gameplay;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.background.BackgroundRenderer;
import com.quavetro.peter.background.BackgroundSetLoader;
import com.quavetro.peter.common.Palette;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.enemy.PeterPlayer;
import com.quavetro.peter.k.render.EntityRenderer;
import com.quavetro.peter.k.render.RendererRegistry;
import com.quavetro.peter.hud.BossLifeBar;
import com.quavetro.peter.hud.LifeBar;
import com.quavetro.peter.hud.StarBar;
import com.quavetro.peter.input.GameAction;
import com.quavetro.peter.input.InputManager;
import com.quavetro.peter.intro.IntroScreen;
import com.quavetro.peter.languages.LanguageManager;
import com.quavetro.peter.languages.dialog.DialogManager;
import com.quavetro.peter.world.PlayerState;

public class GameplayRenderer implements Disposable {
    private static final Logger logger =
            new Logger(GameplayRenderer.class.getName(), Logger.DEBUG);
    /**
     * The world and HUD sizes share the 14:25 aspect (336/14 = 600/25 = 24), so one world unit
     * spans 24 HUD pixels and both FitViewports letterbox the same way.
     */
    private static final float WORLD_HEIGHT = 25.0f;
    private static final float WORLD_WIDTH = 14.0f;
    private static final float SCREEN_WIDTH = 336.0f;
    private static final float SCREEN_HEIGHT = 600.0f;
    private OrthographicCamera worldCamera;
    private Viewport worldViewport;
    private OrthographicCamera hudCamera;
    private Viewport hudViewport;
    private BitmapFont font;
    private TextureAtlas atlas;
    private AtlasRegion debugSquare;
    private AtlasRegion pauseButton;
    private AtlasRegion tutorialPointer;
    private AtlasRegion tutorialClick;
    private AtlasRegion emblem;
    private AtlasRegion medal;
    private AtlasRegion peterSprite;


    /**
     * Height in HUD pixels of the black bars that the mission-complete animation holds during its
     * middle phase.
     */
    final float slideHeight = 85.0f;
    private final GlyphLayout layout = new GlyphLayout();
    private final SpriteBatch batch;
    private final AssetManager assets;
    private final LevelRunner runner;
    private BackgroundRenderer background;
    private final String levelTitle;

    private final LifeBar lifeBar = new LifeBar();
    private final BossLifeBar bossLifeBar = new BossLifeBar();
    private final StarBar starBar = new StarBar();
    OrthogonalTiledMapRenderer mapRenderer;


    private final String gameOverKey = "game.gameover";
    private final String missionCompleteKey = "game.missioncomplete";
    private final String closeLabel = "X";

    /**
     * Held-back unit for this frame: renderUnits sets it to null before its loop, and renderGame
     * draws it after the tile map.
     */
    GameObject overlayUnit = null;
    /**
     * Debug mode outlines unit bounds with debugSquare and prints pressed actions, scroll position
     * and the player's y on the HUD.
     */
    private boolean debugMode = false;

    private RendererRegistry unitRenderer = new RendererRegistry();
    private IntroScreen tutorial = new IntroScreen();


    /**
     * Seconds into the mission-complete animation. Starting at -2 makes the phase-0 bar height
     * negative for two seconds, so the bars lie outside the 0 to 600 HUD range and nothing shows
     * yet.
     */
    private float stateTime = -2.0f;
    /**
     * The phase only moves forward: 0 slides the bars in, 1 shows the title and medals, 2 closes
     * the bars.
     */
    private int phase = 0;


    /**
     * Indicates whether the mission complete animation
     * is drawn once the level is completed.
     */
    private boolean missionCompleteEnabled = true;
    /**
     * Counts down to the next medal reveal, 0.5 s apart; starsEarned is how many medals are drawn
     * so far.
     */
    private float starTimer = 0.5f;
    private int starsEarned = 0;
    private String timeText = "";
    /**
     * Nothing here changes this value, so the countdown text is rebuilt every frame.
     */
    private float timeRefresh = 0f;




    /**
     * Cameras and asset lookups are built first. AssetManager.get fails for assets that are not
     * loaded, so the font and the gameplay atlas must already be loaded.
     */
    public GameplayRenderer(SpriteBatch batch,AssetManager assets,LevelRunner runner) {
        this.batch = batch;
        this.assets = assets;
        this.runner = runner;


        initResources();

        // The level name is a language key, resolved once here.
        levelTitle = LanguageManager.getInstance().getString(runner.getLevel().getLevelName());

        // The tile-map renderer exists only when the world has a tile map, and every later use checks for
        // null.
        if (runner.getWorld().getTiledMap() != null) {
            // 0.083333336f is 1/12, so 12 map pixels make one world unit.
            mapRenderer = new OrthogonalTiledMapRenderer(runner.getWorld().getTiledMap(), 0.083333336f);
            // Tiles are drawn without alpha blending, so each tile pixel replaces whatever lies
            // beneath it.
            mapRenderer.getBatch().disableBlending();
        }

        background = new BackgroundRenderer(batch,assets,runner.getBackground());
        // Adds the background set named by the level to the background renderer.
        background.addBackgroundSet(
          new BackgroundSetLoader().loadBackgroundSet(runner.getLevel().getBackgroundSetName()));
    }

    /**
     * Adds a leading zero below 10: 7 gives "07", 12 gives "12".
     */
    private String padTwoDigits(int value) {
        return "" + (value<10?"0":"") + value;
    }

    /**
     * Looks up the key, measures the text with the shared layout and draws it centred across the
     * 336-pixel HUD at baseline y, leaving the font white.
     */
    private void drawCenteredText(String key,BitmapFont font,SpriteBatch spriteBatch,float y) {
        String text = LanguageManager.getInstance().getString(key);
        layout.setText(font,text);
        font.setColor(Palette.WHITE);
        font.draw(spriteBatch, text, SCREEN_WIDTH / 2.0f - layout.width / 2.0f, y);
    }

    /**
     * Tests a sphere centred on the unit's bounds, with a radius of half the larger side plus 2
     * world units, so units just past the edge still pass. A 2×4 unit gets radius 4.
     */
    private boolean isInView(GameObject unit,OrthographicCamera camera) {
        return camera.frustum.sphereInFrustum(unit.getBounds().x + unit.getBounds().width / 2.0f,
                unit.getBounds().y + unit.getBounds().height / 2.0f, 0.0f,
                Math.max(unit.getBounds().width, unit.getBounds().height) / 2.0f + 2);
    }

    private void initResources() {
        worldCamera = new OrthographicCamera();
        worldViewport = new FitViewport(WORLD_WIDTH, WORLD_HEIGHT, worldCamera);

        hudCamera = new OrthographicCamera();
        hudViewport = new FitViewport(SCREEN_WIDTH, SCREEN_HEIGHT, hudCamera);

        font = assets.get(Assets.smartRetroFont);

        unitRenderer.loadAll(assets);

        atlas = assets.get(Assets.gameplayAtlas);
        debugSquare = atlas.findRegion("squaredebug");
        pauseButton = atlas.findRegion("pause");
        tutorialPointer = atlas.findRegion("tutorial-pointer");
        tutorialClick = atlas.findRegion("tutorial-click");

        emblem = atlas.findRegion("emblema");
        medal = atlas.findRegion("medal");
        peterSprite = atlas.findRegion("peter-1");

        lifeBar.loadRegions(atlas);
        bossLifeBar.loadRegions(atlas);
        starBar.loadRegions(atlas);
    }

    /**
     * Draws the world pass, then the HUD pass. Once the runner reports the level ended, the camera
     * stops following and the view stays frozen under the end animation.
     */
    private void renderGame(float delta) {
        if (!runner.isEnded()) {
            updateCamera(delta);
        }

        // Each pass applies its own viewport and projection before begin, because both passes
        // share one batch.
        worldViewport.apply();
        batch.setProjectionMatrix(worldCamera.combined);

        batch.begin();

        // The call order sets layering: background, then units, then the animated background layer
        // over them, then the tile map, then the held-back layer-99 unit.
        updateBackground();

        renderUnits(delta);

        background.renderAnimated();

        if (mapRenderer != null) {
            // The tile map draws with its own batch, so what this batch holds is drawn first.
            batch.end();
            mapRenderer.setView(worldCamera);
            mapRenderer.render();
            batch.begin();
        }
        if (overlayUnit != null) {
            unitRenderer.get(overlayUnit.spriteName).render(batch, overlayUnit);
        }
        batch.end();

        hudViewport.apply();
        batch.setProjectionMatrix(hudCamera.combined);
        batch.begin();

        // The tutorial is drawn before the rest of the HUD, so the HUD items cover it.
        if (runner.isTutorialActive()) {
            renderTutorial(delta);
        }

        renderHud(delta);
        batch.end();
    }

    /**
     * The tutorial timeline advances and draws only while the game is unpaused, so pausing both
     * freezes it and hides it.
     */
    private void renderTutorial(float delta) {
        if (!runner.isPaused()) {
            tutorial.update(delta);
            tutorial.render(layout, batch, font);
            tutorial.renderSprites(tutorialPointer, tutorialClick, batch);
            // The tutorial flag blocks pausing until the timeline is over.
            if (tutorial.isFinished()) runner.endTutorial();
        }
    }

    private void updateCamera(float delta) {
        // The scroll position marks the view's left edge; adding half the 14-unit width (7) moves
        // the camera centre to the right spot.
        float cameraX = runner.getScrollPosition() + runner.getWorld().getCameraOffset().getValue() + WORLD_WIDTH/2;
        // The player's shake jolts the camera up and down by up to a hundredth of it in units and
        // settles back to 0 at 20 a second.
        PeterPlayer peter = runner.getWorld().getPlayer();
        peter.shake = Math.max(0f, peter.shake - 20f * delta);
        float jolt = MathUtils.random(-peter.shake, peter.shake) / 100f;
        worldCamera.position.set(cameraX, WORLD_HEIGHT / 2.0f + jolt, 0.0f);
    }

    /**
     * By operator precedence, the filter skips the player, and skips the boss unless it is dying.
     * A dying boss is drawn in the loop like any unit, and a living boss is drawn after it. The
     * player and the living boss therefore sit on top of every other unit.
     */
    private void renderUnits(float delta) {
        overlayUnit = null;
        for (GameObject unit : runner.getWorld().getEntities()) {
            if (!(unit.equals(runner.getPlayer()) ||
                    unit.equals(runner.getWorld().getBoss())
                    && (unit.state != PlayerState.DYING)) &&
                    unit.spriteName != null
                    && isInView(unit,worldCamera)
                    && unit.visible) {
                if (debugMode) {
                    batch.draw(debugSquare, unit.getBounds().x,
                            unit.getBounds().y,
                            unit.getBounds().width,
                            unit.getBounds().height);
                }

                EntityRenderer renderer = unitRenderer.get(unit.spriteName);
                // Units whose renderer is on layer 99 or higher are held back and drawn after the
                // tile map. Only the last such unit in the list is kept.
                if (renderer.getLayer() < 99) {
                    renderer.render(batch, unit);
                } else {
                    overlayUnit = unit;
                }
            }
        }

        if (debugMode) {
            batch.draw(debugSquare, runner.getPlayer().getBounds().x,
                    runner.getPlayer().getBounds().y,
                    runner.getPlayer().getBounds().width,
                    runner.getPlayer().getBounds().height);
        }

        // The player is drawn without the view and visibility checks that other units get.
        unitRenderer.get(runner.getPlayer().spriteName).render(batch, runner.getPlayer());

        if (runner.getWorld().getBoss() != null && runner.getWorld().getBoss().state != PlayerState.DYING) {
            unitRenderer.get(runner.getWorld().getBoss().spriteName).render(batch, runner.getWorld().getBoss());
        }
    }

    /**
     * The background scroll uses the camera's left edge (no half-width term), and render draws
     * these layers before the units.
     */
    private void updateBackground() {
        background.updateScroll(runner.getScrollPosition() + runner.getWorld().getCameraOffset().getValue());

        background.render();
    }

    /**
     * HUD coordinates run from 0,0 at the bottom left to 336,600 at the top right.
     */
    private void renderHud(float delta) {
        if (runner.canTogglePause() && !runner.isTutorialActive()) {
            if(!runner.getLevel().isIntroStage()) {
            }
            // The 64×64 pause button fills the top-left corner (536 + 64 = 600).
            batch.draw(pauseButton,0,536,64,64);
        }
        // Player life and the score stage's star bar sit right of the pause button.
        lifeBar.render(70, 568, batch, runner.getPlayer(), delta);
        starBar.render(70, 544, batch, runner.getWorld().getScoreCounter());
        // The emblem appears only while ScreenshotTaker holds the capture flag, so it is part of
        // the captured image.
        if (runner.isCapturingScreenshot()) {
            batch.draw(emblem, 10, 6, 314, 122);
        }
        if (runner.getWorld().isCountdownRunning()) {
            if (timeRefresh <= 0) {
                // Splits the countdown seconds: 125.7 gives 2 minutes and 5 seconds, shown as
                // "02:05".
                int minutes = MathUtils.floor(runner.getWorld().getCountdown() / 60f);
                int seconds = MathUtils.floor(runner.getWorld().getCountdown() % 60);

                timeText = padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
            }
            // The text is drawn twice to make a drop shadow: dark purple 2 pixels left and down,
            // then orange on top. The font is then reset to white for later text.
            font.setColor(Palette.DARK_PURPLE);
            font.draw(batch, timeText, SCREEN_WIDTH / 2 + 50, SCREEN_HEIGHT - 30 - 2);
            font.setColor(Palette.ORANGE);
            font.draw(batch, timeText, SCREEN_WIDTH / 2 + 52, SCREEN_HEIGHT - 30);

            font.setColor(Palette.WHITE);
        }

        // Dialog is drawn after the countdown, so it covers it.
        DialogManager.getInstance().render(batch, debugSquare, font, layout, atlas);

        // The boss bar shows only while a boss exists that is neither dying nor dead.
        if (runner.getWorld().getBoss() != null
                && runner.getWorld().getBoss().state != PlayerState.DYING
                && runner.getWorld().getBoss().state != PlayerState.DEAD) {
            bossLifeBar.render(14, 100, batch, runner.getWorld().getBoss(),delta);
        }

        if (debugMode) {
            if (InputManager.getInstance().isPressed(GameAction.UP))
                font.draw(batch, "up", 100, 10);
            if (InputManager.getInstance().isPressed(GameAction.DOWN))
                font.draw(batch, "down", 100, 10);
            if (InputManager.getInstance().isPressed(GameAction.SHOOT))
                font.draw(batch, "shoot", 100, 10);
            font.draw(batch, "p: " + runner.getScrollPosition(), 5, 30);
            font.draw(batch, "y: " + runner.getPlayer().getBounds().y, 5, 10);
        }

        // disableMissionComplete clears missionCompleteEnabled for levels without a completion sequence.
        if (runner.isEnded() && missionCompleteEnabled) {
            renderMissionComplete(delta);
        }
    }

    /**
     * Runs a timed three-phase sequence on stateTime. stateTime keeps counting across phases, so
     * each phase compares against absolute times.
     */
    private void renderMissionComplete(float delta) {
        stateTime += delta;

        switch(phase) {
            case 0:
                    // linear.apply(0, 85, t) is 85·t, so the bars grow from 0 at t = 0 to full
                    // height at t = 1, with min capping them. For example, t = 0.5 gives 42.5
                    // pixels.
                    float barHeight = Math.min(Interpolation.linear.apply(0, slideHeight, stateTime), slideHeight);

                    batch.setColor(Color.BLACK);
                    batch.draw(debugSquare, 0, SCREEN_HEIGHT - barHeight, SCREEN_WIDTH, barHeight);
                    batch.draw(debugSquare, 0, 0, SCREEN_WIDTH, barHeight);
                    batch.setColor(Color.WHITE);


                if (stateTime >= 1) {
                    phase++;
                }
                break;
            case 1:
                batch.setColor(Color.BLACK);
                batch.draw(debugSquare, 0, SCREEN_HEIGHT - slideHeight, SCREEN_WIDTH, slideHeight);
                batch.draw(debugSquare, 0, 0, SCREEN_WIDTH, slideHeight);
                batch.setColor(Color.WHITE);
                drawCenteredText(missionCompleteKey, font, batch, 550);
                // Adding 0.5 back, instead of resetting, keeps reveals on a steady 0.5 s beat even
                // when a frame overshoots. A medal is added only while the score counter's stage
                // exceeds starsEarned, so a stage-2 finish shows two medals, about 0.5 s and 1 s
                // into this phase.
                starTimer -= delta;
                if (starTimer < 0) {
                    if (runner.getWorld().getScoreCounter().getStage() > starsEarned) {
                        ++starsEarned;
                    }
                    starTimer += 0.5f;
                }

                if (starsEarned >= 1) {
                    batch.draw(medal, 70, 200, 56, 100);
                }
                if (starsEarned >= 2) {
                    batch.draw(medal, 140, 200, 56, 100);
                }
                if (starsEarned >= 3) {
                    batch.draw(medal, 210, 200, 56, 100);
                }
                // Phase 1 runs from t = 1 to t = 5.
                if (stateTime > 5) phase++;
                break;
            case 2:
                // The bars grow from 85 to 300 pixels each (half the screen) during the second
                // after t = 5, so at t = 6 they meet and the HUD is black. The phase stays 2 after
                // that.
                barHeight = Math.min(Interpolation.linear.apply(slideHeight, SCREEN_HEIGHT / 2.0f, stateTime - 5), SCREEN_HEIGHT / 2.0f);

                batch.setColor(Color.BLACK);
                batch.draw(debugSquare, 0, SCREEN_HEIGHT - barHeight, SCREEN_WIDTH, barHeight);
                batch.draw(debugSquare, 0, 0, SCREEN_WIDTH, barHeight);
                batch.setColor(Color.WHITE);
        }
    }

    public Viewport getHudViewport() {
        return this.hudViewport;
    }

    /**
     * During the intro only a title card is drawn: the localized level title centred at y 400, and
     * a lives row of the player sprite, "X" and the lives left (floored at 0). The world is not
     * drawn.
     */
    public void render(float delta) {

        if (runner.isIntro()) {

            hudViewport.apply();
            batch.setProjectionMatrix(hudCamera.combined);
            batch.begin();

            layout.setText(font,levelTitle);
            font.draw(batch,layout,SCREEN_WIDTH/2.0f - layout.width/2.0f,400);

            batch.draw(peterSprite, 80, 280, 60, 24);
            font.draw(batch, closeLabel, 166, 300);
            font.draw(batch, String.valueOf(Math.max(0, runner.getLivesLeft())), 220, 300);

            batch.end();

        } else  {
            renderGame(delta);
        }
    }

    /**
     * The true argument recentres each camera; while the level has not ended, updateCamera moves
     * the world camera back to the scroll position on the next frame.
     */
    public void resize(int width, int height) {
        worldViewport.update(width, height, true);
        hudViewport.update(width, height, true);
    }

    public void disableMissionComplete() {
        missionCompleteEnabled = false;
    }

    /**
     * Advances the background animation and each sprite-bearing unit's renderer animation.
     * GameplayScreen calls this only while unpaused, so animations freeze on pause while render
     * still draws.
     */
    public void update(float delta) {
        background.advanceAnimation(delta);
        for (GameObject unit : runner.getWorld().getEntities()) {
            if (unit.spriteName != null)
            unitRenderer.get(unit.spriteName).update(unit, delta);
        }
    }

    @Override
    public void dispose() {
        // Only the tile-map renderer is owned here; the font and atlas come from the AssetManager,
        // which disposes them on unload.
        if (mapRenderer != null)
            mapRenderer.dispose();
    }
}
