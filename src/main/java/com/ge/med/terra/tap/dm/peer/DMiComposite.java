package com.ge.med.terra.tap.dm.peer;

import com.ge.med.terra.tap.dm.DMElement;
import com.ge.med.terra.tap.dm.DMTag;
import com.ge.med.terra.tap.dm.DMTagValueInterface;

import java.awt.image.BufferedImage;
import java.io.InputStream;

/**
 * The peer of a composite: one stored DICOM object.
 */
public interface DMiComposite extends DMTagValueInterface {

    void setValues(DMElement[] elements);

    String getType();

    DMTag[] getTags();

    /**
     * Takes the object out of its repository.
     */
    void delete();

    BufferedImage[] getPixelData(DMTag[] tags);

    String getID();

    /** @return a new stream of the encoded object, owned by the caller */
    InputStream getInputStream();

    /**
     * Each image pairs one frame of the pixel data with its frame number.
     */
    DMiImage[] getImages(DMTag[] tags);

    /**
     * The absolute path of the stored file.
     */
    String getFilePath();
}
