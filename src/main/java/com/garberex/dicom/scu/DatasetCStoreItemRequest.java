package com.garberex.dicom.scu;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;

/**
 * A data set to store. SOP class and instance come from (0008,0016) and (0008,0018), the
 * transfer syntax from the file meta information (0002,0010) when the data set has one.
 */
public class DatasetCStoreItemRequest extends AbstractCStoreItemRequest {

	private final DicomObject dataset;

	public DatasetCStoreItemRequest(DicomObject dataset) {
		// The identity fields start null and are read below; "data set" is the name toString
		// shows.
		super(null, null, null, "data set");
		this.dataset = dataset;
		try {
			sopClass = dataset.getString(0x00080016, 0);
			sopInstanceUID = dataset.getString(0x00080018, 0);
			DicomObject meta = dataset.getFileMetaInformation();
			// Without file meta information the transfer syntax stays null, so only the SOP class
			// chooses the context.
			if (meta != null)
				transferSyntax = meta.getString(0x00020010, 0);
		} catch (DicomException ex) {
			setThrowable(ex);
			setStatus(NODICOM);
		}
	}

	public long getSize() {
		// An in-memory data set has no known size.
		return -1;
	}

	public DicomObject readDicomObject() {
		return dataset;
	}
}
