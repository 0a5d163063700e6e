/*
 * Checks how MRApStyle builds segment text. A map supplies the image's DICOM values, and run-time
 * variables set window, orientation, date format and name clipping. Then reset and build fill the
 * segments, which are read back by area, line and value index.
 */
package com.ge.med.StdAnno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MRApStyleTest {

	/** Values by decimal "group,element"; a multi-value is backslash-separated. */
	static ApDicomAccessor accessor(final Map<String, String> values) {
		// Each call looks up "group,element" in decimal, so (0010,0010) becomes "16,16". The index
		// picks one backslash-separated value, and an index past the last value gives an empty
		// string. An element missing from the map comes back without these fields set.
		return (group, element, index, type) -> {
			ApDicomElement d = new ApDicomElement();
			String s = values.get(group + "," + element);
			if (s != null) {
				// The regex "\\\\" matches one backslash, the DICOM value separator.
				String[] v = s.split("\\\\");
				d.isValued = true;
				d.apdString = index < v.length ? v[index] : "";
				d.apdInteger = ApStyle.toInt(d.apdString);
				d.apdFloat = ApStyle.toFloat(d.apdString);
			}
			return d;
		};
	}

	@Test
	public void buildsTheSegmentTextFromTheImageAndTheRunTimeVariables() {
		Map<String, String> v = new HashMap<>();
		v.put("16,16", "DOE^JOHN^Q");        // (0010,0010) patient name
		v.put("16,4112", "045Y");            // (0010,1010) age
		v.put("8,34", "20200102");           // (0008,0022) acquisition date
		v.put("8,50", "101112");             // (0008,0032) acquisition time
		v.put("24,128", "500");              // (0018,0080) repetition time
		v.put("24,129", "15.24");            // (0018,0081) echo time
		MRApStyle style = new MRApStyle();
		style.setValueAccessor(accessor(v));
		style.setRTVar("windowWidth", 400.0);
		style.setRTVar("windowLevel", 40.0);
		style.setRTVar("currentOrientation", "90F");
		style.reset();
		style.build(style);

		// The caret-separated name "DOE^JOHN^Q" is shown as family name, comma, then the given and
		// middle names.
		assertEquals("DOE, JOHN Q", style.getSegStringAt(1, 2, 0));
		// Leading zeros are dropped from the age "045Y" and a space follows it.
		assertEquals("45Y ", style.getSegStringAt(1, 3, 1));
		assertEquals("Jan 02 2020", style.getSegStringAt(1, 5, 0));
		assertEquals("10:11:12 AM", style.getSegStringAt(1, 6, 0));
		assertEquals("", style.getSegStringAt(1, 4, 0));   // no birth date: no DOB
		assertEquals("TR:500", style.getSegStringAt(5, -9, 0));
		// Echo time 15.24 is shown with one decimal as 15.2.
		assertEquals("TE:15.2", style.getSegStringAt(5, -8, 0));
		assertEquals(" FL: L/R", style.getSegStringAt(1, 8, 0));
		// Window width and level come from the run-time variables, each as a right-aligned number
		// after its label.
		assertEquals("W =   400 ", style.getSegStringAt(7, 0, 0));
		assertEquals("L =    40 ", style.getSegStringAt(7, 0, 1));
		assertEquals("window width", style.getTooltip(0, 97));
		assertNull(style.getTooltip(0, 99));

		// A built value is kept until reset(); a run-time variable recomputes its segment at once.
		v.put("16,16", "ROE^JANE");
		style.setRTVar("timedateFormat", "2");
		style.setRTVar("ClipPatientName", 3);
		style.build(style);
		assertEquals("02 Jan 2020", style.getSegStringAt(1, 5, 0));
		// ClipPatientName 3 keeps the first three characters of the name read in the first build
		// and marks the cut with "*".
		assertEquals("DOE*", style.getSegStringAt(1, 2, 0));
		style.reset();
		style.build(style);
		// After reset, the new name "ROE^JANE" is read and clipped the same way.
		assertEquals("ROE*", style.getSegStringAt(1, 2, 0));
	}
}
