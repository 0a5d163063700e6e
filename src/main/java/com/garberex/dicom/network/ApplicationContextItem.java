package com.garberex.dicom.network;

/**
 * Application Context Item (0x10): the DICOM application context name.
 */
class ApplicationContextItem extends TextSubItem {

	ApplicationContextItem() {
		// The one application context name DICOM defines, used in request and acknowledge alike.
		super("1.2.840.10008.3.1.1.1");
	}

	int getType() {
		return 0x10;
	}
}
