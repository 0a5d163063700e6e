package com.garberex.dicom.scu;

import com.garberex.dicom.DicomObject;
import com.garberex.dicom.network.Command;
import com.garberex.dicom.network.StatusCode;

/**
 * Interface to C-GET response objects.
 * 
 */
public interface CGetItemResponse {

	/**
	 * Get the response for the current C-GET response status.
	 * @return the C-GET response
	 */
	Command getResponse();

	/**
	 * Get the data for the current C-GET response status.
	 * @return the dicom object with the dataset, null if none
	 */
	DicomObject getDataset();

	/**
	 * Get the status code for the current C-GET response status.
	 * @return the status code
	 */
	StatusCode getStatusCode();

	/**
	 * Get the number of remaining sub operations.
	 * If this is the last response, this number should be 0.
	 * 
	 * @return
	 * a value greater or equal to 0 (if not empty)
	 * -1 if the number of remaining sub operations is empty
	 */
	int getRemainingSuboperations();

	/**
	 * Get the number of completed sub operations.
	 * 
	 * @return
	 * a value greater or equal to 0 (if not empty)
	 * -1 if the number of completed sub operations is empty
	 */
	int getCompletedSuboperations();

	/**
	 * Get the number of failed sub operations.
	 * 
	 * @return
	 * a value greater or equal to 0 (if not empty)
	 * -1 if the number of failed sub operations is empty
	 */
	int getFailedSuboperations();

	/**
	 * Get the number of warning sub operations.
	 * 
	 * @return
	 * a value greater or equal to 0 (if not empty)
	 * -1 if the number of warning sub operations is empty
	 */
	int getWarningSuboperations();
	
	/**
	 * Get the failed SOP Instances of the response.
	 * @return the failed SOP instance UIDs
	 */
	String[] getFailedSOPInstances();
	
	/**
	 * Returns if the response is a pending response.
	 * @return
	 * true if the response is a pending response
	 * false if not
	 */
	boolean isPending();

	/**
	 * Returns if the response is the last response received.
	 * @return
	 * true if this response is the last response
	 * false if this response is a further pending response
	 */
	boolean isLastReponse();
	
}
