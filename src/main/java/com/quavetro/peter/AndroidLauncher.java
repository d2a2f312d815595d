/*
 * Android activity that hosts the game view and bridges the game to platform services:
 * interstitial and rewarded ads, games sign-in, achievements, leaderboards, image sharing, the
 * store page and analytics. onCreate builds the game first, then sets up sign-in, ads and the
 * layout, an order the later steps rely on. Ad display is posted to the UI thread. Sign-in state
 * lives in the two game service clients, which are set on connect and nulled on failure or
 * sign-out, and each achievement and score call is skipped while they are null. Rewarded-ad events
 * switch the game's reward timer on and off.
 */
package com.quavetro.peter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.quavetro.peter.ads.AdRequestFactory;
import com.quavetro.peter.analytics.GoogleAnalyticsTracker;
import com.quavetro.peter.common.callback.LifecycleListener;
import com.quavetro.peter.gameplay.GameplayScreen;
import com.quavetro.peter.hud2.MenuScreen;
import com.quavetro.peter.listener.GameListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class AndroidLauncher extends AndroidApplication implements LifecycleListener, GameListener,
        RewardedVideoAdListener {

    /**
     * The view returned by initializeForView; it fills the layout and also hosts the games popups
     * after sign-in.
     */
    private View gameView;

    private PeterGame game;

    /**
     * Each ad is requested again after it closes, so the next show can find one ready while the
     * network is up.
     */
    private InterstitialAd interstitialAd;
    private RewardedVideoAd rewardedAd;

    private Tracker tracker;


    /**
     * Last account passed to onConnected.
     */
    GoogleSignInAccount account = null;
    /**
     * Null until initSignIn runs in onCreate; signIn and signInSilently do nothing while it is
     * null.
     */
    private GoogleSignInClient signInClient = null;
    /**
     * Both clients are non-null only between a successful connect and the next clearSignInState,
     * and callers treat null as signed out.
     */
    private AchievementsClient achievementsClient;
    private LeaderboardsClient leaderboardsClient;

    /**
     * Builds a client for the default games sign-in options; no sign-in happens here, the client
     * is used later by signIn, signInSilently and signOut.
     */
    private void initSignIn() {
        GoogleSignInOptions signInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build();
        signInClient = GoogleSignIn.getClient(this, signInOptions);
    }

    /**
     * Initializes the ads SDK, creates both ad objects and requests a first ad for each. It must
     * run after the game is constructed, because loadRewardedVideo reads the game's reward timer.
     */
    private void initAds() {
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.setAdListener(new AdListener() {
            // Queue the next interstitial on this ad event
            @Override
            public void onAdClosed() {
                loadInterstitial();
                super.onAdClosed();
            }
        });
        loadInterstitial();
        // The activity itself receives the rewarded-ad events through the onRewarded and
        // onRewardedVideo callbacks below.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.setRewardedVideoAdListener(this);
        loadRewardedVideo();
    }

    /**
     * Wraps the game view in a full-screen RelativeLayout, so gameView must already be set by
     * initializeForView.
     */
    private void initLayout() {
        RelativeLayout layout = new RelativeLayout(this);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.addView(gameView, layoutParams);
        setContentView(layout);
    }

    private void showInterstitial() {
        // Shows only an ad that has finished loading. Otherwise it logs and requests one, so an
        // app that started offline has one ready next time.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
            loadInterstitial();
        }
    }

    /**
     * No request is made while offline. The listener above issues the next one on a later ad
     * event, and showInterstitial when none was loaded.
     */
    private void loadInterstitial() {
        if (isNetworkConnected()) {
            interstitialAd.loadAd(AdRequestFactory.newAdRequest());
        }
    }

    /**
     * The reward is marked inactive before every request, and only onRewardedVideoAdLoaded() marks it
     * active again. The reward timer stays null until PeterGame.create() runs, and initAds already
     * calls this from onCreate.
     */
    private void loadRewardedVideo() {
        if (game.getRewardTimer() != null) {
            game.getRewardTimer().setActive(false);
        }
        // While offline no request is sent and the reward stays inactive until a later load
        // succeeds.
        if (isNetworkConnected()) {
            rewardedAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                    AdRequestFactory.newAdRequest());
        }
    }

    /**
     * Unlike showInterstitial, a missing rewarded ad is not requested here; loading is driven by
     * the close and failed-to-load callbacks.
     */
    private void showRewardedVideo() {
        if (rewardedAd.isLoaded()) {
            rewardedAd.show();
        } else {
            Log.d("TAG", "The rewarded video wasn't loaded yet.");
        }
    }

    /**
     * Drops both game service clients so later achievement and score calls become no-ops.
     */
    private void clearSignInState() {
        Log.d("Android Launcher", "onDisconnected()");
        achievementsClient = null;
        leaderboardsClient = null;
    }

    /**
     * Stores the account, places games popups at the top of the game view, and creates the
     * achievement and leaderboard clients that the rest of the class checks for null.
     */
    private void onConnected(GoogleSignInAccount googleSignInAccount) {
        Log.d("Android Launcher", "onConnected(): connected to Google APIs");

        account = googleSignInAccount;

        GamesClient popupsClient =
                Games.getGamesClient(this, account);
        popupsClient.setGravityForPopups(Gravity.TOP);
        popupsClient.setViewForPopups(gameView);

        achievementsClient = Games.getAchievementsClient(this, googleSignInAccount);
        leaderboardsClient = Games.getLeaderboardsClient(this, googleSignInAccount);
    }

    /**
     * Shows the exception message in a dialog; status stays 0 for anything that is not an
     * ApiException.
     */
    private void showError(Exception e, String s) {
        int status = 0;
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            status = apiException.getStatusCode();
        }
        String message = e.getMessage();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setNeutralButton(android.R.string.ok, null)
                .show();
        // Three particular status codes also get a log line and a toast with the message written
        // here; any other code gets only the dialog.
        if (status == 26570) {
            Log.i("Android Launcher", "Error: Snapshot not found");
            Toast.makeText(getBaseContext(), "Error: Snapshot not found", Toast.LENGTH_SHORT).show();

        } else if (status == 26572) {
            Log.i("Android Launcher", "Error: Snapshot contents unavailable");
            Toast.makeText(getBaseContext(), "Error: Snapshot contents unavailable", Toast.LENGTH_SHORT).show();

        } else if (status == 26575) {
            Log.i("Android Launcher", "Error: Snapshot folder unavailable");
            Toast.makeText(getBaseContext(), "Error: Snapshot folder unavailable.", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Opens the game's store page through an ACTION_VIEW intent.
     */
    @Override
    public void rateGame() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.quavetro.peter"));
        startActivity(browserIntent);
    }

    /**
     * Fetches the achievements intent asynchronously and starts it with request code 9003, which
     * onActivityResult does not handle, so its result is ignored; a failed fetch goes to
     * showError.
     */
    @Override
    public void showAchievements() {
        if (achievementsClient != null)
            achievementsClient.getAchievementsIntent().
                    addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            startActivityForResult(intent, 9003);

                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            showError(e, "achievements exception");
                        }
                    });
    }

    /**
     * Same flow as showAchievements for the overall-score leaderboard named in resources, using
     * request code 9004.
     */
    @Override
    public void showLeaderboard() {
        if (leaderboardsClient != null)
            leaderboardsClient.getLeaderboardIntent(getString(R.string.leaderboard_overall_score)).
                    addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            startActivityForResult(intent, 9004);
                        }
                    });
    }

    /**
     * Asks the sign-in library for its last signed-in account rather than checking the clients, so
     * it can return true before onConnected has run in this session.
     */
    @Override
    public boolean isSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(this) != null;
    }

    /**
     * Sends the PNG together with a subject and the given text plus a link, through a chooser so
     * the user picks the target app.
     */
    @Override
    public void shareImage(FileHandle image, String text) {
        // A content URI from ScreenshotProvider, which the chooser's app is granted to read.
        final Uri uri = ScreenshotProvider.uriFor(image.file());
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Hey this is Peter O' Dactile");
        intent.putExtra(Intent.EXTRA_TEXT, text + "goo.gl/pyrLFs");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/png");
        // Lets the receiving app read the content URI without holding its own storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share..."));
    }

    /**
     * The reward's effect depends on the current screen: on the menu the timer schedules it,
     * during gameplay it is marked shown, and on any other screen nothing happens.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        if (game.getScreen() instanceof MenuScreen) {
            game.getRewardTimer().scheduleReward();
        } else if (game.getScreen() instanceof GameplayScreen) {
            game.getRewardTimer().setShown(true);
        }
    }

    /**
     * Increments the achievement by steps and is ignored while signed out.
     */
    @Override
    public void incrementAchievement(String id, int steps) {
        if (achievementsClient != null)
            achievementsClient.increment(id, steps);
    }

    /**
     * Retries at once; while offline loadRewardedVideo sends no request, so the retries stop until
     * some later call.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        loadRewardedVideo();
    }

    /**
     * Unlocks the achievement; skipped while signed out.
     */
    @Override
    public void unlockAchievement(String id) {
        if (achievementsClient != null)
            achievementsClient.unlock(id);
    }

    /**
     * Submits to the overall-score leaderboard whose id comes from resources; skipped while signed
     * out.
     */
    @Override
    public void submitOverallScore(int score) {
        if (leaderboardsClient != null)
            leaderboardsClient.submitScore(getString(R.string.leaderboard_overall_score),
                    score);
    }

    /**
     * Submits the score to the given leaderboard and is ignored while signed out.
     */
    @Override
    public void submitScore(String id, int score) {
        if (leaderboardsClient != null)
            leaderboardsClient.submitScore(id, score);
    }

    /**
     * The rating opens the store page, so it is asked for only while online.
     */
    @Override
    public boolean canAskForRating() {
        return isNetworkConnected();
    }


    /**
     * Only sign-in results are handled. On success the account is connected; on failure the
     * clients are cleared and the status message, or a fallback text when it is null or empty, is
     * shown in a dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9001 matches the request code used by signIn.
        if (requestCode == 9001) {
            GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (signInResult.isSuccess()) {
                onConnected(signInResult.getSignInAccount());
            } else {
                String message = signInResult.getStatus().getStatusMessage();
                if (message == null || message.isEmpty()) {
                    message = "sign in error";
                }
                clearSignInState();
                new AlertDialog.Builder(this).setMessage(message)
                        .setNeutralButton(android.R.string.ok, null).show();
            }
        }
    }

    /**
     * Order matters here: the game must exist before initAds because loadRewardedVideo reads it,
     * and gameView must exist before initLayout adds it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        // Paired with the reportActivityStop(this) call in onDestroy.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
        tracker = analytics.newTracker(R.xml.global_tracker);
        // The activity is passed both as the platform hooks and as the play-services listener.
        game = new PeterGame(this, new GoogleAnalyticsTracker(tracker), this);
        AndroidApplicationConfiguration config =
                new AndroidApplicationConfiguration();
        // Accelerometer and compass input are off, and at most four sounds play at once.
        config.useAccelerometer = false;
        config.useCompass = false;
        config.maxSimultaneousSounds = 4;
        // Hooks the game into the activity lifecycle; the returned view is what initLayout and
        // onConnected use.
        gameView = initializeForView(game, config);
        initSignIn();
        initAds();
        initLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Sends a screen view each time the activity resumes, including the first start after
     * onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tracker.setScreenName("MainActivity");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Posts the show to the UI thread, which the ad calls need, and returns before the ad appears.
     */
    @Override
    public void showInterstitialAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showInterstitial();
            }
        });
    }

    @Override
    public void showRewardedVideoAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showRewardedVideo();
            }
        });
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    /**
     * Marks the reward usable now that a video is loaded; the null check covers a load that
     * finishes before the game's create() has run.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        Log.d("REWARD", "rewarded video ad loaded");
        if (game.getRewardTimer() != null) {
            game.getRewardTimer().setActive(true);
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Requests the next video, which first marks the reward inactive, then toggles pause if the
     * player was on the gameplay screen.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideo();
        if (game.getScreen() instanceof GameplayScreen) {
            ((GameplayScreen) game.getScreen()).togglePause();
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * The result comes back in onActivityResult under request code 9001.
     */
    @Override
    public void signIn() {
        if (signInClient != null) {
            Intent intent = signInClient.getSignInIntent();
            startActivityForResult(intent, 9001);
        }
    }

    /**
     * Tries sign-in without UI: success connects, failure clears the clients. The listener is
     * bound to this activity, so it is not called once the activity stops.
     */
    @Override
    public void signInSilently() {
        Log.d("Android Launcher", "signInSilently()");
        if (signInClient != null) {
            signInClient.silentSignIn().addOnCompleteListener(this,
                    new OnCompleteListener<GoogleSignInAccount>() {
                        @Override
                        public void onComplete(Task<GoogleSignInAccount> task) {
                            if (task.isSuccessful()) {
                                Log.d("Android Launcher", "signInSilently(): success");
                                onConnected(task.getResult());
                            } else {
                                Log.d("Android Launcher", "signInSilently(): failure", task.getException());
                                clearSignInState();
                            }
                        }
                    });
        }
    }

    /**
     * Clears the clients after the sign-out task completes, whether or not it succeeded; a failure
     * also shows a dialog.
     */
    @Override
    public void signOut() {
        Log.d("Android Launcher", "signOut()");
        signInClient.signOut().addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    Log.d("Android Launcher", "signOut(): success");
                } else {
                    showError(task.getException(), "signOut() failed!");
                }

                clearSignInState();
            }
        });
    }
}
