package com.garberex.dicom.network;

import com.garberex.dicom.UIDEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * One presentation context: as proposed in a Request (abstract syntax and transfer syntaxes), or
 * as answered in an Acknowledge (result and accepted transfer syntax).
 */
public class PresentationContext {

	private final int id;

	private final int result;

	private final UIDEntry abstractSyntax;

	private final List<UIDEntry> proposedTS;

	private final UIDEntry acceptedTS;

	/**
	 * A proposed context, as in an A-ASSOCIATE-RQ.
	 */
	public PresentationContext(int id, UIDEntry abstractSyntax, List<UIDEntry> proposedTS) {
		// The proposedTS list is kept as given, not copied.
		this.id = id;
		// 0 is also the acceptance code, so the result alone does not tell a proposed context from
		// an accepted one.
		this.result = 0;
		this.abstractSyntax = abstractSyntax;
		this.proposedTS = proposedTS;
		this.acceptedTS = null;
	}

	/**
	 * An answered context, as in an A-ASSOCIATE-AC.
	 */
	public PresentationContext(int id, int result, UIDEntry acceptedTS) {
		this.id = id;
		this.result = result;
		this.abstractSyntax = null;
		// An answered context gets an empty list, so getProposedTS() never returns null for it.
		this.proposedTS = new ArrayList<UIDEntry>();
		this.acceptedTS = acceptedTS;
	}

	public int getID() {
		return id;
	}

	/**
	 * Returns the result of an answered context (Acknowledge.ACCEPTANCE and so on); 0 for a
	 * proposed one.
	 */
	public int getResult() {
		return result;
	}

	public UIDEntry getAbstractSyntax() {
		return abstractSyntax;
	}

	public List<UIDEntry> getProposedTS() {
		return proposedTS;
	}

	public UIDEntry getAcceptedTS() {
		return acceptedTS;
	}
}
