package com.garberex.dicom.network;

/**
 * This class represents the A-ABORT service message.
 */
public class Abort extends Response implements ULServiceMessage {
	/**
	 * Indicates abortion comes from the ULService User.
	 */
	public static final int DICOM_UL_SERVICE_USER = 0;

	/**
	 * Indicates abortion comes from the ULServiceProvider.
	 */
	public static final int DICOM_UL_SERVICE_PROVIDER = 2;

	/**
	 * Indicates no specific reason for abortion is supplied.
	 */
	public static final int REASON_NOT_SPECIFIED = 0;

	/**
	 * Indicates the UL service provider received an unrecognized PDU.
	 */
	public static final int UNRECOGNIZED_PDU = 1;

	/**
	 * Indicates the UL service provider received an unexpected PDU.
	 */
	public static final int UNEXPECTED_PDU = 2;

	/**
	 * Indicates the UL service provider received an unrecognized PDU
	 * parameter.
	 */
	public static final int UNRECOGNIZED_PDU_PARAMETER = 4;

	/**
	 * Indicates the UL service provider received an unexpected PDU parameter.
	 */
	public static final int UNEXPECTED_PDU_PARAMETER = 5;

	/**
	 * Indicates the UL service provider received an invalid PDU parameter
	 * value.
	 */
	public static final int INVALID_PDU_PARAMETER_VALUE = 6;

	/**
	 * The source is not checked against the constants, so any value other than 0 or 2 is described
	 * as UNKNOWN.
	 */
	private int source;

	private int reason;

	/**
	 * Source and reason are stored as given and have no setters, so they cannot change afterwards.
	 */
	public Abort(int source, int reason) {
		this.source = source;
		this.reason = reason;
	}

	/**
	 * Returns type of message.
	 * 
	 * @return <code>7</code>
	 */
	@Override
	public int getType() {
		// This type code is the same for every A-ABORT, whatever its source and reason.
		return 7;
	}

	/**
	 * Returns message type of message.
	 * 
	 * @return <code>1007</code>
	 */
	@Override
	public int getMessageType() {
		return 1007;
	}

	/**
	 * Returns name of message type.
	 *
	 * @return message type name (<code>A-ABORT</code>)
	 */
	@Override
	public String getMessageTypeName() {
		return "A-ABORT";
	}

	/**
	 * Returns the source of abort.
	 * 
	 * @return source (<code>DICOM_UL_SERVICE_USER</code> or
	 *         <code>DICOM_UL_SERVICE_PROVIDER</code>)
	 */
	public int getSource() {
		return source;
	}

	/**
	 * Returns the description of the source of abort.
	 * 
	 * @return description of the source (<code>DICOM_UL_SERVICE_USER</code>,
	 *         <code>DICOM_UL_SERVICE_PROVIDER</code> or <code>UNKNOWN</code>)
	 */
	public String getSourceDescription() {
		switch (source) {
		case DICOM_UL_SERVICE_USER:
			return "DICOM_UL_SERVICE_USER";
		case DICOM_UL_SERVICE_PROVIDER:
			return "DICOM_UL_SERVICE_PROVIDER";
		default:
			return "UNKNOWN";
		}
	}

	/**
	 * Returns the reason of abort.
	 *
	 * @return reason
	 * 		<code>REASON_NOT_SPECIFIED</code>
	 * 		<code>UNRECOGNIZED_PDU</code>
	 * 		<code>UNEXPECTED_PDU</code>
	 * 		<code>UNRECOGNIZED_PDU_PARAMETER</code>
	 * 		<code>UNEXPECTED_PDU_PARAMETER</code>
	 * 		<code>INVALID_PDU_PARAMETER_VALUE</code>
	 */
	public int getReason() {
		return reason;
	}

	/**
	 * Returns the description of the reason of abort.
	 *
	 * @return requested reason description
	 * 		<code>REASON_NOT_SPECIFIED</code>
	 * 		<code>UNRECOGNIZED_PDU</code>
	 * 		<code>UNEXPECTED_PDU</code>
	 * 		<code>UNRECOGNIZED_PDU_PARAMETER</code>
	 * 		<code>UNEXPECTED_PDU_PARAMETER</code>
	 * 		<code>INVALID_PDU_PARAMETER_VALUE</code>
	 * 		<code>UNKNOWN</code>
	 */
	public String getReasonDescription() {
		// No reason constant has the value 3, so reason 3, like any other unlisted value, is
		// described as UNKNOWN.
		switch (reason) {
		case REASON_NOT_SPECIFIED:
			return "REASON_NOT_SPECIFIED";
		case UNRECOGNIZED_PDU:
			return "UNRECOGNIZED_PDU";
		case UNEXPECTED_PDU:
			return "UNEXPECTED_PDU";
		case UNRECOGNIZED_PDU_PARAMETER:
			return "UNRECOGNIZED_PDU_PARAMETER";
		case UNEXPECTED_PDU_PARAMETER:
			return "UNEXPECTED_PDU_PARAMETER";
		case INVALID_PDU_PARAMETER_VALUE:
			return "INVALID_PDU_PARAMETER_VALUE";
		default:
			return "UNKNOWN";
		}
	}

	/**
	 * Returns a description of this abort message.
	 * 
	 * @return a description of this abort message
	 */
	@Override
	public String toString() {
		// Example output: [abort, source: DICOM_UL_SERVICE_PROVIDER, reason: UNEXPECTED_PDU].
		StringBuilder sb = new StringBuilder("[abort, source: ");
		sb.append(getSourceDescription());
		sb.append(", reason: ");
		sb.append(getReasonDescription());
		sb.append("]");
		return sb.toString();
	}
}
