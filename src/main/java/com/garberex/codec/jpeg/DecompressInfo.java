package com.garberex.codec.jpeg;

/**
 * State of a lossless JPEG decode: the frame and scan components, the Huffman tables by
 * destination (0 to 3), the scan parameters and the restart bookkeeping.
 */
class DecompressInfo
{
    int al;
    int ah;
    int se;
    int predictor;
    int restartInterval;
    int restartInRows;
    int restartRowsToGo;
    int nextRestartNum;
    FComponent[] fcomps;
    SComponent[] scomps;
    /**
     * Indexed by table destination; a DHT segment can only name destinations 0 to 3.
     */
    HuffmanTable[] hts = new HuffmanTable[4];
}
