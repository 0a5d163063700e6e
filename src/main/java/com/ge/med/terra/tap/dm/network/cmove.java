/*
 * Opens a DICOM association to the called node with one proposed presentation context and runs a
 * C-MOVE that asks the peer to send matching objects to the destination AE title. The association
 * and its socket live in the fields as and socket: makeAssociation sets them, and
 * releaseAssociation, abortAssociation and doMove's error path clear them. doMove needs a prior
 * makeAssociation that returned OK. It then sends the request and keeps reading response commands
 * while the status is pending, returning OK only for a final status of zero. main runs a C-FIND at
 * IMAGE level and moves the first match.
 */
package com.ge.med.terra.tap.dm.network;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.IllegalValueException;
import com.garberex.dicom.network.Abort;
import com.garberex.dicom.network.Acknowledge;
import com.garberex.dicom.network.Association;
import com.garberex.dicom.network.DimseUtil;
import com.garberex.dicom.network.Reject;
import com.garberex.dicom.network.Request;
import com.garberex.dicom.network.Response;
import com.garberex.dicom.network.ResponsePolicy;
import com.ge.med.terra.tap.Tap;
import com.ge.med.terra.tap.util.dicom.UidGenerator;

import java.io.IOException;
import java.net.Socket;
import java.util.Properties;
import java.util.Random;

 public class cmove {
	 
	 /**
	  * These are mutable statics, but they hold the same values as cfind's OK and NOT_OK, so main
	  * can compare cfind results against them.
	  */
	 public static int OK = 0;
	 public static int NOT_OK = 1;

	 private Random rand = new Random();
	 /**
	  * doMove calls as.send without checking this field, so it fails with an exception, caught as
	  * NOT_OK, if no association exists.
	  */
	 private Association as; // assoc. associated with this move
	 private int pContext = 4136; // default abstract syntax context for C-MOVE
	 /**
	  * Used as-is unless the Properties constructor finds a TransferParams entry.
	  */
	 private int[] tsids = { 8193 }; // default transfer syntax list
	 private String called;
	 private String calling;
	 private String dest;
	 private String host;
	 private int port;
	 private Socket socket;
	 private boolean debug = Tap.getProperty("tap.dm.nw.debug", "false").equalsIgnoreCase("true");
  
	 /**
	  * Passing null properties keeps the default transfer syntax list.
	  */
	 public cmove(String calledTitle, String calledHost, int port, String callingTitle, String destTitle) throws Exception {
	    this(calledTitle, calledHost, port, callingTitle, destTitle,null);
	 }
 
	 public cmove(String calledTitle, String calledHost, int port, String callingTitle, String destTitle,
			  Properties props) throws Exception {  
		 called = calledTitle;  
		 calling = callingTitle;
		 dest = destTitle;
		 host = calledHost;
		 this.port = port;

		 if (props != null) {
	     String tp = props.getProperty("TransferParams");
	     // The parsed list replaces the defaults entirely rather than adding to them.
	     if (tp != null) tsids = networkSession.parseTransferParams(tp);
		 }
	 }


	 /*--------------------------------------------------------------*/
	 /*  make Association with called AE                             */
	 /*--------------------------------------------------------------*/
 
	 public int makeAssociation() throws Exception {
	  // Closes a socket left from an earlier call before connecting again over plain TCP; the old
	  // association object is simply overwritten.
	  if (socket != null)
	   socket.close();
	  socket = new Socket(host, port);
	  as = NWUtils.createAssociation(socket);
	  // create the request object 
	  Request request = new Request();
	  // set the two AE Titles
	  request.setCalledTitle(called);
	  request.setCallingTitle(calling);
	  // set MaxPduSize
	  request.setMaxPduSize(16352);
	  // add one presentation context
	  request.addPresentationContext(pContext, tsids);
	  // send the request at the Association object
	  as.sendAssociateRequest(request);
	  // receive an Response pdu
	  Response response = as.receiveAssociateResponse();
	  // check if we got an acknowledge
	  if (response instanceof Acknowledge) {
	   Acknowledge ack = (Acknowledge) response;
	   // Only the single proposed context is checked; 0 means accepted and every other value gives
	   // NOT_OK.
	   int result = ResponsePolicy.getResultForAbstractSyntax(request, ack, pContext);

	   switch (result) {
	    case 0: // accepted
			 return OK;
	    case 1: // rejectUser
			 Tap.log.warning("user rejection of presentation context");
			 return NOT_OK;
	    case 2: // rejectProvider
			 Tap.log.warning("presentation context refused, no reason given");
			 return NOT_OK;
	    case 3: // abstractSyntaxNotSupported
			 Tap.log.warning("abstract syntax not supported");
			 return NOT_OK;
	    case 4: // transferSyntaxsNotSupported
			 Tap.log.warning("transfer syntaxes not supported");
			 return NOT_OK;
	    default: // unknown
			 Tap.log.warning("Unknown Result for Abstract Syntax");
			 return NOT_OK;
	   }
	  }

	  if (response instanceof Reject) {
	   Tap.log.warning("association rejected: " + response);
	   return NOT_OK;
	  }

	  if (response instanceof Abort) {
	   Tap.log.warning("association aborted: " + response);
	   return NOT_OK;
	  }

	  Tap.log.warning("unknown error");
	  return NOT_OK;
	 }

	 public void releaseAssociation() throws IOException, IllegalValueException {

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

	 /*--------------------------------------------------------------*/
	 /*     perform C-Move Request based on the established Assoc.   */
	 /*--------------------------------------------------------------*/

	 public int doMove(DicomObject dataSet) {
	   try {
	    String sop =UidGenerator.newInstanceUID();      
	    // The message ID comes from the hash of a fresh instance UID, or from a random number when
	    // no UID is produced.
	    int mid = sop == null ? rand.nextInt(Integer.MAX_VALUE): sop.hashCode();
	    // For example, a hash of -1 (0xFFFFFFFF) becomes 65535, so even negative hashes yield a
	    // value from 0 to 65535.
	    mid=mid&0xFFFF;  // keep the MessageID within two bytes
	    if (Tap.logLevel <= Tap.LEVEL_FINE) {
	    	Tap.log.fine(" imseUtil.createMoveRequest( "+new Integer(mid)+","+new Integer(pContext)+","+0+","+dest+ ");");
	    }
	    DicomObject req = DimseUtil.createMoveRequest( 
				    new Integer(mid), 
				    new Integer(pContext), 
				    new Integer(0), 
				    dest); 
	    if (debug) {
	    	 Tap.log.info("cmove: sending request:");
	    	 req.dumpVRs(System.err);
	    	 Tap.log.info("cmove: sending data:");
	    	 dataSet.dumpVRs(System.err);
	    }
	    as.send(pContext, req, dataSet);
	    DicomObject res = as.receiveCommand();
	    if (debug) {
	    	Tap.log.info("cmove: received command:");
	    	res.dumpVRs(System.err);
	    }
	    // command field
	    int commandfield = res.getI(256);
	    // Anything other than a C-MOVE response command aborts and releases the association before
	    // returning.
	    if (commandfield != 0x8021){
	     Tap.log.warning("No C-MOVE response command field : " + Integer.toHexString(commandfield));
	     abortAssociation();
	     return NOT_OK;
	    }
	    int status = getStatus(res, debug);
	    // 65280 and 65281 are the pending codes; only further commands are read here, and no data
	    // sets.
	    while ((status == 65280
			    || status == 65281)
		       && res != null) {
	     try {
	      res = as.receiveCommand();
	     } catch (Exception e)
	     {
	      // The status then stays pending, so the method returns NOT_OK.
	      break; // the peer may end the association without a final C-MOVE-RSP
	     }
	     // If null is returned, the previous status is kept and the res != null test ends the
	     // loop.
	     if (res != null) status = getStatus(res, debug);
	    }
	    Tap.log.info("C-MOVE Final Status = "+ Integer.toHexString(status));
	    if (status == 0)
	     return OK;
	    return NOT_OK;
	   }
	   catch (Exception ex) {
	    ex.printStackTrace();
	    // Any failure tears down the association quietly, so the caller must call makeAssociation
	    // again before another move.
	    NWUtils.abortQuietly(as, socket);
	    as = null;
	    socket = null;
	    return NOT_OK;
	   }

	 }
 
 
  private static int getStatus(DicomObject res, boolean debug)
	  throws DicomException, IOException
 {
  // Reads the status element of the response command; all branches below only build a log message
  // and never change the value returned.
  int status = res.getI(2304);
  String msg = "C-MOVE Status = " + Integer.toHexString(status) + ": ";
  // Codes not matched by any branch are logged with just the hex prefix.
  if (42753 
     == status)
  {
   msg += "FAILURE - Refused: Out of Resources - Unable to calculate number of matches";
  }
  else if (42754 
     == status)
  {
   msg += "FAILURE - Refused: Out of Resources - Unable to perform sub-operations";
  }
  else if (43009 
     == status)
  {
   msg += "FAILURE - Refused: Move Destination unknown";
  }
  else if (43264 
     == status)
  {
   msg += "FAILURE - Identifier does not match SOP Class";
  }
  else if (49152 <= status &&
	  status <= 53247)
  {
   msg += "FAILURE - Unable to Process";
  }
  else if (65024 == status)
  {
   msg += "CANCEL - Sub-operations terminated due to Cancel Indication";
  }
  else if (45056
     == status)
  {
   msg += "WARNING - Sub-operations Complete - One or more Failures or Warnings";
  }
  else if (65280 == status)
  {
   // number of completed and remaining sub-operations
   int completed = ((Integer)res.get_ge(0x0000, 0x1021)).intValue();
   // For example, 3 completed and 7 remaining sub-operations log as "(3/10)".
   int remaining = ((Integer)res.get_ge(0x0000, 0x1020)).intValue();
   int total = completed + remaining;
   msg += "PENDING - Sub-operations are continuing (" + completed + "/" + total + ")";
  }
  else if (0 == status)
  {
   msg += "SUCCESS - Sub-operations Complete - No Failures or Warnings";
  }
  
  Tap.log.info(msg);
  
  if (debug)
   res.dumpVRs(System.err);  
  
  return status;
 }  
  
  
//  main method to test the class

 public static void main(String[] args) {
     
  try {
   if (args.length < 5) {
    System.out.println("Usage: com.ge.med.terra.tap.dm.network.cmove " +
		       "calledAE calledHost calledPort callingAE destAE");
    return;
   }
   cmove cm = new cmove(args[0],
		    args[1],
		    Integer.parseInt(args[2]),
		    args[3],
		    args[4]);
   // With null repository type and properties, cfind takes its query model and transfer syntaxes
   // from configuration.
   cfind cf = new cfind(args[0],
		    args[1],
		    Integer.parseInt(args[2]),
		    args[3],null,null);
   DicomObject dataSet = new DicomObject();
         dataSet.set(524370, "IMAGE");
   dataSet.set(524312, null);

   // cfind.OK and cmove.OK are both 0, so this comparison holds.
   if (cf.makeAssociation() != OK) {
    System.out.println("Failed in making C-FIND association");
    return;
   }
   if (cf.doFind(dataSet) != OK) {
    System.out.println("Failed in C-FIND");
    return;
   }  
   DicomObject[] images = cf.getObjects();
   cf.releaseAssociation();
         // Stops quietly when the query matched nothing.
         if(images == null || images.length <= 0) return;

   DicomObject dataSet2 = new DicomObject();
   dataSet2.set(524370,"IMAGE");
   // The loop bound limits the move to the first matched image only.
   for (int i = 0; i < 1; i++) {
    System.out.println("SOPInstance UID= " +
	       images[i].get(524312));  
    // The move identifier reuses the SOP Instance UID returned by the find at IMAGE level.
    dataSet2.set(524312,images[i].get(524312));
    if (cm.makeAssociation() == OK) {
     System.out.println("C-MOVE Association OK");
     if (cm.doMove(dataSet2) == OK) {
      System.out.println("C-MOVE Successful");
      // The association is released only after a successful move; a failed doMove has already torn
      // it down on its error paths.
      cm.releaseAssociation();
     } else
      System.out.println("C-MOVE Failed");
    }
   }
  }
  catch (Exception e) {
   e.printStackTrace();
  }
 }
}
