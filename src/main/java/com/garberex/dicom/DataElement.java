package com.garberex.dicom;

import com.garberex.dicom.charset.DicomCharset;
import com.garberex.dicom.validate.DicomDataValidator;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Data Element - represents VR: group, element, length, value
 */
public class DataElement extends TagValue {

    /**
     * Tag to identify items in a sequence.
     */
    public static final int ITEM_TAG_GROUP = 0xFFFE;

    /** See {@link #ITEM_TAG_GROUP}. */
    public static final int ITEM_TAG_ELEMENT = 0xE000;

    /**
     * Tag for the sequence delimitation item.
     */
    public static final int SEQDELIM_TAG_GROUP = 0xFFFE;

    /** See {@link #SEQDELIM_TAG_GROUP}. */
    public static final int SEQDELIM_TAG_ELEMENT = 0xE0DD;

    /**
     * An item delimitation item.
     * Markes the end of an item.
     */
    public static final int ITEMDELIM_TAG_GROUP = 0xFFFE;

    /** See {@link #ITEMDELIM_TAG_GROUP}. */
    public static final int ITEMDELIM_TAG_ELEMENT = 0xE00D;

    /** Used of undefined length dataset. */
    public static final int UNDEFINED_LENGTH_INT = -1;

    /** Used of undefined length dataset. */
    public static final long UNDEFINED_LENGTH_LONG = 0xFFFFFFFFL;

    /** Used for serialization. */
    private static final long serialVersionUID = 1L;

    /**
     * The maximum UL value, 2^32-1.
     * Values are checked to fall within tis range.
     */
    private static final long MAX_UL = 0xFFFFFFFFL;

    /**
     * The minimum UL value, 0.
     * Values are checked to fall within tis range.
     */
    private static final long MIN_UL = 0;

    /**
     * The maximum SL value, 2^31-1.
     * Values are checked to fall within tis range.
     */
    private static final int MAX_SL = 0x7FFFFFFF;

    /**
     * The minimum SL value, -2^31.
     * Values are checked to fall within tis range.
     */
    private static final int MIN_SL = -0x80000000;

    /** The maximum IS value. */
    private static final int MAX_IS = 2147483647;

    /** The minimum IS value. */
    private static final int MIN_IS = -2147483648;

    /**
     * The maximum SS value, 2^15-1.
     * Values are checked to fall within tis range.
     */
    private static final int MAX_SS = 32767;

    /**
     * The minimum SS value, -2^15.
     * Values are checked to fall within tis range.
     */
    private static final int MIN_SS = -32768;

    /**
     * The maximum US value, 2^16-1.
     * Values are checked to fall within tis range.
     */
    private static final int MAX_US = 65535;

    /**
     * The minimum US value, 0.
     * Values are checked to fall within tis range.
     */
    private static final int MIN_US = 0x0000;

    /** The maximum SV value, 2^63 -1 */
    private static final BigInteger MAX_SV = BigInteger.ONE.shiftLeft(63).subtract(BigInteger.ONE);

    /** The minimum SV value, -2^63 */
    private static final BigInteger MIN_SV = BigInteger.ONE.shiftLeft(63).multiply(new BigInteger("-1"));

    /** The maximum UV value, 2^64 - 1 */
    private static final BigInteger MAX_UV = BigInteger.ONE.shiftLeft(64).subtract(BigInteger.ONE);

    /** The minimum UV value, 0 */
    private static final BigInteger MIN_UV = BigInteger.ZERO;

    /**
     * This array is passed to every decode call that must not use the object's declared charsets.
     */
    private static final DicomCharset[] defaultCharsets = { DicomCharset.DEFAULT };

    /**
     * @return The tag group of this Element.
     */
    @Override
    public int getGroup() {
        return super.getGroup();
    }

    /**
     * @return The element number of this Element.
     */
    @Override
    public int getElement() {
        return super.getElement();
    }

    /**
     * Returns the full tag, group & element, as looked up in the
     * data dictionary.
     *
     * @return The tag as integer value.
     * @see DDict
     */
    public int getTag() {
        // The tag comes from the data dictionary lookup, so it may differ from a simple
        // combination of group and element.
        return DDict.lookupDDict(getGroup(), getElement());
    }

    /**
     * Returns the number of values.
     * NOT the total bytes, but the number
     * of values repsentet by this element.
     *
     * @return The number of values within the element.
     */
    @Override
    public int size() {
        return super.size();
    }

    /**
     * @param i
     *            Index of the requested value. Acceptable values are 0 through
     *            {@link #size} - 1.
     * @return The value at the specified index.
     */
    @Override
    public Object getValue(int i) {
        return val.get(i);
    }

    /**
     * Returns first value. Calls
     * getValue(0)
     *
     * @return The value of the first entry of the element.
     */
    @Override
    public Object getValue() {
        return getValue(0);
    }

    /**
     * Sets a value at the given index.
     * Be aware that there is no type checking. So if a previous
     * value of another type was contained in this element, that you might
     * run into some problems ;) - especially during write to file.
     * If you want type checked values, then use the setXXX methods on
     * DataElement.
     *
     * @param object
     *            New value
     * @param i
     *            Index to set
     */
    public void setValue(Object object, int i) {
        // An index equal to size() appends, so setters can also extend the list by one; any larger
        // index throws from the list.
        if (i == val.size())
            addValue(object);
        else
            val.set(i, object);
    }

    /**
     * Add a new value.
     * Adding values using this method makes absolutly no checks, if the data
     * really fits or is parsable into the DataElement.
     *
     * @param object
     *            The new Object.
     */
    public void addValue(Object object) {
        val.add(object);
    }

    /**
     * @return The Value Representation (DDict.* see {@link DDict}).
     */
    public int getVR() {
        return dcm_type;
    }

    /**
     * Note that the value can't be greater than 2<sup>32</sup> - 1 bytes. This
     * should be enough.
     *
     * @return The length of this data element.
     */
    public int getValueLength() {
        // The cast to int turns lengths above 2^31-1, including the undefined length 0xFFFFFFFF,
        // into negative values; use getValueLengthAsLong for those.
        return (int) dataLen;
    }

    /**
     * Note that the value can't be greater than 2<sup>32</sup> - 1 bytes.
     *
     * @return The length of this data element.
     */
    public long getValueLengthAsLong() {
        return dataLen;
    }

    /**
     * Clears the data element.
     */
    public void clear() {
        val.clear();
    }

    /**
     * Removes an object.
     *
     * @param i
     *            Value-index to remove.
     * @return The Object that got removed.
     */
    public Object removeValue(int i) {
        return val.remove(i);
    }

    /**
     * Extract a String from the indexed value of this data element. For some
     * value types (such as a {@link Person}) you might get a more exact
     * conversion using the dedicated getXXX methods like {@link #getPersonName}.
     *
     * @param index
     *            Value-index which should be returned.
     * @return The value as String object.
     * @throws DicomException
     *             Thrown if conversion not possible.
     * @see #getValue
     * @see #setString
     */
    public String getString(int index) throws DicomException {
        return getString(index, true);
    }

    public String getString(int index, boolean trim) {
        // A BulkDataReference can stand in for the value of any VR, so it is handled before the VR
        // switch and casts there.
        if (getValue(index) instanceof BulkDataReference) {
            return ((BulkDataReference) getValue(index)).getDescription();
        }

        switch (dcm_type) {
        case 0:
        case 8:
        case 22:
        case 24:
        case 30:
        case 34:
            // These VRs hold DataElementValue objects, which supply their own text description.
            return (((DataElementValue) getValue(index)).getDescription());
        case 1:
        case 3:
        case 19:
        case 20:
        case 21:
        case 23:
        case 26:
        case 35:
        case 36: {
            Object val = getValue(index);
            // Numeric values are returned through toString(), and a null value yields null instead
            // of an exception.
            return val == null ? null : val.toString();
        }
        case 2: {
            byte[] ar = (byte[]) getValue(index);
            // The value is always trimmed for this VR, and the trim flag is ignored.
            int[] pos = ConvertUtils.trim(ar, dcm_type);
            // This group of VRs is decoded with the default charset, not the charsets of the
            // containing object.
            return Jdt.getCharsetCoder().decode(ar, pos[0], pos[1], defaultCharsets);
        }
        case 4:
        case 9:
        case 11:
        case 12:
        case 15:
        case 16:
        case 17:
        case 28: {
            byte[] ar = (byte[]) getValue(index);
            if (trim) {
                int[] pos = ConvertUtils.trim(ar, dcm_type);
                return Jdt.getCharsetCoder().decode(ar, pos[0], pos[1], defaultCharsets);
            } else {
                return Jdt.getCharsetCoder().decode(ar, 0, ar.length, defaultCharsets);
            }
        }
        case 33: {
            byte[] ar = (byte[]) getValue(index);
            if (trim) {
                int[] pos = ConvertUtils.trim(ar, dcm_type);
                return Jdt.getCharsetCoder().decode(ar, pos[0], pos[1], defaultCharsets);
            } else {
                return Jdt.getCharsetCoder().decode(ar, 0, ar.length, defaultCharsets);
            }
        }
        case 5: {
            ATValue at = (ATValue) getValue(index);
            int g = at.getGroup();
            int e = at.getElement();

            // Tags are rendered as a group,element pair in short hex, in parentheses.
            String s = "(" + DumpUtils.toShortHexString(g) + "," + DumpUtils.toShortHexString(e) + ")";

            return s;
        }
        case 6:
        case 7:
        case 13:
        case 14:
        case 18:
        case 27: {
            byte[] ar = (byte[]) getValue(index);
            if (trim) {
                int[] pos = ConvertUtils.trim(ar, dcm_type);
                // These VRs are decoded with the charsets declared by the containing object, so
                // the element must be attached to one.
                return Jdt.getCharsetCoder().decode(ar, pos[0], pos[1], dcm.dicomCharsets());
            } else {
                return Jdt.getCharsetCoder().decode(ar, 0, ar.length, dcm.dicomCharsets());
            }
        }
        case 32: {
            byte[] ar = (byte[]) getValue(index);
            if (trim) {
                int[] pos = ConvertUtils.trim(ar, dcm_type);
                return Jdt.getCharsetCoder().decode(ar, pos[0], pos[1], dcm.dicomCharsets());
            } else {
                return Jdt.getCharsetCoder().decode(ar, 0, ar.length, dcm.dicomCharsets());
            }
        }
        case 29: {
            float[] floats = (float[]) getValue(index);
            String s = "";
            int len = floats.length;
            // At most two values are rendered; when there are more, ";..." is appended, e.g.
            // {1.0,2.0,3.0} becomes "1.0;2.0;...".
            if (len > 2)
                len = 2;
            for (int i = 0; i < len; i++) {
                if (i != len - 1)
                    s += floats[i] + ";";
                else
                    s += floats[i];
            }
            if (floats.length > 2) {
                s += ";...";
            }
            return s;
        }
        case 31: {
            double[] doubles = (double[]) getValue(index);
            String s = "";
            int len = doubles.length;
            // Same two-value limit as for floats: {1.0,2.0,3.0} becomes "1.0;2.0;...". An empty
            // array gives "".
            if (len > 2)
                len = 2;
            for (int i = 0; i < len; i++) {
                if (i != len - 1)
                    s += doubles[i] + ";";
                else
                    s += doubles[i];
            }
            if (doubles.length > 2) {
                s += ";...";
            }
            return s;
        }
        default:
            // VRs that are not listed, such as sequences, have no string form, and null is
            // returned.
            return null;
        }
    }

    /**
     * Sets the value from a String. This method sets the element using a charset
     * depending on the one declared in the specific character set with the
     * (0008,0005). Warning: this charset might not be usable for Kanji
     * conversion. In that case, use methods relying on the explicitied charset
     * like {@link #setString(String, int, DicomCharset)}.
     *
     * @param aVal
     *            Value to be set
     * @param index
     *            Index where to set
     * @throws DicomException if aVal is null or conversion is not possible
     */
    public void setString(String aVal, int index) throws DicomException {
        if (aVal == null)
            throw new DicomException(
                    "String argument in setString cannot be null. Use \"\" to insert an empty String");
        setValue(fromString(aVal), index);
    }

    /**
     * See {@link #setString(String, int)}.
     * Adds to the end of the values
     *
     * @param aVal
     *            New value
     * @throws DicomException if aVal is null or conversion is not possible
     */
    public void addString(String aVal) throws DicomException {
        if (aVal == null)
            throw new DicomException(
                    "String argument in addString cannot be null. Use \"\" to insert an empty String");
        addValue(fromString(aVal));
    }

    public void setString(String aVal, int index, DicomCharset dicomCharset) throws DicomException {
        if (aVal == null)
            throw new DicomException(
                    "String argument in setString cannot be null. Use \"\" to insert an empty String");
        setValue(fromString(aVal, new DicomCharset[] { dicomCharset }), index);
    }

    public void addString(String aVal, DicomCharset dicomCharset) throws DicomException {
        if (aVal == null)
            throw new DicomException(
                    "String argument in setString cannot be null. Use \"\" to insert an empty String");
        addValue(fromString(aVal, new DicomCharset[] { dicomCharset }));
    }

    /**
     * Converts a String to a corresponding object given the value representation of the element.
     *
     * @param s the string to convert
     * @param dicomCharsets the charsets used for text encoding
     * @return the corresponding object
     * @throws DicomException if conversion is not possible
     */
    private Object fromString(String s, DicomCharset[] dicomCharsets) throws DicomException {
        switch (dcm_type) {
        case 0:
        case 8:
        case 22:
            // These VRs use String.getBytes(), which relies on the platform default charset, not
            // the element's DICOM charsets.
            return new ByteArray(new byte[][] { s.getBytes() });
        case 1:
        case 19:
            // Number parsing throws NumberFormatException, which is not a DicomException, on
            // malformed text; no range check is applied on this path.
            return new Long(s);
        case 3:
            return new Integer(s);
        case 2:
        case 4:
        case 9:
        case 12:
        case 28:
        case 33:
            return Jdt.getCharsetCoder().encode(s);
        case 6:
        case 7:
        case 13:
        case 18:
        case 27:
        case 32:
            // These VRs are encoded with the charsets of the containing object; the VRs above use
            // the coder's default encoding.
            return Jdt.getCharsetCoder().encode(s, dicomCharsets);
        case 11:
            return Jdt.getCharsetCoder().encode(s);
        case 14:
            return Jdt.getCharsetCoder().encode(s, dicomCharsets);
        case 15:
            return Jdt.getCharsetCoder().encode(s);
        case 16:
            // Whether a DS value is stored as encoded text or as a Float depends on a global Jdt
            // setting, so the stored type of the same VR can vary between configurations.
            if (Jdt.isDSAsString()) {
                return Jdt.getCharsetCoder().encode(s);
            } else {
                return new Float(s);
            }
        case 17:
            // An AS value must be either empty or exactly four characters; any other length is
            // rejected here before encoding.
            if (s.length() == 0 || s.length() == 4) { // empty age accepted
                return Jdt.getCharsetCoder().encode(s);
            } else {
                throw new DicomException("Type AS has to have 4 bytes fixed.");
            }
        case 21:
            return new Integer(s);
        case 20:
            return new Double(s);
        case 26:
            return new Float(s);
        case 23:
            return new Short(s);
        case 35:
        case 36:
            return new BigInteger(s);
        case 24:
        case 30:
        case 34:
            // As with the other byte-array VRs, the text is turned into raw bytes using the
            // platform default charset.
            return new ByteArray(new byte[][] { s.getBytes() });
        default:
            // VRs that are not listed, including 10 which holds sequence items, cannot be built
            // from a String.
            throw new DicomException(
                    "unable to represent " + DDict.getTypeName(getVR()) + " data element from java.lang.String");
        }
    }

    /**
     * Calls {@link #fromString(String, DicomCharset[])} with the charsets of the containing DicomObject.
     * @param s the string to convert
     * @return the corresponding object
     * @throws DicomException if conversion is not possible
     */
    private Object fromString(String s) throws DicomException {
        // The charsets come from the owning DicomObject, so this element must already be attached
        // to one.
        return fromString(s, dcm.dicomCharsets());
    }

    /**
     * Get a short value.
     *
     * @param index
     *            Value-index which should be returned.
     * @return The requested value.
     * @throws DicomException
     *             Thrown if conversion not possible.
     * @see #getValue
     * @see #setString
     */
    public Short getShort(int index) throws DicomException {
        switch (getVR()) {
        case 23:
            return (Short) getValue(index);
        default:
            throw new DicomException(
                    "unable to represent " + DDict.getTypeName(getVR()) + " data element as java.lang.Short");
        }
    }

    /**
     * Sets a short Value.
     * 
     * @param s value to set.
     * @param index at which to set.
     * @throws DicomException if index out of bounds, Short can't be stored or unsupported VR 
     * @see DDict
     */
    public void setShort(Short s, int index) throws DicomException {
        // VR 15 is the only VR that accepts null, which fromShort stores as an empty value.
        if (s == null && getVR() != 15)
            throw new DicomException("Short argument can only be null for data elements of VR IS");
        setValue(fromShort(s), index);
    }

    /**
     * See {@link #setShort(Short, int)}.
     * Adds at the end the new value.
     *
     * @param s
     *            Short to add.
     * @throws DicomException if index out of bounds, Short can't be stored or unsupported VR
     * @see DDict
     */
    public void addShort(Short s) throws DicomException {
        if (s == null && getVR() != 15)
            throw new DicomException("Short argument can only be null for data elements of VR IS");
        addValue(fromShort(s));
    }

    /**
     * Converts a Short to a corresponding object given the value representation of the element.
     *
     * @param s the Short to convert
     * @return the corresponding object
     * @throws DicomException if conversion to value representation of this element is not possible
     */
    private Object fromShort(Short s) throws DicomException {
        switch (getVR()) {
        case 23:
            // SS is stored as a Short, so the value is kept unchanged.
            return s;
        case 3:
            // A short is never above 65535, so the check rejects only negative values for US.
            checkBounds(s.longValue(), MIN_US, MAX_US, 3);
            return new Integer(s.intValue());
        case 1:
            checkBounds(s.longValue(), MIN_UL, MAX_UL, 1);
            return new Long(s.longValue());
        case 19:
            // Any short fits the SL range, so no check is needed.
            return new Long(s.longValue());
        case 15:
            // Null reaches here only for VR 15, since setShort and addShort reject null for every
            // other VR.
            if (s == null) {
                return new byte[0];
            } else {
                checkBounds(s.longValue(), MIN_IS, MAX_IS, 15);
                return Jdt.getCharsetCoder().encode(s.toString());
            }
        default:
            throw new DicomException(
                    "unable to represent " + DDict.getTypeName(getVR()) + " data element as java.lang.Short");
        }
    }

    /**
     * Get an int value.
     *
     * @param index
     *            Value-index which should be returned.
     * @return The requested value.
     * @throws DicomException
     *             Thrown if conversion not possible.
     * @see #getValue
     * @see #setString
     */
    public Integer getInteger(int index) throws DicomException {
        switch (getVR()) {
        case 15: {
            byte[] ar = (byte[]) getValue(index);
            int[] pos = ConvertUtils.trim(ar, getVR());
            String s = Jdt.getCharsetCoder().decode(ar, pos[0], pos[1]);
            // A leading '+' is removed before parsing so that the same text is accepted whether or
            // not the sign is written.
            s = s.startsWith("+") ? s.substring(1) : s;
            return Integer.valueOf(s, 10);
        }
        case 23:
            return (Integer) ((Short) getValue(index)).intValue();
        case 3:
        case 21:
            return (Integer) getValue(index);
        case 19:
            // An SL value is held as a Long and is narrowed without a check; any SL value fits in
            // an int.
            return (Integer) ((Long) getValue(index)).intValue();
        default:
            throw new DicomException(
                    "unable to represent " + DDict.getTypeName(getVR()) + " data element as java.lang.Integer");
        }
    }

    /**
     * Sets an integer Value.
     *
     * @param i
     *            value to set.
     * @param index
     *            at which to set.
     * @throws DicomException
     *             if index out of bounds, Integer can't be stored or
     *             unsupported VR
     * @see DDict
     */
    public void setInteger(Integer i, int index) throws DicomException {
        // VR 15 is the only VR that accepts null, which fromInteger stores as an empty value.
        if (i == null && getVR() != 15)
            throw new DicomException("Integer argument can only be null for data elements of VR IS");
        setValue(fromInteger(i), index);
    }

    /**
     * See {@link #setInteger(Integer, int)}.
     * Adds at the end the new value.
     *
     * @param i
     *            Integer to add.
     * @throws DicomException
     *             if index out of bounds, Integer can't be stored or
     *             unsupported VR
     * @see DDict
     */
    public void addInteger(Integer i) throws DicomException {
        if (i == null && getVR() != 15)
            throw new DicomException("Integer argument can only be null for data elements of VR IS");
        addValue(fromInteger(i));
    }

    /**
     * Converts an Integer to a corresponding object given the value representation of the element.
     *
     * @param i the int to convert
     * @return the corresponding object
     * @throws DicomException if conversion to value representation of this element is not possible
     */
    private Object fromInteger(Integer i) throws DicomException {
        switch (getVR()) {
        case 3:
            // The range check keeps an US value within 0 through 65535 while it is still stored as
            // an Integer.
            checkBounds(i.longValue(), MIN_US, MAX_US, 3);
            return i;
        case 1:
            // An int always fits in UL's upper bound, so this check rejects only negative values.
            checkBounds(i.longValue(), MIN_UL, MAX_UL, 1);
            return new Long(i.longValue());
        case 19:
            // Any int fits the SL range, so no bounds check is needed before widening to Long.
            return new Long(i.longValue());
        case 23:
            // The check must come before shortValue(), which would otherwise wrap an out-of-range
            // int.
            checkBounds(i.longValue(), MIN_SS, MAX_SS, 23);
            return new Short(i.shortValue());
        case 15:
            // Null is passed through only for VR 15, because the callers reject null for every
            // other VR; it becomes an empty byte array.
            if (i == null) {
                return new byte[0];
            } else {
                checkBounds(i.longValue(), MIN_IS, MAX_IS, 15);
                return Jdt.getCharsetCoder().encode(i.toString());
            }
        default:
            throw new DicomException(
                    "unable to represent " + DDict.getTypeName(getVR()) + " data element as java.lang.Integer");
        }
    }

    /**
     * Get a long value.
     *
     * @param index
     *            Value-index which should be returned.
     * @return The requested value.
     * @throws DicomException
     *             Thrown if conversion not possible.
     * @see #getValue
     * @see #setString
     */
    public Long getLong(int index) throws DicomException {
        switch (getVR()) {
        case 1:
        case 19:
            return (Long) getValue(index);
        case 23:
            // A widening conversion; every SS or US value fits in a Long.
            return new Long(((Short) getValue(index)).intValue());
        case 3:
            return new Long(((Integer) getValue(index)).intValue());
        case 15: {
            byte[] ar = (byte[]) getValue(index);
            int[] pos = ConvertUtils.trim(ar, getVR());
            String s = Jdt.getCharsetCoder().decode(ar, pos[0], pos[1]);
            // Unlike getInteger, a leading '+' is not removed here before parsing.
            return Long.valueOf(s, 10);
        }
        default:
            throw new DicomException(
                    "unable to represent " + DDict.getTypeName(getVR()) + " data element as java.lang.Integer");
        }
    }

    /**
     * Sets an long Value.
     *
     * @param l value to set.
     * @param index at which to set.
     * @throws DicomException if index out of bounds, Long can't be stored as DataElement or unsupported VR
     * @see com.garberex.dicom.DDict
     */
    public void setLong(Long l, int index) throws DicomException {
        if (l == null && getVR() != 15)
            throw new DicomException("Long argument can only be null for data elements of VR IS");
        setValue(fromLong(l), index);
    }

    /**
     * See {@link #setLong(Long, int)}.
     * Adds at the end the new value.
     *
     * @param l
     *            Long to add.
     * @throws DicomException
     *             if index out of bounds, Long can't be stored as DataElement or
     *             unsupported VR
     * @see com.garberex.dicom.DDict
     */
    public void addLong(Long l) throws DicomException {
        if (l == null && getVR() != 15)
            throw new DicomException("Long argument can only be null for data elements of VR IS");
        addValue(fromLong(l));
    }

    /**
     * Converts a Long to a corresponding object given the value representation of the element.
     *
     * @param l the Long to convert
     * @return the corresponding object
     * @throws DicomException if conversion to value representation of this element is not possible
     */
    private Object fromLong(Long l) throws DicomException {
        switch (getVR()) {
        case 23:
            // The check must run before the narrowing cast, since the cast would silently wrap,
            // e.g. 40000 would become -25536.
            checkBounds(l.longValue(), MIN_SS, MAX_SS, 23);
            return new Short((short) l.longValue());
        case 3:
            // The check runs before the cast to int so that values above 65535 or below 0 are
            // rejected instead of truncated.
            checkBounds(l.longValue(), MIN_US, MAX_US, 3);
            return new Integer((int) l.longValue());
        case 19:
            // An SL value is kept as a Long, so only the range check, -2^31 through 2^31-1, keeps
            // it within four bytes.
            checkBounds(l.longValue(), MIN_SL, MAX_SL, 19);
            return l;
        case 1:
            // An UL value is kept as a Long; the check limits it to 0 through 2^32-1.
            checkBounds(l.longValue(), MIN_UL, MAX_UL, 1);
            return l;
        case 15:
            // A null Long is allowed only for VR 15, as enforced by setLong and addLong, and is
            // stored as an empty value.
            if (l == null) {
                return new byte[0];
            } else {
                // IS values are stored as text, so the number is range-checked and then encoded as
                // its decimal string, e.g. 42 becomes the bytes of "42".
                checkBounds(l.longValue(), MIN_IS, MAX_IS, 15);
                return Jdt.getCharsetCoder().encode(l.toString());
            }
        default:
            throw new DicomException(
                    "unable to represent " + DDict.getTypeName(getVR()) + " data element as java.lang.Integer");
        }
    }

    /**
     * Get a {@link Person} value from this Data
     * Element. Only valid for Person Name Values.
     *
     * @param index
     *            Value-index which should be returned.
     * @return The value as person object.
     * @throws DicomException
     *             Thrown if conversion not possible.
     * @see #getValue
     * @see #setPersonName
     */
    public Person getPersonName(int index) throws DicomException {
        switch (getVR()) {
        case 14:
            return new Person(getString(index));
        default:
            throw new DicomException(
                    "unable to represent " + DDict.getTypeName(getVR()) + " data element as a Person Object");
        }
    }

    /**
     * Sets a new Value.
     * Depending on type of the value, exceptions
     * can be thrown as valid object to value represent cast
     * will be applied
     *
     * @param aVal
     *            object to set
     * @param index
     *            at which to set.
     * @throws DicomException
     *             if index out of bounds, or object can not be represented
     * @see DDict
     */
    public void setPersonName(Person aVal, int index) throws DicomException {
        setValue(fromPersonName(aVal), index);
    }

    /**
     * Sets a new Value. This method allows the setting of Kanji characters.
     * Depending on type of the value, exceptions
     * can be thrown as valid object to value represent cast
     * will be applied.
     *
     * @param aVal
     *            object to set
     * @param index
     *            at which to set.
     * @param singleCharset
     *            charset for the monobyte component group
     * @param ideographicCharset
     *            charset for the ideographic component group
     * @param phoneticCharset
     *            charset for the phonetic component group
     * @throws DicomException
     *             if index out of bounds, or object can not be represented
     * @see DDict
     */
    public void setPersonName(Person aVal, int index, DicomCharset singleCharset, DicomCharset ideographicCharset,
            DicomCharset phoneticCharset) throws DicomException {
        setValue(fromPersonName(aVal, singleCharset, ideographicCharset, phoneticCharset), index);
    }

    /**
     * See {@link #setPersonName(Person, int)}.
     * Adds to the end the new value.
     *
     * @param aVal
     *            object to add
     * @throws DicomException
     *             if index out of bounds, or object can not be represented
     * @see DDict
     */
    public void addPersonName(Person aVal) throws DicomException {
        addValue(fromPersonName(aVal));
    }

    /**
     * See {@link #setPersonName(Person, int, DicomCharset, DicomCharset, DicomCharset)}.
     * Adds to the end the new value.
     *
     * @param aVal
     *            object to add
     * @param singleCharset
     *            charset to encode the monobyte component group
     * @param ideographicCharset
     *            charset to encode the ideographic component group
     * @param phoneticCharset
     *            charset to encode the phonetic component group
     * @throws DicomException
     *             if index out of bounds, or object can not be represented
     * @see DDict
     */
    public void addPersonName(Person aVal, DicomCharset singleCharset, DicomCharset ideographicCharset,
            DicomCharset phoneticCharset) throws DicomException {
        addValue(fromPersonName(aVal, singleCharset, ideographicCharset, phoneticCharset));
    }

    /**
     * Converts a Person to a corresponding object given the value representation of the element.
     *
     * @param p the person to convert
     * @return the corresponding object
     * @throws DicomException if conversion to value representation of this element is not possible
     */
    private Object fromPersonName(Person p) throws DicomException {
        // Only the first declared charset is used for all three component groups; for other
        // charsets use the overload that takes them explicitly.
        DicomCharset singleCharset = dcm.dicomCharsets()[0];
        return fromPersonName(p, singleCharset, singleCharset, singleCharset);
    }

    /**
     * Converts a Person to a corresponding object given the value representation of the element.
     *
     * @param p the person to convert
     * @param singleCharset
     *            charset to encode the monobyte component group
     * @param ideographicCharset
     *            charset to encode the ideographic component group
     * @param phoneticCharset
     *            charset to encode the phonetic component group
     * @return the corresponding object
     * @throws DicomException if conversion to value representation of this element is not possible
     */
    private Object fromPersonName(Person p, DicomCharset singleCharset, DicomCharset ideographicCharset,
            DicomCharset phoneticCharset) throws DicomException {
        switch (getVR()) {
        case 14:
            // The Person encodes itself; a null Person causes a NullPointerException here, because
            // neither setPersonName nor addPersonName checks for null.
            return p.encode(singleCharset, ideographicCharset, phoneticCharset);
        default:
            throw new DicomException(
                    "unable to represent " + DDict.getTypeName(getVR()) + " data element as a Person Object");
        }
    }

    /**
     * Gets an byte array value
     *
     * @param index
     *            at which to read.
     * @return the byte array value.
     * @throws DicomException
     *             if index out of bounds, or not byte array
     * @see com.garberex.dicom.DDict
     */
    public ByteArray getByteArray(int index) throws DicomException {
        switch (getVR()) {
        case 8:
        case 22:
        case 24:
        case 30:
        case 34:
            return (ByteArray) getValue(index);
        default:
            throw new DicomException(
                    "unable to represent " + DDict.getTypeName(getVR()) + " data element as byte array");
        }
    }

    /**
     * Sets a byte array value
     *
     * @param aVal
     *            object to add
     * @param index
     *            at which to set
     * @throws DicomException
     *             if byte array not valid
     * @see com.garberex.dicom.DDict
     */
    public void setByteArray(ByteArray aVal, int index) throws DicomException {
        if (aVal == null)
            throw new DicomException("byteArray argument cannot be null.");
        setValue(fromByteArray(aVal), index);
    }

    /**
     * Adds a byte array value
     *
     * @param aVal
     *            object to add
     * @throws DicomException
     *             if byte array not valid
     * @see com.garberex.dicom.DDict
     */
    public void addByteArray(ByteArray aVal) throws DicomException {
        if (aVal == null)
            throw new DicomException("byte array argument cannot be null.");
        addValue(fromByteArray(aVal));
    }

    /**
     * Converts a byte array to a corresponding object given the value representation of the element.
     *
     * @param aVal the byte array to convert
     * @return the corresponding object
     * @throws DicomException if conversion to value representation of this element is not possible
     */
    public Object fromByteArray(ByteArray aVal) throws DicomException {
        switch (getVR()) {
        case 0:
        case 8:
            return aVal;
        case 22:
        case 24:
        case 30:
            return aVal;
        case 34:
            try {
                // VR 34 is the only byte-array VR whose content is validated, and the validator's
                // result is stored rather than the argument.
                return DicomDataValidator.getDefault().validateOrThrow(getVR(), aVal);
            } catch (DicomException ex) {
                // The validation failure is rethrown with its message appended, so the caller sees
                // both the VR and the reason.
                throw new DicomException(String.format("unable to represent %s data element as byte array (%s)",
                        DDict.getTypeName(getVR()), ex.getMessage()));
            }
        default:
            throw new DicomException(
                    String.format("unable to represent %s data element as byte array", DDict.getTypeName(getVR())));
        }
    }

    /**
     * Gets an byte value
     *
     * @param index
     *            at which to read.
     * @return the byte array value.
     * @throws DicomException
     *             if index out of bounds, or not byte
     * @see com.garberex.dicom.DDict
     */
    public byte[] getBytes(int index) throws DicomException {
        switch (getVR()) {
        case 0:
        case 8:
        case 22:
        case 24:
        case 30:
        case 34: {
            ByteArray byteArray = (ByteArray) getValue(index);
            // A ByteArray can hold several chunks; only a single-chunk value can be returned as
            // one byte[] without copying.
            if (byteArray.arrays() == 1) {
                return byteArray.getArray(0);
            } else {
                throw new DicomException("element to large to be represented as a single byte[] array.");
            }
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
            return (byte[]) getValue(index);
        default:
            throw new DicomException(
                    "unable to represent " + DDict.getTypeName(getVR()) + " data element as byte array");
        }
    }

    /**
     * Sets a byte Value
     *
     * @param aVal
     *            object to add
     * @param index
     *            at which to set
     * @throws DicomException
     *             if index out of bounds, byte array can not be represented
     * @see com.garberex.dicom.DDict
     */
    public void setBytes(byte[] aVal, int index) throws DicomException {
        if (aVal == null)
            throw new DicomException("byte array argument cannot be null.");
        setValue(fromBytes(aVal), index);
    }

    /**
     * Adds a byte Value
     *
     * @param aVal
     *            object to add
     * @throws DicomException
     *             byte array can not be represented
     * @see com.garberex.dicom.DDict
     */
    public void addBytes(byte[] aVal) throws DicomException {
        if (aVal == null)
            throw new DicomException("byte array argument cannot be null.");
        addValue(fromBytes(aVal));
    }

    /**
     * Converts a byte array to a corresponding object given the value representation of the element.
     *
     * @param aVal the byte array to convert
     * @return the corresponding object
     * @throws DicomException if conversion to value representation of this element is not possible
     */
    public Object fromBytes(byte[] aVal) throws DicomException {
        switch (getVR()) {
        case 0:
        case 8:
            // Binary VRs keep their data as ByteArray, so a plain byte[] is wrapped as a single
            // chunk.
            return new ByteArray(new byte[][] { aVal });
        case 34:
            try {
                // The raw array is wrapped in a single-chunk ByteArray before validation, the same
                // way fromByteArray handles VR 34.
                return DicomDataValidator.getDefault().validateOrThrow(getVR(), new ByteArray(new byte[][] { aVal }));
            } catch (DicomException ex) {
                throw new DicomException(String.format("unable to represent %s data element as byte array (%s)",
                        DDict.getTypeName(getVR()), ex.getMessage()));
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
            // Text VRs keep their data as raw byte[], so the array is stored directly and no
            // encoding is applied.
            return aVal;
        case 22:
            return new ByteArray(new byte[][] { aVal });
        case 24:
        case 30:
            return new ByteArray(new byte[][] { aVal });
        default:
            throw new DicomException(
                    String.format("unable to represent %s data element as byte array", DDict.getTypeName(getVR())));
        }
    }

    /**
     * Gets a DicomElement Value, float
     *
     * @param index
     *            at which to read.
     * @return the float value.
     * @throws DicomException
     *             if index out of bounds, or not DicomElement
     * @see com.garberex.dicom.DDict
     */
    public Float getFloat(int index) throws DicomException {
        switch (getVR()) {
        case 26:
            return (Float) getValue(index);
        default:
            throw new DicomException(
                    "unable to represent " + DDict.getTypeName(getVR()) + " data element as java.lang.Float");
        }
    }

    /**
     * Sets a Float Value
     *
     * @param aVal
     *            object to add
     * @param index
     *            at which to set
     * @throws DicomException
     *             if index out of bounds, float can not be represented
     * @see com.garberex.dicom.DDict
     */
    public void setFloat(Float aVal, int index) throws DicomException {
        if (aVal == null)
            throw new DicomException("Float argument cannot be null");
        setValue(fromFloat(aVal), index);
    }

    /**
     * Adds a Float Value
     *
     * @param aVal
     *            object to add
     * @throws DicomException
     *             float can not be represented
     * @see com.garberex.dicom.DDict
     */
    public void addFloat(Float aVal) throws DicomException {
        if (aVal == null)
            throw new DicomException("Float argument cannot be null");
        addValue(fromFloat(aVal));
    }

    /**
     * Converts a float to a corresponding object given the value representation of the element.
     *
     * @param aVal the float to convert
     * @return the corresponding object
     * @throws DicomException if conversion to value representation of this element is not possible
     */
    public Object fromFloat(Float aVal) throws DicomException {
        switch (getVR()) {
        case 26:
            return aVal;
        default:
            throw new DicomException(
                    "unable to represent " + DDict.getTypeName(getVR()) + " data element as java.lang.Float");
        }
    }

    /**
     * Gets a DicomElement Value, double
     *
     * @param index
     *            at which to read.
     * @return the double value.
     * @throws DicomException
     *             if index out of bounds, or not DicomElement
     * @see com.garberex.dicom.DDict
     */
    public Double getDouble(int index) throws DicomException {
        switch (getVR()) {
        case 20:
            return (Double) getValue(index);
        default:
            throw new DicomException(
                    "unable to represent " + DDict.getTypeName(getVR()) + " data element as java.lang.Double");
        }
    }

    /**
     * Sets a Double Value
     *
     * @param aVal
     *            object to add
     * @param index
     *            at which to set
     * @throws DicomException
     *             if index out of bounds, double can not be represented
     * @see com.garberex.dicom.DDict
     */
    public void setDouble(Double aVal, int index) throws DicomException {
        if (aVal == null)
            throw new DicomException("Double argument cannot be null");
        setValue(fromDouble(aVal), index);
    }

    /**
     * Adds a Double Value
     *
     * @param aVal
     *            object to add
     * @throws DicomException
     *             double can not be represented
     * @see com.garberex.dicom.DDict
     */
    public void addDouble(Double aVal) throws DicomException {
        if (aVal == null)
            throw new DicomException("Double argument cannot be null");
        addValue(fromDouble(aVal));
    }

    /**
     * Converts a Double to a corresponding object given the value representation of the element.
     *
     * @param aVal the Double to convert
     * @return the corresponding object
     * @throws DicomException if conversion to value representation of this element is not possible
     */
    public Object fromDouble(Double aVal) throws DicomException {
        switch (getVR()) {
        case 20:
            return aVal;
        default:
            throw new DicomException(
                    "unable to represent " + DDict.getTypeName(getVR()) + " data element as java.lang.Double");
        }
    }

    /**
     * Gets a DicomElement Value, float array.
     *
     * @param index
     *            at which to read.
     * @return the float values.
     * @throws DicomException
     *             if index out of bounds, or not DicomElement
     * @see com.garberex.dicom.DDict
     */
    public float[] getFloats(int index) throws DicomException {
        switch (getVR()) {
        case 29:
            return (float[]) getValue(index);
        default:
            throw new DicomException(
                    "unable to represent " + DDict.getTypeName(getVR()) + " data element as float array");
        }
    }

    /**
     * Sets a Float Array Value
     *
     * @param aVal
     *            object to add
     * @param index
     *            at which to set
     * @throws DicomException
     *             if index out of bounds
     * @see com.garberex.dicom.DDict
     */
    public void setFloats(float[] aVal, int index) throws DicomException {
        if (aVal == null)
            throw new DicomException("float array argument cannot be null");
        setValue(fromFloats(aVal), index);
    }

    /**
     * Adds a float array Value
     *
     * @param aVal
     *            object to add
     * @throws DicomException
     *             float array can not be represented
     * @see com.garberex.dicom.DDict
     */
    public void addFloats(float[] aVal) throws DicomException {
        if (aVal == null)
            throw new DicomException("float array argument cannot be null");
        addValue(fromFloats(aVal));
    }

    /**
     * Converts a float array to a corresponding object given the value representation of the element.
     *
     * @param aVal the float array to convert
     * @return the corresponding object
     * @throws DicomException if conversion to value representation of this element is not possible
     */
    public Object fromFloats(float[] aVal) throws DicomException {
        switch (getVR()) {
        case 29:
            return aVal;
        default:
            throw new DicomException(
                    "unable to represent " + DDict.getTypeName(getVR()) + " data element as float array");
        }
    }

    /**
     * Gets a DicomElement Value, double array.
     *
     * @param index
     *            at which to read.
     * @return the double values.
     * @throws DicomException
     *             if index out of bounds, or not DicomElement
     * @see com.garberex.dicom.DDict
     */
    public double[] getDoubles(int index) throws DicomException {
        switch (getVR()) {
        case 31:
            return (double[]) getValue(index);
        default:
            throw new DicomException(
                    "unable to represent " + DDict.getTypeName(getVR()) + " data element as double array");
        }
    }

    /**
     * Sets a double Array Value
     *
     * @param aVal
     *            object to add
     * @param index
     *            at which to set
     * @throws DicomException if aVal is null or the double array can not be represented
     * @see com.garberex.dicom.DDict
     */
    public void setDoubles(double[] aVal, int index) throws DicomException {
        if (aVal == null)
            throw new DicomException("double array argument cannot be null");
        setValue(fromDoubles(aVal), index);
    }

    /**
     * Adds a double array Value
     *
     * @param aVal
     *            object to add
     * @throws DicomException if aVal is null or the double array can not be represented
     * @see com.garberex.dicom.DDict
     */
    public void addDoubles(double[] aVal) throws DicomException {
        if (aVal == null)
            throw new DicomException("double array argument cannot be null");
        addValue(fromDoubles(aVal));
    }

    /**
     * Converts a double array to a corresponding object given the value representation of the element.
     *
     * @param aVal the double array to convert
     * @return the corresponding object
     * @throws DicomException if conversion to value representation of this element is not possible
     */
    public Object fromDoubles(double[] aVal) throws DicomException {
        switch (getVR()) {
        case 31:
            return aVal;
        default:
            throw new DicomException(
                    "unable to represent " + DDict.getTypeName(getVR()) + " data element as double array");
        }
    }

    /**
     * Get a DicomObject Value.
     *
     * @param index
     *            Value-index which should be returned.
     * @return The value as DicomObject.
     * @throws DicomException
     *             Thrown if conversion not possible.
     * @see #getValue
     * @see #setSequenceItem
     */
    public DicomObject getSequenceItem(int index) throws DicomException {
        switch (getVR()) {
        case 10:
            return (DicomObject) getValue(index);
        default:
            throw new DicomException(
                    "unable to represent " + DDict.getTypeName(getVR()) + " data element as a DicomObject");
        }
    }

    /**
     * Sets a DicomObject Value.
     *
     * @param aVal
     *            object to set
     * @param index
     *            at which to set.
     * @throws DicomException
     *             if index out of bounds, or object can not be represented
     * @see com.garberex.dicom.DDict
     */
    public void setSequenceItem(DicomObject aVal, int index) throws DicomException {
        setValue(fromDicomObject(aVal), index);
    }

    /**
     * See {@link #setSequenceItem(DicomObject, int)}.
     * Adds to the end the new value.
     *
     * @param aVal
     *            object to add
     * @throws DicomException
     *             if index out of bounds, or object can not be represented
     * @see com.garberex.dicom.DDict
     */
    public void addSequenceItem(DicomObject aVal) throws DicomException {
        addValue(fromDicomObject(aVal));
    }

    /**
     * Converts a DicomObject to a corresponding object given the value representation of the element.
     *
     * @param obj the DicomObject to convert
     * @return the corresponding object
     * @throws DicomException if conversion to value representation of this element is not possible
     */
    public Object fromDicomObject(DicomObject obj) throws DicomException {
        switch (getVR()) {
        case 10:
            // The item is re-parented to this element's DicomObject before it is stored, so the
            // item follows the containing object; the same instance is stored, not a copy.
            obj.setParent(this.dcm);
            return obj;
        default:
            throw new DicomException("unable to represent " + DDict.getTypeName(getVR()) + " data element as DicomObject");
        }
    }

    /**
     * Returns an ATValue Object from this Data Element.
     *
     * @param index
     *            Value-index which should be returned.
     * @return The value as ATValue object.
     * @throws DicomException
     *             Thrown if conversion not possible.
     * @see #getValue
     * @see #setATValue
     */
    public ATValue getATValue(int index) throws DicomException {
        switch (getVR()) {
        case 5:
            return (ATValue) getValue(index);
        default:
            throw new DicomException(
                    "unable to represent " + DDict.getTypeName(getVR()) + " data element as a AttributeTag object");
        }
    }

    /**
     * Sets a {@link ATValue} Value.
     *
     * @param aVal
     *            object to set
     * @param index
     *            at which to set.
     * @throws DicomException
     *             if index out of bounds, or object can not be represented
     * @see com.garberex.dicom.DDict
     */
    public void setATValue(ATValue aVal, int index) throws DicomException {
        if (aVal == null)
            throw new DicomException("ATValue argument cannot be null");
        setValue(fromATValue(aVal), index);
    }

    /**
     * See {@link #setATValue(ATValue, int)}.
     * Adds to the end the new value.
     *
     * @param aVal
     *            object to add
     * @throws DicomException
     *             if index out of bounds, or object can not be represented
     * @see com.garberex.dicom.DDict
     */
    public void addATValue(ATValue aVal) throws DicomException {
        if (aVal == null)
            throw new DicomException("ATValue argument cannot be null");
        addValue(fromATValue(aVal));
    }

    /**
     * Converts a ATValue to a corresponding object given the value representation of the element.
     *
     * @param aVal the ATValue to convert
     * @return the corresponding object
     * @throws DicomException if conversion to value representation of this element is not possible
     */
    public Object fromATValue(ATValue aVal) throws DicomException {
        switch (getVR()) {
        case 5:
            return aVal;
        default:
            throw new DicomException("unable to represent " + DDict.getTypeName(getVR()) + " data element as ATValue");
        }
    }

    /**
     * Get a {@link BigDecimal} from this Data
     * Element. Only valid for Decimal String Values.
     *
     * @param index
     *            Value-index which should be returned.
     * @return The value as BigDecimal object or null if empty attribute.
     * @throws DicomException
     *             Thrown if conversion not possible.
     * @see #getValue
     * @see #setBigDecimal
     */
    public BigDecimal getBigDecimal(int index) throws DicomException {
        switch (getVR()) {
        case 16:
            // An empty or all-padding DS value decodes to an empty string and is returned as null
            // instead of failing to parse.
            byte[] ar = (byte[]) getValue(index);
            if (ar == null)
                return null;
            // Padding is trimmed before parsing because BigDecimal rejects surrounding spaces.
            int[] pos = ConvertUtils.trim(ar, 16);
            String s = Jdt.getCharsetCoder().decode(ar, pos[0], pos[1], defaultCharsets);
            return s.isEmpty() ? null : new BigDecimal(s);
        default:
            throw new DicomException("unable to represent " + DDict.getTypeName(getVR())
                    + " data element as a java.math.BigDecimal object");
        }
    }

    /**
     * Sets a BigDecimal Value
     *
     * @param bd the value to set
     * @param index
     *            at which to set.
     * @throws DicomException
     *             if index out of bounds or BigDecimal can not be represented
     * @see com.garberex.dicom.DDict
     */
    public void setBigDecimal(BigDecimal bd, int index) throws DicomException {
        setValue(fromBigDecimal(bd), index);
    }

    /**
     * See {@link #setBigDecimal(BigDecimal, int)}.
     * Adds to the end the new value.
     *
     * @param bd the value to set
     * @throws DicomException
     *             if index out of bounds, BigDecimal can not be represented
     * @see com.garberex.dicom.DDict
     */
    public void addBigDecimal(BigDecimal bd) throws DicomException {
        addValue(fromBigDecimal(bd));
    }

    /**
     * Converts a BigDecimal to a corresponding object given the value representation of the element.
     *
     * @param bd the BigDecimal to convert
     * @return the corresponding object
     * @throws DicomException if conversion to value representation of this element is not possible
     */
    private Object fromBigDecimal(BigDecimal bd) throws DicomException {
        switch (getVR()) {
        case 16:
            // A null BigDecimal is stored as an empty value; this is the only typed setter on this
            // path without a null check.
            if (bd == null)
                return new byte[0];
            // BigDecimal.toString() may produce exponent notation, e.g. 1E+3, which is what gets
            // encoded.
            return Jdt.getCharsetCoder().encode(bd.toString());
        default:
            throw new DicomException(
                    "unable to represent " + DDict.getTypeName(getVR()) + " data element as java.math.BigDecimal object");
        }
    }

    /**
     * Returns a {@link BigInteger} from this Data Element with VR SV or UV
     *
     * @param index
     *            Value-index which should be returned.
     * @return The value as BigInteger object.
     * @throws DicomException
     *             Thrown if conversion not possible.
     * @see #getValue
     * @see #setBigInteger
     */
    public BigInteger getBigInteger(int index) throws DicomException {
        switch (getVR()) {
        case 35:
        case 36:
            return (BigInteger) getValue(index);
        default:
            throw new DicomException(String.format("unable to represent %s data element as a java.math.BigInteger[] object",
                    DDict.getTypeName(getVR())));
        }
    }

    /**
     * Sets a BigInteger Value
     *
     * @param bi
     *            object to set
     * @param index
     *            at which to set.
     * @throws DicomException
     *             if index out of bounds, or BigInteger can not be represented
     * @see DDict
     */
    public void setBigInteger(BigInteger bi, int index) throws DicomException {
        if (bi == null)
            throw new DicomException("BigInteger argument cannot be null.");
        setValue(fromBigInteger(bi), index);
    }

    /**
     * See {@link #setBigInteger(BigInteger, int)}.
     * Adds to the end the new value.
     *
     * @param bi
     *            object to add
     * @throws DicomException
     *             if index out of bounds, or BigInteger can not be represented
     * @see DDict
     */
    public void addBigInteger(BigInteger bi) throws DicomException {
        if (bi == null)
            throw new DicomException("BigInteger argument cannot be null.");
        addValue(fromBigInteger(bi));
    }

    /**
     * Converts a BigInteger to a corresponding object given the value representation of the element.
     *
     * @param bi the BigInteger to convert
     * @return the corresponding object
     * @throws DicomException if conversion to value representation of this element is not possible
     */
    private Object fromBigInteger(BigInteger bi) throws DicomException {
        switch (getVR()) {
        case 35:
            // The value is stored as the same BigInteger instance after the range check; SV
            // accepts -2^63 through 2^63-1.
            checkBounds(bi, MIN_SV, MAX_SV, 35);
            return bi;
        case 36:
            // UV accepts 0 through 2^64-1, which no Java primitive holds, so the BigInteger is
            // kept as is.
            checkBounds(bi, MIN_UV, MAX_UV, 36);
            return bi;
        default:
            throw new DicomException(String.format("unable to represent %s data element as a java.math.BigInteger object",
                    DDict.getTypeName(getVR())));
        }
    }

    /**
     * @param index
     *            the value in this element object to return as a BulkDataReference
     * @return the value at the specified index as a BulkDataReference. This provides an indirection.
     * @throws DicomException
     *             if the VR of the DataElement can not be represented as BulkDataReference.
     */
    public BulkDataReference getBulkDataReference(int index) throws DicomException {
        switch (getVR()) {
        case 0:
        case 1:
        case 3:
        case 8:
        case 19:
        case 20:
        case 22:
        case 23:
        case 24:
        case 26:
        case 29:
        case 30:
        case 31:
        case 34:
        case 35:
        case 36:
            Object value = getValue(index);
            // These VRs may hold a BulkDataReference in place of their normal value, so the stored
            // object has to be type-checked before it is cast.
            if (value instanceof BulkDataReference) {
                return (BulkDataReference) value;
            } else {
                // A null value at this index would fail here with a NullPointerException when the
                // message is built.
                throw new DicomException(String.format(
                        "Value stored in element is not of type BulkDataReference but %s", value.getClass().getName()));
            }
        default:
            throw new DicomException(
                    String.format("unable to represent %s data element as BulkDataReference.", DDict.getTypeName(getVR())));
        }
    }


    /**
     * Sets a Object that will be resolve to a BulkData value
     *
     * @param bulkDataReference reference to the binary data
     * @param index
     *            at which to set
     * @throws DicomException
     *             if index out of bounds
     * @see DDict
     */
    public void setBulkDataReference(BulkDataReference bulkDataReference, int index) throws DicomException {
        if (bulkDataReference == null)
            throw new DicomException("bulkDataReference argument cannot be null.");
        setValue(fromBulkDataReference(bulkDataReference), index);
    }

    /**
     * Adds a Object that will be resolve to a BulkData value
     *
     * @param bulkDataReference reference to the binary data
     *
     * @throws DicomException
     *             bulk data reference can not be represented
     * @see DDict
     */
    public void addBulkDataReference(BulkDataReference bulkDataReference) throws DicomException {
        if (bulkDataReference == null)
            throw new DicomException("bulkDataReference argument cannot be null.");
        addValue(fromBulkDataReference(bulkDataReference));
    }

    /**
     * Converts a BulkDataReference to a corresponding object given the value representation of the element.
     *
     * @param bulkDataReference the BulkDataReference to convert
     * @return the corresponding object
     * @throws DicomException if conversion to value representation of this element is not possible
     */
    private Object fromBulkDataReference(BulkDataReference bulkDataReference) throws DicomException {
        // Only binary and numeric VRs can hold a bulk data reference; text VRs fall through to the
        // exception.
        switch (getVR()) {
        case 0:
            return bulkDataReference;
        case 8:
        case 22:
        case 24:
        case 30:
            return bulkDataReference;
        case 34:
            return bulkDataReference;

        case 1:
        case 19:
            return bulkDataReference;

        case 3:
            return bulkDataReference;

        case 23:
            return bulkDataReference;

        case 26:
            return bulkDataReference;

        case 20:
            return bulkDataReference;

        case 29:
            return bulkDataReference;

        case 31:
            return bulkDataReference;

        case 35:
        case 36:
            return bulkDataReference;
        default:
            throw new DicomException(
                    String.format("unable to represent %s data element as BulkDataReference", DDict.getTypeName(getVR())));
        }
    }

    /**
     * Checks the bounds of the n-byte value and throws an exception if we are
     * out of bounds.
     * 
     * @param n
     *            Number which should be checked.
     * @param l
     *            Lower bound.
     * @param u
     *            Upper bound.
     * @param t
     *            Type
     * @throws DicomException
     *             if out of bounds
     */
    private static void checkBounds(long n, long l, long u, int t) throws DicomException {
        // Bounds are inclusive on both ends. All callers widen to long first, so an UL bound of
        // 4294967295 can be compared without overflow.
        if (n < l || n > u)
            throw new DicomException("unable to store " + n + " as " + DDict.getTypeName(t) + ": value out of bound ["
                    + l + "," + u + "]");
    }
    /**
     * @param n
     *            Number which should be checked.
     * @param l
     *            Lower bound.
     * @param u
     *            Upper bound.
     * @param t
     *            Type
     * @throws DicomException
     *             if out of bounds
     */
    private static void checkBounds(BigInteger n, BigInteger l, BigInteger u, int t) throws DicomException {
        // Bounds are inclusive on both ends, so MIN_SV/MAX_SV and MIN_UV/MAX_UV themselves are
        // accepted; BigInteger.compareTo keeps the check exact past the range of long, e.g. 2^64-1
        // for UV.
        if (n.compareTo(l) < 0 || n.compareTo(u) > 0)
            throw new DicomException("unable to store " + n + " as " + DDict.getTypeName(t) + ": value out of bound ["
                    + l + "," + u + "]");
    }
}
