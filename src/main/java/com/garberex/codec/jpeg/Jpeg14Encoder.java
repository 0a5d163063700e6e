package com.garberex.codec.jpeg;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Encodes images as lossless JPEG (ITU-T T.81 process 14, first-order prediction, selection
 * value 1, no point transform), the form that the DICOM transfer syntax JPEG Lossless SV1 needs.
 * All components go into one interleaved scan with one Huffman table, which is built for the
 * image (T.81 Annex K.2) with codes of at most 16 bits.
 */
public class Jpeg14Encoder
{
    private ByteArrayOutputStream out;
    private long bitbuffer;
    private int bitcount;

    /**
     * @param px
     *            w * h samples, one byte each
     */
    public byte[] encode8bitGrayscale(byte[] px, int w, int h) throws IOException
    {
        return encode(new int[][] {unsigned(px, w * h)}, 8, w, h);
    }

    /**
     * @param px
     *            w * h samples, two bytes each, low byte first
     */
    public byte[] encode16bitGrayscale(byte[] px, int w, int h) throws IOException
    {
        int[] s = new int[w * h];
        for (int i = 0; i < s.length; i++) {
            // Low byte first, as native pixel data holds it.
            s[i] = (px[2 * i] & 0xff) | (px[2 * i + 1] & 0xff) << 8;
        }
        return encode(new int[][] {s}, 16, w, h);
    }

    /**
     * @param r
     *            w * h red samples; g and b the same for green and blue
     */
    public byte[] encode24bitColor(byte[] r, byte[] g, byte[] b, int w, int h) throws IOException
    {
        int n = w * h;
        return encode(new int[][] {unsigned(r, n), unsigned(g, n), unsigned(b, n)}, 8, w, h);
    }

    private static int[] unsigned(byte[] px, int n)
    {
        int[] s = new int[n];
        for (int i = 0; i < n; i++) {
            s[i] = px[i] & 0xff;
        }
        return s;
    }

    private byte[] encode(int[][] comps, int precision, int w, int h) throws IOException
    {
        // Width and height go into 16-bit fields of the frame header, and 0 is refused as well.
        if (w < 1 || h < 1 || w > 0xFFFF || h > 0xFFFF) {
            throw new IOException("image size not possible in JPEG: " + w + "x" + h);
        }
        int nf = comps.length;
        int n = w * h;

        // differences from the prediction, modulo 2^16, in the order of the interleaved scan
        int[] diffs = new int[n * nf];
        int[] freq = new int[257];
        for (int i = 0; i < n; i++) {
            for (int c = 0; c < nf; c++) {
                int[] s = comps[c];
                int pred;
                if (i == 0) {
                    // The first sample of the image is predicted by 2^(P-1), for example 128 for 8
                    // bits.
                    pred = 1 << (precision - 1);
                } else if (i % w == 0) {
                    // The first sample of each later row is predicted from the sample above it,
                    // not from the previous row's last sample.
                    pred = s[i - w];
                } else {
                    pred = s[i - 1];
                }
                // Wraps to -32768..32767; for example 0 - 65535 = -65535 becomes 1.
                int d = (s[i] - pred) & 0xFFFF;
                if (d >= 0x8000) {
                    d -= 0x10000;
                }
                diffs[i * nf + c] = d;
                freq[category(d)]++;
            }
        }

        // Sized to 33 because code lengths before limiting can exceed 16.
        int[] bits = new int[33];
        int[] huffval = huffmanTable(freq, bits);
        int[] ehufco = new int[17];
        int[] ehufsi = new int[17];
        int code = 0;
        int k = 0;
        // Canonical codes as in T.81 Annex C; the arrays are indexed by category 0 to 16, since
        // the categories are the symbols.
        for (int l = 1; l <= 16; l++, code <<= 1) {
            for (int m = 0; m < bits[l]; m++, k++, code++) {
                ehufco[huffval[k]] = code;
                ehufsi[huffval[k]] = l;
            }
        }

        out = new ByteArrayOutputStream();
        bitbuffer = 0;
        bitcount = 0;
        marker(0xD8); // SOI
        marker(0xC3); // SOF3
        word(8 + 3 * nf);
        out.write(precision);
        word(h);
        word(w);
        out.write(nf);
        for (int c = 1; c <= nf; c++) {
            out.write(c);
            // Sampling factors 1x1 and quantisation table 0, which lossless coding does not use.
            out.write(0x11);
            out.write(0);
        }
        marker(0xC4); // DHT
        word(2 + 1 + 16 + huffval.length);
        // Table class 0 and destination 0, which every scan component selects below.
        out.write(0);
        for (int l = 1; l <= 16; l++) {
            out.write(bits[l]);
        }
        for (int v : huffval) {
            out.write(v);
        }
        marker(0xDA); // SOS
        word(6 + 2 * nf);
        out.write(nf);
        for (int c = 1; c <= nf; c++) {
            out.write(c);
            // Table 0 for both the DC (lossless) and AC selectors.
            out.write(0);
        }
        out.write(1); // Ss: predictor 1
        out.write(0); // Se
        out.write(0); // Ah, Al
        for (int d : diffs) {
            int t = category(d);
            put(ehufco[t], ehufsi[t]);
            // Categories 0 and 16 send no extra bits; the decoder takes 32768 from the code alone.
            if (t > 0 && t < 16) {
                // A negative difference is sent as d - 1 in t bits; for example -3 in 2 bits is
                // 00.
                put(d < 0 ? d - 1 : d, t);
            }
        }
        if (bitcount > 0) {
            // Pads the last byte with one bits before the marker.
            put(0xFF, 8 - bitcount);
        }
        marker(0xD9); // EOI
        return out.toByteArray();
    }

    /**
     * The number of bits of a difference; -32768 is category 16 (the decoder reads it as 32768).
     */
    private static int category(int d)
    {
        // The category is the bit length of |d|; for example 5 is category 3 and 0 is category 0.
        return d == -0x8000 ? 16 : 32 - Integer.numberOfLeadingZeros(Math.abs(d));
    }

    /**
     * Builds the code lengths from the symbol frequencies as T.81 Annex K.2 does: a reserved
     * symbol keeps any code from being all ones, codes longer than 16 bits are moved up, and
     * the symbols come out sorted by code length.
     *
     * @param freq
     *            frequency of each symbol 0 to 255; changed
     * @param bits
     *            (out) number of codes of each length 1 to 16
     * @return the symbols by increasing code length
     */
    private static int[] huffmanTable(int[] freq, int[] bits)
    {
        int[] codesize = new int[257];
        int[] others = new int[257];
        Arrays.fill(others, -1);
        // The reserved symbol 256 with frequency 1 takes the longest code, so that no real symbol
        // gets the all-ones code.
        freq[256] = 1;
        while (true) {
            int v1 = -1;
            int v2 = -1;
            for (int v = 0; v <= 256; v++) {
                if (freq[v] == 0) {
                    continue;
                }
                // v1 ends as the least frequent symbol and v2 as the next; on a tie the higher
                // symbol wins, as in Annex K.2.
                if (v1 < 0 || freq[v] <= freq[v1]) {
                    v2 = v1;
                    v1 = v;
                } else if (v2 < 0 || freq[v] <= freq[v2]) {
                    v2 = v;
                }
            }
            // Only one tree is left, so every frequency has been merged.
            if (v2 < 0) {
                break;
            }
            freq[v1] += freq[v2];
            freq[v2] = 0;
            codesize[v1]++;
            // Lengthens each code in v1's chain by one, then links v2's chain onto its end.
            while (others[v1] >= 0) {
                v1 = others[v1];
                codesize[v1]++;
            }
            others[v1] = v2;
            codesize[v2]++;
            while (others[v2] >= 0) {
                v2 = others[v2];
                codesize[v2]++;
            }
        }
        for (int v = 0; v <= 256; v++) {
            if (codesize[v] > 0) {
                bits[codesize[v]]++;
            }
        }
        int i = 32;
        for (; i > 16; i--) {
            while (bits[i] > 0) {
                // Takes two codes of length i, gives one of them length i - 1 and splits a shorter
                // code of length j into two of length j + 1.
                int j = i - 2;
                while (bits[j] == 0) {
                    j--;
                }
                bits[i] -= 2;
                bits[i - 1]++;
                bits[j + 1] += 2;
                bits[j]--;
            }
        }
        while (bits[i] == 0) {
            i--;
        }
        // The reserved code is removed from the longest length still in use, which is where it
        // sits.
        bits[i]--; // the reserved symbol's code
        int[] huffval = new int[256];
        int k = 0;
        // Sorted by the sizes before limiting, as Annex K.2 does; symbol 256 is left out.
        for (int l = 1; l <= 32; l++) {
            for (int v = 0; v < 256; v++) {
                if (codesize[v] == l) {
                    huffval[k++] = v;
                }
            }
        }
        return Arrays.copyOf(huffval, k);
    }

    private void put(int value, int nbits)
    {
        // The value is masked to nbits, so negative extra bits keep only their low bits.
        bitbuffer = (bitbuffer << nbits) | (value & ((1 << nbits) - 1));
        bitcount += nbits;
        while (bitcount >= 8) {
            int b = (int) (bitbuffer >> (bitcount - 8)) & 0xFF;
            out.write(b);
            // A data byte FF is followed by a stuffed 00 so that the decoder does not read a
            // marker there.
            if (b == 0xFF) {
                out.write(0);
            }
            bitcount -= 8;
        }
    }

    private void marker(int m)
    {
        out.write(0xFF);
        out.write(m);
    }

    private void word(int v)
    {
        // Big-endian, like every field of a JPEG marker segment.
        out.write(v >> 8);
        out.write(v);
    }
}
