package jaldano;

/**
 * An SR element of VR Decimal String (DS), held as text.
 */
public class SRNum extends SRString {

    /**
     * The value is kept as text; SRNumItem.toDS formats numbers for it.
     */
    public SRNum(int tag) {
        super(tag);
    }
}
