// Stand-in for Play Games' achievements client: logs each call; the achievements screen is an Intent.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

/**
 * Calls only log, where the real client sends increments and unlocks to Play Games.
 */
public class AchievementsClient {
    private final GoogleSignInAccount account;

    AchievementsClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public Task<Intent> getAchievementsIntent() {
        Log.d("PlayGames", "achievements screen for " + account);
        return new Task<Intent>(new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS"), null);
    }

    public void increment(String id, int numSteps) {
        Log.d("PlayGames", "increment achievement " + id + " by " + numSteps + " for " + account);
    }

    public void unlock(String id) {
        Log.d("PlayGames", "unlock achievement " + id + " for " + account);
    }
}
