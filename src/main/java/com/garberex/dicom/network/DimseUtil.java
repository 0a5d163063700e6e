/*
 * Wraps Command.create and Command.createCFindReq with Integer arguments. Unboxing messageID,
 * sopClass and priority throws NullPointerException for null. Requests put the id in Message ID
 * (0000,0110) and responses put it in Message ID Being Responded To (0000,0120). Response command
 * fields are the request fields with bit 0x8000 set, which Command.getCommandName decodes as -RSP.
 */
package com.garberex.dicom.network;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;

/**
 * Builds the command sets of C-ECHO, C-FIND and C-MOVE (PS3.7 9.3) for senders that use
 * Association directly.
 */
public class DimseUtil {

	/**
	 * C-ECHO-RQ (0x0030) carries no data set, so Command Data Set Type becomes 0x0101.
	 */
	public static DicomObject createEchoRequest(Integer messageID, Integer sopClass) throws DicomException {
		return Command.create(0x0030, sopClass.intValue(), 0x0110, messageID.intValue(), false);
	}

	public static DicomObject createFindRequest(Integer messageID, Integer sopClass, Integer priority)
			throws DicomException {
		return Command.createCFindReq(messageID.intValue(), sopClass.intValue(), priority.intValue());
	}

	public static DicomObject createFindResponse(Integer messageIDBeingRespondedTo, Integer sopClass,
			boolean hasData, Integer status) throws DicomException {
		// Unlike Command.createCStoreRsp, the caller supplies the SOP class, and 0 leaves out
		// Affected SOP Class UID.
		Command cmd = Command.create(0x8020, sopClass.intValue(), 0x0120, messageIDBeingRespondedTo.intValue(), hasData);
		cmd.set_ge(0, 0x0900, status);
		return cmd;
	}

	public static DicomObject createMoveRequest(Integer messageID, Integer sopClass, Integer priority,
			String moveDestination) throws DicomException {
		// C-MOVE-RQ always announces a data set, and Move Destination (0000,0600) is stored as
		// given.
		Command cmd = Command.create(0x0021, sopClass.intValue(), 0x0110, messageID.intValue(), true);
		cmd.set_ge(0, 0x0600, moveDestination);
		cmd.set_ge(0, 0x0700, priority);
		return cmd;
	}

	/**
	 * C-MOVE-RSP with the numbers of remaining, completed, failed and warning sub-operations
	 * (0000,1020) to (0000,1023).
	 */
	public static DicomObject createMoveResponse(Integer messageIDBeingRespondedTo, Integer sopClass,
			boolean hasData, Integer status, Integer remaining, Integer completed, Integer failed, Integer warning)
			throws DicomException {
		Command cmd = Command.create(0x8021, sopClass.intValue(), 0x0120, messageIDBeingRespondedTo.intValue(), hasData);
		cmd.set_ge(0, 0x0900, status);
		cmd.set_ge(0, 0x1020, remaining);
		cmd.set_ge(0, 0x1021, completed);
		cmd.set_ge(0, 0x1022, failed);
		cmd.set_ge(0, 0x1023, warning);
		return cmd;
	}
}
