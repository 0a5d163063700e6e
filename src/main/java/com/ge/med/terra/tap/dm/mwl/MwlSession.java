package com.ge.med.terra.tap.dm.mwl;

import com.garberex.dicom.DicomObject;
import com.ge.med.terra.tap.dm.DMQuery;
import com.ge.med.terra.tap.dm.network.networkSession;
import com.ge.med.terra.tap.util.dicom.DicomData;

/**
 * The modality worklist session.
 */
public class MwlSession {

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
        networkSession.setMWLQuery(ds);
        if (q != null) {
            q.writeDicom(new DicomData(ds));
        }
        return ds;
    }
}
