/*
 * Checks that FrameType lists SINGLE, MULTI_FRAME and ENHANCED_MULTI_FRAME in that order, compares
 * by that order, and throws IllegalArgumentException when compared with anything that is not a
 * FrameType.
 */
package com.ge.med.StdAnno;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ge.med.StdAnno.ApMultiFrameAccessor.FrameType;

public class ApMultiFrameAccessorTest {

	@Test
	public void frameTypesAreOrderedByOrdinal() {
		assertArrayEquals(new FrameType[] {FrameType.SINGLE, FrameType.MULTI_FRAME, FrameType.ENHANCED_MULTI_FRAME},
				FrameType.values());
		assertTrue(FrameType.SINGLE.compareTo(FrameType.ENHANCED_MULTI_FRAME) < 0);
		assertTrue(FrameType.MULTI_FRAME.compareTo(FrameType.SINGLE) > 0);
		try {
			FrameType.SINGLE.compareTo("SingleFrame");
			// Reached only when compareTo accepted the string, which fails the test.
			throw new AssertionError("compared with a string");
		} catch (IllegalArgumentException expected) {
		}
	}
}
