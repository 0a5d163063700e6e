package com.ge.med.terra.tap.dm.mem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A DICOM file held in memory. A stream from getOutputStream replaces the content when it is
 * closed.
 */
public class memBuffer {

    private volatile byte[] bytes;

    public memBuffer(byte[] bytes) {
        this.bytes = bytes;
    }

    public InputStream getInputStream() {
        return new ByteArrayInputStream(bytes);
    }

    public OutputStream getOutputStream() {
        return new ByteArrayOutputStream() {
            @Override
            public void close() {
                // Only close() publishes the written bytes; until then readers keep getting the
                // old content, and each close replaces it whole.
                bytes = toByteArray();
            }
        };
    }
}
