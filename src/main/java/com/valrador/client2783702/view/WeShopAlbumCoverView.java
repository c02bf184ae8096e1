/*
 * Lists the device's picture folders by querying the media store once, newest pictures first, and
 * grouping the rows by bucket id into AlbumInfo entries that feed the folder list's adapter.
 * showAlbums is the only place the picks list is stored, so getSelectedPics returns null until it
 * has run. The adapter receives this view, the folders and the activity.
 */
package com.valrador.client2783702.view;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.AlbumCoverAdapter;
import unnamed.AlbumInfo;
import unnamed.SelectedPic;

/**
 * The album picker's first page: the device's picture folders, each with its newest picture and
 * its count; a folder opens its pictures (WeShopAlbumView). The picks so far travel along.
 */
public class WeShopAlbumCoverView extends LinearLayout {
	private ArrayList<SelectedPic> selectedPics;

	public WeShopAlbumCoverView(Context context) {
		super(context);
	}

	public final void showAlbums(BaseActivity activity, ArrayList<SelectedPic> selectedPics) {
		this.selectedPics = selectedPics;
		inflate(activity, R.layout.shop_albumcover, this);
		ListView list = (ListView) findViewById(R.id.albumcover_list);
		list.setAdapter(new AlbumCoverAdapter(this, loadAlbums(activity), activity));
		activity.hideLoading();
	}

	/** The folders of the media store's pictures, newest picture first in each. */
	private static ArrayList loadAlbums(Context context) {
		// Insertion order keeps the folders in the order of their newest picture, because the rows
		// arrive sorted by date added, descending.
		LinkedHashMap<String, AlbumInfo> albums = new LinkedHashMap<String, AlbumInfo>();
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
				null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		// A null cursor gives an empty folder list.
		while (cursor != null && cursor.moveToNext()) {
			String bucket = cursor.getString(1);
			AlbumInfo album = albums.get(bucket);
			if (album == null) {
				album = new AlbumInfo();
				// path holds the bucket id, not a file path; the folder page later matches it
				// against BUCKET_ID.
				album.path = bucket;
				album.name = cursor.getString(2);
				// Each folder's list starts with a 0 before its picture ids, so a folder with 3
				// pictures holds 4 entries, the first of them its newest picture's id after the 0.
				album.images.add(Integer.valueOf(0));
				albums.put(bucket, album);
			}
			album.images.add(Integer.valueOf(cursor.getInt(0)));
		}
		if (cursor != null) {
			cursor.close();
		}
		return new ArrayList(albums.values());
	}

	public static ArrayList<SelectedPic> getSelectedPics(WeShopAlbumCoverView view) {
		return view.selectedPics;
	}
}
