/*
 * Holds the four encoding flags of one transfer syntax on top of UIDEntry, all fixed at
 * construction because there are no setters. The full constructor always passes entry type 3 to
 * the superclass, which is the marker TransferSyntax.list filters on.
 */
package com.garberex.dicom;

public class TransferSyntaxUID extends UIDEntry {
   private boolean encapsulated;
   private boolean fragmentedFrames;
   private boolean explicit;
   private boolean bigEndian;

   /**
    * Sets retired to false, explicit to true and bigEndian to false, so the result is an explicit
    * little endian syntax.
    */
   public TransferSyntaxUID(int key, String uid, String name, String keyword, boolean encapsulated, boolean fragmentedFrames) {
      this(key, uid, name, keyword, false, encapsulated, fragmentedFrames, true, false);
   }

   /**
    * Only retired is given a default, which is false.
    */
   public TransferSyntaxUID(int key, String uid, String name, String keyword, boolean encapsulated, boolean fragmentedFrames, boolean explicit, boolean bigEndian) {
      this(key, uid, name, keyword, false, encapsulated, fragmentedFrames, explicit, bigEndian);
   }

   /**
    * Package-private, so only code in this package can create a retired entry.
    */
   TransferSyntaxUID(int key, String uid, String name, String keyword, boolean retired, boolean encapsulated, boolean fragmentedFrames, boolean explicit, boolean bigEndian) {
      super(key, uid, name, keyword, 3, retired, false);
      this.encapsulated = encapsulated;
      this.fragmentedFrames = fragmentedFrames;
      this.explicit = explicit;
      this.bigEndian = bigEndian;
   }

   public boolean isEncapsulated() {
      return this.encapsulated;
   }

   public boolean isFragmentedFrames() {
      return this.fragmentedFrames;
   }

   public boolean isExplicit() {
      return this.explicit;
   }

   public boolean isBigEndian() {
      return this.bigEndian;
   }
}
