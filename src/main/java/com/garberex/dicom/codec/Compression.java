package com.garberex.dicom.codec;

import com.garberex.codec.jpeg.Jpeg14Decoder;
import com.garberex.codec.jpeg.Jpeg14Encoder;
import com.garberex.codec.jpeg.JpegUtil;
import com.garberex.codec.rle.RLEDecoder;
import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.IllegalValueException;
import com.garberex.dicom.Jdt;
import com.garberex.dicom.TransferSyntax;
import com.garberex.dicom.TransferSyntaxUID;
import com.garberex.dicom.UID;
import com.garberex.dicom.UnknownUIDException;
import com.garberex.dicom.iioplugin.image.DicomImageObject;
import com.garberex.dicom.iioplugin.image.DicomImageObjectBuilder;
import com.garberex.log.JdtLogger;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.PixelGrabber;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Compression compresses (JPEG lossless only) and decompresses an associated
 * DicomObject. Specific methods are included to compress and decompress
 * individual frames from and to DICOM JPEG encoded frames.
 */
public class Compression {

	/**
	 * This stays null until set, and compress and decompress throw a DicomException while it is
	 * null.
	 */
	DicomObject dcm;

	protected JdtLogger log = Jdt.getJdtLoggerFactory().getJdtLogger(Compression.class);

	// expected photometric interpretation values
	private static final String MONOCHROME1 = "MONOCHROME1";

	private static final String MONOCHROME2 = "MONOCHROME2";

	private static final String RGB = "RGB";

	/**
	 * Indicates that color data is arranged color by pixel.
	 */
	public static final int COLORBYPIXEL = 0;

	/**
	 * Indicates that color data is arranged color by plane.
	 */
	public static final int COLORBYPLANE = 1;

	/**
	 * Constructor for a compression object. Use setDicomObject to provide a
	 * DicomObject for compressing or decompressing. If a DicomObject is
	 * provided in the constructor setDicomObject doesn't need to be used
	 * explicitly.
	 */
	public Compression() {
		dcm = null;
	}

	/**
	 * Constructor for a compression object. Use setDicomObject to provide a
	 * DicomObject for compressing or decompressing. If a DicomObject is
	 * provided in the constructor setDicomObject doesn't need to be used
	 * explicitly.
	 * 
	 * @param d
	 *            DicomObject to compress or to decompress
	 */
	public Compression(DicomObject d) throws DicomException {
		setDicomObject(d);
	}

	/**
	 * Decompress the DicomObject associated with this instance (if any). All
	 * frames are stored as one uncompressed pixel data value. The DicomObject
	 * must be compressed with one of the following DICOM transfer syntaxes:<br>
	 * JPEG Lossless<br>
	 * JPEG Baseline<br>
	 * RLE
	 *
	 * @exception DicomException
	 *                Invalid DicomObject or DicomObject compressed with an
	 *                unsupported transfer syntax
	 * @exception IOException
	 *                IOException while decoding
	 */
	public void decompress() throws DicomException, IOException {
		if (dcm == null)
			throw new DicomException("Use setDicomObject first to specify a DicomObject");

		DicomObject metainfo = dcm.getFileMetaInformation();

		if (metainfo == null)
			throw new DicomException("no file meta information");

		// 0x00020010: transfer syntax UID
		TransferSyntaxUID transferSyntaxUID = TransferSyntax.get(metainfo.getString(0x00020010, 0));

		if (transferSyntaxUID == null)
			throw new DicomException("Decompression not possible: no transfersyntax found or transfer syntax unknown");

		// initialisation of useful data
		DicomImageObject dicomImageObject = new DicomImageObjectBuilder().buildDicomImageObject(dcm);
		int width = dicomImageObject.getColumns();
		int height = dicomImageObject.getRows();
		int numberOfFrames = dicomImageObject.getNumberOfFrames();

		ByteArrayOutputStream frames = new ByteArrayOutputStream();
		byte[] inputFrame;

		int encoding = transferSyntaxUID.getConstant();
		if (!(encoding == 8196 || encoding == 8197 || encoding == 8198))
			throw new DicomException("unsupported transfer syntax for decompression");

		// 0x7FE00010: pixel data; the first item is dropped before reading the frames
		dcm.deleteItem(0x7FE00010, 0);

		// Every read takes item 0 and then deletes it, so item 0 is always the next unread
		// fragment. The pixel data is used up as it is read: if decoding fails partway, the items
		// already read are gone from the object.
		for (int i = 0; i < numberOfFrames; i++) {
			// With fragmented frames one frame may span several items, which are joined in order
			// until a fragment carries the JPEG end-of-image marker. Otherwise each item is
			// exactly one frame.
			if (transferSyntaxUID.isFragmentedFrames()) {

				ByteArrayOutputStream bout = new ByteArrayOutputStream();
				byte[] fragment;

				// collect fragments up to the one holding the JPEG end-of-image marker
				while (true) {
					fragment = dcm.getBytes(0x7FE00010, 0);
					bout.write(fragment);
					if (JpegUtil.hasEOIMarker(fragment)) {
						dcm.deleteItem(0x7FE00010, 0);
						break;
					} else
						dcm.deleteItem(0x7FE00010, 0);
				}
				inputFrame = bout.toByteArray();
			} else {
				inputFrame = dcm.getBytes(0x7FE00010, 0);
				dcm.deleteItem(0x7FE00010, 0);
			}
			// Width and height are used only for RLE and JPEG baseline.
			byte[] frame = decompressFrame(transferSyntaxUID.getConstant(), inputFrame, width, height);
			frames.write(frame);
		}

		// All decoded frames are concatenated into one value, frame after frame, and this value
		// replaces the emptied item list.
		dcm.set(0x7FE00010, frames.toByteArray());

		// The transfer syntax is rewritten only after the pixel data has been replaced. If setting
		// it fails, the exception is dropped and the meta information keeps the old value.
		try {
			// mark the object as uncompressed
			dcm.getFileMetaInformation().set(0x00020010, UID.getUIDEntry(8194).getValue());
		} catch (IllegalValueException e) {
		}
	}

	/**
	 * Decompresses the encoded frame.
	 *
	 * @param encoding
	 *            transfer syntax used for encoding
	 * @param frame
	 *            byte[] with the encoded frame
	 * @param w
	 *            width of the frame
	 * @param h
	 *            height of the frame
	 * @return byte[] with the decoded frame
	 * @exception DicomException
	 *                Decompression not possible: unsupported transfer syntax
	 * @exception IOException
	 *                Error while decoding
	 */
	public static byte[] decompressFrame(int encoding, byte[] frame, int w, int h) throws DicomException, IOException {
		if (encoding == 8197) {// JPEG lossless
			Jpeg14Decoder decoder = new Jpeg14Decoder();
			byte[] temp = decoder.decode(frame);
			return temp;
		} else if (encoding == 8198) {// RLE
			ByteArrayInputStream bais = new ByteArrayInputStream(frame);
			RLEDecoder rleDecoder = new RLEDecoder();
			rleDecoder.setDimension(w, h);
			return rleDecoder.read(bais);
		} else if (encoding == 8196) {// JPEG baseline
			// Baseline frames are decoded through AWT. With forceRGB false, the grabbed pixels
			// come back as byte[] or int[] depending on the image's color model.
			Image im = Toolkit.getDefaultToolkit().createImage(frame);
			PixelGrabber pg = new PixelGrabber(im, 0, 0, w, h, false);
			try {
				pg.grabPixels();
			} catch (InterruptedException ie) {
				// An interruption is only logged, and the method goes on with whatever pixels were
				// grabbed.
				Jdt.getJdtLoggerFactory().getJdtLogger(Compression.class).error("", ie);
			}
			try {
				return (byte[]) pg.getPixels();
			} catch (ClassCastException e) {
				// The int[] pixels are packed ARGB and are flattened to three bytes per pixel.
				return intArrayToByteArray((int[]) pg.getPixels());
			}
		} else
			throw new DicomException("unsupported transfer syntax for decompression");
	}

	/**
	 * Writes R, G and B for each packed pixel and drops the alpha byte, so the result is three
	 * times as long as the input. For example, 0xFF102030 becomes 0x10, 0x20, 0x30.
	 */
	private static byte[] intArrayToByteArray(int[] p) {
		byte[] t = new byte[p.length * 3];
		for (int i = 0; i < p.length; i++) {
			t[3 * i] = (byte) ((p[i] & 0xff0000) >> 16);
			t[3 * i + 1] = (byte) ((p[i] & 0xff00) >> 8);
			t[3 * i + 2] = (byte) (p[i] & 0xff);
		}
		return t;
	}

	/**
	 * Compress the DicomObject associated with this instance (if any). The only
	 * supported transfer syntax for compressing is JPEG lossless.<br>
	 * The DicomObject must have an uncompressed transfer syntax.
	 *
	 * @param ts
	 *            transfer syntax to use for encoding
	 * @exception IOException
	 *                IOException while compressing (encoding) to JPEG
	 * @exception DicomException
	 *                Invalid or uncompliant DicomObject
	 */
	public void compress(int ts) throws IOException, DicomException {

		if (dcm == null)
			throw new DicomException("Use setDicomObject first to specify a DicomObject");

		if (ts != 8197) // JPEG lossless
			throw new DicomException("unsupported transfer syntax for compression");

		// A missing file meta information or an empty transfer syntax is treated as 8193. An
		// unknown UID ends with a DicomException.
		int encoding;
		try {
			DicomObject metainfo = dcm.getFileMetaInformation();
			if (metainfo == null)
				encoding = 8193;
			else {
				if (metainfo.getSize(0x00020010) > 0)
					encoding = UID.getUIDEntry(metainfo.getS(0x00020010)).getConstant();
				else
					encoding = 8193;
			}

		} catch (UnknownUIDException e) {
			throw new DicomException("Decompression not possible: " + e.getMessage());
		}
		// only the uncompressed transfer syntaxes are accepted
		if (! (encoding == 8193 || encoding == 8194 || encoding == 8195))
			throw new DicomException("associated DicomObject already has a compressed transfer syntax");

		int w = dcm.getI(0x00280011);// columns
		int h = dcm.getI(0x00280010);// rows
		// Without Number of Frames the pixel data is taken as a single frame.
		int frames = 1;
		if (dcm.getSize(0x00280008) > 0)// number of frames
			frames = dcm.getI(0x00280008);
		byte[] pixeldata = (byte[]) dcm.get(0x7FE00010);
		int bitsAllocated = dcm.getI(0x00280100);
		String photometricInterpretation = (String) dcm.get(0x00280004);
		if (photometricInterpretation == null)
			throw new DicomException("photometric interpretation tag missing");
		else
			photometricInterpretation = photometricInterpretation.trim();

		// currently only 3 values for photometric interpretation are supported /
		// expected
		if (! (photometricInterpretation.equals(MONOCHROME1) || photometricInterpretation.equals(MONOCHROME2) || photometricInterpretation.equals(RGB)))
			throw new DicomException("unsupported photometric interpretation: " + photometricInterpretation);

		// for RGB, planar configuration must be there
		int planarConfiguration = COLORBYPIXEL;// default
		// Only RGB reads Planar Configuration, and it must be present and be 0 or 1.
		if (photometricInterpretation.equals(RGB)) {
			Integer pC = (Integer) dcm.get(0x00280006);
			if (pC == null)
				throw new DicomException("planar configuration tag missing for RGB image");
			else
				planarConfiguration = pC.intValue();
			if (planarConfiguration < COLORBYPIXEL || planarConfiguration > COLORBYPLANE)
				throw new DicomException("illegal planar configuration tag: " + planarConfiguration);
			// The tag is reset to color-by-pixel here. The source layout stays in
			// planarConfiguration and is used below to split the planes.
			dcm.set(0x00280006, new Integer(COLORBYPIXEL));
		}

		// From here on the object is changed in place. An exception while encoding leaves the
		// pixel data partly rewritten and the planar configuration already reset.
		dcm.deleteItem(0x7FE00010, 0);
		// An empty item 0 is written ahead of the frames. Decompress drops item 0 before reading,
		// so the two methods stay in step only while this empty first item is kept.
		dcm.set(0x7FE00010, new byte[0], 0);

		if (frames == 1)
			dcm.set(0x7FE00010, compressJPEGLosslessFrame(photometricInterpretation, planarConfiguration, bitsAllocated, pixeldata, w, h), 1);
		else {
			byte[] frame;
			// In the multi-frame path the frame size follows Bits Allocated: 8 gives 1 byte
			// per pixel (3 for RGB), 16 gives 2 and 24 gives 3.
			if (bitsAllocated == 8 && !photometricInterpretation.equals(RGB))// monochrome
				frame = new byte[frameSize(w, h, 1)];
			else if (bitsAllocated == 16)// monochrome
				frame = new byte[frameSize(w, h, 2)];
			else if (bitsAllocated == 24 || bitsAllocated == 8)// color (RGB)
				frame = new byte[frameSize(w, h, 3)];
			else
				throw new DicomException("unsupported value for Bits Allocated: " + bitsAllocated + " (should be 8,16 or 24)");
			// The product is taken in long so a large frame count cannot wrap to a small or
			// negative int. For example, 100 frames of 512x512 at 16 bits need 100 * 524288 =
			// 52428800 bytes.
			if (frames < 0 || (long) frames * frame.length > pixeldata.length)
				throw new DicomException("not enough pixeldata < " + ((long) frames * frame.length));
			for (int i = 0; i < frames; i++) {
				// The check above keeps i * frame.length within pixeldata.length, so this int
				// offset cannot overflow. The one buffer is overwritten for every frame.
				System.arraycopy(pixeldata, i * frame.length, frame, 0, frame.length);
				dcm.append(0x7FE00010, compressJPEGLosslessFrame(photometricInterpretation, planarConfiguration, bitsAllocated, frame, w, h));
			}
		}
		DicomObject fmi = dcm.getFileMetaInformation();
		try {
			if (fmi != null)
				fmi.set(0x00020010, UID.getUIDEntry(ts).getValue());
		} catch (IllegalValueException e) {
			log.debug("unexpected error: " + e);
		}
	}

	/**
	 * The size is computed in long so w * h * bytesPerPixel cannot wrap. For example, 50000 x
	 * 50000 x 1 = 2500000000 is above Integer.MAX_VALUE, so it is rejected.
	 */
	private static int frameSize(int w, int h, int bytesPerPixel) throws DicomException {
		long size = (long) w * h * bytesPerPixel;
		if (w < 0 || h < 0 || size > Integer.MAX_VALUE)
			throw new DicomException("invalid frame dimensions: " + w + "x" + h);
		return (int) size;
	}

	/**
	 * Only the first w * h * bytes-per-pixel bytes are encoded. A longer frame is accepted and the
	 * rest is ignored, while a shorter one is rejected.
	 */
	private static byte[] compressJPEGLosslessFrame(String photometricInterpretation, int planarConfiguration, int bitsAllocated, byte[] frame, int w, int h) throws IOException, DicomException {
		Jpeg14Encoder encoder = new Jpeg14Encoder();

		// currently only 3 values for photometric interpretation are supported /
		// expected
		if (photometricInterpretation.equals(MONOCHROME1) || photometricInterpretation.equals(MONOCHROME2)) {
			if (bitsAllocated == 8) {
				int size = frameSize(w, h, 1);
				if (frame.length < size)
					throw new DicomException("not enough pixeldata < " + size);
				return encoder.encode8bitGrayscale(frame, w, h);
			} else if (bitsAllocated == 16) {
				int size = frameSize(w, h, 2);
				if (frame.length < size)
					throw new DicomException("not enough pixeldata < " + size);
				return encoder.encode16bitGrayscale(frame, w, h);
			} else
				throw new DicomException("unsupported bitsAllocated value: " + bitsAllocated);
		} else if (photometricInterpretation.equals(RGB)) {
			int size = frameSize(w, h, 3);
			if (frame.length < size)
				throw new DicomException("not enough pixeldata < " + size);
			int pixels = size / 3;
			byte[] red = new byte[pixels];
			byte[] green = new byte[pixels];
			byte[] blue = new byte[pixels];

			// In the interleaved layout pixel i is at 3i, 3i + 1 and 3i + 2. For a 2x1 image the
			// bytes are R0 G0 B0 R1 G1 B1.
			if (planarConfiguration == COLORBYPIXEL) {
				for (int i = 0; i < red.length; i++) {
					red[i] = frame[3 * i];
					green[i] = frame[3 * i + 1];
					blue[i] = frame[3 * i + 2];
				}
				return encoder.encode24bitColor(red, green, blue, w, h);
			} else if (planarConfiguration == COLORBYPLANE) {
				System.arraycopy(frame, 0, red, 0, red.length);
				System.arraycopy(frame, pixels, green, 0, green.length);
				System.arraycopy(frame, pixels * 2, blue, 0, blue.length);
				return encoder.encode24bitColor(red, green, blue, w, h);
			} else
				throw new DicomException("illegal planar configuration");
		} else
			throw new DicomException("Unsupported photometric interpretation for encoding to lossless jpeg: " + photometricInterpretation);
	}

	/**
	 * Compresses the RAW frame. The only supported transfer syntax for
	 * compressing is JPEG lossless.
	 *
	 * @param encoding
	 *            transfer syntax to use for encoding
	 * @param frame
	 *            byte[] with the RAW frame
	 * @param w
	 *            width of the frame
	 * @param h
	 *            height of the frame
	 * @return byte[] with the encoded frame
	 * @exception DicomException
	 *                Unsupported transfer syntax
	 * @exception IOException
	 *                Error while encoding
	 */
	public static byte[] compressFrame(int encoding, byte[] frame, int w, int h) throws IOException, DicomException {
		// Color data is taken to be interleaved color by pixel.
		return compressFrame(encoding, frame, w, h, COLORBYPIXEL);
	}

	/**
	 * Compresses the RAW frame. The only supported transfer syntax for
	 * compressing is JPEG lossless.
	 *
	 * @param encoding
	 *            transfer syntax to use for encoding
	 * @param frame
	 *            byte[] with the RAW frame
	 * @param w
	 *            width of the frame
	 * @param h
	 *            height of the frame
	 * @param planarConfiguration
	 *            if this object is RGB coded, the planarConfiguration describes
	 *            the way the data is coded in the array
	 * @return byte[] with the encoded frame
	 * @exception DicomException
	 *                Unsupported transfer syntax
	 * @exception IOException
	 *                Error while encoding
	 */
	public static byte[] compressFrame(int encoding, byte[] frame, int w, int h, int planarConfiguration) throws IOException, DicomException {

		// The layout is inferred from the length alone, and grayscale is always encoded as
		// MONOCHROME2. For 256x256, 65536 bytes means 8-bit gray, 131072 means 16-bit gray and
		// 196608 means RGB.
		if (encoding == 8197) {// JPEG lossless
			if (frame.length == w * h) // monochrome, 8 bitsAllocated
				return compressJPEGLosslessFrame(MONOCHROME2, COLORBYPIXEL, 8, frame, w, h);
			else if (frame.length == w * h * 2) // monochrome, 16 bitsAllocated
				return compressJPEGLosslessFrame(MONOCHROME2, COLORBYPIXEL, 16, frame, w, h);
			else if (frame.length == w * h * 3) // color
				return compressJPEGLosslessFrame(RGB, planarConfiguration, 24, frame, w, h);
			else
				throw new DicomException("length of frame to compress is not equal to width*height or width*height*2 or width*height*3");
		} else
			throw new DicomException("unsupported transfer syntax for compression");
	}

	/**
	 * Sets the DicomObject to compress or decompress.
	 * 
	 * @param d
	 *            DicomObject to compress or to decompress
	 */
	public void setDicomObject(DicomObject d) throws DicomException {
		// No check is made here; a null object is rejected only when compress or decompress runs.
		dcm = d;
	}

	/**
	 * Gets the DicomObject associated with this compression object.
	 *
	 * @return DicomObject associated with this compression object
	 */
	public DicomObject getDicomObject() {
		return dcm;
	}
}
