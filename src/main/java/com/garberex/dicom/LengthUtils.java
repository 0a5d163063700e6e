package com.garberex.dicom;

import java.util.Enumeration;
import java.util.List;

/** This class contains static methods to compute the encoded lengths of data elements.
 */
class LengthUtils {

    /**
     * DICOM value fields have even length, so an odd length is padded by one byte.
     */
    private static long addOneIfOdd(long n) {
        if ((n & (long) 1) == (long) 1) {
            return n + 1;
        } else {
            return n;
        }
    }

    /**
     * n values need n-1 backslash separators; an empty list needs none.
     */
    private static int delimLength(List val) {
        if (val.size() > 0) {
            return val.size() - 1;
        } else {
            return 0;
        }
    }

    private static int byteLength(List val) {
        int len = 0;
        for (int i = 0; i < val.size(); i++) {
            // Every value must be a byte[], otherwise a ClassCastException is thrown.
            len += ((byte[]) val.get(i)).length;
        }
        return len;
    }

    static long sequenceItemLength(DicomObject si, int ts, int seqLengthOpt, int groupLengthOpt) {
        long len = 0;
        // item header, plus an item delimiter when the item has undefined length
        if (seqLengthOpt == 8200) {
            // Undefined length: an 8-byte item tag and length, plus an 8-byte item delimiter.
            len = 4 + 4 + 4 + 4;
        } else if (seqLengthOpt == 8201) {
            len = 4 + 4;
        } else if (seqLengthOpt == 8209) {
            // Options 8209 and 8208 keep the item's own state. State 1 is defined under 8209 and
            // undefined under 8208.
            if (si.getSeqItemLenState() == 1
                    || si.getSeqItemLenState() == 3) {
                len = 4 + 4;
            } else {
                len = 4 + 4 + 4 + 4;
            }
        } else if (seqLengthOpt == 8208) {
            if (si.getSeqItemLenState() == 1
                    || si.getSeqItemLenState() == 2) {
                len = 4 + 4 + 4 + 4;
            } else {
                len = 4 + 4;
            }
        }

        Enumeration e = si.enumerateVRs(ts, seqLengthOpt, groupLengthOpt);
        while (e.hasMoreElements()) {
            VR vr = (VR) e.nextElement();
            len += calculateHeaderLength(vr.dcm_type, ts);
            long dataLen = calculateDataLength(vr, vr.dcm_type, ts, seqLengthOpt, groupLengthOpt);
            if (dataLen == -1) {
                return -1;
            }
            len += dataLen;
        }
        return len;
    }

    private static long sequenceLength(List val, int ts, int seqLengthOpt, int groupLengthOpt) {
        long len = 0;
        for (int i = 0; i < val.size(); i++) {
            DicomObject item = (DicomObject) val.get(i);
            // Each item's length is stored on the item as a side effect, so later writing can use
            // it.
            item.length = sequenceItemLength(item, ts, seqLengthOpt, groupLengthOpt);
            if (item.length == -1) {
                return -1;
            }
            len += item.length;
        }
        return len;
    }

    private static int sequenceHeaderLength(int seqLenState, int seqLengthOpt) {
        final int DEFINEDLENGTH = 0;
        final int UNDEFINEDLENGTH = 4 + 4;

        if (seqLengthOpt == 8201) {
            return DEFINEDLENGTH;
        } else if (seqLengthOpt == 8200) {
            return UNDEFINEDLENGTH;
        } else if (seqLengthOpt == 8209) {
            if (seqLenState == 1 || seqLenState == 3) {
                return DEFINEDLENGTH;
            } else if (seqLenState == 2) {
                return UNDEFINEDLENGTH;
            } else {
                throw new IllegalArgumentException("illegal constant for seqLenState");
            }
        } else if (seqLengthOpt == 8208) {
            if (seqLenState == 1 || seqLenState == 2) {
                return UNDEFINEDLENGTH;
            } else if (seqLenState == 3) {
                return DEFINEDLENGTH;
            } else {
                throw new IllegalArgumentException("illegal constant for seqLenState");
            }
        } else {
            // Any option other than the four handled here is rejected.
            throw new IllegalArgumentException("illegal constant for seqLenState");
        }
    }

    private static int encapsulatedPixelHeaderLength(List val) {
        // 8 bytes per fragment item header; for example 3 fragments give 8 + 24 = 32.
        return 4 + 4 + // (7fee,0010) OB
                8 * val.size();
    }

    private static int ofLength(List val) {
        if (val.size() == 0) {
            return 0;
        } else if (val.get(0) instanceof float[]) {
            // Four bytes per float; the length is taken from the first value only.
            return ((float[]) val.get(0)).length * (Integer.SIZE / Byte.SIZE);
        } else if (val.get(0) instanceof BulkDataReference) {
            // Narrowed to int, so files over 2 GB overflow; a length of -1 before resolve passes
            // through unchanged.
            return (int) ((BulkDataReference) val.get(0)).getLength();
        } else {
            throw new IllegalArgumentException("values of OF VR must be of type float[] or BulkDataReference");
        }
    }

    private static int odLength(List val) {
        if (val.size() == 0) {
            return 0;
        } else if (val.get(0) instanceof double[]) {
            return ((double[]) val.get(0)).length * (Long.SIZE / Byte.SIZE);
        } else if (val.get(0) instanceof BulkDataReference) {
            return (int) ((BulkDataReference) val.get(0)).getLength();
        } else {
            throw new IllegalArgumentException("values of OD VR must be of type double[] or BulkDataReference");
        }
    }

    /** Computes the length of a value field in a VR.
     *
     * @param vr is a vr to compute the value field length of
     * @param dcm_type is the data dictionary type of the VR
     * @param ts is the transfer syntax constant to use
     * @param seqLengthOpt constant which indicates what kind of sequence reencoding is needed.
     * @param groupLengthOpt constant which indicates what kind of group length element reencoding is needed.
     * @return the value field length padded to an even number, or -1 if a value has an unknown length
     */
    static long calculateDataLength(VR vr, int dcm_type, int ts, int seqLengthOpt, int groupLengthOpt) {

        int fix = DDict.getTypeFixed(dcm_type);
        int len = 0;

        if (fix != 0) { // fixed length types
            // A single bulk reference reports its own length; otherwise the length is the fixed
            // size times the count, for example 3 values of 4 bytes give 12.
            return vr.val.size() == 1 && vr.val.get(0) instanceof BulkDataReference ?
                    ((BulkDataReference) vr.val.get(0)).getLength() : fix * vr.val.size();
        }

        switch (dcm_type) { // variable length types
            case 0:
            case 8:
            case 22:
            case 24:
            case 30:
            case 34:
                long valueLength = 0;
                for (Object obj : vr.val) {
                    long l = ((DataElementValue) obj).getLength();

                    // An unknown length makes the whole element length unknown, so the caller gets
                    // -1 right away.
                    if (l == -1) {
                        return -1;
                    }

                    valueLength += l;
                }

                // Only top-level pixel data under an encapsulated syntax adds fragment item
                // headers.
                if (vr.isTopLevelPixelData() && TransferSyntax.isEncapsulated(ts)) {
                    return addOneIfOdd(valueLength + encapsulatedPixelHeaderLength(vr.val));
                } else {
                    return addOneIfOdd(valueLength);
                }

            case 2:
            case 4:
            case 6:
            case 7:
            case 9:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 27:
            case 28:
            case 32:
            case 33:
                len = byteLength(vr.val);
                break;
            case 10: // sequence
                // Sequences have no value delimiters, so they return before the separator count is
                // added.
                long seqLen = sequenceLength(vr.val, ts, seqLengthOpt, groupLengthOpt);
                if (seqLen == -1) {
                    return -1;
                }
                return addOneIfOdd(seqLen
                        + sequenceHeaderLength(vr.seqLenState, seqLengthOpt));
            case 29:
            {
                len = ofLength(vr.val);
                if (len == -1) {
                    return -1;
                }
                break;
            }

            case 31:
            {
                len = odLength(vr.val);
                if (len == -1) {
                    return -1;
                }
                break;
            }

            default:
                len = byteLength(vr.val);
                break;

        }
        // add the value delimiters
        len += delimLength(vr.val);
        return addOneIfOdd(len);
    }

    /** Computes the length of the header of a VR.
     *
     * @param dcm_type is the data dictionary type of the VR
     * @param ts is the transfer syntax constant to use
     * @return the head length
     */
    static int calculateHeaderLength(int dcm_type, int ts) {
        switch (ts) {
            // Implicit VR headers are always a 4-byte tag plus a 4-byte length.
            case 8193: // can only be implicit VR => always 8 bytes
            case 8227:
                return 8;

            default:
                switch (dcm_type) {
                    case 0:
                    case 8:
                    case 10:
                    case 22:
                    case 24:
                    case 27:
                    case 29:
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                    case 34:
                    case 35:
                    case 36:
                        // These types use a 4-byte tag, a 2-byte VR, 2 reserved bytes and a 4-byte
                        // length.
                        return 4 + 2 + 2 + 4; // 12 bytes

                    default: // usually the explicit VR case
                        return 4 + 2 + 2; // 8 bytes
                }
        }
    }
}
