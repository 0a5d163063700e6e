package com.ge.med.StdAnno;

/**
 * How a segment is drawn. Only the colour ("#rrggbb") is read; the three numbers are kept as
 * the layout gives them.
 */
public class ApAppearance {
	public final int p1, p2, p3;
	public final String color;

	/**
	 * Nothing is checked: the colour is kept as given, null included.
	 */
	public ApAppearance(int p1, int p2, int p3, String color) {
		this.p1 = p1;
		this.p2 = p2;
		this.p3 = p3;
		this.color = color;
	}
}
