package com.lge.magic.contents;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Fills a DiscInformation from the disc XML that the device and the demo resource carry:
 * a discInfo element holding type (BD or CD), title, genre, duration, rating, releaseDate,
 * synopsis, artist, and repeated cast (actor, character), producer, director, writer and
 * track (name, artist). Names are read from qName, as the factory is not namespace-aware.
 */
public class DiscInfoParser extends DefaultHandler {
	private DiscInformation info;
	private StringBuilder text = new StringBuilder();
	private Cast cast;
	private Track track;

	public DiscInfoParser(DiscInformation info) {
		this.info = info;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		text.setLength(0);
		if (qName.equals("cast")) {
			cast = new Cast();
		} else if (qName.equals("track")) {
			track = new Track();
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String value = text.toString().trim();
		if (qName.equals("type")) {
			info.isBD = value.equals("BD");
		} else if (qName.equals("title")) {
			info.title = value;
		} else if (qName.equals("genre")) {
			info.genre = value;
		} else if (qName.equals("duration")) {
			info.duration = value;
		} else if (qName.equals("rating")) {
			info.rating = value;
		} else if (qName.equals("releaseDate")) {
			info.releaseDate = value;
		} else if (qName.equals("synopsis")) {
			info.synopsis = value;
		} else if (qName.equals("artist") && track != null) {
			track.artist = value;
		} else if (qName.equals("artist")) {
			info.artist = value;
		} else if (qName.equals("actor")) {
			cast.actor = value;
		} else if (qName.equals("character")) {
			cast.character = value;
		} else if (qName.equals("cast")) {
			info.casts.add(cast);
			cast = null;
		} else if (qName.equals("producer")) {
			info.producers.add(value);
		} else if (qName.equals("director")) {
			info.directors.add(value);
		} else if (qName.equals("writer")) {
			info.writers.add(value);
		} else if (qName.equals("name")) {
			track.name = value;
		} else if (qName.equals("track")) {
			info.tracks.add(track);
			track = null;
		}
	}
}
