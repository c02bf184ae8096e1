/*
 * Lets the user pick pictures, rate and write a text, then sends the evaluation. bind wires the
 * add-picture button, a result listener and the submit button. Each returned pick joins pics,
 * which the grid's adapter shows, and starts its own ImageUploadTask with that pick's index.
 * submit joins the ids of the successful entries in uploadResults, sends the request on a new
 * thread and handles the answer on the UI thread through handler. The submitting flag keeps one
 * request running at a time.
 */
package com.valrador.client2783702.view;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.HttpClient;
import unnamed.ImageUploadTask;
import unnamed.ImageUtils;
import unnamed.RequestUrlBuilder;
import unnamed.SelectedPic;
import unnamed.UploadResult;
import unnamed.WeShopEvaluationAdapter;
import unnamed.EvaluationResult;

/**
 * Evaluates a received order (action type 200008; its ActionParam names the order, e.g. "OID=3"):
 * a rating, a text and pictures, chosen in the album picker (type 200015) and each uploaded as soon as
 * it comes back. An evaluation without
 * rating or text is refused. A sent evaluation finishes the screen with result 60235.
 */
public class WeShopEvaluationView extends LinearLayout {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private ActionItem item;
	/**
	 * Shared with picAdapter, so an added pick shows in the grid; ImageUploadTask finds its
	 * picture by position in this list.
	 */
	private ArrayList<SelectedPic> pics = new ArrayList<SelectedPic>();
	private WeShopEvaluationAdapter picAdapter;
	/**
	 * Read by submit, which skips null entries and failed uploads.
	 */
	private ArrayList<UploadResult> uploadResults = new ArrayList<UploadResult>();
	private RatingBar ratingBar;
	private EditText textInput;
	/**
	 * Set before the request thread starts and cleared only on failure, so a second tap is ignored
	 * while one request runs.
	 */
	private boolean submitting;

	public WeShopEvaluationView(Context context) {
		super(context);
		inflate(context, R.layout.shop_evaluation, this);
	}

	public final void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
		this.ratingBar = (RatingBar) findViewById(R.id.evaluationrating);
		this.textInput = (EditText) findViewById(R.id.evaluationtext);
		this.picAdapter = new WeShopEvaluationAdapter(activity, pics);
		((GridView) findViewById(R.id.evaluationpics)).setAdapter(picAdapter);
		findViewById(R.id.evaluationaddpic).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// the app's album picker, for a result
				ActionItem picker = new ActionItem();
				picker.type = 200015;
				ActionHandler.handle(WeShopEvaluationView.this.activity, picker, null);
			}
		});
		activity.addResultListener(new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// No intent or no "SelectedPics" extra leaves picked null, and the result is
				// ignored.
				ArrayList<SelectedPic> picked = data == null ? null : data.<SelectedPic>getParcelableArrayListExtra("SelectedPics");
				// Only this request and result code pair is handled; the activity may pass other
				// results to this listener too.
				if (requestCode != 60234 || resultCode != 50000 || picked == null) {
					return;
				}
				// each pick names a picture of the media store; the picker's own last entry names none
				for (SelectedPic pic : picked) {
					if (pic.id != null) {
						pic.sourceType = 1;
						// The id must parse as a long; it becomes a media store content address,
						// which getPicPath can turn into a file path.
						pic.source = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(pic.id)).toString();
						pics.add(pic);
						// The index is the position just added: with two pictures already present,
						// the new one gets 2.
						new ImageUploadTask(WeShopEvaluationView.this, pics.size() - 1).execute();
					}
				}
			}
		});
		findViewById(R.id.evaluationsubmit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				submit();
			}
		});
		activity.hideLoading();
	}

	private void submit() {
		if (submitting) {
			return;
		}
		// The cast truncates the rating, e.g. 3.5 stars sends 3, and anything under 1 becomes 0
		// and is refused.
		final int score = (int) ratingBar.getRating();
		final String text = textInput.getText().toString().trim();
		if (score <= 0 || text.length() == 0) {
			Toast.makeText(activity, R.string.evaluation_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		final StringBuilder picIds = new StringBuilder();
		for (UploadResult result : uploadResults) {
			if (result != null && result.status.success) {
				// Ids join with commas, e.g. "12,15"; with no successful upload PicIDs is sent
				// empty.
				picIds.append(picIds.length() > 0 ? "," : "").append(result.picId);
			}
		}
		submitting = true;
		new Thread(new Runnable() {
			public void run() {
				try {
					// Only the text is URL-encoded here; the order's actionParam and the id list
					// go in as they stand.
					String url = RequestUrlBuilder.resolveApiUrl(activity, "") + "/weshop/order/WsOrderEvaluate."
							+ RequestUrlBuilder.responseFormat + "?" + item.actionParam + "&Score=" + score
							+ "&Content=" + URLEncoder.encode(text, "UTF-8") + "&PicIDs=" + picIds
							+ RequestUrlBuilder.buildQueryString(activity);
					final EvaluationResult result = new EvaluationResult(HttpClient.request(activity, url, 0, true, false));
					// Finishing and error dialogs touch the UI, so the answer is handled on the
					// handler's thread.
					handler.post(new Runnable() {
						public void run() {
							if (result.status.success) {
								activity.setResult(60235);
								activity.finish();
							} else {
								submitting = false;
								ActionHandler.showError(activity, result.status.message, result.status);
							}
						}
					});
				} catch (Exception e) {
					// Any failure, from encoding or the request, shows a general message and frees
					// submitting for another try.
					ImageUtils.log("evaluation failed: " + e);
					handler.post(new Runnable() {
						public void run() {
							submitting = false;
							ActionHandler.showError(activity, activity.getString(R.string.errorstring6), null);
						}
					});
				}
			}
		}).start();
	}

	/** The file path of a chosen picture: a content address is looked up, a file address or path kept. */
	public static String getPicPath(WeShopEvaluationView view, String source) {
		Uri uri = Uri.parse(source);
		// A content address is looked up in its DATA column; a null or empty cursor falls through
		// to the last line.
		if ("content".equals(uri.getScheme())) {
			Cursor cursor = view.activity.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null) {
				try {
					if (cursor.moveToFirst()) {
						return cursor.getString(0);
					}
				} finally {
					// Runs even when a row was returned, so the cursor is closed on every path.
					cursor.close();
				}
			}
		}
		return uri.getScheme() == null ? source : uri.getPath();
	}

	public static BaseActivity getActivity(WeShopEvaluationView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopEvaluationView view) {
		return view.handler;
	}

	public static WeShopEvaluationAdapter getPicAdapter(WeShopEvaluationView view) {
		return view.picAdapter;
	}

	public static ArrayList<UploadResult> getUploadResults(WeShopEvaluationView view) {
		return view.uploadResults;
	}
}
