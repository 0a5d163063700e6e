/*
 * Keeps a static registry of DICOM transfer syntaxes. Each int constant is paired with a
 * TransferSyntaxUID that create builds and stores in the entries map under that int. Lookups by
 * UID string or by int key go through getUIDEntry and return null unless the hit is a
 * TransferSyntaxUID. isEncapsulated and isBigEndian turn that null into an exception instead.
 * addTransferSyntax adds to the same map at run time, so list and both get methods return runtime
 * additions alongside the built-in ones.
 */
package com.garberex.dicom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every member is static and the class is never instantiated here; it serves as a namespace over
 * the entries map and the getUIDEntry lookups.
 */
public class TransferSyntax extends UID {
   /**
    * Each int constant is the key its matching UID object is stored under, so the number given to
    * create must equal the constant, as with 8192 here.
    */
   public static final int PrivateTransferSyntax = 8192;
   /**
    * The flags passed to create are in the order retired, encapsulated, fragmentedFrames,
    * explicit, bigEndian, so this entry is not retired, not encapsulated, explicit VR and little
    * endian.
    */
   public static final TransferSyntaxUID PrivateTransferSyntaxUID = create(8192, "private", "Private Transfer Syntax", "Private", false, false, false, true, false);
   public static final int ImplicitVRLittleEndian = 8193;
   public static final TransferSyntaxUID ImplicitVRLittleEndianUID = create(8193, "1.2.840.10008.1.2", "Implicit VR Little Endian Transfer Syntax", "ILE", false, false, false, false, false);
   public static final int ExplicitVRLittleEndian = 8194;
   public static final TransferSyntaxUID ExplicitVRLittleEndianUID = create(8194, "1.2.840.10008.1.2.1", "Explicit VR Little Endian Transfer Syntax", "ELE", false, false, false, true, false);
   public static final int ExplicitVRBigEndian = 8195;
   /**
    * This is the only built-in entry with bigEndian true, and it is also marked retired.
    */
   public static final TransferSyntaxUID ExplicitVRBigEndianUID = create(8195, "1.2.840.10008.1.2.2", "Explicit VR Big Endian Transfer Syntax", "EBE", true, false, false, true, true);
   public static final int RLELossless = 8198;
   /**
    * Key 8198 is declared before keys 8196 and 8197, so keys do not follow declaration order;
    * nothing in this class relies on them being sorted.
    */
   public static final TransferSyntaxUID RLELosslessUID = create(8198, "1.2.840.10008.1.2.5", "RLE Lossless Transfer Syntax", "RLE", false, true, false, true, false);
   public static final int JPEG_1 = 8196;
   public static final TransferSyntaxUID JPEG_1UID = create(8196, "1.2.840.10008.1.2.4.50", "JPEG Baseline Transfer Syntax (Process 1)", "JPEGBaseline", false, true, true, true, false);
   /**
    * Shares key 8196 with JPEG_1 and has no create call, so the map holds a single entry under
    * that key.
    */
   public static final int JPEGBaseline = 8196;
   /**
    * Blank final, assigned only in the static block at the end of the class, where it becomes
    * another name for an already registered object.
    */
   public static final TransferSyntaxUID JPEGBaselineUID;
   public static final int JPEG_14_SelectionValue1 = 8197;
   public static final TransferSyntaxUID JPEG_14_SelectionValue1UID = create(8197, "1.2.840.10008.1.2.4.70", "JPEG Lossless Transfer Syntax (Process 14, Selection Value 1)", "JPEGLosslessSV1", false, true, true, true, false);
   /**
    * Shares key 8197 with JPEG_14_SelectionValue1, so get(JPEGLossless) and
    * get(JPEG_14_SelectionValue1) return the same entry.
    */
   public static final int JPEGLossless = 8197;
   public static final TransferSyntaxUID JPEGLosslessUID;
   public static final int JPEG_2_4 = 8199;
   public static final TransferSyntaxUID JPEG_2_4UID = create(8199, "1.2.840.10008.1.2.4.51", "JPEG Extended (Process 2 & 4)", "JPEGExtendedP24", false, true, true, true, false);
   public static final int JPEG_3_5 = 8200;
   public static final TransferSyntaxUID JPEG_3_5UID = create(8200, "1.2.840.10008.1.2.4.52", "JPEG Extended (Process 3 & 5)", "JPEGExtendedP35", true, true, true, true, false);
   public static final int JPEG_6_8 = 8201;
   public static final TransferSyntaxUID JPEG_6_8UID = create(8201, "1.2.840.10008.1.2.4.53", "JPEG Spectral Selection, Non-Hierarchical (Process 6 & 8)", "JPEGSpectralP68", true, true, true, true, false);
   public static final int JPEG_7_9 = 8202;
   public static final TransferSyntaxUID JPEG_7_9UID = create(8202, "1.2.840.10008.1.2.4.54", "JPEG Spectral Selection, Non-Hierarchical (Process 7 & 9)", "JPEGSpectralP79", true, true, true, true, false);
   public static final int JPEG_10_12 = 8203;
   public static final TransferSyntaxUID JPEG_10_12UID = create(8203, "1.2.840.10008.1.2.4.55", "JPEG Full Progression, Non-Hierarchical (Process 10 & 12)", "JPEGFullPP1012", true, true, true, true, false);
   public static final int JPEG_11_13 = 8204;
   public static final TransferSyntaxUID JPEG_11_13UID = create(8204, "1.2.840.10008.1.2.4.56", "JPEG Full Progression, Non-Hierarchical (Process 11 & 13)", "JPEGFullPP1113", true, true, true, true, false);
   public static final int JPEG_14 = 8205;
   public static final TransferSyntaxUID JPEG_14UID = create(8205, "1.2.840.10008.1.2.4.57", "JPEG Lossless, Non-Hierarchical (Process 14)", "JPEGLosslessP14", false, true, true, true, false);
   public static final int JPEG_15 = 8206;
   public static final TransferSyntaxUID JPEG_15UID = create(8206, "1.2.840.10008.1.2.4.58", "JPEG Lossless, Non-Hierarchical (Process 15)", "JPEGLosslessP15", true, true, true, true, false);
   public static final int JPEG_16_18 = 8207;
   public static final TransferSyntaxUID JPEG_16_18UID = create(8207, "1.2.840.10008.1.2.4.59", "JPEG Extended, Hierarchical (Process 16 & 18)", "JPEGExtendedP1618", true, true, true, true, false);
   public static final int JPEG_17_19 = 8208;
   public static final TransferSyntaxUID JPEG_17_19UID = create(8208, "1.2.840.10008.1.2.4.60", "JPEG Extended, Hierarchical (Process 17 & 19)", "JPEGExtendedP1719", true, true, true, true, false);
   public static final int JPEG_20_22 = 8209;
   public static final TransferSyntaxUID JPEG_20_22UID = create(8209, "1.2.840.10008.1.2.4.61", "JPEG Spectral Selection, Hierarchical (Process 20 & 22)", "JPEGSpectralP2022", true, true, true, true, false);
   public static final int JPEG_21_23 = 8210;
   public static final TransferSyntaxUID JPEG_21_23UID = create(8210, "1.2.840.10008.1.2.4.62", "JPEG Spectral Selection, Hierarchical (Process 21 & 23)", "JPEGSpectralP2123", true, true, true, true, false);
   public static final int JPEG_24_26 = 8211;
   public static final TransferSyntaxUID JPEG_24_26UID = create(8211, "1.2.840.10008.1.2.4.63", "JPEG Full Progression, Hierarchical (Process 24 & 26)", "JPEGFullPP24&6", true, true, true, true, false);
   public static final int JPEG_25_27 = 8212;
   public static final TransferSyntaxUID JPEG_25_27UID = create(8212, "1.2.840.10008.1.2.4.64", "JPEG Full Progression, Hierarchical (Process 25 & 27)", "JPEGFullPP2527", true, true, true, true, false);
   public static final int JPEG_28 = 8213;
   public static final TransferSyntaxUID JPEG_28UID = create(8213, "1.2.840.10008.1.2.4.65", "JPEG Lossless, Hierarchical (Process 28)", "JPEGLosslessP28", true, true, true, true, false);
   public static final int JPEG_29 = 8214;
   public static final TransferSyntaxUID JPEG_29UID = create(8214, "1.2.840.10008.1.2.4.66", "JPEG Lossless, Hierarchical (Process 29)", "JPEGLosslessP29", true, true, true, true, false);
   public static final int DeflatedExplicitVRLittleEndian = 8215;
   public static final TransferSyntaxUID DeflatedExplicitVRLittleEndianUID = create(8215, "1.2.840.10008.1.2.1.99", "Deflated Explicit VR Little Endian", "DeflatedELE", false, false, false, true, false);
   public static final int JPEGLSLossless = 8216;
   public static final TransferSyntaxUID JPEGLSLosslessUID = create(8216, "1.2.840.10008.1.2.4.80", "JPEG-LS Lossless Image Compression", "JPEGLS", false, true, true, true, false);
   public static final int JPEGLSLossy = 8217;
   public static final TransferSyntaxUID JPEGLSLossyUID = create(8217, "1.2.840.10008.1.2.4.81", "JPEG-LS Lossy (Near-Lossless) Image Compression", "JPEGLSNear", false, true, true, true, false);
   public static final int JPEG2000LosslessOnly = 8224;
   /**
    * The keys jump from 8217 to 8224, so they are not contiguous; addTransferSyntax looks for the
    * highest key rather than counting entries.
    */
   public static final TransferSyntaxUID JPEG2000LosslessOnlyUID = create(8224, "1.2.840.10008.1.2.4.90", "JPEG 2000 Image Compression (Lossless Only)", "JP2000Lossless", false, true, true, true, false);
   public static final int JPEG2000 = 8225;
   public static final TransferSyntaxUID JPEG2000UID = create(8225, "1.2.840.10008.1.2.4.91", "JPEG 2000 Image Compression", "JP2000", false, true, true, true, false);
   public static final int MPEG2MainProfileMainLevel = 8226;
   public static final TransferSyntaxUID MPEG2MainProfileMainLevelUID = create(8226, "1.2.840.10008.1.2.4.100", "MPEG2 Main Profile @ Main Level", "MPEG2", false, true, false, true, false);
   public static final int GEPrivate = 8227;
   /**
    * This entry has explicit false, as do the implicit little endian and Papyrus entries; these
    * three are the only built-ins whose isExplicit returns false.
    */
   public static final TransferSyntaxUID GEPrivateUID = create(8227, "1.2.840.113619.5.2", "GE Private Transfer Syntax", "GEPrivate", false, false, false, false, false);
   public static final int JPEG2000Part2MultiComponentLosslessOnly = 8228;
   public static final TransferSyntaxUID JPEG2000Part2MultiComponentLosslessOnlyUID = create(8228, "1.2.840.10008.1.2.4.92", "JPEG 2000 Part 2 Multi-component Image Compression (Lossless Only)", "JP2000P2Lossless", false, true, true, true, false);
   public static final int JPEG2000Part2MultiComponent = 8229;
   public static final TransferSyntaxUID JPEG2000Part2MultiComponentUID = create(8229, "1.2.840.10008.1.2.4.93", "JPEG 2000 Part 2 Multi-component Image Compression", "JP2000P2", false, true, true, true, false);
   public static final int JPIPReferenced = 8230;
   public static final TransferSyntaxUID JPIPReferencedUID = create(8230, "1.2.840.10008.1.2.4.94", "JPIP Referenced", "JPIPRef", false, false, false, true, false);
   public static final int JPIPReferencedDeflate = 8231;
   public static final TransferSyntaxUID JPIPReferencedDeflateUID = create(8231, "1.2.840.10008.1.2.4.95", "JPIP Referenced Deflate", "JPIPRefDeflated", false, false, false, true, false);
   public static final int RFC2557MIMEencapsulation = 8232;
   public static final TransferSyntaxUID RFC2557MIMEencapsulationUID = create(8232, "1.2.840.10008.1.2.6.1", "RFC 2557 MIME encapsulation", "RFC2557MIME", false, false, false, true, false);
   public static final int MPEG2MainProfileHighLevel = 8233;
   public static final TransferSyntaxUID MPEG2MainProfileHighLevelUID = create(8233, "1.2.840.10008.1.2.4.101", "MPEG2 Main Profile @ HIGH Level", "MPEG2HL", false, true, false, true, false);
   public static final int MPEG4AVCH264HighProfile = 8234;
   public static final TransferSyntaxUID MPEG4AVCH264HighProfileUID = create(8234, "1.2.840.10008.1.2.4.102", "MPEG-4 AVC/H.264 High Profile / Level 4.1", "MPEG4HP", false, true, false, true, false);
   public static final int MPEG4AVCH264BDCompHighProfile = 8235;
   public static final TransferSyntaxUID MPEG4AVCH264BDCompHighProfileUID = create(8235, "1.2.840.10008.1.2.4.103", "MPEG-4 AVC/H.264 BD Compatible High Profile / Level 4.1", "MPEG4BDCHP", false, true, false, true, false);
   public static final int MPEG4AVCH264HighProfileLevel42For2DVideo = 8236;
   public static final TransferSyntaxUID MPEG4AVCH264HighProfileLevel42For2DVideoUID = create(8236, "1.2.840.10008.1.2.4.104", "MPEG-4 AVC/H.264 High Profile / Level 4.2 For 2D Video", "MPEG4HP2DV", false, true, false, true, false);
   public static final int MPEG4AVCH264HighProfileLevel42For3DVideo = 8237;
   public static final TransferSyntaxUID MPEG4AVCH264HighProfileLevel42For3DVideoUID = create(8237, "1.2.840.10008.1.2.4.105", "MPEG-4 AVC/H.264 High Profile / Level 4.2 For 3D Video", "MPEG4HP3DV", false, true, false, true, false);
   public static final int MPEG4AVCH264StereoHighProfileLevel42 = 8238;
   public static final TransferSyntaxUID MPEG4AVCH264StereoHighProfileLevel42UID = create(8238, "1.2.840.10008.1.2.4.106", "MPEG-4 AVC/H.264 Stereo High Profile / Level 4.2", "MPEG4SHP", false, true, false, true, false);
   public static final int HEVCH265MainProfileLevel51 = 8239;
   public static final TransferSyntaxUID HEVCH265MainProfileLevel51UID = create(8239, "1.2.840.10008.1.2.4.107", "HEVC/H.265 Main Profile / Level 5.1", "HEVCMP", false, true, false, true, false);
   public static final int HEVCH265Main10ProfileLevel51 = 8240;
   public static final TransferSyntaxUID HEVCH265Main10ProfileLevel51UID = create(8240, "1.2.840.10008.1.2.4.108", "HEVC/H.265 Main 10 Profile / Level 5.1", "HEVCM10P", false, true, false, true, false);
   public static final int Papyrus3ImplicitVRLittleEndian = 8241;
   /**
    * The only built-in entry with fragmentedFrames true and encapsulated false, and one of the few
    * marked retired.
    */
   public static final TransferSyntaxUID Papyrus3ImplicitVRLittleEndianUID = create(8241, "1.2.840.10008.1.20", "Papyrus 3 Implicit VR Little Endian (Retired)", "Papyrus", true, false, true, false, false);
   public static final int XMLEncoding = 8242;
   public static final TransferSyntaxUID XMLEncodingUID = create(8242, "1.2.840.10008.1.2.6.2", "XML Encoding", "XMLEncoding", false, false, false, true, false);
   public static final int EncapsulatedUncompressedExplicitVRLittleEndian = 8243;
   public static final TransferSyntaxUID EncapsulatedUncompressedExplicitVRLittleEndianUID = create(8243, "1.2.840.10008.1.2.1.98", "Encapsulated Uncompressed Explicit VR Little Endian", "EncapsulatedUncompressedExplicitVRLittleEndian", false, true, false, true, false);
   public static final int SMPTEST211030PCMDigitalAudio = 8244;
   public static final TransferSyntaxUID SMPTEST211030PCMDigitalAudioUID = create(8244, "1.2.840.10008.1.2.7.3", "SMPTE ST 2110-30 PCM Digital Audio", "SMPTEST2110-30PCMDigitalAudio", false, true, false, true, false);
   public static final int SMPTEST211020UncompressedInterlacedActiveVideo = 8245;
   public static final TransferSyntaxUID SMPTEST211020UncompressedInterlacedActiveVideoUID = create(8245, "1.2.840.10008.1.2.7.2", "SMPTE ST 2110-20 Uncompressed Interlaced Active Video", "SMPTEST2110-20UncompressedInterlacedActiveVideo", false, true, false, true, false);
   public static final int SMPTEST211020UncompressedProgressiveActiveVideo = 8246;
   public static final TransferSyntaxUID SMPTEST211020UncompressedProgressiveActiveVideoUID = create(8246, "1.2.840.10008.1.2.7.1", "SMPTE ST 2110-20 Uncompressed Progressive Active Video", "SMPTEST2110-20UncompressedProgressiveActiveVideo", false, true, false, true, false);

   /**
    * Builds the entry and puts it into entries before returning it, so declaring a constant also
    * registers it while the class initializes. Because this is a map put, a second call with the
    * same key would replace the earlier entry, and the map would no longer match the first
    * constant's object.
    */
   private static TransferSyntaxUID create(int key, String uid, String name, String keyword, boolean retired, boolean encapsulated, boolean fragmentedFrames, boolean explicit, boolean bigEndian) {
      TransferSyntaxUID ret = new TransferSyntaxUID(key, uid, name, keyword, retired, encapsulated, fragmentedFrames, explicit, bigEndian);
      entries.put(key, ret);
      return ret;
   }

   /**
    * Walks every value in entries and keeps those of type 3. The TransferSyntaxUID constructor
    * always passes that type, so entries from create and from addTransferSyntax are both included.
    * The order is the map's iteration order. A fresh list is built on each call.
    */
   public static List<TransferSyntaxUID> list() {
      Iterator<UIDEntry> keys = entries.values().iterator();
      // The raw type lets UIDEntry values be added and the list be returned as
      // List<TransferSyntaxUID> without a cast; the type check in the loop is the only thing that
      // keeps other kinds of entries out.
      List ret = new ArrayList<>();

      while (keys.hasNext()) {
         UIDEntry entry = keys.next();
         // type 3 marks transfer syntax entries
         if (entry.getType() == 3) {
            ret.add(entry);
         }
      }

      return ret;
   }

   /**
    * getUIDEntry throws UnknownUIDException for a UID it does not know. That case and a UID that
    * names some other kind of entry both give null, so callers must check for null before using
    * the result.
    */
   public static TransferSyntaxUID get(String uid) {
      try {
         UIDEntry e = getUIDEntry(uid);
         return e instanceof TransferSyntaxUID ? (TransferSyntaxUID) e : null;
      } catch (UnknownUIDException ex) {
         return null;
      }
   }

   /**
    * Works like the string lookup but by key, with IllegalValueException signalling an unknown
    * key. For example, get(8196) returns the single object also held by JPEG_1UID and
    * JPEGBaselineUID, and a key missing from the map returns null.
    */
   public static TransferSyntaxUID get(int key) {
      try {
         UIDEntry e = getUIDEntry(key);
         return e instanceof TransferSyntaxUID ? (TransferSyntaxUID) e : null;
      } catch (IllegalValueException ex) {
         return null;
      }
   }

   /**
    * Unlike get, this fails loudly: a key missing from the map, or one mapped to an entry that is
    * not a transfer syntax, throws IllegalArgumentException. For example,
    * isEncapsulated(RLELossless) returns true and isEncapsulated(ExplicitVRLittleEndian) returns
    * false.
    */
   public static boolean isEncapsulated(int transferSyntax) {
      TransferSyntaxUID enTransferSyntaxUID = get(transferSyntax);
      if (enTransferSyntaxUID == null)
         throw new IllegalArgumentException(String.format("Unknown transfer syntax for key %s", transferSyntax));
      return enTransferSyntaxUID.isEncapsulated();
   }

   /**
    * Has the same lookup and error rule as isEncapsulated. Among the built-in entries it returns
    * true only for key 8195.
    */
   public static boolean isBigEndian(int transferSyntax) {
      TransferSyntaxUID enTransferSyntaxUID = get(transferSyntax);
      if (enTransferSyntaxUID == null)
         throw new IllegalArgumentException(String.format("Unknown transfer syntax for key %s", transferSyntax));
      return enTransferSyntaxUID.isBigEndian();
   }

   /**
    * Synchronized on the class, so two calls cannot both read the same highest key and store their
    * entries under one number. Returns the key given to the new entry. A UID that is already
    * present is rejected with DicomException, and the map is left unchanged.
    */
   public static synchronized int addTransferSyntax(String uid, String name, String keyword, boolean retired, boolean encapsulated, boolean fragmentedFrames, boolean explicit, boolean bigEndian) throws DicomException {
      try {
         // Called only for its outcome: a normal return means the UID is already registered, while
         // UnknownUIDException leads to the path that adds the entry.
         getUIDEntry(uid);
         throw new DicomException(String.format("Transfer syntax %s already exists in dictionary", uid));
      } catch (UnknownUIDException e) {
         // the new entry gets the key after the highest one in use
         int newKey = -2147483648;
         Iterator<Integer> keys = entries.keySet().iterator();

         while (keys.hasNext()) {
            int key = keys.next();
            if (key > newKey) {
               newKey = key;
            }
         }

         // Uses the package-private constructor so the caller's retired flag is kept; the public
         // constructors of TransferSyntaxUID would set it to false.
         entries.put(newKey + 1, new TransferSyntaxUID(newKey + 1, uid, name, keyword, retired, encapsulated, fragmentedFrames, explicit, bigEndian));
         return newKey + 1;
      }
   }

   static {
      // Static initialization runs in textual order, so placing this block after every field
      // initializer guarantees both target entries are already created. The aliases point to the
      // same objects, so comparing them with == holds.
      JPEGBaselineUID = JPEG_1UID;
      JPEGLosslessUID = JPEG_14_SelectionValue1UID;
   }
}
