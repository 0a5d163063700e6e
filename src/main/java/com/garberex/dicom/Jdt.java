package com.garberex.dicom;

import com.garberex.dicom.charset.DicomCharsetCoder;
import com.garberex.log.DefaultJdtLoggerFactory;
import com.garberex.log.JdtLoggerFactory;

import java.util.Date;

/**
 * This class is the core of the DICOM Java Toolkit (JDT). It contains global constants and functions which are related
 * to JDT as a whole.
 */
public final class Jdt {
    private static JdtLoggerFactory jdtLoggerFactory = new DefaultJdtLoggerFactory();
    private static DicomCharsetCoder dicomCharsetCoder;

    private Jdt() {
        // private constructor
    }

    /** This is the major version
     */
    public static final String MAJOR_VERSION = JdtBuild.getMajorVersion();

    /** This is the minor version
     */
    public static final String MINOR_VERSION = JdtBuild.getMinorVersion();

    /** This is the build number
     */
    public static final int BUILD = JdtBuild.getBuild();

    /** This is the build time
     */
    public static final long BUILDTIME = JdtBuild.getBuildTime();

    /** This is the branch
     */
    public static final String BRANCH = JdtBuild.getBranch();

    /**
     * Used when no other UID has been set through setImplementationClassUID.
     */
    public static final String DEFAULT_IMPLEMENTATION_CLASS_UID = "1.2.826.0.1.3680043.2.60.0.1";
    public static final String DEFAULT_IMPLEMENTATION_VERSION_NAME =
            "jdt" + Jdt.MAJOR_VERSION + Jdt.MINOR_VERSION + "_" + Jdt.BUILD;

    private static boolean dsAsString = true;
    private static boolean fixDA = false;
    private static boolean noSeqDelim = false;
    private static boolean keepPN = true;
    private static boolean lookupDDict = false;
    private static boolean throwCodingException = false;
    private static boolean usePlatformCharset = false;
    private static boolean readFileMetaImplicit = false;
    private static boolean pnAsByteArray = false;
    private static boolean undefLengthSeq = true;
    private static boolean grouplengths = true;
    private static boolean readincompletetag = false;
    private static boolean autoTrim = true;
    private static boolean allowSignedLUTData = true;
    /**
     * 2^32 - 1, the largest value a 32-bit unsigned length field can hold.
     */
    private static long maxDataElementLength = 4294967295L; // (unsigned int) -1

    private static String IMPLEMENTATION_CLASS_UID = DEFAULT_IMPLEMENTATION_CLASS_UID;
    private static String IMPLEMENTATION_VERSION_NAME = DEFAULT_IMPLEMENTATION_VERSION_NAME;

    static {
        dicomCharsetCoder = new DicomCharsetCoder();

        // Each flag is true only when the property equals "true" ignoring case; any other value
        // counts as false.
        dsAsString = getSystemProperty("jdt.types.dsstring", "true", "true");
        fixDA = getSystemProperty("jdt.types.fixda", "false", "true");
        noSeqDelim = getSystemProperty("jdt.types.noseqdelim", "false", "true");
        keepPN = getSystemProperty("jdt.types.keeppn", "true", "true");
        lookupDDict = getSystemProperty("jdt.types.lookupddict", "false", "true");
        throwCodingException = getSystemProperty("jdt.charsets.throwcodingexception", "false", "true");
        usePlatformCharset = getSystemProperty("jdt.charsets.useplatformcharset", "false", "true");
        readFileMetaImplicit = getSystemProperty("jdt.types.readfilemetaimplicit", "false", "true");
        pnAsByteArray = getSystemProperty("jdt.types.pnasbytearray", "false", "true");
        undefLengthSeq = getSystemProperty("jdt.io.undeflengthseq", "true", "true");
        grouplengths = getSystemProperty("jdt.io.grouplengths", "true", "true");
        autoTrim = getSystemProperty("jdt.types.autotrim", "true", "true");
        allowSignedLUTData = getSystemProperty("jdt.imageio.signedlut", "true", "true");
    }

    /**
     * The result is true when the property value, or defVal when unset or unreadable, equals
     * shouldEqual, ignoring case.
     */
    private static boolean getSystemProperty(String property, String defVal, String shouldEqual) {
        SecurityManager secMgr = System.getSecurityManager();
        if (secMgr != null) {
            try {
                secMgr.checkPropertyAccess(property);
            } catch (SecurityException ex) {
                // When the security manager denies access, the default is used instead of failing
                // class initialisation.
                return defVal.equalsIgnoreCase(shouldEqual);
            }
        }

        return System.getProperty(property, defVal).equalsIgnoreCase(shouldEqual); // defVal applies when the
                                                                                   // property is not set
    }

    /** This method returns the JDT version information.
     *
     * @return JDT version information.
     */
    public static String getVersion() {
        return "JDT " + MAJOR_VERSION + "." + MINOR_VERSION;
    }

    /** This method returns the JDT build number.
     *
     * @return JDT build number.
     */
    public static int getBuild() {
        return BUILD;
    }

    /** This method returns the JDT build time.
     *
     * @return JDT build time.
     */
    public static long getBuildTime() {
        return BUILDTIME;
    }

    /** This method returns the JDT about information.
     *
     * @return JDT about information.
     */
    public static String getAboutInfo() {
        return getVersion() + " (c) 1999 - 2018 Examplesoft (www.examplesoft.example)";
    }

    /** Checks which Java data type is used for DICOM type DS.
     * <ul>
     *  <li>true (default): Strings</li>
     *  <li>false: floats</li>
     * </ul>
     *
     * @return <code>true</code> if DS strings are used
     */
    public static boolean isDSAsString() {
        return dsAsString;
    }

    /** Ensures whether which Java data type is used for DICOM type DS.
     * <ul>
     *  <li>true (default): Strings</li>
     *  <li>false: floats</li>
     * </ul>
     *
     * @param b set to <code>true</code> if DS strings should be used
     */
    public static void setDSAsString(boolean b) {
        dsAsString = b;
    }

    /** Checks whether DA values are fixed while reading. Defaults to <code>false</code>.
     *
     * @return <code>true</code> if DA strings are fixed
     */
    public static boolean isFixDA() {
        return fixDA;
    }

    /** Ensures whether DA values are fixed while reading. Defaults to <code>false</code>.
     *
     * @param b should be set to <code>true</code> if DA strings must be fixed
     */
    public static void setFixDA(boolean b) {
        fixDA = b;
    }

    /** Checks whether data which does not have the End-Of-Sequence, etc. delimitation items should be read.
     *
     * @return <code>true</code> if no sequence delimiters are required
     */
    public static boolean isNoSeqDelim() {
        return noSeqDelim;
    }

    /** Ensures whether data which does not have the End-Of-Sequence, etc. delimitation items should be read.
     *
     * @param b should be set to <code>true</code> if no delimiters are required
     */
    public static void setNoSeqDelim(boolean b) {
        noSeqDelim = b;
    }

    /** Checks whether JDT uses the PatientName as an index attribute. Defaults to <code>true</code>.
     *
     * @return <code>true</code> if we're keeping the PatientName as index attribute
     */
    public static boolean isKeepPN() {
        return keepPN;
    }

    /** Specifies whether JDT uses the PatientName as an index attribute.
     *
     * @param b set to <code>true</code> to tell JDT to use the PatientName as an index attribute
     */
    public static void setKeepPN(boolean b) {
        keepPN = b;
    }

    /** Checks whether the Data Dictionary lookup is enabled. It is turned off by default.
     *
     * @return <code>true</code> if data dictionary is enabled
     */
    public static boolean isLookupDDict() {
        return lookupDDict;
    }

    /** Enables or disables the data dictionary lookup. It is turned off by default.
     *
     * @param b should be <code>true</code> to enable a data dictionary lookup
     */
    public static void setLookupDDict(boolean b) {
        lookupDDict = b;
    }

    /** Checks whether the File Meta Information is assumed to be in implicit transfer syntax.
     *
     * @return <code>true</code> if it is in implicit transfer syntax
     */
    public static boolean isReadFileMetaImplicit() {
        return readFileMetaImplicit;
    }

    /** Propagates whether the File Meta Information is assumed to be in implicit transfer syntax. This property is
     * <code>false</code> by default
     *
     * @param b set to <code>true</code> if the File Meta Information is in implicit transfer syntax
     */
    public static void setReadFileMetaImplicit(boolean b) {
        readFileMetaImplicit = b;
    }

    /** Checks whether to use a byte array or a char array for a PN value (PersonName).
     *
     */
    public static boolean isPNAsByteArray() {
        return pnAsByteArray;
    }

    /** Specifies whether to use a byte array or a char array for a PN value. By default, a character array is
     * used for a PN value.
     *
     * @param b set to <code>true</code> to use a byte array for a PN value
     */
    public static void setPNAsByteArray(boolean b) {
        pnAsByteArray = b;
    }

    /** Returns whether the writer should write sequence items and sequences defaultly in undefined length.
     */
    public static boolean isWriteDefaultUndefLenSequences() {
        return undefLengthSeq;
    }

    /** Specifies whether the writer should write sequence items and sequences defaultly in undefined length.
     */
    public static void setWriteDefaultUndefLenSequences(boolean b) {
        undefLengthSeq = b;
    }

    /** Returns whether the writer should write group length elements defaultly.
     */
    public static boolean isWriteDefaultGroupLengths() {
        return grouplengths;
    }

    /** Specifies whether the writer should write group length elements defaultly.
     */
    public static void setWriteDefaultGroupLengths(boolean b) {
        grouplengths = b;
    }

    /** Indicates wheather the reader can read incomplete tags at end of file.
     */
    public static boolean isReadIncompleteTag() {
        return readincompletetag;
    }

    /** Specifies whether the reader can read incomplete tags at end of file.
     */
    public static void setReadIncompleteTag(boolean b) {
        readincompletetag = b;
    }

    /**
     * Checks whether we need to automatically trim trailing spaces from a string
     */
    public static boolean isAutoTrim() {
        return autoTrim;
    }

    /**
     * Ensures whether we should automatically trim trailing spaces form a string
     */
    public static void setAutoTrim(boolean b) {
        autoTrim = b;
    }

    /**
     * Sets the jdtLoggerFactory which JDT can use to create loggers to use for logging
     * 
     * @param jdtLoggerFactory the jdtLoggerFactory to use
     */
    public static void setJdtLoggerFactory(JdtLoggerFactory jdtLoggerFactory) {
        Jdt.jdtLoggerFactory = jdtLoggerFactory;
    }

    /**
     * Returns the JdtLoggerFactory which JDT can use to create loggers for the purpose of logging
     * 
     * @return the jdtLoggerFactory
     */
    public static JdtLoggerFactory getJdtLoggerFactory() {
        return jdtLoggerFactory;
    }

	/**
	 * Returns the charset coder to use to decode DICOM specific VRs which may
	 * contain special charsets from the DICOM standard.
	 * 
	 * @return the DICOM charset coder
	 */
	public static DicomCharsetCoder getCharsetCoder() {
		return dicomCharsetCoder;
	}

	/**
	 * This method prints the JDT version information.
	 */
	public static void main(String[] args) {
		System.out.println("Examplesoft JDT");
		System.out.println("Version: " + Jdt.MAJOR_VERSION + "." + Jdt.MINOR_VERSION);
		System.out.println("Build: " + Jdt.BUILD);
		System.out.println("Buildtime: " + new Date(Jdt.BUILDTIME));
		System.out.println("Branch: " + Jdt.BRANCH);
	}

    /**
     * @return the throwCodingException
     */
    public static boolean isThrowCodingException() {
        return throwCodingException;
    }

    /**
     * @param throwCodingException the throwCodingException to set
     */
    public static void setThrowCodingException(boolean throwCodingException) {
        Jdt.throwCodingException = throwCodingException;
    }

    /**
     * @return the usePlatformCharset
     */
    public static boolean isUsePlatformCharset() {
        return usePlatformCharset;
    }

    /**
     * @param usePlatformCharset the usePlatformCharset to set
     */
    public static void setUsePlatformCharset(boolean usePlatformCharset) {
        Jdt.usePlatformCharset = usePlatformCharset;
    }

    public static void setImplementationClassUID(String uid) {
        IMPLEMENTATION_CLASS_UID = uid;
    }

    public static String getImplementationClassUID() {
        return IMPLEMENTATION_CLASS_UID;
    }

    public static void setImplementationVersionName(String name) {
        // A value longer than 16 characters is rejected; a null name throws NullPointerException.
        if (name.length() > 16) {
            throw new IllegalArgumentException("Implementation Version Name cannot exceed 16 characters");
        }
        IMPLEMENTATION_VERSION_NAME = name;
    }

    public static String getImplementationVersionName() {
        return IMPLEMENTATION_VERSION_NAME;
    }

    /**
     * Gets the maximum length that can be read as a Data Element.
     * Defaults to the unsigned int maximum value.
     */
    public static long getMaxDataElementLength() {
        return maxDataElementLength;
    }

    /**
     * Sets the maximum length that can be read as a Data Element; it must lie between 0 and 2^32, both excluded.
     *
     */
    public static void setMaxDataElementLength(long maxDataElementLength) {
        // The accepted range is 1 to 4294967295; zero, negatives and 2^32 or more throw.
        if (maxDataElementLength > 0 && maxDataElementLength < 4294967296L) {
            Jdt.maxDataElementLength = maxDataElementLength;
        } else {
            throw new IllegalArgumentException("Maximum Data Element Length must be between 0 and 2^32");
        }
    }

    public static boolean isAllowSignedLUTData() {
        return allowSignedLUTData;
    }

    public static void setAllowSignedLUTData(boolean allowSignedLUTData) {
        Jdt.allowSignedLUTData = allowSignedLUTData;
    }
}
