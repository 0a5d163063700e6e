package com.garberex.dicom.scu;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.Jdt;
import com.garberex.dicom.network.AssociationIO;
import com.garberex.dicom.network.ReleaseRequest;
import com.garberex.dicom.network.ULServiceMessage;
import com.garberex.log.JdtLogger;

import java.io.IOException;

public class SCUFactory {

	protected static JdtLogger log = Jdt.getJdtLoggerFactory().getJdtLogger(SCUFactory.class);

    /**
     * Message IDs must fit an unsigned 16-bit field. The counter wraps before reaching this value.
     */
    private static final int MAX_US = 65535;
    private static int messageID = 0;

    /**
     * generate message id
     *
     * @return int messageID 
     */
    public static synchronized int getMessageID() {
        // The counter is shared by every caller, so the method is synchronized.
        messageID++;
        if (messageID >= MAX_US) {
            // After 65534 is handed out, the next call wraps to 0 and returns 0. The cycle is
            // 1..65534, then 0, so 65535 is never returned.
            messageID = 0;
        }
        return messageID;
    }

    /**
     * reset mesageID
     *
     * @param _messageID int
     */
    public static synchronized void resetMessageID(int _messageID) {
        // There is no range check here. The next getMessageID call returns this value plus one,
        // unless that reaches 65535.
        messageID = _messageID;
    }

    /**
     * RELEASE ASSOCIATION
     * release request
        response expected <- should be ReleaseResponse
        if (wrong response)
          then log an error
     * @param associationIO AssociationIO
     * @throws DicomException problem while writing or reading the release messages
     * @throws IOException problem in association input / output
	 *
     */
    protected static void release(AssociationIO associationIO) throws DicomException, IOException {

        associationIO.write(new ReleaseRequest());

        // This blocks until the peer answers the release request written just above.
        ULServiceMessage ulServiceMessage = associationIO.read();
        
        // 1006: release response
        if (ulServiceMessage.getMessageType() != 1006) {
        	// A wrong reply is only logged. No exception is thrown, so the caller continues as if
        	// the release succeeded.
        	log.error("unexpected pdu received in association release: " + ulServiceMessage);
        }
    }
}
