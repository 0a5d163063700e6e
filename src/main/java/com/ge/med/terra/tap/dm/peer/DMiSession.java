package com.ge.med.terra.tap.dm.peer;

import com.ge.med.terra.tap.dm.DMEventListener;
import com.ge.med.terra.tap.dm.DMException;
import com.ge.med.terra.tap.dm.DMQuery;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * The peer of a DM session: one implementation per repository type.
 */
public interface DMiSession {

    /** Opens the repository; args are the repository type's own arguments. */
    void init(String repType, String[] args);

    DMiComposite getComposite(String id);

    DMiComposite[] getComposites();

    /**
     * The default fetches every composite just to count them.
     */
    default int getNumberOfComposites() {
        return getComposites().length;
    }

    /** @return the top-level (patient) objects that match */
    default DMiObject[] getChildren(DMQuery q) {
        // Patient is the top IE level.
        return getRelated("patient", q);
    }

    default void getChildren(DMQuery q, DMiObjectReceiver cb) {
        getRelated("patient", q, cb);
    }

    /** @return the objects of IE type ieType (patient, study/exam, series, image) that match */
    DMiObject[] getRelated(String ieType, DMQuery q);

    /** Hands the objects to cb one at a time, until it returns false. */
    default void getRelated(String ieType, DMQuery q, DMiObjectReceiver cb) {
        for (DMiObject o : getRelated(ieType, q)) {
            if (!cb.gotOne(o)) {
                break;
            }
        }
    }

    /** Saves each composite of the object. */
    default void save(DMiObject o, Hashtable prop) {
        // No query is passed, so every composite of the object is saved.
        for (DMiComposite c : o.getComposites(null)) {
            save(c, prop);
        }
    }

    default void save(DMiObject[] o, Hashtable prop) {
        for (DMiObject x : o) {
            save(x, prop);
        }
    }

    void save(DMiComposite o, Hashtable prop);

    void addDMEventListener(int eventType, int freq, DMEventListener listener);

    void removeDMEventListener(DMEventListener listener);

    void install(InputStream is) throws DMException;

    /** Installs the files; with destroy they are moved rather than copied. */
    void installFiles(File[] files, boolean destroy) throws FileNotFoundException, IOException;

    /** Sends a control message; the answer depends on the message. */
    String[] send(String str);

    /**
     * Unlike send(), the work runs as a job whose state can be polled.
     */
    DMiJob asynSend(String str);

    DMiObject getDMiObject(String type, String id);

    void ClearCache();

    default DMiJob[] getJobs() {
        // The default has no jobs: an empty array, never null.
        return new DMiJob[0];
    }

    void close();
}
