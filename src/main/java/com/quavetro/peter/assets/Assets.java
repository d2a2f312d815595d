/*
 * Holds the libGDX asset descriptors for the game's font, texture atlases and sound effects as
 * public static fields. Each one pairs an asset path with the type that picks the loader. The
 * descriptors only name assets; loading and fetching happen when other code passes them to an
 * AssetManager, which uses the same descriptor as the key.
 */
package com.quavetro.peter.assets;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Assets {

    // Fonts

    public static final AssetDescriptor<BitmapFont> smartRetroFont = new AssetDescriptor<>("fonts/smartretroFull-28.fnt", BitmapFont.class);

    // Texture atlas

    public static final AssetDescriptor<TextureAtlas> gameplayAtlas = new AssetDescriptor<TextureAtlas>("images/gameplay/gameplay.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> titleAtlas = new AssetDescriptor<TextureAtlas>("images/title/title.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> uiAtlas = new AssetDescriptor<TextureAtlas>("images/ui/ui.atlas", TextureAtlas.class);
    public static final AssetDescriptor<TextureAtlas> cutscenesAtlas = new AssetDescriptor<TextureAtlas>("images/cutscenes/cutscenes.atlas", TextureAtlas.class);

    // Sounds

    public static final AssetDescriptor<Sound> weaponShotSound;

    static {
        // The sound fields are assigned in static initializer blocks rather than inline, with the
        // same effect: each block runs once, in source order, when the class is initialized and
        // before other classes can read the field.
        weaponShotSound = new AssetDescriptor<>("sounds/sfx_weapon_singleshot3.wav", Sound.class);
    }

    public static final AssetDescriptor<Sound> hitHurtSound;

    static {
        hitHurtSound = new AssetDescriptor<>("sounds/Hit_Hurt.wav", Sound.class);
    }

    public static final AssetDescriptor<Sound> pauseSound;

    static {
        pauseSound = new AssetDescriptor<>("sounds/pause.wav", Sound.class);
    }

    public static final AssetDescriptor<Sound> killFriendSound;

    static {
        killFriendSound = new AssetDescriptor<>("sounds/sound-kill-friend.wav", Sound.class);
    }

    public static final AssetDescriptor<Sound> boomSound;

    static {
        boomSound = new AssetDescriptor<>("sounds/boom.wav", Sound.class);
    }

    public static final AssetDescriptor<Sound> alarmLoopSound;

    static {
        alarmLoopSound = new AssetDescriptor<>("sounds/sfx_alarm_loop6.wav", Sound.class);
    }

    public static final AssetDescriptor<Sound> impactSound;

    static {
        impactSound = new AssetDescriptor<>("sounds/sfx_sounds_impact5.wav", Sound.class);
    }

    public static final AssetDescriptor<Sound> cannonSound;

    static {
        cannonSound = new AssetDescriptor<>("sounds/sfx_wpn_cannon2.wav", Sound.class);
    }

    /**
     * This field and the three after it are not final, so other code can point them at a different
     * descriptor; the final fields above cannot change after class initialization.
     */
    public static AssetDescriptor<Sound> powerupSound;

    static {

        powerupSound = new AssetDescriptor<>("sounds/sfx_sounds_powerup2.wav", Sound.class);
    }

    public static AssetDescriptor<Sound> selectStageSound;

    static {

        selectStageSound = new AssetDescriptor<>("sounds/select-stage.wav", Sound.class);
    }

    public static AssetDescriptor<Sound> coinSound;

    static {

        coinSound = new AssetDescriptor<>("sounds/sfx_coin_double4.wav", Sound.class);
    }

    public static AssetDescriptor<Sound> beanSound;

    static {

        beanSound = new AssetDescriptor<>("sounds/sound-bean.wav", Sound.class);
    }
}
