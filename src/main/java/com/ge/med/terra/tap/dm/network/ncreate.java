/*
 * Sends Modality Performed Procedure Step N-CREATE requests over one scuAssociation:
 * makeAssociation must succeed before doNCreate, and release or abort ends the association. Only
 * the SOP class constant 4142 and the transfer syntax constant 8193 are proposed. instanceUID and
 * check are package helpers that nset also calls, so changing them changes N-SET as well.
 */
package com.ge.med.terra.tap.dm.network;

import com.garberex.dicom.DicomObject;
import com.garberex.dicom.UID;
import com.ge.med.terra.tap.Tap;
import com.ge.med.terra.tap.util.dicom.UidGenerator;

import java.util.Random;

/**
 * N-CREATE client (SCU) for Modality Performed Procedure Step.
 */
public class ncreate {

    public static final int OK = 0;
    public static final int NOT_OK = 1;

    private final scuAssociation sa;
    private final Random rand = new Random();

    public ncreate(String calledAE, String calledHost, int calledPort, String callingAE) {
        sa = new scuAssociation(calledAE, calledHost, calledPort, callingAE);
    }

    public int makeAssociation() throws Exception {
        return sa.open(4142, new int[] { 8193 }) ? OK : NOT_OK;
    }

    /**
     * Creates the step; its instance UID is taken from the file meta (0002,0003), else from
     * (0008,0018), else a new one.
     */
    public int doNCreate(DicomObject ds) throws Exception {
        String uid = instanceUID(ds);
        DicomObject cmd = new DicomObject();
        cmd.set(0x0002, UID.getUIDEntry(4142).getValue()); // Affected SOP Class UID
        cmd.set(0x0100, new Integer(0x0140));             // N-CREATE-RQ
        cmd.set(0x0110, new Integer(rand.nextInt(0xFFFF)));
        cmd.set(0x0800, new Integer(0x0102));
        // When neither the file meta nor (0008,0018) holds a UID, a new one is generated; it goes
        // only into the command set, and ds is not changed.
        cmd.set(0x1000, uid != null ? uid : UidGenerator.newInstanceUID()); // Affected SOP Instance UID
        return check(sa.request(4142, cmd, ds), 0x8140, "N-CREATE");
    }

    static String instanceUID(DicomObject ds) {
        DicomObject meta = ds.getFileMetaInformation();
        Object uid = meta != null ? meta.get(0x00020003) : null;
        // The file meta (0002,0003) value wins over (0008,0018) even when they differ; null comes
        // back when both are absent.
        return (String) (uid != null ? uid : ds.get(0x00080018));
    }

    static int check(DicomObject rsp, int command, String name) throws Exception {
        int status = rsp.getI(0x0900);
        // Success needs both the expected response command field (0x8140 here, 0x8120 from nset)
        // and status 0, so any warning status counts as a failure.
        if (rsp.getI(0x0100) != command || status != 0) {
            Tap.log.warning(name + " failed, status 0x" + Integer.toHexString(status));
            return NOT_OK;
        }
        return OK;
    }

    public void releaseAssociation() throws Exception {
        sa.release();
    }

    public void abortAssociation() throws Exception {
        sa.abort();
    }
}
