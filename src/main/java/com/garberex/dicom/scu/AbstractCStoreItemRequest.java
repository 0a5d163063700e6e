/*
 * Keeps the shared state of a C-STORE item: its SOP class, SOP instance UID and transfer syntax,
 * which subclasses fill in after passing nulls to the constructor, and its status and cause, which
 * the SCU sets as it proposes and sends items.
 */
package com.garberex.dicom.scu;

/**
 * Holds the identity (SOP class, SOP instance, transfer syntax) and the outcome of an item.
 */
public abstract class AbstractCStoreItemRequest implements CStoreItemRequest {

	protected String sopClass;

	protected String sopInstanceUID;

	protected String transferSyntax;

	private final String name;

	/**
	 * Every item starts NOT_SENT; the multiple C-STORE SCU proposes and stores only items still in
	 * that state.
	 */
	private Status status = NOT_SENT;

	private Throwable throwable;

	protected AbstractCStoreItemRequest(String sopClass, String sopInstanceUID, String transferSyntax, String name) {
		this.sopClass = sopClass;
		this.sopInstanceUID = sopInstanceUID;
		this.transferSyntax = transferSyntax;
		this.name = name;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public Throwable getThrowable() {
		return throwable;
	}

	public void setThrowable(Throwable throwable) {
		this.throwable = throwable;
	}

	public String getSopClass() {
		return sopClass;
	}

	public String getSopInstanceUID() {
		return sopInstanceUID;
	}

	public String getTransferSyntax() {
		return transferSyntax;
	}

	@Override
	public String toString() {
		return name + " [" + status + "]";
	}
}
