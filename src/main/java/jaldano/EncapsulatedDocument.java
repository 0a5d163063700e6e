/*
 * Builds a DICOM object that wraps a document file, and pulls such a document back out. Creation
 * runs through fill: initDICOMTags reads a source DICOM file through a listener that lets only
 * neededTags be read and copies a set of its tags into the new object; fill then sets fixed values
 * and the MIME type, attachDocument stores the file bytes under 4325393, and buildDOM mirrors the
 * result into the inherited DOM. saveDCM then writes the object with the transfer syntax held in
 * its meta information. Extraction uses the inherited readDCM followed by retrieveDocument, which
 * writes those bytes to a file named after the document title, and main drives both paths from the
 * command line.
 */
package jaldano;

import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.DicomReader;
import com.garberex.dicom.Jdt;
import com.garberex.dicom.SOPClass;
import com.garberex.dicom.TagReadEvent;
import com.garberex.dicom.TagReadListener;
import com.garberex.dicom.UID;
import com.garberex.dicom.UnknownUIDException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.UUID;
import java.util.logging.Level;

/**
 * Provides encapsulating and retrieving of PDF document with and to DICOM file.
 * <p/>
 * When creating new DICOM file it initializes from a DICOM file via
 * <c>public void initDICOMTags(String fileName, BurnedInAnnotation burnedInAnnotation)</c>
 *
 */
public class EncapsulatedDocument extends DcmDOM {

    /**
     * Each constant pairs the SOP class UID that the Type constructor of this class passes on with
     * a MIME type.
     */
    public enum Type {
        PDF (SOPClass.EncapsulatedPDFStorageUID.getValue(), "application/pdf"),
        CDA ("1.2.840.10008.5.1.4.1.1.104.2"              , "text/xml");

        private String  sopClassUID;
        private String  mimeType;

        Type(String sopCUID, String mime) {
            sopClassUID = sopCUID;
            mimeType    = mime;
        }

        public String   getSOPClassUID  ()   { return sopClassUID;  }
        public String   getMIMEType     ()   { return mimeType;     }
    }

    public enum BurnedInAnnotation { YES, NO };

    /**
     * Its text form, "5000", is the last argument passed to copyTag for 2097169 in initDICOMTags;
     * nothing in this class changes it.
     */
    private static int seriesNumber = 5000;

    /**
     * Each entry is the group shifted left 16 bits plus the element, e.g. 0x0010 << 16 | 0x0020 =
     * 1048608; every tag that initDICOMTags copies or reads, including those inside items, appears
     * here.
     */
    private static int[] neededTags = {
            131073 , //0002,0001
            131088 , //0002,0010
            1048592, //0010,0010
            1048608, //0010,0020
            1048609, //0010,0021
            1048610, //0010,0022
            1048624, //0010,0030
            1048640, //0010,0040
            1052672, //0010,1000
            1052674, //0010,1002
            2097165, //0020,000D
            524320 , //0008,0020
            524336 , //0008,0030
            524432 , //0008,0090
            2097168, //0020,0010
            524368 , //0008,0050
            524400 , //0008,0070
            2097169, //0020,0011
            528446 , //0008,103E
            524323 , //0008,0023
            524339 , //0008,0033
            524330 , //0008,002A
            2622209, //0028,0301
            4325395, //0042,0013
            528720 , //0008,1150
            528725 , //0008,1155
            4325392, //0042,0010
            4235331, //0040,A043
            524544 , //0008,0100
            524546 , //0008,0102
            524548 , //0008,0104
            4236435, //0040,A493
            524293 , //0008,0005
            524310 , //0008,0016
            524312 , //0008,0018
    };

    // Reads the data of the tags listed in neededTags and skips all others
    private static TagReadListener tagReadListener = new TagReadListener() {
        @Override
        public void afterHeader(TagReadEvent e) {
            int tag = e.getTag() ;

        // find if tag is in needed, non skipped tags
            int i;
            // Linear search: the loop stops at the first match with i pointing at it, or ends with
            // i equal to the length, which the next test checks before indexing.
            for (i = 0; i < neededTags.length;i++) if (neededTags[i] == tag) break;

            if (i < neededTags.length && neededTags[i] == tag) {
                // Listed tags get status 0 and all others status 2; this single static listener is
                // shared by every reader that initDICOMTags creates.
                e.setDataReadStatus(0);
            } else {
                e.setDataReadStatus(2);
            }
        }
    };

    /**
     * Leaves dcmObj and metaInfo null, so the setters and attachDocument do nothing and fill only
     * logs warnings until readDCM loads a file; main uses this instance for extraction.
     */
    public EncapsulatedDocument() { }

    public EncapsulatedDocument(Type type, String sopIUID, String impCUID)
        throws DicomException {
        // Both shorter constructors fix the transfer syntax to SRCommon.TS_EXPLICIT_LITTLE_ENDIAN,
        // which saveDCM later reads back from the meta information.
        this(type.getSOPClassUID(), sopIUID, SRCommon.TS_EXPLICIT_LITTLE_ENDIAN, impCUID);
    }

    public EncapsulatedDocument(String sopCUID,
                                String sopIUID,
                                String impCUID) throws DicomException {
        this(sopCUID, sopIUID, SRCommon.TS_EXPLICIT_LITTLE_ENDIAN, impCUID);
    }

    /**
     * Creates new Document class with passed SOPclassUID, SOPinstanceUID,
     * TransferSyntaxUID and ImplementationClassUID.
     *
     * @param sopCUID
     *            String
     * @param sopIUID
     *            String
     * @param trSyntaxUID
     *            String
     * @param impCUID
     *            String
     * @throws DicomException
     */
    public EncapsulatedDocument(String sopCUID,
                                String sopIUID,
                                String trSyntaxUID,
                                String impCUID) throws DicomException {

        super(sopCUID, sopIUID, trSyntaxUID, impCUID);
    }

    /**
     * Gets the DocumentTitle from EncapsulatedDocument DICOM document
     *
     * @return String with DocumentTitle
     */
    public String getDocumentTitle() {
        String documentTitle = null;

        if (dcmObj != null) {

            try {
                // A library error is logged and null is returned, just as when no object is
                // loaded.
                documentTitle = dcmObj.getS(4325392);

            } catch (Exception ex) {
                SRCommon.logger.log(Level.WARNING, null, ex);
            }
        }

        return documentTitle;
    }

    /**
     * Sets DocumentTitle
     *
     * @param documentTitle
     *            String to set as DocumentTitle
     */
    public void setDocumentTitle(String documentTitle) {
        if (dcmObj != null) {
            try {
                dcmObj.set(4325392, documentTitle);

            } catch (Exception ex) {
                SRCommon.logger.log(Level.WARNING, null, ex);
            }
        }

    }

    /**
     * Gets the MIME Type of Encapsulated Document from EncapsulatedDocument
     * DICOM document
     *
     * @return String with MIME Type
     */
    public String getMIMEType() {
        String mimeType = null;

        if (dcmObj != null) {

            try {
                // Reads 4325394, the tag into which fill writes the caller's MIME type.
                mimeType = dcmObj
                        .getS(4325394);

            } catch (Exception ex) {
                SRCommon.logger.log(Level.WARNING, null, ex);
            }
        }

        return mimeType;
    }

    /**
     * Creates Encapsulated DICOM document from docFileName with initial
     * content from dcmFileName
     *
     * @param dcmFileName
     *            String name of the file to initialize DICOM Tags from
     * @param seriesIUID
     *            String SeriesInstanceUID
     * @param docFileName
     *            String name of the file to encapsulate e.g PDF, CDA
     * @param docFileMIMEType
     *            String MIME Type of Encapsulated Document
     * @param burnedInAnnotation
     *            BurnedInAnnotation value to set
     */
    public void fill(String dcmFileName,
                     String seriesIUID,
                     String docFileName,
                     String docFileMIMEType,
                     BurnedInAnnotation burnedInAnnotation) {

        // Tags are copied first, so the fixed values below are applied after the copy.
        initDICOMTags(dcmFileName, burnedInAnnotation);
        if (dcmObj != null) {
            try {
                // These values are set whatever the source file held; only the series UID and the
                // MIME type come from the caller.
                dcmObj.set(524384, "OT");
                dcmObj.set(2097166, seriesIUID);
                dcmObj.set(524400, "EXAMPLE IMAGING VENDOR");
                dcmObj.set(524388, "WSD");
                dcmObj.set(2097171, "1");
                dcmObj.set(4325394,
                        docFileMIMEType);

            } catch (Exception ex) {
                SRCommon.logger.log(Level.WARNING, null, ex);
            }
        }
        attachDocument(docFileName);
        // The DOM is built last, after the bytes are attached, so the XML reflects the finished
        // object; each call appends another copy under root.
        buildDOM(metaInfo, root);
        buildDOM(dcmObj, root);
    }

    /**
     * Initializes tags from the DICOM file in the newly created DICOM obj
     *
     * @param fileName
     *            String DICOM file name
     * @param burnedInAnnotation
     *            BurnedInAnnotation value to set
     */
    public void initDICOMTags(String fileName,
                              BurnedInAnnotation burnedInAnnotation) {
        SRCommon.logger.info("> initDICOMTags(): " + fileName);

        // A fresh reader per call carries the shared listener, so dcmInitFrom holds data only for
        // tags in neededTags.
        DicomReader dcmReader = new DicomReader();
        dcmReader.addTagReadListener(tagReadListener);

        DicomObject dcmInitFrom = SRCommon.openDCM(new File(fileName), dcmReader);

        // Without a target object (default constructor) or with an unreadable source nothing is
        // copied; one try spans every copy, so an exception stops at that tag and leaves the
        // earlier ones set.
        if (dcmObj != null && dcmInitFrom != null) {
            try {
                // "ISO_IR 100", the empty strings and the series number are passed as the last
                // copyTag argument; 1052674 and the sequences are copied without one.
                SRCommon.copyType1CTag(dcmInitFrom, dcmObj, 524293, "ISO_IR 100");
                SRCommon.copyTag( dcmInitFrom, dcmObj, 1048592, "" );
                SRCommon.copyTag( dcmInitFrom, dcmObj, 1048608, "" );
                SRCommon.copyTag( dcmInitFrom, dcmObj, 1048609, "" );
                SRCommon.copyTag( dcmInitFrom, dcmObj, 1048624, "" );
                SRCommon.copyTag( dcmInitFrom, dcmObj, 1048640, "" );
                SRCommon.copyTag( dcmInitFrom, dcmObj, 1052672, "" );
                SRCommon.copyTag( dcmInitFrom, dcmObj, 1052674 );
                SRCommon.copyTag( dcmInitFrom, dcmObj, 2097165, "" );
                SRCommon.copyTag( dcmInitFrom, dcmObj, 524320, "" );
                SRCommon.copyTag( dcmInitFrom, dcmObj, 524336, "" );
                SRCommon.copyTag( dcmInitFrom, dcmObj, 524432, "" );
                SRCommon.copyTag( dcmInitFrom, dcmObj, 2097168, "" );
                SRCommon.copyTag( dcmInitFrom, dcmObj, 524368, "" );
                SRCommon.copyTag( dcmInitFrom, dcmObj, 2097169, String.valueOf(seriesNumber) );
                SRCommon.copyTag( dcmInitFrom, dcmObj, 528446, "" );
                SRCommon.copyTag( dcmInitFrom, dcmObj, 524323, "" );
                SRCommon.copyTag( dcmInitFrom, dcmObj, 524339, "" );
                SRCommon.copyTag( dcmInitFrom, dcmObj, 524330, "" );

                // The enum constant's name, "YES" or "NO", is the text passed along.
                SRCommon.copyTag( dcmInitFrom, dcmObj, 2622209,
                        burnedInAnnotation.toString());

                // without a SourceInstanceSequence reference the source SOP instance
                if ( dcmInitFrom.getSize( 4325395) <= 0 ) {
                    DicomObject item = new DicomObject();
                    item.set(528720,
                            dcmInitFrom.get(524310));
                    item.set(528725,
                            dcmInitFrom.get(524312));
                    dcmObj.set(4325395, item);
                } else {
                    SRCommon.copyTag( dcmInitFrom, dcmObj,
                            4325395);
                }

                // set DocumentTitle from ConceptNameCodeSequence CodeMeaning
                DicomObject item = (DicomObject) dcmInitFrom
                        .get(4235331);
                // The item's 524548 value becomes the target's 4325392 value; when the source
                // lacks 4235331, the title is left unset.
                if (item != null) {
                    SRCommon.copyTag( dcmInitFrom, dcmObj,
                            4325392, item
                            .get(524548));
                }

                // copy ConceptNameCodeSequence at the end
                SRCommon.copyTag( dcmInitFrom, dcmObj,
                        4235331);

            } catch (Exception ex) {
                SRCommon.logger.log(Level.WARNING, null, ex);
            }
        }
        SRCommon.logger.info("< initDICOMTags()");
    }

    /**
     * Attaches document to Encapsulated Document Tag (0042,0011)
     *
     * @param fileName
     */
    public void attachDocument(String fileName) {
        attachDocument(new File(fileName));
    }

    /**
     *
     * @param file
     */
    public void attachDocument(File file) {
        SRCommon.logger.info("> attachDocument(): " + file);
        if (dcmObj != null) {
            FileInputStream fis = null;

            try {
                // The buffer is sized by available() and handed to a single read call; a missing
                // or unreadable file is logged and nothing is stored.
                fis = new FileInputStream(file);

                SRCommon.logger.info("\t# of bytes: " + fis.available());

                byte[] docBytes = new byte[fis.available()];

                fis.read(docBytes);
                // Index 0 stores the bytes as the first value of 4325393, the tag retrieveDocument
                // reads back.
                dcmObj.setBytes(4325393, docBytes, 0);

            } catch (Exception ex) {
                SRCommon.logger.log(Level.WARNING, null, ex);
            } finally {
                // Closing in finally releases the stream after a failed read too; a close error is
                // only logged.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException ex) {
                        SRCommon.logger.log(Level.WARNING, null, ex);
                    }
                }
            }
        }
        SRCommon.logger.info("< attachDocument(): ");
    }

    /**
     * Saves the DICOM object with the transfer syntax from its file meta
     * information
     *
     * @param file
     *            File
     */
    public void saveDCM(File file) throws IOException, DicomException,
            UnknownUIDException {
        SRCommon.logger.info("> saveDCM(): " + file);

        // Opening the stream creates or truncates the file before anything is written.
        FileOutputStream fout = new FileOutputStream(file);
        // The 131088 string in the meta information, set by the constructor or read from a file,
        // is looked up in the library's UID table for the numeric constant write needs; with only
        // the default constructor, metaInfo is null.
        int transferSyntax = UID.getUIDEntry(
                SRCommon.getJDTString(metaInfo,
                        131088)).getConstant();

        dcmObj.write(fout, true, transferSyntax, true, false);
        fout.close();

        SRCommon.logger.info("< saveDCM()");
    }

    public void retrieveDocument() {
        try {
            // The title is cut to its last path component and given ".pdf": a title "scans/Report
            // 1" gives "Report 1.pdf" in the working directory; with no loaded object the
            // resulting exception is logged.
            retrieveDocument(documentFileName(dcmObj.getS(4325392)) + ".pdf");

        } catch (Exception ex) {
            SRCommon.logger.log(Level.WARNING, null, ex);
        }
    }

    public void retrieveDocument(String fileName) {
        SRCommon.logger.info("> retrieveDocument()");
        if (dcmObj != null) {
            FileOutputStream fos = null;

            try {
                // The bytes stored under 4325393 index 0 are written unchanged, and an existing
                // file of that name is overwritten.
                byte[] docBytes = dcmObj.getBytes(
                        4325393, 0);

                fos = new FileOutputStream(fileName);
                fos.write(docBytes);
                fos.flush();

            } catch (Exception ex) {
                SRCommon.logger.log(Level.WARNING, null, ex);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ex) {
                        SRCommon.logger.log(Level.WARNING, null, ex);
                    }
                }
            }
        }
        SRCommon.logger.info("< retrieveDocument(): " + fileName);
    }

    /**
     * String.valueOf turns a null title into "null", and File.getName drops any directory part, so
     * "a/b/Doc" becomes "Doc".
     */
    private static String documentFileName(String documentTitle) {
        return new File(String.valueOf(documentTitle)).getName();
    }

    private static void usage() {
        System.out.println("Options:");
        System.out.println("\t-c, --create  <DICOM file to initialize from> <Document to encapsulate>");
        System.out.println("\t-x, --extract <DICOM Encapsulated Document>");
    }

    public static void main(String[] args) {

        // bad args!
        if (args.length < 2 ) { usage(); System.exit(1); }


        String dcmToInitFrom     = null;
        String doc               = null;
        String dcmEncapDoc       = null;

        for (int i=0; i<args.length; i++ ) {

            // create -c --create
            if (args[i].equalsIgnoreCase("-c") || args[i].equalsIgnoreCase("--create")) {
                if (args.length < 3 ) { usage(); System.exit(1); }

                dcmToInitFrom     = args[i+1];

                doc               = args[i+2];

                if (! doc.endsWith(".pdf")) {
                    System.out.println(doc + " is not PDF file!");
                    System.exit(2);
                }
            }


            // extract -x --extract
            if (args[i].equalsIgnoreCase("-x") || args[i].equalsIgnoreCase("--extract")) {
                if (args.length < 2 ) { usage(); System.exit(1); }

                dcmEncapDoc = args[i+1];
            }


        }

        // When both -c and -x are given, extraction runs on the instance -c created: readDCM
        // replaces its DICOM object and adds the read tags to the same DOM.
        EncapsulatedDocument encapDoc = new EncapsulatedDocument();

        if (dcmToInitFrom != null && doc != null ) {
            try {
                System.out.println("Encapsulate PDF to DICOM...");
                // A new object with file meta information and a new UUID-derived SOP instance UID
                encapDoc = new EncapsulatedDocument(Type.PDF,
                        "2.25." + new BigInteger(UUID.randomUUID().toString().replace("-", ""), 16),
                        Jdt.getImplementationClassUID());
                // The series UID and MIME type are fixed here, burned-in annotation is set to NO,
                // and saveDCM writes to huhu.dcm in the working directory.
                encapDoc.fill(dcmToInitFrom, "1.2.3", doc,
                        "application/pdf",
                        BurnedInAnnotation.NO);
                encapDoc.saveDCM(new File("huhu.dcm"));

            } catch (Exception ex) {
                SRCommon.logger.log(Level.WARNING, null, ex);
            }
        }

        if (dcmEncapDoc != null) {
            try {
                System.out.println("Retrieve PDF form DICOM...");
                encapDoc.readDCM(dcmEncapDoc);
                System.out.println("    (0042,0010) DocumentTitle: [" + encapDoc.getDocumentTitle() + "]");
                System.out.println("    (0042,0012) MIMETypeofEncapsulatedDocument: [" + encapDoc.getMIMEType() + "]");
                encapDoc.retrieveDocument();
            } catch (Exception ex) {
                SRCommon.logger.log(Level.WARNING, null, ex);
            }
        }

        // The DOM is printed, then saved as the title's file name plus ".xml"; with no title the
        // name is "null.xml".
        encapDoc.writeXML();
        encapDoc.writeXML(documentFileName(encapDoc.getDocumentTitle()) + ".xml");
    }
}
