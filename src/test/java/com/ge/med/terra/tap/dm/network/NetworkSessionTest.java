/*
 * Exercises the network peer of DMSession: argument parsing at init, the text control messages
 * handled by send, the networkJob state machine, saving objects through the job queue, AE title
 * lists, and associations made with a LoopbackScp on a local port. Most tests build their
 * arguments with named, which fixes the AE titles and sets tap.dm.nw.createSCP=false. Two tests
 * run code in a separate JVM, one of them through this class's own main. That keeps process-wide
 * state, such as a running local SCP, out of the test JVM.
 */
package com.ge.med.terra.tap.dm.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garberex.dicom.ChildJvm;
import com.garberex.dicom.network.Acknowledge;
import com.garberex.dicom.network.Request;
import com.ge.med.terra.tap.dm.DMException;
import com.ge.med.terra.tap.dm.DMObject;
import com.ge.med.terra.tap.dm.DMSession;
import com.ge.med.terra.tap.dm.DMUtils;
import com.ge.med.terra.tap.dm.peer.DMiComposite;
import com.ge.med.terra.tap.dm.peer.DMiJob;
import com.ge.med.terra.tap.dm.peer.DMiObject;

import java.lang.reflect.Proxy;
import java.net.Socket;
import java.util.HashMap;
import java.util.Hashtable;

import org.junit.Test;

public class NetworkSessionTest {

    /**
     * Returns the fixed key=value arguments followed by any extras in the order given; e.g.
     * named("network", 104, "foo=bar") yields seven strings ending in "foo=bar".
     */
    private static String[] named(String type, int port, String... more) {
        String[] a = { type, "calledAE=SCP", "calledHost=" + LoopbackScp.HOST, "calledPort=" + port, "callingAE=TAPTEST",
            "tap.dm.nw.createSCP=false" };
        String[] all = new String[a.length + more.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(more, 0, all, a.length, more.length);
        return all;
    }

    @Test
    public void initTakesNamedOrPositionalArguments() throws Exception {
        // Keys the session does not know, such as foo, are kept and read back through getProperty,
        // as the assertion below shows.
        DMSession s = new DMSession(named("network", 104, "TransferParams=ExplicitVRLittleEndian, ImplicitVRLittleEndian", "foo=bar"));
        networkSession n = (networkSession) s.getPeer();
        assertEquals("SCP " + LoopbackScp.HOST + " 104 TAPTEST bar false",
                n.calledAE + " " + n.calledHost + " " + n.calledPort + " " + n.callingAE + " " + n.getProperty("foo") + " " + n.createSCP);
        s.close();
        // The positional form of init carries no createSCP argument, so the setting is given as a
        // system property and cleared in finally to keep it out of later tests.
        System.setProperty("tap.dm.nw.createSCP", "false");
        try {
            n = new networkSession();
            // Positional order is called AE, calling AE, called host, called port; the port's
            // leading space is trimmed, giving 11112.
            n.init("network", new String[] { "PACS", "TAP", "pacs.example", " 11112" });
            assertEquals("PACS pacs.example 11112 TAP", n.calledAE + " " + n.calledHost + " " + n.calledPort + " " + n.callingAE);
            n.close();
        } finally {
            System.clearProperty("tap.dm.nw.createSCP");
        }
        try {
            // An unknown name in the transfer syntax list makes session construction throw, and
            // the message repeats the whole argument.
            new DMSession(named("network", 104, "TransferParams=ImplicitVRLittleEndian,JPEG"));
            fail();
        } catch (RuntimeException ex) {
            assertEquals("Unknown transfer syntax: TransferParams=ImplicitVRLittleEndian,JPEG", ex.getMessage());
        }
    }

    @Test
    public void aWorklistSessionAssociatesAtInit() throws Exception {
        try (LoopbackScp scp = new LoopbackScp()) {
            DMSession s = new DMSession(named("mwl", scp.port()));
            // An mwl session associates during construction, so the SCP has already recorded a
            // request when the constructor returns.
            assertEquals(4141, scp.requests.get(0).getAbstractSyntax(0).getConstant());
            s.close();
        }
    }

    @Test
    public void controlMessages() throws Exception {
        networkSession n = new networkSession();
        // PCACHE takes (group, element) tags joined by AND; duplicates are dropped and the rest
        // sorted, so the four tags here leave {0x10,0x10},{0x10,0x20} in prefetch[0], and send
        // returns null.
        assertEquals(null, n.send("PCACHE=(0x0010, 0x0020) AND (0x0010, 0x0010) AND (0x0010, 0x0020) AND (0x0010, 0x0020)"));
        assertArrayEquals(new int[][] { { 0x10, 0x10 }, { 0x10, 0x20 } }, n.prefetch[0]);
        // SCACHE fills prefetch[2].
        n.send("SCACHE=(0x0020, 0x000E)");
        assertArrayEquals(new int[][] { { 0x20, 0x0E } }, n.prefetch[2]);
        n.send(DMUtils.MSG_SCP_PORT + ": 4100");
        assertEquals(4100, n.myServerPort);
        // Before any association is made, the type reported is TS_UNKOWN.
        assertArrayEquals(new String[] { DMUtils.TS_UNKOWN }, n.send(DMUtils.MSG_NETWORK_ASSOCIATION_TYPE));
        // A MAKE request is refused while reuse is off; the DMException wraps an
        // IllegalArgumentException.
        try {
            n.send(DMUtils.MSG_MAKE_NETWORK_ASSOCIATION + ":1.2.840.10008.5.1.4.1.1.2");
            fail("an association is made on request only while associations are reused");
        } catch (DMException ex) {
            assertTrue(ex.getCause() instanceof IllegalArgumentException);
        }
        n.send(DMUtils.MSG_REUSE_NETWORK_ASSOCIATION);
        assertTrue(n.reuseAssociation);
        // Closing the association also switches reuse back off.
        n.send(DMUtils.MSG_CLOSE_NETWORK_ASSOCIATION);
        assertFalse(n.reuseAssociation);
        // Built with false, as in the refused-association test below; the ping reports "false"
        // while the SCP still records the request.
        try (LoopbackScp scp = new LoopbackScp(false)) {
            DMSession s = new DMSession(named("network", scp.port()));
            assertArrayEquals(new String[] { "false" }, s.send(DMUtils.MSG_PING_REMOTE_SCP));
            assertEquals(4097, scp.requests.get(0).getAbstractSyntax(0).getConstant());
            s.close();
        }
    }

    @Test
    public void jobStates() throws Exception {
        // A job starts QUEUED; pause works from QUEUED, resume only from PAUSED and gives RUNNING,
        // and stop applies in any state.
        networkJob j = new networkJob(null);
        assertEquals(DMiJob.QUEUED, j.getState());
        j.pause();
        assertEquals(DMiJob.PAUSED, j.getState());
        j.resume();
        assertEquals(DMiJob.RUNNING, j.getState());
        j.stop();
        assertEquals(DMiJob.STOPPED, j.getState());
        // STOPPED counts as finished, so this returns at once.
        j.waitForCompletion();
        networkJob k = new networkJob(null);
        // The other thread writes the volatile state field directly with no notifyAll, so
        // waitForCompletion sees the change only through its 200 ms timed wait; an untimed wait
        // would break the 5 s bound.
        new Thread(() -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException ex) {
                // end early
            }
            k.state = DMiJob.COMPLETED; // as the job thread sets it, without a notify
        }).start();
        long t = System.currentTimeMillis();
        k.waitForCompletion();
        assertTrue(System.currentTimeMillis() - t < 5000);
    }

    @Test
    public void savingAnObjectRunsAJobOnTheSessionsQueue() throws Exception {
        DMSession s = new DMSession(named("network", 104));
        DMiObject empty = (DMiObject) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { DMiObject.class },
                (p, m, a) -> m.getName().equals("getComposites") ? new DMiComposite[0] : null);
        // An object with no composites queues no job, so the session's job list stays empty.
        s.save(new DMObject(empty), null);
        assertEquals(0, s.getJobs().length);
        // Every call on this composite throws, so sending it fails and save reports the failed job
        // as a DMException.
        DMiComposite unreadable = (DMiComposite) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { DMiComposite.class },
                (p, m, a) -> {
                    throw new java.io.IOException("gone");
                });
        DMiObject one = (DMiObject) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { DMiObject.class },
                (p, m, a) -> m.getName().equals("getComposites") ? new DMiComposite[] { unreadable } : null);
        try {
            s.save(new DMObject(one), null);
            fail("a failed job was reported as saved");
        } catch (DMException expected) {
            // the composite could not be read
        }
        s.close();
    }

    @Test
    public void moveDestinationsComeFromASetting() {
        // Entries are TITLE=host:port separated by commas; spaces around names and values are
        // trimmed and the empty entry after the trailing comma is skipped, giving two titles.
        HashMap<String, AETitle> m = AETitle.parseList(" STORESCP=localhost:11112, ARCHIVE = pacs.example:104 ,");
        assertEquals(2, m.size());
        AETitle a = m.get("ARCHIVE");
        assertEquals("ARCHIVE pacs.example 104", a.getTitle() + " " + a.getHost() + " " + a.getPort());
        // null yields an empty map rather than an exception.
        assertTrue(AETitle.parseList(null).isEmpty());
        try {
            AETitle.parseList("STORESCP:11112");
            fail();
        } catch (IllegalArgumentException ex) {
            // TITLE=host:port expected
        }
    }

    @Test
    public void mainSendsAMessage() throws Exception {
        // Runs networkSession's main in a child JVM, which must exit 0 and write "network send =
        // foo" to its error stream.
        ChildJvm r = ChildJvm.run(networkSession.class.getName());
        assertEquals(r.toString(), 0, r.exit);
        assertTrue(r.toString(), r.err.contains("network send = foo"));
    }

    @Test
    public void storeSelfTestRegistersItsInstances() throws Exception {
        // Child runs ScpStore's self test and waits, with a limit of 5, for its result line.
        try (Child c = new Child(ScpStore.class)) {
            assertTrue(c.toString(), c.await("Got result: OK", 5));
        }
    }

    /**
     * The session starts its local SCP, which another session's close leaves running; its first
     * DIMSE command ends at the licence.
     */
    @Test
    public void initStartsTheLocalScp() throws Exception {
        // This port is passed to the child's main below as its local SCP port.
        int port = LoopbackScp.closedPort();
        try (Child c = new Child(NetworkSessionTest.class, String.valueOf(port))) {
            assertTrue(c.toString(), c.await("session ready", 1));
            // Associates with the child's local SCP as TAPSCP and sends an echo; the child must
            // then exit 0 with the licence refusal in its output.
            try (Socket s = new Socket(LoopbackScp.HOST, port)) {
                Request r = new Request();
                assertTrue(ScpTest.associate(s, "TAPSCP", r, 4097) instanceof Acknowledge);
                LoopbackScp.sendEcho(s.getOutputStream(), r.getID(0));
                assertEquals(c.toString(), 0, c.end());
                assertTrue(c.toString(), c.out().contains(ChildJvm.LICENCE_REFUSAL));
            }
        }
    }

    /** A network session with its local SCP on the port given. */
    public static void main(String[] args) throws Exception {
        // The first session starts its local SCP on args[0]; the second, built by named with
        // createSCP off, is closed at once, and the SCP the test reaches afterwards is the first
        // session's.
        new DMSession(new String[] { "network", "calledAE=PACS", "calledHost=" + LoopbackScp.HOST, "calledPort=104",
            "callingAE=TAPSCP", "tap.dm.nw.serverPort=" + args[0] });
        new DMSession(named("network", 104)).close();
        // The test waits for this line; the sleep keeps the JVM and its SCP alive for the incoming
        // association.
        System.out.println("session ready");
        Thread.sleep(60000);
    }

    @Test
    public void aPpsSaveFailsWhenItsAssociationIsRefused() throws Exception {
        try (LoopbackScp scp = new LoopbackScp(false)) {
            DMSession s = new DMSession(named("pps", scp.port()));
            // Every method of this composite returns null.
            DMiComposite c = (DMiComposite) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { DMiComposite.class },
                    (p, m, a) -> null);
            try {
                // Saving on a pps session first associates; the refusal comes back as a
                // DMException, and the SCP has still recorded the request.
                s.getPeer().save(c, new Hashtable());
                fail("the N-SET was not sent");
            } catch (DMException ex) {
                assertEquals(4142, scp.requests.get(0).getAbstractSyntax(0).getConstant());
            }
            s.close();
        }
    }

    @Test
    public void aReusedAssociationIsNegotiatedAgainForAnotherSopClass() throws Exception {
        try (LoopbackScp scp = new LoopbackScp()) {
            DMSession s = new DMSession(named("network", scp.port()));
            // With reuse on, a MAKE for a second SOP class negotiates a new association, so the
            // SCP sees two requests, the second proposing the later UID.
            s.send(DMUtils.MSG_REUSE_NETWORK_ASSOCIATION);
            s.send(DMUtils.MSG_MAKE_NETWORK_ASSOCIATION + ":1.2.840.10008.5.1.4.1.1.2");
            s.send(DMUtils.MSG_MAKE_NETWORK_ASSOCIATION + ":1.2.840.10008.5.1.4.1.1.4");
            s.send(DMUtils.MSG_CLOSE_NETWORK_ASSOCIATION);
            assertEquals(2, scp.requests.size());
            assertEquals("1.2.840.10008.5.1.4.1.1.4", scp.requests.get(1).getAbstractSyntax(0).getValue());
            s.close();
        }
    }
}
