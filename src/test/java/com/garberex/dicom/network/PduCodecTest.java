/*
 * Checks the DICOM upper-layer PDU codec in both directions. Request, acknowledge, reject, abort
 * and P-DATA-TF PDUs are written and compared byte for byte with layouts built from hex strings,
 * then the same bytes are parsed and their fields asserted. The bytes and ascii helpers build
 * those layouts, and FIXED_FIELDS and APPLICATION_CONTEXT hold the parts the request and the
 * acknowledge share. Other tests patch an encoded request to carry extra sub-items, give PduReader
 * short or malformed input and check what it throws, and check that PduOutputStream fragments data
 * within the peer's maximum and that the read fragments join back into it.
 */
package com.garberex.dicom.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garberex.dicom.SOPClass;
import com.garberex.dicom.TransferSyntax;
import com.garberex.dicom.UID;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The PDU encoders and decoders, against bytes laid out by hand from PS3.8 9.3.
 */
public class PduCodecTest {

	/** Hex strings and byte arrays, joined. */
	static byte[] bytes(Object... parts) {
		// Parts are appended in argument order; a byte[] is copied as is and any other part is
		// taken as a string of space-separated hex bytes, so bytes("01 02", new byte[2]) gives 01
		// 02 00 00.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (Object part : parts) {
			if (part instanceof byte[]) {
				out.writeBytes((byte[]) part);
			} else {
				// A non-byte[] part that is not a String throws ClassCastException, and a doubled
				// space yields an empty token on which Integer.parseInt throws
				// NumberFormatException; write(int) keeps the low 8 bits, so "AA" becomes byte
				// 0xAA.
				for (String hex : ((String) part).split(" "))
					out.write(Integer.parseInt(hex, 16));
			}
		}
		return out.toByteArray();
	}

	/**
	 * US-ASCII gives one byte per character, so the byte count equals the string length, which the
	 * hand-written length fields below depend on.
	 */
	static byte[] ascii(String s) {
		return s.getBytes(StandardCharsets.US_ASCII);
	}

	/**
	 * Application context item: type 0x10, a reserved byte, then a two-byte length of 0x15 = 21,
	 * the character count of the UID that follows, for 25 bytes in all.
	 */
	static final byte[] APPLICATION_CONTEXT = bytes("10 00 00 15", ascii("1.2.840.10008.3.1.1.1"));

	/**
	 * Protocol version 00 01, two reserved bytes, the called and then the calling title, each
	 * space-padded to 16 characters, and 32 reserved zero bytes: 4 + 16 + 16 + 32 = 68 bytes.
	 */
	static final byte[] FIXED_FIELDS = bytes("00 01 00 00", ascii("STORESCP        "), ascii("ECHOSCU         "), new byte[32]);

	@Test
	public void associateRequestMatchesPS38Layout() throws Exception {
		Request request = new Request();
		request.setCalledTitle("STORESCP");
		request.setCallingTitle("ECHOSCU");
		request.addPresentationContext(SOPClass.Verification, new int[] { TransferSyntax.ImplicitVRLittleEndian });
		// 16384 is 0x4000, the "00 00 40 00" value of the maximum length sub-item below.
		request.setMaxPduSize(16384);
		request.setImplementationClassUID("1.2.3.4");
		request.setImplementationVersionName("TEST_1");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new AssociateRequestPdu(request).write(out);

		// The header length 0xB0 = 176 is 68 fixed bytes + 25 for the application context + 50 for
		// the presentation context (4 + 0x2E) + 33 for user information (4 + 0x1D); both UIDs in
		// the context are 17 characters long.
		byte[] expected = bytes("01 00 00 00 00 B0", FIXED_FIELDS, APPLICATION_CONTEXT,
				"20 00 00 2E 01 00 00 00", "30 00 00 11", ascii("1.2.840.10008.1.1"), "40 00 00 11", ascii("1.2.840.10008.1.2"),
				"50 00 00 1D", "51 00 00 04 00 00 40 00", "52 00 00 07", ascii("1.2.3.4"), "55 00 00 06", ascii("TEST_1"));
		assertArrayEquals(expected, out.toByteArray());

		// The expected bytes are decoded rather than the written ones, so the read half does not
		// depend on the writer's output.
		AssociateRequestPdu read = new AssociateRequestPdu();
		read.read(new ByteArrayInputStream(expected));
		Request r = read.getRequest();
		// Titles come back without the space padding they carry on the wire.
		assertEquals("STORESCP", r.getCalledTitle());
		assertEquals("ECHOSCU", r.getCallingTitle());
		assertEquals(1, r.getID(0));
		// Syntaxes are returned as UID entries, so they are compared with UID.getUIDEntry of the
		// same int constant.
		assertEquals(UID.getUIDEntry(SOPClass.Verification), r.getAbstractSyntax(0));
		assertEquals(UID.getUIDEntry(TransferSyntax.ImplicitVRLittleEndian), r.getTransferSyntax(0, 0));
		assertEquals(16384, r.getMaxPduSize());
		assertEquals("1.2.3.4", r.getImplementationClassUID());
		assertEquals("TEST_1", r.getImplementationVersionName());
	}

	@Test
	public void associateAcknowledgeMatchesPS38Layout() throws Exception {
		Acknowledge ack = new Acknowledge();
		ack.setCalledTitle("STORESCP");
		ack.setCallingTitle("ECHOSCU");
		// Unlike the request, the acknowledge takes the context ID and result explicitly and a
		// single transfer syntax; on the wire the item reads 01 00 00 00, the third byte being the
		// result.
		ack.addPresentationContext(1, Acknowledge.ACCEPTANCE, TransferSyntax.ImplicitVRLittleEndian);
		ack.setMaxPduSize(32768);
		ack.setImplementationClassUID("1.2.3.4");
		ack.setImplementationVersionName("TEST_1");
		// The role selection sub-item goes last in the user information: a two-byte UID length
		// 0x11, the 17-character UID, then the SCU role 01 and the SCP role 00, 21 = 0x15 bytes.
		ack.setScuScpRoleSelection(SOPClass.Verification, 1, 0);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new AssociateAcknowledgePdu(ack).write(out);

		// The header length 0xB4 = 180 is 68 + 25 + 29 for the presentation context (4 + 0x19) +
		// 58 for user information (4 + 0x36, which adds the 25-byte role sub-item to the request's
		// 29).
		byte[] expected = bytes("02 00 00 00 00 B4", FIXED_FIELDS, APPLICATION_CONTEXT,
				"21 00 00 19 01 00 00 00", "40 00 00 11", ascii("1.2.840.10008.1.2"),
				"50 00 00 36", "51 00 00 04 00 00 80 00", "52 00 00 07", ascii("1.2.3.4"), "55 00 00 06", ascii("TEST_1"),
				"54 00 00 15 00 11", ascii("1.2.840.10008.1.1"), "01 00");
		assertArrayEquals(expected, out.toByteArray());

		AssociateAcknowledgePdu read = new AssociateAcknowledgePdu();
		read.read(new ByteArrayInputStream(expected));
		Acknowledge a = read.getAcknowledge();
		// Here getPresentationContexts is a count.
		assertEquals(1, a.getPresentationContexts());
		assertEquals(1, a.getID(0));
		assertEquals(Acknowledge.ACCEPTANCE, a.getResult(0));
		assertEquals(UID.getUIDEntry(TransferSyntax.ImplicitVRLittleEndian), a.getTransferSyntax(0));
		assertEquals(32768, a.getMaxPduSize());
		assertEquals("1.2.3.4", a.getImplementationClassUID());
		assertEquals("TEST_1", a.getImplementationVersionName());
		assertEquals(1, a.getScuRole(SOPClass.Verification));
		assertEquals(0, a.getScpRole(SOPClass.Verification));
	}

	@Test
	public void rejectAbortAndPDataMatchPS38Layout() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Reject PDU: type 3, length 4, a reserved byte, then result 1, source 1 and reason 3,
		// which the reads below check.
		new AssociateRejectPdu(Reject.REJECTED_PERMANENT, Reject.DICOM_UL_SERVICE_USER, Reject.USER_CALLING_AETITLE_NOT_RECOGNIZED).write(out);
		// Abort PDU: type 7, length 4, two reserved bytes, then source 2 and reason 1.
		new AbortPdu(Abort.DICOM_UL_SERVICE_PROVIDER, Abort.UNRECOGNIZED_PDU).write(out);
		// Context ID 5 and a header of 1; with a maximum of 0 the three bytes still go out in one
		// PDV, and close() adds the last-fragment bit, giving header 03 on the wire.
		PduOutputStream pdv = new PduOutputStream(out, 0, 5, (byte) 1);
		pdv.write(ascii("ABC"));
		pdv.close();
		assertArrayEquals(bytes("03 00 00 00 00 04 00 01 01 03", "07 00 00 00 00 04 00 00 02 01",
				"04 00 00 00 00 09 00 00 00 05 05 03 41 42 43"), out.toByteArray());

		// The reader picks the PDU class from the type byte, so the casts follow the order in
		// which the PDUs were written.
		PduReader reader = new PduReader(new ByteArrayInputStream(out.toByteArray()));
		Reject reject = (Reject) reader.read();
		assertEquals(1, reject.getResult());
		assertEquals(1, reject.getSource());
		assertEquals(3, reject.getReason());
		Abort abort = (Abort) reader.read();
		assertEquals(2, abort.getSource());
		assertEquals(1, abort.getReason());
		PDataTF pdata = (PDataTF) reader.read();
		// getLength counts the 6-byte PDU header as well: 6 + 9 = 15.
		assertEquals(15, pdata.getLength());
		PDataTF.PDV pdv1 = pdata.getPDVs().get(0);
		// Offset 6 is the PDV item's length field, right after the PDU header; its value 5 counts
		// the context ID and header byte before the three data bytes.
		assertEquals(6, pdv1.offset);
		assertEquals(5, pdv1.length);
		assertEquals(5, pdv1.pcid);
		assertTrue(pdv1.command && pdv1.last);
	}

	/**
	 * Every optional part of the request and the acknowledge survives encoding and decoding; the
	 * SOP Class Common Extended Negotiation sub-item (0x57) and unknown sub-items are skipped.
	 */
	@Test
	public void negotiationSubItemsRoundTrip() throws Exception {
		Request request = new Request();
		request.setCalledTitle("A");
		request.setCallingTitle("B");
		// The first context proposes two transfer syntaxes, so the decoder must keep them in
		// order.
		request.addPresentationContext(SOPClass.StudyRootQueryRetrieveInformationModelGET,
				new int[] { TransferSyntax.ExplicitVRLittleEndian, TransferSyntax.ImplicitVRLittleEndian });
		request.addPresentationContext(SOPClass.CTImageStorage, new int[] { TransferSyntax.ImplicitVRLittleEndian });
		request.setScuScpRoleSelection(SOPClass.CTImageStorage, 0, 1);
		request.setExtendedNegotiations(new ExtendedNegotiation[] {
				new ExtendedNegotiation(UID.getUIDEntry(SOPClass.StudyRootQueryRetrieveInformationModelGET), new byte[] { 1, 0 }) });
		// Only the invoked count is set; the performed count is left for the decoder to default.
		request.setMaxOperationsInvoked(3);
		request.setUserIdentityNegotiationRequest(new UserIdentityNegotiationRequest(
				UserIdentityNegotiationRequest.TYPE_USERNAME_PASSWORD, true, "user", "secret"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new AssociateRequestPdu(request).write(out);
		byte[] pdu = out.toByteArray();
		// insert a 0x57 and an unknown 0x7F sub-item at the end of the user information item
		byte[] extra = bytes("57 00 00 02 AA BB 7F 00 00 01 CC");
		byte[] patched = bytes(pdu, extra);
		// The four bytes at offset 2 hold the PDU length, which must grow by the 11 appended bytes
		// to cover them.
		patch(patched, 2, 4, readInt(pdu, 2) + extra.length);
		int ui = indexOfUserInfo(patched);
		// The user information item length is the two big-endian bytes after its type and reserved
		// byte; growing it by the same 11 places the new sub-items inside that item, which ends
		// where the PDU ends.
		patch(patched, ui + 2, 2, ((patched[ui + 2] & 0xFF) << 8 | (patched[ui + 3] & 0xFF)) + extra.length);

		AssociateRequestPdu read = new AssociateRequestPdu();
		read.read(new ByteArrayInputStream(patched));
		Request r = read.getRequest();
		assertEquals(2, r.getPresentationContexts());
		// The second context gets ID 3, the next odd number after 1.
		assertEquals(3, r.getID(1));
		assertEquals(2, r.getTransferSyntaxes(0));
		assertEquals(UID.getUIDEntry(TransferSyntax.ExplicitVRLittleEndian), r.getTransferSyntax(0, 0));
		assertEquals(0, r.getScuRole(SOPClass.CTImageStorage));
		assertEquals(1, r.getScpRole(SOPClass.CTImageStorage));
		assertArrayEquals(new byte[] { 1, 0 }, r.getExtendedNegotiationData(0));
		// Only the extended negotiation that was written comes back; the 0x57 and 0x7F sub-items
		// add none.
		assertEquals(1, r.getExtendedNegotiations().length);
		assertEquals(3, r.getMaxOperationsInvoked());
		// The performed count was never set and decodes as 1.
		assertEquals(1, r.getMaxOperationsPerformed());
		UserIdentityNegotiationRequest uid = r.getUserIdentityNegotiationRequest();
		// Type 2 is the username-and-passcode type set above.
		assertEquals(2, uid.getUserIdentityType());
		assertTrue(uid.isPositiveResponseRequested());
		assertEquals("user", new String(uid.getUserIdentity(), StandardCharsets.UTF_8));
		assertEquals("secret", new String(uid.getPassCode(), StandardCharsets.UTF_8));

		// No titles are set on this acknowledge; they decode as empty strings.
		Acknowledge ack = new Acknowledge();
		ack.addPresentationContext(1, Acknowledge.ACCEPTANCE, TransferSyntax.ExplicitVRLittleEndian);
		// A refused context still carries a transfer syntax field and must survive the round trip.
		ack.addPresentationContext(3, Acknowledge.TRANSFER_SYNTAXES_NOT_SUPPORTED, TransferSyntax.ImplicitVRLittleEndian);
		ack.setExtendedNegotiations(request.getExtendedNegotiations());
		ack.setMaxOperationsPerformed(2);
		ack.setUserIdentityNegotiationResponse(new UserIdentityNegotiationResponse(ascii("ticket")));
		out.reset();
		new AssociateAcknowledgePdu(ack).write(out);
		AssociateAcknowledgePdu readack = new AssociateAcknowledgePdu();
		readack.read(new ByteArrayInputStream(out.toByteArray()));
		Acknowledge a = readack.getAcknowledge();
		assertEquals("", a.getCalledTitle());
		assertEquals(Acknowledge.TRANSFER_SYNTAXES_NOT_SUPPORTED, a.findPresentationContext(3).getResult());
		assertArrayEquals(new byte[] { 1, 0 }, a.getExtendedNegotiations()[0].getData());
		// The invoked count was not set on the acknowledge and decodes as 1.
		assertEquals(1, a.getMaxOperationsInvoked());
		assertEquals(2, a.getMaxOperationsPerformed());
		assertArrayEquals(ascii("ticket"), a.getUserIdentityNegotiationResponse().getServerResponse());
		// Both response items are kept, the refused one included.
		assertEquals(2, readack.getPresentationContextResponseItems().size());
	}

	@Test
	public void readerRejectsMalformedPdus() throws Exception {
		// Each of these PDUs has a header length that matches the bytes present, so the error
		// comes from the body; for the PDV item, the PDU length 6 leaves 2 bytes after the item's
		// length field, not 5, and for the acknowledge, 0x48 = 72 covers the 68 fixed bytes and a
		// 4-byte item header whose length 0x15 has nothing behind it.
		expectPduException(bytes("09 00 00 00 00 00"), "unrecognized PDU type: 9");
		// a PDV item longer than its PDU
		expectPduException(bytes("04 00 00 00 00 06 00 00 00 05 01 03"), "illegal length for PDV item: 5");
		// a message control header with bits other than command and last set
		expectPduException(bytes("04 00 00 00 00 07 00 00 00 03 01 07 41"), "illegal value for header of PDV item: 7");
		// an item that overruns the A-ASSOCIATE-AC
		expectPduException(bytes("02 00 00 00 00 48", FIXED_FIELDS, "10 00 00 15"), "overruns");
		// Here the PDU claims 0x50 bytes but the stream ends after two, which surfaces as
		// EOFException rather than PduException.
		try {
			new PduReader(new ByteArrayInputStream(bytes("01 00 00 00 00 50 00 01"))).read();
			fail("short PDU read");
		} catch (EOFException expected) {
		}
	}

	@Test
	public void readerAllocatesNoMoreThanArrives() throws Exception {
		// The header claims a P-DATA-TF of 0x7FFFFFF0 bytes, just under 2^31, yet only two body
		// bytes follow.
		PduReader reader = new PduReader(new ByteArrayInputStream(bytes("04 00 7F FF FF F0 00 00")));
		try {
			reader.read();
			fail("short PDU read");
		} catch (EOFException expected) {
		}
		// The read buffer must stay within 65536 bytes although the header asked for nearly 2 GiB.
		assertTrue(reader.getPduBuffer().getBytes().length <= 65536);
	}

	/**
	 * Passes only if read throws a PduException whose message contains the text; no exception
	 * fails with that text, and any other exception escapes the test.
	 */
	private static void expectPduException(byte[] pdu, String message) throws Exception {
		try {
			new PduReader(new ByteArrayInputStream(pdu)).read();
			fail("no PduException for " + message);
		} catch (PduException ex) {
			assertTrue(ex.getMessage(), ex.getMessage().contains(message));
		}
	}

	/**
	 * A command set and a data set larger than the peer's maximum are split into PDUs whose
	 * length field never exceeds it, and joined again by the reader.
	 */
	@Test
	public void pduOutputStreamSplitsWithinMaximumLength() throws Exception {
		// Byte i holds i modulo 256, so any byte out of place shows in the comparison.
		byte[] data = new byte[1000];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) i;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Maximum PDU length 100, context ID 3 and header 0, so every PDV is a data fragment.
		PduOutputStream pduout = new PduOutputStream(out, 100, 3, (byte) 0);
		// Two writes of 10 and 990 bytes make one stream; the boundary between them must not leave
		// a PDV.
		pduout.write(data, 0, 10);
		pduout.write(data, 10, 990);
		pduout.close();
		PduReader reader = new PduReader(new ByteArrayInputStream(out.toByteArray()));
		ByteArrayOutputStream joined = new ByteArrayOutputStream();
		List<Boolean> lasts = new ArrayList<Boolean>();
		// Reads until all 1000 bytes are joined; a short stream throws from read instead of
		// looping forever.
		while (joined.size() < data.length) {
			PDataTF pdata = (PDataTF) reader.read();
			// Subtracting the 6-byte header from getLength gives the PDU length field, which must
			// not exceed 100.
			assertTrue(pdata.getLength() - 6 <= 100);
			for (PDataTF.PDV pdv : pdata.getPDVs()) {
				assertEquals(3, pdv.pcid);
				assertTrue(!pdv.command);
				lasts.add(pdv.last);
				// Offset + 6 skips the 4-byte PDV length, the context ID and the header byte;
				// length − 2 drops those last two.
				joined.write(reader.getPduBuffer().getBytes(), pdv.offset + 6, pdv.length - 2);
			}
		}
		assertArrayEquals(data, joined.toByteArray());
		// Each 100-byte PDU holds a 4-byte PDV length, 2 header bytes and 94 data bytes, and 1000
		// / 94 rounds up to 11 PDVs, the last carrying 60.
		assertEquals(11, lasts.size());
		// Only one PDV, the final one, has the last bit set.
		assertEquals(1, lasts.stream().filter(b -> b).count());
		assertTrue(lasts.get(10));
	}

	/**
	 * Used with offset 2 to read the PDU length field.
	 */
	private static int readInt(byte[] b, int off) {
		return PDataTF.getInt(b, off);
	}

	/**
	 * Writes value into len bytes at off with the most significant byte first, dropping higher
	 * bits: len 2 and value 300 gives 01 2C.
	 */
	private static void patch(byte[] b, int off, int len, int value) {
		for (int i = len - 1; i >= 0; i--, value >>= 8)
			b[off + i] = (byte) value;
	}

	/**
	 * Starts at 74, the 6-byte PDU header plus the 68 fixed bytes, and skips each item's 4-byte
	 * header and two-byte length until a type 0x50 item appears; without one it runs off the array
	 * and throws ArrayIndexOutOfBoundsException.
	 */
	private static int indexOfUserInfo(byte[] pdu) {
		int i = 74;
		while ((pdu[i] & 0xFF) != 0x50)
			i += 4 + ((pdu[i + 2] & 0xFF) << 8 | (pdu[i + 3] & 0xFF));
		return i;
	}
}
