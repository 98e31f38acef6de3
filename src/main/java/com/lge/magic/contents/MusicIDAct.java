/*
 * Shows the disc information reported by the connected device in BGM mode. onCreate sends the BGM
 * key and requests disc information through DeviceManager, which is given mHandler, so the answer
 * arrives later as a message. showBGMInformation then either looks up the main views, attaches
 * listeners, hides an empty track section and fills the fields, or shows a failure panel whose
 * refresh button repeats the request. The title search button and each track row store their text
 * in tempStr and open dialog 0, which offers a web or YouTube search for it.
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
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lge.UDAP.ROAP.Command.ROAPCommand;
import com.lge.magic.R;
import com.lge.magic.control.common.DeviceManager;
import com.lge.magic.control.common.HapticEffectManager;
import com.lge.magic.ui.DiscInfoListAdapter;

import java.util.ArrayList;

/**
 * Screen for the disc shown in BGM mode. Nothing is drawn until the device answers; the answer
 * comes back as BGM_INFORMATION_READY on mHandler.
 */
public class MusicIDAct extends Activity {
	/**
	 * Height given to each track row when sizing the list container in fillViews; for example, 5
	 * tracks give a container 5 * 72 = 360 pixels tall.
	 */
	private static final int ITEM_HEIGHT = 72;
	// Main disc view
	private Button btnShare;
	private Button btnSearch;
	private ImageView imgTitle;
	private ArrayList<TextView> textviews = new ArrayList<TextView>();
	/**
	 * The order of these IDs must match TITLE, GENRE, RELEASE_DATE and ARTIST, because initView
	 * adds the views to textviews in array order and fillViews reads them by those indexes.
	 */
	private int[] textViewIDs = { R.id.text_info_title, R.id.text_info_genre,
			R.id.text_info_release_date, R.id.text_info_arist,
			 };
	private static final int TITLE = 0;
	private static final int GENRE = 1;
	private static final int RELEASE_DATE = 2;
	private static final int ARTIST = 3;

	private ArrayList<LinearLayout> layoutItems = new ArrayList<LinearLayout>();
	private int[] layoutIDs = {R.id.layout_info_track };
	private static final int LTRACK = 0;

	/**
	 * listviews and layoutlists each get one entry, so both are read with index TRACKS (0).
	 */
	private ArrayList<ListView> listviews = new ArrayList<ListView>();
	private int[] listIDs = { R.id.listview_tracks };
	private static final int TRACKS = 0;

	private ArrayList<LinearLayout> layoutlists = new ArrayList<LinearLayout>();
	private int[] layoutlistsIDs = { R.id.layout_info_track_list };

	private ScrollView scrollviewMain;
	// Data
	private DiscInformation discInfo;

	private DeviceManager deviceMan;

	private LinearLayout layoutProgress;
	private LinearLayout layoutFail;
	private TextView textFail;
	private Button btnRefresh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.music_id);

		// The handler passed here is where DeviceManager posts BGM_INFORMATION_READY, so the
		// screen stays unfilled until that message arrives.
		deviceMan = DeviceManager.getInstance(this, mHandler);
		deviceMan.sendKeyCode(ROAPCommand.ROAPKeyCode.KEYCODE_BGM);
		deviceMan.requestDiscInformation(false);
	}

	/**
	 * The three setLayout methods read layoutProgress, scrollviewMain and layoutFail, which stay
	 * null until initView or initFailView has looked them up.
	 */
	private void setLayoutFail() {
		layoutProgress.setVisibility(View.GONE);
		scrollviewMain.setVisibility(View.GONE);
		layoutFail.setVisibility(View.VISIBLE);
	}

	private void setLayoutWait() {
		layoutProgress.setVisibility(View.VISIBLE);
		scrollviewMain.setVisibility(View.GONE);
		layoutFail.setVisibility(View.GONE);
	}

	private void setLayoutOK() {
		layoutProgress.setVisibility(View.GONE);
		scrollviewMain.setVisibility(View.VISIBLE);
		layoutFail.setVisibility(View.GONE);
	}

	// Control Logic
	private void showBGMInformation(int mode) {
		// DISC_OK and DISC_NO_IMAGE carry disc information, DISC_NO_INFO and DISC_INVALID_STATUS are
		// failure results
		switch (mode) {
		case DISC_OK:
		case DISC_NO_IMAGE:
			discInfo = deviceMan.getDiscInformation();
			initView();
			setListener();
			hideZeroItems();
			fillViews();
			break;
		case DISC_NO_INFO:
			initFailView(R.string.music_id_fail);
			break;
		case DISC_INVALID_STATUS:
			// fail
			initFailView(R.string.music_id_invalid);
			break;
		default:
			break;
		}

	}

	/**
	 * strIndex is a string resource id, so setText(int) loads the localized message.
	 */
	private void initFailView(int strIndex) {
		layoutProgress = (LinearLayout) findViewById(R.id.layout_mid_progress_waiting);
		layoutFail = (LinearLayout) findViewById(R.id.layout_mid_fail);
		scrollviewMain = (ScrollView) findViewById(R.id.scrollview_main);
		textFail = (TextView) findViewById(R.id.text_fail);
		textFail.setText(strIndex);
		setLayoutFail();
		btnRefresh = (Button) findViewById(R.id.btn_mid_fail);

		// Refresh returns to the waiting state and repeats the request from onCreate; the new
		// answer again goes through mHandler to showBGMInformation.
		btnRefresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setLayoutWait();
				deviceMan.sendKeyCode(ROAPCommand.ROAPKeyCode.KEYCODE_BGM);
				deviceMan.requestDiscInformation(false);
			}
		});
	}

	private void initView() {
		layoutProgress = (LinearLayout) findViewById(R.id.layout_mid_progress_waiting);
		layoutFail = (LinearLayout) findViewById(R.id.layout_mid_fail);
		scrollviewMain = (ScrollView) findViewById(R.id.scrollview_main);
		setLayoutOK();
		btnShare = (Button) findViewById(R.id.btn_info_share);
		btnSearch = (Button) findViewById(R.id.btn_info_search);
		imgTitle = (ImageView) findViewById(R.id.img_title_image);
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
		// Tapping the cover opens DiscInfoImageAct with no extras attached.
		imgTitle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HapticEffectManager.hapticEffect();
				Intent imgIntent = new Intent(MusicIDAct.this,
						DiscInfoImageAct.class);
				startActivity(imgIntent);
			}
		});

		btnShare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HapticEffectManager.hapticEffect();
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				// Groups BDP_GROUP to STU_GROUP choose the device-specific suffix. Any other group
				// sends the chooser with no EXTRA_TEXT.
				switch (deviceMan.getCurDeviceGroup()) {
				case BDP_GROUP:
					sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.IamWatching)
							+ textviews.get(TITLE).getText() + getString(R.string.onLGBDP));
					break;
				case HTS_GROUP:
					sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.IamWatching)
							+ textviews.get(TITLE).getText() + getString(R.string.onLGHTS));
					break;
				case HR_GROUP:
					sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.IamWatching)
							+ textviews.get(TITLE).getText() + getString(R.string.onLGHR));
					break;
				case STU_GROUP:
					sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.IamWatching)
							+ textviews.get(TITLE).getText() + getString(R.string.onLGSTU));
					break;
				}

				sendIntent.setType("text/plain");
				// The chooser title and the shared text both use the title TextView's current
				// text, filled by fillViews.
				startActivity(Intent.createChooser(sendIntent,
						getString(R.string.shareto)
								+ textviews.get(TITLE).getText()));

			}
		});

		btnSearch.setOnClickListener(searchListener);
	}

	/**
	 * Search text shared by searchListener, onCreateDialog, onPrepareDialog and the dialog's item
	 * handler.
	 */
	private String tempStr;

	/**
	 * The Activity builds dialog 0 once and reuses it, so onPrepareDialog resets the title to the
	 * current tempStr each time it is shown.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			dialog = sendDialog(tempStr);
			break;
		default:
			break;
		}
		return dialog;
	}

	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		dialog.setTitle(getString(R.string.searchfor) + tempStr);
	}

	private Dialog sendDialog(String searchText) {
		Log.i("LGMagic", "string2:" + R.string.searchfor + searchText);
		tempStr = searchText;
		return new AlertDialog.Builder(MusicIDAct.this)
				.setTitle(getString(R.string.searchfor) + tempStr)
				.setItems(R.array.select_dialog_items,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// whichButton is the index into select_dialog_items: 0 starts a
								// web search, 1 a YouTube search, and any other index does
								// nothing.
								switch (whichButton) {
								case 0:
									// Web search
									Intent intent = new Intent(
											Intent.ACTION_WEB_SEARCH);
									// This reads tempStr when the item is clicked, not the searchText
									// argument, so a reused dialog searches for the latest text.
									intent.putExtra(SearchManager.QUERY, tempStr);
									startActivity(intent);
									break;
								case 1:
									// YouTube search
									Intent videoIntent = new Intent(Intent.ACTION_SEARCH);
									// setPackage limits the ACTION_SEARCH intent to the YouTube
									// app, so no other search handler receives it.
									videoIntent.setPackage("com.google.android.youtube");
									videoIntent.putExtra(SearchManager.QUERY, tempStr);
									startActivity(videoIntent);
									break;
								}
							}
						}).create();
	}

	public View.OnClickListener searchListener = new View.OnClickListener() {
		public void onClick(View v) {
			HapticEffectManager.hapticEffect();
			// The title search button searches for the disc title; any other view, such as a track
			// row from DiscInfoListAdapter, is treated as a Button and its label is used.
			if(v.getId() == R.id.btn_info_search)
			{
				tempStr = (String) textviews.get(TITLE).getText();
			}
			else
			{
			tempStr = (String) ((Button) v).getText();
			}
			showDialog(0);
		}
	};

	private void hideZeroItems() {
		// With no tracks, the whole track section is hidden and fillViews skips building the list.
		if (discInfo.tracks.size() == 0)
			layoutItems.get(LTRACK).setVisibility(View.GONE);
	}

	private void fillViews() {
		textviews.get(TITLE).setText(discInfo.title);
		textviews.get(GENRE).setText(discInfo.genre);
		textviews.get(RELEASE_DATE).setText(discInfo.releaseDate);
		textviews.get(ARTIST).setText(discInfo.artist);
	
		// Without a cover bitmap, the default frame drawable is shown instead.
		if (discInfo.discImg != null)
			imgTitle.setImageBitmap(discInfo.discImg);
		else
			imgTitle.setImageResource(R.drawable.bg_n_frame);
		

		// Size the list container so that every track is shown
		if (discInfo.tracks.size() > 0) {
			Log.e("LGMagic", "tracks listview is ready");
			ArrayList<String> items = new ArrayList<String>();
			for (int i = 0; i < discInfo.tracks.size(); i++) {
				// Each row reads name, then artist in parentheses; for example, name "Intro" and
				// artist "Band" give "Intro ( Band )".
				items.add(discInfo.tracks.get(i).name + " ( "
						+ discInfo.tracks.get(i).artist + " )");
			}

			listviews.get(TRACKS).setAdapter(
					new DiscInfoListAdapter(this, R.layout.disc_info_item,
							items, searchListener));
			// The container is the full width and ITEM_HEIGHT per track tall; 4 tracks give 288.
			layoutlists.get(TRACKS).setLayoutParams(
					new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							ITEM_HEIGHT * discInfo.tracks.size()));
		}

		// Posting defers the scroll until after the pending layout, so the view opens at the top
		// even after the list has changed its height.
		scrollviewMain.post(new Runnable() {
			public void run() {
				scrollviewMain.scrollTo(0, 0);
			}
		});

	}

	public Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {

			// BGM information result, passed as a numeric string
			case BGM_INFORMATION_READY:
				// parseInt turns the string into a DISC_* mode; a value matching no case falls to
				// showBGMInformation's empty default, and a non-numeric string throws
				// NumberFormatException here.
				showBGMInformation(Integer.parseInt((String) msg.obj));
				break;

			}
			super.handleMessage(msg);
		};
	};
}
