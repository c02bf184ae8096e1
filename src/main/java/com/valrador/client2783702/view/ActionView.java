/*
 * Builds a form screen inside a scroll view, fetches the form from the backend on a background
 * thread and sends the filled-in values back. Both bind and handleItemClick store an ActionRequest
 * in request and then start the one retryTask on a new thread, so the request must be assigned
 * before the thread starts. addItemView builds one widget per field type and records text and
 * choice fields in inputFields, and the photo layout and file row in their own fields; layoutItems
 * then links each catalog choice to the choice before it. reloadView clears that state on the UI
 * thread before ActionViewLoadTask rebuilds the form. The static accessors open the private state
 * to the listener and task classes.
 */
package com.valrador.client2783702.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.ActionButtonGroup;
import unnamed.ActionDialogInfo;
import unnamed.ActionClickListener2;
import unnamed.ActionForm;
import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ActionModelLayout;
import unnamed.ActionRequest;
import unnamed.ActionRequestTask;
import unnamed.ActionViewLoadTask;
import unnamed.ActivityResultHandler;
import unnamed.CameraClickListener;
import unnamed.CatalogSpinnerListener;
import unnamed.CharCountWatcher;
import unnamed.CheckBoxLayout;
import unnamed.ChoiceClickListener;
import unnamed.ClearAttachmentClickListener;
import unnamed.ClearPhotoClickListener;
import unnamed.DefaultEditorActionListener;
import unnamed.FilePickClickListener;
import unnamed.FormBundleWriter;
import unnamed.ImageCheckListener;
import unnamed.ImageItem;
import unnamed.ImagePreviewClickListener;
import unnamed.InputField;
import unnamed.LoadingDialog;
import unnamed.NoopEditorActionListener;
import unnamed.OptionItem;
import unnamed.PageResult;
import unnamed.RequestUrlBuilder;
import unnamed.StringPair;
import unnamed.UploadImgLayout;

/**
 * An action form (action type 4): the fields that /action/Form sends (text, long text with its
 * count, check boxes, choices, a catalog choice filled from the choice before it, a photo and a
 * file), sent with the code of the button pressed. A field that must be filled and is empty shows
 * the form's own message; the backend's answer shows in place of the form, or in a dialog when it
 * failed.
 */
public class ActionView extends LinearLayout {

	/** The view that runs the form's posts. */
	public View actionView;
	/** The view that runs the catalog requests' posts. */
	public View rootView;

	private BaseActivity activity;
	private ActionItem actionItem;
	private ActionForm model;
	private LinearLayout container;
	private LoadingDialog progressDialog;
	/**
	 * The request that the next run of retryTask sends. A submit replaces it, so later runs repeat
	 * the latest submit rather than the first form fetch.
	 */
	private ActionRequest request;
	private Runnable retryTask;
	/**
	 * Text and spinner fields in the order they were built. Submit reads their values in this
	 * order, and layoutItems pairs each field with the one before it. Check boxes are never added
	 * here.
	 */
	private ArrayList inputFields = new ArrayList();
	/**
	 * Key/value pairs appended unchanged after the input fields on submit; reloadView empties the
	 * list.
	 */
	private ArrayList selections = new ArrayList();
	/**
	 * Set false on every submit; while it is false, bindItems stores what it is given.
	 */
	private boolean done;
	private boolean pending;
	/**
	 * Values kept by bindItems for later use, read back through getPendingItems, getPendingParam
	 * and getPendingFlag.
	 */
	private ArrayList pendingItems;
	private String pendingParam;
	private boolean pendingFlag;
	/**
	 * An activity result stored through the setters, which setPending(view, Boolean.TRUE) replays
	 * into onActivityResult.
	 */
	private int requestCode;
	private int resultCode;
	private Intent resultData;
	/**
	 * Uris of the taken photo and the picked file, sent on submit. reloadView clears only the
	 * views, so these survive a reload.
	 */
	private Uri imageUri;
	private Uri fileUri;
	/**
	 * Only the last photo field and the last file field built are kept. Each is null until its
	 * field exists, and onActivityResult ignores results while it is null.
	 */
	private UploadImgLayout photoLayout;
	private Attachment attachment;

	/** The picked file's row: its picture and the row itself. */
	public static final class Attachment {
		public ImageView thumbnail;
		public View container;
	}

	/**
	 * LayoutParams(-1, -2) means match_parent width and wrap_content height. The fields go into
	 * container, which scrolls, and the scroll view fills this view.
	 */
	public ActionView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		ScrollView scroll = new ScrollView(context);
		container = new LinearLayout(context);
		container.setOrientation(VERTICAL);
		container.setPadding(16, 16, 16, 16);
		scroll.addView(container, new LayoutParams(-1, -2));
		addView(scroll, new LayoutParams(-1, -1));
		actionView = this;
		rootView = this;
	}

	/** Loads item's form. */
	public void bind(BaseActivity activity, ActionItem item) {
		// The dialog and retryTask are created before the thread starts because that thread runs
		// retryTask against request.
		this.activity = activity;
		this.actionItem = item;
		progressDialog = LoadingDialog.create(activity);
		retryTask = new ActionRequestTask(this);
		activity.addResultListener(new ActivityResultHandler(this));
		// The first request has code 0 and carries no params or extras, unlike a submit, which
		// adds Code= and the field values.
		request = new ActionRequest(formUrl(), 0, "", new Bundle());
		progressDialog.show();
		new Thread(retryTask).start();
	}

	/**
	 * With ActionID 5, ZID 2, SourceID 9 and actionParam "x=y", this yields
	 * base/action/Form.<format>?ActionID=5&ZID=2&SourceID=9&x=y. An empty actionParam adds no
	 * trailing &, and a null actionParam would throw. Values are not URL-encoded.
	 */
	private String formUrl() {
		return RequestUrlBuilder.resolveApiUrl(activity, "") + "/action/Form." + RequestUrlBuilder.responseFormat + "?ActionID="
				+ actionItem.actionId + "&ZID=" + actionItem.zid + "&SourceID=" + actionItem.sourceId
				+ (actionItem.actionParam.equals("") ? "" : "&" + actionItem.actionParam);
	}

	/** Items given before the form was built are bound once it is. */
	public void bindItems(ArrayList items, String param, boolean flag) {
		// Once done is true, calls are dropped. While it is false, each call overwrites the values
		// from the call before.
		if (!done) {
			pendingItems = items;
			pendingParam = param;
			pendingFlag = flag;
			pending = true;
		}
	}

	/** A failed answer: its message, its actions, a retry unless it says none helps, and close. */
	public void showResult(PageResult page) {
		ActionDialogInfo result = page.status;
		// Labels are the answer's items, then Retry only when reloadable is false, then Close. For
		// example, 2 items that are not reloadable give [t0, t1, Retry, Close], and 2 reloadable
		// items give [t0, t1, Close].
		int extra = result.reloadable ? 1 : 2;
		CharSequence[] choices = new CharSequence[result.items.size() + extra];
		for (int i = 0; i < result.items.size(); i++) {
			choices[i] = ((ActionItem) result.items.get(i)).title;
		}
		if (!result.reloadable) {
			choices[result.items.size()] = activity.getString(R.string.retry);
		}
		choices[choices.length - 1] = activity.getString(R.string.close);
		// The listener gets the same array, so it can map the tapped index back to an item, Retry
		// or Close.
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(result.message)
				.setItems(choices, new ChoiceClickListener(this, page, choices)).show();
	}

	/** A photo taken (1) or a file picked (3) joins the form. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The photo is read back from a fixed path rather than from data, so the capture must have
		// been saved there. decodeFile returns null when the file is missing or unreadable.
		if (requestCode == 1 && photoLayout != null) {
			File photo = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar
					+ "Android/data/" + activity.getPackageName() + "/files/camera.jpg");
			imageUri = Uri.fromFile(photo);
			photoLayout.showImage.setImageBitmap(BitmapFactory.decodeFile(photo.getPath()));
			// Hides the take-photo prompt and shows the preview with its delete button.
			photoLayout.uploadLayout.setVisibility(View.GONE);
			photoLayout.selectLayout.setVisibility(View.VISIBLE);
		} else if (requestCode == 3 && attachment != null && data != null && data.getData() != null) {
			fileUri = data.getData();
			((TextView) attachment.container.findViewWithTag("name")).setText(fileUri.getLastPathSegment());
			attachment.container.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Sends the form with button's code; an empty field that must be filled shows its message. A
	 * button that is an action of its own (an answer's) opens it.
	 */
	public static void handleItemClick(ActionView view, Context context, ActionItem button, ArrayList items) {
		// Only buttons of type 0 submit the form; any other type runs as its own action, and no
		// field is read.
		if (button.type != 0) {
			ActionHandler.handle(context, button, null);
			return;
		}
		// For example, code 3, a text field Name holding "a b" and a choice City whose picked
		// value is 7 give Code=3&Name=a+b&City=7. Values are encoded, but keys are appended as
		// they are.
		StringBuilder params = new StringBuilder("Code=" + button.code);
		for (Object o : view.inputFields) {
			InputField field = (InputField) o;
			String value = "";
			if (field.view instanceof EditText) {
				value = ((EditText) field.view).getText().toString();
			} else if (field.view instanceof Spinner) {
				int position = ((Spinner) field.view).getSelectedItemPosition();
				// A spinner with no selection, or with a position outside options, yields an empty
				// value.
				value = position < 0 || position >= field.options.size() ? "" : ((OptionItem) field.options.get(position)).value;
			}
			// The first required field that is empty or all whitespace shows its message and ends
			// the submit before anything is sent.
			if (field.imageItem.required && value.trim().equals("")) {
				new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
						.setMessage(field.imageItem.message).setNegativeButton(R.string.close, null).show();
				return;
			}
			params.append("&").append(field.imageItem.key).append("=").append(URLEncoder.encode(value));
		}
		for (Object o : view.selections) {
			StringPair pair = (StringPair) o;
			params.append("&").append(pair.first).append("=").append(URLEncoder.encode(pair.second));
		}
		Bundle extras = new Bundle();
		new FormBundleWriter(view).fillBundle(extras);
		// the photo and the file go as their names, and as attachments (their Uri under the field's key)
		for (Object o : items) {
			ImageItem item = (ImageItem) o;
			// Only type 6 or 7 items in the caller's list contribute, and only once their Uri is
			// set. items is separate from inputFields.
			if (item.type == 6 && view.imageUri != null) {
				params.append("&").append(item.key).append("=").append(URLEncoder.encode(view.imageUri.getLastPathSegment()));
				extras.putParcelable(item.key, view.imageUri);
			} else if (item.type == 7 && view.fileUri != null) {
				params.append("&").append(item.key).append("=").append(URLEncoder.encode(view.fileUri.getLastPathSegment()));
				extras.putParcelable(item.key, view.fileUri);
			}
		}
		// The submit takes the place of the form request. Setting done false lets bindItems store
		// again until it is set true once more.
		view.request = new ActionRequest(view.formUrl(), button.code, params.toString(), extras);
		view.done = false;
		view.progressDialog.show();
		new Thread(view.retryTask).start();
	}

	/** Adds the view of field item, the index-th of the form. */
	public static void addItemView(ActionView view, LinearLayout container, ImageItem item, int index) {
		// Every field gets its title label, even a type with no widget (the default case).
		BaseActivity activity = view.activity;
		TextView title = new TextView(activity);
		title.setText(item.title);
		container.addView(title);
		switch (item.type) {
		case 1: {
			EditText edit = new EditText(activity);
			edit.setText(item.value);
			edit.setOnEditorActionListener(new DefaultEditorActionListener(view));
			container.addView(edit, new LayoutParams(-1, -2));
			view.inputFields.add(new InputField(item, edit));
			break;
		}
		// The long text reuses ActionModelLayout with its image and send button hidden;
		// CharCountWatcher shows the count as the user types.
		case 2: {
			ActionModelLayout layout = new ActionModelLayout(view, activity);
			layout.imageView.setVisibility(View.GONE);
			layout.sendButton.setVisibility(View.GONE);
			layout.textEdit.addTextChangedListener(new CharCountWatcher(view, layout));
			layout.textEdit.setOnEditorActionListener(new NoopEditorActionListener(view));
			layout.textEdit.setText(item.value);
			container.addView(layout, new LayoutParams(-1, -2));
			view.inputFields.add(new InputField(item, layout.textEdit));
			break;
		}
		case 3:
			// Check boxes stay out of inputFields, so the required check in handleItemClick never
			// sees them. Each box carries its OptionItem as a tag for ImageCheckListener.
			for (Object o : item.options) {
				CheckBoxLayout box = new CheckBoxLayout(view, activity);
				box.checkBox.setText(((OptionItem) o).label);
				box.checkBox.setTag(o);
				box.checkBox.setOnCheckedChangeListener(new ImageCheckListener(view, item));
				container.addView(box);
			}
			break;
		case 4:
		// Types 4 and 5 are both drop-down spinners. For type 5, layoutItems later makes the
		// previous spinner's pick fetch its options.
		case 5: {
			Spinner spinner = new Spinner(activity, Spinner.MODE_DROPDOWN);
			InputField field = new InputField(item, spinner);
			// Options are taken from field.options, the same list handleItemClick indexes by the
			// selected position.
			fill(activity, spinner, field.options);
			container.addView(spinner, new LayoutParams(-1, -2));
			view.inputFields.add(field);
			break;
		}
		case 6: {
			UploadImgLayout layout = new UploadImgLayout(view, activity);
			layout.uploadLayout.setOnClickListener(new CameraClickListener(view));
			layout.showImage.setOnClickListener(new ImagePreviewClickListener(view, item));
			layout.deleteButton.setOnClickListener(new ClearPhotoClickListener(view));
			layout.selectLayout.setVisibility(View.GONE);
			container.addView(layout, new LayoutParams(-1, -2));
			// A second photo field would replace this one, so only one photo is tracked.
			view.photoLayout = layout;
			break;
		}
		// A pick button, then a row with an icon, the file name (found later by the tag "name")
		// and a delete button. The row stays hidden until a file is picked.
		case 7: {
			Button pick = new Button(activity);
			pick.setText(R.string.selectfile);
			pick.setOnClickListener(new FilePickClickListener(view));
			container.addView(pick);
			LinearLayout row = new LinearLayout(activity);
			view.attachment = new Attachment();
			view.attachment.thumbnail = new ImageView(activity);
			view.attachment.thumbnail.setImageResource(R.drawable.icon32x32);
			view.attachment.container = row;
			TextView name = new TextView(activity);
			name.setTag("name");
			Button clear = new Button(activity);
			clear.setText(R.string.delete);
			clear.setOnClickListener(new ClearAttachmentClickListener(view));
			row.addView(view.attachment.thumbnail);
			row.addView(name);
			row.addView(clear);
			row.setVisibility(View.GONE);
			container.addView(row);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Labels follow the order of options, so adapter positions equal option indexes.
	 */
	private static void fill(Context context, Spinner spinner, ArrayList options) {
		String[] labels = new String[options.size()];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = ((OptionItem) options.get(i)).label;
		}
		ArrayAdapter adapter = new ArrayAdapter(context, R.layout.simplespinner_item, labels);
		adapter.setDropDownViewResource(R.layout.simplespinner_item);
		spinner.setAdapter(adapter);
	}

	/** A catalog choice takes its options from the choice before it: that one's pick fetches them. */
	public static void layoutItems(ActionView view) {
		// Starts at 1 because the first field has no field before it. Only a type 5 field directly
		// after a spinner is linked. For example, types [4, 5, 5] give spinner 0 a listener for
		// field 1, and spinner 1 a listener for field 2.
		for (int i = 1; i < view.inputFields.size(); i++) {
			InputField field = (InputField) view.inputFields.get(i);
			InputField before = (InputField) view.inputFields.get(i - 1);
			if (field.imageItem.type == 5 && before.view instanceof Spinner) {
				((Spinner) before.view).setOnItemSelectedListener(new CatalogSpinnerListener(view, field, before));
			}
		}
	}

	/** An answered form: its message, and its buttons, which run their actions. */
	public static void addGroupView(ActionView view, LinearLayout container, ActionForm model) {
		TextView message = new TextView(view.activity);
		message.setText(model.message);
		message.setTextSize(18);
		container.addView(message);
		for (Object o : model.buttons) {
			// Each button goes into its own one-item group, which ActionClickListener2 receives.
			ActionButtonGroup group = new ActionButtonGroup();
			group.items.add(o);
			Button button = new Button(view.activity);
			button.setText(((ActionItem) o).name);
			button.setOnClickListener(new ActionClickListener2(view, group));
			container.addView(button);
		}
	}

	/** Shows the form that arrived, in place of the one shown. */
	public static void reloadView(ActionView view) {
		// The work is posted so that teardown and rebuild run on the UI thread even when the
		// request thread calls this. Clearing the lists and the photo and file views first keeps
		// fields from the old form from being read on submit.
		view.post(new Runnable() {
			public void run() {
				view.container.removeAllViews();
				view.inputFields.clear();
				view.selections.clear();
				view.photoLayout = null;
				view.attachment = null;
				new ActionViewLoadTask(view).run();
				view.activity.hideLoading();
			}
		});
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(ActionView view) {
		return view.actionItem;
	}

	public static ActionForm getModel(ActionView view) {
		return view.model;
	}

	public static void applyResult(ActionView view, ActionForm model) {
		view.model = model;
	}

	public static LinearLayout getContainer(ActionView view) {
		return view.container;
	}

	public static LoadingDialog getProgressDialog(ActionView view) {
		return view.progressDialog;
	}

	public static ActionRequest getRequest(ActionView view) {
		return view.request;
	}

	public static Runnable getRetryTask(ActionView view) {
		return view.retryTask;
	}

	public static ArrayList getInputFields(ActionView view) {
		return view.inputFields;
	}

	public static ArrayList getSelections(ActionView view) {
		return view.selections;
	}

	public static Attachment getAttachmentViews(ActionView view) {
		return view.attachment;
	}

	/**
	 * Throws NullPointerException if no photo field has been built.
	 */
	public static View getUploadLayout(ActionView view) {
		return view.photoLayout.uploadLayout;
	}

	public static View getSelectLayout(ActionView view) {
		return view.photoLayout.selectLayout;
	}

	public static void setImageUri(ActionView view, Uri uri) {
		view.imageUri = uri;
	}

	public static void setFileUri(ActionView view, Uri uri) {
		view.fileUri = uri;
	}

	public static void setDone(ActionView view, boolean done) {
		view.done = done;
	}

	public static boolean isPending(ActionView view) {
		return view.pending;
	}

	/**
	 * A call with a primitive boolean picks this overload, which never replays a stored result.
	 */
	public static void setPending(ActionView view, boolean pending) {
		view.pending = pending;
	}

	/** An activity's result was stored: it is applied at once. */
	public static void setPending(ActionView view, Boolean pending) {
		view.pending = pending;
		if (pending) {
			// Set requestCode, resultCode and resultData first. Left at their defaults, the code 0
			// matches neither branch and nothing happens.
			view.onActivityResult(view.requestCode, view.resultCode, view.resultData);
		}
	}

	public static ArrayList getPendingItems(ActionView view) {
		return view.pendingItems;
	}

	public static String getPendingParam(ActionView view) {
		return view.pendingParam;
	}

	public static boolean getPendingFlag(ActionView view) {
		return view.pendingFlag;
	}

	public static void setRequestCode(ActionView view, int code) {
		view.requestCode = code;
	}

	public static void setResultCode(ActionView view, int code) {
		view.resultCode = code;
	}

	public static void setResultData(ActionView view, Intent data) {
		view.resultData = data;
	}
}
