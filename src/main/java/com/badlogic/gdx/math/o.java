package com.badlogic.gdx.math;

// Mean of the most recent values, kept in a fixed-size ring buffer.
public final class o {
    // number of stored values, capped at the buffer size
    int b = 0;
    /**
     * Stored values. The array length is the window size and never changes.
     */
    float[] a;
    // next write position in the ring buffer
    int c;
    // cached mean
    float d = 0.0F;
    // true when the cached mean has to be recomputed
    boolean e = true;

    public o(int size) {
        this.a = new float[size];
    }

    /**
     * Once b reaches the length, each new value overwrites the oldest one.
     */
    public void a(float value) {
        if (this.b < this.a.length) {
            ++this.b;
        }

        this.a[this.c++] = value;
        // Wraps the write position. For example, size 3 writes slots 0, 1, 2, then 0 again.
        if (this.c > this.a.length - 1) {
            this.c = 0;
        }

        this.e = true;
    }

    public boolean a() {
        return this.b >= this.a.length;
    }

    public void b() {
        this.b = 0;
        this.c = 0;

        for(int i = 0; i < this.a.length; ++i) {
            this.a[i] = 0.0F;
        }

        this.e = true;
    }

    // Returns 0 until the buffer has been filled once.
    public float c() {
        float result = 0.0F;
        if (this.a()) {
            int i;
            if (this.e) {
                result = 0.0F;

                for(i = 0; i < this.a.length; ++i) {
                    result += this.a[i];
                }

                // Dividing by the full length is right only because a() guarantees every slot
                // holds a written value.
                this.d = result / this.a.length;
                this.e = false;
            }

            result = this.d;
        }

        return result;
    }
}
