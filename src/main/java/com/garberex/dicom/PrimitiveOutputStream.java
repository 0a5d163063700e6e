package com.garberex.dicom;

import java.io.IOException;
import java.io.OutputStream;

/**
 * This class tries to mimic the DataOutput in order to write primitive data
 * (e.g. int's, strings) to an OutputStream.  However, it
 * differs from the original one, because it knows about the endianness of
 * numerical values. So if there is a call like 'writeInt()', it is up
 * to the stream to interpret the next four available bytes according to the
 * endian that is given by the transfer syntax UID.
 */
class PrimitiveOutputStream extends OffsetOutputStream {

    /**
     * holds the transfer syntax UID
     */
    private int ts = 0x2001;

    /**
     * Holds the temp data for 16bit values
     */
    private byte temp16[] = new byte[2];

    /**
     * Holds the temp data for 32bit values
     */
    private byte temp32[] = new byte[4];

    /**
     * Holds the temp data for 64bit values
     */
    private byte temp64[] = new byte[8];

    /**
     * True if primitive data is stored as Big Endian.
     */
    protected boolean _bigEndian;

    /**
     * Create a new PrimitiveOutputStream and initialize it with a begin
     * offset of zero.
     *
     * @param out The outputstream to write to.
     */
    PrimitiveOutputStream(OutputStream out) {
        super(out);
    }

    /**
     * Create a new PrimitiveOutputStream and initialize it with a begin
     * offset.
     *
     * @param out      The outputstream to write to.
     * @param beginoff The offset value to take into account.
     */
    PrimitiveOutputStream(OutputStream out, long beginoff) {
        super(out, beginoff);
    }

    /**
     * Sets the transfer syntax UID, so it is possible to identify properly
     * the endianness.
     *
     * @param transyn The transfer syntax UID.
     * @see TransferSyntax
     */
    public void setTransferSyntax(int transyn) {
        ts = transyn;
        // As on the input side, writes are little endian until this is called.
        _bigEndian = TransferSyntax.isBigEndian(transyn);
    }

    /**
     * Returns the transfer syntax UID, this valued is used to identify
     * the endianness.
     *
     * @return The transfer syntax UID.
     * @see TransferSyntax
     */
    int getTransferSyntax() {
        return ts;
    }

    /**
     * <p>
     * Writes an signed integer (16-bit) to the underlying outputstream.
     * This does mean, that it actually writes two bytes
     * to the outputstream. The output endian is given by
     * the transfer syntax UID (see setTransferSyntax()).
     * </p>
     *
     * @param val the 16-bit signed int to be written
     * @return the number of bytes written
     * @throws IOException if an I/O error occurs.
     */
    public int writeInt16(int val) throws IOException {
        // Only the low 16 bits of val are written, so 65535 and -1 give the same bytes FF FF. The
        // constant 2 is returned whatever write does.
        if (_bigEndian) {
            temp16[1] = (byte) val;
            temp16[0] = (byte) (val >>> 8);
        } else {
            temp16[0] = (byte) val;
            temp16[1] = (byte) (val >>> 8);
        }
        write(temp16);

        return 2;
    }

    /**
     * <p>
     * Writes an signed integer (32-bit) to the underlying outputstream.
     * This does mean, that it actually writes four bytes
     * to the outputstream. The output endian is given by
     * the transfer syntax UID (see setTransferSyntax()).
     * </p>
     *
     * @param val the 32-bit signed int to be written
     * @return the number of bytes written
     * @throws IOException if an I/O error occurs.
     */
    public int writeInt32(int val) throws IOException {
        // Example: 0x01020304 is written as 01 02 03 04 in big endian and as 04 03 02 01 in little
        // endian.
        if (_bigEndian) {
            temp32[3] = (byte) val;
            temp32[2] = (byte) (val >>> 8);
            temp32[1] = (byte) (val >>> 16);
            temp32[0] = (byte) (val >>> 24);
        } else {
            temp32[0] = (byte) val;
            temp32[1] = (byte) (val >>> 8);
            temp32[2] = (byte) (val >>> 16);
            temp32[3] = (byte) (val >>> 24);
        }
        write(temp32);

        return 4;
    }

    /**
     * <p>
     * Writes an signed integer (64-bit) to the underlying outputstream.
     * This does mean, that it actually writes eight bytes
     * to the outputstream. The output endian is given by
     * the transfer syntax UID (see setTransferSyntax()).
     * </p>
     *
     * @param val the 64-bit signed int to be written
     * @return the number of bytes written
     * @throws IOException if an I/O error occurs.
     */
    int writeInt64(long val) throws IOException {
        // The >>> shifts on the long cover all 64 bits, byte by byte.
        if (_bigEndian) {
            temp64[7] = (byte) val;
            temp64[6] = (byte) (val >>> 8);
            temp64[5] = (byte) (val >>> 16);
            temp64[4] = (byte) (val >>> 24);
            temp64[3] = (byte) (val >>> 32);
            temp64[2] = (byte) (val >>> 40);
            temp64[1] = (byte) (val >>> 48);
            temp64[0] = (byte) (val >>> 56);
        } else {
            temp64[0] = (byte) val;
            temp64[1] = (byte) (val >>> 8);
            temp64[2] = (byte) (val >>> 16);
            temp64[3] = (byte) (val >>> 24);
            temp64[4] = (byte) (val >>> 32);
            temp64[5] = (byte) (val >>> 40);
            temp64[6] = (byte) (val >>> 48);
            temp64[7] = (byte) (val >>> 56);
        }
        write(temp64);

        return 8;
    }

    /**
     * <p>
     * Writes a string to the underlying outputstream.
     * </p>
     *
     * @param s the String to be written
     * @return the length of the string
     * @throws IOException if an I/O error occurs.
     */
    public int writeString(String s) throws IOException {
        // Bytes use the platform default charset. The returned count is s.length() in chars, which
        // matches the bytes written only when each char encodes to one byte. A null s throws.
        write(s.getBytes());
        return (s.length());
    }
}
