/*
 * Checks that a remote DICOM node answers by sending it a C-ECHO over an association with one
 * presentation context. socket and as are shared state: negotiate sets them together, and
 * makeAssociation reuses them when both are set. doEcho runs the whole exchange: it connects,
 * sends the echo request, and checks the response's command field, SOP class, message ID and
 * status. It then releases the association on success or aborts it on any mismatch. main runs one
 * echo from command-line arguments and prints the outcome.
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
import com.ge.med.terra.tap.dm.network.NWUtils;
import com.ge.med.terra.tap.util.socket.SocketUtil;

import java.io.IOException;
import java.net.Socket;
import java.util.Properties;
import java.util.logging.Level;

/**
 * C-ECHO request sender.
 */

public class CEcho
{
    // public static constants
    public static final int OK     = 0;
    /**
     * Result codes returned by makeAssociation and doEcho.
     */
    public static final int NOT_OK = 1;

    // private variables
    private String calledAE;
    private String callingAE;

    private String calledHost;
    private int calledPort;

    private Socket socket;
    private boolean isSecureNode;
    /**
     * negotiate assigns socket and as together, and dropAssociation, releaseAssociation and
     * abortAssociation null them together; makeAssociation treats either one being null as no
     * association.
     */
    private Association as;

    // transfer syntaxes and presentation contexts
    private int    pContext = 4097;
    /**
     * The default transfer syntax list, replaced whole by a TransferParams property.
     */
    private int [] tsids = { 8193 };
    /**
     * Read when each instance is created; a non-numeric property makes the constructor throw
     * NumberFormatException. With the default 0, setSoTimeout sets no read timeout.
     */
    private int socketTmo = Integer.parseInt(Tap.getProperty("tap.dm.nw.socketTmo", "0"));

    /**
     * Constructor
     * @param calledAE
     * @param calledHost
     * @param calledPort
     * @param callingAE
     */
    public CEcho(String calledAE, String calledHost, int calledPort,
            String callingAE) throws Exception
    {
        // With null props the default tsids are kept.
        this(calledAE, calledHost, calledPort, callingAE, null);
    }

    public CEcho(String calledAE, String calledHost, int calledPort,
            String callingAE, Properties props) throws Exception
    {
        this.calledAE = calledAE;
        this.callingAE = callingAE;
        this.calledHost = calledHost;
        this.calledPort = calledPort;

        if (props != null)
        {
            String tp = props.getProperty("TransferParams");
            if (tp != null) tsids = MwlSession.parseTransferParams(tp);
        }
    }

    public CEcho(String calledAE, String calledHost, int calledPort,
            String callingAE, boolean isSecure, Properties props)
            throws Exception
    {
        this(calledAE, calledHost, calledPort, callingAE, props);
        // The other constructors leave isSecureNode false, so they connect without SSL.
        isSecureNode = isSecure;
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
                // If negotiate throws, rv is still NOT_OK, so finally drops the half-built
                // association before the exception propagates.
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
            // The same socketTmo is passed to socket creation here and to setSoTimeout below.
            socket = isSecureNode
                    ? sockUtil.getSSLSocket(calledHost, calledPort, socketTmo)
                    : sockUtil.getSocket(calledHost, calledPort, socketTmo);

            // create association
            as = MwlUtils.createAssociation(socket);

            // create an association request
            Request request = new Request();
            request.setCalledTitle(calledAE);
            request.setCallingTitle(callingAE);
            request.setMaxPduSize(16352);

            // add presentation context and transfer syntaxes
            request.addPresentationContext(pContext, tsids);

            //send request to the call-end
            as.sendAssociateRequest(request);

            // Set after the request is sent, so the wait for the association response is bounded
            // by socketTmo.
            socket.setSoTimeout(socketTmo);

            // receive the response packet
            Response response = as.receiveAssociateResponse();

            if (response instanceof Acknowledge) // Association accepted.
            {
                //finding the result for the presentation context
                Acknowledge ack = (Acknowledge) response;
                // What is the result of the presentation context?
                int result = ResponsePolicy.getResultForAbstractSyntax(request, ack, pContext);

                // 0 means acceptance; every other result returns NOT_OK.
                switch (result)
                {
                case 0:
                    return OK;
                case 1:
                    Tap.log.log(Level.WARNING, "C-ECHO: user rejection of presentation context");
                    return NOT_OK;
                case 2:
                    Tap.log.log(Level.WARNING, "C-ECHO: presentation context refused, no reason given");
                    return NOT_OK;
                case 3:
                    Tap.log.log(Level.WARNING, "C-ECHO: abstract syntax not supported");
                    return NOT_OK;
                case 4:
                    Tap.log.log(Level.WARNING, "C-ECHO: transfer syntaxes not supported");
                    return NOT_OK;
                default:
                    Tap.log.log(Level.WARNING, "C-ECHO: Unknown Result for Abstract Syntax");
                    return NOT_OK;
                }

    		} else if (response instanceof Reject) { // Association rejected.
    			Tap.log.log(Level.WARNING, "C-ECHO: association rejected: " + response);
    			return NOT_OK;
    		} else if (response instanceof Abort) { // Association aborted.
    			Tap.log.log(Level.WARNING, "C-ECHO: association aborted: " + response);
    			return NOT_OK;
    		} else
    		{
    			Tap.log.log(Level.WARNING, "C-ECHO: unknown error");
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
        // Does nothing unless both fields are set. If sending or receiving the release throws, the
        // exception propagates before close and the fields stay set.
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
     * Opens a fresh association when none is held and sends one echo request. It ends the
     * association either way: a release after a fully valid response, an abort on the first failed
     * check.
     */
    public int doEcho()
    {
    	try {
        // create a new association
        if (makeAssociation() != OK) {
            return NOT_OK;
        }

    		// do the echo
			DicomObject echoreq =
				DimseUtil.createEchoRequest(new Integer(7), new Integer(pContext));

			// The request carries message ID 7 and the pContext id; the check below expects the
			// same ID back.
			as.send(pContext, echoreq, null); // send the command.

			DicomObject echores = as.receiveCommand();

			// getI(256) is read as the command field; only 32816 counts as an echo response, and
			// anything else aborts.
			int commandfield = echores.getI(256);

			if (commandfield != 32816)
			{
				Tap.log.log(Level.WARNING, "No C-ECHO RESPONSE command field: " +
					Integer.toHexString(commandfield));
    			abortAssociation();
				return NOT_OK;
			}

			// The SOP class check is skipped when the response carries none; otherwise its UID
			// constant must be 4097, the value of pContext.
			String sopclass = echores.getS(2);
			if ((sopclass != null) && UID.getUIDEntry(sopclass).getConstant() !=
				4097)
			{
				Tap.log.log(Level.WARNING,
					"Affected SOP Class UID in C-ECHO RESPONSE wrong: " + sopclass);
    			abortAssociation();
				return NOT_OK;
			}

			int messageid = echores.getI(288);
			if (messageid != 7)
			{
				Tap.log.log(Level.WARNING,
					"Message ID in C-ECHO RESPONSE wrong: " + messageid);
    			abortAssociation();
				return NOT_OK;
			}

			// Any status other than 0 aborts and returns NOT_OK.
			int status = echores.getI(2304);
			if (status != 0)
			{
				Tap.log.log(Level.WARNING, "Status in C-ECHO RESPONSE wrong: " + status);
    			abortAssociation();
				return NOT_OK;
			}

    		// close association
    		releaseAssociation();
    		return OK;
    	} catch (Exception ex) {
    		Tap.log.log(Level.SEVERE, "Error during C-ECHO: ", ex);
    		// Exceptions from any step, including makeAssociation, are logged and turned into
    		// NOT_OK; dropAssociation clears whatever association exists.
    		dropAssociation();
    		return NOT_OK;
    	}
    }

    /**
     * @param args
     */
    public static void main(String[] args)
    {
        try
        {
            // Needs at least four arguments; any beyond the fourth are ignored.
            if (args.length < 4)
            {
                System.out.println("Usage: " + CEcho.class.getName() +
                        " calledAE calledHost calledPort callingAE");
                return;
            }

            String calledAE = args[0];
            String calledHost = args[1];
            String calledPort = args[2];
            String callingAE = args[3];
            System.out.println("CEcho( calledAE=\"" + calledAE +
                    "\", calledHost=\"" + calledHost + "\", calledPort=" +
                    calledPort + ", callingAE=\"" + callingAE + "\" )");

            // A non-numeric port throws NumberFormatException here, which the outer catch prints.
            CEcho ce = new CEcho(calledAE, calledHost, Integer
                    .parseInt(calledPort), callingAE);

            if (ce.doEcho() == OK)
            {
                System.out.println("C-ECHO Successful");
            } else
            {
                System.out.println("C-ECHO Failed");
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
