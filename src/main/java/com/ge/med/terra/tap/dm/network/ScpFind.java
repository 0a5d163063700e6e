/*
 * Serves C-FIND queries for three SOP classes held as UID table indices. doFind matches the
 * request's Affected SOP Class UID to one of them, reads the query identifier and records which
 * attribute tags the caller asked for. It then picks a DMSession: the scp's current session, or
 * one kept per calling AE title and created on demand over a directory under cstoreDir. It queries
 * that session at the requested level and sends one pending response per match, filled with the
 * requested values. A final success response with no data set closes the query, and failed checks
 * or exceptions abort the association and return false.
 */
package com.ge.med.terra.tap.dm.network;

import com.garberex.dicom.DicomObject;
import com.garberex.dicom.TagValue;
import com.garberex.dicom.UID;
import com.garberex.dicom.network.Association;
import com.garberex.dicom.network.DimseUtil;
import com.garberex.dicom.network.Request;
import com.garberex.dicom.network.Response;
import com.ge.med.terra.tap.Tap;
import com.ge.med.terra.tap.dm.DMElement;
import com.ge.med.terra.tap.dm.DMObject;
import com.ge.med.terra.tap.dm.DMQuery;
import com.ge.med.terra.tap.dm.DMSession;
import com.ge.med.terra.tap.util.dicom.DicomData;

import java.io.File;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

public class ScpFind implements ScpService {

    boolean init = false;

    int port = -1;

    Properties props = null;

    boolean debug = false;

    int cmds[] = { 0x0020 }; // C-FIND-RQ
    
    // supported C-FIND SOP classes
    int sops[] = {
            4135,
            4132,
            4138,
    };
    
    public ScpFind() {
    }

    @Override
    public void init(scp scp, Properties props){
        this.debug = Tap.getProperty("tap.dm.scp.debug", "false").equalsIgnoreCase("true");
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
        if (command == 0x0020)
            return doFind(as, dcm, request);
        else
            return false;
    }
    
    public boolean doFind(Association as, DicomObject dcm, Request request)
    {
		// rdcm is the response identifier reused for every match; each match overwrites the
		// requested tags before it is sent.
		DicomObject rdcm = new DicomObject();
        String caller = request.getCallingTitle();

		try {
            String sopclass = dcm.getS(0x00000002); // Affected SOP Class UID
            
            // Holds the position in sops of the matched SOP class rather than the UID table index,
            // so later sends use sops[supportedSOPClass].
            int supportedSOPClass = -1;
            for (int i=0; i<sops.length; i++)
            {
                if (sopclass.equals(UID.getUIDEntry(sops[i]).getValue()))
                {
                    supportedSOPClass = i;
                    break;
                }
            }

            if (supportedSOPClass == -1)
			{
                if (Tap.logLevel >= Tap.LEVEL_WARNING)
				    Tap.log.warning("wrong sop class in C-FIND REQUEST: "+sopclass+" , aborting");
				as.sendAbort(0,0);
				return false;
			}

            Integer messageid = (Integer)dcm.get(0x00000110); // Message ID
            if (messageid == null)
            {
                if (Tap.logLevel >= Tap.LEVEL_WARNING)
                    Tap.log.warning("message ID missing from C-ECHO REQUEST, aborting");
                as.sendAbort(0,0);
                return false;
            }
           
			DicomObject qdcm = as.receiveData();
   			if (debug) qdcm.dumpVRs(System.out);
            // The Query/Retrieve Level is taken out of the query and copied into the response, so
            // it is not used as a matching key; it is set again on each pending response.
            String level = (String)qdcm.get(0x00080052); // Query/Retrieve Level
			qdcm.set(0x00080052, null);
			rdcm.set(0x00080052, level);

			// Collects the requested tags; when the current element is a group length (element 0)
			// or the level tag, the loop moves to the next element and records that one instead,
			// stopping if none remains.
			Enumeration elements = qdcm.enumerateVRs(true);
			Vector<DMElement> tags = new Vector<DMElement>();
			while (elements.hasMoreElements()) {
				TagValue vr = (TagValue)elements.nextElement();
				if (vr.getElement()==0 || (vr.getGroup()==8 && vr.getElement()==0x52)) {
					if (!elements.hasMoreElements()) break;
					vr = (TagValue)elements.nextElement();
				}
				DMElement de = new DMElement(vr.getGroup(), vr.getElement());
				tags.add(de);
			}
			DMElement[] dataElements = tags.toArray(new DMElement[tags.size()]);

			// response command with pending status
			DicomObject cmd = DimseUtil.createFindResponse(messageid, new Integer(sops[supportedSOPClass]), true, new Integer(0xFF00));


            // - find session
            // - deal with pending
            // - wrap up & send response

            DMSession ses = scp.getSession();
            // A session from the scp comes first; otherwise the session stored for the calling AE
            // title is reused, so repeated queries from one caller share it.
            if (ses == null)
                ses = scp.sessionTable.get(caller);
            
            if (ses == null)
            {
                // The calling AE title becomes a directory name, so it must resolve to a direct
                // child of cstoreDir; a title such as ../x resolves above it and is aborted.
                File sessionDir = new File(scp.cstoreDir+File.separatorChar+caller);
                File parentDir = sessionDir.getCanonicalFile().getParentFile();
                if (parentDir == null || !parentDir.equals(new File(scp.cstoreDir+File.separatorChar).getCanonicalFile()))
                {
                    if (Tap.logLevel >= Tap.LEVEL_WARNING)
                        Tap.log.warning("invalid calling AE title in C-FIND REQUEST: "+caller+" , aborting");
                    as.sendAbort(0,0);
                    return false;
                }
    			// associate sessions with the ae title
    			sessionDir.mkdir();  // could already exist
                if (Tap.logLevel >= Tap.LEVEL_FINE)
                    Tap.log.fine("Making new DMSession: "+scp.cstoreDir+File.separatorChar+caller);
                ses = new DMSession("file", scp.cstoreDir+File.separatorChar+caller, null);
                // Stored under the AE title so later associations from that caller find this
                // session.
                scp.sessionTable.put(caller, ses);
            }
			DMQuery q = new DMQuery(new DicomData(qdcm));
			if (debug) System.out.println("DMQuery: " + q);
    		// When a Patient ID is given, matching patients are looked up first, and the level
    		// search below runs under the first of them instead of the whole session.
    		String pid = (String)qdcm.get(0x00100020); // Patient ID
    		DMObject[] objs = null;
            if (pid != null)
			{
    			objs = ses.getRelated("patient", new DMQuery("(0x0010, 0x0020) = " + pid));
	            if (Tap.logLevel >= Tap.LEVEL_FINE)
	                Tap.log.fine("patient level PRE getRelated(): "+objs.length);
			}
            // Only a level listed in scp.QLEVELS starts a search; for any other level, objs keeps
            // the patient lookup result or stays null, and with null only the final response is
            // sent.
            for (int i=0; i<scp.QLEVELS.length; i++)
            {
                if (level.equalsIgnoreCase(scp.QLEVELS[i]))
                {
				    // For example, if Patient ID 123 matched two patients, only objs[0]'s related
				    // objects at this level are searched; if none matched or no ID was given, the
				    // whole session is searched.
				    objs = (objs == null || objs.length == 0) ? ses.getRelated(level, q) : objs[0].getRelated(level, q);
                    if (Tap.logLevel >= Tap.LEVEL_FINE)
        				Tap.log.fine(level+" level getRelated(): "+objs.length);    
                    break;
                }
            }
			if (objs != null)
			{
				for (int i=0; i<objs.length; i++)
				{
					// getValues fills each DMElement from this object; raw bytes are preferred,
					// and the plain value is used when no bytes are present.
					objs[i].getValues(dataElements);
					for (DMElement de : dataElements)
					{
						if (debug) System.out.println("Adding [" + de + "] (" + de.valueAsBytes + ") to C-FIND RESPONSE");
						Object value = de.valueAsBytes;
						if (null == value)
						{
							value = de.value;
						}
						rdcm.set_ge(de.group, de.element, value);
					}
					rdcm.set(0x00080052, level);
					if (debug) {
						System.out.println("sending C-FIND RESPONSE: " + (i+1));
						rdcm.dumpVRs(System.out);
					}
					// Every match is sent with the same pending command object, so one pending
					// response per match comes before the final one.
					as.send(sops[supportedSOPClass], cmd, rdcm);
				}
			}

			// The same command object is changed to Status 0 with no data set for the closing
			// response, which is sent after all pending ones.
			cmd.set(0x00000900, new Integer(0)); // Status: success
			cmd.set(0x00000800, cfind.NO_DATA);
            if (Tap.logLevel >= Tap.LEVEL_FINE)
                Tap.log.fine("sending C-FIND RESPONSE: COMPLETED");

			as.send(sops[supportedSOPClass], cmd, null);       
            return true;
		}
		catch (Exception e)
		{
        	e.printStackTrace();
        	NWUtils.abortQuietly(as, null);
        }

        return false;
	}

}
