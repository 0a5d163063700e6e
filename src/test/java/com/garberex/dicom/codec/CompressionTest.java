package com.garberex.dicom.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garberex.codec.jpeg.JpegUtil;
import com.garberex.dicom.ChildJvm;
import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

import org.junit.Test;

public class CompressionTest {

	/**
	 * 8197 is TransferSyntax.JPEGLosslessUID, as RegistryTest asserts. 8198 is an encapsulated
	 * syntax, used here as RLE.
	 */
	private static final int JPEG_LOSSLESS = 8197;

	private static final int RLE = 8198;

	/**
	 * decompressFrame takes no planar configuration. Its output is always colour by pixel,
	 * whatever was put in.
	 */
	private static byte[] roundTrip(byte[] frame, int w, int h, int planarConfiguration) throws Exception {
		byte[] encoded = Compression.compressFrame(JPEG_LOSSLESS, frame, w, h, planarConfiguration);
		return Compression.decompressFrame(JPEG_LOSSLESS, encoded, w, h);
	}

	/**
	 * Packs 16-bit values low byte first, so words(0x0102) gives 02 01.
	 */
	private static byte[] words(int... v) {
		byte[] b = new byte[v.length * 2];
		for (int i = 0; i < v.length; i++) {
			b[2 * i] = (byte) v[i];
			b[2 * i + 1] = (byte) (v[i] >> 8);
		}
		return b;
	}

	/** 8-bit grey in odd sizes, one row and one column, 0 and 255 next to each other. */
	@Test
	public void jpegLossless8bitGreyRoundTrip() throws Exception {
		Random random = new Random(8);
		for (int[] size : new int[][] {{1, 1}, {1, 9}, {9, 1}, {7, 5}}) {
			byte[] frame = new byte[size[0] * size[1]];
			random.nextBytes(frame);
			// Forcing 255 and 0 at the two ends makes the largest differences occur.
			frame[0] = (byte) 255;
			frame[frame.length - 1] = 0;
			assertArrayEquals(frame, roundTrip(frame, size[0], size[1], Compression.COLORBYPIXEL));
		}
	}

	/** 16-bit grey, low byte first: 0, 65535 and jumps of 32768, whose difference has no extra bits. */
	@Test
	public void jpegLossless16bitGreyRoundTrip() throws Exception {
		byte[] frame = words(0, 65535, 32767, 65535, 1, 32768, 0, 0, 32768, 65534, 2, 40000, 3, 65535, 0);
		assertArrayEquals(frame, roundTrip(frame, 5, 3, Compression.COLORBYPIXEL));
	}

	/**
	 * Differences of 0 to 16 bits with counts 1, 1, 2, 3, 5, ... would need Huffman codes of 17
	 * bits; the encoder must bring them down to 16.
	 */
	@Test
	public void jpegLosslessCodesStayWithin16Bits() throws Exception {
		ByteArrayOutputStream row = new ByteArrayOutputStream();
		int value = 32768;
		row.write(words(value));
		int a = 1;
		int b = 1;
		// The categories run from 16 down to 0 with counts a = 1, 1, 2, 3, 5, ...: each step sets
		// b to a + b and a to the old b. Such skewed counts would give codes longer than 16 bits.
		for (int category = 16; category >= 0; category--, b = a + b, a = b - a) {
			for (int i = 0; i < a; i++) {
				// Adding 2^(category-1) puts the difference to the previous pixel in that
				// category. Category 0 adds nothing, and & 0xFFFF wraps the value to 16 bits.
				value = (value + (category == 0 ? 0 : 1 << (category - 1))) & 0xFFFF;
				row.write(words(value));
			}
		}
		byte[] frame = row.toByteArray();
		// The image is a single row whose width is the number of 16-bit values.
		assertArrayEquals(frame, roundTrip(frame, frame.length / 2, 1, Compression.COLORBYPIXEL));
	}

	/** RGB comes back colour by pixel, whether it went in by pixel or by plane. */
	@Test
	public void jpegLosslessColourRoundTrip() throws Exception {
		byte[] byPixel = new byte[3 * 5 * 3];
		new Random(24).nextBytes(byPixel);
		byPixel[0] = (byte) 255;
		assertArrayEquals(byPixel, roundTrip(byPixel, 5, 3, Compression.COLORBYPIXEL));

		byte[] byPlane = new byte[byPixel.length];
		// There are 15 pixels of 5x3. Plane c holds sample c of pixel i at c * 15 + i.
		for (int i = 0; i < 15; i++) {
			for (int c = 0; c < 3; c++) {
				byPlane[c * 15 + i] = byPixel[3 * i + c];
			}
		}
		assertArrayEquals(byPixel, roundTrip(byPlane, 5, 3, Compression.COLORBYPLANE));
	}

	private static byte[] bytes(int... v) {
		byte[] b = new byte[v.length];
		for (int i = 0; i < v.length; i++)
			b[i] = (byte) v[i];
		return b;
	}

	/** A 64-byte RLE header: segment count and offsets, little-endian. */
	private static byte[] rleFrame(int[] offsets, int... segments) {
		// Only the low byte of the count and of each offset is set, so both must stay below 256.
		byte[] b = new byte[64 + segments.length];
		b[0] = (byte) offsets.length;
		for (int i = 0; i < offsets.length; i++)
			b[4 + 4 * i] = (byte) offsets[i];
		System.arraycopy(bytes(segments), 0, b, 64, segments.length);
		return b;
	}

	/**
	 * RLE frames laid out from PS3.5 Annex G: runs of -n (repeat the next byte 1-n times), n
	 * (copy n+1 bytes) and -128 (nothing). The result is native: low byte first, colour by pixel.
	 */
	@Test
	public void rleFramesDecodeToNativeLayout() throws Exception {
		// 3x2, 16 bits: 0x0102 0x0102 0x0102 0xFF00 0x00FF 0xFFFF; high bytes, then low bytes
		byte[] grey = rleFrame(new int[] {64, 71}, 0xFE, 0x01, 0x80, 0x02, 0xFF, 0x00, 0xFF, 0xFE, 0x02, 0x00, 0x00, 0xFF, 0xFF);
		assertArrayEquals(words(0x0102, 0x0102, 0x0102, 0xFF00, 0x00FF, 0xFFFF), Compression.decompressFrame(RLE, grey, 3, 2));

		// 2x1 RGB: red 10 20, green 30 30, blue 40 50
		byte[] rgb = rleFrame(new int[] {64, 67, 69}, 0x01, 0x10, 0x20, 0xFF, 0x30, 0x01, 0x40, 0x50);
		// The planes are interleaved into R, G, B for each pixel.
		assertArrayEquals(bytes(0x10, 0x30, 0x40, 0x20, 0x30, 0x50), Compression.decompressFrame(RLE, rgb, 2, 1));

		try {
			Compression.decompressFrame(RLE, rgb, 3, 1);
			fail("segments hold 2 pixels, not 3");
		} catch (IOException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("ends after 2 of 3"));
		}
	}

	@Test
	public void unsupportedSyntaxesAndSizesAreRejected() throws Exception {
		try {
			// RLE is accepted for decompression but not for compression. The message is compared
			// exactly.
			Compression.compressFrame(RLE, new byte[4], 2, 2);
			fail();
		} catch (DicomException e) {
			assertEquals("unsupported transfer syntax for compression", e.getMessage());
		}
		try {
			Compression.decompressFrame(8194, new byte[4], 2, 2);
			fail();
		} catch (DicomException e) {
			assertEquals("unsupported transfer syntax for decompression", e.getMessage());
		}
		try {
			// 5 bytes fits no sample size for a 2x2 frame, so the length is refused.
			Compression.compressFrame(JPEG_LOSSLESS, new byte[5], 2, 2);
			fail();
		} catch (DicomException e) {
			assertTrue(e.getMessage().startsWith("length of frame to compress"));
		}
	}

	/** decompress joins the fragments of a frame up to the one ending with EOI, maybe padded. */
	@Test
	public void endOfImageMarkerMayBePadded() {
		// EOI is FF D9 at the very end, or followed by a single 00 pad byte. With more bytes after
		// it, it does not count.
		assertTrue(JpegUtil.hasEOIMarker(bytes(0x12, 0xFF, 0xD9)));
		assertTrue(JpegUtil.hasEOIMarker(bytes(0xFF, 0xD9, 0x00)));
		assertFalse(JpegUtil.hasEOIMarker(bytes(0xFF, 0xD9, 0x12, 0x00)));
	}

	/** Compressing and decompressing a data set needs a DicomObject, so it ends at the licence check. */
	@Test
	public void wholeDataSetStopsAtTheLicenceCheck() throws Exception {
		// The image runs in a child JVM, and the test reads only its exit code and output.
		ChildJvm r = ChildJvm.run(CompressionTest.class.getName());
		assertEquals(r.toString(), 0, r.exit);
		assertTrue(r.toString(), r.out.contains(ChildJvm.LICENCE_REFUSAL));
		assertFalse(r.toString(), r.out.contains("round trip"));
	}

	/** The child of wholeDataSetStopsAtTheLicenceCheck: a 3x2 8-bit image through compress and decompress. */
	public static void main(String[] args) throws Exception {
		DicomObject dcm = new DicomObject();
		DicomObject meta = new DicomObject();
		// The file meta information names the syntax the pixel data starts in.
		meta.set(0x00020010, "1.2.840.10008.1.2.1");
		dcm.setFileMetaInformation(meta);
		// Rows 2, Columns 3 and Bits Allocated 8 give the 6 bytes of the pixels below.
		dcm.set(0x00280010, 2);
		dcm.set(0x00280011, 3);
		dcm.set(0x00280100, 8);
		dcm.set(0x00280004, "MONOCHROME2");
		byte[] pixels = bytes(0, 255, 1, 128, 7, 254);
		dcm.set(0x7FE00010, pixels);
		Compression compression = new Compression(dcm);
		compression.compress(JPEG_LOSSLESS);
		compression.decompress();
		System.out.println("round trip " + java.util.Arrays.equals(pixels, dcm.getBytes(0x7FE00010, 0)));
	}
}
