package com.garberex.dicom.scu;

import java.io.IOException;

/**
 * Service class user that stores several objects over one association: associate, executeStore,
 * release. Each item request holds its outcome afterwards.
 */
public interface MultiCStoreSCU extends SCU {

	/**
	 * Stores every item not stored yet, in order, until cancelled.
	 */
	void executeStore() throws IOException, SCUException;
}
