// Stand-in for Play Games' leaderboards client: logs each score; the leaderboard screen is an Intent.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

public class LeaderboardsClient {
    private final GoogleSignInAccount account;

    LeaderboardsClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        Log.d("PlayGames", "leaderboard screen " + leaderboardId + " for " + account);
        return new Task<Intent>(new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
                .putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId), null);
    }

    /**
     * Only logs the score; the real client submits it to the Play Games leaderboard.
     */
    public void submitScore(String leaderboardId, long score) {
        Log.d("PlayGames", "submit score " + score + " to " + leaderboardId + " for " + account);
    }
}
