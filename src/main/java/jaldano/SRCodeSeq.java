package jaldano;

/** A sequence of codes (Code Sequence Macro), e.g. Concept Name Code Sequence (0040,A043). */
public class SRCodeSeq extends SRSeq {

    public SRCodeSeq(int tag) {
        super(tag);
    }

    public SRCodeSeq(int tag, int max) {
        super(tag, max);
    }

    /**
     * Typed so that only codes can be added.
     */
    public void appendChild(SRCode child) {
        super.appendChild(child);
    }
}
