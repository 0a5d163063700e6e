/*
 * Wraps one C-GET response for the handler: the command supplies the status and sub-operation
 * counts, the optional data set supplies the failed instance UIDs, and the status code tells
 * whether more responses follow, since executeGet stops reading after the first non-pending one.
 */
package com.garberex.dicom.scu.impl;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.network.Command;
import com.garberex.dicom.network.StatusCode;
import com.garberex.dicom.scu.CGetItemResponse;

/**
 * One C-GET response: its command, status, sub-operation counts (0000,1020) to (0000,1023) and
 * the identifier that lists failed SOP instances (0008,0058).
 */
class BasicCGetItemResponse implements CGetItemResponse {

	private final Command response;

	private final DicomObject dataset;

	private final StatusCode statusCode;

	BasicCGetItemResponse(Command response, DicomObject dataset, StatusCode statusCode) {
		this.response = response;
		this.dataset = dataset;
		this.statusCode = statusCode;
	}

	public Command getResponse() {
		return response;
	}

	public DicomObject getDataset() {
		return dataset;
	}

	public StatusCode getStatusCode() {
		return statusCode;
	}

	/**
	 * Reads a group 0000 element of the command; a missing value or a read error both give -1,
	 * which keeps an unknown count apart from a reported 0.
	 */
	private int getCount(int element) {
		try {
			Integer count = response.getInteger_ge(0, element, 0);
			return count == null ? -1 : count.intValue();
		} catch (DicomException ex) {
			return -1;
		}
	}

	public int getRemainingSuboperations() {
		return getCount(0x1020);
	}

	public int getCompletedSuboperations() {
		return getCount(0x1021);
	}

	public int getFailedSuboperations() {
		return getCount(0x1022);
	}

	public int getWarningSuboperations() {
		return getCount(0x1023);
	}

	public String[] getFailedSOPInstances() {
		// No data set or an empty (0008,0058) gives an empty array, and a failure on any value
		// also gives an empty array rather than a partial list.
		if (dataset == null || dataset.getSize(0x00080058) <= 0)
			return new String[0];
		String[] uids = new String[dataset.getSize(0x00080058)];
		try {
			for (int i = 0; i < uids.length; i++)
				uids[i] = dataset.getString(0x00080058, i);
		} catch (DicomException ex) {
			return new String[0];
		}
		return uids;
	}

	public boolean isPending() {
		return statusCode.isPending();
	}

	public boolean isLastReponse() {
		return !statusCode.isPending();
	}
}
