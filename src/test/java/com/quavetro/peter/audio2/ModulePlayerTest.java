package com.quavetro.peter.audio2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import static org.junit.Assert.*;

/** The XM player as AudioStreamer drives it: load, play, initChannels, then advanceTick and a mix per tick. */
@RunWith(RobolectricTestRunner.class)
public class ModulePlayerTest {
    // Sample frames per output frame of C-4 (8363 Hz at 44100 Hz); each octave doubles it
    private static final float C4 = 8363f / 44100;
    private static final int[][] TWO_NOTES = {{49, 0, 0}, {61, 0, 0}}, HIGH = {{73, 0, 0}, {73, 0, 0}};

    private static byte[] asset(String path) throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            return in.readAllBytes();
        }
    }

    /** A module of one square-wave instrument playing its patterns in order, one cell a row: {note, effect, parameter}. */
    private static byte[] module(int channels, int speed, int[]... patterns) {
        ByteBuffer b = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN);
        b.put("Extended Module: ".getBytes()).position(58);
        b.putShort((short) 0x104).putInt(276).putShort((short) patterns.length).putShort((short) 0).putShort((short) channels)
                .putShort((short) patterns.length).putShort((short) 1).putShort((short) 1).putShort((short) speed).putShort((short) 125);
        for (int i = 0; i < patterns.length; i++) b.put((byte) i);
        b.position(336);
        for (int[] rows : patterns) {
            b.putInt(9).put((byte) 0).putShort((short) (rows.length / 3)).putShort((short) (rows.length / 3 * 5));
            for (int r = 0; r < rows.length; r += 3) b.put((byte) rows[r]).put((byte) 1).put((byte) 0).put((byte) rows[r + 1]).put((byte) rows[r + 2]);
        }
        int p = b.position();
        b.putInt(263).position(p + 27);
        b.putShort((short) 1).putInt(40).position(p + 263);
        // a 32-frame square wave, looped forward, volume 64, centre pan, delta coded
        b.putInt(32).putInt(0).putInt(32).put((byte) 64).put((byte) 0).put((byte) 1).put((byte) 128).position(b.position() + 24);
        b.put((byte) 64).position(b.position() + 15);
        b.put((byte) -128).position(b.position() + 15);
        byte[] out = new byte[b.position()];
        b.rewind();
        b.get(out);
        return out;
    }

    private static int[] rows(int[][] rows) {
        int[] flat = new int[rows.length * 3];
        for (int i = 0; i < flat.length; i++) flat[i] = rows[i / 3][i % 3];
        return flat;
    }

    @Test
    public void pingPongLoopOfOneSampleEndsOnTheLastSample() {
        LoopBuffer sample = new LoopBuffer();
        sample.samples = new int[]{1, 2, 3, 4};
        sample.length = 4;
        sample.start = 2;
        sample.end = 3;
        sample.rebuild(true);
        assertEquals(11, sample.length);
        assertEquals(4, sample.samples[10]);
    }

    private static ModulePlayer started(byte[] data, boolean loop) {
        ModulePlayer player = new ModulePlayer(44100, 1f);
        assertTrue(player.load(data));
        player.play(loop);
        player.initChannels();
        return player;
    }

    /** The pitch voice 0 plays after the given number of ticks. */
    private static float pitchAfter(int ticks, int speed, int[][]... patterns) {
        int[][] flat = new int[patterns.length][];
        for (int i = 0; i < flat.length; i++) flat[i] = rows(patterns[i]);
        ModulePlayer player = started(module(1, speed, flat), true);
        for (int t = 0; t < ticks; t++) player.advanceTick();
        return player.channelStates[0].startSpeed;
    }

    @Test
    public void shippedModulesMixSoundForOneTickOfTheirTempo() throws IOException {
        MixBuffer mix = new MixBuffer(44100);
        String[] names = RuntimeEnvironment.getApplication().getAssets().list("xm");
        assertTrue(names.length >= 3);
        for (String name : names) {
            byte[] data = asset("xm/" + name);
            ModulePlayer player = started(data, true);
            int bpm = (data[78] & 255) | (data[79] & 255) << 8;
            long energy = 0;
            for (int t = 0; t < 50; t++) {
                player.advanceTick();
                int frames = mix.mixNearest(player);
                assertEquals(name, (int) (44100 * 2.5f / bpm), frames);
                for (int i = 0; i < frames; i++) energy += Math.abs(mix.left[i]) + Math.abs(mix.right[i]);
            }
            assertTrue(name + " is silent", energy > 0);
        }
    }

    @Test
    public void effectsChangeTheRowSequenceAndTheTickLength() {
        // speed 6: row 0 lasts six ticks, then row 1
        assertEquals(C4, pitchAfter(6, 6, TWO_NOTES, HIGH), 1e-4);
        assertEquals(2 * C4, pitchAfter(7, 6, TWO_NOTES, HIGH), 1e-4);
        // F02 sets speed 2: row 1 starts on tick 3
        assertEquals(2 * C4, pitchAfter(3, 6, new int[][]{{49, 15, 2}, {61, 0, 0}}, HIGH), 1e-4);
        // D00 breaks to the next pattern: row 0 of pattern 1 follows instead of row 1
        assertEquals(4 * C4, pitchAfter(2, 1, new int[][]{{49, 13, 0}, {61, 0, 0}}, HIGH), 1e-4);
        // B00 jumps back to the first order
        assertEquals(C4, pitchAfter(4, 1, TWO_NOTES, new int[][]{{73, 11, 0}, {73, 0, 0}}), 1e-4);
        // F40 sets 64 BPM: a tick then lasts 2.5 / 64 s
        ModulePlayer player = started(module(1, 6, rows(new int[][]{{49, 15, 64}})), true);
        player.advanceTick();
        assertEquals(1722, new MixBuffer(44100).mixNearest(player));
    }

    @Test
    public void songEndLoopsOnlyWhenAsked() {
        for (boolean loop : new boolean[]{true, false}) {
            ModulePlayer player = started(module(1, 1, rows(TWO_NOTES)), loop);
            for (int t = 0; t < 3; t++) player.advanceTick();
            assertEquals(loop, player.channelStates[0].active);
            if (loop) assertEquals(C4, player.channelStates[0].startSpeed, 1e-4);
        }
    }

    @Test
    public void bytesThatAreNotAModuleAreRefusedAndTheSilentPlayerStillTicks() throws IOException {
        ModulePlayer player = new ModulePlayer(44100, 1f);
        assertFalse(player.load(asset("sounds/pause.wav")));
        assertFalse(player.load(new byte[0]));
        assertFalse(player.load(module(0, 6, rows(TWO_NOTES))));
        assertEquals(-1, new AudioStreamer(44100, 0).addSource(asset("sounds/boom.wav"), 1f));
        // AudioStreamer's fades count mixed frames, so a player with nothing loaded still reports a tick
        player.play(true);
        player.initChannels();
        player.advanceTick();
        MixBuffer mix = new MixBuffer(44100);
        int frames = mix.mixNearest(player);
        assertTrue(frames >= 2);
        for (int i = 0; i < frames; i++) assertEquals(0, mix.left[i] | mix.right[i]);
    }
}
