/*
 * Tests the form screen that the app config's "Feedback" action opens: typed fields, checkboxes,
 * province and city spinners, a camera photo and a picked file must all reach the backend, and the
 * backend's answer must replace the form. Because the form is built at run time, helpers walk the
 * content view tree to find visible widgets by class, in layout order. Tests therefore address
 * fields by index and buttons by their text, and read back what the backend recorded through
 * formsSent and requests.
 */
package com.valrador.client2783702;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import javax.imageio.ImageIO;

import stubs.BackendStandIn;
import unnamed.ActionHandler;
import unnamed.ActionItem;

/** The action form (type 4, ActionView), reached from the app's config, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActionFormTest {
	private BackendStandIn server;

	@Before
	public void setUp() {
		server = StartTest.standIn();
	}

	private BaseActivity openForm() throws Exception {
		main home = StartTest.startHome();
		ActionItem item = null;
		// Scans every configured action item; the last one titled "Feedback" is kept, and item
		// stays null if there is none.
		for (Object o : main.getAppData(home).actionItems) {
			if (((ActionItem) o).title.equals("Feedback")) {
				item = (ActionItem) o;
			}
		}
		ActionHandler.handle(home, item, null);
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		// The form is built after an asynchronous load, so it counts as ready once both of its
		// spinners exist.
		StartTest.waitFor(() -> views(screen, Spinner.class).size() == 2);
		return screen;
	}

	/** The views of kind shown in the screen's content, in order. */
	@SuppressWarnings("unchecked")
	static <T extends View> ArrayList<T> views(BaseActivity screen, Class<T> kind) {
		ArrayList<T> found = new ArrayList<>();
		collect(screen.contentView, kind, found);
		return found;
	}

	@SuppressWarnings("unchecked")
	private static <T extends View> void collect(View v, Class<T> kind, ArrayList<T> found) {
		// Views that are GONE, and everything inside a GONE group, are skipped, while INVISIBLE
		// ones are still collected; the walk is depth-first, so a group comes before its children.
		if (kind.isInstance(v) && v.getVisibility() != View.GONE) found.add((T) v);
		if (v instanceof ViewGroup && v.getVisibility() != View.GONE) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), kind, found);
		}
	}

	static Button button(BaseActivity screen, String text) {
		// Returns the first button whose text matches exactly, and throws AssertionError so a
		// missing button fails the test with its text.
		for (Button b : views(screen, Button.class)) if (b.getText().toString().equals(text)) return b;
		throw new AssertionError("no button " + text);
	}

	static boolean shows(BaseActivity screen, String text) {
		// Matches on substrings and also searches Buttons and EditTexts, since both are TextViews.
		for (TextView t : views(screen, TextView.class)) if (t.getText().toString().contains(text)) return true;
		return false;
	}

	@Test
	public void formSendsWhatWasTypedAndShowsTheAnswer() throws Exception {
		BaseActivity screen = openForm();
		assertEquals("Feedback", ((TextView) screen.findViewById(R.id.title)).getText().toString());
		ArrayList<EditText> edits = views(screen, EditText.class);
		edits.get(0).setText("Ann");
		edits.get(1).setText("13800000000");
		edits.get(2).setText("Quick delivery");
		// The counter follows the third field: "Quick delivery" has 14 characters, against a limit
		// of 140.
		assertEquals("14/140", ((TextView) screen.findViewById(R.id.action_model_textnum)).getText().toString());
		ArrayList<CheckBox> boxes = views(screen, CheckBox.class);
		// Ticking the first and third boxes yields "goods,service,", with a comma after each
		// checked value.
		boxes.get(0).performClick();
		boxes.get(2).performClick();
		Spinner province = views(screen, Spinner.class).get(0);
		Spinner city = views(screen, Spinner.class).get(1);
		// Choosing province 1 loads its cities into the second spinner asynchronously; the wait
		// requires two entries, the second being "Suzhou".
		province.setSelection(1);
		StartTest.waitFor(() -> city.getAdapter() != null && city.getAdapter().getCount() == 2
				&& city.getAdapter().getItem(1).equals("Suzhou"));
		// Idling lets the spinner's selection listeners run before the next selection.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		city.setSelection(1);
		shadowOf(android.os.Looper.getMainLooper()).idle();

		button(screen, "Send").performClick();
		StartTest.waitFor(() -> shows(screen, "Thank you, Ann."));
		Map<String, String> sent = server.formsSent().get(0);
		assertEquals("13800000000", sent.get("Phone"));
		assertEquals("Quick delivery", sent.get("Comment"));
		assertEquals("goods,service,", sent.get("Topics"));
		// The province and city are sent as codes, not as the names shown.
		assertEquals("js", sent.get("Province"));
		assertEquals("sz", sent.get("City"));
		// the answer's button opens its action
		button(screen, "About us").performClick();
		StartTest.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		// The answer's button starts a screen for an action of type 10.
		assertEquals(10, ((ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
	}

	@Test
	public void photoAndFileGoWithTheForm() throws Exception {
		// Storage is marked as mounted so that the form can give the camera an output file path.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		BaseActivity screen = openForm();
		views(screen, EditText.class).get(0).setText("Bob");
		views(screen, EditText.class).get(1).setText("13800000001");
		screen.findViewById(R.id.uploadimglayout).performClick();
		Intent camera = shadowOf(screen).getNextStartedActivity();
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		// the camera writes its picture where the form asked
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", new File(((Uri) camera.getParcelableExtra("output")).getPath()));
		// Delivers the camera's result, after which the form shows the picture written above.
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.selectimglayout).getVisibility());
		// A width of 4 shows that the form loaded the 4x4 picture written by the test.
		assertEquals(4, ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.showimg)).getDrawable()).getBitmap().getWidth());
		button(screen, screen.getString(R.string.selectfile)).performClick();
		// the file list, started for a result, answers with the file tapped
		Intent pick = shadowOf(screen).getNextStartedActivity();
		// The file is placed in a new directory under /tmp, so the file list can reach it by
		// tapping /tmp, then that directory, then the file.
		File report = new File(Files.createTempDirectory(new File("/tmp").toPath(), "form").toFile(), "report.pdf");
		Files.write(report.toPath(), "%PDF-1.4 report".getBytes());
		FileListActivity files = Robolectric.buildActivity(FileListActivity.class, pick).setup().get();
		// Sets the caller so the list can return its result when the file is tapped.
		shadowOf(files).setCallingActivity(screen.getComponentName());
		for (File row : new File[] { new File("/tmp"), report.getParentFile(), report }) {
			ListView rows = files.findViewById(R.id.catalist);
			// Positions are looked up through getPaths, so the test does not depend on row order.
			rows.getAdapter().getView(FileListActivity.getPaths(files).indexOf(row.getPath()), null, rows).performClick();
		}
		assertTrue(files.isFinishing());
		shadowOf(screen).receiveResult(pick, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
		assertTrue(shows(screen, "report.pdf"));
		button(screen, "Send").performClick();
		StartTest.waitFor(() -> shows(screen, "Thank you, Bob."));
		Map<String, String> sent = server.formsSent().get(0);
		assertEquals("camera.jpg", sent.get("Photo"));
		assertEquals("report.pdf", sent.get("File"));
		// both go up with the form, the file with its 15 bytes
		assertTrue(sent.get("Attachments"), sent.get("Attachments").contains("Photo="));
		// "File=15" is the byte length of "%PDF-1.4 report": 8 + 1 + 6 characters.
		assertTrue(sent.get("Attachments"), sent.get("Attachments").contains("File=15"));
		// Removes the temporary file and then its directory, which must be empty before it can be
		// deleted.
		report.delete();
		report.getParentFile().delete();
	}

	@Test
	public void emptyOrWrongFieldShowsTheFormsMessage() throws Exception {
		BaseActivity screen = openForm();
		// An empty name is refused before anything is sent, and the dialog is already up without
		// waiting.
		button(screen, "Send").performClick();
		AlertDialog empty = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Please enter your name", shadowOf(empty).getMessage().toString());
		assertTrue(server.formsSent().isEmpty());
		empty.dismiss();

		views(screen, EditText.class).get(0).setText("Ann");
		views(screen, EditText.class).get(1).setText("123");
		button(screen, "Send").performClick();
		// Waits for a dialog other than the one dismissed, because the phone check answers
		// asynchronously.
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() != empty && ShadowDialog.getLatestDialog() instanceof AlertDialog);
		AlertDialog wrong = (AlertDialog) ShadowDialog.getLatestDialog();
		// This dialog carries its message in its title, and item 0 is retry; the refused form is
		// not recorded in formsSent.
		assertEquals("Please enter a phone number of 11 digits", shadowOf(wrong).getTitle().toString());
		assertTrue(server.formsSent().isEmpty());
		// retry sends the same form again
		int before = server.requests().size();
		shadowOf(wrong).clickOnItem(0);
		// Retry sends a new request carrying the same phone value, which leads to yet another
		// dialog.
		StartTest.waitFor(() -> server.requests().size() > before);
		assertTrue(server.requests().get(server.requests().size() - 1).contains("Phone=123"));
		StartTest.waitFor(() -> ShadowDialog.getLatestDialog() != wrong && ShadowDialog.getLatestDialog() instanceof AlertDialog);
	}
}
