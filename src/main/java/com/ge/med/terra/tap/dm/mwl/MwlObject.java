package com.ge.med.terra.tap.dm.mwl;

import com.garberex.dicom.DDate;
import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.Person;
import com.garberex.dicom.TagValue;
import com.garberex.dicom.charset.DicomCharset;
import com.ge.med.terra.tap.Tap;
import com.ge.med.terra.tap.dm.DMElement;
import com.ge.med.terra.tap.dm.DMException;
import com.ge.med.terra.tap.dm.DMQuery;
import com.ge.med.terra.tap.dm.DMTag;
import com.ge.med.terra.tap.dm.DMTagValueInterface;
import com.ge.med.terra.tap.dm.peer.DMiComposite;
import com.ge.med.terra.tap.dm.peer.DMiImage;
import com.ge.med.terra.tap.dm.peer.DMiObject;
import com.ge.med.terra.tap.dm.peer.DMiObjectReceiver;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

/**
* Implements an Information Entity peer for the MWL component
* of a DM
* 
*/
public class MwlObject implements DMiObject, DMTagValueInterface
{



    /** Contains all the references of an object */
    protected Set<MwlObject> ref = new HashSet<>();

    /** The list of composites */
    protected MwlComposite[] composites;

    /** The query the list of composites was built for */
    private DMQuery compositesQuery;

    /** the values of MWL IE's in hierarchical order */
    private static final String[] LEVELS = { "patient", "study", "series", "image" };

    /** the id string */
    private String id;

    /** the type of the IE */
    private String type;

    /** A reference to the session */
    private MwlSession session;

    /** The DicomObject representing this MWL object */
    private DicomObject dicomObject;

    /** The number of references to this object */
    private int refCount = 0;

  /** show extra debug information */
  private boolean debug = false;


  /**
   * Constructs a MWL object based on a DicomObject.
   *
   * @param type            the IE type; must be one of patient, study or exam
   * @param session         a references to the session
   * @param dicomObject     the dicomobject representing the MWL object
   */
  public MwlObject(String type, MwlSession session, DicomObject dicomObject) {

    // "exam" is accepted as a synonym and stored as "study", so getType() never returns "EXAM".
    if (type.equalsIgnoreCase("patient")) {
      init(type, session, dicomObject);
      this.id = getPatientID(dicomObject);
    } else if (type.equalsIgnoreCase("study") || type.equalsIgnoreCase("exam")) {
      init("study", session, dicomObject);
      this.id = getStudyID(dicomObject);
    } else {
      id = "UNKNOWN";
      // The id is assigned before the throw, but the object never escapes construction, so that
      // value is never observed.
      throw new IllegalArgumentException("Invalid IE type: " + type);
    }

  }


  private void init(String type, MwlSession session, DicomObject dicomObject) {
    // Stored in upper case, so every comparison against type elsewhere must stay case-insensitive.
    this.type = type.toUpperCase();
    this.session = session;
    this.dicomObject = dicomObject;
    debug = MwlSession.debug();
  }


  /**
   * Get the type of the IE; either PATIENT or STUDY.
   * Note that there is no SERIES level in a HL7 MWL query.
   *
   * @return        the type
   */
  public String getType() {
    return type;
  }


  /**
   * Get the value for a tag.
   *
   * @param tag     a tag
   * @return        the value
   */
  public Object getValue(DMTag tag) {
    return getValueFromDicomObject(dicomObject, tag);
  }


  /**
   * Get several values for a list of number tags.
   *
   * @param elements        the DMElements which also hold the values
   */
  public void getValues(DMElement[] elements) {
    getValuesFromDicomObject(dicomObject, elements);
  }


  /**
   * Sets several values for a list of number tags.
   *
   * @param elements        the DMElements which also hold the values
   */
  public void setValues(DMElement[] elements) {
    if (elements == null) {
      return;
    }
    for (int i = 0; i < elements.length; i++) {
      try {
        // Each element is set independently; a failing one is logged and skipped, so a partial
        // update is possible.
        dicomObject.set_ge(elements[i].group, elements[i].element, elements[i].value);
      } catch (DicomException dex) {
        Tap.log.log(Level.WARNING, "Error when setting value for element " + elements[i], dex);
      }
    }
  }


  /**
   * Get the composites of this object. A patient returns one composite
   * per referenced object, a study returns a composite for itself.
   * The result is kept and returned on later calls with the same query.
   *
   * @param q           the query objects, i.e. the list of criteria to be applied
   * @return            the array of MwlComposites
   */
  public DMiComposite[] getComposites(DMQuery q) {
    // The result is cached for the query it was built with; a different query rebuilds it.
    if (null == composites || q != compositesQuery) {
      List compList = new ArrayList();
      if (type.equalsIgnoreCase("patient")) {
        for (MwlObject mwlobj : ref) {
          // A null query accepts every referenced object.
          if ((null != q) && !q.valid(mwlobj)) {
            continue;
          }
          // Composites wrap the referenced objects' DicomObjects directly, not copies, so both
          // views see the same data.
          compList.add(new MwlComposite(mwlobj.dicomObject, session));
        }
      } else {
        if ((null == q) || q.valid(this)) {
          compList.add(new MwlComposite(dicomObject, session));
        }
      }
      composites = (MwlComposite[])compList.toArray(new MwlComposite[compList.size()]);
      compositesQuery = q;
    }
    return composites;
  }



  /**
   * Get the number of composites in this study or series. The results
   * are the same as the size of the array returned by getComposites().
   *
   * @param q           the query objects, i.e. the list of criteria to be applied
   * @return            the number of composites
   */
  public int getNumberOfComposites(DMQuery q) {
    return getComposites(q).length;
  }





  /**
   * Get an array of related objects. The valid values for
   * "ieType" are "patient", "study" and "exam".
   *
   * @param ieType       the type of the associated IE
   * @param q           the query objects, i.e. the list of criteria to be applied
   * @return            the array of MwlObjects
   */
  public DMiObject[] getRelated(String ieType, DMQuery q) {
    MwlObject[] mwlobjs = null;
    List mwlList = new ArrayList();
    if (ieType.equalsIgnoreCase("patient") || ieType.equalsIgnoreCase("study") || ieType.equalsIgnoreCase("exam")) {
      // Compared case-insensitively against the upper-cased type; "exam" is a study.
      if (type.equalsIgnoreCase(ieType.equalsIgnoreCase("exam") ? "study" : ieType)) {
        if ((null == q) || q.valid(this)) {            // must check if query returns this object
          mwlList.add(this);
        }
      } else {
        // Any other valid type returns the filtered references, whatever their own type is;
        // iteration order follows the HashSet and is not stable.
        for (MwlObject mwlobj : ref) {
          if ((null != q) && !q.valid(mwlobj)) {
            continue;
          }
          mwlList.add(mwlobj);
        }
      }
    } else {
      throw new DMException("Invalid IE type: " + ieType);
    }
    mwlobjs = (MwlObject[])mwlList.toArray(new MwlObject[mwlList.size()]);
    return mwlobjs;
  }


  /**
   * Get relatives of this objects using a DM callback; this method
   * typically runs in its own thread.
   *
   * @param ieType       the type of the associated IE
   * @param q            the query objects, i.e. the list of criteria to be applied
   * @param callback     the receiver callback, that is only run by the calling thread
   */
  public void getRelated(String ieType, DMQuery q, DMiObjectReceiver callback) {
    DMiObject[] objs = getRelated(ieType, q);
    for (int i = 0; i < objs.length; i++) {
      // The receiver stops the delivery early by returning false.
      if (!callback.gotOne(objs[i])) {
        break;
      }
    }
  }



  /**
   * Get the number of related objects. The results
   * are the same as the size of the array returned by getRelated().
   *
   * @param ieType       the type of the associated IE
   * @param q           the query objects, i.e. the list of criteria to be applied
   * @return            the number of related objects
   */
  public int getNumberOfRelated(String ieType, DMQuery q) {
    return getRelated(ieType, q).length;
  }


  /**
   * Delete this object. Not Supported by MWL components.
   */
  public void delete() {
    throw new UnsupportedOperationException("Method delete() not supported by MWL objects.");
  }


  /**
   * Get the lock for the object. Not Supported by MWL components.
   *
   * @return        the lock type
   */
  public int getLock() {
    throw new UnsupportedOperationException("Method getLock() not supported by MWL objects.");
  }


  /**
   * Set a lock on the object. Not Supported by MWL components.
   *
   * @param lockType        the new lock type
   */
  public void setLock(int lockType) {
    throw new UnsupportedOperationException("Method setLock() not supported by MWL objects.");
  }


  /**
   * Get all tags that are defined for this object.
   *
   * @return        the tag array
   */
  public DMTag[] getTags() {
    return getTagsFromDicomObject(dicomObject);
  }




  /**
   * Get the pixel data for an image as a BufferedImage. Not Supported by MWL objects.
   *
   * @param tags    the tags identifying the image
   * @return        the array of buffered images
   */
  public BufferedImage[] getPixelData(DMTag[] tags) {
    throw new UnsupportedOperationException("Method getPixelData() not supported by MWL objects.");
  }


  /**
   * Called when someone is attached to an object. A "don't destroy me"
   * list is kept.
   */
  public void attach() {
    refCount++;
  }


  /**
   * Called when someone is detached from an object. A "don't destroy me"
   * list is kept.
   */
  public void detach() {
    // Nothing prevents refCount from going negative, and no code here reads it.
    refCount--;
  }


  /**
   * Returns the MWL patient id for a given DicomObject.
   * @param dicomObject A DicomObject
   */
  public static String getPatientID(DicomObject dicomObject) {
    // With no value in the object the id becomes "P|null", and patients sharing the same value
    // share an id.
    return "P|" + dicomObject.get(0x100020);
  }


  /**
   * Returns the MWL study id for a given DicomObject.
   * @param dicomObject A DicomObject
   */
  public static String getStudyID(DicomObject dicomObject) {
    return "ST|" + dicomObject.get(0x20000D);
  }


  /**
   * Get the id string for this object. This id is built according to
   * the following formats:
   * <menu>
   * <li>"P|" + PatientID for Patient;
   * <li>"ST|" + StudyUID for Study.
   * </menu>
   *
   * @return        the DICOM id
   */
  public String getID() {
    return id;
  }


  /**
   * Get an array of DM images. Not Supported by MWL objects.
   *
   * @param tags    the tags used to specify the images
   * @return        the DM images
   */
  public DMiImage[] getImages(DMTag[] tags) {
    throw new UnsupportedOperationException("Method getImages() not supported by MWL objects.");
  }


  /**
   * Return the MWL session
   */
  public MwlSession getSession() {
    return session;
  }


  /**
   * Output the dicom object contents to system.out; for debugging only.
   */
  public void dump() {
    try {
      dicomObject.dumpVRs(System.out);
    } catch (IOException ex) {
      Tap.log.log(Level.WARNING, "Error when dumping object contents: ", ex);
    }
  }


  /**
   * Auxiliary function to get values from a DICOM object. This
   * is a common function used for MWL objects and composites.
   * A MwlSequence object instance is returned if the attribute
   * is a SQ data type.
   *
   * @param dicomObject the dicomObject to get the value from
   * @param tag         the tag of the value to retrieve
   * @return        the value for the data element
   */
  static Object getValueFromDicomObject(DicomObject dicomObject, DMTag tag) {
    return getValueFromDicomObject(dicomObject, tag.getGroup(), tag.getElement());
  }


  /**
   * Auxiliary function to get values from a DICOM object. This
   * is a common function used for MWL objects and composites.
   * A MwlSequence object instance is returned if the attribute
   * is a SQ data type.
   *
   * @param dicomObject the dicomObject to get the value from
   * @param group       the group of the value to retrieve
   * @param element     the element of the value to retrieve
   * @return        the value for the data element
   */
  static Object getValueFromDicomObject(DicomObject dicomObject, int group, int element) {
    Object obj = dicomObject.get_ge(group, element);
    // A DicomObject value marks a sequence; the wrapper keeps the parent object and tag rather
    // than the nested object.
    if (obj instanceof DicomObject) {   // handle sequences separately
      return new MwlSequence(dicomObject, group, element);
    } else if (obj instanceof Person) {
      return  ((Person)obj).toDICOMString();
    } else if (obj instanceof DDate) {
      return  ((DDate)obj).toDICOMString();
    }
    return obj;
  }


  /**
   * Auxiliary function to get values from a DICOM object. This
   * is a common function used for MWL objects and composites.
   *
   * @param dicomObject the dicomObject to get the value from
   * @param elements    the elements to look for and where to store them
   */
  static void getValuesFromDicomObject(DicomObject dicomObject, DMElement[] elements) {
    // problem: some files have the charset attribute (0x0008, 0x0005) with value as "ISO_IR100" 
    //          which is an invalid defined term; it should be "ISO_IR 100"

    DicomCharset[] s = dicomObject.dicomCharsets();
    // A null first charset means the declared value was not recognised; it is replaced with the
    // default and the attribute rewritten before any values are read.
    if (s.length > 0 && s[0] == null) {
      try {
        s[0] = DicomCharset.DEFAULT;
        String charsetName = dicomObject.getString(0x80005, 0, true);
        // The one known misspelling is corrected; any other unrecognised name is replaced with
        // US-ASCII, which may lose non-ASCII characters.
        if ("ISO_IR100".equals(charsetName)) {
          // special case, fix the weird dicom defined term
          Tap.log.log(Level.INFO, "Fixing invalid DICOM defined term ISO_IR100");
          // This rewrites the caller's object in place, so the change persists for later reads and
          // for any file written from it.
          dicomObject.setString(0x80005, "ISO_IR 100", 0);
        } else {
          // probably it's a non-existing charset; force ASCII
          Tap.log.log(Level.INFO, "Fixing odd DICOM defined term " + charsetName);
          dicomObject.setString(0x80005, "US-ASCII", 0);
        }
      } catch (Exception ex) {
        Tap.log.log(Level.WARNING, "Error fixing default character set: ", ex);
      }
    }

    // Each element's value is overwritten; absent attributes give whatever get_ge returns for
    // them.
    for (int i = 0; i < elements.length; i++) {
      elements[i].value = getValueFromDicomObject(dicomObject, elements[i].group, elements[i].element);
    }
  }


  /**
   * Auxiliary function to get all tags a DICOM object. This
   * is a common function used for MWL objects and composites.
   *
   * @param dicomObject the dicomObject to get the tags from
   * @return        an array of tags
   */
  static DMTag[] getTagsFromDicomObject(DicomObject dicomObject) {
    ArrayList al = new ArrayList();
    TagValue tv;
    int i = 0;
    // The counter i is incremented but never read; the order of tags follows the enumeration.
    for (Enumeration vrs = dicomObject.enumerateVRs(false);vrs.hasMoreElements(); i++ ) {
      tv = (TagValue)vrs.nextElement();
      al.add(new DMTag(tv.getGroup(), tv.getElement()));
    }
    return (DMTag[])al.toArray(new DMTag[al.size()]);
  }


  /**
   * Auxiliary function to determine if an it is below me in the hierarchy
   */
  private boolean isBelowMe(String ieType) {
    boolean found = false;
    for (int i = 0; i < LEVELS.length; i++) {
      // Once this object's own level is met, that level and every later one count as below, so a
      // type counts as below itself: a study reports study, series and image.
      if (LEVELS[i].equalsIgnoreCase(type)) {
        found = true;
      }
      if (LEVELS[i].equalsIgnoreCase(ieType) && found) {
        return true;
      }
    }
    return false;
  }


  /**
   * Get a nice printable description. Gives the type ("patient", "study", etc)
   * and identifying attributes (such as patient name and id).
   *
   */
  public String toString() {
    String ret = type + "|";
    if (type.equalsIgnoreCase("patient")) {
      ret +=  dicomObject.get(0x100010) + "|" + dicomObject.get(0x100020) + "|" + dicomObject.get(0x100030);
    } else if (type.equalsIgnoreCase("study")) {
      ret += dicomObject.get(0x20000D);
    } else {
      // The type prefix is discarded here; since the constructor only allows patient and study,
      // this branch is not reached.
      ret = "UNKNOWN";
    }
    return ret;
  }


  // for testing only
  public static void main(String args[]) {
    try {
      MwlSession session = new MwlSession();
      DicomObject dicomObject = new DicomObject();
      dicomObject.set_ge(0x0008, 0x0005, "ISO_IR 100");
      dicomObject.set_ge(0x0010, 0x0010, "Test\u00e9^Patient");
      dicomObject.set_ge(0x0010, 0x0020, "987346890");
      dicomObject.set_ge(0x0010, 0x0030, "19711022");
      dicomObject.set_ge(0x0020, 0x000D, "1.2.3.4.3.23.4.5.2.432.1212.23232");
      MwlObject obj = new MwlObject("study", session, dicomObject);
      System.out.println(obj);
      for (String level : LEVELS) {
        System.out.println(level + " is below me " + obj.isBelowMe(level));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


} // end class MwlObject
