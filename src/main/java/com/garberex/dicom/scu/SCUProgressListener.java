package com.garberex.dicom.scu;

/**
 * Told of each step of an SCU: socket, association, requests and responses.
 */
public interface SCUProgressListener {

	/**
	 * Receives START and END events, such as those around sending a C-GET request.
	 */
	void progress(SCUProgressEvent event);
}
