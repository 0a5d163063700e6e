/*
 * Checks that a remote DICOM AE answers by opening a plain or SSL socket, negotiating an
 * association with one presentation context and sending a C-ECHO request with message ID 7. doEcho
 * accepts only a response with the expected command field, SOP class, message ID and zero status,
 * then releases the association and returns OK or NOT_OK; it does not throw. makeAssociation,
 * releaseAssociation and abortAssociation share the socket and as fields, and both being non-null
 * marks an open association. Each close path sets both back to null so a later makeAssociation
 * connects again.
 */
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
import com.ge.med.terra.tap.util.socket.SocketUtil;

import java.io.IOException;
import java.net.Socket;
import java.util.Properties;
import java.util.logging.Level;

public class cecho {

    public static final int OK = 0;
    public static final int NOT_OK = 1;

    private boolean isSecure;
    private String calledAE;
    private String callingAE;
    private String calledHost;
    private int calledPort;
    private Socket socket;
    private Association as;
    /**
     * Used as the presentation context ID, the send target and the SOP class constant expected in
     * the response.
     */
    private int pContext = 4097;
    /**
     * Transfer syntaxes offered for the one presentation context; a TransferParams property
     * replaces the whole list.
     */
    private int[] tsids = {8193};

    public cecho(String calledAE, String calledHost, int calledPort, String callingAE) throws Exception {
        this(calledAE, calledHost, calledPort, callingAE, (Properties)null);
    }
    
    public cecho(String calledAE, String calledHost, int calledPort, String callingAE, Properties props) throws Exception {
        this.calledAE = calledAE;
        this.callingAE = callingAE;
        this.calledHost = calledHost;
        this.calledPort = calledPort;
        
        if (props != null) {
            String tp = props.getProperty("TransferParams");
            if (tp != null) {
                tsids = networkSession.parseTransferParams(tp);
            }
        }
    }
    
    public cecho(String calledAE, String calledHost, int calledPort, String callingAE, boolean isSecure, Properties props) throws Exception {
        this(calledAE, calledHost, calledPort, callingAE, props);
        // Set after the delegated constructor runs, so the other constructors leave it false and
        // connect without SSL.
        this.isSecure = isSecure;
    }

    /**
     * Returns OK without sending anything if an association is already open. On each NOT_OK path
     * socket and as stay set, so the caller must release or abort.
     */
    public int makeAssociation() throws Exception {
        if (socket != null && as != null)
            return OK;

        SocketUtil sockUtil = new SocketUtil();
        socket = isSecure ? sockUtil.getSSLSocket(calledHost,calledPort) : sockUtil.getSocket( calledHost, calledPort );

        as = NWUtils.createAssociation(socket);

        Request request = new Request();
        request.setCalledTitle(calledAE);
        request.setCallingTitle(callingAE);
        request.setMaxPduSize(16352);

        request.addPresentationContext(pContext, tsids);

        as.sendAssociateRequest(request);

        Response response = as.receiveAssociateResponse();
        if (response instanceof Acknowledge) {
            Acknowledge ack = (Acknowledge) response;
            // The result for the single presentation context decides the outcome; only 0 counts as
            // accepted, and each other value is logged under its own message.
            int result = ResponsePolicy.getResultForAbstractSyntax(request, ack, pContext);
            switch (result) {
                case 0 :
                    return OK;
                case 1 :
                    Tap.log.log(Level.WARNING,"C-ECHO: user rejection of presentation context");
                    return NOT_OK;
                case 2 :
                    Tap.log.log(Level.WARNING,"C-ECHO: presentation context refused, no reason given");
                    return NOT_OK;
                case 3 :
                    Tap.log.log(Level.WARNING,"C-ECHO: abstract syntax not supported");
                    return NOT_OK;
                case 4 :
                    Tap.log.log(Level.WARNING,"C-ECHO: transfer syntaxes not supported");
                    return NOT_OK;
                default :
                    Tap.log.log(Level.WARNING,"C-ECHO: Unknown Result for Abstract Syntax");
                    return NOT_OK;
            }
        } else if (response instanceof Reject) {
            Tap.log.log(Level.WARNING,"C-ECHO: association rejected: " + response);
            return NOT_OK;
        } else if (response instanceof Abort) {
            Tap.log.log(Level.WARNING,"C-ECHO: association aborted: " + response);
            return NOT_OK;
        } else {
            Tap.log.log(Level.WARNING,"C-ECHO: unknown error");
            return NOT_OK;
        }
    }

    /**
     * Clears the fields only when the release exchange completes; an exception leaves them set for
     * the caller to handle.
     */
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
    
    /**
     * Any failure after a successful association aborts it, a mismatch NOT_OK from makeAssociation
     * still goes through a release, and any exception is logged and becomes NOT_OK.
     */
    public int doEcho() {
        try {
            int rv = makeAssociation();

            if (OK == rv) {
                // Message ID 7 is the value the response is checked against below.
                DicomObject echoreq = DimseUtil.createEchoRequest(new Integer(7), new Integer(pContext));
                as.send(pContext, echoreq, null);

                DicomObject echores = as.receiveCommand();

                int commandfield = echores.getI(256);
                if (commandfield != 32816) {
                    Tap.log.log(Level.WARNING,"No C-ECHO RESPONSE command field : " + Integer.toHexString(commandfield));
                    abortAssociation();
                    return NOT_OK;
                }

                String sopclass = echores.getS(2);
                // A response without a SOP class passes; only a present, different value fails.
                if (sopclass != null &&
                    UID.getUIDEntry(sopclass).getConstant() != 4097) {
                    Tap.log.log(Level.WARNING,"Affected SOP Class UID in C-ECHO RESPONSE wrong: " + sopclass);
                    abortAssociation();
                    return NOT_OK;
                }

                int messageid = echores.getI(288);
                if (messageid != 7) {
                    Tap.log.log(Level.WARNING,"Message ID in C-ECHO RESPONSE wrong: " + messageid);
                    abortAssociation();
                    return NOT_OK;
                }

                int status = echores.getI(2304);
                if (status != 0) {
                    Tap.log.log(Level.WARNING,"Status in C-ECHO RESPONSE wrong: " + status);
                    abortAssociation();
                    return NOT_OK;
                }

                releaseAssociation();

                return OK;
            }

            releaseAssociation();

            return NOT_OK;
        } catch (Exception ex) {
            Tap.log.log(Level.WARNING,
                        "Error during C-ECHO to " +
                        calledAE + 
                        " (" + calledHost + ":" + calledPort +
                        "): ",ex);
            // The socket is closed without a release or abort exchange; the fields are cleared so
            // the next call reconnects.
            NWUtils.abortQuietly(null, socket);
            as = null;
            socket = null;
            return NOT_OK;
        }
    }

    public static void main(String[] args) {
         try {
            if (args.length < 4) {
                System.out.println("Usage: " + cecho.class.getName() +
                    " calledAE calledHost calledPort callingAE");
                return;
            }
            String calledAE = args[0];
            String calledHost = args[1];
            String calledPort  = args[2];
            String callingAE   = args[3];
            System.out.println(
                "cecho( calledAE=\"" + calledAE + "\", " +
                "calledHost=\"" + calledHost + "\", " +
                "calledPort=" + calledPort + ", " +
                "callingAE=\"" + callingAE + "\" )");

            // A non-numeric port makes parseInt throw, which the catch below prints.
            cecho ce = new cecho(calledAE, calledHost, Integer.parseInt(calledPort), callingAE);
            if (ce.doEcho() == OK)  {
                System.out.println("C-ECHO Successful");
            } else {
                System.out.println("C-ECHO Failed");
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
       
    }

}
