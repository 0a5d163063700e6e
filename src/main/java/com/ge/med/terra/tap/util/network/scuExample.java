/*
 * Runs a command-line network client that opens a socket to a peer, negotiates an association with
 * one presentation context, and then runs an echo exchange or a find query over it. verify and
 * query build the same association request and differ only in the abstract syntax constant they
 * propose, 4097 or 4135. Each checks the associate response and passes the open Association to
 * doEcho or doFind. Those send a command built by createEchoRequest or createFindRequest, check
 * the replies and release the association. main calls verify and then query, each on its own
 * connection, and all outcomes are reported as VERIFY_OK or VERIFY_NOT_OK plus console text.
 */
package com.ge.med.terra.tap.util.network;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.IllegalValueException;
import com.garberex.dicom.UID;
import com.garberex.dicom.UnknownUIDException;
import com.garberex.dicom.network.Abort;
import com.garberex.dicom.network.Acknowledge;
import com.garberex.dicom.network.Association;
import com.garberex.dicom.network.Reject;
import com.garberex.dicom.network.Request;
import com.garberex.dicom.network.Response;
import com.garberex.dicom.network.ResponsePolicy;

import java.io.IOException;
import java.net.Socket;

class scuExample {

    /**
     * Returned by verify, query, doEcho and doFind on success; every failure path uses
     * VERIFY_NOT_OK.
     */
    public static final int VERIFY_OK = 0;

    public static final int VERIFY_NOT_OK = 1;

    /**
     * The connection target and the two titles placed in every association request; set only by
     * the constructor and read by verify and query.
     */
    private String host;

    private int port;

    private String called;

    private String calling;

    public scuExample(String host, int port, String called, String calling) {
        this.host = host;
        this.port = port;
        this.called = called;
        this.calling = calling;
    }

    public int verify() throws IOException, DicomException,
            IllegalValueException, UnknownUIDException {
        // Each call opens a fresh connection, so verify and query never share an association.
        Socket s = new Socket(host, port);
        Association as = new Association(s.getInputStream(), s.getOutputStream());
        Request request = new Request();
        request.setCalledTitle(called);
        request.setCallingTitle(calling);
        // The single transfer syntax offered for the one proposed context; if the acceptor takes
        // none of the offered syntaxes, result 4 below reports it.
        int[] tsids = { 8193 };
        request.addPresentationContext(4097, tsids);
        as.sendAssociateRequest(request);

        Response response = as.receiveAssociateResponse();
        if (response instanceof Acknowledge) {
            Acknowledge ack = (Acknowledge) response;
            // Looks up the acceptor's verdict for the context proposed under the same constant.
            // Codes 1 to 4 each end the call with VERIFY_NOT_OK, while 0 prints acceptance and
            // falls through to doEcho.
            int result = ResponsePolicy.getResultForAbstractSyntax(request, ack,
                    4097);
            if (result == 3) {
                System.out.println("abstract syntax not supported");
                return VERIFY_NOT_OK;
            } else if (result == 4) {
                System.out.println("transfer syntaxes not supported");
                return VERIFY_NOT_OK;
            } else if (result == 1) {
                System.out.println("user rejection of presentation context");
                return VERIFY_NOT_OK;
            } else if (result == 2) {
                System.out.println("presentation context refused, no reason given");
                return VERIFY_NOT_OK;
            } else if (result == 0) {
                System.out.println("association accepted");
            }
        } else if (response instanceof Reject) {
            // The response object is concatenated into the message, so its toString supplies the
            // detail text.
            System.out.println("association rejected: " + response);
            return VERIFY_NOT_OK;
        } else if (response instanceof Abort) {
            System.out.println("association aborted: " + response);
            return VERIFY_NOT_OK;
        } else {
            System.out.println("unknown error");
            return VERIFY_NOT_OK;
        }

        // The association is open here; doEcho sends on it and releases it.
        return doEcho(as);
    }

    public int query() throws IOException, DicomException, IllegalValueException, UnknownUIDException {

        Socket s = new Socket(host, port);
        Association as = new Association(s.getInputStream(), s.getOutputStream());
        Request request = new Request();
        request.setCalledTitle(called);
        request.setCallingTitle(calling);
        int[] tsids = { 8193 };
        // Same negotiation as verify, but proposing constant 4135, which doFind reuses as the
        // context for as.send.
        request.addPresentationContext(4135, tsids);
        as.sendAssociateRequest(request);

        Response response = as.receiveAssociateResponse();
        if (response instanceof Acknowledge) {
            Acknowledge ack = (Acknowledge) response;
            int result = ResponsePolicy.getResultForAbstractSyntax(request, ack,
                    4135);
            if (result == 3) {
                System.out.println("abstract syntax not supported");
                return VERIFY_NOT_OK;
            } else if (result == 4) {
                System.out.println("transfer syntaxes not supported");
                return VERIFY_NOT_OK;
            } else if (result == 1) {
                System.out.println("user rejection of presentation context");
                return VERIFY_NOT_OK;
            } else if (result == 2) {
                System.out.println("presentation context refused, no reason given");
                return VERIFY_NOT_OK;
            } else if (result == 0) {
                System.out.println("association accepted");
            }
        } else if (response instanceof Reject) {
            System.out.println("association rejected: " + response);
            return VERIFY_NOT_OK;
        } else if (response instanceof Abort) {
            System.out.println("association aborted: " + response);
            return VERIFY_NOT_OK;
        } else {
            System.out.println("unknown error");
            return VERIFY_NOT_OK;
        }

        // doFind takes over the accepted association, runs the query and releases it.
        return doFind(as);
    }

    /**
     * Sends one C-FIND request, reads every pending response with its identifier until the final
     * response, then releases. VERIFY_OK only for a final status of 0; any exception returns
     * VERIFY_NOT_OK.
     */
    public int doFind(Association as) {

        try {
            DicomObject req = createFindRequest();
            // The identifier sent with the command; only the query/retrieve level is set, so it
            // carries no other keys.
            DicomObject dataSet = new DicomObject();

            // (0x0008,0x0052) : [CS] Query/Retrieve Level
            dataSet.set( 0x00080052, "STUDY" );

            // Sent on the context negotiated in query under the same constant, with the command
            // and identifier going out together.
            as.send(4135, req, dataSet);

            System.out.println("After send");

            DicomObject res = as.receiveCommand();

            System.out.println("After recieve");

            // Check service
            int commandfield = res.getI( 0x0100 );
            // 0x8020 is the command field expected for a find response; on a mismatch an abort
            // with zero arguments is sent.
            if ( commandfield != 0x8020 ) {
                System.out.println( "No C-FIND RESPONSE command" +
                        " field : " + Integer.toHexString(commandfield) );
                as.sendAbort(0, 0);

            } else {
                System.out.println( "command field good!" );
            }

            // Check Message ID
            int messageId = res.getI( 0x0120 );
            System.out.println( "Message ID= " + messageId );

            // Check DataSetType
            int dataSetType = res.getI( 0x0800 );
            System.out.println( "DataSetType= " + Integer.toHexString( dataSetType ) );

            // Get Status
            int status = res.getI( 0x0900 );
            System.out.println( "Status= " + Integer.toHexString( status ) );


            System.out.println( "Offending Element= " + Integer.toHexString( res.getI( 0x0901 ) ) );
            System.out.println( "Error Comment= " + Integer.toHexString( res.getI( 0x0902 ) ) );

            // Read every pending response, with its identifier, until the final status arrives
            while ( status == 0xFF00 || status == 0xFF01 ) {
                // A data set type other than 0x0101 means an identifier follows the command, and
                // it is read before the next command; the returned data is not kept. Example:
                // status 0xFF00 with type 0x0102 reads one data set, then the next command.
                if ( res.getI( 0x0800 ) != 0x0101 ) {
                    as.receiveData();
                }
                res = as.receiveCommand();
                status = res.getI( 0x0900 );
                System.out.println( "Status= " + Integer.toHexString( status ) );
            }


            // Release is requested only after a status other than 0xFF00 or 0xFF01 ends the loop.
            as.sendReleaseRequest();

            as.receiveReleaseResponse();

            // Example: a final status of 0 gives VERIFY_OK, while any other final status, such as
            // an error code, gives VERIFY_NOT_OK.
            return status == 0 ? VERIFY_OK : VERIFY_NOT_OK;

        } catch (Exception e) {
            e.printStackTrace();
            return VERIFY_NOT_OK;
        }

    }

    /**
     * Sends one echo command on the association opened by verify. It checks the response's command
     * field, affected SOP class, message ID and status, and each failed check prints a message and
     * sends an abort. After the release completes it returns VERIFY_OK, and it returns
     * VERIFY_NOT_OK only when an exception is thrown.
     */
    public int doEcho(Association as) {

        try {
            DicomObject echoreq = createEchoRequest();

            // The echo carries no data set, hence null; this matches the data set type set in
            // createEchoRequest.
            as.send(4097, echoreq, null);

            DicomObject echores = as.receiveCommand();

            // Check service
            int commandfield = echores.getI(0x0100);
            if (commandfield != 0x8030) {
                System.out.println("No C-ECHO RESPONSE command field : "
                        + Integer.toHexString(commandfield));
                as.sendAbort(0, 0);
            }

            // Check SOPClassUID
            String sopclass = echores.getS(2);
            // A missing SOP class UID skips this check; otherwise the UID's entry constant must
            // equal 4097, the one used for the request.
            if (sopclass != null
                    && UID.getUIDEntry(sopclass).getConstant() !=
                    4097) {
                System.out
                    .println("Affected SOP Class UID in C-ECHO RESPONSE wrong: "
                            + sopclass);
                as.sendAbort(0, 0);
            }

            // Check MessageID
            int messageid = echores.getI(0x0120);
            // The response's message ID at 0x0120 is compared with 0, the value createEchoRequest
            // puts at 0x0110.
            if (messageid != 0) {
                System.out.println("Message ID in C-ECHO RESPONSE wrong: "
                        + messageid);
                as.sendAbort(0, 0);
            }

            //Check Status
            int status = echores.getI(0x0900);
            if (status != 0) {
                System.out.println("Status in C-ECHO RESPONSE wrong: " + status);
                as.sendAbort(0, 0);
            }

            // Request association release from the receiver
            // and wait for the release response

            as.sendReleaseRequest();

            as.receiveReleaseResponse();


            return VERIFY_OK;

        } catch (Exception e) {
            e.printStackTrace();
            return VERIFY_NOT_OK;
        }

    }

    /**
     * Builds the echo command: the UID string of constant 4097 at 0x0002, command field 0x0030,
     * 0x0110 set to 0 and data set type 0x0101.
     */
    public DicomObject createEchoRequest() throws DicomException,
            IllegalValueException {
        // Create C-ECHO request
        DicomObject dicomset = new DicomObject();
        dicomset.set(0x0002, UID.getUIDEntry(4097).getValue());
        dicomset.set(0x0100, new Integer(0x0030));
        dicomset.set(0x0110, new Integer(0));
        dicomset.set(0x0800, new Integer(0x0101));
        return dicomset;
    }

    /**
     * Builds the find command: the UID string of constant 4135 at 0x0002, command field 0x0020,
     * 0x0110 set to 9, 0x0700 set to 0, and data set type 0x0102 rather than the echo's 0x0101,
     * because doFind sends an identifier with it.
     */
    public DicomObject createFindRequest() throws DicomException, IllegalValueException {
        DicomObject dicomset = new DicomObject();
        dicomset.set( 0x0002, UID.getUIDEntry( 4135 ).getValue() );
        dicomset.set( 0x0100, new Integer( 0x0020 ) );
        dicomset.set( 0x0110, new Integer( 0x0009 ) );
        dicomset.set( 0x0700, new Integer( 0x0000 ) );
        dicomset.set( 0x0800, new Integer( 0x0102 ) );
        return dicomset;
    }

    public static void main(String[] args) {
        // Needs exactly four arguments; any other count prints the usage line and returns.
        if (args.length != 4) {
            System.out
                    .println("usage: scuExample <host> <port> <called_title> <calling_title>");
            return;
        }

        try {
            // The port goes through Integer.parseInt, so a non-numeric port throws
            // NumberFormatException, which the catch below prints.
            scuExample verifyscu = new scuExample(args[0], Integer.parseInt(args[1]),
                    args[2], args[3]);
            if (verifyscu.verify() == VERIFY_OK) {
                System.out.println("ping to " + args[0] + " ok");
            } else {
                System.out.println("ping to " + args[0] + " not ok");
            }
            // The query runs even when verify fails, on a new connection of its own.
            if (verifyscu.query() == VERIFY_OK) {
                System.out.println("query to " + args[0] + " ok");
            } else {
                System.out.println("query to " + args[0] + " not ok");
            }
        } catch (Exception e) {
            System.out.println(e);
            e.printStackTrace();
        }
    }
}
