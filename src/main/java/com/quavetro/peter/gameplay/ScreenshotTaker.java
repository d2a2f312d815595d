package com.quavetro.peter.gameplay;

import com.badlogic.gdx.g_2;
import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ac;
import com.badlogic.gdx.utils.q;
import com.quavetro.peter.common.callback.LifecycleListener;
import com.quavetro.peter.languages.LanguageManager;

/**
 * States: 0 idle; 1 waiting DELAY seconds with the runner flagged as capturing; 2 reading the
 * screen; 3 holding the result until the game is unpaused. startCapture enters state 1.
 */
public class ScreenshotTaker {
    private static final q logger =
            new q(GameplayScreen.class.getName(), 1);

    private final LevelRunner session;
    private final LifecycleListener shareService;

    private final float DELAY = 0.25F;

    private int state = 0;

    private float remaining = 0.25f;

    private k screenTexture;
    private m screenRegion;


    public ScreenshotTaker(LevelRunner session,LifecycleListener shareService) {
        this.session = session;
        this.shareService = shareService;

    }

    private void captureScreen() {
        byte[] bs = ac.a(0, 0, g_2.b.d(),
                g_2.b.e(), true);

        // The texture takes the current backbuffer size, so it follows the window size.
        if (screenTexture != null) {
            screenTexture.d();
        }
        screenTexture = new k(g_2.b.d(),
                g_2.b.e(), k.c.RGBA8888);
        BufferUtils.a(bs, 0, screenTexture.h(), bs.length);


        if (screenRegion != null) {
            screenRegion.d();
        }
        screenRegion = new m(screenTexture);
    }

    public void update(float delta) {

        switch (state) {
            case 0:
                if (session.isPaused()) {
                }
                break;
            case 1:
                remaining -= delta;
                if (remaining < 0) state = 2;
                session.setVideoPending(true);
                break;
            case 2:
                captureScreen();
                session.setVideoPending(false);
                state = 3;
                break;
            case 3:
                // State 3 returns to idle only after the game is unpaused.
                if (!session.isPaused()) {
                    state = 0;
                }
                break;
        }
    }

    public boolean isBusy() {
        // True during the wait and the capture. GameplayScreen hides the pause menu while this
        // holds.
        return state == 2 || state == 1;
    }

    public m getTexture() {
        return screenRegion;
    }

    public void release() {
        if (screenRegion != null) {
            screenRegion.d();
            screenRegion = null;
        }
        if (screenTexture != null) {
            screenTexture.d();
            screenTexture = null;
        }
    }

    /**
     * Does nothing until a capture exists. Write or share failures are logged, not thrown.
     */
    public void saveScreenshot() {
        if (screenTexture != null) {

            com.badlogic.gdx.files.FileHandle file = g_2.e.c("peter/myscreenshot.png");
            try {
                l.a(file, screenTexture);
                shareService.onAssetLoaded(file,
                        LanguageManager.getInstance().getString("screenshot.checkitout"));
            } catch(Exception ex) {
                logger.c("Cant take screenshot: " + ex.getMessage());
            }

        }
    }

    public void startCapture () {
        remaining = DELAY;
        state = 1;
    }
}
