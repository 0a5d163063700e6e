/*
 * Text sub-item of type 0x55 holding the version name. TextSubItem encodes it and trims trailing
 * NULs and spaces on read.
 */
package com.garberex.dicom.network;

/**
 * Implementation Version Name Sub-Item (0x55).
 */
class ImplementationVersionNameSubItem extends TextSubItem {

	ImplementationVersionNameSubItem() {
		super(null);
	}

	ImplementationVersionNameSubItem(String name) {
		super(name);
	}

	String getImplementationVersionName() {
		return text;
	}

	int getType() {
		return 0x55;
	}
}
