package com.garberex.dicom.charset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.garberex.dicom.Jdt;
import com.garberex.dicom.Person;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.Test;

public class DicomCharsetCoderTest {
    /**
     * The default repertoire first, then JIS X 0208 kanji, reached by the escape ESC $ B.
     */
    private static final DicomCharset[] JAPANESE = {DicomCharset.ISO_2022_IR_6, DicomCharset.ISO_2022_IR_87};

    /** "Yamada^Tarou=" then the kanji group in JIS X 0208, as laid out in the standard's example. */
    private static byte[] yamada() {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.writeBytes("Yamada^Tarou=".getBytes());
        // ESC $ B switches G0 to two-byte kanji. ESC ( B returns to ASCII before each '^'.
        b.writeBytes(new byte[]{27, '$', 'B', 0x3B, 0x33, 0x45, 0x44, 27, '(', 'B', '^',
                27, '$', 'B', 0x42, 0x40, 0x4F, 0x3A, 27, '(', 'B'});
        return b.toByteArray();
    }

    @Test
    public void iso2022EscapesDecodeAndEncode() {
        DicomCharsetCoder coder = Jdt.getCharsetCoder();
        assertEquals("Yamada^Tarou=\u5c71\u7530^\u592a\u90ce", coder.decode(yamada(), JAPANESE));
        // a person name switches back to the default repertoire before each delimiter
        byte[] pn = new Person("Yamada^Tarou=\u5c71\u7530^\u592a\u90ce").encode(DicomCharset.ISO_2022_IR_6,
                DicomCharset.ISO_2022_IR_87, DicomCharset.ISO_2022_IR_87);
        assertArrayEquals(yamada(), pn);
        // latin-1 invoked in G1 for one character, then back to the default set
        DicomCharset[] latin = {DicomCharset.ISO_2022_IR_6, DicomCharset.ISO_2022_IR_100};
        byte[] b = coder.encode("D\u00fcrst", latin);
        // ESC - A designates Latin-1 to G1, and 0xFC is u-umlaut there. ESC ( B follows before the
        // plain text continues.
        assertArrayEquals(new byte[]{'D', 27, '-', 'A', (byte) 0xFC, 27, '(', 'B', 'r', 's', 't'}, b);
        assertEquals("D\u00fcrst", coder.decode(b, latin));
        // roman is designated to G0 again after kanji in G0 and katakana in G1
        DicomCharset[] katakana = {DicomCharset.ISO_2022_IR_13, DicomCharset.ISO_2022_IR_87};
        // Only the round trip is checked here, not the exact escape bytes.
        assertEquals("\u5c71\uff80^A", coder.decode(coder.encode("\u5c71\uff80^A", katakana), katakana));
    }

    @Test
    public void textThatNoCharsetHoldsIsRefused() {
        try {
            // Neither Latin-1 nor Latin-2 holds the kanji, so encode throws rather than
            // substituting a character.
            Jdt.getCharsetCoder().encode("\u5c71", new DicomCharset[]{DicomCharset.ISO_IR_100, DicomCharset.ISO_IR_101});
            fail();
        } catch (DicomCharsetException expected) {
        }
    }

    @Test
    public void multiValuedTextSplitsOnlyOnDelimitersOfTheDefaultSet() throws Exception {
        // 0x5C inside the two-byte set is not a value delimiter
        byte[] v = {'A', '\\', 27, '$', 'B', 0x3B, 0x5C, 27, '(', 'B', '\\', 'C'};
        List<byte[]> parts = Jdt.getCharsetCoder().splitMultivaluedText(v, JAPANESE);
        assertEquals(3, parts.size());
        assertArrayEquals(new byte[]{'A'}, parts.get(0));
        assertArrayEquals(new byte[]{'C'}, parts.get(2));
    }

    @Test
    public void lookupByTermAndEscape() {
        assertSame(DicomCharset.ISO_IR_192, DicomCharset.lookup("ISO_IR 192"));
        // A charset is looked up by the escape bytes that follow ESC: "$B" here, "$)C" below.
        assertSame(DicomCharset.ISO_2022_IR_87, DicomCharset.lookup(new byte[]{'$', 'B'}));
        assertSame(DicomCharset.ISO_2022_IR_149, DicomCharset.lookup(new byte[]{'$', ')', 'C'}));
    }
}
