package com.garberex.dicom;

import java.io.Serializable;

/**
 * This class represents a byte array that may be larger than a single
 * Java array, backed by several byte arrays.
 */
public class ByteArray
implements Serializable, DataElementValue {
		
	/**
	 * The maximum length of a single backing array.
	 */
	public static final int MAXLENGTH_BYTEARRAY = 2147483638;
	

	private byte[][] arrays;

	/**
	 * Instantiate a ByteArray as a wrapper around an array of arrays of bytes
	 * @param arrays byte arrays to wrap, must all be non null. May be zero length
	 * @see #ByteArray(long)
	 */
	public ByteArray(byte[] ...arrays) {
		// Every backing array must be non-null, because length() and getBytes read the length of
		// each one.
		for (int i = 0; i < arrays.length; i++) {
			if(arrays[i] == null) {
				throw new IllegalArgumentException("specified byte arrays must be non-null");
			}
		}
		
		// The given array of arrays is kept as is, so later changes made by the caller show
		// through.
		this.arrays = arrays;
	}
	
	/**
	 * Instantiate a new ByteArray storing a byte array of the 
	 * specified length.
	 * 
	 * @param length total number of bytes
	 * @see #ByteArray(byte[]...)
	 */
	public ByteArray(long length) {
		// There is always one more array than the number of full ones, so the last may be empty.
		// Length 0 gives one empty array; length MAXLENGTH_BYTEARRAY gives one full array, then an
		// empty one.
		int numBackingArrays = (int) (length / MAXLENGTH_BYTEARRAY + 1);
		int lastArrayLength = (int) (length % MAXLENGTH_BYTEARRAY);
		arrays = new byte[numBackingArrays][];
		
		for(int i = 0; i < numBackingArrays - 1; ++i)
			arrays[i] = new byte[MAXLENGTH_BYTEARRAY];
		arrays[numBackingArrays - 1] = new byte[lastArrayLength];
	}
	
	/**
	 * Get the total length of this byte array
	 */
	public long length() {
		long length = 0;
		for(int i = 0; i < this.arrays.length; ++i)
			length += this.arrays[i].length;
		return length;
	}
	
	/** 
	 * Get the number of backing arrays for this ByteArray
	 */
	public int arrays() {
		return this.arrays.length;
	}
	
	/**
	 * Get backing array at specified index. This allows
	 * one to iterate over all contents of the ByteArray
	 * @param index index of the array to return
	 * @return byte array at specified index
	 */
	public byte[] getArray(int index) {
		return this.arrays[index];
	}

	@Override
	public long getLength() {
		return this.length();
	}

	@Override
	public String getDescription() {
		StringBuilder sb = new StringBuilder();
		// Only the first backing array is described, capped at 12 bytes.
		int len = getArray(0).length;
		if (len > 12) {
			len = 12;
		}
		for (int i = 0; i < len; i++) {
			sb.append(DumpUtils.toHexString(arrays[0][i]));
		}
		if (len == 12) {
			sb.append("...");
		}

		return sb.toString();
	}
	
	/**
	 * Copies <code>length</code> bytes starting at <code>offset</code> into a new array.
	 * This method reads no more than Integer.MAX_VALUE bytes.
	 * If a larger byte array is needed, it must be read using getArray() method.
	 */
	public byte[] getBytes(long offset, int length) {
		if(offset > this.length())
			throw new IllegalArgumentException(String.format("offset %s exceeds total length of ByteArray %s", offset, this.length()));
		if(offset + length > this.length())
			throw new IllegalArgumentException(String.format("offset %s + length %s exceeds total length of ByteArray %s", offset, length, this.length()));

		byte[] returnArray = new byte[length];
		int copied = 0;
		long pos = offset;
		
		int arrayIndex = 0;
		// The test is > rather than >=, so an offset on a boundary stays at the end of the earlier
		// array. The first pass then copies zero bytes and moves on.
		for(; pos > this.arrays[arrayIndex].length; pos -= this.arrays[arrayIndex].length, arrayIndex++)
			;
		int currentPos = (int) pos;
		
		
		int destpos = 0;
		int lengthToCopy = 0;
		while(copied < length) {
			lengthToCopy = Math.min(this.arrays[arrayIndex].length - currentPos, length - copied);
			
			System.arraycopy(this.arrays[arrayIndex], currentPos, returnArray, destpos, lengthToCopy);
			
			copied += lengthToCopy;
			arrayIndex++;
			currentPos = 0;
			destpos += lengthToCopy;
		}
		
		return returnArray;
	}

	/**
	 * Deep copy: every backing array is duplicated, keeping the same split.
	 */
	ByteArray copy() {
		byte[][] copy = new byte[this.arrays()][];
		
		for(int i = 0; i < this.arrays(); ++i) {
			// copy structure
			copy[i] = new byte[this.getArray(i).length];
			// copy byte data
			System.arraycopy(this.getArray(i), 0, copy[i], 0, this.getArray(i).length);
		}
		
		return new ByteArray(copy);
	}
}
