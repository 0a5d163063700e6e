package com.garberex.dicom.scu;

import com.garberex.dicom.DicomObject;
import com.garberex.dicom.network.Command;
import com.garberex.dicom.network.StatusCode;

/**
 * Interface to C-GET result objects.
 * 
 */
public interface CGetItemResult {

	/**
	 * Get the last response for the item result.
	 * @return the C-GET response
	 */
	public Command getResponse();

	/**
	 * Get the data for the item result.
	 * @return the dicom object with the dataset, null if none
	 */
	public DicomObject getDataset();

	/**
	 * Get the status code for the item result.
	 * @return the status code
	 */
	public StatusCode getStatusCode();

}
