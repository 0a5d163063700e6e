package com.garberex.dicom;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * This class tries to mimic the DataInput in order to read primitive data
 * (e.g. int's, float's) from an InputStream.  However, it
 * differs from the original one, because it knows about the endianness of
 * numerical values. So if there is a call like 'readInt()', it is up
 * to the stream to interpret the next four available bytes according to the
 * endian that is given by the transfer syntax UID.
 */
class PrimitiveInputStream extends OffsetInputStream {

    /**
     * holds the transfer syntax UID
     */
    private int ts = 0x2001;

    /**
     * Temporary integer. Buffers intermediate result, so extra GC will not
     * occur
     */
    private int temp = 0;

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
     * Create a new Primitive Input Stream and initialize it with a begin
     * offset of zero.
     *
     * @param in The inputstream to read from.
     */
    PrimitiveInputStream(InputStream in) {
        super(in);
    }

    /**
     * Create a new Primitive Input Stream and initialize it with a begin
     * offset.
     *
     * @param in       The inputstream to read from.
     * @param beginoff The offset value to take into account.
     */
    PrimitiveInputStream(InputStream in, int beginoff) {
        super(in, beginoff);
    }

    /**
     * unsigned byte to int
     *
     * @param b (int)
     * @return int
     */
    private int unsign(byte b) {
        // Masking with 255 undoes sign extension, so byte 0xFF becomes 255 instead of -1.
        return (int) b & 255;
    }

    /**
     * unsigned int to long
     *
     * @param i (int)
     * @return long
     */
    long unsignToLong(int i) {
        // The mask keeps the low 32 bits as a non-negative long, so an int of -1 becomes
        // 4294967295.
        return (long) i & 4294967295l;
    }

    /**
     * Sets the transfer syntax UID, so it is possible to identify properly
     * the endianness.
     *
     * @param transyn The transfer syntax UID.
     * @see TransferSyntax
     */
    void setTransferSyntax(int transyn) {
        ts = transyn;
        // Until this is first called, _bigEndian stays false and all reads are little endian,
        // whatever the initial ts value. Reads made before a call are not reinterpreted.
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
     * Reads an unsigned integer (16-bit) from the underlying inputstream.
     * This does mean, that it actually expects the next two available bytes
     * that are available from the inputstream. The input endian is given by
     * the transfer syntax UID (see setTransferSyntax()).
     * </p>
     * <p>
     * If the end of the file is reached before reading two bytes
     * an EOFException is thrown.
     * </p>
     *
     * @return The unsigned 16-bit integer read from the inputstream.
     * @throws IOException if the end of the file is reached before filling buffer
     */
    public int readUInt16() throws IOException {
        // readFully either fills the whole buffer or throws. The scratch buffers and temp are
        // shared fields, so one instance must not be read from two threads at once.
        readFully(temp16);
        // Example: bytes 0x12 0x34 give 0x1234 in big endian and 0x3412 in little endian. The
        // result is always in 0..65535.
        if (_bigEndian)
            return (unsign(temp16[0]) << 8) + unsign(temp16[1]);
        else
            return (unsign(temp16[1]) << 8) + unsign(temp16[0]);
    }

    /**
     * The unread method is used to push back one 2-byte sequence onto
     * the inputstream. This does set the data pointer back so that it indicates
     * the previous read value. This is needed when some of the DICOM declarers
     * (VR) are checked (e.g. OB, OW, SQ).
     *
     * @param val the 16-bit value which should be pushed back (putBack while reading).
     * @throws IOException When the unread fails.
     * @see #unreadUInt32(int val)
     * @see #readUInt16
     */
    void unreadUInt16(int val) throws IOException {
        // The byte order must mirror readUInt16 so the pushed-back bytes read again as the same
        // value. Only the low 16 bits of val are used.
        if (_bigEndian) {
            temp16[1] = (byte) val;
            temp16[0] = (byte) (val >>> 8);
        } else {
            temp16[0] = (byte) val;
            temp16[1] = (byte) (val >>> 8);
        }
        unread(temp16);
    }

    /**
     * <p>
     * Reads a signed integer (16-bit) from the underlying inputstream.
     * This does mean, that it actually expects the next two available bytes
     * that are available from the inputstream. The input endian is given by
     * the transfer syntax UID (see setTransferSyntax()).
     * </p>
     * <p>
     * If the end of the file is reached before reading two bytes
     * an EOFException is thrown.
     * </p>
     *
     * @return The signed 16-bit integer read from the inputstream.
     * @throws IOException When a problem occurs during the reading process.
     */
    int readSInt16() throws IOException {
        readFully(temp16);
        // The high byte is left signed so its sign extension carries into the result. Example:
        // 0xFF 0xFE in big endian gives -2.
        if (_bigEndian)
            return (temp16[0] << 8) + unsign(temp16[1]);
        else
            return (temp16[1] << 8) + unsign(temp16[0]);
    }

    /**
     * <p>
     * Reads an unsigned integer (32-bit) from the underlying inputstream.
     * This does mean, that it actually expects the next four available bytes
     * that are available from the inputstream. The input endian is given by
     * the transfer syntax UID (see setTransferSyntax()).
     * </p>
     * <p>
     * If the end of the file is reached before reading four bytes
     * an EOFException is thrown.
     * </p>
     *
     * @return The unsigned 32-bit integer read from the inputstream.
     * @throws IOException When a problem occurs during the reading process.
     */
    public int readUInt32() throws IOException {
        // The result is an int, so values of 2^31 and above come out negative; bytes FF FF FF FF
        // give -1. Use readUInt32AsLong for the unsigned value.
        readFully(temp32);
        if (_bigEndian) {
            temp = unsign(temp32[3]);
            temp += unsign(temp32[2]) << 8;
            temp += unsign(temp32[1]) << 16;
            // The top byte shifted by 24 lands in the sign bit, and the int wraps by design.
            temp += (unsign(temp32[0])) << 24;
        } else {
            temp = unsign(temp32[0]);
            temp += unsign(temp32[1]) << 8;
            temp += unsign(temp32[2]) << 16;
            temp += (unsign(temp32[3])) << 24;
        }
        return temp;
    }

    /**
     * The unread method is used to push back a 4-byte sequence onto
     * the inputstream. This does set the data pointer back so that it indicates
     * the previous read value. This is needed when some of the DICOM declarers
     * (VR) are checked (e.g. OB, OW, SQ).
     *
     * @param val the int which should be pushed back (putBack while reading).
     * @throws IOException When the unread fails.
     * @see #unreadUInt16(int val)
     * @see #readUInt32
     */
    void unreadUInt32(int val) throws IOException {
        // The byte order mirrors readUInt32 so the pushed-back bytes read again as the same value.
        if (_bigEndian) {
            temp32[0] = (byte) (val >>> 24);
            temp32[1] = (byte) (val >>> 16);
            temp32[2] = (byte) (val >>> 8);
            temp32[3] = (byte) val;
        } else {
            temp32[0] = (byte) val;
            temp32[1] = (byte) (val >>> 8);
            temp32[2] = (byte) (val >>> 16);
            temp32[3] = (byte) (val >>> 24);
        }
        unread(temp32);
    }

    /**
     * <p>
     * Reads a signed integer (32-bit) from the underlying inputstream.
     * This does mean, that it actually expects the next four available bytes
     * that are available from the inputstream. The input endian is given by
     * the transfer syntax UID (see setTransferSyntax()).
     * </p>
     * <p>
     * If the end of the file is reached before reading four bytes
     * an EOFException is thrown.
     * </p>
     *
     * @return The signed 32-bit integer read from the inputstream.
     * @throws IOException if the end of the file is reached before filling buffer
     */
    int readSInt32() throws IOException {
        readFully(temp32);
        if (_bigEndian) {
            temp = unsign(temp32[3]);
            temp += unsign(temp32[2]) << 8;
            temp += unsign(temp32[1]) << 16;
            // This yields the same bits as readUInt32, because shifting by 24 pushes the
            // sign-extended bits out of the int.
            temp = temp + (temp32[0] << 24);
        } else {
            temp = unsign(temp32[0]);
            temp += unsign(temp32[1]) << 8;
            temp += unsign(temp32[2]) << 16;
            temp = temp + (temp32[3] << 24);
        }
        return temp;
    }

    /**
     * <p>
     * Reads an signed integer (64-bit) from the underlying inputstream.
     * This does mean, that it actually expects the next eight available bytes
     * that are available from the inputstream. The input endian is given by
     * the transfer syntax UID (see setTransferSyntax()).
     * </p>
     * <p>
     * If the end of the file is reached before reading eight bytes
     * an EOFException is thrown.
     * </p>
     *
     * @return The signed 64-bit integer read from the inputstream.
     * @throws IOException if the end of the file is reached before reading eight bytes
     */
    long readSInt64() throws IOException {
        readFully(temp64);
        long templ;
        if (_bigEndian) {
            // Each byte is widened to long before shifting, because an int shift by 32 or more
            // would use the count modulo 32. A top byte of 0x80 or more makes the result negative.
            templ = (((long) unsign(temp64[7]) << 0) +
                    ((long) unsign(temp64[6]) << 8) +
                    ((long) unsign(temp64[5]) << 16) +
                    ((long) unsign(temp64[4]) << 24) +
                    ((long) unsign(temp64[3]) << 32) +
                    ((long) unsign(temp64[2]) << 40) +
                    ((long) unsign(temp64[1]) << 48) +
                    ((long) unsign(temp64[0]) << 56));
        } else {
            templ = (((long) unsign(temp64[0]) << 0) +
                    ((long) unsign(temp64[1]) << 8) +
                    ((long) unsign(temp64[2]) << 16) +
                    ((long) unsign(temp64[3]) << 24) +
                    ((long) unsign(temp64[4]) << 32) +
                    ((long) unsign(temp64[5]) << 40) +
                    ((long) unsign(temp64[6]) << 48) +
                    ((long) unsign(temp64[7]) << 56));
        }

        return templ;
    }

    /**
     * <p>
     * Reads an unsigned integer (64-bit) from the underlying inputstream.
     * This does mean, that it actually expects the next eight available bytes
     * that are available from the inputstream. The input endian is given by
     * the transfer syntax UID (see setTransferSyntax()).
     * </p>
     * <p>
     * If the end of the file is reached before reading eight bytes
     * an EOFException is thrown.
     * </p>
     *
     * @return The unsigned 64-bit integer read from the inputstream.
     * @throws IOException if the end of the file is reached before reading eight bytes
     */
    long readUInt64() throws IOException {
        // Same bits as readSInt64. A long cannot hold values above 2^63-1, so such values come
        // back negative.
        readFully(temp64);
        long l;
        if (_bigEndian)
            l = (((long) temp64[7] & 0xFFL) |
                    (((long) temp64[6] & 0xFFL) << 8) |
                    (((long) temp64[5] & 0xFFL) << 16) |
                    (((long) temp64[4] & 0xFFL) << 24) |
                    (((long) temp64[3] & 0xFFL) << 32) |
                    (((long) temp64[2] & 0xFFL) << 40) |
                    (((long) temp64[1] & 0xFFL) << 48) |
                    (((long) temp64[0] & 0xFFL) << 56));


        else
            l = (((long) temp64[0] & 0xFFL) |
                    (((long) temp64[1] & 0xFFL) << 8) |
                    (((long) temp64[2] & 0xFFL) << 16) |
                    (((long) temp64[3] & 0xFFL) << 24) |
                    (((long) temp64[4] & 0xFFL) << 32) |
                    (((long) temp64[5] & 0xFFL) << 40) |
                    (((long) temp64[6] & 0xFFL) << 48) |
                    (((long) temp64[7] & 0xFFL) << 56));

        return l;
    }

    String readString(int len) throws IOException {
        // A negative len throws NegativeArraySizeException, and zero returns an empty string
        // without reading. Each byte is one char (ISO-8859-1), so the bytes can be unread unchanged.
        byte s[] = new byte[len];
        readFully(s);
        return new String(s, StandardCharsets.ISO_8859_1);
    }

    /**
     * Returns the 32-bit value in 0..4294967295.
     */
    long readUInt32AsLong() throws IOException {
        return unsignToLong(readUInt32());
    }
}
