package jaldano;

import java.util.ArrayList;
import java.util.List;

/**
 * A sequence (SQ) element of an SR document. It keeps its items in order; the maximum number of
 * items (0 = unlimited) is checked by SRDOMValidator. Subclasses add public typed appendChild
 * methods for the items they hold.
 */
public class SRSeq extends SRNode {
    /** the items, in DOM order */
    protected List<SRNode> children = new ArrayList<SRNode>();

    /** max occurrences of items, 0 for no limit */
    protected int max;

    public SRSeq(int tag) {
        this(tag, 0);
    }

    public SRSeq(int tag, int max) {
        super(tag);
        this.max = max;
    }

    /**
     * The list and the DOM are kept in the same order, so size() matches the items in the XML only
     * when items go through here.
     */
    protected void appendChild(SRNode child) {
        children.add(child);
        xmlTag.appendChild(child.xmlTag);
    }

    /**
     * Removes from both the list and the DOM, keeping them in step.
     */
    protected void removeChild(SRNode child) {
        children.remove(child);
        xmlTag.removeChild(child.xmlTag);
    }

    public int size() {
        return children.size();
    }

    public int getMax() {
        return max;
    }
}
