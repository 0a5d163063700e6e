/*
 * Tests the association layer over a real loopback TCP connection that is opened before each test
 * and closed after it. An SCU Association and an SCP Association send each other the PDUs for
 * negotiation, release, reject, abort and fragmented P-DATA. In the last two tests AssociationIO
 * takes the place of one side. ResponsePolicy builds the SCP's answer from the request it
 * received. All steps run on the one test thread, so each send completes before the matching peek
 * or receive on the other side.
 */
package com.garberex.dicom.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.IllegalValueException;
import com.garberex.dicom.SOPClass;
import com.garberex.dicom.TransferSyntax;
import com.garberex.dicom.UID;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Association, its SCU and SCP sides joined over a loopback socket pair; and AssociationIO on
 * one side with Association on the other.
 */
public class AssociationTest {

	/**
	 * These are the two transfer syntaxes that most proposals and acceptances use.
	 */
	static final int ILE = TransferSyntax.ImplicitVRLittleEndian, ELE = TransferSyntax.ExplicitVRLittleEndian;

	/**
	 * These are the two ends of one TCP connection: bytes written on one end are read on the
	 * other.
	 */
	Socket scuSocket, scpSocket;

	Association scu, scp;

	@Before
	public void connect() throws IOException {
		// The client socket connects before accept is called, which the backlog of 1 allows. The
		// server socket is closed once the connection is accepted, and the connected pair stays
		// open.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			scuSocket = new Socket(server.getInetAddress(), server.getLocalPort());
			scpSocket = server.accept();
		}
		// Each Association wraps the streams of one end, so scu and scp exchange PDUs only with
		// each other.
		scu = new Association(scuSocket.getInputStream(), scuSocket.getOutputStream());
		scp = new Association(scpSocket.getInputStream(), scpSocket.getOutputStream());
	}

	@After
	public void close() throws IOException {
		scuSocket.close();
		scpSocket.close();
	}

	/**
	 * Only the two titles are set; each test adds its own presentation contexts and options.
	 */
	static Request request(String called, String calling) {
		Request request = new Request();
		request.setCalledTitle(called);
		request.setCallingTitle(calling);
		return request;
	}

	/**
	 * The SCP side answers each proposed context by ResponsePolicy's rules; the SCU side reads the
	 * results, and both release the association.
	 */
	@Test
	public void negotiateAndRelease() throws Exception {
		// The four contexts are numbered in proposal order, so result and ID index 1 is the FIND
		// context and index 3 is MR.
		Request request = request("SCP", "SCU");
		request.addPresentationContext(SOPClass.Verification, new int[] { ILE });
		request.addPresentationContext(SOPClass.StudyRootQueryRetrieveInformationModelFIND, new int[] { TransferSyntax.JPEGBaseline, ELE, ILE });
		request.addPresentationContext(SOPClass.CTImageStorage, new int[] { TransferSyntax.JPEGBaseline });
		request.addPresentationContext(SOPClass.MRImageStorage, new int[] { ILE });
		request.setMaxPduSize(4096);
		// The role selection travels with the request: the receiver reads an SCP role of 1 for CT
		// storage.
		request.setScuScpRoleSelection(SOPClass.CTImageStorage, 0, 1);
		scu.sendAssociateRequest(request);

		assertEquals(Association.ASSOCIATE_REQUEST, scp.peek());
		Request received = scp.receiveAssociateRequest();
		assertEquals("SCU", received.getCallingTitle());
		assertEquals(4096, received.getMaxPduSize());
		assertEquals(1, received.getScpRole(SOPClass.CTImageStorage));
		assertEquals(scu.getImplementationClassUID(), received.getImplementationClassUID());
		// The policy checks the called title against "SCP" and the calling title against the list,
		// then accepts the listed abstract syntaxes with the listed transfer syntaxes.
		// Verification is accepted with ILE. For FIND, JPEG Baseline is skipped and ELE is chosen.
		// CT offers only JPEG Baseline, and MR is not in the list at all.
		Response response = ResponsePolicy.prepareResponse(received, "SCP", new String[] { "OTHER", "SCU" },
				new int[] { SOPClass.Verification, SOPClass.StudyRootQueryRetrieveInformationModelFIND, SOPClass.CTImageStorage },
				new int[] { ILE, ELE }, true);
		((Acknowledge) response).setMaxPduSize(8192);
		scp.sendAssociateResponse(response);

		assertEquals(Association.ASSOCIATE_ACKNOWLEDGE, scu.peek());
		Acknowledge ack = (Acknowledge) scu.receiveAssociateResponse();
		assertEquals(8192, ack.getMaxPduSize());
		// getResultForAbstractSyntax finds a result by abstract syntax rather than by context
		// index, using the original request together with the acknowledge.
		assertEquals(Acknowledge.ACCEPTANCE, ResponsePolicy.getResultForAbstractSyntax(request, ack, SOPClass.Verification));
		// the first proposed transfer syntax that the SCP supports, in the request's order
		assertEquals(Acknowledge.ACCEPTANCE, ack.getResult(1));
		assertEquals(UID.getUIDEntry(ELE), ack.getTransferSyntax(1));
		assertEquals(Acknowledge.TRANSFER_SYNTAXES_NOT_SUPPORTED, ResponsePolicy.getResultForAbstractSyntax(request, ack, SOPClass.CTImageStorage));
		assertEquals(Acknowledge.ABSTRACT_SYNTAX_NOT_SUPPORTED, ResponsePolicy.getResultForAbstractSyntax(request, ack, SOPClass.MRImageStorage));
		// Context IDs are odd numbers given in proposal order, so the fourth proposal, at index 3,
		// has ID 7.
		assertEquals(7, ack.getID(3));

		// A release takes four steps in this order: request, then peek and receive on the SCP,
		// then response, then peek and receive on the SCU.
		scu.sendReleaseRequest();
		assertEquals(Association.RELEASE_REQUEST, scp.peek());
		scp.receiveReleaseRequest();
		scp.sendReleaseResponse();
		assertEquals(Association.RELEASE_RESPONSE, scu.peek());
		scu.receiveReleaseResponse();
	}

	/**
	 * ResponsePolicy's rejections: called title, calling title, and no acceptable context when
	 * asked to reject then. The reject reaches the SCU side as sent.
	 */
	@Test
	public void rejectAssociation() throws Exception {
		Request request = request("SCP", "SCU");
		request.addPresentationContext(SOPClass.MRImageStorage, new int[] { ILE });
		int[] asids = { SOPClass.Verification };
		// A called title other than "SCP" gives reason 7, a calling title not in the list gives 3,
		// and no acceptable context with the last flag true gives 1. Result and source are 1 each
		// time. A null title or null list skips that check.
		assertReject(ResponsePolicy.prepareResponse(request, "OTHER", null, asids, ILE, false), 1, 1, 7);
		assertReject(ResponsePolicy.prepareResponse(request, "SCP", new String[] { "X" }, asids, ILE, false), 1, 1, 3);
		assertReject(ResponsePolicy.prepareResponse(request, null, null, asids, ILE, true), 1, 1, 1);
		// With the flag false, the same request is acknowledged instead, and its one context
		// carries ABSTRACT_SYNTAX_NOT_SUPPORTED.
		Acknowledge ack = (Acknowledge) ResponsePolicy.prepareResponse(request, null, null, asids, ILE, false);
		assertEquals(Acknowledge.ABSTRACT_SYNTAX_NOT_SUPPORTED, ack.getResult(0));

		scu.sendAssociateRequest(request);
		scp.sendAssociateResponse(ResponsePolicy.prepareResponse(scp.receiveAssociateRequest(), "SCP", new String[] { "X" }, asids, ILE, true));
		assertEquals(Association.ASSOCIATE_REJECT, scu.peek());
		assertReject(scu.receiveAssociateResponse(), Reject.REJECTED_PERMANENT, Reject.DICOM_UL_SERVICE_USER,
				Reject.USER_CALLING_AETITLE_NOT_RECOGNIZED);
	}

	private static void assertReject(Response response, int result, int source, int reason) {
		Reject reject = (Reject) response;
		assertEquals(result, reject.getResult());
		assertEquals(source, reject.getSource());
		assertEquals(reason, reject.getReason());
	}

	@Test
	public void abortInsteadOfResponseAndAfterAssociation() throws Exception {
		scu.sendAssociateRequest(request("SCP", "SCU"));
		scp.receiveAssociateRequest();
		// An Abort can take the place of the associate response, and receiveAssociateResponse
		// returns it with its source and reason.
		scp.sendAssociateResponse(new Abort(Abort.DICOM_UL_SERVICE_PROVIDER, Abort.UNEXPECTED_PDU));
		Abort abort = (Abort) scu.receiveAssociateResponse();
		assertEquals(Abort.DICOM_UL_SERVICE_PROVIDER, abort.getSource());
		assertEquals(Abort.UNEXPECTED_PDU, abort.getReason());

		// An abort sent after negotiation is seen by peek as ABORT and read with receiveAbort.
		scp.sendAbort(Abort.DICOM_UL_SERVICE_USER, Abort.REASON_NOT_SPECIFIED);
		assertEquals(Association.ABORT, scu.peek());
		abort = scu.receiveAbort();
		assertEquals(Abort.DICOM_UL_SERVICE_USER, abort.getSource());
	}

	/**
	 * A command set and a data set, split into many P-DATA-TF PDUs, are joined again by the
	 * receiving side, which names their presentation context and abstract syntax.
	 */
	@Test
	public void receiveFragmentedMessageRaw() throws Exception {
		Request request = request("SCP", "SCU");
		request.addPresentationContext(SOPClass.Verification, new int[] { ILE });
		request.addPresentationContext(SOPClass.StudyRootQueryRetrieveInformationModelFIND, new int[] { ILE });
		scu.sendAssociateRequest(request);
		// Only FIND is accepted, so Verification with ID 1 is refused and FIND keeps ID 3.
		scp.sendAssociateResponse(ResponsePolicy.prepareResponse(scp.receiveAssociateRequest(), null, null,
				new int[] { SOPClass.StudyRootQueryRetrieveInformationModelFIND }, ILE, true));
		scu.receiveAssociateResponse();

		// Different lengths and seeds make the command and data bytes differ, so a mix-up or a
		// lost fragment fails the array checks.
		byte[] command = pattern(300, 1), data = pattern(5000, 7);
		OutputStream out = scuSocket.getOutputStream();
		// The PDVs are written straight to the SCU socket, bypassing the SCU Association. Context
		// 3 is the accepted FIND context. The last argument is 1 for the command stream and 0 for
		// the data stream, and each stream is closed before the next one is created.
		PduOutputStream pduout = new PduOutputStream(out, 128, 3, (byte) 1);
		pduout.write(command);
		pduout.close();
		pduout = new PduOutputStream(out, 128, 3, (byte) 0);
		pduout.write(data);
		pduout.close();

		assertEquals(Association.PDATA_PDU, scp.peek());
		assertArrayEquals(command, scp.receiveCommandAsByteArray());
		// After the command is joined, the SCP reports the context ID carried by the PDVs and the
		// abstract syntax that the request gave that ID.
		assertEquals(3, scp.getCurrentPresentationContext());
		assertEquals(UID.getUIDEntry(SOPClass.StudyRootQueryRetrieveInformationModelFIND), scp.getCurrentAbstractSyntax());
		assertArrayEquals(data, scp.receiveDataAsByteArray());
	}

	static byte[] pattern(int length, int seed) {
		byte[] b = new byte[length];
		for (int i = 0; i < length; i++)
			b[i] = (byte) (i * seed);
		return b;
	}

	@Test
	public void unexpectedPduAndShortRead() throws Exception {
		scu.sendReleaseRequest();
		try {
			// The mismatched read throws IllegalValueException, yet the following
			// receiveReleaseRequest succeeds, so the failed read does not use up the PDU.
			scp.receiveAssociateResponse();
			fail("release request read as associate response");
		} catch (IllegalValueException expected) {
		}
		scp.receiveReleaseRequest();
		scu.sendAbort(0, 0);
		try {
			scp.receiveCommandAsByteArray();
			fail("abort read as P-DATA");
		} catch (IllegalValueException expected) {
		}
		// a request cut off in its fixed fields
		Association cut = new Association(new ByteArrayInputStream(PduCodecTest.bytes("01 00 00 00 00 B0 00 01 00 00")), null);
		try {
			cut.receiveAssociateRequest();
			fail("short request read");
		} catch (EOFException expected) {
		}
	}

	@Test
	public void scuNegotiatesAndReleases() throws Exception {
		// This AssociationIO works on the SCU end, writing and reading whole messages, with the
		// scp Association as its peer.
		AssociationIO io = new AssociationIO(scuSocket.getInputStream(), scuSocket.getOutputStream());
		Request request = request("SCP", "SCU");
		request.addPresentationContext(SOPClass.StudyRootQueryRetrieveInformationModelFIND, new int[] { ILE });
		request.addPresentationContext(SOPClass.CTImageStorage, new int[] { ILE });
		// The extended negotiation data for FIND and the user identity arrive at the SCP, and the
		// acknowledge sends the same extended negotiations back.
		request.setExtendedNegotiations(new ExtendedNegotiation[] {
				new ExtendedNegotiation(UID.getUIDEntry(SOPClass.StudyRootQueryRetrieveInformationModelFIND), new byte[] { 1 }) });
		request.setUserIdentityNegotiationRequest(new UserIdentityNegotiationRequest(1, true, "user"));
		io.write(request);

		Request received = scp.receiveAssociateRequest();
		assertArrayEquals(new byte[] { 1 }, received.getExtendedNegotiationData(0));
		assertEquals("user", new String(received.getUserIdentityNegotiationRequest().getUserIdentity(), StandardCharsets.UTF_8));
		Acknowledge ack = (Acknowledge) ResponsePolicy.prepareResponse(received, "SCP", null,
				new int[] { SOPClass.StudyRootQueryRetrieveInformationModelFIND }, ILE, true);
		ack.setExtendedNegotiations(received.getExtendedNegotiations());
		// An empty server response arrives as a zero-length array, not as a missing response.
		ack.setUserIdentityNegotiationResponse(new UserIdentityNegotiationResponse(new byte[0]));
		scp.sendAssociateResponse(ack);

		Acknowledge answer = (Acknowledge) io.read();
		assertEquals(ULServiceMessage.ASS_ACKNOWLEDGE, answer.getMessageType());
		assertEquals(Acknowledge.ACCEPTANCE, answer.getResult(0));
		// CT storage, the second proposal, is not among the accepted abstract syntaxes.
		assertEquals(Acknowledge.ABSTRACT_SYNTAX_NOT_SUPPORTED, answer.getResult(1));
		assertArrayEquals(new byte[] { 1 }, answer.getExtendedNegotiations()[0].getData());
		assertEquals(0, answer.getUserIdentityNegotiationResponse().getServerResponse().length);

		// a message in a context that was not accepted is refused before anything is sent
		try {
			// Context ID 3 is that refused CT context, so this write fails even with a null
			// command and data set.
			io.write(new Dimse(3, (Command) null, (DicomObject) null));
			fail("message sent in a rejected context");
		} catch (DicomException expected) {
			assertTrue(expected.getMessage().contains("not accepted"));
		}

		// Release through AssociationIO: write the request, and io.read later returns the response
		// that the scp Association sends back.
		io.write(new ReleaseRequest());
		assertEquals(Association.RELEASE_REQUEST, scp.peek());
		scp.receiveReleaseRequest();
		scp.sendReleaseResponse();
		assertEquals(ULServiceMessage.REL_RESPONSE, io.read().getMessageType());
	}

	@Test
	public void scpRejectsAndReadsAbort() throws Exception {
		// This AssociationIO works on the SCP end, and its read returns the associate request as a
		// Request.
		AssociationIO io = new AssociationIO(scpSocket.getInputStream(), scpSocket.getOutputStream());
		Request request = request("SCP", "SCU");
		request.addPresentationContext(SOPClass.Verification, new int[] { ILE });
		request.setMaxPduSize(1000);
		scu.sendAssociateRequest(request);

		Request received = (Request) io.read();
		assertEquals(1000, received.getMaxPduSize());
		// The called title "SCP" does not match "OTHER", so io.write sends a Reject and the SCU
		// reads the called-title reason.
		io.write(ResponsePolicy.prepareResponse(received, "OTHER", null, new int[] { SOPClass.Verification }, ILE, true));
		Reject reject = (Reject) scu.receiveAssociateResponse();
		assertEquals(Reject.USER_CALLED_AETITLE_NOT_RECOGNIZED, reject.getReason());

		scu.sendAbort(Abort.DICOM_UL_SERVICE_USER, Abort.REASON_NOT_SPECIFIED);
		// An abort from the SCU comes out of io.read as an ABORT message rather than as an
		// exception.
		assertEquals(ULServiceMessage.ABORT, io.read().getMessageType());
		// An abort written by AssociationIO reaches the SCU Association with its reason unchanged.
		io.write(new Abort(Abort.DICOM_UL_SERVICE_PROVIDER, Abort.INVALID_PDU_PARAMETER_VALUE));
		assertEquals(Abort.INVALID_PDU_PARAMETER_VALUE, scu.receiveAbort().getReason());
	}
}
