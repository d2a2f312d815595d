/*
 * Plays loaded module data through a libGDX AudioDevice on its own thread, fading from one source
 * to the next when the source changes. addSource loads bytes into a ModulePlayer and returns its
 * list index. play starts the worker thread if none runs and, holding the worker's tick lock,
 * hands it the chosen source and fade lengths. Each pass of the worker loop advances the active
 * source one tick, mixes it through a MixBuffer, scales it by the fade gain while a fade runs, and
 * writes interleaved 16-bit frames in blocks of BUFFER_SIZE. stop ends and joins the thread, so a
 * later play opens a new device.
 */
package com.quavetro.peter.audio2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.AudioDevice;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class AudioStreamer 
{
    private int sampleRate;
    /**
     * Holds 0, 1 or 2 after the constructor; the worker uses it to pick the mix method (1 linear,
     * 2 cubic, anything else nearest), not a speaker count.
     */
    private int channels;
    /**
     * Null whenever no worker runs; ensureStarted tests it to decide whether to start one, and
     * stop sets it back to null.
     */
    private Thread thread;
    private StreamWorker worker;    
    /**
     * Indexed by the ids that addSource returns; addSource fills the first null slot before
     * appending.
     */
    private ArrayList<ModulePlayer> sources;
    
    /**
     * Counts shorts, not frames: each decoded frame adds two shorts, so 1024 holds 512 frames. The
     * full-buffer check runs only after both shorts are written, so this must stay even or a write
     * could land past the end.
     */
    private static int BUFFER_SIZE = 1024;
    
    /**
     * Runs on the streamer's thread and owns the device; play reaches its fade fields only while
     * holding tickLock.
     */
    private class StreamWorker implements Runnable
    {
        AudioDevice audioDevice;
        MixBuffer decoder;
        
	private int sampleRate;
        private int channels;        
        /**
         * An unloaded ModulePlayer used in place of a null active or pending source; switchSource
         * never calls play on it.
         */
        private ModulePlayer currentSource;
        /**
         * The source that is ticked and mixed; it changes to pendingSource only when the fade-out
         * stage ends.
         */
        private ModulePlayer activeSource;
	/**
	 * Set by playSource and may arrive null when getSource gets a bad id; switchSource then puts
	 * currentSource in its place.
	 */
	private ModulePlayer pendingSource;
        
        // Set from the game's thread and read by the stream thread.
        private volatile boolean finished = false;
        /**
         * Starts true, so the loop writes silence until the first playSource clears it.
         */
        private volatile boolean paused = true;
        // Held for a tick and by play, so sources and fades change between ticks. It is fair, so
        // play waits at most one tick.
        private final ReentrantLock tickLock = new ReentrantLock(true);
        private boolean fading;
        /**
         * 1 while fading out the active source, 2 while fading in the pending one, 0 when no fade
         * runs.
         */
        private int fadeState;
        /**
         * Frames left in the current fade stage, counted down once per written frame.
         */
        private int fadeSamples;
        private int fadeInSamples;
        private float volume;
        /**
         * Fade gain as a float, with 1 as full level; gainStep is added to it once per frame.
         */
        private float gain;
        private float gainStep;
        /**
         * Fixed-point form of gain from FixedPoint.toFixed, multiplied into each sample and
         * shifted right by 14.
         */
        private int gainLevel;
        
        /**
         * Write position in the output buffer; it carries over between ticks, so a part-filled
         * buffer is completed by the next tick.
         */
        private int bufferPos;
        /**
         * Read position in decoder.left and decoder.right, reset each tick because the mix refills
         * them.
         */
        private int sampleIndex;
        private int decodedCount;

	public StreamWorker(int sampleRate, int channels)
	{
		this.sampleRate = sampleRate;
                this.channels = channels;
                
                // The second argument is libGDX's isMono flag, so false opens a stereo device that
                // matches the interleaved left/right writes in run.
                this.audioDevice = Gdx.app.getAudio().newAudioDevice(this.sampleRate, false);
		this.volume = 1.0F;
		this.audioDevice.setVolume(this.volume);

		this.decoder = new MixBuffer(this.sampleRate);

		this.currentSource = new ModulePlayer(this.sampleRate, 1.0F);

		// Both start at the placeholder so the loop never ticks a null source.
		this.activeSource = currentSource;
		this.pendingSource = currentSource;
		this.fading = false;
		this.fadeState = 0;
		this.fadeSamples = 0;
		this.fadeInSamples = 0;
		this.gain = 1f;
		this.gainStep = 0f;
		this.gainLevel = 0;
		this.bufferPos = 0;
		this.sampleIndex = 0;
		this.decodedCount = 0;
	}
        
	/**
	 * Replaces any null active or pending source with the placeholder, then starts the pending
	 * source with the loop flag and, when restart is set, calls initChannels after play. It never
	 * changes which source is active.
	 */
	private void switchSource(boolean restart, boolean loop)
	{
		if (this.activeSource == null)
			this.activeSource = currentSource;
		if (this.pendingSource == null)
			this.pendingSource = currentSource;
		if (this.pendingSource != currentSource)
		{
			this.pendingSource.play(loop);
			if (restart) this.pendingSource.initChannels();
		}
	}
        
        /**
         * The loop checks this flag only at the top of each pass, so the thread ends after the
         * current tick and then disposes the device.
         */
        public void requestStop()
        {
            this.finished = true;
        }
        
        /**
         * Choosing the active source again skips fading and only reapplies restart and loop. Any
         * other source starts a two-stage fade: out from the present gain, then in to 1. A fade
         * time of zero or less gives a zero-length stage.
         */
        public void playSource(ModulePlayer pendingSource, boolean restart, boolean loop, float fadeOut, float fadeIn)
	{
		this.paused = false;
		this.pendingSource = pendingSource;
		if (this.activeSource == this.pendingSource)
		{
			this.switchSource(restart, loop);
			return;
		}
		this.fading = true;
		this.fadeState = 1;
		if (fadeOut <= 0f)
		{
			this.fadeSamples = 0;
			this.gainStep = 0f;
		}
		else
		{					
			// At 44100 Hz a 0.5 fade-out gives 22050 frames and, from gain 1, a step of -1/22050,
			// so gain reaches 0 on the last frame.
			this.fadeSamples = (int) (this.sampleRate * fadeOut);
			this.gainStep = -this.gain / this.fadeSamples;
		}
                
		if (fadeIn <= 0f)
                {
			this.fadeInSamples = 0;
                }
		else
                {
			// Only the length is stored here; the fade-in step is worked out at the switch from
			// whatever gain the fade-out reached.
			this.fadeInSamples = (int) (this.sampleRate * fadeIn);
                }
				
		this.switchSource(restart, loop);
	}
        
        @Override
        public void run()
        {
            short buffer[] = new short[AudioStreamer.BUFFER_SIZE];
            // Stays all zeros; while paused a full block of it is written each pass, and bufferPos
            // is kept so a part-filled buffer resumes later.
            short silence[] = new short[AudioStreamer.BUFFER_SIZE];
			
            while (!this.finished)
            {
                if (this.paused)
                {
                    this.audioDevice.writeSamples(silence, 0, buffer.length);
                    continue;
                }

                // Held for the whole tick so playSource cannot change the source, gain or fade
                // state partway through a mix.
                this.tickLock.lock();
                try
                {
                    this.activeSource.advanceTick();
                    switch (this.channels)
                    {
                        case 1: this.decodedCount = this.decoder.mixLinear(this.activeSource); break;
                        case 2: this.decodedCount = this.decoder.mixCubic(this.activeSource); break;
                        case 0:
                        default: this.decodedCount = this.decoder.mixNearest(this.activeSource); break;
                    };

                    this.sampleIndex = 0;

                    // no fade
                    if (!this.fading)
                    {
                        // send into audio device
                        for (int i = 0; i < this.decodedCount; i++)
                        {
                            // Interleaved left then right. Each sample is doubled by the shift and
                            // clipped to 16 bits.
                            buffer[this.bufferPos++] = (short) clip(this.decoder.left[this.sampleIndex] << 1);
                            // A left value of 20000 doubles to 40000 and is clipped to 32767.
                            buffer[this.bufferPos++] = (short) clip(this.decoder.right[this.sampleIndex] << 1);

                            this.sampleIndex++;

                            if (this.bufferPos >= BUFFER_SIZE)
                            {
                                this.audioDevice.writeSamples(buffer, 0, buffer.length);
                                this.bufferPos = 0;
                            }
                        }
                    }
                    else  // fade
                    {
                        // calculate fade with scaled volume
                        for (int i = 0; i < this.decodedCount; i++)
                        {
                            // first stage of fade done
                            if (this.fadeSamples <= 0)
                            {
                                // The fade-out is over, so the pending source becomes active and
                                // the fade-in stage starts.
                                if (this.fadeState == 1)
                                {
                                    // switch to pending
                                    this.activeSource = this.pendingSource;
                                    this.fadeState = 2;

                                    this.fadeSamples = this.fadeInSamples;
                                    // After a full fade-out gain is near 0, so with 11025 fade-in
                                    // frames each step is about 1/11025, bringing gain back to 1.
                                    this.gainStep = (1f - this.gain) / this.fadeSamples;
                                    // Leaves this tick's frame loop; the next tick mixes the newly
                                    // active source.
                                    break;
                                }

                                // second stage of fade done
                                if (this.fadeState == 2)
                                {
                                    // From the next tick the plain path runs, writing samples with
                                    // no gain applied.
                                    this.fading = false;
                                    this.fadeState = 0;
                                    break;
                                }
                            }

                            // send into audio device
                            buffer[this.bufferPos++] = (short) clip(((this.decoder.left[this.sampleIndex] * this.gainLevel) >> 14) << 1);
                            buffer[this.bufferPos++] = (short) clip(((this.decoder.right[this.sampleIndex] * this.gainLevel) >> 14) << 1);

                            // Gain is updated after the write, so each frame uses the level set by
                            // the frame before it.
                            this.gain += this.gainStep;
                            this.gainLevel = FixedPoint.toFixed(this.gain);
                            this.fadeSamples--;
                            this.sampleIndex++;

                            if (this.bufferPos >= BUFFER_SIZE)
                            {
                                this.audioDevice.writeSamples(buffer, 0, buffer.length);
                                this.bufferPos = 0;
                            }
                        }
                    }
                }
                finally
                {
                    this.tickLock.unlock();
                }
            }

            // release audio device
            this.audioDevice.dispose();
	}
    }
    
    /**
     * Any mode other than 1 or 2 becomes 0. No device or thread exists until the first play.
     */
    public AudioStreamer(int sampleRate, int mode)
    {
        this.sampleRate = sampleRate <= 0 ? 44100 : sampleRate; // in case <=0 -> default 44100
	switch (mode)
        {
		case 1: this.channels = 1; break;
		case 2: this.channels = 2; break;
		case 0:
		default: this.channels = 0; break;
	}
        
	this.sources = new ArrayList<ModulePlayer>();
    }
    
    /**
     * Creates the worker and its thread when none is running (first use, or after stop). The
     * audio device opens at that point, not in the constructor.
     */
    private void ensureStarted()
    {
	// start sound thread
	if (this.thread == null)
        {
            this.worker = new StreamWorker(this.sampleRate, this.channels);
            this.thread = new Thread(worker);
            this.thread.start();
	}
    }
    
    /**
     * Returns -1 and leaves the list unchanged when load fails. Otherwise the new player takes the
     * first null slot or is appended, and that index is the id for getSource and play.
     */
    public int addSource(byte[] moduleData, float gain)
    {
        ModulePlayer tmp = new ModulePlayer(this.sampleRate, gain);
        
        if (tmp.load(moduleData))
        {
            for (int i = 0; i < this.sources.size(); i++)
            {
                if (this.sources.get(i) == null)
                {
                    this.sources.set(i, tmp);
                    return i;
                }
            }
            this.sources.add(tmp);
            return this.sources.size() - 1;
	}
        return -1;
    }
    
    /**
     * Clamps to the signed 16-bit range: 40000 gives 32767 and -40000 gives -32768.
     */
    private static int clip(int v)
    {
        return Math.max(-32768, Math.min(v, 32767));
    }

    /**
     * An out-of-range id yields null rather than an exception; play passes that null on, and
     * switchSource falls back to the placeholder.
     */
    public ModulePlayer getSource(int id)
    {
        if (id < 0 || id >= this.sources.size())
        {
            return null;
        }

        return this.sources.get(id);
    }
    
    /**
     * Does nothing before the first play because no worker exists; afterwards the loop writes
     * silence and any fade in progress waits.
     */
    public void pause()
    {
        if (this.worker != null) this.worker.paused = true;
    }
    
    /**
     * Starts the thread if needed; taking tickLock makes the source and fade change land between
     * two ticks.
     */
    public void play(int sourceId, boolean restart, boolean loop, float fadeOut, float fadeIn)
    {
        this.ensureStarted();
        if (this.worker != null)
        {
            this.worker.tickLock.lock();
            try
            {
                this.worker.playSource(this.getSource(sourceId), restart, loop, fadeOut, fadeIn);
            }
            finally
            {
                this.worker.tickLock.unlock();
            }
        }
    }
    
    public void resume() { if (this.worker != null) this.worker.paused = false; }
    
    /**
     * The flag is set before join, since the loop only exits once it sees it. On interrupt the
     * stack trace is printed and the thread and worker fields keep their values.
     */
    public void stop()
    {
	try
        {
            if (this.thread != null)
            {
                this.worker.requestStop();
                this.thread.join();
                this.thread = null;
                this.worker = null;
            }
	}
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }
}
