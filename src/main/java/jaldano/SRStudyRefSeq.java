package jaldano;

/** A sequence of study references (Hierarchical SOP Instance Reference Macro), e.g. Predecessor Documents Sequence (0040,A360). */
public class SRStudyRefSeq extends SRSeq {

    public SRStudyRefSeq(int tag) {
        super(tag);
    }

    /**
     * Outside the package, only SRStudyRefItem's can be appended.
     */
    public void appendChild(SRStudyRefItem child) {
        super.appendChild(child);
    }
}
