package com.garberex.dicom.network;

/**
 * This interface represents the upper layer service messages.
 */
public interface ULServiceMessage
{
   /**
    * Message type identifiers
    */
   public final static int ASS_REQUEST     = 1001;
   /**
    * The identifiers run from 1001 to 1007 with no gaps. A new message type needs a value not
    * already used here.
    */
   public final static int ASS_ACKNOWLEDGE = 1002;
   public final static int ASS_REJECT      = 1003;
   public final static int DIMSE           = 1004;
   public final static int REL_REQUEST     = 1005;
   public final static int REL_RESPONSE    = 1006;
   public final static int ABORT           = 1007;

   /**
    * Returns the type identifier for the message.
    *
    * @return the type identifier
    */
   public int getMessageType();

   /**
    * Returns the name for the message type.
    *
    * @return the message type name
    */
   public String getMessageTypeName();
}
