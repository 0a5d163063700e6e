/*
 * Each test starts a client class with arguments and checks what it printed and what the loopback
 * SCP recorded. An accepted association has to carry the calling and called titles, one
 * presentation context, and the expected abstract syntax and transfer syntaxes. A rejected
 * association or a missing peer has to end with a failure message before any DIMSE command.
 * Further checks cover a new negotiation after a refusal, a query model chosen by a system
 * property, and a failed echo closing its socket.
 */
package com.ge.med.terra.tap.dm.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garberex.dicom.ChildJvm;
import com.garberex.dicom.network.Request;
import com.ge.med.terra.tap.dm.mwl.CEcho;
import com.ge.med.terra.tap.dm.mwl.CFind;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * The command-line clients against an SCP side on loopback, each start in a child JVM: an
 * accepted association goes on to the first DIMSE command, where the licence refuses.
 */
public class ClientsTest {

    /**
     * Arguments go in the order called title, host, port, calling title, then any extras; without
     * an SCP a closed port is used, so the connection is refused. Every run must still exit with
     * status 0.
     */
    private static ChildJvm run(Class<?> c, LoopbackScp scp, String calledAE, String... more) throws Exception {
        String[] args = new String[4 + more.length];
        args[0] = calledAE;
        args[1] = LoopbackScp.HOST;
        args[2] = String.valueOf(scp != null ? scp.port() : LoopbackScp.closedPort());
        args[3] = "TAPTEST";
        System.arraycopy(more, 0, args, 4, more.length);
        ChildJvm r = ChildJvm.run(c.getName(), args);
        assertEquals(r.toString(), 0, r.exit);
        return r;
    }

    /**
     * The SCP must have seen exactly one request, and the transfer syntaxes of context 0 must
     * match ts in order.
     */
    private static void assertAssociated(LoopbackScp scp, ChildJvm r, int abstractSyntax, int... ts) throws Exception {
        assertTrue(r.toString(), r.out.contains(ChildJvm.LICENCE_REFUSAL));
        assertEquals(1, scp.requests.size());
        Request q = scp.requests.get(0);
        assertEquals("TAPTEST", q.getCallingTitle());
        assertEquals("SCP", q.getCalledTitle());
        assertEquals(1, q.getPresentationContexts());
        assertEquals(abstractSyntax, q.getAbstractSyntax(0).getConstant());
        assertEquals(ts.length, q.getTransferSyntaxes(0));
        for (int i = 0; i < ts.length; i++) {
            assertEquals(ts[i], q.getTransferSyntax(0, i).getConstant());
        }
    }

    @Test
    public void cechoAssociatesThenEndsAtTheLicence() throws Exception {
        try (LoopbackScp scp = new LoopbackScp()) {
            ChildJvm r = run(cecho.class, scp, "SCP");
            assertAssociated(scp, r, 4097, 8193);
            assertFalse(r.out.contains("C-ECHO Successful"));
        }
    }

    @Test
    public void cechoReportsARejectedAssociationAndAMissingPeer() throws Exception {
        try (LoopbackScp scp = new LoopbackScp(false)) {
            ChildJvm r = run(cecho.class, scp, "SCP");
            // On rejection the failure goes to stdout and the reason to stderr, and no licence
            // refusal appears because no DIMSE command was sent.
            assertTrue(r.toString(), r.out.contains("C-ECHO Failed") && r.err.contains("association rejected"));
            assertFalse(r.out.contains(ChildJvm.LICENCE_REFUSAL));
        }
        ChildJvm r = run(cecho.class, null, "SCP");
        // With nothing listening, the echo fails with a ConnectException on stderr.
        assertTrue(r.toString(), r.out.contains("C-ECHO Failed") && r.err.contains("ConnectException"));
    }

    @Test
    public void cfindAsksThePatientRootModelThenEndsAtTheLicence() throws Exception {
        try (LoopbackScp scp = new LoopbackScp()) {
            // The find proposes one context with two transfer syntaxes.
            assertAssociated(scp, run(cfind.class, scp, "SCP"), 4132, 8193, 8195);
        }
        try (LoopbackScp scp = new LoopbackScp(false)) {
            ChildJvm r = run(cfind.class, scp, "SCP");
            assertTrue(r.toString(), r.err.contains("C-FIND: association rejected"));
            assertFalse(r.out.contains(ChildJvm.LICENCE_REFUSAL));
        }
    }

    @Test
    public void cmoveBuildsItsQueryBeforeAnyAssociation() throws Exception {
        try (LoopbackScp scp = new LoopbackScp()) {
            // "DEST" is the extra argument; the licence refusal comes before the SCP records any
            // association request.
            ChildJvm r = run(cmove.class, scp, "SCP", "DEST");
            assertTrue(r.toString(), r.out.contains(ChildJvm.LICENCE_REFUSAL));
            assertEquals(0, scp.requests.size());
        }
    }

    @Test
    public void worklistEchoAssociatesAndReportsARejection() throws Exception {
        try (LoopbackScp scp = new LoopbackScp()) {
            assertAssociated(scp, run(CEcho.class, scp, "SCP"), 4097, 8193);
        }
        try (LoopbackScp scp = new LoopbackScp(false)) {
            ChildJvm r = run(CEcho.class, scp, "SCP");
            assertTrue(r.toString(), r.out.contains("C-ECHO Failed"));
            assertFalse(r.out.contains(ChildJvm.LICENCE_REFUSAL));
        }
    }

    @Test
    public void worklistFindAsksTheWorklistModelThenEndsAtTheLicence() throws Exception {
        try (LoopbackScp scp = new LoopbackScp()) {
            assertAssociated(scp, run(CFind.class, scp, "SCP"), 4141, 8193, 8195);
        }
    }

    /** A client refused once connects and negotiates again on its next try. */
    @Test
    public void aRefusedAssociationIsNotReused() throws Exception {
        // The same check runs for the patient find, the worklist find and the worklist echo in
        // turn.
        for (int i = 0; i < 3; i++) {
            try (LoopbackScp scp = new LoopbackScp(false, true)) {
                String h = LoopbackScp.HOST;
                int p = scp.port();
                Callable<Integer> make;
                Callable<?> release;
                if (i == 0) {
                    cfind c = new cfind("SCP", h, p, "TAPTEST", false, null, null);
                    make = c::makeAssociation;
                    release = () -> { c.releaseAssociation(); return null; };
                } else if (i == 1) {
                    CFind c = new CFind("SCP", h, p, "TAPTEST", false, null);
                    make = c::makeAssociation;
                    release = () -> { c.releaseAssociation(); return null; };
                } else {
                    CEcho c = new CEcho("SCP", h, p, "TAPTEST");
                    make = c::makeAssociation;
                    release = () -> { c.releaseAssociation(); return null; };
                }
                // Two calls give 1 and then 0, and the SCP records two requests: the second call
                // negotiates anew instead of reusing the first.
                assertEquals(1, (int) make.call());
                assertEquals(0, (int) make.call());
                assertEquals(2, scp.requests.size());
                release.call();
            }
        }
    }

    @Test
    public void aSingleConfiguredQueryModelIsUsed() throws Exception {
        // The system property names a single query model; it is JVM-wide, so it is cleared in
        // finally.
        System.setProperty("tap.dm.scu.cfindContext", "PatientRootQueryRetrieveInformationModelFIND");
        try {
            // Only the constructor runs, so nothing has to listen on port 104; the model constant
            // equals the one the patient root find proposed earlier.
            assertEquals(4132, new cfind("SCP", LoopbackScp.HOST, 104, "TAPTEST", null, null).getQueryRetrieveInfoModel());
        } finally {
            System.clearProperty("tap.dm.scu.cfindContext");
        }
    }

    @Test
    public void aFailedEchoClosesItsConnection() throws Exception {
        // An ephemeral loopback port with a backlog of 1 is enough for the single echo connection.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            cecho ce = new cecho("SCP", LoopbackScp.HOST, server.getLocalPort(), "TAPTEST");
            // The echo runs on its own thread because it blocks on the connection while the test
            // reads from the other end.
            Thread t = new Thread(ce::doEcho);
            t.start();
            try (Socket s = server.accept()) {
                s.shutdownOutput(); // no associate response: the echo ends in an exception
                // The timeout makes a socket that cecho never closes fail the read after 5 s
                // instead of hanging the test.
                s.setSoTimeout(5000);
                InputStream in = s.getInputStream();
                while (in.read() != -1) {
                    // the associate request, then the end of the stream once cecho has closed
                }
            }
            // Joining makes sure the echo has returned from its failure.
            t.join();
        }
    }
}
