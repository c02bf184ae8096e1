/*
 * Builds and loads a person's detail page. bind looks up every header, stat, button and list view
 * once and keeps them in private fields, hides the activity's loading cover and starts the first
 * load; from then on, the progress dialog marks loads. A load runs PersonDetailLoadTask on a new
 * thread. showProfile, called once the page has loaded, moves to the handler's thread to set the
 * screen title and hand rendering to PersonDetailRefreshCallback. A refused answer ends in
 * applyResult's dialog. The static accessors let helper objects that are given this view reach its
 * fields.
 */
package com.valrador.client2783702.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import unnamed.ActionDialogInfo;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailMenuListener;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonDetailResult;

/**
 * A person's detail page (action type 301; the item's ActionParam, e.g. "PersonUID=2001", or its url
 * names the person): the header with avatar, name, gender, signature, description, three counts and
 * the follow and chat buttons, then the person's posts and a "more" row. It loads on a thread under
 * a progress dialog; a failed load offers retry or close, a failed answer its actions and refresh.
 */
public class PersonDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem personItem;
	private PersonDetailResult detailData;
	private boolean loading;
	/**
	 * Made while the view is built, so it runs on that thread's looper; showProfile posts to it to
	 * leave the loading thread.
	 */
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	/**
	 * Built with this view before the constructor body runs; each reload starts a new Thread on
	 * this one instance.
	 */
	private PersonDetailLoadTask loadRunnable = new PersonDetailLoadTask(this);
	/**
	 * One callback for the life of the view; showProfile calls its onData after each load.
	 */
	private PersonDetailRefreshCallback refreshCallback = new PersonDetailRefreshCallback(this);
	private int screenWidth;
	private View headerView;
	private ImageView avatarView;
	private TextView nameView;
	private View genderView;
	private TextView signatureView;
	private TextView descriptionView;
	/**
	 * Each of the three stat slots has a container view here and a count and label text pair
	 * below.
	 */
	private View leftStatView;
	private View middleStatView;
	private View rightStatView;
	private TextView leftStatCountView;
	private TextView leftStatLabelView;
	private TextView middleStatCountView;
	private TextView middleStatLabelView;
	private TextView rightStatCountView;
	private TextView rightStatLabelView;
	private Button followButton;
	private Button chatButton;
	private ListView listView;
	private View moreView;

	public PersonDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.detailpage_person, this);
	}

	public final void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.personItem = item;
		this.screenWidth = activity.screenWidth;
		// Registers the page with the activity, so code holding the activity can reach it.
		activity.personPage = this;
		headerView = findViewById(R.id.person_header);
		avatarView = (ImageView) findViewById(R.id.person_avatar);
		nameView = (TextView) findViewById(R.id.person_name);
		genderView = findViewById(R.id.person_gender);
		signatureView = (TextView) findViewById(R.id.person_signature);
		descriptionView = (TextView) findViewById(R.id.person_description);
		leftStatView = findViewById(R.id.person_stat_left);
		middleStatView = findViewById(R.id.person_stat_middle);
		rightStatView = findViewById(R.id.person_stat_right);
		leftStatCountView = (TextView) findViewById(R.id.person_stat_left_count);
		leftStatLabelView = (TextView) findViewById(R.id.person_stat_left_label);
		middleStatCountView = (TextView) findViewById(R.id.person_stat_middle_count);
		middleStatLabelView = (TextView) findViewById(R.id.person_stat_middle_label);
		rightStatCountView = (TextView) findViewById(R.id.person_stat_right_count);
		rightStatLabelView = (TextView) findViewById(R.id.person_stat_right_label);
		followButton = (Button) findViewById(R.id.person_follow);
		chatButton = (Button) findViewById(R.id.person_chat);
		listView = (ListView) findViewById(R.id.person_list);
		moreView = findViewById(R.id.person_more);
		// The activity's loading cover goes before the first load; the progress dialog that reload
		// shows covers the load instead.
		activity.hideLoading();
		reload(this, activity);
	}

	/** Loads the page again on a thread, under the progress dialog. */
	public static void reload(PersonDetailPageView view, BaseActivity activity) {
		// Made on the first reload and reused after, so bind's call creates it and later reloads
		// show the same dialog. applyResult dismisses it, which needs it to exist; that holds once
		// bind has run.
		if (view.progressDialog == null) {
			view.progressDialog = LoadingDialog.create(activity);
		}
		view.progressDialog.show();
		// The load itself runs off the UI thread; results come back through showProfile or
		// applyResult.
		new Thread(view.loadRunnable).start();
	}

	/** The page has loaded (called on the loading thread): its title shows and the activity renders it. */
	public static void showProfile(final PersonDetailPageView view, final BaseActivity activity, final String name) {
		view.handler.post(new Runnable() {
			public void run() {
				// A null or empty name leaves the screen's title as it was.
				if (name != null && !name.equals("")) {
					((TextView) activity.findViewById(R.id.title)).setText(name);
				}
				// Runs after the title is set, on the handler's thread, so the rendering can touch
				// views.
				view.refreshCallback.onData();
			}
		});
	}

	/** A failed answer: its message with its actions, then refresh unless it reloads by itself. */
	public final void applyResult(Context context, ActionDialogInfo result) {
		// The load is over: the mark is cleared and its dialog dismissed before the choices
		// appear.
		loading = false;
		progressDialog.dismiss();
		// The refresh label is passed in for the array to include, and the same array goes to the
		// listener, so it sees by index the entries the dialog shows.
		CharSequence[] items = result.choices(context.getString(R.string.refresh));
		new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(result.message)
				.setItems(items, new PersonDetailMenuListener(this, result, context, items)).show();
	}

	/**
	 * Static accessors for the private fields, used by the helper objects built with this view.
	 */
	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static ActionItem getPersonItem(PersonDetailPageView view) {
		return view.personItem;
	}

	public static PersonDetailResult getDetailData(PersonDetailPageView view) {
		return view.detailData;
	}

	public static void setDetailData(PersonDetailPageView view, PersonDetailResult data) {
		view.detailData = data;
	}

	public static LoadingDialog getProgressDialog(PersonDetailPageView view) {
		return view.progressDialog;
	}

	public static PersonDetailLoadTask getLoadRunnable(PersonDetailPageView view) {
		return view.loadRunnable;
	}

	public static int getScreenWidth(PersonDetailPageView view) {
		return view.screenWidth;
	}

	public static View getHeaderView(PersonDetailPageView view) {
		return view.headerView;
	}

	public static ImageView getAvatarView(PersonDetailPageView view) {
		return view.avatarView;
	}

	public static TextView getNameView(PersonDetailPageView view) {
		return view.nameView;
	}

	public static View getGenderView(PersonDetailPageView view) {
		return view.genderView;
	}

	public static TextView getSignatureView(PersonDetailPageView view) {
		return view.signatureView;
	}

	public static TextView getDescriptionView(PersonDetailPageView view) {
		return view.descriptionView;
	}

	public static View getLeftStatView(PersonDetailPageView view) {
		return view.leftStatView;
	}

	public static View getMiddleStatView(PersonDetailPageView view) {
		return view.middleStatView;
	}

	public static View getRightStatView(PersonDetailPageView view) {
		return view.rightStatView;
	}

	public static TextView getLeftStatCountView(PersonDetailPageView view) {
		return view.leftStatCountView;
	}

	public static TextView getLeftStatLabelView(PersonDetailPageView view) {
		return view.leftStatLabelView;
	}

	public static TextView getMiddleStatCountView(PersonDetailPageView view) {
		return view.middleStatCountView;
	}

	public static TextView getMiddleStatLabelView(PersonDetailPageView view) {
		return view.middleStatLabelView;
	}

	public static TextView getRightStatCountView(PersonDetailPageView view) {
		return view.rightStatCountView;
	}

	public static TextView getRightStatLabelView(PersonDetailPageView view) {
		return view.rightStatLabelView;
	}

	public static Button getFollowButton(PersonDetailPageView view) {
		return view.followButton;
	}

	public static Button getChatButton(PersonDetailPageView view) {
		return view.chatButton;
	}

	public static ListView getListView(PersonDetailPageView view) {
		return view.listView;
	}

	public static View getMoreView(PersonDetailPageView view) {
		return view.moreView;
	}
}
