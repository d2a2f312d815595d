/*
 * A touch button that polls Gdx.input in update and draws either an icon or a bar of 6-pixel
 * strips with a centered label. update must run each frame before draw. It steps a three-state
 * touch machine and sets the protected pressed flag, which draw and the subclasses here read. It
 * fires the ClickListener once a press inside bounds is released.
 */
package com.quavetro.peter.button;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.quavetro.peter.common.Palette;

public class Button {

    /**
     * TOUCH_UP lasts one update after the touch ends, and it is the only state that fires a click.
     */
    private enum TouchState {
        IDLE, TOUCH_DOWN, TOUCH_UP
    }

    protected final Rectangle bounds;
    private String label;
    private AtlasRegion upLeft;
    private AtlasRegion upCenter;
    private AtlasRegion pressedLeft;
    private AtlasRegion pressedCenter;
    private AtlasRegion icon;
    private Viewport viewport;
    /**
     * A width of 120 gives 20 strips, while a width of 100 gives 16 strips covering 96 pixels.
     */
    private int segmentCount;
    private BitmapFont font;
    private ClickListener listener;
    private final Vector3 touchPoint = new Vector3();
    private TouchState touchState = TouchState.IDLE;
    /**
     * Stays true through the TOUCH_UP frame so that update can fire the click.
     */
    protected boolean pressed;

    public Button(float x, float y, float width, float height, String label, TextureAtlas atlas,
            Viewport viewport, BitmapFont font) {
        this.bounds = new Rectangle(x, y, width, height);
        this.label = label;
        this.upLeft = atlas.findRegion("button-left");
        this.upCenter = atlas.findRegion("button-center");
        this.pressedLeft = atlas.findRegion("button-pressed-left");
        this.pressedCenter = atlas.findRegion("button-pressed-center");
        this.viewport = viewport;
        this.segmentCount = (int) (width / 6);
        this.font = font;
    }

    private void drawSegments(SpriteBatch batch, AtlasRegion left, AtlasRegion center) {
        batch.draw(left, bounds.x, bounds.y, 6, bounds.height);
        // With 20 strips the centers sit at offsets 6 to 108, between caps at 0 and 114.
        for (int i = 1; i < segmentCount - 1; ++i) {
            batch.draw(center, bounds.x + i * 3 * 2, bounds.y, 6, bounds.height);
        }
        // the left cap is mirrored to draw the right end, then restored
        left.flip(true, false);
        batch.draw(left, bounds.x + (segmentCount - 1) * 3 * 2, bounds.y, 6, bounds.height);
        // Restores the shared region; without this the left cap would come out mirrored on the
        // next draw.
        left.flip(true, false);
    }

    private void updateTouch() {
        if (Gdx.input.isTouched()) {
            touchState = TouchState.TOUCH_DOWN;
            // unproject maps screen pixels to the viewport's world coordinates so they can be
            // compared with bounds.
            touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            viewport.unproject(touchPoint);
        } else {
            if (touchState == TouchState.TOUCH_DOWN) {
                touchState = TouchState.TOUCH_UP;
            } else {
                touchState = TouchState.IDLE;
            }
        }
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public void update(float delta) {
        updateTouch();

        switch (touchState) {
            case IDLE:
                pressed = false;
                break;
            case TOUCH_DOWN:
                // Rechecked every held frame, so sliding off the button clears pressed and sliding
                // onto it sets it.
                pressed = bounds.contains(touchPoint.x, touchPoint.y);
                break;
            case TOUCH_UP:
                if (pressed) {
                    // A null listener makes the click a no-op.
                    if (listener != null) {
                        listener.onClick();
                    }
                }
                break;
        }
    }

    public void draw(SpriteBatch batch, float delta) {
        if (pressed) {
            if (icon != null) {
                batch.setColor(Palette.DARK_GRAY);
                batch.draw(icon, bounds.x, bounds.y, bounds.width, bounds.height);
                batch.setColor(Color.WHITE);
            } else {
                drawSegments(batch, pressedLeft, pressedCenter);
                // The label draw below resets the font to WHITE, so this tint stops at this label.
                font.setColor(Palette.LIGHT_GRAY);
            }
        } else if (icon != null) {
            batch.draw(icon, bounds.x, bounds.y, bounds.width, bounds.height);
        } else {
            drawSegments(batch, upLeft, upCenter);
        }
        if (icon == null) {
            font.draw(batch, label, 6 + bounds.x, 26 + bounds.y, bounds.width - 12, Align.center, false);
            font.setColor(Palette.WHITE);
        }
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
