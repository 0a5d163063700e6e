/*
 * Holds one client association to a peer at a time, opened lazily by open() and reused until
 * release(), abort() or a failure. open() sends an associate request with a single presentation
 * context and keeps the accepted transfer syntax in acceptedTS. request() uses the association
 * directly, so a successful open() must come first. Every path that ends the association goes
 * through drop(), which clears the socket, the association and acceptedTS together, so the next
 * open() connects again.
 */
package com.ge.med.terra.tap.dm.network;

import com.garberex.dicom.DicomObject;
import com.garberex.dicom.network.Acknowledge;
import com.garberex.dicom.network.Association;
import com.garberex.dicom.network.Request;
import com.garberex.dicom.network.Response;
import com.garberex.dicom.network.ResponsePolicy;
import com.ge.med.terra.tap.Tap;

import java.net.Socket;

/**
 * An SCU association with one presentation context, used by cstore, nset and ncreate. A refused
 * or failed negotiation closes the socket, so the next open() connects again.
 */
class scuAssociation {

    /**
     * Kept for the object's lifetime so that every open() after a drop can connect and negotiate
     * again with the same titles and address.
     */
    private final String calledAE;
    private final String host;
    private final int port;
    private final String callingAE;
    private Socket socket;
    Association as;
    /** The accepted transfer syntax, -1 without an association. */
    int acceptedTS = -1;

    scuAssociation(String calledAE, String host, int port, String callingAE) {
        this.calledAE = calledAE;
        this.host = host;
        this.port = port;
        this.callingAE = callingAE;
    }

    /** @return true when the association is open with the abstract syntax accepted */
    boolean open(int abstractSyntax, int[] tsids) throws Exception {
        // A held association is reported as open at once, with no new negotiation for this
        // abstractSyntax.
        if (as != null) {
            return true;
        }
        try {
            socket = NWUtils.getNWSocket(host, port, NWUtils.DEFAULT_SOCKET_TMO);
            as = NWUtils.createAssociation(socket);
            Request request = new Request();
            request.setCalledTitle(calledAE);
            request.setCallingTitle(callingAE);
            request.setMaxPduSize(16352);
            request.addPresentationContext(abstractSyntax, tsids);
            as.sendAssociateRequest(request);
            Response response = as.receiveAssociateResponse();
            if (response instanceof Acknowledge) {
                int result = ResponsePolicy.getResultForAbstractSyntax(request, (Acknowledge) response, abstractSyntax);
                if (result == 0) {
                    // Index 0 is read because the request proposed only one presentation context.
                    acceptedTS = ((Acknowledge) response).getTransferSyntax(0).getConstant();
                    return true;
                }
                Tap.log.warning("Presentation context refused by " + calledAE + ", result " + result);
            } else {
                Tap.log.warning("Association refused by " + calledAE + ": " + response);
            }
        } catch (Exception ex) {
            // The half-opened socket and association are dropped before the exception goes on, so
            // a later open() starts fresh.
            drop(true);
            throw ex;
        }
        drop(true);
        return false;
    }

    /** Sends a request and @return the response command. */
    DicomObject request(int abstractSyntax, DicomObject cmd, DicomObject data) throws Exception {
        as.send(abstractSyntax, cmd, data);
        return as.receiveCommand();
    }

    void release() throws Exception {
        if (as != null) {
            try {
                as.sendReleaseRequest();
                as.receiveReleaseResponse();
            } finally {
                // This runs in finally so the fields are reset even when the release handshake
                // throws; drop(false) gives abortQuietly no association, only the socket.
                drop(false);
            }
        }
    }

    void abort() {
        drop(true);
    }

    private void drop(boolean abort) {
        NWUtils.abortQuietly(abort ? as : null, socket);
        socket = null;
        as = null;
        acceptedTS = -1;
    }
}
