package com.garberex.codec.jpeg;

/**
 * A Huffman table in the decoder's form (ITU-T T.81, Annex C and Figure F.15): for each code
 * length the smallest and largest code and the index of its first value, plus a lookup on the
 * next 8 bits that gives the code length and value of every code of at most 8 bits (a length of
 * 0 means the code is longer).
 */
class HuffmanTable
{
    int destination;
    int[] numbits = new int[256];
    int[] value = new int[256];
    int[] maxcode = new int[18];
    int[] mincode = new int[17];
    int[] valptr = new int[17];
    int[] huffval = new int[256];

    /**
     * @param bits
     *            number of codes of each length; bits[l] for l = 1 to 16
     * @param values
     *            the symbols in order of increasing code length
     */
    HuffmanTable(int destination, int[] bits, int[] values)
    {
        this.destination = destination;
        // Filled first because the 8-bit lookup below reads the values from it.
        System.arraycopy(values, 0, huffval, 0, values.length);
        int code = 0;
        int k = 0;
        for (int l = 1; l <= 16; l++) {
            // -1 marks a length with no codes, so no code can fall into it.
            maxcode[l] = -1;
            if (bits[l] > 0) {
                valptr[l] = k;
                mincode[l] = code;
                for (int n = 0; n < bits[l]; n++, k++, code++) {
                    if (l <= 8) {
                        // A code of l bits fills 2^(8 - l) slots, one for each possible tail; for
                        // example code 01 of length 2 fills slots 0x40 to 0x7F.
                        int first = code << (8 - l);
                        for (int m = 0; m < 1 << (8 - l); m++) {
                            numbits[first + m] = l;
                            value[first + m] = huffval[k];
                        }
                    }
                }
                maxcode[l] = code - 1;
            }
            // The first code of the next length is (last code + 1) << 1.
            code <<= 1;
        }
        // ends the decoder's search for longer codes
        maxcode[17] = 0xFFFFF;
    }
}
