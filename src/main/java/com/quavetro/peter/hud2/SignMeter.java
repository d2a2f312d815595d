/*
 * Eight-cell meter whose fill level drifts at random. Every half second, update moves level up or
 * down by one with equal odds and clamps it to 4 through 8. draw puts the title above a row of
 * 20-unit cells and fills each cell whose index is at or below level.
 */
package com.quavetro.peter.hud2;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

public class SignMeter {

    private TextureRegion meterFill, meterTop, meterTitle;
    private int level = 7;
    private float timer = 0.5f;
    private final float posX, posY;

    public SignMeter(TextureAtlas atlas, float x, float y){
        this.meterFill = atlas.findRegion("sign-meter");
        this.meterTop = atlas.findRegion("sign-meter-top");
        this.meterTitle = atlas.findRegion("sign-meter-title");
        this.posX = x;
        this.posY = y;
    }

    public void update(float delta){
        timer -= delta;
        if(timer < 0){
            // Adding 0.5 instead of resetting keeps the overshoot. Example: timer 0.01 and delta
            // 0.02 give -0.01, then 0.49.
            timer += 0.5f;
            if (MathUtils.randomBoolean()){
                level++;
            }else{
                level--;
            }
            level = MathUtils.clamp(level, 4, 8);
        }
    }

    public void draw(SpriteBatch batch){
        batch.draw(meterTitle,posX,posY + 22, 24,8);
        for(int i=0;i<8;i++){
            batch.draw(meterTop,i*20 + posX,posY, 20,20);
            // Example: level 4 fills cells 0 through 4, which is five cells.
            if(i <= level)
                batch.draw(meterFill,i*20 + posX,posY, 20,20);
        }
    }
}
