package jaldano;

/**
 * An SR element of VR Person Name (PN); the value is kept as given, e.g. Family^Given.
 */
public class SRPName extends SRString {

    public SRPName(int tag) {
        super(tag);
    }
}
