package com.garberex.dicom;

import com.garberex.log.JdtLogger;
import com.garberex.tool.IOUtil;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads DICOM streams into <code>DicomObject</code>s and notifies registered
 * tag and sequence item listeners while parsing.
 */
public class DicomReader 
{	
	
	protected JdtLogger log = Jdt.getJdtLoggerFactory().getJdtLogger(DicomReader.class);
	
	private Map<Integer, List<TagReadListener>> tagReadListeners = new HashMap<Integer, List<TagReadListener>>();
	
	/**
     * Add a <code>TagReadListener</code> to this <code>DicomReader</code>.
     * <code>TagReadListener</code> are used to control the parser during parsing.
     *
     * @param tagReadListener a <code>TagReadListener</code>.
     * @param tag the tag
	 * 
	 */
    public void addTagReadListener(TagReadListener tagReadListener, int tag) {
        addTagReadListener(tagReadListener, DDict.getGroup(tag), DDict.getElement(tag));
    }
	
	/**
     * Add a <code>TagReadListener</code> to this <code>DicomReader</code>
     * for a specific group and element number.
     * <code>TagReadListener</code> are used to control the parser during parsing.
     *
     * @param tagReadListener a <code>TagReadListener</code>.
     * @param group the group number of the tag.
     * @param element the element number of the tag.
	 * 
	 */
	public synchronized void addTagReadListener(TagReadListener tagReadListener, int group, int element) {
        // The key is group * 65535 + element, not group * 65536, so distinct tags can share a key:
        // (0001,0000) and (0000,FFFF) both map to 65535. Every add, remove and fire method must
        // use the same formula or listeners will not be found.
        Integer key = group * 65535 + element;
        List<TagReadListener> listeners = tagReadListeners.get(key);
        if (listeners == null) {
            listeners = new ArrayList<TagReadListener>();
            tagReadListeners.put(key, listeners);
        }
        listeners.add(tagReadListener);
    }

	/**
     * Add a <code>TagReadListener</code> to this <code>DicomReader</code>.
     * This listener will be informed whenever a tag has been read.
     * <code>TagReadListener</code> are used to control the parser during parsing.
     *
     * @param tagReadListener a <code>TagReadListener</code>.
	 * 
	 */
    public synchronized void addTagReadListener(TagReadListener tagReadListener) {
        // A null key holds the listeners notified for every tag; HashMap permits a null key, so
        // this list sits beside the per-tag lists.
        List<TagReadListener> listeners = tagReadListeners.get(null);
        if (listeners == null) {
            listeners = new ArrayList<TagReadListener>();
            tagReadListeners.put(null, listeners);
        }
        listeners.add(tagReadListener);
    }

	/**
     * Remove a <code>TagReadListener</code> from this <code>DicomReader</code>
     * for a tagnumber.
     *
     * @param tag the tagnumber for which to remove the listener
     * @param tagReadListener a <code>TagReadListener</code>.
	 * 
	 */
    public synchronized void removeTagReadListener(TagReadListener tagReadListener, int tag) {
        removeTagReadListener(tagReadListener, DDict.getGroup(tag), DDict.getElement(tag));
    }
    
	/**
     * Remove a <code>TagReadListener</code> from this <code>DicomReader</code>
     * for a specific group and element number.
     *
     * @param group the group number of the tag for which to remove the listener.
     * @param element the element number of the tag for which to remove the listener.
     * @param tagReadListener a <code>TagReadListener</code>.
	 * 
	 */
    public synchronized void removeTagReadListener(TagReadListener tagReadListener, int group, int element) {
        Integer key = group* 65535 + element;
        List<TagReadListener> listeners = tagReadListeners.get(key);
        if (listeners == null)
            return;
        // Removes only the first matching entry, so a listener added twice for the same tag stays
        // registered once.
        listeners.remove(tagReadListener);
    }

	/**
     * Remove a <code>TagReadListener</code> from this <code>DicomReader</code>.
     *
     * @param tagReadListener a <code>TagReadListener</code>.
	 * 
	 */
    public synchronized void removeTagReadListener(TagReadListener tagReadListener) {
        List<TagReadListener> listeners = tagReadListeners.get(null);
        if (listeners == null)
            return;
        listeners.remove(tagReadListener);
    }
    
    private HashMap<Integer, List<SequenceItemReadListener>> sequenceItemReadListeners = new HashMap<Integer, List<SequenceItemReadListener>>();

	/**
     * Add a <code>SequenceItemReadListener</code> to this <code>DicomReader</code>.
     * <code>SequenceItemReadListener</code> are used to report parsing progress.
     *
     * @param sequenceItemReadListener a <code>SequenceItemReadListener</code>.
     * @param tag the tag
	 * 
	 */
    public void addSequenceItemReadListener(SequenceItemReadListener sequenceItemReadListener, int tag) {
        addSequenceItemReadListener(sequenceItemReadListener, DDict.getGroup(tag), DDict.getElement(tag));
    }

    /**
     * Add a <code>SequenceItemReadListener</code> to this <code>DicomReader</code>.
     * <code>SequenceItemReadListener</code> are used to report parsing progress.
     *
	 * @param sequenceItemReadListener a <code>SequenceItemReadListener</code>.
	 * @param group the group
	 * @param element the element
	 * 
	 */
    public synchronized void addSequenceItemReadListener(SequenceItemReadListener sequenceItemReadListener, int group, int element) {
        Integer key = group * 65535 + element;
        List<SequenceItemReadListener> listeners = sequenceItemReadListeners.get(key);
        if (listeners == null) {
            listeners = new ArrayList<SequenceItemReadListener>();
            sequenceItemReadListeners.put(key, listeners);
        }
        listeners.add(sequenceItemReadListener);
    }

    /**
     * Add a <code>SequenceItemReadListener</code> to this <code>DicomReader</code>.
     * <code>SequenceItemReadListener</code> are used to report parsing progress.
     *
	 * @param sequenceItemReadListener a <code>SequenceItemReadListener</code>.
	 * 
	 */
    public synchronized void addSequenceItemReadListener(SequenceItemReadListener sequenceItemReadListener) {
        List<SequenceItemReadListener> listeners = sequenceItemReadListeners.get(null);
        if (listeners == null) {
            listeners = new ArrayList<SequenceItemReadListener>();
            sequenceItemReadListeners.put(null, listeners);
        }
        listeners.add(sequenceItemReadListener);
    }
    
    /**
     * Remove a <code>SequenceItemReadListener</code> from this <code>DicomReader</code>
     * for a tagnumber.
     *
 	 * @param sequenceItemReadListener a <code>SequenceItemReadListener</code>.
     * @param tag the tagnumber for which to remove the listener
	 * 
	 */
    public synchronized void removeSequenceItemReadListener(SequenceItemReadListener sequenceItemReadListener, int tag) {
        removeSequenceItemReadListener(sequenceItemReadListener, DDict.getGroup(tag), DDict.getElement(tag));
    }

    /**
     * Remove a <code>SequenceItemReadListener</code> from this <code>DicomReader</code>
     * for a specific group and element number.
     *
	 * @param sequenceItemReadListener a <code>SequenceItemReadListener</code>.
	 * @param group the group number of the tag for which to remove the listener.
	 * @param element the element number of the tag for which to remove the listener.
	 * 
	 */
    public synchronized void removeSequenceItemReadListener(SequenceItemReadListener sequenceItemReadListener, int group, int element) {
        Integer key = group* 65535 + element;
        List<SequenceItemReadListener> listeners = sequenceItemReadListeners.get(key);
        if (listeners == null)
            return;
        listeners.remove(sequenceItemReadListener);
    }

    /**
     * Remove a <code>SequenceItemReadListener</code> from this <code>DicomReader</code>.
     *
 	 * @param sequenceItemReadListener a <code>SequenceItemReadListener</code>.
	 * 
	 */
    public synchronized void removeSequenceItemReadListener(SequenceItemReadListener sequenceItemReadListener) {
        List<SequenceItemReadListener> listeners = sequenceItemReadListeners.get(null);
        if (listeners == null)
            return;
        listeners.remove(sequenceItemReadListener);
    }

	public DicomReader() {
	}

	public DicomObject read(InputStream in) throws IOException, DicomException {
		DicomObject dcm = new DicomObject();
		read(dcm, in);
		return dcm;
	}
	
	public DicomObject read(InputStream in, boolean readpixels) throws IOException, DicomException {
		
		TagReadListener pixelSkip = null;
		if (readpixels == false) {
			// pixel data of the top-level object gets status 2,
			// pixel data in nested items gets status 0
			pixelSkip = new TagReadListener() {
				@Override
				public void afterHeader(TagReadEvent tagReadEvent) {
					// Status 3 set by an earlier listener is left untouched; the other readpixels
					// == false variant below has no such check and overwrites it.
					if (tagReadEvent.getDataReadStatus() == 3)
						return;
					tagReadEvent.setDataReadStatus(
						(tagReadEvent.getDicomObject().getParent() == null)
								? 2
								: 0);
				}
			};
			addTagReadListener(pixelSkip, 0x7FE00010);
		}

		DicomObject dcm = new DicomObject();
		try {
			read(dcm, in);
		} finally {
			if (pixelSkip != null)
				removeTagReadListener(pixelSkip, 0x7FE00010);
		}
		return dcm;
	}

	public DicomObject read(InputStream in, int transfersyntax) throws IOException, DicomException {
		DicomObject dcm = new DicomObject();
			// No preamble or file meta check is made here; the caller's transfer syntax is passed
			// straight to readDICOMStream.
			MultiVRInputStream multiVRIn = new MultiVRInputStream(in);
		readDICOMStream(dcm, multiVRIn, transfersyntax);
		return dcm;
	}

	public DicomObject read(InputStream in, int transfersyntax, boolean readpixels) throws IOException, DicomException {
		
		TagReadListener pixelSkip = null;
		if (readpixels == false) {
			// pixel data of the top-level object gets status 2,
			// pixel data in nested items gets status 0
			pixelSkip = new TagReadListener() {
				@Override
				public void afterHeader(TagReadEvent tagReadEvent) {
					tagReadEvent.setDataReadStatus(
						(tagReadEvent.getDicomObject().getParent() == null)
								? 2
								: 0);
				}
			};
			addTagReadListener(pixelSkip, 0x7FE00010);
		}
		
		DicomObject dcm = new DicomObject();
			MultiVRInputStream multiVRIn = new MultiVRInputStream(in);
		try {
			readDICOMStream(dcm, multiVRIn, transfersyntax);
		} finally {
			if (pixelSkip != null)
				removeTagReadListener(pixelSkip, 0x7FE00010);
		}
		return dcm;
	}

	public DicomObject readSequenceItem(InputStream in, int transferSyntax) throws IOException, DicomException {
		
		MultiVRInputStream multiVRin = new MultiVRInputStream(in);
		multiVRin.setTransferSyntax(transferSyntax);

		int group = multiVRin.readUInt16();
		int element = multiVRin.readUInt16();

		// A sequence item must start with the item tag (FFFE,E000); any other tag is rejected
		// before anything else is read.
		if (group == 0xFFFE && element == 0xE000) {
			DicomObject parent = new DicomObject();
			VR vr = new VR(parent);
			// The -1 is passed as the item length to readOrphanedSequenceItem.
			return vr.readOrphanedSequenceItem(parent, this, multiVRin, -1);
		} else {
			throw new DicomException("illegal value for group,element tag, expecting (FFFE,E000)");
		}
	}

	/**
	 * Listeners for all tags are called before those for the specific tag, and every one of them
	 * receives the same event object, so later listeners see changes made by earlier ones.
	 */
	TagReadEvent fireAfterReadHeader(DataElement dataElement, InputStream in, long offset) {

		boolean hasListeners = false;
		
		// the event is returned only if at least one listener was notified
		TagReadEvent e = new TagReadEvent(dataElement, in, offset);
		
		List<TagReadListener> listeners = tagReadListeners.get(null);
		if (listeners != null && listeners.size() > 0) {
			hasListeners = true;
			for (TagReadListener listener : listeners) {
				listener.afterHeader(e);
			}
		}
		Integer key = dataElement.getGroup()* 65535 + dataElement.getElement();
		listeners = tagReadListeners.get(key);
		if (listeners != null && listeners.size() > 0) {
			hasListeners = true;
			for (TagReadListener listener : listeners) {
				listener.afterHeader(e);
			}
		}

		// Null tells the caller that no listener was notified.
		return hasListeners ? e : null;
	}

	TagReadEvent fireAfterReadData(TagReadEvent e) {

		boolean hasListeners = false;
		
		List<TagReadListener> listeners = tagReadListeners.get(null);
		hasListeners = fireAfterReadData(e, listeners, hasListeners);
		
		Integer key = e.getGroup()* 65535 + e.getElement();
		listeners = tagReadListeners.get(key);		
		hasListeners = fireAfterReadData(e, listeners, hasListeners);

		return hasListeners ? e : null;
	}

	private boolean fireAfterReadData(TagReadEvent e, List<TagReadListener> tagReadListeners, boolean hasListeners) {
		if (tagReadListeners != null && tagReadListeners.size() > 0) {			
			for (TagReadListener tagReadListener : tagReadListeners) {
				// Only listeners that also implement TagRead2Listener get afterData; plain
				// TagReadListeners are skipped and do not count toward hasListeners.
				if (!TagRead2Listener.class.isAssignableFrom(tagReadListener.getClass()))
					continue;
				hasListeners = true;
				((TagRead2Listener) tagReadListener).afterData(e);
			}
		}
		return hasListeners;
	}

    /**
     * Each call builds a fresh event, so the event seen before an item is not the one seen after
     * it.
     */
    void fireBeforeReadSequenceItem(DataElement dataElement, DicomObject sequenceItem, MultiVRInputStream in, int itemIndex) {
    	
        SequenceItemReadEvent e = new SequenceItemReadEvent(dataElement, sequenceItem, in, itemIndex);
        
        List<SequenceItemReadListener> listeners = sequenceItemReadListeners.get(null);
        if (listeners != null && listeners.size() > 0) {
            for (SequenceItemReadListener listener : listeners) {
                listener.beforeSequenceItem(e);
            }
        }
        Integer key = dataElement.getGroup()* 65535 + dataElement.getElement();
        listeners = sequenceItemReadListeners.get(key);
        if (listeners != null && listeners.size() > 0) {
            for (SequenceItemReadListener listener : listeners) {
                listener.beforeSequenceItem(e);
            }
        }
    }
    
    void fireAfterReadSequenceItem(DataElement dataElement, DicomObject sequenceItem, MultiVRInputStream in, int itemIndex) {
    	
        SequenceItemReadEvent e = new SequenceItemReadEvent(dataElement, sequenceItem, in, itemIndex);
        
        List<SequenceItemReadListener> listeners = sequenceItemReadListeners.get(null);
        if (listeners != null && listeners.size() > 0) {
            for (SequenceItemReadListener listener : listeners) {
                listener.afterSequenceItem(e);
            }
        }
        Integer key = dataElement.getGroup()* 65535 + dataElement.getElement();
        listeners = sequenceItemReadListeners.get(key);
        if (listeners != null && listeners.size() > 0) {
            for (SequenceItemReadListener listener : listeners) {
                listener.afterSequenceItem(e);
            }
        }
    }

	void read(DicomObject dcm, InputStream in) 
			throws IOException, DicomException {
		
		InputStream bis;

		// A stream without mark support is wrapped so the 132-byte check below can be rewound.
		if (in.markSupported())
			bis = in;
		else
			bis = new BufferedInputStream(in);
		
		// The mark limit of 256 covers the 132 bytes that checkIfDicomFile reads before reset.
		bis.mark(256);
		boolean dicomFile;
		try {
			dicomFile = checkIfDicomFile(bis);
		} catch (Exception e) {
			dicomFile = false;
		}
		bis.reset();

		final MultiVRInputStream multiVRInputStream = new MultiVRInputStream(bis);

		if (dicomFile) {
			long offset = readHeader(dcm, multiVRInputStream);
			// readHeader returns -1 when a listener stops parsing inside the header; no data set
			// is read then.
			if (offset == -1)
				return;
			// 8193 is passed only as the fallback; readDICOMStream uses the file meta transfer
			// syntax when one is present.
			readDICOMStream(dcm, multiVRInputStream, 8193);
		}
		else
			readDICOMStream(dcm, multiVRInputStream, 8193);
	}

	public static DicomObject readFileMetaInformation(
			InputStream in)
			throws IOException, DicomException {

		/*
		 * The result of the method will be a DicomObject which was constructed
		 * from the group 0002 data-elements at the start of the stream.
		 */

		DicomObject filemetainfo = new DicomObject();
		
		MultiVRInputStream multiVRIn = new MultiVRInputStream(in);

		while (true) {

			/*
			 * Construct a data element.
			 */

			VR vr = new VR(filemetainfo);
			
			// The mark lets the caller's stream be rewound to the first non-group-0002 element.
			// Without mark support the unread group stays only in the local MultiVRInputStream and
			// is lost to the caller.
			if (in.markSupported())
				in.mark(4);

			int group = multiVRIn.readUInt16();
			// The group is peeked and pushed back so readVR starts reading again at the tag.
			multiVRIn.unreadUInt16(group);

			if (group == 2) {

				// A new DicomReader is used, so listeners registered on any other reader are not
				// notified here.
				vr.readVR(filemetainfo, new DicomReader(), multiVRIn);
				filemetainfo.push(vr);

			} else {

				/*
				 * First data-element outside group 0002: stop here.
				 */

				if (in.markSupported())
					in.reset();
				return filemetainfo;
			}
		} // end of while
	}

	public static byte[] readPreamble(
			InputStream in)
			throws IOException, DicomException {

		try{
		/*
		 * First 128 bytes have to be read as the DICOM preamble.
		 */

		byte[] preamble = new byte[128];
		IOUtil.readFully(in, preamble);

		final byte[] DICM = { 0x44, 0x49, 0x43, 0x4D };
		// Exactly 128 preamble bytes followed by the four ASCII bytes "DICM" are required; a short
		// stream gives a DicomException, not an EOFException.
		if (!Arrays.equals(DICM, IOUtil.readFully(in, 4)))
			throw new DicomException("not a valid DICOM file header");

		return preamble;
		}
		catch (EOFException ex) {
			throw new DicomException("not a valid DICOM file header (end-of-stream)");
		}
	}
	
	/**
	 * Try to read the first 132 bytes from the stream to check if this looks like a dicom file.
	 * 
	 * @param f the input stream to read 
	 * @return <code>true</code> if the first 132 bytes of the stream contains a dicom file header
	 */
	public boolean checkIfDicomFile(InputStream f) throws IOException, DicomException {
		byte[] preamble = new byte[128];
        byte[] hdr = new byte[4];

        DataInputStream is = new DataInputStream(f);
        try {
            is.readFully(preamble);
            is.readFully(hdr);
		} catch (EOFException ex) {
			log.warn("EOFException before reading 132 bytes: not a DICOM file");
			return false;
		}
		
		// new String uses the platform charset; for the ASCII bytes compared here this makes no
		// difference.
		return new String(hdr).equals("DICM");
	}

	void readDICOMStream(
			DicomObject	dcm,
			MultiVRInputStream	multiVRIn,
			int 		ts)
			throws IOException, DicomException {

	log.debug("DicomObject.readDICOMStream.");
	
	boolean guessingTransferSyntax = false;

	/*
	 * Check the meta-information group, to see what the transfer syntax is for
	 * this data-set : Little Endian Explicit or Implicit or one of the
	 * JPEG-variants.
	 */

	DicomObject filemetainfo = dcm.getFileMetaInformation();

	if (filemetainfo != null) {
		// A transfer syntax UID in the file meta information takes priority over the ts argument.
		// An unknown UID falls back to 8192.
		if (filemetainfo.getSize(0x00020010) > 0) {
			try {
					ts = (UID.getUIDEntry(filemetainfo.getString(0x00020010, 0).trim())).getConstant();
				} catch (UnknownUIDException e) {
					log.warn(String.format("received unknown transfer syntax %s, continuing with PrivateTransferSyntax", filemetainfo.getString(0x00020010, 0)));
					ts = 8192;
				}
		}
		else {
			log.warn("transfer syntax missing from file meta information (group 0x0002), trying to detect transfer syntax in stream");
			
			// Without (0002,0010) the syntax is guessed from the first data element, and the file
			// meta information is completed after parsing.
			ts = guessTransferSyntax(multiVRIn);
			
			log.warn(String.format("guessed transfer syntax to be %s", TransferSyntax.get(ts).getValue()));
			
			guessingTransferSyntax = true;
		}
	}

	multiVRIn.setTransferSyntax(ts);
	
		readTags(dcm, multiVRIn);

	// for these transfer syntaxes some data-element types need to be adjusted
	if (ts == 8193 || ts == 8227)
		adjustTypes(dcm);
	
	if (guessingTransferSyntax)
		correctFileMetaInformation(dcm, ts);
	}

	long readHeader(
			DicomObject	dcm,
			MultiVRInputStream	multiVRIn)
			throws IOException, DicomException {

		log.debug("DicomObject.readHeader.");
	
		byte[] preamble = new byte[128];
		byte[] hdr = new byte[4];

		// The file meta group is read with syntax 8194 regardless of the data set's syntax;
		// futureTS is applied only after the loop.
		multiVRIn.setTransferSyntax(8194);

		multiVRIn.readFully(preamble);
		dcm.setPreamble(preamble);
		multiVRIn.readFully(hdr);

		if (hdr[0] == 0x44 && hdr[1] == 0x49 && hdr[2] == 0x43 && hdr[3] == 0x4D) {

			DicomObject filemetainfo = new DicomObject();
	
			dcm.setFileMetaInformation(filemetainfo);
	
			// futureTS stays 8192 when no usable transfer syntax UID is found.
			int futureTS = 8192;
			while (true) {
			
				/*
				 * Construct a data element.
				 */

				VR vr = new VR(filemetainfo);
				int group = multiVRIn.readUInt16();
				multiVRIn.unreadUInt16(group);

				if (group != 2) {
					// break if not in group 2
					break;
				}

				int readState = vr.readVR(filemetainfo, this, multiVRIn);
				if (vr.getGroup() == 2) {
					if (!handleVR(filemetainfo, vr, readState))
						return -1;
					// (0002,0010) Transfer Syntax UID
					if (vr.getGroup() == 2 && vr.getElement() == 0x0010) {
						try {
                            String s = filemetainfo.getS(0x00020010);
							if (s == null) {
								throw new DicomException(
										"missing Transfer Syntax UID data element in file meta information");
							}
								futureTS = (UID.getUIDEntry(s.trim())).getConstant();
						} catch (UnknownUIDException e) {
								// An unknown UID sets 8192 at once, but futureTS also remains
								// 8192, so the result after the loop is the same.
								multiVRIn.setTransferSyntax(8192);
						}
					}
				} else {
					if (!handleVR(dcm, vr, readState))
						return -1;
					break;
				}
			}
			// we can now set the transfersyntax and continue to parse this stream
			multiVRIn.setTransferSyntax(futureTS);
			// The returned offset is where the data set starts; -1 is reserved for "stop".
			return multiVRIn.getOffset();
		}

		// else there was no DICM preamble
		
		throw new DicomException("Not a valid DICOM file: missing DICM characters at offset 128");
		
	}	
	
	void readTags(
			DicomObject dcm,
			MultiVRInputStream is)
			throws IOException, DicomException {
		while (true) {
			VR vr = new VR(dcm);
			try {
				int readState = vr.readVR(dcm, this, is);
				if (!handleVR(dcm, vr, readState))
					return;
			} catch (EOFException ex) {
				// End of stream is the normal end of a data set that has no explicit terminator.
				return;
			}
		}
	}

	/**
	 * Read states: 1 stores the element and continues, 2 skips it and continues, 3 stores it and
	 * stops, 4 and anything unknown stop without storing.
	 */
	private boolean handleVR(DicomObject dcm, VR vr, int readState) {
		switch (readState) {
		case 1:
			dcm.push(vr);
			break;
		case 2:
			return true;
		case 3:
			dcm.push(vr);
			return false;
		case 4:
			return false;
		default:
			return false;
		}
		return true;
	}
	
	private void adjustTypes(DicomObject dcm) {
		/*
		 * Data-elements that were read with type 22 get the type
		 * they should have.
		 */

		final int PIXEL_DATA = 0x7FE00010;
	

		adjustToOW(dcm, PIXEL_DATA);
		adjustToOW(dcm, 0x54001010);
		adjustToOW(dcm, 0x00281201);
		adjustToOW(dcm, 0x00281202);
		adjustToOW(dcm, 0x00281203);
		adjustToOW(dcm, 0x00281221);
		adjustToOW(dcm, 0x00281222);
		adjustToOW(dcm, 0x00281223);


		/*
		 * Repeating groups 60xx and 50xx; the type of (50xx,200C) depends
		 * on the value of (50xx,2002).
		 */
		
		for (int g = 0; g <= 30; g += 2) {
			adjustType(dcm, 0x6000 + g, 0x3000, 24);
			adjustType(dcm, 0x5000 + g, 0x3000, 8);

			VR vr = dcm.getVR(0x5000 + g, 0x2002);
			// The cast assumes an Integer value; any other value type would throw
			// ClassCastException.
			if (vr != null && vr.getValue() != null && (Integer) vr.getValue()== 0)
				adjustType(dcm, 0x5000 + g, 0x200C, 24);
			else
				adjustType(dcm, 0x5000 + g, 0x200C, 8);
		}
	}

	private void adjustToOW(DicomObject dcm, int dct) {
		int group = DDict.getGroup(dct);
		int element = DDict.getElement(dct);
		adjustType(dcm, group, element, 24);
	}

	private void adjustType(DicomObject dcm, int group, int element, int vrtype) {
		VR vr = dcm.getVR(group, element);
		// Only elements still typed 22 are changed, so types set explicitly elsewhere are kept.
		if (vr != null && vr.dcm_type == 22)
			vr.dcm_type = vrtype;
	}
	
	private int guessTransferSyntax(MultiVRInputStream multiVRInputStream) throws IOException {
		// Read the first tag and VR, then put them back.
		// Group 0x0800 means the bytes are in big endian order;
		// for group 0x0008 the VR read is checked against the dictionary.
		multiVRInputStream.setTransferSyntax(8194);

		// Reading with 8194 puts the first two bytes of (0008,xxxx) together as 0x0008; in a big
		// endian stream the same bytes come out as 0x0800.
		int group = multiVRInputStream.readUInt16();
		int element = multiVRInputStream.readUInt16();
		String vrType = multiVRInputStream.readString(2);
		
		// put back info to read it all again
		multiVRInputStream.unread(vrType.getBytes(StandardCharsets.ISO_8859_1));
		multiVRInputStream.unreadUInt16(element);
		multiVRInputStream.unreadUInt16(group);

		if (group == 0x0800) {
			log.warn("read 00 08 in Big Endian -> guessing EBE");
			return 8195;
		}
		else {
			if (group != 0x0008) {
				log.warn("expecting first two bytes of stream either 00 08 or 08 00, giving up");
				return 8192;
			}
			
			log.warn(String.format("read %s in Little Endian -> ILE or ELE or encapsulated, checking VR type %s with dictionary ", DumpUtils.tagString(group,  element),vrType));
			int dct = DDict.lookupDDict(group, element);
			if (dct == -1) {
				log.warn(String.format("data element %s not defined in public dictionary, giving up.", DumpUtils.tagString(group,  element)));
				return 8192;
			}
			else {
				// In an implicit VR stream these two bytes are part of the length, so they do not
				// match the dictionary VR; that mismatch is taken as the sign of 8193.
				if (!vrType.equals(DDict.getTypeCodeName(dct))) {
					log.warn(String.format("VR (%s) of data element %s does not match VR read (%s), guessing ILE", DDict.getTypeCodeName(dct), DumpUtils.tagString(group,  element), vrType));
					return 8193;
				}
				else {
					log.warn(String.format("VR (%s) of data element %s matches VR read (%s), guessing ELE (Might still be encapsulated)", DDict.getTypeCodeName(dct), DumpUtils.tagString(group,  element), vrType));
					return 8194;
				}
			}
		}
	}

	private void correctFileMetaInformation(DicomObject dcm, int ts) throws DicomException {

		// 0002 0001 File Meta Information Version
		final byte[] metainfo = { 0x0000, 0x0001 };

        DicomObject filemetainfo = dcm.getFileMetaInformation();
		if (filemetainfo == null) {
			// create file meta information here
			filemetainfo = new DicomObject();
			filemetainfo.setBytes(0x00020001, metainfo, 0);
			dcm.setFileMetaInformation(filemetainfo);
		}
		
		if (filemetainfo.getSize(0x00020001) <= 0) {
			filemetainfo.setBytes(0x00020001, metainfo, 0);
		}
		
		// (0002,0002) from (0008,0016)
		if (filemetainfo.getSize(0x00020002) <= 0 && dcm.getSize(0x00080016) > 0) {
			filemetainfo.set(0x00020002, dcm.getString(0x00080016, 0), 0);
			log.warn(String.format("file meta information Media Storage SOP Class UID added: %s", dcm.getString(0x00080016, 0)));
		}
		
		// (0002,0003) from (0008,0018)
		if (filemetainfo.getSize(0x00020003) <= 0 && dcm.getSize(0x00080018) > 0) {
			filemetainfo.set(0x00020003, dcm.getString(0x00080018, 0), 0);
			log.warn(String.format("file meta information Media Storage SOP Instance UID added: %s", dcm.getString(0x00080018, 0)));
		}
		
		if (filemetainfo.getSize(0x00020010) <= 0) {
			filemetainfo.set(0x00020010, TransferSyntax.get(ts).getValue(), 0);
			log.warn(String.format("file meta information Transfer Syntax added: %s", TransferSyntax.get(ts).getValue()));
		}

		// undefined length of the top-level pixel data hints at an encapsulated transfer syntax
		DataElement topLevelPixelData = dcm.getDataElement(0x7FE00010);
		// 0xFFFFFFFF is the undefined length; it is only logged and the guessed syntax is left as
		// is.
		if (topLevelPixelData != null && topLevelPixelData.getValueLengthAsLong() == 0xFFFFFFFFL) {
			log.warn("Corrected transfer syntax propably incorrect: length of pixeldata is undefined indicating an encapsulated transfer syntax");
		}

	}
}
