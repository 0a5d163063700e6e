package com.ge.med.terra.tap.dm.network;

import com.garberex.dicom.DicomObject;
import com.garberex.dicom.UID;

import java.util.Random;

/**
 * N-SET client (SCU) for Modality Performed Procedure Step.
 */
public class nset {

    public static final int OK = 0;
    public static final int NOT_OK = 1;

    private final scuAssociation sa;
    private final Random rand = new Random();

    public nset(String calledAE, String calledHost, int calledPort, String callingAE) {
        sa = new scuAssociation(calledAE, calledHost, calledPort, callingAE);
    }

    public int makeAssociation() throws Exception {
        // Same single transfer syntax as ncreate.
        return sa.open(4142, new int[] { 8193 }) ? OK : NOT_OK;
    }

    /** Sets the modifications on the step named by the file meta (0002,0003), else (0008,0018). */
    public int doNSet(DicomObject ds) throws Exception {
        DicomObject cmd = new DicomObject();
        cmd.set(0x0003, UID.getUIDEntry(4142).getValue()); // Requested SOP Class UID
        cmd.set(0x0100, new Integer(0x0120));             // N-SET-RQ
        cmd.set(0x0110, new Integer(rand.nextInt(0xFFFF)));
        cmd.set(0x0800, new Integer(0x0102));
        // Found as in doNCreate, so both name one step when ds carries the UID; null if it carries
        // none.
        cmd.set(0x1001, ncreate.instanceUID(ds));         // Requested SOP Instance UID
        // Only status 0 with an N-SET-RSP (0x8120) counts as OK.
        return ncreate.check(sa.request(4142, cmd, ds), 0x8120, "N-SET");
    }

    public void releaseAssociation() throws Exception {
        sa.release();
    }

    public void abortAssociation() throws Exception {
        sa.abort();
    }
}
