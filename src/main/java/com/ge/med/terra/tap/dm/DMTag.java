package com.ge.med.terra.tap.dm;

/**
 * A DICOM tag (group, element), with an optional VR; equal tags have equal group and element.
 */
public class DMTag {

    private final int group;
    private final int element;
    private final String vr;

    public DMTag(int group, int element) {
        this(group, element, null);
    }

    public DMTag(int group, int element, String vr) {
        // Only the low 16 bits are kept, so 0x10010 becomes 0x0010 and -1 becomes 0xFFFF.
        this.group = group & 0xFFFF;
        this.element = element & 0xFFFF;
        this.vr = vr;
    }

    public int getGroup() {
        return group;
    }

    public int getElement() {
        return element;
    }

    /** @return the VR, or null when unknown */
    public String getVR() {
        return vr;
    }

    @Override
    public boolean equals(Object o) {
        // VR is ignored, so a tag with VR "PN" equals the same tag without one.
        return o instanceof DMTag && ((DMTag) o).group == group && ((DMTag) o).element == element;
    }

    @Override
    public int hashCode() {
        // (0x0010, 0x0020) hashes to 0x00100020, which is consistent with equals.
        return (group << 16) | element;
    }

    @Override
    public String toString() {
        return String.format("(0x%04X, 0x%04X)", group, element);
    }
}
