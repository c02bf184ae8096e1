package com.valrador.client2783702;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.TouchLayout;

import java.util.ArrayList;

import unnamed.AlbumAdapter;
import unnamed.AlbumLayout;
import unnamed.AlbumTouchListener;
import unnamed.ImageLoader;

/**
 * The photo album: the pictures that the extra "piclist" names, one at a time across the screen,
 * with an "n/total" counter. A tap closes it; on the first picture a swipe to the right closes it
 * too.
 */
public class AlbumActivity extends Activity {
	public ImageLoader imageLoader = new ImageLoader();
	public int placeholder = R.drawable.roundliview_bg;
	public int thumbWidth;
	public int thumbHeight;
	/** Holds the album and tells it of every touch. */
	public TouchLayout touchView;

	private String[] picList;
	private Gallery gallery;
	private TextView numberView;
	private AlbumAdapter albumAdapter;
	private float downX;
	private float downY;

	public static String[] getPicList(AlbumActivity a) {
		return a.picList;
	}

	public static void setPicList(AlbumActivity a, String[] picList) {
		a.picList = picList;
	}

	public static Gallery getGallery(AlbumActivity a) {
		return a.gallery;
	}

	public static void setGallery(AlbumActivity a, Gallery gallery) {
		a.gallery = gallery;
	}

	public static TextView getNumberView(AlbumActivity a) {
		return a.numberView;
	}

	public static void setNumberView(AlbumActivity a, TextView numberView) {
		a.numberView = numberView;
	}

	public static AlbumAdapter getAlbumAdapter(AlbumActivity a) {
		return a.albumAdapter;
	}

	public static void setAlbumAdapter(AlbumActivity a, AlbumAdapter albumAdapter) {
		a.albumAdapter = albumAdapter;
	}

	public static float getDownX(AlbumActivity a) {
		return a.downX;
	}

	public static void setDownX(AlbumActivity a, float downX) {
		a.downX = downX;
	}

	public static float getDownY(AlbumActivity a) {
		return a.downY;
	}

	public static void setDownY(AlbumActivity a, float downY) {
		a.downY = downY;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		thumbWidth = getResources().getDisplayMetrics().widthPixels;
		thumbHeight = getResources().getDisplayMetrics().heightPixels;
		touchView = new TouchLayout(this);
		touchView.setTouchListener(new AlbumTouchListener(this));
		touchView.addView(new AlbumLayout(this, this));
		setContentView(touchView);
	}

	/** Shows the album from its first picture; the pictures are all in piclist already. */
	public void loadData(String url, ArrayList items) {
		gallery.setSelection(0);
		touchView.setTouchable(true);
	}

	/** A touch on the album; it has no menu or cover to close. */
	public void onScreenTouched() {
	}
}
