package com.quavetro.peter.audio2;

/**
 * State of one playing voice for the current tick, as MixBuffer reads it. ModulePlayer fills it,
 * the mixer advances position and volume.
 */
public class Channel {
	public boolean active;
	public LoopBuffer loop;
	public float position;

	// Sample frames per output frame, ramped over the tick
	public float startSpeed;
	public float endSpeed;

	// 14-bit levels; volume follows targetVolume sample by sample
	public int volume;
	public int targetVolume;

	// Level factor 0..1 (envelope and fadeout), ramped over the tick
	public float startLowerCutoff;
	public float endLowerCutoff;

	// 14-bit pan gains and their ramped offsets
	public int gainLeft;
	public int gainRight;
	public float startLeftCutoff;
	public float endLeftCutoff;
	public float startRightCutoff;
	public float endRightCutoff;

	// Constructor
	public Channel() {
		this.active = false;
		this.loop = new LoopBuffer();
		this.position = LoopBuffer.PAD;
		this.startSpeed = 0f;
		this.endSpeed = 0f;
		this.volume = 0;
		this.targetVolume = 0;
		this.startLowerCutoff = 1f;
		this.endLowerCutoff = 1f;
		this.gainLeft = FixedPoint.HALF;
		this.gainRight = FixedPoint.HALF;
		this.startLeftCutoff = 0f;
		this.endLeftCutoff = 0f;
		this.startRightCutoff = 0f;
		this.endRightCutoff = 0f;
	}
}
