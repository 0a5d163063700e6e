package jaldano;

/**
 * An item (FFFE,E000) of an SR sequence.
 */
public class SRItem extends SRNode {

    public SRItem() {
        // Items carry no tag or vr attribute, see SRNode.
        super(ITEM);
    }
}
