/*
 * Grabs the screen while the game is paused and can share it as a PNG. startCapture begins a 0.25
 * s wait, during which update keeps the runner's capture flag set. The next update after the wait
 * reads the frame buffer into a Pixmap and a Texture and clears the flag. The taker then waits for
 * the game to unpause before becoming idle again; isBusy covers both the wait and the grab.
 */
package com.quavetro.peter.gameplay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.ScreenUtils;
import com.quavetro.peter.common.callback.LifecycleListener;
import com.quavetro.peter.languages.LanguageManager;

public class ScreenshotTaker {
    private static final Logger logger =
            new Logger(GameplayScreen.class.getName(), Logger.ERROR);

    private final LevelRunner session;
    private final LifecycleListener shareService;

    private final float DELAY = 0.25F;

    /**
     * States: 0 idle, 1 waiting, 2 grabbing, 3 done until unpaused.
     */
    private int state = 0;

    private float remaining = DELAY;

    private Pixmap screenPixmap;
    private Texture screenTexture;


    public ScreenshotTaker(LevelRunner session,LifecycleListener shareService) {
        this.session = session;
        this.shareService = shareService;

    }

    /**
     * Reads the whole back buffer as RGBA bytes with flipY true, turning GL's bottom-up rows into
     * the top-down order a Pixmap uses, and copies them into a new Pixmap. The old Pixmap and
     * Texture are disposed first, so repeated captures free the previous images.
     */
    private void captureScreen() {
        byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight(), true);

        if (screenPixmap != null) {
            screenPixmap.dispose();
        }
        screenPixmap = new Pixmap(Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight(), Pixmap.Format.RGBA8888);
        BufferUtils.copy(pixels, 0, screenPixmap.getPixels(), pixels.length);


        if (screenTexture != null) {
            screenTexture.dispose();
        }
        screenTexture = new Texture(screenPixmap);
    }

    public void update(float delta) {

        switch (state) {
            case 0:
                if (session.isPaused()) {
                }
                break;
            case 1:
                remaining -= delta;
                // Dropping below 0 switches to state 2, but the flag is still set on this update,
                // so it stays on through the grab.
                if (remaining < 0) state = 2;
                session.setCapturingScreenshot(true);
                break;
            case 2:
                captureScreen();
                session.setCapturingScreenshot(false);
                state = 3;
                break;
            case 3:
                if (!session.isPaused()) {
                    state = 0;
                }
                break;
        }
    }

    public boolean isBusy() {
        return state == 2 || state == 1;
    }

    public Texture getTexture() {
        return screenTexture;
    }

    /**
     * Disposes and clears both images; getTexture returns null afterwards until the next capture.
     */
    public void release() {
        if (screenTexture != null) {
            screenTexture.dispose();
            screenTexture = null;
        }
        if (screenPixmap != null) {
            screenPixmap.dispose();
            screenPixmap = null;
        }
    }

    /**
     * Does nothing until a capture exists. Each save overwrites the same external file and hands
     * it to the share service with a localized caption; write or share failures are logged, not
     * thrown.
     */
    public void saveScreenshot() {
        if (screenPixmap != null) {

            FileHandle file = Gdx.files.external("peter/myscreenshot.png");
            try {
                PixmapIO.writePNG(file, screenPixmap);
                shareService.shareImage(file,
                        LanguageManager.getInstance().getString("screenshot.checkitout"));
            } catch(Exception ex) {
                logger.error("Cant take screenshot: " + ex.getMessage());
            }

        }
    }

    public void startCapture () {
        remaining = DELAY;
        state = 1;
    }
}
