/*
 * Builds an in-memory XML DOM of a DICOM Structured Report and fills it from several sources. The
 * constructors create a single "DICOM" root element and append one child element per attribute, in
 * ascending group order: 0002, 0008, 0010, 0018, 0020, the optional private group 0039, then 0040.
 * Each child is the xmlTag of an SR* field, so setting a field's value changes the element already
 * in the tree. readDCM copies a DICOM file into those fields and converts its content tree,
 * readXML delegates to a SAX handler, and appendDCM adds another file's content for the same
 * patient. writeXML and saveDCM validate, then serialize the static srDOM, so they emit whatever
 * document was built most recently.
 */
package jaldano;

import com.garberex.dicom.DDict;
import com.garberex.dicom.DDictEntry;
import com.garberex.dicom.DicomException;
import com.garberex.dicom.DicomObject;
import com.garberex.dicom.Person;
import com.garberex.dicom.UnknownUIDException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Every field below is created and attached by the constructor's initGroup calls. setters,
 * buildSRDOM and the getters therefore assume construction has run.
 */
public class SRDOMDoc {
    /**
     * Static, so it holds whichever Document the latest createSRDOM call built. getDOM, writeDOM
     * and saveDCM all read this one field rather than a per-instance copy, so constructing a
     * second SRDOMDoc replaces what the first one writes out.
     */
    static Document srDOM;
    //0002 group
    SRString metaElementGroupLength;
    /**
     * The fields from here to the end of group 0002 form the file meta header. buildSRDOM
     * overwrites all of them from the source file's meta information.
     */
    SRString fileMetaInformationVersion;
    SRString mediaStorageSOPClassUID;
    SRString mediaStorageSOPInstanceUID;
    /**
     * Set to explicit little endian in initGroup0002. The three-argument constructor and
     * buildSRDOM overwrite it.
     */
    public SRString transferSyntaxUID;
    public SRString implementationClassUID;
    public SRString implementationVersionName;
    public SRString sourceApplicationEntityTitle;
    //general group + patient group + .....
    public SRPName patientName;
    public SRString patientID;
    /**
     * Only this macro's issuerOfPatientID element is attached to root. buildSRDOM fills the macro
     * through issuerOfPatientIDMacro.fill(dcm).
     */
    public IssuerOfPatientIDMacro issuerOfPatientIDMacro;
    public SRDate patientBirthDate;
    public SRTime patientBirthTime;
    public SRString patientSex;
    public SRString otherPatientIDs;
    /**
     * Its element is attached in initGroup0010 and filled from the source file by fill(dcm) in
     * buildSRDOM.
     */
    public PatientIDsSeq otherPatientIDsSeq;
    public SRString ethnicGroup;
    public SRString patientComments;
    /**
     * Stays null unless the instance was constructed with withPrivate set to true. buildSRDOM
     * tests this null to tell a document without a private group from one whose group must be
     * dropped or filled.
     */
    public SRString privateCreator;
    /**
     * Its value is passed as privateInfo to processContentSQ, which copies it into an "app"
     * attribute on each top-level content item.
     */
    public SRString appSpecificData;
    public SRUID studyInstanceUID;
    public SRDate studyDate;
    public SRTime studyTime;
    public SRPName referringPhysicianName;
    public SRString studyID;
    public SRString accessionNumber;
    public SRString studyDescription;
    public SRSOPRefSeq referencedStudySeq;
    public SRString patientAge;
    public SRNum patientSize;
    public SRNum patientWeight;
    public SRString occupation;
    public SRString additionalPatientHistory;
    public SRString seriesDescription;
    /**
     * Starts as null and is replaced in initGroup0040. Anything that reads it before construction
     * finishes sees null.
     */
    public RequestAttributesSeq requestAttributesSeq = null;
    /**
     * Holds "SR" from construction. buildSRDOM replaces it with the source file's modality.
     */
    SRString modality;
    public SRUID seriesInstanceUID;
    public SRString seriesNumber;
    public SRSOPRefSeq referencedPPSSeq;
    /**
     * Created only for the Comprehensive and X-Ray Radiation Dose SOP classes. It must be assigned
     * before initGroup0018 and initGroup0020 run, because both methods test it to decide whether
     * to attach its elements.
     */
    public SynchronizationModule synchronizationModule;
    public SRString manufacturer;
    public SRString institutionName;
    public SRString institutionAddress;
    public SRString stationName;
    public SRString institutionalDepartmentName;
    public SRString manufacturersModelName;
    public SRString deviceSerialNumber;
    public SRString softwareVersions;
    public SRString instanceNumber;
    public SRString completionFlag;
    public SRString completionFlagDescription;
    public SRString verificationFlag;
    public SRDate contentDate;
    public SRTime contentTime;
    public SRVerifyingObsSeq verifyingObserverSeq;
    public SRStudyRefSeq predecessorDocumentsSeq;
    public SRStudyRefSeq identicalDocumentsSeq;
    public SRReferencedReqSeq referencedReqSeq;
    public SRCodeSeq performedProcCodeSeq;
    public SRStudyRefSeq currentReqProcEvidenceSeq;
    public SRStudyRefSeq pertinentOtherEvidenceSeq;
    public SRDateTime observationDateTime;
    /**
     * Fixed to the container value type at construction. buildSRDOM overwrites it with the
     * source's value.
     */
    SRString valueType;
    SRCodeSeq conceptNameCodeSequence;
    /**
     * Lives inside conceptNameCodeSequence rather than directly under root. buildSRDOM replaces
     * its default code when the source has a concept name.
     */
    public SRCode documentTitle;
    public SRString continuityOfContent;
    public SRContentTemplateSeq contentTemplateSeq;
    /**
     * The root of the content item tree. processContentSQ appends the top-level items here and
     * recurses into each item's own contentSeq.
     */
    public SRContentSeq contentSeq;
    /**
     * sopClassUID and sopInstanceUID repeat the media storage UIDs of group 0002. The constructor
     * and setSOPInstanceUID write both copies so they stay equal.
     */
    SRUID sopClassUID;
    SRUID sopInstanceUID;
    public SRString specificCharacterSet;
    public SRDate instanceCreationDate;
    public SRTime instanceCreationTime;
    public SRUID instanceCreatorUID;
    //structure/skeleton
    Element root;
    //patient ID key
    private String patientIdentificationKey;

    /**
     * registers the private group entries in the dictionary
     */
    static {
        // Runs once when the class loads, so both private tags are in DDict before any constructor
        // builds SRString elements for group 0039.
        SRCommon.logger.info("Add private entries to JDT's DDict.");
        try {
            // Both entries share one try block. If the first addEntry throws, the second is
            // skipped as well, and the exception is only logged as an entry that already exists.
            DDict.addEntry(new DDictEntry(0x0039, 0x0010, 6, "PrivateCreator", "1"));
            DDict.addEntry(new DDictEntry(0x0039, 0x1095, 6, "ApplicationSpecificData", "1"));
        } catch (DicomException dcmEx) {
            SRCommon.logger.warning("Entry already present in dictionary file");
        }
        //test that the check above worked
        int pr = DDict.lookupDDict(0x0039, 0x1095);
        // The lookup result is only logged, as a check that registration took effect. Nothing
        // later reads pr.
        SRCommon.logger.info("\t (0039,1095): " + pr + "\tTypeCode: " + DDict.getTypeCodeName(pr) + "\tDescription: " + DDict.getDescription(pr));
    }

    /**
     * Appends the file meta elements in ascending tag order. It runs first in the constructor
     * because root must exist and DOM children keep their append order. sopCUID becomes the media
     * storage SOP class, and the instance UID is left empty for setSOPInstanceUID.
     */
    protected void initGroup0002(String sopCUID, String trSyntaxUID) {
        //0002
        metaElementGroupLength = new SRString(0x00020000);
        // The group length starts without a value. Only buildSRDOM gives it one, copied from a
        // source file.
        root.appendChild(metaElementGroupLength.xmlTag);
        fileMetaInformationVersion = new SRString(0x00020001, "0001");
        root.appendChild(fileMetaInformationVersion.xmlTag);
        //the sop class and instance UIDs -> must be the same values as in group 0008
        mediaStorageSOPClassUID = new SRString(0x00020002, sopCUID);
        root.appendChild(mediaStorageSOPClassUID.xmlTag);
        // Left empty here. setSOPInstanceUID writes this element and sopInstanceUID together so
        // the two stay equal.
        mediaStorageSOPInstanceUID = new SRString(0x00020003);
        root.appendChild(mediaStorageSOPInstanceUID.xmlTag);
        // trSyntaxUID is stored without any check. The constructor always passes explicit little
        // endian, and the three-argument constructor replaces it afterwards.
        transferSyntaxUID = new SRString(0x00020010, trSyntaxUID);
        root.appendChild(transferSyntaxUID.xmlTag);
        implementationClassUID = new SRString(0x00020012);
        root.appendChild(implementationClassUID.xmlTag);
        implementationVersionName = new SRString(0x00020013);
        root.appendChild(implementationVersionName.xmlTag);
        sourceApplicationEntityTitle = new SRString(0x00020016);
        root.appendChild(sourceApplicationEntityTitle.xmlTag);
    }

    /**
     * Appends group 0008. The same sopCUID that initGroup0002 received becomes the SOP class UID,
     * so the two groups agree. Creation and content date/time are stamped with the current clock,
     * while study date and time stay empty until buildSRDOM or the caller sets them.
     */
    protected void initGroup0008(String sopCUID) {
        //0008
        specificCharacterSet = new SRString(0x00080005); //for now this is ISO-8859-1
        root.appendChild(specificCharacterSet.xmlTag);
        // The value is set after the element is already in root. This works because the field and
        // the tree share the same xmlTag element.
        specificCharacterSet.setValue("ISO_IR 100");
        instanceCreationDate = new SRDate(0x00080012);
        root.appendChild(instanceCreationDate.xmlTag);
        // A freshly built document keeps these clock values. buildSRDOM replaces them with the
        // source file's values, even when the source lacks them.
        instanceCreationDate.setCurrent();
        instanceCreationTime = new SRTime(0x00080013);
        root.appendChild(instanceCreationTime.xmlTag);
        instanceCreationTime.setCurrent();
        instanceCreatorUID = new SRUID(0x00080014);
        root.appendChild(instanceCreatorUID.xmlTag);
        //the sop class and instance UIDs -> must be the same values as in group 0002
        sopClassUID = new SRUID(0x00080016, sopCUID);
        root.appendChild(sopClassUID.xmlTag);
        // Starts empty. setSOPInstanceUID or buildSRDOM supplies the value.
        sopInstanceUID = new SRUID(0x00080018);
        root.appendChild(sopInstanceUID.xmlTag);
        studyDate = new SRDate(0x00080020);
        root.appendChild(studyDate.xmlTag);
        contentDate = new SRDate(0x00080023);
        root.appendChild(contentDate.xmlTag);
        contentDate.setCurrent();
        studyTime = new SRTime(0x00080030);
        root.appendChild(studyTime.xmlTag);
        contentTime = new SRTime(0x00080033);
        root.appendChild(contentTime.xmlTag);
        contentTime.setCurrent();
        accessionNumber = new SRString(0x00080050);
        root.appendChild(accessionNumber.xmlTag);
        modality = new SRString(0x00080060, "SR"); //for now SRDoc always has a fixed value
        // The fixed "SR" value lasts only until buildSRDOM copies the source modality.
        root.appendChild(modality.xmlTag);
        manufacturer = new SRString(0x00080070, SRCommon.MANUFACTURER);
        // Starts with SRCommon.MANUFACTURER. buildSRDOM overwrites it with the source file's
        // manufacturer.
        root.appendChild(manufacturer.xmlTag);
        institutionName = new SRString(0x00080080);
        root.appendChild(institutionName.xmlTag);
        institutionAddress = new SRString(0x00080081);
        root.appendChild(institutionAddress.xmlTag);
        referringPhysicianName = new SRPName(0x00080090);
        root.appendChild(referringPhysicianName.xmlTag);
        stationName = new SRString(0x00081010);
        root.appendChild(stationName.xmlTag);
        studyDescription = new SRString(0x00081030);
        root.appendChild(studyDescription.xmlTag);
        seriesDescription = new SRString(0x0008103E);
        root.appendChild(seriesDescription.xmlTag);
        institutionalDepartmentName = new SRString(0x00081040);
        root.appendChild(institutionalDepartmentName.xmlTag);
        manufacturersModelName = new SRString(0x00081090);
        root.appendChild(manufacturersModelName.xmlTag);
        referencedStudySeq = new SRSOPRefSeq(0x00081110);
        root.appendChild(referencedStudySeq.xmlTag);
        // buildSRDOM appends at most one SOP reference item to this sequence, taken from the
        // source's (0008,1111) element.
        referencedPPSSeq = new SRSOPRefSeq(0x00081111, 1);
        root.appendChild(referencedPPSSeq.xmlTag);
    }

    /**
     * Appends group 0010. patientName, patientID, patientBirthDate and patientSex are the four
     * inputs createPatientIdentificationKey reads, so they must exist before any key is built.
     */
    protected void initGroup0010(String sopCUID) {
        //0010
        patientName = new SRPName(0x00100010);
        root.appendChild(patientName.xmlTag);
        patientID = new SRString(0x00100020);
        root.appendChild(patientID.xmlTag);
        issuerOfPatientIDMacro = new IssuerOfPatientIDMacro();
        // The macro object is created here, but only its issuerOfPatientID element is placed in
        // the tree, between patient ID and birth date to keep tag order.
        root.appendChild(issuerOfPatientIDMacro.issuerOfPatientID.xmlTag);
        patientBirthDate = new SRDate(0x00100030);
        root.appendChild(patientBirthDate.xmlTag);
        patientBirthTime = new SRTime(0x00100032);
        root.appendChild(patientBirthTime.xmlTag);
        patientSex = new SRString(0x00100040);
        root.appendChild(patientSex.xmlTag);
        otherPatientIDs = new SRString(0x00101000);
        root.appendChild(otherPatientIDs.xmlTag);
        otherPatientIDsSeq = new PatientIDsSeq();
        // The sequence element sits directly after the other patient IDs element, and fill(dcm) in
        // buildSRDOM fills it.
        root.appendChild(otherPatientIDsSeq.xmlTag);
        patientAge = new SRString(0x00101010);
        root.appendChild(patientAge.xmlTag);
        patientSize = new SRNum(0x00101020);
        root.appendChild(patientSize.xmlTag);
        patientWeight = new SRNum(0x00101030);
        root.appendChild(patientWeight.xmlTag);
        ethnicGroup = new SRString(0x00102160);
        root.appendChild(ethnicGroup.xmlTag);
        occupation = new SRString(0x00102180);
        root.appendChild(occupation.xmlTag);
        additionalPatientHistory = new SRString(0x001021B0);
        root.appendChild(additionalPatientHistory.xmlTag);
        patientComments = new SRString(0x00104000);
        root.appendChild(patientComments.xmlTag);
    }

    /**
     * Always adds device serial number and software versions. It adds the seven synchronization
     * elements only when the constructor has already created synchronizationModule.
     */
    protected void initGroup0018(String sopCUID) {
        //0018 - General Equipment
        deviceSerialNumber = new SRString(0x00181000);
        root.appendChild(deviceSerialNumber.xmlTag);
        softwareVersions = new SRString(0x00181020);
        root.appendChild(softwareVersions.xmlTag);
        //0018 - Synchronization module
        if (synchronizationModule != null) {
            // These seven elements are in group 0018, so they are attached here. The module's
            // frame of reference UID belongs to group 0020 and waits for initGroup0020.
            root.appendChild(synchronizationModule.triggerSourceOrType.xmlTag);
            root.appendChild(synchronizationModule.synchronizationTrigger.xmlTag);
            root.appendChild(synchronizationModule.synchronizationChannel.xmlTag);
            root.appendChild(synchronizationModule.acquisitionTimeSynchronized.xmlTag);
            root.appendChild(synchronizationModule.timeSource.xmlTag);
            root.appendChild(synchronizationModule.timeDistributionProtocol.xmlTag);
            root.appendChild(synchronizationModule.ntpSourceAddress.xmlTag);
        }
    }

    /**
     * Appends study and series identifiers. Series number and instance number default to "1", and
     * buildSRDOM replaces both from a source file.
     */
    protected void initGroup0020(String sopCUID) {
        //0020
        studyInstanceUID = new SRUID(0x0020000D);
        root.appendChild(studyInstanceUID.xmlTag);
        seriesInstanceUID = new SRUID(0x0020000E);
        root.appendChild(seriesInstanceUID.xmlTag);
        studyID = new SRString(0x00200010);
        root.appendChild(studyID.xmlTag);
        seriesNumber = new SRString(0x00200011);
        root.appendChild(seriesNumber.xmlTag);
        seriesNumber.setValue("1");
        instanceNumber = new SRString(0x00200013);
        root.appendChild(instanceNumber.xmlTag);
        instanceNumber.setValue("1");
        // Attached after the instance number so the synchronization frame of reference UID keeps
        // ascending tag order within group 0020.
        if (synchronizationModule != null) {
            //0020
            root.appendChild(synchronizationModule.synchronizationFrameOfReferenceUID.xmlTag);
        }
    }

    protected void initGroup0040(String sopCUID) {
        // Tag (0040,0275) is smaller than (0040,A032), so this sequence goes first to keep group
        // 0040 in ascending order.
        requestAttributesSeq = new RequestAttributesSeq(0x00400275);
        root.appendChild(requestAttributesSeq.xmlTag);
        //0040
        observationDateTime = new SRDateTime(0x0040A032);
        root.appendChild(observationDateTime.xmlTag);
        observationDateTime.setCurrent();
        valueType = new SRString(DDict.getDescription(0x0040A040) + "_" + SRValueType.VT_CONTAINER.toString(), 0x0040A040); //imposed by SR
        // The element gets a custom name, made of the dictionary description plus an underscore
        // plus the container value type, and its value is fixed to container.
        valueType.setValue(SRValueType.VT_CONTAINER.toString());
        root.appendChild(valueType.xmlTag);
        // Holds exactly the documentTitle code added two lines below. buildSRDOM later overwrites
        // that code rather than adding another.
        conceptNameCodeSequence = new SRCodeSeq(0x0040A043, 1);
        root.appendChild(conceptNameCodeSequence.xmlTag);
        // The default document title code has no scheme version. buildSRDOM replaces value, scheme
        // and meaning when the source has a concept name sequence.
        documentTitle = new SRCode("18748-4", "LN", null, "Diagnostic Imaging Report");
        conceptNameCodeSequence.appendChild(documentTitle);
        // SEPARATE, PARTIAL and UNVERIFIED are the defaults of a new document. buildSRDOM replaces
        // each of them with the source file's value.
        continuityOfContent = new SRString(0x0040A050, "SEPARATE");
        root.appendChild(continuityOfContent.xmlTag);
        verifyingObserverSeq = new SRVerifyingObsSeq(0x0040A073);
        root.appendChild(verifyingObserverSeq.xmlTag);
        predecessorDocumentsSeq = new SRStudyRefSeq(0x0040A360);
        root.appendChild(predecessorDocumentsSeq.xmlTag);
        referencedReqSeq = new SRReferencedReqSeq(0x0040A370);
        root.appendChild(referencedReqSeq.xmlTag);
        performedProcCodeSeq = new SRCodeSeq(0x0040A372);
        root.appendChild(performedProcCodeSeq.xmlTag);
        currentReqProcEvidenceSeq = new SRStudyRefSeq(0x0040A375);
        root.appendChild(currentReqProcEvidenceSeq.xmlTag);
        pertinentOtherEvidenceSeq = new SRStudyRefSeq(0x0040A385);
        root.appendChild(pertinentOtherEvidenceSeq.xmlTag);
        completionFlag = new SRString(0x0040A491, "PARTIAL");
        root.appendChild(completionFlag.xmlTag);
        completionFlagDescription = new SRString(0x0040A492);
        root.appendChild(completionFlagDescription.xmlTag);
        verificationFlag = new SRString(0x0040A493, "UNVERIFIED");
        root.appendChild(verificationFlag.xmlTag);
        contentTemplateSeq = new SRContentTemplateSeq(1);
        root.appendChild(contentTemplateSeq.xmlTag);
        // Identical documents (0040,A525) follow the flags at (0040,A49x) and the content template
        // sequence, keeping ascending order.
        identicalDocumentsSeq = new SRStudyRefSeq(0x0040A525);
        root.appendChild(identicalDocumentsSeq.xmlTag);
        // The content sequence (0040,A730) is appended last because it has the highest tag in the
        // document. processContentSQ fills it.
        contentSeq = new SRContentSeq(0x0040A730);
        root.appendChild(contentSeq.xmlTag);
    }

    /**
     * The master constructor, and every other constructor delegates to it. A null sopCUID throws
     * IllegalArgumentException before createSRDOM runs, so srDOM keeps the previous document.
     */
    public SRDOMDoc(String sopCUID, boolean withPrivate) {
        if (sopCUID == null) {
            throw new IllegalArgumentException("Illegal SOP Class UID: " + sopCUID);
        }
        // Must precede every initGroup call, because they all append to root, which this call
        // creates.
        createSRDOM();
        //Comprehensive and X-Ray Radiation Dose SR's get a Synchronization module
        if (SRCommon.COMPREHENSIVE_SR.equalsIgnoreCase(sopCUID) || SRCommon.XRAY_RADIATION_DOSE_SR.equals(sopCUID)) {
            // Comprehensive SR is matched ignoring case, while X-Ray Radiation Dose SR must match
            // exactly. The module has to exist before initGroup0018 and initGroup0020 test it.
            synchronizationModule = new SynchronizationModule();
        }
        // Any exception in the group setup is logged and swallowed, so construction still returns
        // an object. For example, a failure inside initGroup0010 leaves the fields of groups 0018,
        // 0020, 0039 and 0040 null.
        try {
            //for now only explicit little endian
            initGroup0002(sopCUID, SRCommon.TS_EXPLICIT_LITTLE_ENDIAN);
            initGroup0008(sopCUID);
            initGroup0010(sopCUID);
            initGroup0018(sopCUID);
            initGroup0020(sopCUID);
            // The private group sits between group 0020 and group 0040 to keep ascending tag
            // order. Without it, privateCreator and appSpecificData stay null, and buildSRDOM
            // leaves the private group out.
            if (withPrivate) {
                // Created only on request. The absence of both fields is what buildSRDOM reads as
                // "no private group".
                privateCreator = new SRString(0x0039, 0x0010); //(0039,0000) Group Length not used in SR Document
                root.appendChild(privateCreator.xmlTag);
                appSpecificData = new SRString(0x0039, 0x1095);
                root.appendChild(appSpecificData.xmlTag);
            }
            //0040
            initGroup0040(sopCUID);
        } catch (Exception ex) {
            // Logged at WARNING only. The caller gets no exception and cannot tell that some
            // fields are still null.
            SRCommon.logger.log(Level.WARNING, null, ex);
        }
    }

    /**
     * Defaults to the Enhanced SR SOP class, which gets no synchronization module.
     */
    public SRDOMDoc(boolean withPrivate) {
        this(SRCommon.ENHANCED_SR, withPrivate);
    }

    /**
     * Enhanced SR with the private group included.
     */
    public SRDOMDoc() {
        this(true);
    }

    public SRDOMDoc(String sopIUID) {
        this();
        // Writes the same UID to the media storage element and to sopInstanceUID after the default
        // construction.
        setSOPInstanceUID(sopIUID);
    }

    public SRDOMDoc(String sopCUID, String sopIUID) {
        this(sopCUID, true);
        // Like the sopIUID-only constructor, but with a caller-chosen SOP class. The private group
        // is always included.
        setSOPInstanceUID(sopIUID);
    }

    public SRDOMDoc(String sopCUID, String sopIUID, String trSyntaxUID) {
        this(sopCUID, sopIUID);
        // Replaces the explicit little endian default from initGroup0002. The new value is not
        // checked.
        transferSyntaxUID.setValue(trSyntaxUID);
    }

    /**
     * Builds an empty Document with a single DICOM root element and stores it in the static srDOM,
     * replacing any earlier instance's document.
     */
    protected void createSRDOM() {
        SRCommon.logger.info("> createSRDOM()");
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            srDOM = builder.newDocument();
            //just the structure of the DOM
            root = srDOM.createElement("DICOM");
            // If the factory or builder fails, the warning is logged and root stays null. The
            // first appendChild in initGroup0002 then throws inside the constructor's catch.
            srDOM.appendChild(root);
        } catch (Exception ex) {
            SRCommon.logger.log(Level.WARNING, null, ex);
        }
        SRCommon.logger.info("< createSRDOM()");
    }

    /**
     * reads complete .DCM
     */
    public void readDCM(File dcmFile) {
        // Opens the file through SRCommon and copies it into the existing fields with content
        // sequence processing on. Elements keep their constructor positions, and only their values
        // change. This also builds patientIdentificationKey, which appendDCM compares against.
        SRCommon.logger.info("> readDCM()\tfile: " + dcmFile);
        DicomObject dcm = SRCommon.openDCM(dcmFile);
        //lets build the DOM, skeleton and xml tags should be ready
        buildSRDOM(dcm);
        // Any failure inside buildSRDOM has already been logged there, so readDCM itself reports
        // nothing to the caller.
        SRCommon.logger.info("< readDCM()");
    }

    /**
     * appends the content sequence of a .DCM of the same patient
     */
    public SRDOMDoc appendDCM(File dcmFile) {
        // Needs patientIdentificationKey from an earlier readDCM or readXML. The new file's key,
        // computed by SRCommon from that file, must equal it exactly, or IllegalArgumentException
        // is thrown before anything is appended.
        SRCommon.logger.info("> appendDCM()\tfile: " + dcmFile);
        DicomObject dcm = SRCommon.openDCM(dcmFile);
        String patientKey = SRCommon.getPatientIdentificationKey(dcm);
        if (!patientIdentificationKey.equals(patientKey)) {
            throw new IllegalArgumentException("Patient identification key does not match! "
                    + patientIdentificationKey + " - " + patientKey);
        }

        // The appended file's own application-specific value labels each top-level item it
        // contributes. Items from different files can then be told apart by their app attribute.
        String privateInfo = SRCommon.getJDTString(dcm, 0x0039, 0x1095);
        SRCommon.logger.info("\tprivateInfo: " + privateInfo);
        // Only the content tree grows. Header fields such as patient or study attributes keep the
        // values of the first file.
        processContentSQ(dcm, contentSeq, privateInfo);
        SRCommon.logger.info("< appendDCM()");
        // Returns this so calls can be chained, for example doc.appendDCM(a).appendDCM(b).
        return this;
    }

    /**
     * reads complete .XML
     */
    public void readXML(File xmlFile) throws ParserConfigurationException, SAXException, IOException {
        // Uses SRSAXHandler bound to this instance, so the handler fills this object's fields
        // directly.
        readXML(xmlFile, new SRSAXHandler(this));
    }

    /**
     * Parses without validation or namespace handling, and with both external entity features
     * turned off, so only the file's own content reaches the handler. If parsing throws, the
     * exception propagates and createPatientIdentificationKey is not run.
     */
    public void readXML(File xmlFile, DefaultHandler saxHandler) throws IOException, SAXException, ParserConfigurationException {
        SRCommon.logger.info("> readXML()\tfile: " + xmlFile + "\tsaxHandler: " + saxHandler);
        SAXParserFactory parserFactory = SAXParserFactory.newInstance();
        parserFactory.setValidating(false);
        parserFactory.setNamespaceAware(false);
        //no external entities
        parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        // setFeature throws if the parser implementation does not support a feature, so the method
        // fails before any parsing.
        parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        SAXParser parser = parserFactory.newSAXParser();
        parser.parse(xmlFile, saxHandler);
        //this can be first implemented in saxHandler layer, but for now it will go here
        createPatientIdentificationKey();
        // The patient key is rebuilt from whatever name, ID, birth date and sex the handler left
        // in the fields.
        SRCommon.logger.info("< readXML()");
    }

    private void buildSRDOM(DicomObject dcm) {
        // The single-argument form always processes the content sequence.
        buildSRDOM(dcm, true);
    }

    /**
     * Copies values group by group into the fields created by the constructor. Each getJDTString
     * result replaces the current value, defaults included, such as modality "SR" or completion
     * flag "PARTIAL". One outer try wraps everything, so the first exception stops the copy and
     * every later field keeps its previous value.
     */
    private void buildSRDOM(DicomObject dcm, boolean processSQ) {
        SRCommon.logger.info("> buildSRDOM()\tprocessSQ: " + processSQ);
        try {
            // Group 0002 values come from the file meta information object, not from the dataset
            // read for the other groups.
            DicomObject metaInfo = dcm.getFileMetaInformation();
            //file meta information
            metaElementGroupLength.setValue(SRCommon.getJDTString(metaInfo, 0x00020000));
            fileMetaInformationVersion.setValue(SRCommon.getJDTString(metaInfo, 0x00020001));
            mediaStorageSOPClassUID.setValue(SRCommon.getJDTString(metaInfo, 0x00020002));
            mediaStorageSOPInstanceUID.setValue(SRCommon.getJDTString(metaInfo, 0x00020003));
            transferSyntaxUID.setValue(SRCommon.getJDTString(metaInfo, 0x00020010));
            implementationClassUID.setValue(SRCommon.getJDTString(metaInfo, 0x00020012));
            implementationVersionName.setValue(SRCommon.getJDTString(metaInfo, 0x00020013));
            sourceApplicationEntityTitle.setValue(SRCommon.getJDTString(metaInfo, 0x00020016));
            //group 0008
            specificCharacterSet.setValue(SRCommon.getJDTString(dcm, 0x00080005));
            instanceCreationDate.setValue(SRCommon.getJDTString(dcm, 0x00080012));
            instanceCreationTime.setValue(SRCommon.getJDTString(dcm, 0x00080013));
            instanceCreatorUID.setValue(SRCommon.getJDTString(dcm, 0x00080014));
            sopClassUID.setValue(SRCommon.getJDTString(dcm, 0x00080016));
            sopInstanceUID.setValue(SRCommon.getJDTString(dcm, 0x00080018));
            studyDate.setValue(SRCommon.getJDTString(dcm, 0x00080020));
            contentDate.setValue(SRCommon.getJDTString(dcm, 0x00080023));
            studyTime.setValue(SRCommon.getJDTString(dcm, 0x00080030));
            contentTime.setValue(SRCommon.getJDTString(dcm, 0x00080033));
            accessionNumber.setValue(SRCommon.getJDTString(dcm, 0x00080050));
            modality.setValue(SRCommon.getJDTString(dcm, 0x00080060));
            manufacturer.setValue(SRCommon.getJDTString(dcm, 0x00080070));
            institutionName.setValue(SRCommon.getJDTString(dcm, 0x00080080));
            institutionAddress.setValue(SRCommon.getJDTString(dcm, 0x00080081));
            referringPhysicianName.setValue(SRCommon.getJDTString(dcm, 0x00080090));
            stationName.setValue(SRCommon.getJDTString(dcm, 0x00081010));
            studyDescription.setValue(SRCommon.getJDTString(dcm, 0x00081030));
            seriesDescription.setValue(SRCommon.getJDTString(dcm, 0x0008103E));
            institutionalDepartmentName.setValue(SRCommon.getJDTString(dcm, 0x00081040));
            manufacturersModelName.setValue(SRCommon.getJDTString(dcm, 0x00081090));
            // Only the object that get returns for the sequence tag is converted, so at most one
            // referenced procedure step item is appended.
            DicomObject refPPSSeq = (DicomObject) dcm.get(0x00081111);
            if (refPPSSeq != null) {
                SRSOPRefItem sopRefItem = getSOPRefItem(refPPSSeq);
                if (sopRefItem != null) {
                    referencedPPSSeq.appendChild(sopRefItem);
                }
            }
            //group 0010
            patientName.setValue(SRCommon.getJDTString(dcm, 0x00100010));
            // patientName, patientID, birth date and sex must all be set before
            // createPatientIdentificationKey runs a few lines below.
            patientID.setValue(SRCommon.getJDTString(dcm, 0x00100020));
            issuerOfPatientIDMacro.fill(dcm);
            patientBirthDate.setValue(SRCommon.getJDTString(dcm, 0x00100030));
            patientBirthTime.setValue(SRCommon.getJDTString(dcm, 0x00100032));
            patientSex.setValue(SRCommon.getJDTString(dcm, 0x00100040));
            // The key is built as soon as its four inputs are copied. A failure later in this
            // method still leaves the key in place for appendDCM.
            createPatientIdentificationKey();
            otherPatientIDs.setValue(SRCommon.getJDTString(dcm, 0x00101000));
            otherPatientIDsSeq.fill(dcm);
            patientAge.setValue(SRCommon.getJDTString(dcm, 0x00101010));
            patientSize.setValue(SRCommon.getJDTString(dcm, 0x00101020));
            patientWeight.setValue(SRCommon.getJDTString(dcm, 0x00101030));
            ethnicGroup.setValue(SRCommon.getJDTString(dcm, 0x00102160));
            occupation.setValue(SRCommon.getJDTString(dcm, 0x00102180));
            additionalPatientHistory.setValue(SRCommon.getJDTString(dcm, 0x001021B0));
            patientComments.setValue(SRCommon.getJDTString(dcm, 0x00104000));
            //group 0018
            deviceSerialNumber.setValue(SRCommon.getJDTString(dcm, 0x00181000));
            softwareVersions.setValue(SRCommon.getJDTString(dcm, 0x00181020));
            // Synchronization values are read only when this instance has the module. Otherwise
            // the source's synchronization attributes are ignored.
            if (synchronizationModule != null) {
                //(0018,0000)
                synchronizationModule.triggerSourceOrType.setValue(SRCommon.getJDTString(dcm, 0x00181061));
                synchronizationModule.synchronizationTrigger.setValue(SRCommon.getJDTString(dcm, 0x0018106A));
                synchronizationModule.synchronizationChannel.setValue(SRCommon.getJDTString(dcm, 0x0018106C));
                synchronizationModule.acquisitionTimeSynchronized.setValue(SRCommon.getJDTString(dcm, 0x00181800));
                synchronizationModule.timeSource.setValue(SRCommon.getJDTString(dcm, 0x00181801));
                synchronizationModule.timeDistributionProtocol.setValue(SRCommon.getJDTString(dcm, 0x00181802));
                synchronizationModule.ntpSourceAddress.setValue(SRCommon.getJDTString(dcm, 0x00181803));
            }
            //group 0020
            studyInstanceUID.setValue(SRCommon.getJDTString(dcm, 0x0020000D));
            seriesInstanceUID.setValue(SRCommon.getJDTString(dcm, 0x0020000E));
            studyID.setValue(SRCommon.getJDTString(dcm, 0x00200010));
            seriesNumber.setValue(SRCommon.getJDTString(dcm, 0x00200011));
            instanceNumber.setValue(SRCommon.getJDTString(dcm, 0x00200013));
            if (synchronizationModule != null) {
                //(0020,0000)
                synchronizationModule.synchronizationFrameOfReferenceUID.setValue(SRCommon.getJDTString(dcm, 0x00200200));
            }
            //private group is kept only if both elements are present
            String privCreator = SRCommon.getJDTString(dcm, 0x0039, 0x0010);
            // Both private values are read from the source before deciding how to treat the
            // private group.
            String appSpecData = SRCommon.getJDTString(dcm, 0x0039, 0x1095);
            SRCommon.logger.info("\tprivateCreator: " + privCreator + "\tappSpecificData: " + appSpecData);
            // There are three cases. No private fields means the instance was built without the
            // group and nothing happens. A source with a missing or blank creator, or no data,
            // makes both elements leave the tree. Otherwise both values are copied. For example, a
            // creator of "  " trims to "" and takes the removal path.
            if (privateCreator == null) {
                SRCommon.logger.info("\tno private group in this document");
            } else if ((privCreator == null) || (privCreator.trim().equalsIgnoreCase("")) || (appSpecData == null)) {
                //no private group in the new document
                try {
                    // removeChild throws a DOMException when the element is no longer a child, for
                    // example on a second read into the same instance. The catch only logs it.
                    root.removeChild(privateCreator.xmlTag);
                    root.removeChild(appSpecificData.xmlTag);
                } catch (Exception ex) {
                    SRCommon.logger.log(Level.WARNING, null, ex);
                }
            } else {//the private group needs to exist in the new document
                privateCreator.setValue(privCreator);
                appSpecificData.setValue(appSpecData);
            }
            //SR document
            observationDateTime.setValue(SRCommon.getJDTString(dcm, 0x0040A032));
            // Overwrites the container value type with the source's value, even when the source
            // has none.
            valueType.setValue(SRCommon.getJDTString(dcm, 0x0040A040));
            DicomObject cncSeq = (DicomObject) dcm.get(0x0040A043);
            // Copies code value, scheme designator and meaning into documentTitle, with the scheme
            // version set to null.
            if (cncSeq != null) { //O2
                documentTitle.setValue(SRCommon.getJDTString(cncSeq, 0x00080100), SRCommon.getJDTString(cncSeq, 0x00080102), null, SRCommon.getJDTString(cncSeq, 0x00080104));
            }
            continuityOfContent.setValue(SRCommon.getJDTString(dcm, 0x0040A050));
            // get returns a single item, so at most one verifying observer item is built, however
            // many the source holds.
            DicomObject verifObsSeq = (DicomObject) dcm.get(0x0040A073);
            //O3 -> create SRVerifyingObsItem
            if (verifObsSeq != null) {
                // The observer identification code sequence is read from the verifying observer
                // item, and only one observer item is built.
                DicomObject verifObsIdCodeSeq = (DicomObject) verifObsSeq.get(0x0040A088);
                //one or more items, assume 1
                SRCode verifIdentificationCode = getCode(verifObsIdCodeSeq);
                // getCode returns null when the identification code sequence is absent, so the
                // observer item may have no code. The three strings come from (0040,A075),
                // (0040,A027) and (0040,A030) of the same item.
                SRVerifyingObsItem verifObsItem = new SRVerifyingObsItem(
                        SRCommon.getJDTString(verifObsSeq, 0x0040A075), SRCommon.getJDTString(verifObsSeq, 0x0040A027),
                        SRCommon.getJDTString(verifObsSeq, 0x0040A030), verifIdentificationCode);
                verifyingObserverSeq.appendChild(verifObsItem);
            }
            // These four sequences are study/series/instance reference hierarchies. The performed
            // procedure code sequence in between is a flat list of codes.
            processSOPInstanceRefMacro(dcm, 0x0040A360, predecessorDocumentsSeq);
            processSOPInstanceRefMacro(dcm, 0x0040A525, identicalDocumentsSeq);
            processCodeSequenceMacro(dcm, 0x0040A372, performedProcCodeSeq);
            processSOPInstanceRefMacro(dcm, 0x0040A375, currentReqProcEvidenceSeq);
            processSOPInstanceRefMacro(dcm, 0x0040A385, pertinentOtherEvidenceSeq);
            completionFlag.setValue(SRCommon.getJDTString(dcm, 0x0040A491));
            completionFlagDescription.setValue(SRCommon.getJDTString(dcm, 0x0040A492));
            verificationFlag.setValue(SRCommon.getJDTString(dcm, 0x0040A493));
            DicomObject contTpSeq = (DicomObject) dcm.get(0x0040A504);
            // Only the item returned by get is passed on, so at most one content template item is
            // added.
            if (contTpSeq != null) { //only O2's in this sequence
                processTemplateIdentificationMacro(contTpSeq, contentTemplateSeq);
            }
            //content sequence -> draw the tree with all content items in it
            if (processSQ) {
                // appSpecificData is null for a document built without the private group, in which
                // case no app attribute is set on content items.
                processContentSQ(dcm, contentSeq, appSpecificData == null ? null : appSpecificData.getValue());
            }
        } catch (Exception ex) {
            // Everything in the outer try that comes after a thrown exception is skipped,
            // including the content tree.
            SRCommon.logger.log(Level.WARNING, null, ex);
        }
        SRCommon.logger.info("< buildSRDOM()");
    }

    /**
     * Appends one SRCode per item of the sequence at dname. A null item is skipped, and a failing
     * item is logged without stopping the rest. With zero items, seq stays empty.
     */
    private void processCodeSequenceMacro(DicomObject dcm, int dname, SRCodeSeq seq) {
        SRCommon.logger.info("> processCodeSequenceMacro():\t" + seq + " size: " + dcm.getSize(dname));
        for (int i = 0; i < dcm.getSize(dname); i++) {
            try {
                DicomObject code = (DicomObject) dcm.get(dname, i);
                if (code != null) {
                    // getCode turns code value, scheme designator, scheme version and meaning into
                    // one SRCode.
                    seq.appendChild(getCode(code));
                }
            } catch (Exception ex) {
                SRCommon.logger.log(Level.WARNING, null, ex);
            }
        }
        SRCommon.logger.info("< processCodeSequenceMacro()");
    }

    /**
     * Takes the template item buildSRDOM already fetched and appends one content template item
     * built from (0008,0105) and (0040,DB00).
     */
    private void processTemplateIdentificationMacro(DicomObject dcm, SRContentTemplateSeq seq) {
        SRCommon.logger.info("> processTemplateIdentificationMacro()");
        try {
            SRContentTemplateItem srContTpI = new SRContentTemplateItem(SRCommon.getJDTString(dcm, 0x00080105), SRCommon.getJDTString(dcm, 0x0040DB00));
            seq.appendChild(srContTpI);
        } catch (Exception ex) {
            SRCommon.logger.log(Level.WARNING, null, ex);
        }
        SRCommon.logger.info("< processTemplateIdentificationMacro()");
    }

    /**
     * Rebuilds the study, series and SOP instance hierarchy. Series with no readable SOP items and
     * studies with no series are dropped.
     */
    private void processSOPInstanceRefMacro(DicomObject dcm, int dname, SRStudyRefSeq seq) {
        // Builds the hierarchy bottom-up. The first readable SOP item creates the series item and
        // later ones join it, and the first non-empty series creates the study item. For example,
        // a study with series A holding 2 SOP references and series B holding none yields one
        // study item containing only series A with its 2 references.
        SRCommon.logger.info("> processSOPInstanceRefMacro():\t" + seq + " size: " + dcm.getSize(dname));
        // These holders are declared outside the loops and reset at the start of each study or
        // series iteration.
        String stdInstanceUID = null;
        SRStudyRefItem studyRefItem = null;
        String serInstanceUID = null;
        SRSeriesRefItem seriesRefItem = null;
        SRSOPRefItem sopRefItem = null;
        for (int i = 0; i < dcm.getSize(dname); i++) {
            try {
                // Reset for each study, so series never carry over to the next study.
                studyRefItem = null;
                // A null study item is skipped without touching seq.
                DicomObject stdRefItem = (DicomObject) dcm.get(dname, i);
                if (stdRefItem != null) {
                    DicomObject refSeriesSeq = (DicomObject) stdRefItem.get(0x00081115);
                    // The study UID is read before the series loop, so every series item built
                    // inside is grouped under it.
                    stdInstanceUID = SRCommon.getJDTString(stdRefItem, 0x0020000D);
                    if (refSeriesSeq != null) {
                        SRCommon.logger.info("\t\tReferenced Series Sequence: (0008,1115) size: " + stdRefItem.getSize(0x00081115) + "\tStudy Instance UID: (0020,000D): " + stdInstanceUID);
                        for (int j = 0; j < stdRefItem.getSize(0x00081115); j++) {
                            try {
                                // Reset for each series, so SOP items never carry over into the
                                // next series.
                                seriesRefItem = null;
                                DicomObject serRefItem = (DicomObject) stdRefItem.get(0x00081115, j);
                                if (serRefItem != null) {
                                    DicomObject referencedSOPSeq = (DicomObject) serRefItem.get(0x00081199);
                                    // The series UID is read before the SOP loop, so the series
                                    // item created from the first SOP reference gets it.
                                    serInstanceUID = SRCommon.getJDTString(serRefItem, 0x0020000E);
                                    if (referencedSOPSeq != null) {
                                        SRCommon.logger.info("\t\t\tReferenced SOP Sequence: (0008,1199) size: " + serRefItem.getSize(0x00081199) + "\tSeries Instance UID: (0020,000E): " + serInstanceUID);
                                        for (int k = 0; k < serRefItem.getSize(0x00081199); k++) {
                                            try {
                                                // getSOPRefItem returns null for a null item or a
                                                // failed build, and that SOP entry is then skipped.
                                                sopRefItem = getSOPRefItem(((DicomObject) serRefItem.get(0x00081199, k)));
                                                if (sopRefItem != null) {
                                                    if (seriesRefItem == null) {
                                                        seriesRefItem = new SRSeriesRefItem(sopRefItem, serInstanceUID);
                                                    } else {
                                                        seriesRefItem.referencedSOPSequence.appendChild(sopRefItem);
                                                    }
                                                }
                                            } catch (Exception ex) {
                                                SRCommon.logger.log(Level.WARNING, null, ex);
                                            }
                                        }
                                    }
                                }
                                //the item with multiplicity -> add SOPSequence
                                if (seriesRefItem != null) {
                                    // The first non-empty series creates the study item. Later
                                    // series are appended to its referenced series sequence.
                                    if (studyRefItem == null) {
                                        studyRefItem = new SRStudyRefItem(seriesRefItem, stdInstanceUID);
                                    } else {
                                        studyRefItem.referencedSeriesSequence.appendChild(seriesRefItem);
                                    }
                                }
                            } catch (Exception ex) {
                                SRCommon.logger.log(Level.WARNING, null, ex);
                            }
                        }
                    }
                    // A study whose series all came out empty is not appended.
                    if (studyRefItem != null) {
                        seq.appendChild(studyRefItem);
                    }
                }
            } catch (Exception ex) {
                // Errors are caught per level. A bad SOP item loses only itself, a bad series only
                // that series, and a bad study only that study.
                SRCommon.logger.log(Level.WARNING, null, ex);
            }
        }
        SRCommon.logger.info("< processSOPInstanceRefMacro()");
    }

    private void processContentSQ(DicomObject dcmItem, SRContentSeq contSeq) {
        // Used for nested levels, so nested items never get the app attribute.
        processContentSQ(dcmItem, contSeq, null);
    }

    /**
     * Converts each item of the content sequence (0040,A730) into an SR content item appended to
     * contSeq. The class is chosen by the value type string, compared ignoring case, and the
     * method recurses into any item that has its own content sequence. An item whose value type
     * matches nothing and has no references is dropped silently.
     */
    private void processContentSQ(DicomObject dcmItem, SRContentSeq contSeq, String privateInfo) {
        int nrOfContentSQItems = dcmItem.getSize(0x0040A730);
        SRCommon.logger.info("> processContentSQ(): " + contSeq + " size: " + nrOfContentSQItems);
        SRContentItem srContItem = null;
        for (int i = 0; i < nrOfContentSQItems; i++) {
            // Reset on every iteration, so an unmatched or failing item cannot reuse the previous
            // sibling's object.
            srContItem = null;
            DicomObject item = (DicomObject) dcmItem.get(0x0040A730, i);
            if (item != null) {
                try {
                    //first find all params of the calls bellow
                    String valType = SRCommon.getJDTString(item, 0x0040A040);
                    String relType = SRCommon.getJDTString(item, 0x0040A010);
                    // nr is the number of child items. nr > 0 is passed to every constructor and
                    // also decides the recursion further down.
                    int nr = item.getSize(0x0040A730);
                    String obsDatetimeS = SRCommon.getJDTString(item, 0x0040A032);
                    SRDateTime obsDateTime = null;
                    // The observation date/time object is created only when the item carries that
                    // attribute. Otherwise null is passed.
                    if (obsDatetimeS != null) {
                        obsDateTime = new SRDateTime(0x0040A032);
                        obsDateTime.setValue(obsDatetimeS);
                    }
                    DicomObject conceptNameCodeSQ = (DicomObject) item.get(0x0040A043);
                    // getCode returns null when the item has no concept name sequence.
                    SRCode conceptName = getCode(conceptNameCodeSQ);
                    //print here all info for element evaluation
                    SRCommon.logger.info("\tvalType: " + valType + "\trelType: " + relType + "\tnr: " + nr + "\tconceptName: " + conceptName);
                    if (SRValueType.VT_CONTAINER.toString().equalsIgnoreCase(valType)) {
                        String contOfContent = SRCommon.getJDTString(item, 0x0040A050);
                        // Continuity of content is read from the item itself. The template
                        // argument is passed as null.
                        srContItem = new SRContainerItem(SRRelationshipType.getRelationshipType(relType), obsDateTime, conceptName, contOfContent, null, (nr > 0));
                    } else if (SRValueType.VT_TEXT.toString().equalsIgnoreCase(valType)) {
                        String textValue = SRCommon.getJDTString(item, 0x0040A160);
                        srContItem = new SRTextItem(SRRelationshipType.getRelationshipType(relType), obsDateTime, conceptName, textValue, (nr > 0));
                    } else if (SRValueType.VT_CODE.toString().equalsIgnoreCase(valType)) {
                        DicomObject conceptCodeSQ = (DicomObject) item.get(0x0040A168);
                        srContItem = new SRCodeItem(SRRelationshipType.getRelationshipType(relType), obsDateTime, conceptName, getCode(conceptCodeSQ), (nr > 0));
                    } else if (SRValueType.VT_NUM.toString().equalsIgnoreCase(valType)) {
                        DicomObject measuredValueSQ = (DicomObject) item.get(0x0040A300);
                        // When the measured value sequence is absent, measuredValueSQ is null,
                        // this call throws, and the catch at the end drops the item.
                        DicomObject measUnitSQ = (DicomObject) measuredValueSQ.get(0x004008EA);
                        String numValue = SRCommon.getJDTString(measuredValueSQ, 0x0040A30A);
                        SRCommon.logger.info("\tnumValue: " + numValue);
                        // The numeric string is parsed with new Double, so "12.5" becomes 12.5. A
                        // non-numeric string throws NumberFormatException and the item is dropped.
                        // A missing value or unit passes null.
                        srContItem = new SRNumItem(SRRelationshipType.getRelationshipType(relType), obsDateTime, conceptName, (measUnitSQ == null ? null : getCode(measUnitSQ)), (numValue == null ? null : new Double(numValue)), (nr > 0));
                    } else if (SRValueType.VT_DATE.toString().equalsIgnoreCase(valType)) {
                        // Date, time and date/time items are constructed first. Their value is
                        // then set on the element the item exposes.
                        srContItem = new SRDateItem(SRRelationshipType.getRelationshipType(relType), obsDateTime, conceptName, (nr > 0));
                        ((SRDateItem) srContItem).date.setValue(SRCommon.getJDTString(item, 0x0040A121));
                    } else if (SRValueType.VT_TIME.toString().equalsIgnoreCase(valType)) {
                        srContItem = new SRTimeItem(SRRelationshipType.getRelationshipType(relType), obsDateTime, conceptName, (nr > 0));
                        ((SRTimeItem) srContItem).time.setValue(SRCommon.getJDTString(item, 0x0040A122));
                    } else if (SRValueType.VT_DATETIME.toString().equalsIgnoreCase(valType)) {
                        srContItem = new SRDateTimeItem(SRRelationshipType.getRelationshipType(relType), obsDateTime, conceptName, (nr > 0));
                        ((SRDateTimeItem) srContItem).dateTime.setValue(SRCommon.getJDTString(item, 0x0040A120));
                    } else if (SRValueType.VT_PNAME.toString().equalsIgnoreCase(valType)) {
                        // The person name arrives as a Person object. Its DICOM string form is
                        // trimmed before being stored.
                        Person pName = (Person) item.get(0x0040A123);
                        srContItem = new SRPNameItem(SRRelationshipType.getRelationshipType(relType), obsDateTime, conceptName, (nr > 0));
                        ((SRPNameItem) srContItem).personName.setValue(pName.toDICOMString().trim());
                    } else if (SRValueType.VT_UIDREF.toString().equalsIgnoreCase(valType)) {
                        String uid = SRCommon.getJDTString(item, 0x0040A124);
                        srContItem = new SRUIDRefItem(SRRelationshipType.getRelationshipType(relType), obsDateTime, conceptName, uid, (nr > 0));
                    } else if (SRValueType.VT_COMPOSITE.toString().equalsIgnoreCase(valType)) {
                        DicomObject refSOPSQ = (DicomObject) item.get(0x00081199);
                        // getSOPRefItem(null) returns null, so a composite item without a
                        // referenced SOP sequence still gets built, with no reference.
                        srContItem = new SRCompositeItem(SRRelationshipType.getRelationshipType(relType), obsDateTime, conceptName, getSOPRefItem(refSOPSQ), (nr > 0));
                    } else if (SRValueType.VT_IMAGE.toString().equalsIgnoreCase(valType)) {
                        DicomObject refSOPSQ = (DicomObject) item.get(0x00081199);
                        // The referenced frame number is read from the same referenced SOP item.
                        // The remaining two arguments are passed as null.
                        srContItem = new SRImageItem(SRRelationshipType.getRelationshipType(relType), obsDateTime, conceptName, getSOPRefItem(refSOPSQ),
                                SRCommon.getJDTString(refSOPSQ, 0x00081160), null, null, (nr > 0));
                    } else if (SRValueType.VT_WAVEFORM.toString().equalsIgnoreCase(valType)) {
                        DicomObject refSOPSQ = (DicomObject) item.get(0x00081199);
                        int[] refWaveformChannels = null;
                        // Each channel value is read by index with getI. With zero values,
                        // refWaveformChannels stays null.
                        int refWaveformChNr = refSOPSQ.getSize(0x0040A0B0);
                        if (refWaveformChNr > 0) {
                            refWaveformChannels = new int[refWaveformChNr];
                            for (int j = 0; j < refWaveformChNr; j++) {
                                refWaveformChannels[j] = refSOPSQ.getI(0x0040A0B0, j);
                            }
                        }
                        srContItem = new SRWaveformItem(SRRelationshipType.getRelationshipType(relType), obsDateTime, conceptName, getSOPRefItem(refSOPSQ), refWaveformChannels, (nr > 0));
                    } else if (SRValueType.VT_SCOORD.toString().equalsIgnoreCase(valType)) {
                        // The graphic type string is mapped through SRGraphicType before the
                        // coordinates are read.
                        SRGraphicType graphType = SRGraphicType.getGraphicType(SRCommon.getJDTString(item, 0x00700023));
                        double[] graphData = null;
                        Float curGraphData = null;
                        // Graphic data values come back as Float objects and are widened to
                        // double. The index is the array length minus the remaining count, so with
                        // 4 values the loop reads positions 0, 1, 2 and 3.
                        int graphDatalen = item.getSize(0x00700022);
                        if (graphDatalen > 0) {
                            graphData = new double[graphDatalen];
                            while (graphDatalen > 0) {
                                curGraphData = (Float) item.get(0x00700022, graphData.length - graphDatalen);
                                graphData[graphData.length - graphDatalen] = curGraphData.doubleValue();
                                graphDatalen--;
                            }
                        }
                        //SCoordType
                        srContItem = new SRSCoordItem(SRRelationshipType.getRelationshipType(relType), obsDateTime, conceptName, graphData, graphType, (nr > 0));
                    } else if (SRValueType.VT_TCOORD.toString().equalsIgnoreCase(valType)) {
                        // The temporal range type string is mapped through SRTemporalRangeType.
                        // The remaining string is read from (0040,A138).
                        SRTemporalRangeType tempRangeType = SRTemporalRangeType.getTemporalRangeType(SRCommon.getJDTString(item, 0x0040A130));
                        srContItem = new SRTCoordItem(SRRelationshipType.getRelationshipType(relType), obsDateTime, conceptName, tempRangeType, SRCommon.getJDTString(item, 0x0040A138), (nr > 0));
                    }
                    //no value type -> referenced content item
                    if ((valType == null) && (item.get(0x0040DB73) != null)) { //tag for not found -> null
                        // An item with no value type but with referenced content item identifiers
                        // becomes a by-reference item. Identifiers may arrive as Long or Integer
                        // and are widened to long, so identifiers 1 and 3 give refItemIds {1, 3}.
                        long[] refItemIds = null;
                        Object curID = null;
                        Number curIDNum = null;
                        int refItemIdsLen = item.getSize(0x0040DB73);
                        if (refItemIdsLen > 0) {
                            refItemIds = new long[refItemIdsLen];
                            while (refItemIdsLen > 0) {
                                curID = item.get(0x0040DB73, refItemIds.length - refItemIdsLen);
                                if (curID instanceof Long) {
                                    curIDNum = (Long) curID;
                                } else if (curID instanceof Integer) {
                                    curIDNum = (Integer) curID;
                                }
                                refItemIds[refItemIds.length - refItemIdsLen] = curIDNum.longValue();
                                refItemIdsLen--;
                            }
                        }
                        // A by-reference item carries only the relationship type and the
                        // identifiers, with no concept name or observation time.
                        srContItem = new SRReferencedItem(SRRelationshipType.getRelationshipType(relType), refItemIds);
                    }
                    //append the just created element to the DOM
                    if (srContItem != null) {
                        // The item is appended before recursing, so its children go into an item
                        // that is already part of the tree.
                        contSeq.appendChild(srContItem);
                        // Only top-level calls pass a non-null privateInfo. An empty string sets
                        // no attribute.
                        if ((privateInfo != null) && (!privateInfo.equalsIgnoreCase(""))) {
                            srContItem.xmlTag.setAttribute("app", privateInfo);
                        }
                        if (nr > 0) {
                            // Recursion uses the two-argument form, so nested items never get the
                            // app attribute.
                            processContentSQ(item, srContItem.contentSeq);
                        }
                    }
                } catch (Exception ex) {
                    // A failure anywhere in one item drops that item and its whole subtree, and
                    // the loop continues with the next sibling.
                    SRCommon.logger.log(Level.WARNING, null, ex);
                }
            }
        }
    }

    /**
     * Returns null for a null item or when building fails, and callers test for null. SOP class
     * and instance UIDs are read from (0008,1150) and (0008,1155).
     */
    private SRSOPRefItem getSOPRefItem(DicomObject dcmItem) {
        SRSOPRefItem sopRefItem = null;
        try {
            if (dcmItem != null) {
                String refSOPClass = SRCommon.getJDTString(dcmItem, 0x00081150);
                String refSOPInstance = SRCommon.getJDTString(dcmItem, 0x00081155);
                sopRefItem = new SRSOPRefItem(refSOPClass, refSOPInstance);
            }
        } catch (Exception ex) {
            SRCommon.logger.log(Level.WARNING, null, ex);
        }
        return sopRefItem;
    }

    /**
     * Returns null for a null item or when building fails. Callers either test for null or pass
     * the null on as "no code".
     */
    private SRCode getCode(DicomObject dcmItem) {
        SRCode srCode = null;
        try {
            if (dcmItem != null) {
                String codeValue = SRCommon.getJDTString(dcmItem, 0x00080100);
                String codeMeaning = SRCommon.getJDTString(dcmItem, 0x00080104);
                String schDes = SRCommon.getJDTString(dcmItem, 0x00080102);
                String schVer = SRCommon.getJDTString(dcmItem, 0x00080103);
                // The constructor's argument order is value, scheme designator, scheme version,
                // meaning, which differs from the order the strings are read above.
                srCode = new SRCode(codeValue, schDes, schVer, codeMeaning);
            }
        } catch (Exception ex) {
            SRCommon.logger.log(Level.WARNING, null, ex);
        }
        return srCode;
    }

    /**
     * Returns the document of the most recently constructed instance, because srDOM is static.
     */
    public static Document getDOM() {
        return srDOM;
    }

    /**
     * Returns the value currently held. After readDCM that is the source file's SOP class UID, not
     * the constructor argument.
     */
    public String getSOPClassUID() {
        return sopClassUID.getValue();
    }

    public String getModality() {
        return modality.getValue();
    }

    public String getValueType() {
        return valueType.getValue();
    }

    /**
     * Returns the dataset copy of the SOP instance UID, which setSOPInstanceUID keeps equal to the
     * media storage copy.
     */
    public String getSOPInstanceUID() {
        return sopInstanceUID.getValue();
    }

    /**
     * Null until readDCM or readXML has built the key.
     */
    public String getPatientIdentificationKey() {
        return patientIdentificationKey;
    }

    public void setSOPInstanceUID(String sopInstUID) {
        // Both copies are written from the same argument so groups 0002 and 0008 always agree
        // after this call.
        mediaStorageSOPInstanceUID.setValue(sopInstUID);
        sopInstanceUID.setValue(sopInstUID);
    }

    public void writeXML() {
        // Writes the indented XML to standard output.
        writeDOM(new StreamResult(System.out));
    }

    public void writeXML(String fileName) throws FileNotFoundException {
        writeXML(new File(fileName));
    }

    public void writeXML(File file) throws FileNotFoundException {
        // The file is created or truncated here, before writeDOM runs validation.
        FileOutputStream fos = new FileOutputStream(file);
        StreamResult result = new StreamResult(fos);
        writeDOM(result);
    }

    public void saveDCM(String fileName) throws IOException, DicomException, UnknownUIDException {
        // Validation, encoding and saving are all done by the File overload.
        saveDCM(new File(fileName));
    }

    public void saveDCM(File file) throws IOException, DicomException, UnknownUIDException {
        SRCommon.logger.info("> saveDCM(): " + file);
        // Validation runs before encoding. The encoder then receives the static srDOM, not a
        // per-instance document.
        validate();
        SRDOMEncoder.encode(srDOM);
        SRDOMEncoder.saveDCM(file);
        SRCommon.logger.info("< saveDCM()");
    }

    /**
     * Validates, then serializes srDOM with an identity Transformer, indenting by four spaces. Any
     * transform failure is logged and rethrown as a RuntimeException, so callers of writeXML see
     * it.
     */
    private void writeDOM(Result res) {
        SRCommon.logger.info("> writeDOM(): " + res);
        validate();
        DOMSource source = new DOMSource(srDOM);
        TransformerFactory tFactory = TransformerFactory.newInstance();
        Transformer transformer = null;
        try {
            transformer = tFactory.newTransformer();
            transformer.setOutputProperty("indent", "yes");
            // This output property key is specific to the Apache-based transformer. Other
            // implementations may ignore it.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
            transformer.transform(source, res);
        } catch (Exception ex) {
            SRCommon.logger.log(Level.WARNING, null, ex);
            throw new RuntimeException("Writing XML failed", ex);
        }
        SRCommon.logger.info("< writeDOM()");
    }

    private void validate() {
        // A new validator is bound to this instance on every call, so it sees the current field
        // values.
        SRDOMValidator validator = new SRDOMValidator(this);
        validator.validate();
    }

    /**
     * Empty fields become null before the key is built, and the birth date is converted with
     * SRDateTime.xsDateToDICOM. The same four inputs then yield the same key whether they came
     * from readXML or readDCM, and appendDCM relies on that when comparing keys.
     */
    private void createPatientIdentificationKey() {
        String name = patientName.isEmpty() ? null : patientName.getValue();
        String id = patientID.isEmpty() ? null : patientID.getValue();
        String birthDate = patientBirthDate.isEmpty() ? null : SRDateTime.xsDateToDICOM(patientBirthDate.getValue());
        String sex = patientSex.isEmpty() ? null : patientSex.getValue();
        patientIdentificationKey = SRCommon.getPatientIdentificationKey(name, id, birthDate, sex);
        SRCommon.logger.info("< createPatientIdentificationKey(): " + patientIdentificationKey);
    }
}
