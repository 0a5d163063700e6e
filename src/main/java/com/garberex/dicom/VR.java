/*
 * Reads and writes one DICOM data element: its header (tag, VR code and length) and its value,
 * including sequences of nested items, native and encapsulated pixel data, and bulk data
 * references that are resolved only while writing. Reading goes readVR → readVRHeader → the
 * reader's listener events → readVRData, which hands off to the sequence, unknown-undefined-length
 * or fragment readers. readVR returns an action code that tells the caller whether to push the
 * element and whether to keep reading. Writing must call writeVRHeader before writeVRData, because
 * the header computes dataLen and resolves the first bulk data reference that the data writers
 * then use. Both directions change the shared fields dcm_type, dataLen, headerLen and seqLenState,
 * and a ReadState object carries the stop flag and skipped byte count through nested reads.
 */
package com.garberex.dicom;

import com.garberex.dicom.data.BitTools;
import com.garberex.log.JdtLogger;
import com.garberex.tool.LogUtil;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectStreamException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * A data element that can parse its own header and value from a MultiVRInputStream and serialize
 * them back. Sequence values are lists of DicomObject items and pixel values are lists of
 * DataElementValue fragments.
 */
class VR extends DataElement {
    
    private static final long serialVersionUID = 1L;

    /**
     * How a sequence length was encoded when it was read: SEQ_NEW for elements not read from a
     * stream, SEQ_UNDEFLEN and SEQ_DEFLEN as set by readSequence. mustWriteUndefLenSeq consults
     * this state.
     */
    static final int SEQ_NEW = 1;

    static final int SEQ_UNDEFLEN = 2;

    static final int SEQ_DEFLEN = 3;

    /**
     * Action codes returned by readVR. The sequence item readers push the element on PUSH_* and
     * stop the enclosing read on *_STOP by setting the ReadState flag.
     */
    static final int PUSH_AND_CONTINUE = 1;

    static final int SKIP_AND_CONTINUE = 2;

    static final int PUSH_AND_STOP = 3;

    static final int SKIP_AND_STOP = 4;

    /**
     * Bytes taken by the tag, VR and length fields as read: 8 for the implicit header and for the
     * short explicit form, 12 for the explicit form with reserved bytes and a 32-bit length.
     * readSequenceItem adds it to the item length.
     */
    protected int headerLen = 0;

    /**
     * Starts as SEQ_NEW, so a sequence built in memory counts as new when the copy-as-read option
     * 8208 is chosen and is then written with undefined length.
     */
    protected int seqLenState = SEQ_NEW;
    /**
     * Transient, so it is not serialized. readResolve creates it again.
     */
    protected transient JdtLogger log = Jdt.getJdtLoggerFactory().getJdtLogger(VR.class);

    /**
     * Empty element with tag (0,0), no values and zero lengths. readVRHeader and readVRData later
     * fill in these fields.
     */
    protected VR(DicomObject dcm) {
        this.dcm = dcm;
        group = 0;
        element = 0;
        val = new ArrayList();
        dcm_type = 0;
        dataLen = 0;
        headerLen = 0;
    }

    /**
     * Sets only the tag and type code. The value list and the lengths are left untouched here.
     */
    protected VR(DicomObject dcm, int g, int e, int dcm_t) {
        this.dcm = dcm;
        group = g;
        element = e;
        dcm_type = dcm_t;
    }

    /**
     * Element with one value. headerLen is set to 8 whatever the type, and data_l is stored as
     * given rather than computed from data.
     */
    protected VR(DicomObject dcm, int g, int e, int dcm_t, Object data, int data_l) {
        this.dcm = dcm;
        group = g;
        element = e;
        val = new ArrayList();
        dcm_type = dcm_t;
        val.add(data);
        dataLen = data_l;
        headerLen = 8;
    }

    /**
     * Serialization hook. The logger field is transient and would be null after deserialization
     * without this.
     */
    private Object readResolve() throws ObjectStreamException {
      log = Jdt.getJdtLoggerFactory().getJdtLogger(DicomObject.class);
      return this;
  }

    /**
     * Writes tag, optional VR code and length field, and decides the length. -1 in a 32-bit field
     * stands for undefined length. It also sets dataLen for native pixel data and bulk data
     * values, which writeVRData and the stream writers then rely on.
     */
    void writeVRHeader(PrimitiveOutputStream os, int seqLengthOpt, int groupLengthOpt) throws IOException,
                                                                                      DicomException {

        printDebugMessage("VR.writeVRHeader", group, element);

        // The stream's syntax decides between the implicit form (no VR code) and the explicit
        // form.
        int transferSyntax = os.getTransferSyntax();
        boolean isEncapsulated = TransferSyntax.isEncapsulated(transferSyntax);

        // Two zero bytes, written after the VR code of the long-form types.
        int dlen = 0;
        byte[] reserved = new byte[] { 0, 0 };
        os.writeInt16(group);
        os.writeInt16(element);

        // the file meta group is always written as explicit VR little endian
        if (group == 2) {
            transferSyntax = 8194;
            isEncapsulated = false;
        }

        // A sequence (type 10) gets undefined length when the sequence option asks for it.
        // Encapsulated top-level pixel data, and icon pixel data with more than one fragment,
        // always get undefined length because writeEncapsulatedPixeldata writes items and a
        // delimiter.
        if (dcm_type == 10 && mustWriteUndefLenSeq(seqLengthOpt)) {
            dlen = -1;
        } else if ((isTopLevelPixelData() && isEncapsulated || isIconPixelData() && size() > 1)) {
            // for encapsulated transfer syntaxes the pixel data tag will
            // be
            // undefined length, empty basic offset table item, pixel data item,
            // sequence delim (most common case)
            dlen = -1; // unknown; encapsulated syntax
        } else if ((isTopLevelPixelData() && !isEncapsulated && size() > 0) || (isIconPixelData() && size() == 1)) {

            // resolve potential bulk data references ...
            if (val.get(0) instanceof BulkDataReference) {
                // Resolves only the first value here, because its length is needed for the header.
                // writeNativePixeldata resolves the later ones when it reaches them.
                BulkDataReference bulkDataReference = (BulkDataReference) val.get(0);

                LogUtil.debug(log, group, element, "resolving (early) bulk data reference [index: 0, description: ",
                        bulkDataReference.getDescription(),
                        "]");

                bulkDataReference.resolve();
            }

            // The length is the first value's length times the number of values, so this assumes
            // equal-sized fragments. For example, 2 values of 1000 bytes give 2000.
            dataLen = BitTools.makeEven(((DataElementValue) val.get(0)).getLength() * val.size());
            dlen = (int) dataLen;

        } else if (size() == 0) {
            dlen = 0;

        } else {

            // Other elements: every bulk data reference is resolved now, and
            // releaseBulkDataReferences frees them again at the end of writeVRData.
            boolean hasBulkDataReferences = resolveBulkDataReferences();

            // handle potential bulk data reference ...
            if (hasBulkDataReferences) {

                // Bulk data is only allowed when sequences are written with undefined length
                // (8200) and the group length option is 1. With any other pair the write stops
                // with a DicomException before any length or value is written.
                if (!(seqLengthOpt == 8200 && groupLengthOpt == 1)) {
                    throw new DicomException(
                                             "Usage of BulkDataReferences only supported in combination with undefined sequence length writing and no group lengths");
                }

                // The stored dataLen may not match the resolved bulk data, so it is recomputed
                // through LengthUtils before use.
                dataLen =
                          LengthUtils.calculateDataLength(this, dcm_type,
                                              transferSyntax,
                                              seqLengthOpt, groupLengthOpt);
            }

            dlen = (int) dataLen;
        }

        // Syntaxes 8193 and 8227 use the header with no VR code and a 32-bit length, which matches
        // the implicit branch in readVRHeader.
        if (transferSyntax == 8193
            || transferSyntax == 8227) {

            os.writeInt32(dlen);
        } else {
            // the item passed within seq items
            // may get VR OW
            if (dcm_type == 22) {
                // Type 22 stands for a VR that can be either OB or OW and has no two-letter code
                // of its own. selectOBOW replaces it before the VR code is written, and the
                // element keeps the new type afterwards.
                dcm_type = selectOBOW(dcm, group, element, isEncapsulated);
            }
            checkOBOW(dcm, group, element, isEncapsulated);
            String typeDesc = DDict.getTypeName(dcm_type);
            // Only the first two characters of the type name are written as the VR code.
            os.writeString(typeDesc.substring(0, 2));

            // these types have 16bit reserved followed by a 32 bit length field,
            // all others a 16 bit length field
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
                    // Long form: 2 reserved zero bytes then a 32-bit length, 12 header bytes in
                    // all. Any other type gets a 16-bit length, so a dlen above 65535 does not fit
                    // there.
                    os.write(reserved);
                    os.writeInt32(dlen);
                    break;
                default:
                    os.writeInt16(dlen);
                    break;
            }
        }
    }

    /**
     * Writes every element of one item, header then data. The item's own tag and length are
     * written by writeSequence.
     */
    private void writeSequenceItem(MultiVROutputStream os, DicomObject seq_item, int seqLengthOpt, int groupLengthOpt)
                                                                                                       throws IOException,
                                                                                                       DicomException {
        VR vr;

        // The item decides which elements to emit and in what order for the given syntax and
        // options, for instance group length elements.
        Enumeration e = seq_item.enumerateVRs(os.getTransferSyntax(), seqLengthOpt, groupLengthOpt);
        while (e.hasMoreElements()) {
            vr = (VR) e.nextElement();
            vr.writeVRHeader(os, seqLengthOpt, groupLengthOpt);
            vr.writeVRData(os, seqLengthOpt, groupLengthOpt);
        }
    }

    /**
     * Maps the sequence length option to undefined (true) or defined (false) length. 8200 means
     * always undefined and 8201 always defined. 8208 keeps defined length only for sequences read
     * as defined, and 8209 uses undefined length only for sequences read as undefined, so new ones
     * get defined length.
     */
    private boolean mustWriteUndefLenSeq(int seqOption) {

        if (seqOption == 8200)
            return true;

        else if (seqOption == 8201)
            return false;

        else if (seqOption == 8208) {
            // copy same sequence structure as read;
            // newly created sequences get undefined length
            return (seqLenState != SEQ_DEFLEN);
        }

        else if (seqOption == 8209) {
            return (seqLenState == SEQ_UNDEFLEN);
        }

        // Any other option value fails the write with an IllegalArgumentException.
        throw new IllegalArgumentException("unknown seqLengthOpt");
    }

    /**
     * The pixel data tag (7FE0,0010) in a data set without a parent, that is, not inside a
     * sequence item.
     */
    boolean isTopLevelPixelData() {
        return (group == 0x7fe0) && (element == 0x0010) && (dcm.getParent() == null);
    }

    /**
     * The same tag inside a sequence item, as in an icon image. Its form is chosen by its value
     * count, not by the transfer syntax.
     */
    private boolean isIconPixelData() {
        return (group == 0x7fe0) && (element == 0x0010) && (dcm.getParent() != null);
    }

    /**
     * Writes the items of a sequence. With undefined length, each item has length -1 and ends with
     * an item delimiter, and a sequence delimiter follows. With defined length, each item carries
     * its computed length and no delimiters are written.
     */
    private void writeSequence(MultiVROutputStream os, int seqLengthOpt, int grouplengthOpt) throws DicomException,
                                                                                            IOException {
        int i = 0;
        List l = val;
        if (mustWriteUndefLenSeq(seqLengthOpt)) {

            for (i = 0; i < l.size(); i++) {
                DicomObject si = (DicomObject) l.get(i);

                // Item tag (FFFE,E000) with undefined length. The item delimitation item
                // (FFFE,E00D) with length 0 closes it.
                os.writeInt16(0xFFFE);
                os.writeInt16(0xE000);
                os.writeInt32(-1);
                writeSequenceItem(os, si, seqLengthOpt, grouplengthOpt);
                os.writeInt16(0xFFFE);
                os.writeInt16(0xE00D);
                os.writeInt32(0);

            }

            // sequence delimitation item
            os.writeInt16(0xFFFE);
            os.writeInt16(0xE0DD);
            os.writeInt32(0);

        } else {

            // Defined-length branch. The sequence's own length in the header must match these item
            // lengths, and the header obtains it from dataLen.
            for (i = 0; i < l.size(); i++) {
                DicomObject si = (DicomObject) l.get(i);
                os.writeInt16(0xFFFE);
                os.writeInt16(0xE000);
                // sequenceItemLength includes the 8-byte item tag and length field, so subtracting
                // 8 leaves the content length. For example, 48 gives a length field of 40.
                os.writeInt32((int) (LengthUtils.sequenceItemLength(si, os.getTransferSyntax(), seqLengthOpt, grouplengthOpt) - 8l));
                writeSequenceItem(os, si, seqLengthOpt, grouplengthOpt);

            }
            // sequence delimitation item skipped
        }
    }

    /**
     * Writes the native pixel fragments one after another with no item structure. Each bulk data
     * reference is resolved, written and released in turn so that only one is held at a time.
     */
    private void writeNativePixeldata(MultiVROutputStream os) throws IOException, DicomException {
        long totalLength = 0;

        for (int i = 0; i < val.size(); i++) {
            DataElementValue dataElementValue = (DataElementValue) val.get(i);

            if (dataElementValue instanceof ByteArray) {
                ByteArray byteArrayFragment = (ByteArray) dataElementValue;

                if (byteArrayFragment.length() == 0) {
                    continue;
                }

                os.writeByteArray(byteArrayFragment, dcm_type);
                totalLength += byteArrayFragment.length();

            } else if (dataElementValue instanceof BulkDataReference) {
                BulkDataReference bulkDataReferenceFragment = (BulkDataReference) dataElementValue;

                // Index 0 was already resolved by writeVRHeader to compute the header length, so
                // resolving it again is skipped.
                if (i > 0) {
                    // not first (possibly pre-resolved value)
                    LogUtil.debug(log, group, element, "resolving bulk data reference [index: ",
                                  i + ", description: ",
                                  bulkDataReferenceFragment.getDescription(), "]");

                    try {
                        bulkDataReferenceFragment.resolve();
                    } catch (Throwable th) {
                        log.warn(String.format("Exception when resolving bulk data reference (%s", i), th);
                        throw th;
                    }
                }

                // A negative length after resolving aborts the write. A zero length writes
                // nothing, but the reference is still released.
                long length = bulkDataReferenceFragment.getLength();

                if (length < 0) {
                    throw new DicomException(String.format(
                                                           "Illegal length %s for resolved bulk data reference",
                                                           length));
                } else if (length == 0) {
                    // don't write empty values
                } else {
                    os.writeBulkDataReference(bulkDataReferenceFragment,
                                              dcm_type);
                    totalLength += length;
                }

                LogUtil.debug(log, group, element, "releasing bulk data reference [index: ",
                              i + ", description: ",
                              bulkDataReferenceFragment.getDescription() + "]");

                // Released after writing, whether or not it was written. A failure is logged and
                // rethrown.
                try {
                    bulkDataReferenceFragment.release();

                } catch (Throwable th) {
                    log.warn(String.format("Exception when releasing bulk data reference (%s)", i), th);
                    throw th;
                }
            }
        }

        // One zero pad byte makes the total even. For example, fragments of 5, 4 and 6 bytes give
        // 15, then a pad byte, 16 in all, which matches the even length made in writeVRHeader.
        if (totalLength % 2 > 0) {
            os.write(0); // padding
        }
    }

    /**
     * Writes each value as an item (FFFE,E000) with an even length, then a sequence delimiter. The
     * first value is the basic offset table and may be empty. Bulk data is resolved and released
     * one item at a time.
     */
    private void writeEncapsulatedPixeldata(MultiVROutputStream os) throws IOException, DicomException {
        // basic offset table + encapsulated sequence

        for (int i = 0; i < val.size(); i++) {

            // the first item is the basic offset table, the following items
            // hold the fragments (encoded JPEG data for example)
            os.writeInt16(0xFFFE);
            os.writeInt16(0xE000);

            DataElementValue dataElementValue = (DataElementValue) val.get(i);

            // according to the standard an items length must always be even!
            if (dataElementValue instanceof ByteArray) {
                ByteArray byteArrayFragment = (ByteArray) dataElementValue;

                // An odd length is rounded up. For example, a 7-byte fragment gets length 8 and
                // one zero pad byte after its data.
                long length =
                              byteArrayFragment.length() % 2 > 0 ? byteArrayFragment.length() + 1 : byteArrayFragment.length();

                os.writeInt32((int) length);

                // An empty fragment still gets its item header with length 0, as the empty offset
                // table item needs.
                if (byteArrayFragment.length() == 0) {
                    continue;
                }

                os.write(byteArrayFragment);

                if ((byteArrayFragment.length() % 2) > 0) {
                    os.write(0); // Padding
                }

            } else if (dataElementValue instanceof BulkDataReference) {

                BulkDataReference bulkDataReferenceFragment = (BulkDataReference) dataElementValue;

                LogUtil.debug(log, group, element, "resolving bulk data reference [index: ",
                              i + ", description: ",
                              bulkDataReferenceFragment.getDescription(), "]");

                try {
                    bulkDataReferenceFragment.resolve();
                } catch (Throwable th) {
                    log.warn(String.format("Exception when resolving bulk data reference (%s", i), th);
                    throw th;
                }

                long length = bulkDataReferenceFragment.getLength();

                if (length < 0) {
                    throw new DicomException(String.format(
                                                           "Illegal length %s for resolved bulk data reference",
                                                           length));
                }

                // according to the standard an items length must always be
                // even!
                os.writeInt32((int) (length % 2 > 0 ? length + 1 : length));

                if (length == 0) {
                    // don't write empty values
                } else {
                    // Bulk data fragments are always written with type 8, whatever the element's
                    // dcm_type.
                    os.writeBulkDataReference(bulkDataReferenceFragment,
                                              8);

                    if ((length % 2) > 0) {
                        os.write(0); // Padding
                    }
                }

                LogUtil.debug(log, group, element, "releasing bulk data reference [index: ",
                              i + ", description: ",
                              bulkDataReferenceFragment.getDescription() + "]");

                try {
                    bulkDataReferenceFragment.release();

                } catch (Throwable th) {
                    log.warn(String.format("Exception when releasing bulk data reference (%s)", i), th);
                    throw th;
                }

            }
        }

        // Sequence delimitation item with length 0, which closes the undefined-length pixel data.
        os.writeInt16(0xFFFE);
        os.writeInt16(0xE0DD);
        os.writeInt32(0);
    }

    /**
     * Writes the value part, choosing the layout that writeVRHeader chose for the length. The
     * pixel data and sequence paths return early and handle any bulk data themselves. All other
     * paths release bulk data references at the end.
     */
    void writeVRData(MultiVROutputStream os, int seqLengthOpt, int groupLengthOpt) throws IOException, DicomException {

        boolean isEncapsulated = TransferSyntax.isEncapsulated(os.getTransferSyntax());

        // Types 8, 22 and 24 (OB or OW) may be pixel data, which needs one of the special layouts.
        switch (dcm_type) {
            case 8:
            case 22:
            case 24: {
                if ((isTopLevelPixelData() && isEncapsulated) || (isIconPixelData() && size() > 1)) {
                    printDebugMessage("VR.writeVRData <encapsulated pixel data (top level or icon)>", group, element);

                    writeEncapsulatedPixeldata(os);
                    return;
                }
                if ((isTopLevelPixelData() && !isEncapsulated) || (isIconPixelData() && (size() <= 1))) {
                    // icon image sequence items with size 1 are
                    // uncompressed
                    printDebugMessage("VR.writeVRData <native pixel data (top level or icon)>", group, element);

                    int ts = os.getTransferSyntax();

                    // Syntax 8227 writes native pixel data as big endian OW. Both the type and the
                    // stream syntax are switched for this element only, and the syntax is restored
                    // afterwards.
                    if (ts == 8227) {
                        printDebugMessage("GEPrivate syntax: setting pixeldata to OW and temporarely switching to ExplicitVRBigEndian to write big endian OW pixel data",
                                          group, element);
                        dcm_type = 24;
                        os.setTransferSyntax(8195);
                    }

                    writeNativePixeldata(os);

                    if (ts == 8227) {
                        printDebugMessage("switching back to GEPrivate", group, element);
                        os.setTransferSyntax(8227);
                    }

                    return;
                }

                // Any other OB/OW element is written only if it has exactly one value. An empty or
                // multi-valued one writes no bytes.
                if (size() == 1) {
                    printDebugMessage("VR.writeVRData <single valued OB,OW or OL>", group, element);
                    os.writeVRValues(val, dcm_type);
                }

                break;
            }
            case 10: {
                printDebugMessage("VR.writeVRData <sequence>", group, element);
                writeSequence(os, seqLengthOpt, groupLengthOpt);
                return;
            }
            default: {
                // A zero length or an empty value list writes nothing, which matches the 0 length
                // written in the header.
                if ((dataLen == 0) || (size() == 0)) {
                    printDebugMessage("VR.writeVRData <empty>", group, element);
                    break;
                }
                printDebugMessage("VR.writeVRData <normal>", group, element);
                os.writeVRValues(val, dcm_type);
                break;
            }
        }

        // release potential bulk data references ...
        releaseBulkDataReferences();
    }

    /**
     * Reads one element at the stream position and returns one of the four action codes. The
     * DicomReader's listener can ask, through the TagReadEvent after the header, to read the
     * value, skip it, drop it, or stop reading. The item delimitation tag is returned as
     * SKIP_AND_CONTINUE, and callers also check its tag.
     */
    int readVR(DicomObject dcm,
               DicomReader dicomReader,
               MultiVRInputStream is) throws IOException,
                                            DicomException {
        long offset = is.getOffset();

        readVRHeader(is);

        // A corrupt length field would otherwise lead to a huge read. 0xFFFFFFFF is undefined
        // length, so it is not checked here.
        if (dataLen > Jdt.getMaxDataElementLength() && dataLen != 0xFFFFFFFFL) {
            // NOTE: check is not performed in case of 0xFFFFFFFF because this
            // tag
            // gets special treatment below
            String s = String.format("value length of tag %s exceeds specified limit of %s, file probably corrupt",
                                     DumpUtils.tagDescriptionString(group, element), Jdt.getMaxDataElementLength());
            log.fatal(s);

            throw new DicomException(s);
        }

        if (group == 0xFFFE && element == 0xE00D) {
            // item delimitation item: ends the current sequence item
            return SKIP_AND_CONTINUE;
        }

        // The listener sees the header and the offset where the element starts. A null event means
        // read the value as usual.
        TagReadEvent tre = dicomReader.fireAfterReadHeader(this, is, offset);

        // data read status 0: read the data normally
        if (tre == null || tre.getDataReadStatus() == 0) {

            ReadState readState = new ReadState();

            // A max read length of 0 is passed when there is no event. Bytes that were not read
            // because of the event's limit are reported back through ReadState.
            readVRData(dcm, dicomReader, is, readState, tre == null ? 0 : tre.getMaxReadLength());
            if (tre != null) {
                tre.setBytesSkipped(readState.getBytesSkipped());
                tre = dicomReader.fireAfterReadData(tre);
            }

            // A stop raised inside a nested sequence item ends reading, and this element is still
            // pushed.
            if (readState.isStopped()) { return PUSH_AND_STOP; }

            int rs;

            // The status is checked again on the event that fireAfterReadData returned. Status 2
            // drops the element, status 1 drops it and clears its values, and other values push
            // it.
            if (element != 0) {
                if (tre == null) {
                    rs = PUSH_AND_CONTINUE;
                } else {
                    if (tre.getDataReadStatus() == 0) {
                        if (tre.isStopReading()) {
                            rs = PUSH_AND_STOP;
                        } else {
                            rs = PUSH_AND_CONTINUE;
                        }
                    } else if (tre.getDataReadStatus() == 2) {
                        if (tre.isStopReading()) {
                            rs = SKIP_AND_STOP;
                        } else {
                            rs = SKIP_AND_CONTINUE;
                        }
                    } else if (tre.getDataReadStatus() == 1) {
                        // The value was read but is discarded, and the element is not pushed.
                        val.clear();

                        if (tre.isStopReading()) {
                            rs = SKIP_AND_STOP;
                        } else {
                            rs = SKIP_AND_CONTINUE;
                        }
                    } else {
                        if (tre.isStopReading()) {
                            rs = PUSH_AND_STOP;
                        } else {
                            rs = PUSH_AND_CONTINUE;
                        }
                    }
                }
            } else {
                // group length elements are never pushed
                if (tre != null && tre.isStopReading()) {
                    rs = SKIP_AND_STOP;
                } else {
                    rs = SKIP_AND_CONTINUE;
                }
            }

            return rs;

        } else if (tre.getDataReadStatus() == 1) {

            // Status 1 before reading: the value bytes are skipped, and undefined-length values
            // are walked through their items to find their end. The element is then kept with
            // dataLen 0 and whatever values it had.
            if (dataLen == 0xFFFFFFFFL) {
                skipUndefinedLengthTag(dcm, dicomReader, is, new ReadState());
            } else {
                is.skipBytes(dataLen);
            }

            // Zeroed so that the skipped value does not count toward an enclosing item's length.
            dataLen = 0;

            if (element != 0) {
                return tre.isStopReading() ? PUSH_AND_STOP : PUSH_AND_CONTINUE;
            } else {
                return tre.isStopReading() ? SKIP_AND_STOP : SKIP_AND_CONTINUE;
            }

        } else if (tre.getDataReadStatus() == 2) {

            // Status 2 with a stop request returns without skipping the value. Otherwise the value
            // is skipped and the element dropped.
            if (tre.isStopReading()) { return SKIP_AND_STOP; }

            if (dataLen == 0xFFFFFFFFL) {
                skipUndefinedLengthTag(dcm, dicomReader, is, new ReadState());
            } else {
                is.skipBytes(dataLen);
            }
            return SKIP_AND_CONTINUE;

        } else if (tre.getDataReadStatus() == 3) {
            // Statuses 3 and above neither read nor skip the value here, and the element is not
            // pushed.
            return tre.isStopReading() ? SKIP_AND_STOP : SKIP_AND_CONTINUE;

        } else {
            return tre.isStopReading() ? SKIP_AND_STOP : SKIP_AND_CONTINUE;
        }
    }

    /**
     * Moves the stream past a value of undefined length by parsing it with the matching reader,
     * and keeps only the length side effects. Any other type cannot carry undefined length and is
     * rejected.
     */
    private void skipUndefinedLengthTag(DicomObject dcm,
                                        DicomReader dicomReader,
                                        MultiVRInputStream is,
                                        ReadState readState) throws DicomException,
                                                            IOException {
        switch (dcm_type) {
            case 0:
                readUNVRUndefinedLength(dcm, dicomReader, is);      
                break;
            case 10:
                readSequence(dcm, dicomReader, is, new ReadState());
                break;
            case 8:
            case 22:
            case 24:
                readCompressedPixelData(is, true, 0, readState);
                break;
            default:
                throw new DicomException(
                                         "encountered illegal undefined length for VR: "
                                                         + DDict.getTypeName(dcm_type));
        }
    }

    /**
     * Reads tag, type and length and sets group, element, dcm_type, dataLen and headerLen. The
     * type comes first from the dictionary. In explicit syntaxes the VR code read from the stream
     * then overrides it, unless it is unknown and the file meta group may be read as implicit.
     */
    private boolean readVRHeader(PrimitiveInputStream is) throws IOException,
                                                         DicomException {

        long offset = is.getOffset();

        int ts = is.getTransferSyntax();

        group = is.readUInt16();
        element = is.readUInt16();
        String tc = null;

        // the file meta group is always explicit VR little endian
        if (group == 0x2 && dcm.getParent() == null)
            ts = 8194;

        // Element 0 is a group length element, with type 1.
        if (element == 0)
            dcm_type = 1;

        else if (DDictBase.isPrivateTag(group, element)) {

        	String creator = null;

            // private tags may occur without the corresponding private creator
            try {
                // The creator is the element (group, xx) where xx is the high byte of the element.
                // For example, element 0x1010 looks up element 0x10. Any failure falls back to a
                // lookup without a creator.
                creator = dcm.getString_ge(group, element >> 8, 0);      
                dcm_type = DDict.getTypeCode(group, element, creator);
            } catch (Throwable ex) {
            	log.warn("Exception while getting private creator for private data element: " + ex);
                creator = null;
                dcm_type = DDict.getTypeCode(group, element);
            }

        } else if (DDictBase.isPrivateCreatorTag(group, element))
            dcm_type = 6;

        else
            dcm_type = DDict.getTypeCode(group, element);

        // Implicit header: a 32-bit length follows the tag, so the header is 8 bytes. The type
        // stays the dictionary type, narrowed by adjustTypes.
        if (ts == 8193 || ts == 8227) {
            dataLen = is.readUInt32AsLong();
            headerLen = 8;
            adjustTypes();

        } else explicitHeader: {

            // Labeled block, so that the implicit fallback below can leave it with break.
            tc = is.readString(2);

            // the item delimitation item has no VR; for all other tags
            // an unknown VR in the file meta group may be read as
            // implicit VR (the VR bytes are unread)
            if (group != 0xFFFE || element != 0xE00D) {

                try {
                    dcm_type = DDict.getTypeCode(tc);
                } catch (DicomException ex) {
                    // The two bytes are pushed back and read as part of a 32-bit implicit length,
                    // keeping dcm_type from the dictionary.
                    if (group == 2 && Jdt.isReadFileMetaImplicit()) {
                        is.unread(tc.getBytes(StandardCharsets.ISO_8859_1));
                        dataLen = is.readUInt32AsLong();
                        headerLen = 8;
                        break explicitHeader;
                    }

                    throw ex;
                }
            }

            // Long form as in writeVRHeader: 2 reserved bytes, then a 32-bit length. Reading it
            // unsigned into a long keeps 0xFFFFFFFF positive, so it compares as undefined length.
            switch (dcm_type) {
                case 0:
                case 8:
                case 10:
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
                    is.skipBytes(2);
                    dataLen = is.readUInt32AsLong(); // esures that dataLen
                                                     // can't
                                                     // become negative
                    headerLen = 12;
                    break;
                default:
                    dataLen = is.readUInt16();
                    headerLen = 8;
                    break;
            }

            // When the dictionary lookup option is on, an unknown VR code read from the stream is
            // replaced by the dictionary type.
            if (Jdt.isLookupDDict() && dcm_type == 0) {
                dcm_type = DDict.getTypeCode(group, element);
            }

        }

        // Builds the debug line. An IllegalValueException from the UID lookup only drops the
        // message and never fails the read.
        try {
            StringBuffer sb = new StringBuffer();
            sb.append("VR.readVRHeader (ts: ");
            sb.append(UID.getUIDEntry(is.getTransferSyntax()).getValue());
            sb.append(") offset: ");
            sb.append(offset);
            sb.append(" length: ");
            sb.append(dataLen);
            if (tc != null) {
                sb.append(" VR: ");
                sb.append(tc);
            }

            printDebugMessage(sb.toString(), group, element);
        } catch (IllegalValueException ex) {
        }

        return true;
    }

    /**
     * Narrows type 22 to OW (24) for the listed dictionary entries, which include pixel data. This
     * runs only for the implicit header, where no VR code is present.
     */
    private void adjustTypes() {

        // in implicit VR, OB/OW elements that are known to be OW are read as OW
        if (dcm_type == 22) {
            int dct = DDict.lookupDDict(group, element);
            if ((dct == 2145386512) ||
                (dct == 1409290256) ||
                (dct == 2626049) ||
                (dct == 2626050) ||
                (dct == 2626051) ||
                (dct == 2626081) ||
                (dct == 2626082) ||
                (dct == 2626083)) {

                dcm_type = 24;
            }
        }
    }

    // reads a single sequence item; the stream must be positioned right
    // after the item tag. The 'dcm' is the parent of the new item
    DicomObject readOrphanedSequenceItem(DicomObject dcm,
                                         DicomReader dicomReader,
                                         MultiVRInputStream multiVRin,
                                         int itemIndex) throws IOException,
                                                                                        DicomException {
        // Uses a fresh ReadState, so a stop requested inside this item is not reported to the
        // caller.
        ReadState readState = new ReadState();
        return readSequenceItem(dcm, dicomReader, multiVRin, readState, itemIndex);
    }

    // assumption: the stream is set such that the items length is read
    // immediately
    private DicomObject readSequenceItem(DicomObject dcm,
                                         DicomReader dicomReader,
                                         MultiVRInputStream is,
                                         ReadState readState,
                                         int itemIndex) throws IOException,
                                                       DicomException {
        VR vr;
        // The item's parent is the data set that holds the sequence, so isTopLevelPixelData is
        // false for elements inside it.
        DicomObject item = new DicomObject(dcm);
        item.offset = is.getOffset() - 4; // note: the tag is already read, so
                                          // substract
                                          // 4 bytes

        long len = is.readUInt32AsLong();
        int rs;

        // Same corruption guard as in readVR, applied to the item's length field.
        if (len != 0xFFFFFFFFL && len > Jdt.getMaxDataElementLength()) {
            String s = String.format("length of sequence item %s in %s exceeds specified limit of %s, file probably corrupt",
                                     itemIndex, DumpUtils.tagDescriptionString(group, element), Jdt.getMaxDataElementLength());
            log.fatal(s);

            throw new DicomException(s);
        }

        dicomReader.fireBeforeReadSequenceItem(this, item, is, itemIndex);

        if (len == 0xFFFFFFFFL) // undefined length
        {
            // Records how the item was encoded so that it can be written back the same way.
            item.setSeqItemLenState(SEQ_UNDEFLEN);
            boolean item_end = false;
            item.length = 0;
            while (!item_end) {

                // Undefined length: elements are read until readVR meets the item delimitation
                // tag, which is not counted in the length.
                vr = new VR(item);
                rs = vr.readVR(item, dicomReader, is);
                if (vr.group == 0xFFFE && vr.element == 0xE00D) { // delimitation
                                                                  // item
                    break;
                }

                // item.length gathers header and value bytes of every element read, including
                // skipped ones, whose dataLen readVR may have set to 0.
                item.length += vr.headerLen;
                item.length += vr.dataLen;

                if (rs == PUSH_AND_CONTINUE) {
                    item.push(vr);
                } else if (rs == PUSH_AND_STOP) {
                    item.push(vr);
                    readState.setStopped(true); // stop was requested
                    return item;
                } else if (rs == SKIP_AND_CONTINUE) {
                    // do nothing
                } else if (rs == SKIP_AND_STOP) {
                    readState.setStopped(true); // stop was requested
                    return item;
                }
            }
        } else // defined length
        {
            item.setSeqItemLenState(SEQ_DEFLEN);
            item.length = 0;
            // Defined length: reading stops when the offset reaches the item's end.
            long end = is.getOffset() + len;
            while (is.getOffset() < end) {

                vr = new VR(item);
                rs = vr.readVR(item, dicomReader, is);

                item.length += vr.headerLen;
                item.length += vr.dataLen;

                if (rs == PUSH_AND_CONTINUE) {
                    item.push(vr);
                } else if (rs == PUSH_AND_STOP) {
                    item.push(vr);
                    readState.setStopped(true); // stop was requested
                    return item;
                } else if (rs == SKIP_AND_CONTINUE) {
                    // do nothing
                } else if (rs == SKIP_AND_STOP) {
                    readState.setStopped(true); // stop was requested
                    return item;
                }

            }

            // An element that reads past the end means the lengths disagree, and the item is
            // rejected.
            if (is.getOffset() != end) {
                throw new DicomException("Data elements of sequence item " + itemIndex + " exceed the item length "
                                         + len + " at offset " + is.getOffset());
            }
        }
        item.length += 16; // inc length with 2 tags of length 2x2 bytes +
                           // 2x4bytes
        // length the next tag has a length of 8bytes. Together this ends up in
        // 16
        dicomReader.fireAfterReadSequenceItem(this, item, is, itemIndex);

        return item;

    }

    // assumption: the stream is set such that the sequences length is read
    // immediately
    private List readSequence(DicomObject dcm,
                              DicomReader dicomReader,
                              MultiVRInputStream is,
                              ReadState readState) throws DicomException,
                                                  IOException {
        // Reads the items of a sequence and rebuilds dataLen as the sum of the item lengths plus
        // 8, for use in enclosing length counts. For example, two items of 40 bytes give 88. It
        // records in seqLenState whether the sequence was defined or undefined length.
        int tagg;
        int tage;
        long end;

        List seq = new ArrayList();

        int itemIndex = 0;
        DicomObject seq_item;

        // Defined length: items are read until the offset reaches the end. Any tag other than the
        // item tag only has its 4 tag bytes consumed.
        if (dataLen != 0xFFFFFFFFL) // defined length
        {
        	seqLenState = SEQ_DEFLEN;
            end = is.getOffset() + dataLen;
            dataLen = 0;
            while (is.getOffset() < end) {
                tagg = is.readUInt16();
                tage = is.readUInt16();

                if (tagg == 0xFFFE && tage == 0xE000) {
                    // A stop inside an item ends the loop early. The length check below is skipped
                    // in that case.
                    seq_item = readSequenceItem(dcm, dicomReader, is, readState, itemIndex++);
                    if (seq_item != null)
                    {
                        dataLen += seq_item.length;
                        seq.add(seq_item);
                        if (readState.isStopped()) {
                            break;
                        }
                    }
                }
            }

            // Without a stop, the items must end exactly at the sequence's end.
            if (!readState.isStopped() && is.getOffset() != end) {
                throw new DicomException("Sequence items exceed the sequence length of "
                                         + DumpUtils.tagDescriptionString(group, element)
                                         + " at offset " + is.getOffset());
            }
        } else // undetermined length
        {
            seqLenState = SEQ_UNDEFLEN;

            boolean seq_end = false;
            dataLen = 0;
            while (!seq_end) {
                tagg = is.readUInt16();
                tage = is.readUInt16();
                if (tagg == 0xFFFE && tage == 0xE000) {
                    seq_item = readSequenceItem(dcm, dicomReader, is, readState, itemIndex++);
                    if (seq_item != null)
                    {
                        dataLen += seq_item.length;
                        seq.add(seq_item);
                        if (readState.isStopped()) {
                            break;
                        }
                    }
                } else if (tagg == 0xFFFE && tage == 0xE0DD) {
                    // Skips the 4-byte zero length of the sequence delimiter.
                    is.skipBytes(4);
                    seq_end = true;
                } else {

                    // this feature is dependent on JDT
                    if (Jdt.isNoSeqDelim()) {
                        log.warn("unexpected tag read in private sequence of undefined length and seqdelim=true: unreading 4bytes and treating this as end of sequence");
                        // Pushed back in reverse order, so the tag is read again as the next
                        // element.
                        is.unreadUInt16(tage);
                        is.unreadUInt16(tagg);

                        seq_end = true;
                    } else {
                        log.error("unexpected tag read in private sequence of undefined length and seqdelim=false: throwing exception");
                        throw new DicomException(
                                "Unexpected tag read: ("
                                                + tagg
                                                + ","
                                                + tage
                                                + ") at offset "
                                                + is.getOffset());
                    }
                }
            }
        }
        // Adds the 8 bytes of the sequence's own tag and length field to its content length.
        dataLen += 8;

        return seq;
    }

    /**
     * Reads a value of unknown type and undefined length as a sequence of items. The items are
     * parsed with syntax 8193 and the original syntax is restored at the end. The first item tag
     * changes the element's type to 10, so it is later written as a sequence. The items are read
     * with fresh ReadStates, so stop requests inside them are not passed on.
     */
    private List readUNVRUndefinedLength(DicomObject dcm,
                                         DicomReader dicomReader,
                                         MultiVRInputStream is) throws DicomException,
                                                              IOException {

        List seq = new ArrayList();
        int orgts = is.getTransferSyntax();
        is.setTransferSyntax(8193);
        boolean firstTime = true;

        int tagg;
        int tage;

        boolean seq_end = false;
        dataLen = 0;
        int itemIndex = 0;

        while (!seq_end) {
            tagg = is.readUInt16();
            tage = is.readUInt16();
            if (tagg == 0xFFFE && tage == 0xE000) {
                // Only the first item changes the type. With no items at all, the type stays
                // unknown.
                if (firstTime) {
                    dcm_type = 10;
                    firstTime = false;
                }
                DicomObject seq_item = readSequenceItem(dcm,
                                                        dicomReader,
                                                        is,
                                                        new ReadState(),
                                                        itemIndex++);
                if (seq_item != null)
                {
                    dataLen += seq_item.length;
                    seq.add(seq_item);
                }
            } else if (tagg == 0xFFFE && tage == 0xE0DD) {
                is.skipBytes(4);
                seq_end = true;
            } else {

                if (Jdt.isNoSeqDelim()) {
                    log.warn("unexpected tag read in private sequence of undefined length and seqdelim=true: unreading 4bytes and treating this as end of sequence");
                    is.unreadUInt16(tage);
                    is.unreadUInt16(tagg);
                    seq_end = true;
                } else {
                    log.error("unexpected tag read in private sequence of undefined length and seqdelim=false: throwing exception");
                    throw new DicomException("Unexpected tag read: (" + tagg
                        + "," + tage + ") at offset " + is.getOffset());
                }
            }
        }

        // As in readSequence, 8 bytes are added for the tag and length of this element.
        dataLen += 8;
        is.setTransferSyntax(orgts);

        return seq;
    }

    /**
     * Reads encapsulated fragments through the stream. When skip is true, the caller only needs
     * the stream position and dataLen.
     */
    private List readCompressedPixelData(MultiVRInputStream is,
                                         boolean skip,
                                         long maxReadLength,
                                         ReadState readState) throws DicomException,
                                                             IOException {
        List<ByteArray> fragments = is.readFragments(skip, maxReadLength, readState);

        long _dataLen = 0;

        for (ByteArray byteArray : fragments) {
            _dataLen += byteArray.length() + 8;
        }

        _dataLen += 8; // sequence delimitation item

        // Each fragment counts its bytes plus an 8-byte item header, and 8 more are added for the
        // delimiter, plus any bytes skipped because of maxReadLength. For example, an empty offset
        // table and a 1000-byte fragment give 8 + 1008 + 8 = 1024.
        dataLen = _dataLen + readState.getBytesSkipped();

        return fragments;
    }

    /**
     * Only runs for type 11 with length 8. It compares the next 8 bytes as a tag and as digits,
     * and leaves the stream where it started, whatever the outcome.
     */
    private void checkCorruptDAs(MultiVRInputStream is) throws IOException {
        // check for a DA of length 8 that is in fact empty: if the next 8
        // bytes can be read as a known tag and are not all digits, the
        // length is reset to 0

        if ((dcm_type == 11) && (dataLen == 8)) {

        	printDebugMessage("Checking DA corruption for:", getGroup(), getElement());

            // At the end of the stream, the declared 8 bytes cannot exist, so the value is treated
            // as empty.
            if (is.available() == 0) {
            	log.debug("0 bytes available in stream: -> resetting tag length to 0");
                dataLen = 0;
            } else {
                // The next 8 bytes are only looked at. They are pushed back twice, so they are read
                // again later as either the DA value or the next tag.
                byte[] buf = new byte[8];
                is.readFully(buf);
                is.unread(buf);
                boolean knownTag = false;
                int nextGroup = is.readUInt16();
                int nextElem = is.readUInt16();

                final String PRINT_PREFIX = "\t";

                // -1 from lookupDDict means the group and element are not in the dictionary.
                if (DDict.lookupDDict(nextGroup, nextElem) != -1) {
                	printDebugMessage(PRINT_PREFIX
                                    + "8 next bytes can be interpreted as a known tag",
                                    nextGroup, nextElem);

                    knownTag = true;
                } else {
                	printDebugMessage(PRINT_PREFIX
                                    + "8 next bytes can NOT be interpreted as a known tag",
                                    nextGroup, nextElem);
                }

                // Pushes back the 4 tag bytes just read, so that all 8 bytes can be read again for
                // the digit check.
                is.unread(buf, 0, 4);
                boolean illegalChar = false;

                is.read(buf);

                for (int i = 0; i < buf.length; i++) {
                    if ((buf[i] < '0') || buf[i] > '9') {
                    	printDebugMessage(PRINT_PREFIX
                                        + "found non-numerical char for", getGroup(), getElement());
                        illegalChar = true;
                        break;
                    }
                }

                if (!illegalChar) {
                	printDebugMessage(PRINT_PREFIX
                                    + "all chars numerical for", getGroup(), getElement());
                }

                is.unread(buf);

                // The length is reset only when both hold: the bytes look like a known tag and
                // they are not all digits. The 8 bytes are then read again as the next element.
                if (knownTag && illegalChar) {
                	log.debug("\t-> RESETTING length to 0");                    
                    dataLen = 0;
                } else {
                	log.debug("\t-> keeping tag as is");
                }
            }
        }
    }

    /**
     * Reads the value for the header just parsed and stores it in val. Sequence, undefined-length
     * and native values each take their own reader. An EOFException is logged and passed on to the
     * caller.
     */
    private void readVRData(DicomObject dcm,
                            DicomReader dicomReader,
                            MultiVRInputStream is,
                            ReadState readState,
                            long maxReadLength) throws IOException,
                                                        DicomException {

        // The DA check may set dataLen to 0, so it must run before the empty test below.
        if (Jdt.isFixDA()) {
            checkCorruptDAs(is);
        }

        // Empty values get a new empty list rather than keeping earlier values.
        if (dataLen == 0) {
            printDebugMessage("VR.readVRData <empty>", group, element);

            val = new ArrayList();
            return;
        }

        // Sequences are tested before undefined length because readSequence handles both length
        // forms.
        if (dcm_type == 10) {
            printDebugMessage("VR.readVRData <sequence>", group, element);

            val = readSequence(dcm, dicomReader, is, readState);

            return;
        }

        // Undefined length is only valid for unknown types (read as items) and for OB/OW (read as
        // fragments).
        if (dataLen == 0xFFFFFFFFL) {

            if (dcm_type == 0) {
                printDebugMessage("VR.readVRData <type unknown and undefined length>", group, element);

                val = readUNVRUndefinedLength(dcm, dicomReader, is);

            } else if (dcm_type == 8 || dcm_type == 24 || dcm_type == 22) {
                printDebugMessage("VR.readVRData <type OB or OW and undefined length>", group, element);

                val = readCompressedPixelData(is, false, maxReadLength, readState);

            } else {
                throw new DicomException(
                             "illegal type with undefined length: "
                                                 + DDict.getTypeName(dcm_type));
            }

            return;
        }

        printDebugMessage("VR.readVRData <normal>", group, element);

        int ts = is.getTransferSyntax();

        // GE endianess is LE, but the OW-16bit data has BE endianess
        // so we have to switch (to explicitBE) just for the reading of this
        // pixeldata element
        if (group == 0x7fe0 && element == 0x0010 && ts == 8227) {
            printDebugMessage("GEPrivate syntax: setting pixeldata to OW and temporarely switching to ExplicitVRBigEndian to read big endian OW pixel data",
                              group, element);

            // Reading mirrors writeVRData: with syntax 8227, top-level pixel data is read as OW in
            // syntax 8195 and the syntax is switched back afterwards.
            dcm_type = 24;
            is.setTransferSyntax(8195);
        }
        try {
            val = is.readVRValues(dcm_type,
                                  dataLen,
                                  dcm.dicomCharsets(),
                                  maxReadLength,
                                  readState);
        } catch (EOFException ex) {
            String s = "Encountered EOFException while reading data part of data element ";      
            s += DumpUtils.tagString(group, element) + " with specified length: " + dataLen;
            s += ". Data Element will be added or not depending on value of Jdt property 'readincompletetag'";
            log.error(s);

            throw ex;
        }

        // The syntax is switched back only after a successful read, since an EOFException is
        // rethrown above first.
        if (group == 0x7fe0 && element == 0x0010 && ts == 8227) {
            printDebugMessage("switching back to GEPrivate", group, element);

            is.setTransferSyntax(8227);
        }
    }

    /**
     * Chooses 8 for pixel data in a top-level data set with an encapsulated syntax. The pixel data
     * case falls through to the default, so every other element, and pixel data in any other case,
     * gets 24.
     */
    private int selectOBOW(DicomObject dcm, int group, int element, boolean encapsulated) {
        // The default to be selected when the transfer syntax is natively
        // encoded
        int tag = DDict.lookupDDict(group, element);
        boolean topLevel = dcm.getParent() == null;

        switch (tag) {
            case 2145386512: // pixeldata
            // Pixel data in top level must be OB when transfer syntax is
            // encapsulated
                if (topLevel && encapsulated)
                    return 8;
            default:
                return 24;
        }
    }

    /**
     * Only warns when top-level encapsulated pixel data has type 24, and leaves dcm_type
     * unchanged.
     */
    private void checkOBOW(DicomObject dcm,
                          int group,
                          int element,
                          boolean encapsulated) {
        int tag = DDict.lookupDDict(group, element);
        boolean topLevel = dcm.getParent() == null;

        // do not try to fix a wrong VR but warn the user
        if (tag == 2145386512 // pixeldata
            && topLevel
            && encapsulated
            && dcm_type == 24) {   
            log.warn("Pixeldata in top-level Data Set must have VR OB when transfer syntax is encapsulated");
        }
    }

    /**
     * Resolves every bulk data reference among the values and reports whether at least one was
     * found. Each resolved reference stays held until releaseBulkDataReferences runs.
     */
    private boolean resolveBulkDataReferences() throws IOException {
        boolean hasBulkDataReferences = false;

        for (int i = 0; i < size(); i++) {

            if (val.get(i) instanceof BulkDataReference) {
                BulkDataReference bulkDataReference = (BulkDataReference) val.get(i);

                LogUtil.debug(log, group, element, "resolving bulk data reference [index: ",
                              i + "", ", description: ",
                              bulkDataReference.getDescription(), "]");

                bulkDataReference.resolve();

                hasBulkDataReferences = true;
            }
        }

        return hasBulkDataReferences;
    }

    /**
     * Releases every bulk data reference among the values. A failing release throws and leaves the
     * remaining references unreleased.
     */
    private void releaseBulkDataReferences() throws IOException {

        for (int i = 0; i < size(); i++) {

            if (val.get(i) instanceof BulkDataReference) {
                BulkDataReference bulkDataReference = (BulkDataReference) val.get(i);

                LogUtil.debug(log, group, element, "releasing bulk data reference [index: ",
                              i + "", ", description: ",
                              bulkDataReference.getDescription(), "]");

                bulkDataReference.release();
            }
        }
    }

    /**
     * State shared by one read across nested sequence items: whether the listener asked to stop,
     * and how many value bytes a read length limit left unread.
     */
    class ReadState {
        boolean stopped = false;

        long bytesSkipped = 0; // bytes not read because of a maximum read length

        public void setStopped(boolean b) {
            stopped = b;
        }

        public boolean isStopped() {
            return stopped;
        }

        public long getBytesSkipped() {
            return bytesSkipped;
        }

        public void setBytesSkipped(long bytesSkipped) {
            this.bytesSkipped = bytesSkipped;
        }
    }
    
    /**
     * The message is built only when debug logging is enabled, which avoids the cost of the tag
     * description otherwise.
     */
    private void printDebugMessage(String msg, int g, int e) {
        if (log.isDebugEnabled()) {
            log.debug(msg + " " + DumpUtils.tagDescriptionString(g, e));
        }
    }

    private void printDebugMessage(String msg) {
        if (log.isDebugEnabled()) {
            log.debug(msg);
        }
    }

}
