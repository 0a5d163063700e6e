package com.garberex.dicom;

/**
 * One entry of the UID registry ({@link UID}): the toolkit's int constant for a UID, the UID
 * itself, its names, its type (1 for a SOP class, 3 for a transfer syntax) and its flags.
 */
public class UIDEntry {
    private final int constant;
    private final String value;
    private final String name;
    private final String shortName;
    private final int type;
    /**
     * The only mutable field, set after construction only through package-private setRetired.
     */
    private boolean retired;
    private final boolean storageSOPClass;

    /**
     * A SOP class entry (type 1) that is not retired.
     */
    public UIDEntry(int constant, String value, String name, String shortName, boolean storageSOPClass) {
        // Type 1, not retired; transfer syntaxes need the full constructor with type 3.
        this(constant, value, name, shortName, 1, false, storageSOPClass);
    }

    public UIDEntry(int constant, String value, String name, String shortName, int type, boolean retired,
            boolean storageSOPClass) {
        this.constant = constant;
        this.value = value;
        this.name = name;
        this.shortName = shortName;
        this.type = type;
        this.retired = retired;
        this.storageSOPClass = storageSOPClass;
    }

    public int getConstant() {
        return constant;
    }

    /**
     * @return the UID
     */
    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public int getType() {
        return type;
    }

    public boolean isRetired() {
        return retired;
    }

    /**
     * Package-private, so only registry code in this package marks an entry retired.
     */
    void setRetired(boolean retired) {
        this.retired = retired;
    }

    public boolean isStorageSOPClass() {
        return storageSOPClass;
    }

    @Override
    public String toString() {
        // For example "1.2.840.10008.1.2 (name)", the UID first.
        return value + " (" + name + ")";
    }
}
