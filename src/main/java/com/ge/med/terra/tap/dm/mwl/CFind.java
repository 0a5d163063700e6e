/*
 * Sends a DICOM C-FIND query over an association and collects the datasets the remote node
 * returns. makeAssociation must succeed before doFind, which uses the held association directly.
 * After a completed query doFind leaves the association open, so the caller releases or aborts it,
 * as main does. Each doFind clears vect, then stores every dataset received while the status stays
 * pending; getObjects, getStudyInstanceUIDs and the dump methods read from vect afterwards. An
 * optional DicomObjectReceiver sees each dataset as it arrives and can stop the query early.
 */
package com.ge.med.terra.tap.dm.mwl;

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
import com.ge.med.terra.tap.dm.network.NWUtils;
import com.ge.med.terra.tap.util.dicom.SOPClassUtil;
import com.ge.med.terra.tap.util.socket.SocketUtil;

import java.io.IOException;
import java.net.Socket;
import java.util.Properties;
import java.util.Random;
import java.util.Vector;
import java.util.logging.Level;

/**
 * C-FIND request sender.
 */

public class CFind
{
	// public static constants
	public static final int OK	= 0;
	public static final int NOT_OK = 1;

	/**
	 * Status values read from each response; doFind keeps receiving while the status is either
	 * pending value and returns OK only on C_FIND_COMPLETED.
	 */
	public static final int C_FIND_COMPLETED = 0x0000;
	public static final int C_FIND_PENDING_OK = 0xFF00; // matches are continuing
	public static final int C_FIND_PENDING_WARNING =  0xFF01; // matches are continuing - warning that one or more optional keys were not supported for existence and/or matching for this Identifier

	// private variables
	private String calledAE;
	private String callingAE;

	private String calledHost;
	private int calledPort;

	// transfer syntaxes and presentation contexts
	private int [] tsids = {8193, 8195};
	/**
	 * The default comes from the Tap property; a socketTmo entry in the constructor's props
	 * replaces it.
	 */
	private int    socketTmo = Integer.parseInt(Tap.getProperty("tap.dm.nw.socketTmo", "0"));

	private Socket      socket;
	private Association as;
	/**
	 * Sent as the maximum PDU size in the association request; a non-numeric property throws
	 * NumberFormatException on construction.
	 */
	private int maxPduSize = Integer.parseInt(Tap.getProperty("tap.dm.scu.cfindMaxPduSize", "16352"));
	/**
	 * doFind also compares the response's SOP class constant with this value, and
	 * getQueryRetrieveInfoModel returns it.
	 */
	private int pContext = 4141; // abstract syntax, also used as the presentation context id

	private Random rand = new Random();
	/**
	 * Each request gets a message ID from rand.nextInt(range), so 0 to 99.
	 */
	private int range = 100;

	/**
	 * Holds the datasets from the latest doFind in arrival order; it is cleared when the next
	 * doFind starts.
	 */
	private Vector vect = new Vector();

	/**
	 * Taken from MwlSession.debug() once, in the constructor; when true, packets and datasets are
	 * dumped to System.out.
	 */
	private boolean debug = false;
	private boolean isSecureNode;

	CFind(String calledAE, String calledHost, int calledPort, String callingAE)
	{
		this(calledAE, calledHost, calledPort, callingAE, null);
	}

	CFind(String calledAE, String calledHost, int calledPort, String callingAE, Properties props)
	{
		this.calledAE	= calledAE;
		this.callingAE	= callingAE;
		this.calledHost = calledHost;
		this.calledPort = calledPort;

		String tp = null;
		// tsids are chosen in this order: a TransferParams entry in props; else the
		// tap.dm.scu.cfindTS property, when parseSOPClasses returns non-null; else the default
		// pair. For example, props holding only socketTmo set the timeout but take tsids from the
		// property.
		if (props != null)
		{
			tp = props.getProperty("TransferParams");
			if (tp != null) tsids = MwlSession.parseTransferParams(tp);

			String tmo = props.getProperty("socketTmo");
			if (tmo != null) socketTmo = Integer.parseInt(tmo);
		}
		if (props == null || tp == null)
		{
			int[] arr = SOPClassUtil.parseSOPClasses(Tap.getProperty("tap.dm.scu.cfindTS"));
			if (arr != null) tsids = arr;
		}

		debug = MwlSession.debug();
	}

	/**
	 *
	 * @param calledAE
	 * @param calledHost
	 * @param calledPort
	 * @param callingAE
	 */
	public CFind(String calledAE, String calledHost, int calledPort, String callingAE, boolean isSecureNode, Properties props) throws Exception
	{
		this(calledAE, calledHost, calledPort, callingAE, props);
		// Only this public constructor sets isSecureNode; the package-private ones leave it false
		// and connect without SSL.
		this.isSecureNode = isSecureNode;
	}

	public int getQueryRetrieveInfoModel()
	{
		return pContext;
	}

	/**
	 * Creates an association
	 * @return result (OK or NOT_OK)
	 */
	public int makeAssociation() throws Exception
	{
		if (socket == null || as == null)
		{
			int rv = NOT_OK;
			try {
				// If negotiate throws, rv stays NOT_OK, and finally drops the partial association
				// before the exception propagates.
				rv = negotiate();
			} finally {
				// a refused or failed negotiation leaves no association behind
				if (rv != OK) dropAssociation();
			}
			return rv;
		}
		return OK;
	}

	private int negotiate() throws Exception
	{
			// create socket to network.
			SocketUtil sockUtil = new SocketUtil();
			// An SSL or plain socket is chosen by isSecureNode, with socketTmo passed to either.
			socket = isSecureNode ? sockUtil.getSSLSocket(calledHost, calledPort, socketTmo)
						   : sockUtil.getSocket(calledHost, calledPort, socketTmo);

			// create association
			as = MwlUtils.createAssociation(socket);

			// create an association request
			Request request = new Request();
			request.setCalledTitle(calledAE);
			request.setCallingTitle(callingAE);
			request.setMaxPduSize(maxPduSize);

			// add the transfer syntaxes to this presentation context.
			request.addPresentationContext(pContext, tsids);

			if (debug) System.out.println("C-FIND: Request Packet is \n" + request.toString());
			//send request to the call-end
			as.sendAssociateRequest(request);

			// receive the response packet
			Response response = as.receiveAssociateResponse();
			if (debug) System.out.println("C-FIND: Response Packet is \n" + response.toString());

			if (response instanceof Acknowledge) // Association accepted.
			{
				//finding the result for the presentation context
				Acknowledge ack = (Acknowledge) response;
				// Acceptance of the association alone is not enough; the result for pContext in
				// the acknowledgement decides whether negotiate returns OK.
				int result = ResponsePolicy.getResultForAbstractSyntax(request, ack, pContext);

				switch (result)
				{
					case 0:
					{
						if (debug) System.out.println("C-FIND: Association accepted");
						return OK;
					}
					case 1:
					{
						Tap.log.log(Level.WARNING, "C-FIND: user rejection of presentation context");
						return NOT_OK;
					}
					case 2:
					{
						Tap.log.log(Level.WARNING, "C-FIND: presentation context refused, no reason given");
						return NOT_OK;
					}
					case 3:
					{
						Tap.log.log(Level.WARNING, "C-FIND: abstract syntax not supported");
						return NOT_OK;
					}
					case 4:
					{
						Tap.log.log(Level.WARNING, "C-FIND: transfer syntaxes not supported");
						return NOT_OK;
					}
					default:
					{
						Tap.log.log(Level.WARNING, "C-FIND: Unknown Result for Abstract Syntax");
						return NOT_OK;
					}
				}

			} else if (response instanceof Reject) { // Association rejected.
    			Tap.log.log(Level.WARNING, "C-FIND: association rejected: " + response);
    			return NOT_OK;
			} else if (response instanceof Abort) { // Association aborted.
    			Tap.log.log(Level.WARNING, "C-FIND: association aborted: " + response);
    			return NOT_OK;
			} else {
    			Tap.log.log(Level.WARNING, "C-FIND: unknown error");
    			return NOT_OK;
			}
	}

	/** Aborts and closes the association, if any; the next makeAssociation() connects again. */
	private void dropAssociation()
	{
		NWUtils.abortQuietly(as, socket);
		as = null;
		socket = null;
	}

	/**
	 * Release association
	 * @throws IOException
	 * @throws IllegalValueException
	 */
	public void releaseAssociation() throws IOException, IllegalValueException
	{
		// Does nothing unless both fields are set. An exception from the release exchange
		// propagates before close and leaves the fields set.
		if (socket != null && as != null)
		{
			as.sendReleaseRequest();
			as.receiveReleaseResponse();
			socket.close();

			as = null;
			socket = null;
		}
	}

	/**
	 * Abort association
	 * @throws IOException
	 */
	public void abortAssociation() throws IOException
	{
		if (socket != null && as != null)
		{
			as.sendAbort(0, 0);
			socket.close();

			as = null;
			socket = null;
		}
	}

	/**
	 * Without a receiver, every pending dataset is collected until the remote reports a final
	 * status.
	 */
	public int doFind(DicomObject dataSet)
	{
		return doFind(dataSet, null);
	}

	/**
	 * Requires an open association from makeAssociation; with as null, send throws
	 * NullPointerException, which the catch below turns into a DMException.
	 */
	public int doFind(DicomObject dataSet, DicomObjectReceiver dor)
	{
		vect.clear();

		try {
			// do the query
			DicomObject req = DimseUtil.createFindRequest(new Integer(rand.nextInt(range)), new Integer(pContext), new Integer(0));
			if (debug)
			{
				System.out.println("C-FIND: request:");
				req.dumpVRs(System.out);
				System.out.println("C-FIND: data:");
				dataSet.dumpVRs(System.out);
			}

			// The command is followed by dataSet as the query identifier.
			as.send(pContext, req, dataSet); // send the command.

			// C-FIND-RSP
			DicomObject res = as.receiveCommand();
			int commandfield = res.getI(256);

			if (commandfield != 32800)
			{
				Tap.log.log(Level.WARNING, "No C-FIND RESPONSE command field : " + Integer.toHexString(commandfield));
    			abortAssociation();
			}

			String sopclass = res.getS(2);
			if ((sopclass != null) && UID.getUIDEntry(sopclass).getConstant() != pContext)
			{
				Tap.log.log(Level.WARNING, "Affected Study Class UID in C-FIND RESPONSE wrong: " + sopclass);
    			abortAssociation();
			}

			// Status of the first response. If it is already not pending, for example 0 when
			// nothing matched, the loop is skipped and vect stays empty.
			int status = res.getI(2304);

			// if status field is pending then we should not close the association.
			while ((status == C_FIND_PENDING_OK || status == C_FIND_PENDING_WARNING) && res != null)
			{
				// Each pass reads one dataset with receiveData, then the next command with
				// receiveCommand, whose status decides whether to continue.
				res = as.receiveData();

				// A null dataset makes continue re-test the loop condition with res null, so the
				// loop ends with the status still pending and doFind returns NOT_OK.
				if (res == null) continue;
				if (debug)
				{
					System.out.println("C-FIND: got one:");
					res.dumpVRs(System.out);
				}
				vect.add(res);
				// The dataset is stored in vect before the receiver sees it, so it is kept even
				// when gotOne returns false.
				if (null != dor && !dor.gotOne(res))
				{
					// the receiver asked to stop: cancel the query, so that the association held
					// for later queries is clean
					NWUtils.cancelFind(as, pContext, req);
					break;
				}

				res = as.receiveCommand();
				status = res.getI(2304);
			}
			if (debug) System.out.println("C-FIND: got " + vect.size() + " objects");

			// Only a final status of 0 is OK; stopping early through the receiver leaves a pending
			// status and gives NOT_OK.
			if (status == 0)
			{
				return OK;
			}

			return NOT_OK;

		} catch (Exception ex) {
    			Tap.log.log(Level.SEVERE, "Error during C-FIND: ", ex);
			dropAssociation();
			// doFind declares no checked exception, so DMException is unchecked; the association
			// has been dropped before it is thrown.
			throw new DMException(ex);
		}
	}

	public DicomObject[] getObjects()
	{
		// Copies vect into a new array in arrival order; the array is empty before any doFind.
		DicomObject[] obj = new DicomObject[vect.size()];
		obj = (DicomObject[]) vect.toArray(obj);
		return obj;
	}

	public String[] getStudyInstanceUIDs()
	{
		String[] str = new String[vect.size()];
		for (int i = 0; i < str.length; i++)
		{
			// Reads the same tag from each dataset; the cast throws ClassCastException if a
			// dataset holds a non-String value there.
			str[i] = (String) ((DicomObject)vect.get(i)).get(2097165);
		}
		return str;
	}

	public void dumpVRs()
	{
		// An error while dumping one object is logged, and the rest are still dumped.
		for (int i = 0; i < vect.size(); i++)
		{
			System.out.println("");
			try {
				((DicomObject)vect.get(i)).dumpVRs(System.out);
			} catch (Exception ex) {
    				Tap.log.log(Level.WARNING, "Error when dumping VRs: ", ex);
			}
		}
	}

	public void dumpStudyInstances()
	{
		for (int i = 0; i < vect.size(); i++)
		{
			try {
				System.out.println(((DicomObject)vect.get(i)).get(2097165));
			} catch (Exception ex) {
    				Tap.log.log(Level.WARNING, "Error when dumping Study Instance UIDs: ", ex);
			}
		}
	}

	/**
	 * @param args
	 */
	public static void main(String[] args)
	{
		try {
			if (args.length < 4)
			{
				System.out.println("Usage: " + CFind.class.getName() + " calledAE calledHost calledPort callingAE");
				return;
			}

			String calledAE = args[0];
			String calledHost = args[1];
			String calledPort = args[2];
			String callingAE = args[3];
			System.out.println("CFind( calledAE=\"" + calledAE + "\", calledHost=\"" + calledHost + "\", calledPort=" + calledPort + ", callingAE=\"" + callingAE + "\" )");

			CFind cf = new CFind(calledAE, calledHost, Integer.parseInt(calledPort), callingAE);

			// main opens the association itself because doFind does not; it then releases after OK
			// or aborts otherwise.
			if (OK == cf.makeAssociation())
			{
				// Ask the remote calledAE for all studies.
				System.out.println("Querying for all studies on " + calledAE);
				DicomObject dataSet = MwlSession.tapToDicomMwlQuery(null);
				System.out.println("DICOM data set to use for the query:");
				dataSet.dumpVRs(System.out);

				if (OK == cf.doFind(dataSet))
				{
					System.out.println("C-FIND Successful");
					System.out.println("Received Study Instance UIDs:");
					cf.dumpStudyInstances();
					cf.releaseAssociation();
				} else {
					System.out.println("C-FIND Failed");
					cf.abortAssociation();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
