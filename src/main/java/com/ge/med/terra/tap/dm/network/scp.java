package com.ge.med.terra.tap.dm.network;

import com.ge.med.terra.tap.Tap;
import com.ge.med.terra.tap.dm.DMSession;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.logging.Level;

/**
 * The local DICOM SCP: listens on its port and hands each connection to a DefaultSocketHandler,
 * which passes every DIMSE request to the service registered for its command field (C-ECHO,
 * C-STORE, C-FIND, C-MOVE, N-SET and N-CREATE).
 * <p>
 * Settings, from the props given and then the Tap properties: {@code TransferParams} (accepted
 * transfer syntaxes, as for networkSession), {@code tap.dm.scp.maxPduSize} (default 16352),
 * {@code tap.dm.scp.debug} and {@code tap.dm.scp.aeTitles}, the C-MOVE destinations as
 * {@code TITLE=host:port} entries separated by commas.
 */
public class scp extends Thread {

    /** Query/retrieve levels the SCP answers. */
    public static String[] QLEVELS = { "PATIENT", "STUDY", "SERIES", "IMAGE" };

    /** Directory of the files the SCP receives. */
    static String cstoreDir;

    /** Calling AE title to its file DMSession. */
    static Hashtable<String, DMSession> sessionTable = new Hashtable<String, DMSession>();

    private static volatile DMSession session;

    int[] sops = new int[0];
    /**
     * Replaced whole when TransferParams is given.
     */
    int[] allowedTS = { 8193, 8194, 8195 };
    boolean debug;
    int maxPduSize;
    String title;

    private final ServerSocket serverSocket;
    private final HashMap<Integer, ScpService> services = new HashMap<Integer, ScpService>();
    private final HashMap<String, AETitle> aeTitles;
    private volatile boolean ended = false;

    public scp(String aeTitle, int port, String cstoreDir, Properties props) throws IOException {
        super("scp:" + port);
        this.title = aeTitle;
        // Static: the last scp constructed sets the directory for all.
        scp.cstoreDir = cstoreDir;
        String tp = getProperty(props, networkSession.TRANSFER_PARAMS, null);
        if (tp != null) {
            allowedTS = networkSession.parseTransferParams(tp);
        }
        // A non-numeric value throws NumberFormatException from the constructor.
        maxPduSize = Integer.parseInt(getProperty(props, "tap.dm.scp.maxPduSize", "16352").trim());
        debug = getProperty(props, "tap.dm.scp.debug", "false").equalsIgnoreCase("true");
        aeTitles = AETitle.parseList(getProperty(props, "tap.dm.scp.aeTitles", null));
        // Bound here, so a busy port fails the constructor, before start.
        serverSocket = new ServerSocket(port);
        // Order matters: a later service claiming the same command replaces the earlier one.
        ScpService[] all = { new ScpEcho(), new ScpStore(), new ScpFind(), new ScpMove(), new ScpSet(), new ScpCreate() };
        for (ScpService s : all) {
            // init runs before the service's commands are read.
            s.init(this, props);
            for (int cmd : s.getSupportedCommands()) {
                services.put(cmd, s);
            }
            for (int sop : s.getSupportedSOPClass()) {
                if (!contains(sops, sop)) {
                    // Grows by one per new SOP class; repeats across services are kept once.
                    sops = java.util.Arrays.copyOf(sops, sops.length + 1);
                    sops[sops.length - 1] = sop;
                }
            }
        }
    }

    private static String getProperty(Properties props, String name, String def) {
        String v = props != null ? props.getProperty(name) : null;
        return v != null ? v : Tap.getProperty(name, def);
    }

    private static boolean contains(int[] a, int v) {
        for (int x : a) {
            if (x == v) return true;
        }
        return false;
    }

    @Override
    public void run() {
        Tap.log.info("SCP " + title + " listening on port " + serverSocket.getLocalPort());
        // Loops until end is called; each connection gets a new handler.
        while (!ended) {
            try {
                Socket s = serverSocket.accept();
                ScpSocketHandler h = new DefaultSocketHandler();
                h.init(title, s, this);
                h.start();
            } catch (IOException ex) {
                // After end, the closed socket makes accept throw; that is not logged.
                if (!ended) {
                    Tap.log.log(Level.WARNING, "SCP accept failed: ", ex);
                }
            }
        }
    }

    /** Stops accepting connections. */
    public void end() {
        ended = true;
        try {
            // Closing unblocks the pending accept.
            serverSocket.close();
        } catch (IOException ex) {
            Tap.log.log(Level.WARNING, "Closing the SCP socket failed: ", ex);
        }
    }

    /** @return the service for the command field, or null */
    ScpService getService(int command) {
        return services.get(command);
    }

    /** @return the C-MOVE destinations by AE title */
    HashMap<String, AETitle> getAETitleList() {
        return aeTitles;
    }

    /** @return the session that receives every stored file, or null for one per calling AE */
    public static DMSession getSession() {
        return session;
    }

    public static void setSession(DMSession s) {
        // Null returns to one session per calling AE.
        session = s;
    }

    /**
     * Starts an SCP: {@code scp <AE title> <port> <store directory>}. The settings are read from
     * the Tap properties (see the class comment).
     */
    public static void main(String[] args) throws IOException {
        if (args.length < 3) {
            System.out.println("Usage: " + scp.class.getName() + " aeTitle port storeDirectory");
            return;
        }
        // Created before the SCP starts; the absolute path is stored.
        new File(args[2]).mkdirs();
        // No props: every setting comes from the Tap properties.
        scp server = new scp(args[0], Integer.parseInt(args[1]), new File(args[2]).getAbsolutePath(), null);
        System.out.println("SCP " + args[0] + " listening on port " + args[1] + ", storing into " + args[2]);
        server.start();
    }
}
