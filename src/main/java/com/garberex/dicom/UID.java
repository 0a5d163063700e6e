package com.garberex.dicom;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The UID registry that {@link SOPClass} and {@link TransferSyntax} fill: each entry under the
 * toolkit's int constant for it.
 */
public class UID {

    /**
     * Also used as the literal 8193 where a context carries no transfer syntax.
     */
    public static final int ImplicitVRLittleEndian = 8193;
    public static final int ExplicitVRLittleEndian = 8194;

    /** All entries, SOP classes and transfer syntaxes alike, by constant. */
    protected static final Map<Integer, UIDEntry> entries = new ConcurrentHashMap<>();

    static {
        // The entries are registered as the subclasses initialise their constants, so both are
        // initialised here, before the first lookup through UID itself.
        for (String c : new String[]{"com.garberex.dicom.TransferSyntax", "com.garberex.dicom.SOPClass"}) {
            try {
                // Initialising runs the static initialisers that fill entries; loading without it
                // would leave the map empty at the first lookup.
                Class.forName(c, true, UID.class.getClassLoader());
            } catch (ClassNotFoundException ex) {
                // A missing class fails the initialisation of UID itself.
                throw new ExceptionInInitializerError(ex);
            }
        }
    }

    /**
     * @param constant the toolkit's constant of the UID
     * @return its entry
     * @throws IllegalValueException when no entry has that constant
     */
    public static UIDEntry getUIDEntry(int constant) throws IllegalValueException {
        // Lookup by constant is a direct map get; lookup by string below scans every entry.
        UIDEntry e = entries.get(constant);
        if (e == null)
            throw new IllegalValueException("unknown UID constant " + constant);
        return e;
    }

    /**
     * @param uid the UID; trailing padding (space or NUL) is ignored
     * @return its entry
     * @throws UnknownUIDException when no entry has that UID
     */
    public static UIDEntry getUIDEntry(String uid) throws UnknownUIDException {
        // NULs anywhere become spaces, and trim removes spaces at both ends, so
        // "1.2.840.10008.1.2\0" matches "1.2.840.10008.1.2". A null uid gives null, which equals()
        // never matches, so it throws.
        String v = uid == null ? null : uid.replace('\0', ' ').trim();
        for (UIDEntry e : entries.values()) {
            if (e.getValue().equals(v))
                return e;
        }
        throw new UnknownUIDException("unknown UID " + uid);
    }
}
