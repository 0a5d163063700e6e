package com.garberex.dicom.data;

/**
 * Small bit and length helpers for pixel data.
 */
public final class BitTools {

    private BitTools() {
    }

    /**
     * @return the byte as an unsigned value, 0 to 255
     */
    public static int unsignToInt(byte b) {
        return b & 0xFF;
    }

    /**
     * @return n, rounded up to an even number
     */
    public static long makeEven(long n) {
        // Adds the low bit: 7 gives 8, 8 stays 8, -3 gives -2.
        return n + (n & 1);
    }
}
