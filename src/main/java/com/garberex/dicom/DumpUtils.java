package com.garberex.dicom;

import com.garberex.dicom.charset.DicomCharsetException;
import com.garberex.log.JdtLogger;
import com.garberex.tool.StringTool;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Enumeration;

/**
 * Utility methods
 */
public class DumpUtils
{

    /**
     * Dumps while the stream is being read, through listener callbacks, instead of first building
     * a DicomObject.
     */
    public static void dump(InputStream in, OutputStream out, int maxdescription, int maxvalue, int indentsize, boolean metainfo, boolean grouplengths) throws IOException, DicomException {
    	DumpTagListener dumpTagListener = new DumpTagListener(out, metainfo, grouplengths, maxdescription, maxvalue, indentsize);
    	DicomReader dicomReader = new DicomReader();
        dicomReader.addTagReadListener (dumpTagListener);
        dicomReader.addSequenceItemReadListener (dumpTagListener);
        dicomReader.read(in, true);
    }
	
    private static char[] LHEXCHARS =
        { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
                'e', 'f' };

    private static char[] UHEXCHARS =
        { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D',
                'E', 'F' };
    private int maxdescription;
    private int maxvalue;
    private int indentsize;
    private boolean metainfo;
    private boolean grouplengths;


    /**
     * Falls back to a bare newline when no platform separator is available.
     */
    private static String lineSeparator = System.lineSeparator() == null ? "\n" : System.lineSeparator();

    /**
     * Logger for warnings about values that cannot be decoded.
     */
    protected static transient JdtLogger log =
        Jdt.getJdtLoggerFactory().getJdtLogger(DumpUtils.class);

    public DumpUtils(boolean metainfo, boolean grouplengths)
    {
        // Defaults: 35 characters for the description column, 60 for the value, and 6 spaces per
        // nesting level.
        this(35, 60, 6, metainfo, grouplengths);
    }

    public DumpUtils(int maxdescription, int maxvalue, int indentsize, boolean metainfo, boolean grouplengths)
    {
        this.maxdescription = maxdescription;
        this.maxvalue = maxvalue;
        this.metainfo = metainfo;
        this.indentsize = indentsize;
        this.grouplengths = grouplengths;
    }

    /**
     * Same as {@link DumpUtils#DumpUtils(int, int, int, boolean, boolean)} without group lengths.
     */
    public DumpUtils(int maxdescription, int maxvalue, int indentsize, boolean metainfo)
    {
        this (maxdescription, maxvalue, indentsize, metainfo, false);
    }

    /**
     * Truncates s to len characters, or pads it with spaces up to len characters.
     */
    static String pad(String s, int len)
    {
        // Cuts without any marker. For example, pad("abcdef", 3) gives "abc" and pad("ab", 4)
        // gives "ab  ".
        if (s.length() > len)
        {
            return s.substring(0, len);
        }
        return s.concat(new String(fill(' ', len - s.length())));
    }

    /**
     * Unlike pad, longer text is shortened by StringTool.cut instead of substring.
     */
    private static String fix(String s, int len)
    {

        if (s.length() > len)
        {
            return StringTool.cut(s, len);
        }
        StringBuilder sb = new StringBuilder(s);
        int r = len - s.length();
        for (int i = 0; i < r; ++i)
        {
            sb.append(" "); //$NON-NLS-1$
        }

        return sb.toString();
    }

    private static char[] fill(char c, int n)
    {
        char[] chars = new char[n];
        Arrays.fill(chars, c);
        return chars;
    }

    /**
     * Returns a <code>String</code> that represents uppercase hexadecimal
     * digits of given <code>byte</code>. Some dicomTags use byte strings,
     * where every element of this string point to field name. This field name
     * is hexadecimal digit in this case.
     *
     * @param b
     *            <code>byte</code> which will represent as hexadecimal digit.
     * @return A hexadecimal digit as <code>String</code>.
     */
    public static String toUHexString(byte b)
    {
        // The byte is sign-extended by the shift, and the 0x0F mask removes those bits; (byte)
        // 0xAB gives "AB".
        char[] chars = { UHEXCHARS[(b >>> 4) & 0x0F], UHEXCHARS[b & 0x0F] };
        return new String(chars);
    }

    /**
     * Returns a <code>String</code> that represents uppercase hexadecimal
     * digits of given <code>DICOM tag number</code>. Some dicomTags use byte
     * strings, where every element of this string point to field name. This
     * field name is hexadecimal digit in this case. In the method the number of
     * tag is converted to string and returned. Be careful, this procedure always
     * returns 8 hexadecimal digits.
     *
     * @param tag
     *            <code>tag</code> number of the DICOM tag.
     * @return A hexadecimal string which represented by the DICOM tag number.
     */
    public static String toUHexString(int tag)
    {
        // Always 8 digits, including leading zeros; 0x00100010 gives "00100010".
        char[] chars = { UHEXCHARS[(tag >>> 28) & 0x0F],
                UHEXCHARS[(tag >>> 24) & 0x0F], UHEXCHARS[(tag >>> 20) & 0x0F],
                UHEXCHARS[(tag >>> 16) & 0x0F], UHEXCHARS[(tag >>> 12) & 0x0F],
                UHEXCHARS[(tag >>> 8) & 0x0F], UHEXCHARS[(tag >>> 4) & 0x0F],
                UHEXCHARS[(tag) & 0x0F] };
        return new String(chars);
    }

    /**
     * Gets <code>String</code> that represents lowercase hexadecimal digits of
     * given <code>byte</code>.
     *
     * @param b
     *            <code>byte</code> which will represented as hexadecimal
     *            digit.
     * @return Returns a hexadecimal digit as <code>String</code>.
     */
    public static String toHexString(byte b)
    {
        char[] chars = { LHEXCHARS[(b >>> 4) & 0x0F], LHEXCHARS[b & 0x0F] };
        return new String(chars);
    }

    /**
     * Converts the specified <code>integer</code> value into a 4-digit
     * hexadecimal <code>String</code>.
     *
     * @param i
     *            <code>integer</code> value.
     * @return A 4-digit hexadecimal string which represented by the
     *         <code>integer</code> value.
     */
    public static String toShortHexString(int i)
    {
        // Only the low 16 bits are shown, so 0x12345 gives "2345".
        char[] chars =
            { LHEXCHARS[(i >>> 12) & 0x0F], LHEXCHARS[(i >>> 8) & 0x0F],
                    LHEXCHARS[(i >>> 4) & 0x0F], LHEXCHARS[i & 0x0F] };
        return new String(chars);
    }

    /**
     * Converts the specified <code>integer</code> value into a
     * hexadecimal <code>String</code> with specified length.
     *
     * @param i
     *            <code>integer</code> value.
     * @param n
     *            number of digits.
     * @return The hexadecimal string, padded with leading zeros or cut to n digits.
     */
    public static String toHexString(int i, int n)
    {
        // Longer strings keep their leading digits and lose the trailing ones: (0x12345, 4) gives
        // "1234", while (0xA, 4) gives "000a". Negative values always produce 8 digits.
        String s = Integer.toHexString(i);
        if (n < s.length()) {
            return s.substring(0,n);
        }
        return new String(fill('0', n - s.length())).concat(s);
    }

    /**
     * Generates a tag <code>String</code> of the given group number and the
     * element number.
     *
     * @param group
     *            group number to generate the tag string.
     * @param element
     *            element number to generate the tag string.
     * @return A tag string which represented by group number and element number.
     */
    public static String tagString(int group, int element)
    {
        return "(" + toShortHexString(group) + "," + toShortHexString(element)
                + ")";
    }

    /**
     * <code>String</code> is generated from tag number with metadata and
     * description. This <code>String</code> contains group number, element
     * number and type of element.
     *
     * @param g
     *            number of group to describe the given tag.
     * @param e
     *            element number of the DICOM tag.
     * @return Name of given DICOM data field.
     */
    public static String tagDescriptionString(int g, int e)
    {
        return tagString(g, e) + " "
                + DDict.getDescription(DDict.lookupDDict(g, e));
    }

    /**
     * Dumps the content of the {@link DicomObject} to the specified {@link StringBuffer}.
     */
    public void dump(DicomObject dcm, StringBuffer stringBuffer) throws IOException {
    	StringBuilder stringBuilder = new StringBuilder();
    	dump(dcm, stringBuilder);
    	stringBuffer.append(stringBuilder.toString());
    }

    /**
     * Dumps the content of the {@link DicomObject} to the specified {@link StringBuilder}.
     */
    public void dump(DicomObject dcm, StringBuilder stringBuilder) throws IOException {
		// Meta information is dumped with group lengths regardless of the grouplengths flag.
		if (metainfo) {
			DicomObject metainfodcm = dcm.getFileMetaInformation();
            if(metainfodcm != null) {
                dump(metainfodcm, 0, stringBuilder, true);
            }
		}
    	dump(dcm, 0, stringBuilder, grouplengths);
    }

    /**
     * Dumps the content of the {@link DicomObject} to the ouput stream.
     */
    public void dump(DicomObject dcm, OutputStream out) throws IOException
    {
        StringBuilder sb = new StringBuilder();
        
		if (metainfo) {
			DicomObject metainfodcm = dcm.getFileMetaInformation();
            if(metainfodcm != null) {
                // Unlike the StringBuilder variant, the meta information follows the grouplengths
                // flag here.
                dump(metainfodcm, 0, sb, grouplengths);
            }
		}
        dump(dcm, 0, sb, grouplengths);

        // Encoded with the platform default charset, while the streaming listener writes UTF-8.
        out.write(sb.toString().getBytes());
        out.flush();
    }

    /**
     * Dumps all elements of the object at the given nesting level, recursing into sequence items.
     */
    private void dump(DicomObject dcm, int level, StringBuilder sb, boolean grouplengths) throws IOException
    {
        // Values are enumerated as Implicit VR Little Endian, so lengths in the dump refer to that
        // encoding.
        for (Enumeration e = dcm.enumerateVRs(grouplengths, UID.ImplicitVRLittleEndian, true); e.hasMoreElements();)
        {
            VR vr = (VR) e.nextElement();
            // Type 10 marks a sequence, whose value list holds DicomObject items instead of
            // scalars.
            boolean seq = vr.dcm_type == 10;
            
            String privateCreatorId = getPrivateCreatorId(dcm, vr.group, vr.element);
            
            if (seq) // the value is a sequence
            {
                dumpSeqStart(privateCreatorId, vr, level, sb, maxdescription, indentsize);

                for (int i = 0; i < vr.val.size(); i++)
                {
                    DicomObject item= (DicomObject)(vr.val.get(i));

                    // Null items produce no lines but still count for the separators.
                    if (item != null)
                        dump(item, level + 1, sb, grouplengths);

                    // A separator line goes between items, never after the last one.
                    if (i != vr.val.size() -1)
                    {
                        dumpItemSepLine(level + 1, sb, indentsize);
                    }
                }

                dumpSeqEnd(level, sb, indentsize);
            }
            else
            {
                dumpNormalTag(privateCreatorId, vr, level, sb, maxdescription, indentsize, maxvalue, 0);
            }
        }
    }

    private static String getPrivateCreatorId(DicomObject dcm, int group,
            int element) {
        String privateCreatorId;
        try
        {
            // The private creator of an element sits in the same group at the element's upper
            // byte; element 0x1010 reads its creator from 0x0010. Any failure yields null, which
            // appendVRinfo then shows as "Private Tag".
            privateCreatorId =
                    dcm.getString_ge(group, element >> 8, 0);
        }
        catch (Throwable ex)
        {
            privateCreatorId = null;
        }
        return privateCreatorId;
    }

    private static void dumpItemSepLine(int level, StringBuilder sb, int indentsize)
    {
    	indent(sb, level, indentsize);
        sb.append("\\");
        sb.append (lineSeparator);
    }

    private static void dumpSeqStart(String privateCreatorId, VR vr, int level, StringBuilder sb, int maxdescription,
    		int indentsize)
    {
    	indent(sb, level, indentsize);
        appendVRinfo(privateCreatorId, sb, vr, level, maxdescription, indentsize);
    	sb.append(lineSeparator);
    	indent(sb, level, indentsize);
        sb.append("[");
        sb.append (lineSeparator);
    }

    private static void dumpSeqEnd(int level, StringBuilder sb, int indentsize)
    {
    	indent(sb, level, indentsize);
        sb.append("]");
        sb.append (lineSeparator);
    }

    private static void dumpNormalTag(String privateCreatorId, VR vr, int level, StringBuilder sb, int maxdescription,
    		int indentsize, int maxvalue, long bytesSkipped)
    {
        indent(sb, level, indentsize);
        appendVRinfo(privateCreatorId, sb, vr, level, maxdescription, indentsize);
        sb.append("[");
        StringBuffer val = new StringBuffer("");
        String el = null;

        for (int k = 0; k < vr.val.size(); k++)
        {
	        try {
                // Charset failures go to the failover decoder, which leaves the stored bytes of
                // the element as they were.
                el = vr.getString (k, false);
	        } catch (DicomCharsetException ex) {
                el = failoverValueDecoder (vr, k, ex);
	        }

	        if (el != null)
		        val.append (el);

	        if (k != vr.val.size() - 1)
	        {
		        val.append ("\\");
	        }
        }

        // A maxvalue of 0 or less shows the full value even when the reader skipped bytes.
        boolean partialData = (bytesSkipped > 0 || (val.length() > maxvalue))
        		&& maxvalue > 0;
        if (partialData)
        {
            // cut the value to at most maxvalue chars including the "..."
        	if (Math.min (maxvalue, val.length()) >= 4) {
	        	String text = val.substring(0,
	        			Math.min(maxvalue, val.length()) - 3);
	        	sb.append(text);
        	}
        	sb.append("...");
        }
        else
        {
            sb.append(val);
        }

        sb.append("]");
        sb.append (lineSeparator);
    }

	private static void indent(StringBuilder sb, int level, int indentsize) {
		final int indentSize = level * indentsize;
        for (int i = 0; i < indentSize; i++)
        {
            sb.append(" ");
        }
	}

    private static void appendVRinfo(String privateCreatorId, StringBuilder sb,
    		VR vr, int level, int maxdescription, int indentsize)
    {
        // dump the vr info
        sb.append("(");
        sb.append(toShortHexString(vr.group));
        sb.append(",");
        sb.append(toShortHexString(vr.element));
        sb.append(")");
        sb.append(" ");
        String desc;
        DDictEntry entry = DDict.getEntry(DDict.lookupDDict (vr.group, vr.element));
        // The private creator check comes first, so creator tags never reach the dictionary lookup
        // below.
        if (DDictBase.isPrivateCreatorTag (vr.group, vr.element))
        	desc="Private Creator";
        else if (entry == null)
            desc = "Undefined";
        else if (vr.group % 2 == 1)
        {
        	try {
                entry = DDict.getEntry(DDict.lookupDDict(vr.group,
                        vr.element, privateCreatorId));

            } catch (Throwable ex) {
                privateCreatorId = null;
            }
            if (entry != null && entry.getPrivateCreatorID() != null
                    && privateCreatorId != null
                    && privateCreatorId.equals(entry.getPrivateCreatorID())) {
                desc = entry.getDescription();

        	}
        	else
            {
                desc = "Private Tag";
            }
        }
        else
        {
            desc = entry.getDescription();
        }

        // The description column shrinks as indentation grows, keeping the following columns
        // aligned: with 35 and 6 at level 2 the width is 23. It never drops below 3.
        int subtract = maxdescription - indentsize * level;
        // description width is at least 3
        subtract = Math.max(subtract, 3);
        sb.append(fix(desc, subtract));

        sb.append(" ");
        sb.append(pad(DDict.getTypeName(vr.dcm_type), 5));
        sb.append(" ");
        sb.append("# ");
        // vr.dataLen is the length of the encoded value, while the next column gives the number of
        // values.
        sb.append(pad(Long.toString(vr.dataLen),10));
        sb.append(" ");
        sb.append(pad(Integer.toString(vr.val.size()),8));
        sb.append(" ");
    }

    static class DumpTagListener implements TagRead2Listener, SequenceItemReadListener {
    	private final int maxdescription;
    	private final int maxvalue;
    	private final int indentsize;
		private final OutputStream outputStream;
		private final boolean metainfo;
		private final boolean grouplengths;

        /**
         * Set after an output failure; from then on all afterData calls write nothing.
         */
        private boolean suppressed = false;
        private int level = 0; 
        
        DumpTagListener(OutputStream outputStream, boolean metainfo, boolean grouplengths, int maxdescription, int maxvalue, int indentsize) {
    		this.outputStream = outputStream;
    		this.maxdescription = maxdescription;
    		this.maxvalue = maxvalue;
    		this.indentsize = indentsize;
    		this.metainfo = metainfo;
    		this.grouplengths = grouplengths;
    	}

		@Override
		public void afterData(TagReadEvent e) {
	        if (suppressed) {
	        	return;
	        }
			// Element 0 is a group length; it is hidden unless group lengths were asked for.
			if(e.getElement() == 0 && grouplengths == false) {
				return;
			}
			if(e.getGroup() == 2 && metainfo == false) {
				return;
			}
            final StringBuilder sb = new StringBuilder();
			if (e.getDataElement().getVR() == 10) // the value is a sequence
            {
				// Undoes the increment from afterHeader before the closing bracket, so the bracket
				// lines up with its opening line.
				level -= 1;
                dumpSeqEnd(level, sb, indentsize);
			} else {
            	dumpNormalTag(getPrivateCreatorId(e.getDicomObject(), e.getGroup(), e.getElement()), (VR) e.getDataElement(), level, sb, maxdescription, indentsize, maxvalue, e.getBytesSkipped());
			}
            writeString(sb);
            
            // keep only the values needed later for parsing: private creators, 0008,0005 and the transfer syntax
        	if (DDictBase.isPrivateCreatorTag (e.getGroup(), e.getElement())
        	    || (e.getGroup () == 8 && e.getElement () == 5)
        	    || (DDict.lookupDDict (e.getGroup (), e.getElement ()) == 0x00020010)) {
	            e.setDataReadStatus (0);
        	} else {
	            e.setDataReadStatus (2);
        	}
		}

		@Override
		public void afterHeader(TagReadEvent e) {
        	// do not limit the value of private creators, 0008,0005 and the transfer syntax
        	// so they can be parsed; all other values are limited to maxvalue
			if (e.getTag () == 0x00020010 || e.getTag () == 0x00080005 || DDictBase.isPrivateCreatorTag (e.getGroup (), e.getElement ())) {
	            // Read limit 0 reads these values in full; they are needed whole to decode other
	            // values.
	            e.setMaxReadLength(0);
	        } else {
	            e.setMaxReadLength(maxvalue);
	        }
			if (e.getDataElement().getVR() == 10) // the value is a sequence
            {
                final StringBuilder sb = new StringBuilder();
            	dumpSeqStart(getPrivateCreatorId(e.getDicomObject(), e.getGroup(), e.getElement()), (VR) e.getDataElement(), level, sb, maxdescription, indentsize);
                writeString(sb);
            	// Incremented after the start lines are written, so the header sits at the outer
            	// level and the items one level deeper.
            	level += 1;
			}
		}

		@Override
		public void beforeSequenceItem(SequenceItemReadEvent e) {
            // The first item gets no separator, matching the in-memory dump.
            if (e.getItemIndex() > 0)
            {
	            final StringBuilder sb = new StringBuilder();
	        	dumpItemSepLine(level, sb, indentsize);
	            writeString(sb);
            }
		}

		@Override
		public void afterSequenceItem(SequenceItemReadEvent e) {
		}
		
		private void writeString(StringBuilder sb) {
			try {
				outputStream.write(sb.toString().getBytes(StandardCharsets.UTF_8));
			} catch (IOException ex) {
	            // Set before throwing so that later callbacks stay silent even if the reader goes
	            // on.
	            suppressed  = true;
	            throw new RuntimeException("IOException when writing to specified outputstream, suppressing further output");
			}
		}
    }
    
    /**
     * Returns a failover value object for the data element bases on VR:
     * <ul>
     * <li>ST, LT, UT, SH, LO, UC, PN<br>
     * A number of bytes of the byte buffer is removed and the new byte buffer set. Then new string is retrieved.
     * If the charset exception is thrown again, the loop is retried again with an additional byte less, up to a maximum of 3 bytes less.</li>
     * <li>Unknown<br>
     * An error string is returned.</li>
     * </ul>
     */
    public static String failoverValueDecoder(DataElement dataElement, int index, Exception ex) {
    	log.warn(String.format("Unable to get String representation for data element %s", DumpUtils.tagString(dataElement.getGroup(), dataElement.getElement())));
    	switch (dataElement.getVR ()) {
			// These are the text VRs listed in the method comment; any other VR falls through to
			// the generic error string.
			case 6:
			case 7:
			case 13:
            case 14:
            case 18:
            case 27:
            case 32:
                try {
                	final byte[] bytes = dataElement.getBytes(index);
                	// At most 3 bytes are dropped, always fewer than the value holds, so the
                	// buffer is never empty. A 2-byte value gets a single retry.
                	for(int backtrack=1; backtrack < Math.min(4, bytes.length); backtrack++) {
                    	log.warn(String.format("retrying value of data element (ST,LT,UT,SH,LO,UC,PN) with %s byte(s) less", backtrack));
                    	final byte[] shortenedBuffer = new byte[bytes.length-backtrack];
                    	System.arraycopy(bytes, 0, shortenedBuffer, 0, bytes.length - backtrack);
                    	try {
                        	// The shortened bytes are set for this decode only; the element's
                        	// own bytes are put back after it.
                        	dataElement.setBytes(shortenedBuffer, index);
                    		final String value = dataElement.getString(index);
                    		dataElement.setBytes(bytes, index);
                    		return value;
                    	} catch (DicomCharsetException dicomCharsetException) {
                        	log.warn(String.format("Unable to get String representation for data element %s with %s byte(s) less", DumpUtils.tagString(dataElement.getGroup(), dataElement.getElement()), backtrack));
                    	}
                	}
                	dataElement.setBytes(bytes, index);
				} catch (DicomException dicomException) {
					return "<ERROR! DicomException (warning logged) " + dicomException + ">";
				}
		}

        // Reached when every retry failed or the VR is not a text type.
        return "<ERROR! DicomCharsetException (warning logged)>";
    }
}
