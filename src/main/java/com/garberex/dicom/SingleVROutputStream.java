package com.garberex.dicom;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;

/**
 * The SingleVR OutputStream is extends the PrimitiveOutputStream class
 * by adding the opportunity to write fixed-length SingleVR values.
 */
class SingleVROutputStream extends PrimitiveOutputStream {

    SingleVROutputStream(OutputStream out) {
        super(out);
    }

    SingleVROutputStream(OutputStream out, long beginoff) {
        super(out, beginoff);
    }

    /**
     * <p>
     * Writes an Age String to the underlying Dicom outputstream.
     * </p>
     *
     * @param o Object containing the Age String to be written.
     * @throws IOException When a problem occurs during the writing process.
     */
    int writeAS(Object o)
            throws IOException {
        // Written as-is, without padding; the return value counts chars. A non-String throws
        // ClassCastException.
        return (writeString((String) o));
    }

    /**
     * <p>
     * Writes an Attribute Tag to the underlying Dicom output stream.
     * That means that it first writes the attribute group number
     * and then the attribute element number.
     * </p>
     *
     * @param o The tag value to be written.
     * @throws IOException When a problem occurs during the writing process.
     */
    int writeAT(Object o)
            throws IOException {
        ATValue at = (ATValue) o;
        // Group then element, 4 bytes in total, the order readAT expects.
        return (writeInt16(at.getGroup()) + writeInt16(at.getElement()));
    }

    /**
     * <p>
     * Writes an Floating Point Single-Precision Value
     * to the underlying Dicom output stream.
     * </p>
     *
     * @param o The Float to be written.
     * @throws IOException When a problem occurs during the writing process.
     */
    int writeFL(Object o)
            throws IOException {
        // floatToIntBits maps every NaN to one canonical NaN, so NaN payloads are not kept.
        return (writeInt32(Float.floatToIntBits(((Float) o).floatValue())));
    }

    /**
     * <p>
     * Writes an Floating Point Double-Precision Value
     * to the underlying Dicom output stream.
     * </p>
     *
     * @param o The Double to be written.
     * @throws IOException When a problem occurs during the writing process.
     */
    int writeFD(Object o)
            throws IOException {
        return (writeInt64(Double.doubleToLongBits(((Double) o).doubleValue())));
    }

    /**
     * <p>
     * Writes an Signed Long Value
     * to the underlying Dicom output stream.
     * </p>
     *
     * @param o The Long to be written.
     * @throws IOException When a problem occurs during the writing process.
     */
    int writeSL(Object o)
            throws IOException {
        // intValue keeps only the low 32 bits, so a Long outside int range wraps without notice.
        return (writeInt32(((Long) o).intValue()));
    }

    /**
     * <p>
     * Writes an Signed Short Value
     * to the underlying Dicom output stream.
     * </p>
     *
     * @param o The Short to be written.
     * @throws IOException When a problem occurs during the writing process.
     */
    int writeSS(Object o)
            throws IOException {
        return (writeInt16(((Short) o).intValue()));
    }

    /**
     * <p>
     * Writes an Unsigned Long Value
     * to the underlying Dicom output stream.
     * </p>
     *
     * @param o The Long to be written.
     * @throws IOException When a problem occurs during the writing process.
     */
    int writeUL(Object o)
            throws IOException {
        // A Long from 2147483648 to 4294967295 becomes a negative int with the same low 32 bits,
        // so readUL returns the original value. Example: 4294967295L is written as FF FF FF FF.
        return (writeInt32(((Long) o).intValue()));
    }

    /**
     * <p>
     * Writes an Unsigned Short Value
     * to the underlying Dicom output stream.
     * </p>
     *
     * @param o The Integer to be written.
     * @throws IOException When a problem occurs during the writing process.
     */
    int writeUS(Object o)
            throws IOException {
        // Only the low 16 bits are written; 65535 becomes FF FF.
        return (writeInt16(((Integer) o).intValue()));
    }

    /**
     * <p>
     * Writes an Unsigned or signed Short Value
     * to the underlying Dicom output stream.
     * </p>
     *
     * @param o The Integer to be written.
     * @throws IOException When a problem occurs during the writing process.
     */
    int writeUS_SS(Object o)
            throws IOException {
        return (writeInt16(((Integer) o).intValue()));
    }

    /**
     * <p>
     * Writes an Signed Very Long Value
     * to the underlying Dicom output stream.
     * </p>
     *
     * @param o The BigInteger to be written.
     * @throws IOException When a problem occurs during the writing process.
     */
    int writeSV(Object o)
            throws IOException {
        long l = ((BigInteger) o).longValue();
        return (writeInt64(l));
    }

    /**
     * <p>
     * Writes an Unsigned Very Long Value
     * to the underlying Dicom output stream.
     * </p>
     *
     * @param o The BigInteger to be written.
     * @throws IOException When a problem occurs during the writing process.
     */
    int writeUV(Object o)
            throws IOException {
        // longValue keeps the low 64 bits, so values up to 2^64-1 round-trip through readUV and
        // larger ones wrap.
        long l = ((BigInteger) o).longValue();
        return (writeInt64(l));
    }

    /**
     * Writes one fixed-length value of the given VR type.
     *
     * @param o        the value to be written
     * @param dcm_type the VR type of the value
     * @return the number of bytes written, or 0 for an unsupported type
     * @throws IOException When a problem occurs during the writing process.
     */
    int writeFixed(Object o, int dcm_type)
            throws IOException {
        // An unlisted dcm_type writes nothing and returns 0.
        int ret = 0;
        switch (dcm_type) {
            case 35:    //D_SV
                ret = writeSV(o);
                break;

            case 19:    //D_SL
                ret = writeSL(o);
                break;

            case 23:    //D_SS
                ret = writeSS(o);
                break;

            case 1:        //D_UL
                ret = writeUL(o);
                break;

            case 3:        //D_US
                ret = writeUS(o);
                break;

            case 21:    //D_US_SS
                ret = writeUS_SS(o);
                break;

            case 26:    //D_FL
                ret = writeFL(o);
                break;

            case 20:    //D_FD
                ret = writeFD(o);
                break;

            case 17:    //D_AS
                ret = writeAS(o);
                break;

            case 5:        //D_AT
                ret = writeAT(o);
                break;

            case 36:    //D_UV
                ret = writeUV(o);
                break;
        }

        return ret;
    }
}
