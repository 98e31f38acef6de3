package com.lge.magic.contents;

/**
 * The Class Cast.
 */
public class Cast {

	/** The actor. */
	public String actor;

	/** The character. */
	public String character;

}
