package com.ge.med.StdAnno;

/**
 * One text segment of a style's layout.
 */
public class ApSeg {
	/**
	 * Must be set before setSeg, which keys the segment by it.
	 */
	public ApLocation location;
	public ApAppearance appearance;
	public int priority;
	public String name;
	/** Column of the segment in the style's tooltip table. */
	public int annotationKey;
	/** Index of the segment's group in the style's groupName table. */
	public int groupNumber;
}
