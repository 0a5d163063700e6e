package com.garberex.dicom;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The write-side twin of {@link OffsetInputStream}: it keeps track of the number of bytes
 * written, counted from a begin offset. It does not buffer.
 */
class OffsetOutputStream extends FilterOutputStream {
    private long offset;

    OffsetOutputStream(OutputStream out) {
        this(out, 0);
    }

    OffsetOutputStream(OutputStream out, long beginoff) {
        super(out);
        this.offset = beginoff;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        offset++;
    }

    @Override
    public void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        // Passes the whole range to the wrapped stream in one call instead of byte by byte.
        out.write(b, off, len);
        // Counted only after the write returns, so a write that throws leaves the offset
        // unchanged.
        offset += len;
    }

    /**
     * Writes each of the arrays that hold the value, in order.
     */
    public void write(ByteArray b) throws IOException {
        for (int i = 0; i < b.arrays(); i++)
            write(b.getArray(i));
    }

    /**
     * @return the begin offset plus the number of bytes written
     */
    long getOffset() {
        return offset;
    }
}
