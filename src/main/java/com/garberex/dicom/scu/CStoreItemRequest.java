package com.garberex.dicom.scu;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;

import java.io.IOException;

/**
 * One object to store with a multiple C-STORE SCU, and its outcome.
 */
public interface CStoreItemRequest {

	/**
	 * The state of an item: not sent yet, or what became of it.
	 */
	final class Status {
		private final String name;

		/**
		 * Only the constants below exist, so statuses are compared with == and !=.
		 */
		private Status(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	/**
	 * Only items in this state are proposed and stored; any other state makes the SCU skip them.
	 */
	Status NOT_SENT = new Status("NOT_SENT");

	Status SUCCESS = new Status("SUCCESS");

	Status WARNING = new Status("WARNING");

	/** The peer refused the object, or accepted no presentation context for it. */
	Status FAILURE = new Status("FAILURE");

	/** The object could not be read as DICOM. */
	Status NODICOM = new Status("NODICOM");

	/** Reading or sending the object failed. */
	Status EXCEPTION = new Status("EXCEPTION");

	Status getStatus();

	void setStatus(Status status);

	/**
	 * Returns the cause of a NODICOM, EXCEPTION or FAILURE status, if any.
	 */
	Throwable getThrowable();

	void setThrowable(Throwable throwable);

	String getSopClass();

	String getSopInstanceUID();

	String getTransferSyntax();

	/**
	 * Returns the size in bytes, -1 when not known.
	 */
	long getSize();

	DicomObject readDicomObject() throws DicomException, IOException;
}
