/*
 * Shows the disc title and cover bitmap from DeviceManager's DiscInformation, opened by tapping
 * the cover in DiscInfoCDAct.
 */
package com.lge.magic.contents;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lge.magic.R;
import com.lge.magic.control.common.DeviceManager;

public class DiscInfoImageAct extends Activity{
	private DeviceManager deviceMan;
	private ImageView	img;
	private TextView title;
	
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disc_info_image);
		
		deviceMan = DeviceManager.getInstance(this, null);
		img = (ImageView)findViewById(R.id.img_image);
		title = (TextView)findViewById(R.id.text_top_title);
		
		title.setText(deviceMan.getDiscInformation().title);
		
		// Without a bitmap the view keeps its layout default. FIT_XY stretches the bitmap to the
		// view bounds without keeping its aspect ratio.
		if(deviceMan.getDiscInformation().discImg!=null){
			img.setImageBitmap(deviceMan.getDiscInformation().discImg);
			img.setScaleType(ImageView.ScaleType.FIT_XY);
		}
	}
	

}
