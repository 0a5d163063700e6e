/*
 * Checks the UID registries. TransferSyntax and SOPClass entries are found as the same object by
 * integer constant and by UID string. Unknown keys throw or give null, depending on the method.
 * Entries added at run time get a new constant that both kinds of lookup resolve.
 */
package com.garberex.dicom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class RegistryTest {

    @Test
    public void transferSyntaxesAndSopClassesByConstantAndByUid() throws Exception {
        // assertSame requires the lookup by string to return the registered constant entry itself,
        // not an equal copy.
        assertSame(TransferSyntax.ExplicitVRLittleEndianUID, TransferSyntax.get("1.2.840.10008.1.2.1"));
        assertSame(TransferSyntax.JPEGLosslessUID, TransferSyntax.get(8197));
        // values read from a data set carry their padding
        assertSame(TransferSyntax.ImplicitVRLittleEndianUID, UID.getUIDEntry("1.2.840.10008.1.2\0"));
        assertTrue(TransferSyntax.isBigEndian(8195));
        assertTrue(TransferSyntax.isEncapsulated(8198));
        assertEquals("1.2.840.10008.5.1.4.31",
                SOPClass.getUIDEntry(SOPClass.ModalityWorklistInformationModelFIND).getValue());
        assertTrue(TransferSyntax.list().contains(TransferSyntax.RLELosslessUID));
        // UID lookups reach both kinds of entry, but each list holds only its own kind, so the
        // FIND class appears in SOPClass.list and not in TransferSyntax.list.
        assertFalse(TransferSyntax.list().contains(SOPClass.ModalityWorklistInformationModelFINDUID));
        assertTrue(SOPClass.list().contains(SOPClass.ModalityWorklistInformationModelFINDUID));
        for (SOPClassUID s : SOPClass.listStorageSOPClasses())
            assertTrue(s.getName(), s.isStorageSOPClass());
    }

    @Test
    public void unknownEntriesThrowOrGiveNull() throws Exception {
        try {
            // UID lookups fail loudly: an unknown constant throws IllegalValueException and an
            // unknown string throws UnknownUIDException. TransferSyntax.get answers null for the
            // same case instead.
            UID.getUIDEntry(99999);
            fail();
        } catch (IllegalValueException expected) {
        }
        try {
            UID.getUIDEntry("1.2.3.4.5.6.7");
            fail();
        } catch (UnknownUIDException expected) {
        }
        assertNull(TransferSyntax.get("1.2.3.4.5.6.7"));
        // A valid constant of the wrong kind, here a SOP class, also gives null from
        // TransferSyntax.get.
        assertNull(TransferSyntax.get(SOPClass.ModalityWorklistInformationModelFIND));
        try {
            // Unlike get, isEncapsulated throws IllegalArgumentException for a constant that is
            // not registered.
            TransferSyntax.isEncapsulated(99999);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void entriesAddedAtRunTime() throws Exception {
        // The returned constant resolves back to the UID string. Registering the same string a
        // second time throws DicomException, so each UID string maps to one entry.
        int ts = TransferSyntax.addTransferSyntax("1.2.826.0.1.3680043.9.1", "Test syntax", "Test", false, true,
                false, true, false);
        assertEquals("1.2.826.0.1.3680043.9.1", TransferSyntax.get(ts).getValue());
        assertTrue(TransferSyntax.isEncapsulated(ts));
        try {
            TransferSyntax.addTransferSyntax("1.2.826.0.1.3680043.9.1", "again", "Test", false, true, false, true,
                    false);
            fail();
        } catch (DicomException expected) {
        }
        // After addEntry with true, the new constant answers isStorageSOPClass, and lookup by
        // constant and by string both return the same entry object.
        int sop = SOPClass.addEntry(new UIDEntry(0, "1.2.826.0.1.3680043.9.2", "Test storage", "TS", true), true);
        assertTrue(SOPClass.isStorageSOPClass(sop));
        assertSame(UID.getUIDEntry(sop), UID.getUIDEntry("1.2.826.0.1.3680043.9.2"));
        try {
            // The one-argument addEntry throws when given an entry that is a transfer syntax.
            SOPClass.addEntry(TransferSyntax.RLELosslessUID);
            fail("only SOP class entries are taken");
        } catch (DicomException expected) {
        }
    }
}
