/*
 * Tests how the SCU classes associate, release and abort against TestScp, a thread that accepts
 * one loopback connection, answers the associate request through a supplied function, then records
 * whether the peer released, aborted or sent another PDU. The accept helper builds that function
 * from ResponsePolicy, and tests chain andThen to swap in a reject or add an extended negotiation.
 * Each test keeps its TestScp in the scp field so stop() can close the server socket afterwards,
 * and the SCP's request and events are read only after finish() joins the thread.
 */
package com.garberex.dicom.scu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garberex.dicom.DicomObject;
import com.garberex.dicom.SOPClass;
import com.garberex.dicom.SOPClassUID;
import com.garberex.dicom.TransferSyntax;
import com.garberex.dicom.TransferSyntaxUID;
import com.garberex.dicom.UID;
import com.garberex.dicom.network.Abort;
import com.garberex.dicom.network.Acknowledge;
import com.garberex.dicom.network.Association;
import com.garberex.dicom.network.AssociationIO;
import com.garberex.dicom.network.ExtendedNegotiation;
import com.garberex.dicom.network.Request;
import com.garberex.dicom.network.Response;
import com.garberex.dicom.network.ResponsePolicy;
import com.garberex.util.tuple.ImmutablePair;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import org.junit.After;
import org.junit.Test;

/**
 * The association part of the SCUs, against an SCP side built from Association on loopback.
 */
public class ScuTest {

	/**
	 * Short names for the two transfer syntax constants used in most contexts.
	 */
	static final int ILE = TransferSyntax.ImplicitVRLittleEndian, ELE = TransferSyntax.ExplicitVRLittleEndian;

	/**
	 * Accepts one connection, answers the request, then serves a release or records an abort.
	 */
	static class TestScp extends Thread {
		/**
		 * Closed by run's try-with-resources and again by stop(), so it is also closed when the
		 * thread never accepts.
		 */
		final ServerSocket server;

		final Function<Request, Response> answer;

		/**
		 * Written by the SCP thread and read by the test thread.
		 */
		volatile Request request;

		/**
		 * Synchronized because the SCP thread adds while the test thread reads; tests look at the
		 * first entry.
		 */
		final List<String> events = Collections.synchronizedList(new ArrayList<String>());

		/**
		 * The socket is bound before start(), so an SCU can connect as soon as the constructor
		 * returns.
		 */
		TestScp(Function<Request, Response> answer) throws IOException {
			this.server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
			this.answer = answer;
			start();
		}

		int port() {
			return server.getLocalPort();
		}

		@Override
		public void run() {
			// Both sockets close when run ends, so the SCU sees the connection drop after the one
			// exchange.
			try (ServerSocket s = server; Socket socket = s.accept()) {
				Association as = new Association(socket.getInputStream(), socket.getOutputStream());
				request = as.receiveAssociateRequest();
				as.sendAssociateResponse(answer.apply(request));
				// peek gives the type of the next PDU; each branch then reads that PDU with the
				// matching receive method.
				int pdu = as.peek();
				if (pdu == Association.RELEASE_REQUEST) {
					as.receiveReleaseRequest();
					as.sendReleaseResponse();
					events.add("release");
				} else if (pdu == Association.ABORT) {
					Abort abort = as.receiveAbort();
					events.add("abort " + abort.getSource() + "/" + abort.getReason());
				} else {
					events.add("pdu " + pdu);
				}
			} catch (Exception ended) {
				events.add("end");
			}
		}

		/**
		 * Waits at most 10 seconds; callers then read events without checking that the thread
		 * ended.
		 */
		void finish() throws InterruptedException {
			join(10000);
		}
	}

	/**
	 * ResponsePolicy accepts the listed abstract syntaxes with the listed transfer syntaxes; its
	 * checked exceptions are wrapped in IllegalStateException, which the SCP thread records as
	 * end.
	 */
	static Function<Request, Response> accept(int[] asids, int... tsids) {
		return request -> {
			try {
				return ResponsePolicy.prepareResponse(request, null, null, asids, tsids, false);
			} catch (Exception ex) {
				throw new IllegalStateException(ex);
			}
		};
	}

	TestScp scp;

	/**
	 * Only the last TestScp is reachable here; the loop test closes its earlier ones itself.
	 */
	@After
	public void stop() throws IOException {
		scp.server.close();
	}

	@Test
	public void cstoreScuNegotiatesAndReleases() throws Exception {
		scp = new TestScp(accept(new int[] { SOPClass.CTImageStorage }, ILE));
		// Over an open socket the factory negotiates at once; release then ends the association.
		CStoreSCU cstore = CStoreSCUFactory.createCStoreSCU(new Socket(InetAddress.getLoopbackAddress(), scp.port()),
				"SCU", "SCP", SOPClass.CTImageStorageUID, TransferSyntax.ImplicitVRLittleEndianUID);
		SCUFactory.release(cstore.getAssociationIO());
		scp.finish();
		assertEquals("SCP", scp.request.getCalledTitle());
		assertEquals(1, scp.request.getID(0));
		assertEquals(SOPClass.CTImageStorageUID, scp.request.getAbstractSyntax(0));
		// No maximum PDU size is set in this test, yet the request carries 32768.
		assertEquals(32768, scp.request.getMaxPduSize());
		assertEquals("release", scp.events.get(0));
	}

	@Test
	public void cstoreScuRefusedContextOrAssociation() throws Exception {
		for (String reason : new String[] { "presentation context not accepted", "association reject received" }) {
			boolean reject = reason.startsWith("association");
			// Only MR storage is accepted, so the CT context is refused; in the reject case
			// andThen replaces the acknowledge with Reject(1, 1, 1).
			scp = new TestScp(accept(new int[] { SOPClass.MRImageStorage }, ILE).andThen(r -> reject
					? new com.garberex.dicom.network.Reject(1, 1, 1) : r));
			try {
				CStoreSCUFactory.createCStoreSCU("localhost", scp.port(), "SCU", "SCP", SOPClass.CTImageStorageUID,
						TransferSyntax.ImplicitVRLittleEndianUID);
				fail(reason);
			} catch (SCUException expected) {
				assertTrue(expected.getMessage(), expected.getMessage().contains(reason));
			}
			scp.finish();
			// The SCU closes the socket with neither release nor abort, so peek throws and the
			// only event is end.
			assertEquals(reason, "[end]", scp.events.toString()); // the socket was closed
			// Closed before the next round makes a new TestScp.
			scp.server.close();
		}
	}

	@Test
	public void cfindScuRefusesCancelBeforeFindAndReleases() throws Exception {
		scp = new TestScp(accept(new int[] { SOPClass.StudyRootQueryRetrieveInformationModelFIND }, ILE));
		Socket socket = new Socket(InetAddress.getLoopbackAddress(), scp.port());
		// The association is built by hand: the request is written and the acknowledge read
		// through AssociationIO before CFindSCU gets it.
		AssociationIO io = new AssociationIO(socket.getInputStream(), socket.getOutputStream());
		Request request = new Request();
		request.setCalledTitle("SCP");
		request.setCallingTitle("SCU");
		request.addPresentationContext(SOPClass.StudyRootQueryRetrieveInformationModelFIND, new int[] { ILE });
		io.write(request);
		assertTrue(io.read() instanceof Acknowledge);
		// 1 is the ID of the only proposed context.
		CFindSCU cfind = new CFindSCU(io, 1, SOPClass.StudyRootQueryRetrieveInformationModelFINDUID);
		try {
			// A cancel before any find must throw SCUException.
			cfind.ccancelfind();
			fail("C-CANCEL sent before C-FIND");
		} catch (SCUException expected) {
		}
		// close() releases the association, as the SCP's release event shows.
		cfind.close();
		scp.finish();
		assertEquals("release", scp.events.get(0));
		socket.close();
	}

	/**
	 * C-GET: the request proposes the service SOP class and each storage SOP class once per
	 * transfer syntax, with the SCP role and the extended negotiation; the peer's extended
	 * negotiation comes back. Progress events follow each step.
	 */
	@Test
	public void cgetScuNegotiatesRolesAndExtendedNegotiation() throws Exception {
		// The SCP accepts GET and CT storage in either ILE or ELE, and andThen adds an extended
		// negotiation with the bytes {1, 1}.
		scp = new TestScp(accept(new int[] { SOPClass.StudyRootQueryRetrieveInformationModelGET, SOPClass.CTImageStorage }, ILE, ELE)
				.andThen(r -> {
					Acknowledge ack = (Acknowledge) r;
					ack.setExtendedNegotiations(new ExtendedNegotiation[] { new ExtendedNegotiation(
							SOPClass.StudyRootQueryRetrieveInformationModelGETUID, new byte[] { 1, 1 }) });
					return ack;
				}));
		CGetExtendedNegotiation extneg = new CGetExtendedNegotiation();
		extneg.setRelationalRetrieval(true);
		MultiCGetSCU cget = CGetSCUFactory.createMultiCGetSCU("localhost", scp.port(), "SCP", "SCU",
				SOPClass.StudyRootQueryRetrieveInformationModelGETUID, List.of(SOPClass.CTImageStorageUID, SOPClass.MRImageStorageUID),
				List.of(TransferSyntax.JPEGBaselineUID), extneg);
		List<String> progress = new ArrayList<String>();
		cget.addSCUProgressListener(e -> progress.add(e.getMessage()));

		AssociationResult result = cget.associate();
		Request request = scp.request;
		// 7 = the GET context plus CT and MR each proposed in ELE, ILE and JPEG Baseline, so CT
		// takes indexes 1 to 3 and MR 4 to 6.
		assertEquals(7, request.getPresentationContexts());
		assertEquals(UID.getUIDEntry(TransferSyntax.JPEGBaseline), request.getTransferSyntax(3, 0));
		// Storage classes ask for the SCP role and not the SCU role.
		assertEquals(1, request.getScpRole(SOPClass.MRImageStorage));
		assertEquals(0, request.getScuRole(SOPClass.CTImageStorage));
		// Relational retrieval alone goes out as the single byte {1}.
		assertArrayEquals(new byte[] { 1 }, request.getExtendedNegotiationData(0));
		SCUPresentationContext[] pcs = result.getPresentationContexts();
		assertTrue(pcs[0].isAccepted());
		assertEquals(TransferSyntax.ImplicitVRLittleEndianUID, pcs[2].getAcceptedTransferSyntax());
		assertEquals(TransferSyntax.JPEGBaselineUID, pcs[3].getTransferSyntax());
		assertEquals(Acknowledge.TRANSFER_SYNTAXES_NOT_SUPPORTED, pcs[3].getResult());
		// MR is not in the SCP's list, so its context is refused by abstract syntax, while the
		// JPEG context for CT is refused by transfer syntax.
		assertEquals(Acknowledge.ABSTRACT_SYNTAX_NOT_SUPPORTED, pcs[4].getResult());
		// Both flags read true from the peer's two bytes {1, 1}.
		assertTrue(cget.getReturnedCGetExtendedNegotiation().isRelationalRetrieval());
		assertTrue(cget.getReturnedCGetExtendedNegotiation().isEnhancedMultiFrameImageConversion());

		cget.release();
		scp.finish();
		assertEquals("release", scp.events.get(0));
		// No C-GET was run, so only the socket, associate and release steps appear, each as a
		// START and END pair.
		assertEquals(List.of("START OPEN SOCKET", "END OPEN SOCKET", "START ASSOCIATE REQUEST", "END ASSOCIATE REQUEST",
				"START ASSOCIATE RESPONSE", "END ASSOCIATE RESPONSE", "START ASSOCIATE RELEASE REQUEST",
				"END ASSOCIATE RELEASE REQUEST", "START ASSOCIATE RELEASE RESPONSE", "END ASSOCIATE RELEASE RESPONSE",
				"START CLOSE SOCKET", "END CLOSE SOCKET"), progress);
		// The message joins the phase and the step name with a space.
		assertEquals("START C-GET REQUEST SEND", new SCUProgressEvent(SCUProgressEvent.C_GET_REQUEST_SEND, SCUProgressEvent.START).getMessage());

		// Combining gives 3 contexts: GET plus one per storage class.
		cget.setCombineStorageTransferSyntaxes(true);
		assertEquals(3, cget.createAssociationRequest().getPresentationContexts().length);
	}

	/**
	 * A custom request: items removed before associating are not sent.
	 */
	@Test
	public void customRequestWithoutRemovedItems() throws Exception {
		scp = new TestScp(accept(new int[] { SOPClass.StudyRootQueryRetrieveInformationModelGET }, ILE));
		MultiCGetSCU cget = CGetSCUFactory.createMultiCGetSCU("localhost", scp.port(), "SCP", "SCU",
				SOPClass.StudyRootQueryRetrieveInformationModelGETUID, List.of(SOPClass.CTImageStorageUID), null,
				new CGetExtendedNegotiation());
		// 8192 reaches the SCP as the request's maximum PDU size.
		cget.setMaxReceivePduSize(8192);
		AssociationRequest request = cget.createAssociationRequest();
		AssociationItem[] items = request.getAssociationItems();
		assertEquals(5, items.length); // GET, CT in ELE, CT in ILE, CT role, extended negotiation
		assertTrue(items[3] instanceof SOPClassRoleSelection);
		// Removes CT in ILE and the role item, then the extended negotiation; getAssociationItems
		// is a snapshot taken before the removals.
		request.removeAssociationItem(items[2]);
		request.removeAssociationItem(items[3]);
		request.removeAssociationItem(request.getExtendedNegotiations()[0]);
		// The edited request is sent in place of a newly built one.
		cget.associate(request);
		// Source 0 and reason 0 reach the SCP as "abort 0/0".
		cget.abort(Abort.DICOM_UL_SERVICE_USER, Abort.REASON_NOT_SPECIFIED);
		scp.finish();
		assertEquals(2, scp.request.getPresentationContexts());
		// With its role item removed, CT falls back to Request.DEFAULT.
		assertEquals(Request.DEFAULT, scp.request.getScpRole(SOPClass.CTImageStorage));
		assertNull(scp.request.getExtendedNegotiationData(0));
		assertEquals(8192, scp.request.getMaxPduSize());
		// No extended negotiation was sent and the SCP added none, so none comes back.
		assertNull(cget.getReturnedCGetExtendedNegotiation());
		assertEquals("abort 0/0", scp.events.get(0));
	}

	/**
	 * readDicomObject always throws, so any attempt to send an item ends in that IOException;
	 * getSize reports -1.
	 */
	static class Item extends AbstractCStoreItemRequest {
		Item(String sopClass, int ts) throws Exception {
			super(sopClass, "1.2.3." + ts, UID.getUIDEntry(ts).getValue(), sopClass);
		}

		public long getSize() {
			return -1;
		}

		public DicomObject readDicomObject() throws IOException {
			throw new IOException("not readable");
		}
	}

	/**
	 * Multiple C-STORE: one context per SOP class and transfer syntax of the items; an item
	 * without an accepted context fails, one that cannot be read ends as EXCEPTION, one already
	 * marked is skipped; a cancel stops the store.
	 */
	@Test
	public void multiCStoreItemOutcomes() throws Exception {
		// The SCP accepts only CT in ILE.
		scp = new TestScp(accept(new int[] { SOPClass.CTImageStorage }, ILE));
		Item ct = new Item(SOPClass.CTImageStorageUID.getValue(), ILE), mr = new Item(SOPClass.MRImageStorageUID.getValue(), ELE),
				nodicom = new Item(SOPClass.CTImageStorageUID.getValue(), ILE), unknown = new Item("1.2.3.4.5", ILE);
		// Marked NODICOM beforehand, so the store leaves this item alone.
		nodicom.setStatus(CStoreItemRequest.NODICOM);
		MultiCStoreSCU store = CStoreSCUFactory.createMultiCStoreSCU("localhost", scp.port(), "SCP", "SCU",
				new CStoreItemRequest[] { ct, mr, nodicom, unknown });
		store.associate();
		// Two contexts: CT and MR, the latter in ELE and then ILE; nodicom shares CT's, and the
		// unknown SOP class gets none.
		assertEquals(2, scp.request.getPresentationContexts());
		assertEquals(UID.getUIDEntry(ELE), scp.request.getTransferSyntax(1, 0));
		assertEquals(UID.getUIDEntry(ILE), scp.request.getTransferSyntax(1, 1));
		// The item with no proposed context is already FAILURE after associate, before any store.
		assertEquals(CStoreItemRequest.FAILURE, unknown.getStatus());

		store.executeStore();
		// CT has an accepted context, but reading it throws, so it ends as EXCEPTION with the
		// throwable kept.
		assertEquals(CStoreItemRequest.EXCEPTION, ct.getStatus());
		assertEquals("not readable", ct.getThrowable().getMessage());
		// MR's context was refused, so it fails without a read.
		assertEquals(CStoreItemRequest.FAILURE, mr.getStatus());
		assertEquals(CStoreItemRequest.NODICOM, nodicom.getStatus());

		ct.setStatus(CStoreItemRequest.NOT_SENT);
		// After cancel(true) the next executeStore throws and leaves the reset CT item as
		// NOT_SENT.
		store.cancel(true);
		try {
			store.executeStore();
			fail("store went on after cancel");
		} catch (SCUException expected) {
		}
		assertEquals(CStoreItemRequest.NOT_SENT, ct.getStatus());
		store.release();
		// After release there is no association, and executeStore throws.
		try {
			store.executeStore();
			fail("store without association");
		} catch (SCUException expected) {
		}
		scp.finish();
		assertEquals("release", scp.events.get(0));
	}

	@Test
	public void deferredStoreProposesThePairs() throws Exception {
		scp = new TestScp(accept(new int[] { SOPClass.CTImageStorage }, ILE));
		@SuppressWarnings("unchecked")
		ImmutablePair<SOPClassUID, TransferSyntaxUID>[] pairs = new ImmutablePair[] {
				new ImmutablePair<>(SOPClass.CTImageStorageUID, TransferSyntax.JPEGBaselineUID),
				new ImmutablePair<>(SOPClass.CTImageStorageUID, TransferSyntax.ImplicitVRLittleEndianUID) };
		// Items come from an empty stream iterator, and contexts from the pairs alone.
		MultiCStoreSCU store = CStoreSCUFactory.createMultiCStoreSCU("localhost", scp.port(), "SCP", "SCU",
				Collections.<InputStream>emptyIterator(), pairs);
		SCUPresentationContext[] pcs = store.associate().getPresentationContexts();
		// The JPEG pair is refused and the ILE pair accepted, one context per pair.
		assertEquals(Acknowledge.TRANSFER_SYNTAXES_NOT_SUPPORTED, pcs[0].getResult());
		assertTrue(pcs[1].isAccepted());
		// Each pair proposes a single transfer syntax.
		assertEquals(1, scp.request.getTransferSyntaxes(0));
		// With no items, executeStore sends nothing and returns.
		store.executeStore();
		store.release();
		scp.finish();
		assertEquals("release", scp.events.get(0));
	}
}
