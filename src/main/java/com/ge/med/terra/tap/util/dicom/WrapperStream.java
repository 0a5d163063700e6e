/*
 * Presents a DicomObject as an InputStream by encoding it lazily. The first call to read, skip,
 * available, mark, reset or markSupported runs load(). load() writes the object, with its file
 * meta information, into a byte array and wraps that array in a ByteArrayInputStream, and later
 * stream calls delegate to it. A transfer syntax hint, when given, is written into the meta
 * information before encoding and again by getDicomObject. The InputStream constructor wraps a
 * ready stream and never encodes.
 */
package com.ge.med.terra.tap.util.dicom;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class WrapperStream extends InputStream implements UsesJdt {

    /**
     * Source object; stays null when the stream was built from an InputStream.
     */
    private DicomObject dicomObj;
    /**
     * Holds the bytes to serve once loaded is true; null until load() succeeds when built from a
     * DicomObject.
     */
    private InputStream is = null;
    private boolean loaded = false;
    /**
     * Optional Transfer Syntax UID for meta element 0002,0010; null keeps the object's own value.
     */
    String transferSynax = null;

    public WrapperStream(DicomObject obj) {
        dicomObj = obj;
    }

    public WrapperStream(DicomObject obj, String transferSyntaxHint) {
        dicomObj = obj;
        transferSynax = transferSyntaxHint;
    }

    /**
     * No DicomObject is kept, so getDicomObject returns null for a stream built this way.
     */
    public WrapperStream(InputStream in) {
        is = in;
        loaded = true;
    }

    @Override
    public int read() throws IOException {
        if (!loaded) {
            load();
        }
        return is.read();
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (!loaded) {
            load();
        }
        // InputStream's default bulk read loops over read(), so each byte still goes through the
        // delegating single-byte read.
        return super.read(b, off, len);
    }

    @Override
    public long skip(long n) throws IOException {
        if (!loaded) {
            load();
        }
        return is.skip(n);
    }

    @Override
    public int available() throws IOException {
        if (!loaded) {
            load();
        }
        return is.available();
    }

    @Override
    public void close() throws IOException {
        // Closing never triggers encoding: an unread wrapper has no delegate to close, and loaded
        // is not reset afterwards.
        if (is != null) {
            is.close();
        }
    }

    @Override
    public synchronized void mark(int readlimit) {
        if (!loaded) {
            load();
        }
        // For an encoded object the delegate is a ByteArrayInputStream, so marks are supported and
        // reset returns to the marked offset.
        is.mark(readlimit);
    }

    @Override
    public synchronized void reset() throws IOException {
        if (!loaded) {
            load();
        }
        is.reset();
    }

    @Override
    public boolean markSupported() {
        if (!loaded) {
            load();
        }
        return is.markSupported();
    }

    @Override
    public DicomObject getDicomObject() {
        // As in load(), the hint is applied only when meta information exists.
        if (transferSynax != null && dicomObj.getFileMetaInformation() != null) {
            try {
                DicomObject meta = dicomObj.getFileMetaInformation();
                // 0002 0010 UI Transfer Syntax UID
                meta.set(0x00020010, transferSynax);
                // 0002 0016 AE Source Application Entity Title
                meta.set(0x00020016, InetAddress.getLocalHost().getHostName());
                dicomObj.setFileMetaInformation(meta);
            } catch (DicomException ex) {
                ex.printStackTrace();
            } catch (UnknownHostException ex) {
                ex.printStackTrace();
            }
        }
        return dicomObj;
    }

    private void load() {
        if (loaded) {   // callers only invoke load() when !loaded
            return;
        }
        // If encoding fails, is stays null and loaded stays false, and the failure is thrown to
        // the caller with its cause.
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            DicomObject meta = dicomObj.getFileMetaInformation();
            // Without file meta information the hint is ignored and the object is written
            // unchanged.
            if (transferSynax != null && meta != null) {
                // 0002 0010 UI Transfer Syntax UID
                meta.set(0x00020010, transferSynax);
                dicomObj.setFileMetaInformation(meta);
            }
            dicomObj.write(bout, true); // true -> includeFileMetaInfo
            byte[] data = bout.toByteArray();
            is = new ByteArrayInputStream(data);
            loaded = true;
        } catch (IOException e) {
            throw new IllegalStateException("Failed to encode DicomObject", e);
        } catch (DicomException ex) {
            throw new IllegalStateException("Failed to encode DicomObject", ex);
        }
    }
}
