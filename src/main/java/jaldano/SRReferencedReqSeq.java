package jaldano;

/** Referenced Request Sequence (0040,A370). Nothing fills it yet: it stays empty. */
public class SRReferencedReqSeq extends SRSeq {

    /**
     * The caller gives the tag; no item is ever appended.
     */
    public SRReferencedReqSeq(int tag) {
        super(tag);
    }
}
