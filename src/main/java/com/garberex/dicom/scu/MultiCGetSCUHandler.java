/*
 * Callback contract for a C-GET: it receives each response item and handles each incoming C-STORE,
 * returning a status or throwing AbortException.
 */
package com.garberex.dicom.scu;

import com.garberex.dicom.network.Command;
import com.garberex.dicom.network.StatusCode;

import java.io.InputStream;

public interface MultiCGetSCUHandler {
	
    void onCGetResponse(CGetItemResponse cGetItemResponse);
	
	StatusCode onCStoreRequest(SCUPresentationContext context, Command req, InputStream receivedData) throws AbortException; 
}
