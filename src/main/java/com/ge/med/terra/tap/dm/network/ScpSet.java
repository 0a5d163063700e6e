/*
 * Serves N-SET requests for one SOP class: doCommand routes command 288 to doSet. doSet checks the
 * requested SOP class, the message ID and the data set type, then receives the data set. It gives
 * the data set file meta information that carries the association's transfer syntax and writes it
 * to a file under scp.cstoreDir, named after the requested SOP instance UID. A response with
 * status 0 and no data set follows; any exception aborts the association instead.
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
import java.util.Properties;

public class ScpSet implements ScpService {

	/* Fields ----------------------------------------- */
    boolean init = false;
    Properties props = null;
    boolean debug = false;
    
	/** The Commands we support */
    int cmds[] = {
            288,
    };
	
	/** The SOP classes we support */
    int sops[] = {
            4142,
    };
    
	/* --------------------------------------------------------------- */

    public void init(scp server, Properties props) {
    	
    	this.debug = Tap.getProperty("tap.dm.scp.debug", "false").equalsIgnoreCase("true");
        this.props = props;
        
        this.init = true;
    }

    /* Command processing -------------------------------------------- */
    public int[] getSupportedSOPClass() {
        return sops;
    }

    public int[] getSupportedCommands() {
        return cmds;
    }

    public boolean doCommand(int command, Association as,
                             DicomObject dcm, Request request,
                             Response response) {
        // Only 288 is dispatched; the request object is not used by this service.
        if (command == 288) {
            return this.doSet(as, dcm, response);
        }
        return false;
    }
    
    public boolean doSet(Association as, DicomObject dcm, Response response) {
        try {
            // check the SOP Class
            String ppsSopClass = UID.getUIDEntry(4142).getValue();
            String sopclass = dcm.getS(0x0003); // Requested SOP Class UID
            
            // The requested class must equal the one UID entry this service supports; otherwise
            // the association is aborted.
            if (!sopclass.equals(ppsSopClass)) {
                // wrong SOP Class, abort the association
                if (Tap.logLevel >= Tap.LEVEL_WARNING) Tap.log.warning("wrong sop class in N-SET REQUEST: " +
                               sopclass + " , aborting");
                as.sendAbort(0, 0);
                return false;
            }

            // get the MessageID
            Integer messageid = (Integer) dcm.get(0x0110);
            if (messageid == null) {
                // no message id in message, abort the association
                if (Tap.logLevel >= Tap.LEVEL_WARNING) Tap.log.warning("message ID missing from N-SET REQUEST, aborting");
                as.sendAbort(0, 0);
                return false;
            }
            
            int dataSetType = dcm.getI(0x0800); // Command Data Set Type
            // 257 in Command Data Set Type means no data set follows, so there would be nothing to
            // store; the association is aborted with reason 6.
            if (dataSetType == 257) {
                if (Tap.logLevel >= Tap.LEVEL_WARNING) Tap.log.warning("No Data Set present as per Data Set Type tag, Aborting C-Store");
                as.sendAbort(0, 6);
                return false;
            }
              
            // Transfer syntax is taken from the first entry of the Acknowledge; it stays -1 when
            // the response is of another type.
            int associationTS = -1;
            if (response instanceof Acknowledge) {	
        		associationTS = ((Acknowledge)response).getTransferSyntax(0).getConstant();
        	}
           	DicomObject data = as.receiveData();
           	DicomObject meta = new DicomObject();
           	// File meta version bytes, SOP class, instance UID copied from the request, transfer
           	// syntax and implementation name are needed for the data set to be written as a file.
           	meta.set(0x00020001,new byte[] {0,1});
           	meta.set(0x00020002,ppsSopClass);
           	meta.set(0x00020003,dcm.get(0x1001));
           	meta.set(0x00020010,UID.getUIDEntry(associationTS).getValue());
           	meta.set(0x00020013,"GSP_TAP");
           	
           	data.setFileMetaInformation(meta);

           	// keep only the last path element of the instance UID as file name
           	FileOutputStream fout = new FileOutputStream(scp.cstoreDir + "/" + new File(String.valueOf(dcm.get(0x1001))).getName());
    		data.write(fout,true);
    		fout.close();
    				         	
           	DicomObject responseDcm = new DicomObject();
           	// The response echoes the request's message ID; the data set type 257 says no data set
           	// follows, and the status is 0.
           	responseDcm.set(0x0100,new Integer(33056)); // N-SET-RSP
           	responseDcm.set(0x0120, messageid);
           	responseDcm.set(0x0800, new Integer(257));
           	responseDcm.set(0x0900,new Integer(0));
           	
           	as.send(4142, responseDcm, null);
           	if (Tap.logLevel >= Tap.LEVEL_FINE) Tap.log.fine("sent N-SET RESPONSE");
        }
        catch (Exception e) {
            // Any failure while receiving, writing or sending aborts the association and returns
            // false.
            e.printStackTrace();
            NWUtils.abortQuietly(as, null);
            return false;
        }
        return true;
    }
}
