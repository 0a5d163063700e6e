package com.garberex.dicom.network;

/**
 * Answer to an A-ASSOCIATE request: an Acknowledge, a Reject or an Abort.
 */
public abstract class Response implements Pdu, ULServiceMessage {
}
