// Stand-in for libGDX's BufferUtils: copies bytes into a ByteBuffer, leaving its position.
package com.badlogic.gdx.utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BufferUtils {
    public static void a(byte[] src, int srcOffset, Buffer dst, int numElements) {
        dst.limit(dst.position() + numElements);
        ((ByteBuffer) dst).duplicate().put(src, srcOffset, numElements);
    }
}
