package com.lge.magic.contents;

import static com.lge.magic.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lge.magic.R;
import com.lge.magic.control.modelwise.BDPControlAct;
import com.lge.magic.control.modelwise.HRControlAct;
import com.lge.magic.control.modelwise.HTSControlAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

import standin.StandInDevice;

@RunWith(RobolectricTestRunner.class)
public class DiscInfoTest {
	/**
	 * Set by each test that starts a device; demoDrawerShowsTheDemoDisc and
	 * parseDiscInformationFillsBdAndCdDocuments leave it null, so stop checks before calling stop.
	 */
	private StandInDevice device;

	/**
	 * Runs after every test, whether it passes or fails, so a device's sockets never outlive its
	 * test; JUnit makes a new instance for each test, so the field only ever holds this test's
	 * device.
	 */
	@After
	public void stop() throws Exception {
		if (device != null) {
			device.stop();
		}
	}

	/**
	 * A wrong id gives a NullPointerException, and a view that isn't a TextView gives a
	 * ClassCastException, rather than a failed assertion.
	 */
	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Opens the disc drawer of a disc player's screen and waits for the disc status. */
	private BDPControlAct openDrawer() throws Exception {
		final BDPControlAct bdp = openControl(BDPControlAct.class, device);
		assertEquals(View.VISIBLE, bdp.findViewById(R.id.drawer_disc_info).getVisibility());
		// The title before the click is kept so that the wait below ends only once the answer has
		// replaced it, whether the new text is a disc title or the no_disc message; an answer that
		// leaves the text as it was makes the wait time out after five seconds.
		final String before = text(bdp, R.id.text_disc_info_title);
		bdp.findViewById(R.id.handle_disc_info).performClick();
		// The background dims as soon as the handle is clicked, before any answer from the device.
		assertEquals(View.VISIBLE, bdp.findViewById(R.id.layout_dimmed_bg).getVisibility());
		waitFor(() -> !text(bdp, R.id.text_disc_info_title).equals(before));
		return bdp;
	}

	@Test
	public void drawerShowsTheDiscTitleAndCover() throws Exception {
		device = startDevice("bp620", "Disc");
		BDPControlAct bdp = openDrawer();
		// Opening the drawer sends the contents request with the Disc type as the first line after
		// the click, since openControl cleared the connection's lines.
		assertEquals("DEMAND CONTENTS_INFO [Disc, ]", received(device));
		assertEquals("The Harbour Lights", text(bdp, R.id.text_disc_info_title));
		// A BitmapDrawable means the cover bytes from the device were decoded; the no-cover case
		// below shows a resource frame instead.
		assertTrue(((ImageView) bdp.findViewById(R.id.img_disc)).getDrawable() instanceof BitmapDrawable);
		assertTrue(bdp.findViewById(R.id.btn_play_now).isEnabled());
		assertTrue(bdp.findViewById(R.id.btn_disc_info).isEnabled());

		// Tapping the cover starts DiscInfoImageAct, which repeats the title and shows the same
		// decoded cover.
		bdp.findViewById(R.id.img_disc).performClick();
		Activity image = startedActivity();
		assertTrue(image instanceof DiscInfoImageAct);
		assertEquals("The Harbour Lights", text(image, R.id.text_top_title));
		assertTrue(((ImageView) image.findViewById(R.id.img_image)).getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void drawerSaysWhenThereIsNoDiscOrNoCover() throws Exception {
		device = startDevice("bp620", "Disc");
		// With no disc document the device answers without a disc, so the drawer shows the no_disc
		// string and disables both the Play Now and Disc Info buttons.
		device.discXml = null;
		BDPControlAct bdp = openDrawer();
		assertEquals(bdp.getString(R.string.no_disc), text(bdp, R.id.text_disc_info_title));
		assertFalse(bdp.findViewById(R.id.btn_play_now).isEnabled());
		assertFalse(bdp.findViewById(R.id.btn_disc_info).isEnabled());

		// Puts back the BD document from the stub file the parser test also reads, then removes
		// only the cover, so the title comes back but the image has nothing to decode.
		device.discXml = new String(Files.readAllBytes(Paths.get("stubs/host/disc.xml")), "UTF-8");
		device.cover = null;
		// openDrawer builds a new BDPControlAct through openControl, so nothing from the first
		// screen carries over to this check.
		bdp = openDrawer();
		assertEquals("The Harbour Lights", text(bdp, R.id.text_disc_info_title));
		// The shadow's getCreatedFromResId shows the image fell back to the bg_n_frame resource;
		// Disc Info stays enabled because the disc data itself is present.
		assertEquals(R.drawable.bg_n_frame, shadowOf(((ImageView) bdp.findViewById(R.id.img_disc)).getDrawable()).getCreatedFromResId());
		assertTrue(bdp.findViewById(R.id.btn_disc_info).isEnabled());
	}

	@Test
	public void playNowSendsPlayAndOpensTheTrickPad() throws Exception {
		device = startDevice("bp620", "Disc");
		BDPControlAct bdp = openDrawer();
		// Clears the contents request that opening the drawer sent, so the next line read is the
		// one Play Now sends.
		device.received.clear();
		bdp.findViewById(R.id.btn_play_now).performClick();
		assertEquals("KEY KEYCODE_PLAY", received(device));
		// Play Now also shows the trick-play pad, hides the drawer content and makes the dimmed
		// background INVISIBLE rather than GONE.
		assertEquals(View.VISIBLE, bdp.findViewById(R.id.layout_bdp_key_trick_play).getVisibility());
		assertEquals(View.GONE, bdp.findViewById(R.id.content_disc_info).getVisibility());
		assertEquals(View.INVISIBLE, bdp.findViewById(R.id.layout_dimmed_bg).getVisibility());
	}

	/** The details screen that the drawer's Disc Info button opens. */
	private Activity openDiscInfo() throws Exception {
		// Which details screen starts depends on the type in the device's document: DiscInfoBDAct
		// for the BD stub and DiscInfoCDAct for the music document, as the tests below assert.
		openDrawer().findViewById(R.id.btn_disc_info).performClick();
		return startedActivity();
	}

	private static ListView list(Activity screen, int id) {
		return (ListView) screen.findViewById(id);
	}

	/**
	 * Builds the row straight from the adapter, passing no convertView, and reads the label of the
	 * row's search button. That label joins name and role, as in Anna Berg ( Mara ).
	 */
	private static String row(Activity screen, int id, int position) {
		ListView list = list(screen, id);
		return ((Button) list.getAdapter().getView(position, null, list).findViewById(R.id.btn_info_item_search)).getText().toString();
	}

	@Test
	public void bdDetailsShowEveryFieldAndList() throws Exception {
		device = startDevice("bp620", "Disc");
		Activity bd = openDiscInfo();
		assertTrue(bd instanceof DiscInfoBDAct);
		assertEquals("The Harbour Lights", text(bd, R.id.text_info_title));
		assertEquals("Drama", text(bd, R.id.text_info_genre));
		assertEquals("118 min", text(bd, R.id.text_info_duration));
		assertEquals("PG", text(bd, R.id.text_info_rating));
		assertEquals("2011-05-20", text(bd, R.id.text_info_release_date));
		assertTrue(text(bd, R.id.text_info_synopsis).startsWith("A lighthouse keeper"));
		// The stub's cast list has two entries; row 0 is the first, with the character in
		// parentheses after the actor.
		assertEquals(2, list(bd, R.id.listview_casts).getAdapter().getCount());
		assertEquals("Anna Berg ( Mara )", row(bd, R.id.listview_casts, 0));
		assertEquals("Lena Holt", row(bd, R.id.listview_producers, 0));
		assertEquals("Paul Renner", row(bd, R.id.listview_directors, 0));
		assertEquals("Ida Marsh", row(bd, R.id.listview_writers, 0));
		assertEquals(View.VISIBLE, bd.findViewById(R.id.layout_info_writer).getVisibility());
	}

	@Test
	public void emptyBdSectionsAreHidden() throws Exception {
		device = startDevice("bp620", "Disc");
		// A BD document with only a title and a writer. Each section whose element is missing is
		// GONE while the writer section stays VISIBLE, so the sections are hidden one by one
		// according to their own content.
		device.discXml = "<discInfo><type>BD</type><title>Short</title><writer>Ida Marsh</writer></discInfo>";
		Activity bd = openDiscInfo();
		assertEquals(View.GONE, bd.findViewById(R.id.layout_info_cast).getVisibility());
		assertEquals(View.GONE, bd.findViewById(R.id.layout_info_producer).getVisibility());
		assertEquals(View.GONE, bd.findViewById(R.id.layout_info_director).getVisibility());
		assertEquals(View.GONE, bd.findViewById(R.id.layout_info_synopsis).getVisibility());
		assertEquals(View.VISIBLE, bd.findViewById(R.id.layout_info_writer).getVisibility());
	}

	@Test
	public void shareAndSearchOfferTheDiscText() throws Exception {
		device = startDevice("bp620", "Disc");
		Activity bd = openDiscInfo();

		// Share starts an ACTION_CHOOSER intent that wraps an ACTION_SEND one, and its EXTRA_TEXT
		// puts the disc title into a fixed sentence.
		bd.findViewById(R.id.btn_info_share).performClick();
		Intent chooser = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("I am watching The Harbour Lights on LG Blu-ray Player", send.getStringExtra(Intent.EXTRA_TEXT));

		// Search opens an AlertDialog titled with the disc title. Item 0 starts ACTION_WEB_SEARCH
		// with the title as the query, and item 1 starts an ACTION_SEARCH aimed at one package.
		bd.findViewById(R.id.btn_info_search).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Search for The Harbour Lights", shadowOf(dialog).getTitle().toString());
		assertEquals("Web search", shadowOf(dialog).getItems()[0].toString());
		assertEquals("YouTube", shadowOf(dialog).getItems()[1].toString());
		shadowOf(dialog).clickOnItem(0);
		Intent web = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_WEB_SEARCH, web.getAction());
		assertEquals("The Harbour Lights", web.getStringExtra(SearchManager.QUERY));

		ListView casts = list(bd, R.id.listview_casts);
		// Each cast row has its own search button, and its query is the row's full label with the
		// role included, as row 1 shows through item 1 of the dialog.
		casts.getAdapter().getView(1, null, casts).findViewById(R.id.btn_info_item_search).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent youtube = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEARCH, youtube.getAction());
		assertEquals("com.google.android.youtube", youtube.getPackage());
		assertEquals("Tom Ekland ( Jonas )", youtube.getStringExtra(SearchManager.QUERY));
	}

	@Test
	public void cdDetailsShowTheTracks() throws Exception {
		device = startDevice("bp620", "Disc");
		// Serving the music document as the disc document makes Disc Info open the CD details
		// screen.
		device.discXml = device.musicXml;
		Activity cd = openDiscInfo();
		assertTrue(cd instanceof DiscInfoCDAct);
		assertEquals("Evening Tides", text(cd, R.id.text_info_title));
		assertEquals("The Quay Quartet", text(cd, R.id.text_info_arist));
		assertEquals("2009-10-02", text(cd, R.id.text_info_release_date));
		assertEquals(2, list(cd, R.id.listview_tracks).getAdapter().getCount());
		// Track rows show the track name with its artist in parentheses; row 1 is the second
		// track.
		assertEquals("Beacon ( Mia Sand )", row(cd, R.id.listview_tracks, 1));

		cd.findViewById(R.id.btn_info_share).performClick();
		Intent send = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The share text for a CD uses the same sentence as for a BD, and only the title in it
		// changes.
		assertEquals("I am watching Evening Tides on LG Blu-ray Player", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void musicIdAsksTheDeviceAndShowsTheMusic() throws Exception {
		// With the MusicID capability the disc player screen's Music ID button starts MusicIDAct.
		// The device then gets the BGM key and then the BGM contents request, in that order.
		device = startDevice("bp620", "MusicID");
		openControl(BDPControlAct.class, device).findViewById(R.id.btn_music_id).performClick();
		final Activity music = startedActivity();
		assertTrue(music instanceof MusicIDAct);
		assertEquals("KEY KEYCODE_BGM", received(device));
		assertEquals("DEMAND CONTENTS_INFO [BGM, ]", received(device));
		// The result scroll view turns VISIBLE only once the answer is shown, and the waiting
		// progress layout is then GONE.
		waitFor(() -> music.findViewById(R.id.scrollview_main).getVisibility() == View.VISIBLE);
		assertEquals("Evening Tides", text(music, R.id.text_info_title));
		assertEquals(View.GONE, music.findViewById(R.id.layout_mid_progress_waiting).getVisibility());
		assertEquals("Low Water ( The Quay Quartet )", row(music, R.id.listview_tracks, 0));

		// On the home theater and recorder screens the button also starts MusicIDAct. Those
		// activities are only started, not built, and the final check that nothing arrives within
		// 300 ms shows that these clicks send no line themselves.
		openControl(HTSControlAct.class, device).findViewById(R.id.btn_music_id).performClick();
		assertEquals(MusicIDAct.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
		openControl(HRControlAct.class, device).findViewById(R.id.btn_music_id).performClick();
		assertEquals(MusicIDAct.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
		assertNull(device.nextReceived(300));
	}

	@Test
	public void musicIdFailureOffersARefreshThatAsksAgain() throws Exception {
		device = startDevice("bp620", "MusicID");
		// Without a music document the request fails and the fail layout shows the music_id_fail
		// text.
		device.musicXml = null;
		openControl(BDPControlAct.class, device).findViewById(R.id.btn_music_id).performClick();
		final Activity music = startedActivity();
		waitFor(() -> music.findViewById(R.id.layout_mid_fail).getVisibility() == View.VISIBLE);
		assertEquals(music.getString(R.string.music_id_fail), text(music, R.id.text_fail));

		// A minimal CD document is set before Refresh, so the retry can succeed. Refresh shows the
		// waiting layout again, sends both lines again in the same order, and then shows the new
		// title.
		device.musicXml = "<discInfo><type>CD</type><title>Found Later</title></discInfo>";
		device.received.clear();
		music.findViewById(R.id.btn_mid_fail).performClick();
		assertEquals(View.VISIBLE, music.findViewById(R.id.layout_mid_progress_waiting).getVisibility());
		assertEquals("KEY KEYCODE_BGM", received(device));
		assertEquals("DEMAND CONTENTS_INFO [BGM, ]", received(device));
		waitFor(() -> music.findViewById(R.id.scrollview_main).getVisibility() == View.VISIBLE);
		assertEquals("Found Later", text(music, R.id.text_info_title));
	}

	@Test
	public void demoDrawerShowsTheDemoDisc() throws Exception {
		// Demo mode needs no device. The launcher's demo button starts a control screen whose
		// drawer shows the demo disc title and a decoded cover.
		launch().findViewById(R.id.btn_demo_mode).performClick();
		final Activity demo = startedActivity();
		assertEquals(View.VISIBLE, demo.findViewById(R.id.drawer_disc_info).getVisibility());
		demo.findViewById(R.id.handle_disc_info).performClick();
		waitFor(() -> text(demo, R.id.text_disc_info_title).equals("Demo Disc: The Quiet Harbor"));
		assertTrue(((ImageView) demo.findViewById(R.id.img_disc)).getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void parseDiscInformationFillsBdAndCdDocuments() throws Exception {
		// The parser is used directly, with no screen. A BD document sets isBD and fills the cast
		// (actor and character), producers, directors and writers, while artist stays null and
		// tracks stays empty.
		DiscInformation bd = new DiscInformation();
		bd.parseDiscInformation(new String(Files.readAllBytes(Paths.get("stubs/host/disc.xml")), "UTF-8"));
		assertTrue(bd.isBD);
		assertEquals("The Harbour Lights", bd.title);
		assertEquals("Tom Ekland", bd.casts.get(1).actor);
		assertEquals("Jonas", bd.casts.get(1).character);
		assertEquals(1, bd.producers.size());
		assertEquals("Paul Renner", bd.directors.get(0));
		assertEquals("Ida Marsh", bd.writers.get(0));
		assertNull(bd.artist);
		assertEquals(0, bd.tracks.size());

		DiscInformation cd = new DiscInformation();
		// A CD document leaves isBD false and fills artist and tracks (name and artist each),
		// while synopsis stays null.
		cd.parseDiscInformation(new String(Files.readAllBytes(Paths.get("stubs/host/music.xml")), "UTF-8"));
		assertFalse(cd.isBD);
		assertEquals("The Quay Quartet", cd.artist);
		assertEquals("Beacon", cd.tracks.get(1).name);
		assertEquals("Mia Sand", cd.tracks.get(1).artist);
		assertNull(cd.synopsis);
	}
}
