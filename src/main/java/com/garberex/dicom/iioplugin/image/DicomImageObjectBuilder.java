package com.garberex.dicom.iioplugin.image;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;

/**
 * Builds a DicomImageObject from the image pixel module of a data set.
 */
public class DicomImageObjectBuilder {

	/**
	 * Reads Rows (0028,0010), Columns (0028,0011) and Number of Frames (0028,0008); without
	 * Number of Frames the data set holds one frame.
	 */
	public DicomImageObject buildDicomImageObject(DicomObject dcm) throws DicomException {
		int frames = 1;
		// Only a Number of Frames with a value replaces the default of 1; an absent or empty
		// element keeps it.
		if (dcm.getSize(0x00280008) > 0)
			frames = dcm.getI(0x00280008);
		return new DicomImageObject(dcm.getI(0x00280010), dcm.getI(0x00280011), frames);
	}
}
