package com.garberex.dicom;

/**
 * The rules of the data dictionary that follow from the tag numbers and VR codes alone: private
 * and overlay groups, value sizes, and the private entries that are looked up by creator.
 */
public class DDictBase {

    /**
     * @return true for an element of a private block: an odd group (but 0001, 0003, 0005, 0007
     *         and FFFF) and an element from 0x1000 up
     */
    public static boolean isPrivateTag(int group, int element) {
        // The upper bound rules out ints beyond 16 bits.
        return isPrivateGroup(group) && element >= 0x1000 && element <= 0xFFFF;
    }

    /**
     * @return true for a private creator element (gggg,0010) to (gggg,00FF) of a private group
     */
    public static boolean isPrivateCreatorTag(int group, int element) {
        return isPrivateGroup(group) && element >= 0x0010 && element <= 0x00FF;
    }

    private static boolean isPrivateGroup(int group) {
        return (group & 1) == 1 && group > 0x0007 && group != 0xFFFF;
    }

    /**
     * @return true for the repeating overlay groups 6000 to 601E (even)
     */
    public static boolean isOverlayGroup(int group) {
        // Only even groups; the odd groups in this range are private.
        return (group & 1) == 0 && group >= 0x6000 && group <= 0x601E;
    }

    /**
     * @return the handle of the private entry of the group whose element has the low byte of
     *         {@code element} and whose creator is {@code creator}; -1 when there is none
     */
    public static int lookupDDict(int group, int element, String creator) {
        if (creator == null)
            return -1;
        // Only the low byte of the element is looked up, since the creator's block decides the
        // high byte; the creator loses its padding.
        DDictEntry e = DDict.getPrivateEntry(group, element & 0xFF, creator.trim());
        return e == null ? -1 : e.getHandle();
    }

    /**
     * @return the bytes of one value of a VR with values of fixed size, else 0
     */
    public static int getValueLength(int vrCode) {
        switch (vrCode) {
            case 3: case 21: case 23:
                return 2;
            // UL, AT, SL, FL and OF.
            case 1: case 5: case 19: case 26: case 29:
                return 4;
            case 20: case 31: case 35: case 36:
                return 8;
            default:
                return 0;
        }
    }

    /**
     * @return the size of the unit whose bytes are reversed when a value of the VR changes byte
     *         order; 1 where nothing is swapped
     */
    public static int getLengthForEndianness(int vrCode) {
        switch (vrCode) {
            // AT (5) is swapped as two 16-bit numbers, not as one 32-bit number, although
            // getValueLength gives it 4.
            case 3: case 5: case 21: case 23: case 24:
                return 2;
            case 1: case 19: case 26: case 29: case 30:
                return 4;
            case 20: case 31: case 34: case 35: case 36:
                return 8;
            default:
                return 1;
        }
    }
}
