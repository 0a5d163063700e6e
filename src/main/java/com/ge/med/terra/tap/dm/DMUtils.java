package com.ge.med.terra.tap.dm;

/**
 * Names shared by DM sessions and their users: the named init parameters of a network session,
 * the control messages of DMSession.send and the transfer-syntax names those messages return.
 * <p>
 * The messages {@link #MSG_CSTORE_DIR} and {@link #MSG_SCP_PORT} carry their value after ": "
 * (e.g. {@code MSG_SCP_PORT + ": " + 4006}); {@link #MSG_MAKE_NETWORK_ASSOCIATION} carries its
 * SOP class UID after ":".
 */
public class DMUtils {

    /**
     * Names of the name=value arguments a network session accepts.
     */
    public static final String NW_INIT_CALLED_AE = "calledAE";
    public static final String NW_INIT_CALLED_HOST = "calledHost";
    public static final String NW_INIT_CALLED_PORT = "calledPort";
    public static final String NW_INIT_CALLING_AE = "callingAE";
    public static final String NW_INIT_IMPL_CLASS_UID = "implClassUID";
    public static final String NW_INIT_SECURE = "secure";

    public static final String MSG_REUSE_NETWORK_ASSOCIATION = "REUSE_NETWORK_ASSOCIATION";
    public static final String MSG_CLOSE_NETWORK_ASSOCIATION = "CLOSE_NETWORK_ASSOCIATION";
    public static final String MSG_NETWORK_ASSOCIATION_TYPE = "NETWORK_ASSOCIATION_TYPE";
    public static final String MSG_MAKE_NETWORK_ASSOCIATION = "MAKE_NETWORK_ASSOCIATION";
    public static final String MSG_PING_REMOTE_SCP = "PING_REMOTE_SCP";
    public static final String MSG_NETWORK_STOP_SERVER = "NETWORK_STOP_SERVER";
    public static final String MSG_CSTORE_DIR = "CSTORE_DIR";
    public static final String MSG_SCP_PORT = "SCP_PORT";

    public static final String TS_ILE = "ImplicitVRLittleEndian";
    public static final String TS_ELE = "ExplicitVRLittleEndian";
    public static final String TS_EBE = "ExplicitVRBigEndian";
    public static final String TS_UNKOWN = "Unknown";

    /** The IE types, top down; "exam" is another name of "study". */
    public static final String[] IE_TYPES = { "patient", "study", "series", "image" };

    private DMUtils() {
    }

    /** @return the level of the IE type: 0 patient, 1 study or exam, 2 series, 3 image */
    public static int levelOf(String ieType) {
        // The match is case-insensitive, and "exam" counts as "study": "Series" gives 2 and "EXAM"
        // gives 1.
        String t = ieType.equalsIgnoreCase("exam") ? "study" : ieType.toLowerCase();
        for (int i = 0; i < IE_TYPES.length; i++) {
            if (IE_TYPES[i].equals(t)) {
                return i;
            }
        }
        // Any other name throws rather than returning -1.
        throw new DMException("Invalid IE type: " + ieType);
    }
}
