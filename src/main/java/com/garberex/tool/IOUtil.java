package com.garberex.tool;

import com.garberex.dicom.DicomUtils;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers: reading an exact number of bytes, and copying bulk data with byte swapping.
 */
public final class IOUtil {

    /**
     * How bulk data is swapped while it is copied: not at all, or each 2, 4 or 8 byte unit reversed.
     */
    public enum SWAP_MODE {
        NONE, WORD, LONGWORD, VERYLONGWORD
    }

    private static final int CHUNK = 64 * 1024; // a multiple of 8, so no unit is split

    private IOUtil() {
    }

    /**
     * Fills the array from the stream.
     *
     * @throws EOFException when the stream ends first
     */
    public static void readFully(InputStream in, byte[] b) throws IOException {
        int n = 0;
        while (n < b.length) {
            // read may return fewer bytes than asked, so the loop goes on until the array is full.
            // An empty array reads nothing.
            int r = in.read(b, n, b.length - n);
            if (r < 0)
                throw new EOFException("end of stream after " + n + " of " + b.length + " bytes");
            n += r;
        }
    }

    /**
     * @return the next n bytes of the stream
     * @throws EOFException when the stream ends first
     */
    public static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        readFully(in, b);
        return b;
    }

    /**
     * Skips {@code skip} bytes from the current position, then copies {@code length} bytes to the
     * output, swapping them as the mode says.
     *
     * @return the number of bytes written
     * @throws EOFException when the stream ends first
     */
    public static long transferTo(InputStream in, long skip, long length, OutputStream out, SWAP_MODE mode)
            throws IOException {
        while (skip > 0) {
            long s = in.skip(skip);
            // skip may return 0 without the stream having ended. Reading one byte tells the end
            // apart and advances by one.
            if (s <= 0) {
                if (in.read() < 0)
                    throw new EOFException("end of stream while skipping to the bulk data");
                s = 1;
            }
            skip -= s;
        }
        // A zero or negative length gives an empty buffer; the copy loop does not run and 0 is
        // returned.
        byte[] buf = new byte[(int) Math.min(CHUNK, Math.max(length, 0))];
        long done = 0;
        while (done < length) {
            int n = (int) Math.min(buf.length, length - done);
            // A new, exact-size buffer so that readFully and the swap see only the bytes of this
            // chunk. A length of 150000 copies 65536, 65536, then 18928.
            if (n < buf.length)
                buf = new byte[n]; // the last, shorter chunk
            readFully(in, buf);
            switch (mode) {
                case WORD:
                    DicomUtils.swapWords(buf);
                    break;
                case LONGWORD:
                    DicomUtils.swapLongWords(buf);
                    break;
                case VERYLONGWORD:
                    DicomUtils.swapVeryLongWords(buf);
                    break;
                default:
                    break;
            }
            out.write(buf, 0, n);
            done += n;
        }
        return done;
    }
}
