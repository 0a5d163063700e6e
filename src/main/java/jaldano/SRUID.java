package jaldano;

/**
 * An SR element of VR Unique Identifier (UI).
 */
public class SRUID extends SRString {

    public SRUID(int tag) {
        super(tag);
    }

    /**
     * The UID is stored as given; a null uid leaves the element empty.
     */
    public SRUID(int tag, String uid) {
        super(tag, uid);
    }
}
