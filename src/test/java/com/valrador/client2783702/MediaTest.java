/*
 * Opens the picture, media, file and album activities under Robolectric with hand-built Intents
 * and checks what they show, load and start. Pictures come from the local server over HTTP. The
 * tests wait with StartTest.waitFor until a bitmap 64 pixels wide arrives, and read the server's
 * last query to see which picture was asked for. Time-based behaviour is driven by idling the main
 * looper for set durations. The media player, toasts, dialogs and external storage state are set
 * and read through Robolectric shadows. Helpers build a BaseActivity from an ActionItem and hand
 * back the Intent or value that a tap produced.
 */
package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.webkit.WebView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.LayoutImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import stubs.BackendStandIn;
import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.ImageItem;

/** The image viewer and dialog, the media player, the file list and the photo album. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
	/**
	 * A picture URL on the local server, used by the viewer and album tests.
	 */
	private static final String SEA = "http://127.0.0.1:8719/images/sea.png";

	private BackendStandIn server;

	@Before
	public void setUp() {
		server = StartTest.standIn();
	}

	private static Intent source(Class<?> screen, Object sourceId) {
		// The id travels as a String extra named SourceID, so numeric ids and URLs alike become
		// text.
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("SourceID", String.valueOf(sourceId));
	}

	/** A screen's image grid opens the dialog for the tapped picture's id. */
	private Intent tapGridPicture(int index) {
		// The grid needs a live BaseActivity, built here from an action item of type 200001.
		ActionItem login = new ActionItem();
		login.type = 200001;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", login);
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		// Three ImageItems with ids 1, 2 and 3 and matching picture URLs; a tap on index i opens
		// id i + 1.
		ArrayList items = new ArrayList();
		for (int id : new int[] { 1, 2, 3 }) {
			ImageItem item = new ImageItem();
			item.url = "http://127.0.0.1:8719/images/p" + id + ".png";
			item.sourceId = id;
			items.add(item);
		}
		LayoutImageView grid = new LayoutImageView(screen);
		grid.setImageResource(screen, items);
		((LinearLayout) grid.getChildAt(0)).getChildAt(index).performClick();
		// The tapped picture's started Intent, taken from the host screen.
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void imageDialogShowsTheTappedPictureAndClosesOnATapBeside() throws Exception {
		// Index 1 is the item with id 2, which the server's last ImageShow.ashx query shows as
		// U=2.
		Intent opened = tapGridPicture(1);
		assertEquals(ImageViewDialogActivity.class.getName(), opened.getComponent().getClassName());
		ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, opened).setup().get();
		final ImageView picture = dialog.findViewById(R.id.picture);
		// The server's picture is 64 pixels wide, so this waits until the downloaded bitmap is
		// set.
		StartTest.waitFor(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 64);
		assertEquals("2", server.lastQuery("/utility/ImageShow.ashx").get("U"));
		assertFalse(dialog.isFinishing());
		// A click on the dialog's root, outside the picture, finishes it.
		dialog.findViewById(R.id.dialogroot).performClick();
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void imageViewerOpensFromTheDialogAndSavesThePicture() throws Exception {
		// Index 2 opens id 3, which the viewer's URL carries as U=3.
		ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, tapGridPicture(2)).setup().get();
		// Tapping the picture finishes the dialog and starts the full viewer.
		dialog.findViewById(R.id.picture).performClick();
		assertTrue(dialog.isFinishing());
		Intent opened = shadowOf(dialog).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), opened.getComponent().getClassName());

		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, opened).setup().get();
		WebView web = viewer.findViewById(R.id.webview);
		// Only the prefix is checked: ShowOrg=1 and U=3 come first, and anything after the last &
		// may vary.
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1:8719/utility/ImageShow.ashx?ShowOrg=1&U=3&"));

		GridView menu = viewer.findViewById(R.id.menubar);
		// The menu bar starts hidden and the command button shows it.
		assertEquals(View.GONE, menu.getVisibility());
		viewer.findViewById(R.id.command).performClick();
		assertEquals(View.VISIBLE, menu.getVisibility());
		// Menu cell 1 is the save command, identified by its label.
		View save = menu.getAdapter().getView(1, null, menu);
		assertEquals(viewer.getString(R.string.downloadimage), ((TextView) save.findViewById(R.id.name)).getText().toString());

		// External storage must report mounted before saving.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The name is the md5 hex of id 3 in the Downlaods folder. Deleting it first means a
		// non-empty file afterwards was written by this save.
		final File saved = new File(Environment.getExternalStorageDirectory(), "Downlaods/" + AppUtils.md5Hex("3"));
		saved.delete();
		save.performClick();
		// The save finishes asynchronously, so the wait is on the toast that names the path.
		StartTest.waitFor(() -> ShadowToast.getTextOfLatestToast().contains(saved.getPath()));
		assertEquals("Image saved to：" + saved.getPath(), ShadowToast.getTextOfLatestToast());
		assertTrue(saved.length() > 0);

		// Cell 0 goes home: it starts main with FLAG_ACTIVITY_CLEAR_TOP set.
		menu.getAdapter().getView(0, null, menu).performClick();
		Intent home = shadowOf(viewer).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void menuBarHidesWhenLeftAlone() throws Exception {
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, source(ImageViewerActivity.class, SEA)).setup().get();
		GridView menu = viewer.findViewById(R.id.menubar);
		viewer.findViewById(R.id.command).performClick();
		// Four seconds alone leave the bar shown. A touch then restarts its timer: four more
		// seconds still leave it shown, and two after that hide it. So it hides more than 4 and at
		// most 6 seconds after the last touch.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
		shadowOf(menu).getOnTouchListener().onTouch(menu, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
		assertEquals(View.VISIBLE, menu.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		assertEquals(View.GONE, menu.getVisibility());
	}

	@Test
	public void mediaPlayerPlaysPausesSeeksAndShowsProgress() throws Exception {
		String url = "http://127.0.0.1:8719/media/film.mp4";
		// The shadow player learns this URL's media: 200000 ms long, prepared with no delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(200000, 0));
		MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, source(MediaPlayerActivity.class, url)).setup().get();
		// Content shows and the loading view hides once the player is prepared.
		StartTest.waitFor(() -> player.findViewById(R.id.mediacontent).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, player.findViewById(R.id.loading).getVisibility());
		assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());

		SeekBar bar = player.findViewById(R.id.progress);
		// A user change to progress 30 seeks to 30% of the length; idle runs the posted work.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 30, true);
		shadowOf(Looper.getMainLooper()).idle();
		// 30% of 200 s; the player plays on from there while the looper runs
		int position = MediaPlayerActivity.getPlayer(player).getCurrentPosition();
		// 30% of 200000 ms is 60000 ms; the bound of 62000 allows two seconds of play while the
		// looper runs.
		assertTrue("" + position, position >= 60000 && position < 62000);
		final TextView time = player.findViewById(R.id.time);
		// The time text ends in the length, 200 s = 03:20, and the bar catches up to at least 30.
		StartTest.waitFor(() -> time.getText().toString().endsWith(" / 03:20") && bar.getProgress() >= 30);
		// Near 60 s the elapsed part reads 01:00 to 01:09.
		assertTrue(time.getText().toString().startsWith("01:0"));

		ImageButton play = player.findViewById(R.id.play);
		// Play toggles: a pause shows the video_play drawable, and the next click plays again.
		play.performClick();
		assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
		assertEquals(R.drawable.video_play, shadowOf(play.getDrawable()).getCreatedFromResId());
		play.performClick();
		assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
	}

	@Test
	public void mediaThatCannotPlaySaysSoAndCloses() throws Exception {
		String url = "http://127.0.0.1:8719/media/broken.mp4";
		// The shadow player throws IOException for this URL when the data source is set.
		ShadowMediaPlayer.addException(DataSource.toDataSource(url), new java.io.IOException("broken"));
		MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, source(MediaPlayerActivity.class, url)).setup().get();
		// The failure finishes the activity during setup and toasts the loadfailed string.
		assertTrue(player.isFinishing());
		assertEquals(player.getString(R.string.loadfailed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void fileListBrowsesFoldersAndDeletesAChosenFile() throws Exception {
		// A fresh folder under /tmp holds two files, so its listing can be checked exactly.
		File folder = Files.createTempDirectory(new File("/tmp").toPath(), "media").toFile();
		File keep = new File(folder, "keep.txt");
		File gone = new File(folder, "gone.txt");
		Files.write(keep.toPath(), "k".getBytes());
		Files.write(gone.toPath(), "g".getBytes());

		// The list opens at the root, shown as / in the title.
		FileListActivity list = Robolectric.buildActivity(FileListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), FileListActivity.class).putExtra("isExtends", true)).setup().get();
		TextView title = list.findViewById(R.id.title);
		assertEquals("/", title.getText().toString());
		// Rows are found by path: /tmp from the root, then the new folder.
		row(list, "/tmp").performClick();
		row(list, folder.getPath()).performClick();
		assertEquals(folder.getPath(), title.getText().toString());
		// At a folder, the first path is the folder itself, followed by its files in name order:
		// gone before keep.
		assertEquals(Arrays.asList(folder.getPath(), gone.getPath(), keep.getPath()), FileListActivity.getPaths(list));
		View goneRow = row(list, gone.getPath());
		assertEquals("gone.txt", ((TextView) goneRow.findViewById(R.id.title)).getText().toString());

		goneRow.performClick();
		// Clicking a file asks before deleting; the negative button leaves it in place.
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Delete this file?", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling runs what the button posted before the file is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(gone.exists());
		goneRow.performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(gone.exists());
		// The positive button deletes the file and the list drops its row.
		assertEquals(Arrays.asList(folder.getPath(), keep.getPath()), FileListActivity.getPaths(list));

		// The folder's own row leads back to its parent, /tmp.
		row(list, folder.getPath()).performClick();
		assertEquals("/tmp", title.getText().toString());
		// The test removes the files it made.
		keep.delete();
		folder.delete();
	}

	private static View row(FileListActivity list, String path) {
		ListView rows = list.findViewById(R.id.catalist);
		// getPaths gives the row index of path; a missing path fails the assert with the path as
		// its message.
		int i = FileListActivity.getPaths(list).indexOf(path);
		assertTrue(path, i >= 0);
		// A new row view is built from the adapter, so a click reaches the listeners the adapter
		// sets.
		return rows.getAdapter().getView(i, null, rows);
	}

	@Test
	public void albumShowsThePicturesCountsAndClosesOnATap() throws Exception {
		String[] pics = { SEA, "http://127.0.0.1:8719/images/hill.png", "http://127.0.0.1:8719/images/town.png" };
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtra("isExtends", true).putExtra("piclist", pics);
		// visible() attaches the window so that touch events reach the album's touch view.
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().visible().get();
		TextView number = album.findViewById(R.id.number);
		// The counter reads position/total counting from 1: 1/3 at the start.
		assertEquals("1/3", number.getText().toString());
		Gallery gallery = album.findViewById(R.id.bigpic);
		final ImageView first = (ImageView) gallery.getAdapter().getView(0, null, gallery).findViewById(R.id.albumpic_b);
		StartTest.waitFor(() -> ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth() == 64);

		// Selecting index 2 shows 3/3 once the looper runs the change.
		gallery.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("3/3", number.getText().toString());

		long t = SystemClock.uptimeMillis();
		// Down at (100, 200), then up 50 ms later at (104, 197): a move of 4 and 3 pixels counts
		// as a tap, and only the up finishes the album.
		album.touchView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
		assertFalse(album.isFinishing());
		album.touchView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 104, 197, 0));
		assertTrue(album.isFinishing());
	}

	/** A screen opened in BaseActivity as an action item of type does. */
	private static BaseActivity screen(int type, int moduleId, String param) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.moduleId = moduleId;
		item.actionParam = param;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/** Taps picture of row and returns the picture that the viewer it opened shows. */
	private static String tapOpensViewerOf(BaseActivity screen, ListView list, int row, int picture) {
		// A new view is built for row, and the view with id picture in it is clicked.
		list.getAdapter().getView(row, null, list).findViewById(picture).performClick();
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), opened.getComponent().getClassName());
		// The SourceID extra holds the picture's URL, which the callers compare.
		return opened.getStringExtra("SourceID");
	}

	@Test
	public void picturesOfAPersonsPostsOpenTheViewer() throws Exception {
		// The PersonUID parameter selects person 2001's posts.
		BaseActivity person = screen(301, 0, "PersonUID=2001");
		ListView posts = person.findViewById(R.id.person_list);
		StartTest.waitFor(() -> posts.getAdapter() != null);
		// Row 0's own picture and row 1's retweeted picture each open the viewer.
		assertEquals("http://127.0.0.1:8719/images/tea.png", tapOpensViewerOf(person, posts, 0, R.id.Picture));
		assertEquals("http://127.0.0.1:8719/images/brew.png", tapOpensViewerOf(person, posts, 1, R.id.reTweetPicture));
	}

	@Test
	public void picturesOfAModulePagesWallOpenTheViewer() throws Exception {
		BaseActivity page = screen(1, 3, null);
		StartTest.waitFor(() -> ((LinearLayout) page.findViewById(R.id.modulepage)).getChildCount() > 0);
		// The wall is the list view of the first module view on the page.
		ListView wall = ((unnamed.ModuleListView) ((LinearLayout) page.findViewById(R.id.modulepage)).getChildAt(0)).listView;
		// Rows 1 to 3 carry a picture, a retweeted picture and a forum image.
		assertEquals("http://127.0.0.1:8719/images/tea.png", tapOpensViewerOf(page, wall, 1, R.id.Picture));
		assertEquals("http://127.0.0.1:8719/images/brew.png", tapOpensViewerOf(page, wall, 2, R.id.reTweetPicture));
		assertEquals("http://127.0.0.1:8719/images/teapot.png", tapOpensViewerOf(page, wall, 3, R.id.wbwall_forum_image));
	}
}
