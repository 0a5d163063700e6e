package com.garberex.dicom;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;

/**
 * The SingleVR InputStream is extends the PrimitiveInputStream class
 * by adding the opportunity to read fixed-length SingleVR values.
 */

class SingleVRInputStream
        extends PrimitiveInputStream {
    /**
     * A separate buffer from the superclass's private temp64, which is not reachable here. readUV
     * fills this one.
     */
    private byte temp64[] = new byte[8];

    SingleVRInputStream(InputStream in) {
        super(in);
    }

    SingleVRInputStream(InputStream in, int beginoff) {
        super(in, beginoff);
    }

    /**
     * <p>
     * Reads an Age String from the underlying Dicom Input Stream
     * That means that it reads the next four bytes and returns
     * a String instance representing the value AS.
     * </p>
     *
     * @return The read Age String.
     * @throws IOException When a problem occurs during the reading process.
     */
    private String readAS()
            throws IOException {
        return (readString(4));
    }

    /**
     * <p>
     * Reads an Attribute Tag from the underlying Dicom Input Stream
     * That means that it reads the next four bytes and returns
     * a ATValue instance representing the value AT.
     * </p>
     *
     * @return The ATValue being read.
     * @throws IOException When a problem occurs during the reading process.
     */
    private ATValue readAT()
            throws IOException {
        // Arguments are evaluated left to right, so the first 16-bit value read is passed first.
        // This matches writeAT, which writes group then element.
        return (new ATValue(readUInt16(), readUInt16()));
    }

    /**
     * <p>
     * Reads an Floating Point Single-Precision value from
     * the underlying Dicom input stream.
     * That means that it reads the next 32 bits and returns
     * a Float instance representing the value FL.
     * </p>
     *
     * @return The Float being read.
     * @throws IOException When a problem occurs during the reading process.
     */
    private Float readFL()
            throws IOException {
        // intBitsToFloat uses the raw bits, so a negative int from readUInt32 is harmless here.
        return (new Float(Float.intBitsToFloat(readUInt32())));
    }

    /**
     * <p>
     * Reads an Floating Point Double-Precision value from
     * the underlying Dicom input stream.
     * That means that it reads the next 64 bits and returns
     * a Double instance representing the value FD.
     * </p>
     *
     * @return The Double being read.
     * @throws IOException When a problem occurs during the reading process.
     */
    private Double readFD()
            throws IOException {
        // longBitsToDouble uses the raw bits, so the sign of readSInt64 does not matter.
        return (new Double(Double.longBitsToDouble(readSInt64())));
    }

    /**
     * <p>
     * Reads an Signed Long value from
     * the underlying Dicom input stream.
     * That means that it reads the next 32 bits and returns
     * a Long instance representing the value SL.
     * </p>
     *
     * @return The Long being read.
     * @throws IOException When a problem occurs during the reading process.
     */
    private Long readSL()
            throws IOException {
        return (new Long(readSInt32()));
    }

    /**
     * <p>
     * Reads an Signed Short value from
     * the underlying Dicom input stream.
     * That means that it reads the next 16 bits and returns
     * a Short instance representing the value SS.
     * </p>
     *
     * @return The Short being read.
     * @throws IOException When a problem occurs during the reading process.
     */
    private Short readSS()
            throws IOException {
        // readSInt16 already lies in short range, so the cast loses nothing.
        return (new Short((short) readSInt16()));
    }

    /**
     * <p>
     * Reads an Unsigned Long value from
     * the underlying Dicom input stream.
     * That means that it reads the next 32 bits (using the endian) and returns
     * a Long instance representing the value UL.
     * </p>
     * <p>
     * The unsignToLong method is used to represent the value as a
     * Long. The Java Integer does not allow storing values between
     * 2147483648 and 4294967295.
     * </p>
     *
     * @return The Long being read.
     * @throws IOException When a problem occurs during the reading process.
     */
    private Long readUL()
            throws IOException {
        // Example: bytes FF FF FF FF give 4294967295, not -1.
        return (new Long(unsignToLong(readUInt32())));
    }

    /**
     * <p>
     * Reads an Unsigned Short value from
     * the underlying Dicom input stream.
     * That means that it reads the next 16 bits (using the endian) and returns
     * a Integer instance representing the value US.
     * </p>
     *
     * @return The Integer being read.
     * @throws IOException When a problem occurs during the reading process.
     */
    private Integer readUS()
            throws IOException {
        return (new Integer(readUInt16()));
    }

    /**
     * <p>
     * Reads an Signed or unsigned Short value from
     * the underlying Dicom input stream.
     * That means that it reads the next 16 bits (using the endian) and returns
     * a Integer instance holding the unsigned value.
     * </p>
     *
     * @return The Integer being read.
     * @throws IOException When a problem occurs during the reading process.
     */
    private Integer readUS_SS()
            throws IOException {
        // The value is always 0..65535, even for signed data; the caller decides how to interpret
        // it.
        return (new Integer(readUInt16()));
    }

    /**
     * <p>
     * Reads an Signed Very Long value from
     * the underlying Dicom input stream.
     * That means that it reads the next 64 bits and returns
     * a BigInteger instance representing the value SV.
     * </p>
     *
     * @return The BigInteger being read.
     * @throws IOException When a problem occurs during the reading process.
     */
    private BigInteger readSV()
            throws IOException {
        // Range is -2^63..2^63-1.
        return (BigInteger.valueOf(readSInt64()));
    }

    /**
     * <p>
     * Reads an Unsigned Very Long value from
     * the underlying Dicom input stream.
     * That means that it reads the next 64 bits and returns
     * a BigInteger instance representing the value UV.
     * </p>
     *
     * @return The BigInteger being read.
     * @throws IOException When a problem occurs during the reading process.
     */
    private BigInteger readUV()
            throws IOException {
        // BigInteger(1, ...) reads the array as a big-endian non-negative magnitude. In little
        // endian the array is therefore first passed to DicomUtils.swapVeryLongWords. The result
        // lies in 0..2^64-1.
        readFully(temp64);
        if (!_bigEndian)
            DicomUtils.swapVeryLongWords(temp64);
        return new BigInteger(1, temp64);
    }

    /**
     * Reads one fixed-length value of the given VR type.
     *
     * @param dcm_type the VR type of the value
     * @return the value read, or null for an unsupported type
     * @throws IOException When a problem occurs during the reading process.
     */
    Object readFixed(int dcm_type) throws IOException {
        // An unlisted dcm_type returns null without consuming any bytes.
        Object o = null;

        // These type numbers must match writeFixed so that values round-trip.
        switch (dcm_type) {
            case 35:    //D_SV
                o = readSV();
                break;

            case 19:    //D_SL
                o = readSL();
                break;

            case 23:    //D_SS
                o = readSS();
                break;

            case 1:        //D_UL
                o = readUL();
                break;

            case 3:        //D_US
                o = readUS();
                break;

            case 21:    //D_US_SS
                o = readUS_SS();
                break;

            case 26:    //D_FL
                o = readFL();
                break;

            case 20:    //D_FD
                o = readFD();
                break;

            case 17:    //D_AS
                o = readAS();
                break;

            case 5:        //D_AT
                o = readAT();
                break;

            case 36:    //D_UV
                o = readUV();
                break;

        }

        return o;
    }
}
