package com.ge.med.terra.tap.dm.mwl;

import com.garberex.dicom.DicomObject;
import com.ge.med.terra.tap.dm.DMEventListener;
import com.ge.med.terra.tap.dm.DMException;
import com.ge.med.terra.tap.dm.DMQuery;
import com.ge.med.terra.tap.dm.DMUtils;
import com.ge.med.terra.tap.dm.network.networkSession;
import com.ge.med.terra.tap.dm.peer.DMiComposite;
import com.ge.med.terra.tap.dm.peer.DMiJob;
import com.ge.med.terra.tap.dm.peer.DMiObject;
import com.ge.med.terra.tap.dm.peer.DMiSession;
import com.ge.med.terra.tap.util.dicom.DicomData;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The modality worklist session: each query is a worklist C-FIND; every match becomes a study
 * object, and the matches of one Patient ID share a patient object, the two referring to each
 * other. The worklist is read only.
 */
public class MwlSession implements DMiSession {

    /**
     * Null until init; query refuses to run without it.
     */
    private CFind cf;
    /** The objects of the last query, by id. */
    private final Map<String, MwlObject> objects = new LinkedHashMap<String, MwlObject>();

    /** Same as {@link networkSession#debug()}. */
    public static boolean debug() {
        return networkSession.debug();
    }

    /** Same as {@link networkSession#parseTransferParams(String)}. */
    public static int[] parseTransferParams(String tp) {
        return networkSession.parseTransferParams(tp);
    }

    /**
     * @param q restrictions, or null for every worklist item
     * @return the worklist C-FIND identifier: every worklist return key, with q's values
     */
    public static DicomObject tapToDicomMwlQuery(DMQuery q) throws Exception {
        DicomObject ds = new DicomObject();
        // The return keys are set first and q is written over them, so q's values become the
        // matching keys.
        networkSession.setMWLQuery(ds);
        if (q != null) {
            q.writeDicom(new DicomData(ds));
        }
        return ds;
    }

    /** @param args {calledAE, callingAE, calledHost, calledPort [, secure]} */
    @Override
    public void init(String repType, String[] args) {
        try {
            // Note the order: args[0] called AE, args[2] host, args[3] port (trimmed), args[1]
            // calling AE; secure only when a fifth argument parses as true. Missing or bad
            // arguments come out as DMException.
            cf = new CFind(args[0], args[2], Integer.parseInt(args[3].trim()), args[1],
                    args.length > 4 && Boolean.parseBoolean(args[4]), null);
        } catch (Exception ex) {
            throw new DMException(ex);
        }
    }

    /** Runs the worklist query and @return the study objects of the matches. */
    private synchronized List<MwlObject> query(DMQuery q) {
        if (cf == null) {
            throw new DMException("MWL session not initialised");
        }
        try {
            if (cf.makeAssociation() != CFind.OK || cf.doFind(tapToDicomMwlQuery(q)) != CFind.OK) {
                throw new DMException("Worklist query failed");
            }
        } catch (DMException ex) {
            // Rethrown as is so it is not wrapped twice.
            throw ex;
        } catch (Exception ex) {
            throw new DMException(ex);
        }
        // Cleared only after the find succeeded, so a failed query keeps the previous results.
        objects.clear();
        List<MwlObject> studies = new ArrayList<MwlObject>();
        for (DicomObject match : cf.getObjects()) {
            MwlObject study = new MwlObject("study", this, match);
            // Matches share a patient only if getPatientID of the match equals getID of the stored
            // patient object.
            MwlObject patient = objects.get(MwlObject.getPatientID(match));
            if (patient == null) {
                patient = new MwlObject("patient", this, match);
                objects.put(patient.getID(), patient);
            }
            // A study's ref then holds exactly its patient, which getRelated relies on.
            patient.ref.add(study);
            study.ref.add(patient);
            objects.put(study.getID(), study);
            studies.add(study);
        }
        return studies;
    }

    /** @param ieType patient, study or exam */
    @Override
    public DMiObject[] getRelated(String ieType, DMQuery q) {
        int level = DMUtils.levelOf(ieType);
        // Only levels 0 (patient) and 1 (study) exist in a worklist.
        if (level > 1) {
            throw new DMException("Invalid IE type for a worklist: " + ieType);
        }
        List<DMiObject> l = new ArrayList<DMiObject>();
        for (MwlObject study : query(q)) {
            // At patient level each match yields its shared patient; contains drops the repeats
            // from matches of one Patient ID.
            DMiObject o = level == 0 ? study.ref.iterator().next() : study;
            if (!l.contains(o)) {
                l.add(o);
            }
        }
        return l.toArray(new DMiObject[l.size()]);
    }

    /** @return an object of the last query: "P|" + Patient ID or "ST|" + Study Instance UID */
    @Override
    public synchronized DMiObject getDMiObject(String type, String id) {
        return objects.get(id);
    }

    /** @return the composite of the last query with that id ("C|" + Study Instance UID) */
    @Override
    public DMiComposite getComposite(String id) {
        // Builds every composite of the last query to find one, so the cost grows with the result
        // size.
        for (DMiComposite c : getComposites()) {
            if (c.getID().equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** @return the composites of the last query */
    @Override
    public synchronized DMiComposite[] getComposites() {
        List<DMiComposite> l = new ArrayList<DMiComposite>();
        for (MwlObject o : objects.values()) {
            if (o.getType().equalsIgnoreCase("study")) {
                for (DMiComposite c : o.getComposites(null)) {
                    l.add(c);
                }
            }
        }
        return l.toArray(new DMiComposite[l.size()]);
    }

    private static UnsupportedOperationException readOnly() {
        return new UnsupportedOperationException("The worklist is read only.");
    }

    @Override
    public void save(DMiObject o, Hashtable prop) {
        throw readOnly();
    }

    @Override
    public void save(DMiComposite o, Hashtable prop) {
        throw readOnly();
    }

    @Override
    public void install(InputStream is) {
        throw readOnly();
    }

    @Override
    public void installFiles(File[] files, boolean destroy) {
        throw readOnly();
    }

    /** The worklist sends no events. */
    @Override
    public void addDMEventListener(int eventType, int freq, DMEventListener listener) {
    }

    @Override
    public void removeDMEventListener(DMEventListener listener) {
    }

    /** The worklist knows no messages. @return null */
    @Override
    public String[] send(String str) {
        return null;
    }

    @Override
    public DMiJob asynSend(String str) {
        throw new UnsupportedOperationException("Method asynSend() not supported by MWL sessions.");
    }

    @Override
    public synchronized void ClearCache() {
        objects.clear();
    }

    @Override
    public synchronized void close() {
        // Cleared before the release, so the cache is empty even if the release throws.
        objects.clear();
        if (cf != null) {
            try {
                cf.releaseAssociation();
            } catch (Exception ex) {
                throw new DMException(ex);
            }
        }
    }
}
