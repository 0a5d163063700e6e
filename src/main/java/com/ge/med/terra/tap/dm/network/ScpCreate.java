/*
 * Handles an incoming N-CREATE request: it checks the Affected SOP Class UID against one fixed UID
 * table entry, then checks for a Message ID and an accompanying data set. It then reads the data
 * set and writes it as a Part 10 file named by the Affected SOP Instance UID inside the scp's
 * cstoreDir. doCommand is the entry point and forwards only command 0x0140 to doCreate, which
 * reads the directory through the scp set by init. Every rejected request or thrown exception
 * aborts the association and returns false, and the success response goes out only after the file
 * is written.
 */
package com.ge.med.terra.tap.dm.network;

import com.garberex.dicom.DicomObject;
import com.garberex.dicom.UID;
import com.garberex.dicom.network.Acknowledge;
import com.garberex.dicom.network.Association;
import com.garberex.dicom.network.Request;
import com.garberex.dicom.network.Response;
import com.ge.med.terra.tap.Tap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class ScpCreate implements ScpService {
    
    boolean init = false;

    scp scp;

    Properties props = null;

    boolean debug = false;

    int cmds[] = { 0x0140 }; // N-CREATE-RQ

    /**
     * Supported SOP classes are UID table indices, turned into UID strings with UID.getUIDEntry;
     * the same index is used both to check the request and to send the reply.
     */
    int sops[] = { 4142 };

    public ScpCreate() {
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
        if (command == 0x0140)
            return doCreate(as, dcm, response);
        else
            return false;
    }
    
    public boolean doCreate(Association as, DicomObject dcm, Response response)
    {
        try
        {
            String pps_sopclass = UID.getUIDEntry(4142).getValue();
            String sopclass = dcm.getS(0x00000002); // Affected SOP Class UID
            if (!sopclass.equals(pps_sopclass))
            {
                System.out.println("wrong sop class in N-CREATE REQUEST: "+sopclass+" , aborting");
                as.sendAbort(0,0);
                return false;
            }
            // The Message ID is echoed back as the Message ID Being Responded To, so a request
            // without one is aborted instead of answered.
            Integer messageid = (Integer)dcm.get(0x00000110); // Message ID
            if (messageid == null)
            {
                System.out.println("message ID missing from N-CREATE REQUEST, aborting");
                as.sendAbort(0,0);
                return false;
            }
            int dataSetType = dcm.getI(0x00000800); // Command Data Set Type
            if (dataSetType == 0x0101)
            {
                // no data set accompanies the command, so abort
                System.out.println("No Data Set present as per Data Set Type tag, Aborting C-Store");
                as.sendAbort(0,6);
                return false;
            }
            // The data set is read only after the command checks pass; when the response is an
            // Acknowledge, its first transfer syntax is recorded so the written file declares the
            // encoding the data arrived in.
            DicomObject data = as.receiveData();
            // save the data set to disk in Part 10 format
            int associationTS = -1;
            if (response instanceof Acknowledge)
                associationTS = ((Acknowledge)response).getTransferSyntax(0).getConstant();
            // File Meta Information
            DicomObject meta = new DicomObject();
            // File Meta Information: version bytes 00 01, Media Storage SOP Class UID, Media
            // Storage SOP Instance UID copied from the request's Affected SOP Instance UID,
            // Transfer Syntax UID and Implementation Version Name.
            meta.set(0x00020001, new byte[] {0, 1});            
            meta.set(0x00020002, pps_sopclass);
            meta.set(0x00020003, dcm.get(0x00001000));
            meta.set(0x00020010, UID.getUIDEntry(associationTS).getValue());
            meta.set(0x00020013, "GSP_TAP");
            data.setFileMetaInformation(meta); 
            
            // The file name comes straight from the request's Affected SOP Instance UID, so it is
            // checked before any file is opened to make sure it resolves directly inside
            // cstoreDir.
            File outFile = new File(scp.cstoreDir+"/"+dcm.get(0x00001000));
            if (!isDirectChild(scp.cstoreDir+"/", outFile))
            {
                System.out.println("invalid SOP Instance UID in N-CREATE REQUEST: "+dcm.get(0x00001000)+" , aborting");
                as.sendAbort(0,0);
                return false;
            }
            FileOutputStream fout = new FileOutputStream(outFile);
            data.write(fout, true);
            fout.close();
            
            // The reply carries Data Set Type 0x0101, meaning no data set, and Status 0, and it is
            // sent only once the file has been written and closed.
            DicomObject responsedcm = new DicomObject();
            responsedcm.set(0x00000100, new Integer(0x8140)); // N-CREATE-RSP
            responsedcm.set(0x00000120, messageid);
            responsedcm.set(0x00000800, new Integer(0x0101));
            responsedcm.set(0x00000900, new Integer(0));
            as.send(4142, responsedcm, null);
            System.out.println("sent N-CREATE RESPONSE");        
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        	NWUtils.abortQuietly(as, null);
        	return false;
        }
            
        return true;
    }

    /**
     * Compares canonical paths, so "." and ".." parts are resolved before the check: with base /d,
     * UID 1.2.3 gives parent /d and passes, while ../x gives parent / and a/b gives parent /d/a,
     * and both fail.
     */
    private static boolean isDirectChild(String baseDir, File target) throws IOException
    {
        File base = new File(baseDir).getCanonicalFile();
        File parent = target.getCanonicalFile().getParentFile();
        return parent != null && parent.equals(base);
    }

}
