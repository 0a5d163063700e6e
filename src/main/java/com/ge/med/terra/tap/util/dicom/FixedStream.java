package com.ge.med.terra.tap.util.dicom;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A stream fixed in memory: the whole source is read, and closed, when the stream is built.
 */
public class FixedStream extends FilterInputStream {

    public FixedStream(InputStream source) throws IOException {
        // The source is read in full before super runs, so close, mark and reset work on the copy
        // only.
        super(new ByteArrayInputStream(readAll(source)));
    }

    private static byte[] readAll(InputStream source) throws IOException {
        // A null source fails as an IOException rather than a NullPointerException.
        if (source == null) {
            throw new IOException("no stream to read");
        }
        // The source is closed even when reading fails.
        try (InputStream in = source) {
            return in.readAllBytes();
        }
    }
}
