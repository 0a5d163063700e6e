package com.garberex.dicom;

import com.garberex.dicom.charset.DicomCharset;
import com.garberex.dicom.charset.DicomCharsetCoder;
import com.garberex.log.JdtLogger;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads DICOM element values and turns each into a list of Java values. The integer VR type
 * constant decides how the bytes are grouped, split or byte-swapped.
 */
public class MultiVRInputStream extends SingleVRInputStream {
    
	protected JdtLogger log = Jdt.getJdtLoggerFactory().getJdtLogger( MultiVRInputStream.class );
	
    /**
     * value list delimiter
     */
    private static final byte DELIMITER = 0x5c; // character '\'

    /**
     * size of the blocks in which byte values are read from the stream
     */
    private static final int READ_CHUNK_SIZE = 8192;

    MultiVRInputStream(InputStream in) {
        super(in);
    }

    /**
     * Zero passes. Any negative length, whether it comes from the stream or from a subtraction, is
     * rejected before a buffer is sized from it.
     */
    private static void checkValueLength(long len) throws IOException {
        if (len < 0)
            throw new IOException("Invalid value length: " + len);
    }

    /**
     * Reads <code>len</code> bytes, growing the buffer as the data arrives.
     */
    private byte[] readBytes(long len) throws IOException {
        checkValueLength(len);
        // Java arrays are int-indexed, so no single byte[] can hold more than Integer.MAX_VALUE
        // bytes.
        if (len > Integer.MAX_VALUE)
            throw new IOException("Invalid value length: " + len);
        if (len <= READ_CHUNK_SIZE) {
            byte[] buf = new byte[(int) len];
            readFully(buf);
            return buf;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(READ_CHUNK_SIZE);
        byte[] chunk = new byte[READ_CHUNK_SIZE];
        long remaining = len;
        while (remaining > 0) {
            // The last chunk shrinks to the remainder so readFully never consumes bytes past this
            // value. For example, len 20000 reads 8192, 8192 and then 3616.
            if (remaining < chunk.length)
                chunk = new byte[(int) remaining];
            readFully(chunk);
            out.write(chunk, 0, chunk.length);
            remaining -= chunk.length;
        }
        return out.toByteArray();
    }

    /**
     * Reads all values of a VR for which the length of 1 value in bytes is a
     * constant.
     * 
     * @param dcm_type
     *            the Dicom Type
     * @param num
     *            the number of values to read
     * @return the list with appropriate java primitives as result
     */
    private List readFixed(int dcm_type, long num, long maxReadLength, VR.ReadState readState) throws java.io.IOException {
        // When maxReadLength is nonzero, one value more than fits is read. With a value length of
        // 4 and maxReadLength 10, the count is min(num, 10 / 4 + 1) = 3 values, which is 12 bytes.
        long valuesToRead = (maxReadLength == 0) ? num : Math.min(num,
                (maxReadLength / DDictBase.getValueLength(dcm_type)) + 1);
        // The values not read are skipped so the stream ends up at the end of the element.
        long valuesToSkip = (maxReadLength == 0) ? 0 : (num - valuesToRead);
        long bytesToSkip = valuesToSkip * DDictBase.getValueLength(dcm_type);
        List v = new ArrayList();
        for (long i = 0; i < valuesToRead; i++)
            v.add(readFixed(dcm_type));
        if (valuesToSkip > 0)
        	skipBytes(bytesToSkip);
        // Set on every call, including to zero, so an earlier count is not left behind.
        readState.setBytesSkipped(bytesToSkip);
        
        return v;
    }

    /**
     * Returns a list holding a single byte[], cut to maxReadLength when that is positive. Zero or
     * negative reads the whole value.
     */
    private List readSingleByteArray(long len, long maxReadLength, VR.ReadState readState) throws java.io.IOException {
        List v = new ArrayList();
        long bytesToRead = (maxReadLength <= 0) ? len : Math.min(len , maxReadLength);
        long bytesToSkip =  (bytesToRead == len) ? 0 : len  -  bytesToRead;
        byte[] buf = readBytes(bytesToRead);
        v.add(buf);
        if( bytesToSkip > 0 ) {
        	skipBytes(bytesToSkip );
        	readState.setBytesSkipped(bytesToSkip);
        }
        return v;
    }

    /**
     * With exactly one charset, values are split on raw 0x5C bytes and maxReadLength applies.
     * Otherwise the full len is always read, ignoring maxReadLength, and DicomCharsetCoder does
     * the splitting.
     */
    private List readMultiByteArrayWithCharsetReplacement(long len, DicomCharset[] dicomCharsets, long maxReadLength, VR.ReadState readState) throws java.io.IOException {
    	if( dicomCharsets.length == 1 ) {
    		return readMultiByteArray(len, maxReadLength, readState);
    	}
    	byte[] buffer = readBytes(len);
        try {
        	DicomCharsetCoder dicomCharsetCoder = new DicomCharsetCoder();
        	return dicomCharsetCoder.splitMultivaluedText(buffer, dicomCharsets);
        } catch (Exception ex) {
        	log.warn("Exception when reading multi-valued data element with replacement charsets.", ex);
        }
    	// Reached only when the coder throws. Splitting then falls back to every 0x5C byte.
    	return splitMultiByteArray(buffer);
    }
    
    /**
     * Reads all values of a VR for which the length of 1 value in bytes is <b>
     * not</b> constant.
     * 
     * @param len
     *            the length in bytes
     * @return the list with byte arrays, representing the values of this DICOM
     *         element.
     * @throws java.io.IOException
     */
    private List readMultiByteArray(long len, long maxReadLength, VR.ReadState readState) throws java.io.IOException {
    	// Truncation happens before splitting, so the last returned value can be cut short.
    	// bytesSkipped is only touched when something was skipped.
    	long bytesToRead = (maxReadLength <= 0) ? len :  Math.min(len, maxReadLength);
        long bytesToSkip = (bytesToRead == len) ? 0: ( len - bytesToRead);
        byte[] buf = readBytes(bytesToRead);
        if( bytesToSkip > 0 ) {
        	skipBytes(bytesToSkip);
        	readState.setBytesSkipped(bytesToSkip);
        }
        return splitMultiByteArray( buf );
    }
    
    /**
     * Split the given byte array, according to the occurence of the delimiter (\)
     * @param buf
     * @return
     */
    private List splitMultiByteArray(byte[] buf) {
        List v = new ArrayList();

        // splitting
        int offset = 0;
        for (int i = 0; i < buf.length; i++)
            if (buf[i] == DELIMITER) {
                byte[] buf2 = new byte[i - offset];
                System.arraycopy(buf, offset, buf2, 0, buf2.length);
                v.add(buf2);
                offset = i + 1;
            }
        // offset stays 0 only when no delimiter was found. In that case the input array itself is
        // returned, not a copy.
        if (offset == 0)
            v.add(buf);
        else {
            byte[] buf2 = new byte[buf.length - offset];
            System.arraycopy(buf, offset, buf2, 0, buf2.length);
            v.add(buf2);
        }
        return v;
    }

    /**
     * Reads a single ByteArray value.
     * 
     * @param dcm_type
     *            the Dicom Type
     * @param len
     *            the length in bytes of the value
     * @return the list with a single ByteArray
     * @throws java.io.IOException
     */
    private List readSingleValue(int dcm_type, long len, long maxReadLength) throws java.io.IOException {
        long readBytes = (maxReadLength <= 0) ? len : Math.min(len, maxReadLength);
        long skipBytes = (readBytes == len) ? 0 : ( len - readBytes);
        checkValueLength(readBytes);
        ByteArray byteArray = new ByteArray(readBytes);
        try {
	        // The skip is inside the try, so an early end during the skip is also tolerated when
	        // incomplete tags are allowed.
	        readFully(byteArray);
	        if( skipBytes > 0 ) {
	        	skipBytes( skipBytes );
	        }
        } catch( EOFException ex ) {
        	if( Jdt.isReadIncompleteTag()) {
            	log.warn("encountered EOFException while reading OB,OW or UN. Proceeding with partially read data");
        	} else {
        		throw ex;
        	}
        }
        //
        if (_bigEndian) {
            if (dcm_type == 24) // swap words
                DicomUtils.swapWords(byteArray);
            else if (dcm_type == 30) // swap long words
                DicomUtils.swapLongWords(byteArray);
            else if (dcm_type == 34) // swap very long words
                DicomUtils.swapVeryLongWords(byteArray);
        }
        List v = new ArrayList();
        v.add(byteArray);
        return v;
    }

    /**
     * Reads all the values of OF VR.
     * 
     * @param len
     *            values length.
     * @return list that contains only one float array.
     * @throws java.io.IOException
     */
    private List readSingleOFValue(long len, long maxReadLength, VR.ReadState readState) throws java.io.IOException {
        checkValueLength(len);
        int valueLength = DDictBase.getValueLength(29);
        int valuesToRead = (int) ((maxReadLength == 0) ? len / valueLength
                : Math.min(len / valueLength, (maxReadLength / valueLength) + 1));
        int valuesToSkip = (maxReadLength == 0) ? 0
								: (int) ((len / valueLength) - valuesToRead);
        long bytesToSkip = (long) valuesToSkip * valueLength;
        // Amount of bytes that wasn't used for reading.
        int remainder = (int) (len % 4);
        float[] floatArray = new float[valuesToRead];
        for (int i = 0; i < valuesToRead; i++) {
            floatArray[i] = Float.intBitsToFloat(readUInt32());
        }
        if (bytesToSkip > 0) {
            skipBytes(bytesToSkip);
            readState.setBytesSkipped(bytesToSkip);
        }
        if (remainder > 0)
            skipBytes(remainder);
        List v = new ArrayList();
        v.add(floatArray);
        return v;
    }
    
    /**
     * Reads all the values of OD VR.
     * 
     * @param len
     *            values length.
     * @return list that contains only one double array.
     * @throws java.io.IOException
     */
    private List readSingleODValue(long len, long maxReadLength, VR.ReadState readState) throws java.io.IOException {
        checkValueLength(len);
        int valueLength = DDictBase.getValueLength(31);
        int valuesToRead = (int) ((maxReadLength == 0) ? len / valueLength
        		: Math.min(len / valueLength, (maxReadLength / valueLength) + 1));
        int valuesToSkip = (maxReadLength == 0) ? 0 
								: (int) ((len / valueLength) - valuesToRead);
        long bytesToSkip = (long) valuesToSkip * valueLength;
        // Amount of bytes that wasn't used for reading.
        int remainder = (int) (len % 8);
        double[] doubleArray = new double[valuesToRead];
        for (int i = 0; i < valuesToRead; i++) {
            doubleArray[i] = Double.longBitsToDouble(readUInt64());
        }
        if (bytesToSkip > 0) {
            skipBytes(bytesToSkip);
            readState.setBytesSkipped(bytesToSkip);
        }
        if (remainder > 0)
            skipBytes(remainder);
        List v = new ArrayList();
        v.add(doubleArray);
        return v;
    }
    

    /**
     * Reads all the values of a DICOM element and returns a list containing
     * the Java representations of these values.
     * 
     * @param dcm_type
     *            the Dicom Type
     * @param len
     *            the number of bytes to read
     * @param charsets
     *            the character sets applicable, in case of String VRs
     * @param maxReadLength
     * 			  Maximum number of bytes to read. If <code>maxReadLength</code>
     * 				is zero, all values are read.
     * @param readState
     * 			  Contains a property <code>bytesSkipped</code> that will be set
     * 				to the amount of bytes that weren't used for reading.
     * @return
     */
    List readVRValues(int dcm_type, long len, DicomCharset[] charsets, long maxReadLength, VR.ReadState readState)
            throws java.io.IOException {
        switch (dcm_type) {
        case 0:
        case 8:
        case 22:
        case 24:
        case 30:
        case 34: {
            List v = readSingleValue(dcm_type, len, maxReadLength);
            // readSingleValue cannot report truncation itself, so the skipped count is derived
            // here. For example, len 100 and maxReadLength 30 give 70.
            if (maxReadLength > 0 && len > maxReadLength)
                readState.setBytesSkipped(len - maxReadLength);
            return v;
        }
        case 1:
        case 5:
        case 19:
        case 26:
            return readFixed(dcm_type, len / 4, maxReadLength, readState);
        case 2:
        case 4:
        case 9:
        case 11:
        case 12:
        case 15:
        case 16:
        case 17:
        case 28:
            return readMultiByteArray(len, maxReadLength, readState);
        case 3:
        case 21:
        case 23:
            return readFixed(dcm_type, len / 2, maxReadLength, readState);
        case 6:
        case 7:
        case 14:
        case 32:
            return readMultiByteArrayWithCharsetReplacement(len, charsets, maxReadLength, readState);
        case 13:
        case 18:
        case 27:
        case 33:
            return readSingleByteArray(len, maxReadLength, readState);
        case 20:
        case 35:
        case 36:
            return readFixed(dcm_type, len / 8, maxReadLength, readState);
        case 29:
            return readSingleOFValue(len, maxReadLength, readState);
        case 31:
            return readSingleODValue(len, maxReadLength, readState);
        }
        // An unknown type constant is a programming error, so it throws Error rather than
        // IOException. The assert fires first only when assertions are enabled.
        assert(false);
        throw new Error("unknown DICOM VR type constant: " + dcm_type);
    }
    
    /**
     * Read all fragments of an encapsulated DICOM element.
     * 
     * Precondition: the tag, VR and length of the DICOM element have already
     * been read.
     * 
     * @param skip
     *            if false, the fragments are accumulated in memory and returned
     *            as a list of byte arrays, otherwise the data of the fragments
     *            is discarded.
     * @param maxReadLength
     *            How many bytes of the fragment have to be read. Always reads
     *            an entire fragment, but stores only maxReadLength bytes in
     *            memory..
     * @return list of byte arrays, one for each fragment.
     * @throws DicomException
     * @throws java.io.IOException
     */
    List<ByteArray> readFragments(boolean skip, long maxReadLength, VR.ReadState readState) throws DicomException,
            java.io.IOException {
        List<ByteArray> fragments = new ArrayList<ByteArray>();
        ByteArray byteArray;
        while( (byteArray = readFragment(skip, maxReadLength, readState)) != null ) {
            fragments.add(byteArray);
        }
        return fragments;
    }

    /**
     * @return -1 if SequenceEndEvent, else length of encapsulated fragment.
     */
    public long readFragmentHeader() throws java.io.IOException, DicomException {
        int group = readUInt16();
        int element = readUInt16();

        if (group == 0xFFFE && element == 0xE0DD) { // sequence delimitation item
            skipBytes(4L);
            return -1;
        }

        if (group == 0xFFFE && element == 0xE000) { // fragment element
            long fragmentLength = readUInt32();
            return fragmentLength;
        }
        throw new DicomException(String.format("Unexpected tag encountered when reading onReaderEvent: %s", DumpUtils.tagString(group, element)));
    }
    
    /**
     * @return -1 if SequenceEndEvent, else length of encapsulated fragment.
     */
    public long peekFragmentHeader() throws java.io.IOException, DicomException {
        int group = readUInt16();
        int element = readUInt16();

        if (group == 0xFFFE && element == 0xE0DD) { // sequence delimitation item
            // Pushback returns the last unread bytes first, so the element is unread before the
            // group to keep the original order.
            unreadUInt16(element);
            unreadUInt16(group);
            return -1;
        }

        if (group == 0xFFFE && element == 0xE000) { // fragment element
            long fragmentLength = readUInt32();
            // For a fragment, length, element and group are pushed back in reverse, which restores
            // all 8 header bytes.
            unreadUInt32((int)fragmentLength);
            unreadUInt16(element);
            unreadUInt16(group);
            return fragmentLength;
        }
        throw new DicomException(String.format("Unexpected tag encountered when reading onReaderEvent: %s", DumpUtils.tagString(group, element)));
    }


    /**
     * Reads a fragment. If skip is true, the fragment is not loaded in memory
     * and an empty ByteArray is returned.
     * 
     * @param skip
     *            if true fragment is not actually loaded into memory, because
     *            the caller of this method has no interest for the value of
     *            this fragment.
     * @param maxReadLength
     *            How many bytes of the fragment have to be read. Always reads
     *            an entire fragment, but stores only maxReadLength bytes in
     *            memory..
     * @param readState
     *            Used for returning the number of bytes skipped. Only used when
     *            <code>skip</code> is false.
     * @return ByteArray, or null at the sequence delimitation item
     * @throws java.io.IOException
     * @throws DicomException
     */
    public ByteArray readFragment(boolean skip, long maxReadLength, VR.ReadState readState) throws java.io.IOException, DicomException {
        long fragmentLength;
    	int group = readUInt16();
        int element = readUInt16();

        if (group == 0xFFFE && element == 0xE0DD) { // sequence delimitation item
            skipBytes(4L);
            return null;
        }

        if (group == 0xFFFE && element == 0xE000) { // fragment element
            fragmentLength = readUInt32();
        } else {
        	throw new DicomException(String.format("Unexpected tag encountered when reading onReaderEvent: %s", DumpUtils.tagString(group,element)));
        }
        //
        if (skip) {
            skipBytes(fragmentLength);
            return new ByteArray(0L);
        } else {
        	long bytesToRead = (maxReadLength <= 0) ? fragmentLength:Math.min(fragmentLength, maxReadLength);
        	long bytesToSkip = (bytesToRead == fragmentLength) ? 0 : fragmentLength - bytesToRead;
            checkValueLength(bytesToRead);
            ByteArray byteArray = new ByteArray(bytesToRead);
            readFully(byteArray);
        	if( bytesToSkip > 0) {
        		skipBytes(bytesToSkip);
        		// Added to the existing count rather than replacing it, so truncations across
        		// fragments sum up.
        		readState.setBytesSkipped(readState.getBytesSkipped() + bytesToSkip);
        	}
            return byteArray;
        }
    }
    
    /**
     * Gets the current transfer syntax.
     * @return
     */
    public int getCurrentTransferSyntax() {
    	return super.getTransferSyntax();
    }
}
