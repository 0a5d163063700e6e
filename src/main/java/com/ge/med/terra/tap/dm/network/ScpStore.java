/*
 * Receives DICOM C-STORE requests for a fixed list of storage SOP classes and writes each received
 * data set to a temp file under scp.cstoreDir. The file path then goes either to a remote client
 * that asked to wait for that SOP instance UID or into a DMSession chosen by calling AE title.
 * Waiting clients connect over a plain TCP socket served by ClientServices, send a name and then a
 * stream of SOP instance UIDs, and each UID is answered with "OK". The static waitingOn map links
 * each UID to its waiting ClientProxy objects and is shared by every ScpStore instance. init must
 * run before doStore, because it starts the client listener and sets the transfer syntax used for
 * saved files.
 */
package com.ge.med.terra.tap.dm.network;

import com.garberex.dicom.DicomObject;
import com.garberex.dicom.UID;
import com.garberex.dicom.network.Association;
import com.garberex.dicom.network.Request;
import com.garberex.dicom.network.Response;
import com.ge.med.terra.tap.Tap;
import com.ge.med.terra.tap.dm.DMException;
import com.ge.med.terra.tap.dm.DMSession;
import com.ge.med.terra.tap.util.dicom.SOPClassUtil;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;

public class ScpStore implements ScpService {

    /**
     * Listener for port 4921, set by init; every ScpStore that asks for the same port gets the
     * same ClientServices object.
     */
    ClientServices services;
    Properties props = null;
    /**
     * Set by init, but doStore and getSessions read the static scp fields, not this reference.
     */
    scp myscp;
    boolean init = false;

    /**
     * Every ClientProxy with an open connection; ClientServices.listen adds it and listenForSops
     * removes it when its read loop ends.
     */
    static Vector clients = new Vector();
    /**
     * The value for a SOP instance UID is one ClientProxy, or a ClientProxy[] once two or more
     * wait on it; every change locks this map.
     */
    static HashMap waitingOn = new HashMap();

    /**
     * Only command 1 is offered, and doCommand handles no other value.
     */
    int[] cmds = {
        1
    };

    // storage SOP classes accepted by this service
    int[] sops = {
        4119,
        4121,
        4118,
        4131,
        4158,
        4151,
        4153,
        4120,
        4130,
        4128,
        4129,
        4194,
        4195,
        4123,
        4149,
        4148,
        4165
    };
    
    /**
     * Transfer syntax passed to data.write in saveDicom; init may replace it from the
     * tap.dm.scp.localFileTS property.
     */
    int localFileTS = 8194;

    boolean debug = (Tap.getProperty("tap.dm.scp.debug", "false")).equalsIgnoreCase("true");

    @Override
    public void init(scp newscp, Properties props) {
        this.init = true;
        this.myscp = newscp;
        services = getClientServices(4921);
        if (props != null) {
            String sops = props.getProperty("tap.dm.scp.localFileTS");
            if (sops != null) {
                // If the property lists several values, only the first is kept; a null parse
                // result keeps the default 8194.
                int[] arr = SOPClassUtil.parseSOPClasses(sops);
                if (arr != null) {
                    localFileTS = arr[0];
                }
            }
        }
    }

    @Override
    public int[] getSupportedSOPClass() {
        return sops;
    }

    @Override
    public int[] getSupportedCommands() {
        return cmds;
    }

    @Override
    public boolean doCommand(int command, Association as, DicomObject dcm, Request request, Response response) {
        if (command == 1) {
            // The calling AE title picks or creates the DMSession a file is installed into when no
            // client waits for it.
            return doStore(as, dcm, request.getCallingTitle());
        } else {
            return false;
        }
    }

    /**
     * Returns true whenever a C-STORE response was sent, even one with a failure status; returns
     * false after an abort. Checks run in order (SOP class, message ID, data set type), then the
     * data set is received, saved and routed, and the response echoes the request's SOP class and
     * message ID. Any exception, including one from getSessions, ends in the catch block, which
     * aborts the association.
     */
    public boolean doStore(Association as, DicomObject dcm, String caller) {

        try {
            String sopclass = dcm.getS(2); // check SOP class

            // Holds the index into sops of the matching class, reused when building and sending
            // the response; a request whose class equals the UID of sops[3] gives index 3.
            int supportedSOPClass = -1;
            for (int i = 0; i < sops.length; i ++) {
                // A request without a SOP class makes this throw, which lands in the outer catch
                // and aborts the association.
                if (sopclass.equals(UID.getUIDEntry(sops[i]).getValue())) {
                    supportedSOPClass = i;
                    break;
                }
            }
            if (supportedSOPClass == -1) {
                if (Tap.logLevel >= Tap.LEVEL_WARNING)
                    Tap.log.warning("wrong sop class in C-STORE REQUEST: " + sopclass + " , aborting");
                as.sendAbort(0, 0);
                return false;
            }

            Integer messageid = (Integer) dcm.get(272); // check message ID
            if (messageid == null) {
                if (Tap.logLevel >= Tap.LEVEL_WARNING)
                    Tap.log.warning("message ID missing from C-STORE REQUEST, aborting");
                as.sendAbort(0, 0);
                return false;
            }

            dcm.getI(1792);

            int dataSetType = dcm.getI(2048);
            // The request says no data set follows, so there is nothing to receive or store and
            // the association is aborted instead of answered.
            if (dataSetType == 257) {
                if (Tap.logLevel >= Tap.LEVEL_WARNING)
                    Tap.log.warning("No Data Set present as per Data Set Type tag, Aborting C-Store");
                as.sendAbort(0, 6);
                return false;
            }

            if (debug) {
                Tap.log.info("C-MOVE originator= " + dcm.get(4144));
                Tap.log.info("C-MOVE originator message-ID= " + dcm.get(4145));
                Tap.log.info("received C-STORE REQUEST ... getting data .. ");
            }
            DicomObject data = as.receiveData();
            int status = 0;

            // A null data set still gets a response, with status 0, and nothing is written.
            if (data == null) {
                if (Tap.logLevel >= Tap.LEVEL_FINE)
                    Tap.log.fine("Got NULL data");
            } else {
                String SOPInstanceUID = (String)data.get(524312);
                if ( SOPInstanceUID == null ) {
                    // Falls back to the file meta information when the data set has no instance
                    // UID; the value is both the temp-file prefix and the waitingOn key.
                    SOPInstanceUID = (String) (data.getFileMetaInformation().get(131075));
                }
            
                // createTempFile inserts a unique part between prefix and suffix, so repeated
                // stores of one UID give separate files such as "1.2.3-<unique>.dcm".
                File dfile = File.createTempFile(SOPInstanceUID + "-",".dcm", new File(scp.cstoreDir));

                status = 0xA700; // Refused: out of resources, unless stored below
                if (saveDicom(data, dfile)) {
                    status = 0;
                    if (debug) Tap.log.info(dfile.getAbsolutePath() + " - Saved OK");
                    // A waiting client takes precedence: the file is then handed to one listener
                    // only and is not installed into a session.
                    if (hasListener(SOPInstanceUID)) {
                        if (debug)
                            Tap.log.info("Notifying listeners ..");
                        notifyListener(SOPInstanceUID, dfile.getAbsolutePath());
                    } else {
                        DMSession ses = getSessions(caller);
                        if (debug)
                            Tap.log.info("Installing file in " + ses + " ..");
                        try {
                            // A failed install sets the refusal status, but the response is still
                            // sent and the saved file is kept.
                            ses.installFiles(new File[]{dfile}, true);
                        } catch (Exception e) {
                            status = 0xA700;
                            if (Tap.logLevel >= Tap.LEVEL_WARNING)
                                Tap.log.warning("Failed to install- " + dfile.getAbsolutePath());
                            e.printStackTrace();
                        }
                    }
                }
                data = null;
            }

            // Built anew, not from the request: the request's SOP class UID and message ID are
            // echoed, the data set type is set to 257 (no data set follows, as in the check above)
            // and the status from the save or install goes in.
            DicomObject responsedcm = new DicomObject();
            responsedcm.set(2, UID.getUIDEntry(sops[supportedSOPClass]).getValue());
            responsedcm.set(256, new Integer(32769)); // C-STORE response
            responsedcm.set(288, messageid);
            responsedcm.set(2048, new Integer(257));
            responsedcm.set(2304, new Integer(status));
            responsedcm.set(4096, dcm.get(4096));
            if (debug) {
                Tap.log.info("Will send C-STORE response");
                responsedcm.dumpVRs(System.err);
            }
            // Sent on the matched class from sops, the same one the request was checked against.
            as.send(sops[supportedSOPClass], responsedcm, null);

            Tap.log.fine("sent C-STORE response");

            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                as.sendAbort(0, 0);
            } catch (Exception abortEx) {
                abortEx.printStackTrace();
            }
            return false;
        }

    }

    /**
     * Returns false when writing fails, after closing the stream and deleting the partial file; an
     * exception from that close leaves this method and reaches doStore's catch, which aborts.
     */
    private boolean saveDicom(DicomObject data, File dfile) throws Exception {
        boolean ret = false;
        FileOutputStream fout = null;
        try {
            if (debug) Tap.log.info("About to save file " + dfile.getAbsolutePath());
            fout = new FileOutputStream(dfile);
            // check to see if we are in a MVDI mode in which case
            // we anonymize the data before writing it to disk
            if ( System.getProperty("MVDI_MODE","0").equals("1") ) {
                // The change is made to the caller's DicomObject itself, not to a copy written
                // out.
                data.set(1048592,"Anonymous");
            }
            if(debug) Tap.log.info(">> localFileTS:"+localFileTS);
            // The written file uses localFileTS, whatever transfer syntax the data arrived in.
            data.write( fout, true, localFileTS, false );
            fout.close();
            ret = true;
        } catch (Exception e) {
            if (fout != null)
                fout.close();
            if (dfile != null)
                dfile.delete(); // deleting a possibly corrupted file
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * Grab the DMSession associated with caller - create one if necessary
     * @param caller calling AE title
     * @return the session for the caller
     */
    private DMSession getSessions(String caller) {
        DMSession ses = scp.getSession(); // check if a session has been set for this thread
        if (ses == null) {
            ses = scp.sessionTable.get(caller); // check for session corresponding to caller
        }
        if (ses == null) {
            // the caller's title names a directory, so it must be a single plain name
            if (!ScpMove.isSingleName(caller)) {
                // DMException leaves this method unchecked and reaches doStore's outer catch, so
                // the association is aborted rather than answered.
                throw new DMException("calling AE title not usable as session directory: <" + caller + ">");
            }
            Tap.log.info("Making new DMSession");
            //Create a new file system directory for uploads..
            if ( System.getProperty("MVDI_MODE","0").equals("1") ) {
                Tap.log.info("Found MVDI_MODE");
                // the AE Title is used as the SysId of the MVDI system
                String sysId = caller;
                // File.mkdir creates only the last directory, so for caller "CT01" the path
                // cstoreDir/CT01/images needs cstoreDir/CT01 to exist already; an existing
                // directory is left as is.
                new File(scp.cstoreDir + File.separatorChar + sysId + File.separatorChar + "images").mkdir();
                ses = new DMSession("file",scp.cstoreDir + File.separatorChar + sysId + File.separatorChar + "images",null);
            } else {
                // one directory per calling AE
                new File(scp.cstoreDir + File.separatorChar + caller).mkdir();
                ses = new DMSession("file",scp.cstoreDir + File.separatorChar + caller,null);
            }
            scp.sessionTable.put(caller, ses);
        }
        return ses;
    }


    /**
     * Checks whether a listener is registered for the specified SOP.
     * @param sopid SOP instance UID
     * @return true if a listener is waiting on it
     */
    public synchronized boolean hasListener(String sopid) {
        return waitingOn.containsKey(sopid);
    }

    /**
     * Retrieve the ClientProxy listening for sopid and call notifyOfFile..
     * @param sopid SOP instance UID
     * @param file path of the saved file
     */
    public void notifyListener(String sopid, String file) {
        ClientProxy p = null;
        synchronized (waitingOn) { // using waitingOn as synchronization lock
            Object o = waitingOn.get(sopid);
            if (o instanceof ClientProxy) {
                p = (ClientProxy) o;
                waitingOn.remove(sopid);
            } else if (o instanceof ClientProxy[]) {
                ClientProxy[] pa = (ClientProxy[]) o;
                if (pa.length == 2) {
                    p = pa[1];
                    waitingOn.put(sopid, pa[0]);
                } else {
                    ClientProxy[] npa = new ClientProxy[pa.length - 1];
                    System.arraycopy(pa, 0, npa, 0, pa.length - 1);
                    p = pa[pa.length - 1];
                    waitingOn.put(sopid, npa);
                }
            }
        }
        if (null != p) {
            p.notifyOfFile(file);
        } else {
            if (Tap.logLevel >= Tap.LEVEL_WARNING)
                Tap.log.warning("Unable to find a valid ClientProxy to notify for SOP ID: " + sopid);
        }
    }


    /** Add entry to waitingOn hash for the SOP */
    public static void addSopListener(String sopid, ClientProxy prox) {
        synchronized (waitingOn) {
            // check if an entry exists for the SOP - build arrays if needed
            Object o = waitingOn.get(sopid);
            if (o == null) {
                waitingOn.put(sopid, prox);
            } else {
                if (o instanceof ClientProxy) {
                    waitingOn.put(sopid, new ClientProxy[]{
                            (ClientProxy) o,
                                    prox
                    });
                } else if (o instanceof ClientProxy[]) {
                    ClientProxy[] cp = new ClientProxy[((ClientProxy[]) o).length + 1];
                    System.arraycopy(o, 0, cp, 0, cp.length - 1);
                    cp[cp.length - 1] = prox;
                    waitingOn.put(sopid, cp);
                } else {
                    // Reached only if the map holds something other than a ClientProxy or
                    // ClientProxy[].
                    throw new RuntimeException("hash make contains =" + o);
                }
            }
        }
    }

    /** Remove every waitingOn entry held by the given proxy */
    private static void removeSopListener(ClientProxy prox) {
        synchronized (waitingOn) {
            Iterator it = waitingOn.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry e = (Map.Entry) it.next();
                Object o = e.getValue();
                if (o == prox) {
                    it.remove();
                } else if (o instanceof ClientProxy[]) {
                    List rest = new ArrayList(Arrays.asList((ClientProxy[]) o));
                    rest.removeAll(Collections.singleton(prox));
                    if (rest.isEmpty()) {
                        it.remove();
                    } else if (rest.size() == 1) {
                        e.setValue(rest.get(0));
                    } else {
                        e.setValue(rest.toArray(new ClientProxy[rest.size()]));
                    }
                }
            }
        }
    }

    /**
     * Logs the number of distinct UIDs being waited on, not the number of proxies.
     */
    public static void dumpSopListeners() {
        synchronized (waitingOn) {
            Set list = waitingOn.entrySet();
            if (Tap.logLevel >= Tap.LEVEL_FINE)
                Tap.log.fine("***** Num SopListeners: " + list.size());
        }
    }

    /** manage instances of class ClientServices defined below */
    private static HashMap instances = new HashMap();

    /**
     * Only the first call for a port opens a ServerSocket; later calls return the cached object.
     */
    static ClientServices getClientServices(int port) {
        Integer iport = new Integer(port);
        //Make clients..
        ClientServices inst = (ClientServices) instances.get(iport);
        if (inst == null) {
            inst = new ClientServices(port);
            instances.put(iport, inst);
        }
        if (Tap.logLevel >= Tap.LEVEL_FINE)
            Tap.log.fine("ClientServices.getInstance() ..");
        dumpSopListeners();
        return inst;
    }

    /** Handles clients and puts ClientProxy objects in the Vector clients.  All
     * physical communication from dm to client is done by operating upon on proxy
     */
    static class ClientServices {
        ServerSocket sock;

        private ClientServices(int port) {
            try {
                if (Tap.logLevel >= Tap.LEVEL_FINE)
                    Tap.log.fine("Creating ServerSocket on " + port);
                sock = new ServerSocket(port);
                Thread t = new Thread() {
                    @Override
                    public void run() {
                        if (Tap.logLevel >= Tap.LEVEL_FINE)
                            Tap.log.fine("start listening on " + sock);
                        listen();
                    }
                };
                // Daemon, so the accept loop alone does not keep the JVM running.
                t.setDaemon(true);
                t.setName("serviceClients");
                t.start();
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }

        /** Loop forever listening for Client connections and when one happens
         * creating a ClientProxy and adding it to the	Vector clients */
        void listen() {
            // An accept or proxy-setup failure is logged and the loop continues. The ClientProxy
            // constructor reads the client name on this thread, so the next accept waits until
            // that name arrives or the read fails.
            while (true) {
                try {
                    if (Tap.logLevel >= Tap.LEVEL_FINE)
                        Tap.log.fine("waiting on sock.accept() ..");
                    ClientProxy cp = new ClientProxy(sock.accept());
                    clients.add(cp);
                } catch (IOException ex) {
                    Tap.log.log(Level.WARNING, "listen() exception: ", ex);
                    dumpSopListeners();
                }
            }
        }

    }

    /** Communicates with distant client finding out the SOP IDs it wants, and
     * then, with notifyOfFile, notifies it about a downloaded file.
     */
    static class ClientProxy {
        ObjectOutputStream oos;
        ObjectInputStream ois;
        String clientName = "NONAME";
        boolean debug = (Tap.getProperty("tap.dm.scp.debug", "false")).equalsIgnoreCase("true");

        public ClientProxy(Socket s) throws IOException {
            if (Tap.logLevel <= Tap.LEVEL_FINE)
                Tap.log.fine("new ClientProxy created ..");
            // The output stream is created first so its header goes out before the
            // ObjectInputStream constructor blocks reading the peer's header; main's client does
            // the opposite order, and the two then fit together.
            oos = new ObjectOutputStream(s.getOutputStream());
            // clients only send String objects (client name and SOP IDs)
            ois = new ObjectInputStream(s.getInputStream()) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // Any class other than String fails with InvalidClassException, an
                    // IOException, which listenForSops logs before it reads on.
                    if (!String.class.getName().equals(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "unexpected class in client stream");
                    }
                    return super.resolveClass(desc);
                }

                @Override
                protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                    throw new InvalidClassException("proxy", "unexpected class in client stream");
                }
            };
            //Get the client name..
            try {
                // If the name cannot be read, clientName stays "NONAME" and the UID loop still
                // starts.
                clientName = (String) ois.readObject();
                if (Tap.logLevel <= Tap.LEVEL_FINE)
                    Tap.log.fine("Got client name: " + clientName);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Thread t = new Thread() {
                @Override
                public void run() {
                    Tap.log.fine("Start listening for client commands...");
                    listenForSops();
                }
            };
            t.setDaemon(true);
            t.setName("serviceClients");
            t.start();
        }

        /** Listen for SOPs from the client and for each received add an entry to
         * the hashmap ScpStore.waitingOn
         */
        public void listenForSops() {
            String sop;
            while (true) {
                try {
                    sop = (String) ois.readObject();
                    if (debug) Tap.log.info("Got client <"+clientName+"> object: " + sop);
                    ScpStore.addSopListener(sop, ClientProxy.this);
                    // Both the "OK" reply and notifyOfFile write to oos, from different threads.
                    oos.writeObject("OK");
                } catch (SocketException ex) {
                    ex.printStackTrace();
                    break;
                } catch (EOFException ex) {
                    break;
                } catch (ClassNotFoundException ex) {
                    ex.printStackTrace();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            try {
                ois.close(); // also closes the socket
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            clients.remove(ClientProxy.this);
            ScpStore.removeSopListener(ClientProxy.this);
            if (Tap.logLevel >= Tap.LEVEL_FINE)
                Tap.log.fine("Exiting listenForSops()..");
            dumpSopListeners();
        }

        /**
         * Nothing is retried on an IOException; notifyListener has already taken this proxy out of
         * waitingOn for that UID.
         */
        public void notifyOfFile(String file) {
            try {
                if (debug) Tap.log.info("Notifying client <"+clientName+"> about file: " + file);
                oos.writeObject(file);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Test harness: init with a null scp starts the listener on 4921, then a local client sends
     * its name and five UIDs and reads one "OK" per UID.
     */
    public static void main(String args[]) throws IOException {
        ScpStore store = new ScpStore();
        // connect a test client and register a few SOPs
        Socket s = null;
        try {
            store.init(null, new Properties());
            s = new Socket("localhost", 4921);
            // The input stream is built first; its constructor waits for the header the server's
            // ClientProxy writes before anything else.
            ObjectInputStream is = new ObjectInputStream(s.getInputStream());
            ObjectOutputStream os = new ObjectOutputStream(s.getOutputStream());
            os.writeObject("ScpStore test client"); // the client's name comes first
            for (int i = 0; i < 5; i++) {
                os.writeObject("SOP-" + i);
                String res = (String) is.readObject();
                Tap.log.info("Got result: " + res);
            }
            s.close();
        } catch (Exception ex) {
            if (null != s) {
                try {
                    s.close();
                } catch (IOException ioex) {
                }
            }
            ex.printStackTrace();
        }
        // Keeps the main thread blocked on the store's monitor, since the daemon listener threads
        // alone would not keep the JVM running.
        synchronized (store) {
            try {
                store.wait();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
