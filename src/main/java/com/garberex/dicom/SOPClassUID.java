package com.garberex.dicom;

/**
 * The SOP Class UID class extends the UIDEntry class.
 * It defines one SOP Class UID.
 * 定义一个SOP类的UID
 */
public class SOPClassUID extends UIDEntry {

    //construct the sop class uid
    public SOPClassUID(int constant, String value, String name, String shortname, boolean storageSOPClass) {
        // All state is held by UIDEntry; this subclass adds no fields.
        super(constant, value, name, shortname, storageSOPClass);
    }

    /**
     * Return if this is a storage SOP Class UID.
     *
     * @return flag determining if this is a storage SOP Class UID.
     */
    @Override
    public boolean isStorageSOPClass() {
        // Delegates unchanged to UIDEntry.
        return super.isStorageSOPClass();
    }
}
