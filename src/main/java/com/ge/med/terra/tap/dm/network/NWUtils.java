/*
 * Shared network helpers: opening a client socket with an optional connect timeout, and wrapping a
 * socket's streams in an Association that carries the configured implementation class UID. It also
 * aborts an association quietly and drains a cancelled C-FIND. The UID comes from the
 * tap.dm.nw.implclassuid property at class load. setImplementationClassUID can replace it at run
 * time, which affects only associations created afterwards.
 */
package com.ge.med.terra.tap.dm.network;

import com.garberex.dicom.DicomObject;
import com.garberex.dicom.network.Association;
import com.garberex.dicom.network.Command;
import com.ge.med.terra.tap.Tap;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.logging.Level;

public class NWUtils {
    
    /**
     * Read once at class load and defaults to -1; a property value that does not parse as an int
     * makes class initialization fail.
     */
    static int DEFAULT_SOCKET_TMO = Integer.parseInt(Tap.getProperty("tap.dm.nw.socketTmo", "-1"));
    
    /**
     * When this is null, createAssociation leaves each association's own UID in place.
     */
    private static String implclassuid = Tap.getProperty("tap.dm.nw.implclassuid");
    
    private NWUtils(){
        // prevent instantiation
    }
    
    public static String getImplementationClassUID(){
        return implclassuid;
    }
    
    /**
     * Surrounding whitespace is stripped, so " 1.2.3 " is stored as "1.2.3"; passing null makes
     * later associations keep their default UID.
     */
    public static void setImplementationClassUID(String implClassUID){
        if (null != implClassUID){
            implclassuid = implClassUID.trim();
        }
        else {
            implclassuid = null;
        }
        Tap.log.log(Level.INFO, "Updating Implementation Class UID to [{0}]", implclassuid);
    }
    
    /**
     * A timeout of zero or less connects through the plain constructor, while a positive one, say
     * 5000, limits the connect to that many milliseconds. On failure the partly built socket is
     * closed and the IOException is rethrown wrapped in an unchecked RuntimeException.
     */
    static Socket getNWSocket(String host, int port, int timeout){
        Socket s = null;
        try {
            Tap.log.fine("creating socket...");
            if(timeout<=0){
                s = new Socket(host, port);
            }
            else {
                s = new Socket();
                s.connect(new InetSocketAddress(host,port), timeout);
            }
            Tap.log.fine("new socket created.");
            return s;
        } catch (IOException ioex) {
            Tap.log.log(Level.WARNING, "Cannot create TAP network socket: " + host + ":" + port);
            if (null != s){
                try {
                    s.close();
                } catch (IOException ex) {
                }
            }
            throw new RuntimeException(ioex);
        }
    }

    /** Aborts the association, if there is one, and closes the socket; a peer that has gone is no error. */
    public static void abortQuietly(Association as, Socket socket) {
        try {
            if (as != null) {
                as.sendAbort(0, 0);
            }
        } catch (IOException ex) {
            // the peer has gone
        }
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ex) {
            // already closed
        }
    }

    /**
     * Sends a C-CANCEL-RQ for the C-FIND request and reads its responses up to the final one, so
     * that the association carries none of them into the next query.
     */
    public static void cancelFind(Association as, int pContext, DicomObject findRequest) throws Exception {
        // findRequest must be a Command or the cast throws ClassCastException; the cancel goes out
        // on the same presentation context as the find.
        as.send(pContext, Command.createCCancel((Command) findRequest), null);
        int status = as.receiveCommand().getI(2304);
        // Each pending response is followed by a data set, which is read and discarded. The first
        // status that is neither pending value is the final response and ends the loop.
        while (status == cfind.C_FIND_PENDING_OK || status == cfind.C_FIND_PENDING_WARNING) {
            as.receiveData();
            status = as.receiveCommand().getI(2304);
        }
    }

    public static Association createAssociation(Socket socket) throws IOException {
        // The association works directly on the socket's streams, so the caller still owns the
        // socket and is responsible for closing it.
        Association as = new Association(socket.getInputStream(), socket.getOutputStream());
        if (null != implclassuid) {
            Tap.log.log(Level.INFO, "Current Association Implementation Class UID = " + as.getImplementationClassUID());
            as.setImplementationClassUID(implclassuid);
            Tap.log.log(Level.INFO, "Updated Association Implementation Class UID = " + as.getImplementationClassUID());
        } else {
            Tap.log.log(Level.INFO, "Using Default Association Implementation Class UID = " + as.getImplementationClassUID());
        }
        return as;
    }    

}
