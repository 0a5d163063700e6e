package com.garberex.dicom;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/** the OffsetInputStream also keeps track of the number of read
    bytes. Streams of this type are used for Dicom streams because all the
    length fields are in bytes, so we need to keep track of the number of bytes
    read.
*/
class OffsetInputStream extends PushbackInputStream
{
    /**
    Creates an OffsetInputStream which will read from the specified 
    InputStream.
    
    @param  in      the specified inputstream
    
    */
    // ---------------------------------------------------------------------
    public OffsetInputStream(InputStream in)
    // ---------------------------------------------------------------------
    {
        this(in, 0);
    }
    
    /**
    Creates an OffsetInputStream which will read from the specified 
    InputStream.
    
    @param  in          the specified inputstream
    @param  beginoff    the beginning offset
    
    */
    // ---------------------------------------------------------------------
    public OffsetInputStream(InputStream in, int beginoff)
    // ---------------------------------------------------------------------
    {
        // The pushback buffer holds 256 bytes. PushbackInputStream throws IOException when more is
        // unread without being read again.
        super(in, 256);
        this.offset = beginoff;
    }
    
    // ---------------------------------------------------------------------
    public int read()
        throws java.io.IOException
    // ---------------------------------------------------------------------
    {
        // offset counts bytes consumed minus bytes pushed back.
        offset++;
        return super.read();
    }
    
    // ---------------------------------------------------------------------
    public void unread(int b)
        throws java.io.IOException
    // ---------------------------------------------------------------------
    {
        offset--;
        super.unread(b);
    }
    
    // ---------------------------------------------------------------------
    public int read(byte[] b)
        throws java.io.IOException
    // ---------------------------------------------------------------------
    {
        // Routed through read(byte[], int, int) so the count is updated in one place.
        return read(b, 0, b.length);
    }
    
    // ---------------------------------------------------------------------
    public void unread(byte[] b)
        throws java.io.IOException
    // ---------------------------------------------------------------------
    {
        unread(b, 0, b.length);
    }
    
    // ---------------------------------------------------------------------
    public int read(byte[] b, int off, int len)
        throws java.io.IOException
    // ---------------------------------------------------------------------
    {	
        temp = super.read(b, off, len);
        offset += temp;
        return (int)temp;
    }
    
    // ---------------------------------------------------------------------
    public void unread(byte[] b, int off, int len)
        throws java.io.IOException
    // ---------------------------------------------------------------------
    {	
        super.unread(b, off, len);
        offset -= len;
    }
    
    // ---------------------------------------------------------------------
    public long skip(long n)
        throws java.io.IOException
    // ---------------------------------------------------------------------
    {
        temp = super.skip(n);
        offset += temp;
        return temp;
    }
    
    // ---------------------------------------------------------------------
    public boolean markSupported()
    // ---------------------------------------------------------------------
    {
        // There is no mark/reset support, because a reset would not move offset back.
        return false;
    }

	// Reads into an array of bytes until the array is full.
	// ---------------------------------------------------------------------
	public void readFully(byte b[]) throws java.io.IOException
 	// ---------------------------------------------------------------------
	{
	 	// offset is raised by the full length up front. The loop calls super.read so those bytes
	 	// are not counted a second time.
	 	offset += b.length;
	  
		int count = 0;
		int n = 0;
		   while (n < b.length) {
	       	count = super.read(b, n, b.length - n);
	       	if (count == -1)
	           		throw new EOFException();
	       	n += count;
	   	}
	}

    public void readFully( ByteArray byteArray ) throws IOException {
        for(int i = 0; i < byteArray.arrays(); i++) {
            readFully(byteArray.getArray(i));
        }
    }
	
	// Skips bytes
	// ---------------------------------------------------------------------
	public int skipBytes(long n) throws java.io.IOException
 	// ---------------------------------------------------------------------
	{
		// skip may return 0 without being at the end. A one-byte read then tells a stalled skip
		// apart from EOF, which throws EOFException.
		long totalBytesRead = 0;
		while (totalBytesRead < n) {
	    	long bytesRead = skip(n - totalBytesRead);
			if (bytesRead == 0) {
				int b = super.read();
				if (b == -1) {
					throw new EOFException(); // we reached EOF
				} else {
					bytesRead = 1;   // we advanced by 1
					// super.read bypasses the counting read, so offset is advanced by hand.
					offset++;        // we updated offset;
				}
			}
			totalBytesRead += bytesRead;
		}
		return (int)totalBytesRead;
	}
	
    /**
    Returns the number of bytes read from this InputStream.
    */
    // ---------------------------------------------------------------------
    public long getOffset()
    // ---------------------------------------------------------------------
    {
        return offset;
    }
    
    private long offset = 0;
    private long temp;
}
