package com.garberex.dicom.scu;

/**
 * Association request interface to enable more detailed association negotation than by overriding the SCU classes for requests and responses.
 * 
 */
public interface AssociationRequest {

	/**
	 * Return an array of presentation contexts to request.
	 * @return the presentation contexts
	 */
	SCUPresentationContext[] getPresentationContexts();
	
	/**
	 * Return an array of extended negotiations providing extended information for negotiated abstract syntaxes.
	 * @return the extended negotiations
	 */
	SOPClassExtendedNegotiation[] getExtendedNegotiations();
	
	/**
	 * Return an array of role selections to enable support for C-GET handling.
	 * @return the role selections
	 */
	SOPClassRoleSelection[] getRoleSelections();
	
	/**
	 * Access to the association items in the request.
	 * Can be used to customize the association requests by removing items before sending it.
	 * @return the association items
	 */
	AssociationItem[] getAssociationItems();
	
	/**
	 * Removes a specific association item from the request.
	 * @param associationItem the association item to remove
	 */
	void removeAssociationItem(AssociationItem associationItem);
	
}
