package jaldano;

/** Content Template Sequence (0040,A504). */
public class SRContentTemplateSeq extends SRSeq {

    /**
     * The tag is always Content Template Sequence (0040,A504).
     * @param max of items (= max occurrences of this element)
     */
    public SRContentTemplateSeq(int max) {
        super(0x0040A504, max);
    }

    /**
     * Takes template items only; with max 1, a second item makes the validator report the size.
     */
    public void appendChild(SRContentTemplateItem child) {
        super.appendChild(child);
    }
}
