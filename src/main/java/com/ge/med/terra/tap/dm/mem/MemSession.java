/*
 * Keeps installed DICOM objects in memory, keyed by the ID each composite reports, and tells
 * INSTALLED listeners after each install. A stream or file is read whole into a byte buffer and
 * wrapped as a composite. Saving a composite from elsewhere reinstalls it from its encoded stream.
 * Queries for IE objects throw, because only composites are held. close drops every composite and
 * listener.
 */
package com.ge.med.terra.tap.dm.mem;

import com.ge.med.terra.tap.dm.DMEvent;
import com.ge.med.terra.tap.dm.DMEventListener;
import com.ge.med.terra.tap.dm.DMException;
import com.ge.med.terra.tap.dm.DMQuery;
import com.ge.med.terra.tap.dm.peer.DMiComposite;
import com.ge.med.terra.tap.dm.peer.DMiJob;
import com.ge.med.terra.tap.dm.peer.DMiObject;
import com.ge.med.terra.tap.dm.peer.DMiSession;
import com.ge.med.terra.tap.util.dicom.dicomParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * The "mem" repository: composites held in memory, by SOP Instance UID. It holds no IE objects.
 */
public class MemSession implements DMiSession {

    /** Shared by the composites, which read their tags through it one at a time. */
    dicomParser oparser = new dicomParser();
    /**
     * A later install with the same ID replaces the earlier composite; being a Hashtable, a null
     * ID makes put throw NullPointerException.
     */
    Map<String, MemComposite> compHash = new Hashtable<String, MemComposite>();
    /**
     * Guarded by the session's monitor; install notifies from a copy.
     */
    private final List<DMEventListener> installListeners = new ArrayList<DMEventListener>();

    /**
     * The mem type takes no arguments, so args are ignored and nothing is set up.
     */
    @Override
    public void init(String repType, String[] args) {
    }

    @Override
    public DMiComposite getComposite(String id) {
        return compHash.get(id);
    }

    @Override
    public DMiComposite[] getComposites() {
        // Returns a new array, so later installs do not change what the caller holds.
        return compHash.values().toArray(new DMiComposite[0]);
    }

    private static UnsupportedOperationException noObjects() {
        return new UnsupportedOperationException("Memory sessions hold composites only.");
    }

    @Override
    public DMiObject[] getRelated(String ieType, DMQuery q) {
        throw noObjects();
    }

    @Override
    public DMiObject getDMiObject(String type, String id) {
        throw noObjects();
    }

    @Override
    public void save(DMiComposite o, Hashtable prop) {
        // A composite already owned by this session is skipped, so saving it adds no duplicate.
        // Any other composite, even one from another memory session, is copied by reading its
        // stream. prop is ignored.
        if (!(o instanceof MemComposite && ((MemComposite) o).ses == this)) {
            install(o.getInputStream());
        }
    }

    @Override
    public synchronized void addDMEventListener(int eventType, int freq, DMEventListener listener) {
        if (eventType == DMEvent.INSTALLED) {
            // Only INSTALLED events are fired here, so listeners for other types are not kept;
            // freq is ignored.
            installListeners.add(listener);
        }
    }

    @Override
    public synchronized void removeDMEventListener(DMEventListener listener) {
        installListeners.remove(listener);
    }

    /** Keeps the stream's bytes as a composite; the stream is closed. */
    @Override
    public void install(InputStream is) throws DMException {
        MemComposite c;
        // The caller's stream is closed even when reading fails; an IOException becomes a
        // DMException and nothing is stored.
        try (InputStream in = is) {
            c = new MemComposite(this, new memBuffer(in.readAllBytes()));
        } catch (IOException ex) {
            throw new DMException(ex);
        }
        // The same ID is the map key and the event's object, so a listener can fetch the composite
        // with getComposite.
        String id = c.getID();
        compHash.put(id, c);
        List<DMEventListener> l;
        // Listeners are copied under the lock and called outside it, so a listener may add or
        // remove listeners without a ConcurrentModificationException.
        synchronized (this) {
            l = new ArrayList<DMEventListener>(installListeners);
        }
        for (DMEventListener x : l) {
            x.actionPerformed(new DMEvent(this, DMEvent.INSTALLED, id));
        }
    }

    /** Reads each file into memory; with destroy the file is deleted afterwards. */
    @Override
    public void installFiles(File[] files, boolean destroy) throws FileNotFoundException, IOException {
        for (File f : files) {
            // A failing file stops the loop: earlier files stay installed and later ones are
            // skipped; a file is deleted only after its install succeeded.
            install(new FileInputStream(f));
            if (destroy) {
                f.delete();
            }
        }
    }

    /** The memory repository knows no messages. @return null */
    @Override
    public String[] send(String str) {
        return null;
    }

    @Override
    public DMiJob asynSend(String str) {
        throw new UnsupportedOperationException("Method asynSend() not supported by memory sessions.");
    }

    @Override
    public void ClearCache() {
        // Only each composite's cache is emptied; the composites themselves stay installed.
        for (MemComposite c : compHash.values()) {
            c.cache.clear();
        }
    }

    @Override
    public synchronized void close() {
        // Afterwards the session is empty, and getComposite returns null for every ID.
        installListeners.clear();
        compHash.clear();
    }
}
