/*
 * Main menu screen with three states: stage selection on a monitor-framed map, an options page,
 * and a credits page. show builds everything, including a 336 by 600 fit viewport, atlases, level
 * tags, the MonitorView, dialogs and buttons, so it must run before update, draw or tap, whose
 * fields are null until then. update and draw switch on state every frame. Taps arrive through a
 * GestureDetector, are unprojected to viewport coordinates and are ignored while any dialog is
 * open. Dialogs are drawn after the page content so they appear on top.
 */
package com.quavetro.peter.hud2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.quavetro.peter.PeterGame;
import com.quavetro.peter.assets.Assets;
import com.quavetro.peter.audio.SoundManager;
import com.quavetro.peter.button.Button;
import com.quavetro.peter.button.ClickListener;
import com.quavetro.peter.button.GoButton;
import com.quavetro.peter.button.TriangleButton;
import com.quavetro.peter.common.Direction;
import com.quavetro.peter.languages.LanguageManager;
import com.quavetro.peter.levels.LevelLoader;
import com.quavetro.peter.levels.LevelTag;
import com.quavetro.peter.screens.GameScreen;
import com.quavetro.peter.gameplay.GameplayScreen;
import com.quavetro.peter.screens.loading.LoadingScreen;
import com.quavetro.peter.splash.IntroScreen;

import java.util.ArrayList;
import java.util.List;

public class MenuScreen extends GameScreen implements GestureDetector.GestureListener {

    private final GlyphLayout glyphLayout = new GlyphLayout();
    private final SpriteBatch batch;
    private final Vector3 touchPoint = new Vector3();
    int maxVisibleItems = 10;
    private Array<LevelTag> levels = new Array<>();
    /**
     * One-shot flag: the reward notice pops up at most once per screen instance, on the first
     * frame the reward timer reports a reward.
     */
    private boolean rewardNoticePending = true;
    private BitmapFont font;
    private OrthographicCamera camera;
    private Viewport viewport;
    private MonitorView monitor;
    private float originX = 0;
    /**
     * Origin handed to MonitorView; with its 32 and 68 offsets, the level selector ends up at 32,
     * 162.
     */
    private float originY = 94;
    /**
     * Top row of the 600-high viewport: the 50-high buttons span y 544 to 594.
     */
    private float buttonRowY = 544;
    /**
     * All three buttons are 50 by 50. The middle one starts at 143, so its centre is 168, half of
     * the 336 width. The right one ends at 326, which mirrors the left one's 10-unit margin.
     */
    private final Rectangle leftButtonBounds = new Rectangle(10, buttonRowY, 50, 50);
    private final Rectangle middleButtonBounds = new Rectangle(143, buttonRowY, 50, 50);
    private final Rectangle rightButtonBounds = new Rectangle(276, buttonRowY, 50, 50);
    private QuitDialog quitDialog;
    private VideoBonusDialog videoBonusDialog;
    private VideoDialog rewardNotice;
    private SignInDialog signInDialog;
    private LanguageDialog languageDialog;
    private TextureAtlas atlas;
    private TextureRegion rewardBoxRegion;
    private TextureRegion optionsIconRegion;
    private TextureRegion exitIconRegion;
    private TextureRegion returnIconRegion;
    /**
     * Starts on stage selection; tap and showCredits change it.
     */
    private MenuState state = MenuState.SELECT_STAGE;
    private RateGameDialog ratePrompt;
    private AssetManager assetManager;
    private TextureRegion logoFreakRegion;
    private TextureRegion logoBoxRegion;
    private Button playButton;
    private Button nextArrow;
    private Button prevArrow;
    private CreditsPanel creditsPanel;
    private SettingsScreen settingsScreen;

    /**
     * Only the asset manager and the batch are taken here; everything else is built in show.
     */
    public MenuScreen(PeterGame g) {
        super(g);
        assetManager = g.getAssets();
        batch = g.getBatch();
    }

    /**
     * Gesture callbacks that return false leave the event unconsumed; tap is the only one handled.
     */
    @Override
    public boolean panStop(float screenX, float screenY,
                                int pointer, int button) {
        return false;
    }

    /**
     * Per-frame logic for stage selection. Every visible dialog is updated, while the play and
     * arrow buttons are updated only when a level is selected and no dialog is open.
     */
    private void updateSelectStage(float delta) {
        if (videoBonusDialog.isActive()) {
            videoBonusDialog.update(delta);
        }
        if (quitDialog.isVisible()) {
            quitDialog.update(delta);
        }
        if (rewardNotice.isVisible()) {
            rewardNotice.update(delta);
        } else if (rewardNoticePending && game.getRewardTimer().hasReward()) {
            rewardNoticePending = false;
            rewardNotice.show();
        }

        if (ratePrompt.isShowing()) {
            ratePrompt.update(delta);
        }
        if (monitor.getSelectedLevel() != null && !isPanelOpen()) {
            playButton.update(delta);
            nextArrow.update(delta);
            prevArrow.update(delta);
        }

        // back or escape key
        if (Gdx.input.isKeyPressed(Input.Keys.BACK) || Gdx.input.isKeyPressed(Input.Keys.ESCAPE)) {
            setNextScreen(new LoadingScreen(game, new IntroScreen(game)));
        }

        // The monitor keeps animating under any open dialog.
        monitor.update(delta);
    }

    /**
     * Back returns to stage selection only when neither the sign-in dialog nor the language dialog
     * is visible; while either is open, that dialog gets the update instead.
     */
    private void updateOptions(float delta) {
        if (signInDialog.isVisible()) {
            signInDialog.update(delta);
        } else if (languageDialog.isVisible()) {
            languageDialog.update(delta);
        } else if (Gdx.input.isKeyPressed(Input.Keys.BACK) || Gdx.input.isKeyPressed(Input.Keys.ESCAPE)) {
            state = MenuState.SELECT_STAGE;
        }
    }

    /**
     * The reward box is drawn over the dialog at 143, 249, the same x as the middle button, so
     * both are centred on 168.
     */
    private void drawVideoBonusDialog(float delta) {
        videoBonusDialog.draw(batch, delta);
        float baseX = 143;
        float boxSize = 50;
        float baseY = 249;
        batch.draw(rewardBoxRegion, baseX, baseY, boxSize, boxSize);
    }

    private void drawRewardNotice(float delta) {
        rewardNotice.draw(batch, delta);
    }

    private void drawSignInDialog(float delta) {
        signInDialog.draw(batch, delta);
    }

    /**
     * Same null check as updateSelectStage: with no selection the buttons are neither drawn nor
     * updated.
     */
    private void drawPlayButtons(float delta) {
        if (monitor.getSelectedLevel() != null) {
            playButton.draw(batch, delta);
            nextArrow.draw(batch, delta);
            prevArrow.draw(batch, delta);
        }
    }

    /**
     * Icons are 40 by 40, inset 5 units inside their 50 by 50 bounds. Options and credits show
     * only the return icon in the right slot. The reward box appears only under the same
     * isReadyToClaim condition that tap checks before opening the video bonus dialog.
     */
    private void drawMenuIcons() {
        switch (state) {
            case CREDITS:
                batch.draw(returnIconRegion, rightButtonBounds.x + 5, rightButtonBounds.y + 5, 40, 40);
                break;
            case OPTIONS:
                batch.draw(returnIconRegion, rightButtonBounds.x + 5, rightButtonBounds.y + 5, 40, 40);
                break;
            case SELECT_STAGE:
                batch.draw(exitIconRegion, leftButtonBounds.x + 5, leftButtonBounds.y + 5, 40, 40);
                batch.draw(optionsIconRegion, rightButtonBounds.x + 5, rightButtonBounds.y + 5, 40, 40);
                if (game.getRewardTimer().isReadyToClaim()) {
                    batch.draw(rewardBoxRegion, middleButtonBounds.x + 5, middleButtonBounds.y + 5, 40, 40);
                }
                break;
        }
    }

    /**
     * True while any of the six dialogs is up. While it holds, tap ignores input and the stage
     * buttons and settings skip their updates.
     */
    private boolean isPanelOpen() {
        return videoBonusDialog.isActive() ||
                rewardNotice.isVisible() ||
                quitDialog.isVisible() ||
                signInDialog.isVisible() ||
                languageDialog.isVisible() ||
                ratePrompt.isShowing();
    }

    @Override
    public void show() {
        camera = new OrthographicCamera();
        // The world is 336 by 600 units, letterboxed to the window; every position in this file
        // uses these units.
        viewport = new FitViewport(336, 600, camera);

        atlas = assetManager.get(Assets.titleAtlas);
        font = assetManager.get(Assets.smartRetroFont);

        rewardBoxRegion = atlas.findRegion("rewardbox");
        optionsIconRegion = atlas.findRegion("options-icon");
        exitIconRegion = atlas.findRegion("exit-icon");
        returnIconRegion = atlas.findRegion("return-icon");
        logoFreakRegion = atlas.findRegion("logo-freak");
        logoBoxRegion = atlas.findRegion("logo-box");

        LevelLoader levelLoader = new LevelLoader();
        levels = levelLoader.loadLevelTags();
        // MonitorView builds the LevelSelector, which reads saved progress and picks the starting
        // level.
        monitor = new MonitorView(game, atlas, font, glyphLayout, levels, originX, originY);

        int menuMusicId = game.getMusic().loadTrack("xm/musica-menu.xm");
        // The menu track loops from here until hide stops it.
        game.getMusic().play(menuMusicId, true, true, 0, 0);
        GestureDetector gestureDetector = new GestureDetector(this);
        // Routes input to this screen's GestureListener methods, of which only tap acts.
        Gdx.input.setInputProcessor(gestureDetector);

        videoBonusDialog = new VideoBonusDialog(viewport, assetManager.get(Assets.uiAtlas), font, game.getPlatform(), game.getMusic());
        quitDialog = new QuitDialog(viewport, assetManager.get(Assets.uiAtlas), font, game.getRewardTimer());
        signInDialog = new SignInDialog(viewport, assetManager.get(Assets.uiAtlas), font, game.getPlayServices());
        rewardNotice = new VideoDialog(viewport, assetManager.get(Assets.uiAtlas), font, game.getRewardTimer());
        ratePrompt = new RateGameDialog(viewport, assetManager.get(Assets.uiAtlas), font, game.getPlayServices());

        // Measured from originY 94, the play button sits at y 10 and both arrows at y 100. The
        // right arrow is at x 292, which is 12 units plus its 32-unit width in from the right
        // edge.
        playButton = new GoButton(originX + 128, originY - 148 + 64, assetManager.get(Assets.uiAtlas), viewport, font);
        playButton.setListener(new ClickListener() {
            @Override
            public void onClick() {
                // The level is read when the button is clicked, so play starts whatever is
                // selected at that moment.
                setNextScreen(new LoadingScreen(game,
                        new GameplayScreen(game, monitor.getSelectedLevel().getLevelJsonFile())));
            }
        });

        nextArrow = new TriangleButton(originX + 336 - 32 - 12, originY - 148 + 154, Direction.RIGHT, assetManager.get(Assets.uiAtlas), viewport, font);
        nextArrow.setListener(new ClickListener() {
            @Override
            public void onClick() {
                SoundManager.getInstance().play(Assets.selectStageSound, .5f);
                monitor.selectNextLevel();
            }
        });
        prevArrow = new TriangleButton(originX + 12, originY - 148 + 154, Direction.LEFT, assetManager.get(Assets.uiAtlas), viewport, font);
        prevArrow.setListener(new ClickListener() {
            @Override
            public void onClick() {
                SoundManager.getInstance().play(Assets.selectStageSound, .5f);
                monitor.selectPreviousLevel();
            }
        });

        // Settings use the same 32, 68 offset from the origin that MonitorView gives the level
        // selector.
        settingsScreen = new SettingsScreen(game, this, assetManager.get(Assets.uiAtlas), viewport, font, glyphLayout, 32 + originX, 68 + originY);
        languageDialog = new LanguageDialog(settingsScreen, viewport, assetManager.get(Assets.uiAtlas), font);

        creditsPanel = new CreditsPanel(font, glyphLayout);

        game.getPlayServices().signInSilently();

        // ask for a rating once, after more than two completed levels
        if (!game.getGameData().isAskedForRate()) {
            if (game.getPlayServices().canAskForRating()) {
                List<String> completedLevels = game.getGameData().getCompletedLevels();
                if (completedLevels.size() > 2) {
                    ratePrompt.show();
                    // The flag is saved immediately, so the prompt does not return on later visits
                    // even if it is dismissed.
                    game.getGameData().setAskedForRate(true);
                    game.getSaveManager().save();
                }
            }
        }
    }

    @Override
    public void resize(int width, int height) {
        // true recentres the camera on the 336 by 600 world.
        viewport.update(width, height, true);
    }

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        return false;
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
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
    public void dispose() {
    }

    /**
     * OPTIONS runs dialog and back-key handling first, then updates settings only when no dialog
     * is open. CREDITS has nothing to update and is left with a tap.
     */
    @Override
    public void update(float delta) {
        switch (state) {
            case OPTIONS: {
                updateOptions(delta);
                if (!isPanelOpen()) {
                    settingsScreen.update(delta);
                }
            }
            break;
            case SELECT_STAGE:
                updateSelectStage(delta);
                break;
            case CREDITS:
                break;
        }
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    /**
     * touchPoint is reused and unprojected in place from window to world coordinates. The result
     * is true only when the level selector took the tap; button presses and state changes still
     * return false.
     */
    @Override
    public boolean tap(float x, float y, int count, int button) {
        touchPoint.set(x, y, 0);
        viewport.unproject(touchPoint);
        if (!isPanelOpen()) {
            switch (state) {
                case CREDITS:
                    state = MenuState.OPTIONS;
                    break;
                // The three button checks are separate ifs, not else-ifs, and the map test runs
                // after them.
                case SELECT_STAGE: {
                    if (middleButtonBounds.contains(touchPoint.x, touchPoint.y) && game.getRewardTimer().isReadyToClaim()) {
                        videoBonusDialog.show();
                    }
                    if (leftButtonBounds.contains(touchPoint.x, touchPoint.y)) {
                        quitDialog.show();
                    }
                    if (rightButtonBounds.contains(touchPoint.x, touchPoint.y)) {
                        state = MenuState.OPTIONS;
                    }
                    if (monitor.handleTouch(touchPoint)) {
                        return true;
                    }
                }
                break;
                case OPTIONS: {
                    // Labels are re-read from LanguageManager before returning, so a language
                    // chosen in options shows on the map and on the play button.
                    if (rightButtonBounds.contains(touchPoint.x, touchPoint.y)) {
                        monitor.refreshLabels();
                        playButton.setLabel(LanguageManager.getInstance().getString("pangea.start"));
                        state = MenuState.SELECT_STAGE;
                    }
                }
                break;
            }
        }

        return false;
    }

    /**
     * One begin and end pair wraps every state; viewport.apply sets the GL viewport before the
     * camera matrix is handed to the batch.
     */
    @Override
    public void draw(float delta) {
        viewport.apply();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        switch (state) {
            case SELECT_STAGE: {
                monitor.draw(batch);
                drawPlayButtons(delta);
                drawMenuIcons();
                if (videoBonusDialog.isActive()) {
                    drawVideoBonusDialog(delta);
                }
                if (quitDialog.isVisible()) {
                    quitDialog.draw(batch, delta);
                }
                if (rewardNotice.isVisible()) {
                    drawRewardNotice(delta);
                }
                if (ratePrompt.isShowing()) {
                    ratePrompt.draw(batch, delta);
                }
            }
            break;
            case OPTIONS: {
                // Options and credits draw only the monitor frame, not the map inside it.
                monitor.drawOverlay(batch);
                drawMenuIcons();
                settingsScreen.draw(batch, delta);
                if (signInDialog.isVisible()) {
                    drawSignInDialog(delta);
                }
                if (languageDialog.isVisible()) {
                    languageDialog.draw(batch, delta);
                }
            }
            break;
            case CREDITS: {
                // The logos are 200 wide at x 68, which centres them on 168.
                float x = 68;
                float logoHeight = 66.0f;
                float logofreakHeight = 40.0f;
                float width = 200;
                batch.draw(logoFreakRegion, x, 430, width, logofreakHeight);
                batch.draw(logoBoxRegion, x, 364, width, logoHeight);
                monitor.drawOverlay(batch);
                creditsPanel.draw(batch, 0, 330, 336);
                drawMenuIcons();
                font.draw(batch, "dinos: " + game.getGameData().getTotalDinosKilled(), 40, 100);
                font.draw(batch, "deaths: " + game.getGameData().getTotalDeaths(), 40, 70);
                font.draw(batch, "enemies: " + game.getGameData().getTotalEnemiesDefeated(), 40, 40);
            }
            break;
        }

        batch.end();
    }

    @Override
    public void hide() {
        // unloadAssets runs here as well, so whatever it does also happens when the screen is left.
        game.getMusic().stop();
        unloadAssets();
    }

    /**
     * Only the title atlas is released; the UI atlas and the select sound listed in
     * getRequiredAssets stay loaded.
     */
    @Override
    public void unloadAssets() {
        assetManager.unload("images/title/title.atlas");
    }

    /**
     * Builds a new list on every call: the title atlas, the UI atlas and the stage-select sound.
     */
    @Override
    public List<AssetDescriptor> getRequiredAssets() {
        List<AssetDescriptor> assets = new ArrayList<>();
        assets.add(Assets.titleAtlas);
        assets.add(Assets.uiAtlas);
        assets.add(Assets.selectStageSound);
        return assets;
    }

    public void showSignInDialog() {
        signInDialog.show();
    }

    public LanguageDialog getLanguageDialog() {
        return languageDialog;
    }

    /**
     * Switches to credits; the next tap outside any dialog goes back to options.
     */
    public void showCredits() {
        state = MenuState.CREDITS;
    }

    private enum MenuState {
        SELECT_STAGE,
        OPTIONS,
        CREDITS;
    }

}
