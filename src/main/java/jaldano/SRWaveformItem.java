package jaldano;

/**
 * A WAVEFORM content item: the referenced waveform with, inside its item, Referenced Waveform
 * Channels (0040,A0B0) if given.
 */
public class SRWaveformItem extends SRCompositeItem {

    /**
     * @param ref the referenced waveform
     * @param channels pairs of multiplex group and channel numbers, may be null
     */
    public SRWaveformItem(SRRelationshipType relType, SRDateTime obsDateTime, SRCode conceptName, SRSOPRefItem ref, int[] channels,
            boolean hasContentSeq) {
        super(relType, obsDateTime, SRValueType.VT_WAVEFORM, conceptName, ref);
        if (channels != null) {
            // The element goes into ref's own item, after its UIDs, not into this content item;
            // anything else holding ref sees it too.
            ref.xmlTag.appendChild(new SRString(0x0040A0B0, SRCommon.getMultipleValue(channels)).xmlTag);
        }
        createOptional(hasContentSeq);
    }
}
