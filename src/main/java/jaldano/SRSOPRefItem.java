package jaldano;

/**
 * An item of the SOP Instance Reference Macro: Referenced SOP Class UID (0008,1150) and
 * Referenced SOP Instance UID (0008,1155). Image and waveform items add their own elements to it.
 */
public class SRSOPRefItem extends SRItem {
    public SRUID referencedSOPClassUID;
    public SRUID referencedSOPInstanceUID;

    /**
     * @param refSOPClassUID Referenced SOP Class UID, may be null
     * @param refSOPInstanceUID Referenced SOP Instance UID, may be null
     */
    public SRSOPRefItem(String refSOPClassUID, String refSOPInstanceUID) {
        // Both elements are always created, empty for a null UID, in tag order; subclasses append
        // their own elements after them.
        referencedSOPClassUID = new SRUID(0x00081150, refSOPClassUID);
        xmlTag.appendChild(referencedSOPClassUID.xmlTag);
        referencedSOPInstanceUID = new SRUID(0x00081155, refSOPInstanceUID);
        xmlTag.appendChild(referencedSOPInstanceUID.xmlTag);
    }
}
