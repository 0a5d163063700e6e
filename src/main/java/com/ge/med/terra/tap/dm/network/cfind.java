package com.ge.med.terra.tap.dm.network;

import com.garberex.dicom.DicomObject;
import com.garberex.dicom.IllegalValueException;
import com.garberex.dicom.UID;
import com.garberex.dicom.network.Abort;
import com.garberex.dicom.network.Acknowledge;
import com.garberex.dicom.network.Association;
import com.garberex.dicom.network.DimseUtil;
import com.garberex.dicom.network.Reject;
import com.garberex.dicom.network.Request;
import com.garberex.dicom.network.Response;
import com.garberex.dicom.network.ResponsePolicy;
import com.ge.med.terra.tap.Tap;
import com.ge.med.terra.tap.dm.DMException;
import com.ge.med.terra.tap.util.dicom.SOPClassUtil;
import com.ge.med.terra.tap.util.socket.SocketUtil;

import java.io.IOException;
import java.net.Socket;
import java.util.Properties;
import java.util.Random;
import java.util.Vector;
import java.util.logging.Level;

 /**
  * Query client (SCU) for one peer AE: opens an association, sends a C-FIND and collects the
  * matches in vect, which every later doFind() clears first.
  */
 public class cfind {

	 public static final int OK = 0;
	 public static final int NOT_OK = 1;
	 public static final int C_FIND_FAIL_RESOURCES = 42752;
	 public static final int C_FIND_FAIL_MATCH = 43264;
	 public static final int C_FIND_FAIL_PROCESS = 53247;
	 public static final int C_FIND_CANCEL = 65024;
	 public static final int C_FIND_COMPLETED = 0;
	 public static final int C_FIND_PENDING_OK = 65280;
	 public static final int C_FIND_PENDING_WARNING = 65281;
	 /**
	  * Passed as the data-set-type argument by callers; NO_DATA (0x0101) marks a command sent
	  * without a data set.
	  */
	 public static final Integer DATA = new Integer(0);
	 public static final Integer NO_DATA = new Integer(0x0101);
    
	 Association as; // assoc. associated with this query
	 private Random rand = new Random();
	 private int range = 100;
	 /**
	  * Property values are parsed when the object is built, so a non-numeric value makes
	  * construction throw NumberFormatException.
	  */
	 private int maxPduSize = Integer.parseInt(Tap.getProperty("tap.dm.scu.cfindMaxPduSize", "16352"));
	 private boolean debug = Tap.getProperty("tap.dm.nw.debug","false").equalsIgnoreCase("true");
	 private int socketTmo = Integer.parseInt(Tap.getProperty("tap.dm.nw.socketTmo", "0"));
	 private int pContext = 4135; // default abstract syntax context for C-Find
	 private int[] tsids = { 8193, 8195 }; // default transfer syntax list
	 private Vector<DicomObject> vect = new Vector<DicomObject>();
	 private String called;
	 private String calling;
	 private String host;
	 private int port;
	 private Socket socket;
	 private boolean isSecureNode;
  
	 /**
	  * Transfer syntaxes come from the "TransferParams" property first and from tap.dm.scu.cfindTS
	  * only when no such property was given; with neither, the two defaults stay.
	  */
	 cfind(String calledTitle, String calledHost, int port, String callingTitle, String repType, Properties props
	     ) throws Exception {
		 
		 called = calledTitle;  
		 calling = callingTitle;
		 host = calledHost;
		 this.port = port;
	  
		 // An "mwl" repository type replaces the default query model; any other type takes the
		 // model from tap.dm.scu.cfindContext.
		 if (repType != null && repType.equalsIgnoreCase("mwl")) {
			 System.out.println("cfind - repository type is MWL.");
			 setQueryRetrieveInfoModel(4141);
		 } else {
			 int[] arr = SOPClassUtil.parseSOPClasses(Tap.getProperty("tap.dm.scu.cfindContext"));
			 // The first configured model is used.
			 if (arr != null && arr.length >= 1)
			 setQueryRetrieveInfoModel(arr[0]);
		 }
	     
		 String tp = null;
		 if (props != null) {
			 tp = props.getProperty("TransferParams");
			 if (tp != null) tsids = networkSession.parseTransferParams(tp);
			 
			 String tmo = props.getProperty("socketTmo");
			 if (tmo != null) socketTmo = Integer.parseInt(tmo);
		 }
		 
		 // Runs when props is null or lacks TransferParams, so an explicit TransferParams always
		 // wins over the global property.
		 if (props == null || tp == null) {
		  int[] arr = SOPClassUtil.parseSOPClasses(Tap.getProperty("tap.dm.scu.cfindTS"));
		  if (arr != null) tsids = arr;
	  }
 }
 
 public cfind(String calledAE, String calledHost, int calledPort, String callingAE,
			  boolean isSecureNode, String repType, Properties props) throws Exception {
	this(calledAE, calledHost, calledPort, callingAE, repType, props);
	// Set after the delegated constructor returns, so it only takes effect when makeAssociation()
	// is called later.
	this.isSecureNode = isSecureNode;
 }
 
 public void setQueryRetrieveInfoModel(int context) {
	 pContext = context;
 }
 
 public int getQueryRetrieveInfoModel() {
	 return pContext;
 }


 /*--------------------------------------------------------------*/
 /*  make Association with called AE                             */
 /*--------------------------------------------------------------*/
  
 public int makeAssociation() throws Exception {
	 // An existing association is reused rather than reopened, so a changed query model is only
	 // negotiated after a release or abort.
	 if (socket != null && as != null)
	  return OK;
	 int rv = NOT_OK;
	 try {
		 rv = negotiate();
	 } finally {
		 // a refused or failed negotiation leaves no association behind
		 if (rv != OK) dropAssociation();
	 }
	 return rv;
 }

 private int negotiate() throws Exception {
	 SocketUtil sockUtil = new SocketUtil();
	 // socketTmo defaults to 0, which is handed to SocketUtil unchanged.
	 socket = isSecureNode ? sockUtil.getSSLSocket(host, port, socketTmo) : sockUtil.getSocket(host, port, socketTmo);
	 as = NWUtils.createAssociation(socket);
	 // create the request object 
	 Request request = new Request();
	 // set the two AE Titles
	 request.setCalledTitle(called);
	 request.setCallingTitle(calling);
	 // set MaxPduSize
	 request.setMaxPduSize(maxPduSize);
	 // add one presentation context
	 request.addPresentationContext(pContext, tsids);
	 if (debug) System.out.println(" Request Packet is \n"+request.toString());
	 // send the request at the Association object
	 as.sendAssociateRequest(request);
	 // receive an Response pdu
	 Response response = as.receiveAssociateResponse();
	 if (debug) System.out.println(" Response Packet is \n"+response.toString());
	 // check if we got an acknowledge
	 if (response instanceof Acknowledge) {
	  Acknowledge ack = (Acknowledge) response;
	  // The result is for the single proposed context; anything other than 0 counts as failure.
	  int result = ResponsePolicy.getResultForAbstractSyntax(request, ack, pContext);

	  switch (result) {
	   case 0: // accepted
		   if (debug) System.out.println("C-FIND: Association accepted");
		   return OK;
	   case 1: // rejectUser
		   Tap.log.log(Level.WARNING, "C-FIND: user rejection of presentation context");
		   return NOT_OK;
	   case 2: // rejectProvider
		   Tap.log.log(Level.WARNING, "C-FIND: presentation context refused, no reason given");
		   return NOT_OK;
	   case 3: // abstractSyntaxNotSupported
		   Tap.log.log(Level.WARNING, "C-FIND: abstract syntax not supported");
		   return NOT_OK;
	   case 4: // transferSyntaxsNotSupported
		   Tap.log.log(Level.WARNING, "C-FIND: transfer syntaxes not supported");
		   return NOT_OK;
	   default: // unknown
		   Tap.log.log(Level.WARNING,"C-FIND: Unknown Result for Abstract Syntax");
		   return NOT_OK;
	  }
	 }

	 if (response instanceof Reject) {
		 Tap.log.log(Level.WARNING, "C-FIND: association rejected: " + response);
		 return NOT_OK;
	 }

	 if (response instanceof Abort) {
		 Tap.log.log(Level.WARNING, "C-FIND: association aborted: " + response);
		 return NOT_OK;
	 }

	 Tap.log.log(Level.WARNING, "C-FIND: unknown error");
	 return NOT_OK;
	 }


 /*--------------------------------------------------------------*/
 /*      release association                                      */

 /*--------------------------------------------------------------*/
  
 public void releaseAssociation() throws IOException, IllegalValueException {
	 // Both fields are cleared after closing, so release and abort are no-ops on a second call and
	 // makeAssociation() will connect again.
	 if (socket != null && as != null) {
	  as.sendReleaseRequest();
	  as.receiveReleaseResponse();
	  socket.close();
	  as = null;
	  socket = null;
	 }
 }
 
 public void abortAssociation() throws IOException {
	 if (socket != null && as != null) {
	  as.sendAbort(0, 0);
	  socket.close();
	  as = null;
	  socket = null;
	 }
  
 }

 /** Aborts and closes the association, if any; the next makeAssociation() connects again. */
 private void dropAssociation() {
	 NWUtils.abortQuietly(as, socket);
	 as = null;
	 socket = null;
 }

 /*--------------------------------------------------------------*/
 /*     perform C-Find Request based on the established Assoc.   */
 /*--------------------------------------------------------------*/

 public int doFind(DicomObject dataSet) {
	 // Results of an earlier query are dropped here, so getObjects() only reflects the latest
	 // doFind().
	 vect.clear();
	 DicomObjectReceiver r =  new DicomObjectReceiver() {
		 public boolean gotOne(DicomObject obj) {
			 vect.add(obj);
			 return true;
		 }};
	return doFind(dataSet, r);
 }
 
 /**
  * Runs the query on the current association; as must be set by a successful makeAssociation()
  * first. The receiver returning false cancels the query, which then gives NOT_OK; otherwise the
  * status of the last command read decides the result.
  */
 public int doFind(DicomObject dataSet, DicomObjectReceiver r) {
	 try {
	  // Message IDs are drawn from 0..99, so consecutive queries may reuse an ID.
	  DicomObject req = DimseUtil.createFindRequest(new Integer(rand.nextInt(range)), new Integer(pContext), new Integer(0));
	  if (debug)
	  {
	      System.out.println("cfind: request:");
	      req.dumpVRs(System.out);
	      System.out.println("cfind: data:");
	      dataSet.dumpVRs(System.out);
	  }
	  as.send(pContext, req, dataSet);
	  DicomObject res = as.receiveCommand();
	  // command field
	  int commandfield = res.getI(256);
	  // A mismatch only logs and aborts; the method goes on to read status from this response, and
	  // the aborted association makes later reads fail.
	  if(commandfield!=0x8020){
	      Tap.log.log(Level.WARNING,"No C-FIND RESPONSE command field : " + Integer.toHexString(commandfield));
		  abortAssociation();
	  }
	  // affected SOP class UID
	  String sopclass=res.getS(2);
	  // UID.getUIDEntry must know the UID, otherwise its getConstant() cannot run; an absent UID
	  // skips the check.
	  if(sopclass!=null&&UID.getUIDEntry(sopclass).getConstant()!=pContext)
	  {
		  Tap.log.log(Level.WARNING,"Affected SOP Class UID in C-FIND RESPONSE wrong: " + sopclass);
		  abortAssociation();
	  }
	  // status
	  int status = res.getI(2304);
	  // Pending statuses are 0xFF00 and 0xFF01; each pending response carries one match data set,
	  // followed by the next command.
	  while ((status == C_FIND_PENDING_OK || status == C_FIND_PENDING_WARNING) && res!=null) {
	      res = as.receiveData();
	      // A null data set leaves res null, which ends the loop with the pending status, so the
	      // call returns NOT_OK.
	      if (res == null) continue;
	      if (debug)
	      {
	          System.out.println("C-FIND got one:");	    
	          res.dumpVRs(System.out);
	      }
	      if (!r.gotOne(res)) {
	          // The receiver stops the query, so that a reused association does not hand its
	          // remaining responses to the next query.
	          NWUtils.cancelFind(as, pContext, req);
	          break;
	      }
	      res = as.receiveCommand();
	      status = res.getI(2304);
	  }
	  // Counts only results stored by the default receiver; with a caller's receiver this reports
	  // the size of vect.
	  if (debug) System.out.println("C-FIND got "+vect.size()+" objects");
	  // Only status 0 is success; cancel, failure and an early stop by the receiver all map to
	  // NOT_OK.
	  if(status==C_FIND_COMPLETED)
	   return OK;
	  return NOT_OK;
	 }
	 catch (Exception ex) {
		 Tap.log.log(Level.SEVERE, "Error during C-FIND: ", ex);
		 dropAssociation();
		 // Every error is logged and rethrown unchecked, unlike cmove, which returns NOT_OK.
		 throw new DMException(ex);
	 }
 }

 /*--------------------------------------------------------------*/
 /*     Helper methods to retrieve and display the responded data*/
 /*--------------------------------------------------------------*/

 public String[] getSOPInstanceUIDs() {

	 String[] uids = new String[vect.size()];
	 for (int i = 0; i < uids.length; i++) {
	  // Tag 524312 is (0008,0018), SOP Instance UID; a match without it yields a null entry.
	  uids[i] = (String) vect.get(i).get(524312);
	 }
	 return uids;
 }
 
 public DicomObject[] getObjects() {
	 DicomObject[] objects = new DicomObject[vect.size()];
	 for (int i = 0; i < objects.length; i++) {
	  objects[i] = vect.get(i);
	 }
	 return objects;
 }
 

    //  displays the data objects in VR format
    public void dumpVRs() {
     for (int i = 0; i < vect.size(); i++) {
      System.out.println("");
      try
      {
        vect.get(i).dumpVRs(System.out);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
     }
    }
    
    // displays the SOP Instance UID stored in each dataset in the vector
    public void dumpSOPInstances() {

     for (int i = 0; i < vect.size(); i++) {
      try
      {
        System.out.println(vect.get(i).get(524312));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
     }
    }
    
    
     /*--------------------------------------------------------------*/
     /*     main method to test the class                           */
     /*             Requires 4 Inputs: calledAE calledHost calledPort callingAE*/
     /*--------------------------------------------------------------*/

    public static void main(String[] args)
    {
        try
        {
            if (args.length < 4) {
             System.out.println("Usage: " + cfind.class.getName() + " calledAE calledHost calledPort callingAE");
             return;
            }
            //  1. Make an instance of the class and set the scu parameters
            cfind cf = new cfind(args[0], args[1], Integer.parseInt(args[2]), args[3], null,
                                 null);
            //  2. Set the level of Retrieval 
            cf.setQueryRetrieveInfoModel(4132);
            // 3. try to make an association
            int asStatus=cf.makeAssociation();
            if(asStatus==OK)
            {
             // 4. Set the dataset for the C-FIND request
             DicomObject dataSet = new DicomObject();
             
             System.out.println("Querying for all images on "+args[0]);          
             
             // 524370 is (0008,0052), the query level; the null-valued tags are return keys the
             // peer fills in each match.
             dataSet.set(524370,"IMAGE");
             dataSet.set(1048592,null);
             dataSet.set(1048608,null);
             dataSet.set(2097165,null);
             dataSet.set(2097166,null);
             dataSet.set(524312,null);
             dataSet.set(2097171,null);
          
             //  5. Perform the C-FIND 
             int findStatus=cf.doFind(dataSet);
             if(findStatus==OK)
             {
                 // 6. Display Results
                 System.out.println("C-FIND Successful");               
                 System.out.println("Recieved SOP ID's:");
                 cf.dumpSOPInstances();
                 // 7. release the association
                 cf.releaseAssociation();
                 
             }
             else
             {
                 System.out.println("C-FIND Failed");
                 cf.abortAssociation();
             }
                
            }
        }
        catch(Exception e)
        {
         e.printStackTrace();
        }   
    }
 }
