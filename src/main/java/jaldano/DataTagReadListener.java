/*
 * Records where the data of a top-level tag sits while a DICOM stream is read: afterHeader
 * receives each tag header event and, for tags whose object has no parent, stores the offset, VR
 * type and value length and sets read status 1, while nested tags get status 0. The getters return
 * whatever the last top-level header stored, so they are read after parsing.
 */
package jaldano;

import com.garberex.dicom.TagReadEvent;
import com.garberex.dicom.TagReadListener;

import java.io.FileOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DataTagReadListener implements TagReadListener {
    protected FileOutputStream outputStream  ;
    protected long tagOffset = 0;
    protected int tagVRType = 0;
    protected long dataLength = 0;
    private static final Logger LOGGER = Logger.getLogger(SRCommon.class.getName());
    @Override
    public void afterHeader(TagReadEvent e) {
        // A null parent means the tag belongs to the outermost object; tags inside sequence items
        // have a parent and leave the stored fields untouched.
        if (e.getDicomObject().getParent() == null) {
            LOGGER.log(Level.FINE, "Executing DataTagReadListener .");

            tagOffset = e.getOffset();
            tagVRType = e.getVRType();
            // report VR type 22 as VR type 24
            if (tagVRType == 22) {
                tagVRType = 24;
            }

            // The length is read as a long, so values beyond the int range are kept.
            dataLength = e.getDataElement().getValueLengthAsLong();
            e.setDataReadStatus(1);
            if (LOGGER.isLoggable(Level.FINE)){
                StringBuilder logMessage=new StringBuilder("Skipping Tag Data : tagVRType: " + tagVRType + ",tagOffset: " + tagOffset  + ",dataLength: " + dataLength);
                LOGGER.log(Level.FINE,logMessage.toString());
            }
        } else {

            LOGGER.log(Level.FINE, "Skipping  DataTagReadListener .");
            e.setDataReadStatus(0);
        }
    }

    public long getOffset() {
        return tagOffset;
    }

    public long getLength() {
        return dataLength;
    }

    public int getVRType() {
        return tagVRType;
    }

    public void setOutputStream(FileOutputStream fout) {
        outputStream = fout;
    }
}
