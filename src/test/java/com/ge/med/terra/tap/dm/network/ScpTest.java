package com.ge.med.terra.tap.dm.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garberex.dicom.ChildJvm;
import com.garberex.dicom.network.Acknowledge;
import com.garberex.dicom.network.Association;
import com.garberex.dicom.network.Reject;
import com.garberex.dicom.network.Request;
import com.garberex.dicom.network.Response;

import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.Test;

public class ScpTest {

    /** Proposes the abstract syntaxes to the SCP on the port; the socket stays open. */
    static Response associate(Socket s, String calledAE, Request r, int... asids) throws Exception {
        Association as = new Association(s.getInputStream(), s.getOutputStream());
        r.setCalledTitle(calledAE);
        r.setCallingTitle("TAPTEST");
        for (int asid : asids) {
            r.addPresentationContext(asid, new int[] { 8193 });
        }
        as.sendAssociateRequest(r);
        return as.receiveAssociateResponse();
    }

    /**
     * The SCP from its main: it accepts the SOP classes of its six services under its title,
     * refuses another title, closes the connection of a peer that aborts before associating, and
     * its first DIMSE command ends at the licence.
     */
    @Test
    public void scpMainAnswersAssociationsAndItsFirstCommandEndsAtTheLicence() throws Exception {
        File dir = Files.createTempDirectory("scp").toFile();
        int port = LoopbackScp.closedPort();
        try (Child scp = new Child(scp.class, "TAPSCP", String.valueOf(port), dir.getPath())) {
            assertTrue(scp.toString(), scp.await("listening", 1));
            try (Socket s = new Socket(LoopbackScp.HOST, port)) {
                assertTrue(associate(s, "OTHER", new Request(), 4097) instanceof Reject);
            }
            try (Socket s = new Socket(LoopbackScp.HOST, port)) {
                // A 10-byte A-ABORT: type 7, reserved byte, length 4, then four bytes of reserved,
                // source and reason.
                s.getOutputStream().write(new byte[] { 7, 0, 0, 0, 0, 4, 0, 0, 0, 0 }); // A-ABORT
                // A hang fails after 10 s instead of blocking the test.
                s.setSoTimeout(10000);
                // -1 means the SCP closed the connection.
                assertEquals(-1, s.getInputStream().read());
            }
            try (Socket s = new Socket(LoopbackScp.HOST, port)) {
                Request r = new Request();
                Response rsp = associate(s, "TAPSCP", r, 4097, 4119, 4135, 4136, 4142, 4141);
                Acknowledge ack = (Acknowledge) rsp;
                // The first five contexts are accepted (0); the last gets result 3.
                int[] results = { 0, 0, 0, 0, 0, 3 };
                for (int i = 0; i < results.length; i++) {
                    assertEquals("context " + i, results[i], ack.getResult(i));
                }
                LoopbackScp.sendEcho(s.getOutputStream(), r.getID(0));
                assertEquals(scp.toString(), 0, scp.end());
                assertTrue(scp.toString(), scp.out().contains(ChildJvm.LICENCE_REFUSAL));
            }
        }
    }

    /** The SOP instances of a side-channel client that has gone are no longer routed to it. */
    @Test
    public void sopListenersOfAClientThatHasGoneAreDropped() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
                Socket c = new Socket(LoopbackScp.HOST, server.getLocalPort())) {
            ObjectOutputStream os = new ObjectOutputStream(c.getOutputStream());
            os.writeObject("client");
            os.writeObject("1.2.3.4.5");
            os.flush();
            // The proxy reads the client string and the UID, then answers OK.
            new ScpStore.ClientProxy(server.accept());
            assertEquals("OK", new ObjectInputStream(c.getInputStream()).readObject());
            // A fresh ScpStore sees the listener, so the registry is not held per instance.
            assertTrue(new ScpStore().hasListener("1.2.3.4.5"));
            c.close();
            // The drop happens asynchronously after the socket closes; this polls up to 100 × 50
            // ms = 5 s.
            for (int i = 0; i < 100 && new ScpStore().hasListener("1.2.3.4.5"); i++) {
                Thread.sleep(50);
            }
            assertFalse(new ScpStore().hasListener("1.2.3.4.5"));
        }
    }
}
