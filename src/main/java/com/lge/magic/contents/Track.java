/*
 * Holds one disc track's name and artist, shown together in a list row.
 */
package com.lge.magic.contents;

public class Track {
	public String name;
	public String artist;
}
