/*
 * Exercises the stream layer. It covers DicomReader's preamble and prefix checks and the item and
 * delimiter headers of MultiVROutputStream in both byte orders. It also covers bulk data that
 * MultiVROutputStream writes in the target byte order, the offset of PrimitiveInputStream across
 * reads and unreads, and the text form that ConvertUtils gives a byte value held in two parts.
 */
package com.garberex.dicom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Test;

public class StreamsTest {

    @Test
    public void preambleAndDicm() throws Exception {
        // The layout is a 128-byte preamble starting with 7, "DICM" at offsets 128 to 131, and
        // zeros to byte 139.
        byte[] file = new byte[140];
        file[0] = 7;
        System.arraycopy("DICM".getBytes("US-ASCII"), 0, file, 128, 4);
        assertEquals(7, DicomReader.readPreamble(new ByteArrayInputStream(file))[0]);
        assertTrue(new DicomReader().checkIfDicomFile(new ByteArrayInputStream(file)));
        file[131] = 'X';
        assertFalse(new DicomReader().checkIfDicomFile(new ByteArrayInputStream(file)));
        // checkIfDicomFile answers false for a wrong prefix, but readPreamble throws
        // DicomException for it. It also throws for a 100-byte stream, which is too short to hold
        // the preamble and prefix.
        for (byte[] bad : new byte[][]{file, new byte[100]}) {
            try {
                DicomReader.readPreamble(new ByteArrayInputStream(bad));
                fail();
            } catch (DicomException expected) {
            }
        }
    }

    @Test
    public void fragmentsAndSequenceDelimiter() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MultiVROutputStream os = new MultiVROutputStream(out);
        os.setTransferSyntax(UID.ExplicitVRLittleEndian);
        // A fragment is an 8-byte item header (tag FFFE,E000 then a 4-byte length, here 2) plus
        // its 2 value bytes, 10 in all. The sequence delimiter is tag FFFE,E0DD with length 0, 8
        // bytes, so the offset ends at 10 + 8 = 18.
        assertEquals(10, os.writeFragment(new byte[]{1, 2}));
        assertEquals(8, os.writeSequenceDelimitationItem());
        assertArrayEquals(new byte[]{(byte) 0xFE, (byte) 0xFF, 0, (byte) 0xE0, 2, 0, 0, 0, 1, 2,
                (byte) 0xFE, (byte) 0xFF, (byte) 0xDD, (byte) 0xE0, 0, 0, 0, 0}, out.toByteArray());
        assertEquals(18, os.getOffset());
        out.reset();
        os = new MultiVROutputStream(out);
        // In big-endian the tag is written high byte first (FF FE E0 00) and the length as 00 00
        // 00 03. The two parts of the ByteArray, {1} and {2, 3}, go out as one 3-byte value.
        os.setTransferSyntax(TransferSyntax.ExplicitVRBigEndian);
        os.writeFragment(new ByteArray(new byte[]{1}, new byte[]{2, 3}));
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xFE, (byte) 0xE0, 0, 0, 0, 0, 3, 1, 2, 3},
                out.toByteArray());
    }

    @Test
    public void bulkDataIsSwappedIntoTheOtherByteOrder() throws Exception {
        File f = File.createTempFile("bulk", ".raw");
        f.deleteOnExit();
        Files.write(f.toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MultiVROutputStream os = new MultiVROutputStream(out);
        os.setTransferSyntax(TransferSyntax.ExplicitVRBigEndian);
        FileBulkDataReference ref = new FileBulkDataReference(f.toPath(), ByteOrder.LITTLE_ENDIAN);
        // The same little-endian file, bytes 1 to 8, is written three times into big-endian, 8
        // bytes each. As OW each 2-byte word is swapped (2 1 4 3 ...), as FD the one 8-byte value
        // is reversed (8 ... 1), and as OB the bytes are copied unchanged.
        for (String vr : new String[]{"OW", "FD", "OB"}) {
            ref.resolve();
            assertEquals(8, os.writeBulkDataReference(ref, DDict.getTypeCode(vr)));
            ref.release();
        }
        assertArrayEquals(new byte[]{2, 1, 4, 3, 6, 5, 8, 7, 8, 7, 6, 5, 4, 3, 2, 1, 1, 2, 3, 4, 5, 6, 7, 8},
                out.toByteArray());
    }

    @Test
    public void offsetsCountEveryReadAndUnread() throws Exception {
        // 0xE9 is above 0x7F, so the text round trip below gives back the same bytes only because
        // readString turns each byte into one char, as ISO-8859-1 encoding then reverses.
        byte[] data = {(byte) 0xE9, 'B', 3, 4, 5, 6, 7, 8};
        PrimitiveInputStream in = new PrimitiveInputStream(new ByteArrayInputStream(data));
        byte[] two = new byte[2];
        assertEquals(2, in.read(two));
        assertEquals(2, in.getOffset());
        // unread pushes the bytes back and lowers the offset by their count, so reading two and
        // unreading them leaves the offset at 0.
        in.unread(two);
        assertEquals(0, in.getOffset());
        // two bytes read as text go back as the same two bytes
        String vr = in.readString(2);
        in.unread(vr.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        assertEquals(0, in.getOffset());
        assertEquals(0xE9, in.read());
        assertEquals('B', in.read());
    }

    @Test
    public void binaryValueAsString() throws Exception {
        ByteArray v = new ByteArray(new byte[]{1, 2}, new byte[]{3});
        // Both parts of the ByteArray form one value: each byte is shown as two hex digits, with
        // backslashes between them.
        assertEquals("01\\02\\03", ConvertUtils.objectToString(v, DDict.getTypeCode("OB"), null, true));
    }
}
