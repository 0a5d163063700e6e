package com.garberex.dicom.scu;

/**
 * A part of an association request that can be removed before it is sent: a presentation
 * context, an extended negotiation or a role selection.
 */
public interface AssociationItem {
}
