/*
 * Holds one instrument's settings and playback state in public fields. The constructor sets the
 * flags to false, most scalars to 0 or 1, and limit to maxValue, and it builds four tableBits-long
 * maps.
 */
package com.quavetro.peter.audio2;

public class Instrument {
	// -------------------------------------------
	// tableBits is the size of the map arrays
	// ------------------------------------------
	public static int tableBits = 12;
	/**
	 * (1 << 16) - 1 is 65535, the largest unsigned 16-bit value. The constructor copies it into
	 * limit.
	 */
	public static int maxValue = (1 << 16) - 1;

	// Waves
	public int voiceCount = 0;
	public LoopBuffer[] waves = new LoopBuffer[0];
	/**
	 * One entry per key, sized from ModulePlayer.keyCount.
	 */
	public int[] params = new int[ModulePlayer.keyCount];

	public boolean muted;
	public boolean looping;
	public boolean running;

	public int pitch;
	public int gain;

	public int attack;
	public int release;
	public int[] indexMap;
	public int[] levelMap;

	public boolean delayed;
	public boolean filtered;
	public boolean stopped;

	// ------------------------------------------
	public int position;
	public int rate;
	public int depth;
	public int width;

	public int[] orderMap;
	public int[] valueMap;

	// ------------------------------------------
	public int lfoPhase;
	public int lfoRate;
	public int lfoDepth;
	public int lastValue;
	public int limit;

	// Constructor
	public Instrument() {

		// Clear the parameters
		for (int i = 0; i < ModulePlayer.keyCount; i++) {
			params[i] = 0;
		}

		this.muted = false;
		this.looping = false;
		this.running = false;

		// ------------------------------------------
		this.pitch = 0;
		this.gain = 1;

		this.attack = 1;
		this.release = 1;
		// Each map holds tableBits entries, 12 by default, so indexes run 0 to 11. Changing
		// tableBits later leaves existing maps at their old length.
		this.indexMap = new int[tableBits];
		this.levelMap = new int[tableBits];

		this.delayed = false;
		this.filtered = false;
		this.stopped = false;

		// ------------------------------------------
		this.position = 0;
		this.rate = 1;
		this.depth = 1;
		this.width = 1;

		this.orderMap = new int[tableBits];
		this.valueMap = new int[tableBits];

		// Identity index maps, zero value maps
		for (int i = 0; i < tableBits; i++) {
			// Entry 5 of indexMap and orderMap holds 5.
			this.indexMap[i] = i;
			this.levelMap[i] = 0;
			this.orderMap[i] = i;
			this.valueMap[i] = 0;
		}

		// ------------------------------------------
		this.lfoPhase = 0;
		this.lfoRate = 0;
		this.lfoDepth = 0;
		this.lastValue = 0;
		this.limit = maxValue;

	}
}
