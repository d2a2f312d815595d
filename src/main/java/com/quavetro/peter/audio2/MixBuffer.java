package com.quavetro.peter.audio2;

/**
 * Stereo mix target, one int per output sample and channel, written anew each tick by one of the
 * mix methods.
 */
public class MixBuffer {

	// --- Fields ---
	public int[] left;
	public int[] right;
	private int sampleRate;

	// Constructor
	public MixBuffer(int rate) {
		// Fall back to 44100 Hz for invalid rates
		this.sampleRate = (rate > 0) ? rate : 44100;

		// Each mix method writes player.tickSamples entries, so tickSamples must never exceed this
		// length.
		int len = sampleCount();

		// Kanal-Puffer mit Nullen initialisieren
		this.left = new int[len];
		this.right = new int[len];
		for (int i = 0; i < len; i++) {
			this.left[i] = 0;
			this.right[i] = 0;
		}
	}

	/**
	 * Buffer length in samples.
	 */
	public int sampleCount() {
		// Recomputed on each call from the current ModulePlayer values, while the arrays keep the
		// length they had at construction.
		return (int) ((ModulePlayer.tempoConstant / ModulePlayer.minTempo) * this.sampleRate);
	}

	/**
	 * Mix audio from all channels using the Nearest Neighbor Algorithm. This is
	 * fast but has low audio quality.
	 */
	public int mixNearest(ModulePlayer player) {

		// channelsMixed decides between overwrite and add. The first channel actually mixed writes
		// with =, later ones add with +=, so the buffer needs no clearing between calls.
		int channelsMixed = 0;
		int pos = 0;
		int val;
		int left;
		int right;

		// norm scales each channel's share and gain scales the finished sum once. All factors have
		// 14 fraction bits, so (x * f) >> 14 multiplies by f / 16384; for example, 1000 with f =
		// 8192 gives 500.
		int norm = player.gainNormalizer;
		int gain = player.globalVolume;

		for (int i = 0; i < player.channelCount; i++) {
			// Is this channel active?
			if (!player.channelStates[i].active) {
				continue;
			}

			Channel c = player.channelStates[i];

			LoopBuffer loopBuf = c.loop;

			pos = 0;

			// Per-sample ramps over this tick
			// --------------------------------------
			int counter = FixedPoint.toFixed(c.startLowerCutoff);
			// Dividing by tickSamples - 1 makes the ramp reach its end value on the last sample of
			// the tick; for example, 441 samples from 0 to 1 step by 1/440. tickSamples must
			// therefore be at least 2.
			int counterChange = FixedPoint.toFixed((c.endLowerCutoff - c.startLowerCutoff) / (player.tickSamples - 1));

			float speed = c.startSpeed;
			float speedChange = ((c.endSpeed - c.startSpeed) / (player.tickSamples - 1));

			// Don't mix this channel if its target volume is zero and its level
			// does not ramp
			// --------------------------------------
			if (c.targetVolume == 0 && counterChange == 0) {
				// Update position anyway so we can pick up where we left off if
				// called later.
				c.position += player.tickSamples * speed;
				// The skip advances by the start speed for the whole tick and leaves volume
				// untouched. A positionAt result below PAD means the sample has ended, so the
				// channel is turned off.
				if (c.position >= loopBuf.end) {
					c.position = loopBuf.positionAt(c.position);

					if (c.position < LoopBuffer.PAD) {
						c.active = false;
					}
				}
				// A skipped channel does not count as mixed, so the next mixed channel still
				// overwrites rather than adds.
				continue;
			}

			// The offsets are added to gainLeft and gainRight on every sample. When both offsets
			// and their ramps are zero, the cheaper loops without that addition are used.
			int leftDelay = FixedPoint.toFixed(c.startLeftCutoff);
			int rightDelay = FixedPoint.toFixed(c.startRightCutoff);

			int leftDelayChange = FixedPoint.toFixed((c.endLeftCutoff - c.startLeftCutoff) / (player.tickSamples - 1));
			int rightDelayChange = FixedPoint.toFixed((c.endRightCutoff - c.startRightCutoff) / (player.tickSamples - 1));

			// Skip the pan offsets when not in use
			if (leftDelay == 0 && rightDelay == 0 && leftDelayChange == 0 && rightDelayChange == 0) {
				// First mix into buffer?
				if (channelsMixed == 0) {
					while (pos < player.tickSamples) {
						// Are we outside the loop?
						if (c.position >= loopBuf.end) {
							// positionAt maps a position past end back into the loop, and a result
							// below PAD is read as the sample having ended.
							c.position = loopBuf.positionAt(c.position);
							if (c.position < LoopBuffer.PAD) {
								// The first channel must still cover the whole tick because later
								// channels only add. The rest is zeroed so it holds no samples
								// from the previous call.
								c.active = false;
								// Fill remaining
								while (pos < player.tickSamples) {
									this.left[pos] = 0;
									this.right[pos] = 0;
									pos++;
								}
								break;
							}
						}

						// Integer math to adjust volume.
						val = loopBuf.samples[(int) c.position] * ((c.volume * counter) >> 14) >> 14;

						// Apply channel's panning
						left = (val * c.gainLeft) >> 14;
						right = (val * c.gainRight) >> 14;

						// Apply gain normalizer
						this.left[pos] = (int) ((left * norm) >> 14);
						this.right[pos] = (int) ((right * norm) >> 14);

						// Update position
						c.position += speed;

						// Update current volume
						c.volume = ((c.targetVolume * FixedPoint.TINY) >> 14) + ((c.volume * FixedPoint.NEAR_ONE) >> 14);

						pos++;
						// Speed and the ramps advance only after the sample is written, so sample
						// 0 uses the start values.
						speed += speedChange;
						counter += counterChange;
					}
					// Add to what is already in the buffer
				} else {
					while (pos < player.tickSamples) {
						// Are we outside the loop?
						if (c.position >= loopBuf.end) {
							c.position = loopBuf.positionAt(c.position);
							if (c.position < LoopBuffer.PAD) {
								c.active = false;
								// No fill is needed here because the first mixed channel has
								// already written every sample of the tick.
								break;
							}
						}

						// The level is volume times counter, both fixed-point. For example, volume
						// 16384 and counter 8192 give 8192, so a sample of 1000 becomes 500.
						val = loopBuf.samples[(int) c.position] * ((c.volume * counter) >> 14) >> 14;

						// Apply channel's panning
						left = (val * c.gainLeft) >> 14;
						right = (val * c.gainRight) >> 14;

						this.left[pos] += (int) ((left * norm) >> 14);
						this.right[pos] += (int) ((right * norm) >> 14);

						// Position moves by the ramped speed. Volume then takes a small weighted
						// step toward targetVolume, so a level change is spread over many samples
						// rather than jumping.
						c.position += speed;

						// Update current volume
						c.volume = ((c.targetVolume * FixedPoint.TINY) >> 14) + ((c.volume * FixedPoint.NEAR_ONE) >> 14);

						pos++;
						speed += speedChange;
						counter += counterChange;

					}

				}
				// Apply pan offsets
			} else {
				// First mix into buffer?
				if (channelsMixed == 0) {
					while (pos < player.tickSamples) {
						// Are we outside the loop?
						if (c.position >= loopBuf.end) {
							c.position = loopBuf.positionAt(c.position);
							if (c.position < LoopBuffer.PAD) {
								c.active = false;
								// Fill remaining
								while (pos < player.tickSamples) {
									this.left[pos] = 0;
									this.right[pos] = 0;
									pos++;
								}
								break;
							}
						}

						val = loopBuf.samples[(int) c.position] * ((c.volume * counter) >> 14) >> 14;

						// Apply channel's panning
						left = (val * ((int) c.gainLeft + leftDelay)) >> 14;
						right = (val * ((int) c.gainRight + rightDelay)) >> 14;

						// Apply gain normalizer
						this.left[pos] = (int) ((left * norm) >> 14);
						this.right[pos] = (int) ((right * norm) >> 14);

						c.position += speed;

						// Update current volume
						c.volume = ((c.targetVolume * FixedPoint.TINY) >> 14) + ((c.volume * FixedPoint.NEAR_ONE) >> 14);

						pos++;
						speed += speedChange;
						counter += counterChange;
						// The pan offsets ramp like counter and reach their end values on the last
						// sample.
						leftDelay += leftDelayChange;
						rightDelay += rightDelayChange;

					}
					// Add to what is already in the buffer
				} else {
					while (pos < player.tickSamples) {
						// Are we outside the loop?
						if (c.position >= loopBuf.end) {
							c.position = loopBuf.positionAt(c.position);
							if (c.position < LoopBuffer.PAD) {
								c.active = false;
								break;
							}
						}

						val = loopBuf.samples[(int) c.position] * ((c.volume * counter) >> 14) >> 14;

						// Apply channel's panning
						left = (val * ((int) c.gainLeft + leftDelay)) >> 14;
						right = (val * ((int) c.gainRight + rightDelay)) >> 14;

						this.left[pos] += (int) ((left * norm) >> 14);
						this.right[pos] += (int) ((right * norm) >> 14);

						c.position += speed;

						// Update current volume
						c.volume = ((c.targetVolume * FixedPoint.TINY) >> 14) + ((c.volume * FixedPoint.NEAR_ONE) >> 14);

						pos++;
						speed += speedChange;
						counter += counterChange;
						leftDelay += leftDelayChange;
						rightDelay += rightDelayChange;

					}

				}

			}

			// Counted even when the channel ended partway through the tick, since its part of the
			// buffer has been written.
			channelsMixed += 1;

		}

		// Fill with silence
		if (channelsMixed == 0) {
			// No channel overwrote the buffer this tick, so it would otherwise still hold the
			// previous tick's mix.
			for (int i = 0; i < player.tickSamples; i++) {
				this.left[i] = 0;
				this.right[i] = 0;
			}

		} else if (gain != FixedPoint.ONE) {
			// Global volume is applied once to the sum. When it equals FixedPoint.ONE it counts as
			// no change and the pass is skipped.
			for (int i = 0; i < player.tickSamples; i++) {
				this.left[i] = (int) ((this.left[i] * gain) >> 14);
				this.right[i] = (int) ((this.right[i] * gain) >> 14);
			}
		}

		// Only the first tickSamples entries are valid; the rest of each array is left as it was.
		return player.tickSamples;

	}

	/**
	 * Mix audio from all channels using the Linear Interpolation Algorithm.
	 * This is a good balance between speed and audio quality.
	 */
	public int mixLinear(ModulePlayer player) {
		// Channel handling is the same as in mixNearest; only the sample read differs, with two
		// samples weighted by the fraction of position.
		int channelsMixed = 0;
		int pos = 0;
		int val;
		int left;
		int right;

		int a, b, t;

		int norm = player.gainNormalizer;
		int gain = player.globalVolume;

		for (int i = 0; i < player.channelCount; i++) {
			// Is this channel active?
			if (!player.channelStates[i].active) {
				continue;
			}

			Channel c = player.channelStates[i];

			LoopBuffer loopBuf = c.loop;

			pos = 0;

			// Per-sample ramps over this tick
			// --------------------------------------
			int counter = FixedPoint.toFixed(c.startLowerCutoff);
			int counterChange = FixedPoint.toFixed((c.endLowerCutoff - c.startLowerCutoff) / (player.tickSamples - 1));

			float speed = c.startSpeed;
			float speedChange = ((c.endSpeed - c.startSpeed) / (player.tickSamples - 1));

			// Don't mix this channel if its target volume is zero and its level
			// does not ramp
			// --------------------------------------
			if (c.targetVolume == 0 && counterChange == 0) {
				// Update position anyway so we can pick up where we left off if
				// called later.
				c.position += player.tickSamples * speed;
				if (c.position >= loopBuf.end) {
					c.position = loopBuf.positionAt(c.position);

					if (c.position < LoopBuffer.PAD) {
						c.active = false;
					}
				}
				continue;
			}

			int leftDelay = FixedPoint.toFixed(c.startLeftCutoff);
			int rightDelay = FixedPoint.toFixed(c.startRightCutoff);

			int leftDelayChange = FixedPoint.toFixed((c.endLeftCutoff - c.startLeftCutoff) / (player.tickSamples - 1));
			int rightDelayChange = FixedPoint.toFixed((c.endRightCutoff - c.startRightCutoff) / (player.tickSamples - 1));

			// Skip the pan offsets when not in use
			if (leftDelay == 0 && rightDelay == 0 && leftDelayChange == 0 && rightDelayChange == 0) {
				// First mix into buffer?
				if (channelsMixed == 0) {
					while (pos < player.tickSamples) {
						// Are we outside the loop?
						if (c.position >= loopBuf.end) {
							c.position = loopBuf.positionAt(c.position);
							if (c.position < LoopBuffer.PAD) {
								c.active = false;
								// Fill remaining
								while (pos < player.tickSamples) {
									this.left[pos] = 0;
									this.right[pos] = 0;
									pos++;
								}
								break;
							}
						}

						// Interpolate between the two neighbouring samples
						a = loopBuf.samples[(int) c.position];
						// This reads one past (int) position, which can reach index end, so
						// samples must hold an entry at end.
						b = loopBuf.samples[(int) c.position + 1];
						// t is the fractional part of position in fixed point. For position 10.5,
						// a = samples[10], b = samples[11], and val lies halfway between them.
						t = (FixedPoint.toFixed(c.position - (int) c.position));
						val = ((a * ((FixedPoint.ONE) - t) >> 14) + ((b * t) >> 14));

						val = ((val * ((c.volume * counter) >> 14)) >> 14);

						// Apply channel's panning
						left = (val * (int) c.gainLeft) >> 14;
						right = (val * (int) c.gainRight) >> 14;

						// Apply gain normalizer
						this.left[pos] = ((int) ((left * norm) >> 14));
						this.right[pos] = ((int) ((right * norm) >> 14));

						// Update position
						c.position += speed;

						// Update current volume
						c.volume = ((c.targetVolume * FixedPoint.TINY) >> 14) + ((c.volume * FixedPoint.NEAR_ONE) >> 14);

						pos++;
						speed += speedChange;
						counter += counterChange;
					}
					// Add to what is already in the buffer
				} else {
					while (pos < player.tickSamples) {
						// Are we outside the loop?
						if (c.position >= loopBuf.end) {
							c.position = loopBuf.positionAt(c.position);
							if (c.position < LoopBuffer.PAD) {
								c.active = false;
								break;
							}
						}

						a = loopBuf.samples[(int) c.position];
						b = loopBuf.samples[(int) c.position + 1];
						t = (FixedPoint.toFixed(c.position - (int) c.position));
						val = ((a * ((FixedPoint.ONE) - t) >> 14) + ((b * t) >> 14));
						val = ((val * ((c.volume * counter) >> 14)) >> 14);

						// Apply channel's panning
						left = (val * (int) c.gainLeft) >> 14;
						right = (val * (int) c.gainRight) >> 14;

						this.left[pos] += ((int) ((left * norm) >> 14));
						this.right[pos] += ((int) ((right * norm) >> 14));

						c.position += speed;

						// Update current volume
						c.volume = ((c.targetVolume * FixedPoint.TINY) >> 14) + ((c.volume * FixedPoint.NEAR_ONE) >> 14);

						pos++;
						speed += speedChange;
						counter += counterChange;

					}

				}
				// Apply pan offsets
			} else {
				// First mix into buffer?
				if (channelsMixed == 0) {
					while (pos < player.tickSamples) {
						// Are we outside the loop?
						if (c.position >= loopBuf.end) {
							c.position = loopBuf.positionAt(c.position);
							if (c.position < LoopBuffer.PAD) {
								c.active = false;
								// Fill remaining
								while (pos < player.tickSamples) {
									this.left[pos] = 0;
									this.right[pos] = 0;
									pos++;
								}
								break;
							}
						}

						// Interpolate between the two neighbouring samples
						a = loopBuf.samples[(int) c.position];
						b = loopBuf.samples[(int) c.position + 1];
						t = (FixedPoint.toFixed((c.position - (int) c.position)));

						val = ((a * ((FixedPoint.ONE) - t) >> 14) + ((b * t) >> 14));
						val = ((val * ((c.volume * counter) >> 14)) >> 14);

						// Apply channel's panning
						left = (val * ((int) c.gainLeft + leftDelay)) >> 14;
						right = (val * ((int) c.gainRight + rightDelay)) >> 14;

						// Apply gain normalizer
						this.left[pos] = (int) ((left * norm) >> 14);
						this.right[pos] = (int) ((right * norm) >> 14);

						c.position += speed;

						// Update current volume
						c.volume = ((c.targetVolume * FixedPoint.TINY) >> 14) + ((c.volume * FixedPoint.NEAR_ONE) >> 14);
						pos++;
						speed += speedChange;
						counter += counterChange;
						leftDelay += leftDelayChange;
						rightDelay += rightDelayChange;

					}
					// Add to what is already in the buffer
				} else {
					while (pos < player.tickSamples) {
						// Are we outside the loop?
						if (c.position >= loopBuf.end) {
							c.position = loopBuf.positionAt(c.position);
							if (c.position < LoopBuffer.PAD) {
								c.active = false;
								break;
							}
						}

						a = loopBuf.samples[(int) c.position];
						b = loopBuf.samples[(int) c.position + 1];
						t = (FixedPoint.toFixed(c.position - (int) c.position));
						val = ((a * ((FixedPoint.ONE) - t) >> 14) + ((b * t) >> 14));
						val = ((val * ((c.volume * counter) >> 14)) >> 14);

						// Apply channel's panning
						left = (val * ((int) c.gainLeft + leftDelay)) >> 14;
						right = (val * ((int) c.gainRight + rightDelay)) >> 14;

						this.left[pos] += ((int) ((left * norm) >> 14));
						this.right[pos] += ((int) ((right * norm) >> 14));

						c.position += speed;

						// Update current volume
						c.volume = ((c.targetVolume * FixedPoint.TINY) >> 14) + ((c.volume * FixedPoint.NEAR_ONE) >> 14);
						pos++;
						speed += speedChange;
						counter += counterChange;
						leftDelay += leftDelayChange;
						rightDelay += rightDelayChange;

					}

				}

			}

			channelsMixed += 1;

		}

		// Fill with silence
		if (channelsMixed == 0) {
			for (int i = 0; i < player.tickSamples; i++) {
				this.left[i] = 0;
				this.right[i] = 0;
			}

		} else if (gain != FixedPoint.ONE) {
			for (int i = 0; i < player.tickSamples; i++) {
				this.left[i] = (int) ((this.left[i] * gain) >> 14);
				this.right[i] = (int) ((this.right[i] * gain) >> 14);
			}
		}

		return player.tickSamples;

	}

	/**
	 * Mix audio from all channels using the Cubic Interpolation Algorithm. This
	 * is the slowest algorithm but has the best quality.
	 */
	public int mixCubic(ModulePlayer player) {

		// Channel handling is the same as in mixNearest, with the four samples around position fed
		// into a cubic.
		int channelsMixed = 0;
		int pos = 0;
		int val;
		int left;
		int right;

		int a, b, c, d, t, aa, ba, da;

		int norm = player.gainNormalizer;
		int gain = player.globalVolume;

		for (int i = 0; i < player.channelCount; i++) {
			// Is this channel active?
			if (!player.channelStates[i].active) {
				continue;
			}

			Channel ch = player.channelStates[i];

			LoopBuffer loopBuf = ch.loop;

			pos = 0;

			// Per-sample ramps over this tick
			// --------------------------------------
			int counter = FixedPoint.toFixed(ch.startLowerCutoff);
			int counterChange = FixedPoint.toFixed((ch.endLowerCutoff - ch.startLowerCutoff) / (player.tickSamples - 1));

			float speed = ch.startSpeed;
			float speedChange = ((ch.endSpeed - ch.startSpeed) / (player.tickSamples - 1));

			// Don't mix this channel if its target volume is zero and its level
			// does not ramp
			// --------------------------------------
			if (ch.targetVolume == 0 && counterChange == 0) {
				// Update position anyway so we can pick up where we left off if
				// called later.
				ch.position += player.tickSamples * speed;
				if (ch.position >= loopBuf.end) {
					ch.position = loopBuf.positionAt(ch.position);

					if (ch.position < LoopBuffer.PAD) {
						ch.active = false;
					}
				}
				continue;
			}

			int leftDelay = FixedPoint.toFixed(ch.startLeftCutoff);
			int rightDelay = FixedPoint.toFixed(ch.startRightCutoff);

			int leftDelayChange = FixedPoint.toFixed((ch.endLeftCutoff - ch.startLeftCutoff) / (player.tickSamples - 1));
			int rightDelayChange = FixedPoint.toFixed((ch.endRightCutoff - ch.startRightCutoff) / (player.tickSamples - 1));

			// Skip the pan offsets when not in use
			if (leftDelay == 0 && rightDelay == 0 && leftDelayChange == 0 && rightDelayChange == 0) {
				// First mix into buffer?
				if (channelsMixed == 0) {
					while (pos < player.tickSamples) {
						// Are we outside the loop?
						if (ch.position >= loopBuf.end) {
							ch.position = loopBuf.positionAt(ch.position);
							if (ch.position < LoopBuffer.PAD) {
								ch.active = false;
								// Fill remaining
								while (pos < player.tickSamples) {
									this.left[pos] = 0;
									this.right[pos] = 0;
									pos++;
								}
								break;
							}
						}

						// Cubic interpolation over the four neighbouring samples
						a = loopBuf.samples[(int) ch.position - 1];
						// Indexes run from position - 1 to position + 2, so position must be at
						// least 1 and samples must hold entries at end and end + 1.
						b = loopBuf.samples[(int) ch.position];
						c = loopBuf.samples[(int) ch.position + 1];
						d = loopBuf.samples[(int) ch.position + 2];
						t = FixedPoint.toFixed(ch.position - (int) ch.position);

						// This is a Catmull-Rom curve through b and c in Horner form. aa is the
						// slope at b; after the next lines, ba holds the cubic coefficient and
						// -(da + ba) the quadratic one. At t = 0 the result is b, at t = 1 it is
						// c.
						aa = (c - a) >> 1;
						ba = (b - c);
						da = ba + aa;

						ba = ba + da + ((d - b) >> 1);

						// For example, with a = b = c = d = 100 every difference is zero and val
						// is 100 for any t.
						val = (b + ((t * (aa + ((((t * ba) >> 14) - (da + ba)) * t >> 14))) >> 14));

						val = ((val * ((ch.volume * counter) >> 14)) >> 14);

						// Apply channel's panning
						left = (val * (int) ch.gainLeft) >> 14;
						right = (val * (int) ch.gainRight) >> 14;

						// Apply gain normalizer
						this.left[pos] = ((int) ((left * norm) >> 14));
						this.right[pos] = ((int) ((right * norm) >> 14));

						// Update position
						ch.position += speed;

						// Update current volume
						ch.volume = ((ch.targetVolume * FixedPoint.TINY) >> 14)
								+ ((ch.volume * FixedPoint.NEAR_ONE) >> 14);

						pos++;
						speed += speedChange;
						counter += counterChange;
					}
					// Add to what is already in the buffer
				} else {
					while (pos < player.tickSamples) {
						// Are we outside the loop?
						if (ch.position >= loopBuf.end) {
							ch.position = loopBuf.positionAt(ch.position);
							if (ch.position < LoopBuffer.PAD) {
								ch.active = false;
								break;
							}
						}

						// Cubic interpolation over the four neighbouring samples
						a = loopBuf.samples[(int) ch.position - 1];
						b = loopBuf.samples[(int) ch.position];
						c = loopBuf.samples[(int) ch.position + 1];
						d = loopBuf.samples[(int) ch.position + 2];
						t = FixedPoint.toFixed(ch.position - (int) ch.position);

						aa = (c - a) >> 1;
						ba = (b - c);
						da = ba + aa;

						ba = ba + da + ((d - b) >> 1);

						val = (b + ((t * (aa + ((((t * ba) >> 14) - (da + ba)) * t >> 14))) >> 14));

						val = ((val * ((ch.volume * counter) >> 14)) >> 14);

						// Apply channel's panning
						left = (val * (int) ch.gainLeft) >> 14;
						right = (val * (int) ch.gainRight) >> 14;

						this.left[pos] += ((int) ((left * norm) >> 14));
						this.right[pos] += ((int) ((right * norm) >> 14));

						ch.position += speed;

						// Update current volume
						ch.volume = ((ch.targetVolume * FixedPoint.TINY) >> 14)
								+ ((ch.volume * FixedPoint.NEAR_ONE) >> 14);

						pos++;
						speed += speedChange;
						counter += counterChange;

					}

				}
				// Apply pan offsets
			} else {
				// First mix into buffer?
				if (channelsMixed == 0) {
					while (pos < player.tickSamples) {
						// Are we outside the loop?
						if (ch.position >= loopBuf.end) {
							ch.position = loopBuf.positionAt(ch.position);
							if (ch.position < LoopBuffer.PAD) {
								ch.active = false;
								// Fill remaining
								while (pos < player.tickSamples) {
									this.left[pos] = 0;
									this.right[pos] = 0;
									pos++;
								}
								break;
							}
						}

						// Cubic interpolation over the four neighbouring samples
						a = (int) loopBuf.samples[(int) ch.position - 1];
						b = (int) loopBuf.samples[(int) ch.position];
						c = (int) loopBuf.samples[(int) ch.position + 1];
						d = (int) loopBuf.samples[(int) ch.position + 2];
						t = FixedPoint.toFixed(ch.position - (int) ch.position);

						aa = (c - a) >> 1;
						ba = (b - c);
						da = ba + aa;

						ba = ba + da + ((d - b) >> 1);

						val = (b + ((t * (aa + ((((t * ba) >> 14) - (da + ba)) * t >> 14))) >> 14));
						val = ((val * ((ch.volume * counter) >> 14)) >> 14);

						// Apply channel's panning
						left = (val * ((int) ch.gainLeft + leftDelay)) >> 14;
						right = (val * ((int) ch.gainRight + rightDelay)) >> 14;

						// Apply gain normalizer
						this.left[pos] = (int) ((left * norm) >> 14);
						this.right[pos] = (int) ((right * norm) >> 14);

						ch.position += speed;

						// Update current volume
						ch.volume = ((ch.targetVolume * FixedPoint.TINY) >> 14)
								+ ((ch.volume * FixedPoint.NEAR_ONE) >> 14);
						pos++;
						speed += speedChange;
						counter += counterChange;
						leftDelay += leftDelayChange;
						rightDelay += rightDelayChange;

					}
					// Add to what is already in the buffer
				} else {
					while (pos < player.tickSamples) {
						// Are we outside the loop?
						if (ch.position >= loopBuf.end) {
							ch.position = loopBuf.positionAt(ch.position);
							if (ch.position < LoopBuffer.PAD) {
								ch.active = false;
								break;
							}
						}

						// Cubic interpolation over the four neighbouring samples
						a = (int) loopBuf.samples[(int) ch.position - 1];
						b = (int) loopBuf.samples[(int) ch.position];
						c = (int) loopBuf.samples[(int) ch.position + 1];
						d = (int) loopBuf.samples[(int) ch.position + 2];
						t = FixedPoint.toFixed(ch.position - (int) ch.position);

						aa = (c - a) >> 1;
						ba = (b - c);
						da = ba + aa;

						ba = ba + da + ((d - b) >> 1);

						val = (b + ((t * (aa + ((((t * ba) >> 14) - (da + ba)) * t >> 14))) >> 14));

						val = ((val * ((ch.volume * counter) >> 14)) >> 14);

						// Apply channel's panning
						left = (val * ((int) ch.gainLeft + leftDelay)) >> 14;
						right = (val * ((int) ch.gainRight + rightDelay)) >> 14;

						this.left[pos] += ((int) ((left * norm) >> 14));
						this.right[pos] += ((int) ((right * norm) >> 14));

						ch.position += speed;

						// Update current volume
						ch.volume = ((ch.targetVolume * FixedPoint.TINY) >> 14)
								+ ((ch.volume * FixedPoint.NEAR_ONE) >> 14);
						pos++;
						speed += speedChange;
						counter += counterChange;
						leftDelay += leftDelayChange;
						rightDelay += rightDelayChange;

					}

				}

			}

			channelsMixed += 1;

		}

		// Fill with silence
		if (channelsMixed == 0) {
			for (int i = 0; i < player.tickSamples; i++) {
				this.left[i] = 0;
				this.right[i] = 0;
			}

		} else if (gain != FixedPoint.ONE) {
			for (int i = 0; i < player.tickSamples; i++) {
				this.left[i] = (int) ((this.left[i] * gain) >> 14);
				this.right[i] = (int) ((this.right[i] * gain) >> 14);
			}
		}

		return player.tickSamples;

	}

}
