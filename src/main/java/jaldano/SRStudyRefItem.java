package jaldano;

/**
 * A study item of the Hierarchical SOP Instance Reference Macro: Referenced Series Sequence
 * (0008,1115) and Study Instance UID (0020,000D).
 */
public class SRStudyRefItem extends SRItem {
    /** holds SRSeriesRefItem's */
    public SRSeq referencedSeriesSequence;
    public SRUID studyInstanceUID;

    /**
     * @param firstSeries the first referenced series of the study
     * @param studyInstUID Study Instance UID
     */
    public SRStudyRefItem(SRSeriesRefItem firstSeries, String studyInstUID) {
        // The sequence goes before the UID, in tag order, and always starts with firstSeries, so
        // it is never empty.
        referencedSeriesSequence = new SRSeq(0x00081115);
        xmlTag.appendChild(referencedSeriesSequence.xmlTag);
        referencedSeriesSequence.appendChild(firstSeries);
        studyInstanceUID = new SRUID(0x0020000D, studyInstUID);
        xmlTag.appendChild(studyInstanceUID.xmlTag);
    }
}
