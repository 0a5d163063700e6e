/*
 * Serves one incoming DICOM association on a socket handed over by the scp server. init copies the
 * server's title, accepted SOP and transfer-syntax lists, debug flag and maximum PDU size, and
 * start runs go on a new thread. go negotiates the association through ResponsePolicy, then loops
 * over the incoming PDUs. It passes each P-DATA command to the service the server maps its command
 * field to, until a release, an abort or an unsupported command ends the session. Errors are
 * printed rather than thrown, and the finally block tries to close the socket on every exit path.
 */
package com.ge.med.terra.tap.dm.network;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.IllegalValueException;
import com.garberex.dicom.UnknownUIDException;
import com.garberex.dicom.network.Abort;
import com.garberex.dicom.network.Acknowledge;
import com.garberex.dicom.network.Association;
import com.garberex.dicom.network.Reject;
import com.garberex.dicom.network.Request;
import com.garberex.dicom.network.Response;
import com.garberex.dicom.network.ResponsePolicy;
import com.ge.med.terra.tap.Tap;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;

public class DefaultSocketHandler implements ScpSocketHandler {

    private Socket socket;

    private String title;

    private int[] sops;

    private int[] allowedTS;

    private int maxPduSize;

    private boolean debug = false;

    /**
     * Server that supplied the settings; it is asked for the service to run for each command.
     */
    private scp scp;

    public DefaultSocketHandler() {
    }

    /**
     * Must be called before start, since go reads every field set here.
     */
    @Override
    public void init(String title, Socket socket, scp server)
    {
        this.socket = socket;
        this.title = title;
        this.sops = server.sops;
        this.allowedTS = server.allowedTS;
        this.debug = server.debug;
        this.maxPduSize = server.maxPduSize;
        this.scp = server;
    }

    
    /**
     * Returns at once while go runs on a new thread.
     */
    @Override
    public void start()
    {
        new Thread() {
            @Override
            public void run() {
                go();            
            }
        }.start();
    }
    
    public void go() {
        Association as = null;
        try {
            as = NWUtils.createAssociation(socket);
            Request request = as.receiveAssociateRequest();
            if (debug) Tap.log.info("********* SCP received request from: "+request.getCallingTitle());

            // The response is built by checking the request against this handler's title and the
            // server's accepted SOP and transfer-syntax lists, so it comes back as either an
            // acknowledgement or a reject.
            Response response = ResponsePolicy.prepareResponse(request, this.title, null, sops, allowedTS, false);
            String caller = request.getCallingTitle();
            // Only an acknowledgement carries the maximum PDU size, so it is set before the
            // response is sent.
            if (response instanceof Acknowledge) {
                ((Acknowledge)response).setMaxPduSize(this.maxPduSize);
                if (debug) Tap.log.info("Setting scp MaxPduSize: "+this.maxPduSize);
            }

            if (debug) Tap.log.info("********* SCP sending response: " + (response instanceof Acknowledge ? "Acknowledge" : "Reject"));
            as.sendAssociateResponse(response);
            
            // A rejected caller gets its reject response first, and only then is the connection
            // dropped. Any response that is neither a reject nor an acknowledgement ends the
            // handler without logging, and the finally block closes the socket.
            if (response instanceof Reject) {
                Tap.log.warning("Association request from " + caller + " rejected");
                Tap.log.warning("Reason: " + ((Reject)response).toString());
                socket.close();
                return;
            } else if (response instanceof Acknowledge) {
                // Acknowledged
            } else {
                return;
            }
            // Each pass peeks at the next PDU type and dispatches on it. Types other than 10, 11
            // and 12 are ignored, and the loop peeks again.
            for (;;) {
                int result = as.peek();
                if (result == 10) { // P-DATA PDU
                    if (debug) Tap.log.info(
                        "result == Association.PDATA_PDU");
                    DicomObject dcm = as.receiveCommand();     
                    if (debug) dcm.dumpVRs(System.err);
                    int command = dcm.getI(0x00000100); // Command Field
                    // A C-CANCEL-RQ has nothing left to cancel: each request is answered in full
                    // before the next command is read.
                    if (command == 0x0FFF) continue;

                    // The service is looked up by command field and is given the association, the
                    // command, the original request and the sent response, so it can answer within
                    // the negotiated association. After it returns, the loop waits for the next
                    // command.
                    ScpService serv = this.scp.getService(command);
                    if (serv != null)
                    {
                        serv.doCommand(command, as, dcm, request, response);
                        continue;
                    }
                    else
                    {
                        // With no service for the command, the association is aborted and the
                        // break below the if-chain ends the loop.
                        Tap.log.warning("Unsupported command received: "+command+", aborting");
                        as.sendAbort(0,0);
                    }
                } else if (result == 11) { // release request
                    if (debug) Tap.log.info(
                        "result == Association.RELEASE_REQUEST");
                    try {
                        // A release is answered before the loop is left; if the peer has already
                        // gone, the handler still leaves the loop normally.
                        as.receiveReleaseRequest();
                        as.sendReleaseResponse();
                    } catch (SocketException se) {
                        Tap.log.warning("peer/socket disappeared before I could handle Association Release Request");
                    }
                    break;
                } else if (result == 12) { // abort
                    if (debug) Tap.log.info(
                        "result == Association.ABORT");
                    try {
                        Abort abort = as.receiveAbort();
                        Tap.log.info(abort.toString());
                    } catch (SocketException se) {
                        Tap.log.warning("peer/socket disappeared before I could receive Association Abort");
                    }
                    break;
                } else {
                    if (debug) Tap.log.info(
                        "result == <" + result + ">");
                    continue;
                }
                // Reached only after an unsupported command has been aborted.
                break;
            }
            Tap.log.info("Closing SCP socket handler");
            socket.close();
        } catch (SocketException e) {
            e.printStackTrace();
            try {
                socket.close();
            } catch (Exception ex) {
                Tap.log.warning("Failed closing socket: ");
                ex.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (UnknownUIDException e) { // a DicomException, so caught first
            e.printStackTrace();
        } catch (IllegalValueException e) {
            e.printStackTrace();
        } catch (DicomException e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit, including the early returns, so each path tries to close the
            // socket.
            try {
                socket.close();
            } catch (Exception ex) {
                Tap.log.warning("Failed closing socket: ");
                ex.printStackTrace();
            }
        }
    }


}
