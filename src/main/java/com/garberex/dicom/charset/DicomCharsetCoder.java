package com.garberex.dicom.charset;

import com.garberex.dicom.Jdt;
import com.garberex.log.JdtLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * functionality for encoding and decoding according to the DICOM standard 3.5
 * specification
 * data decoding will fail, if an unknown charset is found in the data (i.e. no
 * DicomCharset available for that found charset).
 * data encoding may fail, if the string to be encoded still contains any characters 
 * that are not representable in any of the given charsets.
 */
public class DicomCharsetCoder {

    public static final byte ESC = 27;
    public static final char LF = '\n';
    public static final char CR = '\r';
    public static final char FF = '\f';
    public static final char TAB = '\t';    //horizontal tabulation
    public static final char CARET = '^';   //PN group delimiter
    public static final char EQ = '=';      //PN component group delimiter
    public static final byte DELIMITER = '\\'; //VM delimiter
    protected JdtLogger log = Jdt.getJdtLoggerFactory().getJdtLogger(DicomCharsetCoder.class);

    public byte[] encode(String str) throws DicomCharsetException {
        return encode(str, DicomCharset.DEFAULT);
    }

    public byte[] encode(String str, DicomCharset dicomCharset) {
        return encode(str,
                new DicomCharset[]{dicomCharset},
                false);
    }

    public byte[] encode(String str, DicomCharset[] dicomCharsets) {
        return encode(str, dicomCharsets, false);
    }

    public byte[] encode(String str, DicomCharset dicomCharset, boolean escapeSequence) {
        return encode(str,
                new DicomCharset[]{dicomCharset},
                escapeSequence);
    }

    /**
     * Copies only the bytes written so far (0 up to position), not the whole over-sized buffer.
     */
    private byte[] createArrayFromBuffer(ByteBuffer bb) {

        byte[] buffer = new byte[bb.position()];
        bb.rewind();
        bb.get(buffer);
        return buffer;
    }

    /**
     * Charsets are tried in array order, and the first encoder that can encode a character wins.
     * Index 0 is the charset that control characters and the end of the string return to. If no
     * charset can encode a character, DicomCharsetException is thrown.
     */
    public byte[] encode(String str, DicomCharset[] dicomCharsets, boolean startWithEscape) {

        CharsetEncoder[] encoders = new CharsetEncoder[dicomCharsets.length];
        for (int i = 0; i < dicomCharsets.length; i++) {
            encoders[i] = dicomCharsets[i].getJavaCharset().newEncoder();
        }

        int activeEncoderIdx = 0;
        int previousEncoderIdx = 0;
        int g0EncoderIdx = 0;
        int j;
        boolean encoded = false;
        // room for multi-byte characters and escape sequences
        ByteBuffer byteBuffer = ByteBuffer.allocate(str.length()*6 +3);
        
        chars:
        for (int i = 0; i < str.length(); i++) {

            char c = str.charAt(i);

            // \r \f \n-type delimiters switch back to the first charset.
            if (isDicomControlCharacter(c)) {
                // After a line or page break the next character is compared against charset 0
                // again. So a following character in another charset gets a fresh escape sequence.
                activeEncoderIdx = 0;
                g0EncoderIdx = 0;
            }

            for (j = 0; j < encoders.length; j++) {
                encoded = false;
                if (encoders[j].canEncode(c)) {
                    // Only the first character can trigger the leading escape. It is chosen from
                    // that character's first encoded byte, G0 or G1.
                    if (startWithEscape && i == 0) {
                        byte[] escapeBuf = getEscapeSequence(dicomCharsets[j], c);
                        byteBuffer.put(ESC);
                        byteBuffer.put(escapeBuf);
                    }
                    if (dicomCharsets.length == 1) {
                        // If there is only one charset,
                        // bulk encoding makes things much faster.
                        CoderResult coderResult = encoders[j].encode(CharBuffer.wrap(str), byteBuffer, true);
                        if (coderResult.isError()) {
                            throw new DicomCharsetException(String.format("Unable to encode string with specified charsets (%s)", coderResult.toString()), null);
                        }
                        break chars;
                    } else {
                        // In general case character-by-character encoding is
                        // required.
                        previousEncoderIdx = activeEncoderIdx;
                        activeEncoderIdx = j;
                        if (encodeCharacter(c,
                                dicomCharsets[activeEncoderIdx],
                                dicomCharsets[previousEncoderIdx],
                                dicomCharsets[g0EncoderIdx],
                                encoders[activeEncoderIdx],
                                byteBuffer)) {
                            g0EncoderIdx = j;
                        }
                        encoded = true;
                        break;
                    }
                }
            }
            if(!encoded){
                throw new DicomCharsetException("Unable to encode string with specified charsets", null);
            }
        }

        // If another charset is still active at the end,
        // switch back to the first charset by adding its escape sequence
        if (activeEncoderIdx > 0 || g0EncoderIdx > 0) {
            byteBuffer.put(ESC);
            byteBuffer.put(dicomCharsets[0].getEscapeSequenceG0());
        }
        return createArrayFromBuffer(byteBuffer);
    }

    private static boolean isDicomControlCharacter(char c) {
        return (c == LF || c == FF || c == CR);
    }

    private static boolean switchToFirstCharset(byte b) {
        // Unlike isDicomControlCharacter this also counts TAB. Decoding and splitting reset on
        // TAB, while encoding does not.
        return (b == LF || b == FF || b == CR || b == TAB);
    }

    /** @return whether the character was encoded into G0 */
    private boolean encodeCharacter(char c,
            DicomCharset currentCharset,
            DicomCharset previousCharset,
            DicomCharset g0Charset,
            CharsetEncoder coder,
            ByteBuffer byteBuffer) {

        ByteBuffer tempBuffer;

        // Use specific Java method to encode character into bytes.
        try {
            tempBuffer = coder.encode(CharBuffer.wrap(new char[]{c}));
            tempBuffer.rewind();
        } catch (CharacterCodingException ex) {
            throw new DicomCharsetException("Unable to encode character:"+ ex, ex);
        }

        // Bytes 0x01 to 0x7F go to G0, see getEscapeSequence.
        boolean inG0 = tempBuffer.get(0) > 0;
        // If the charset has changed since the previous character,
        // append escape sequence to byte buffer. For the same charset as before, G0 may since
        // have been given to another charset: compare against the charset in G0 then.
        if (currentCharset != (inG0 && currentCharset == previousCharset ? g0Charset : previousCharset)) {
            tempBuffer.rewind();
            byteBuffer.put(ESC);
            byteBuffer.put(getEscapeSequence(currentCharset, tempBuffer.get(0)));
        }
        // Transfer encoded character into byte buffer.
        byteBuffer.put(tempBuffer);
        return inG0;
    }

    private byte[] getEscapeSequence(DicomCharset charset, char c) {
        // Encodes the character once only to learn its first byte, which decides between G0 and
        // G1.
        return getEscapeSequence(charset, charset.getJavaCharset().encode(CharBuffer.wrap(new char[]{c})).get(0));
    }

    private byte[] getEscapeSequence(DicomCharset dicomCharset, byte encodedFirstByte) {

        byte[] escapeBuf;

        // Bytes 0x01 to 0x7F are positive and belong to G0. Bytes 0x80 to 0xFF are negative as
        // Java bytes and belong to G1. For example, ISO-8859-1 'é' is 0xE9, which is -23 as a
        // byte, so it selects ESC - A. A zero byte also takes the G1 branch.
        if (encodedFirstByte > 0) {
            escapeBuf = dicomCharset.getEscapeSequenceG0();
            if (escapeBuf == null) {
                throw new DicomCharsetException("no G0 escape sequence found for " + dicomCharset.getDefinedTerm());
            }
        } else {
            escapeBuf = dicomCharset.getEscapeSequenceG1();
            if (escapeBuf == null) {
                throw new DicomCharsetException("no G1 escape sequence found for " + dicomCharset.getDefinedTerm());
            }
        }
        return escapeBuf;
    }

    /**
     * decodes a byte array to a string
     *
     * @param bytes characters to be decoded
     * @return decoded string
     * @throws DicomCharsetException when a coding error occurs
     */
    public String decode(byte[] bytes) throws DicomCharsetException {
        return decode(bytes, 0, bytes.length);
    }

    /**
     * decodes a byte array to a string
     *
     * @param bytes characters to be decoded
     * @return decoded string
     */
    public String decode(byte[] bytes, int offset, int len) throws DicomCharsetException {
        return decode(bytes, offset, len, new DicomCharset[]{DicomCharset.DEFAULT});
    }

    /**
     * decodes a byte array to a string
     *
     * @param bytes byte array containing multiple VM characters that need to be
     * decoded in the given character sets
     * @param dicomCharsets list containing all charset that are allowed in the
     * list of texts
     * @return decoded string
     */
    public String decode(byte[] bytes, DicomCharset[] dicomCharsets) throws DicomCharsetException {
        return decode(bytes, 0, bytes.length, dicomCharsets);
    }

    /**
     * decodes a byte array to a string
     *
     * @param bytes containing all characters of the string that need to be
     * decoded in the given character sets
     * @param offset starting position of the string in byte[]
     * @param len number of bytes the string consists of
     * @param dicomCharsets list containing all charsets all bytes contain in
     * escape sequences for (and in escape sequences expected in)
     * @return decoded string
     */
    public String decode(byte[] bytes, int offset, int len, DicomCharset[] dicomCharsets) throws DicomCharsetException {
        // A single charset means no code extensions, and decoding failures go to the fail-over.
        // With more charsets, errors are thrown as DicomCharsetException instead.
        if (dicomCharsets.length == 1) {
            return decodeWithoutCodeExtensions(bytes, offset, len, dicomCharsets[0]);
        } else {
            try {
                return decodeWithCodeExtensions(bytes, offset, len, dicomCharsets);
            } catch (CharacterCodingException ex) {
                throw new DicomCharsetException("unable to decode bytes into String", ex);
            }
        }
    }

    private String decodeWithoutCodeExtensions(byte[] bytes, int offset,
            int len,
            DicomCharset dicomCharset) throws DicomCharsetException {

        String str = null;
        // With fail-over, the error path uses the same offset and length as this view.
        ByteBuffer bb = ByteBuffer.wrap(bytes, offset, len);

        try {
            CharsetDecoder decoder = dicomCharset.getJavaCharset().newDecoder();
            str = decoder.decode(bb).toString();
        } catch (CharacterCodingException | UnsupportedCharsetException ex) {
            log.warn("decoding using specified characterset failed,using fail-over: " + ex);
            log.debug("", ex);
            return decodeFailOver(bytes, offset, len, ex);
        }
        return str;
    }

    /**
     * decodes a byte array into a String, where within that string more than
     * one charset has to be assumed (by means of ISO_2022 escape sequences)
     *
     * @param dicomCharsets container with the charsets, the string might have
     * code extensions in
     */
    private String decodeWithCodeExtensions(byte[] bytes, int offset, int len,
            DicomCharset[] dicomCharsets) throws DicomCharsetException,
            CharacterCodingException {

        ByteBuffer bb = ByteBuffer.wrap(bytes, offset, len);
        StringBuilder sb = new StringBuilder();
        byte[] esc2 = new byte[2];
        byte[] esc3 = new byte[3];
        byte[] characterBuffer = new byte[3];
        DicomCharset currentG0Charset = dicomCharsets[0];   //first charset is the default in G0
        // ISO 2022 IR 6 has no G1 sequence. In that case G1 starts empty, and a high-bit byte with
        // no prior G1 escape is rejected.
        DicomCharset currentG1Charset = dicomCharsets[0] == DicomCharset.ISO_2022_IR_6 ? null: dicomCharsets[0];
        CharsetDecoder currentG0CharsetDecoder = currentG0Charset.getJavaCharset().newDecoder();
        CharsetDecoder currentG1CharsetDecoder = currentG1Charset == null ? null: currentG1Charset.getJavaCharset().newDecoder();
        DicomCharset dc;
        byte b = 0;

        while (bb.hasRemaining()) {

            bb.mark();
            b = bb.get();
            if (b == ESC) {
                // we are at ESC (27), the escape sequence follows:
                // try 2 bytes first, then 3 bytes
                esc2[0] = bb.get();
                esc2[1] = bb.get();
                dc = DicomCharset.lookup(esc2);
                if (dc == null) {
                    // check for 3byte sequence
                    esc3[0] = esc2[0];
                    esc3[1] = esc2[1];
                    esc3[2] = bb.get();
                    dc = DicomCharset.lookup(esc3);
                    if (dc == null) {
                        throw new DicomCharsetException("unknown escape sequence encountered", null);
                    } else {
                        // The same sequence decides whether the charset replaces G0 or G1.
                        // Decoders are recreated, so no state is carried from the previous
                        // charset.
                        if (Arrays.equals(esc3, dc.getEscapeSequenceG0())) {
                            currentG0Charset = dc;
                            currentG0CharsetDecoder = dc.getJavaCharset().newDecoder();
                        } else {
                            currentG1Charset = dc;
                            currentG1CharsetDecoder = dc.getJavaCharset().newDecoder();
                        }
                    }
                } else {
                    if (Arrays.equals(esc2, dc.getEscapeSequenceG0())) {
                        currentG0Charset = dc;
                        currentG0CharsetDecoder = dc.getJavaCharset().newDecoder();
                    } else {
                        currentG1Charset = dc;
                        currentG1CharsetDecoder = dc.getJavaCharset().newDecoder();
                    }
                }
            } else {
                // LF, FF, CR and TAB restore the initial G0/G1 state before the control byte
                // itself is decoded.
                if (switchToFirstCharset(b)) {
                    currentG0Charset = dicomCharsets[0];
                    currentG1Charset = dicomCharsets[0] == DicomCharset.ISO_2022_IR_6 ? null: dicomCharsets[0];
                    currentG0CharsetDecoder = currentG0Charset.getJavaCharset().newDecoder();
                    currentG1CharsetDecoder = currentG1Charset == null ? null: currentG1Charset.getJavaCharset().newDecoder();
                }
                //read one character
                bb.reset();
                // The lead byte's sign picks the set, positive for G0 and negative for G1. A
                // multi-byte character is then read whole in the current set.
                if (b >= 0) {
                    bb.get(characterBuffer, 0, currentG0Charset.getCharLength()); //read the bytes of one character of the current charset
                    sb.append(currentG0CharsetDecoder.decode(ByteBuffer.wrap(characterBuffer, 0, currentG0Charset.getCharLength())));
                } else if ((currentG1Charset != null)) {
                    bb.get(characterBuffer, 0, currentG1Charset.getCharLength()); //read the bytes of one character of the current charset
                    sb.append(currentG1CharsetDecoder.decode(ByteBuffer.wrap(characterBuffer, 0, currentG1Charset.getCharLength())));
                } else {
                    throw new DicomCharsetException("unable to read character in GR. No character set invoked in GR");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Splits on the backslash value delimiter while tracking G0/G1 the same way decoding does.
     * Each value keeps its raw bytes and escape sequences, but the delimiters are left out.
     * Backslash bytes inside a multi-byte character are skipped over, so they do not split. Empty
     * input gives one empty value, and n delimiters give n+1 values.
     */
    public List<byte[]> splitMultivaluedText(byte[] textBytes, DicomCharset[] dicomCharsets) throws DicomCharsetException, IOException {

        List<byte[]> list = new ArrayList<>();
        byte[] esc2 = new byte[2];
        byte[] esc3 = new byte[3];
        DicomCharset currentG0Charset = dicomCharsets[0];   //first charset is the default in G0
        DicomCharset currentG1Charset = dicomCharsets[0] == DicomCharset.ISO_2022_IR_6 ? null: dicomCharsets[0];
        DicomCharset dc;

        ByteArrayOutputStream bout = new ByteArrayOutputStream(1024);
        for(int i=0;i<textBytes.length;i++){
            // Escape sequences are copied into the value so that it can still be decoded on its
            // own with the same charsets.
            if (textBytes[i] == ESC) {  //escape sequence found
                // we are at ESC (27), the escape sequence follows:
                // try 2 bytes first, then 3 bytes
                bout.write(textBytes[i]);
                esc2[0] = textBytes[++i];
                esc2[1] = textBytes[++i];
                dc = DicomCharset.lookup(esc2);
                if (dc == null) {
                    // check for 3byte sequence
                    esc3[0] = esc2[0];
                    esc3[1] = esc2[1];
                    esc3[2] = textBytes[++i];
                    dc = DicomCharset.lookup(esc3);
                    if (dc == null) {
                        throw new DicomCharsetException("unknown escape sequence encountered", null);
                    } else {    //there is a dicomCharset decoder defined by the 3 byte sequence
                        if (Arrays.equals(esc3, dc.getEscapeSequenceG0())) {
                            currentG0Charset = dc;
                        } else {
                            currentG1Charset = dc;
                        }
                        bout.write(esc3);
                    }
                } else {    //there is a decoder defined by the first two characters in the escape sequence
                    if (Arrays.equals(esc2, dc.getEscapeSequenceG0())) {
                        currentG0Charset = dc;
                    } else {
                        currentG1Charset = dc;
                    }
                    bout.write(esc2);
                }
            } else {    //no ESCape sequence found, just appending characters
                // A backslash is checked before charset handling, so it only acts as a delimiter
                // when it is the first byte of a character.
                if(textBytes[i]==DELIMITER){
                    //value delimiter found: finish the current value
                    list.add(bout.toByteArray());
                    bout.reset();
                } else {
                if (switchToFirstCharset(textBytes[i])) {   //LF, FF, CR and TAB switch back to the first charset
                    currentG0Charset = dicomCharsets[0];
                    currentG1Charset = dicomCharsets[0] == DicomCharset.ISO_2022_IR_6 ? null: dicomCharsets[0];
                }
                //copy one character according to the current charset
                if (textBytes[i] >= 0) {
                    // Copies a whole character and moves i to its last byte. The loop's i++ then
                    // lands on the next character. For example, with charLength 2 at i=4, the
                    // bytes at 4 and 5 are copied and i becomes 5.
                    bout.write(textBytes, i, currentG0Charset.getCharLength());
                    i = i+(currentG0Charset.getCharLength()-1);
                } else if ((currentG1Charset != null)) {
                    bout.write(textBytes, i, currentG1Charset.getCharLength());
                    i = i+(currentG1Charset.getCharLength()-1);
                } else {
                    throw new DicomCharsetException("unable to read character in GR. No character set invoked in GR");
                }
                }
            }
        }
        //now append the last value
        list.add(bout.toByteArray());
        return list;
    }

    private String decodeFailOver(byte[] bytes, int offset, int len, Exception ex) {
        // Jdt settings choose between throwing, the platform default charset, and ISO-8859-1 with
        // malformed input replaced.
        if (Jdt.isThrowCodingException()) {
            throw new DicomCharsetException("unable to decode bytes into String: " + ex, ex);
        } else {
            if (Jdt.isUsePlatformCharset()) {
                return new String(bytes, offset, len);
            } else {
                // ISO-8859-1 maps every byte value to a character, so this branch turns any input
                // into a string.
                CharsetDecoder decoder = DicomCharset.lookup("ISO_IR 100").getJavaCharset().newDecoder();
                decoder.onMalformedInput(CodingErrorAction.REPLACE);
                try {
                    ByteBuffer bb = ByteBuffer.wrap(bytes, offset, len);
                    bb.position(offset);
                    return decoder.decode(bb).toString();
                } catch (CharacterCodingException ex2) {
                    throw new DicomCharsetException("unable to decode bytes into String with ISO_IR 100 charset: " + ex2, ex2);
                }
            }
        }
    }
}
