package com.ge.med.StdAnno;

/**
 * Where a segment stands: its area (0 to 7), its line in the area (lines 0 and up count from
 * the top, lines 0 and down count up from the bottom) and its position within the line.
 */
public class ApLocation {
	public final int line, area, pos;

	/**
	 * Arguments are in the order line, area, pos; ApStyle's keys are in the order area, line, pos.
	 */
	public ApLocation(int line, int area, int pos) {
		this.line = line;
		this.area = area;
		this.pos = pos;
	}
}
