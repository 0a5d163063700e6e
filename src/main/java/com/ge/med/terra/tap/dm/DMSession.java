package com.ge.med.terra.tap.dm;

import com.ge.med.terra.tap.dm.mem.MemSession;
import com.ge.med.terra.tap.dm.network.networkSession;
import com.ge.med.terra.tap.dm.peer.DMiJob;
import com.ge.med.terra.tap.dm.peer.DMiSession;
import com.ge.med.terra.tap.dm.sessionFile.fileSession;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Hashtable;

/**
 * A DM session: the facade over the peer of one repository type.
 * <ul>
 * <li>{@code file}: a directory of DICOM files, args {@code {dir}};</li>
 * <li>{@code mem}: composites in memory, no args;</li>
 * <li>{@code network}, {@code mwl}, {@code pps}: a remote DICOM node, args
 * {@code {calledAE, callingAE, calledHost, calledPort [, secure]}} or {@code name=value} pairs
 * (see networkSession).</li>
 * </ul>
 */
public class DMSession {

    private final DMiSession peer;

    /** @param args the repository type, then its arguments */
    public DMSession(String[] args) {
        // Args needs at least the type: {"file", "/data"} gives type "file" and args {"/data"},
        // while an empty array throws.
        this(args[0], Arrays.copyOfRange(args, 1, args.length));
    }

    /** @param more further arguments after the path, or null */
    public DMSession(String type, String path, String[] more) {
        this(type, concat(path, more));
    }

    private DMSession(String type, String[] args) {
        // The peer is chosen before init, so an unknown type fails with DMException before
        // anything starts.
        peer = createPeer(type);
        peer.init(type, args);
    }

    private static String[] concat(String path, String[] more) {
        // The path always comes first; a null more gives a one-element array.
        String[] args = new String[1 + (more != null ? more.length : 0)];
        args[0] = path;
        if (more != null) {
            System.arraycopy(more, 0, args, 1, more.length);
        }
        return args;
    }

    private static DMiSession createPeer(String type) {
        // Types are case-insensitive; init still receives type as given, so the shared network
        // peer sees which of network, mwl or pps was asked for.
        if (type.equalsIgnoreCase("file")) {
            return new fileSession();
        } else if (type.equalsIgnoreCase("mem")) {
            return new MemSession();
        } else if (type.equalsIgnoreCase("network") || type.equalsIgnoreCase("mwl") || type.equalsIgnoreCase("pps")) {
            return new networkSession();
        }
        throw new DMException("Unknown repository type: " + type);
    }

    public DMiSession getPeer() {
        return peer;
    }

    /** @return the objects of IE type ieType (patient, study or exam, series, image) that match q */
    public DMObject[] getRelated(String ieType, DMQuery q) {
        return DMObject.wrap(peer.getRelated(ieType, q));
    }

    public void install(InputStream is) {
        peer.install(is);
    }

    /** @param destroy true to move the files, false to copy them */
    public void installFiles(File[] files, boolean destroy) throws IOException {
        peer.installFiles(files, destroy);
    }

    /** Saves the object's composites into this session; prop may be null. */
    public void save(DMObject o, Hashtable prop) {
        // A null prop is replaced by an empty table, so the peer never receives null.
        peer.save(o.getPeer(), prop != null ? prop : new Hashtable());
    }

    public void save(DMComposite c, Hashtable prop) {
        peer.save(c.getPeer(), prop != null ? prop : new Hashtable());
    }

    /** Sends a control message (DMUtils.MSG_*); the answer depends on the message. */
    public String[] send(String msg) {
        return peer.send(msg);
    }

    public DMiJob[] getJobs() {
        return peer.getJobs();
    }

    /** @param eventType e.g. DMEvent.INSTALLED */
    public void addDMEventListener(int eventType, DMEventListener l) {
        // The peer's freq argument is always 0 from here.
        peer.addDMEventListener(eventType, 0, l);
    }

    public void removeDMEventListener(DMEventListener l) {
        peer.removeDMEventListener(l);
    }

    public void close() {
        peer.close();
    }

    @Override
    public String toString() {
        return "DMSession[" + peer + "]";
    }
}
