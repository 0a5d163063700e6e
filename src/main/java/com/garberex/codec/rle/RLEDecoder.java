package com.garberex.codec.rle;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes one frame of the DICOM RLE Lossless transfer syntax (PS3.5 Annex G): a 64-byte header
 * with the number of segments and their offsets (little-endian), then the segments, each a
 * PackBits run of one byte of every pixel, most significant byte of a sample first.
 * <p>
 * The result is what native pixel data holds: colour by pixel and samples of more than one byte
 * low byte first. Three, six or twelve segments are taken as three samples per pixel, any other
 * count as one sample.
 */
public class RLEDecoder
{
    private int width;
    private int height;

    public void setDimension(int w, int h)
    {
        width = w;
        height = h;
    }

    public byte[] read(InputStream in) throws IOException
    {
        byte[] data = in.readAllBytes();
        if (data.length < 64) {
            throw new IOException("RLE header too short");
        }
        int segments = uint32(data, 0);
        if (segments < 1 || segments > 15) {
            throw new IOException("invalid number of RLE segments: " + segments);
        }
        // For example, 6 segments give 3 samples of 2 bytes each.
        int samples = segments % 3 == 0 ? 3 : 1;
        int bytesPerSample = segments / samples;
        int pixels = width * height;
        // Pixels are interleaved: one output byte per segment for each pixel.
        byte[] out = new byte[pixels * segments];

        for (int s = 0; s < segments; s++) {
            int pos = uint32(data, 4 + 4 * s);
            // The last segment runs to the end of the data.
            int end = s + 1 < segments ? uint32(data, 8 + 4 * s) : data.length;
            if (pos < 64 || end > data.length || pos > end) {
                throw new IOException("invalid offset of RLE segment " + (s + 1));
            }
            // segment s holds byte (s % bytesPerSample) of sample (s / bytesPerSample), counted
            // from the most significant byte
            int idx = (s / bytesPerSample) * bytesPerSample + bytesPerSample - 1 - s % bytesPerSample;
            // For idx, with two bytes per sample, segment 0 (the high byte) lands at offset 1 of
            // the pixel and segment 1 at offset 0.
            int p = 0;
            while (p < pixels && pos < end) {
                // A control byte n of 0 to 127 copies n + 1 literal bytes; -1 to -127 repeats the
                // next byte 1 - n times; -128 is skipped.
                int n = data[pos++];
                if (n >= 0) {
                    for (int i = 0; i <= n && p < pixels && pos < end; i++) {
                        out[p++ * segments + idx] = data[pos++];
                    }
                } else if (n != -128 && pos < end) {
                    byte b = data[pos++];
                    for (int i = 0; i < 1 - n && p < pixels; i++) {
                        out[p++ * segments + idx] = b;
                    }
                }
            }
            // A segment that decodes fewer bytes than pixels fails; surplus bytes in a segment are
            // ignored.
            if (p < pixels) {
                throw new IOException("RLE segment " + (s + 1) + " ends after " + p + " of " + pixels + " bytes");
            }
        }
        return out;
    }

    private static int uint32(byte[] b, int pos)
    {
        return (b[pos] & 0xff) | (b[pos + 1] & 0xff) << 8 | (b[pos + 2] & 0xff) << 16 | (b[pos + 3] & 0xff) << 24;
    }
}
