package com.garberex.util.tuple;

/**
 * An immutable pair, under the name the toolkit uses; Apache Commons Lang's pair does the work.
 */
public class ImmutablePair<L, R> extends org.apache.commons.lang3.tuple.ImmutablePair<L, R> {

	/**
	 * The Commons pair is Serializable; this fixes the stream id of the subclass.
	 */
	private static final long serialVersionUID = 1L;

	public ImmutablePair(L left, R right) {
		super(left, right);
	}
}
