package com.quavetro.peter.hud2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quavetro.peter.common.Palette;

public class PangeaBackground {

    private TextureRegion northRegion;
    private TextureRegion southRegion;

    public PangeaBackground(TextureAtlas atlas) {
        northRegion = atlas.a("pangea-north");
        southRegion = atlas.a("pangea-south");
    }

    /**
     * South map 224x192 at the origin, north map 272x126 above it at y + 192. Together they are
     * 318 tall, equal to the selector panel height.
     */
    public void draw(com.badlogic.gdx.graphics.g2d.l batch, float x, float y) {
        batch.a(Palette.DARK_GREEN);
        batch.a(northRegion, x, y+192, 272, 126);
        batch.a(southRegion, x, y, 224, 192);

        batch.a(Color.c);
    }
}
