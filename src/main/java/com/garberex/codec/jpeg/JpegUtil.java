package com.garberex.codec.jpeg;

public class JpegUtil
{
    /**
     * Tells whether a fragment ends with the JPEG end-of-image marker (FF D9). One trailing
     * zero byte is allowed, since encapsulated fragments are padded to an even length.
     */
    public static boolean hasEOIMarker(byte[] fragment)
    {
        int end = fragment.length;
        if (end > 0 && fragment[end - 1] == 0) {
            end--;
        }
        // A fragment with fewer than two bytes left after the padding gives false.
        return end >= 2 && fragment[end - 2] == (byte) 0xFF && fragment[end - 1] == (byte) 0xD9;
    }
}
