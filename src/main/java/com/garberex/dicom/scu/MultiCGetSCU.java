package com.garberex.dicom.scu;

import com.garberex.dicom.DicomObject;

import java.io.IOException;

/**
 * Interface for connected C-GET service class user.
 * C-GET operations can be cancelled by cancelling the current request.
 */
public interface MultiCGetSCU extends SCU {
	
	/**
	 * Execute the Multi C-GET request.
	 * @param identifier the request identifier to use in the C-GET
	 * @param priority the priority of the request
	 * @param handler the handler for callbacks during the request
	 */
	void executeGet(DicomObject identifier, int priority, MultiCGetSCUHandler handler) throws IOException, SCUException;

	/**
	 * Cancel the C-GET request during execution. 
	 */
	void cancelGet() throws IOException, SCUException;

	/**
	 * Returns the extended negotiation object returned by the SCP in the Association Accept message.
	 * @return the C-GET extended negotiation response. Null if none was sent back
	 */
	CGetExtendedNegotiation getReturnedCGetExtendedNegotiation();

	/**
	 * Conbine the specific storage abstract syntaxes given to the SCU to the basic Storage Abstract Syntax by assigning all transfer syntaxes for this class to it.
	 */
	void setCombineStorageTransferSyntaxes(boolean combineStorageTransferSyntaxes);

	/**
	 * Returns if the storage syntaxes are combined. See {@link #setCombineStorageTransferSyntaxes(boolean)}
	 * @return true if combining, false if not
	 */
	boolean isCombineStorageTransferSyntaxes();
	
}
