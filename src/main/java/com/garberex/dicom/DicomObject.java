package com.garberex.dicom;

import com.garberex.dicom.charset.DicomCharset;
import com.garberex.log.JdtLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

/**
 * <code>DicomObject</code> represents a Dicom Data Set or Dicom File. It can be an item in a Sequence Value
 * Representation.
 * <p>
 * A Dicom Data Set consists of a series of <code>DataElement</code>s. A <code>DataElement</code> occupies one
 * location in a Dicom File and is identified by a <code>tag</code> and a length. A tag consists of a pair of unsigned
 * binary integers and is written as (<code>group, element</code>), for example (0020,000D). The length indicates the
 * length of the <code>value</code> that follows. In general, a value has to be interpreted to be correctly understood.
 * The interpretation depends on the <code>Value Representation</code> of the Dicom Object.
 * </p>
 */
public class DicomObject extends GroupList {

    // initialize key
    static {
        new Sleutel().checkKey();
    }
    private static final long serialVersionUID = 1L;

    // *** NON DICOM STUFF ***

    /** sequence item length state: new item */
    final static int SEQITEM_NEW = 1;
    /** used when sequence item has undefined length */
    final static int SEQITEM_UNDEFLEN = 2;
    /** used when sequence item has defined length */
    final static int SEQITEM_DEFLEN = 3;
    /** file meta information group in this Dicomobject */
    DicomObject filemetainfo = null;

    /**
     * offset holds this item's position in the encoded stream and is returned by getOffset for
     * sequence items.
     */
    long offset = 0;
    long length = 0;
    private DicomObject parent;
    /**
     * can be SEQITEM_NEW, SEQITEM_UNDEFLEN or SEQITEM_DEFLEN
     */
    private int seqItemLenState = SEQITEM_NEW;
    private byte[] preamble;
    // not serialized, re-created in readResolve
    protected transient JdtLogger log = Jdt.getJdtLoggerFactory().getJdtLogger(DicomObject.class);
    /**
     * Shared array handed out by dicomCharsets(); callers that change it change the default for
     * every object.
     */
    private static final DicomCharset[] defaultCharsets = {DicomCharset.DEFAULT};

    // *** END NON DICOM STUFF ***

    /**
     * Creates a <code>DicomObject</code> without a parent.
     */
    public DicomObject() {
        // The cast picks the package constructor that takes a parent.
        this((DicomObject)null);
    }

    /**
     * Creates a <code>DicomObject</code> and sets the parent of it. This constructor is used to create new
     * subitems.
     * 
     * @param parent the parent of the new DicomObject
     */
    DicomObject(DicomObject parent) {
        this.parent = parent;
    }

    /**
     * Called by Java serialization after reading; returns this same instance with the logger
     * restored.
     */
    private Object readResolve() throws ObjectStreamException {
        log = Jdt.getJdtLoggerFactory().getJdtLogger(DicomObject.class);
        return this;
    }

    /**
     * Returns the parent of this <code>DicomObject</code>.
     * 
     * @return parent if it exists, null otherwise.
     */
    public DicomObject getParent() {
        return parent;
    }

    /**
     * Sequence handling code uses this to re-attach an item, which changes where dicomCharsets()
     * looks for inherited charsets.
     */
    void setParent(DicomObject parent) {
        this.parent = parent;
    }

    /**
     * This routine returns the active character sets in this DICOM data set, if any, as an array of DicomCharset object
     * instances. If the specific-character-set element (0008,0005) is missing from this dicom object, the DicomObject's
     * parents are checked. If no character set is explicitly defined, or one of them is unknown, the routine returns
     * {DicomCharset.DEFAULT}
     */
    public DicomCharset[] dicomCharsets() {
        DicomObject dcm = this;
        int n;
        // Walks up the parent chain while this level has no (0008,0005) value. A size of -1
        // (element absent) and 0 (present but empty) both count as "not set here".
        while ((n = dcm.getSize(0x80005)) <= 0) {
            dcm = dcm.getParent();
            if (dcm == null) {
                break;
            }
        }

        // Reached when neither this object nor any ancestor declares a character set.
        if (n <= 0) {
            return defaultCharsets;
        }

        try {
            DicomCharset[] dicomCharsets = new DicomCharset[n];
            for (int i = 0; i < n; i++) {
                // Values are read from the level where (0008,0005) was found, which may be an
                // ancestor rather than this item.
                String charsetString = dcm.getString(0x80005, i, true);
                dicomCharsets[i] = DicomCharset.lookup(charsetString);
                // One unknown name makes the whole result the default; a partial array is never
                // returned.
                if (dicomCharsets[i] == null) {
                    log.warn("specified character set '" + charsetString + "' unknown,using default.");
                    return defaultCharsets;
                }
                // a default first charset is replaced by ISO 2022 IR 6
                if (i == 0 && dicomCharsets[0] == DicomCharset.DEFAULT) {
                    dicomCharsets[0] = DicomCharset.ISO_2022_IR_6;
                }
            }
            return dicomCharsets;
        } catch (DicomException ex) {
            log.error("Error while initializing character sets,reverting to default charset ", ex);
            return defaultCharsets;
        }
    }

    // sequence item length state: SEQITEM_NEW, SEQITEM_UNDEFLEN or SEQITEM_DEFLEN
    public void setSeqItemLenState(int state) {
        seqItemLenState = state;
    }

    public int getSeqItemLenState() {
        return seqItemLenState;
    }

    /**
     * Sets the 128 bytes DICOM preamble.
     * @param preamble 128 bytes array
     */

    public void setPreamble(byte[] preamble){
        // A null preamble is accepted and clears it; any non-null array must be exactly 128 bytes.
        if (preamble != null && preamble.length != 128)
            throw new IllegalArgumentException("preamble must be exactly 128 bytes");
        this.preamble = preamble;
    }

    /**
     * Gets the 128 bytes DICOM preamble.
     *
     * @return the DICOM preamble (128 bytes) or null if not set.
     */
    public byte[] getPreamble(){
        // The stored array itself is returned, so changes made by the caller change this object's
        // preamble.
        return preamble;
    }

    // *** PRIVATE TAG METHOD ****//

    /**
     * Create a new <code>DataElement</code> and put the new <code>DataElement</code> in the <code>DicomObject</code>.
     * 
     * @param dname a private tag that does not exist in the DicomObject
     * @return the DataElement
     */
    public DataElement newDataElement(int dname) {
        // A dname not in the dictionary makes de null here and fails on de.getGroup().
        DDictEntry de = DDict.getEntry(dname);
        // The element number is adjusted with create=true, so creating a private element may also
        // add its creator to the group first.
        VR vr = new VR(this, de.getGroup(), adjustElementForPrivateTag(dname, true), de.getType());
        push(vr);
        return vr;
    }

    /**
     * Create a new <code>DataElement</code> and put the new <code>DataElement</code> in the <code>DicomObject</code>.
     * The type of the <code>DataElement</code> will be set to data dictionary value
     * 
     * @param group group number of or standard tag or private tag that does not exist in the <code>DicomObject</code>
     * @param element element number of or standard tag or private tag that does not exist in the <code>DicomObject</code>
     * @return the DataElement
     */
    public DataElement newDataElement_ge(int group, int element) {
        // get dictionary value from data dictionary for given group and element.
        int t = DDict.getTypeCode(group, element);
        VR vr = new VR(this, group, element, t);
        push(vr);
        return vr;
    }

    /**
     * Create a new <code>DataElement</code> and put the new <code>DataElement</code> in the <code>DicomObject</code>.
     * 
     * @param group group number of standard tag or private tag that does not exist in the <code>DicomObject</code> yet.
     * @param element element number of standard tag or private tag that does not exist in the <code>DicomObject</code>
     *            yet.
     * @param creator string that identifies the creator of the private tag.
     * @return a new empty <code>DataElement</code>.
     * @throws DicomException
     */
    public DataElement newDataElement_ge(int group, int element, String creator) throws DicomException {
        return newDataElement(lookupPrivateTag(group, element, creator));
    }

    /**
     * Gets the <code>DataElement</code> pointed to by the formal <code>int</code> dname.
     * 
     * @param dname a tag in the data dictionary.
     * @param create creates the element when not present
     * @return a <code>DataElement</code>, which might be null.
     */
    private DataElement getDataElement(int dname, boolean create) {
        int group = DDict.getGroup(dname);
        // create is passed on, so a pure lookup never adds a private creator and a create-lookup
        // always makes sure one exists.
        int element = adjustElementForPrivateTag(dname, create);
        DataElement dataElement = getVR(group, element);
        if ((dataElement == null) && create) {
            // create and add a new empty element
            dataElement = newDataElement(dname);
        }
        return dataElement;
    }

    /**
     * Gets the <code>DataElement</code> specified by the standard tag (group, element).
     * 
     * @param group the group number of the standard tag
     * @param element the element number of the standard tag
     * @param create <code>true</code> if a new DataElement should be created and put in the <code>DicomObject</code>
     * @return standard tag that is specified or a new <code>DataElement</code> when the tag does not exist in the
     *         <code>DicomObject</code> and <code>create</code> is <code>true</code>.
     */
    private DataElement getDataElement(int group, int element, boolean create) {
        DataElement dataElement = getVR(group, element);
        if ((dataElement == null) && create) {
            // create and add a new empty element
            dataElement = newDataElement_ge(group, element);
        }
        return dataElement;
    }

    /**
     * Returns the element number of dname adjusted to the block reserved for its private creator. When the creator
     * is not present and <code>create</code> is set, it is added in the first free slot.
     */
    private int adjustElementForPrivateTag(int dname, boolean create) {
        DDictEntry entry = DDict.getEntry(dname);
        if (entry == null) {
            throw new IllegalArgumentException("unknown DDict constant: " + dname);
        }

        int group = entry.getGroup();
        int element = entry.getElement();
        String creator = entry.getPrivateCreatorID();

        if (!DDictBase.isPrivateTag(group, (0xff & element) + 0x1000 /* metaelement */)) {
            return (element);
        }

        // Have to have the "private creator" to do something meaningful
        if (creator == null) {
            // Without a creator there is no way to find the reserved block, so the dictionary
            // element is used as is and the call still succeeds.
            log.warn("Private Creator ID not set in DicomObject." + "Element number of private tag "
                    + DumpUtils.tagString(group, element) + " will be unadjusted.");
            return (element);
        }

        // Search for the "private creator"
        int free = -1;
        // Private creator slots are scanned from element 0x0010 through 0x00ff of the group. The
        // first slot whose value equals the creator wins, and its number becomes the high byte of
        // the element. For example, creator found at 0x0011 with dictionary element 0x0005 gives
        // (0x11 << 8) | 0x05 = 0x1105.
        for (int i = 0x0010; i <= 0x00ff; i++) {
            String cr = null;
            // An empty or absent slot leaves cr null, which marks it as a candidate free slot.
            // Only occupied slots are compared with the creator.
            if (getSize_ge(group, i) > 0) {
                try {
                    cr = getString_ge(group, i, 0);
                } catch (DicomException ex) {
                    log.warn("DicomException while getting private creator: " + ex);
                    // A slot that cannot be read as a string stops the search and falls back to
                    // the unadjusted element instead of throwing. Lookups on damaged private
                    // groups therefore degrade rather than fail.
                    return element;
                }
            }
            if ((cr != null) && creator.equals(cr)) {
                return ((i << 8) | element);
            }
            // Only the first free slot is remembered, so a new creator is placed in the lowest
            // unused block even if the match search goes on past it.
            if ((cr == null) && (free == -1)) {
                free = i;
            }
        }

        // Private creator not found - let's create one if allowed
        if (!create) {
            // Read-only callers pass create=false, so a missing creator never adds an element
            // during a get or size query. The unadjusted element is then used, which normally
            // finds nothing.
            log.warn("Private Creator ID " + creator + " not found in DicomObject" + ".Element number of private tag "
                    + DumpUtils.tagString(group, element) + " will be unadjusted.");
            return element;
        }

        // If all 240 slots from 0x10 to 0xff are taken and none matches, free stays -1 and the
        // creator write below uses element -1.
        log.debug("adding new Private Creator ID " + creator + " at " + DumpUtils.tagString(group, free));
        try {
            // The creator string is written before the element number is returned, so the reserved
            // block exists by the time the caller creates the private element.
            setString_ge(group, free, creator, 0);
        } catch (DicomException ex) {
            log.warn("DicomException when setting private creator '" + creator + "', element unadjusted");
            return element;
        }

        // Same packing as above: for a free slot 0x12 and element 0x05 the result is 0x1205.
        return ((free << 8) | element);
    }

    /**
     * Searches for private Creator within a group and returns the first located place for that creator (at 00,10)
     * element
     * 
     * @return -1 if the creator could not be found
     */
    private int checkPrivateCreatorExists(String creator, int group) throws DicomException {
        for (int i = 0x0010; i <= 0x00ff; i++) {
            // Unlike adjustElementForPrivateTag, read errors here propagate to the caller.
            String cr = getString_ge(group, i, 0);
            if ((cr != null) && creator.equals(cr)) {
                // Returns the block base (slot << 8), not the slot itself; a creator at 0x0011
                // gives 0x1100.
                return i << 8;
            }
        }
        return -1;
    }

    private int lookupPrivateTag(int group, int element, String creator) throws DicomException {
        // A creator made only of whitespace is rejected like an empty one.
        if ((creator == null) || (creator.trim().equalsIgnoreCase(""))) {
            throw new DicomException("creator cannot be null or empty");
        }
        // Same low-byte test as adjustElementForPrivateTag: only the block-relative part of the
        // element decides whether it is private.
        if (!DDictBase.isPrivateTag(group, (0xFF & element) + 0x1000 /* metaelement */)) {
            throw new DicomException(String.format("group,element %s not in allowed range for private tag",
                    DumpUtils.tagString(group, element)));
        }
        // -1 means the dictionary has no entry for this group, element and creator.
        int dct = DDictBase.lookupDDict(group, element, creator);

        if (dct == -1) {
            throw new DicomException(String.format(
                    "referenced group,element %s not present in dictionary for private creator '%s'", DumpUtils
                            .tagString(group, element), creator));
        }
        return dct;
    }

    /**
     * Adds value at index i to the DicomObject, or replaces the value at i when it already exists.
     */

    private void addValue(int g, int e, int t, Object o, int i) throws DicomException {
        VR vr = (VR)getDataElement(g, e, true);
        // The type passed in overwrites the element's stored type on every call, even for an
        // existing element. A later Integer or Short value may then narrow type 21 to 3 or 23.
        vr.dcm_type = t;
        if (log.isDebugEnabled()) {
            log.debug(String.format("DicomObject.addValue <old>, index: %d, type: %s %s", i, 
                                    o == null ? "null" : o.getClass().getName(),
                                    DumpUtils.tagDescriptionString(g, e)));
        }
        
        // An index equal to the current count means append; anything larger would leave a gap in
        // the value list, so it is rejected. The check runs after the element has already been
        // created by getDataElement(..., true), so a rejected call can still leave an empty
        // element behind.
        if (i > vr.val.size()) {
            throw new DicomException(String.format("Index (%d) exceeds bounds of Data Element", i));
        }
        try {

            if (o == null) {
                // A null value leaves the (possibly just created) element in place but adds
                // nothing.
                return; // null values are ignored
            } else if (o instanceof String) {
                switch (t) {
                case 1:
                case 3:
                case 8:
                case 19:
                case 21:
                case 22:
                case 23:
                case 24:
                case 29:
                case 30:
                case 31:
                case 34:
                    // for these types an empty first string is ignored
                    if (o.equals("") && (i == 0)) {
                        return;
                    }
                    break;
                default:
                    break;
                }
                // Each branch below follows the same rule: index equal to the size appends, a
                // smaller index replaces the existing value at that position.
                if (i == vr.size()) {
                    // do push
                    vr.addString((String)o);
                } else {
                    // below uses setString
                    vr.setString((String)o, i);
                }
            } else if (o instanceof byte[]) {
                if (i == vr.size()) {
                    // do push
                    vr.addBytes((byte[])o);
                } else {
                    // below uses setBytes
                    vr.setBytes((byte[])o, i);
                }
            } else if (o instanceof ByteArray) {
                if (i == vr.size()) {
                    // do push
                    vr.addByteArray((ByteArray)o);
                } else {
                    // below uses setByteArray
                    vr.setByteArray((ByteArray)o, i);
                }
            } else if (o instanceof BulkDataReference) {
                if (i == vr.size()) {
                    // do push
                    vr.addBulkDataReference((BulkDataReference)o);
                } else {
                    // below uses setBulkDataReference
                    vr.setBulkDataReference((BulkDataReference)o, i);
                }
            } else if (o instanceof Integer) {
                // US or SS type resolves to US
                if (vr.dcm_type == 21) {
                    vr.dcm_type = 3;
                }
                if (i == vr.size()) {
                    // do push
                    vr.addInteger((Integer)o);
                } else {
                    // below uses setInteger
                    vr.setInteger((Integer)o, i);
                }
            } else if (o instanceof Float) {
                if (i == vr.size()) {
                    // do push
                    vr.addFloat((Float)o);
                } else {
                    // below uses setFloat
                    vr.setFloat((Float)o, i);
                }
            } else if (o instanceof Double) {
                if (i == vr.size()) {
                    // do push
                    vr.addDouble((Double)o);
                } else {
                    // below uses setDouble
                    vr.setDouble((Double)o, i);
                }
            } else if (o instanceof Person) {
                if (i == vr.size()) {
                    // do push
                    vr.addPersonName((Person)o);
                } else {
                    // below uses setPersonName
                    vr.setPersonName((Person)o, i);
                }
            } else if (o instanceof DDate) {
                if (i == vr.size()) {
                    // do push
                    vr.addString(((DDate)o).toDICOMString());
                } else {
                    // below uses setString
                    vr.setString(((DDate)o).toDICOMString(), i);
                }
            } else if (o instanceof DDateRange) {
                if (i == vr.size()) {
                    // do push
                    vr.addString(((DDateRange)o).toDICOMString());
                } else {
                    // below uses setString
                    vr.setString(((DDateRange)o).toDICOMString(), i);
                }
            } else if (o instanceof Short) {
                // US or SS type resolves to SS
                if (vr.dcm_type == 21) {
                    vr.dcm_type = 23;
                }
                if (i == vr.size()) {
                    // do push
                    vr.addShort((Short)o);
                } else {
                    // below uses setShort
                    vr.setShort((Short)o, i);
                }
            } else if (o instanceof Long) {
                if (i == vr.size()) {
                    // do push
                    vr.addLong((Long)o);
                } else {
                    // below uses setLong
                    vr.setLong((Long)o, i);
                }
            } else if (o instanceof int[]) {
                int[] ar = (int[])o;
                // An int[] is treated as an attribute tag pair, so it must have exactly two
                // entries: group and element.
                if (ar.length != 2) {
                    throw new DicomException("Only int[] of length 2 can be converted to ATValue");
                }
                if (i == vr.size()) {
                    // do push
                    vr.addATValue(new ATValue(ar[0], ar[1]));
                } else {
                    // below uses setATValue
                    vr.setATValue(new ATValue(ar[0], ar[1]), i);
                }
            } else if (o instanceof ATValue) {
                if (i == vr.size()) {
                    // do push
                    vr.addATValue((ATValue)o);
                } else {
                    // below uses setATValue
                    vr.setATValue((ATValue)o, i);
                }
            } else if (o instanceof float[]) {
                if (i == vr.size()) {
                    // do push
                    vr.addFloats((float[])o);
                } else {
                    // below uses setFloats
                    vr.setFloats((float[])o, i);
                }
            } else if (o instanceof double[]) {
                if (i == vr.size()) {
                    // do push
                    vr.addDoubles((double[])o);
                } else {
                    // below uses setDoubles
                    vr.setDoubles((double[])o, i);
                }
            } else if (o instanceof DicomObject) {
                if (i == vr.size()) {
                    // do push
                    vr.addSequenceItem((DicomObject)o);
                } else {
                    // below uses setSequenceItem
                    vr.setSequenceItem((DicomObject)o, i);
                }
            } else if (o instanceof SOPClassUID) {
                // UID wrapper types are stored through their string value, so the element holds a
                // plain string afterwards.
                SOPClassUID sopClassUID = (SOPClassUID)o;
                if (i == vr.size()) {
                    vr.addString(sopClassUID.getValue());
                } else {
                    // below uses setString
                    vr.setString(sopClassUID.getValue(), i);
                }
            } else if (o instanceof TransferSyntaxUID) {
                TransferSyntaxUID transferSyntaxUID = (TransferSyntaxUID)o;
                if (i == vr.size()) {
                    vr.addString(transferSyntaxUID.getValue());
                } else {
                    // below uses setString
                    vr.setString(transferSyntaxUID.getValue(), i);
                }
            } else {
                throw new DicomException(String.format("Unsupported type in argument: %s", o.getClass().getName()));
            }
        } catch (DicomException ex) {
            // rethrow with the tag
            throw new DicomException(g, e, ex.getMessage());
        }
    }

    /**
     * overwrite existing data element with Object o
     * 
     * @param dname
     * @param o
     * @throws DicomException
     */
    public void set(int dname, Object o) throws DicomException {

        int g = DDict.getGroup(dname);
        // The private block is looked up, and created if missing, before the old values are
        // deleted in set_ge.
        int e = adjustElementForPrivateTag(dname, true);
        // now use set_ge like action.
        set_ge(g, e, o);

    }

    // set (public) methods blok
    /**
     * Set value in DicomObject at (g,e), replacing all existing values.
     * 
     * @param g GroupNumber
     * @param e ElementNumber
     * @param o Object
     * @throws DicomException
     */

    public void set_ge(int g, int e, Object o) throws DicomException {

        // overwrite
        deleteItem_ge(g, e);

        set_ge(g, e, o, 0);
    }
    
    public void set_ge(int group, int element, String creator, Object o) throws DicomException {
        set(lookupPrivateTag(group, element, creator), o);
    }
    
    public void append(int dname, Object o) throws DicomException {
        int g = DDict.getGroup(dname);
        // create=true here may add a private creator slot even when o is null and nothing is
        // appended.
        int e = adjustElementForPrivateTag(dname, true);        
        int t = DDict.getTypeCode(dname);
        // Null values are ignored, matching append_ge.
        if (o != null) {
            int i = getSize_ge(g, e); 
            // getSize_ge returns -1 for a missing element; it is mapped to 0 so the first append
            // goes to index 0.
            if (i == -1) {            
                i = 0;
            } 
            // and add the value
            addValue(g, e, t, o, i);
        }
    }

    /**
     * appends a value to the data element at (g,e). null values are ignored.
     * 
     * @param g GroupNumber
     * @param e ElementNumber
     * @param o Object
     * @throws DicomException
     */
    public void append_ge(int g, int e, Object o) throws DicomException {
        if (o != null) {
            int i = getSize_ge(g, e);
            if (i == -1) {
                i = 0;
            }
            // and add the value
            set_ge(g, e, o, i);
        }
    }
    
    public void append_ge(int group, int element, String creator, Object o) throws DicomException {
        append(lookupPrivateTag(group, element, creator), o);
    }       
    
    /**
     * Sets the value at index i, or appends it when i equals the number of values.
     */
    public void set(int dname, Object o, int i) throws DicomException {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, true);
        int t = DDict.getTypeCode(dname);
        addValue(g, e, t, o, i);
    }

    /**
     * go add value to DicomObject At
     */
    public void set_ge(int g, int e, Object o, int i) throws DicomException {
        // The type comes from the data dictionary for this tag, not from any type already stored
        // on the element.
        int t = DDict.getTypeCode(g, e);
        // go set value 
        addValue(g, e, t, o, i);
    }
    
    public void set_ge(int group, int element, String creator, Object o, int index) throws DicomException {
        set(lookupPrivateTag(group, element, creator), o, index);
    }


    /**
     * Returns the Data Type in tDDict format
     * 
     * @param dname
     * @return the Data Type in tDDict format
     * @throws DicomException when dataelement does not exist.
     */

    public int getType(int dname) throws DicomException {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);
        return getType_ge(g, e);
    }

    /**
     * Returns the Data Element value's Data Type in Jdt representation.
     * 
     * @param group Group
     * @param element Element
     * @return the Data Element value's Data Type in Jdt representation
     * @throws DicomException when dataelement does not exist.
     */

    public int getType_ge(int group, int element) throws DicomException {
        VR vr = (VR)getDataElement(group, element, false);
        if (vr == null) {
            throw new DicomException("no such tag in DicomObject");
        }

        return vr.dcm_type;
    }
    
    public int getType_ge(int group, int element, String creator) throws DicomException {
        return getType(lookupPrivateTag(group, element, creator));
    }    
        
    /**
     * Changes the Value Representation, but only between representations that have the same value representation in the
     * Dicom file.
     */
    public void setType(int dname, int vrtype) throws DicomException {
        int g = DDict.getGroup(dname);
        // create=false: if the private creator is missing the element number stays unadjusted and
        // the lookup below usually fails with "no such tag".
        int e = adjustElementForPrivateTag(dname, false);
        // go set the type
        setType_ge(g, e, vrtype);
    }

    /**
     * Changes the Value Representation, but only between representations that have the same value representation in the
     * Dicom file.
     */

    public void setType_ge(int group, int element, int vrtype) throws DicomException {
        // test if vrtype exists
        DDict.getTypeName(vrtype);

        // get vr.
        VR vr = (VR)getDataElement(group, element, false);
        if (vr == null) {
            throw new DicomException("no such tag in DicomObject");
        }

        // Elements whose first value is a bulk data reference accept any new type without the
        // compatibility checks below, since their data is not held in memory.
        if (vr.val.size() > 0 && vr.val.get(0) instanceof BulkDataReference) {
            vr.dcm_type = vrtype;
            return;
        }

        // special case overlay data
        if (DDictBase.isOverlayGroup(group) && element == 0x3000) {
            switch (vrtype) {
            case 8:
            case 24:
                vr.dcm_type = vrtype;
                return;
            default:
                throw new DicomException("Illegal new type: new VR type must be tOB or tOW");
            }
        }

        // else, general functionality
                       
        int currentVRType = getType_ge(group, element);
                
        switch (currentVRType) {

        // Types 3 and 23 are returned from unchanged; the requested vrtype is ignored for them and
        // no error is raised.
        case 3:
        case 23:
            // already US or SS: left unchanged
            return;
        
        case 21:
            // US or SS
            if (vrtype != 3 && vrtype != 23) {
                throw new DicomException("Illegal new type: new VR type must be tUS or tSS");
            }
            break;

        case 22:
            // OW or OB
            if (vrtype != 24 && vrtype != 8) {
                throw new DicomException("Illegal new type: new VR type must be tOW or tOB");
            }
            break;

        // Any other current type cannot be changed through this method.
        default:
        	throw new DicomException("current type must be tUS_US or tOW_OB");
        }
        // Only reached from cases 21 and 22 after their target types were checked.
        vr.dcm_type = vrtype;
    }
    
    public void setType_ge(int group, int element, String creator, int vrtype) throws DicomException {
        setType(lookupPrivateTag(group, element, creator), vrtype);
    }

    /**
     * Sets the Sequence Length indicator of the data element at (group, element) to value seqLenState.
     * 
     * @throws DicomException No such tag in DicomObject.
     */

    public void setSeqLenState_ge(int group, int element, int seqLenState) throws DicomException {
        VR vr = (VR)getDataElement(group, element, false);
        if (vr == null) {
            throw new DicomException("no such tag in DicomObject");
        }
        vr.seqLenState = seqLenState;
    }

    public void setSeqLenState_ge(int group, int element, String creator, int seqLenState) throws DicomException {
        setSeqLenState(lookupPrivateTag(group, element, creator), seqLenState);
    }

    /**
     * Sets the Sequence Length indicator of sequence tag dname to value seqLenState.
     * 
     * @throws DicomException No such tag in DicomObject.
     */

    public void setSeqLenState(int dname, int seqLenState) throws DicomException {
        // get adjusted tag or element numbers.
        int g = DDict.getGroup(dname);
        // Unlike getSeqLenState, this uses create=true, so a missing private creator is added to
        // the object even though the element itself must already exist.
        int e = adjustElementForPrivateTag(dname, true);

        setSeqLenState_ge(g, e, seqLenState);
    }

    /**
     * Gets the Sequence Length indicator of the data element at (group, element).
     * 
     * @throws DicomException No such tag in DicomObject.
     */

    public int getSeqLenState_ge(int group, int element) throws DicomException {
        VR vr = (VR)getDataElement(group, element, false);
        if (vr == null) {
            throw new DicomException("no such tag in DicomObject");
        }
        return vr.seqLenState;
    }

    public int getSeqLenState_ge(int group, int element, String creator) throws DicomException {
        return getSeqLenState(lookupPrivateTag(group, element, creator));
    }

    /**
     * Gets the Sequence Length indicator of sequence tag dname.
     * 
     * @throws DicomException No such tag in DicomObject.
     */

    public int getSeqLenState(int dname) throws DicomException {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);
        return getSeqLenState_ge(g, e);
    }

    /**
     * Gets the number of values in a <code>DataElement</code> specified by <code>dname</code>
     * 
     * @return the number of values, -1 if DataElement does not exist.
     */

    public int getSize(int dname) {
        int g = DDict.getGroup(dname);
        // A missing private creator leaves the element unadjusted, which usually gives -1.
        int e = adjustElementForPrivateTag(dname, false);
        return getSize_ge(g, e);
    }

    /**
     * Gets the number of values in a standard <code>DataElement</code> tag.
     * 
     * @param g The group number of a the standard tag.
     * @param e The element number of a the standard tag.
     * @return the number of values, which is -1 when no DataElement at tag exists in <code>DicomObject</code> .
     */

    public int getSize_ge(int g, int e) {
        // create=false, so querying the size never adds an element.
        VR vr = (VR)getDataElement(g, e, false);
        if (vr == null) {
            return -1;
        } else {
            return vr.val.size();
        }
    }
    
    public int getSize_ge(int group, int element, String creator) throws DicomException {
        return getSize(lookupPrivateTag(group, element, creator));
    }    

    /**
     * Calculates the offset in bytes of an item of sequence seq in the encoded DicomObject.
     */

    public long calculateOffset(int seq, int i, int transferSyntax, boolean sequenceUndefined, boolean grouplens) {
        // handle in correct class
        return new Offsets(this).calculateOffset(seq, i, transferSyntax, sequenceUndefined, grouplens, true);
    }


    public long getOffset(int seq, int currentPosition) {
        VR vr1 = (VR)getDataElement(DDict.getGroup(seq), adjustElementForPrivateTag(seq, false), false);
        if (vr1 == null) {
            return 0;
        }
        // Any missing element, out-of-range position or non-sequence element yields 0, so an
        // offset of 0 cannot be told apart from "not available".
        if (currentPosition >= vr1.val.size()) {
            return 0;
        }
        // only sequences hold items with an offset
        if (vr1.dcm_type != 10) {
            return 0;
        }
        // must be a DicomObject now
        DicomObject dobj = (DicomObject)vr1.val.get(currentPosition);

        // so return the offset
        return dobj.offset;
    }

    /**
     * return the String value of dataelement at <code>index</code>
     * 
     * @param dname
     * @param index
     * @return the string at index specified, null when the Dataelement does not exist
     * @throws DicomException when the requested data could not be converted to string
     */
    public String getString(int dname, int index) throws DicomException {
        return(getString(dname, index, true));
    }

    public String getString(int dname, int index, boolean trim) throws DicomException {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);
        return getString_ge(g, e, index, trim);
    }

    /**
     * return the String value of dataelement at <code>index</code>
     * 
     * @param group
     * @param element
     * @param index
     * @return the string at index specified, null when the Dataelement does not exist
     * @throws DicomException when the requested data could not be converted to string
     */

    public String getString_ge(int group, int element, int index) throws DicomException {
        return getString_ge(group, element, index, true);
    }

    public String getString_ge(int group, int element, int index, boolean trim) throws DicomException {
        // A missing element gives null rather than an exception; errors come only from converting
        // an existing value.
        DataElement dataElement = getDataElement(group, element, false);
        return dataElement == null ? null : dataElement.getString(index, trim);
    }
    
    public String getString_ge(int group, int element, String creator, int index) throws DicomException {
        return getString_ge(group, element, creator, index, true);
    }

    public String getString_ge(int group, int element, String creator, int index, boolean trim) throws DicomException {
        return getString(lookupPrivateTag(group, element, creator), index, trim);
    }    

    public void setString(int dname, String s, int index) throws DicomException {
        // The setters and adders create the element, and for private tags the creator, when they
        // are absent.
        DataElement dataElement = getDataElement(dname, true);
        dataElement.setString(s, index);
    }

    public void setString_ge(int group, int element, String s, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.setString(s, index);
    }
    
    public void setString_ge(int group, int element, String creator, String s, int index) throws DicomException {
        setString(lookupPrivateTag(group, element, creator), s, index);
    }

    public void addString(int dname ,String s) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.addString(s);
    }

    public void addString_ge(int group, int element, String s) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.addString(s);
    }
    
    public void addString_ge(int group, int element, String creator, String s) throws DicomException {
        addString(lookupPrivateTag(group, element, creator), s);
    }    

    /**
     * return the BigDecimal value of dataelement at <code>index</code> No (type)checking is done
     * 
     * @param dname
     * @param index of value
     * @return the BigDecimal value of dataelement dname with index specified, null when the Dataelement does not exist
     * @throws DicomException when a conversion exception occurs
     */
    public BigDecimal getBigDecimal(int dname, int index) throws DicomException {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);

        return getBigDecimal_ge(g, e, index);
    }

    /**
     * return the BigDecimal value of dataelement at (g,e, index) No checking is done
     * 
     * @param group group number
     * @param element element number
     * @param index
     * @return the BigDecimal value of dataelement at (g,e,index), null when the Dataelement does not exist
     * @throws DicomException when a conversion exception occurs
     */

    public BigDecimal getBigDecimal_ge(int group, int element, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, false);
        return dataElement == null ? null : dataElement.getBigDecimal(index);
    }
    
    public BigDecimal getBigDecimal_ge(int group, int element, String creator, int index) throws DicomException {
        return getBigDecimal(lookupPrivateTag(group, element, creator), index);
    }

    public void setBigDecimal(int dname, BigDecimal bd, int index) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.setBigDecimal(bd, index);
    }

    public void setBigDecimal_ge(int group, int element, BigDecimal bd, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.setBigDecimal(bd, index);
    }
    
    public void setBigDecimal_ge(int group, int element, String creator, BigDecimal bd, int index) throws DicomException {
        setBigDecimal(lookupPrivateTag(group, element, creator), bd, index);
    }
    
    public void addBigDecimal(int dname ,BigDecimal bd) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.addBigDecimal(bd);
    }

    public void addBigDecimal_ge(int group, int element, BigDecimal bd) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.addBigDecimal(bd);
    }
    
    public void addBigDecimal_ge(int group, int element, String creator, BigDecimal bd) throws DicomException {
        addBigDecimal(lookupPrivateTag(group, element, creator), bd);
    }    

    /**
     * return the BigInteger value of dataelement at <code>index</code> No checking is done
     * 
     * @param dname
     * @param index of value
     * @return the BigInteger value of dataelement dname with index specified, null when the Dataelement does not exist
     * @throws DicomException when a conversion exception occurs
     */

    public BigInteger getBigInteger(int dname, int index) throws DicomException {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);

        return getBigInteger_ge(g, e, index);
    }

    /**
     * return the BigInteger value of dataelement at (g,e, index) No checking is done
     * 
     * @param group group number
     * @param element element number
     * @param index
     * @return the BigInteger value of dataelement at (g,e,index), null when the Dataelement does not exist
     * @throws DicomException when a conversion exception occurs
     */

    public BigInteger getBigInteger_ge(int group, int element, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, false);
        return dataElement == null ? null : dataElement.getBigInteger(index);
    }
    
    public BigInteger getBigInteger_ge(int group, int element, String creator, int index) throws DicomException {
        return getBigInteger(lookupPrivateTag(group, element, creator), index);
    }

    public void setBigInteger(int dname ,BigInteger bi, int index) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.setBigInteger(bi, index);
    }

    public void setBigInteger_ge(int group, int element, BigInteger bi, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.setBigInteger(bi, index);
    }
    
    public void setBigInteger_ge(int group, int element, String creator, BigInteger bi, int index) throws DicomException {
        setBigInteger(lookupPrivateTag(group, element, creator), bi, index);
    }    

    public void addBigInteger(int dname, BigInteger bi) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.addBigInteger(bi);
    }

    public void addBigInteger_ge(int group, int element, BigInteger bi) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.addBigInteger(bi);
    }
    
    public void addBigInteger_ge(int group, int element, String creator, BigInteger bi) throws DicomException {
        addBigInteger(lookupPrivateTag(group, element, creator), bi);
    }    

    /**
     * return the Short value of dataelement at <code>index</code> No checking is done
     * 
     * @param dname
     * @param index of value
     * @return the short value of dataelement dname with index specified, null when the Dataelement does not exist
     * @throws DicomException when a conversion exception occurs
     */
    public Short getShort(int dname, int index) throws DicomException {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);

        return getShort_ge(g, e, index);
    }

    /**
     * return the Short value of dataelement at (g,e, index) No checking is done
     * 
     * @param group group number
     * @param element element number
     * @param index
     * @return the short value of dataelement at (g,e,index), null when the Dataelement does not exist
     * @throws DicomException when a conversion exception occurs
     */

    public Short getShort_ge(int group, int element, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, false);
        return dataElement == null ? null : dataElement.getShort(index);
    }
    
    public Short getShort_ge(int group, int element, String creator, int index) throws DicomException {
        return getShort(lookupPrivateTag(group, element, creator), index);
    }    
    
    public void setShort(int dname, Short s, int index) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.setShort(s, index);
    }

    public void setShort_ge(int group, int element, Short s, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.setShort(s, index);
    }
    
    public void setShort_ge(int group, int element, String creator, Short s, int index) throws DicomException {
        setShort(lookupPrivateTag(group, element, creator), s, index);
    }  

    public void addShort(int dname ,Short s) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.addShort(s);
    }

    public void addShort_ge(int group, int element, Short s) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.addShort(s);
    }
    
    public void addShort_ge(int group, int element, String creator, Short s) throws DicomException {
        addShort(lookupPrivateTag(group, element, creator), s);
    }    
    
    /**
     * return the Integer value of dataelement at <code>index</code> No checking is done
     * 
     * @param dname
     * @param index of value
     * @return the Integer value of dataelement dname with index specified, null when the Dataelement does not exist
     * @throws DicomException when a conversion exception occurs
     */

    public Integer getInteger(int dname, int index) throws DicomException {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);

        return getInteger_ge(g, e, index);
    }

    /**
     * return the Integer value of dataelement at (g,e, index) No checking is done
     * 
     * @param group group number
     * @param element element number
     * @param index
     * @return the Integer value of dataelement at (g,e,index), null when the Dataelement does not exist
     * @throws DicomException when a conversion exception occurs
     */

    public Integer getInteger_ge(int group, int element, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, false);
        return dataElement == null ? null : dataElement.getInteger(index);
    }
    
    public Integer getInteger_ge(int group, int element, String creator, int index) throws DicomException {
        return getInteger(lookupPrivateTag(group, element, creator), index);
    }    

    public void setInteger(int dname, Integer s, int index) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.setInteger(s, index);
    }

    public void setInteger_ge(int group, int element, Integer s, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.setInteger(s, index);
    }
    
    public void setInteger_ge(int group, int element, String creator, Integer s, int index) throws DicomException {
        setInteger(lookupPrivateTag(group, element, creator), s, index);
    }    

    public void addInteger(int dname ,Integer s) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.addInteger(s);
    }

    public void addInteger_ge(int group, int element, Integer s) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.addInteger(s);
    }
    
    public void addInteger_ge(int group, int element, String creator, Integer s) throws DicomException {
        addInteger(lookupPrivateTag(group, element, creator), s);
    }    

    /**
     * return the Long value of dataelement at <code>index</code> No checking is done
     * 
     * @param dname
     * @param index of value
     * @return the long value of dataelement dname with index specified, null when the Dataelement does not exist
     * @throws DicomException when a conversion exception occurs
     */
    public Long getLong(int dname, int index) throws DicomException {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);

        return getLong_ge(g, e, index);
    }

    /**
     * return the Long value of dataelement at (g,e, index) No checking is done
     * 
     * @param group group number
     * @param element element number
     * @param index
     * @return the long value of dataelement at (g,e,index), null when the Dataelement does not exist
     * @throws DicomException when a conversion exception occurs
     */

    public Long getLong_ge(int group, int element, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, false);
        return dataElement == null ? null : dataElement.getLong(index);
    }

    public Long getLong_ge(int group, int element, String creator, int index) throws DicomException {
        return getLong(lookupPrivateTag(group, element, creator), index);
    }    
    
    public void setLong(int dname, Long s, int index) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.setLong(s, index);
    }

    public void setLong_ge(int group, int element, Long s, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.setLong(s, index);
    }
    
    public void setLong_ge(int group, int element, String creator, Long s, int index) throws DicomException {
        setLong(lookupPrivateTag(group, element, creator), s, index);
    }
    
    public void addLong(int dname ,Long s) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.addLong(s);
    }

    public void addLong_ge(int group, int element, Long s) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.addLong(s);
    }
    
    public void addLong_ge(int group, int element, String creator, Long s) throws DicomException {
        addLong(lookupPrivateTag(group, element, creator), s);
    }    

    /**
     * return the Float value of data element at <code>index</code> No checking is done
     * 
     * @param dname
     * @param index of value
     * @return the Float value of data element dname with index specified, null when the Dataelement does not exist
     * @throws DicomException when a conversion exception occurs
     */
    public Float getFloat(int dname, int index) throws DicomException {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);

        return getFloat_ge(g, e, index);
    }

    /**
     * return the Float value of data element at (g,e, index) No checking is done
     * 
     * @param group group number
     * @param element element number
     * @param index
     * @return the Float value of data element at (g,e,index), null when the DataElement does not exist
     * @throws DicomException when a conversion exception occurs
     */

    public Float getFloat_ge(int group, int element, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, false);
        return dataElement == null ? null : dataElement.getFloat(index);
    }

    public Float getFloat_ge(int group, int element, String creator, int index) throws DicomException {
        return getFloat(lookupPrivateTag(group, element, creator), index);
    }  
    
    public void setFloat(int dname, Float f, int index) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.setFloat(f, index);
    }

    public void setFloat_ge(int group, int element, Float f, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.setFloat(f, index);
    }
    
    public void setFloat_ge(int group, int element, String creator, Float f, int index) throws DicomException {
        setFloat(lookupPrivateTag(group, element, creator), f, index);
    }    

    public void addFloat(int dname, Float f) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.addFloat(f);
    }

    public void addFloat_ge(int group, int element, Float f) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.addFloat(f);
    }
    
    public void addFloat_ge(int group, int element, String creator, Float f) throws DicomException {
        addFloat(lookupPrivateTag(group, element, creator), f);
    }

    /**
     * return the Double value of data element at <code>index</code> No checking is done
     * 
     * @param dname
     * @param index of value
     * @return the Double value of data element dname, with index specified, null when the Dataelement does not exist
     * @throws DicomException when a conversion exception occurs
     */
    public Double getDouble(int dname, int index) throws DicomException {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);

        return getDouble_ge(g, e, index);
    }

    /**
     * return the Double value of data element at (g,e, index) No checking is done
     * 
     * @param group group number
     * @param element element number
     * @param index
     * @return the Double value of data element at (g,e,index), null when the data element does not exist
     * @throws DicomException when a conversion exception occurs
     */

    public Double getDouble_ge(int group, int element, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, false);
        return dataElement == null ? null : dataElement.getDouble(index);
    }
    
    public Double getDouble_ge(int group, int element, String creator, int index) throws DicomException {
        return getDouble(lookupPrivateTag(group, element, creator), index);
    }  
    
    public void setDouble(int dname, Double d, int index) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.setDouble(d, index);
    }

    public void setDouble_ge(int group, int element, Double d, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.setDouble(d, index);
    }
    
    public void setDouble_ge(int group, int element, String creator, Double d, int index) throws DicomException {
        setDouble(lookupPrivateTag(group, element, creator), d, index);
    }    

    public void addDouble(int dname ,Double d) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.addDouble(d);
    }

    public void addDouble_ge(int group, int element, Double d) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.addDouble(d);
    }
    
    public void addDouble_ge(int group, int element, String creator, Double d) throws DicomException {
        addDouble(lookupPrivateTag(group, element, creator), d);
    }

    /**
     * return the Float precision array at <code>index</code> No checking is done
     * 
     * @param dname
     * @param index of value
     * @return the float precision float[] of dataelement at dname with index specified, null when the Dataelement
     *         does not exist.
     * @throws DicomException when a conversion exception occurs
     */
    public float[] getFloats(int dname, int index) throws DicomException {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);

        return getFloats_ge(g, e, index);
    }

    /**
     * return the Float value of dataelement at (g,e, index) No checking is done
     * 
     * @param group group number
     * @param element element number
     * @param index
     * @return the float precision float[] of dataelement at (g,e,index), null when the Dataelement does not exist
     * @throws DicomException when a conversion exception occurs
     */

    public float[] getFloats_ge(int group, int element, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, false);
        return dataElement == null ? null : dataElement.getFloats(index);
    }
    
    public float[] getFloats_ge(int group, int element, String creator, int index) throws DicomException {
        return getFloats(lookupPrivateTag(group, element, creator), index);
    }  
    
    public void setFloats(int dname, float[] fl, int index) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.setFloats(fl, index);
    }

    public void setFloats_ge(int group, int element, float[] fl, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.setFloats(fl, index);
    }
    
    public void setFloats_ge(int group, int element, String creator, float[] fl, int index) throws DicomException {
        setFloats(lookupPrivateTag(group, element, creator), fl, index);
    }  

    public void addFloats(int dname, float[] fl) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.addFloats(fl);
    }

    public void addFloats_ge(int group, int element, float[] fl) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.addFloats(fl);
    }
    
    public void addFloats_ge(int group, int element, String creator, float[] fl) throws DicomException {
        addFloats(lookupPrivateTag(group, element, creator), fl);
    }

    /**
     * return the double precision array at <code>index</code> No checking is done
     * 
     * @param dname
     * @param index of value
     * @return the double precision double[] of DataElement at tag dname with index specified, null when the
     *         Dataelement does not exist
     * @throws DicomException when a conversion exception occurs
     */
    public double[] getDoubles(int dname, int index) throws DicomException {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);

        return getDoubles_ge(g, e, index);
    }

    /**
     * return the Double precision array at (g,e, index) No checking is done
     * 
     * @param group group number
     * @param element element number
     * @param index
     * @return the Double precision "double[]" value of data element at (g,e,index), null when the Dataelement does
     *         not exist
     * @throws DicomException when a conversion exception occurs
     */

    public double[] getDoubles_ge(int group, int element, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, false);
        return dataElement == null ? null : dataElement.getDoubles(index);
    }
    
    public double[] getDoubles_ge(int group, int element, String creator, int index) throws DicomException {
        return getDoubles(lookupPrivateTag(group, element, creator), index);
    }  
    
    public void setDoubles(int dname, double[] dbl, int index) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.setDoubles(dbl, index);
    }

    public void setDoubles_ge(int group, int element, double[] dbl, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.setDoubles(dbl, index);
    }

    public void setDoubles_ge(int group, int element, String creator, double[] dbl, int index) throws DicomException {
        setDoubles(lookupPrivateTag(group, element, creator), dbl, index);
    }  
    
    public void addDoubles(int dname ,double[] dbl) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.addDoubles(dbl);
    }

    public void addDoubles_ge(int group, int element, double[] dbl) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.addDoubles(dbl);
    }
    
    public void addDoubles_ge(int group, int element, String creator, double[] dbl) throws DicomException {
        addDoubles(lookupPrivateTag(group, element, creator), dbl);
    }

    /**
     * return the ATValue at <code>index</code> No checking is done
     * 
     * @param dname
     * @param index of value
     * @return the ATValue of DataElement at tag dname with index specified, null when the Dataelement does not exist
     * @throws DicomException when a conversion exception occurs
     */
    public ATValue getATValue(int dname, int index) throws DicomException {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);

        return getATValue_ge(g, e, index);
    }

    /**
     * return the ATValue at (g,e, index) No checking is done
     * 
     * @param group group number
     * @param element element number
     * @param index
     * @return the ATValue of data element at (g,e,index), null when the dataelement does not exist
     * @throws DicomException when a conversion exception occurs
     */

    public ATValue getATValue_ge(int group, int element, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, false);
        return dataElement == null ? null : dataElement.getATValue(index);
    }
    
    public void setATValue(int dname, ATValue atval, int index) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.setATValue(atval, index);
    }
    
    public void setATValue_ge(int group, int element, ATValue atval, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.setATValue(atval, index);
    }
    
    public void addATValue(int dname ,ATValue atval) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.addATValue(atval);
    }

    public void addATValue_ge(int group, int element, ATValue atval) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.addATValue(atval);
    }

    /**
     * return the value as a SequenceItem (tagged by a sequence tag, SQ) at <code>index</code> No checking is done
     * 
     * @param dname
     * @param index of value
     * @return the value as a SequenceItem (tagged by a sequence tag, SQ) for DataElement at tag dname with the only
     *         index specified, null when the tag does not exist
     * @throws DicomException when the value cannot be returned as a sequence item
     */
    public DicomObject getSequenceItem(int dname, int index) throws DicomException {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);

        return getSequenceItem_ge(g, e, index);
    }

    /**
     * return the value as a SequenceItem (tagged by a sequence tag, SQ) at (g,e, index) No checking is done
     * 
     * @param group group number
     * @param element element number
     * @param index
     * @return the value as a SequenceItem at (g,e,index), null when the tag does not exist in DicomObject
     * @throws DicomException when the value cannot be returned as a sequence item
     */

    public DicomObject getSequenceItem_ge(int group, int element, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, false);
        return dataElement == null ? null : dataElement.getSequenceItem(index);
    }
    
    public DicomObject getSequenceItem_ge(int group, int element, String creator, int index) throws DicomException {
        return getSequenceItem(lookupPrivateTag(group, element, creator), index);
    }  

    public void setSequenceItem(int dname, DicomObject dcmObj, int index) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.setSequenceItem(dcmObj, index);
    }
    public void setSequenceItem_ge(int group, int element, DicomObject dcmObj, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.setSequenceItem(dcmObj, index);
    }
    
    public void setSequenceItem_ge(int group, int element, String creator, DicomObject dcmObj, int index) throws DicomException {
        setSequenceItem(lookupPrivateTag(group, element, creator), dcmObj, index);
    }  
    
    public void addSequenceItem(int dname ,DicomObject dcmObj) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.addSequenceItem(dcmObj);
    }

    public void addSequenceItem_ge(int group, int element, DicomObject dcmObj) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.addSequenceItem(dcmObj);
    }
    
    public void addSequenceItem_ge(int group, int element, String creator, DicomObject dcmObj) throws DicomException {
        addSequenceItem(lookupPrivateTag(group, element, creator), dcmObj);
    }

    /**
     * return Person Name at <code>index</code>
     * 
     * @param dname
     * @param index of value
     * @return the {@link com.garberex.dicom.Person} at dname, with index specified, null when the Dataelement does
     *         not exist
     * @throws DicomException when its value at index is not a Person.
     */
    public Person getPersonName(int dname, int index) throws DicomException {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);
        return getPersonName_ge(g, e, index);
    }

    /**
     * return Person Name at (g,e, index)
     * 
     * @param group group number
     * @param element element number
     * @param index
     * @return the {@link com.garberex.dicom.Person} at tag (g,e), index specified, null when the dataelement does
     *         not exist
     * @throws DicomException when the data element's value is not a {@link com.garberex.dicom.Person} Name.
     */

    public Person getPersonName_ge(int group, int element, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, false);
        return dataElement == null ? null : dataElement.getPersonName(index);
    }
    
    public Person getPersonName_ge(int group, int element, String creator, int index) throws DicomException {
        return getPersonName(lookupPrivateTag(group, element, creator), index);
    }    
    
    public void setPersonName(int dname, Person p, int index) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.setPersonName(p, index);
    }

    public void setPersonName(int dname, Person p, int index, DicomCharset singleByteCharset,
            DicomCharset ideographicCharset, DicomCharset phoneticCharset) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.setPersonName(p, index, singleByteCharset, ideographicCharset, phoneticCharset);
    }

    public void setPersonName_ge(int group, int element, Person p, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.setPersonName(p, index);
    }
    
    public void setPersonName_ge(int group, int element, String creator, Person p, int index) throws DicomException {
        setPersonName(lookupPrivateTag(group, element, creator), p, index);
    }    

    public void setPersonName_ge(int group, int element, Person p, int index, DicomCharset singleByteCharset,
            DicomCharset ideographicCharset, DicomCharset phoneticCharset) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.setPersonName(p, index, singleByteCharset, ideographicCharset, phoneticCharset);
    }
    
    public void setPersonName_ge(int group, int element, String creator, Person p, int index,
                                 DicomCharset singleByteCharset, DicomCharset ideographicCharset,
                                 DicomCharset phoneticCharset) throws DicomException {
        setPersonName(lookupPrivateTag(group, element, creator), p, index, singleByteCharset,
                      ideographicCharset, phoneticCharset);
    }    

    public void addPersonName(int dname, Person p) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.addPersonName(p);
    }

    public void addPersonName(int dname ,Person p, DicomCharset singleByteCharset,
            DicomCharset ideographicCharset, DicomCharset phoneticCharset) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.addPersonName(p, singleByteCharset, ideographicCharset, phoneticCharset);
    }

    public void addPersonName_ge(int group, int element, Person p) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.addPersonName(p);
    }
    
    public void addPersonName_ge(int group, int element, String creator, Person p) throws DicomException {
        addPersonName(lookupPrivateTag(group, element, creator), p);
    }    

    public void addPersonName_ge(int group, int element, Person p, DicomCharset singleByteCharset,
            DicomCharset ideographicCharset, DicomCharset phoneticCharset) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.addPersonName(p, singleByteCharset, ideographicCharset, phoneticCharset);
    }
    
    public void addPersonName_ge(int group, int element, String creator, Person p, 
                                 DicomCharset singleByteCharset, DicomCharset ideographicCharset,
                                 DicomCharset phoneticCharset) throws DicomException {
        addPersonName(lookupPrivateTag(group, element, creator), p, singleByteCharset, ideographicCharset, phoneticCharset);
    }    

    /**
     * return the value as byte[] at <code>index</code> No checking is done
     * 
     * @param dname
     * @param index of value
     * @return the value as a byte[] for DataElement at tag dname with the only index specified, null when the tag
     *         does not exist
     * @throws DicomException when the value cannot be returned as bytes
     */
    public byte[] getBytes(int dname, int index) throws DicomException {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);

        return getBytes_ge(g, e, index);
    }

    /**
     * @param group group number
     * @param element element number
     * @param index data element index
     */
    public byte[] getBytes_ge(int group, int element, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, false);
        return dataElement == null ? null : dataElement.getBytes(index);
    }
    
    /**
     * @param group group number of the private tag
     * @param element element number of the private tag
     * @param creator creator of the private tag
     * @param index data element index
     */
    public byte[] getBytes_ge(int group, int element, String creator, int index) throws DicomException {
        return getBytes(lookupPrivateTag(group, element, creator), index);
    }    

    public void setBytes(int dname, byte[] b, int index) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.setBytes(b, index);
    }

    public void setBytes_ge(int group, int element, byte[] b, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.setBytes(b, index);
    }
    
    public void setBytes_ge(int group, int element, String creator, byte[] b, int index) throws DicomException {
        setBytes(lookupPrivateTag(group, element, creator), b, index);
    }    

    public void addBytes(int dname ,byte[] b) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.addBytes(b);
    }

    public void addBytes_ge(int group, int element, byte[] b) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.addBytes(b);
    }
    
    public void addBytes_ge(int group, int element, String creator, byte[] b) throws DicomException {
        addBytes(lookupPrivateTag(group, element, creator), b);
    }    

    /**
     * return the value as ByteArray at <code>index</code>
     * 
     * @param dname
     * @param index of value
     * @return the value of DataElement at tag dname and index specified, null when the tag does not exist
     * @throws DicomException when a conversion exception occurs
     */
    public ByteArray getByteArray(int dname, int index) throws DicomException {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);

        return getByteArray_ge(g, e, index);
    }

    /**
     * return the value as ByteArray at (g,e, index)
     * 
     * @param group group number
     * @param element element number
     * @param index
     * @return the ByteArray of DataElement at (g,e,index), null when the tag does not exist in DicomObject
     * @throws DicomException when a conversion exception occurs
     */

    public ByteArray getByteArray_ge(int group, int element, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, false);
        return dataElement == null ? null : dataElement.getByteArray(index);
    }
    
    public ByteArray getByteArray_ge(int group, int element, String creator, int index) throws DicomException {
        return getByteArray(lookupPrivateTag(group, element, creator), index);
    }    

    public void setByteArray(int dname, ByteArray b, int index) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.setByteArray(b, index);
    }
    
    public void setByteArray_ge(int group, int element, ByteArray b, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.setByteArray(b, index);
    }
    
    public void setByteArray_ge(int group, int element, String creator, ByteArray b, int index) throws DicomException {
        setByteArray(lookupPrivateTag(group, element, creator), b, index);
    }    

    public void addByteArray(int dname ,ByteArray b) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.addByteArray(b);
    }

    public void addByteArray_ge(int group, int element, ByteArray ba) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.addByteArray(ba);
    }

    public void addByteArray_ge(int group, int element, String creator, ByteArray ba) throws DicomException {
        addByteArray(lookupPrivateTag(group, element, creator), ba);
    }

    /**
     * return the value as the BulkDataReference at <code>index</code>
     * 
     * @param dname
     * @param index of value
     * @return the value of DataElement at tag dname with the only index specified, null when the tag does not exist
     * @throws DicomException when the value cannot be returned as a BulkDataReference
     */
    public BulkDataReference getBulkDataReference(int dname, int index) throws DicomException {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);

        return getBulkDataReference_ge(g, e, index);
    }

    /**
     * return the value as the BulkDataReference at (g,e, index)
     * 
     * @param group group number
     * @param element element number
     * @param index
     * @return the value of Dataelement at (g,e,index), null when the tag does not exist
     * @throws DicomException when the value cannot be returned as a BulkDataReference
     */

    public BulkDataReference getBulkDataReference_ge(int group, int element, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, false);
        return dataElement == null ? null : dataElement.getBulkDataReference(index);
    }
    
    public BulkDataReference getBulkDataReference_ge(int group, int element, String creator, int index) throws DicomException {
        return getBulkDataReference(lookupPrivateTag(group, element, creator), index);
    }    
    
    public void setBulkDataReference(int dname, BulkDataReference b, int index) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.setBulkDataReference(b, index);
    }
    
    public void setBulkDataReference_ge(int group, int element, BulkDataReference b, int index) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.setBulkDataReference(b, index);
    }
    
    
    public void setBulkDataReference_ge(int group, int element, String creator, BulkDataReference b, int index) throws DicomException {
        setBulkDataReference(lookupPrivateTag(group, element, creator), b, index);
    }
    
    public void addBulkDataReference(int dname ,BulkDataReference b) throws DicomException {
        DataElement dataElement = getDataElement(dname, true);
        dataElement.addBulkDataReference(b);
    }

    public void addBulkDataReference_ge(int group, int element, BulkDataReference bdr) throws DicomException {
        DataElement dataElement = getDataElement(group, element, true);
        dataElement.addBulkDataReference(bdr);
    }
    
    public void addBulkDataReference_ge(int group, int element, String creator, BulkDataReference bdr) throws DicomException {
        addBulkDataReference(lookupPrivateTag(group, element, creator), bdr);
    }    

    /**
     * Returns the DataElement with tag dicom name dname. Returns null when DataElement does not exist.
     * 
     * @param dname A tag in data dictionary (see {@link com.garberex.dicom.DDict} package)
     * @return the <code>DataElement</code> specified by dname or null.
     */

    public DataElement getDataElement(int dname) {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);
        return getDataElement(g, e);
    }

    /**
     * Returns the DataElement with tag (g, e). Returns null when DataElement does not exist.
     * 
     * @param group group number
     * @param element element number
     * @return the <code>DataElement</code> specified by tag (g,e) or null.
     */

    public DataElement getDataElement(int group, int element) {
        return getDataElement(group, element, false);
    }
    
    /**
     * Returns the DataElement with private tag (group, element) and creator. Returns null when DataElement does not exist.
     * 
     * @param group the group value of identifying the private tag.
     * @param element the element value of identifying the private tag.
     * @param creator String containing the creator value of identifying the private tag.     
     * @return the <code>DataElement</code> specified by tag (g,e) or null.  
     */
    public DataElement getDataElement(int group, int element, String creator) throws DicomException {
        return getDataElement(lookupPrivateTag(group, element, creator));
    }   
    

    /**
     * Get object from tag.
     * 
     * @param dname the dicom name of the standard tag.
     */
    public Object get(int dname) {
        return get(dname, 0);
    }
    
    /** 
     * Get value of type Object, using a standard Dicom tag.
     * 
     * @param g the group number of the standard tag.
     * @param e the element number of the standard tag.
     * @return Object or null when <code>DataElement</code> does not exist.
     */

    public Object get_ge(int g, int e) {
        return get_ge(g, e, 0);
    }
    
    /**
     * Get object from private tag.
     * @param group group number of private tag.
     * @param element element number of private tag.
     * @param creator string describing the creator which is referenced to the private tag.
     * @throws DicomException when the creator is empty or the private tag is not in the dictionary.
     */
    
    public Object get_ge(int group, int element, String creator) throws DicomException {
        return get(lookupPrivateTag(group, element, creator));
    }    
       

    /**
     * The application specifies the name of the standard tag for which an object must be returned.
     * 
     * @param dname a tag in data dictionary (see {@link com.garberex.dicom.DDict} package)
     * @param i the index of the item in a list of values
     * @return the converted value (or null if there is no such <code>DataElement</code> or no such index)
     */
    public Object get(int dname, int i) {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);
        return get_ge(g, e, i);
    }

    /**
     * Returns the value at index i of the data element, converted to an external object.
     * @param g group number
     * @param e element number
     * @param i index in a list of values of a data element
     * @return the converted value, null when <code>DataElement</code> does not exist or value with index does not
     *         exist.
     */
    public Object get_ge(int g, int e, int i) {
        VR vr = (VR) getDataElement(g, e, false);
        // An element with no values and an index past the end both give null, so null here does
        // not prove the element is absent.
        if (vr == null || vr.size() == 0) return null;
        if (i >= vr.val.size()) {
            return null;
        }
        // convert
        return ConvertUtils.objectToExternalObject(vr.val.get(i), vr.dcm_type, dicomCharsets(), 
                                                   Jdt.isAutoTrim());
    }
    
    /**
     * Returns the value at index of the private data element, converted to an external object.
     * @param group group number
     * @param element element number
     * @param index in a list of values of a data element
     * @return the converted value, null when <code>DataElement</code> does not exist or value with index does not
     *         exist. See get_ge(int g, int e, int i).
     * @throws DicomException when the creator is empty or the private tag is not in the dictionary
     */
    
    public Object get_ge(int group, int element, String creator, int index) throws DicomException {
        return get(lookupPrivateTag(group, element, creator), index);
    }
    
       
    
    /**
     * Get the first String in the DataElement at <code>dname</code>.
     *  @return the String, null when <code>DataElement</code>
     * does not exist.
     * @deprecated use getString()
     */
    @Deprecated
    public String getS(int dname) throws DicomException {
        return getS(dname, 0);
    }

    /**
     *  @deprecated use getString_ge()
     */
    @Deprecated
    public String getS_ge(int g, int e) throws DicomException {
        return getS_ge(g, e, 0);
    }

    /**
     * Get the String at <code>index</code> in the DataElement at <code>dname</code>.
     * @param dname A tag in data dictionary (see {@link com.garberex.dicom.DDict} package)
     * @return the String, null when <code>DataElement</code>
     * does not exist or <code>index</code> is invalid.
     * @deprecated use getString()
     */
    @Deprecated
    public String getS(int dname, int index) throws DicomException {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);
        return getS_ge(g, e, index);
    }

    /**
     * Method that converts a DataElement value to String.
     * @param group The group number of a the standard tag.
     * @param element The element number of a the standard tag.
     * @param index of <code>DataElement</code>
     * @return the String, null when <code>DataElement</code>
     * does not exist or <code>index</code> is invalid.
     * @deprecated use getString_ge()
     */
    @Deprecated
    public String getS_ge(int group, int element, int index) throws DicomException {
        VR vr = (VR)getDataElement(group, element, false);
        if (vr == null || vr.size() == 0) return null;
        if (index >= vr.val.size()) {
            return null;
        }
        // Trim is always on for the deprecated string getter, unlike get_ge, which follows the
        // global auto-trim setting.
        return ConvertUtils.objectToString(vr.val.get(index), vr.dcm_type, dicomCharsets(), true);
    }

    /**
     * Get the first integer in the DataElement at <code>dname</code> returns Integer.MAX_VALUE when
     * <code>Dataelement</code> does not exist in data set.
     * 
     * @deprecated use getInteger()
     */

    @Deprecated
    public int getI(int dname) throws DicomException {
        return getI(dname, 0);
    }

    /**
     * @deprecated use getInteger_ge()
     */

    @Deprecated
    public int getI_ge(int g, int e) throws DicomException {
        return getI_ge(g, e, 0);
    }

    /**
     * Get the integer at <code>index</code> in the DataElement at <code>dname</code>. Returns Integer.MAX_VALUE when
     * <code>Dataelement</code> does not exist in data set or has no value at index.
     * @param dname A tag in data dictionary (see {@link com.garberex.dicom.DDict} package)
     * @param index of DataElement
     * @return An int with the Integer at <code>index</code> in the DataElement.
     * @deprecated use getInteger()
     */
    @Deprecated
    public int getI(int dname, int index) throws DicomException {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);
        return getI_ge(g, e, index);
    }

    /**
     * Returns an int with the Integer at <code>index</code> in the DataElement.
     * 
     * @param g The group number of a the standard tag.
     * @param e The element number of a the standard tag.
     * @param index of <code>DataElement</code>
     * @return an int with the <code>DataElement</code> Integer,
     * or Integer.MAX_VALUE when the <code>DataElement</code> does not exist or
     * has no value at index specified.
     * @deprecated use getInteger_ge()
     */
    @Deprecated
    public int getI_ge(int g, int e, int index) throws DicomException {

        Object o = get_ge(g, e, index);

        if (o != null) {
            // get the vr type
            int dcm_type = getDataElement(g, e, false).dcm_type;
            return ConvertUtils.objectToInt(o, dcm_type);
        } else {
            // Integer.MAX_VALUE doubles as the "absent" marker, so a stored value of
            // Integer.MAX_VALUE cannot be told apart from a missing one.
            return Integer.MAX_VALUE; // ignore
        }
    }

    public void remove(int dname) {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);
        remove_ge(g, e);
    }

    /**
     * Removes a <code>DataElement</code> from this <code>DicomObject</code> with tag (g, e)
     * 
     * @param group group tag number of standard dicom name
     * @param element element tag number of standard dicom name
     */

    public void remove_ge(int group, int element) {
        removeVR(group, element);
    }
    
    public void remove_ge(int group, int element, String creator) throws DicomException {
        remove(lookupPrivateTag(group, element, creator));
    }

    /**
     * Removes a <code>DataElement</code> from this <code>DicomObject</code> and returns its values.
     * 
     * @param dname a tag in data dictionary (see {@link com.garberex.dicom.DDict} package)
     * @return List of values that is removed or null if the <code>DataElement</code> did not exist
     */

    public List deleteItem(int dname) {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);
        return deleteItem_ge(g, e);
    }

    /**
     * Removes the DataElement at tag. Returns the List of values.
     * 
     * @param g group number of standard tag
     * @param e element number of standard tag
     * @return the List of values of the removed data element or null when it did not exist.
     */

    public List deleteItem_ge(int g, int e) {
        VR vr = removeVR(g, e);
        // The returned list is the removed element's own value list, not a copy.
        if (vr == null) return null; // Can't find the tag
        return vr.val; // Return the List of values
    }
    
    public List deleteItem_ge(int group, int element, String creator) throws DicomException {
        return deleteItem(lookupPrivateTag(group, element, creator));
    }

    /**
     * Removes a value from the data element when the data element exists and a value at index specified.
     *
     * @param dname the dicom name of a standard tag
     * @param i index of value to be removed
     * @return the removed item, or <code>null</code> if the item did not exist.
     */

    public Object deleteItem(int dname, int i) {
        int g = DDict.getGroup(dname);
        int e = adjustElementForPrivateTag(dname, false);
        return deleteItem_ge(g, e, i);
    }

    /**
     * Removes a value from the data element when the data element exists and a value at index specified.
     *
     * @param g group number of standard tag
     * @param e element number of standard tag
     * @param i index of value to be removed
     * @return the object that has been removed from the data element, or <code>null</code>.
     */

    public Object deleteItem_ge(int g, int e, int i) {
        // return null if the element is absent or i is higher than number of items
        VR vr = (VR) getDataElement(g, e, false);
        // Negative indices are not checked here and reach List.get.
        if (vr == null || i >= vr.val.size()) {
            return null;
        }
        Object o = vr.val.get(i);
        // Removing a value shifts later values down by one, so indices held by the caller become
        // stale.
        vr.val.remove(i);
        return o;
    }
    
    /**
     * Removes an object from a private data element when the data element exists and a value at index specified.
     * @param group group number of private tag
     * @param element element number of private tag
     * @param creator creator which is associated with private tag
     * @param index index of value to be removed
     * @throws DicomException when the creator is empty or the private tag is not in the dictionary.
     * @return the old value or <code>null</code> when <code>DataElement</code> does not exist.
     */
    
    public Object deleteItem_ge(int group, int element, String creator, int index) throws DicomException {
        return deleteItem(lookupPrivateTag(group, element, creator), index);
    }

    /**
     * Reads an entire <code>DicomObject</code> from an <code>InputStream</code>. The caller is responsible for
     * closing <code>InputStream</code>. The <code>InputStream</code> can represent a Dicom File or a Dicom Stream.
     * 
     * @param in the InputStream where to read the Dicom file or Dicom Stream from.
     * @exception IOException if a problem occurs while reading the stream.
     * @exception DicomException if a problem occurs while decoding
     */

    public void read(InputStream in) throws IOException, DicomException {
        read(in, true);
    }

    /**
     * Reads an entire <code>DicomObject</code> from an <code>InputStream</code>. The caller is responsible for
     * closing <code>InputStream</code>. The <code>InputStream</code> can represent a Dicom File or a Dicom Stream.
     * 
     * @param in the InputStream where to read the Dicom file or Dicom Stream from.
     * @param readpixels indicates whether the pixeldata is read
     * @exception IOException if a problem occurs while reading the stream.
     * @exception DicomException if a problem occurs while decoding
     */

    public void read(InputStream in, boolean readpixels) throws IOException, DicomException {
        DicomReader dicomReader = new DicomReader();
        if (!readpixels) {
            dicomReader.addTagReadListener(new TagReadListener() {
                @Override
                public void afterHeader(TagReadEvent e) {
                    // Status 3 is left untouched; every other status is overwritten for the pixel
                    // data tag.
                    if (e.getDataReadStatus() == 3) {
                        return;
                    }
                    // Only the top-level object (no parent) gets status 2; pixel data inside
                    // sequence items gets 0.
                    e.setDataReadStatus((e.getDicomObject().getParent() == null) ? 2 : 0);
                }
            }, 0x7fe00010); // Pixel Data (7FE0,0010)
        }
        // The whole stream is decoded into this object by the reader.
        dicomReader.read(this, in);
    }

    /**
     * Reads an entire <code>DicomObject</code> from an <code>InputStream</code>
     * when that <code>InputStream</code> represents a Dicom Stream and not a Dicom file, i.e. the 128 byte
     * preamble and the 'DICM' string are not present.
     * 
     * @param in the InputStream where to read the Dicom Stream from.
     * @param transfersyntax the transfersyntax of the stream
     * @param readpixels indicates whether the pixeldata is read
     * @exception IOException if a problem occurs while reading the stream.
     * @exception DicomException if a problem occurs while decoding
     */
    public void read(InputStream in, int transfersyntax, boolean readpixels) throws IOException, DicomException {

        DicomReader dicomReader = new DicomReader();
        if (!readpixels) {
            dicomReader.addTagReadListener(new TagReadListener() {
                @Override
                public void afterHeader(TagReadEvent e) {
                    e.setDataReadStatus((e.getDicomObject().getParent() == null) ? 2 : 0);
                }
            }, 0x7FE00010);
        }

        // The stream is wrapped in MultiVRInputStream before reading; no preamble or 'DICM' check
        // is made on this path.
        dicomReader.readDICOMStream(this, new MultiVRInputStream(in), transfersyntax);
    }

    /**
     * Writes an entire <code>DicomObject</code>. Writes a DicomStream <b>or</b> a DicomFile.
     * 
     * @param out the OutputStream to write the DicomData to. Closing the OutputStream afterwards is the responsibility
     *            of the caller of the <code>write</code> method.
     * @param dicomfile true when a valid DicomFile must be written, false when the DicomData may be written in the
     *            Dicom Stream format.
     * @exception DicomException when anything is wrong with the Dicom Stream
     * @exception IOException can be thrown to indicate various errors with the OutputStream
     */

    public void write(OutputStream out, boolean dicomfile) throws DicomException, IOException {

        DicomWriter dicomWriter = new DicomWriter();
        dicomWriter.write(this, out, dicomfile);
    }

    /**
     * Writes the DicomObject in the given transfersyntax.
     * 
     * @param out the OutputStream to write the DicomData to. Closing the OutputStream afterwards is the responsibility
     *            of the caller of the <code>write</code> method.
     * @param dicomfile true when a valid DicomFile must be written, false when the DicomData may be written in the
     *            Dicom Stream format.
     * @param transfersyntax transfersyntax the stream has to be written in.
     * @param seq_undef true when sequences are written with undefined length
     * @exception DicomException when anything is wrong with the Dicom Stream
     * @exception IOException can be thrown to indicate various errors with the OutputStream
     */
    public void write(OutputStream out, boolean dicomfile, int transfersyntax, boolean seq_undef) throws DicomException,
            IOException {
        DicomWriter dicomWriter = new DicomWriter();
        dicomWriter.write(this, out, dicomfile, transfersyntax, seq_undef);
    }

    /**
     * Writes the DicomObject in the given transfersyntax.
     * 
     * @param out the OutputStream to write the DicomData to. Closing the OutputStream afterwards is the responsibility
     *            of the caller of the <code>write</code> method.
     * @param dicomfile true when a valid DicomFile must be written, false when the DicomData may be written in the
     *            Dicom Stream format.
     * @param transfersyntax transfersyntax the stream has to be written in.
     * @param seq_undef true when sequences are written with undefined length
     * @param grouplens true if group length elements have to be written
     * @exception DicomException when anything is wrong with the Dicom Stream
     * @exception IOException can be thrown to indicate various errors with the OutputStream
     */
    public void write(OutputStream out, boolean dicomfile, int transfersyntax, boolean seq_undef, boolean grouplens)
            throws DicomException, IOException {

        DicomWriter dicomWriter = new DicomWriter();
        dicomWriter.write(this, out, dicomfile, transfersyntax, seq_undef, grouplens);
    }

    // *********************package functions*******************************

    /**
     * Completes a MetaInformation group with transfersyntax information, creating the group when it is missing.
     */
    void changeDICOMFileMetaInformation(int ts) throws DicomException {
        // see if we have to complete metainfo
        filemetainfo = getFileMetaInformation();
        // No meta group yet: build a complete one, which requires SOP class and instance UIDs.
        // Otherwise only the transfer syntax is replaced and other meta fields are kept.
        if (filemetainfo == null) {
            makeDICOMFileMetaInformation(ts);
        } else {
            // insert actual transfersyntax
            try {
                // An IllegalValueException here is logged and swallowed, so the old transfer
                // syntax value stays in place.
                filemetainfo.set(0x00020010, UID.getUIDEntry(ts).getValue(), 0);
            } catch (IllegalValueException e) {
                log.error("IllegalValueException when setting transfer syntax in file meta information", e);
            }
        }
    }

    /**
     * Completes this DicomObject with the minimal set of file meta information tags to be a valid DicomFile.
     */
    private void makeDICOMFileMetaInformation(int ts) throws DicomException {
        filemetainfo = getFileMetaInformation();
        log.debug("DicomObject.makeDICOMFileMetaInformation. transfer syntax: " + ts);
        // A fresh meta group is created detached from this object; it is not assigned a parent.
        if (filemetainfo == null) {
            filemetainfo = new DicomObject();
        }

        // fill in the defaults from the SOP common info
        if (getSize(0x00080016) == 1 && getSize(0x00080018) == 1) {
            // file meta information version
            byte[] metainfo = new byte[] { 0, 1 };
            filemetainfo.set(0x00020001, metainfo, 0);
            // Values are copied in converted form through get(), so they go in as whatever
            // external object the conversion returns.
            filemetainfo.set(0x00020002, get(0x00080016), 0);
            filemetainfo.set(0x00020003, get(0x00080018), 0);

            // an existing transfersyntax may only be changed when it is not encapsulated
            String transyn = filemetainfo.getString(0x00020010, 0);
            if (transyn != null) {
                int orig_ts;
                try {
                    orig_ts = UID.getUIDEntry(transyn).getConstant();
                } catch (UnknownUIDException e) {
                    throw new DicomException("Cannot change unknown transfersyntax into new one");
                }
                // Only these three transfer syntax constants may be replaced; any other known
                // syntax is treated as encapsulated and refused.
                if (orig_ts != 8193 && orig_ts != 8194 && orig_ts != 8195) {
                    throw new DicomException("Cannot change encapsulated transfersyntax, use Compression.decompress().");
                }
            }

            // insert actual transfersyntax
            try {
                filemetainfo.set(0x00020010, UID.getUIDEntry(ts).getValue(), 0);
            } catch (IllegalValueException e) {
                log.error("IllegalValueException while setting transfer syntax in file meta information: + e", e);
            }
            // insert implementation ID when not explicitly set yet.
            if (filemetainfo.getSize(0x00020012) <= 0) {
                filemetainfo.set(0x00020012, Jdt.getImplementationClassUID());
            }
            if (filemetainfo.getSize(0x00020013) <= 0) {
                filemetainfo.set(0x00020013, Jdt.getImplementationVersionName());
            }
        } else {
            throw new DicomException("This DicomObject can't be written to a"
                    + " Dicom File: Unable to find SOP Common Info");
        }
    }

    // ********************** public dump/methods *********************************
    public DicomObject getFileMetaInformation() {
        return filemetainfo;
    }

    /**
     * Sets the fmi group of this <code>DicomObject</code>. the fmi group is simply a <code>DicomObject</code> itself.
     * 
     * @return the previous fmi group
     */
    public DicomObject setFileMetaInformation(DicomObject fmi) {
        // The previous meta group is returned so the caller can restore it; no copy is made and no
        // parent is set on fmi.
        DicomObject temp = filemetainfo;
        filemetainfo = fmi;
        return temp;
    }

    /**
     * Dumps the contents of this <code>DicomObject</code>
     */
    public void dumpVRs(OutputStream os) throws IOException {
        dumpVRs(os, false);
    }

    /**
     * Dumps the contents of this <code>DicomObject</code> to an <code>OutputStream</code>.
     * 
     * @param os outputstream where the Dicom data is dumped to
     * @param metainfo whether the file meta information is dumped as well
     */
    public void dumpVRs(OutputStream os, boolean metainfo) throws IOException {
        // Dumps with the given metainfo flag and the second DumpUtils option set to false.
        DumpUtils du = new DumpUtils(metainfo, false);
        du.dump(this, os);
    }

    /**
     * Dumps the contents of this <code>DicomObject</code> to an <code>OutputStream</code> with the given layout.
     * 
     * @param os destination where the Dicom Data is dumped to.
     */

    public void dumpVRs(OutputStream os, int maxdescription, int maxvalue, int indentsize, boolean metainfo,
            boolean grouplengths) throws IOException {

        DumpUtils dumpUtils = new DumpUtils(maxdescription, maxvalue, indentsize, metainfo, grouplengths);
        dumpUtils.dump(this, os);
    }
}
