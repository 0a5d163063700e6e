/*
 * Turns a DICOM stream into XML text while DicomReader parses it, writing tags straight to the
 * output instead of building a DOM. The static entry point makes one writer per call. The writer
 * registers an inner listener that turns header, data and sequence-item events into opening and
 * closing tags through the print helpers. Two counters are shared by all of these: level, the
 * nesting depth, which sets indentation and tells the listener where it is in the document, and
 * activeGroup, the group element open at the current depth. The root is opened before reading, and
 * the remaining open elements are closed after it.
 */
package com.garberex.dicom.xml;

import com.garberex.dicom.DDict;
import com.garberex.dicom.DDictBase;
import com.garberex.dicom.DDictEntry;
import com.garberex.dicom.DataElement;
import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.DicomReader;
import com.garberex.dicom.DumpUtils;
import com.garberex.dicom.Jdt;
import com.garberex.dicom.SequenceItemReadEvent;
import com.garberex.dicom.SequenceItemReadListener;
import com.garberex.dicom.TagRead2Listener;
import com.garberex.dicom.TagReadEvent;
import com.garberex.dicom.charset.DicomCharsetException;
import com.garberex.log.JdtLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

import org.apache.commons.text.StringEscapeUtils;

class Dicom2XmlStreamWriter {

    private static final String XML_DECLARATION =
            "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>";
    private static final String DOCUMENT_ROOT_START =
            "<dicomfile xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
            + " xsi:schemaLocation=\"http://www.dicomtools.example/jdt/dicom2xml dicom2xml.xsd\""
            + " xmlns=\"http://www.dicomtools.example/jdt/dicom2xml\">";
    private static final String DOCUMENT_ROOT_END = "</dicomfile>";
    
    private static final transient JdtLogger log =
            Jdt.getJdtLoggerFactory().getJdtLogger(Dicom2XmlStreamWriter.class);
    
    private final boolean writeFileMeta;
    private final boolean grouplengths;
    /**
     * A value of 0 or less turns off indentation and line breaks.
     */
    private final int indentsize;
    /**
     * A value of 0 or less turns off truncation. A positive value caps both the bytes read per
     * element and the characters shown for its last value.
     */
    private final int maxvalue;

    private PrintWriter printWriter;
    /**
     * Group number of the dicom-group element currently open at this depth, or 0 when none is
     * open.
     */
    private int activeGroup = 0;
    /**
     * Starts at 0 and becomes 1 once the root is open. At 1 nothing is open under the root, and at
     * 3 a group inside filemeta or dataset is open.
     */
    private int level = 0;

    static void write(InputStream in, OutputStream out, boolean writeFileMeta, boolean grouplengths,
            int indentsize, int maxvalue) throws IOException, DicomException {
        Dicom2XmlStreamWriter dicom2XmlStreamWriter =
                new Dicom2XmlStreamWriter(writeFileMeta, grouplengths, indentsize, maxvalue);
        dicom2XmlStreamWriter.write(in, out);
    }

    
    private Dicom2XmlStreamWriter(boolean writeFileMeta, boolean grouplengths, int indentsize, int maxvalue) {
        this.writeFileMeta = writeFileMeta;
        this.grouplengths = grouplengths;
        this.indentsize = indentsize;
        this.maxvalue = maxvalue;
    }

    private void write(InputStream in, OutputStream out) throws IOException, DicomException {
        DumpTagListener dumpTagListener = new DumpTagListener(out, writeFileMeta, grouplengths);
        DicomReader dicomReader = new DicomReader();
        dicomReader.addTagReadListener(dumpTagListener);
        dicomReader.addSequenceItemReadListener(dumpTagListener);
        
        // The writer is created before the root is written because every print call goes through
        // it.
        printWriter = new PrintWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8));
        writeDocumentRootStart();
        
        dicomReader.read(in, true);
        
        // Closes whatever top-level group is still open, then the dataset and the root, in reverse
        // order of opening.
        writeGroupEnd();
        writeDatasetEnd();
        writeDocumentRootEnd();
        // PrintWriter never throws IOException, so write or flush failures, including those on
        // close, surface only through checkError.
        printWriter.close();
        if (printWriter.checkError()) {
            throw new IOException("Error writing XML output");
        }
    }

    private void print(StringBuilder sb) {
        print(sb.toString());
    }
    
    /**
     * With indentation each line is prefixed by indentsize times level spaces; for example
     * indentsize 2 at level 3 gives 6 spaces. Without it the output has no added whitespace.
     */
    private void print(String s) {
        if (indentsize > 0) {
            for (int i = 0; i < indentsize * level; i++) {
                printWriter.print(" ");
            }
            printWriter.println(s);
        } else {
            printWriter.print(s);
        }
    }
    
    private void writeDocumentRootStart() {
        print(XML_DECLARATION);
        print(DOCUMENT_ROOT_START);
        
        level++;
    }

    private void writeDocumentRootEnd() {
        level--;
        print(DOCUMENT_ROOT_END);
    }

    private void writeFileMetaStart() {
        print("<filemeta>");
        level++;
    }
    private void writeFileMetaEnd() {
        level--;
        print("</filemeta>");
    }

    private void writeDatasetStart() {
        print("<dataset>");
        level++;
    }
    private void writeDatasetEnd() {
        level--;
        print("</dataset>");
    }

    private void writeGroupStart(int group) {
        StringBuilder sb = new StringBuilder("<dicom-group group=\"");
        sb.append(DumpUtils.toShortHexString(group));
        sb.append("\">");
            
        print(sb);
        level++;
    }
    /**
     * Closing is skipped when no group is open, so calling this twice or before any group is
     * harmless. It always resets activeGroup.
     */
    private void writeGroupEnd() {
        if (activeGroup > 0) {
            level--;
            print("</dicom-group>");
        }
        activeGroup = 0;
    }

    private void writeSequenceItemStart(int itemIndex) {
        StringBuilder sb = new StringBuilder("<dicom-sequence-item card=\"");
        sb.append(itemIndex);
        sb.append("\">");
            
        print(sb);
        level++;
        // Groups inside an item are tracked from scratch, so the item's first element always opens
        // a new dicom-group.
        activeGroup = 0;
    }
    private void writeSequenceItemEnd() {
        level--;
        print("</dicom-sequence-item>");
    }

    private void writeDataElementValues(TagReadEvent e) {
        DataElement dcmDataElement = e.getDataElement();

        for (int i = 0; i < dcmDataElement.size(); i++) {
            int card = i + 1;
            StringBuilder sb = new StringBuilder("<dicom-element-value card=\"");
            sb.append(card);
            sb.append("\">");
            String text;
            try {
                text =  dcmDataElement.getString(i);
            } catch (Exception ex) {
                if (ex instanceof DicomCharsetException) {
                    text = DumpUtils.failoverValueDecoder(dcmDataElement,
                            i, ex);
                } else {
                    text = "<ERROR! " + ex + ">";
                }
            }
            // Only the last value of a truncated element gets the ellipsis. For example, with
            // maxvalue 10 and a 12-character last value "ABCDEFGHIJKL", the output is
            // "ABCDEFGHI...". A value shorter than 4 characters is replaced by "..." alone.
            if (maxvalue > 0) {
                boolean partialData = e.getBytesSkipped() > 0 || text.length() > maxvalue;
                if (partialData && dcmDataElement.size() == i + 1) {
                    if (text.length() >= 4) // "..." will replace last 3 chars, allow no less digits than dots.
                        sb.append(StringEscapeUtils.escapeXml10(text.substring(0, text.length() - 3)));
                    sb.append("...");
                } else {
                    sb.append(StringEscapeUtils.escapeXml10(text));
                }
            } else {
                sb.append(StringEscapeUtils.escapeXml10(text));
            }    
            sb.append("</dicom-element-value>");
            print(sb);
        }
    }

    /**
     * Writes the opening tag for both sequences and plain elements and increases the depth. For
     * sequences it is called from afterHeader so the items can follow; for other elements it is
     * called from afterData, together with the values and the end tag.
     */
    private void writeNonSequenceItemStart(TagReadEvent e) {
        String desc;

        DataElement dataElement = e.getDataElement();
        DDictEntry entry = DDict.getEntry(DDict.lookupDDict(dataElement.getGroup(), dataElement.getElement()));

        if (DDictBase.isPrivateCreatorTag(dataElement.getGroup(), dataElement.getElement())) {
            desc = "Private Creator";
        } else if (entry == null) {
            // A tag missing from the dictionary is labelled Undefined before its group's parity is
            // checked, so an unknown private tag also ends up here.
            desc = "Undefined";
        } else if (dataElement.getGroup() % 2 == 1) // odd group: private tag
        {
            String cr;
            try {
                // The private dictionary is looked up again with the creator read from the object,
                // and the description is used only if the entry's creator matches it exactly.
                cr = getPrivateCreatorId(e.getDicomObject(), e.getGroup(), e.getElement());
                entry = DDict.getEntry(DDict.lookupDDict(
                            dataElement.getGroup(), dataElement.getElement(), cr));
            } catch (Throwable ex) {
                cr = null;
            }

            if ((entry != null) && (entry.getPrivateCreatorID() != null) &&
                (cr != null) && cr.equals(entry.getPrivateCreatorID())) {
                desc = entry.getDescription();
            } else {
                desc = "Private Tag";
            }
        } else {
            desc = entry.getDescription();
        }

        /* Start element; VR type 10 is a sequence (SQ). */
        StringBuilder sb = new StringBuilder();
        sb.append(e.getVRType() == 10 ? "<dicom-sequence " : "<dicom-element ");
        sb.append("element=\"");
        sb.append(DumpUtils.toShortHexString(e.getElement()));
        sb.append("\" name=\"");
        sb.append(desc);
        if (e.getVRType() != 10) {
            sb.append("\" vm=\"");
            sb.append(e.getDataElement().size());
            // A plus after the multiplicity marks a value that was only partly read because bytes
            // were skipped.
            if (e.getBytesSkipped() > 0) {
                sb.append("+");
            }
        }
        sb.append("\" vr=\"");
        sb.append(DDict.getTypeName(e.getDataElement().getVR()));            
        sb.append("\">");
        print(sb);

        level++;
    }

    private void writeNonSequenceItemEnd(TagReadEvent e) {
        level--;
        
        StringBuilder sb = new StringBuilder();
        sb.append(e.getVRType() == 10 ? "</dicom-sequence>" : "</dicom-element>");
        print(sb);
        
        // Items reset activeGroup, so after a sequence closes the enclosing group, which is still
        // open, is recorded again. The next element of the same group then does not open a
        // duplicate dicom-group.
        if (e.getVRType() == 10) {
            activeGroup = e.getGroup();
        }
    }

    /**
     * The high byte of a private element is its block number, so element 0x1010 reads its creator
     * from element 0x0010 of the same group. Any failure yields null.
     */
    private static String getPrivateCreatorId(DicomObject dcm, int group, int element) {
        try {
          return dcm.getString_ge(group, (element >> 8), 0);
        }
        catch (Throwable ex) {
          return null;
        }
    }

    
    class DumpTagListener implements TagRead2Listener, SequenceItemReadListener {
        private final OutputStream outputStream;
        private final boolean metainfo;
        private final boolean grouplengths;
        private boolean suppressed = false;
        
        DumpTagListener(OutputStream outputStream, boolean metainfo, boolean grouplengths) {
            this.outputStream = outputStream;
            this.metainfo = metainfo;
            this.grouplengths = grouplengths;
        }

        /**
         * For sequences only the closing tag is written here; the opening tag was written in
         * afterHeader and the items came in between.
         */
        @Override
        public void afterData(TagReadEvent e) {
            if (suppressed)
                return;
        
            /* Skip grouplengths if unwanted. */
            if (e.getElement() == 0x0000 && !grouplengths) {
                return;
            }

            /* Skip metainfo if unwanted. */
            if (e.getGroup() == 0x0002 &&
                    !metainfo && e.getDicomObject().getParent() == null) {
                return;
            }

            if (e.getDataElement().getVR() == 10) {
                writeNonSequenceItemEnd(e);
            } else {
                writeNonSequenceItemStart(e);
                writeDataElementValues(e);
                writeNonSequenceItemEnd(e);
            }

            /*
             * Private creators, Specific Character Set (0008,0005) and
             * Transfer Syntax UID (0002,0010) get read status 0, all others 2.
             */
            if (!DDictBase.isPrivateCreatorTag(e.getGroup(), e.getElement()) &&
                (e.getGroup() != 0x0008 || e.getElement() != 0x0005) &&
                DDict.lookupDDict(e.getGroup(), e.getElement()) != 0x00020010) {
                e.setDataReadStatus(2);
            } else {
                e.setDataReadStatus(0);
            }
        }

        @Override
        public void afterHeader(TagReadEvent e) {
          
            /* Truncate long values if a maximum value length was given. */
            if (maxvalue > 0) {
                // Transfer syntax, character set and private creator elements are given 0 rather
                // than maxvalue; the reader needs their values to decode the rest of the stream.
                if (e.getTag() == 0x00020010
                    || e.getTag() == 0x00080005
                    || DDictBase.isPrivateCreatorTag(e.getGroup(), e.getElement())) {
                    e.setMaxReadLength(0L);
                } else {
                    e.setMaxReadLength(maxvalue);
                }
            }

            int group = e.getGroup();
          
            /* Skip metainfo if unwanted. */
            if (group == 0x0002 &&
                    !metainfo && e.getDicomObject().getParent() == null) {
                return;
            }

            // The first meta header at level 1 opens filemeta and its group, which leaves level at
            // 3.
            if (group == 0x0002 && activeGroup == 0
                    && metainfo && level == 1) {
                writeFileMetaStart();
                writeGroupStart(group);
                activeGroup = group;
            } else if (group != 0x0002 && activeGroup == 0x0002
                    && metainfo && level == 3) {
                writeGroupEnd();
                writeFileMetaEnd();
                writeDatasetStart();
                writeGroupStart(group);
                activeGroup = group;
            } else if (level == 1 && activeGroup == 0) {
                writeDatasetStart();
                writeGroupStart(group);
                activeGroup = group;
            } else if (e.getGroup() != activeGroup) {
                if (activeGroup > 0) {
                    writeGroupEnd();
                }
                writeGroupStart(e.getGroup());
                activeGroup = e.getGroup();
            }
            
            if (e.getDataElement().getVR() == 10) {
                writeNonSequenceItemStart(e);
            }
        }

        @Override
        public void beforeSequenceItem(SequenceItemReadEvent e) {
            // Item indexes from the reader start at 0, so they are shifted to give a 1-based card
            // attribute.
            writeSequenceItemStart(e.getItemIndex() + 1);
        }

        @Override
        public void afterSequenceItem(SequenceItemReadEvent e) {
            // The last group opened inside the item must be closed before the item itself.
            writeGroupEnd();
            writeSequenceItemEnd();
        }
        
        private void writeString(StringBuilder sb) {
            try {
                outputStream.write(sb.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException ex) {
                suppressed = true;
                throw new RuntimeException("IOException when writing to specified outputstream, suppressing further output");
            }
        }
    }
}
