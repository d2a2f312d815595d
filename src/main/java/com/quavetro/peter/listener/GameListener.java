package com.quavetro.peter.listener;

/**
 * Callback interface; onEvent pairs an event name with an integer value.
 */
public interface GameListener {

	boolean isActive();
	void onBack();

	void onEnter();

	void onExit();

	void onTick();

	void onEvent(String event, int value);
	
	void onMessage(String message);

	void onSelect(int button);

	void submitScore(String id, int score);

	boolean canAskForRating();

	void onReset();

	void onRelease();

}
