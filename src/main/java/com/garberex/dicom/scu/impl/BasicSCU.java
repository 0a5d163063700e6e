/*
 * Runs the association side of an SCU. associate builds a Request from the subclass's
 * AssociationRequest, opens a socket through the socket factory, writes the request, reads one
 * reply and turns an Acknowledge into an AssociationResult whose contexts follow the proposed
 * order. Subclasses then use getAssociationIO, findAcceptedContext and checkCancelled while they
 * send, and finish with release or abort, both of which close the socket and clear associationIO.
 * Each step fires a START and an END progress event to the registered listeners. The nested
 * Context, RoleSelection and BasicAssociationRequest classes are the items a subclass uses to
 * build its request.
 */
package com.garberex.dicom.scu.impl;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.IllegalValueException;
import com.garberex.dicom.Jdt;
import com.garberex.dicom.SOPClassUID;
import com.garberex.dicom.TransferSyntaxUID;
import com.garberex.dicom.network.Abort;
import com.garberex.dicom.network.Acknowledge;
import com.garberex.dicom.network.AssociationIO;
import com.garberex.dicom.network.ExtendedNegotiation;
import com.garberex.dicom.network.PresentationContext;
import com.garberex.dicom.network.ReleaseRequest;
import com.garberex.dicom.network.Request;
import com.garberex.dicom.network.ULServiceMessage;
import com.garberex.dicom.network.UserIdentityNegotiationRequest;
import com.garberex.dicom.scu.AssociationItem;
import com.garberex.dicom.scu.AssociationRequest;
import com.garberex.dicom.scu.AssociationResult;
import com.garberex.dicom.scu.SCU;
import com.garberex.dicom.scu.SCUException;
import com.garberex.dicom.scu.SCUPresentationContext;
import com.garberex.dicom.scu.SCUProgressEvent;
import com.garberex.dicom.scu.SCUProgressListener;
import com.garberex.dicom.scu.SOPClassExtendedNegotiation;
import com.garberex.dicom.scu.SOPClassRoleSelection;
import com.garberex.log.JdtLogger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.SocketFactory;

/**
 * The association part of the SCUs: socket, negotiation of the request that the subclass
 * builds, release, abort, cancel flag and progress events.
 */
public abstract class BasicSCU implements SCU {

	/**
	 * Built from getClass(), so a subclass logs under its own class name, not under BasicSCU.
	 */
	protected JdtLogger log = Jdt.getJdtLoggerFactory().getJdtLogger(getClass());

	protected final String host;

	protected final int port;

	protected final String calledAETitle;

	protected final String localAETitle;

	private SocketFactory socketFactory = SocketFactory.getDefault();

	private UserIdentityNegotiationRequest userIdentityNegotiationRequest;

	/**
	 * Handed to the AssociationIO only when associate opens it, so a change after associate does
	 * not reach the open association.
	 */
	private int maxSendPduSize = 0;

	/**
	 * Proposed to the peer as the request's maximum PDU size.
	 */
	private int maxReceivePduSize = 32768;

	/**
	 * Passed to Socket.connect, where 0 means waiting without limit.
	 */
	private int connectTimeout = 0;

	/**
	 * Passed to setSoTimeout, where 0 means a read blocks without limit.
	 */
	private int readTimeout = 0;

	/**
	 * Volatile so that a cancel from another thread is seen by the thread running the operation.
	 */
	private volatile boolean cancelled = false;

	/**
	 * A copy-on-write list, so fireProgress iterates over a snapshot and a listener may add or
	 * remove listeners during an event without a ConcurrentModificationException.
	 */
	private final List<SCUProgressListener> listeners = new CopyOnWriteArrayList<SCUProgressListener>();

	/**
	 * Set by associate and closed by closeSocket; it is not set back to null.
	 */
	private Socket socket;

	/**
	 * The open association, null before associate and after release or abort.
	 */
	protected AssociationIO associationIO;

	/**
	 * Set only when the peer accepts and not cleared by release or abort; findAcceptedContext
	 * reads it.
	 */
	protected AssociationResult associationResult;

	protected BasicSCU(String host, int port, String calledAETitle, String localAETitle) {
		this.host = host;
		this.port = port;
		this.calledAETitle = calledAETitle;
		this.localAETitle = localAETitle;
	}

	public AssociationResult associate() throws SCUException, IOException {
		return associate(createAssociationRequest());
	}

	/**
	 * Opens the socket and negotiates the request. A reject or an abort closes the socket and
	 * throws an SCUException.
	 */
	public AssociationResult associate(AssociationRequest assocRequest) throws SCUException, IOException {
		// The request is filled in before any socket is opened, so an invalid context or role
		// selection fails with an SCUException without a connection.
		Request request = new Request();
		request.setCalledTitle(calledAETitle);
		request.setCallingTitle(localAETitle);
		request.setMaxPduSize(maxReceivePduSize);
		request.setUserIdentityNegotiationRequest(userIdentityNegotiationRequest);
		SCUPresentationContext[] proposed = assocRequest.getPresentationContexts();
		try {
			for (SCUPresentationContext pc : proposed)
				request.addPresentationContext(pc.getPresentationContextId(), pc.getAbstractSyntax(), pc.getTransferSyntaxes());
			for (SOPClassRoleSelection role : assocRequest.getRoleSelections())
				request.setScuScpRoleSelection(role.getSOPClassUID().getConstant(), role.getScuRole(), role.getScpRole());
		} catch (IllegalValueException ex) {
			throw new SCUException("invalid association request: " + ex, ex);
		}
		List<ExtendedNegotiation> extnegs = new ArrayList<ExtendedNegotiation>();
		for (SOPClassExtendedNegotiation extneg : assocRequest.getExtendedNegotiations())
			extnegs.add(new ExtendedNegotiation(extneg.getSOPClassUID(), extneg.getBytes()));
		request.setExtendedNegotiations(extnegs.toArray(new ExtendedNegotiation[0]));

		fireProgress(SCUProgressEvent.OPEN_SOCKET, SCUProgressEvent.START, null);
		socket = socketFactory.createSocket();
		// The read timeout is set after connecting, so it governs every later read of the
		// association, including the reply to the request.
		socket.connect(new InetSocketAddress(host, port), connectTimeout);
		socket.setSoTimeout(readTimeout);
		// From here getAssociationIO succeeds; every failure path below goes through closeSocket,
		// which clears it again.
		associationIO = new AssociationIO(socket.getInputStream(), socket.getOutputStream());
		associationIO.setMaxSendPduSize(maxSendPduSize);
		fireProgress(SCUProgressEvent.OPEN_SOCKET, SCUProgressEvent.END, socket);
		ULServiceMessage response;
		try {
			fireProgress(SCUProgressEvent.ASSOCIATE_REQUEST, SCUProgressEvent.START, request);
			associationIO.write(request);
			fireProgress(SCUProgressEvent.ASSOCIATE_REQUEST, SCUProgressEvent.END, request);
			fireProgress(SCUProgressEvent.ASSOCIATE_RESPONSE, SCUProgressEvent.START, null);
			response = associationIO.read();
			fireProgress(SCUProgressEvent.ASSOCIATE_RESPONSE, SCUProgressEvent.END, response);
		} catch (DicomException ex) {
			closeSocket();
			throw new SCUException("association failed: " + ex, ex);
		} catch (IOException ex) {
			closeSocket();
			throw ex;
		}
		// A reject or an abort reply closes the socket and clears associationIO before the
		// exception, so no half-open association remains.
		if (!(response instanceof Acknowledge)) {
			closeSocket();
			throw new SCUException("association not accepted: " + response);
		}
		Acknowledge ack = (Acknowledge) response;
		// One entry per proposed context, in the same order, whatever order the peer answers in.
		SCUPresentationContext[] answered = new SCUPresentationContext[proposed.length];
		for (int i = 0; i < proposed.length; i++) {
			PresentationContext pc = ack.findPresentationContext(proposed[i].getPresentationContextId());
			// A context that the peer left out gets result -1; the accepted transfer syntax is
			// kept only when the result is ACCEPTANCE, so Context.isAccepted is true only for
			// accepted contexts.
			answered[i] = new Context(proposed[i].getPresentationContextId(), proposed[i].getAbstractSyntax(),
					proposed[i].getTransferSyntaxes(), pc == null ? -1 : pc.getResult(),
					pc == null || pc.getResult() != Acknowledge.ACCEPTANCE ? null : (TransferSyntaxUID) pc.getAcceptedTS());
		}
		associationResult = new AssociationResult(ack, answered);
		return associationResult;
	}

	/**
	 * Returns the open association, or throws when there is none.
	 */
	protected AssociationIO getAssociationIO() throws SCUException {
		// Every operation that needs the association starts here, so calling release, abort or a
		// subclass's send before associate, or after the socket is closed, fails at once.
		if (associationIO == null)
			throw new SCUException("no association open");
		return associationIO;
	}

	/**
	 * Returns an accepted context for the SOP class and, unless null, the transfer syntax; null
	 * when there is none.
	 */
	protected SCUPresentationContext findAcceptedContext(String sopClass, String transferSyntax) {
		// Needs a prior successful associate, since associationResult is read here without a null
		// check.
		for (SCUPresentationContext pc : associationResult.getPresentationContexts()) {
			// Compares the UID strings, and a null transferSyntax matches any accepted transfer
			// syntax of that SOP class; the first match in proposed order is returned.
			if (pc.isAccepted() && pc.getAbstractSyntax().getValue().equals(sopClass)
					&& (transferSyntax == null || pc.getAcceptedTransferSyntax().getValue().equals(transferSyntax)))
				return pc;
		}
		return null;
	}

	/**
	 * Throws an SCUException when cancel(true) was called.
	 */
	protected void checkCancelled() throws SCUException {
		// cancel(false) clears the flag again, so the check only reflects the last call to cancel.
		if (cancelled)
			throw new SCUException("Operation cancelled by call to 'cancel' method");
	}

	public void release() throws SCUException, IOException {
		AssociationIO io = getAssociationIO();
		try {
			fireProgress(SCUProgressEvent.ASSOCIATE_RELEASE_REQUEST, SCUProgressEvent.START, null);
			// Exactly one message is read after the release request; whatever arrives, the finally
			// block closes the socket.
			io.write(new ReleaseRequest());
			fireProgress(SCUProgressEvent.ASSOCIATE_RELEASE_REQUEST, SCUProgressEvent.END, null);
			fireProgress(SCUProgressEvent.ASSOCIATE_RELEASE_RESPONSE, SCUProgressEvent.START, null);
			ULServiceMessage message = io.read();
			fireProgress(SCUProgressEvent.ASSOCIATE_RELEASE_RESPONSE, SCUProgressEvent.END, message);
			// as SCUFactory.release: a wrong answer is only logged
			if (message.getMessageType() != ULServiceMessage.REL_RESPONSE)
				log.error("unexpected pdu received in association release: " + message);
		} catch (DicomException ex) {
			// The socket is still closed by the finally block before this exception leaves.
			throw new SCUException("release failed: " + ex, ex);
		} finally {
			closeSocket();
		}
	}

	public void abort(int source, int reason) throws IOException, SCUException {
		AssociationIO io = getAssociationIO();
		try {
			// Nothing is read back after the abort; the socket is closed whether or not the write
			// succeeds.
			io.write(new Abort(source, reason));
		} catch (DicomException ex) {
			throw new SCUException("abort failed: " + ex, ex);
		} finally {
			closeSocket();
		}
	}

	private void closeSocket() throws IOException {
		// Cleared before the close, so the association counts as gone even when socket.close
		// throws.
		associationIO = null;
		fireProgress(SCUProgressEvent.CLOSE_SOCKET, SCUProgressEvent.START, null);
		socket.close();
		fireProgress(SCUProgressEvent.CLOSE_SOCKET, SCUProgressEvent.END, null);
	}

	public void cancel(boolean flag) {
		// Only sets the flag; work stops at the next checkCancelled call of the running operation.
		cancelled = flag;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void addSCUProgressListener(SCUProgressListener listener) {
		listeners.add(listener);
	}

	public void removeSCUProgressListener(SCUProgressListener listener) {
		listeners.remove(listener);
	}

	/**
	 * A listener's exception is not caught here, so it propagates into the operation that fired
	 * the event.
	 */
	protected void fireProgress(int step, int phase, Object object) {
		SCUProgressEvent event = new SCUProgressEvent(step, phase, object);
		for (SCUProgressListener listener : listeners)
			listener.progress(event);
	}

	public SocketFactory getSocketFactory() {
		return socketFactory;
	}

	public void setSocketFactory(SocketFactory factory) {
		socketFactory = factory;
	}

	public UserIdentityNegotiationRequest getUserIdentityNegotationRequest() {
		return userIdentityNegotiationRequest;
	}

	public void setUserIdentityNegotationRequest(UserIdentityNegotiationRequest userIdentityNegotationRequest) {
		userIdentityNegotiationRequest = userIdentityNegotationRequest;
	}

	public int getMaxSendPduSize() {
		return maxSendPduSize;
	}

	public void setMaxSendPduSize(int maxPduSize) {
		// Zero is allowed; only negative sizes are rejected.
		if (maxPduSize < 0)
			throw new IllegalArgumentException("negative maximum PDU size: " + maxPduSize);
		maxSendPduSize = maxPduSize;
	}

	public int getMaxReceivePduSize() {
		return maxReceivePduSize;
	}

	public void setMaxReceivePduSize(int maxPduSize) {
		// Zero is allowed; only negative sizes are rejected.
		if (maxPduSize < 0)
			throw new IllegalArgumentException("negative maximum PDU size: " + maxPduSize);
		maxReceivePduSize = maxPduSize;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public void setConnectTimeout(int connectTimeoutMS) {
		connectTimeout = connectTimeoutMS;
	}

	public int getReadTimeout() {
		return readTimeout;
	}

	public void setReadTimeout(int readTimeoutMS) {
		readTimeout = readTimeoutMS;
	}

	/**
	 * A proposed presentation context, with its result once negotiated (-1 before).
	 */
	public static class Context implements SCUPresentationContext, AssociationItem {

		private final int id;

		private final SOPClassUID abstractSyntax;

		private final TransferSyntaxUID[] transferSyntaxes;

		private final int result;

		private final TransferSyntaxUID acceptedTransferSyntax;

		public Context(int id, SOPClassUID abstractSyntax, TransferSyntaxUID[] transferSyntaxes) {
			// Id, abstract syntax and proposed transfer syntaxes, with result -1 and no accepted
			// transfer syntax, as a subclass builds a context for its request.
			this(id, abstractSyntax, transferSyntaxes, -1, null);
		}

		Context(int id, SOPClassUID abstractSyntax, TransferSyntaxUID[] transferSyntaxes, int result,
				TransferSyntaxUID acceptedTransferSyntax) {
			this.id = id;
			this.abstractSyntax = abstractSyntax;
			this.transferSyntaxes = transferSyntaxes;
			this.result = result;
			this.acceptedTransferSyntax = acceptedTransferSyntax;
		}

		public int getPresentationContextId() {
			return id;
		}

		public SOPClassUID getAbstractSyntax() {
			return abstractSyntax;
		}

		public TransferSyntaxUID getTransferSyntax() {
			// An accepted context gives the syntax the peer chose, any other the first proposed
			// one; an empty proposed array makes the latter throw.
			return isAccepted() ? acceptedTransferSyntax : transferSyntaxes[0];
		}

		public TransferSyntaxUID[] getTransferSyntaxes() {
			return transferSyntaxes;
		}

		public TransferSyntaxUID getAcceptedTransferSyntax() {
			return acceptedTransferSyntax;
		}

		public boolean isAccepted() {
			return acceptedTransferSyntax != null;
		}

		public int getResult() {
			return result;
		}
	}

	public static class RoleSelection implements SOPClassRoleSelection, AssociationItem {

		private final SOPClassUID sopClassUID;

		private final int scuRole;

		private final int scpRole;

		public RoleSelection(SOPClassUID sopClassUID, int scuRole, int scpRole) {
			this.sopClassUID = sopClassUID;
			this.scuRole = scuRole;
			this.scpRole = scpRole;
		}

		public SOPClassUID getSOPClassUID() {
			return sopClassUID;
		}

		public int getScuRole() {
			return scuRole;
		}

		public int getScpRole() {
			return scpRole;
		}
	}

	/**
	 * An association request as a list of items, each of which may be removed.
	 */
	public static class BasicAssociationRequest implements AssociationRequest {

		private final List<AssociationItem> items = new ArrayList<AssociationItem>();

		public void addAssociationItem(AssociationItem item) {
			items.add(item);
		}

		/**
		 * Returns the next presentation context id: odd, by count.
		 */
		public int nextPresentationContextId() {
			// With n contexts already added, the next id is 2n+1: none gives 1, one gives 3, two
			// give 5.
			return 2 * getPresentationContexts().length + 1;
		}

		public SCUPresentationContext[] getPresentationContexts() {
			return select(SCUPresentationContext.class, new SCUPresentationContext[0]);
		}

		public SOPClassExtendedNegotiation[] getExtendedNegotiations() {
			return select(SOPClassExtendedNegotiation.class, new SOPClassExtendedNegotiation[0]);
		}

		public SOPClassRoleSelection[] getRoleSelections() {
			return select(SOPClassRoleSelection.class, new SOPClassRoleSelection[0]);
		}

		public AssociationItem[] getAssociationItems() {
			return items.toArray(new AssociationItem[0]);
		}

		public void removeAssociationItem(AssociationItem associationItem) {
			items.remove(associationItem);
		}

		/**
		 * Keeps the order in which the items were added; an item that implements several of the
		 * interfaces is returned by each matching getter.
		 */
		private <T> T[] select(Class<T> type, T[] empty) {
			List<T> selected = new ArrayList<T>();
			for (AssociationItem item : items) {
				if (type.isInstance(item))
					selected.add(type.cast(item));
			}
			return selected.toArray(empty);
		}
	}
}
