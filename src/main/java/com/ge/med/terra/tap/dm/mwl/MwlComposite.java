package com.ge.med.terra.tap.dm.mwl;

import com.garberex.dicom.DicomObject;
import com.garberex.dicom.DicomWriter;
import com.ge.med.terra.tap.Tap;
import com.ge.med.terra.tap.dm.DMElement;
import com.ge.med.terra.tap.dm.DMTag;
import com.ge.med.terra.tap.dm.peer.DMiComposite;
import com.ge.med.terra.tap.dm.peer.DMiImage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.logging.Level;

/**
* Implements a peer for a DMiComposite for the MWL component
* of a DM
* 
*/
public class MwlComposite implements DMiComposite
{

  /** A reference to the session */
  private MwlSession session;

  /** 
   * The underlying composite object representation.
   */
  private DicomObject dicomObject;

  /** the id of the composite */
  private String id;

  /** the path of the file */
  private File path = null;
    
  /** The type of the composite, which should be just COMPOSITE */
  private String type = "COMPOSITE";
  
    /**
     * Instantiates a new composite.
     * @param aDO A MWL DicomObject
     * @param aSession Session
     */
    public MwlComposite(DicomObject aDO, MwlSession aSession) {
        dicomObject = aDO;
        session = aSession;
        // The id is "C|" followed by whatever get(0x20000D) returns, so two composites built from
        // objects with the same value there share an id; a missing value yields "C|null".
        id = "C|" + aDO.get(0x20000D);
    }


  /**
   * Get the value for a tag.
   *
   * @param tag     a tag
   * @return        the value
   */
  public Object getValue(DMTag tag) {
    // Shares the conversion in MwlObject, so sequences come back as MwlSequence and Person or
    // DDate values as DICOM strings.
    return MwlObject.getValueFromDicomObject(dicomObject, tag);
  }


  /**
   * Get several values for a list of number tags.
   *
   * @param elements        the DMElements which also hold the values
   */
  public void getValues(DMElement[] elements) {
    MwlObject.getValuesFromDicomObject(dicomObject, elements);
  }


  /**
   * Sets several values for a list of number tags. Not Supported by MWL components.
   *
   * @param elements        the DMElements which also hold the values
   */
  public void setValues(DMElement[] elements) {
    // MWL composites are read-only; every mutating call throws rather than silently ignoring the
    // request.
    throw new UnsupportedOperationException("Method setValues() not supported by MWL composites.");
  }


  /**
   * Get the composite type; should be "COMPOSITE".
   *
   * @return        the type
   */
  public String getType() {
    return type;
  }


  /**
   * Get all tags that are defined for this composite.
   *
   * @return        the tag array
   */
  public DMTag[] getTags() {
    return MwlObject.getTagsFromDicomObject(dicomObject);
  }


  /**
   * Delete this composite. Not Supported by MWL components.
   */
  public void delete() {
    throw new UnsupportedOperationException("Method delete() not supported by MWL composites.");    
  }


  /**
   * Get the pixel data for an image as a BufferedImage. Not Supported by MWL components.
   *
   * @param tags    the tags identifying the image --- ignored
   * @return        the array of buffered images
   */
  public BufferedImage[] getPixelData(DMTag[] tags) {
    throw new UnsupportedOperationException("Method getPixelData() not supported by MWL composites.");    
  }


  /**
   * Get the id for this composite.
   *
   * @return        the id
   */
  public String getID() {
    return id;
  }


  /**
   * Get an InputStream for this composite.
   *
   * @return        the stream
   */
  public InputStream getInputStream() {
    InputStream istream = null;
    try {
      createPath();
      // Each call opens a new stream on the same temp file; the caller owns it and must close it.
      // On any failure the warning is logged and null is returned, so callers must check for null.
      istream = new FileInputStream(path);
    } catch (Exception ex) {
      Tap.log.log(Level.WARNING, "Error when attempting to get the input stream: ", ex);
    }
    return istream;
  }


  /**
   * Get an array of DM images. Not Supported by MWL components.
   *
   * @param tags    the tags used to specify the images
   * @return        the DM images
   */
  public DMiImage[] getImages(DMTag[] tags) {
    throw new UnsupportedOperationException("Method getImages() not supported by MWL composites.");        
  }


  /**
   * Return the MWL session
   */
  public MwlSession getSession() {
    return session;
  }


  /**
   * Get the file path for this composite, e.g. the complete path returned by <CODE>File.getAbsolutePath()</CODE>.
   * @return        the file path
   */
  public String getFilePath() {
    String filepath = null;
    try {
      createPath();
      // Returns null if the temp file could not be created or written, after logging a warning.
      filepath = path.getAbsolutePath();
    } catch (Exception ex) {
      Tap.log.log(Level.WARNING, "Error when attempting to get the file path: ", ex);
    }
    return filepath;
  }


  /**
   * Create the path to the file that will hold the dicomObject. This
   * path is created only when needed, such as when getFilePath() or
   * getInputStream() are called.
   */
  private void createPath() throws Exception{
    // The file is written once; later changes to dicomObject are not reflected in it. Because path
    // is set before the write, a failed write leaves a path that is never retried.
    if (null == path) {  // to avoid creating the path twice
      path = File.createTempFile("tapMwlComposite", ".cmp");
      // Files are removed only when the JVM exits normally, so many composites in one long run
      // keep their files on disk until then.
      path.deleteOnExit();
      FileOutputStream ostream = new FileOutputStream(path);
      DicomWriter dicomWriter = new DicomWriter();
      dicomWriter.write(dicomObject, ostream, false);
      // The stream is closed only on success; if write throws, the descriptor stays open until
      // collected.
      ostream.close();
    }
  }


  /**
   * Get a nice printable description.
   */
  public String toString() {
    String ret = type + "|" + dicomObject.get(0x20000D);
    return ret;
  }

} // end class MwlComposite
