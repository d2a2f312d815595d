package com.quavetro.peter.listener;

/**
 * Play Games services the game calls: sign-in, achievements, leaderboards, and the store rating.
 */
public interface GameListener {

	boolean isSignedIn();
	void signIn();

	void rateGame();

	void showAchievements();

	void signInSilently();

	void incrementAchievement(String id, int steps);
	
	void unlockAchievement(String id);

	void submitOverallScore(int score);

	void submitScore(String id, int score);

	boolean canAskForRating();

	void showLeaderboard();

	void signOut();

}
