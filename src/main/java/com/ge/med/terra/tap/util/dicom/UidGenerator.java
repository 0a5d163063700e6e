package com.ge.med.terra.tap.util.dicom;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * Makes new UIDs under the root 2.25, followed by a random UUID as an unsigned decimal
 * (ISO/IEC 9834-8), so no organisation root is needed.
 */
public class UidGenerator {

    private UidGenerator() {
    }

    public static String newInstanceUID() {
        UUID u = UUID.randomUUID();
        byte[] b = ByteBuffer.allocate(16).putLong(u.getMostSignificantBits())
                .putLong(u.getLeastSignificantBits()).array();
        // Signum 1 reads the 128 bits as unsigned, so the number is never negative: at most 39
        // digits, 44 characters with the root.
        return "2.25." + new BigInteger(1, b);
    }
}
