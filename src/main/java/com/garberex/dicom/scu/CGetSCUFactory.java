package com.garberex.dicom.scu;

import com.garberex.dicom.SOPClassUID;
import com.garberex.dicom.TransferSyntaxUID;
import com.garberex.dicom.scu.impl.BasicMultiCGetSCU;

import java.util.List;

/**
 * Factory to create C-GET Service Class Users (SCU).
 */
public class CGetSCUFactory extends SCUFactory {

	/**
	 * Create a Multi C-GET SCU.
	 * 
	 * @param host the host of the C-GET provider
	 * @param port the port of the C-GET provider
	 * @param calledAETitle The Called AE-Title.
	 * @param localAETitle The Calling AE-Title.
	 * @param serviceSOPClassUID The Abstract Syntax for the C-GET Service SOP Class.
	 * @param storageSOPClassUIDs A list containing Abstract Syntaxes for possible C-STORE contexts.
	 * @param additionalTransferSyntaxes A list containing additional transfer syntaxes to propose.
	 * @param extendedNegotiation An optional extended negotiation for the C-GET request.
	 * 
	 * @see CGetExtendedNegotiation
	 * 
	 * @return the Multi C-GET SCU
	 */
	public static MultiCGetSCU createMultiCGetSCU(
			String host,
			int port,
			String calledAETitle, 
			String localAETitle, 
			SOPClassUID serviceSOPClassUID, 
			List<SOPClassUID> storageSOPClassUIDs,
			List<TransferSyntaxUID> additionalTransferSyntaxes, 
			CGetExtendedNegotiation extendedNegotiation) {
		
		// The SCU is only built here; no connection is made until a get is executed.
		return new BasicMultiCGetSCU(host, port, calledAETitle, localAETitle, serviceSOPClassUID, storageSOPClassUIDs, additionalTransferSyntaxes, extendedNegotiation);
		
	}
	
}
