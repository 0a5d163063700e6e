/*
 * Text sub-item of type 0x52. TextSubItem reads and writes the UID and strips trailing padding on
 * read.
 */
package com.garberex.dicom.network;

/**
 * Implementation Class UID Sub-Item (0x52).
 */
class ImplementationClassUIDSubItem extends TextSubItem {

	ImplementationClassUIDSubItem() {
		super(null);
	}

	ImplementationClassUIDSubItem(String uid) {
		super(uid);
	}

	String getImplementationClassUID() {
		return text;
	}

	int getType() {
		return 0x52;
	}
}
