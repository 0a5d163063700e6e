/*
 * Answers C-ECHO verification requests: doCommand forwards only command 0x0030 to doEcho. doEcho
 * checks the Affected SOP Class UID against one UID table entry and requires a Message ID before
 * sending a success response with no data set. A failed check or a thrown exception aborts the
 * association and returns false. init only records the debug flag, scp and properties, and doEcho
 * reads none of them.
 */
package com.ge.med.terra.tap.dm.network;

import com.garberex.dicom.DicomObject;
import com.garberex.dicom.UID;
import com.garberex.dicom.network.Association;
import com.garberex.dicom.network.Request;
import com.garberex.dicom.network.Response;
import com.ge.med.terra.tap.Tap;

import java.util.Properties;

public class ScpEcho implements ScpService {

    boolean init = false;

    scp scp;

    Properties props = null;

    boolean debug = false;

    int cmds[] = { 0x0030 }; // C-ECHO-RQ

    int sops[] = { 4097 };

    public ScpEcho() {
    }

    @Override
    public void init(scp scp, Properties props){
        this.debug = Tap.getProperty("tap.dm.scp.debug", "false").equalsIgnoreCase("true");
        this.scp = scp;
        this.props = props;
        this.init = true;
    }

    @Override
    public int[] getSupportedSOPClass()
    {
        return sops;
    }

    @Override
    public int[] getSupportedCommands()
    {
        return cmds;
    }

    @Override
    public boolean doCommand(int command, Association as, DicomObject dcm, Request request, Response response)
    {
        if (command == 0x0030)
            return doEcho(as, dcm);
        else
            return false;
    }

    /**
     * No data set is read from the association, since only the command fields are checked; the
     * reply echoes the Message ID and reports Status 0 with Data Set Type 0x0101.
     */
    public boolean doEcho(Association as, DicomObject dcm)
    {
        try
        {
            String ve_sopclass = UID.getUIDEntry(4097).getValue();
            String sopclass = dcm.getS(0x00000002); // Affected SOP Class UID
            if (!sopclass.equals(ve_sopclass))
            {
                if (Tap.logLevel >= Tap.LEVEL_WARNING)
                    Tap.log.warning("wrong sop class in C-ECHO REQUEST: "+sopclass+" , aborting");
                as.sendAbort(0,0);
                return false;
            }
            // The Message ID is needed to fill the Message ID Being Responded To in the reply, so
            // its absence aborts the association.
            Integer messageid = (Integer)dcm.get(0x00000110); // Message ID
            if (messageid == null)
            {
                if (Tap.logLevel >= Tap.LEVEL_WARNING)
                    Tap.log.warning("message ID missing from C-ECHO REQUEST, aborting");
                as.sendAbort(0,0);
                return false;
            }
            if (Tap.logLevel >= Tap.LEVEL_FINE)
                Tap.log.fine("receive C-ECHO REQUEST");
            DicomObject responsedcm = new DicomObject();
            responsedcm.set(0x00000100, new Integer(0x8030)); // C-ECHO-RSP
            responsedcm.set(0x00000120, messageid);
            responsedcm.set(0x00000800, new Integer(0x0101));
            responsedcm.set(0x00000900, new Integer(0));

            // Sent with the same UID table index used for the SOP class check, and with no data
            // set.
            as.send(4097, responsedcm, null);
            
            if (Tap.logLevel >= Tap.LEVEL_FINE)
                Tap.log.fine("sent C-ECHO RESPONSE");
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            NWUtils.abortQuietly(as, null);
            return false;
        }
        
    }

}
