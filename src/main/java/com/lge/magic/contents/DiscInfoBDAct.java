/*
 * Shows the disc information that DeviceManager holds for the current disc. onCreate looks up the
 * views by id into parallel lists, attaches the share, search and image listeners, hides sections
 * with no data, then fills the rest. One shared click listener serves the search button and the
 * rows of every name list. It stores the chosen text in tempStr and opens one managed dialog,
 * which sends that text to a web search or to a YouTube search.
 */
package com.lge.magic.contents;

import static com.lge.magic.control.common.Define.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lge.magic.R;
import com.lge.magic.control.common.DeviceManager;
import com.lge.magic.control.common.HapticEffectManager;
import com.lge.magic.ui.DiscInfoListAdapter;

import java.util.ArrayList;

/**
 * The Class DiscInfoBDAct.
 */
public class DiscInfoBDAct extends Activity {

	/**
	 * Indexes into textviews, so the order must match textViewIDs.
	 */
	private static final int TITLE = 0;
	private static final int GENRE = 1;
	private static final int DURATION = 2;
	private static final int RATING = 3;
	private static final int RELEASE_DATE = 4;
	private static final int SYNOPSIS = 5;
	/**
	 * Indexes into both listviews and layoutlists, whose id arrays list cast, producer, director
	 * and writer in the same order.
	 */
	private static final int CASTS = 0;
	private static final int PRODUCERS = 1;
	private static final int DIRECTORS = 2;
	private static final int WRITERS = 3;
	/**
	 * Indexes into layoutItems, following the order of layoutIDs, where synopsis comes fifth.
	 */
	private static final int LCAST = 0;
	private static final int LPRODUCER = 1;
	private static final int LDIRECTOR = 2;
	private static final int LWRITER = 3;
	private static final int LSYNOPSIS = 4;
	/**
	 * Pixel height of one list row. It stays at 72 for any density that initView does not match.
	 */
	private int ITEM_HEIGHT = 72;
	/**
	 * Text of the pending search. searchListener sets it, and the dialog title and the search
	 * intents read it at display and click time.
	 */
	private String tempStr;

	private DeviceManager deviceMan;
	private DiscInformation discInfo;

	private ScrollView scrollviewMain;
	private Button btnShare;
	private Button btnSearch;
	private ImageView imgTitle;

	private ArrayList<TextView> textviews = new ArrayList<TextView>();
	private int[] textViewIDs =
			{
					R.id.text_info_title, R.id.text_info_genre, R.id.text_info_duration, R.id.text_info_rating,
					R.id.text_info_release_date, R.id.text_info_synopsis
			};

	private ArrayList<LinearLayout> layoutItems = new ArrayList<LinearLayout>();
	private int[] layoutIDs =
			{
					R.id.layout_info_cast, R.id.layout_info_producer, R.id.layout_info_director, R.id.layout_info_writer,
					R.id.layout_info_synopsis
			};

	private ArrayList<ListView> listviews = new ArrayList<ListView>();
	private int[] listIDs =
			{
					R.id.listview_casts, R.id.listview_producers, R.id.listview_directors, R.id.listview_writers
			};

	private ArrayList<LinearLayout> layoutlists = new ArrayList<LinearLayout>();
	private int[] layoutlistsIDs =
			{
					R.id.layout_info_cast_list, R.id.layout_info_producer_list, R.id.layout_info_director_list,
					R.id.layout_info_writer_list
			};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The disc data is read once here. Later changes to it are not shown until the activity is
		// created again.
		deviceMan = DeviceManager.getInstance(this, null);
		discInfo = deviceMan.getDiscInformation();

		setContentView(R.layout.disc_info_bd);

		initView();
		setListener();

		// Must run before fillViews, which checks whether the synopsis block is still visible
		// before filling it.
		hideZeroItems();
		fillViews();

	}

	private void initView() {

		// Row height of the list items depends on the screen density
		switch (deviceMan.getDPI()) {
		case DisplayMetrics.DENSITY_HIGH:
			ITEM_HEIGHT = 72;
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			ITEM_HEIGHT = 48;
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			ITEM_HEIGHT = 96;
			break;
		}

		scrollviewMain = (ScrollView) findViewById(R.id.scrollview_main);
		btnShare = (Button) findViewById(R.id.btn_info_share);
		btnSearch = (Button) findViewById(R.id.btn_info_search);

		imgTitle = (ImageView) findViewById(R.id.img_title_image);

		// Each list gets its views in the order of its id array, which is what the index constants
		// rely on.
		for (int i = 0; i < textViewIDs.length; i++) {
			textviews.add((TextView) findViewById(textViewIDs[i]));
		}

		for (int i = 0; i < layoutIDs.length; i++) {
			layoutItems.add((LinearLayout) findViewById(layoutIDs[i]));
		}

		for (int i = 0; i < listIDs.length; i++) {
			listviews.add((ListView) findViewById(listIDs[i]));
		}
		for (int i = 0; i < layoutlistsIDs.length; i++) {
			layoutlists.add((LinearLayout) findViewById(layoutlistsIDs[i]));
		}
	}

	private void setListener() {

		imgTitle.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				HapticEffectManager.hapticEffect();
				Intent imgIntent =
						new Intent(DiscInfoBDAct.this, DiscInfoImageAct.class);
				startActivity(imgIntent);
			}
		});

		btnShare.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				HapticEffectManager.hapticEffect();
				final Intent sendIntent = new Intent(Intent.ACTION_SEND);
				// Device groups BDP_GROUP to STU_GROUP each pick their own closing string; any other
				// group sends no text, only the chooser title.
				switch (deviceMan.getCurDeviceGroup()) {
				case BDP_GROUP:
					sendIntent
							.putExtra(
									Intent.EXTRA_TEXT,
									getString(R.string.IamWatching)
											+ textviews.get(TITLE).getText()
											+ getString(R.string.onLGBDP));
					break;
				case HTS_GROUP:
					sendIntent
							.putExtra(
									Intent.EXTRA_TEXT,
									getString(R.string.IamWatching)
											+ textviews.get(TITLE).getText()
											+ getString(R.string.onLGHTS));
					break;
				case HR_GROUP:
					sendIntent
							.putExtra(
									Intent.EXTRA_TEXT,
									getString(R.string.IamWatching)
											+ textviews.get(TITLE).getText()
											+ getString(R.string.onLGHR));
					break;
				case STU_GROUP:
					sendIntent
							.putExtra(
									Intent.EXTRA_TEXT,
									getString(R.string.IamWatching)
											+ textviews.get(TITLE).getText()
											+ getString(R.string.onLGSTU));
				}
				// The chooser is shown for every group, with shareto followed by the title as its
				// heading.
				sendIntent.setType("text/plain");
				startActivity(Intent.createChooser(sendIntent,
						getString(R.string.shareto) + textviews.get(TITLE).getText()));

			}
		});

		btnSearch.setOnClickListener(searchListener);
	}

	/**
	 * Shared by the search button and by each DiscInfoListAdapter built in fillViews. A view other
	 * than the search button is cast to Button, so the adapter must pass Button views here.
	 */
	public View.OnClickListener searchListener = new View.OnClickListener() {
		public void onClick(View v) {
			HapticEffectManager.hapticEffect();
			if (v.getId() == R.id.btn_info_search) {
				tempStr = (String) textviews.get(TITLE).getText();
			} else {
				tempStr = (String) ((Button) v).getText();
			}
			// showDialog builds dialog 0 only on first use and reuses it afterwards. That is why
			// onPrepareDialog sets the title again each time.
			showDialog(0);
		}
	};

	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {

		case 0:
			dialog = sendDialog(tempStr);
			break;
		}
		return dialog;
	}

	/**
	 * Runs before every display of a cached dialog. Without it, the title would keep the first
	 * search text.
	 */
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);

		dialog.setTitle(getString(R.string.searchfor) + tempStr);

	}

	private Dialog sendDialog(String searchText) {
		Log.i("LGMagic", "string2:" + R.string.searchfor + searchText);
		tempStr = searchText;
		// The item order in R.array.select_dialog_items must match the cases below: 0 is a web
		// search and 1 is a YouTube search.
		return new AlertDialog.Builder(DiscInfoBDAct.this)
				.setTitle(getString(R.string.searchfor) + tempStr)
				.setItems(R.array.select_dialog_items,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								switch (which) {
								case 0: {
									Intent intent = new Intent(
											Intent.ACTION_WEB_SEARCH);
									// Reads tempStr at the moment of the click, not at build time,
									// so the reused dialog always searches for the latest text.
									intent.putExtra(SearchManager.QUERY, tempStr);

									startActivity(intent);
								}
									break;
								case 1: {
									Intent intent = new Intent(Intent.ACTION_SEARCH);
									// Limiting the intent to the YouTube package means only that
									// app can receive it.
									intent.setPackage("com.google.android.youtube");
									intent.putExtra(SearchManager.QUERY, tempStr);
									startActivity(intent);
								}
									break;
								}
							}
						}).create();
	}

	private void hideZeroItems() {
		// Each name section is hidden when its list is empty. Its list stays without an adapter,
		// because fillViews only fills non-empty lists.
		if (discInfo.casts.size() == 0) {
			layoutItems.get(LCAST).setVisibility(View.GONE);
		}
		if (discInfo.producers.size() == 0) {
			layoutItems.get(LPRODUCER).setVisibility(View.GONE);
		}
		if (discInfo.directors.size() == 0) {
			layoutItems.get(LDIRECTOR).setVisibility(View.GONE);
		}
		if (discInfo.writers.size() == 0) {
			layoutItems.get(LWRITER).setVisibility(View.GONE);
		}
		// Only a null synopsis hides its block. An empty string leaves it visible and fills it
		// with blank text.
		if (discInfo.synopsis == null) {
			layoutItems.get(LSYNOPSIS).setVisibility(View.GONE);
		}

	}

	private void fillViews() {

		textviews.get(TITLE).setText(discInfo.title);
		textviews.get(GENRE).setText(discInfo.genre);
		textviews.get(DURATION).setText(discInfo.duration);
		textviews.get(RATING).setText(discInfo.rating);
		textviews.get(RELEASE_DATE).setText(discInfo.releaseDate);
		if (layoutItems.get(LSYNOPSIS).getVisibility() == View.VISIBLE) {
			textviews.get(SYNOPSIS).setText(discInfo.synopsis);
		}

		// Without a disc image, the bg_n_frame drawable is shown instead.
		if (discInfo.discImg != null) {
			imgTitle.setImageBitmap(discInfo.discImg);
		} else {
			imgTitle.setImageResource(R.drawable.bg_n_frame);
		}

		if (discInfo.casts.size() > 0) {
			Log.e("LGMagic", "cast listview is ready");
			ArrayList<String> items = new ArrayList<String>();
			// Each cast row reads "actor ( character )". A null field shows as the text null.
			for (int i = 0; i < discInfo.casts.size(); i++) {
				items.add(discInfo.casts.get(i).actor + " ( "
						+ discInfo.casts.get(i).character + " )");
			}
			listviews.get(CASTS).setAdapter(
					new DiscInfoListAdapter(DiscInfoBDAct.this,
							R.layout.disc_info_item, items, searchListener));
			// The lists sit inside a ScrollView, so each list's container is given the height of
			// all its rows and the list needs no scrolling of its own. For example, 3 cast members
			// on a medium-density screen give 3 × 48 = 144 pixels.
			layoutlists.get(CASTS)
					.setLayoutParams(
							new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT, discInfo.casts
											.size() * ITEM_HEIGHT));
		}

		if (discInfo.producers.size() > 0) {
			Log.e("LGMagic", "producer listview is ready");
			ArrayList<String> items = new ArrayList<String>();
			// Producer, director and writer names are copied one to one as row text.
			for (int i = 0; i < discInfo.producers.size(); i++) {
				items.add(discInfo.producers.get(i));
			}
			listviews.get(PRODUCERS).setAdapter(
					new DiscInfoListAdapter(DiscInfoBDAct.this,
							R.layout.disc_info_item, items, searchListener));
			layoutlists.get(PRODUCERS).setLayoutParams(
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							discInfo.producers.size() * ITEM_HEIGHT));
		}

		if (discInfo.directors.size() > 0) {
			Log.e("LGMagic", "directors listview is ready");
			ArrayList<String> items = new ArrayList<String>();
			for (int i = 0; i < discInfo.directors.size(); i++) {
				items.add(discInfo.directors.get(i));
			}
			listviews.get(DIRECTORS).setAdapter(
					new DiscInfoListAdapter(DiscInfoBDAct.this,
							R.layout.disc_info_item, items, searchListener));
			layoutlists.get(DIRECTORS).setLayoutParams(
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							discInfo.directors.size() * ITEM_HEIGHT));
		}

		if (discInfo.writers.size() > 0) {
			Log.e("LGMagic", "writers listview is ready");
			ArrayList<String> items = new ArrayList<String>();
			for (int i = 0; i < discInfo.writers.size(); i++) {
				items.add(discInfo.writers.get(i));
			}
			listviews.get(WRITERS).setAdapter(
					new DiscInfoListAdapter(DiscInfoBDAct.this,
							R.layout.disc_info_item, items, searchListener));
			layoutlists.get(WRITERS).setLayoutParams(
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							discInfo.writers.size() * ITEM_HEIGHT));
		}

		// Posted to run after the pending layout, so the resized lists do not leave the page
		// scrolled away from its top.
		scrollviewMain.post(new Runnable() {
			@Override
			public void run() {
				scrollviewMain.scrollTo(0, 0);
			}
		});
	}
}
