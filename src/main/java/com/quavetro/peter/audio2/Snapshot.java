package com.quavetro.peter.audio2;

/**
 * One pattern cell: key, instrument, volume column, effect and parameter. StateGrid copies these
 * five ints into one cell and back, in field order.
 */
public class Snapshot {
	public int key;
	public int instrument;
	public int volume;
	public int effect;
	public int param;

	// Constructor
	public Snapshot() {
		this.reset();
	}

	// Bring all fields to initial state
	public void reset() {
		this.key = 0;
		this.instrument = 0;
		volume = 0;
		effect = 0;
		param = 0;
	}
}
