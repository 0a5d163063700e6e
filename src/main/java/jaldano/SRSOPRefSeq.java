package jaldano;

/** A sequence of SOP Instance references, e.g. Referenced SOP Sequence (0008,1199). */
public class SRSOPRefSeq extends SRSeq {

    public SRSOPRefSeq(int tag) {
        super(tag);
    }

    public SRSOPRefSeq(int tag, int max) {
        super(tag, max);
    }

    /**
     * Outside the package, only SRSOPRefItem's can be appended.
     */
    public void appendChild(SRSOPRefItem child) {
        super.appendChild(child);
    }
}
