package com.garberex.codec.jpeg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.Test;

/**
 * Decodes lossless JPEG streams laid out here byte by byte from ITU-T T.81, not made by the
 * project's encoder.
 */
public class Jpeg14DecoderTest
{
    /** SOI, frame, Huffman table and scan headers of a 2x2 image, 16 bits, 3 components. */
    private static final int[] HEADERS = {
        0xFF, 0xD8,
        // SOF3: Lf 17, P 16, Y 2, X 2, Nf 3; components 1, 2, 3 with H=V=1, Tq 0
        0xFF, 0xC3, 0, 17, 16, 0, 2, 0, 2, 3, 1, 0x11, 0, 2, 0x11, 0, 3, 0x11, 0,
        // DHT: Lh 23, Tc 0 Th 0; one code each of lengths 1, 2, 3 and 9;
        // symbols 0 "0", 1 "10", 2 "110", 15 "111000000"
        0xFF, 0xC4, 0, 23, 0, 1, 1, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 15,
        // SOS: Ls 12, Ns 3, each with table 0; Ss 7 (predictor (Ra+Rb)/2), Se 0, Ah 0, Al 1
        0xFF, 0xDA, 0, 12, 3, 1, 0, 2, 0, 3, 0, 7, 0, 1};

    private static byte[] stream(int... scan)
    {
        // Two extra bytes hold the EOI marker written below. Scan bytes are copied unchanged, so
        // they must already carry their 0x00 stuffing.
        byte[] b = new byte[HEADERS.length + scan.length + 2];
        for (int i = 0; i < b.length - 2; i++) {
            b[i] = (byte) (i < HEADERS.length ? HEADERS[i] : scan[i - HEADERS.length]);
        }
        b[b.length - 2] = (byte) 0xFF;
        b[b.length - 1] = (byte) 0xD9;
        return b;
    }

    /**
     * Differences, pixel by pixel, components 1 2 3 (first prediction 2^(16-1-1) = 16384):
     * (0,0): 0, -16384, 0; (0,1): +1, +32767, 0; (1,0): -3, +1, 0; (1,1) with (Ra+Rb)/2: 0, -1, 0.
     * Bits: 0 111000000 011111111111111 0 | 10 1 111000000 111111111111111 0 | 110 00 10 1 0 |
     * 0 10 0 0, padded with ones, 0xFF bytes followed by a stuffed 0x00.
     * The samples are then shifted left by the point transform.
     */
    @Test
    public void decodesStreamLaidOutFromTheStandard() throws IOException
    {
        byte[] out = new Jpeg14Decoder().decode(stream(0x70, 0x1F, 0xFF, 0x00, 0xAF, 0x03, 0xFF, 0x00, 0xFB, 0x14, 0x8F));
        // Pixel by pixel, components interleaved. Example for (0,0): component 1 is 16384 + 0 =
        // 16384, shifted left by Al 1 = 32768; component 2 is 16384 - 16384 = 0.
        int[] expected = {32768, 0, 32768, 32770, 65534, 32768, 32762, 2, 32768, 32766, 32766, 32768};
        int[] samples = new int[out.length / 2];
        for (int i = 0; i < samples.length; i++) {
            // Two bytes per sample, low byte first; & 0xff stops sign extension of bytes of 0x80
            // and above.
            samples[i] = (out[2 * i] & 0xff) | (out[2 * i + 1] & 0xff) << 8;
        }
        assertArrayEquals(expected, samples);
    }

    @Test
    public void rejectsACodeLongerThanEveryCodeOfTheTable() throws IOException
    {
        // 111000001 followed by zeros is longer than every code of the table
        try {
            new Jpeg14Decoder().decode(stream(0xE0, 0x80, 0x00, 0x00));
            fail();
        } catch (IOException e) {
            // The exact message text is part of what this test checks.
            assertEquals("bad Huffman code", e.getMessage());
        }
    }

    /**
     * A 1x2 grey image, 8 bits, one code "0" for difference 0; the first stream has a restart
     * interval of one MCU and RST0 between the rows, the second has no DRI and no RST marker.
     */
    @Test
    public void restartIntervalOfOneImageDoesNotCarryIntoTheNext() throws IOException
    {
        int[] head = {0xFF, 0xD8, 0xFF, 0xC3, 0, 11, 8, 0, 2, 0, 1, 1, 1, 0x11, 0,
            0xFF, 0xC4, 0, 20, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        int[] sos = {0xFF, 0xDA, 0, 8, 1, 1, 0, 1, 0, 0};
        // One decoder decodes both streams, so restart-interval state left from the first would
        // break the second.
        Jpeg14Decoder decoder = new Jpeg14Decoder();
        byte[] withRestart = bytes(head, new int[] {0xFF, 0xDD, 0, 4, 0, 1}, sos,
            new int[] {0x7F, 0xFF, 0xD0, 0x7F, 0xFF, 0xD9});
        // 128 = 2^(8-1), the first prediction for 8 bits, plus difference 0; after the restart the
        // prediction starts again from the same value.
        assertArrayEquals(new byte[] {(byte) 128, (byte) 128}, decoder.decode(withRestart));
        // This stream has no DRI, so it passes only if the interval from the previous decode is
        // gone.
        byte[] plain = bytes(head, sos, new int[] {0x3F, 0xFF, 0xD9});
        assertArrayEquals(new byte[] {(byte) 128, (byte) 128}, decoder.decode(plain));
    }

    private static byte[] bytes(int[]... parts)
    {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int[] part : parts) {
            for (int b : part) {
                // ByteArrayOutputStream.write keeps only the low 8 bits, so 0xFF is written as one
                // byte.
                out.write(b);
            }
        }
        return out.toByteArray();
    }
}
