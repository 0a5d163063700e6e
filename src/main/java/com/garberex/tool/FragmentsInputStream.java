package com.garberex.tool;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.MultiVRInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outputs a DICOM fragment sequence as one stream. Note: input stream is not
 * checked by constructor! This input stream should be the input stream of a
 * DicomInputStream with current tag equals to fragments tag.
 */
public class FragmentsInputStream extends InputStream
{
	private MultiVRInputStream multiVRInputStream;
	private int remaining = 0;
	private boolean delimitationItem = false;
	private byte[] buffer = new byte[1];

	public FragmentsInputStream(MultiVRInputStream in)
	{
		multiVRInputStream = in;
	}

	public int available() throws IOException
	{
		return Math.min(remaining, multiVRInputStream.available());
	}

	public int read() throws IOException
	{
		int r = read(buffer);
		return r == -1 ? -1 : buffer[0] & 0xFF;
	}

	public int read(byte[] b) throws IOException
	{
		return read(b, 0, b.length);
	}

	public int read(byte[] b, int off, int len) throws IOException
	{
		// A new header is peeked only when the current fragment is used up; once the delimiter has
		// been queued, no more headers are read.
		if (remaining == 0 && !delimitationItem)
		{
			try
			{
				long fragmentLength = multiVRInputStream.peekFragmentHeader();
				if (fragmentLength == -1)
				{
					remaining = 8;
					delimitationItem = true;
				}
				else
				{
					// The fragment length plus its 8-byte header, e.g. a 1000-byte fragment yields
					// 1008 bytes.
					remaining = (int) fragmentLength + 8;
				}
			}
			catch (DicomException e)
			{
				throw new IOException(e);
			}
		}
		if (remaining == -1)
		{
			return -1;
		}
		else
		{
			int r = multiVRInputStream.read(b, off, Math.min(remaining, len));
			remaining -= r;
			// After the delimiter's 8 bytes have been read, -1 marks end of stream so later reads
			// return -1.
			if (remaining == 0 && delimitationItem)
			{
				remaining = -1;
			}
			return r;
		}
	}
	
}
