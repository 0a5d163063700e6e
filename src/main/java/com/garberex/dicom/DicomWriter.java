package com.garberex.dicom;

import com.garberex.log.JdtLogger;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An object of the {@code DicomWriter} class is used to write a {@link DicomObject}
 * 
 */
public class DicomWriter
{
    /**
     * Indicates that no group length tags will be written.
     */
    public static final int GRPLEN_NONE = 1;
    /**
     * Indicates that the group length tag of all group must be generated.
     */
    public static final int GRPLEN_ALL = 2;
    /**
     * Indicates that existing group length tags must be kept.
     */
    public static final int GRPLEN_KEEP = 3;

    // -----Possible seqLengthOpt constants

    /**
     * Indicated that Undefined Length will be used for all sequences
     */
    public static final int SEQLEN_UNDEFINED = 8200;
    /**
     * Indicated that Defined Length will be used for all sequences
     */
    public static final int SEQLEN_DEFINED = 8201;
    /**
     * Indicated that the input Length Representation must be used for all sequences
     */
    public static final int SEQLEN_KEEPANDUNDEF = 8208;
    /**
     * Indicated that the a Defined Length will be used for all sequences but only if the input had Defined Length also!
     */
    public static final int SEQLEN_KEEPANDDEF = 8209;

    protected JdtLogger log = Jdt.getJdtLoggerFactory().getJdtLogger(
            DicomWriter.class);

    private Map<Integer, List<TagWriteListener>> tagWriteListeners = new HashMap<>();
    
    /**
     * Add a listener to the specified tag. This listener will be called on the
     * {@link TagWriteListener#beforeHeader(TagWriteEvent)} event.
     * 
     * @param listener The tag write listener
     * @param tag The tag
     */
    public void addTagWriteListener(TagWriteListener listener, int tag) {
    	addTagWriteListener(listener, DDict.getGroup(tag), DDict.getElement(tag));
    }

    /**
     * Add a listener to the specified tag. This listener will be called on the
     * {@link TagWriteListener#beforeHeader(TagWriteEvent)} event.
     * 
     * @param listener The tag write listener
     * @param group The group
     * @param element The element
     */
    public synchronized void addTagWriteListener(TagWriteListener listener, int group, int element) {
    	// Listener lists are created lazily per key, and the same listener may be added twice and
    	// is then called twice.
    	Integer key = computeListenerKey(group, element);
		List<TagWriteListener> v = tagWriteListeners.get(key);
		if(v == null) {
			v = new ArrayList<>();
			tagWriteListeners.put(key, v);
		}
		v.add(listener);
    }

    /**
     * Add a listener to all tags. This listener will be called on the
     * {@link TagWriteListener#beforeHeader(TagWriteEvent)} event.
     * 
     * @param listener The tag write listener
     */
    public synchronized void addTagWriteListener(TagWriteListener listener) {
    	// A null key in the HashMap holds the listeners that apply to every tag.
    	List<TagWriteListener> v = tagWriteListeners.get(null);
		if(v == null) {
			v = new ArrayList<>();
			tagWriteListeners.put(null, v);
		}
		v.add(listener);
    }

    /**
     * Remove a listener from the specified tag.
     * 
     * @param listener The tag write listener
     * @param tag The tag
     */
    public synchronized void removeTagWriteListener(TagWriteListener listener, int tag) {
    	removeTagWriteListener(listener,  DDict.getGroup(tag), DDict.getElement(tag));
    }
    
    /**
     * Remove a listener from the specified tag.
     * 
     * @param listener The tag write listener
     * @param group The group
     * @param element The element
     */
    public synchronized void removeTagWriteListener(TagWriteListener listener, int group, int element) {
    	List<TagWriteListener> tagWriteListener = tagWriteListeners.get(computeListenerKey(group, element));
    	if(tagWriteListener == null) {
    		return;
    	}
    	// Only the first occurrence is removed; an empty list is left in the map.
    	tagWriteListener.remove(listener);
    }

    /**
     * Remove a listener from all tags.
     * 
     * @param listener The tag write listener
     */
    public synchronized void removeTagWriteListener(TagWriteListener listener) {
    	List<TagWriteListener> tagWriteListener = tagWriteListeners.get(null);
    	if(tagWriteListener == null) {
    		return;
    	}
    	tagWriteListener.remove(listener);
    }

    /**
     * Fire the beforeHeader event.
     */
    TagWriteEvent fireBeforeData(DataElement dataElement, OutputStream outputStream, long offset) {
    	// Tracks whether any listener exists, so that a tag without listeners costs no event at
    	// all for the caller.
    	boolean hasListeners = false;
		// One event object is shared by all listeners, so a later listener sees the status an
		// earlier one set.
		TagWriteEvent e = new TagWriteEvent(dataElement, outputStream, offset);
		// fire to all listeners
        List<TagWriteListener> tagWriteListeners = this.tagWriteListeners.get(null);
		if (tagWriteListeners != null && tagWriteListeners.size() > 0) {
			hasListeners = true;
			for (TagWriteListener tagWriteListener : tagWriteListeners) {
				tagWriteListener.beforeHeader(e);
			}
		}
		// fire to listeners for this tag
        tagWriteListeners = this.tagWriteListeners.get(computeListenerKey(dataElement));
		if (tagWriteListeners != null && tagWriteListeners.size() > 0) {
			hasListeners = true;
			for (TagWriteListener tagWriteListener : tagWriteListeners) {
				tagWriteListener.beforeHeader(e);
			}
		}
		// Null tells writeTags that no listener saw the element, so it writes the element itself.
		return hasListeners ? e: null;
    }
    
    private Integer computeListenerKey(DataElement dataElement) {
    	return computeListenerKey(dataElement.getGroup(), dataElement.getElement());
    }
    
    private Integer computeListenerKey(int g, int e) {
    	// Group and element are folded into one key. For example, group 0x0010 with element 0x0010
    	// gives 16 * 65535 + 16 = 1048576.
    	return g * 0xffff + e;
    }
    
    /**
     * Write the {@code DicomObject} to the specified {@code OutputStream}.
     * The transfer syntax is taken from the file meta information; if it cannot be
     * determined, Implicit VR Little Endian is used. Sequence and group length options
     * are the defaults configured in {@link Jdt}.
     * 
     * @param dcm        the {@code DicomObject}
     * @param out        the {@code OutputStream} for the offline stream
     * @param dicomfile  true to write a DICOM file: preamble, "DICM" prefix and
     *                   file meta information are written at the beginning of
     *                   the offline stream.
     * @throws DicomException
     * @throws IOException
     */
    public void write(DicomObject dcm, OutputStream out, boolean dicomfile)
            throws DicomException, IOException
    {
        // Read before any meta information is created, so this local stays null when the object
        // had none.
        DicomObject filemetainfo = dcm.getFileMetaInformation();
        if (dicomfile && filemetainfo == null)
        {
            dcm.changeDICOMFileMetaInformation(UID.ImplicitVRLittleEndian);
        }

        int ts = UID.ImplicitVRLittleEndian;

        try
        {
            // When the meta information is null or lacks a known transfer syntax, the exception is
            // swallowed and Implicit VR Little Endian stays in effect. With dicomfile set, this is
            // the same syntax the meta information was just created with.
            ts = UID.getUIDEntry(filemetainfo.getString(0x00020010, 0)).getConstant();
        }
        catch (Exception e)
        {
            /* ignore silently */
        }

        // The Jdt defaults decide both options here; the boolean overload below turns them into
        // SEQLEN_ and GRPLEN_ constants.
        write(dcm, out, dicomfile, ts, Jdt.isWriteDefaultUndefLenSequences(),
                Jdt.isWriteDefaultGroupLengths());
    }

    /**
     * Write the {@code DicomObject} to the specified {@code OutputStream}.
     * Group lengths are always generated.
     * 
     * @param dcm        the {@code DicomObject}
     * @param out        the {@code OutputStream} for the offline stream
     * @param dicomfile  true to write a DICOM file: preamble, "DICM" prefix and
     *                   file meta information are written at the beginning of
     *                   the offline stream.
     * @param transfersyntax the transfer syntax constant
     * @param seq_undef  true to use undefined length for sequences
     * @throws DicomException
     * @throws IOException
     * 
     * @see #write(DicomObject, OutputStream, boolean, int, boolean, boolean)
     */
    public void write(DicomObject dcm, OutputStream out, boolean dicomfile,
            int transfersyntax, boolean seq_undef) throws DicomException,
            IOException
    {
        write(dcm, out, dicomfile, transfersyntax, seq_undef, true);
    }

    /**
     * Write the {@code DicomObject} to the specified {@code OutputStream}.
     * If a DICOM file is written and the object has no file meta information,
     * it is created with the given transfer syntax.
     * 
     * @param dcm        the {@code DicomObject}
     * @param out        the {@code OutputStream} for the offline stream
     * @param dicomfile  true to write a DICOM file: preamble, "DICM" prefix and
     *                   file meta information are written at the beginning of
     *                   the offline stream.
     * @param transfersyntax the transfer syntax constant
     * @param seq_undef  true to use undefined length for sequences, false for defined length
     * @param grouplens  group length will be generated or not
     * @throws DicomException
     * @throws IOException
     */
    public void write(DicomObject dcm, OutputStream out, boolean dicomfile,
            int transfersyntax, boolean seq_undef,
            boolean grouplens) throws DicomException, IOException
    {
        // Only the two plain options come out of this overload; the KEEP variants are reachable
        // through writeFile and writeDataSet alone.
        int seqLengthOpt = seq_undef == true ? SEQLEN_UNDEFINED : SEQLEN_DEFINED;
        int groupLengthOpt = grouplens == false ? GRPLEN_NONE : GRPLEN_ALL;

        if (dicomfile)
        {
            // Existing meta information is kept as is, so its transfer syntax wins over the
            // transfersyntax argument when a file is written.
            if (dcm.getFileMetaInformation() == null)
            {
                dcm.changeDICOMFileMetaInformation(transfersyntax);
            }

            writeFile(dcm, out, seqLengthOpt, groupLengthOpt);
        }
        else
        {
            writeDataSet(dcm, out, transfersyntax, seqLengthOpt, groupLengthOpt);
        }
    }

    /**
     * Write the {@code DicomObject} as a DICOM file to the specified {@code OutputStream}:
     * preamble, "DICM" prefix, file meta information and the data set in the
     * transfer syntax given by the file meta information.
     * 
     * @param dcm        the {@code DicomObject}
     * @param out        the {@code OutputStream} for the offline stream
     * @param seqLengthOpt one of the SEQLEN_ constants
     * @param groupLengthOpt one of the GRPLEN_ constants
     * @throws DicomException
     * @throws IOException
     */
    public void writeFile(DicomObject dcm, OutputStream out, int seqLengthOpt, int groupLengthOpt)
	    throws DicomException, IOException {
    	// Option ranges are checked before anything is written, so a bad value leaves the stream
    	// untouched.
    	checkOptions(seqLengthOpt, groupLengthOpt);

        DicomObject meta = dcm.getFileMetaInformation();

        if (meta == null)
        {
            throw new DicomException("Cannot write DICOM file: no meta information object specified in DicomObject");
        }
        // The size check runs before getString, so a missing transfer syntax (size -1) is reported
        // by its own message.
        if (meta.getSize(0x00020010) <= 0)
        {
            throw new DicomException("Cannot write DICOM file: transfer syntax missing in file meta information");
        }
        String s = null;
        int ts;
        try
        {
            s = meta.getString(0x00020010, 0);
            // The data set is encoded with the syntax named in the meta information, whatever
            // syntax the caller may have had in mind.
            ts = UID.getUIDEntry(s).getConstant();
        }
        catch (UnknownUIDException e)
        {
            throw new DicomException("Cannot write DICOM file: unknown transfer syntax '" + s + "'");
        }

        // A negative offset means a listener stopped writing during the header. The data set is
        // then left out and the stream holds only preamble, prefix and part of the meta
        // information.
        long offset = writeHeader(dcm, out);
        if (offset >= 0)
        {
        	writeTags(dcm, out, ts, seqLengthOpt, groupLengthOpt, offset);
        }
    }

    /**
     * Writes the bare data set with no preamble, prefix or meta information, so offsets reported
     * to listeners start at 0.
     */
    public void writeDataSet(DicomObject dcm, OutputStream out, int transferSyntax, int seqLengthOpt, int groupLengthOpt) throws DicomException, IOException {
    	checkOptions(seqLengthOpt, groupLengthOpt);
    	writeTags(dcm, out, transferSyntax, seqLengthOpt, groupLengthOpt, 0);
    }

	/**
	 * Group options must lie in GRPLEN_NONE..GRPLEN_KEEP and sequence options in
	 * SEQLEN_UNDEFINED..SEQLEN_KEEPANDDEF; anything else raises IllegalArgumentException.
	 */
	private void checkOptions(int seqLengthOpt, int groupLengthOpt) {
		if ((groupLengthOpt < GRPLEN_NONE)
				|| (groupLengthOpt > GRPLEN_KEEP)) {
			throw new IllegalArgumentException("Illegal value for groupOpt");
		}
		if ((seqLengthOpt < DicomWriter.SEQLEN_UNDEFINED)
				|| (seqLengthOpt > DicomWriter.SEQLEN_KEEPANDDEF)) {
			throw new IllegalArgumentException("Illegal value for seqLengthOpt");
		}
	}

	long writeHeader(DicomObject dcm, OutputStream out)
            throws IOException, DicomException
    {
        log.debug("DicomObject.writeHeader.");

        byte[] buffer;

        // A null preamble is replaced by 128 zero bytes. The array is written as given, and the
        // length is only asserted, so the check runs only when assertions are enabled.
        if ((buffer = dcm.getPreamble()) == null)
        {
            buffer = new byte[128];
        }
        assert (buffer.length == 128);

        out.write(buffer);

        // Write "DICM" to stream.
        out.write('D');
        out.write('I');
        out.write('C');
        out.write('M');

        // Write the Tags of the File Meta Information in every case ExplicitVR_Little_Endian
        return writeTags(dcm.getFileMetaInformation(), out, UID.ExplicitVRLittleEndian, DicomWriter.SEQLEN_DEFINED, DicomWriter.GRPLEN_ALL, 132);
    }

    long writeTags(DicomObject dcm, OutputStream out, int transferSyntax, int seqLengthOpt, int groupLengthOpt, long startOffset)
            throws IOException, DicomException
    {
        log.debug("DicomObject.writeTags.");

        // The wrapping stream counts bytes from startOffset, so listeners receive absolute
        // positions within the whole file.
        MultiVROutputStream os = new MultiVROutputStream(out, startOffset);
        os.setTransferSyntax(transferSyntax);
        for (Enumeration e =  dcm.enumerateVRs(transferSyntax, seqLengthOpt, groupLengthOpt); e.hasMoreElements(); ) {
            VR vr = (VR) e.nextElement();
        	/*
        	 * A listener may set a non-zero data write status; the tag is then
        	 * not written here. Skipping a tag (status 3) is not allowed while
        	 * group lengths are generated.
        	 */
			TagWriteEvent event = fireBeforeData(vr, os, os.getOffset());
			// Status 0, or no listener at all, writes header and value normally. Any other status
			// leaves the element to the listener.
			if (event == null || event.getDataWriteStatus() == 0) {
	            vr.writeVRHeader(os, seqLengthOpt, groupLengthOpt);
	            vr.writeVRData(os, seqLengthOpt, groupLengthOpt);
			} else if (event.getDataWriteStatus() == 3 && groupLengthOpt == DicomWriter.GRPLEN_ALL) {
				// cannot skip tag when writing grouplengths
				throw new DicomException("cannot skip tag when writing grouplengths");
			}
			// Stopping is checked even after a normal write, so a listener can end output right
			// after the current element.
			if (event != null && event.isStopWriting()) {
				return -1;
			}
        }
        // Returns the offset just past the last element, which writeFile passes on as the start of
        // the data set.
        return os.getOffset();
    }

}
