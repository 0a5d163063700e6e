/*
 * Serves C-MOVE requests: doCommand routes command 33 to doMove, which checks the request's SOP
 * class and message ID, then reads the identifier data set from the association. It finds the
 * matching objects in a DMSession chosen per calling AE title, gathers their composites, and sends
 * each one by C-STORE to the destination AE. A pending response goes back after every store, and a
 * final response follows. init must run before doCommand, because doMove reads the session table,
 * storage folder, query levels, AE title list and own title from the scp server that init stores.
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
import com.ge.med.terra.tap.dm.DMComposite;
import com.ge.med.terra.tap.dm.DMObject;
import com.ge.med.terra.tap.dm.DMQuery;
import com.ge.med.terra.tap.dm.DMSession;
import com.ge.med.terra.tap.util.dicom.DicomData;

import java.io.File;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

public class ScpMove implements ScpService{

	/* Fields ----------------------------------------- */
    boolean init = false;
    /**
     * Server handle set by init; doMove reads sessions, cstoreDir, QLEVELS, the AE title list and
     * the local title through it.
     */
    scp scp;
    Properties props = null;
    boolean debug = false;
    
	/** The Commands we support */
    int cmds[] = {
            33,
    };
	
	/** The SOP classes we support */
    int sops[] = {
            4133,
            4136,
            4139
    };
    
	/* --------------------------------------------------------------- */

    public void init(scp server, Properties props) {
    	
    	// When true, the query object, the DMQuery and each pending response are dumped to
    	// System.out.
    	this.debug = Tap.getProperty("tap.dm.scp.debug", "false").equalsIgnoreCase("true");
        this.scp = server;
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
        // Any other command returns false without touching the association.
        if (command == 33) {
            return this.doMove(as, dcm, request);
        }
        return false;
    }
    
    /**
     * Returns false only after an abort; an exception is printed and aborts the association.
     */
    public boolean doMove(Association as, DicomObject dcm, Request request) {
        DicomObject rdcm = new DicomObject();
        String caller = request.getCallingTitle();
        
        try {
        	// check the SOPclass
            String sopclass = dcm.getS(0x0002); // Affected SOP Class UID
            // Holds the index into sops of the matching class, and all later responses are sent
            // with that constant; e.g. a UID equal to the entry for sops[1] gives 1, so responses
            // use 4136.
            int supportedSOPClass = -1;
            for (int i=0;i<this.sops.length;i++){
            	if(sopclass.equals(UID.getUIDEntry(this.sops[i]).getValue())){
            		supportedSOPClass= i;
            		break;
            	}
            }
            if (supportedSOPClass == -1) {
                // wrong SOP Class, abort the association
                if (Tap.logLevel >= Tap.LEVEL_FINE) Tap.log.fine("wrong sop class in C-MOVE REQUEST: " +
                               sopclass + " , aborting");
                as.sendAbort(0, 0);
                return false;
            }

            // get the MessageID
            Integer messageid = (Integer) dcm.get(0x0110);
            if (messageid == null) {
                // no message id in message, abort the association
                if (Tap.logLevel >= Tap.LEVEL_FINE) Tap.log.fine("message ID missing from C-MOVE REQUEST, aborting");
                as.sendAbort(0, 0);
                return false;
            }

            // receive query tag and pat name/id
            DicomObject qdcm = as.receiveData();

            if(this.debug){
	            System.out.println("C-MOVE query object: ");
	            qdcm.dumpVRs(System.out);
            }
            
            String level = (String) qdcm.get(0x00080052); // Query/Retrieve Level
            
            // The level is removed from the query object before it becomes a DMQuery, so it is not
            // used as a match key; rdcm keeps it.
            qdcm.set(0x00080052,null);
            rdcm.set(0x00080052,level);
            
            Enumeration<TagValue> e = qdcm.enumerateVRs(true);
			Vector<TagValue> tags = new Vector<TagValue>();
			
			while (e.hasMoreElements()) {
				TagValue tv = e.nextElement();
				
				// Group length entries (element 0) and the level entry are replaced by the element
				// that follows them; if none follows, the loop ends.
				if (tv.getElement() == 0) { // group len
					if (!e.hasMoreElements())
						break;
					else 
						tv = e.nextElement();
				} else if (tv.getGroup() == 8 && tv.getElement() == 0x52) { // query retrieve level
					if (!e.hasMoreElements())
						break;
					else 
						tv = e.nextElement();
				}
				tags.add(tv);
			}
			tags.add(new TagValue()); // add dummy tag value
            
            // Session choice in order: the server's own session, then the one stored for this
            // caller, then a new file-based session in a folder named after the caller.
            DMSession ses = this.scp.getSession();
            if(ses == null)
				ses = scp.sessionTable.get(caller);
            if(ses == null){
				// The caller title becomes a folder name under cstoreDir, so only a plain single
				// name is accepted; a title such as "a/b" or ".." aborts the association.
				if (!isSingleName(caller)) {
					if (Tap.logLevel >= Tap.LEVEL_WARNING) Tap.log.warning("calling AE title not usable as session directory: "
							+ "<" + caller + ">, aborting");
					as.sendAbort(0, 0);
					return false;
				}
				// create a DMSession
				new File(scp.cstoreDir + File.separatorChar + caller).mkdir();
				if (Tap.logLevel >= Tap.LEVEL_FINE) Tap.log.fine("Making new DMSession: " + scp.cstoreDir + File.separatorChar + caller);
				ses = new DMSession("file", scp.cstoreDir + File.separatorChar + caller, null);
				// Stored by caller so later moves from the same AE reuse this session and folder.
				this.scp.sessionTable.put(caller, ses);
			}

            DMObject objs[] = null;
            DMQuery q = new DMQuery(new DicomData(qdcm));
            if (this.debug) System.out.println("DMquery: " + q.toString());
            // construct the DMQuery for patient
		    String pid = (String) qdcm.get(0x00100020); // Patient ID
		    // With a Patient ID, the requested level is searched below the first matching patient
		    // only (objs[0]); with no ID or no match, it is searched across the whole session.
		    if (pid != null) {
		        objs = ses.getRelated("patient",new DMQuery("(0x0010, 0x0020) = " + pid));
		        if (Tap.logLevel >= Tap.LEVEL_FINE) Tap.log.fine("patient level PRE getRelated(): " + (objs==null?0:objs.length));
			}
        	// The level is compared case-insensitively with QLEVELS; if none matches, objs keeps
        	// the patient-level result, or null.
        	for(int l=0;l<this.scp.QLEVELS.length;l++){
        		if(level.equalsIgnoreCase(this.scp.QLEVELS[l])){
        			if(objs==null || objs.length==0){
        				objs = ses.getRelated(level, q);
        			}
    				else {
    					objs = objs[0].getRelated(level, q);
    				}
        			if (Tap.logLevel >= Tap.LEVEL_FINE) Tap.log.fine(level + " level getRelated(): " + (objs==null?0:objs.length));
        			break;
        		}
        	}
        	
			// One row of composites per found object; tot_comps is their total and seeds the
			// remaining counter.
			DMComposite[][] comps = new DMComposite[(objs==null?0:objs.length)][];
			int tot_comps = 0;
			if(objs!=null){
				for(int i=0 ; i<objs.length; i++){
					comps[i]= objs[i].getComposites();
					tot_comps += comps[i].length;
				}
			}
			
			if(Tap.logLevel >= Tap.LEVEL_FINE) Tap.log.fine("tot_comps:" + tot_comps);
			
			// With no composites found, only the final response is sent.
			if(tot_comps == 0){
				// Final response only, with all sub-operation counts zero.
				as.send(this.sops[supportedSOPClass], DimseUtil.createMoveResponse(messageid,
						new Integer(this.sops[supportedSOPClass]), false, new Integer(0),
						new Integer(0), new Integer(0), new Integer(0), new Integer(0)), null);
			}
			if(tot_comps > 0){
			
				// Each composite raises completed or failed by one and lowers remaining by one, so
				// the three always add up to tot_comps; e.g. 3 composites with one failure end at
				// 0/2/1.
				int remaining=tot_comps;
				int completed=0;
				int failed=0;
				int warning=0;

				// create C-MOVE response template
				DicomObject cmd = DimseUtil.createMoveResponse(
					messageid,               // messageID
					new Integer(this.sops[supportedSOPClass]),  // SOP class
					true,
					new Integer(65280), // status: pending
					new Integer(remaining),   // nr remaining
					new Integer(completed),      // nr completed
					new Integer(failed),      // nr failed
					new Integer(warning)       // nr warnings
					);
			
				// The Move Destination must be configured in the AE title list; if it is missing,
				// the association is aborted with reason 5 before any store.
				HashMap aelist = this.scp.getAETitleList();
				AETitle aeo=null;
				if(aelist != null){
					String aename = (String)dcm.get(0x0600); // Move Destination
					if (Tap.logLevel >= Tap.LEVEL_FINE) Tap.log.fine("Looking for AE:" + aename);
					aeo = (AETitle) aelist.get(aename);
					if(aeo==null){
						if (Tap.logLevel >= Tap.LEVEL_WARNING) Tap.log.warning("Cannot locate configuration of destination AE tilte: " 
								+ "<" + aename + ">");
						as.sendAbort(0, 5);
						return false ;
					}
				}
				for (int o=0; o<comps.length; o++) {
					for (int c=0; c<comps[o].length; c++) {
						DMComposite comp = comps[o][c];
						String sopClassUID = (String)comp.getValue(8, 0x0018);

						// do C-STORE				
						cstore cs = new cstore(aeo.getTitle(),aeo.getHost(),aeo.getPort(),this.scp.title,null);
						DicomObject dataset = new DicomObject();
						InputStream in = comp.getInputStream();
						// The composite stream is closed even if reading the data set throws.
						try {
							dataset.read(in);
						} finally {
							in.close();
						}
						// A composite whose association cannot be made counts as failed.
						if (cs.makeAssociation((String)dataset.get(0x00080016))==cstore.OK){
							// A successful store releases the association; a failed store aborts
							// it.
							if(cs.doStore(dataset)==cstore.OK){
								completed++;
								cs.releaseAssociation();
								if (Tap.logLevel >= Tap.LEVEL_FINE) Tap.log.fine("C-STORE Succeeded");
							}
							else {
								failed++;
								if (Tap.logLevel >= Tap.LEVEL_FINE) Tap.log.fine("C-STORE Failed");
								cs.abortAssociation();
							}
						} else {
							failed++;
						}
						// The counters on the one response template are updated in place, and one
						// pending response is sent per composite.
						remaining--;
						// set number in C-MOVE PENDING response
						cmd.set(0x1020,
								new Integer(remaining));
						cmd.set(0x1021,
								new Integer(completed));
						cmd.set(0x1022,
								new Integer(failed));
						cmd.set(0x1023,
								new Integer(warning));
						// Marks that no identifier data set follows the pending response.
						cmd.set(0x0800, cfind.NO_DATA);
						if(this.debug){
							System.out.println("sending C-MOVE RESPONSE: " + completed);
							cmd.dumpVRs(System.out);
						}
						as.send(this.sops[supportedSOPClass], cmd, null); // PENDING MOVE
					}
				}				
				// set CmdStatus to COMPLETE, or to the warning that sub-operations failed
				cmd.set(0x0900,new Integer(failed > 0 ? 0xB000 : 0));
				
				cmd.set(0x0800, cfind.NO_DATA);
				
				if (Tap.logLevel >= Tap.LEVEL_FINE) Tap.log.fine("sending C-MOVE RESPONSE: COMPLETED");
				
				// The final response reuses the template, so it carries the last counts with
				// remaining at 0.
				as.send(this.sops[supportedSOPClass],cmd,null); // COMPLETE MOVE
			}
        }
        catch (Exception e) {
            e.printStackTrace();
            NWUtils.abortQuietly(as, null);
            return false;
        }

        return true;
    }

    /** Checks that the given name denotes a single entry directly below its parent folder. */
    static boolean isSingleName(String name) {
        // "abc" passes; "a/b" fails because getName gives "b"; "", ".", ".." and null fail.
        return name != null && name.length() > 0
                && !name.equals(".") && !name.equals("..")
                && new File(name).getName().equals(name);
    }
}
