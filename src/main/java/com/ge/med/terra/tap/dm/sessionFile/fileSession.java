package com.ge.med.terra.tap.dm.sessionFile;

import com.garberex.dicom.DicomObject;
import com.ge.med.terra.tap.Tap;
import com.ge.med.terra.tap.dm.DMEvent;
import com.ge.med.terra.tap.dm.DMEventListener;
import com.ge.med.terra.tap.dm.DMException;
import com.ge.med.terra.tap.dm.DMQuery;
import com.ge.med.terra.tap.dm.DMUtils;
import com.ge.med.terra.tap.dm.peer.DMiComposite;
import com.ge.med.terra.tap.dm.peer.DMiJob;
import com.ge.med.terra.tap.dm.peer.DMiObject;
import com.ge.med.terra.tap.dm.peer.DMiSession;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

/**
 * The "file" repository: a directory of DICOM files, indexed in memory by patient (Patient ID),
 * study (Study Instance UID), series (Series Instance UID) and image (SOP Instance UID). The
 * files already in the directory are indexed at init (the first file of each instance); installed
 * files are moved or copied into it. An installed instance replaces an earlier one with the same
 * SOP Instance UID, whose file is deleted.
 */
public class fileSession implements DMiSession {

    /** The unique key of each level, top down. */
    static final int[] KEYS = { 0x00100020, 0x0020000D, 0x0020000E, 0x00080018 };

    private File dir;
    @SuppressWarnings("unchecked")
    private final Map<String, fileObject>[] index = new Map[] { new LinkedHashMap<String, fileObject>(),
        new LinkedHashMap<String, fileObject>(), new LinkedHashMap<String, fileObject>(),
        new LinkedHashMap<String, fileObject>() };
    private final Map<DMEventListener, Integer> listeners = new LinkedHashMap<DMEventListener, Integer>();

    /** @param args {directory}; it is created when missing */
    @Override
    public synchronized void init(String repType, String[] args) {
        dir = new File(args[0]).getAbsoluteFile();
        // The result of mkdirs is not needed; the isDirectory check decides.
        dir.mkdirs();
        if (!dir.isDirectory()) {
            throw new DMException("Not a directory: " + dir);
        }
        File[] files = dir.listFiles();
        // Sorted, so which file of a duplicated instance gets indexed depends only on file names.
        Arrays.sort(files);
        for (File f : files) {
            if (f.isFile()) {
                try {
                    String[] keys = readKeys(f);
                    // a second file of an instance already indexed is left alone, not replaced
                    if (!index[3].containsKey(keys[3])) {
                        register(keys, f);
                    }
                } catch (Exception ex) {
                    // An unreadable file is logged and skipped; the rest are still indexed.
                    Tap.log.log(Level.WARNING, "Not indexed: " + f, ex);
                }
            }
        }
    }

    /** @return the unique keys of the file, top down */
    static String[] readKeys(File f) throws Exception {
        DicomObject d = new DicomObject();
        try (InputStream in = new FileInputStream(f)) {
            d.read(in, false);
        }
        String[] keys = new String[KEYS.length];
        for (int i = 0; i < KEYS.length; i++) {
            Object v = d.get(KEYS[i]);
            // An absent key becomes "", and all files lacking it share one object at that level.
            keys[i] = v != null ? v.toString().trim() : "";
        }
        // Only the SOP Instance UID is required.
        if (keys[3].length() == 0) {
            throw new DMException("No SOP Instance UID in " + f);
        }
        return keys;
    }

    /** Enters the file in the index, replacing an instance with the same SOP Instance UID. */
    private synchronized fileComposite register(String[] keys, File f) {
        fileObject old = index[3].get(keys[3]);
        if (old != null) {
            fileComposite c = old.composite;
            unregister(c);
            // On reindex the old and new file are the same and must not be deleted.
            if (!c.getFile().equals(f)) {
                c.getFile().delete();
            }
        }
        fileObject parent = null;
        // Top down; an existing object is reused wherever it sits, looked up by its own level's
        // key alone.
        for (int l = 0; l < keys.length; l++) {
            fileObject o = index[l].get(keys[l]);
            if (o == null) {
                o = new fileObject(this, DMUtils.IE_TYPES[l], keys[l], parent);
                index[l].put(keys[l], o);
                if (parent != null) {
                    parent.children.add(o);
                }
            }
            parent = o;
        }
        // The image object holds exactly one composite; a new one replaces any earlier.
        parent.composite = new fileComposite(this, f, keys[3]);
        return parent.composite;
    }

    /** Takes the composite out of the index, with the objects left empty. */
    synchronized void unregister(fileComposite c) {
        fileObject o = index[3].get(c.getID());
        // An outdated composite, no longer the one indexed, changes nothing.
        if (o == null || o.composite != c) {
            return;
        }
        // The image is removed, then each ancestor left without children, up to the patient.
        for (int l = 3; l >= 0 && o != null && o.children.isEmpty(); l--) {
            index[l].remove(o.getID());
            if (o.parent != null) {
                o.parent.children.remove(o);
            }
            o = o.parent;
        }
    }

    /** Indexes the composite's file again after its values changed. */
    synchronized void reindex(fileComposite c) throws Exception {
        // The keys are read first, so an unreadable file throws before the old entry is removed.
        String[] keys = readKeys(c.getFile());
        unregister(c);
        register(keys, c.getFile());
    }

    @Override
    public synchronized DMiComposite getComposite(String id) {
        fileObject o = index[3].get(id);
        return o != null ? o.composite : null;
    }

    @Override
    public synchronized DMiComposite[] getComposites() {
        List<DMiComposite> l = new ArrayList<DMiComposite>();
        for (fileObject o : index[3].values()) {
            l.add(o.composite);
        }
        return l.toArray(new DMiComposite[l.size()]);
    }

    @Override
    public synchronized DMiObject[] getRelated(String ieType, DMQuery q) {
        List<DMiObject> l = new ArrayList<DMiObject>();
        for (fileObject o : index[DMUtils.levelOf(ieType)].values()) {
            if (q == null || q.valid(o)) {
                l.add(o);
            }
        }
        return l.toArray(new DMiObject[l.size()]);
    }

    /** Installs a copy of a composite of another session; one of this session stays as it is. */
    @Override
    public void save(DMiComposite o, Hashtable prop) {
        // A composite already of this session is skipped, so its file is not copied onto itself.
        if (!(o instanceof fileComposite && ((fileComposite) o).session == this)) {
            install(o.getInputStream());
        }
    }

    @Override
    public synchronized void addDMEventListener(int eventType, int freq, DMEventListener listener) {
        // One entry per listener; adding it again replaces its event type. freq is not kept.
        listeners.put(listener, eventType);
    }

    @Override
    public synchronized void removeDMEventListener(DMEventListener listener) {
        listeners.remove(listener);
    }

    private void fireInstalled(String id) {
        // Listeners are collected under the lock and called outside it, so a listener can call
        // back into the session.
        List<DMEventListener> l = new ArrayList<DMEventListener>();
        synchronized (this) {
            for (Map.Entry<DMEventListener, Integer> e : listeners.entrySet()) {
                if (e.getValue() == DMEvent.INSTALLED) {
                    l.add(e.getKey());
                }
            }
        }
        for (DMEventListener x : l) {
            x.actionPerformed(new DMEvent(this, DMEvent.INSTALLED, id));
        }
    }

    /** Writes the stream into a new file of the directory and indexes it; the stream is closed. */
    @Override
    public void install(InputStream is) throws DMException {
        File f = null;
        String id;
        try (InputStream in = is) {
            // The temporary name keeps existing files untouched; REPLACE_EXISTING is needed
            // because createTempFile already made the empty file.
            f = File.createTempFile("dm", ".dcm", dir);
            Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // May replace and delete the file of an earlier instance with the same SOP Instance
            // UID.
            id = register(readKeys(f), f).getID();
        } catch (Exception ex) {
            if (f != null) {
                // A stream that is not a readable DICOM object leaves no file behind.
                f.delete();
            }
            throw ex instanceof DMException ? (DMException) ex : new DMException(ex);
        }
        // Fired only after the instance is indexed.
        fireInstalled(id);
    }

    /**
     * Moves (destroy) or copies each file into the directory and indexes it; a file that is
     * already in the directory stays where it is.
     */
    @Override
    public void installFiles(File[] files, boolean destroy) throws FileNotFoundException, IOException {
        for (File f : files) {
            if (!f.isFile()) {
                throw new FileNotFoundException(f.getPath());
            }
            String[] keys;
            try {
                // Keys are read before anything is moved or copied, so a rejected file stays where
                // it is.
                keys = readKeys(f);
            } catch (IOException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new IOException("Not a DICOM file: " + f, ex);
            }
            File target = f.getAbsoluteFile();
            if (!dir.equals(target.getParentFile())) {
                target = new File(dir, f.getName());
                // A name already taken gets a new temporary name, so no existing file is
                // overwritten.
                if (target.exists()) {
                    target = File.createTempFile("dm", ".dcm", dir);
                }
                if (destroy) {
                    Files.move(f.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } else {
                    Files.copy(f.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            // Each file is announced as soon as it is indexed; a later failure leaves the earlier
            // files installed.
            fireInstalled(register(keys, target).getID());
        }
    }

    /** The file repository knows no messages. @return null */
    @Override
    public String[] send(String str) {
        // Null, not an empty array.
        return null;
    }

    @Override
    public DMiJob asynSend(String str) {
        throw new UnsupportedOperationException("Method asynSend() not supported by file sessions.");
    }

    @Override
    public synchronized DMiObject getDMiObject(String type, String id) {
        return index[DMUtils.levelOf(type)].get(id);
    }

    @Override
    public synchronized void ClearCache() {
        for (fileObject o : index[3].values()) {
            // Every image object holds a composite, so none is null here.
            o.composite.clearCache();
        }
    }

    /** Forgets the listeners and caches; the files stay. */
    @Override
    public synchronized void close() {
        listeners.clear();
        ClearCache();
    }

    @Override
    public String toString() {
        return "file:" + dir;
    }
}
