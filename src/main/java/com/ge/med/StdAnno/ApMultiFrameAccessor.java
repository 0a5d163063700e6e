package com.ge.med.StdAnno;

public interface ApMultiFrameAccessor extends ApDicomAccessor
{
	public static final int RETURN_SEQ_TYPE = 4;

	/**
	 * Inner class, spec classes for different FramesType
	 * 
	 */
	public static final class FrameType implements Comparable
	{
		// These objects denote the three basic types of frames
		public static final FrameType SINGLE = new FrameType("SingleFrame", 1);
		public static final FrameType MULTI_FRAME = new FrameType("MultiFrame", 2);
		public static final FrameType ENHANCED_MULTI_FRAME = new FrameType("Enhanced MultiFrame", 3);
		
		// Description and ordinal number for each FrameType
		private final String strDesc_;
		private final int ordinal;

		/**
		 * Holds the instances in ordinal order. values() hands back this same shared array, so
		 * callers must not modify it.
		 */
		private static final FrameType[] toReturn = { SINGLE, MULTI_FRAME, ENHANCED_MULTI_FRAME };

		private FrameType(String strDesc, int ordinal)
		{
			strDesc_ = strDesc;
			this.ordinal=ordinal;
		}

		/**
		 * Returns the description of this frame type.
		 */
		public String getDescription()
		{
			return strDesc_;
		}
		
		public int ordinal(){
			return ordinal;
		}
		
		public boolean equals(Object other){
			return this == other;
		}

		public int hashCode(){
			return System.identityHashCode(this);
		}
		
		/**
		 * Orders by ordinal, SINGLE < MULTI_FRAME < ENHANCED_MULTI_FRAME; anything other than a
		 * FrameType throws IllegalArgumentException.
		 */
		public int compareTo(Object o){
			if ( o instanceof FrameType ){
				FrameType t = ( FrameType ) o;
				return ordinal()-t.ordinal();
			} else {
				throw new IllegalArgumentException("Object must be of type " + getClass().getName());
			}
		}
		
		/**
		 * Returns all FrameType objects. <br>
		 * A complete list of possible values can be obtained by iterating the array's elements.
		 * For example: <br>
		 * <code>
		 for(FrameType t : FrameType.values())
		 {
		 System.out.println(t.getDescription());
		 }
		 * </code>
		 */
		public static FrameType[] values(){
			return toReturn;
		}
	}

	public FrameType getType();

	/**
	 * This method must be always called if you need to test whether your dicom image contains a single frame or a
	 * multiple frame object prior inserting or retrieving dicom information. <br>
	 * Example:
	 * <p>
	 * <code>
	 * if (imgWraper.getNumberOfFrames()>1) <br>
	 * {<br>
	 *	&nbsp;&nbsp;&nbsp;&nbsp;// Multiple frame -> we need to inspect each data element in order to know what kind of dicom we are using. <br>
	 *	&nbsp;&nbsp;&nbsp;&nbsp;..gather information <br>
	 * } <br>
	 * else <br>
	 * {<br>
	 * 	&nbsp;&nbsp;&nbsp;&nbsp;// Single frame -> we do not need to check element by element. Simply infer that information at global level at the time of retrieving this value<br>
	 *	&nbsp;&nbsp;&nbsp;&nbsp;...gather information <br>
	 * }<br>
	 * 	&nbsp;&nbsp;&nbsp;&nbsp;// After finish this point, we can query the dicom info using this method<br>
	 * 	&nbsp;&nbsp;&nbsp;&nbsp;ApDicomElement seq1 = wrapper.getValue(Tag.ProcedureCodeSequence,[INDEX]);<br>
	 * 	<br>
	 * Where [INDEX] is zero (0) in case the image contains a single frame; otherwise, it can take any value from 0 to [NUMBER_OF_FRAMES-1], including --1 which is equivalent to 0.
	 * </code>
	 * </p>
	 */
	public int getFrameNumber();

	/**
	 * Returns the {@link ApDicomElement} of a sequence that matches the passed <code>groupNumber</code> and
	 * <code>elementNumber</code> in the multi-frame <code>diocmObject</code> of a new Auto Program Descriptor object.
	 * <p>
	 * This method is mostly specific for multiple frame or enhanced multiple frame and it looks for the specific data
	 * element that belongs to a particular frame. A user can enumerate the elements within a frame reference by his
	 * index or names in order to get the corresponding prefetches for that frame.
	 * </p>
	 * 
	 * @param groupNumber The data element group number.
	 * @param elementNumber The data element number.
	 * @param frameIndex The frame element index to look for.
	 * @param frameSpec The container that contains the specific frame referenced by <code id="frameIndex">frameIndex</code>
	 * @return The {@link ApDicomElement} that contains the value for the sequence being matched or <code>null</code>
	 *         in case there is no item that match the frameSpec's frame criteria of index-base.
	 */
	public ApDicomElement getFrameValue(int groupNumber, int elementNumber, int frameIndex, int frameSpec);

	/**
	 * Returns the {@link ApDicomElement} of a sequence that matches the passed in String groupName or group Name and
	 * element Name i.e. (0002,0011) -> "Image Type"). <br>
	 * This method is mostly specific for looking for a particular data element for a specific frame. <br>
	 * A user can look for the element within a frame based on its index (starts at 0). <br>
	 * Enhanced MultiFrame and MultiFrame IODs will be the only type of objects that support this method.
	 * 
	 * <p>
	 * Special characters allowed in <code>frameRef</code>:
	 * <ol>
	 * <li>'?' - any character at position, ignored</li>
	 * <li>'/' - to allow sequence/item elemnt naming</li>
	 * <li>'@' - to allow sequence/item index naming</li>
	 * </ol>
	 * </p>
	 * Example: <br>
	 * MR.InpTrgPulsSeq@0/?.PhaseOffset <br>
	 * MR.PhaseOffset <br>
	 */
	public ApDicomElement getValue(String frameRef, int frameIndex);
}
