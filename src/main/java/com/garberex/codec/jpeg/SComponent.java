package com.garberex.codec.jpeg;

/**
 * A component of the scan header: component selector, DC (lossless) and AC table selectors.
 */
class SComponent
{
    int cs;
    /**
     * Destination of the Huffman table used for this component, 0 to 3.
     */
    int td;
    int ta;
}
