package com.garberex.dicom;

/**
 * One entry of the data dictionary: tag, VR code, keyword and value multiplicity. A private entry
 * also names its private creator; its element is then the low byte only, as the creator's block
 * decides the high byte.
 */
public class DDictEntry {
    private final int group;
    private final int element;
    private final int type;
    private final String description;
    private final String vm;
    private final String privateCreatorID;
    /** The dname that DDict gives this entry. */
    private int handle;

    public DDictEntry(int group, int element, int type, String description, String vm) {
        this(group, element, type, description, vm, null);
    }

    public DDictEntry(int group, int element, int type, String description, String vm, String privateCreatorID) {
        this.group = group;
        // A private element keeps only its low byte; for example 0x1015 is stored as 0x15.
        this.element = privateCreatorID == null ? element : element & 0xFF;
        this.type = type;
        this.description = description;
        this.vm = vm;
        this.privateCreatorID = privateCreatorID;
        // Built from the element as passed in; DDict.addEntry replaces this handle for a private
        // entry.
        this.handle = (group << 16) | element;
    }

    public int getGroup() {
        return group;
    }

    public int getElement() {
        return element;
    }

    /**
     * @return the VR code
     */
    public int getType() {
        return type;
    }

    /**
     * @return the keyword of the attribute
     */
    public String getDescription() {
        return description;
    }

    public String getVM() {
        return vm;
    }

    /**
     * @return the private creator, null for a public entry
     */
    public String getPrivateCreatorID() {
        return privateCreatorID;
    }

    int getHandle() {
        return handle;
    }

    /**
     * DDict.addEntry uses this to give private entries handles of group FFFF.
     */
    void setHandle(int handle) {
        this.handle = handle;
    }
}
