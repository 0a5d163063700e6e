package com.garberex.dicom.scu;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.DicomReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A DICOM file to store. Its SOP class, SOP instance and transfer syntax come from the file meta
 * information, read as a streamed item reads it; a failure sets NODICOM or EXCEPTION.
 */
public class FileCStoreItemRequest extends AbstractCStoreItemRequest {

	private final File file;

	public FileCStoreItemRequest(File file) {
		super(null, null, null, file.getPath());
		this.file = file;
		try (InputStream in = new FileInputStream(file)) {
			// Only the meta information is used here; readDicomObject reads the whole file again.
			StreamedFileCStoreItemRequest meta = new StreamedFileCStoreItemRequest(in);
			sopClass = meta.getSopClass();
			sopInstanceUID = meta.getSopInstanceUID();
			transferSyntax = meta.getTransferSyntax();
			// Takes NOT_SENT, or the NODICOM or EXCEPTION that the streamed read set.
			setStatus(meta.getStatus());
			setThrowable(meta.getThrowable());
		} catch (IOException ex) {
			setThrowable(ex);
			setStatus(EXCEPTION);
		}
	}

	public long getSize() {
		return file.length();
	}

	public DicomObject readDicomObject() throws DicomException, IOException {
		try (InputStream in = new FileInputStream(file)) {
			return new DicomReader().read(in, true);
		}
	}
}
