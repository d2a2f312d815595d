package com.quavetro.peter.audio2;

/**
 * Five ints that StateGrid copies into one cell and back, in field order.
 */
public class Snapshot {
	public int first;
	public int second;
	public int third;
	public int fourth;
	public int fifth;

	// Constructor
	public Snapshot() {
		this.reset();
	}

	// Bring all fields to initial state
	public void reset() {
		this.first = 0;
		this.second = 0;
		third = 0;
		fourth = 0;
		fifth = 0;
	}
}
