package com.garberex.dicom.network;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.IllegalValueException;
import com.garberex.dicom.Jdt;
import com.garberex.dicom.TransferSyntax;
import com.garberex.dicom.UID;
import com.garberex.dicom.UIDEntry;
import com.garberex.dicom.UnknownUIDException;
import com.garberex.log.JdtLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.util.List;

/**
 * Class which represents the (TCP/IP) association between two applications.
 * This class does the association specific steps: initialise
 * association, release association, abort, send and receive messages.
 * 
 *  
 * @see Request
 * @see Response
 */
public class Association {

	/**
	 * Return code of receive() when the last fragment of a command set was read; the bytes wait in
	 * commandout.
	 */
	private static final int COMMANDSET_RECEIVED = 8;

	/**
	 * Return code of receive() when the last fragment of a data set was read; the bytes wait in
	 * dataout.
	 */
	private static final int DATASET_RECEIVED = 9;

	/**
	 * PDATA-TF PDU
	 */
	public static final int PDATA_PDU = 0x0A;

	/**
	 * A-RELEASE-RQ PDU
	 */
	public static final int RELEASE_REQUEST = 0x0B;

	/**
	 * A-ABORT PDU
	 */
	public static final int ABORT = 0x0C;

	/**
	 * A-RELEASE-RSP PDU
	 */
	public static final int RELEASE_RESPONSE = 0x0D;

	/**
	 * A-ASSOCIATE-RQ PDU
	 */
	public static final int ASSOCIATE_REQUEST = 0x0E;

	/**
	 * A-ASSOCIATE-AC PDU
	 */
	public static final int ASSOCIATE_ACKNOWLEDGE = 0x0F;

	/**
	 * A-ASSOCIATE-RJ PDU
	 */
	public static final int ASSOCIATE_REJECT = 0x10;

	/**
	 * Static, so setImplementationClassUID on any instance changes the value sent by every
	 * Association in the JVM.
	 */
	static String implclassuid = "1.2.826.0.1.3680043.2.60.0.1";

	/**
	 * Static like implclassuid: setImplementationVersionName affects all instances.
	 */
	static String implversionname = Jdt.DEFAULT_IMPLEMENTATION_VERSION_NAME;

	// maximum pdusize as received from our peer
	private int maxpdusizepeer;

	private final OutputStream out;

	private final PushbackInputStream pbin;

	/**
	 * probably only needed in receiving a command or dataset, when an A-Request
	 * is sent
	 */
	private Request request;

	/**
	 * probably only needed in receiving a command or dataset, when an
	 * Association Acknowledge is received
	 */
	private Acknowledge acknowledge;

	/**
	 * Fragments collect here across PDUs until the PDV with the last-fragment bit arrives; they
	 * are reset only when handed out.
	 */
	private final ByteArrayOutputStream commandout, dataout;

	private AssociateRequestPdu arqpdu;

	private AssociateAcknowledgePdu ackpdu;

	private List<PresentationContextResponseItem> pcritems;

	/**
	 * Set by receive() when a command's last fragment arrives. Stays true until
	 * receiveCommandAsByteArray hands the buffered command out, even if receive() was called on
	 * behalf of receiveData.
	 */
	private boolean LAST_COMMAND = false;

	/**
	 * Same as LAST_COMMAND for data sets; a finished data set waits here until
	 * receiveDataAsByteArray is called.
	 */
	private boolean LAST_DATA = false;

	/**
	 * Overwritten for every PDV item read, so after receive() it holds the id of the last item of
	 * the last PDU.
	 */
	private int pcnumber;

	private boolean sequenceUndefLen = true;

	private boolean useGroupLengths = true;

	protected JdtLogger log = Jdt.getJdtLoggerFactory().getJdtLogger(Association.class);

	/**
	 * @param in stream which reads from the remote application.
	 * @param out stream which writes to the remote application.
	 */
	public Association(InputStream in, OutputStream out) {
		this.out = out;
		// The default one-byte pushback buffer suffices: peek and receiveAssociateResponse unread
		// only the PDU type byte.
		pbin = new PushbackInputStream(in);
		commandout = new ByteArrayOutputStream();
		dataout = new ByteArrayOutputStream();
	}

	/**
	 * sets the implementation version name.
	 */
	public void setImplementationVersionName(String version) {
		implversionname = version;
	}

	/**
	 * gets the implementation version name.
	 */
	public String getImplementationVersionName() {
		return implversionname;
	}

	/**
	 * sets the implementation class uid.
	 */
	public void setImplementationClassUID(String uid) {
		implclassuid = uid;
	}

	/**
	 * gets the implementation class uid.
	 */
	public String getImplementationClassUID() {
		return implclassuid;
	}

	public void setSequenceUndefLen(boolean x) {
		sequenceUndefLen = x;
	}

	public boolean isSequenceUndefLen() {
		return sequenceUndefLen;
	}

	public boolean isUseGroupLengths() {
		return useGroupLengths;
	}

	public void setUseGroupLengths(boolean useGroupLengths) {
		this.useGroupLengths = useGroupLengths;
	}

	/**
	 * receives a command from the remote application. While receiving it blocks
	 * until the full command is read.
	 * 
	 * @return Command as received from remote, null if no command was received.
	 * @throws IOException incase of reading failure
	 * @throws IllegalValueException incase an unexpected PDU or PDV header is read
	 * @throws DicomException incase the command could not be parsed
	 */
	public DicomObject receiveCommand() throws IOException, IllegalValueException,
			DicomException, UnknownUIDException {
		byte[] buf = receiveCommandAsByteArray();
		if (buf != null) {
			DicomObject commandset = new DicomObject();
			// command sets are always implicit VR little endian
			commandset.read(new ByteArrayInputStream(buf), 8193,
					true);
			// We made a copy of the command when creating the
			// new DicomObject. So, we will pass the object to GC.
			buf = null;
			return commandset;
		} else {
			return null;
		}
	}

	/**
	 * receives a command as byte array, similar to the receiveCommand method,
	 * which returns the received command as DicomObject.
	 */
	public byte[] receiveCommandAsByteArray() throws IOException, IllegalValueException {
		// A command completed during an earlier receive() (e.g. one started by receiveData) is
		// returned without reading the socket.
		if (LAST_COMMAND) {
			byte[] buf = commandout.toByteArray();
			commandout.reset();
			LAST_COMMAND = false;
			return buf;
		}
		// If a data set completes first, null is returned and the data stays buffered with
		// LAST_DATA set for receiveData.
		if (receive() == COMMANDSET_RECEIVED) {
			byte[] buf = commandout.toByteArray();
			commandout.reset();
			LAST_COMMAND = false;
			return buf;
		} else
			return null;
	}

	/**
	 * receives data from the remote application. While reading the stream this
	 * method blocks until all data is read. When there is a error parsing the
	 * data, a DicomException will be thrown; receiveData will still have
	 * consumed all of the stream.
	 * 
	 * @return dataset which is read from the remote, null if no data was received.
	 * @throws IOException incase of reading failure
	 * @throws IllegalValueException incase an unexpected PDU or PDV header is read
	 * @throws DicomException incase the dataset could not be parsed
	 */
	public DicomObject receiveData() throws IOException, IllegalValueException,
			DicomException, UnknownUIDException {
		// Must come before getCurrentPresentationContext: receive() updates pcnumber while reading
		// these bytes.
		byte[] buf = receiveDataAsByteArray();
		// implicit VR little endian unless the presentation context says otherwise
		int ts = 8193;
		int currentpc;
		currentpc = getCurrentPresentationContext();
		log.debug("current presentation context: " + currentpc);
		try {
			// Without an Acknowledge from either side, ts stays implicit VR little endian; if
			// several contexts share the id, the last one wins.
			if (acknowledge != null) {
				for (int i = 0; i < acknowledge.getPresentationContexts(); i++) {
					if (currentpc == acknowledge.getID(i))
						ts = acknowledge.getTransferSyntax(i).getConstant();
				}
			}
			log.debug("current transfer syntax: " + TransferSyntax.getUIDEntry(ts).getName());
		} catch (Throwable e1) {
			log.warn("could not derive transfer syntax from current pc " + currentpc
					+ ", trying with ImplicitLittleEndian");
			log.error("", e1);
		}
		// The transfer syntax is looked up even when nothing was received; null is then returned.
		if (buf != null) {
			DicomObject dataset = new DicomObject();
			dataset.read(new ByteArrayInputStream(buf), ts, true);
			// We made a copy of the dataset when creating the
			// new DicomObject. So, we will pass the object to GC.
			buf = null;
			return dataset;
		} else {
			return null;
		}
	}

	/**
	 * similar to receiveData, but does not parse message into DicomObject. This
	 * can be interesting if byte array is forwarded over socket, or if
	 * transfer syntax is not recognised, but should be parsed later.
	 * 
	 * @return data recieved as byte array, null if no data was received
	 * @throws IOException incase of reading failure
	 * @throws IllegalValueException incase an unexpected PDU or PDV header is read
	 */
	public byte[] receiveDataAsByteArray() throws IOException, IllegalValueException {
		if (LAST_DATA) {
			byte[] buf = dataout.toByteArray();
			dataout.reset();
			LAST_DATA = false;
			return buf;
		}
		if (receive() == DATASET_RECEIVED) {
			byte[] buf = dataout.toByteArray();
			dataout.reset();
			LAST_DATA = false;
			return buf;
		} else
			return null;
	}

	/**
	 * sends a response to the remote application. If the given association
	 * response is unknown, nothing happens.
	 * 
	 * @param response Response which should be send.
	 * @throws IOException incase the writing to of the response fails
	 * @throws IllegalValueException incase the response contains invalid values
	 */
	public void sendAssociateResponse(Response response) throws IOException, IllegalValueException {
		// Abort and Reject are written without changing state. An Acknowledge is kept, because
		// send and receiveData look up contexts and transfer syntaxes in it.
		if (response instanceof Abort) {
			Abort abort = (Abort) response;
			AbortPdu abortpdu = new AbortPdu(abort.getSource(), abort.getReason());
			abortpdu.write(out);
		} else if (response instanceof Reject) {
			Reject reject = (Reject) response;
			AssociateRejectPdu arjpdu = new AssociateRejectPdu(reject.getResult(), reject
					.getSource(), reject.getReason());
			arjpdu.write(out);
		} else if (response instanceof Acknowledge) {
			acknowledge = (Acknowledge) response;
			ackpdu = new AssociateAcknowledgePdu(acknowledge);
			ackpdu.write(out);
			pcritems = ackpdu.getPresentationContextResponseItems();
		}
	}

	/**
	 * Sends a release response.
	 * 
	 * @throws IOException incase the writing to of the response fails
	 * @throws IllegalValueException incase the response contains invalid values
	 */
	public void sendReleaseResponse() throws IOException, IllegalValueException {
		// A-RELEASE-RP is 10 bytes: type 6, a reserved byte, length 4, then four reserved bytes.
		DataOutputStream dout = new DataOutputStream(out);
		out.write(6);
		out.write(0);
		dout.writeInt(4);
		dout.writeInt(0);
	}

	/**
	 * Sends a command and data in an accepted presentation context with the
	 * given abstract syntax. This depends on a former Acknowledge! If the given
	 * dataset is set to null, only the command is send.
	 * 
	 * @param abstractsyntaxuid Abstract syntax of the command.
	 * @param commandset Command to send
	 * @param dataset Data which should be send
	 * @throws IOException incase the writing of command or dataset fails
	 * @throws IllegalValueException incase the response contains invalid values
	 * @throws DicomException incase the sending of the command or dataset would fail
	 */
	public void send(int abstractsyntaxuid, DicomObject commandset, DicomObject dataset)
			throws IOException, IllegalValueException, DicomException {
		// Shadows the field pcnumber, which tracks received PDVs and is not touched here.
		int pcnumber = -1; // -1: no presentation context found
		UIDEntry absentry;
		absentry = UID.getUIDEntry(abstractsyntaxuid);
		// only Meta SOP Classes (4) and SOP Classes (1) are allowed
		if ((absentry.getType() != 4) && (absentry.getType() != 1)) {
			throw new IllegalValueException("first argument should be Meta SOP Class or SOP Class");
		}
		// Needs a Request and an Acknowledge from earlier negotiation; with either still null this
		// throws NullPointerException.
		for (int i = 0; i < request.getPresentationContexts(); i++) {
			absentry = request.getAbstractSyntax(i);
			// pcnumber takes every matching request id. If none of them was accepted, it keeps the
			// last one, and sendInPresentationContext rejects that with "not an accepted
			// presentation context".
			if (absentry.getConstant() == abstractsyntaxuid) {
				pcnumber = request.getID(i);
				for (int j = 0; j < acknowledge.getPresentationContexts(); j++) {
					int pcid = acknowledge.getID(j);
					if (pcid == pcnumber) {
						// Result 0 means acceptance. Setting both counters to their limits ends
						// both loops after their increments, keeping this pcnumber.
						if (acknowledge.getResult(j) == 0) {
							// accepted: leave both loops
							i = request.getPresentationContexts();
							j = acknowledge.getPresentationContexts();
						}
					}
				}
			}
		}
		// Reached only when no request context has this abstract syntax at all.
		if (pcnumber == -1)
			throw new IllegalValueException(
					"no accepted presentation context with specified abstract syntax");
		sendInPresentationContext(pcnumber, commandset, dataset);
	}

	public void send(byte pcid, DicomObject commandset, DicomObject dataset) throws IOException,
			IllegalValueException, DicomException {
		sendInPresentationContext((int) pcid, commandset, dataset);
	}

	public void sendInPresentationContext(byte pcid, DicomObject commandset, DicomObject dataset)
			throws IOException, IllegalValueException, DicomException {
		sendInPresentationContext((int) pcid, commandset, dataset);
	}

	/**
	 * Sends (BLOCKING) a command and data into the presentation context with
	 * the given presentation context id. This depends on a former Acknowledge!
	 * If the given dataset is set to null, only the command is send. No checks
	 * for abstract syntax are done!
	 * 
	 * @param pcid Presentation context id where command and data should be send.
	 * @param commandset Command to send
	 * @param dataset data which should be send
	 * @throws IOException incase the writing of command or dataset fails
	 * @throws IllegalValueException  incase the response contains invalid values
	 * @throws DicomException  incase the sending of the command or dataset would fail
	 */
	public void sendInPresentationContext(int pcid, DicomObject commandset, DicomObject dataset)
			throws IOException, IllegalValueException, DicomException {
		// The last matching entry wins if the Acknowledge lists an id twice.
		int index = -1;
		for (int i = 0; i < acknowledge.getPresentationContexts(); i++) {
			if (pcid == acknowledge.getID(i))
				index = i;
		}
		if (index == -1)
			throw new IllegalValueException(
					"presentation context with specified id not present in Acknowledge");
		// Result 0 is acceptance; any other result means the context cannot carry messages.
		if (acknowledge.getResult(index) != 0) {
			throw new IllegalValueException("not an accepted presentation context");
		}
		UIDEntry transfersyntax = acknowledge.getTransferSyntax(index);
		if (transfersyntax == null) {
			log.debug("transfer syntax null");
			throw new DicomException("transfer syntax of presentation context is null");
		}
		// okay now we are able to write the pdata-tf!
		// command set: PDV header 1, implicit VR little endian
		PduOutputStream pduout = new PduOutputStream(out, maxpdusizepeer, pcid,
				(byte) 1);
		// The command set always carries group lengths, whatever useGroupLengths says; only the
		// data set follows that setting.
		commandset.write(pduout, false, 8193, sequenceUndefLen,
				true);
		// The command stream is closed before the data stream opens, so all command fragments
		// precede data fragments on the wire.
		pduout.close();

		if (dataset != null) {
			// data set: PDV header 0
			pduout = new PduOutputStream(out, maxpdusizepeer, pcid, (byte) 0);
			dataset.write(pduout, false, transfersyntax.getConstant(), sequenceUndefLen,
					useGroupLengths);
			pduout.close();
		}
	}

	/**
	 * looks at the type of the incoming PDU, and returns the constant of the
	 * incoming PDU
	 */
	public int peek() throws IOException, IllegalValueException {
		// Reads one byte and pushes it back, so the next PDU read still starts at the type byte.
		// End of stream throws instead of returning a type.
		int b = pbin.read();
		if (b == -1) {
			throw (new IOException("end of stream reached"));
		} else {
			pbin.unread(b);
			// Maps the PDU type byte 1..7 to this class's constants 0x0E..0x10, 0x0A..0x0D.
			if (b == 1)
				return ASSOCIATE_REQUEST;
			else if (b == 2)
				return ASSOCIATE_ACKNOWLEDGE;
			else if (b == 3)
				return ASSOCIATE_REJECT;
			else if (b == 4)
				return PDATA_PDU;
			else if (b == 5)
				return RELEASE_REQUEST;
			else if (b == 6)
				return RELEASE_RESPONSE;
			else if (b == 7)
				return ABORT;
			else {
				throw (new IllegalValueException("Unexpected byte read: " + b));
			}
		}
	}

	/**
	 * reads pdata pdu's from the stream until the last fragment of a command
	 * set or a data set has been received
	 */
	private int receive() throws IOException, IllegalValueException {
		// Wraps pbin, not the raw stream, so a byte pushed back by peek is read here.
		DataInputStream din = new DataInputStream(pbin);
		int remain, itemlength;
		int b, pdutype = 4;
		byte header;

		do {
			// End of stream yields -1 and fails the type check below.
			b = pbin.read(); // first is Pdu type
			log.debug("incoming PDU");
			log.debug("PDU type: " + b); // first is Pdu type
			if (b != pdutype) {// first byte of PDATA-PDU should be
								// 0x04
				throw new IllegalValueException("first byte of PDATA-PDU not 0x04 but '" + b
						+ "'");
			}
			din.read(); // reserved
			remain = din.readInt(); // pdu length in bytes
			log.debug("PDU length: " + remain);

			while (remain > 0) { // while length remaining, read items

				itemlength = din.readInt();
				log.debug("item length: " + itemlength);
				// An item must hold at least the context id and header bytes (2). Item and length
				// field must fit in the rest of the PDU: with remain 1000, itemlength may be at
				// most 996, leaving remain 0.
				if (itemlength < 2 || itemlength > remain - 4) {
					throw new IllegalValueException("illegal length for PDV item: " + itemlength);
				}

				remain = remain - itemlength - 4;

				pcnumber = din.readUnsignedByte(); // what pc number?
				log.debug("presentation context id: " + pcnumber);
				header = din.readByte();
				log.debug("header value: " + header);

				// header: 0 data set, 1 command set, 2 last data set fragment, 3 last command set fragment
				if (header == 0) {
					readInto(din, dataout, itemlength - 2);
				} else if (header == 1) {
					readInto(din, commandout, itemlength - 2);
				} else if (header == 2) {
					readInto(din, dataout, itemlength - 2);
					LAST_DATA = true;
				} else if (header == 3) {
					readInto(din, commandout, itemlength - 2);
					LAST_COMMAND = true;
				} else {
					throw new IllegalValueException("illegal value for header of PDV item");
				}
			}
			// Checked only after the whole PDU is consumed, so items after the last command
			// fragment are still buffered. A PDU can finish both a command and a data set; the
			// data then waits with LAST_DATA set.
			if (LAST_COMMAND)
				return COMMANDSET_RECEIVED;
		} while (!LAST_DATA);

		return DATASET_RECEIVED;
	}

	/**
	 * reads the given number of bytes from the stream into the target, in chunks
	 */
	private static void readInto(DataInputStream din, ByteArrayOutputStream target, int length)
			throws IOException {
		// Copies through a buffer of at most 8192 bytes, so a large item length is not allocated
		// at once; length 0 allocates an empty array and copies nothing.
		byte[] chunk = new byte[Math.min(length, 8192)];
		while (length > 0) {
			int n = Math.min(length, chunk.length);
			din.readFully(chunk, 0, n);
			target.write(chunk, 0, n);
			length -= n;
		}
	}

	/**
	 * Returns the presentation context id of the last read message.
	 */
	public int getCurrentPresentationContext() {
		return pcnumber;
	}

	/**
	 * Returns the abstract syntax of the last received message, according to
	 * the association request
	 */
	public UIDEntry getCurrentAbstractSyntax() throws IllegalValueException {
		// Needs a Request from receiveAssociateRequest or sendAssociateRequest; uses pcnumber of
		// the last PDV read.
		for (int i = 0; i < request.getPresentationContexts(); i++) {
			if (pcnumber == request.getID(i))
				return request.getAbstractSyntax(i);
		}
		throw new IllegalValueException("no abstract syntax in request found for received "
				+ "presentation context id: " + pcnumber);
	}

	/**
	 * Reads an Associate Request from the socket.
	 * @throws IOException incase the reading fails
	 * @throws IllegalValueException incase a received value is illegal
	 * @throws UnknownUIDException 
	 */
	public Request receiveAssociateRequest() throws IOException, UnknownUIDException,
			IllegalValueException {
		arqpdu = new AssociateRequestPdu();
		arqpdu.read(pbin); // for server side, read it
		// Stored so that later P-DATA PDUs sent from this side respect the requester's maximum.
		maxpdusizepeer = arqpdu.getRequest().getMaxPduSize();
		request = arqpdu.getRequest();
		return request;
	}

	/**
	 * Reads for a Associate Response from the socket. This method can be used
	 * to read either a Acknowledge, a Reject or an Abort from the socket.
	 * @throws IOException if reading fails
	 * @throws UnknownUIDException if the uid is not known
	 * @throws IllegalValueException id the parameters have illegal values
	 */
	public Response receiveAssociateResponse() throws IOException, UnknownUIDException,
			IllegalValueException {
		int b = pbin.read(); // first is Pdu type
		// Pushed back so the PDU's own read() sees its type byte.
		pbin.unread(b); // unread it!
		if (b == 2) {
			ackpdu = new AssociateAcknowledgePdu();
			ackpdu.read(pbin);
			// The acceptor's maximum PDU size limits what send writes from now on.
			maxpdusizepeer = ackpdu.getAcknowledge().getMaxPduSize();
			pcritems = ackpdu.getPresentationContextResponseItems();
			acknowledge = ackpdu.getAcknowledge();
			return ackpdu.getAcknowledge();
		} else if (b == 3) {
			AssociateRejectPdu rejpdu = new AssociateRejectPdu();
			rejpdu.read(pbin);
			return rejpdu.getReject();
		} else if (b == 7) {
			AbortPdu abortpdu = new AbortPdu();
			abortpdu.read(pbin);
			return abortpdu.getAbort();
		} else {
			throw new IllegalValueException("first byte of PDATA-PDU not 0x04 but '" + b + "'");
		}
	}

	/**
	 * This writes a Associate Request to the socket for negotiating an
	 * association.
	 * @throws IOException if writing fails
	 * @throws IllegalValueException if the parameters in the request are illegal
	 */
	public void sendAssociateRequest(Request req) throws IOException, IllegalValueException {

		request = req;
		// Stamped with this class's static implementation values before encoding, overwriting
		// whatever the caller set.
		request.setImplementationClassUID(implclassuid);
		request.setImplementationVersionName(implversionname);
		arqpdu = new AssociateRequestPdu(request);
		// Encoded fully in memory and written in one call, so an encoding failure writes nothing
		// to the peer.
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		DataOutputStream dout = new DataOutputStream(bout);
		arqpdu.write(dout);
		out.write(bout.toByteArray());
	}

	/**
	 * Sends the release request to the remote host.
	 * @throws IOException if the writing fails
	 * @throws IllegalValueException if the parameters in the request are illegal
	 */
	public void sendReleaseRequest() throws IOException, IllegalValueException {

		DataOutputStream dout = new DataOutputStream(out);
		// A-RELEASE-RQ is 10 bytes: type 5, a reserved byte, length 4, then four reserved bytes.
		out.write(5);
		out.write(0);
		dout.writeInt(4);
		dout.writeInt(0);
	}

	/**
	 * Reads a Release request from the socket and checks the PDU type. When
	 * the PDU type is not valid, a com.garberex.dicom.IllegalValueException
	 * is thrown.
	 * 
	 * @throws java.io.IOException if the reading fails
	 */
	public void receiveReleaseRequest() throws IOException, IllegalValueException {
		int b;
		DataInputStream din = new DataInputStream(pbin);
		b = pbin.read();
		if (b != 5)
			throw new IllegalValueException("wrong first byte for expected Release Request: " + b);
		// Reserved byte, length and reserved field are consumed but not checked.
		pbin.read(); // reserved

		din.readInt(); // length
		din.readInt(); // reserved again
	}

	/**
	 * Reads a Release response from the socket and checks the PDU type. When
	 * the PDU type is not valid, a IllegalValueException is thrown.
	 * @throws java.io.IOException in case the reading fails
	 */
	public void receiveReleaseResponse() throws IOException, IllegalValueException {
		int b;
		DataInputStream din = new DataInputStream(pbin);
		b = pbin.read();
		if (b != 6)
			throw new IllegalValueException("wrong first byte for expected Release Response: " + b);
		// Reserved byte, length and reserved field are consumed but not checked.
		pbin.read(); // reserved

		din.readInt(); // length
		din.readInt(); // reserved again

	}

	/**
	 * Writes an A-ABORT request to the client. This method should be used when
	 * not possible to construct an Abort object (for example when reading
	 * reveiced a incomplete PDU).
	 * @throws java.io.IOException if writing fails
	 */
	public void sendAbort(int source, int reason) throws IOException {
		AbortPdu abortpdu = new AbortPdu(source, reason);
		abortpdu.write(out);
	}

	/**
	 * Reads a ABORT request from the socket.
	 * @throws java.io.IOException If an I/O error occurs.
	 */
	public Abort receiveAbort() throws IllegalValueException, IOException {
		AbortPdu abortpdu = new AbortPdu();
		abortpdu.read(pbin);
		return abortpdu.getAbort();
	}
}
