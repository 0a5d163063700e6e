package com.garberex.dicom.scu;

import java.io.InputStream;

/**
 * A C-STORE item request whose data is read from an input stream.
 */
public interface DeferredCStoreItemRequest extends CStoreItemRequest {

	/**
	 * Returns the input stream of the item to store.
	 * @return the input stream
	 */
	InputStream getInputStream();

	/**
	 * Set the size of the deferred request.
	 * @param sizeBytes the size of the input stream
	 */
	void setSize(long sizeBytes);

	
}
