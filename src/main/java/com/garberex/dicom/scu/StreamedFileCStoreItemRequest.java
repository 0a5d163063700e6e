package com.garberex.dicom.scu;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.DicomReader;

import java.io.IOException;
import java.io.InputStream;

/**
 * Use this class when your stream contains the complete file (file meta
 * information is also part of the stream.)
 * 
 *
 */
public class StreamedFileCStoreItemRequest extends AbstractCStoreItemRequest implements DeferredCStoreItemRequest {
	/**
	 * stream containing the complete file (file meta information is also part of stream)
	 */
	private InputStream inputStream;
	/**
	 * Stays -1 until setSize is called. Nothing here derives it from the stream.
	 */
	private long size = -1;

	public StreamedFileCStoreItemRequest(InputStream inputStream) {
		super(null, null, null, inputStream+"");
		this.inputStream = inputStream;
	}

	/**
	 * This method is not implemented. If you need access to the DicomObject,
	 * you must implement your own version of {@link DeferredCStoreItemRequest}.
	 */
	public DicomObject readDicomObject() throws DicomException, IOException {
		throw new UnsupportedOperationException(
		"Implementations of DeferredCStoreItemRequest do not support readDicomObject");
	}

	/**
	 * @return Returns the inputStream.
	 */
	public InputStream getInputStream() {
		return inputStream;
	}

	/**
	 * volatile so a flag set on one thread is seen by getters on other threads.
	 */
	private volatile boolean _initialized = false;

	public CStoreItemRequest.Status getStatus() {
		// The first getter call reads the preamble and file meta information. This consumes them
		// from the stream.
		checkInitialized();
		return super.getStatus();
	}

	public String getSopClass() {
		checkInitialized();
		return super.getSopClass();
	}

	public String getSopInstanceUID() {
		checkInitialized();
		return super.getSopInstanceUID();
	}

	public String getTransferSyntax() {
		checkInitialized();
		return super.getTransferSyntax();
	}

	/**
	 * getSize skips checkInitialized, so calling it leaves the stream untouched.
	 */
	public long getSize() {
		return this.size;
	}
	
	public void setSize(long size) {
		this.size = size;
	}
	
	/**
	 * Reads the "header" information (file meta information) from the stream
	 * on first use. Will not retrieve any info if it is already initialized.
	 * 
	 * If there are any problems, the exception is stored, and a
	 * correct status (EXCEPTION or NODICOM) is set. 
	 */
	private void checkInitialized() {
		// The header is parsed at most once, whether or not parsing succeeded.
		if (_initialized) return;
		try {
			
			// first read the preamble
			DicomReader.readPreamble(inputStream);
			
			// then read metafile information (throws others exceptions)
			DicomObject filemetainfo = DicomReader
					.readFileMetaInformation(inputStream);

			// transfer syntax (0002,0010)

			if (filemetainfo.getSize(0x00020010) <= 0)
				throw new DicomException(
						"Transfer Syntax missing in file meta information");

			// Index 0 takes the first value of the element.
			transferSyntax = filemetainfo.getString(0x00020010, 0);

			// SOP class (0002,0002)

			if (filemetainfo.getSize(0x00020002) <= 0)
				throw new DicomException(
						"SOP Class UID missing in file meta information");

			sopClass = filemetainfo.getString(0x00020002, 0);

			// SOP instance UID (0002,0003)

			if (filemetainfo.getSize(0x00020003) <= 0)
				throw new DicomException(
						"SOP Instance UID missing in file meta information");

			sopInstanceUID = filemetainfo.getString(
					0x00020003, 0);

		} catch (DicomException ex) {
			setThrowable(ex);
			// Malformed DICOM content is marked NODICOM. I/O failures are marked EXCEPTION
			// instead.
			setStatus(NODICOM);
			return;
		} catch (IOException ex) {
			setThrowable(ex);
			setStatus(EXCEPTION);
			return;
		} finally {
			// This runs even on failure, so a failed parse is never retried. The UID fields stay
			// unset.
			_initialized = true;
		}
	}

}
