/*
 * Shows the current disc's metadata (title, genre, release date, artist, cover image and track
 * list) from the DiscInformation held by DeviceManager, and offers share and search actions.
 * onCreate runs initView, setListener, hideZeroItems and fillViews in that order, because the
 * later steps index into the view lists that initView fills. Search clicks come from the search
 * button or from track rows, since the adapter is handed searchListener. Each click stores its
 * text in tempStr and calls showDialog(0). The dialog's title is refreshed in onPrepareDialog, and
 * its items start a web search or a YouTube app search for tempStr.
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

public class DiscInfoCDAct extends Activity{

	/**
	 * Indexes into textviews; they must match the order of textViewIDs, or fields land in the
	 * wrong views.
	 */
	private static final int TITLE	    = 0;
	private static final int GENRE	    = 1;
	private static final int RELEASE_DATE = 2;
	private static final int ARTIST	    = 3;
	
	/**
	 * Index into layoutItems, built from the single entry of layoutIDs.
	 */
	private static final int LTRACK      =0;

	/**
	 * Index shared by listviews and layoutlists, each built from a single-entry ID array.
	 */
	private static final int TRACKS      =0;
	
	/**
	 * Pixel height per track row, used in fillViews to size the list: 10 tracks at medium density
	 * give 10*48 = 480.
	 */
	private int ITEM_HEIGHT 			= 72;

	private ScrollView				scrollviewMain;
	
	private ArrayList<TextView>     textviews 		= new ArrayList<TextView>();
	private ImageView				imgTitle;
	
	private int[]					textViewIDs = {
			R.id.text_info_title,
			R.id.text_info_genre,
			R.id.text_info_release_date,
			R.id.text_info_arist,
	};

	private ArrayList<LinearLayout> layoutItems 	= new ArrayList<LinearLayout>();

	private int[]					layoutIDs = {
			R.id.layout_info_track,
	};

	private ArrayList<ListView>     listviews 		= new ArrayList<ListView>();

	private int[]					listIDs = {
			R.id.listview_tracks,
	};

	private ArrayList<LinearLayout> layoutlists 	= new ArrayList<LinearLayout>();

	private int[]					layoutlistsIDs = {
			R.id.layout_info_track_list,
	};

	private DiscInformation			discInfo;
	
	private DeviceManager   		deviceMan;

	private Button					btnShare;
	private Button					btnSearch;

	/**
	 * Text to search for, written by searchListener and sendDialog and read later by
	 * onPrepareDialog and the dialog's item handler.
	 */
	private String					tempStr;
	
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		deviceMan 	= DeviceManager.getInstance(this, null);
		discInfo	= deviceMan.getDiscInformation();
		
		setContentView(R.layout.disc_info_cd);
		
		initView();
		setListener();
		hideZeroItems();
		fillViews();
	}
	
	private void initView(){
		
		// row height of the track list depends on screen density
		switch(deviceMan.getDPI()){
		case DisplayMetrics.DENSITY_MEDIUM:
			ITEM_HEIGHT = 48;
			break;
			
		case DisplayMetrics.DENSITY_HIGH:
			ITEM_HEIGHT = 72;
			break;
			
		case DisplayMetrics.DENSITY_XHIGH:
			ITEM_HEIGHT = 96;
			break;
			
		// Any other density keeps the current ITEM_HEIGHT, 72 on a fresh activity.
		default:
			break;
		}
		
		scrollviewMain = (ScrollView) findViewById(R.id.scrollview_main);
		
		btnShare = (Button)findViewById(R.id.btn_info_share);
		btnSearch = (Button)findViewById(R.id.btn_info_search);
		
		imgTitle = (ImageView)findViewById(R.id.img_title_image);

		// textview initialization
		int i;
		// Each loop appends in ID-array order, so a list position equals its index constant; an ID
		// missing from the layout adds a null entry.
		for (i = 0; i < textViewIDs.length; ++i)
			textviews.add( (TextView)findViewById(textViewIDs[i]) );
		
		// layout initialization
		for (i = 0; i < layoutIDs.length; ++i)
			layoutItems.add ( (LinearLayout)findViewById(layoutIDs[i]) );

		// list initialization
		for (i = 0; i < listIDs.length; ++i)
			listviews.add( (ListView)findViewById(listIDs[i]) );

		// list view's layout initialization
		for (i = 0; i < layoutlistsIDs.length; ++i) 
			layoutlists.add( (LinearLayout)findViewById(layoutlistsIDs[i]) );
			
	}

	private void setListener(){
		
		// DiscInfoImageAct reads the same DiscInformation from DeviceManager, so nothing is passed
		// in the intent.
		imgTitle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HapticEffectManager.hapticEffect();
				
				Intent imgIntent = new Intent(DiscInfoCDAct.this, DiscInfoImageAct.class);
				startActivity(imgIntent);
			}
		});

		btnShare.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				HapticEffectManager.hapticEffect();

				// For the listed groups the share text is the IamWatching string, then the shown
				// title, then the group's suffix string.
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				
				// Only groups BDP_GROUP to STU_GROUP add share text; any other group sends the intent
				// with no text.
				switch(deviceMan.getCurDeviceGroup()) {
					case BDP_GROUP:
						sendIntent.putExtra(Intent.EXTRA_TEXT, DiscInfoCDAct.this.getString(R.string.IamWatching)+
								textviews.get(TITLE).getText()+DiscInfoCDAct.this.getString(R.string.onLGBDP));
						break;
					case HTS_GROUP:
						sendIntent.putExtra(Intent.EXTRA_TEXT, DiscInfoCDAct.this.getString(R.string.IamWatching)+
								textviews.get(TITLE).getText()+DiscInfoCDAct.this.getString(R.string.onLGHTS));
						break;
					case HR_GROUP:
						sendIntent.putExtra(Intent.EXTRA_TEXT, DiscInfoCDAct.this.getString(R.string.IamWatching)+
								textviews.get(TITLE).getText()+DiscInfoCDAct.this.getString(R.string.onLGHR));
						break;
					case STU_GROUP:
						sendIntent.putExtra(Intent.EXTRA_TEXT, DiscInfoCDAct.this.getString(R.string.IamWatching)+
								textviews.get(TITLE).getText()+DiscInfoCDAct.this.getString(R.string.onLGSTU));
						break;
				}
				// Set after the switch so every group, including unmatched ones, sends text/plain
				// through a chooser titled shareto plus the title.
				sendIntent.setType("text/plain");
				startActivity(Intent.createChooser(sendIntent, DiscInfoCDAct.this.getString(R.string.shareto)+textviews.get(TITLE).getText()));
			}
		});

		btnSearch.setOnClickListener(searchListener);
	}
	
	/**
	 * Public so fillViews can hand it to DiscInfoListAdapter; any view whose id is not
	 * btn_info_search is treated as a Button and its label becomes the query.
	 */
	public View.OnClickListener searchListener = new View.OnClickListener(){
		public void onClick(View v){
			HapticEffectManager.hapticEffect();
			// search for the disc title, or for the text of the clicked button
			
			if(v.getId() == R.id.btn_info_search){
				tempStr = (String) textviews.get(TITLE).getText();
			}
			else{
				tempStr = (String)((Button)v).getText();
			}
			// Id 0 is the only id onCreateDialog builds a dialog for.
			showDialog(0);
		}
	}; 
	
	/**
	 * The activity keeps the dialog after the first showDialog(0), so this builds it only once,
	 * with the tempStr of that first click.
	 */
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
	 * Runs before every showing, so a reused dialog still titles itself with the latest tempStr.
	 */
	protected void onPrepareDialog(int id, Dialog dialog){
		super.onPrepareDialog(id, dialog);
		dialog.setTitle(getString(R.string.searchfor)+tempStr);
	}
	
	/**
	 * List dialog from select_dialog_items: index 0 starts a web search and index 1 a YouTube
	 * search. Any other index does nothing.
	 */
	private Dialog sendDialog(String searchText) {
		Log.i("LGMagic", "string2:"+R.string.searchfor+searchText);
		// The item handler reads this field when tapped, not the parameter, so later clicks search
		// their own text.
		tempStr = searchText;
		return new AlertDialog.Builder(DiscInfoCDAct.this)
		.setTitle(getString(R.string.searchfor)+tempStr)
		.setItems(R.array.select_dialog_items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				switch(whichButton){
					//Web search
					case 0:{	
						Intent intent = new Intent( Intent.ACTION_WEB_SEARCH );
			        	intent.putExtra( SearchManager.QUERY, tempStr);
			        	
			        	startActivity(intent);
						break;
					}
					//youtube
					case 1:{
						Intent videoIntent = new Intent(Intent.ACTION_SEARCH);
						// Restricting the intent to this package means only that app receives the
						// query.
						videoIntent.setPackage("com.google.android.youtube");
						videoIntent.putExtra(SearchManager.QUERY, tempStr);
						
						startActivity(videoIntent);
						break;
					}
					
				}
			}

		})
		.create();
	}
	
	/**
	 * With no tracks the whole track section is hidden; fillViews also skips building the list
	 * then.
	 */
	private void hideZeroItems() {
		if (discInfo.tracks.size() == 0)
			layoutItems.get(LTRACK).setVisibility(View.GONE);
			
	}

	private void fillViews() {
		
		textviews.get(TITLE).setText(discInfo.title);
		textviews.get(GENRE).setText(discInfo.genre);
		textviews.get(RELEASE_DATE).setText(discInfo.releaseDate);
		textviews.get(ARTIST).setText(discInfo.artist);
		// Without a cover bitmap the frame drawable bg_n_frame is shown instead.
		if(discInfo.discImg!=null){
			imgTitle.setImageBitmap(discInfo.discImg);
		}else{
			imgTitle.setImageResource(R.drawable.bg_n_frame);
		}

		// Each row reads "name ( artist )". The list layout gets a fixed height of
		// tracks*ITEM_HEIGHT so every row shows inside the outer ScrollView; for example, 12
		// tracks at xhigh density give 1152.
		if(discInfo.tracks.size()>0){
			Log.e("LGMagic", "tracks listview is ready");
			ArrayList<String> items = new ArrayList<String>();
			for(int i=0; i<discInfo.tracks.size(); i++){
				items.add(discInfo.tracks.get(i).name+" ( "+discInfo.tracks.get(i).artist+" )");
			}
			listviews.get(TRACKS).setAdapter(new DiscInfoListAdapter(this, R.layout.disc_info_item, items, searchListener));
			layoutlists.get(TRACKS).setLayoutParams(
					new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT, 
							discInfo.tracks.size()*ITEM_HEIGHT));
		}
		// Posted so the scroll runs after the pending layout, leaving the screen at the top once
		// the list has been sized.
		scrollviewMain.post(new Runnable(){
			public void run(){
				scrollviewMain.scrollTo(0, 0);
			}
		});
	}
	
}
