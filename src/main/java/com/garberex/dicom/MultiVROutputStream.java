/*
 * Writes DICOM element values and encapsulated-item headers to the stream. writeVRValues routes
 * each integer type constant to a helper: fixed-size values, backslash-joined byte arrays, a
 * single byte array, a ByteArray or BulkDataReference, or an OF/OD float or double array. It then
 * pads odd lengths to even with a byte chosen by padChar. Byte order is handled in two places:
 * writeByteArray swaps when _bigEndian is set, and writeBulkDataReference swaps while copying when
 * the reference's byte order differs from the transfer syntax. Every write method returns the
 * number of bytes it wrote, and callers add these up into element lengths.
 */
package com.garberex.dicom;

import com.garberex.tool.IOUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;
import java.util.List;

public class MultiVROutputStream extends SingleVROutputStream {
    private static final int DELIMITER = 0x5c; // '\'

    public MultiVROutputStream(OutputStream out) {
        super(out);
    }

    MultiVROutputStream(OutputStream out, long beginoff) {
        super(out, beginoff);
    }

    /**
     * Types 2, 8, 22, 24, 30 and 34 are padded with a zero byte; every other type constant gets a
     * space (0x20).
     */
    private int padChar(int dcm_type) {
        switch (dcm_type) {
        case 2:
        case 8:
        case 22:
        case 24:
        case 30:
        case 34:
            return 0x00;
        }
        return 0x20;
    }

    /**
     * Writes the item tag (FFFE,E000), then the 32-bit value length, then each backing array of
     * the ByteArray in index order.
     */
    public long writeFragment(ByteArray byteArray) throws java.io.IOException {
        writeInt16(0xFFFE);
        writeInt16(0xE000);
        writeInt32((int) byteArray.length());
        for(int i = 0; i < byteArray.arrays(); i++) {
            write(byteArray.getArray(i));
        }
        // The 8 accounts for the tag and length header, so a 100-byte fragment returns 108.
        return byteArray.length() + 8L;
    }

    public long writeFragment(byte[] fragment) throws java.io.IOException {
        return writeFragment(new ByteArray(new byte[][] { fragment }));
    }

    /**
     * Ends an encapsulated sequence with tag FFFE,E0DD and a zero length field; only the 8 header
     * bytes are written.
     */
    public long writeSequenceDelimitationItem() throws java.io.IOException {
        writeInt16(0xFFFE);
        writeInt16(0xE0DD);
        writeInt32(0);
        return 8;
    }

    private int writeFixed(List val, int dcm_type) throws java.io.IOException {
        // A list holding just one BulkDataReference is streamed from its source instead of being
        // written value by value; the long byte count is narrowed to int.
        if (val.size() == 1 && val.get(0) instanceof BulkDataReference) {
            return (int) writeBulkDataReference((BulkDataReference) val.get(0), dcm_type);
        }
        // else, copy in memory

        int len = 0;
        // Each value goes through the per-value writeFixed overload, and the byte counts it
        // returns are summed.
        for (int i = 0; i < val.size(); i++) {
            len += writeFixed(val.get(i), dcm_type);
        }
        return len;
    }
 
    private int writeSingleByteArray(List val, int dcm_type)
            throws java.io.IOException {
        // Only the first list element is written, and it must be a byte[]; any further elements
        // are ignored.
        byte[] ar = (byte[]) val.get(0);
        write(ar);
        return ar.length;
    }

    private int writeMultiByteArray(List val, int dcm_type)
            throws java.io.IOException {
        int len = 0;
        for (int i = 0; i < val.size(); i++) {
            // The delimiter goes between values, never after the last one; values "A" and "BC"
            // produce A\BC, with a length of 4.
            if (i > 0) {
                write(DELIMITER);
                len++;
            }
            byte[] ar = (byte[]) val.get(i);
            write(ar);
            len += ar.length;
        }
        return len;
    }

    /**
     * Only the first element of the list is used, and it must be a ByteArray or a
     * BulkDataReference.
     */
    private long writeSingleValue(List<DataElementValue> val, int dcm_type) throws java.io.IOException {
        DataElementValue dataElementValue = val.get(0);
        if (dataElementValue instanceof ByteArray) {
            ByteArray byteArray = (ByteArray) dataElementValue;
            return writeByteArray(byteArray, dcm_type);
        }
        if (dataElementValue instanceof BulkDataReference) {
            return writeBulkDataReference((BulkDataReference) dataElementValue, dcm_type);
        }
        throw new IllegalArgumentException("elements in list must be either ByteArray or BulkDataReference");
    }

    /**
     * Writes the content of a ByteArray to the stream, swapping it when the
     * stream is big endian and the Dicom type requires it
     * @param byteArray the byte array to write
     * @param dcm_type the Dicom type of the byte array
     * @return the number of bytes writen
     * @throws IOException
     */
    long writeByteArray(ByteArray byteArray, int dcm_type) throws IOException {
        // For types 24, 30 and 34 on a big-endian stream, the swap routine runs on the result of
        // copy() rather than on byteArray itself; all other cases write the bytes unchanged.
        if (_bigEndian) {
            if (dcm_type == 24) // swap words
            {
                ByteArray temp = byteArray.copy();
                DicomUtils.swapWords(temp);
                write(temp);
                return temp.length();
            } else if (dcm_type == 30) // swap long words
            {
                ByteArray temp = byteArray.copy();
                DicomUtils.swapLongWords(temp);
                write(temp);
                return temp.length();
            } else if (dcm_type == 34) // swap very long words
            {
                ByteArray temp = byteArray.copy();
                DicomUtils.swapVeryLongWords(temp);
                write(temp);
                return temp.length();
            } else {
                write(byteArray);
                return byteArray.length();
            }
        } else {
            write(byteArray);
            return byteArray.length();
        }
    }

    /**
     * Writes the content of a BulkDataReference to the stream, swapping it
     * appropriately.
     * 
     * @param bulkDataReference
     *            the bulk data reference
     * @param dcm_type
     *            the Dicom type
     * @return the number of bytes writen
     * @throws IOException
     */
    long writeBulkDataReference(BulkDataReference bulkDataReference, int dcm_type) throws java.io.IOException {
        // No swap is done unless the reference's byte order differs from the one implied by the
        // current transfer syntax.
        IOUtil.SWAP_MODE swapMode = IOUtil.SWAP_MODE.NONE;
        ByteOrder transferSyntaxByteOrder = TransferSyntax.isBigEndian(getTransferSyntax()) ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN;
        if( bulkDataReference.getByteOrder() != transferSyntaxByteOrder) {
            // The unit size from getLengthForEndianness picks the swap mode: 2, 4 or 8 select
            // word, long-word or very-long-word swapping, and any other size leaves the data as
            // is.
            switch(DDictBase.getLengthForEndianness(dcm_type)) {
            case 2:
                swapMode = IOUtil.SWAP_MODE.WORD;
                break;
            case 4:
                swapMode = IOUtil.SWAP_MODE.LONGWORD;
                break;
            case 8:
                swapMode = IOUtil.SWAP_MODE.VERYLONGWORD;
                break;
            default:
                swapMode = IOUtil.SWAP_MODE.NONE;
                break;
            }
        }
        // Copies getLength bytes, starting at getOffset in the reference's input stream, into this
        // stream with the chosen swap mode.
        return IOUtil.transferTo(bulkDataReference.getInputStream(), bulkDataReference.getOffset(), bulkDataReference.getLength(), this, swapMode);
    }

    /**
     * Writes all the values of the list. Used for VR of type OF
     */
    int writeSingleOFValue(List val) throws java.io.IOException {
        // Each float is written as its raw 32-bit pattern through writeInt32, so the stream's
        // integer byte order applies; three floats return 12.
        if( val.get(0) instanceof float[] )
        {
            float[] temp = (float[]) val.get(0);
            for (int i = 0; i < temp.length; i++) {
                writeInt32(Float.floatToIntBits(temp[i]));
            }
            return 4 * temp.length;
        } else if( val.get(0) instanceof BulkDataReference ) {
            return (int) writeBulkDataReference((BulkDataReference) val.get(0), 29);
        }
        throw new IllegalArgumentException("values of OF VR must be of type float[] or BulkDataReference");
    }

    /**
     * Writes all the values of the list. Used for VR of type OD
     */
    int writeSingleODValue(List val) throws java.io.IOException {
        // Each double is written as its raw 64-bit pattern through writeInt64; the returned length
        // is 8 bytes per value.
        if( val.get(0) instanceof double[] ) {
            double[] temp = (double[]) val.get(0);
            for (int i = 0; i < temp.length; i++) {
                writeInt64(Double.doubleToLongBits(temp[i]));
            }
            return 8 * temp.length;
        } else if( val.get(0) instanceof BulkDataReference ) {
            return (int) writeBulkDataReference((BulkDataReference) val.get(0), 31);
        }
        throw new IllegalArgumentException("values of OF VR must be of type float[] or BulkDataReference");
    }

    /**
     * Returns the total number of bytes written for the element, including any pad byte.
     */
    int writeVRValues(List val, int dcm_type) throws java.io.IOException {
        int len = 0;
        switch (dcm_type) {
        case 0:
        case 8:
        case 22:
        case 24:
        case 30:
        case 34:
            len += writeSingleValue(val, dcm_type);
            break;
        case 1:
        case 3:
        case 5:
        case 19:
        case 20:
        case 21:
        case 23:
        case 26:
        case 35:
        case 36:
            // This branch returns at once, so the odd-length padding below is never applied to
            // fixed-size types.
            return writeFixed(val, dcm_type);
        case 2:
        case 4:
        case 6:
        case 7:
        case 9:
        case 11:
        case 12:
        case 14:
        case 15:
        case 16:
        case 17:
        case 28:
        case 32:
            len += writeMultiByteArray(val, dcm_type);
            break;
        case 13:
        case 18:
        case 27:
        case 33:
            len += writeSingleByteArray(val, dcm_type);
            break;
        case 29:
            len += writeSingleOFValue(val);
            break;
        case 31:
            len += writeSingleODValue(val);
            break;
        default:
            assert(false);
            throw new Error("unknown DICOM VR type constant: " + dcm_type);
        }
        // DICOM value lengths must be even; a 5-byte text value gets one 0x20 pad byte, and 6 is
        // returned.
        if (len % 2 == 1) {
            write(padChar(dcm_type));
            len++;
        }
        return len;
    }

}
