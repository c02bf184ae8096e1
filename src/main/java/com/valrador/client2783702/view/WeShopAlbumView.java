/*
 * Shows one folder's pictures from the media store as parallel lists of ids and picked flags, and
 * marks those already among the picks. It also wires the back, cancel and confirm buttons and an
 * activity result listener to helper classes. showAlbum must run first: it sets the activity, the
 * folder and the adapters that the static helpers and accessors read. Those helpers take the view
 * as a parameter so the listener and adapter classes can read and change its state, such as the
 * grid data, the picks' count and the camera path.
 */
package com.valrador.client2783702.view;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.AlbumActivityResultListener;
import unnamed.AlbumBackClickListener;
import unnamed.AlbumCancelClickListener;
import unnamed.AlbumConfirmClickListener;
import unnamed.AlbumGridAdapter;
import unnamed.AlbumGridData;
import unnamed.AlbumInfo;
import unnamed.LoadingDialog;
import unnamed.SelectedPic;
import unnamed.SelectedPicAdapter;

/**
 * One folder of the album picker: its pictures four to a row after the camera cell; a tap picks
 * or unpicks a picture (up to 9, "n/9"), the picks show below and a tap there removes one. Confirm
 * hands the picks back (result 50000, extra "SelectedPics"); back returns to the folders.
 */
public class WeShopAlbumView extends LinearLayout {
	private BaseActivity activity;
	private AlbumInfo album;
	private ArrayList<SelectedPic> selectedPics;
	/**
	 * Replaced as a whole by showGridData; in data built by loadFolderImages, imageIds and
	 * selected grow together, so an index names the same cell in both.
	 */
	private AlbumGridData gridData = new AlbumGridData();
	private AlbumGridAdapter gridAdapter;
	private SelectedPicAdapter selectedAdapter;
	private TextView countText;
	private View limitView;
	private Animation shakeAnimation;
	private Animation checkAnimation;
	private LoadingDialog progressDialog;
	private String cameraPath;
	private int selectedCount;

	public WeShopAlbumView(Context context) {
		super(context);
	}

	public final void showAlbum(BaseActivity activity, AlbumInfo album, ArrayList<SelectedPic> selectedPics) {
		this.activity = activity;
		this.album = album;
		this.selectedPics = selectedPics;
		inflate(activity, R.layout.shop_album, this);
		countText = (TextView) findViewById(R.id.album_count);
		limitView = findViewById(R.id.album_limit);
		// The shake slides 10 pixels right over 300 ms; the check animation grows from half size
		// to full size over 200 ms.
		shakeAnimation = new TranslateAnimation(0, 10, 0, 0);
		shakeAnimation.setDuration(300);
		checkAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f);
		checkAnimation.setDuration(200);
		progressDialog = LoadingDialog.create(activity);
		// The adapters must exist before showGridData and refreshGrid run, because both call
		// notifyDataSetChanged on the grid adapter.
		gridAdapter = new AlbumGridAdapter(this);
		selectedAdapter = new SelectedPicAdapter(this);
		showGridData(this, loadFolderImages(this, album.path));
		refreshGrid(this, gridData, selectedPics);
		((GridView) findViewById(R.id.album_grid)).setAdapter(gridAdapter);
		((ListView) findViewById(R.id.album_selected)).setAdapter(selectedAdapter);
		// The count shown is one less than the size of the picks list: a list of 4 entries shows
		// 3/9.
		countText.setText(selectedPics.size() - 1 + "/9");
		findViewById(R.id.album_back).setOnClickListener(new AlbumBackClickListener(this));
		findViewById(R.id.album_cancel).setOnClickListener(new AlbumCancelClickListener(this));
		findViewById(R.id.album_confirm).setOnClickListener(new AlbumConfirmClickListener(this));
		activity.addResultListener(new AlbumActivityResultListener(this));
		activity.showTitle(album.name, null);
	}

	/** The media store ids of the pictures of folder path, newest first, after the camera cell's 0. */
	public static AlbumGridData loadFolderImages(WeShopAlbumView view, String path) {
		AlbumGridData data = new AlbumGridData();
		// The camera cell takes index 0 with id 0, and refreshGrid never marks it because its loop
		// starts at index 1.
		data.imageIds.add(Integer.valueOf(0));
		data.selected.add(Boolean.FALSE);
		// path is the bucket id stored by the folder page, passed as a selection argument rather
		// than joined into the SQL text.
		Cursor cursor = view.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.BUCKET_ID + "=?", new String[] { path },
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		while (cursor != null && cursor.moveToNext()) {
			data.imageIds.add(Integer.valueOf(cursor.getInt(0)));
			data.selected.add(Boolean.FALSE);
		}
		if (cursor != null) {
			cursor.close();
		}
		return data;
	}

	public static void showGridData(WeShopAlbumView view, AlbumGridData data) {
		view.gridData = data;
		view.gridAdapter.notifyDataSetChanged();
	}

	/** Marks the cells whose pictures are among the picks. */
	public static void refreshGrid(WeShopAlbumView view, AlbumGridData data, ArrayList<SelectedPic> picks) {
		for (int i = 1; i < data.imageIds.size(); i++) {
			boolean picked = false;
			for (SelectedPic pic : picks) {
				// Ids are compared as decimal strings, so cell id 1234 matches a pick whose id is
				// "1234". Null entries among the picks are skipped, and every pick is checked for
				// every cell, with no early exit.
				picked |= pic != null && (data.imageIds.get(i) + "").equals(pic.id);
			}
			data.selected.set(i, Boolean.valueOf(picked));
		}
		view.gridAdapter.notifyDataSetChanged();
	}

	/** The picks' count changed: the list of picks shows them. */
	public static void updateSelectedCount(WeShopAlbumView view, int count) {
		view.selectedCount = count;
		view.selectedAdapter.notifyDataSetChanged();
	}

	/** Reads in up to max bytes. */
	public static byte[] readStreamBytes(WeShopAlbumView view, InputStream in, int max) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// Each read asks for at most what is left below max, so the result never exceeds max: with
		// max 20000 and full reads, the reads ask for 8192, 8192 and then 3616 bytes. The loop
		// also ends when read returns 0 or -1, which gives fewer bytes than max.
		for (int n; out.size() < max && (n = in.read(buffer, 0, Math.min(buffer.length, max - out.size()))) > 0; ) {
			out.write(buffer, 0, n);
		}
		// The caller's stream is closed here, so it cannot be read again after this call returns.
		in.close();
		return out.toByteArray();
	}

	public static BaseActivity getActivity(WeShopAlbumView view) {
		return view.activity;
	}

	public static View getRootView(WeShopAlbumView view) {
		return view;
	}

	public static ArrayList<SelectedPic> getSelectedPics(WeShopAlbumView view) {
		return view.selectedPics;
	}

	public static AlbumGridData getGridData(WeShopAlbumView view) {
		return view.gridData;
	}

	public static AlbumGridAdapter getGridAdapter(WeShopAlbumView view) {
		return view.gridAdapter;
	}

	public static SelectedPicAdapter getSelectedAdapter(WeShopAlbumView view) {
		return view.selectedAdapter;
	}

	public static TextView getCountText(WeShopAlbumView view) {
		return view.countText;
	}

	public static View getLimitView(WeShopAlbumView view) {
		return view.limitView;
	}

	public static Animation getShakeAnimation(WeShopAlbumView view) {
		return view.shakeAnimation;
	}

	public static Animation getCheckAnimation(WeShopAlbumView view) {
		return view.checkAnimation;
	}

	public static LoadingDialog getProgressDialog(WeShopAlbumView view) {
		return view.progressDialog;
	}

	public static String getCameraPath(WeShopAlbumView view) {
		return view.cameraPath;
	}

	public static void setCameraPath(WeShopAlbumView view, String path) {
		view.cameraPath = path;
	}

	public static String getFolderPath(WeShopAlbumView view) {
		return view.album.path;
	}
}
