package com.badlogic.gdx.math;

// Mean of the most recent values, kept in a fixed-size ring buffer.
public final class o {
    // number of stored values, capped at the buffer size
    int added_values = 0;
    /**
     * Stored values. The array length is the window size and never changes.
     */
    float[] values;
    // next write position in the ring buffer
    int last_value;
    // cached mean
    float mean = 0.0F;
    // true when the cached mean has to be recomputed
    boolean dirty = true;

    public o(int size) {
        this.values = new float[size];
    }

    /**
     * Once added_values reaches the length, each new value overwrites the oldest one.
     */
    public void addValue(float value) {
        if (this.added_values < this.values.length) {
            ++this.added_values;
        }

        this.values[this.last_value++] = value;
        // Wraps the write position. For example, size 3 writes slots 0, 1, 2, then 0 again.
        if (this.last_value > this.values.length - 1) {
            this.last_value = 0;
        }

        this.dirty = true;
    }

    public boolean hasEnoughData() {
        return this.added_values >= this.values.length;
    }

    public void clear() {
        this.added_values = 0;
        this.last_value = 0;

        for(int i = 0; i < this.values.length; ++i) {
            this.values[i] = 0.0F;
        }

        this.dirty = true;
    }

    // Returns 0 until the buffer has been filled once.
    public float getMean() {
        float result = 0.0F;
        if (this.hasEnoughData()) {
            int i;
            if (this.dirty) {
                result = 0.0F;

                for(i = 0; i < this.values.length; ++i) {
                    result += this.values[i];
                }

                // Dividing by the full length is right only because hasEnoughData() guarantees every slot
                // holds a written value.
                this.mean = result / this.values.length;
                this.dirty = false;
            }

            result = this.mean;
        }

        return result;
    }
}
