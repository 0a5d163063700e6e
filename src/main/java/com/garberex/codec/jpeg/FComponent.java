package com.garberex.codec.jpeg;

/**
 * A component of the frame header: identifier, horizontal and vertical sampling factors and
 * quantisation table selector.
 */
class FComponent
{
    int c;
    /**
     * Sampling factors; the encoder writes 1 for both (the byte 0x11).
     */
    int h;
    int v;
    int tq;
}
