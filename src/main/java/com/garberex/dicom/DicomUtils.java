package com.garberex.dicom;

/**
 * Utility class to swap byte arrays in various ways.
 */
public class DicomUtils {

	/**
	 * Swap word order of all byte arrays in <code>ByteArray</code>.
	 *
	 * @param byteArray a <code>ByteArray</code>.
	 */
	
	public static void swapWords(ByteArray byteArray) {
		// Every array in the ByteArray is swapped in place.
		for (int i = 0; i < byteArray.arrays(); i++)
			swapWords(byteArray.getArray(i));
	}

	/**
	 * Swap long-word order of all byte arrays in <code>ByteArray</code>.
	 *
	 * @param byteArray a <code>ByteArray</code>.
	 */
	public static void swapLongWords(ByteArray byteArray) {
		for (int i = 0; i < byteArray.arrays(); i++)
			swapLongWords(byteArray.getArray(i));
	}

	/**
	 * Swap word order of byte array.
	 *
	 * @param b byte array.
	 */
	public static void swapWords(byte[] b) {
		byte t;
		// An odd-length array throws ArrayIndexOutOfBoundsException on its last byte, after the
		// earlier pairs have already been swapped.
		for (int i = 0; i < b.length; i += 2) {
			t = b[i];
			b[i] = b[i + 1];
			b[i + 1] = t;
		}
	}

	/**
	 * Swap long-word order of byte array.
	 *
	 * @param b byte array.
	 */
	public static void swapLongWords(byte[] b) {
		
		// The length is checked before any bytes change, so a rejected array is left unmodified.
		if (b.length % 4 > 0)
			throw new IllegalArgumentException("byte array to be swapped is not multiple of 4 bytes");

		byte t0, t1, t2, t3;
		// Reverses each 4-byte group: bytes 01 02 03 04 become 04 03 02 01.
		for (int i = 0; i < b.length; i += 4) {
			t0 = b[i];
			t1 = b[i + 1];
			t2 = b[i + 2];
			t3 = b[i + 3];
			b[i] = t3;
			b[i + 1] = t2;
			b[i + 2] = t1;
			b[i + 3] = t0;
		}
	}
	
	/**
	 * Swap very long-word order of all byte arrays in <code>ByteArray</code>.
	 *
	 * @param byteArray a <code>ByteArray</code>.
	 */
	public static void swapVeryLongWords(ByteArray byteArray) {
		for (int i = 0; i < byteArray.arrays(); i++)
			swapVeryLongWords(byteArray.getArray(i));
	}

	/**
	 * Swap very long-word order of byte array.
	 *
	 * @param b byte array.
	 */
	public static void swapVeryLongWords(byte[] b) {
		
		if (b.length % 8 > 0)
			throw new IllegalArgumentException("byte array to be swapped is not multiple of 8 bytes");
		
		byte t0, t1, t2, t3, t4, t5, t6, t7;
		// Reverses each 8-byte group, as for 64-bit values.
		for (int i = 0; i < b.length; i += 8) {
			t0 = b[i];
			t1 = b[i + 1];
			t2 = b[i + 2];
			t3 = b[i + 3];
			t4 = b[i + 4];
			t5 = b[i + 5];
			t6 = b[i + 6];
			t7 = b[i + 7];
			b[i] = t7;
			b[i + 1] = t6;
			b[i + 2] = t5;
			b[i + 3] = t4;
			b[i + 4] = t3;
			b[i + 5] = t2;
			b[i + 6] = t1;
			b[i + 7] = t0;
		}
	}
	
	/**
	 * Convert pairs of bytes to unsigned 16-bit values.
	 *
	 * @param bytes byte array of even length.
	 * @param bigEndian <code>true</code> if the high byte comes first.
	 * @return the unsigned values.
	 */
	public static int[] ushortToInt(byte[] bytes, boolean bigEndian) {
        if ((bytes.length & 0x01) == 1) {
            throw new IllegalArgumentException("byte array must be even");
        }

        int[] ints = new int[bytes.length >> 1];

        for (int i = 0; i < ints.length; i++) {
            // Example: bytes 0x12 0x34 give 0x1234 in big endian and 0x3412 in little endian. The
            // & 0xFF masks keep each result in the range 0..65535.
            ints[i] = bigEndian ? ((bytes[i << 1] & 0xFF) << 8) + (bytes[(i << 1) + 1] & 0xFF)
                                : ((bytes[(i << 1) + 1] & 0xFF) << 8) + (bytes[i << 1] & 0xFF);
        }

        return ints;
    }
}
