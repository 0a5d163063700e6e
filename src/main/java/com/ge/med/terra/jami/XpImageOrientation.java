package com.ge.med.terra.jami;

/**
 * How an image is turned on the display: a clockwise rotation of 0, 90, 180 or 270 degrees,
 * then an optional left-right flip. Its text is the rotation, followed by "F" when flipped
 * ("0", "90F", ...), as the annotation styles read it.
 */
public class XpImageOrientation {

    private final int rotation;
    private final boolean flipped;

    public XpImageOrientation(int rotation, boolean flipped) {
        this.rotation = rotation;
        this.flipped = flipped;
    }

    @Override
    public String toString() {
        // For example, 90 flipped gives "90F" and 0 unflipped gives "0".
        return rotation + (flipped ? "F" : "");
    }
}
