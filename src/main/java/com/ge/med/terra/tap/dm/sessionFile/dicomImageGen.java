/*
 * Turns the uncompressed pixel bytes of a parsed object into one BufferedImage per frame. It reads
 * the image dimensions, sample count and frame count, and refuses any layout other than 8 or 16
 * bit grey or 8 bit three-sample colour. It then copies each frame into the raster of a fresh
 * image, and wraps any other failure in a DMException.
 */
package com.ge.med.terra.tap.dm.sessionFile;

import com.garberex.dicom.DicomObject;
import com.ge.med.terra.tap.dm.DMException;
import com.ge.med.terra.tap.dm.DMTag;
import com.ge.med.terra.tap.util.dicom.dicomParser;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.awt.image.DataBufferUShort;

/**
 * Makes images of native (uncompressed) pixel data: 8 or 16 bit grey, or 8 bit RGB by pixel;
 * one image per frame, 16 bit samples little endian.
 */
public class dicomImageGen {

    private dicomImageGen() {
    }

    /** @param tags the tags identifying the image; the pixel data (7FE0,0010) is used */
    public static BufferedImage[] getImages(dicomParser parser, DMTag[] tags) {
        DicomObject d = parser.getDicomObject();
        try {
            int rows = d.getI(0x00280010);
            int cols = d.getI(0x00280011);
            int bits = d.getI(0x00280100);
            int samples = d.getSize(0x00280002) > 0 ? d.getI(0x00280002) : 1;
            int frames = d.getSize(0x00280008) > 0 ? d.getI(0x00280008) : 1;
            byte[] px = d.getBytes_ge(0x7FE0, 0x0010, 0);
            // This is the byte count of one frame. For example, 512 by 512 with one sample at 16
            // bits gives 512*512*1*2 = 524288, so two frames need at least 1048576 bytes in px.
            int frameSize = rows * cols * samples * (bits / 8);
            if (px == null || (bits != 8 && bits != 16) || (samples != 1 && !(samples == 3 && bits == 8))
                    || px.length < frameSize * frames) {
                throw new DMException("Pixel data not supported: " + bits + " bits, " + samples + " samples");
            }
            BufferedImage[] images = new BufferedImage[frames];
            for (int f = 0; f < frames; f++) {
                int off = f * frameSize;
                if (samples == 3) {
                    images[f] = new BufferedImage(cols, rows, BufferedImage.TYPE_3BYTE_BGR);
                    byte[] dst = ((DataBufferByte) images[f].getRaster().getDataBuffer()).getData();
                    for (int i = 0; i < rows * cols; i++) {
                        // The source holds R, G, B per pixel and TYPE_3BYTE_BGR stores blue first,
                        // so bytes 0 and 2 are swapped.
                        dst[3 * i] = px[off + 3 * i + 2];
                        dst[3 * i + 1] = px[off + 3 * i + 1];
                        dst[3 * i + 2] = px[off + 3 * i];
                    }
                } else if (bits == 8) {
                    images[f] = new BufferedImage(cols, rows, BufferedImage.TYPE_BYTE_GRAY);
                    System.arraycopy(px, off, ((DataBufferByte) images[f].getRaster().getDataBuffer()).getData(), 0,
                            frameSize);
                } else {
                    images[f] = new BufferedImage(cols, rows, BufferedImage.TYPE_USHORT_GRAY);
                    short[] dst = ((DataBufferUShort) images[f].getRaster().getDataBuffer()).getData();
                    for (int i = 0; i < rows * cols; i++) {
                        // The low byte comes first, so bytes 0x34, 0x12 give 0x1234; the sign bits
                        // that the shift brings in from the high byte fall off in the cast to
                        // short.
                        dst[i] = (short) ((px[off + 2 * i] & 0xFF) | (px[off + 2 * i + 1] << 8));
                    }
                }
            }
            return images;
        } catch (DMException ex) {
            // Rethrown as it is so that a DMException is not wrapped a second time.
            throw ex;
        } catch (Exception ex) {
            throw new DMException(ex);
        }
    }
}
