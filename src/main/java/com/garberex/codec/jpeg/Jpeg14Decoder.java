package com.garberex.codec.jpeg;

import com.garberex.dicom.Jdt;
import com.garberex.dicom.data.BitTools;
import com.garberex.log.JdtLogger;

import java.io.IOException;

/**
 * Decodes a lossless JPEG (SOF3) stream into one interleaved buffer. Each pixel holds nf samples,
 * one byte each up to 8 bits of precision, otherwise two bytes low byte first. All decoding state
 * lives in fields, so an instance must decode only one buffer at a time.
 */
public class Jpeg14Decoder
{
    private static JdtLogger log = Jdt.getJdtLoggerFactory().getJdtLogger(Jpeg14Decoder.class);

    private static final int ZERO = 0;
    private static final int ONE = 1;
    private static final int FIVE_SEVEN = 57;
    private static final int OXFF = 255;
    private static final byte OXFF2Byte = (byte) 255;
    private static final int OXFFFF = 65535;
    private static final int RST0 = 208;

    // marker definitions
    private static final int SOF3 = 195;
    private static final int SOI  = 216;
    private static final int SOS  = 218;
    private static final int COM  = 254;
    private static final int APP0 = 224;

    private long bitbuffer;
    private int bitsleft = 0;  
    private int bytecounter = 0;
    private byte c;             // for external bytes
    private byte c2;            // for external bytes
    int code;
    private DecompressInfo dcmprI = new DecompressInfo();
    private byte[] inbuffer;
    int j;
    private int nf;                 // number of components
    private int ns;                 // number of scancomponents
    private byte[] outbuffer;
    private int[] componentOffsetLookup = new int[255];
    private int sampleBytes;     
    int temp;
    int value;
    private int width;
    private int height;
    private int precision;

    /**
     * bmask[n] has the low n bits set, for n from 0 to 16.
     */
    private static final int[] bmask = {0x0000, 0x0001, 0x0003, 0x0007, 0x000F, 0x001F,
        0x003F, 0x007F, 0x00FF, 0x01FF, 0x03FF, 0x07FF, 0x0FFF, 0x1FFF, 0x3FFF, 0x7FFF,
        0xFFFF};
    private static final int DHT = 196;
    private static final int DRI  = 221; //restart interval marker
    private static final int EIGHT = 8;
    private static final int EOI  = 217;
    private static final String ERROR_MESSAGE_BAD_HUFFMAN_CODE = "bad Huffman code";
    /**
     * extendOffset[t] = 1 - 2^t.
     */
    private static final int[] extendOffset = {0, -1, -3, -7, -15, -31, -63, -127, -255, -511,
        -1023, -2047, -4095, -8191, -16383, -32767};
    /**
     * extendTest[t] = 2^(t-1), the smallest positive value with t bits.
     */
    private static final int[] extendTest = { 0, 1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096, 8192, 16384};

    public byte[] decode(byte[] inbuffer) throws IOException
    {
        bitsleft = 0;
        bitbuffer = 0;
        bytecounter = 0;
        // A DRI from an earlier decode must not carry into this buffer.
        dcmprI.restartInterval = 0;

        this.inbuffer = inbuffer;

        process();

        return outbuffer;
    }

    /**
     * Called if there is point transform used 
     * 
     * @param componentIndex
     *            Index of the component.
     */
    private void applyPointTransform(int componentIndex)
    {
        int t;
        int i;

        // al: Point Transform from the scanheader
        int nofpixels = width * height;
        int idx = componentIndex;
        // Each sample becomes sample << al, truncated to the sample width. For example, al=2 turns
        // 50 into 200.
        if (precision > 8) {
            idx = 2 * componentIndex;
            for (i = 0; i < nofpixels; i++) {
                t = get2Bytes(outbuffer, idx);

                t <<= dcmprI.al;
                outbuffer[idx] = (byte) t;
                outbuffer[idx+1] = (byte) (t >> 8);

                // Steps one pixel: 2*nf bytes per pixel.
                idx += 2 * nf;
            }
        } else {
            for (i = 0; i < nofpixels; i++) {
                
                // convert signed to unsigned
                t = BitTools.unsignToInt(outbuffer[idx]);
                outbuffer[idx] = (byte) (t << dcmprI.al);
                idx += nf;
            }
        }
    }

    /**
     * Decodes the data of a row as if it were the first row
     * 
     * @param row
     *            Row to decode
     * @throws IOException
     */
    private void decodeAsFirstRow(int row) throws IOException
    {
        int i;
        
        for (int comp = 0; comp < ns; comp++) {
            int componentIndex = componentOffsetLookup[dcmprI.scomps[comp].cs];
            int destination = dcmprI.scomps[comp].td;
            int value = huffDecode(destination);
            int diff;
            // Category 16 has no extra bits; its difference is always 32768.
            if (value == 16) {
                diff =  32768;
            } else if (value != 0) {
                diff = get_bits(value);
                diff = extend(diff, value);
            } else {
                diff = 0;
            }
            
            // Samples are written through a byte cast, so sums wrap modulo 2^8 or 2^16. For
            // example, 40000 + 32768 is stored as 7232.
            if (precision > 8) {
                int sampleValue = decodeFirstPixelFirstRow(diff, dcmprI.al);
                
                outbuffer[row * width * 2 * nf + 2 * componentIndex] =
                    (byte) sampleValue;
                outbuffer[row * width * 2 * nf + 2 * componentIndex + 1] = 
                    (byte) (sampleValue >> 8);
            } else {
                outbuffer[row * width * nf + componentIndex] = 
                    (byte) decodeFirstPixelFirstRow(diff, dcmprI.al);
            }
        }
        //Decode remaining samples of the row
        for (i = 1; i < width; i++) {
            // Scan components are decoded per pixel, in scan order, because that is the order of
            // the codes in the stream.
            for (int comp = 0; comp < ns; comp++) {
                int componentIndex = componentOffsetLookup[dcmprI.scomps[comp].cs];
                int destination = dcmprI.scomps[comp].td;
                int value = huffDecode(destination);
                int diff;
                if (value == 16) {
                    diff =  32768;
                } else if (value != 0) {
                    diff = get_bits(value);
                    diff = extend(diff, value);
                } else {
                    diff = 0;
                }

                if (precision > 8) {
                    int sampleValue = decodeOtherPixelsFirstRow16bits(row, i, componentIndex, diff);
                    
                    outbuffer[(row * width + i) * 2 * nf + 2 * componentIndex] =
                        (byte) sampleValue;
                    outbuffer[(row * width + i) * 2 * nf + 2 * componentIndex + 1] =
                        (byte) (sampleValue >> 8);
                } else {
                    outbuffer[(row * width + i) * nf + componentIndex] = 
                        (byte) decodeOtherPixelsFirstRow8bits(row, i, componentIndex, diff);
                }
            }
        }
        // Row 0 and every row after a restart count towards the restart interval here. processScan
        // counts the other rows.
        if (dcmprI.restartInRows != 0) {
            dcmprI.restartRowsToGo--;
        }
    }
    
    /**
     * Turns the t extra bits into a signed difference. A value below 2^(t-1) is negative: t=3, v=2
     * gives 2-7=-5, while v=5 stays 5. t must be 0..15; category 16 never reaches here.
     */
    private int extend(int v, int t)
    {
        if (v < extendTest[t]) {
            v += extendOffset[t];
        }

        return v;
    }

    private void fillBitBuffer(int nbits)
    {
        // Refill stops at 57 bits because one more byte would then reach at most 64, the width of
        // the long. A full buffer covers two 16-bit codes plus their extra bits.
        while (bitsleft < FIVE_SEVEN) {
            // When input is exhausted, nothing is added, so reads run on the bits already
            // buffered.
            if (bytecounter == inbuffer.length) {
                c = 0;
                break;
            }
            c = inbuffer[bytecounter++];

            /* If it's 0xFF, check and discard stuffed zero byte */
            if (c == OXFF2Byte) {

                // An 0xFF followed by 0x00 is a data byte 0xFF, and the 0x00 is dropped. Any other
                // follower is a marker, which is left unread for later.
                c2 = inbuffer[bytecounter++];

                if (c2 != 0) {
                    /* Oops, it's actually a marker indicating end
                     * of compressed data. Better put it back for
                     * use later. */

                    bytecounter -= 2;

                    /* There should be enough bits still left in the data
                     * segment; if so, just break out of the while loop. */
                    if (bitsleft >= nbits) {
                        break;
                    }

                    /* Uh-oh. Corrupted data: we will pad with zeroes with the
                     * unwritten information */
                    c = 0;
                }
            }

            // c is a signed byte, so it is masked to 0..255 first; OR-ing it unmasked would set
            // all upper bits for values of 0x80 and above.
            bitbuffer = (bitbuffer << EIGHT) | (c & OXFF); //'|' not '+'!
            bitsleft += EIGHT;
        }
    }

    private int get_bit()
    {
        if (bitsleft == 0) {
            fillBitBuffer(ONE);
        }

        return ((int) (bitbuffer >> --bitsleft)) & ONE;
    }

    private int get_bits(int nbits)
    {
        if (bitsleft < nbits) {
            fillBitBuffer(nbits);
        }

        // Consumes nbits, 0 to 16, from the top of the unread bits.
        return ((int) (bitbuffer >> (bitsleft -= nbits)) & bmask[nbits]);
    }

    /**
     * Reads a sample from outbuffer, low byte first. Stream fields are read high byte first by
     * getUnsignedWord.
     */
    private int get2Bytes(byte[] buffer, int position)
    {
        //buffer is converted into unsigned 
        return (buffer[position] & 0xff) + ((buffer[position + 1] & 0xff) * 256);
    }

    /**
     * Skips to the next 0xFF, then past any fill 0xFF bytes, and returns the marker code after
     * them.
     */
    private int getMarker()
    {
        while (inbuffer[bytecounter] != (byte) 0xFF) {
            bytecounter++;
        }
        while (inbuffer[bytecounter] == (byte) 0xFF) {
            bytecounter++;
        }
        return (inbuffer[bytecounter++] & OXFF);
    }

    private int getLength()
    {
        return getUnsignedWord();
    }

    private int getUnsignedWord()
    {
        int i = ((inbuffer[bytecounter++] & 0xff) << 8);
        i += (inbuffer[bytecounter++] & 0xff);
        return i;
    }

    /**
     * Puts the counter at the first 0xFF marker byte
     */
    private void findFirstMarker()
    {
        while (inbuffer[bytecounter] != (byte) 0xFF) {
            bytecounter++;
        }
    }

    /**
     * Decodes one Huffman symbol with table destination. The first 8 bits are peeked. A nonzero
     * numbits entry means the code fits in them, giving its length and symbol. Otherwise the 8
     * bits are consumed, and the code is extended one bit at a time until it is within maxcode for
     * its length.
     */
    private int huffDecode(int destination) throws IOException
    {
        code = show_bits8();
        if (dcmprI.hts[destination].numbits[code] == 0) {
            bitsleft -= 8;

            // Code is longer than 8 bits, read the rest bit by bit

            int i = 8;
            while (code > dcmprI.hts[destination].maxcode[i]) {
                temp = get_bit();
                code = (code << 1) | temp;
                i++;
                if (code == 0xFFFF) {
                    break;
                }
                if (i == dcmprI.hts[destination].maxcode.length) {
                    System.out.println("big problem");
                }
            }

            // Codes longer than 16 bits cannot exist in a JPEG Huffman table.
            if (i > 16) {
                throw new IOException(ERROR_MESSAGE_BAD_HUFFMAN_CODE);
            }

            // The symbol index is the first index for this length plus the distance of code from
            // the smallest code of that length.
            j = dcmprI.hts[destination].valptr[i];

            j += code - dcmprI.hts[destination].mincode[i];
            value = dcmprI.hts[destination].huffval[j];
        } else {
            // Code fits in 8 bits, use the lookup table
            bitsleft -= dcmprI.hts[destination].numbits[code];
            value = dcmprI.hts[destination].value[code];
        }
        return value;
    }

    /**
     * Decodes the first pixel of a row that is not the top row, predicted
     * from the pixel above.
     * 
     * @param row
     *            Y value of the position
     * @param componentIndex
     *            Index of the component
     * @param comp
     *            Index of the scan component
     * @return The assigned value
     * @throws IOException
     */
    private int decodeFirstPixelOtherRows(int row, int componentIndex, int comp)
    throws IOException
    {
        int value;
        int diff;
        int pixvalue;
        int destination;

        destination = dcmprI.scomps[comp].td;
        value = huffDecode(destination);
        diff = 0;
        
        // The first column of every row except row 0 is predicted from the sample directly above,
        // whatever predictor the scan selects.
        if (value == 16) {
            diff =  32768;
        } else if (value != 0) {
            diff = get_bits(value);
            diff = extend(diff, value);
        }

        if (precision > 8) {
            pixvalue = get2Bytes(outbuffer, (row - 1) * 2 * nf * width +
                                                              2 *
                                                              componentIndex) + diff;
        } else {
            pixvalue = (outbuffer[(row - 1) * nf * width + componentIndex] & 0xff) +
                                                              diff;
        }
        return pixvalue;
    }

    /**
     * Sets the value of the pixel before taking Point Transform into
     * account,according rule 1. This is the 0.(0) position in the frame.
     * 
     * @param diff
     *            The difference decoded
     * @param pointTransform
     *            Point transform
     * @return The assigned value
     */
    private int decodeFirstPixelFirstRow(int diff, int pointTransform)
    {
        // Initial prediction 2^(P-Pt-1). With 12-bit precision and no point transform, that is
        // 2048 + diff.
        return (1 << (precision - pointTransform - 1)) + diff;
    }

    /**
     * Decodes a pixel in the top row that is not (0.0)
     * 
     * @param row
     *            Y value of the position
     * @param col
     *            X value of the position
     * @param componentIndex
     *            Index of the component
     * @param diff
     *            The difference decoded
     * @return The assigned value
     */
    private int decodeOtherPixelsFirstRow8bits(int row, int col, int componentIndex,
                                                                          int diff)
    {
        // Top-row samples after the first are predicted from their left neighbour.
        int pixvalue = (outbuffer[(row * width + col - 1) * nf + componentIndex] & 0xff) +
                                        diff;
        return pixvalue;
    }

    /**
     * Decodes a 16 bits pixel in the top row that is not (0.0)
     * 
     * @param row
     *            Y value of the position
     * @param col
     *            X value of the position
     * @param componentIndex
     *            Index of the component
     * @param diff
     *            The difference decoded
     * @return The assigned value
     */
    private int decodeOtherPixelsFirstRow16bits(int row, int col, int componentIndex,
                                                                          int diff)
    {
        int pixvalue =
                      get2Bytes(outbuffer, (row * width + col - 1) * 2 * nf + 2 *
                                                              componentIndex) +
                                                              diff;

        return pixvalue;
    }

    /**
     * Decodes any pixel that isn't in the top row and isn't (0.0)
     * 
     * @param row
     *            Y value of the position
     * @param col
     *            X value of the position
     * @param componentIndex
     *            Index of the component
     * @param comp
     *            Index of the scan component
     * @return The assigned value
     * @throws IOException
     */
    private int decodeOtherPixelsOtherRows(int row, int col, int componentIndex,
                                                                          int comp)
    throws IOException
    {
        int value;
        int diff;
        int pixvalue;

        value = huffDecode(dcmprI.scomps[comp].td);
        
        diff = 0;
        if (value == 16) {
            diff =  32768;
        } else if (value != 0) {
            diff = get_bits(value);
            diff = extend(diff, value);
        }

        if (precision > 8) {
            pixvalue = decodeOtherPixelsOtherRows16bit(row, col, componentIndex, diff);
        } else {
            pixvalue = decodeOtherPixelsOtherRows8bit(row, col, componentIndex, diff);
        }
        return pixvalue;
    }

    /**
     * Decodes a 16 bits pixel that isn't in the top row and isn't in the
     * first column, using the predictor.
     */
    private int decodeOtherPixelsOtherRows16bit(int row, int col, int componentIndex,
                                                                          int diff)
    {
        int pixvalue = predict(get2Bytes(outbuffer,  (row * width + col - 1) *
                                                              2 * nf + 2 *
                                                              componentIndex),
                                                              get2Bytes(outbuffer,
                                                              ((row - 1) * width + col) *
                                                              2 * nf +
                                                              2 * componentIndex),
                                                              get2Bytes(outbuffer,
                                                              ((row - 1) * width + col - 1) *
                                                              2 * nf +
                                                              2 * componentIndex)) +
                                                              diff;
        return pixvalue;
    }

    private int decodeOtherPixelsOtherRows8bit(int row, int col, int componentIndex,
                                                                          int diff)
    {
        return  predict(outbuffer[(row * width + col - 1) * nf + componentIndex] & 0xff,
                                                              outbuffer[((row - 1) * width +
                                                              col) * nf +
                                                              componentIndex] & 0xff,
                                                              outbuffer[((row - 1) * width +
                                                              col - 1) * nf +
                                                              componentIndex] & 0xff) +
                                                              diff;
    }

    /**
     * Computes the prediction from the neighbouring samples according to the
     * predictor selected in the scan header.
     */
    private int predict(int left, int above, int aboveLeft)
    {
        // Predictors 1 to 7 as selected by Ss in the scan header. Any other value predicts 0, so
        // the sample equals the difference.
        switch (dcmprI.predictor) {
            
        case 1:
            return left;
        case 2:
            return above;
        case 3:
            return aboveLeft;
        case 4:
            // Intermediate sums can exceed the sample range; only the final stored value wraps.
            return left + above - aboveLeft;
        case 5:
            return left + ((above - aboveLeft) >> 1);
        case 6:
            return above + ((left - aboveLeft) >> 1);
        case 7:
            return (left + above) >> 1;
        default:
        }
        return 0;
    }

    /**
     * Decode all scancomponents of the scan
     */
    private void processScan() throws IOException
    {
        bitsleft = 0;
        bitbuffer = 0;

        // Restarts are only handled per whole row. For example, an interval of 1024 with width 512
        // gives a restart every 2 rows, while an interval smaller than the width gives 0, so
        // restart markers are never looked for.
        dcmprI.restartInRows = (dcmprI.restartInterval) / width;
        dcmprI.restartRowsToGo = dcmprI.restartInRows;
        dcmprI.nextRestartNum = 0;

        //(0.0) position, first row
        decodeAsFirstRow(0);

        //other rows
        for (int row = 1; row < height; row++) {
            // A row that starts after a restart has no usable row above it, so it is decoded like
            // row 0.
            if (dcmprI.restartInRows != 0) {
                if (dcmprI.restartRowsToGo == 0) {
                    processRestart();
                    decodeAsFirstRow(row);
                    continue;
                } else {
                    dcmprI.restartRowsToGo--;
                }
            }
            
            //first column
            for (int comp = 0; comp < ns; comp++) {
                int componentIndex = componentOffsetLookup[dcmprI.scomps[comp].cs];
                int pixel = decodeFirstPixelOtherRows(row, componentIndex, comp);
                if (precision > 8) {
                    outbuffer[2 * width * row * nf + 2 * componentIndex] = (byte) pixel;
                    outbuffer[2 * width * row * nf + 2 * componentIndex + 1] = (byte) (pixel >> 8);
                } else {
                    outbuffer[width * row * nf + componentIndex] = (byte) pixel;
                }
            }

            //other columns
            for (int col = 1; col < width; col++) {
                for (int comp = 0; comp < ns; comp++) {
                    int componentIndex = componentOffsetLookup[dcmprI.scomps[comp].cs];
                    int pixel = decodeOtherPixelsOtherRows(row, col, componentIndex, comp);
                
                    if (precision > 8) {
                        outbuffer[2 * nf * (width * row + col) + 2 * componentIndex] = (byte) pixel;
                        outbuffer[2 * nf * (width * row + col) + 2 * componentIndex + 1] = (byte) (pixel >> 8);
                    } else {
                        outbuffer[nf * (width * row + col) + componentIndex] = (byte) pixel;
                    }
                }
            }
        }

        //point transform,if necessary    
        if (dcmprI.al > 0) {
            for (int comp = 0; comp < ns; comp++) {
                int componentIndex = componentOffsetLookup[dcmprI.scomps[comp].cs];
                applyPointTransform(componentIndex);
            }
        }
    }

    /**
     * Decode a JPEG image
     */
    private void process() throws IOException
    {
        int marker = getMarker();

        if (marker != SOI) {
            throw new IOException("Not a valid lossless JPEG file");
        }
        
        do {
            marker = getMarker();

            switch (marker) {

            case SOF3: //processFrame
                {
                    getLength();
                    
                    precision = inbuffer[bytecounter++];
                    
                    sampleBytes = precision <= 8 ? 1 : 2;

                    height = getUnsignedWord();
                    width = getUnsignedWord();
                    
                    nf = inbuffer[bytecounter++] & 0xff;

                    // Computed in long so the check sees the real product. For example, 65535 x
                    // 65535 x 4 x 2 would overflow int.
                    long outputSize = (long) width * height * nf * sampleBytes;
                    if (outputSize > Integer.MAX_VALUE) {
                        throw new IOException("Image too large: " + width + "x" + height
                                              + ", " + nf + " components");
                    }
                    dcmprI.fcomps = new FComponent[nf];

                    //getFrameComponents
                    for (int i = 0; i < nf; i++) {
                        dcmprI.fcomps[i] = new FComponent();
                        dcmprI.fcomps[i].c = inbuffer[bytecounter++];
                        int t = inbuffer[bytecounter++];
                        dcmprI.fcomps[i].h = (t & 0xf0) >> 4;
                        dcmprI.fcomps[i].v = t & 0x0f;
                        dcmprI.fcomps[i].tq = inbuffer[bytecounter++];

                        if (dcmprI.fcomps[i].c < 0
                            || dcmprI.fcomps[i].c >= componentOffsetLookup.length) {
                            throw new IOException("Invalid component identifier in frame header");
                        }
                        // Maps a component identifier to its sample position within a pixel. A
                        // frame header must come before any scan, or every identifier maps to 0.
                        componentOffsetLookup[dcmprI.fcomps[i].c] = i;
                    }
                    outbuffer = new byte[(int) outputSize];
                    break;
                }
                                
            case EOI: //(0xD9)
                return;
                
            case DHT: //(0xC4)
                HuffmanTableReader htr = new HuffmanTableReader();
                bytecounter = htr.read(inbuffer, bytecounter);
                HuffmanTable[] tables = htr.getTables();

                for (int ii = 0; ii < tables.length; ii++) {
                    // A table replaces any earlier table with the same destination.
                    dcmprI.hts[tables[ii].destination] = tables[ii];
                }
                break;

            case SOS: //(0xda)
                {
                    getLength();
                    // read scancomponents
                    ns = inbuffer[bytecounter++] & 0xff;

                    dcmprI.scomps = new SComponent[ns];

                    for (int i = 0; i < ns; i++) {
                        dcmprI.scomps[i] = new SComponent();
                        dcmprI.scomps[i].cs = inbuffer[bytecounter++];
                        int t = inbuffer[bytecounter++];
                        dcmprI.scomps[i].td = (t & 0xf0) >> 4;
                        dcmprI.scomps[i].ta = t & 0x0f;

                        if (dcmprI.scomps[i].cs < 0
                            || dcmprI.scomps[i].cs >= componentOffsetLookup.length) {
                            throw new IOException("Invalid component selector in scan header");
                        }
                        // Only td is used to pick a table; ta is kept but never read.
                        if (dcmprI.scomps[i].td >= dcmprI.hts.length) {
                            throw new IOException("Invalid Huffman table selector in scan header");
                        }
                    } 
                    // In lossless mode the Ss field carries the predictor number. Al is the point
                    // transform.
                    dcmprI.predictor = inbuffer[bytecounter++]; //Ss==predictor
                    dcmprI.se = inbuffer[bytecounter++];
                    int t = inbuffer[bytecounter++];
                    dcmprI.ah = (t & 0xf0) >> 4;
                    dcmprI.al = t & 0x0f;

                    // An empty table slot is filled with the first table present, so a td naming
                    // an undefined table still decodes. If there are no tables at all, the slots
                    // stay null.
                    createBackupHuffmanTables();
                    processScan();
                    break;
                }
                
            case DRI: // restart_interval
            {
                getLength();
                dcmprI.restartInterval = getUnsignedWord(); // number of MCU
                break;
            }
                
            case COM: // (0xFE) comment
            {
                int len = getLength();
                // The length counts its own two bytes. For example, a length of 16 leaves 14
                // payload bytes to skip.
                bytecounter += len - 2;
                break;
            }
            
            default:
                log.debug("Received unknown marker " + Integer.toHexString(marker) + ", trying to jump over");
                int len = getLength();
                // Any other marker is assumed to carry a length field and is skipped the same way.
                bytecounter += len - 2;
                break;
            }
        } while (marker != EOI);
    }

    private void createBackupHuffmanTables()
    {
        // create backup tables if any of the tables are missing
        HuffmanTable backupHuffmanTable = null;
        for (int i = 0; i < dcmprI.hts.length; i++) {
            if (dcmprI.hts[i] != null) {
                backupHuffmanTable = dcmprI.hts[i];
                break;
            }
        }

        for (int i = 0; i < dcmprI.hts.length; i++) {
            if (dcmprI.hts[i] == null) {
                dcmprI.hts[i] = backupHuffmanTable;
            }
        }
    }

    /**
     * Check for a restart marker & resynchronize decoder.
     */
    private void processRestart() throws IOException
    {
        int ci;

        /* Throw away any unused bits remaining in bit buffer */
        /* Scan for next JPEG marker */
        bitsleft = 0;
        // Bits still buffered are discarded. Bytes are skipped until a marker follows an 0xFF; an
        // FF/00 pair is stuffed data and skipping goes on.
        do {
            // skip any non-FF bytes */
            do {
                ci = inbuffer[bytecounter++] & 0xff;

            } while (ci != 0xFF);

            // skip any duplicate FFs, in case of fill bytes
            do {
                ci = inbuffer[bytecounter++] & 0xff;

            } while (ci == 0xFF);

            // repeat if it was a stuffed FF/00
        } while (ci == 0);

        // Restart markers must come in the order RST0, RST1, ... RST7 and then wrap back to RST0.
        if (ci != RST0+dcmprI.nextRestartNum) {
            throw new IOException("messed up restart markers");
        }

        // Reset the restart counters
        dcmprI.restartRowsToGo = dcmprI.restartInRows;
        // & 7 keeps the expected number in 0..7.
        dcmprI.nextRestartNum = (dcmprI.nextRestartNum + 1) & 7;
    }

    private int show_bits8()
    {
        if (bitsleft < 8) {
            fillBitBuffer(EIGHT);
        }

        // Peeks 8 bits without consuming them; the caller subtracts the actual code length from
        // bitsleft.
        return (int) ((bitbuffer >> (bitsleft - EIGHT)) & 0xFFL);
    }
}
