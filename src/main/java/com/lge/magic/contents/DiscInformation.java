/*
 * Holds one disc's metadata as public fields and lists, read directly by the disc info screens.
 * parseDiscInformation fills it by running a SAX parse of an XML string, with a DiscInfoParser
 * built around this object as the content handler. The lists start empty when the object is
 * created.
 */
package com.lge.magic.contents;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class DiscInformation {

	public String title;
	public String synopsis;
	public Bitmap discImg;
	public String coverArt;
	public String rating;
	public String duration;

	public String releaseDate;
	public String genre;
	public boolean isBD;
	
	public String artist;

	// lists
	public ArrayList<Cast> 		casts 		= new ArrayList<Cast>();
	public ArrayList<String> 	producers 	= new ArrayList<String>();
	public ArrayList<String> 	directors 	= new ArrayList<String>();
	public ArrayList<String>	writers 	= new ArrayList<String>();
	/**
	 * DiscInfoCDAct reads this list. An empty list hides its track section, and each entry's name
	 * and artist make one row.
	 */
	public ArrayList<Track> 	tracks 		= new ArrayList<Track>();

	/**
	 * Parse errors are only printed, so callers cannot tell whether parsing finished. Fields the
	 * handler set before an error remain set.
	 */
	public void parseDiscInformation(String result) {
		SAXParserFactory 	factory = SAXParserFactory.newInstance();
		SAXParser 			parser;
		
		try {
			parser = factory.newSAXParser();
			XMLReader myReader = parser.getXMLReader();
			
			// keep external entities from being resolved; go on if the reader lacks these features
			try {
				myReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				myReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				e.printStackTrace();
			}
			
			DiscInfoParser myXMLHandler = new DiscInfoParser(this);
			myReader.setContentHandler(myXMLHandler);
			
			Log.d("LGMagic", "Disc info parse starts...");
			// The whole XML string is read through a StringReader, so an empty string reaches the
			// parser as an empty document.
			myReader.parse(new InputSource(new StringReader(result)));
			Log.d("LGMagic", "Disc info parse ended...");
		}
		catch(ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
