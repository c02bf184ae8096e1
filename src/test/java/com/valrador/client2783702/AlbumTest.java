package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stubs.BackendStandIn;
import unnamed.SelectedPic;

/**
 * The album picker (type 200015) over the device's pictures, as an order's evaluation opens it:
 * folders, picks, removal, confirm and camera.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
	private BackendStandIn server;
	/** The evaluation that opened the picker. */
	private BaseActivity evaluation;

	/** The device's media store: pictures 11 and 12 in folder "Camera", 21 in "Downloads", each in file picture. */
	public static class Media extends ContentProvider {
		/**
		 * Static so the provider instance Robolectric builds can see the path setUp writes; query
		 * returns it as the _data of every row, so all three pictures share one file.
		 */
		static java.io.File picture;

		/**
		 * Rows of id, bucket id and folder name; a selection argument is matched against the
		 * bucket id.
		 */
		private static final Object[][] PICTURES = { { 11, "b1", "Camera" }, { 12, "b1", "Camera" }, { 21, "b2", "Downloads" } };

		public boolean onCreate() {
			return true;
		}

		/**
		 * Builds a cursor with exactly the requested columns. With selection args, only rows whose
		 * bucket id equals args[0] are kept, so {"b1"} yields 11 and 12. With null args all three
		 * come back, giving two folders: Camera with 2 and Downloads with 1. The selection text
		 * and the sort order are ignored, so rows keep array order.
		 */
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			for (Object[] p : PICTURES) {
				if (args != null && !args[0].equals(p[1])) {
					continue;
				}
				Object[] row = new Object[columns.length];
				for (int i = 0; i < columns.length; i++) {
					// _id and bucket_id come from the row and _data is the temp file; any other
					// requested column falls through to the folder name.
					row[i] = columns[i].equals("_id") ? p[0] : columns[i].equals("bucket_id") ? p[1] : columns[i].equals("_data") ? picture.getPath() : p[2];
				}
				cursor.addRow(row);
			}
			return cursor;
		}

		/**
		 * Writes are not supported: type and insert return null, and delete and update report zero
		 * rows.
		 */
		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void setUp() throws Exception {
		server = StartTest.standIn();
		// Registers the provider before any activity queries it.
		Robolectric.buildContentProvider(Media.class).create("media");
		// Written after registration but before any query, since query reads Media.picture for
		// every row.
		Media.picture = java.io.File.createTempFile("pic", ".png");
		java.nio.file.Files.write(Media.picture.toPath(), new byte[] { (byte) 0x89, 'P', 'N', 'G' });
	}

	/** The picker as the app opens it: home, my orders, a received order's Evaluate, its add-picture; then the camera folder. */
	private BaseActivity openCameraFolder() throws Exception {
		main home = StartTest.startHome();
		// The order is added for the logged-in user name, so the login must finish first.
		StartTest.waitFor(() -> MyApplication.loginUserName != null);
		server.addOrder(MyApplication.loginUserName, 5, 1, 4);
		((GridView) home.findViewById(R.id.menugrid)).performItemClick(null, 2, 2);
		BaseActivity orders = GoodsTest.opened(home);
		ListView list = orders.findViewById(R.id.orderlist);
		// While loading, the list may hold only footers, so waiting until the count exceeds the
		// footer count ensures a real order row exists.
		StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getFooterViewsCount());
		list.getAdapter().getView(0, null, list).findViewById(R.id.btn1).performClick();
		evaluation = GoodsTest.opened(orders);
		evaluation.findViewById(R.id.evaluationaddpic).performClick();
		BaseActivity screen = GoodsTest.opened(evaluation);
		ListView folders = screen.findViewById(R.id.albumcover_list);
		// Three pictures in two buckets give two folders; the first, Camera, holds 2.
		assertEquals(2, folders.getAdapter().getCount());
		View camera = folders.getAdapter().getView(0, null, folders);
		assertEquals("Camera(2)", ((TextView) camera.findViewById(R.id.coverInfo)).getText().toString());
		camera.performClick();
		assertEquals("Camera", ((TextView) screen.findViewById(R.id.title)).getText().toString());
		return screen;
	}

	private static void pick(GridView grid, int cell) {
		grid.getAdapter().getView(cell, null, grid).findViewById(R.id.imgItem).performClick();
	}

	@Test
	public void picksPicturesRemovesOneAndHandsThemBack() throws Exception {
		BaseActivity screen = openCameraFolder();
		GridView grid = screen.findViewById(R.id.album_grid);
		// Three cells for two pictures: cell 0 starts a capture (see cameraCellStartsACapture), so
		// cells 1 and 2 are pictures 11 and 12.
		assertEquals(3, grid.getAdapter().getCount());
		pick(grid, 1);
		pick(grid, 2);
		TextView count = screen.findViewById(R.id.album_count);
		// Two picks against a limit of 9.
		assertEquals("2/9", count.getText().toString());
		ListView picks = screen.findViewById(R.id.album_selected);
		assertEquals(2, picks.getAdapter().getCount());
		// the newest pick comes first; a tap on it removes it and unchecks its cell
		picks.getAdapter().getView(0, null, picks).performClick();
		assertEquals("1/9", count.getText().toString());
		// Cell 2 was the newest pick, so it is the one unchecked, and cell 1 stays checked.
		assertEquals(View.GONE, grid.getAdapter().getView(2, null, grid).findViewById(R.id.imgSelected).getVisibility());
		assertEquals(View.VISIBLE, grid.getAdapter().getView(1, null, grid).findViewById(R.id.imgSelected).getVisibility());

		screen.findViewById(R.id.album_confirm).performClick();
		// Confirm finishes with result code 50000 and a SelectedPics list; the remaining pick is
		// picture 11, the one in cell 1.
		assertEquals(50000, shadowOf(screen).getResultCode());
		ArrayList<SelectedPic> back = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("SelectedPics");
		assertEquals("11", back.get(0).id);
		// back in the evaluation, the pick shows and is uploaded
		shadowOf(evaluation).receiveResult(screen.getIntent(), 50000, shadowOf(screen).getResultIntent());
		GridView pics = evaluation.findViewById(R.id.evaluationpics);
		StartTest.waitFor(() -> pics.getAdapter().getCount() == 1
				&& "100%".equals(((TextView) pics.getAdapter().getView(0, null, pics).findViewById(R.id.evaluationpicstate)).getText().toString()));
		assertEquals(1, server.uploads().size());
	}

	@Test
	public void backReturnsToTheFoldersKeepingThePicks() throws Exception {
		BaseActivity screen = openCameraFolder();
		// Picks picture 12, goes back to the folder list and opens Downloads; the counter still
		// reads 1/9, so picks carry across folders.
		pick((GridView) screen.findViewById(R.id.album_grid), 2);
		screen.findViewById(R.id.album_back).performClick();
		ListView folders = screen.findViewById(R.id.albumcover_list);
		folders.getAdapter().getView(1, null, folders).performClick();
		assertEquals("1/9", ((TextView) screen.findViewById(R.id.album_count)).getText().toString());
	}

	@Test
	public void cameraCellStartsACapture() throws Exception {
		// Sets the shadowed storage state before the picker opens.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState("mounted");
		BaseActivity screen = openCameraFolder();
		pick((GridView) screen.findViewById(R.id.album_grid), 0);
		// Cell 0 must start an image capture for a result with request code 50001.
		org.robolectric.shadows.ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals("android.media.action.IMAGE_CAPTURE", capture.intent.getAction());
		assertEquals(50001, capture.requestCode);
	}
}
