// Stand-in for libGDX's PixmapIO under its obfuscated name: writes the pixmap as a plain RGBA PNG.
package com.badlogic.gdx.graphics;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class l {
    /** writePNG */
    public static void a(com.badlogic.gdx.c.a file, k pixmap) {
        try (DataOutputStream out = new DataOutputStream(file.write(false))) {
            out.write(new byte[] {(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(pixmap.width);
            h.writeInt(pixmap.height);
            h.write(new byte[] {8, 6, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(data)) {
                ByteBuffer pixels = pixmap.h().duplicate();
                pixels.clear();
                byte[] row = new byte[pixmap.width * 4];
                for (int y = 0; y < pixmap.height; y++) {
                    pixels.get(row);
                    z.write(0);
                    z.write(row);
                }
            }
            chunk(out, "IDAT", data.toByteArray());
            chunk(out, "IEND", new byte[0]);
        } catch (IOException ex) {
            throw new RuntimeException("Error writing PNG: " + file, ex);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes("US-ASCII");
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
