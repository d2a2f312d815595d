/*
 * load parses the module into local tables and stores them in the fields only after every pattern
 * and instrument is read; play then lets advanceTick step the song. On tick 0 of a row, each
 * channel's cell goes through trigger and rowEffects into its Voice, and later ticks run
 * tickEffects. update then turns the Voice into the Channel the mixer reads through channelStates.
 * Jumps, breaks and pattern loops set during a row are applied by nextRow when the row ends. The
 * Snapshot cell is scratch for both load and advanceTick, so those calls must not overlap.
 */
package com.quavetro.peter.audio2;

/**
 * Loads a FastTracker 2 XM module and plays it one tick per advanceTick call, filling
 * channelStates for MixBuffer. Patterns are StateGrids (x = channel, y = row) of Snapshot cells
 * holding key, instrument, volume column, effect and parameter; instruments are Instruments and
 * samples LoopBuffers. Periods are FT2 units: linear 64 per semitone, Amiga 4 per Amiga period.
 */
public class ModulePlayer {
	// A tick lasts tempoConstant / BPM seconds; minTempo is the lowest BPM the mix buffer fits
	public static float tempoConstant = 2.5f;
	/**
	 * Tempos below this are raised to it, which caps tickSamples: at 44100 Hz a tick lasts at most
	 * 44100 * 2.5 / 32 = 3445 samples.
	 */
	public static int minTempo = 32;
	public static int keyCount = 96;
	public static int unitDivisor = 1;
	public static int maxChannels = 64;

	public int gainNormalizer;
	public int globalVolume;
	public int channelCount;
	/**
	 * channelStates[i] is the same object as voices[i].out, so the mixer sees each update
	 * directly; initChannels replaces both together.
	 */
	public Channel[] channelStates;
	public int tickSamples;

	/**
	 * Volume change per retrigger, indexed by the parameter's high nibble; slots 6, 7, 14 and 15
	 * are not used, because tickEffects scales the volume for those.
	 */
	private static final int[] RETRIG = {0, -1, -2, -4, -8, -16, 0, 0, 0, 1, 2, 4, 8, 16, 0, 0};

	private int sampleRate;
	private float gain;
	private boolean linear;
	private int restart;
	private int defaultSpeed;
	private int defaultTempo;
	private int[] orders = new int[0];
	private StateGrid[] patterns = new StateGrid[0];
	private StateGrid empty;
	private Instrument[] instruments = new Instrument[0];
	private Voice[] voices = new Voice[0];
	private Snapshot cell = new Snapshot();

	private boolean playing;
	private boolean looping;
	private int order;
	private int row;
	private int tick;
	private int speed;
	private int tempo;
	private int global;
	/**
	 * -1 when no jump is pending; jump, break and pattern loop effects set it on tick 0, and
	 * nextRow consumes it.
	 */
	private int jumpOrder;
	private int breakRow;
	private boolean loopJump;

	// Sequencer state of one module channel; out is the voice the mixer reads
	private static class Voice {
		Channel out = new Channel();
		Instrument ins;
		LoopBuffer smp;
		int key, inst, volc, fx, param;
		/**
		 * After update, vol is 0..64 and pan is 0..255; fade runs from 32768 toward 0 after
		 * key-off; volPos and panPos count envelope ticks.
		 */
		int period, target, vol, pan = 128, fade, volPos, panPos, avPos, avTicks;
		boolean keyOn, started;
		int arp, vibOffset, tremOffset;
		int portaUp, portaDown, portaSpeed, vibSpeed, vibDepth, vibPos, vibType, tremSpeed, tremDepth, tremPos, tremType;
		int volSlide, globalSlide, panSlide, offset, retrig, loopRow, loopCount;
	}

	// Constructor
	public ModulePlayer(int sampleRate, float gain) {
		this.sampleRate = (sampleRate > 0) ? sampleRate : 44100;
		this.gain = gain;
		this.channelCount = 0;
		this.channelStates = new Channel[0];
		this.gainNormalizer = FixedPoint.toFixed(gain);
		this.defaultSpeed = 6;
		this.defaultTempo = 125;
		// voices is still empty, so this only sets the timing: 882 tickSamples at 44100 Hz and the
		// default 125 BPM.
		this.initChannels();
	}

	/**
	 * Reads outside the array give 0 rather than throwing, so a truncated file parses as zeros.
	 */
	private static int b(byte[] d, int i) {
		return (i >= 0 && i < d.length) ? d[i] & 255 : 0;
	}

	private static int word(byte[] d, int i) {
		return b(d, i) | b(d, i + 1) << 8;
	}

	private static int dword(byte[] d, int i) {
		return word(d, i) | word(d, i + 2) << 16;
	}

	/**
	 * Parses an XM module. Returns false, leaving the player unloaded, for data that is not one.
	 */
	public boolean load(byte[] d) {
		try {
			if (d == null || d.length < 80 || !new String(d, 0, 17, "ISO-8859-1").equalsIgnoreCase("Extended Module: ")) {
				return false;
			}
			int songLength = word(d, 64);
			int channels = word(d, 68);
			int patternCount = word(d, 70);
			int instrumentCount = word(d, 72);
			if (songLength > 256 || channels < unitDivisor || channels > maxChannels || patternCount > 256 || instrumentCount > 128) {
				return false;
			}
			this.restart = word(d, 66);
			this.linear = (word(d, 74) & 1) != 0;
			this.defaultSpeed = word(d, 76) > 0 ? word(d, 76) : 6;
			this.defaultTempo = word(d, 78) > 0 ? word(d, 78) : 125;
			int[] orders = new int[songLength];
			for (int i = 0; i < songLength; i++) {
				orders[i] = b(d, 80 + i);
			}
			// The dword at 60 is the header size counted from offset 60, so p lands on the first
			// pattern header.
			int p = 60 + dword(d, 60);

			// Patterns: header, then cells packed with a flag byte (bit 7) or as 5 plain bytes
			StateGrid[] patterns = new StateGrid[patternCount];
			for (int i = 0; i < patternCount; i++) {
				int rows = Math.max(1, word(d, p + 5));
				// end is fixed from the header length and packed size before p moves, so a short
				// cell stream leaves later cells unstored and any extra bytes are skipped.
				int end = p + dword(d, p) + word(d, p + 7);
				StateGrid grid = new StateGrid(rows, channels);
				p += dword(d, p);
				for (int r = 0; r < rows && p < end; r++) {
					for (int c = 0; c < channels && p < end; c++) {
						// With bit 7 clear the byte is the key itself, left unread here, and 31
						// selects all five fields; a flag byte 0x83 is followed by key and
						// instrument only, and the rest read as 0.
						int flags = (b(d, p) & 0x80) != 0 ? b(d, p++) : 31;
						cell.key = (flags & 1) != 0 ? b(d, p++) : 0;
						cell.instrument = (flags & 2) != 0 ? b(d, p++) : 0;
						cell.volume = (flags & 4) != 0 ? b(d, p++) : 0;
						cell.effect = (flags & 8) != 0 ? b(d, p++) : 0;
						cell.param = (flags & 16) != 0 ? b(d, p++) : 0;
						grid.store(cell, c, r);
					}
				}
				patterns[i] = grid;
				p = end;
			}

			// Instruments: key map, volume and panning envelopes, auto-vibrato, fadeout, then samples
			Instrument[] instruments = new Instrument[instrumentCount];
			for (int i = 0; i < instrumentCount; i++) {
				Instrument ins = new Instrument();
				// Sample count is at offset 27 and the per-sample header size at 29; the key map
				// and envelopes are read only when samples exist.
				int count = word(d, p + 27);
				int headerSize = dword(d, p + 29);
				ins.voiceCount = count;
				ins.waves = new LoopBuffer[count];
				if (count > 0) {
					int q = p + 33;
					for (int k = 0; k < keyCount; k++) {
						ins.params[k] = b(d, q + k);
					}
					for (int k = 0; k < 12; k++) {
						// Twelve points of two words each, tick then value: the volume envelope
						// starts at q + 96 and panning at q + 144.
						ins.indexMap[k] = word(d, q + 96 + k * 4);
						ins.levelMap[k] = word(d, q + 98 + k * 4);
						ins.orderMap[k] = word(d, q + 144 + k * 4);
						ins.valueMap[k] = word(d, q + 146 + k * 4);
					}
					q += 192;
					// Volume envelope: points, sustain, loop start, loop end; on / sustain / loop flags
					ins.pitch = Math.min(b(d, q), 12);
					ins.gain = b(d, q + 2);
					ins.attack = b(d, q + 3);
					ins.release = b(d, q + 4);
					ins.muted = (b(d, q + 8) & 1) != 0 && ins.pitch > 0;
					ins.looping = (b(d, q + 8) & 2) != 0;
					ins.running = (b(d, q + 8) & 4) != 0;
					// Panning envelope, same layout
					ins.position = Math.min(b(d, q + 1), 12);
					ins.rate = b(d, q + 5);
					ins.depth = b(d, q + 6);
					ins.width = b(d, q + 7);
					ins.delayed = (b(d, q + 9) & 1) != 0 && ins.position > 0;
					ins.filtered = (b(d, q + 9) & 2) != 0;
					ins.stopped = (b(d, q + 9) & 4) != 0;
					// Auto-vibrato type, sweep, depth, rate; fadeout
					ins.lfoPhase = b(d, q + 10);
					ins.lfoRate = b(d, q + 11);
					ins.lfoDepth = b(d, q + 12);
					ins.lastValue = b(d, q + 13);
					ins.limit = word(d, q + 14);
				}
				p += dword(d, p);
				int[] lengths = new int[count];
				int[] types = new int[count];
				for (int s = 0; s < count; s++, p += headerSize) {
					LoopBuffer w = new LoopBuffer();
					lengths[s] = dword(d, p);
					w.start = dword(d, p + 4);
					w.end = w.start + dword(d, p + 8);
					types[s] = b(d, p + 14);
					// Spare fields: volume, finetune, panning, relative note
					w.headIndex = Math.min(b(d, p + 12), 64);
					w.tailIndex = (byte) b(d, p + 13);
					w.writeIndex = b(d, p + 15);
					w.readIndex = (byte) b(d, p + 16);
					ins.waves[s] = w;
				}
				// Sample data, delta coded, 8 or 16 bit, kept at 16-bit scale
				for (int s = 0; s < count; s++) {
					LoopBuffer w = ins.waves[s];
					boolean wide = (types[s] & 16) != 0;
					// Clipped to the bytes left, so a truncated sample becomes shorter instead of
					// throwing.
					int bytes = Math.max(0, Math.min(lengths[s], d.length - p));
					int n = wide ? bytes / 2 : bytes;
					int acc = 0;
					w.samples = new int[n];
					w.length = n;
					for (int k = 0; k < n; k++) {
						// Each value is a delta on the last: 8-bit deltas 10 and -6 give 10 then
						// 4, stored as 2560 and 1024; the cast wraps sums, so 100 + 100 gives -56.
						acc = wide ? (short) (acc + word(d, p + k * 2)) : (byte) (acc + d[p + k]);
						w.samples[k] = wide ? acc : acc << 8;
					}
					if (wide) {
						w.start /= 2;
						w.end /= 2;
					}
					// Loop type 0 or an empty loop puts both loop points at the end of the data.
					if ((types[s] & 3) == 0 || w.end <= w.start) {
						w.start = n;
						w.end = n;
					}
					w.rebuild((types[s] & 3) == 2);
					p += lengths[s];
				}
				instruments[i] = ins;
			}

			// The song tables are replaced only here, after all patterns and instruments parsed
			// without an exception.
			this.orders = orders;
			this.patterns = patterns;
			this.instruments = instruments;
			this.channelCount = channels;
			this.empty = new StateGrid(64, channels);
			this.voices = new Voice[channels];
			this.channelStates = new Channel[channels];
			// Gain is linear; more than four channels share the headroom
			this.gainNormalizer = FixedPoint.toFixed(this.gain * 2f / Math.max(channels, 4));
			this.initChannels();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Starts or continues playback. With loop the song restarts at its restart position when it
	 * ends, otherwise it stops there.
	 */
	public void play(boolean loop) {
		// Does not rewind; load does that through initChannels.
		this.playing = true;
		this.looping = loop;
	}

	// Rewinds to the first order with the default speed and BPM and silent voices
	public void initChannels() {
		this.order = 0;
		this.row = 0;
		this.tick = 0;
		this.jumpOrder = -1;
		this.breakRow = 0;
		this.loopJump = false;
		this.speed = this.defaultSpeed;
		this.tempo = this.defaultTempo;
		this.global = 64;
		this.globalVolume = FixedPoint.ONE;
		for (int i = 0; i < this.voices.length; i++) {
			this.voices[i] = new Voice();
			this.channelStates[i] = this.voices[i].out;
		}
		this.tickSamples = (int) (this.sampleRate * tempoConstant / Math.max(this.tempo, minTempo));
	}

	/**
	 * One tracker tick: on tick 0 the row is read and triggered, on later ticks the effects run.
	 * Then envelopes and voices are updated and tickSamples set for the mixer.
	 */
	public void advanceTick() {
		if (!this.playing || this.orders.length == 0) {
			return;
		}
		StateGrid grid = pattern();
		// A jump or break can name a row past a shorter pattern's end, which then restarts at 0.
		if (this.row >= grid.width) {
			this.row = 0;
		}
		for (int i = 0; i < this.channelCount; i++) {
			Voice v = this.voices[i];
			// Per-tick offsets are cleared first, so vibrato, tremolo and arpeggio last only for
			// ticks whose effects set them again.
			v.arp = 0;
			v.vibOffset = 0;
			v.tremOffset = 0;
			if (this.tick == 0) {
				grid.load(this.cell, i, this.row);
				v.key = cell.key;
				v.inst = cell.instrument;
				v.volc = cell.volume;
				v.fx = cell.effect;
				v.param = cell.param;
				// A note delay triggers later
				if (v.fx != 14 || (v.param & 0xF0) != 0xD0 || (v.param & 15) == 0) {
					trigger(v);
				}
				rowEffects(v);
			} else {
				tickEffects(v);
			}
			update(v);
		}
		// global 0..64 gives a globalVolume from 0 to 64 << 8 = 16384.
		this.global = Math.max(0, Math.min(this.global, 64));
		this.globalVolume = this.global << 8;
		this.tempo = Math.max(this.tempo, minTempo);
		this.tickSamples = (int) (this.sampleRate * tempoConstant / this.tempo);
		if (++this.tick >= this.speed) {
			this.tick = 0;
			nextRow();
		}
	}

	private StateGrid pattern() {
		int n = this.orders[this.order];
		return n < this.patterns.length ? this.patterns[n] : this.empty;
	}

	// Moves to the next row, following a jump, break or pattern loop; the song end wraps or stops
	private void nextRow() {
		boolean wrapped = false;
		if (this.jumpOrder >= 0) {
			// A backward jump, or a jump to the current order that is not a pattern loop, counts
			// as the song wrapping.
			wrapped = this.jumpOrder < this.order || (this.jumpOrder == this.order && !this.loopJump);
			this.order = this.jumpOrder;
			this.row = this.breakRow;
		} else if (++this.row >= pattern().width) {
			this.order++;
			this.row = 0;
		}
		this.jumpOrder = -1;
		this.breakRow = 0;
		this.loopJump = false;
		if (this.order >= this.orders.length) {
			this.order = this.restart < this.orders.length ? this.restart : 0;
			wrapped = true;
		}
		// Stopping silences every channel; a later play resumes at the order and row nextRow left.
		if (wrapped && !this.looping) {
			this.playing = false;
			for (Voice v : this.voices) {
				v.out.active = false;
			}
		}
	}

	// Note, instrument and volume column of the row (or of a delayed note)
	private void trigger(Voice v) {
		Channel c = v.out;
		// Tone portamento comes from effect 3, effect 5 or a volume column of 0xF0 and up; on an
		// active channel the note then only sets the target period.
		boolean porta = v.fx == 3 || v.fx == 5 || v.volc >= 0xF0;
		boolean fresh = false;
		if (v.inst > 0) {
			v.ins = v.inst <= this.instruments.length ? this.instruments[v.inst - 1] : null;
		}
		if (v.fx == 9 && v.param > 0) {
			v.offset = v.param;
		}
		if (v.key == 97) {
			keyOff(v);
		} else if (v.key > 0 && v.key < 97 && v.ins != null && v.ins.params[v.key - 1] < v.ins.voiceCount) {
			LoopBuffer w = v.ins.waves[v.ins.params[v.key - 1]];
			// Linear example: key 49 with relative note and finetune 0 gives 7680 - 48 * 64 =
			// 4608.
			v.target = period(v.key - 1 + w.readIndex, w.tailIndex);
			if (!porta || !c.active) {
				v.smp = w;
				v.period = v.target;
				v.vibPos = 0;
				v.tremPos = 0;
				c.loop = w;
				// The offset counts 256 frames from the padded start; volume 0 makes the mixer
				// ramp up from silence.
				c.position = LoopBuffer.PAD + (v.fx == 9 ? v.offset * 256 : 0);
				c.volume = 0;
				c.active = true;
				fresh = true;
			}
		}
		// A new note or an instrument number restarts envelopes, fadeout and auto-vibrato; only an
		// instrument number resets volume and pan to the sample's.
		if (v.key != 97 && v.smp != null && (fresh || v.inst > 0)) {
			if (v.inst > 0) {
				v.vol = v.smp.headIndex;
				v.pan = v.smp.writeIndex;
			}
			v.keyOn = true;
			v.started = true;
			v.fade = 32768;
			v.volPos = 0;
			v.panPos = 0;
			v.avPos = 0;
			v.avTicks = 0;
		}
		int x = v.volc & 15;
		if (v.volc >= 0x10 && v.volc <= 0x50) {
			v.vol = v.volc - 16;
		}
		switch (v.volc >> 4) {
			case 8: v.vol -= x; break;
			case 9: v.vol += x; break;
			case 10: if (x > 0) v.vibSpeed = x; break;
			case 11: if (x > 0) v.vibDepth = x; break;
			case 12: v.pan = x << 4; break;
			case 15: if (x > 0) v.portaSpeed = x << 4; break;
		}
	}

	private void keyOff(Voice v) {
		v.keyOn = false;
		// Without a volume envelope a key-off silences at once
		if (v.ins == null || !v.ins.muted) {
			v.vol = 0;
		}
	}

	// Effects read on tick 0
	private void rowEffects(Voice v) {
		int x = v.param >> 4;
		int y = v.param & 15;
		switch (v.fx) {
			case 1: if (v.param > 0) v.portaUp = v.param; break;
			case 2: if (v.param > 0) v.portaDown = v.param; break;
			case 3: if (v.param > 0) v.portaSpeed = v.param; break;
			case 4:
				if (x > 0) v.vibSpeed = x;
				if (y > 0) v.vibDepth = y;
				break;
			case 5: case 6: case 10: if (v.param > 0) v.volSlide = v.param; break;
			case 7:
				if (x > 0) v.tremSpeed = x;
				if (y > 0) v.tremDepth = y;
				break;
			case 8: v.pan = v.param; break;
			case 11:
				this.jumpOrder = v.param;
				break;
			case 12: v.vol = Math.min(v.param, 64); break;
			case 13:
				// Read as two decimal digits, so 0x25 means row 25; the order is the next one
				// unless a jump is already pending.
				this.breakRow = x * 10 + y;
				if (this.jumpOrder < 0) this.jumpOrder = this.order + 1;
				break;
			case 14:
				switch (x) {
					case 1: v.period -= y * 4; break;
					case 2: v.period += y * 4; break;
					case 4: v.vibType = y; break;
					case 6:
						if (y == 0) {
							v.loopRow = this.row;
						} else {
							// With y = 2 the first pass sets 2 and jumps, the second sets 1 and
							// jumps, and the third reaches 0 and plays on, so the section plays
							// three times.
							v.loopCount = v.loopCount == 0 ? y : v.loopCount - 1;
							if (v.loopCount > 0) {
								this.jumpOrder = this.order;
								this.breakRow = v.loopRow;
								this.loopJump = true;
							}
						}
						break;
					case 7: v.tremType = y; break;
					case 10: v.vol += y; break;
					case 11: v.vol -= y; break;
					case 12: if (y == 0) v.vol = 0; break;
				}
				break;
			case 15:
				// Values of 32 and up set BPM, 1 to 31 set ticks per row, and 0 does nothing.
				if (v.param >= 32) this.tempo = v.param;
				else if (v.param > 0) this.speed = v.param;
				break;
			case 16: this.global = v.param; break;
			case 17: if (v.param > 0) v.globalSlide = v.param; break;
			case 20: if (v.param == 0) keyOff(v); break;
			case 21: v.volPos = v.param; break;
			case 25: if (v.param > 0) v.panSlide = v.param; break;
			case 27: if (v.param > 0) v.retrig = v.param; break;
			case 33:
				if (x == 1) v.period -= y;
				if (x == 2) v.period += y;
				break;
		}
	}

	// Effects run on every tick after the first
	private void tickEffects(Voice v) {
		int x = v.param >> 4;
		int y = v.param & 15;
		switch (v.fx) {
			// Ticks 1, 2 and 0 mod 3 add x, y and then 0 semitones.
			case 0: if (v.param > 0) v.arp = (this.tick % 3 == 1) ? x : (this.tick % 3 == 2) ? y : 0; break;
			case 1: v.period -= v.portaUp * 4; break;
			case 2: v.period += v.portaDown * 4; break;
			case 3: porta(v); break;
			case 4: vibrato(v); break;
			case 5: porta(v); slide(v); break;
			case 6: vibrato(v); slide(v); break;
			case 7:
				v.tremOffset = wave(v.tremType, v.tremPos) * v.tremDepth >> 6;
				v.tremPos += v.tremSpeed;
				break;
			case 10: slide(v); break;
			case 14:
				if (x == 9 && y > 0 && this.tick % y == 0) retrigger(v);
				if (x == 12 && this.tick == y) v.vol = 0;
				if (x == 13 && this.tick == y) trigger(v);
				break;
			// The high nibble slides up; only when it is 0 does the low nibble slide down.
			case 17: this.global += (v.globalSlide >> 4) > 0 ? v.globalSlide >> 4 : -(v.globalSlide & 15); break;
			case 20: if (this.tick == v.param) keyOff(v); break;
			case 25: v.pan += (v.panSlide >> 4) > 0 ? v.panSlide >> 4 : -(v.panSlide & 15); break;
			case 27:
				if ((v.retrig & 15) > 0 && this.tick % (v.retrig & 15) == 0) {
					int r = v.retrig >> 4;
					v.vol = r == 6 ? v.vol * 2 / 3 : r == 7 ? v.vol / 2 : r == 14 ? v.vol * 3 / 2 : r == 15 ? v.vol * 2 : v.vol + RETRIG[r];
					retrigger(v);
				}
				break;
		}
		int vx = v.volc & 15;
		switch (v.volc >> 4) {
			case 6: v.vol -= vx; break;
			case 7: v.vol += vx; break;
			case 11: vibrato(v); break;
			case 13: v.pan -= vx; break;
			case 14: v.pan += vx; break;
			case 15: porta(v); break;
		}
	}

	private void retrigger(Voice v) {
		if (v.smp != null) {
			v.out.loop = v.smp;
			v.out.position = LoopBuffer.PAD;
			v.out.active = true;
		}
	}

	private void slide(Voice v) {
		v.vol += (v.volSlide >> 4) > 0 ? v.volSlide >> 4 : -(v.volSlide & 15);
	}

	private void porta(Voice v) {
		int step = v.portaSpeed * 4;
		v.period = v.period < v.target ? Math.min(v.period + step, v.target) : Math.max(v.period - step, v.target);
	}

	private void vibrato(Voice v) {
		// A peak of 255 at depth 15 shifts the period by 255 * 15 >> 5 = 119 units.
		v.vibOffset = wave(v.vibType, v.vibPos) * v.vibDepth >> 5;
		v.vibPos += v.vibSpeed;
	}

	// Waveform 0 sine, 1 ramp down, 2 square over 64 steps, amplitude 255
	private static int wave(int type, int pos) {
		// Only pos mod 64 and type mod 4 count, and type 3 gives sine; the ramp runs from 255 at
		// pos 0 to -249 at 63.
		pos &= 63;
		switch (type & 3) {
			case 1: return 255 - pos * 8;
			case 2: return pos < 32 ? 255 : -255;
			default: return (int) (255 * Math.sin(pos * Math.PI / 32));
		}
	}

	private int period(int note, int finetune) {
		if (this.linear) {
			// finetune / 2 lets a signed-byte finetune move the period by up to 64 units, one
			// semitone.
			return 7680 - note * 64 - finetune / 2;
		}
		return (int) (1712 * Math.pow(2, (48 - note - finetune / 128.0) / 12));
	}

	// Value of an envelope at tick pos, interpolated between its points
	private static int envelope(int count, int[] ticks, int[] values, int pos) {
		int i = 0;
		while (i < count - 1 && pos >= ticks[i + 1]) {
			i++;
		}
		int span = (i < count - 1) ? ticks[i + 1] - ticks[i] : 0;
		// With ticks {0, 10}, values {64, 0} and pos 5 the result is 64 - 64 * 5 / 10 = 32; past
		// the last point, the last value holds.
		return span <= 0 ? values[i] : values[i] + (values[i + 1] - values[i]) * (pos - ticks[i]) / span;
	}

	// Next envelope tick: holds at the sustain point while the key is on, wraps at the loop end
	private static int step(int pos, boolean keyOn, boolean sustain, int sus, boolean loop, int loopStart, int loopEnd, int[] ticks) {
		// While the key is held, the position stops on the sustain tick; after key-off it moves
		// past.
		if (keyOn && sustain && sus < 12 && pos == ticks[sus]) {
			return pos;
		}
		pos++;
		// Reaching the loop end tick jumps back to the loop start tick; indexes of 12 or more
		// disable the loop.
		if (loop && loopEnd < 12 && loopStart <= loopEnd && pos >= ticks[loopEnd]) {
			pos = ticks[loopStart];
		}
		return pos;
	}

	// Envelopes, fadeout, auto-vibrato, then the voice's speed, volume and pan for this tick
	private void update(Voice v) {
		Channel c = v.out;
		Instrument ins = v.ins;
		v.vol = Math.max(0, Math.min(v.vol, 64));
		v.pan = Math.max(0, Math.min(v.pan, 255));
		v.period = Math.max(1, Math.min(v.period, 32000));
		float level = v.fade / 32768f;
		int pan = v.pan;
		int auto = 0;
		if (ins != null) {
			if (ins.muted) {
				level *= envelope(ins.pitch, ins.indexMap, ins.levelMap, v.volPos) / 64f;
				// gain, attack and release go in as sustain, loop start and loop end, in the order
				// load read them.
				v.volPos = step(v.volPos, v.keyOn, ins.looping, ins.gain, ins.running, ins.attack, ins.release, ins.indexMap);
			}
			if (ins.delayed) {
				// Value 32 is centre, and the swing scales with the distance to the nearer edge:
				// pan 128 at value 64 gives 256, clamped to 255, while pan 0 stays put.
				pan += (envelope(ins.position, ins.orderMap, ins.valueMap, v.panPos) - 32) * (128 - Math.abs(pan - 128)) / 32;
				v.panPos = step(v.panPos, v.keyOn, ins.filtered, ins.rate, ins.stopped, ins.depth, ins.width, ins.orderMap);
			}
			if (!v.keyOn) {
				v.fade = Math.max(0, v.fade - ins.limit);
			}
			if (ins.lfoDepth > 0) {
				// Depth ramps up linearly over the first lfoRate ticks, then holds.
				int depth = v.avTicks < ins.lfoRate ? ins.lfoDepth * v.avTicks / ins.lfoRate : ins.lfoDepth;
				auto = wave(ins.lfoPhase, v.avPos >> 2) * depth >> 6;
				v.avPos += ins.lastValue;
				v.avTicks++;
			}
		}
		int period = Math.max(1, v.period + v.vibOffset + auto);
		// Linear mode uses 768 units per octave, and 4608 gives 8363 Hz; in Amiga mode 1712 gives
		// 8363 Hz and 856 gives twice that.
		double freq = this.linear ? 8363 * Math.pow(2, (4608 - period) / 768.0) : 8363.0 * 1712 / period;
		if (v.arp > 0) {
			freq *= Math.pow(2, v.arp / 12.0);
		}
		c.startSpeed = (float) (freq / this.sampleRate);
		c.endSpeed = c.startSpeed;
		c.targetVolume = Math.max(0, Math.min(v.vol + v.tremOffset, 64)) << 8;
		level = Math.max(0f, Math.min(level, 1f));
		// A fresh note jumps straight to its level; otherwise the ramp starts where the last tick
		// ended.
		c.startLowerCutoff = v.started ? level : c.endLowerCutoff;
		c.endLowerCutoff = level;
		v.started = false;
		pan = Math.max(0, Math.min(pan, 255));
		// Pan 0 gives gains of 16320 and 0; pan 128 gives 8128 and 8192.
		c.gainLeft = (255 - pan) << 6;
		c.gainRight = pan << 6;
	}
}
