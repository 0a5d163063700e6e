package com.garberex.codec.jpeg;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a DHT (define Huffman tables) marker segment.
 */
class HuffmanTableReader
{
    private HuffmanTable[] tables = new HuffmanTable[0];

    /**
     * Reads all tables of the segment.
     *
     * @param data
     *            the JPEG stream
     * @param pos
     *            position of the segment length, just after the marker
     * @return the position after the segment
     */
    int read(byte[] data, int pos) throws IOException
    {
        try {
            // The length counts its own two bytes but not the marker, so the end is counted from
            // pos.
            int end = pos + ((data[pos] & 0xff) << 8 | data[pos + 1] & 0xff);
            List<HuffmanTable> list = new ArrayList<>();
            int p = pos + 2;
            while (p < end) {
                // The table class in the high nibble is dropped; only the destination is kept.
                int destination = data[p++] & 0x0f;
                if (destination > 3) {
                    throw new IOException("invalid Huffman table destination: " + destination);
                }
                int[] bits = new int[17];
                int count = 0;
                for (int l = 1; l <= 16; l++) {
                    bits[l] = data[p++] & 0xff;
                    count += bits[l];
                }
                int[] values = new int[count];
                for (int i = 0; i < count; i++) {
                    values[i] = data[p++] & 0xff;
                }
                list.add(new HuffmanTable(destination, bits, values));
            }
            // The tables of this segment replace those of any earlier read.
            tables = list.toArray(new HuffmanTable[0]);
            return end;
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IOException("truncated Huffman table segment");
        }
    }

    HuffmanTable[] getTables()
    {
        return tables;
    }
}
