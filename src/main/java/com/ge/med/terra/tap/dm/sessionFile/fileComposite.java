/*
 * Represents one DICOM file and reads it on demand. Tag reads go through data(), which parses the
 * file without pixel data and keeps the result behind a soft reference; the garbage collector or
 * clearCache() may drop it, and the next read then parses the file again. setValues() rewrites the
 * whole file with pixels and then asks the owning fileSession to reindex it. delete() removes the
 * composite from the session's index before deleting the file.
 */
package com.ge.med.terra.tap.dm.sessionFile;

import com.garberex.dicom.DicomObject;
import com.ge.med.terra.tap.dm.DMElement;
import com.ge.med.terra.tap.dm.DMException;
import com.ge.med.terra.tap.dm.DMTag;
import com.ge.med.terra.tap.dm.mem.MemImage;
import com.ge.med.terra.tap.dm.peer.DMiComposite;
import com.ge.med.terra.tap.dm.peer.DMiImage;
import com.ge.med.terra.tap.util.dicom.DicomData;
import com.ge.med.terra.tap.util.dicom.dicomParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * One DICOM file of the file repository; its id is the SOP Instance UID. The tags are read
 * without pixel data when first asked and kept while memory allows.
 */
public class fileComposite implements DMiComposite {

    /**
     * Package-visible so that fileSession.save() can tell its own composites from those of other
     * sessions.
     */
    final fileSession session;
    private final File file;
    private final String id;
    private SoftReference<DicomData> cache = new SoftReference<DicomData>(null);

    fileComposite(fileSession session, File file, String id) {
        this.session = session;
        this.file = file;
        this.id = id;
    }

    File getFile() {
        return file;
    }

    /**
     * Synchronized so two threads that miss the cache at once do not both replace it; the
     * reference is read once into d because the collector may clear it between calls.
     */
    private synchronized DicomData data() {
        DicomData d = cache.get();
        if (d == null) {
            d = new DicomData(read(false));
            cache = new SoftReference<DicomData>(d);
        }
        return d;
    }

    private DicomObject read(boolean pixels) {
        DicomObject d = new DicomObject();
        try (InputStream in = new FileInputStream(file)) {
            d.read(in, pixels);
            return d;
        } catch (Exception ex) {
            throw new DMException(ex);
        }
    }

    synchronized void clearCache() {
        cache.clear();
    }

    @Override
    public Object getValue(DMTag tag) {
        return data().getValue(tag);
    }

    @Override
    public void getValues(DMElement[] elements) {
        data().getValues(elements);
    }

    /** Writes the values into the file and indexes it again. */
    @Override
    public void setValues(DMElement[] elements) {
        DicomObject d = read(true);
        try {
            for (DMElement e : elements) {
                d.set_ge(e.group, e.element, e.value);
            }
            // The new content goes to a temporary file in the same directory and is then moved
            // over the original, so a failure while writing leaves the original file untouched.
            File tmp = File.createTempFile("dm", ".tmp", file.getParentFile());
            try (OutputStream out = new FileOutputStream(tmp)) {
                d.write(out, true);
            }
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // The cached tags are stale after the move. reindex follows because the changed values
            // may include the keys that place the file in the patient, study and series tree.
            clearCache();
            session.reindex(this);
        } catch (DMException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DMException(ex);
        }
    }

    @Override
    public String getType() {
        return "composite";
    }

    @Override
    public DMTag[] getTags() {
        return data().getTags();
    }

    /** Takes the composite out of the repository and deletes its file. */
    @Override
    public void delete() {
        // Unregistered first so the index no longer hands out this composite once its file is
        // gone.
        session.unregister(this);
        file.delete();
    }

    @Override
    public BufferedImage[] getPixelData(DMTag[] tags) {
        dicomParser p = new dicomParser();
        try {
            p.setFile(getInputStream());
        } catch (FileNotFoundException ex) {
            throw new DMException(ex);
        }
        return dicomImageGen.getImages(p, tags);
    }

    @Override
    public String getID() {
        return id;
    }

    @Override
    public InputStream getInputStream() {
        try {
            return new FileInputStream(file);
        } catch (IOException ex) {
            throw new DMException(ex);
        }
    }

    @Override
    public DMiImage[] getImages(DMTag[] tags) {
        return MemImage.wrap(this, getPixelData(tags));
    }

    @Override
    public String getFilePath() {
        return file.getAbsolutePath();
    }

    @Override
    public String toString() {
        return "composite|" + id;
    }
}
