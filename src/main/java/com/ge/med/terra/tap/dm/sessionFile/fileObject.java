/*
 * Forms one node of the patient, study, series, image tree that fileSession builds and edits. The
 * children lists are changed under the session's lock, so every walk here copies or traverses them
 * while holding that same lock. Reads of values, tags, pixels and images go to the first composite
 * found depth first. Writes and deletes go to every composite below, and the session may then move
 * each one or remove it from the tree.
 */
package com.ge.med.terra.tap.dm.sessionFile;

import com.ge.med.terra.tap.dm.DMElement;
import com.ge.med.terra.tap.dm.DMQuery;
import com.ge.med.terra.tap.dm.DMTag;
import com.ge.med.terra.tap.dm.DMUtils;
import com.ge.med.terra.tap.dm.peer.DMiComposite;
import com.ge.med.terra.tap.dm.peer.DMiImage;
import com.ge.med.terra.tap.dm.peer.DMiObject;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * An IE (patient, study, series or image) of the file repository. Its values are those of its
 * first composite; an image holds exactly one composite.
 */
public class fileObject implements DMiObject {

    private final fileSession session;
    private final String type;
    private final String id;
    final fileObject parent;
    final List<fileObject> children = new ArrayList<fileObject>();
    /** The composite of an image; null above the image level. */
    fileComposite composite;
    private int lock;
    private int refCount;

    fileObject(fileSession session, String type, String id, fileObject parent) {
        this.session = session;
        this.type = type;
        this.id = id;
        this.parent = parent;
    }

    /**
     * Depth first: this node's composite comes first, then each child in the order it was added,
     * so the first entry follows the first child at each level.
     */
    private void collect(List<fileComposite> l) {
        if (composite != null) {
            l.add(composite);
        }
        for (fileObject c : children) {
            c.collect(l);
        }
    }

    private List<fileComposite> composites() {
        List<fileComposite> l = new ArrayList<fileComposite>();
        synchronized (session) {
            collect(l);
        }
        return l;
    }

    private fileComposite first() {
        List<fileComposite> l = composites();
        return l.isEmpty() ? null : l.get(0);
    }

    /**
     * Only a node at the wanted level is tested against the query. Above that level the children
     * are copied under the lock and the recursion runs on the copy, so q.valid() is called without
     * holding the session.
     */
    private void below(int level, DMQuery q, List<DMiObject> out) {
        if (DMUtils.levelOf(type) == level) {
            if (q == null || q.valid(this)) {
                out.add(this);
            }
            return;
        }
        List<fileObject> l;
        synchronized (session) {
            l = new ArrayList<fileObject>(children);
        }
        for (fileObject c : l) {
            c.below(level, q, out);
        }
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public Object getValue(DMTag tag) {
        fileComposite c = first();
        // This is null when nothing is left below this object, for instance after its composites
        // were unregistered.
        return c != null ? c.getValue(tag) : null;
    }

    @Override
    public void getValues(DMElement[] elements) {
        fileComposite c = first();
        if (c != null) {
            c.getValues(elements);
        }
    }

    /** Sets the values in every composite below this object. */
    @Override
    public void setValues(DMElement[] elements) {
        // Iterates over a snapshot, since each setValues() reindexes its file and may move it
        // elsewhere in the tree.
        for (fileComposite c : composites()) {
            c.setValues(elements);
        }
    }

    @Override
    public DMiComposite[] getComposites(DMQuery q) {
        List<DMiComposite> l = new ArrayList<DMiComposite>();
        for (fileComposite c : composites()) {
            if (q == null || q.valid(c)) {
                l.add(c);
            }
        }
        return l.toArray(new DMiComposite[l.size()]);
    }

    /** @return the matching objects of the IE type below this one, its ancestor of that type, or itself */
    @Override
    public DMiObject[] getRelated(String ieType, DMQuery q) {
        int target = DMUtils.levelOf(ieType);
        List<DMiObject> out = new ArrayList<DMiObject>();
        fileObject o = this;
        // Levels number the tree downward, as the session's index does, from patient 0 to image 3.
        // For example, getRelated("study") on an image climbs from image to series to study and
        // then returns that study if it matches, while on a patient it descends to every study.
        while (DMUtils.levelOf(o.type) > target) {
            o = o.parent;
        }
        o.below(target, q, out);
        return out.toArray(new DMiObject[out.size()]);
    }

    /** Deletes every composite below this object, files included. */
    @Override
    public void delete() {
        // A snapshot again, because each delete unregisters its object and can empty the children
        // lists being walked.
        for (fileComposite c : composites()) {
            c.delete();
        }
    }

    @Override
    public int getLock() {
        return lock;
    }

    @Override
    public void setLock(int lockType) {
        lock = lockType;
    }

    @Override
    public DMTag[] getTags() {
        fileComposite c = first();
        return c != null ? c.getTags() : new DMTag[0];
    }

    @Override
    public BufferedImage[] getPixelData(DMTag[] tags) {
        fileComposite c = first();
        return c != null ? c.getPixelData(tags) : new BufferedImage[0];
    }

    @Override
    public void attach() {
        refCount++;
    }

    @Override
    public void detach() {
        refCount--;
    }

    @Override
    public String getID() {
        return id;
    }

    @Override
    public DMiImage[] getImages(DMTag[] tags) {
        fileComposite c = first();
        return c != null ? c.getImages(tags) : new DMiImage[0];
    }

    @Override
    public String toString() {
        return type + "|" + id;
    }
}
