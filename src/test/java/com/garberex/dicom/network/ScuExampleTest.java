/*
 * Runs the scuExample program in a child JVM against a one-shot SCP thread on loopback, and checks
 * that it negotiates a Verification association and then exits with status 0, printing the
 * acceptance line followed by ChildJvm.LICENCE_REFUSAL. The SCP thread stores the request in an
 * AtomicReference, which the test thread reads after the join.
 */
package com.garberex.dicom.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garberex.dicom.ChildJvm;
import com.garberex.dicom.SOPClass;
import com.garberex.dicom.TransferSyntax;
import com.garberex.dicom.UID;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/**
 * The scuExample start in a child JVM against an SCP built from Association: the association is
 * negotiated, then the C-ECHO command, a DicomObject, ends at the licence refusal.
 */
public class ScuExampleTest {

	@Test
	public void echoNegotiatesThenEndsAtLicence() throws Exception {
		AtomicReference<Request> received = new AtomicReference<Request>();
		// Port 0 lets the system pick a free port, and a backlog of 1 is enough for the single
		// connection.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Thread scp = new Thread(() -> {
				try (Socket socket = server.accept()) {
					Association as = new Association(socket.getInputStream(), socket.getOutputStream());
					Request request = as.receiveAssociateRequest();
					received.set(request);
					as.sendAssociateResponse(ResponsePolicy.prepareResponse(request, "STORESCP", null,
							new int[] { SOPClass.Verification }, TransferSyntax.ImplicitVRLittleEndian, true));
					// Blocks until the child sends its next PDU or closes the socket; any
					// exception ends the thread without a report.
					as.peek(); // until the child ends
				} catch (Exception ended) {
				}
			});
			scp.start();
			ChildJvm run = ChildJvm.run("com.ge.med.terra.tap.util.network.scuExample", "localhost",
					String.valueOf(server.getLocalPort()), "STORESCP", "ECHOSCU");
			// Waits at most 10 seconds, so a stuck SCP thread does not hang the test.
			scp.join(10000);
			assertEquals(run.toString(), 0, run.exit);
			assertTrue(run.toString(), run.out.contains("association accepted\n" + ChildJvm.LICENCE_REFUSAL));
		}
		// Read after the child has run; it stays null if no request arrived.
		Request request = received.get();
		assertEquals("ECHOSCU", request.getCallingTitle());
		assertEquals("STORESCP", request.getCalledTitle());
		assertEquals(UID.getUIDEntry(SOPClass.Verification), request.getAbstractSyntax(0));
	}
}
