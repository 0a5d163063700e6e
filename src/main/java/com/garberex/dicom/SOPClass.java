/*
 * Builds a registry of SOP class UIDs when the class is loaded. Each public int constant is a key,
 * and the matching ...UID field holds the object that create builds and stores under that key in
 * the entries map, which this class uses but does not declare. Java initializes a superclass
 * before its subclass, so entries exists before the field initializers below run in declaration
 * order. addEntry extends the same map at run time by giving a new entry the next key above the
 * current maximum. isStorageSOPClass looks an entry up by its int through getUIDEntry, while list
 * and listStorageSOPClasses scan the map and copy the matching values into new lists.
 */
package com.garberex.dicom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *
 * This class contains the uids for SOPClass.
 *
 */



public class SOPClass extends UID {

	// add entries
	private static SOPClassUID create(int constant, String uidValue, String name,
			String shortName, boolean storageSOPClass) {
		// The entry is built once, and that same instance is both stored in the map and returned.
		// The public ...UID field that receives it therefore shares the object with entries. This
		// overload never calls setRetired, so the retired state is whatever the SOPClassUID
		// constructor leaves it as.
		SOPClassUID newTag = new SOPClassUID(constant, uidValue, name, shortName,
				storageSOPClass);
		// If the key is already present, the map's put replaces the old value, so the later call
		// wins in the map while any field holding the earlier object keeps it. Map keys compare by
		// value, so the fresh Integer made here is found by any later lookup with the same int.
		// Example: create(0x1017, ...) stores the CT entry under 4119.
		entries.put(new Integer(constant), newTag);
		return newTag;
	}

	/**
	 * Works like the five-argument create but also sets the retired flag. Entries below that pass
	 * true here, such as BasicStudyContentNotification, are marked retired. Entries that pass
	 * false get the flag set explicitly to false rather than left to the constructor.
	 */
	private static SOPClassUID create(int constant, String uidValue, String name,
			String shortName, boolean retired, boolean storageSOPClass) {
		SOPClassUID newTag = new SOPClassUID(constant, uidValue, name, shortName,
				storageSOPClass);
		// setRetired runs before the put, so by the time the entry can be seen through entries or
		// the returned field, its retired flag already holds the requested value.
		newTag.setRetired(retired);
		entries.put(new Integer(constant), newTag);
		return newTag;
	}

	// ____________________ function to handle UIDEntry(s)
	// ____________________

	/**
	 * This methods adds an UIDEntry that is not a storage SOP Class to the list.
	 *
	 * @param entry
	 *            The UIDEntry to add.
	 * @return int This method returns the int that can be used to refer to the
	 *         new entry
	 */

	public static synchronized int addEntry(UIDEntry entry)
			throws DicomException {
		// Delegates with storageSOPClass set to false. Both addEntry methods are static
		// synchronized, so they lock the SOPClass class object. The nested call takes a lock the
		// thread already holds, which Java monitors allow because they are reentrant.
		return addEntry(entry, false);
	}

	/**
	 * This methods adds an UIDEntry to the available list.
	 *
	 * @param entry
	 *            The UIDEntry to add.
	 * @param storageSOPClass
	 *            The state of the new entry (storage or not).
	 * @return int This method returns the int that can be used to refer to the
	 *         new entry
	 */
	public static synchronized int addEntry(UIDEntry entry,
			boolean storageSOPClass) throws DicomException {

		// type 1 is a SOP class entry
		if (entry.getType() != 1)
			throw new DicomException("UIDEntry added should be of type SOPClass");

		// find max value
		Iterator iter;
		// The type check above throws before anything is scanned or stored, so a rejected call
		// leaves entries unchanged. max starts at Integer.MIN_VALUE so that the first key seen
		// always replaces it. With an empty map the loop does nothing and the new key is
		// Integer.MIN_VALUE + 1, that is -2147483647. With the constants below present and nothing
		// larger added, max ends at 0x1123 (4387).
		int max = Integer.MIN_VALUE;

		// Every key is scanned rather than reading a first or last one, so the result does not
		// depend on the map's iteration order. The cost grows with the number of entries on each
		// call. The synchronized modifier stops two addEntry calls from reading the same max and
		// handing out one key twice. create and the listing methods do not take this lock.
		for (iter = entries.keySet().iterator(); iter.hasNext();) {
			// The cast assumes every key in entries is an Integer; a key of any other class would
			// throw ClassCastException here and abort the add. Both places in this class that put
			// into entries use Integer keys made from ints.
			Integer i = (Integer) iter.next();
			// Only the numeric value is kept, so equal keys seen twice make no difference to the
			// result.
			if (i.intValue() > max)
				max = i.intValue();
		}

		// Only the value, name and short name are copied from the caller's entry, and the passed
		// object itself is not stored. The five-argument create is used, so no retired flag is set
		// on the new entry. create already puts the new object under max + 1. If max were
		// Integer.MAX_VALUE, max + 1 would wrap to Integer.MIN_VALUE under Java int arithmetic.
		SOPClassUID newSOPClass = create(max + 1, entry.getValue(), entry
				.getName(), entry.getShortName(), storageSOPClass);

		// Stores the new entry under the same key that create used, so the map holds this object
		// under max + 1 when the method returns.
		entries.put(new Integer(max + 1), newSOPClass);
		// The returned int is the key for later lookups such as isStorageSOPClass(int). Example:
		// with 0x1123 as the largest key, two successive calls return 0x1124 and then 0x1125,
		// because the second scan sees the key added by the first.
		return max + 1;
	}
	
	/**
	 * This function checks whether or not a SOP class is a storage SOP class.
	 *
	 * @param sopclass
	 *            Value of the sopclass
	 *
	 * @throws DicomException
	 * @throws IllegalValueException
	 *
	 * @return true - if the sopclass is a storage SOP class.
	 *
	 */
	public static boolean isStorageSOPClass(int sopclass)
				throws DicomException, IllegalValueException {
		
		// Looks the entry up by its int key through getUIDEntry. Nothing is caught here, so the
		// exceptions this method declares reach the caller unchanged. Only the storage flag is
		// read, so an entry created as storage answers true even when it is marked retired, for
		// example StandaloneOverlayStorage at 0x101C.
		UIDEntry ent = getUIDEntry(sopclass);
		// Example: provided getUIDEntry returns the object stored under the key,
		// SOPClass.CTImageStorage (0x1017) was created with storage true and gives true here,
		// while Verification (0x1001) was created with false and gives false.
		return ent.isStorageSOPClass();
	}

	// ____________________ lists of UIDEntries ____________
	/**
	 * This method lists the SOP class entries in the UIDEntry set.
	 *
	 * @return a list of UIDEntries
	 *
	 */

	public static List<SOPClassUID> list() {
		// Walks every value in entries and keeps those whose type code is 1; the result follows
		// the map's iteration order. A new list is built on every call and the map is not changed,
		// so callers may add to or remove from the result without affecting entries. The elements
		// are the stored objects themselves, not copies.
		Iterator iter = entries.values().iterator();

		List l = new ArrayList<SOPClassUID>();
		while (iter.hasNext()) {
			// The cast requires every value in entries to be a UIDEntry; a value of any other
			// class would throw ClassCastException and end the listing.
			UIDEntry entry = (UIDEntry) iter.next();
			// Type code 1 is the same code that addEntry requires, so entries added there appear
			// here. Values with any other code, if the map holds them, are left out.
			if (entry.getType() == 1) {
				l.add(entry);
			}
		}

		// An empty map, or one with no type-1 values, yields an empty list rather than null.
		return l;
	}

	/**
	 * This method lists only the supported storage entries in the UIDEntry set.
	 *
	 * @return a list of UIDEntries
	 *
	 */
	public static List<SOPClassUID> listStorageSOPClasses() {
		// Same walk as list, with an extra test on the storage flag. The retired flag is not
		// consulted, so retired storage entries such as NuclearMedicineImageStorage_Retired are
		// returned together with current ones.
		Iterator iter = entries.values().iterator();

		List l = new ArrayList<SOPClassUID>();
		while (iter.hasNext()) {
			UIDEntry entry = (UIDEntry) iter.next();
			// Both conditions must hold, and && skips isStorageSOPClass when the type code is not
			// 1. Example: among the constants below, CTImageStorageUID was created with storage
			// true and passes the second test, while VerificationUID was created with false and
			// fails it.
			if (entry.getType() == 1 && entry.isStorageSOPClass()) {
				l.add(entry);
			}
		}
		// Like list, this returns a fresh list, which is empty rather than null when nothing
		// matches.
		return l;
	}

	// *****************************************************************************
	// constants
	// *****************************************************************************

	public static final int Verification = 0x1001;
	/**
	 * Each int constant below is a map key, and each ...UID field is the object that create stored
	 * under it; the two stay linked because create is handed the int field itself. Both run as
	 * static field initializers in declaration order, so every entry is in entries once class
	 * initialization ends. As static final ints with literal values, the keys are compile-time
	 * constants, so other classes compile the number in and must be rebuilt if one changes.
	 * Verification is key 0x1001 (4097) and is non-storage.
	 */
	public static final SOPClassUID VerificationUID = create(
			Verification,
			"1.2.840.10008.1.1",
			"Verification SOP Class",
			"VE",
			false);

	/**
	 * Short names are passed through as given and vary in form. This one is a multi-word phrase,
	 * most early entries use two letters, and later entries repeat the full name without spaces.
	 * Key 0x1002 (4098) is non-storage, and its retired state is left to the constructor.
	 */
	public static final int MediaStorageDirectoryStorage = 0x1002;
	public static final SOPClassUID MediaStorageDirectoryStorageUID = create(
			MediaStorageDirectoryStorage,
			"1.2.840.10008.1.3.10",
			"Media Storage Directory Storage SOP Class",
			"Media Storage Directory", false);

	/**
	 * First use of the six-argument create, with retired true and storage false. Retirement and
	 * storage are separate flags, so listStorageSOPClasses and isStorageSOPClass ignore the
	 * retired setting here and everywhere below.
	 */
	public static final int BasicStudyContentNotification = 0x1003;
	public static final SOPClassUID BasicStudyContentNotificationUID = create(
			BasicStudyContentNotification,
			"1.2.840.10008.1.9",
			"Basic Study Content Notification SOP Class",
			"CN",
			true,
			false);

	/**
	 * The short name 'SP' is not unique. StorageCommitmentPullModel at 0x1005, StoredPrintStorage
	 * at 0x1033 and GeneralPurposeScheduledProcedureStepSOPClass at 0x1060 carry it too, so only
	 * the int key or the UID string tells these entries apart. This one uses the five-argument
	 * create and sets no retired flag.
	 */
	public static final int StorageCommitmentPushModel = 0x1004;
	public static final SOPClassUID StorageCommitmentPushModelUID = create(
			StorageCommitmentPushModel,
			"1.2.840.10008.1.20.1",
			"Storage Commitment Push Model SOP Class",
			"SP",
			false);

	/**
	 * Differs from the push model at 0x1004 in key, UID and name, and in having its retired flag
	 * set to true; both share the short name 'SP'.
	 */
	public static final int StorageCommitmentPullModel = 0x1005;
	public static final SOPClassUID StorageCommitmentPullModelUID = create(
			StorageCommitmentPullModel,
			"1.2.840.10008.1.20.2",
			"Storage Commitment Pull Model SOP Class",
			"SP",
			true,
			false);

	/**
	 * 'PM' here is also the short name of PatientRootQueryRetrieveInformationModelMOVE at 0x1025.
	 * The entries from 0x1006 to 0x100B all use the six-argument create with retired true and
	 * storage false.
	 */
	public static final int DetachedPatientManagement = 0x1006;
	public static final SOPClassUID DetachedPatientManagementUID = create(
			DetachedPatientManagement,
			"1.2.840.10008.3.1.2.1.1",
			"Detached Patient Management SOP Class",
			"PM",
			true,
			false);

	public static final int DetachedVisitManagement = 0x1007;
	public static final SOPClassUID DetachedVisitManagementUID = create(
			DetachedVisitManagement,
			"1.2.840.10008.3.1.2.2.1",
			"Detached Visit Management SOP Class",
			"VM",
			true,
			false);

	/**
	 * 'SM' is shared by this entry, StudyComponentManagement at 0x1009 and
	 * StudyRootQueryRetrieveInformationModelMOVE at 0x1028.
	 */
	public static final int DetachedStudyManagement = 0x1008;
	public static final SOPClassUID DetachedStudyManagementUID = create(
			DetachedStudyManagement,
			"1.2.840.10008.3.1.2.3.1",
			"Detached Study Management SOP Class",
			"SM",
			true,
			false);

	public static final int StudyComponentManagement = 0x1009;
	public static final SOPClassUID StudyComponentManagementUID = create(
			StudyComponentManagement,
			"1.2.840.10008.3.1.2.3.2",
			"Study Component Management SOP Class",
			"SM",
			true,
			false);

	/**
	 * Keys are written in hex and continue without a break past 0x1009: 0x100A is decimal 4106,
	 * the tenth key counting from Verification at 4097.
	 */
	public static final int DetachedResultsManagement = 0x100A;
	public static final SOPClassUID DetachedResultsManagementUID = create(
			DetachedResultsManagement,
			"1.2.840.10008.3.1.2.5.1",
			"Detached Results Management SOP Class",
			"RM",
			true,
			false);

	/**
	 * The create call starts on the declaring line here; only the layout differs from the
	 * neighbouring entries, and the six arguments give retired true and storage false.
	 */
	public static final int DetachedInterpretationManagement = 0x100B;
	public static final SOPClassUID DetachedInterpretationManagementUID = create(DetachedInterpretationManagement,
			"1.2.840.10008.3.1.2.6.1",
			"Detached Interpretation Management SOP Class",
			"IM",
			true,
			false);

	/**
	 * The print management entries from 0x100C to 0x1015 are all non-storage. Of them, only
	 * ReferencedImageBox (0x1010) and ImageOverlayBox (0x1015) are created with retired true.
	 */
	public static final int BasicFilmSession = 0x100C;
	public static final SOPClassUID BasicFilmSessionUID = create(
			BasicFilmSession,
			"1.2.840.10008.5.1.1.1",
			"Basic Film Session SOP Class",
			"FS",
			false);

	public static final int BasicFilmBox = 0x100D;
	public static final SOPClassUID BasicFilmBoxUID = create(
			BasicFilmBox,
			"1.2.840.10008.5.1.1.2",
			"Basic Film Box SOP Class",
			"FB",
			false);

	/**
	 * The grayscale and color image boxes sit at consecutive keys 0x100E and 0x100F (4110 and
	 * 4111). Their UID strings differ only by the trailing '.1' on the color one.
	 */
	public static final int BasicGrayscaleImageBox = 0x100E;
	public static final SOPClassUID BasicGrayscaleImageBoxUID = create(BasicGrayscaleImageBox,
			"1.2.840.10008.5.1.1.4",
			"Basic Grayscale Image Box SOP Class",
			"GI",
			false);

	public static final int BasicColorImageBox = 0x100F;
	public static final SOPClassUID BasicColorImageBoxUID = create(BasicColorImageBox,
			"1.2.840.10008.5.1.1.4.1",
			"Basic Color ImageBox SOP Class",
			"CI",
			false);

	public static final int ReferencedImageBox = 0x1010;
	public static final SOPClassUID ReferencedImageBoxUID = create(
			ReferencedImageBox,
			"1.2.840.10008.5.1.1.4.2",
			"Referenced Image Box SOP Class",
			"RI",
			true,
			false);

	public static final int PrintJob = 0x1011;
	public static final SOPClassUID PrintJobUID = create(
			PrintJob,
			"1.2.840.10008.5.1.1.14",
			"Print Job SOP Class",
			"PJ",
			false);

	public static final int BasicAnnotationBox = 0x1012;
	public static final SOPClassUID BasicAnnotationBoxUID = create(
			BasicAnnotationBox,
			"1.2.840.10008.5.1.1.15",
			"Basic Annotation Box SOP Class",
			"AB",
			false);

	/**
	 * The short name 'P ' keeps its trailing space, which makes it two characters long like its
	 * neighbours. Any code that compares short names has to include that space to match it.
	 */
	public static final int Printer = 0x1013;
	public static final SOPClassUID PrinterUID = create(
			Printer,
			"1.2.840.10008.5.1.1.16",
			"Printer SOP Class",
			"P ",
			false);

	public static final int VOILUTBox = 0x1014;
	public static final SOPClassUID VOILUTBoxUID = create(
			VOILUTBox,
			"1.2.840.10008.5.1.1.22",
			"VOI LUT Box SOP Class",
			"VL",
			false);

	/**
	 * This is the last of the print box group, and it is created with retired true; the next key,
	 * 0x1016, starts the run of storage entries.
	 */
	public static final int ImageOverlayBox = 0x1015;
	public static final SOPClassUID ImageOverlayBoxUID = create(
			ImageOverlayBox,
			"1.2.840.10008.5.1.1.24",
			"Image Overlay Box SOP Class",
			"IO",
			true,
			false);

	/**
	 * From here on, entries are created with storage true, so they appear in listStorageSOPClasses
	 * and make isStorageSOPClass answer true. Key 0x1016 is 4118. The five-argument create is
	 * used, so no retired flag is set.
	 */
	public static final int ComputedRadiographyImageStorage = 0x1016;
	public static final SOPClassUID ComputedRadiographyImageStorageUID = create(ComputedRadiographyImageStorage,
			"1.2.840.10008.5.1.4.1.1.1",
			"Computed Radiography Image Storage SOP Class", "Computed Radiography", true);

	/**
	 * CT image storage sits at 0x1017 (4119). The enhanced and legacy converted CT forms come
	 * later at 0x1068 and 0x10A3, so related classes do not have adjacent keys.
	 */
	public static final int CTImageStorage = 0x1017;
	public static final SOPClassUID CTImageStorageUID = create(CTImageStorage,
			"1.2.840.10008.5.1.4.1.1.2",
			"CT Image Storage SOP Class", "CT", true);

	/**
	 * The UID ends in '3.1', while UltrasoundMultiframeImageStorage_Retired at 0x103D uses the
	 * shorter '3'. The current and retired forms are therefore separate objects under separate
	 * keys.
	 */
	public static final int UltrasoundMultiframeImageStorage = 0x1018;
	public static final SOPClassUID UltrasoundMultiframeImageStorageUID = create(UltrasoundMultiframeImageStorage,
			"1.2.840.10008.5.1.4.1.1.3.1",
			"Ultrasound Multi-frame Image Storage SOP Class", "Ultrasound Multi-frame", true);

	/**
	 * MR sits at 0x1019 (4121). The enhanced MR, MR spectroscopy, legacy converted MR and MR color
	 * entries sit at 0x1062, 0x1063, 0x10CD and 0x10D2, so keys follow declaration order rather
	 * than modality.
	 */
	public static final int MRImageStorage = 0x1019;
	public static final SOPClassUID MRImageStorageUID = create(MRImageStorage,
			"1.2.840.10008.5.1.4.1.1.4",
			"MR Image Storage SOP Class", "MR", true);

	/**
	 * This is the current ultrasound image entry; the retired form with UID ending in '6' is at
	 * 0x103F.
	 */
	public static final int UltrasoundImageStorage = 0x101A;
	public static final SOPClassUID UltrasoundImageStorageUID = create(UltrasoundImageStorage,
			"1.2.840.10008.5.1.4.1.1.6.1",
			"Ultrasound Image Storage SOP Class", "Ultrasound", true);

	/**
	 * Secondary capture sits at 0x101B. The multi-frame variants follow at 0x1056 to 0x1059, and
	 * their UIDs extend this one with '.1' to '.4'.
	 */
	public static final int SecondaryCaptureImageStorage = 0x101B;
	public static final SOPClassUID SecondaryCaptureImageStorageUID = create(SecondaryCaptureImageStorage,
			"1.2.840.10008.5.1.4.1.1.7",
			"Secondary Capture Image Storage SOP Class", "Secondary Capture", true);

	/**
	 * This is the first entry that is both retired and storage. listStorageSOPClasses still
	 * returns it, because only the type and the storage flag are tested there. The standalone
	 * entries from 0x101C to 0x101F are all created this way.
	 */
	public static final int StandaloneOverlayStorage = 0x101C;
	public static final SOPClassUID StandaloneOverlayStorageUID = create(StandaloneOverlayStorage,
			"1.2.840.10008.5.1.4.1.1.8",
			"Standalone Overlay Storage SOP Class", "Standalone Overlay", true, true);

	public static final int StandaloneCurveStorage = 0x101D;
	public static final SOPClassUID StandaloneCurveStorageUID = create(StandaloneCurveStorage,
			"1.2.840.10008.5.1.4.1.1.9",
			"Standalone Curve Storage SOP Class", "Standalone Curve", true, true);

	public static final int StandaloneModalityLUTStorage = 0x101E;
	public static final SOPClassUID StandaloneModalityLUTStorageUID = create(StandaloneModalityLUTStorage,
			"1.2.840.10008.5.1.4.1.1.10",
			"Standalone Modality LUT Storage SOP Class", "Standalone Modality LUT", true, true);

	/**
	 * Standalone VOI LUT at 0x101F (4127) closes the retired standalone run, and 0x1020 follows
	 * with no gap.
	 */
	public static final int StandaloneVOILUTStorage = 0x101F;
	public static final SOPClassUID StandaloneVOILUTStorageUID = create(StandaloneVOILUTStorage,
			"1.2.840.10008.5.1.4.1.1.11",
			"Standalone VOI LUT Storage SOP Class", "Standalone VOI LUT", true, true);

	/**
	 * X-ray angiographic storage is current and uses the five-argument create; its bi-plane
	 * sibling at 0x1022 is marked retired.
	 */
	public static final int XRayAngiographicImageStorage = 0x1020;
	public static final SOPClassUID XRayAngiographicImageStorageUID = create(XRayAngiographicImageStorage,
			"1.2.840.10008.5.1.4.1.1.12.1",
			"X-Ray Angiographic Image Storage SOP Class", "X-Ray Angiographic", true);

	public static final int XRayRadiofluoroscopicImageStorage = 0x1021;
	public static final SOPClassUID XRayRadiofluoroscopicImageStorageUID = create(XRayRadiofluoroscopicImageStorage,
			"1.2.840.10008.5.1.4.1.1.12.2",
			"X-Ray Radiofluoroscopic Image Storage SOP Class", "X-Ray Radiofluoroscopic", true);

	/**
	 * This entry is retired and storage, unlike its neighbours at 0x1020 and 0x1021, which set no
	 * retired flag.
	 */
	public static final int XRayAngiographicBiPlaneImageStorage = 0x1022;
	public static final SOPClassUID XRayAngiographicBiPlaneImageStorageUID = create(XRayAngiographicBiPlaneImageStorage,
			"1.2.840.10008.5.1.4.1.1.12.3",
			"X-Ray Angiographic Bi-Plane Image Storage SOP Class", "X-Ray Angiographic Bi-Plane", true, true);

	/**
	 * Nuclear medicine uses the UID ending '.20', while the retired form at 0x103E uses '.5'.
	 */
	public static final int NuclearMedicineImageStorage = 0x1023;
	public static final SOPClassUID NuclearMedicineImageStorageUID = create(NuclearMedicineImageStorage,
			"1.2.840.10008.5.1.4.1.1.20",
			"Nuclear Medicine Image Storage SOP Class", "Nuclear Medicine", true);

	/**
	 * The query/retrieve entries from 0x1024 to 0x102C are non-storage, so listStorageSOPClasses
	 * leaves them out. Key 0x1024 is 4132.
	 */
	public static final int PatientRootQueryRetrieveInformationModelFIND = 0x1024;
	public static final SOPClassUID PatientRootQueryRetrieveInformationModelFINDUID = create(PatientRootQueryRetrieveInformationModelFIND,
			"1.2.840.10008.5.1.4.1.2.1.1",
			"Patient Root Query/Retrieve Information Model - FIND SOP Class", "PF",
			false);

	/**
	 * 'PM' repeats the short name of DetachedPatientManagement at 0x1006.
	 */
	public static final int PatientRootQueryRetrieveInformationModelMOVE = 0x1025;
	public static final SOPClassUID PatientRootQueryRetrieveInformationModelMOVEUID = create(PatientRootQueryRetrieveInformationModelMOVE,
			"1.2.840.10008.5.1.4.1.2.1.2",
			"Patient Root Query/Retrieve Information Model - MOVE SOP Class", "PM", false);

	public static final int PatientRootQueryRetrieveInformationModelGET = 0x1026;
	public static final SOPClassUID PatientRootQueryRetrieveInformationModelGETUID = create(PatientRootQueryRetrieveInformationModelGET,
			"1.2.840.10008.5.1.4.1.2.1.3",
			"Patient Root Query/Retrieve Information Model - GET SOP Class", "PG", false);

	public static final int StudyRootQueryRetrieveInformationModelFIND = 0x1027;
	public static final SOPClassUID StudyRootQueryRetrieveInformationModelFINDUID = create(StudyRootQueryRetrieveInformationModelFIND,
			"1.2.840.10008.5.1.4.1.2.2.1",
			"Study Root Query/Retrieve Information Model - FIND SOP Class", "SF",
			false);

	/**
	 * This is the third use of the short name 'SM', after 0x1008 and 0x1009.
	 */
	public static final int StudyRootQueryRetrieveInformationModelMOVE = 0x1028;
	public static final SOPClassUID StudyRootQueryRetrieveInformationModelMOVEUID = create(StudyRootQueryRetrieveInformationModelMOVE,
			"1.2.840.10008.5.1.4.1.2.2.2",
			"Study Root Query/Retrieve Information Model - MOVE SOP Class", "SM",
			false);

	public static final int StudyRootQueryRetrieveInformationModelGET = 0x1029;
	public static final SOPClassUID StudyRootQueryRetrieveInformationModelGETUID = create(StudyRootQueryRetrieveInformationModelGET,
			"1.2.840.10008.5.1.4.1.2.2.3",
			"Study Root Query/Retrieve Information Model - GET SOP Class", "SG", false);

	/**
	 * The short names 'F ', 'M ' and 'G ' in this trio each carry a trailing space. All three
	 * entries are created retired and non-storage.
	 */
	public static final int PatientStudyOnlyQueryRetrieveInformationModelFIND = 0x102A;
	public static final SOPClassUID PatientStudyOnlyQueryRetrieveInformationModelFINDUID = create(PatientStudyOnlyQueryRetrieveInformationModelFIND,
			"1.2.840.10008.5.1.4.1.2.3.1",
			"Patient/Study Only Query/Retrieve Information Model - FIND SOP Class", "F ", true, false);

	public static final int PatientStudyOnlyQueryRetrieveInformationModelMOVE = 0x102B;
	public static final SOPClassUID PatientStudyOnlyQueryRetrieveInformationModelMOVEUID = create(PatientStudyOnlyQueryRetrieveInformationModelMOVE,
			"1.2.840.10008.5.1.4.1.2.3.2",
			"Patient/Study Only Query/Retrieve Information Model - MOVE SOP Class", "M ", true, false);

	public static final int PatientStudyOnlyQueryRetrieveInformationModelGET = 0x102C;
	public static final SOPClassUID PatientStudyOnlyQueryRetrieveInformationModelGETUID = create(PatientStudyOnlyQueryRetrieveInformationModelGET,
			"1.2.840.10008.5.1.4.1.2.3.3",
			"Patient/Study Only Query/Retrieve Information Model - GET SOP Class", "G ", true, false);

	/**
	 * Worklist FIND is non-storage. Keys are assigned in declaration order rather than by UID,
	 * since this UID sits outside the '5.1.4.1.2' query/retrieve branch used just above.
	 */
	public static final int ModalityWorklistInformationModelFIND = 0x102D;
	public static final SOPClassUID ModalityWorklistInformationModelFINDUID = create(ModalityWorklistInformationModelFIND,
			"1.2.840.10008.5.1.4.31",
			"Modality Worklist Information Model - FIND SOP Class", "MW",
			false);

	public static final int ModalityPerformedProcedureStep = 0x102E;
	public static final SOPClassUID ModalityPerformedProcedureStepUID = create(ModalityPerformedProcedureStep,
			"1.2.840.10008.3.1.2.3.3",
			"Modality Performed Procedure Step SOP Class", "MP", false);

	/**
	 * The name string holds two spaces before 'SOP Class'. Names are stored as given, and nothing
	 * here trims them.
	 */
	public static final int ModalityPerformedProcedureStepRetrieve = 0x102F;
	public static final SOPClassUID ModalityPerformedProcedureStepRetrieveUID = create(ModalityPerformedProcedureStepRetrieve,
			"1.2.840.10008.3.1.2.3.4",
			"Modality Performed Procedure Step Retrieve  SOP Class", "PR",
			false);

	public static final int ModalityPerformedProcedureStepNotification = 0x1030;
	public static final SOPClassUID ModalityPerformedProcedureStepNotificationUID = create(ModalityPerformedProcedureStepNotification,
			"1.2.840.10008.3.1.2.3.5",
			"Modality Performed Procedure Step Notification SOP Class", "PN",
			false);

	public static final int PresentationLUT = 0x1031;
	public static final SOPClassUID PresentationLUTUID = create(PresentationLUT,
			"1.2.840.10008.5.1.1.23",
			"Presentation LUT SOP Class", "PL", false);

	/**
	 * This entry is retired and non-storage, like PullPrintRequest at 0x1036.
	 */
	public static final int PrintQueueManagement = 0x1032;
	public static final SOPClassUID PrintQueueManagementUID = create(PrintQueueManagement,
			"1.2.840.10008.5.1.1.26",
			"Print Queue Management SOP Class", "PQ", true, false);

	/**
	 * Stored print is storage and retired. Its short name 'SP' is also used by three non-storage
	 * entries, so the short name alone does not show the storage flag.
	 */
	public static final int StoredPrintStorage = 0x1033;
	public static final SOPClassUID StoredPrintStorageUID = create(StoredPrintStorage,
			"1.2.840.10008.5.1.1.27",
			"Stored Print Storage SOP Class", "SP", true, true);

	/**
	 * Hardcopy grayscale and color at 0x1034 and 0x1035 are retired storage entries, so
	 * listStorageSOPClasses still lists them.
	 */
	public static final int HardcopyGrayscaleImageStorage = 0x1034;
	public static final SOPClassUID HardcopyGrayscaleImageStorageUID = create(HardcopyGrayscaleImageStorage,
			"1.2.840.10008.5.1.1.29",
			"Hardcopy Grayscale Image Storage SOP Class", "Hardcopy Grayscale", true, true);

	public static final int HardcopyColorImageStorage = 0x1035;
	public static final SOPClassUID HardcopyColorImageStorageUID = create(HardcopyColorImageStorage,
			"1.2.840.10008.5.1.1.30",
			"Hardcopy Color Image Storage SOP Class", "Hardcopy Color", true, true);

	/**
	 * 'PP' is shared with GeneralPurposePerformedProcedureStepSOPClass at 0x1061.
	 */
	public static final int PullPrintRequest = 0x1036;
	public static final SOPClassUID PullPrintRequestUID = create(PullPrintRequest,
			"1.2.840.10008.5.1.1.31",
			"Pull Print Request SOP Class", "PP", true, false);

	/**
	 * PET uses the UID ending '.128'; the legacy converted enhanced PET entry at 0x10AA extends it
	 * with '.1'.
	 */
	public static final int PositronEmissionTomographyImageStorage = 0x1037;
	public static final SOPClassUID PositronEmissionTomographyImageStorageUID = create(PositronEmissionTomographyImageStorage,
			"1.2.840.10008.5.1.4.1.1.128",
			"Positron Emission Tomography Image Storage SOP Class", "PET", true);

	/**
	 * This entry is retired storage; keys 0x1037 and 0x1038 are 4151 and 4152.
	 */
	public static final int StandalonePETCurveStorage = 0x1038;
	public static final SOPClassUID StandalonePETCurveStorageUID = create(StandalonePETCurveStorage,
			"1.2.840.10008.5.1.4.1.1.129",
			"Standalone PET Curve Storage SOP Class", "Standalone PET Curve", true, true);

	/**
	 * The RT entries at 0x1039 to 0x103C use UIDs ending .1, .2, .3 and .5. The '.4' UID belongs
	 * to RTBeamsTreatmentRecordStorage at 0x105C, further down.
	 */
	public static final int RTImageStorage = 0x1039;
	public static final SOPClassUID RTImageStorageUID = create(RTImageStorage,
			"1.2.840.10008.5.1.4.1.1.481.1",
			"RT Image Storage SOP Class", "RT Image", true);

	public static final int RTDoseStorage = 0x103A;
	public static final SOPClassUID RTDoseStorageUID = create(RTDoseStorage,
			"1.2.840.10008.5.1.4.1.1.481.2",
			"RT Dose Storage SOP Class", "RT Dose", true);

	public static final int RTStructureSetStorage = 0x103B;
	public static final SOPClassUID RTStructureSetStorageUID = create(RTStructureSetStorage,
			"1.2.840.10008.5.1.4.1.1.481.3",
			"RT Structure Set Storage SOP Class", "RT Structure Set", true);

	/**
	 * RT plan sits at 0x103C; RT ion plan is at 0x1080 with a UID ending '.8'.
	 */
	public static final int RTPlanStorage = 0x103C;
	public static final SOPClassUID RTPlanStorageUID = create(RTPlanStorage,
			"1.2.840.10008.5.1.4.1.1.481.5",
			"RT Plan Storage SOP Class", "RT Plan", true);

	/**
	 * The _Retired keys 0x103D to 0x103F pair with current entries at 0x1018, 0x1023 and 0x101A.
	 * Each is a separate object under its own key with retired true and storage true, so both
	 * forms of each class appear in listStorageSOPClasses.
	 */
	public static final int UltrasoundMultiframeImageStorage_Retired = 0x103D;
	public static final SOPClassUID UltrasoundMultiframeImageStorage_RetiredUID = create(UltrasoundMultiframeImageStorage_Retired,
			"1.2.840.10008.5.1.4.1.1.3",
			"Ultrasound Multi-frame Image Storage Retired SOP Class", "Ultrasound Multi-frame Retired", true, true);

	public static final int NuclearMedicineImageStorage_Retired = 0x103E;
	public static final SOPClassUID NuclearMedicineImageStorage_RetiredUID = create(NuclearMedicineImageStorage_Retired,
			"1.2.840.10008.5.1.4.1.1.5",
			"Nuclear Medicine Image Storage Retired SOP Class", "Nuclear Medicine Retired", true, true);

	public static final int UltrasoundImageStorage_Retired = 0x103F;
	public static final SOPClassUID UltrasoundImageStorage_RetiredUID = create(UltrasoundImageStorage_Retired,
			"1.2.840.10008.5.1.4.1.1.6",
			"Ultrasound Image Storage Retired SOP Class", "Ultrasound Retired", true, true);

	/**
	 * This entry is retired and non-storage; its UID extends the one for ImageOverlayBox at 0x1015
	 * with '.1'.
	 */
	public static final int BasicPrintImageOverlayBox = 0x1040;
	public static final SOPClassUID BasicPrintImageOverlayBoxUID = create(BasicPrintImageOverlayBox,
			"1.2.840.10008.5.1.1.24.1",
			"Basic Print Image Overlay Box SOP Class", "OB", true, false);

	/**
	 * The visible light entries from 0x1041 to 0x1044 are current storage. The retired '77.1' and
	 * '77.2' forms come later at 0x1076 and 0x1077.
	 */
	public static final int VLEndoscopicImageStorage = 0x1041;
	public static final SOPClassUID VLEndoscopicImageStorageUID = create(VLEndoscopicImageStorage,
			"1.2.840.10008.5.1.4.1.1.77.1.1",
			"Visible Light Endoscopic Image Storage SOP Class", "Visible Light Endoscopic", true);

	public static final int VLMicroscopicImageStorage = 0x1042;
	public static final SOPClassUID VLMicroscopicImageStorageUID = create(VLMicroscopicImageStorage,
			"1.2.840.10008.5.1.4.1.1.77.1.2",
			"Visible Light Microscopic Image Storage SOP Class", "Visible Light Microscopic", true);

	public static final int VLSlideCoordinatesMicroscopicImageStorage = 0x1043;
	public static final SOPClassUID VLSlideCoordinatesMicroscopicImageStorageUID = create(VLSlideCoordinatesMicroscopicImageStorage,
			"1.2.840.10008.5.1.4.1.1.77.1.3",
			"Visible Light Slide Coordinates Microscopic Image Storage SOP Class", "Visible Light Slide Coordinates Microscopic", true);

	public static final int VLPhotographicImageStorage = 0x1044;
	public static final SOPClassUID VLPhotographicImageStorageUID = create(VLPhotographicImageStorage,
			"1.2.840.10008.5.1.4.1.1.77.1.4",
			"Visible Light Photographic Image Storage SOP Class", "Visible Light Photographic", true);

	/**
	 * From here on, short names are mostly words such as 'PS' or 'SR' suffixes rather than
	 * two-letter codes. They are labels only, because no method in this class looks entries up by
	 * short name.
	 */
	public static final int GrayscaleSoftcopyPresentationState = 0x1045;
	public static final SOPClassUID GrayscaleSoftcopyPresentationStateUID = create(GrayscaleSoftcopyPresentationState,
			"1.2.840.10008.5.1.4.1.1.11.1",
			"Grayscale Softcopy Presentation State SOP Class", "Grayscale Softcopy PS", true);

	/**
	 * The structured report entries from 0x1046 to 0x1048 use UIDs ending 88.11, 88.22 and 88.33.
	 * The 3D and extensible forms are at 0x10C4 and 0x10C5.
	 */
	public static final int BasicTextSR = 0x1046;
	public static final SOPClassUID BasicTextSRUID = create(BasicTextSR,
			"1.2.840.10008.5.1.4.1.1.88.11",
			"Basic Text SR SOP Class", "Basic Text SR", true);

	public static final int EnhancedSR = 0x1047;
	public static final SOPClassUID EnhancedSRUID = create(EnhancedSR,
			"1.2.840.10008.5.1.4.1.1.88.22",
			"Enhanced SR SOP Class", "Enhanced SR", true);

	public static final int ComprehensiveSR = 0x1048;
	public static final SOPClassUID ComprehensiveSRUID = create(ComprehensiveSR,
			"1.2.840.10008.5.1.4.1.1.88.33",
			"Comprehensive SR SOP Class", "Comprehensive SR", true);

	/**
	 * The waveform entries from 0x1049 to 0x104E are current storage. Further waveform classes are
	 * scattered later, for example at 0x10A8, 0x10DC and 0x1103.
	 */
	public static final int TwelveLeadECGWaveformStorage = 0x1049;
	public static final SOPClassUID TwelveLeadECGWaveformStorageUID = create(TwelveLeadECGWaveformStorage,
			"1.2.840.10008.5.1.4.1.1.9.1.1",
			"12-lead ECG Waveform Storage SOP Class", "12-lead ECG Waveform", true);

	public static final int GeneralECGWaveformStorage = 0x104A;
	public static final SOPClassUID GeneralECGWaveformStorageUID = create(GeneralECGWaveformStorage,
			"1.2.840.10008.5.1.4.1.1.9.1.2",
			"General ECG Waveform Storage SOP Class", "General ECG Waveform", true);

	public static final int AmbulatoryECGWaveformStorage = 0x104B;
	public static final SOPClassUID AmbulatoryECGWaveformStorageUID = create(AmbulatoryECGWaveformStorage,
			"1.2.840.10008.5.1.4.1.1.9.1.3",
			"Ambulatory ECG Waveform Storage SOP Class", "Ambulatory ECG Waveform", true);

	public static final int HemodynamicWaveformStorage = 0x104C;
	public static final SOPClassUID HemodynamicWaveformStorageUID = create(HemodynamicWaveformStorage,
			"1.2.840.10008.5.1.4.1.1.9.2.1",
			"Hemodynamic Waveform Storage SOP Class", "Hemodynamic Waveform", true);

	public static final int CardiacElectrophysiologyWaveformStorage = 0x104D;
	public static final SOPClassUID CardiacElectrophysiologyWaveformStorageUID = create(CardiacElectrophysiologyWaveformStorage,
			"1.2.840.10008.5.1.4.1.1.9.3.1",
			"Cardiac Electrophysiology Waveform Storage SOP Class", "Cardiac Electrophysiology Waveform", true);

	public static final int BasicVoiceAudioWaveformStorage = 0x104E;
	public static final SOPClassUID BasicVoiceAudioWaveformStorageUID = create(BasicVoiceAudioWaveformStorage,
			"1.2.840.10008.5.1.4.1.1.9.4.1",
			"Basic Voice Audio Waveform Storage SOP Class", "Basic Voice Audio Waveform", true);

	/**
	 * 'CP' is also the short name of CardiacRelevantPatientInformationQuery at 0x1075.
	 */
	public static final int PrinterConfigurationRetrieval = 0x104F;
	public static final SOPClassUID PrinterConfigurationRetrievalUID = create(PrinterConfigurationRetrieval,
			"1.2.840.10008.5.1.1.16.376",
			"Printer Configuration Retrieval SOP Class", "CP",
			false);

	/**
	 * From here on, many name strings drop the 'SOP Class' suffix. No method here parses names, so
	 * lookups by key do not depend on that form. Key 0x1050 is 4176.
	 */
	public static final int DigitalMammographyXRayImageStoragePresentation = 0x1050;
	public static final SOPClassUID DigitalMammographyXRayImageStoragePresentationUID = create(DigitalMammographyXRayImageStoragePresentation,
			"1.2.840.10008.5.1.4.1.1.1.2",
			"Digital Mammography X-Ray Image Storage - For Presentation", "Digital Mammography X-Ray Presentation", true);

	public static final int DigitalMammographyXRayImageStorageProcessing = 0x1051;
	public static final SOPClassUID DigitalMammographyXRayImageStorageProcessingUID = create(DigitalMammographyXRayImageStorageProcessing,
			"1.2.840.10008.5.1.4.1.1.1.2.1",
			"Digital Mammography X-Ray Image Storage - For Processing", "Digital Mammography X-Ray Processing", true);

	/**
	 * The for-presentation and for-processing forms are separate keys, 0x1052 and 0x1053, and both
	 * are storage.
	 */
	public static final int DigitalXRayImageStoragePresentation = 0x1052;
	public static final SOPClassUID DigitalXRayImageStoragePresentationUID = create(DigitalXRayImageStoragePresentation,
			"1.2.840.10008.5.1.4.1.1.1.1",
			"Digital X-Ray Image Storage - For Presentation", "Digital X-Ray Presentation", true);

	public static final int DigitalXRayImageStorageProcessing = 0x1053;
	public static final SOPClassUID DigitalXRayImageStorageProcessingUID = create(DigitalXRayImageStorageProcessing,
			"1.2.840.10008.5.1.4.1.1.1.1.1",
			"Digital X-Ray Image Storage - For Processing", "Digital X-Ray Processing", true);

	public static final int DigitalIntraoralXRayImageStoragePresentation = 0x1054;
	public static final SOPClassUID DigitalIntraoralXRayImageStoragePresentationUID = create(DigitalIntraoralXRayImageStoragePresentation,
			"1.2.840.10008.5.1.4.1.1.1.3",
			"Digital Intra-oral X-Ray Image Storage - For Presentation", "Digital Intra-oral X-Ray Presentation", true);

	public static final int DigitalIntraoralXRayImageStorageProcessing = 0x1055;
	public static final SOPClassUID DigitalIntraoralXRayImageStorageProcessingUID = create(DigitalIntraoralXRayImageStorageProcessing,
			"1.2.840.10008.5.1.4.1.1.1.3.1",
			"Digital Intra-oral X-Ray Image Storage - For Processing", "Digital Intra-oral X-Ray Processing", true);

	/**
	 * The multi-frame secondary capture variants occupy 0x1056 to 0x1059, and all are current
	 * storage.
	 */
	public static final int MultiframeSingleBitSecondaryCaptureImageStorage = 0x1056;
	public static final SOPClassUID MultiframeSingleBitSecondaryCaptureImageStorageUID = create(MultiframeSingleBitSecondaryCaptureImageStorage,
			"1.2.840.10008.5.1.4.1.1.7.1",
			"Multi-frame Single Bit Secondary Capture Image Storage", "Multi-frame Single Bit Secondary Capture", true);

	public static final int MultiframeGrayscaleByteSecondaryCaptureImageStorage = 0x1057;
	public static final SOPClassUID MultiframeGrayscaleByteSecondaryCaptureImageStorageUID = create(MultiframeGrayscaleByteSecondaryCaptureImageStorage,
			"1.2.840.10008.5.1.4.1.1.7.2",
			"Multi-frame Grayscale Byte Secondary Capture Image Storage", "Multi-frame Grayscale Byte Secondary Capture", true);

	public static final int MultiframeGrayscaleWordSecondaryCaptureImageStorage = 0x1058;
	public static final SOPClassUID MultiframeGrayscaleWordSecondaryCaptureImageStorageUID = create(MultiframeGrayscaleWordSecondaryCaptureImageStorage,
			"1.2.840.10008.5.1.4.1.1.7.3",
			"Multi-frame Grayscale Word Secondary Capture Image Storage", "Multi-frame Grayscale Word Secondary Capture", true);

	public static final int MultiframeTrueColorSecondaryCaptureImageStorage = 0x1059;
	public static final SOPClassUID MultiframeTrueColorSecondaryCaptureImageStorageUID = create(MultiframeTrueColorSecondaryCaptureImageStorage,
			"1.2.840.10008.5.1.4.1.1.7.4",
			"Multi-frame True Color Secondary Capture Image Storage", "Multi-frame True Color Secondary Capture", true);

	/**
	 * The CAD SR entries sit at 0x105A and 0x1065, with the colon variant at 0x109D. The first two
	 * have short names equal to their names.
	 */
	public static final int MammographyCADSR = 0x105A;
	public static final SOPClassUID MammographyCADSRUID = create(MammographyCADSR,
			"1.2.840.10008.5.1.4.1.1.88.50",
			"Mammography CAD SR", "Mammography CAD SR", true);

	public static final int KeyObjectSelectionDocument = 0x105B;
	public static final SOPClassUID KeyObjectSelectionDocumentUID = create(KeyObjectSelectionDocument,
			"1.2.840.10008.5.1.4.1.1.88.59",
			"Key Object Selection Document", "Key Object Selection Document", true);

	/**
	 * The RT treatment records from 0x105C to 0x105E fill the UIDs ending .4, .6 and .7, beside
	 * the RT entries at 0x1039 to 0x103C.
	 */
	public static final int RTBeamsTreatmentRecordStorage = 0x105C;
	public static final SOPClassUID RTBeamsTreatmentRecordStorageUID = create(RTBeamsTreatmentRecordStorage,
			"1.2.840.10008.5.1.4.1.1.481.4",
			"RT Beams Treatment Record Storage", "RT Beams Treatment Record", true);

	public static final int RTBrachyTreatmentRecordStorage = 0x105D;
	public static final SOPClassUID RTBrachyTreatmentRecordStorageUID = create(RTBrachyTreatmentRecordStorage,
			"1.2.840.10008.5.1.4.1.1.481.6",
			"RT Brachy Treatment Record Storage", "RT Brachy Treatment Record", true);

	public static final int RTTreatmentSummaryRecordStorage = 0x105E;
	public static final SOPClassUID RTTreatmentSummaryRecordStorageUID = create(RTTreatmentSummaryRecordStorage,
			"1.2.840.10008.5.1.4.1.1.481.7",
			"RT Treatment Summary Record Storage", "RT Treatment Summary Record", true);

	/**
	 * The general purpose worklist trio from 0x105F to 0x1061 is created retired and non-storage.
	 */
	public static final int GeneralPurposeWorklistInformationModelFIND = 0x105F;
	public static final SOPClassUID GeneralPurposeWorklistInformationModelFINDUID = create(GeneralPurposeWorklistInformationModelFIND,
			"1.2.840.10008.5.1.4.32.1",
			"General Purpose Worklist Information Model - FIND",
			"GF", true, false);

	public static final int GeneralPurposeScheduledProcedureStepSOPClass = 0x1060;
	public static final SOPClassUID GeneralPurposeScheduledProcedureStepSOPClassUID = create(GeneralPurposeScheduledProcedureStepSOPClass,
			"1.2.840.10008.5.1.4.32.2",
			"General Purpose Scheduled Procedure Step SOP Class",
			"SP", true, false);

	public static final int GeneralPurposePerformedProcedureStepSOPClass = 0x1061;
	public static final SOPClassUID GeneralPurposePerformedProcedureStepSOPClassUID = create(GeneralPurposePerformedProcedureStepSOPClass,
			"1.2.840.10008.5.1.4.32.3",
			"General Purpose Performed Procedure Step SOP Class",
			"PP", true, false);

	/**
	 * Enhanced MR and MR spectroscopy at 0x1062 and 0x1063 extend the MR UID with '.1' and '.2'.
	 */
	public static final int EnhancedMRImageStorage = 0x1062;
	public static final SOPClassUID EnhancedMRImageStorageUID = create(EnhancedMRImageStorage,
			"1.2.840.10008.5.1.4.1.1.4.1",
			"Enhanced MR Image Storage",
			"Enhanced MR", true);

	public static final int MRSpectroscopyStorage = 0x1063;
	public static final SOPClassUID MRSpectroscopyStorageUID = create(MRSpectroscopyStorage,
			"1.2.840.10008.5.1.4.1.1.4.2",
			"MR Spectroscopy Storage",
			"MR Spectroscopy", true);

	/**
	 * The short name repeats the name 'Raw Data Storage' word for word.
	 */
	public static final int RawDataStorage = 0x1064;
	public static final SOPClassUID RawDataStorageUID = create(RawDataStorage,
			"1.2.840.10008.5.1.4.1.1.66",
			"Raw Data Storage",
			"Raw Data Storage", true);

	public static final int ChestCADSR = 0x1065;
	public static final SOPClassUID ChestCADSRUID = create(ChestCADSR,
			"1.2.840.10008.5.1.4.1.1.88.65",
			"Chest CAD SR",
			"Chest CAD SR", true);

	/**
	 * Procedural event logging sits at 0x1066. Substance administration logging, in the same
	 * '1.2.840.10008.1' branch, is at 0x1092.
	 */
	public static final int ProceduralEventLoggingSOPClass = 0x1066;
	public static final SOPClassUID ProceduralEventLoggingSOPClassUID = create(ProceduralEventLoggingSOPClass,
			"1.2.840.10008.1.40",
			"Procedural Event Logging SOP",
			"PE", false);

	/**
	 * The int key here is named MediaCreationManagementSOPClassUID, and the object field adds a
	 * further UID to give MediaCreationManagementSOPClassUIDUID. Callers must use these names
	 * exactly as they stand.
	 */
	public static final int MediaCreationManagementSOPClassUID = 0x1067;
	public static final SOPClassUID MediaCreationManagementSOPClassUIDUID = create(MediaCreationManagementSOPClassUID,
			"1.2.840.10008.5.1.1.33",
			"Media Creation Management SOP Class UID",
			"MC", false);

	/**
	 * Enhanced CT at 0x1068 extends the CT UID with '.1', and legacy converted enhanced CT at
	 * 0x10A3 uses '.2'.
	 */
	public static final int EnhancedCTImageStorage = 0x1068;
	public static final SOPClassUID EnhancedCTImageStorageUID = create(EnhancedCTImageStorage,
			"1.2.840.10008.5.1.4.1.1.2.1",
			"Enhanced CT Image Storage",
			"Enhanced CT", true);

	/**
	 * Spatial registration and fiducials sit at 0x1069 and 0x106A. Deformable registration,
	 * segmentation and surface segmentation follow at 0x1085, 0x1086 and 0x10AF in the same '66'
	 * branch.
	 */
	public static final int SpatialRegistrationStorage = 0x1069;
	public static final SOPClassUID SpatialRegistrationStorageUID = create(SpatialRegistrationStorage,
			"1.2.840.10008.5.1.4.1.1.66.1",
			"Spatial Registration Storage",
			"Spatial Registration Storage", true);

	public static final int SpatialFiducialsStorage = 0x106A;
	public static final SOPClassUID SpatialFiducialsStorageUID = create(SpatialFiducialsStorage,
			"1.2.840.10008.5.1.4.1.1.66.2",
			"Spatial Fiducials Storage",
			"Spatial Fiducials Storage", true);

	/**
	 * The video entries from 0x106B to 0x106D add '.1' to the visible light UIDs at 0x1041, 0x1042
	 * and 0x1044.
	 */
	public static final int VideoEndoscopicImageStorage = 0x106B;
	public static final SOPClassUID VideoEndoscopicImageStorageUID = create(VideoEndoscopicImageStorage,
			"1.2.840.10008.5.1.4.1.1.77.1.1.1",
			"Video Endoscopic Image Storage",
			"Video Endoscopic", true);

	public static final int VideoMicroscopicImageStorage = 0x106C;
	public static final SOPClassUID VideoMicroscopicImageStorageUID = create(VideoMicroscopicImageStorage,
			"1.2.840.10008.5.1.4.1.1.77.1.2.1",
			"Video Microscopic Image Storage",
			"Video Microscopic", true);

	public static final int VideoPhotographicImageStorage = 0x106D;
	public static final SOPClassUID VideoPhotographicImageStorageUID = create(VideoPhotographicImageStorage,
			"1.2.840.10008.5.1.4.1.1.77.1.4.1",
			"Video Photographic Image Storage",
			"Video Photographic", true);

	/**
	 * The 8-bit and 16-bit ophthalmic photography entries sit at 0x106E and 0x106F. Other '77.1.5'
	 * ophthalmic entries are scattered between 0x1090 and 0x109A.
	 */
	public static final int OphthalmicPhotography8BitImageStorage = 0x106E;
	public static final SOPClassUID OphthalmicPhotography8BitImageStorageUID = create(OphthalmicPhotography8BitImageStorage,
			"1.2.840.10008.5.1.4.1.1.77.1.5.1",
			"Ophthalmic Photography 8 Bit Image Storage",
			"Ophthalmic Photography 8 Bit", true);

	public static final int OphthalmicPhotography16BitImageStorage = 0x106F;
	public static final SOPClassUID OphthalmicPhotography16BitImageStorageUID = create(OphthalmicPhotography16BitImageStorage,
			"1.2.840.10008.5.1.4.1.1.77.1.5.2",
			"Ophthalmic Photography 16 Bit Image Storage",
			"Ophthalmic Photography 16 Bit", true);

	public static final int StereometricRelationshipStorage = 0x1070;
	public static final SOPClassUID StereometricRelationshipStorageUID = create(StereometricRelationshipStorage,
			"1.2.840.10008.5.1.4.1.1.77.1.5.3",
			"Stereometric Relationship Storage",
			"Stereometric Relationship", true);

	/**
	 * Procedure log is storage even though its UID lies in the '88' structured report branch.
	 * listStorageSOPClasses uses the flag given here, and nothing is inferred from the UID.
	 */
	public static final int ProcedureLogStorage = 0x1071;
	public static final SOPClassUID ProcedureLogStorageUID = create(ProcedureLogStorage,
			"1.2.840.10008.5.1.4.1.1.88.40",
			"Procedure Log Storage",
			"Procedure Log", true);

	/**
	 * The non-storage notification and query entries from 0x1072 to 0x1075 carry two-letter short
	 * names, and 'CP' at 0x1075 repeats the one at 0x104F.
	 */
	public static final int InstanceAvailabilityNotificationSOPClass = 0x1072;
	public static final SOPClassUID InstanceAvailabilityNotificationSOPClassUID = create(InstanceAvailabilityNotificationSOPClass,
			"1.2.840.10008.5.1.4.33",
			"Instance Availability Notification SOP Class",
			"IA", false);

	public static final int GeneralRelevantPatientInformationQuery = 0x1073;
	public static final SOPClassUID GeneralRelevantPatientInformationQueryUID = create(GeneralRelevantPatientInformationQuery,
			"1.2.840.10008.5.1.4.37.1",
			"General Relevant Patient Information Query SOP Class",
			"GR", false);

	public static final int BreastImagingRelevantPatientInformationQuery = 0x1074;
	public static final SOPClassUID BreastImagingRelevantPatientInformationQueryUID = create(BreastImagingRelevantPatientInformationQuery,
			"1.2.840.10008.5.1.4.37.2",
			"Breast Imaging Relevant Patient Information Query SOP Class",
			"BR", false);

	public static final int CardiacRelevantPatientInformationQuery = 0x1075;
	public static final SOPClassUID CardiacRelevantPatientInformationQueryUID = create(CardiacRelevantPatientInformationQuery,
			"1.2.840.10008.5.1.4.37.3",
			"Cardiac Relevant Patient Information Query SOP Class",
			"CP", false);

	/**
	 * The retired visible light forms at 0x1076 and 0x1077 are storage, so they stay listed
	 * together with the current visible light entries.
	 */
	public static final int VisibleLightImageStorage_Retired = 0x1076;
	public static final SOPClassUID VisibleLightImageStorage_RetiredUID = create(VisibleLightImageStorage_Retired,
			"1.2.840.10008.5.1.4.1.1.77.1",
			"Visible Light Image Storage (Retired)",
			"Visible Light Retired", true, true);

	public static final int VisibleLightMultiFrameImageStorage_Retired = 0x1077;
	public static final SOPClassUID VisibleLightMultiFrameImageStorage_RetiredUID = create(VisibleLightMultiFrameImageStorage_Retired,
			"1.2.840.10008.5.1.4.1.1.77.2",
			"Visible Light Multi-Frame Image Storage (Retired)",
			"Visible Light Multi-Frame Retired", true, true);

	/**
	 * The softcopy presentation state entries sit at 0x1078 to 0x107A. Grayscale is at 0x1045, and
	 * the volumetric and blending forms run between 0x10C6 and 0x10D0.
	 */
	public static final int ColorSoftcopyPresentationStateStorage = 0x1078;
	public static final SOPClassUID ColorSoftcopyPresentationStateStorageUID = create(ColorSoftcopyPresentationStateStorage,
			"1.2.840.10008.5.1.4.1.1.11.2",
			"Color Softcopy Presentation State Storage",
			"Color Softcopy PS", true);

	public static final int PseudoColorSoftcopyPresentationStateStorage = 0x1079;
	public static final SOPClassUID PseudoColorSoftcopyPresentationStateStorageUID = create(PseudoColorSoftcopyPresentationStateStorage,
			"1.2.840.10008.5.1.4.1.1.11.3",
			"Pseudo-Color Softcopy Presentation State Storage",
			"Pseudo-Color Softcopy PS", true);

	public static final int BlendingColorSoftcopyPresentationStateStorage = 0x107A;
	public static final SOPClassUID BlendingColorSoftcopyPresentationStateStorageUID = create(BlendingColorSoftcopyPresentationStateStorage,
			"1.2.840.10008.5.1.4.1.1.11.4",
			"Blending Softcopy Presentation State Storage",
			"Blending Softcopy PS", true);

	/**
	 * Enhanced XA and XRF at 0x107B and 0x107C add '.1' to the UIDs at 0x1020 and 0x1021.
	 */
	public static final int EnhancedXAImageStorage = 0x107B;
	public static final SOPClassUID EnhancedXAImageStorageUID = create(EnhancedXAImageStorage,
			"1.2.840.10008.5.1.4.1.1.12.1.1",
			"Enhanced XA Image Storage",
			"Enhanced XA", true);

	public static final int EnhancedXRFImageStorage = 0x107C;
	public static final SOPClassUID EnhancedXRFImageStorageUID = create(EnhancedXRFImageStorage,
			"1.2.840.10008.5.1.4.1.1.12.2.1",
			"Enhanced XRF Image Storage",
			"Enhanced XRF", true);

	public static final int RealWorldValueMappingStorage = 0x107D;
	public static final SOPClassUID RealWorldValueMappingStorageUID = create(RealWorldValueMappingStorage,
			"1.2.840.10008.5.1.4.1.1.67",
			"Real World Value Mapping Storage",
			"Real World Value Mapping", true);

	public static final int XRayRadiationDoseSR = 0x107E;
	public static final SOPClassUID XRayRadiationDoseSRUID = create(XRayRadiationDoseSR,
			"1.2.840.10008.5.1.4.1.1.88.67",
			"X-Ray Radiation Dose SR",
			"X-Ray Radiation Dose SR", true);

	/**
	 * Encapsulated PDF sits at 0x107F. CDA is at 0x10BF, and MTL, OBJ and STL are at 0x111F to
	 * 0x1121; all of them are storage.
	 */
	public static final int EncapsulatedPDFStorage = 0x107F;
	public static final SOPClassUID EncapsulatedPDFStorageUID = create(EncapsulatedPDFStorage,
			"1.2.840.10008.5.1.4.1.1.104.1",
			"Encapsulated PDF Storage",
			"Encapsulated PDF", true);

	/**
	 * RT ion plan sits at 0x1080 (4224), with the ion beams treatment record next at 0x1081.
	 */
	public static final int RTIonPlanStorage = 0x1080;
	public static final SOPClassUID RTIonPlanStorageUID = create(RTIonPlanStorage,
			"1.2.840.10008.5.1.4.1.1.481.8",
			"RT Ion Plan Storage",
			"RT Ion Plan", true);

	public static final int RTIonBeamsTreatmentRecordStorage = 0x1081;
	public static final SOPClassUID RTIonBeamsTreatmentRecordStorageUID = create(RTIonBeamsTreatmentRecordStorage,
			"1.2.840.10008.5.1.4.1.1.481.9",
			"RT Ion Beams Treatment Record Storage",
			"RT Ion Beams Treatment", true);

	/**
	 * Hanging protocol storage is storage, but its FIND and MOVE models at 0x1083 and 0x1084 are
	 * not. The GET model comes much later at 0x10BD.
	 */
	public static final int HangingProtocolStorage = 0x1082;
	public static final SOPClassUID HangingProtocolStorageUID = create(HangingProtocolStorage,
			"1.2.840.10008.5.1.4.38.1",
			"Hanging Protocol Storage",
			"Hanging Protocol", true);

	/**
	 * 'XX' is the short name of both this entry and the MOVE model at 0x1084.
	 */
	public static final int HangingProtocolInformationModelFIND = 0x1083;
	public static final SOPClassUID HangingProtocolInformationModelFINDUID = create(HangingProtocolInformationModelFIND,
			"1.2.840.10008.5.1.4.38.2",
			"Hanging Protocol Information Model - FIND",
			"XX", false);

	public static final int HangingProtocolInformationModelMOVE = 0x1084;
	public static final SOPClassUID HangingProtocolInformationModelMOVEUID = create(HangingProtocolInformationModelMOVE,
			"1.2.840.10008.5.1.4.38.3",
			"Hanging Protocol Information Model - MOVE",
			"XX", false);

	public static final int DeformableSpatialRegistrationStorage = 0x1085;
	public static final SOPClassUID DeformableSpatialRegistrationStorageUID = create(DeformableSpatialRegistrationStorage,
			"1.2.840.10008.5.1.4.1.1.66.3",
			"Deformable Spatial Registration Storage",
			"Deformable Spatial Registration", true);

	public static final int SegmentationStorage = 0x1086;
	public static final SOPClassUID SegmentationStorageUID = create(SegmentationStorage,
			"1.2.840.10008.5.1.4.1.1.66.4",
			"Segmentation Storage",
			"Segmentation", true);

	/**
	 * From this key on, entries use the six-argument create even when current, passing retired
	 * false explicitly. Their short names mostly repeat the name with spaces removed.
	 */
	public static final int PatientRadiationDoseSRStorage = 0x1087;
	public static final SOPClassUID PatientRadiationDoseSRStorageUID = create(PatientRadiationDoseSRStorage,
			"1.2.840.10008.5.1.4.1.1.88.73",
			"Patient Radiation Dose SR Storage",
			"PatientRadiationDoseSRStorage", false, true);

	public static final int ImplantationPlanSRStorage = 0x1088;
	public static final SOPClassUID ImplantationPlanSRStorageUID = create(ImplantationPlanSRStorage,
			"1.2.840.10008.5.1.4.1.1.88.70",
			"Implantation Plan SR Storage",
			"ImplantationPlanSRStorage", false, true);

	/**
	 * Trial entries like this one are created retired and non-storage. The current machine
	 * verification entries are at 0x10BE and 0x10C1.
	 */
	public static final int RTIonMachineVerificationTrial = 0x1089;
	public static final SOPClassUID RTIonMachineVerificationTrialUID = create(RTIonMachineVerificationTrial,
			"1.2.840.10008.5.1.4.34.3",
			"RT Ion Machine Verification - Trial (Retired)",
			"RTIonMachineVerification-Trial(Retired)", true, false);

	public static final int SimplifiedAdultEchoSRStorage = 0x108A;
	public static final SOPClassUID SimplifiedAdultEchoSRStorageUID = create(SimplifiedAdultEchoSRStorage,
			"1.2.840.10008.5.1.4.1.1.88.72",
			"Simplified Adult Echo SR Storage",
			"SimplifiedAdultEchoSRStorage", false, true);

	/**
	 * This trial beams delivery instruction entry is retired but storage, so listStorageSOPClasses
	 * lists it. The current form is at 0x10BC.
	 */
	public static final int RTBeamsDeliveryInstructionStorageTrial = 0x108B;
	public static final SOPClassUID RTBeamsDeliveryInstructionStorageTrialUID = create(RTBeamsDeliveryInstructionStorageTrial,
			"1.2.840.10008.5.1.4.34.1",
			"RT Beams Delivery Instruction Storage - Trial (Retired)",
			"RTBeamsDeliveryInstructionStorage-Trial(Retired)", true, true);

	public static final int AcquisitionContextSRStorage = 0x108C;
	public static final SOPClassUID AcquisitionContextSRStorageUID = create(AcquisitionContextSRStorage,
			"1.2.840.10008.5.1.4.1.1.88.71",
			"Acquisition Context SR Storage",
			"AcquisitionContextSRStorage", false, true);

	public static final int RTConventionalMachineVerificationTrial = 0x108D;
	public static final SOPClassUID RTConventionalMachineVerificationTrialUID = create(RTConventionalMachineVerificationTrial,
			"1.2.840.10008.5.1.4.34.2",
			"RT Conventional Machine Verification - Trial (Retired)",
			"RTConventionalMachineVerification-Trial(Retired)", true, false);

	/**
	 * The measurement entries in the '78' branch are spread over 0x108E, 0x108F, 0x1091, 0x1093,
	 * 0x1095, 0x1097, 0x1099 and 0x109B, interleaved with '77.1.5' ophthalmic image entries.
	 */
	public static final int LensometryMeasurementsStorage = 0x108E;
	public static final SOPClassUID LensometryMeasurementsStorageUID = create(LensometryMeasurementsStorage,
			"1.2.840.10008.5.1.4.1.1.78.1",
			"Lensometry Measurements Storage",
			"LensometryMeasurementsStorage", false, true);

	public static final int AutorefractionMeasurementsStorage = 0x108F;
	public static final SOPClassUID AutorefractionMeasurementsStorageUID = create(AutorefractionMeasurementsStorage,
			"1.2.840.10008.5.1.4.1.1.78.2",
			"Autorefraction Measurements Storage",
			"AutorefractionMeasurementsStorage", false, true);

	public static final int OphthalmicOpticalCoherenceTomographyBscanVolumeAnalysisStorage = 0x1090;
	public static final SOPClassUID OphthalmicOpticalCoherenceTomographyBscanVolumeAnalysisStorageUID = create(OphthalmicOpticalCoherenceTomographyBscanVolumeAnalysisStorage,
			"1.2.840.10008.5.1.4.1.1.77.1.5.8",
			"Ophthalmic Optical Coherence Tomography B-scan Volume Analysis Storage",
			"OphthalmicOpticalCoherenceTomographyB-scanVolumeAnalysisStorage", false, true);

	public static final int KeratometryMeasurementsStorage = 0x1091;
	public static final SOPClassUID KeratometryMeasurementsStorageUID = create(KeratometryMeasurementsStorage,
			"1.2.840.10008.5.1.4.1.1.78.3",
			"Keratometry Measurements Storage",
			"KeratometryMeasurementsStorage", false, true);

	/**
	 * This logging entry has both flags false, so it is neither retired nor storage.
	 */
	public static final int SubstanceAdministrationLogging = 0x1092;
	public static final SOPClassUID SubstanceAdministrationLoggingUID = create(SubstanceAdministrationLogging,
			"1.2.840.10008.1.42",
			"Substance Administration Logging SOP Class",
			"SubstanceAdministrationLoggingSOPClass", false, false);

	public static final int SubjectiveRefractionMeasurementsStorage = 0x1093;
	public static final SOPClassUID SubjectiveRefractionMeasurementsStorageUID = create(SubjectiveRefractionMeasurementsStorage,
			"1.2.840.10008.5.1.4.1.1.78.4",
			"Subjective Refraction Measurements Storage",
			"SubjectiveRefractionMeasurementsStorage", false, true);

	public static final int WideFieldOphthalmicPhotography3DCoordinatesImageStorage = 0x1094;
	public static final SOPClassUID WideFieldOphthalmicPhotography3DCoordinatesImageStorageUID = create(WideFieldOphthalmicPhotography3DCoordinatesImageStorage,
			"1.2.840.10008.5.1.4.1.1.77.1.5.6",
			"Wide Field Ophthalmic Photography 3D Coordinates Image Storage",
			"WideFieldOphthalmicPhotography3DCoordinatesImageStorage", false, true);

	public static final int VisualAcuityMeasurementsStorage = 0x1095;
	public static final SOPClassUID VisualAcuityMeasurementsStorageUID = create(VisualAcuityMeasurementsStorage,
			"1.2.840.10008.5.1.4.1.1.78.5",
			"Visual Acuity Measurements Storage",
			"VisualAcuityMeasurementsStorage", false, true);

	public static final int OphthalmicOpticalCoherenceTomographyEnFaceImageStorage = 0x1096;
	public static final SOPClassUID OphthalmicOpticalCoherenceTomographyEnFaceImageStorageUID = create(OphthalmicOpticalCoherenceTomographyEnFaceImageStorage,
			"1.2.840.10008.5.1.4.1.1.77.1.5.7",
			"Ophthalmic Optical Coherence Tomography En Face Image Storage",
			"OphthalmicOpticalCoherenceTomographyEnFaceImageStorage", false, true);

	public static final int SpectaclePrescriptionReportStorage = 0x1097;
	public static final SOPClassUID SpectaclePrescriptionReportStorageUID = create(SpectaclePrescriptionReportStorage,
			"1.2.840.10008.5.1.4.1.1.78.6",
			"Spectacle Prescription Report Storage",
			"SpectaclePrescriptionReportStorage", false, true);

	public static final int OphthalmicTomographyImageStorage = 0x1098;
	public static final SOPClassUID OphthalmicTomographyImageStorageUID = create(OphthalmicTomographyImageStorage,
			"1.2.840.10008.5.1.4.1.1.77.1.5.4",
			"Ophthalmic Tomography Image Storage",
			"OphthalmicTomographyImageStorage", false, true);

	public static final int OphthalmicAxialMeasurementsStorage = 0x1099;
	public static final SOPClassUID OphthalmicAxialMeasurementsStorageUID = create(OphthalmicAxialMeasurementsStorage,
			"1.2.840.10008.5.1.4.1.1.78.7",
			"Ophthalmic Axial Measurements Storage",
			"OphthalmicAxialMeasurementsStorage", false, true);

	public static final int WideFieldOphthalmicPhotographyStereographicProjectionImageStorage = 0x109A;
	public static final SOPClassUID WideFieldOphthalmicPhotographyStereographicProjectionImageStorageUID = create(WideFieldOphthalmicPhotographyStereographicProjectionImageStorage,
			"1.2.840.10008.5.1.4.1.1.77.1.5.5",
			"Wide Field Ophthalmic Photography Stereographic Projection Image Storage",
			"WideFieldOphthalmicPhotographyStereographicProjectionImageStorage", false, true);

	public static final int IntraocularLensCalculationsStorage = 0x109B;
	public static final SOPClassUID IntraocularLensCalculationsStorageUID = create(IntraocularLensCalculationsStorage,
			"1.2.840.10008.5.1.4.1.1.78.8",
			"Intraocular Lens Calculations Storage",
			"IntraocularLensCalculationsStorage", false, true);

	/**
	 * Enhanced US volume at 0x109C uses the UID ending '6.2', beside ultrasound image storage with
	 * '6.1' at 0x101A.
	 */
	public static final int EnhancedUSVolumeStorage = 0x109C;
	public static final SOPClassUID EnhancedUSVolumeStorageUID = create(EnhancedUSVolumeStorage,
			"1.2.840.10008.5.1.4.1.1.6.2",
			"Enhanced US Volume Storage",
			"EnhancedUSVolumeStorage", false, true);

	public static final int ColonCADSRStorage = 0x109D;
	public static final SOPClassUID ColonCADSRStorageUID = create(ColonCADSRStorage,
			"1.2.840.10008.5.1.4.1.1.88.69",
			"Colon CAD SR Storage",
			"ColonCADSRStorage", false, true);

	public static final int RadiopharmaceuticalRadiationDoseSRStorage = 0x109E;
	public static final SOPClassUID RadiopharmaceuticalRadiationDoseSRStorageUID = create(RadiopharmaceuticalRadiationDoseSRStorage,
			"1.2.840.10008.5.1.4.1.1.88.68",
			"Radiopharmaceutical Radiation Dose SR Storage",
			"RadiopharmaceuticalRadiationDoseSRStorage", false, true);

	/**
	 * The unified procedure step trial entries from 0x109F to 0x10A2 are retired and non-storage.
	 * The current push, watch, pull and event entries are at 0x10D3, 0x10D5, 0x10D7 and 0x10DA,
	 * and the query entry is at 0x1101.
	 */
	public static final int UnifiedProcedureStepPushTrial = 0x109F;
	public static final SOPClassUID UnifiedProcedureStepPushTrialUID = create(UnifiedProcedureStepPushTrial,
			"1.2.840.10008.5.1.4.34.4.1",
			"Unified Procedure Step - Push SOP Class - Trial (Retired)",
			"UnifiedProcedureStep-PushSOPClass-Trial(Retired)", true, false);

	public static final int UnifiedProcedureStepWatchTrial = 0x10A0;
	public static final SOPClassUID UnifiedProcedureStepWatchTrialUID = create(UnifiedProcedureStepWatchTrial,
			"1.2.840.10008.5.1.4.34.4.2",
			"Unified Procedure Step - Watch SOP Class - Trial (Retired)",
			"UnifiedProcedureStep-WatchSOPClass-Trial(Retired)", true, false);

	public static final int UnifiedProcedureStepPullTrial = 0x10A1;
	public static final SOPClassUID UnifiedProcedureStepPullTrialUID = create(UnifiedProcedureStepPullTrial,
			"1.2.840.10008.5.1.4.34.4.3",
			"Unified Procedure Step - Pull SOP Class - Trial (Retired)",
			"UnifiedProcedureStep-PullSOPClass-Trial(Retired)", true, false);

	public static final int UnifiedProcedureStepEventTrial = 0x10A2;
	public static final SOPClassUID UnifiedProcedureStepEventTrialUID = create(UnifiedProcedureStepEventTrial,
			"1.2.840.10008.5.1.4.34.4.4",
			"Unified Procedure Step - Event SOP Class - Trial (Retired)",
			"UnifiedProcedureStep-EventSOPClass-Trial(Retired)", true, false);

	/**
	 * The legacy converted enhanced entries for CT, PET and MR sit at 0x10A3, 0x10AA and 0x10CD.
	 */
	public static final int LegacyConvertedEnhancedCTImageStorage = 0x10A3;
	public static final SOPClassUID LegacyConvertedEnhancedCTImageStorageUID = create(LegacyConvertedEnhancedCTImageStorage,
			"1.2.840.10008.5.1.4.1.1.2.2",
			"Legacy Converted Enhanced CT Image Storage",
			"LegacyConvertedEnhancedCTImageStorage", false, true);

	public static final int CornealTopographyMapStorage = 0x10A4;
	public static final SOPClassUID CornealTopographyMapStorageUID = create(CornealTopographyMapStorage,
			"1.2.840.10008.5.1.4.1.1.82.1",
			"Corneal Topography Map Storage",
			"CornealTopographyMapStorage", false, true);

	/**
	 * The color palette MOVE, FIND and GET models sit at 0x10A5, 0x10A7 and 0x10A9, which is not
	 * UID order. The palette storage entry is at 0x1106.
	 */
	public static final int ColorPaletteQueryRetrieveInformationModelMOVE = 0x10A5;
	public static final SOPClassUID ColorPaletteQueryRetrieveInformationModelMOVEUID = create(ColorPaletteQueryRetrieveInformationModelMOVE,
			"1.2.840.10008.5.1.4.39.3",
			"Color Palette Query/Retrieve Information Model - MOVE",
			"ColorPaletteQuery/RetrieveInformationModel-MOVE", false, false);

	/**
	 * The composite instance root GET and MOVE entries are at 0x10A6 and 0x10AB, and the
	 * without-bulk-data GET entry is at 0x10BB; all three are non-storage.
	 */
	public static final int CompositeInstanceRootRetrieveGET = 0x10A6;
	public static final SOPClassUID CompositeInstanceRootRetrieveGETUID = create(CompositeInstanceRootRetrieveGET,
			"1.2.840.10008.5.1.4.1.2.4.3",
			"Composite Instance Root Retrieve - GET",
			"CompositeInstanceRootRetrieve-GET", false, false);

	public static final int ColorPaletteQueryRetrieveInformationModelFIND = 0x10A7;
	public static final SOPClassUID ColorPaletteQueryRetrieveInformationModelFINDUID = create(ColorPaletteQueryRetrieveInformationModelFIND,
			"1.2.840.10008.5.1.4.39.2",
			"Color Palette Query/Retrieve Information Model - FIND",
			"ColorPaletteQuery/RetrieveInformationModel-FIND", false, false);

	public static final int GeneralAudioWaveformStorage = 0x10A8;
	public static final SOPClassUID GeneralAudioWaveformStorageUID = create(GeneralAudioWaveformStorage,
			"1.2.840.10008.5.1.4.1.1.9.4.2",
			"General Audio Waveform Storage",
			"GeneralAudioWaveformStorage", false, true);

	public static final int ColorPaletteQueryRetrieveInformationModelGET = 0x10A9;
	public static final SOPClassUID ColorPaletteQueryRetrieveInformationModelGETUID = create(ColorPaletteQueryRetrieveInformationModelGET,
			"1.2.840.10008.5.1.4.39.4",
			"Color Palette Query/Retrieve Information Model - GET",
			"ColorPaletteQuery/RetrieveInformationModel-GET", false, false);

	public static final int LegacyConvertedEnhancedPETImageStorage = 0x10AA;
	public static final SOPClassUID LegacyConvertedEnhancedPETImageStorageUID = create(LegacyConvertedEnhancedPETImageStorage,
			"1.2.840.10008.5.1.4.1.1.128.1",
			"Legacy Converted Enhanced PET Image Storage",
			"LegacyConvertedEnhancedPETImageStorage", false, true);

	public static final int CompositeInstanceRootRetrieveMOVE = 0x10AB;
	public static final SOPClassUID CompositeInstanceRootRetrieveMOVEUID = create(CompositeInstanceRootRetrieveMOVE,
			"1.2.840.10008.5.1.4.1.2.4.2",
			"Composite Instance Root Retrieve - MOVE",
			"CompositeInstanceRootRetrieve-MOVE", false, false);

	/**
	 * The DICOS entries at 0x10AC, 0x10AD and 0x10B1 to 0x10B5 are all current storage in the
	 * '501' branch.
	 */
	public static final int DICOSDigitalXRayImageStorageForProcessing = 0x10AC;
	public static final SOPClassUID DICOSDigitalXRayImageStorageForProcessingUID = create(DICOSDigitalXRayImageStorageForProcessing,
			"1.2.840.10008.5.1.4.1.1.501.2.2",
			"DICOS Digital X-Ray Image Storage - For Processing",
			"DICOSDigitalX-RayImageStorage-ForProcessing", false, true);

	public static final int DICOSDigitalXRayImageStorageForPresentation = 0x10AD;
	public static final SOPClassUID DICOSDigitalXRayImageStorageForPresentationUID = create(DICOSDigitalXRayImageStorageForPresentation,
			"1.2.840.10008.5.1.4.1.1.501.2.1",
			"DICOS Digital X-Ray Image Storage - For Presentation",
			"DICOSDigitalX-RayImageStorage-ForPresentation", false, true);

	public static final int TractographyResultsStorage = 0x10AE;
	public static final SOPClassUID TractographyResultsStorageUID = create(TractographyResultsStorage,
			"1.2.840.10008.5.1.4.1.1.66.6",
			"Tractography Results Storage",
			"TractographyResultsStorage", false, true);

	public static final int SurfaceSegmentationStorage = 0x10AF;
	public static final SOPClassUID SurfaceSegmentationStorageUID = create(SurfaceSegmentationStorage,
			"1.2.840.10008.5.1.4.1.1.66.5",
			"Surface Segmentation Storage",
			"SurfaceSegmentationStorage", false, true);

	public static final int RTBrachyApplicationSetupDeliveryInstructionStorage = 0x10B0;
	public static final SOPClassUID RTBrachyApplicationSetupDeliveryInstructionStorageUID = create(RTBrachyApplicationSetupDeliveryInstructionStorage,
			"1.2.840.10008.5.1.4.34.10",
			"RT Brachy Application Setup Delivery Instruction Storage",
			"RTBrachyApplicationSetupDeliveryInstructionStorage", false, true);

	public static final int DICOS3DAITStorage = 0x10B1;
	public static final SOPClassUID DICOS3DAITStorageUID = create(DICOS3DAITStorage,
			"1.2.840.10008.5.1.4.1.1.501.5",
			"DICOS 3D AIT Storage",
			"DICOS3DAITStorage", false, true);

	public static final int DICOS2DAITStorage = 0x10B2;
	public static final SOPClassUID DICOS2DAITStorageUID = create(DICOS2DAITStorage,
			"1.2.840.10008.5.1.4.1.1.501.4",
			"DICOS 2D AIT Storage",
			"DICOS2DAITStorage", false, true);

	public static final int DICOSThreatDetectionReportStorage = 0x10B3;
	public static final SOPClassUID DICOSThreatDetectionReportStorageUID = create(DICOSThreatDetectionReportStorage,
			"1.2.840.10008.5.1.4.1.1.501.3",
			"DICOS Threat Detection Report Storage",
			"DICOSThreatDetectionReportStorage", false, true);

	public static final int DICOSQuadrupoleResonanceQRStorage = 0x10B4;
	public static final SOPClassUID DICOSQuadrupoleResonanceQRStorageUID = create(DICOSQuadrupoleResonanceQRStorage,
			"1.2.840.10008.5.1.4.1.1.501.6",
			"DICOS Quadrupole Resonance (QR) Storage",
			"DICOSQuadrupoleResonance(QR)Storage", false, true);

	public static final int DICOSCTImageStorage = 0x10B5;
	public static final SOPClassUID DICOSCTImageStorageUID = create(DICOSCTImageStorage,
			"1.2.840.10008.5.1.4.1.1.501.1",
			"DICOS CT Image Storage",
			"DICOSCTImageStorage", false, true);

	/**
	 * The implant template group GET, MOVE, FIND and storage entries sit at 0x10B6, 0x10B7, 0x10B9
	 * and 0x10BA, and only the last is storage.
	 */
	public static final int ImplantTemplateGroupInformationModelGET = 0x10B6;
	public static final SOPClassUID ImplantTemplateGroupInformationModelGETUID = create(ImplantTemplateGroupInformationModelGET,
			"1.2.840.10008.5.1.4.45.4",
			"Implant Template Group Information Model - GET",
			"ImplantTemplateGroupInformationModel-GET", false, false);

	public static final int ImplantTemplateGroupInformationModelMOVE = 0x10B7;
	public static final SOPClassUID ImplantTemplateGroupInformationModelMOVEUID = create(ImplantTemplateGroupInformationModelMOVE,
			"1.2.840.10008.5.1.4.45.3",
			"Implant Template Group Information Model - MOVE",
			"ImplantTemplateGroupInformationModel-MOVE", false, false);

	public static final int OphthalmicThicknessMapStorage = 0x10B8;
	public static final SOPClassUID OphthalmicThicknessMapStorageUID = create(OphthalmicThicknessMapStorage,
			"1.2.840.10008.5.1.4.1.1.81.1",
			"Ophthalmic Thickness Map Storage",
			"OphthalmicThicknessMapStorage", false, true);

	public static final int ImplantTemplateGroupInformationModelFIND = 0x10B9;
	public static final SOPClassUID ImplantTemplateGroupInformationModelFINDUID = create(ImplantTemplateGroupInformationModelFIND,
			"1.2.840.10008.5.1.4.45.2",
			"Implant Template Group Information Model - FIND",
			"ImplantTemplateGroupInformationModel-FIND", false, false);

	public static final int ImplantTemplateGroupStorage = 0x10BA;
	public static final SOPClassUID ImplantTemplateGroupStorageUID = create(ImplantTemplateGroupStorage,
			"1.2.840.10008.5.1.4.45.1",
			"Implant Template Group Storage",
			"ImplantTemplateGroupStorage", false, true);

	public static final int CompositeInstanceRetrieveWithoutBulkDataGET = 0x10BB;
	public static final SOPClassUID CompositeInstanceRetrieveWithoutBulkDataGETUID = create(CompositeInstanceRetrieveWithoutBulkDataGET,
			"1.2.840.10008.5.1.4.1.2.5.3",
			"Composite Instance Retrieve Without Bulk Data - GET",
			"CompositeInstanceRetrieveWithoutBulkData-GET", false, false);

	/**
	 * This is the current form of the retired trial at 0x108B. Both are storage and differ only in
	 * retired flag, key and UID.
	 */
	public static final int RTBeamsDeliveryInstructionStorage = 0x10BC;
	public static final SOPClassUID RTBeamsDeliveryInstructionStorageUID = create(RTBeamsDeliveryInstructionStorage,
			"1.2.840.10008.5.1.4.34.7",
			"RT Beams Delivery Instruction Storage",
			"RTBeamsDeliveryInstructionStorage", false, true);

	/**
	 * The GET model completes the hanging protocol set that starts at 0x1082.
	 */
	public static final int HangingProtocolInformationModelGET = 0x10BD;
	public static final SOPClassUID HangingProtocolInformationModelGETUID = create(HangingProtocolInformationModelGET,
			"1.2.840.10008.5.1.4.38.4",
			"Hanging Protocol Information Model - GET",
			"HangingProtocolInformationModel-GET", false, false);

	public static final int RTConventionalMachineVerification = 0x10BE;
	public static final SOPClassUID RTConventionalMachineVerificationUID = create(RTConventionalMachineVerification,
			"1.2.840.10008.5.1.4.34.8",
			"RT Conventional Machine Verification",
			"RTConventionalMachineVerification", false, false);

	public static final int EncapsulatedCDAStorage = 0x10BF;
	public static final SOPClassUID EncapsulatedCDAStorageUID = create(EncapsulatedCDAStorage,
			"1.2.840.10008.5.1.4.1.1.104.2",
			"Encapsulated CDA Storage",
			"EncapsulatedCDAStorage", false, true);

	public static final int BasicStructuredDisplayStorage = 0x10C0;
	public static final SOPClassUID BasicStructuredDisplayStorageUID = create(BasicStructuredDisplayStorage,
			"1.2.840.10008.5.1.4.1.1.131",
			"Basic Structured Display Storage",
			"BasicStructuredDisplayStorage", false, true);

	public static final int RTIonMachineVerification = 0x10C1;
	public static final SOPClassUID RTIonMachineVerificationUID = create(RTIonMachineVerification,
			"1.2.840.10008.5.1.4.34.9",
			"RT Ion Machine Verification",
			"RTIonMachineVerification", false, false);

	public static final int EnhancedPETImageStorage = 0x10C2;
	public static final SOPClassUID EnhancedPETImageStorageUID = create(EnhancedPETImageStorage,
			"1.2.840.10008.5.1.4.1.1.130",
			"Enhanced PET Image Storage",
			"EnhancedPETImageStorage", false, true);

	public static final int ParametricMapStorage = 0x10C3;
	public static final SOPClassUID ParametricMapStorageUID = create(ParametricMapStorage,
			"1.2.840.10008.5.1.4.1.1.30",
			"Parametric Map Storage",
			"ParametricMapStorage", false, true);

	public static final int Comprehensive3DSRStorage = 0x10C4;
	public static final SOPClassUID Comprehensive3DSRStorageUID = create(Comprehensive3DSRStorage,
			"1.2.840.10008.5.1.4.1.1.88.34",
			"Comprehensive 3D SR Storage",
			"Comprehensive3DSRStorage", false, true);

	public static final int ExtensibleSRStorage = 0x10C5;
	public static final SOPClassUID ExtensibleSRStorageUID = create(ExtensibleSRStorage,
			"1.2.840.10008.5.1.4.1.1.88.35",
			"Extensible SR Storage",
			"ExtensibleSRStorage", false, true);

	/**
	 * The volumetric presentation states occupy keys 0x10C6, 0x10C8, 0x10CB, 0x10CF and 0x10D0,
	 * with UIDs ending 11.10, 11.11, 11.9, 11.7 and 11.6.
	 */
	public static final int SegmentedVolumeRenderingVolumetricPresentationStateStorage = 0x10C6;
	public static final SOPClassUID SegmentedVolumeRenderingVolumetricPresentationStateStorageUID = create(SegmentedVolumeRenderingVolumetricPresentationStateStorage,
			"1.2.840.10008.5.1.4.1.1.11.10",
			"Segmented Volume Rendering Volumetric Presentation State Storage",
			"SegmentedVolumeRenderingVolumetricPresentationStateStorage", false, true);

	public static final int VLWholeSlideMicroscopyImageStorage = 0x10C7;
	public static final SOPClassUID VLWholeSlideMicroscopyImageStorageUID = create(VLWholeSlideMicroscopyImageStorage,
			"1.2.840.10008.5.1.4.1.1.77.1.6",
			"VL Whole Slide Microscopy Image Storage",
			"VLWholeSlideMicroscopyImageStorage", false, true);

	public static final int MultipleVolumeRenderingVolumetricPresentationStateStorage = 0x10C8;
	public static final SOPClassUID MultipleVolumeRenderingVolumetricPresentationStateStorageUID = create(MultipleVolumeRenderingVolumetricPresentationStateStorage,
			"1.2.840.10008.5.1.4.1.1.11.11",
			"Multiple Volume Rendering Volumetric Presentation State Storage",
			"MultipleVolumeRenderingVolumetricPresentationStateStorage", false, true);

	/**
	 * The query entries at 0x10C9 and 0x10CA are non-storage.
	 */
	public static final int ProductCharacteristicsQuery = 0x10C9;
	public static final SOPClassUID ProductCharacteristicsQueryUID = create(ProductCharacteristicsQuery,
			"1.2.840.10008.5.1.4.41",
			"Product Characteristics Query SOP Class",
			"ProductCharacteristicsQuerySOPClass", false, false);

	public static final int SubstanceApprovalQuery = 0x10CA;
	public static final SOPClassUID SubstanceApprovalQueryUID = create(SubstanceApprovalQuery,
			"1.2.840.10008.5.1.4.42",
			"Substance Approval Query SOP Class",
			"SubstanceApprovalQuerySOPClass", false, false);

	public static final int VolumeRenderingVolumetricPresentationStateStorage = 0x10CB;
	public static final SOPClassUID VolumeRenderingVolumetricPresentationStateStorageUID = create(VolumeRenderingVolumetricPresentationStateStorage,
			"1.2.840.10008.5.1.4.1.1.11.9",
			"Volume Rendering Volumetric Presentation State Storage",
			"VolumeRenderingVolumetricPresentationStateStorage", false, true);

	public static final int AdvancedBlendingPresentationStateStorage = 0x10CC;
	public static final SOPClassUID AdvancedBlendingPresentationStateStorageUID = create(AdvancedBlendingPresentationStateStorage,
			"1.2.840.10008.5.1.4.1.1.11.8",
			"Advanced Blending Presentation State Storage",
			"AdvancedBlendingPresentationStateStorage", false, true);

	public static final int LegacyConvertedEnhancedMRImageStorage = 0x10CD;
	public static final SOPClassUID LegacyConvertedEnhancedMRImageStorageUID = create(LegacyConvertedEnhancedMRImageStorage,
			"1.2.840.10008.5.1.4.1.1.4.4",
			"Legacy Converted Enhanced MR Image Storage",
			"LegacyConvertedEnhancedMRImageStorage", false, true);

	/**
	 * The short name keeps the '/' from the name, and nothing in this class alters it.
	 */
	public static final int XAXRFGrayscaleSoftcopyPresentationStateStorage = 0x10CE;
	public static final SOPClassUID XAXRFGrayscaleSoftcopyPresentationStateStorageUID = create(XAXRFGrayscaleSoftcopyPresentationStateStorage,
			"1.2.840.10008.5.1.4.1.1.11.5",
			"XA/XRF Grayscale Softcopy Presentation State Storage",
			"XA/XRFGrayscaleSoftcopyPresentationStateStorage", false, true);

	public static final int CompositingPlanarMPRVolumetricPresentationStateStorage = 0x10CF;
	public static final SOPClassUID CompositingPlanarMPRVolumetricPresentationStateStorageUID = create(CompositingPlanarMPRVolumetricPresentationStateStorage,
			"1.2.840.10008.5.1.4.1.1.11.7",
			"Compositing Planar MPR Volumetric Presentation State Storage",
			"CompositingPlanarMPRVolumetricPresentationStateStorage", false, true);

	public static final int GrayscalePlanarMPRVolumetricPresentationStateStorage = 0x10D0;
	public static final SOPClassUID GrayscalePlanarMPRVolumetricPresentationStateStorageUID = create(GrayscalePlanarMPRVolumetricPresentationStateStorage,
			"1.2.840.10008.5.1.4.1.1.11.6",
			"Grayscale Planar MPR Volumetric Presentation State Storage",
			"GrayscalePlanarMPRVolumetricPresentationStateStorage", false, true);

	public static final int ImplantAssemblyTemplateStorage = 0x10D1;
	public static final SOPClassUID ImplantAssemblyTemplateStorageUID = create(ImplantAssemblyTemplateStorage,
			"1.2.840.10008.5.1.4.44.1",
			"Implant Assembly Template Storage",
			"ImplantAssemblyTemplateStorage", false, true);

	public static final int EnhancedMRColorImageStorage = 0x10D2;
	public static final SOPClassUID EnhancedMRColorImageStorageUID = create(EnhancedMRColorImageStorage,
			"1.2.840.10008.5.1.4.1.1.4.3",
			"Enhanced MR Color Image Storage",
			"EnhancedMRColorImageStorage", false, true);

	/**
	 * UPS push sits at 0x10D3. Watch, pull and event follow at 0x10D5, 0x10D7 and 0x10DA,
	 * interleaved with implant assembly entries.
	 */
	public static final int UnifiedProcedureStepPush = 0x10D3;
	public static final SOPClassUID UnifiedProcedureStepPushUID = create(UnifiedProcedureStepPush,
			"1.2.840.10008.5.1.4.34.6.1",
			"Unified Procedure Step - Push SOP Class",
			"UnifiedProcedureStep-PushSOPClass", false, false);

	public static final int OphthalmicVisualFieldStaticPerimetryMeasurementsStorage = 0x10D4;
	public static final SOPClassUID OphthalmicVisualFieldStaticPerimetryMeasurementsStorageUID = create(OphthalmicVisualFieldStaticPerimetryMeasurementsStorage,
			"1.2.840.10008.5.1.4.1.1.80.1",
			"Ophthalmic Visual Field Static Perimetry Measurements Storage",
			"OphthalmicVisualFieldStaticPerimetryMeasurementsStorage", false, true);

	public static final int UnifiedProcedureStepWatch = 0x10D5;
	public static final SOPClassUID UnifiedProcedureStepWatchUID = create(UnifiedProcedureStepWatch,
			"1.2.840.10008.5.1.4.34.6.2",
			"Unified Procedure Step - Watch SOP Class",
			"UnifiedProcedureStep-WatchSOPClass", false, false);

	public static final int ImplantAssemblyTemplateInformationModelGET = 0x10D6;
	public static final SOPClassUID ImplantAssemblyTemplateInformationModelGETUID = create(ImplantAssemblyTemplateInformationModelGET,
			"1.2.840.10008.5.1.4.44.4",
			"Implant Assembly Template Information Model - GET",
			"ImplantAssemblyTemplateInformationModel-GET", false, false);

	public static final int UnifiedProcedureStepPull = 0x10D7;
	public static final SOPClassUID UnifiedProcedureStepPullUID = create(UnifiedProcedureStepPull,
			"1.2.840.10008.5.1.4.34.6.3",
			"Unified Procedure Step - Pull SOP Class",
			"UnifiedProcedureStep-PullSOPClass", false, false);

	public static final int ImplantAssemblyTemplateInformationModelMOVE = 0x10D8;
	public static final SOPClassUID ImplantAssemblyTemplateInformationModelMOVEUID = create(ImplantAssemblyTemplateInformationModelMOVE,
			"1.2.840.10008.5.1.4.44.3",
			"Implant Assembly Template Information Model - MOVE",
			"ImplantAssemblyTemplateInformationModel-MOVE", false, false);

	/**
	 * Key 0x10D9 (4313) is not used, since 0x10D8 comes just before this entry at 0x10DA. addEntry
	 * never fills such a gap, because it only assigns the key one above the maximum.
	 */
	public static final int UnifiedProcedureStepEvent = 0x10DA;
	public static final SOPClassUID UnifiedProcedureStepEventUID = create(UnifiedProcedureStepEvent,
			"1.2.840.10008.5.1.4.34.6.4",
			"Unified Procedure Step - Event SOP Class",
			"UnifiedProcedureStep-EventSOPClass", false, false);

	public static final int ImplantAssemblyTemplateInformationModelFIND = 0x10DB;
	public static final SOPClassUID ImplantAssemblyTemplateInformationModelFINDUID = create(ImplantAssemblyTemplateInformationModelFIND,
			"1.2.840.10008.5.1.4.44.2",
			"Implant Assembly Template Information Model - FIND",
			"ImplantAssemblyTemplateInformationModel-FIND", false, false);

	public static final int RespiratoryWaveformStorage = 0x10DC;
	public static final SOPClassUID RespiratoryWaveformStorageUID = create(RespiratoryWaveformStorage,
			"1.2.840.10008.5.1.4.1.1.9.6.1",
			"Respiratory Waveform Storage",
			"RespiratoryWaveformStorage", false, true);

	/**
	 * The SR trial entries from 0x10DD to 0x10E0 and the waveform trial at 0x10EC are retired
	 * storage.
	 */
	public static final int TextSRStorageTrial = 0x10DD;
	public static final SOPClassUID TextSRStorageTrialUID = create(TextSRStorageTrial,
			"1.2.840.10008.5.1.4.1.1.88.1",
			"Text SR Storage - Trial (Retired)",
			"TextSRStorage-Trial(Retired)", true, true);

	public static final int AudioSRStorageTrial = 0x10DE;
	public static final SOPClassUID AudioSRStorageTrialUID = create(AudioSRStorageTrial,
			"1.2.840.10008.5.1.4.1.1.88.2",
			"Audio SR Storage - Trial (Retired)",
			"AudioSRStorage-Trial(Retired)", true, true);

	public static final int DetailSRStorageTrial = 0x10DF;
	public static final SOPClassUID DetailSRStorageTrialUID = create(DetailSRStorageTrial,
			"1.2.840.10008.5.1.4.1.1.88.3",
			"Detail SR Storage - Trial (Retired)",
			"DetailSRStorage-Trial(Retired)", true, true);

	public static final int ComprehensiveSRStorageTrial = 0x10E0;
	public static final SOPClassUID ComprehensiveSRStorageTrialUID = create(ComprehensiveSRStorageTrial,
			"1.2.840.10008.5.1.4.1.1.88.4",
			"Comprehensive SR Storage - Trial (Retired)",
			"ComprehensiveSRStorage-Trial(Retired)", true, true);

	/**
	 * The breast imaging entries from 0x10E1 to 0x10E3 and the 3D X-ray entries at 0x10E6 and
	 * 0x10E7 share the '13.1' UID branch.
	 */
	public static final int BreastTomosynthesisImageStorage = 0x10E1;
	public static final SOPClassUID BreastTomosynthesisImageStorageUID = create(BreastTomosynthesisImageStorage,
			"1.2.840.10008.5.1.4.1.1.13.1.3",
			"Breast Tomosynthesis Image Storage",
			"BreastTomosynthesisImageStorage", false, true);

	public static final int BreastProjectionXRayImageStorageForPresentation = 0x10E2;
	public static final SOPClassUID BreastProjectionXRayImageStorageForPresentationUID = create(BreastProjectionXRayImageStorageForPresentation,
			"1.2.840.10008.5.1.4.1.1.13.1.4",
			"Breast Projection X-Ray Image Storage - For Presentation",
			"BreastProjectionX-RayImageStorage-ForPresentation", false, true);

	public static final int BreastProjectionXRayImageStorageForProcessing = 0x10E3;
	public static final SOPClassUID BreastProjectionXRayImageStorageForProcessingUID = create(BreastProjectionXRayImageStorageForProcessing,
			"1.2.840.10008.5.1.4.1.1.13.1.5",
			"Breast Projection X-Ray Image Storage - For Processing",
			"BreastProjectionX-RayImageStorage-ForProcessing", false, true);

	/**
	 * The CT procedure protocol entries are at 0x10E4 and 0x10E5. Protocol approval and the XA
	 * protocol entries in the same '200' branch appear from 0x1110.
	 */
	public static final int CTDefinedProcedureProtocolStorage = 0x10E4;
	public static final SOPClassUID CTDefinedProcedureProtocolStorageUID = create(CTDefinedProcedureProtocolStorage,
			"1.2.840.10008.5.1.4.1.1.200.1",
			"CT Defined Procedure Protocol Storage",
			"CTDefinedProcedureProtocolStorage", false, true);

	public static final int CTPerformedProcedureProtocolStorage = 0x10E5;
	public static final SOPClassUID CTPerformedProcedureProtocolStorageUID = create(CTPerformedProcedureProtocolStorage,
			"1.2.840.10008.5.1.4.1.1.200.2",
			"CT Performed Procedure Protocol Storage",
			"CTPerformedProcedureProtocolStorage", false, true);

	public static final int XRay3DAngiographicImageStorage = 0x10E6;
	public static final SOPClassUID XRay3DAngiographicImageStorageUID = create(XRay3DAngiographicImageStorage,
			"1.2.840.10008.5.1.4.1.1.13.1.1",
			"X-Ray 3D Angiographic Image Storage",
			"X-Ray3DAngiographicImageStorage", false, true);

	public static final int XRay3DCraniofacialImageStorage = 0x10E7;
	public static final SOPClassUID XRay3DCraniofacialImageStorageUID = create(XRay3DCraniofacialImageStorage,
			"1.2.840.10008.5.1.4.1.1.13.1.2",
			"X-Ray 3D Craniofacial Image Storage",
			"X-Ray3DCraniofacialImageStorage", false, true);

	/**
	 * Point cloud at 0x10E8 has the UID ending '68.2', while mesh at 0x10E9 has '68.1', because
	 * keys follow declaration order.
	 */
	public static final int SurfaceScanPointCloudStorage = 0x10E8;
	public static final SOPClassUID SurfaceScanPointCloudStorageUID = create(SurfaceScanPointCloudStorage,
			"1.2.840.10008.5.1.4.1.1.68.2",
			"Surface Scan Point Cloud Storage",
			"SurfaceScanPointCloudStorage", false, true);

	public static final int SurfaceScanMeshStorage = 0x10E9;
	public static final SOPClassUID SurfaceScanMeshStorageUID = create(SurfaceScanMeshStorage,
			"1.2.840.10008.5.1.4.1.1.68.1",
			"Surface Scan Mesh Storage",
			"SurfaceScanMeshStorage", false, true);

	public static final int ContentAssessmentResultsStorage = 0x10EA;
	public static final SOPClassUID ContentAssessmentResultsStorageUID = create(ContentAssessmentResultsStorage,
			"1.2.840.10008.5.1.4.1.1.90.1",
			"Content Assessment Results Storage",
			"ContentAssessmentResultsStorage", false, true);

	public static final int MacularGridThicknessandVolumeReportStorage = 0x10EB;
	public static final SOPClassUID MacularGridThicknessandVolumeReportStorageUID = create(MacularGridThicknessandVolumeReportStorage,
			"1.2.840.10008.5.1.4.1.1.79.1",
			"Macular Grid Thickness and Volume Report Storage",
			"MacularGridThicknessandVolumeReportStorage", false, true);

	public static final int WaveformStorageTrial = 0x10EC;
	public static final SOPClassUID WaveformStorageTrialUID = create(WaveformStorageTrial,
			"1.2.840.10008.5.1.4.1.1.9.1",
			"Waveform Storage - Trial (Retired)",
			"WaveformStorage-Trial(Retired)", true, true);

	/**
	 * Intravascular OCT for processing and for presentation sit at 0x10ED and 0x10EE.
	 */
	public static final int IntravascularOpticalCoherenceTomographyImageStorageForProcessing = 0x10ED;
	public static final SOPClassUID IntravascularOpticalCoherenceTomographyImageStorageForProcessingUID = create(IntravascularOpticalCoherenceTomographyImageStorageForProcessing,
			"1.2.840.10008.5.1.4.1.1.14.2",
			"Intravascular Optical Coherence Tomography Image Storage - For Processing",
			"IntravascularOpticalCoherenceTomographyImageStorage-ForProcessing", false, true);

	public static final int IntravascularOpticalCoherenceTomographyImageStorageForPresentation = 0x10EE;
	public static final SOPClassUID IntravascularOpticalCoherenceTomographyImageStorageForPresentationUID = create(IntravascularOpticalCoherenceTomographyImageStorageForPresentation,
			"1.2.840.10008.5.1.4.1.1.14.1",
			"Intravascular Optical Coherence Tomography Image Storage - For Presentation",
			"IntravascularOpticalCoherenceTomographyImageStorage-ForPresentation", false, true);

	/**
	 * Key 0x10EF (4335) is not used, since the entry before this one is 0x10EE.
	 */
	public static final int DefinedProcedureProtocolInformationModelMOVE = 0x10F0;
	public static final SOPClassUID DefinedProcedureProtocolInformationModelMOVEUID = create(DefinedProcedureProtocolInformationModelMOVE,
			"1.2.840.10008.5.1.4.20.2",
			"Defined Procedure Protocol Information Model - MOVE",
			"DefinedProcedureProtocolInformationModel-MOVE", false, false);

	/**
	 * The generic implant template FIND, storage, GET and MOVE entries sit at 0x10F1, 0x10F3,
	 * 0x10F5 and 0x10F6, alternating with the defined procedure protocol models.
	 */
	public static final int GenericImplantTemplateInformationModelFIND = 0x10F1;
	public static final SOPClassUID GenericImplantTemplateInformationModelFINDUID = create(GenericImplantTemplateInformationModelFIND,
			"1.2.840.10008.5.1.4.43.2",
			"Generic Implant Template Information Model - FIND",
			"GenericImplantTemplateInformationModel-FIND", false, false);

	public static final int DefinedProcedureProtocolInformationModelGET = 0x10F2;
	public static final SOPClassUID DefinedProcedureProtocolInformationModelGETUID = create(DefinedProcedureProtocolInformationModelGET,
			"1.2.840.10008.5.1.4.20.3",
			"Defined Procedure Protocol Information Model - GET",
			"DefinedProcedureProtocolInformationModel-GET", false, false);

	public static final int GenericImplantTemplateStorage = 0x10F3;
	public static final SOPClassUID GenericImplantTemplateStorageUID = create(GenericImplantTemplateStorage,
			"1.2.840.10008.5.1.4.43.1",
			"Generic Implant Template Storage",
			"GenericImplantTemplateStorage", false, true);

	public static final int DefinedProcedureProtocolInformationModelFIND = 0x10F4;
	public static final SOPClassUID DefinedProcedureProtocolInformationModelFINDUID = create(DefinedProcedureProtocolInformationModelFIND,
			"1.2.840.10008.5.1.4.20.1",
			"Defined Procedure Protocol Information Model - FIND",
			"DefinedProcedureProtocolInformationModel-FIND", false, false);

	public static final int GenericImplantTemplateInformationModelGET = 0x10F5;
	public static final SOPClassUID GenericImplantTemplateInformationModelGETUID = create(GenericImplantTemplateInformationModelGET,
			"1.2.840.10008.5.1.4.43.4",
			"Generic Implant Template Information Model - GET",
			"GenericImplantTemplateInformationModel-GET", false, false);

	public static final int GenericImplantTemplateInformationModelMOVE = 0x10F6;
	public static final SOPClassUID GenericImplantTemplateInformationModelMOVEUID = create(GenericImplantTemplateInformationModelMOVE,
			"1.2.840.10008.5.1.4.43.3",
			"Generic Implant Template Information Model - MOVE",
			"GenericImplantTemplateInformationModel-MOVE", false, false);

	/**
	 * The eddy current entries in the '601' branch are at 0x10F7 and 0x10F8, and both are storage.
	 */
	public static final int EddyCurrentMultiframeImageStorage = 0x10F7;
	public static final SOPClassUID EddyCurrentMultiframeImageStorageUID = create(EddyCurrentMultiframeImageStorage,
			"1.2.840.10008.5.1.4.1.1.601.2",
			"Eddy Current Multi-frame Image Storage",
			"EddyCurrentMulti-frameImageStorage", false, true);

	public static final int EddyCurrentImageStorage = 0x10F8;
	public static final SOPClassUID EddyCurrentImageStorageUID = create(EddyCurrentImageStorage,
			"1.2.840.10008.5.1.4.1.1.601.1",
			"Eddy Current Image Storage",
			"EddyCurrentImageStorage", false, true);

	public static final int ArterialPulseWaveformStorage = 0x10F9;
	public static final SOPClassUID ArterialPulseWaveformStorageUID = create(ArterialPulseWaveformStorage,
			"1.2.840.10008.5.1.4.1.1.9.5.1",
			"Arterial Pulse Waveform Storage",
			"ArterialPulseWaveformStorage", false, true);

	public static final int DisplaySystemSOPClass = 0x10FA;
	public static final SOPClassUID DisplaySystemSOPClassUID = create(DisplaySystemSOPClass,
			"1.2.840.10008.5.1.1.40",
			"Display System SOP Class",
			"DisplaySystemSOPClass", false, false);

	public static final int PlannedImagingAgentAdministrationSRStorage = 0x10FB;
	public static final SOPClassUID PlannedImagingAgentAdministrationSRStorageUID = create(PlannedImagingAgentAdministrationSRStorage,
			"1.2.840.10008.5.1.4.1.1.88.74",
			"Planned Imaging Agent Administration SR Storage",
			"PlannedImagingAgentAdministrationSRStorage", false, true);

	public static final int EnhancedXRayRadiationDoseSRStorage = 0x10FC;
	public static final SOPClassUID EnhancedXRayRadiationDoseSRStorageUID = create(EnhancedXRayRadiationDoseSRStorage,
			"1.2.840.10008.5.1.4.1.1.88.76",
			"Enhanced X-Ray Radiation Dose SR Storage",
			"EnhancedX-RayRadiationDoseSRStorage", false, true);

	public static final int PerformedImagingAgentAdministrationSRStorage = 0x10FD;
	public static final SOPClassUID PerformedImagingAgentAdministrationSRStorageUID = create(PerformedImagingAgentAdministrationSRStorage,
			"1.2.840.10008.5.1.4.1.1.88.75",
			"Performed Imaging Agent Administration SR Storage",
			"PerformedImagingAgentAdministrationSRStorage", false, true);

	public static final int MicroscopyBulkSimpleAnnotationsStorage = 0x10FE;
	public static final SOPClassUID MicroscopyBulkSimpleAnnotationsStorageUID = create(MicroscopyBulkSimpleAnnotationsStorage,
			"1.2.840.10008.5.1.4.1.1.91.1",
			"Microscopy Bulk Simple Annotations Storage",
			"MicroscopyBulkSimpleAnnotationsStorage", false, true);

	public static final int DermoscopicPhotographyImageStorage = 0x10FF;
	public static final SOPClassUID DermoscopicPhotographyImageStorageUID = create(DermoscopicPhotographyImageStorage,
			"1.2.840.10008.5.1.4.1.1.77.1.7",
			"Dermoscopic Photography Image Storage",
			"DermoscopicPhotographyImageStorage", false, true);

	/**
	 * Key 0x1100 is 4352.
	 */
	public static final int RoboticRadiationRecordStorage = 0x1100;
	public static final SOPClassUID RoboticRadiationRecordStorageUID = create(RoboticRadiationRecordStorage,
			"1.2.840.10008.5.1.4.1.1.481.20",
			"Robotic Radiation Record Storage",
			"RoboticRadiationRecordStorage", false, true);

	/**
	 * UPS query sits at 0x1101 (4353). The next key used is 0x1103, so 0x1102 has no entry.
	 */
	public static final int UnifiedProcedureStepQuerySOPClass = 0x1101;
	public static final SOPClassUID UnifiedProcedureStepQuerySOPClassUID = create(UnifiedProcedureStepQuerySOPClass,
			"1.2.840.10008.5.1.4.34.6.5",
			"Unified Procedure Step - Query SOP Class",
			"UnifiedProcedureStep-QuerySOPClass", false, false);

	public static final int MultichannelRespiratoryWaveformStorage = 0x1103;
	public static final SOPClassUID MultichannelRespiratoryWaveformStorageUID = create(MultichannelRespiratoryWaveformStorage,
			"1.2.840.10008.5.1.4.1.1.9.6.2",
			"Multi-channel Respiratory Waveform Storage",
			"Multi-channelRespiratoryWaveformStorage", false, true);

	public static final int RTPhysicianIntentStorage = 0x1104;
	public static final SOPClassUID RTPhysicianIntentStorageUID = create(RTPhysicianIntentStorage,
			"1.2.840.10008.5.1.4.1.1.481.10",
			"RT Physician Intent Storage",
			"RTPhysicianIntentStorage", false, true);

	public static final int RTSegmentAnnotationStorage = 0x1105;
	public static final SOPClassUID RTSegmentAnnotationStorageUID = create(RTSegmentAnnotationStorage,
			"1.2.840.10008.5.1.4.1.1.481.11",
			"RT Segment Annotation Storage",
			"RTSegmentAnnotationStorage", false, true);

	/**
	 * Color palette storage at 0x1106 is storage true, unlike the three palette query models.
	 */
	public static final int ColorPaletteStorage = 0x1106;
	public static final SOPClassUID ColorPaletteStorageUID = create(ColorPaletteStorage,
			"1.2.840.10008.5.1.4.39.1",
			"Color Palette Storage",
			"ColorPaletteStorage", false, true);

	/**
	 * The RT radiation entries from 0x1107 to 0x110F, apart from the body position waveform at
	 * 0x110A, use UIDs ending 481.12 to 481.19 in a different order from their keys.
	 */
	public static final int TomotherapeuticRadiationStorage = 0x1107;
	public static final SOPClassUID TomotherapeuticRadiationStorageUID = create(TomotherapeuticRadiationStorage,
			"1.2.840.10008.5.1.4.1.1.481.14",
			"Tomotherapeutic Radiation Storage",
			"TomotherapeuticRadiationStorage", false, true);

	public static final int RoboticArmRadiationStorage = 0x1108;
	public static final SOPClassUID RoboticArmRadiationStorageUID = create(RoboticArmRadiationStorage,
			"1.2.840.10008.5.1.4.1.1.481.15",
			"Robotic-Arm Radiation Storage",
			"Robotic-ArmRadiationStorage", false, true);

	public static final int RTRadiationSetStorage = 0x1109;
	public static final SOPClassUID RTRadiationSetStorageUID = create(RTRadiationSetStorage,
			"1.2.840.10008.5.1.4.1.1.481.12",
			"RT Radiation Set Storage",
			"RTRadiationSetStorage", false, true);

	public static final int BodyPositionWaveformStorage = 0x110A;
	public static final SOPClassUID BodyPositionWaveformStorageUID = create(BodyPositionWaveformStorage,
			"1.2.840.10008.5.1.4.1.1.9.8.1",
			"Body Position Waveform Storage",
			"BodyPositionWaveformStorage", false, true);

	public static final int CArmPhotonElectronRadiationStorage = 0x110B;
	public static final SOPClassUID CArmPhotonElectronRadiationStorageUID = create(CArmPhotonElectronRadiationStorage,
			"1.2.840.10008.5.1.4.1.1.481.13",
			"C-Arm Photon-Electron Radiation Storage",
			"C-ArmPhoton-ElectronRadiationStorage", false, true);

	public static final int TomotherapeuticRadiationRecordStorage = 0x110C;
	public static final SOPClassUID TomotherapeuticRadiationRecordStorageUID = create(TomotherapeuticRadiationRecordStorage,
			"1.2.840.10008.5.1.4.1.1.481.18",
			"Tomotherapeutic Radiation Record Storage",
			"TomotherapeuticRadiationRecordStorage", false, true);

	public static final int CArmPhotonElectronRadiationRecordStorage = 0x110D;
	public static final SOPClassUID CArmPhotonElectronRadiationRecordStorageUID = create(CArmPhotonElectronRadiationRecordStorage,
			"1.2.840.10008.5.1.4.1.1.481.19",
			"C-Arm Photon-Electron Radiation Record Storage",
			"C-ArmPhoton-ElectronRadiationRecordStorage", false, true);

	public static final int RTRadiationRecordSetStorage = 0x110E;
	public static final SOPClassUID RTRadiationRecordSetStorageUID = create(RTRadiationRecordSetStorage,
			"1.2.840.10008.5.1.4.1.1.481.16",
			"RT Radiation Record Set Storage",
			"RTRadiationRecordSetStorage", false, true);

	public static final int RTRadiationSalvageRecordStorage = 0x110F;
	public static final SOPClassUID RTRadiationSalvageRecordStorageUID = create(RTRadiationSalvageRecordStorage,
			"1.2.840.10008.5.1.4.1.1.481.17",
			"RT Radiation Salvage Record Storage",
			"RTRadiationSalvageRecordStorage", false, true);

	/**
	 * Protocol approval storage at 0x1110 is storage, but its MOVE, FIND and GET models at 0x1111,
	 * 0x1112 and 0x1114 are not.
	 */
	public static final int ProtocolApprovalStorage = 0x1110;
	public static final SOPClassUID ProtocolApprovalStorageUID = create(ProtocolApprovalStorage,
			"1.2.840.10008.5.1.4.1.1.200.3",
			"Protocol Approval Storage",
			"ProtocolApprovalStorage", false, true);

	public static final int ProtocolApprovalInformationModelMOVE = 0x1111;
	public static final SOPClassUID ProtocolApprovalInformationModelMOVEUID = create(ProtocolApprovalInformationModelMOVE,
			"1.2.840.10008.5.1.4.1.1.200.5",
			"Protocol Approval Information Model - MOVE",
			"ProtocolApprovalInformationModel-MOVE", false, false);

	public static final int ProtocolApprovalInformationModelFIND = 0x1112;
	public static final SOPClassUID ProtocolApprovalInformationModelFINDUID = create(ProtocolApprovalInformationModelFIND,
			"1.2.840.10008.5.1.4.1.1.200.4",
			"Protocol Approval Information Model - FIND",
			"ProtocolApprovalInformationModel-FIND", false, false);

	public static final int XADefinedProcedureProtocolStorage = 0x1113;
	public static final SOPClassUID XADefinedProcedureProtocolStorageUID = create(XADefinedProcedureProtocolStorage,
			"1.2.840.10008.5.1.4.1.1.200.7",
			"XA Defined Procedure Protocol Storage",
			"XADefinedProcedureProtocolStorage", false, true);

	public static final int ProtocolApprovalInformationModelGET = 0x1114;
	public static final SOPClassUID ProtocolApprovalInformationModelGETUID = create(ProtocolApprovalInformationModelGET,
			"1.2.840.10008.5.1.4.1.1.200.6",
			"Protocol Approval Information Model - GET",
			"ProtocolApprovalInformationModel-GET", false, false);

	public static final int XAPerformedProcedureProtocolStorage = 0x1115;
	public static final SOPClassUID XAPerformedProcedureProtocolStorageUID = create(XAPerformedProcedureProtocolStorage,
			"1.2.840.10008.5.1.4.1.1.200.8",
			"XA Performed Procedure Protocol Storage",
			"XAPerformedProcedureProtocolStorage", false, true);

	/**
	 * The real-time communication entries from 0x1116 to 0x1119, in the '10' branch, are
	 * non-storage.
	 */
	public static final int VideoEndoscopicImageRealTimeCommunication = 0x1116;
	public static final SOPClassUID VideoEndoscopicImageRealTimeCommunicationUID = create(VideoEndoscopicImageRealTimeCommunication,
			"1.2.840.10008.10.1",
			"Video Endoscopic Image Real-Time Communication",
			"VideoEndoscopicImageReal-TimeCommunication", false, false);

	public static final int VideoPhotographicImageRealTimeCommunication = 0x1117;
	public static final SOPClassUID VideoPhotographicImageRealTimeCommunicationUID = create(VideoPhotographicImageRealTimeCommunication,
			"1.2.840.10008.10.2",
			"Video Photographic Image Real-Time Communication",
			"VideoPhotographicImageReal-TimeCommunication", false, false);

	public static final int AudioWaveformRealTimeCommunication = 0x1118;
	public static final SOPClassUID AudioWaveformRealTimeCommunicationUID = create(AudioWaveformRealTimeCommunication,
			"1.2.840.10008.10.3",
			"Audio Waveform Real-Time Communication",
			"AudioWaveformReal-TimeCommunication", false, false);

	public static final int RenditionSelectionDocumentRealTimeCommunication = 0x1119;
	public static final SOPClassUID RenditionSelectionDocumentRealTimeCommunicationUID = create(RenditionSelectionDocumentRealTimeCommunication,
			"1.2.840.10008.10.4",
			"Rendition Selection Document Real-Time Communication",
			"RenditionSelectionDocumentReal-TimeCommunication", false, false);

	/**
	 * Key 0x111A (4378) has no entry. The electroencephalogram, electrooculogram and
	 * electromyogram waveforms take 0x111B to 0x111E.
	 */
	public static final int RoutineScalpElectroencephalogramWaveformStorage = 0x111B;
	public static final SOPClassUID RoutineScalpElectroencephalogramWaveformStorageUID = create(RoutineScalpElectroencephalogramWaveformStorage,
			"1.2.840.10008.5.1.4.1.1.9.7.1",
			"Routine Scalp Electroencephalogram Waveform Storage",
			"RoutineScalpElectroencephalogramWaveformStorage", false, true);

	public static final int SleepElectroencephalogramWaveformStorage = 0x111C;
	public static final SOPClassUID SleepElectroencephalogramWaveformStorageUID = create(SleepElectroencephalogramWaveformStorage,
			"1.2.840.10008.5.1.4.1.1.9.7.4",
			"Sleep Electroencephalogram Waveform Storage",
			"SleepElectroencephalogramWaveformStorage", false, true);

	public static final int ElectrooculogramWaveformStorage = 0x111D;
	public static final SOPClassUID ElectrooculogramWaveformStorageUID = create(ElectrooculogramWaveformStorage,
			"1.2.840.10008.5.1.4.1.1.9.7.3",
			"Electrooculogram Waveform Storage",
			"ElectrooculogramWaveformStorage", false, true);

	public static final int ElectromyogramWaveformStorage = 0x111E;
	public static final SOPClassUID ElectromyogramWaveformStorageUID = create(ElectromyogramWaveformStorage,
			"1.2.840.10008.5.1.4.1.1.9.7.2",
			"Electromyogram Waveform Storage",
			"ElectromyogramWaveformStorage", false, true);

	/**
	 * Encapsulated MTL, OBJ and STL sit at 0x111F to 0x1121, with UIDs ending 104.5, 104.4 and
	 * 104.3.
	 */
	public static final int EncapsulatedMTLStorage = 0x111F;
	public static final SOPClassUID EncapsulatedMTLStorageUID = create(EncapsulatedMTLStorage,
			"1.2.840.10008.5.1.4.1.1.104.5",
			"Encapsulated MTL Storage",
			"EncapsulatedMTLStorage", false, true);

	public static final int EncapsulatedOBJStorage = 0x1120;
	public static final SOPClassUID EncapsulatedOBJStorageUID = create(EncapsulatedOBJStorage,
			"1.2.840.10008.5.1.4.1.1.104.4",
			"Encapsulated OBJ Storage",
			"EncapsulatedOBJStorage", false, true);

	public static final int EncapsulatedSTLStorage = 0x1121;
	public static final SOPClassUID EncapsulatedSTLStorageUID = create(EncapsulatedSTLStorage,
			"1.2.840.10008.5.1.4.1.1.104.3",
			"Encapsulated STL Storage",
			"EncapsulatedSTLStorage", false, true);

	public static final int RTRadiationSetDeliveryInstructionStorage = 0x1122;
	public static final SOPClassUID RTRadiationSetDeliveryInstructionStorageUID = create(RTRadiationSetDeliveryInstructionStorage,
			"1.2.840.10008.5.1.4.1.1.481.21",
			"RT Radiation Set Delivery Instruction Storage",
			"RTRadiationSetDeliveryInstructionStorage", false, true);

	/**
	 * 0x1123 (4387) is the largest key declared here. If nothing larger has been stored, the first
	 * addEntry call returns 0x1124 (4388). A constant added to this list needs a key that is not
	 * already in use, because create would replace the existing entry under a reused key.
	 */
	public static final int RTTreatmentPreparationStorage = 0x1123;
	/**
	 * This is the last create call in the class. Class initialization finishes here, so once
	 * another class calls a static method of SOPClass, Java has run every create above before that
	 * method starts.
	 */
	public static final SOPClassUID RTTreatmentPreparationStorageUID = create(RTTreatmentPreparationStorage,
			"1.2.840.10008.5.1.4.1.1.481.22",
			"RT Treatment Preparation Storage",
			"RTTreatmentPreparationStorage", false, true);

}
