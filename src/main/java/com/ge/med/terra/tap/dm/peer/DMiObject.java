package com.ge.med.terra.tap.dm.peer;

import com.ge.med.terra.tap.dm.DMElement;
import com.ge.med.terra.tap.dm.DMQuery;
import com.ge.med.terra.tap.dm.DMTag;
import com.ge.med.terra.tap.dm.DMTagValueInterface;

import java.awt.image.BufferedImage;

/**
 * The peer of an information entity (patient, study, series, image).
 */
public interface DMiObject extends DMTagValueInterface {

    String getType();

    void setValues(DMElement[] elements);

    DMiComposite[] getComposites(DMQuery q);

    /**
     * The default fetches every matching composite just to count them.
     */
    default int getNumberOfComposites(DMQuery q) {
        return getComposites(q).length;
    }

    DMiObject[] getRelated(String ieType, DMQuery q);

    /** Hands the related objects to callback one at a time, until it returns false. */
    default void getRelated(String ieType, DMQuery q, DMiObjectReceiver callback) {
        // Objects are fetched in full before delivery, so stopping early saves only the callbacks.
        for (DMiObject o : getRelated(ieType, q)) {
            if (!callback.gotOne(o)) {
                break;
            }
        }
    }

    /**
     * Counts by fetching every related object.
     */
    default int getNumberOfRelated(String ieType, DMQuery q) {
        return getRelated(ieType, q).length;
    }

    void delete();

    int getLock();

    void setLock(int lockType);

    DMTag[] getTags();

    BufferedImage[] getPixelData(DMTag[] tags);

    /**
     * attach and detach are meant to be called in pairs.
     */
    void attach();

    void detach();

    String getID();

    DMiImage[] getImages(DMTag[] tags);
}
