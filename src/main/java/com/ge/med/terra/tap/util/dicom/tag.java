package com.ge.med.terra.tap.util.dicom;

/**
 * A dictionary key: group and element. Equal tags have equal group and element; the fields may
 * be changed to reuse one key for lookups.
 */
public class tag {

    public short group;
    public short element;

    public tag(short group, short element) {
        this.group = group;
        this.element = element;
    }

    @Override
    public boolean equals(Object o) {
        // The fields can change, so a tag changed while it is a key in a hashed collection can no
        // longer be found.
        return o instanceof tag && ((tag) o).group == group && ((tag) o).element == element;
    }

    @Override
    public int hashCode() {
        // The masks hash negative shorts as their unsigned values: (0x0010,0x0020) gives
        // 0x00100020.
        return ((group & 0xFFFF) << 16) | (element & 0xFFFF);
    }

    @Override
    public String toString() {
        return String.format("(%04X,%04X)", group & 0xFFFF, element & 0xFFFF);
    }
}
