package jaldano;

/**
 * A series item of the Hierarchical SOP Instance Reference Macro: Referenced SOP Sequence
 * (0008,1199) and Series Instance UID (0020,000E).
 */
public class SRSeriesRefItem extends SRItem {
    public SRSOPRefSeq referencedSOPSequence;
    public SRUID seriesInstanceUID;

    /**
     * @param firstSOP the first referenced SOP instance of the series
     * @param seriesInstUID Series Instance UID
     */
    public SRSeriesRefItem(SRSOPRefItem firstSOP, String seriesInstUID) {
        // Referenced SOP Sequence goes before Series Instance UID, in tag order, and always starts
        // with firstSOP, so it is never empty.
        referencedSOPSequence = new SRSOPRefSeq(0x00081199);
        xmlTag.appendChild(referencedSOPSequence.xmlTag);
        referencedSOPSequence.appendChild(firstSOP);
        seriesInstanceUID = new SRUID(0x0020000E, seriesInstUID);
        xmlTag.appendChild(seriesInstanceUID.xmlTag);
    }
}
