// Stand-in for Play Games' Games: hands out the clients for a signed-in account.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games {

    /** getAchievementsClient */
    public static AchievementsClient a(Activity activity, GoogleSignInAccount account) {
        return new AchievementsClient(account);
    }

    /** getLeaderboardsClient */
    public static LeaderboardsClient b(Activity activity, GoogleSignInAccount account) {
        return new LeaderboardsClient(account);
    }

    /** getGamesClient */
    public static GamesClient c(Activity activity, GoogleSignInAccount account) {
        return new GamesClient();
    }
}
