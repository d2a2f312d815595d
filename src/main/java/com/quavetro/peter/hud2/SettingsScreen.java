/*
 * Settings panel with toggles for sound and music, buttons for language, play-services sign-in,
 * achievements, leaderboard and credits, and a title label. The sound and music flags start from
 * SoundManager and the game's music. Each toggle flips its flag and calls saveSettings, which
 * applies both flags and the LanguageSelector's language, reloads the dialogs and then persists
 * through SettingsStore. The language, sign-in and credits buttons only open UI owned by the
 * MenuScreen. LanguageDialog calls back into saveSettings, refresh and getLanguageSelector.
 */
package com.quavetro.peter.hud2;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.quavetro.peter.PeterGame;
import com.quavetro.peter.audio.SoundManager;
import com.quavetro.peter.button.AchievementButton;
import com.quavetro.peter.button.Button;
import com.quavetro.peter.button.ClickListener;
import com.quavetro.peter.button.LanguageButton;
import com.quavetro.peter.button.LeaderboardButton;
import com.quavetro.peter.button.MusicButton;
import com.quavetro.peter.button.PgsButton;
import com.quavetro.peter.button.SpeakerButton;
import com.quavetro.peter.languages.LanguageManager;
import com.quavetro.peter.languages.dialog.DialogManager;
import com.quavetro.peter.settings.SettingsStore;

public class SettingsScreen {

    private boolean soundEnabled = true;
    private boolean musicEnabled = true;
    private Button soundToggle;
    private Button musicToggle;
    private Button languageButton;
    private Button playServicesButton;
    private Button achievementsButton;
    private Button leaderboardButton;
    private Button creditsButton;

    private NextMissionLabel titleLabel;
    private final PeterGame game;
    /**
     * LanguageDialog cycles this selector, and saveSettings applies its language, so the two must
     * share this one instance.
     */
    private LanguageSelector languageSelector;

    public SettingsScreen(PeterGame game, MenuScreen menu, TextureAtlas skinAtlas, Viewport viewport, BitmapFont font, GlyphLayout layout, final float panelX, final float panelY) {
        this.game = game;
        this.languageSelector = new LanguageSelector();
        soundEnabled = SoundManager.getInstance().isEnabled();
        musicEnabled = game.getMusic().isEnabled();
        final String credits = LanguageManager.getInstance().getString("settings.credits");

        // The icon buttons sit in rows at x 58, 138 and 218, with sound, music and language at y
        // 372 and play services, achievements and leaderboard at y 272. The wide credits button is
        // at y 172.
        soundToggle = new SpeakerButton(58, 372, skinAtlas, viewport, font);
        musicToggle = new MusicButton(138, 372, skinAtlas, viewport, font, game.getMusic());
        languageButton = new LanguageButton(218, 372, skinAtlas, viewport, font);
        playServicesButton = new PgsButton(58, 272, skinAtlas, viewport, font, game.getPlayServices());
        achievementsButton = new AchievementButton(138, 272, skinAtlas, viewport, font, game.getPlayServices());
        leaderboardButton = new LeaderboardButton(218, 272, skinAtlas, viewport, font, game.getPlayServices());
        creditsButton = new Button(30, 172, 272, 40, credits, skinAtlas, viewport, font);

        musicToggle.setListener(new ClickListener() {
            @Override
            public void onClick() {
                // The flag is flipped before saveSettings, so the value stored is the new one;
                // playback then starts or stops to match it.
                musicEnabled = !musicEnabled;
                saveSettings();
                if (musicEnabled) game.getMusic().playMusic();
                else game.getMusic().stop();
            }
        });

        languageButton.setListener(new ClickListener() {
            @Override
            public void onClick() {
                menu.getLanguageDialog().show();
            }
        });

        soundToggle.setListener(new ClickListener() {
            @Override
            public void onClick() {
                // Only the flag changes here; saveSettings passes it on to SoundManager.
                soundEnabled = !soundEnabled;
                saveSettings();
            }
        });

        playServicesButton.setListener(new ClickListener() {
            @Override
            public void onClick() {
                menu.showSignInDialog();
            }
        });

        achievementsButton.setListener(new ClickListener() {
            @Override
            public void onClick() {
                // When not signed in, the click does nothing; the leaderboard button below follows
                // the same rule.
                if(game.getPlayServices().isSignedIn()){
                    game.getPlayServices().showAchievements();
                }
            }
        });

        leaderboardButton.setListener(new ClickListener() {
            @Override
            public void onClick() {
                if(game.getPlayServices().isSignedIn()){
                    game.getPlayServices().showLeaderboard();
                }
            }
        });

        creditsButton.setListener(new ClickListener() {
            @Override
            public void onClick() {
                menu.showCredits();
            }
        });


        // The title is placed 354 above panelY and is keyed "pangea.settings".
        titleLabel = new NextMissionLabel(font, layout, panelX, panelY + 354, "pangea.settings");
    }

    /**
     * Relabels only the title and credits texts; LanguageDialog calls this after a language change
     * is confirmed.
     */
    public void refresh() {
        titleLabel.refresh();
        creditsButton.setLabel(LanguageManager.getInstance().getString("settings.credits"));
    }

    /**
     * Every button and the title label gets the frame's delta, whether or not a dialog is open
     * over this screen.
     */
    public void update(float delta) {
        soundToggle.update(delta);
        musicToggle.update(delta);
        languageButton.update(delta);
        playServicesButton.update(delta);
        achievementsButton.update(delta);
        leaderboardButton.update(delta);
        creditsButton.update(delta);
        titleLabel.update(delta);
    }

    public void draw(SpriteBatch b, float delta) {
        soundToggle.draw(b, delta);
        musicToggle.draw(b, delta);
        languageButton.draw(b, delta);
        playServicesButton.draw(b, delta);
        achievementsButton.draw(b, delta);
        leaderboardButton.draw(b, delta);
        creditsButton.draw(b, delta);

        titleLabel.draw(b);
    }

    /**
     * The music, sound and language values are applied first, then the dialogs are reloaded, and
     * SettingsStore saves last of all.
     */
    public void saveSettings() {
        game.getMusic().setEnabled(musicEnabled);
        SoundManager.getInstance().setEnabled(soundEnabled);
        LanguageManager.getInstance().setLanguage(languageSelector.getLanguage());
        DialogManager.getInstance().loadDialogs();
        SettingsStore.getInstance().save();
    }

    public LanguageSelector getLanguageSelector() {
        return languageSelector;
    }
}
