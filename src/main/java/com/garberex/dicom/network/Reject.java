/*
 * Holds the result, source and reason codes of an association rejection and turns each code into
 * the name of its constant for display. The reason is read against the source, because the same
 * number has a different meaning for each source: 1 is USER_NO_REASON_GIVEN, ACSE_NO_REASON_GIVEN
 * or PRESENTATION_TEMPORARY_CONGESTION. Codes outside the named constants are kept as given and
 * produce an "Illegal ..." text rather than an exception.
 */
package com.garberex.dicom.network;

/**
 * A-ASSOCIATE-RJ
 */
public class Reject extends Response implements ULServiceMessage
{

  // result values
  
  public static final int REJECTED_PERMANENT = 1;

  public static final int REJECTED_TRANSIENT = 2;

  // source values
  
  public static final int DICOM_UL_SERVICE_USER = 1;

  public static final int DICOM_UL_SERVICE_PROVIDER_ACSE = 2;

  public static final int DICOM_UL_SERVICE_PROVIDER_PRESENTATION = 3;

  // reason values
  
  // for source type 1
  
  public static final int USER_NO_REASON_GIVEN = 1;
  
  public static final int USER_APPLICATIONCONTEXTNAME_NOT_SUPPORTED = 2;
  
  public static final int USER_CALLING_AETITLE_NOT_RECOGNIZED = 3;
  
  /**
   * Reasons 4 to 6 have no constant here, so for source 1 they are described as illegal.
   */
  public static final int USER_CALLED_AETITLE_NOT_RECOGNIZED = 7;

  // for source type 2
  
  public static final int ACSE_NO_REASON_GIVEN = 1;

  public static final int ACSE_PROTOCOL_NOT_SUPPORTED = 2;

  // for source type 3
  
  public static final int PRESENTATION_TEMPORARY_CONGESTION = 1;

  public static final int PRESENTATION_LOCAL_LIMIT_EXCEEDED = 2;

  private int result;

  private int source;

  private int reason;

  // -- Constructors --
  
  public Reject(int result, int source, int reason)
  {
    // Values are stored without checks; only the description methods test them.
    this.result = result;
    this.source = source;
    this.reason = reason;
  }

  // -- Methods --
  
  /**
   * @return 3 PDU Type A-ASSOCIATE-RJ
   */
  public int getType()
  {
    return 3;
  }

  public int getMessageType()
  {
    // Message type codes here are 1000 plus the PDU type, 3.
    return 1003;
  }
  
  public String getMessageTypeName()
  {
    return "A-ASSOCIATE-RJ";
  }

  public int getResult()
  {
    return result;
  }

  public String getResultDescription()
  {
    switch (result)
    {
      case REJECTED_PERMANENT:
        return "REJECTED_PERMANENT";
      case REJECTED_TRANSIENT:
        return "REJECTED_TRANSIENT";
      default:
        // Example: a result of 5 gives "Illegal result value (5) for Reject".
        return String.format("Illegal result value (%s) for Reject", result);
    }
  }
    
  public int getSource()
  {
    return source;
  }

  public String getSourceDescription()
  {
    switch (source)
    {
      case DICOM_UL_SERVICE_USER:
        return "DICOM_UL_SERVICE_USER";
      case DICOM_UL_SERVICE_PROVIDER_ACSE:
        return "DICOM_UL_SERVICE_PROVIDER_ACSE";
      case DICOM_UL_SERVICE_PROVIDER_PRESENTATION:
        return "DICOM_UL_SERVICE_PROVIDER_PRESENTATION";
      default:
        return String.format("Illegal source value (%s) for Reject", source);
    }
  }
  
  public int getReason()
  {
    return reason;
  }

  public String getReasonDescription()
  {
    // Branches on the source first because reason numbers overlap between sources.
    if (source == DICOM_UL_SERVICE_USER)
    {
      switch (reason)
      {
        case USER_NO_REASON_GIVEN:
          return "USER_NO_REASON_GIVEN";
        case USER_APPLICATIONCONTEXTNAME_NOT_SUPPORTED:
          return "USER_APPLICATIONCONTEXTNAME_NOT_SUPPORTED";
        case USER_CALLING_AETITLE_NOT_RECOGNIZED:
          return "USER_CALLING_AETITLE_NOT_RECOGNIZED";
        case USER_CALLED_AETITLE_NOT_RECOGNIZED:
          return "USER_CALLED_AETITLE_NOT_RECOGNIZED";
        default:
          return String.format("Illegal reason value (%s) for source value (%s) for Reject", reason, source);
      }
    }
    else if (source == DICOM_UL_SERVICE_PROVIDER_ACSE)
    {
      switch (reason)
      {
        case ACSE_NO_REASON_GIVEN:
          return "ACSE_NO_REASON_GIVEN";
        case ACSE_PROTOCOL_NOT_SUPPORTED:
          return "ACSE_PROTOCOL_NOT_SUPPORTED";
        default:
          return String.format("Illegal reason value (%s) for source value (%s) for Reject", reason, source);
      }
    }
    else if (source == DICOM_UL_SERVICE_PROVIDER_PRESENTATION)
    {
      switch (reason)
      {
        case PRESENTATION_TEMPORARY_CONGESTION:
          return "PRESENTATION_TEMPORARY_CONGESTION";
        case PRESENTATION_LOCAL_LIMIT_EXCEEDED:
          return "PRESENTATION_LOCAL_LIMIT_EXCEEDED";
        default:
          return String.format("Illegal reason value (%s) for source value (%s) for Reject", reason, source);
      }
    }
    else return String.format("Illegal source value (%s) for Reject", source);
  }
  
  // -- Object methods --
  
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    
    // Uses the three description methods, so codes out of range show up as their Illegal texts
    // instead of failing.
    sb.append("[reject - result: ").append(getResultDescription()).append(" source: ").append(getSourceDescription()).append(" reason: ").append(getReasonDescription()).append("]");
    
    return sb.toString();
  }
  

}
