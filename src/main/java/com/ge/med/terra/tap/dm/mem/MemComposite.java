/*
 * Reads and rewrites the tag values of one encoded object kept in a memBuffer, for the session
 * that owns it. Each read borrows the session's shared parser in a fixed order: setFile on a fresh
 * input stream from the buffer, then fill, getTags or readNext, then clearFile. Values read by
 * getValue and getValues are kept per tag in cache. setValues rewrites the whole buffer through
 * DicomComposite and refreshes only the tags already cached. getID reads the sopInstance tag, and
 * delete uses it as the key to drop this object from the session's compHash.
 */
package com.ge.med.terra.tap.dm.mem;

import com.ge.med.terra.tap.dm.DMElement;
import com.ge.med.terra.tap.dm.DMTag;
import com.ge.med.terra.tap.dm.DMTagValueInterface;
import com.ge.med.terra.tap.dm.peer.DMiComposite;
import com.ge.med.terra.tap.dm.peer.DMiImage;
import com.ge.med.terra.tap.dm.sessionFile.dicomImageGen;
import com.ge.med.terra.tap.dm.sessionFile.fileSequence;
import com.ge.med.terra.tap.util.dicom.DicomComposite;
import com.ge.med.terra.tap.util.dicom.tagValue;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;

public class MemComposite implements DMiComposite, DMTagValueInterface{
  memBuffer data;
  MemSession ses;
  public static DMTag sopInstance=new DMTag(0x0008, 0x0018);
  /**
   * Maps each tag to its last known value. A hit in getValue skips the parser, and because
   * containsKey is checked, a cached null is returned as well.
   */
  HashMap cache=new HashMap();
  public MemComposite(MemSession ses, memBuffer data){

    this.data=data;

    this.ses=ses;
  }

  /**
   * These are static, so every instance shares this single request slot; getValue writes group and
   * element into it just before fill reads them.
   */
  static tagValue tv=new tagValue();
  static tagValue tva[]={tv};
  public Object getValue(DMTag t) {
    if(cache.containsKey(t))
      return cache.get(t);
    tv.group=t.getGroup();
    tv.element=t.getElement();

    try {
      ses.oparser.setFile(data.getInputStream());
    } catch (FileNotFoundException e) { }

    ses.oparser.fill(tva);
    ses.oparser.clearFile();
    Object o;
    // 21329 is the "SQ" value representation
    if(tv.vrep==21329)
      o=new fileSequence(tv);
    else
      o=tv.value;
    cache.put(t, o);
    return o;
  }
  /**
   * The array must hold tagValue objects at run time, or the cast throws ClassCastException.
   */
  public void getValues(DMElement elements[]){
    getValues((tagValue[])elements);
  }
  public void getValues(tagValue elements[]){
    // Sorts the caller's array in place, so afterwards it follows tagValue's natural order rather
    // than the order passed in.
    Arrays.sort(elements);
    try {
      ses.oparser.setFile(data.getInputStream());
    } catch (FileNotFoundException e) { }
    ses.oparser.fill(elements);
    ses.oparser.clearFile();

    for(int i=0; i<elements.length; i++){
      if(elements[i].vrep==21329){
        elements[i].value=new fileSequence(elements[i]);
      }
      // Every requested tag is cached, whatever value fill left in it.
      cache.put(new DMTag(elements[i].group, elements[i].element),
                elements[i].value);
    }
  }

/** Modifies DICOM value from a DICOM object contained in this DM composite and updates the tag value cache
@param elements Array of DMElement objects.
*/
  public void setValues(DMElement elements[]) {
    DicomComposite obj=new DicomComposite();
    try {
        InputStream fis=data.getInputStream();
        obj.read(fis);
        fis.close();

        for(int j=0; j<elements.length; j++)
        {
	    System.out.println("Updating: \n"+elements[j]);
            obj.setValue(elements[j].group, elements[j].element, elements[j].value);
        }
//******** writes the updated object before changing the cache or returning.
        OutputStream fos=data.getOutputStream();
        obj.write(fos, true);
        fos.close();

	// Reached only after the write completed without an exception; tags not yet cached stay
	// uncached and are parsed from the rewritten buffer on their first read.
	for(int i=0; i<elements.length; i++){
	    DMTag t=new DMTag(elements[i].group, elements[i].element);
            if(cache.containsKey(t))
               cache.put(t, elements[i].value);
        }
   } catch (Exception e) {
            e.printStackTrace();
    }
  }

  public String getType(){return "composite";}
  public DMTag[] getTags() {
    try {
      ses.oparser.setFile(data.getInputStream());
    } catch (Exception e) { }
    tagValue tv[]=ses.oparser.getTags();
    ses.oparser.clearFile();
    DMTag dt[]=new DMTag[tv.length];
    for(int i=0; i<tv.length; i++)
      dt[i]=new DMTag(tv[i].group, tv[i].element, tv[i].vrString());
    return dt;
  }
  /**
   * getID reads through getValue, so it must run before data is cleared; afterwards any uncached
   * read throws NullPointerException at data.getInputStream().
   */
  public void delete(){
    ses.compHash.remove(getID());
    data=null;
  }
  private void debugComposite(){
    try {
      ses.oparser.setFile(data.getInputStream());
    } catch (FileNotFoundException e) { }
    while(ses.oparser.hasMoreTags()){
      tagValue tv=ses.oparser.readNext();
      System.out.println(tv.fileOffset+">"+tv);
    }
    ses.oparser.clearFile();
    System.out.flush();
  }

  public BufferedImage[] getPixelData(DMTag[] tags) {
    debugComposite();
    System.err.println(">"+getID());
    try {
      ses.oparser.setFile(data.getInputStream());
    } catch (FileNotFoundException e) { }
    BufferedImage bi[]=dicomImageGen.getImages(ses.oparser, tags);
    ses.oparser.clearFile();
    System.err.println(">"+getID());
    return bi;
  }
  public java.lang.String getID(){return (String)getValue(sopInstance);}
  public java.io.InputStream getInputStream(){return data.getInputStream();}
  public DMiImage[] getImages(DMTag[] tags){return (DMiImage[])MemImage.wrap(this, this.getPixelData(tags));}
  public String getFilePath(){throw new UnsupportedOperationException("Method getFilePath() not yet implemented.");}
}
