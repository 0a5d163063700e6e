package jaldano;

/** Content Sequence (0040,A730): the content items under a document or a content item. */
public class SRContentSeq extends SRSeq {

    public SRContentSeq(int tag) {
        super(tag);
    }

    /**
     * Narrows the item type so only content items are appended.
     */
    public void appendChild(SRContentItem child) {
        super.appendChild(child);
    }
}
