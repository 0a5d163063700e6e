package com.garberex.dicom.network;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.UID;

/**
 * A DIMSE command set (PS3.7 sections 9.3 and E.1): group 0000 elements, always encoded in
 * implicit VR little endian. Being a DicomObject, creating one runs the licence check.
 */
public class Command extends DicomObject {

	/**
	 * Command Data Set Type (0000,0800) when no data set follows.
	 */
	static final int NO_DATA_SET = 0x0101;

	/**
	 * Command Data Set Type written when a data set follows; any other value than 0x0101 means so.
	 */
	static final int DATA_SET = 0x0102;

	public Command() {
		super();
	}

	/**
	 * Builds a command with Affected SOP Class UID (left out for sopClass 0), Command Field, the
	 * message id in the element given (0x0110 Message ID or 0x0120 Message ID Being Responded To)
	 * and Command Data Set Type.
	 */
	static Command create(int commandField, int sopClass, int messageIdElement, int messageId, boolean hasData)
			throws DicomException {
		Command cmd = new Command();
		// A sopClass of 0 skips the UID lookup, for responses that copy the UID text from the
		// request and for C-CANCEL.
		if (sopClass != 0)
			cmd.set_ge(0, 0x0002, UID.getUIDEntry(sopClass).getValue());
		cmd.set_ge(0, 0x0100, Integer.valueOf(commandField));
		cmd.set_ge(0, messageIdElement, Integer.valueOf(messageId));
		// When read back, only 0x0101 counts as no data set; see hasData().
		cmd.set_ge(0, 0x0800, Integer.valueOf(hasData ? DATA_SET : NO_DATA_SET));
		return cmd;
	}

	/**
	 * A request with priority (0000,0700) and a data set.
	 */
	private static Command createRequest(int commandField, int messageID, int sopClass, int priority) throws DicomException {
		Command cmd = create(commandField, sopClass, 0x0110, messageID, true);
		cmd.set_ge(0, 0x0700, Integer.valueOf(priority));
		return cmd;
	}

	/**
	 * C-FIND-RQ; the identifier follows as data set.
	 */
	public static Command createCFindReq(int messageID, int sopClass, int priority) throws DicomException {
		return createRequest(0x0020, messageID, sopClass, priority);
	}

	/**
	 * C-GET-RQ; the identifier follows as data set.
	 */
	public static Command createCGetReq(int messageID, int sopClass, int priority) throws DicomException {
		return createRequest(0x0010, messageID, sopClass, priority);
	}

	/**
	 * C-STORE-RQ with the Affected SOP Instance UID (0000,1000); the object follows as data set.
	 */
	public static Command createCStoreReq(int messageID, int sopClass, String sopInstanceUID, int priority)
			throws DicomException {
		Command cmd = createRequest(0x0001, messageID, sopClass, priority);
		cmd.set_ge(0, 0x1000, sopInstanceUID);
		return cmd;
	}

	/**
	 * C-STORE-RSP to the given request, with its SOP class and instance and the status.
	 */
	public static Command createCStoreRsp(Command request, int status) throws DicomException {
		// The response copies the request's UID strings rather than looking them up again, so it
		// carries exactly the text the request had.
		Command cmd = create(0x8001, 0, 0x0120, request.getMessageID(), false);
		cmd.set_ge(0, 0x0002, request.getString_ge(0, 0x0002, 0));
		cmd.set_ge(0, 0x1000, request.getString_ge(0, 0x1000, 0));
		cmd.set_ge(0, 0x0900, Integer.valueOf(status));
		return cmd;
	}

	/**
	 * C-CANCEL-RQ for the given request.
	 */
	public static Command createCCancel(Command request) throws DicomException {
		// The request's Message ID goes into Message ID Being Responded To; a cancel never carries
		// a data set.
		return create(0x0FFF, 0, 0x0120, request.getMessageID(), false);
	}

	private int getValue(int element) throws DicomException {
		Integer value = getInteger_ge(0, element, 0);
		// -1 marks an absent element; these elements are US values (0 to 65535), so it cannot
		// clash with a real one.
		return value == null ? -1 : value.intValue();
	}

	/**
	 * Returns the Command Field (0000,0100), -1 if absent.
	 */
	public int getCommandType() throws DicomException {
		return getValue(0x0100);
	}

	/**
	 * Returns the Message ID (0000,0110), -1 if absent.
	 */
	public int getMessageID() throws DicomException {
		return getValue(0x0110);
	}

	/**
	 * Returns the Status (0000,0900), -1 if absent.
	 */
	public int getStatus() throws DicomException {
		return getValue(0x0900);
	}

	/**
	 * Tells whether a data set follows the command (0000,0800).
	 */
	public boolean hasData() throws DicomException {
		// An absent (0000,0800) gives -1 and so counts as having a data set.
		return getValue(0x0800) != NO_DATA_SET;
	}

	/**
	 * Returns the name of the command, such as "C-FIND-RSP".
	 */
	public String getCommandName() throws DicomException {
		int type = getCommandType();
		String name;
		// Bit 0x8000 marks a response. Masking it maps, for example, 0x8020 to 0x0020, which gives
		// "C-FIND" plus "-RSP".
		switch (type & 0x7FFF) {
		case 0x0001: name = "C-STORE"; break;
		case 0x0010: name = "C-GET"; break;
		case 0x0020: name = "C-FIND"; break;
		case 0x0021: name = "C-MOVE"; break;
		case 0x0030: name = "C-ECHO"; break;
		case 0x0100: name = "N-EVENT-REPORT"; break;
		case 0x0110: name = "N-GET"; break;
		case 0x0120: name = "N-SET"; break;
		case 0x0130: name = "N-ACTION"; break;
		case 0x0140: name = "N-CREATE"; break;
		case 0x0150: name = "N-DELETE"; break;
		// C-CANCEL exists only as a request, so no suffix is added.
		case 0x0FFF: return "C-CANCEL-RQ";
		// The unmasked value is shown, so an absent field (-1) prints as "UNKNOWN (ffffffff)".
		default: return "UNKNOWN (" + Integer.toHexString(type) + ")";
		}
		return name + ((type & 0x8000) != 0 ? "-RSP" : "-RQ");
	}
}
