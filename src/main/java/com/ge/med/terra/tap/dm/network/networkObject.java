/*
 * Wraps one C-FIND match as a DMiObject whose level, from DMUtils.levelOf, indexes KEYS,
 * scp.QLEVELS and DMUtils.IE_TYPES. Navigation is built from this match's key values. getRelated
 * narrows a new session query to the keys that the two levels share. getComposites first C-MOVEs
 * the instances to the session's calling AE title, then reads them from the session's local
 * DMSession with the same key terms. Values live only in the wrapped DicomData; delete, locks and
 * pixel access throw.
 */
package com.ge.med.terra.tap.dm.network;

import com.garberex.dicom.DicomObject;
import com.ge.med.terra.tap.dm.DMElement;
import com.ge.med.terra.tap.dm.DMException;
import com.ge.med.terra.tap.dm.DMObject;
import com.ge.med.terra.tap.dm.DMQuery;
import com.ge.med.terra.tap.dm.DMSession;
import com.ge.med.terra.tap.dm.DMTag;
import com.ge.med.terra.tap.dm.DMUtils;
import com.ge.med.terra.tap.dm.peer.DMiComposite;
import com.ge.med.terra.tap.dm.peer.DMiImage;
import com.ge.med.terra.tap.dm.peer.DMiObject;
import com.ge.med.terra.tap.util.dicom.DicomData;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One C-FIND match of a network session, as an IE peer. Related objects are asked from the
 * remote node with the unique keys of this object; composites are moved (C-MOVE) to the
 * session's own SCP and read from its local repository.
 */
public class networkObject implements DMiObject {

    /** The unique key of each level (DMUtils.levelOf). */
    private static final int[][] KEYS = { { 0x0010, 0x0020 }, { 0x0020, 0x000D }, { 0x0020, 0x000E }, { 0x0008, 0x0018 } };

    private final String type;
    private final networkSession session;
    private final DicomObject match;
    private final DicomData data;
    private int refCount = 0;

    public networkObject(String ieType, networkSession session, DicomObject match) {
        this.type = ieType;
        this.session = session;
        this.match = match;
        this.data = new DicomData(match);
    }

    /** @return the key terms of the levels down to maxLevel that this match carries */
    private String keyQuery(int maxLevel) {
        // Takes one term per level from 0 to maxLevel and skips blank or absent keys. For example,
        // a series match with a Patient ID, an empty Study UID and a Series UID gives only the
        // Patient ID term AND the Series UID term, and a match without keys gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int l = 0; l <= maxLevel; l++) {
            Object v = data.getValue(new DMTag(KEYS[l][0], KEYS[l][1]));
            if (v != null && v.toString().trim().length() > 0) {
                sb.append(sb.length() > 0 ? " AND " : "").append(new DMTag(KEYS[l][0], KEYS[l][1]))
                        .append(" = ").append(v.toString().trim());
            }
        }
        return sb.toString();
    }

    private static DMQuery and(String keys, DMQuery q) {
        String qs = q != null ? q.toString() : "";
        // AND is added only when both sides are non-empty; a null q counts as empty, so the query
        // can end up empty.
        return new DMQuery(keys.length() == 0 ? qs : qs.length() == 0 ? keys : keys + " AND " + qs);
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public Object getValue(DMTag tag) {
        return data.getValue(tag);
    }

    @Override
    public void getValues(DMElement[] elements) {
        data.getValues(elements);
    }

    /** Changes the values of this match only; the remote node is not changed. */
    @Override
    public void setValues(DMElement[] elements) {
        // Elements are written one by one, so a failure part way leaves the earlier ones changed;
        // the checked exception is rethrown as a DMException.
        for (DMElement e : elements) {
            try {
                data.setValue(e.group, e.element, e.value);
            } catch (Exception ex) {
                throw new DMException(ex);
            }
        }
    }

    /**
     * Moves this object's instances to the session's own SCP (C-MOVE to the calling AE title,
     * which the remote node must know) and returns them from the local repository.
     */
    @Override
    public DMiComposite[] getComposites(DMQuery q) {
        DMSession local = session.localSession;
        if (local == null) {
            throw new DMException("No local SCP receives the composites of " + this);
        }
        int l = DMUtils.levelOf(type);
        List<DMiComposite> comps = new ArrayList<DMiComposite>();
        // At patient level the work goes study by study: getRelated asks the remote node for this
        // patient's studies, and each study runs its own C-MOVE and local lookup, with q passed
        // down.
        if (l == 0) {
            for (DMiObject study : getRelated("study", null)) {
                comps.addAll(Arrays.asList(study.getComposites(q)));
            }
            return comps.toArray(new DMiComposite[comps.size()]);
        }
        try {
            // The move destination is session.callingAE, the title this client also calls from, so
            // the remote node must map it to the local SCP's address.
            cmove cm = new cmove(session.calledAE, session.calledHost, session.calledPort, session.callingAE,
                    session.callingAE, session.props);
            DicomObject ds = new DicomObject();
            ds.set(0x00080052, scp.QLEVELS[l]);
            new DMQuery(keyQuery(l)).writeDicom(new DicomData(ds));
            if (cm.makeAssociation() != cmove.OK || cm.doMove(ds) != cmove.OK) {
                throw new DMException("C-MOVE of " + this + " failed");
            }
            cm.releaseAssociation();
        } catch (DMException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DMException(ex);
        }
        // The received instances are found again by the same level and key terms in the local
        // session, and the peer of each object found supplies composites filtered by q.
        for (DMObject o : local.getRelated(DMUtils.IE_TYPES[l], new DMQuery(keyQuery(l)))) {
            comps.addAll(Arrays.asList(o.getPeer().getComposites(q)));
        }
        return comps.toArray(new DMiComposite[comps.size()]);
    }

    @Override
    public DMiObject[] getRelated(String ieType, DMQuery q) {
        int target = DMUtils.levelOf(ieType);
        // At the same level this object is its only relative, and it is kept when q is null or
        // accepts it.
        if (target == DMUtils.levelOf(type)) {
            return q == null || q.valid(this) ? new DMiObject[] { this } : new DMiObject[0];
        }
        // Keys go down only to the shallower of the two levels, so a series asking for its study
        // and a study asking for its series both send the Patient ID and Study UID terms; a null
        // session answer becomes an empty array.
        DMiObject[] objs = session.getRelated(ieType, and(keyQuery(Math.min(target, DMUtils.levelOf(type))), q));
        return objs != null ? objs : new DMiObject[0];
    }

    @Override
    public void delete() {
        throw new UnsupportedOperationException("Method delete() not supported by network objects.");
    }

    @Override
    public int getLock() {
        throw new UnsupportedOperationException("Method getLock() not supported by network objects.");
    }

    @Override
    public void setLock(int lockType) {
        throw new UnsupportedOperationException("Method setLock() not supported by network objects.");
    }

    @Override
    public DMTag[] getTags() {
        return data.getTags();
    }

    @Override
    public BufferedImage[] getPixelData(DMTag[] tags) {
        throw new UnsupportedOperationException("Method getPixelData() not supported by network objects.");
    }

    @Override
    public void attach() {
        refCount++;
    }

    @Override
    public void detach() {
        refCount--;
    }

    /** @return the unique key of this object's level */
    @Override
    public String getID() {
        // Returns null when the match lacks its level's key, and toString then shows "type|null".
        int l = DMUtils.levelOf(type);
        Object v = data.getValue(new DMTag(KEYS[l][0], KEYS[l][1]));
        return v != null ? v.toString() : null;
    }

    @Override
    public DMiImage[] getImages(DMTag[] tags) {
        throw new UnsupportedOperationException("Method getImages() not supported by network objects.");
    }

    @Override
    public String toString() {
        return type + "|" + getID();
    }
}
