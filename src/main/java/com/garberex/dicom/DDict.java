package com.garberex.dicom;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The data dictionary. Each attribute has a handle, its "dname": for a public tag the int
 * (group &lt;&lt; 16) | element; -1 means "not in the dictionary". The entries are read from the
 * resource ddict.txt beside this class; entries can be added at run time.
 * <p>
 * VR codes: 0 UN, 1 UL, 2 UI, 3 US, 4 AE, 5 AT, 6 LO, 7 SH, 8 OB, 9 CS, 10 SQ, 11 DA, 12 TM, 13 LT,
 * 14 PN, 15 IS, 16 DS, 17 AS, 18 ST, 19 SL, 20 FD, 21 US or SS, 22 OB or OW, 23 SS, 24 OW,
 * 25 none (item and delimitation tags), 26 FL, 27 UT, 28 DT, 29 OF, 30 OL, 31 OD, 32 UC, 33 UR,
 * 34 OV, 35 SV, 36 UV.
 */
public class DDict extends DDictBase {

    private static final String[] TYPE_NAMES = {"UN", "UL", "UI", "US", "AE", "AT", "LO", "SH", "OB", "CS", "SQ",
            "DA", "TM", "LT", "PN", "IS", "DS", "AS", "ST", "SL", "FD", "US_SS", "OB_OW", "SS", "OW", "NONE", "FL",
            "UT", "DT", "OF", "OL", "OD", "UC", "UR", "OV", "SV", "UV"};

    /**
     * Keyed by handle (dname).
     */
    private static final Map<Integer, DDictEntry> entries = new ConcurrentHashMap<>();
    /** The dnames of the entries that stand for a repeating group (50xx, 60xx). */
    private static final Set<Integer> repeating = ConcurrentHashMap.newKeySet();
    /** Private entries get handles of the invalid group FFFF, which no public tag has. */
    private static final AtomicInteger nextPrivateHandle = new AtomicInteger(0xFFFF0000);

    static {
        try (InputStream in = DDict.class.getResourceAsStream("ddict.txt")) {
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.US_ASCII));
            for (String line; (line = r.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#"))
                    continue;
                String[] f = line.split(" ");
                // The group is in the first four characters; "xx" marks a repeating group, which
                // is stored under its base with xx read as 00.
                String g = f[0].substring(0, 4);
                // The element starts after one separator character following the group; f[1] is
                // the VR name and f[2] the keyword.
                DDictEntry e = new DDictEntry(Integer.parseInt(g.replace("xx", "00"), 16),
                        Integer.parseInt(f[0].substring(5), 16), getTypeCode(f[1]), f[2], null);
                addEntry(e);
                if (g.endsWith("xx"))
                    repeating.add(e.getHandle());
            }
        } catch (IOException | DicomException | RuntimeException ex) {
            // Any failure makes the class unusable, since no lookup works without the dictionary.
            throw new ExceptionInInitializerError("cannot read the data dictionary ddict.txt: " + ex);
        }
    }

    /**
     * @return the dname of (group, element), the dname of its repeating group's entry, or -1
     */
    public static int lookupDDict(int group, int element) {
        // The dname of a public tag is its tag number; for example (0010,0010) is 0x00100010.
        int dname = (group << 16) | element;
        if (entries.containsKey(dname))
            return dname;
        // Clearing the group's low byte except bit 0 maps, for example, 6002 to the entry of 6000.
        int base = ((group & 0xFF01) << 16) | element;
        // A group above FFFF would not fit into the high half of a dname.
        if (group <= 0xFFFF && repeating.contains(base))
            return base;
        return -1;
    }

    /**
     * @return the keyword of the attribute; "Unknown" for a dname not in the dictionary
     */
    public static String getDescription(int dname) {
        DDictEntry e = entries.get(dname);
        return e == null ? "Unknown" : e.getDescription();
    }

    public static int getGroup(int dname) {
        DDictEntry e = entries.get(dname);
        // A dname not in the dictionary is split as a tag number.
        return e == null ? dname >>> 16 : e.getGroup();
    }

    public static int getElement(int dname) {
        DDictEntry e = entries.get(dname);
        return e == null ? dname & 0xFFFF : e.getElement();
    }

    /**
     * @return the VR code of the attribute, 0 (UN) when it is not in the dictionary
     */
    public static int getTypeCode(int dname) {
        DDictEntry e = entries.get(dname);
        return e == null ? 0 : e.getType();
    }

    public static int getTypeCode(int group, int element) {
        return getTypeCode(lookupDDict(group, element));
    }

    public static int getTypeCode(int group, int element, String creator) {
        return getTypeCode(lookupDDict(group, element, creator));
    }

    /**
     * @param vr the VR's name, for example "OB"
     * @return its code
     * @throws DicomException for a name that is no VR
     */
    public static int getTypeCode(String vr) throws DicomException {
        // The index in TYPE_NAMES is the VR code.
        for (int i = 0; i < TYPE_NAMES.length; i++) {
            if (TYPE_NAMES[i].equals(vr))
                return i;
        }
        throw new DicomException("unknown VR '" + vr + "'");
    }

    /**
     * @return the name of a VR code; its first two letters are the VR written in explicit VR
     * @throws IllegalArgumentException for a code that is no VR
     */
    public static String getTypeName(int vrCode) {
        if (vrCode < 0 || vrCode >= TYPE_NAMES.length)
            throw new IllegalArgumentException("unknown VR code " + vrCode);
        return TYPE_NAMES[vrCode];
    }

    /**
     * @return the name of the VR of the attribute, "UN" when it is not in the dictionary
     */
    public static String getTypeCodeName(int dname) {
        return getTypeName(getTypeCode(dname));
    }

    /**
     * @return the size of each value of a VR whose values have a fixed size and are held as
     *         numbers, else 0
     */
    public static int getTypeFixed(int vrCode) {
        // OF (29) and OD (31) have values of a fixed size but are left out here, so they give 0.
        return vrCode == 29 || vrCode == 31 ? 0 : getValueLength(vrCode);
    }

    /**
     * @return the entry of the dname, null when there is none
     */
    public static DDictEntry getEntry(int dname) {
        return entries.get(dname);
    }

    /**
     * Adds an entry, or replaces the one of the same tag. A private entry (one with a creator)
     * gets a handle of its own.
     * @throws DicomException declared for the callers that handle a refused entry; none is refused
     */
    public static void addEntry(DDictEntry entry) throws DicomException {
        // A private entry takes the handle of an entry with the same group, low element and
        // creator, so adding it again replaces that entry; otherwise it takes the next handle of
        // group FFFF.
        if (entry.getPrivateCreatorID() != null) {
            DDictEntry old = getPrivateEntry(entry.getGroup(), entry.getElement(), entry.getPrivateCreatorID());
            entry.setHandle(old != null ? old.getHandle() : nextPrivateHandle.getAndIncrement());
        }
        // A public entry replaces any entry with the same tag.
        entries.put(entry.getHandle(), entry);
    }

    static DDictEntry getPrivateEntry(int group, int lowElement, String creator) {
        // Scans every entry; the element compared is the low byte, as DDictEntry keeps it for
        // private entries.
        for (DDictEntry e : entries.values()) {
            if (e.getGroup() == group && e.getElement() == lowElement && creator.equals(e.getPrivateCreatorID()))
                return e;
        }
        return null;
    }
}
