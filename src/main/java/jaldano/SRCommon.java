package jaldano;

import com.garberex.dicom.DDict;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.DicomReader;
import com.garberex.dicom.SOPClass;
import com.garberex.dicom.TransferSyntax;
import com.garberex.dicom.tools.Sequences;

import java.io.File;
import java.io.FileInputStream;
import java.io.StringWriter;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Contains common features for JALDANO API clasess
 */
public class SRCommon {
    public static final String USER_DATA         = "srnode";
    
    public static final String MANUFACTURER             = "EXAMPLE IMAGING VENDOR";
    /**
     * These private-tag numbers are kept in hex with their decimal form, since other code here
     * passes tags as decimal ints.
     */
    public static final int    PRIVATE_GROUP            = 0x0039;    //57
    public static final int    PRIVATE_CREATOR_ELEMENT  = 0x0010;    //16
    public static final int    APP_SPECIFIC_INFO_ELEMENT= 0x1095;    //4245

    public static final String FS                = System.getProperty("file.separator");
    public static final String NO_CONTENT        = "-";

    public static final String TMP_DIRECTORY = System.getProperty("java.io.tmpdir");

   /**
    * If this system property is unset or blank, the log file goes to the temporary directory
    * instead.
    */
   public static final String LOGFILES_HOME = System.getProperty("LOGFILES_HOME");    
    
    /**
     * The logger is static and is set up once in the static block below, so every class using
     * SRCommon writes to the same file.
     */
    public static Logger logger = Logger.getLogger("jaldanoLogger"); 
    
    //DICOM Modalities    
    /** Computed Tomography */
    public static final String CT = "CT";
    
    /** Structured Reporting */
    public static final String SR = "SR";
    
    //Transfer Syntax
    /** 1.2.840.10008.1.2 Implicit VR Little Endian: Default Transfer Syntax for DICOM */
    public static final String TS_IMPLICIT_LITTLE_ENDIAN    = TransferSyntax.ImplicitVRLittleEndianUID.getValue();
    
    /** 1.2.840.10008.1.2.1 Explicit VR Little Endian */
    public static final String TS_EXPLICIT_LITTLE_ENDIAN    = TransferSyntax.ExplicitVRLittleEndianUID.getValue();
    
    /** 1.2.840.10008.1.2.2 Explicit VR Big Endian (Retired) */
    public static final String TS_EXPLICIT_BIG_ENDIAN       = TransferSyntax.ExplicitVRBigEndianUID.getValue();
    
    
    //---------------------------   SR SOP Classes  ----------------  
    public static final String BASIC_TEXT_SR                        = SOPClass.BasicTextSRUID.getValue(); //1.2.840.10008.5.1.4.1.1.88.11
    public static final String ENHANCED_SR                          = SOPClass.EnhancedSRUID.getValue();  //1.2.840.10008.5.1.4.1.1.88.22
    public static final String COMPREHENSIVE_SR                     = SOPClass.ComprehensiveSRUID.getValue(); //1.2.840.10008.5.1.4.1.1.88.33
    public static final String PROCEDURE_LOG                        = SOPClass.ProcedureLogStorageUID.getValue(); //1.2.840.10008.5.1.4.1.1.88.40
    public static final String MAMMOGRAPHY_CAD_SR                   = SOPClass.MammographyCADSRUID.getValue(); //1.2.840.10008.5.1.4.1.1.88.50
    
    public static final String KEY_OBJECT_SELECTION_DOCUMENT        = SOPClass.KeyObjectSelectionDocumentUID.getValue(); //1.2.840.10008.5.1.4.1.1.88.59
    
    public static final String CHEST_CAD_SR                         = SOPClass.ChestCADSRUID.getValue(); //1.2.840.10008.5.1.4.1.1.88.65
    
    public static final String XRAY_RADIATION_DOSE_SR               = SOPClass.XRayRadiationDoseSRUID.getValue(); //1.2.840.10008.5.1.4.1.1.88.67
    
    //---------------------------   CODE CONSTANTS -----------------
    //CF - Completion Flag
    public static final String CF_PARTIAL = "PARTIAL";                        //{"PARTIAL"}    
    public static final String CF_COMPLETE = "COMPLETE";                      //{"COMPLETE"}
    
    //VF - Verification Flag 
    public static final String VF_UNVERIFIED = "UNVERIFIED";                  //{"UNVERIFIED"}        
    public static final String VF_VERIFIED = "VERIFIED";                      //{"VERIFIED"}

    // COC - Content Origin Code
    public static final String COC_SEPARATE = "SEPARATE";                    //{"SEPARATE"}
    public static final String COC_CONTINUOUS = "CONTINUOUS";                //{"CONTINUOUS"}
    
    // CSD - Code Scheme Designator
    public static final String CSD_DICOM     = "DCM";                         //{"DCM"}
    public static final String CSD_LOINC     = "LN";                          //{"LN"}
    public static final String CSD_SNOMED    = "SNM3";                        //{"SNM3"}
    public static final String CSD_SNOMED_RT = "SRT";                         //{"SRT"}
    public static final String CSD_UCUM      = "UCUM";                        //{"UCUM"}
    public static final String CSD_99GEMS    = "99GEMS";                      //{99GEMS}    
    
    static {
        String logfile = "jaldano.log";        
        // With LOGFILES_HOME set to /logs and FS "/", the log path is /logs/jaldano.log; otherwise
        // it is the temporary directory joined with jaldano.log.
        logfile = LOGFILES_HOME != null && !LOGFILES_HOME.trim().equalsIgnoreCase("") ? LOGFILES_HOME + FS + logfile : TMP_DIRECTORY + FS + logfile; 

        // Parent handlers are turned off so messages go only to the file handler; if the file
        // cannot be opened, the logger has no handler and the warning below is not written
        // anywhere.
        logger.setUseParentHandlers(false);        
        try {
            FileHandler fileHandler = new FileHandler(logfile);
			fileHandler.setFormatter(new SimpleFormatter());
            logger.addHandler(fileHandler); 
        } catch (Exception ex) {
            logger.log(Level.WARNING, null, ex);
        } 
    }
    
    //prevents SRCommon objects from being created
    protected SRCommon() {
        // Subclasses can exist, but any attempt to build an instance throws, since everything used
        // here is static.
        throw new UnsupportedOperationException();
    }
    
    /** Returns a '\' delimited String consisting of values from the given int array. 
        @param values - int array with values 
        @return backslash delimited string
    */
    public static String getMultipleValue(int[] values) {
        StringBuffer strBuf = new StringBuffer();
        if(values != null) {
            for (int i=0; i<values.length; i++) {
                strBuf.append(values[i]);
                if (i < (values.length - 1)) 
                    strBuf.append("\\");
            }
        }
        return strBuf.toString();
    }
    
    /** 
        Returns a '\' delimited String consisting of values from the given double array. 
        @param values - double array with values 
        @return backslash delimited string
    */
    public static String getMultipleValue(double[] values) {    
        StringBuffer strBuf = new StringBuffer();
        if(values != null) {
            for (int i=0; i<values.length; i++) {
                strBuf.append(values[i]);
                if (i < (values.length - 1)) 
                    strBuf.append("\\");
            }
        }
        return strBuf.toString();
    }

    /** Returns a '\' delimited String consisting of values from the given long array. 
        @param values long array with values
        @return backslash delimited string
    */
    public static String getMultipleValue(long[] values) {
        StringBuffer strBuf = new StringBuffer();
        if(values != null) {
            for (int i=0; i<values.length; i++) {
                strBuf.append(values[i]);
                if (i < (values.length - 1)) 
                    strBuf.append("\\");
            }
        }
        return strBuf.toString();
    }

    /** Returns a String consisting of multiple values of given top level dataset
        @param dcm DicomObject 
        @param dname - unique descriptor number of element
        @return string - multi value string
        */
    public static String getJDTString(DicomObject dcm, int dname) {
        int g = DDict.getGroup(dname);
        int e = DDict.getElement(dname);
        return getJDTString(dcm, g, e);
    }

    /** Returns a String consisting of multiple values of given top level dataset
        @param dcm DicomObject  
        @param g - group number
        @param e - element number
        @return string - multi value string
        */
    public static String getJDTString(DicomObject dcm, int g, int e) {
        String str;
        try {
            // A size of zero or less means the element is absent and gives null, not an empty
            // string. Values are joined with backslashes, and only the whole result is trimmed.
            int size = dcm.getSize_ge(g, e);
            if (size <= 0) {
                str = null;               
            }
            else {
                StringBuffer strBuf = new StringBuffer();
                for (int i=0; i<size; i++) {
                    strBuf.append(dcm.getS_ge(g, e, i));
                    if (i < (size - 1)) strBuf.append("\\");
                }
                str = strBuf.toString();
            }
            if (str != null) str = str.trim();
        } catch (Exception ex) {
            logger.log(Level.WARNING, null, ex);            
            str = null;
        }      
        return str;
    }

    /** Returns a String consisting of multiple values of a sequence element
        @param seq a Sequences object
        @param seqDname - unique descriptor number of the sequence which we want to query
        @param itemnr the (zero-based) number of the item in the sequence
        @param dname - unique descriptor number of the element
        @return multi value string
        */
    public static String getJDTSeqString(Sequences seq, int seqDname, int itemnr, int dname) {
        int g = DDict.getGroup(dname);
        int e = DDict.getElement(dname);           
        return getJDTSeqString(seq, seqDname, itemnr, g, e);
    }

    /** Returns a String consisting of multiple values of a sequence element
        @param seq a Sequences object
        @param seqDname - unique descriptor number of the sequence which we want to query
        @param itemnr the (zero-based) number of the item in the sequence
        @param g - group number
        @param e - element number
        @return multi value string
    */
    public static String getJDTSeqString(Sequences seq, int seqDname, int itemnr, int g, int e) {        
        String str;
        try {
            // Works like the top-level version, but addresses the element inside item itemnr of
            // the sequence seqDname; absent elements or read errors give null.
            int size = seq.getSize_ge(seqDname, itemnr, g, e);
            if (size <= 0) str = null;
            else {
                StringBuffer strBuf = new StringBuffer();
                for (int i=0; i<size; i++) {
                    strBuf.append(seq.getS_ge(seqDname, itemnr, g, e, i));
                    if (i < (size - 1)) strBuf.append("\\");
                }
                str = strBuf.toString();
            }
            if (str != null) str = str.trim();
        } catch (Exception ex) {
            logger.log(Level.WARNING, null, ex);
            str = null;
        }      
        return str;
    }

    /** 
    * Checks if the given File is a DICOM File.
    * @param dcmFile DICOM File 
    * @return true if the given file is a DICOM File, false otherwise
    */
    public static boolean isDICOMFile(File dcmFile) {
        logger.info("> isDICOMFile(): " + dcmFile);
        FileInputStream fin = null;
        boolean isDICOMFile = false;
        
        try {
            fin = new FileInputStream(dcmFile);
            DicomReader dcmReader = new DicomReader(); 
            isDICOMFile = dcmReader.checkIfDicomFile(fin);             
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Throwable ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (fin != null) fin.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        
        logger.info("< isDICOMFile(): " + isDICOMFile);
        return isDICOMFile;
    }
    
     /**
     * Reads a DICOM file and returns the DicomObject, excluding the Pixel Data
     * @param dcmFile DICOM File
     * @return A DicomObject
     */
    public static DicomObject openDCM(File dcmFile) {   
        //Default Call means that you don't parse the pixel data
        return openDCM(dcmFile, false);
    }
    
    /**
     * Reads a DICOM file and returns DicomObject. 
     * If the second argument is TRUE then the pixel data is parsed.
     * @param dcmFile DICOM File
     * @param parsePixelData - If TRUE then parse the PixelData, otherwise continue without it
     * @return A DicomObject
     */
    public static DicomObject openDCM(File dcmFile, boolean parsePixelData) {
        logger.info("> openDCM(): " + dcmFile + "\tparsePixelData: " + parsePixelData);
        FileInputStream fin = null;
        DicomObject dcm = null;
        
        try {
            //First, Validate the File
            if(isDICOMFile(dcmFile)) {        
                fin = new FileInputStream(dcmFile);
                dcm = new DicomObject();
                DicomReader dcmReader = new DicomReader();                 
                
                if (!parsePixelData) {
                    //Parse everything in memory, EXCEPT the pixel data
                    DataTagReadListener dataTagReadListener = new DataTagReadListener();
                    // The listener is registered on the Pixel Data tag (7FE0,0010) so that tag is
                    // skipped while the rest is read into memory.
                    dcmReader.addTagReadListener(dataTagReadListener, 0x7FE00010);                    
                    dcm = dcmReader.read(fin, true);   
                } else {
                    //Parse entire DICOM object
                    dcm = dcmReader.read(fin, parsePixelData); 
                }                
            }
        }
        catch (Exception ex) {
            logger.log(Level.WARNING, null, ex);
            // Any failure, including Errors, gives a null result, so callers must check for null.
            dcm = null;
        }
        catch (Throwable ex) {
            logger.log(Level.WARNING, null, ex);
            dcm = null;
        }
        finally {
            try {
                if (fin != null) fin.close();
            } catch (Exception ex) {
                logger.log(Level.WARNING, null, ex);
            }
        }
        
        logger.info("< openDCM(): " + dcm);
        return dcm;
    }
    
    /**
     * Reads a DICOM file with the given reader and returns the DicomObject, excluding the Pixel Data.
     * @param dcmFile DICOM File
     * @param dcmReader DICOM Reader
     * @return A DicomObject
     */
    public static DicomObject openDCM(File dcmFile, DicomReader dcmReader) {
        logger.info("> openDCM(): " + dcmFile + "\tdcmReader: " + dcmReader);
        FileInputStream fin = null;
        DicomObject dcm = null;
        
        try {
            //First, Validate the File
            if(isDICOMFile(dcmFile)) {        
                fin = new FileInputStream(dcmFile);

                //Parse everything in memory, EXCEPT the pixel data
                DataTagReadListener dataTagReadListener = new DataTagReadListener();
                // The listener is added to the caller's reader for this read only.
                dcmReader.addTagReadListener(dataTagReadListener, 0x7FE00010);                    
                try {
                    dcm = dcmReader.read(fin, true);
                } finally {
                    dcmReader.removeTagReadListener(dataTagReadListener, 0x7FE00010);
                }
            }
        }
        catch (Exception ex) {
            logger.log(Level.WARNING, null, ex);
        }
        catch (Throwable ex) {
            logger.log(Level.WARNING, null, ex);
        }
        finally {
            try {
                if (fin != null) fin.close();
            } catch (Exception ex) {
                logger.log(Level.WARNING, null, ex);
            }
        }
        
        logger.info("< openDCM(): " + dcm);
        return dcm;
    }
        
    /**
     * 
     * @param name
     * @param id
     * @param birthDate
     * @param sex
     * @return The Patient Identification Key
     */
    public static String getPatientIdentificationKey(String name, String id, String birthDate, String sex) {
        StringBuffer sb = new StringBuffer("");
        try {
            logger.info("<SRCommon.getPatientIdentificationKey() : PatientName : " + name + "; PatientID:" + id + "; birthDate:" + birthDate + "; sex:" + sex);
            // Only non-empty parts are added, each followed by "_" except sex. For example,
            // ("DOE^J", "42", null, "M") gives "DOE^J_42_M"; when sex is missing, the key ends
            // with "_".
            if (name != null && !name.isEmpty()) sb.append(name).append("_");
            if (id != null && !id.isEmpty()) sb.append(id).append("_");
            if (birthDate != null && !birthDate.isEmpty()) sb.append(birthDate).append("_");
            if (sex != null && !sex.isEmpty()) sb.append(sex);  
        } 
        catch (Exception e) {
            logger.warning("< getPatientIdentificationKey(): " + e.getLocalizedMessage());
        }     
        
        logger.info("< getPatientIdentificationKey(): " + sb.toString());
        return sb.toString();       
    }
    
    /**
     * If the given DICOM object is not null, then this method creates and returns the Patient Identification Key
     * This Patient Identification Key is built using the following concatenation:
     * "PatientName" + "_" +  "PatientID" + "_" + "PatientBirthDate" + "_" + "PatientSex";   
     * @param dcm - DicomObject
     * @return a String that represents the Patient Key
     */
    public static String getPatientIdentificationKey(DicomObject dcm) {
        logger.info("> getPatientIdentificationKey(): " + dcm);
        String patientKey = null;
        
        // A null object gives null, but an object with no patient fields gives an empty key.
        if(dcm != null) {
            String name = getJDTString(dcm, 1048592);      //Patient Name (0010,0010)
            String id = getJDTString(dcm, 1048608);        //Patient ID (0010,0020)
            String birthDate = getJDTString(dcm, 1048624); //Patient Birth Date (0010,0030)
            String sex = getJDTString(dcm, 1048640);       //Patient Sex (0010,0040)
            
            patientKey = getPatientIdentificationKey(name, id, birthDate, sex);            
        }
        
        logger.info("< getPatientIdentificationKey(): " + patientKey);
        return patientKey;
    }
    
    /**
     * Copy a tag from a source DICOM object to a target one
     * @param source - source DICOM object
     * @param target - target DICOM object
     * @param tagID - unique descriptor number of element
     */
    public static void copyTag(DicomObject source, DicomObject target, int tagID) {
        copyTag(source, target, tagID, null);
    }
        
    /**
     * Copy a tag from a source DICOM object to a target one
     * @param source - source DICOM object
     * @param target - target DICOM object
     * @param tagID - unique descriptor number of element
     * @param defaultValue - the tag default value in case it is null in the source DICOM object
     */
    public static void copyTag(DicomObject source, DicomObject target, int tagID, Object defaultValue) { 
        try { 
            // Sequence tags are copied item by item; other tags are copied as whole values, with
            // the default used only when the source value is null.
            if ("SQ".equalsIgnoreCase(DDict.getTypeCodeName(tagID))) {
                copySequence(source, target, tagID);
            } else {
                Object obj = source.get(tagID);
                
                if (obj == null) obj = defaultValue;
                // When both the source value and the default are null, null is still passed to
                // set.
                target.set(tagID, obj);                 
            }
        } catch (Exception ex) {
            logger.log(Level.WARNING, null, ex);
        }
    }
    
    /**
     * Copy a type 1C tag from a source DICOM object to a target one
     * If value is NULL then set the defaultValue
     * If value is not null then copy the value
     * Do notset the value if both value and defaultValue is null.
     *
     * @param source
     * @param target
     * @param tagID
     * @param defaultValue
     */
    public static void copyType1CTag(DicomObject source, DicomObject target, int tagID, Object defaultValue){
        try {
            Object obj = source.get(tagID);

            // Empty strings count as missing here, and a null or empty result is never written, so
            // the target element is left as it was.
            if (obj == null || obj.toString() == null || obj.toString().equalsIgnoreCase("")) {
                obj = defaultValue;
            }

            if (obj != null && obj.toString() != null && !obj.toString().equalsIgnoreCase("")) {
                target.set(tagID, obj);
            }

        } catch (Exception ex) {
            logger.log(Level.WARNING, null, ex);
        }
    }
    
    /**
     * Copy a sequence from a source DICOM object to a target one
     * @param source - source DICOM object
     * @param target - target DICOM object
     * @param tagID - the sequence that needs to be copied
     */
    private static void copySequence(DicomObject source, DicomObject target, int tagID) {
        if (source != null && target != null) {
            logger.info("> copySequence():\t" + DDict.getDescription(tagID) + " size: " + source.getSize(tagID));

            // Each item keeps its index in the target, and a failing item is logged and skipped
            // without stopping the copy.
            for (int i = 0; i < source.getSize(tagID); i++) {
                try {
                    DicomObject item = (DicomObject) source.get(tagID, i);
                    if (item != null) {
                        target.set(tagID, item, i);
                    }
                } catch (Exception ex) {
                    logger.log(Level.WARNING, null, ex);
                }
            }
        }
    }
    
    /** 
     * Writes a given DOM Node to System.out
     * @param node org.w3c.dom.Node
     * @param omitXMLDeclaration: set "omit-xml-declaration" to "yes"
     */
    public static void writeXML(Node node, boolean omitXMLDeclaration) {
        //Now write out the XML file to System.out
        writeXML(node, new StreamResult(System.out), omitXMLDeclaration);
    }
    
    /** 
     * Writes a given DOM Node to File 'file'. 
     * @param node org.w3c.dom.Node
     * @param fileName the name of the file to be created
     * @param omitXMLDeclaration: set "omit-xml-declaration" to "yes"
     */
    public static void writeXML(Node node, String fileName, boolean omitXMLDeclaration) {
        //Now write out the XML file
        writeXML(node, new StreamResult(new File(fileName)), omitXMLDeclaration);
    }
    
    /** 
     * Writes a given DOM Node to File 'file'. 
     * @param node org.w3c.dom.Node 
     * @param file the file to be created
     * @param omitXMLDeclaration: set "omit-xml-declaration" to "yes"
     */
    public static void writeXML(Node node, File file, boolean omitXMLDeclaration) {
        //Now write out the XML file
        writeXML(node, new StreamResult(file), omitXMLDeclaration);
    }
    
    /**
     * Writes a given DOM Node to javax.xml.transform.Result to built in XML open stream
     * @param node org.w3c.dom.Node
     * @param res javax.xml.transform.Result
     * @param omitXMLDeclaration: set "omit-xml-declaration" to "yes"
     */
    public static void writeXML(Node node, Result res, boolean omitXMLDeclaration) {
        //Use a Transformer for output
        DOMSource source = new DOMSource(node);
        TransformerFactory tFactory = TransformerFactory.newInstance();
        Transformer transformer = null;
        
        try {
            transformer = tFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            if(omitXMLDeclaration)
                transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            // The indent amount is a processor-specific property key; INDENT alone does not set
            // the width.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
            transformer.transform(source, res);
        } catch (Exception ex) {
            // The caller learns that the output is missing or partial.
            throw new RuntimeException("Writing XML failed", ex);
        }       
    }
    
    /** 
     * Transforms the given org.w3c.dom.Node into a String 
     * @param node org.w3c.dom.Node
     * @return xml string representation of the node
     */
    public static String toXMLString(Node node) {
        StringWriter strWriter = new StringWriter();
    	// The XML declaration is always left out, so the string can be embedded in other XML.
    	writeXML(node, new StreamResult(strWriter), true);

        return strWriter.toString();
    }
    
    /**
     * Creates a DOM Document
     * @return org.w3c.dom.Document
     */
    public static Document createDOM() {
        logger.info("> createDOM()");
        
        Document dom = null;        
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
       
	try {            
            DocumentBuilder builder = factory.newDocumentBuilder();

            //Initialize the Document object with a new Document
            dom = builder.newDocument();
            
            //Add the "DICOM" root element
            Element root = dom.createElement("DICOM");
            // Every document begins with a single DICOM root element; if the parser cannot be
            // created, null is returned.
            dom.appendChild(root);
        } catch (Exception ex) {
            logger.log(Level.WARNING, null, ex);
        }

        logger.info("< createDOM(): " + dom);
        return dom;
    }      
}
