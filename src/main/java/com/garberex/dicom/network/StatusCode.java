/*
 * Maps numeric DIMSE status values to objects carrying the code, one of six private status classes
 * and a description. Each forXxx factory tests the code against the values known for one service.
 * Any other code falls back to an UNKNOWN instance that still keeps the code, so callers branch on
 * the is* predicates instead of handling exceptions. Only forCEcho returns the shared constants;
 * the other factories build a new object on every call, so results are compared through getCode or
 * the predicates rather than by reference.
 */
package com.garberex.dicom.network;

public class StatusCode
{
   /**
    * These class values stay internal and are exposed only through the is* methods and toString.
    */
   private static final int SUCCESS = 0;
   private static final int PENDING = 1;
   private static final int CANCEL  = 2;
   private static final int FAILED = 3;
   private static final int WARNING = 4;
   private static final int UNKNOWN = 5;

   //---- commonly used status codes --------------------------------------
   //---- for C-ECHO ------------------
   public static final StatusCode CECHO_SUCCESS = new StatusCode(0x0000,SUCCESS,  "Success");
   /**
    * These shared instances are what forCEcho returns for their codes.
    */
   public static final StatusCode CECHO_REFUSED_SOPCLASSNOTSUPPORTED = new StatusCode(0x0122,FAILED,  "Refused: SOP Class Not Supported");
   public static final StatusCode CECHO_DUPLICATEINVOCATION = new StatusCode(0x0210,FAILED,  "Duplicate Invocation");
   public static final StatusCode CECHO_MISTYPEDARGUMENT = new StatusCode(0x0212,FAILED,  "Mistyped argument");
   public static final StatusCode CECHO_UNRECOGNIZEDOPERATION = new StatusCode(0x0211,FAILED,  "Unrecognized Operation");
   //---- for C-STORE -----------------
   public static final StatusCode CSTORE_SUCCESS = new StatusCode(0x0000,SUCCESS,    "Success");
 
   //---- members ----------------------------------------------------------
   private int    code;
   /**
    * Holds one of the six private class values, fixed by the constructor.
    */
   private int    statusclass;
   private String  furtherMeaning;

   //---- constructors -----------------------------------------------------
   StatusCode(int code, int statusclass, String furtherMeaning)
   {
      this.code = code;
      this.statusclass = statusclass;
      this.furtherMeaning = furtherMeaning;
   }

   //---- public methods ---------------------------------------------------
   public boolean isSuccess()
   {
      return statusclass == SUCCESS;
   }
   
   public boolean isPending()
   {
      return statusclass == PENDING;
   }
   
   public boolean isFailure()
   {
      return statusclass == FAILED;
   }
   
   public boolean isWarning()
   {
      return statusclass == WARNING;
   }
   
   public boolean isCancel()
   {
      return statusclass == CANCEL;
   }
   
   public boolean isUnknown()
   {
      return statusclass == UNKNOWN;
   }
      
   public String getDescription()
   {
      return furtherMeaning;
   }

   //---- creating statuscodes for the following services ------------------
   public static StatusCode forCEcho(int code)
    {
      // Compares against the constants' codes, so each known value returns the same object every
      // time; any other value, such as 0x0001, yields a new UNKNOWN status whose description shows
      // the code in decimal.
      if (code == CECHO_SUCCESS.code) {
            return CECHO_SUCCESS;
        }

      if (code == CECHO_REFUSED_SOPCLASSNOTSUPPORTED.code) {
            return CECHO_REFUSED_SOPCLASSNOTSUPPORTED;
        }

      if (code == CECHO_DUPLICATEINVOCATION.code) {
            return CECHO_DUPLICATEINVOCATION;
        }

      if (code == CECHO_MISTYPEDARGUMENT.code) {
            return CECHO_MISTYPEDARGUMENT;
        }

      if (code == CECHO_UNRECOGNIZEDOPERATION.code) {
            return CECHO_UNRECOGNIZEDOPERATION;
        }

        return new StatusCode(code, UNKNOWN, "Unknown status code for C-ECHO: " + code);
    }

   public static StatusCode forCFIND(int code)
    {
      if (code == 0x0000) {
            return new StatusCode(code,SUCCESS, "Matching is complete - No final identifier is supplied");
        }

      if (code == 0xA700) {
            return new StatusCode(code,FAILED, "Out of Resources");
        }

      if (code == 0xA900) {
            return new StatusCode(code,FAILED, "Identifier does not match SOP Class");
        }

      // Every value from 0xC000 through 0xCFFF is one failure, so 0xC123 and 0xC000 share a
      // description but keep their own code.
      if (0xC000 <= code && code <= 0xCFFF) {
            return new StatusCode(code,FAILED, "Unable to process");
        }

      if (code == 0xFE00) {
            return new StatusCode(code,CANCEL, "Matching terminated due to Cancel request");
        }

      // Both 0xFF00 and 0xFF01 are classed as pending, so isPending tells them apart from a final
      // status.
      if (code == 0xFF00) {
            return new StatusCode(code, PENDING, "Matches are continuing");
        }

      if (code == 0xFF01) {
            return new StatusCode(code, PENDING,
               "Matches are continuing - Warning: one or more optional keys not supported for existence and/or matching");
        }

        return new StatusCode(code, UNKNOWN, "Unknown status code for C-FIND: " + code);
    }

   public static StatusCode forCMove(int code)
   {
      if (code == 0x0000) {
            return new StatusCode(code,SUCCESS, "Sub-operations Complete - No Failures");
        }

      if (code == 0xA701) {
            return new StatusCode(code,FAILED,
               "Out of Resources - Unable to calculate number of matches");
        }

      if (code == 0xA702) {
            return new StatusCode(code,FAILED, "Out of Resources - Unable to perform sub-operations");
        }

      if (code == 0xA801) {
            return new StatusCode(code,FAILED, "Move Destination unknown");
        }

      if (code == 0xA900) {
            return new StatusCode(code,FAILED, "Identifier does not match SOP Class");
        }

      if (0xC000 <= code && code <= 0xCFFF) {
           return new StatusCode(code,FAILED, "Unable to Process");
        }

      if (code == 0xFE00) {
        return new StatusCode(code,CANCEL, "Sub-operations terminated due to Cancel indication");
       }

      // 0xB000 is the only C-MOVE code classed as a warning: the sub-operations finished, but some
      // failed.
      if (code == 0xB000) {
           return new StatusCode(code, WARNING, "Sub-operations complete - One or more Failures");
        }

      if (code == 0xFF00) {
           return new StatusCode(code, PENDING, "Sub-operations are continuing");
        }

        return new StatusCode(code, UNKNOWN, "Unknown status code for C-MOVE: " + code);

    }

   public static StatusCode forCGet(int code)
    {
        // C-GET shares the C-MOVE table, so an unrecognised C-GET code is described as unknown for
        // C-MOVE.
        return forCMove(code);
    }

   public static StatusCode forCStore(int code)
    {
      if (code == 0x0000) {
            return new StatusCode(code,SUCCESS,"Success");
        }

      // Whole ranges map to one failure each here, unlike C-MOVE, where single 0xA7xx values are
      // matched; 0xA7FF is out of resources for C-STORE but unknown for C-MOVE.
      if (code >= 0xA700 && code <= 0xA7FF) {
            return new StatusCode(code,FAILED,"Refused: Out of Resources");
        }

      if (code >= 0xA900 && code <= 0xA9FF) {
            return new StatusCode(code,FAILED,"Error: Data Set does not match SOP Class");
        }

      if (code >= 0xC000 && code <= 0xCFFF) {
            return new StatusCode(code,FAILED,"Error: Cannot understand");
        }

      if (code == 0xB000) {
            return new StatusCode(code,WARNING,"Coercion of Data Elements");
        }

      if (code == 0xB007) {
            return new StatusCode(code,WARNING,"Data Set does not match SOP Class");
        }

      if (code == 0xB006) {
            return new StatusCode(code,WARNING,"Elements Discarded");
        }

        // Unlike the other factories, the unknown C-STORE description prints the code in
        // upper-case hex, so 0xB001 reads as B001.
        return new StatusCode(code, UNKNOWN,
                "Unknown status code for C-STORE: " + Integer.toHexString(code).toUpperCase());
   }

   //---- get-methods -------------------------------------------------------
   public int getCode()
   {
      return code;
   }
   
    @Override
    public String toString() {
        // Builds text such as "[ FAILED (122) Refused: SOP Class Not Supported]" for 0x0122; the
        // hex code drops leading zeros, so success prints as (0).
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        if (statusclass == SUCCESS) {
            sb.append(" SUCCESS");
        } else if (statusclass == FAILED) {
            sb.append(" FAILED");
        } else if (statusclass == WARNING) {
            sb.append(" WARNING");
        } else if (statusclass == PENDING) {
            sb.append(" PENDING");
        } else if (statusclass == UNKNOWN) {
            sb.append(" UNKNOWN");
        } else if (statusclass == CANCEL) {
            sb.append(" CANCEL");
        }
        sb.append(" (");
        sb.append(Integer.toHexString(code).toUpperCase());
        sb.append(") ");
        sb.append(furtherMeaning);
        sb.append("]");
        return sb.toString();
    }
}
