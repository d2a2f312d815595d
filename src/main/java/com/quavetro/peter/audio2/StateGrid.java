package com.quavetro.peter.audio2;

/**
 * Flat grid of cells, each holding one Snapshot as five consecutive ints.
 */
public class StateGrid {
	public int width;
	public int height;
	public int[] cells;

	// Constructor
	public StateGrid(int width, int height) {
		this.width = width;
		this.height = height;

		// Enforce size constraints
		if (this.width < 0) { 
			// Only negative widths become 1; a width of 0 is kept.
			this.width = 1;
		}
		if (this.width > 255) { 
			this.width = 255;
		}
		// height is held between ModulePlayer.unitDivisor and ModulePlayer.maxChannels.
		if (this.height < ModulePlayer.unitDivisor) {
			this.height = ModulePlayer.unitDivisor;
		}
		if (this.height > ModulePlayer.maxChannels) {
			this.height = ModulePlayer.maxChannels;
		}

		// Allocate cell storage, five values per cell (sized from the clamped values)
		this.cells = new int[this.height * this.width * 5];

		// Initialize all
		for (int i = 0; i < this.cells.length; i++) {
			cells[i] = 0;
		}
	}

	// Start index of the cell at (x, y)
	private int indexOf(int x, int y) {
		// There is no bounds check, so an index outside cells throws
		// ArrayIndexOutOfBoundsException. For example, height 4, x 2, y 1 gives 20 + 10 = 30.
		return this.height * 5 * y + x * 5;
	}

	// Copies the snapshot's values into the grid cell at (x, y)
	public void store(Snapshot snap, int x, int y) {
		int i = indexOf(x, y);
		this.cells[i] = snap.key;
		this.cells[1 + i] = snap.instrument;
		this.cells[2 + i] = snap.volume;
		this.cells[3 + i] = snap.effect;
		this.cells[4 + i] = snap.param;
	}

	// Copies the values of the grid cell at (x, y) into the snapshot
	public void load(Snapshot snap, int x, int y) {
		int i = indexOf(x, y);
		snap.key = this.cells[i];
		snap.instrument = this.cells[1 + i];
		snap.volume = this.cells[2 + i];
		snap.effect = this.cells[3 + i];
		snap.param = this.cells[4 + i];
	}
}
