package com.ge.med.terra.tap.dm.network;

import com.garberex.dicom.DicomObject;
import com.garberex.dicom.UID;
import com.ge.med.terra.tap.Tap;

import java.util.Properties;
import java.util.Random;

/**
 * Store client (SCU): opens an association for one storage SOP class and sends C-STORE requests
 * on it. Transfer syntaxes come from the "TransferParams" property, default ILE, ELE and EBE.
 */
public class cstore {

    public static final int OK = 0;
    public static final int NOT_OK = 1;

    /** The transfer syntax accepted by the peer, -1 without an association. */
    int associationTransferSyntax = -1;

    private final scuAssociation sa;
    /**
     * Replaced whole when the TransferParams property is given.
     */
    private int[] tsids = { 8193, 8194, 8195 };
    private int sopClass;
    private final Random rand = new Random();

    public cstore(String calledAE, String calledHost, int calledPort, String callingAE, Properties props) throws Exception {
        sa = new scuAssociation(calledAE, calledHost, calledPort, callingAE);
        if (props != null && props.getProperty(networkSession.TRANSFER_PARAMS) != null) {
            tsids = networkSession.parseTransferParams(props.getProperty(networkSession.TRANSFER_PARAMS));
        }
    }

    /** Opens the association for the storage SOP class, unless one is open. */
    public int makeAssociation(String sopClassUID) throws Exception {
        // The SOP class is taken only when no association is open; while one is, the argument is
        // ignored and the open one reused.
        if (sa.as == null) {
            sopClass = UID.getUIDEntry(sopClassUID).getConstant();
        }
        int rv = sa.open(sopClass, tsids) ? OK : NOT_OK;
        // Copied after every attempt, also a failed one.
        associationTransferSyntax = sa.acceptedTS;
        return rv;
    }

    /** Sends the data set; @return OK on success or a warning status. */
    public int doStore(DicomObject ds) throws Exception {
        DicomObject cmd = new DicomObject();
        cmd.set(0x0002, UID.getUIDEntry(sopClass).getValue()); // Affected SOP Class UID
        cmd.set(0x0100, new Integer(0x0001));                 // C-STORE-RQ
        // 0 to 0xFFFE, so it fits the 16-bit Message ID.
        cmd.set(0x0110, new Integer(rand.nextInt(0xFFFF)));   // Message ID
        cmd.set(0x0700, new Integer(0));                      // Priority
        cmd.set(0x0800, new Integer(0x0102));                 // data set present
        cmd.set(0x1000, ds.get(0x00080018));                  // Affected SOP Instance UID
        DicomObject rsp = sa.request(sopClass, cmd, ds);
        int status = rsp.getI(0x0900);
        // Accepts only a C-STORE-RSP (0x8001) with status 0 or a 0xBxxx warning: 0xB007 passes,
        // 0xA700 fails.
        if (rsp.getI(0x0100) != 0x8001 || (status != 0 && (status & 0xF000) != 0xB000)) {
            Tap.log.warning("C-STORE failed, status 0x" + Integer.toHexString(status));
            return NOT_OK;
        }
        return OK;
    }

    public void releaseAssociation() throws Exception {
        sa.release();
        // Reset only once the release returned.
        associationTransferSyntax = -1;
    }

    public void abortAssociation() throws Exception {
        sa.abort();
        associationTransferSyntax = -1;
    }
}
