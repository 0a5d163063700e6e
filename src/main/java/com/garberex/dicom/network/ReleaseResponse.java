/*
 * Carries no fields; a release response is identified only by its PDU type 6 and message type
 * 1006.
 */
package com.garberex.dicom.network;

/**
 * A-RELEASE-RP
 */
public class ReleaseResponse implements Pdu, ULServiceMessage
{

  /**
   * Returns 6.
   * 
   * (<i>PDU Type</i> for A-RELEASE-RP)
   */
  public int getType()
  {
    return 6;
  }
  
  public int getMessageType()
  {
    return 1006;
  }
  
  public String getMessageTypeName()
  {
    return "A-RELEASE-RP";
  }    

}
