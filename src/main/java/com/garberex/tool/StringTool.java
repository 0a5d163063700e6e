package com.garberex.tool;

public class StringTool
{
	/**
	 * a util method to force the length of a string to the specified length
	 * 
	 * @param s
	 * @param length
	 */
	public static String fstr(String s, int length)
	{
		StringBuilder result;
		if (s.length() > length)
		{
			result = new StringBuilder(s.substring(0, length - 3) + "...");
		}
		else
		{
			result = new StringBuilder(s);
			for (int i = 0; i < (length - s.length()); i++)
			{
				result.append(" ");
			}
		}
		return result.toString();
	}
	
	/**
	 * a util method to remove leading and trailing zero bytes from a byte array
	 * 
	 * @param inbuf
	 */

	public static byte[] trimZeros(byte[] inbuf)
	{
		int start = 0, end = inbuf.length;
		// Trailing zeros are counted first, so an all-zero array ends with end 0 and the leading
		// scan does nothing, giving an empty array.
		for (int i = inbuf.length - 1; i >= 0; i--)
			if (inbuf[i] == 0)
				end--;
			else
				break;
			
		for (int i = 0; i < end; i++)
			if (inbuf[i] == 0)
				start++;
			else
				break;
			
		byte[] outbuf = new byte[end - start];
		System.arraycopy(inbuf, start, outbuf, 0, end - start);
		return outbuf;
	}
	
	/**
	 *  a util method to cut off a string to the specified length
     *
	 * @param s
	 * @param len
	 */
	public static String cut(String s, int len)
	{
		if (len < 0)
			throw new IllegalArgumentException("specified length must be non-negative integer");
		if (s.length() <= len)
			return s;
		// Over-long strings come back exactly len characters long when len is 3 or more, e.g.
		// ("abcdef", 5) gives "ab...". For len under 3 the result is just "...".
		return s.substring(0, Math.max(0, len-3)) + "...";
	}

}
