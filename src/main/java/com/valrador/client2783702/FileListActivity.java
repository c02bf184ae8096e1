package com.valrador.client2783702;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FileCatalogView;
import unnamed.FileListAdapter;
import unnamed.FileListBackListener;

/**
 * Browses the device's folders from "/": the first row goes up to the parent folder, a folder row
 * opens it, a file row offers to delete the file, or, when the screen was started for a result,
 * answers with it.
 */
public class FileListActivity extends Activity {
	public ListView catalogList;

	private TextView titleView;
	/** The shown folder's rows: its own path first, then each entry's path. */
	private ArrayList paths = new ArrayList();

	public static ArrayList getPaths(FileListActivity activity) {
		return activity.paths;
	}

	/** Shows the folder at path with its entries, folders first, each part by name. */
	public static void listDirectory(FileListActivity activity, String path, File[] files) {
		ArrayList items = new ArrayList();
		activity.paths = new ArrayList();
		items.add(path);
		activity.paths.add(path);
		if (files != null) {
			File[] sorted = files.clone();
			Arrays.sort(sorted, new unnamed.FileOrder());
			for (File f : sorted) {
				items.add(f.getName());
				activity.paths.add(f.getAbsolutePath());
			}
		}
		activity.titleView.setText(path);
		activity.catalogList.setAdapter(new FileListAdapter(activity, activity, items));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filelist);
		titleView = (TextView) findViewById(R.id.title);
		((LinearLayout) findViewById(R.id.content)).addView(new FileCatalogView(this, this),
				new LinearLayout.LayoutParams(-1, -1));
	}

	/** The title bar: title null for the default one, back null to close the screen. */
	public void setTitleBar(String title, View.OnClickListener back) {
		titleView.setText(title == null ? getString(R.string.filelist) : title);
		findViewById(R.id.back).setOnClickListener(back == null ? new FileListBackListener(this) : back);
	}
}
