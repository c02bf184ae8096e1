package com.valrador.client2783702;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.shemi.xiaoqingren.zch.R;

import unnamed.ImageDialogCloseListener;
import unnamed.ImageLoader;
import unnamed.ImageUtils;
import unnamed.OpenImageViewerListener;

/**
 * Shows the picture that the extra "SourceID" names (its address, or the id of a picture on the
 * backend) in a dialog over the current screen. A tap on the picture opens it in the image viewer;
 * a tap beside it closes the dialog.
 */
public class ImageViewDialogActivity extends Activity {
	public ImageLoader imageLoader = new ImageLoader();

	private String sourceId;

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imageviewdialog);
		sourceId = String.valueOf(getIntent().getExtras().get("SourceID"));

		int width = getResources().getDisplayMetrics().widthPixels * 9 / 10;
		ImageView picture = (ImageView) findViewById(R.id.picture);
		imageLoader.displayImage(this, ImageUtils.loadImage(this, ImageViewerActivity.imageAddress(this, sourceId), width, 0),
				picture, R.drawable.roundliview_bg, width, 0, null, 0);
		picture.setOnClickListener(new OpenImageViewerListener(this));
		findViewById(R.id.dialogroot).setOnClickListener(new ImageDialogCloseListener(this));
	}
}
