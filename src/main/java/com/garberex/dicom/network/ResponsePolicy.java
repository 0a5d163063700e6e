/*
 * Builds an association response for a received association request. The called and calling titles
 * are checked first. Then each proposed presentation context is matched against the supported
 * abstract and transfer syntaxes. The result is either a Reject or an Acknowledge holding one
 * entry per proposed context. The int-array overloads compare UID constants, while the
 * SupportedContext overload pairs each abstract syntax with its own transfer syntaxes;
 * getResultForAbstractSyntax later reads a built Acknowledge back against its Request.
 */
package com.garberex.dicom.network;

import com.garberex.dicom.IllegalValueException;
import com.garberex.dicom.SOPClassUID;
import com.garberex.dicom.TransferSyntaxUID;
import com.garberex.dicom.UID;
import com.garberex.dicom.UIDEntry;

public class ResponsePolicy
{
   public static Response prepareResponse(Request request, String calledtitle, String[] callingtitles, int[] asids, int tsid, boolean rejectnocontext) throws IllegalValueException
   {
      // Wraps the single transfer syntax constant in a one-element array so both overloads share
      // one matching path.
      return prepareResponse(request, calledtitle, callingtitles, asids, new int[] { tsid }, rejectnocontext);
   }
   public static Response prepareResponse(Request request, String calledtitle, String[] callingtitles, int[] asids, int[] tsids, boolean rejectnocontext) throws IllegalValueException
   {
      // called AE title not recognized
      if (calledtitle != null)
         if (!request.getCalledTitle().equals(calledtitle))
            return new Reject(1, 1, 7);

      // A null list skips the calling title check, while an empty array rejects every request
      // because reject is never cleared.
      if (callingtitles != null)
      {
         boolean reject = true;

         for (int i = 0; i < callingtitles.length; i++)
            if (request.getCallingTitle().equals(callingtitles[i]))
               reject = false;

         // calling AE title not recognized
         if (reject)
            return new Reject(1, 1, 3);
      }

      // The acknowledge echoes both titles from the request itself, which at this point have
      // passed any configured checks.
      Acknowledge ack = new Acknowledge();
      ack.setCalledTitle(request.getCalledTitle());
      ack.setCallingTitle(request.getCallingTitle());

      for (int i = 0; i < request.getPresentationContexts(); i++)
      {
         UIDEntry asentry = request.getAbstractSyntax(i);

         boolean asFound = false;

         // Stops at the first matching supported abstract syntax, so duplicates in asids add no
         // second entry for the same context.
         for (int j = 0; j < asids.length && !asFound; j++)
         {
            if (asentry.equals(UID.getUIDEntry(asids[j])))//Abstract syntax UID found!
            {
               asFound = true;
               boolean tsFound = false;

               // The outer loop walks the request's transfer syntaxes in proposal order, and the
               // break only leaves the inner loop, so the first proposed syntax found anywhere in
               // tsids wins; with proposals A then B and tsids {B, A}, A is accepted.
               for (int k = 0; !tsFound && k < request.getTransferSyntaxes(i); k++)
               {
                  UIDEntry tsentry = request.getTransferSyntax(i, k);

                  for (int l = 0; l < tsids.length; l++)
                     if (tsentry.getConstant() == tsids[l])
                     {
                        // accepted
                        ack.addPresentationContext(request.getID(i), 0, tsids[l]);
                        tsFound = true;
                        break;
                     }
               }

               if (!tsFound)//no matching transfer syntax
                  ack.addPresentationContext(request.getID(i), 4, 8193);
            }
         }

         //no matching abstract syntax
         if (!asFound)
            ack.addPresentationContext(request.getID(i), 3, 8193);
      }

      /* check rejectnocontext */
      if (rejectnocontext)
      {
         // Rejects only when no context got result 0; a request proposing no contexts at all is
         // rejected too, since the loop never clears the flag.
         boolean reject = true;

         for (int i = 0; i < ack.getPresentationContexts(); i++)
            if (ack.getResult(i) == 0)
               reject = false;

         if (reject)
            return new Reject(1, 1, 1);
      }

      return ack;
   }

   /**
    * Same flow as the array overload, but each SupportedContext limits the accepted transfer
    * syntaxes for its own abstract syntax instead of one shared list.
    */
   public static Response prepareResponse(Request request, String calledtitle, String[] callingtitles, SupportedContext[] contexts, boolean rejectnocontext) throws IllegalValueException
   {
      // called AE title not recognized
      if (calledtitle != null)
         if (!request.getCalledTitle().equals(calledtitle))
            return new Reject(1, 1, 7);

      if (callingtitles != null)
      {
         boolean reject = true;

         for (int i = 0; i < callingtitles.length; i++)
            if (request.getCallingTitle().equals(callingtitles[i]))
               reject = false;

         // calling AE title not recognized
         if (reject)
            return new Reject(1, 1, 3);
      }

      Acknowledge ack = new Acknowledge();
      ack.setCalledTitle(request.getCalledTitle());
      ack.setCallingTitle(request.getCallingTitle());

      for (int i = 0; i < request.getPresentationContexts(); i++)
      {
         UIDEntry asentry = request.getAbstractSyntax(i);

         boolean asFound = false;

         for (int j = 0; j < contexts.length && !asFound; j++)
         {
            // Only the first SupportedContext whose SOP class equals the proposed one is tried, so
            // a later entry for the same class is never consulted.
            if (asentry.equals(contexts[j].sopClassUID))//Abstract syntax UID found!
            {
               asFound = true;
               boolean tsFound = false;

               for (int k = 0; !tsFound && k < request.getTransferSyntaxes(i); k++)
               {
                  UIDEntry tsentry = request.getTransferSyntax(i, k);

                  for (int l = 0; l < contexts[j].tsUIDs.length; l++)
                     if (tsentry.equals(contexts[j].tsUIDs[l]))
                     {
                        // accepted
                        ack.addPresentationContext(request.getID(i), 0, contexts[j].tsUIDs[l].getConstant());

                        tsFound = true;
                        break;
                     }
               }

               if (!tsFound)//no matching transfer syntax
                  ack.addPresentationContext(request.getID(i), 4, 8193);
            }
         }

         //no matching abstract syntax
         if (!asFound)
            ack.addPresentationContext(request.getID(i), 3, 8193);
      }

      /* check rejectnocontext */
      if (rejectnocontext)
      {
         boolean reject = true;

         for (int i = 0; i < ack.getPresentationContexts(); i++)
            if (ack.getResult(i) == 0)
               reject = false;

         if (reject)
            return new Reject(1, 1, 1);
      }

      return ack;
   }

   /**
    * Finds the first request context whose abstract syntax constant equals asid, then returns the
    * result of the acknowledge entry with the same context ID; later request contexts with that
    * syntax are ignored, and either missing link throws IllegalValueException.
    */
   public static int getResultForAbstractSyntax(Request request, Acknowledge ack, int asid) throws IllegalValueException
   {
      int n = request.getPresentationContexts();

      for (int i = 0; i < n; i++)
      {
         UIDEntry asentry = request.getAbstractSyntax(i);

         if (asentry.getConstant() == asid)
         {
            int pcid_sender = request.getID(i);

            for (int j = 0; j < ack.getPresentationContexts(); j++)
            {
               int pcid_receiver = ack.getID(j);

               if (pcid_sender == pcid_receiver)
                  return ack.getResult(j);
            }

            throw new IllegalValueException("no matching presentation context id in request and acknowledge for specified abstract syntax");
         }
      }

      throw new IllegalValueException("abstract syntax not in request");
   }

   /**
    * Pairs one SOP class with the transfer syntaxes accepted for it; prepareResponse reads both
    * package-private fields directly, so tsUIDs must not be null for a class that a request
    * proposes.
    */
   public static class SupportedContext
   {
      SOPClassUID         sopClassUID;
      TransferSyntaxUID[] tsUIDs;

      public SupportedContext(SOPClassUID sopClassUID, TransferSyntaxUID[] tsUIDs)
      {
         this.sopClassUID = sopClassUID;
         this.tsUIDs = tsUIDs;
      }
   }
}
