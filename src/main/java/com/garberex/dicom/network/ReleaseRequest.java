/*
 * Carries no fields; a release request is identified only by its PDU type 5 and message type 1005.
 */
package com.garberex.dicom.network;

/**
 * A-RELEASE-RQ
 */
public class ReleaseRequest implements Pdu, ULServiceMessage
{

  /**
   * Returns 5.
   * 
   * (<i>PDU Type</i> for A-RELEASE-RQ)
   */
  public int getType()
  {
    return 5;
  }
  
  public int getMessageType()
  {
    return 1005;
  }
  
  public String getMessageTypeName()
  {
    return "A-RELEASE-RQ";
  }

}
