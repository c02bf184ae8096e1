/*
 * Turns a phone shake into a backend query and shows the find. bind looks up every result view,
 * prepares the sound player and a wobble animation, starts the ShakeDetector and hands start and
 * stop actions to the activity. The detector calls ShakeHelper on each accepted jolt. showResult
 * runs LoadShakeTask on a new thread, and setCurrentEntry switches the visible result block on the
 * UI thread through the Handler. onShakeFailed clears the loading flag and posts the message
 * dialog. The static getters and setters give the task and helper objects built with this view its
 * state, including the loading flag and the last result.
 */
package com.valrador.client2783702.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.ContentPage;
import unnamed.GridEntry;
import unnamed.LoadShakeTask;
import unnamed.ShakeHelper;
import unnamed.ShakeStartAction;
import unnamed.ShakeStopAction;
import unnamed.ShowMessageDialogTask;
import unnamed.SoundPlayer;
import unnamed.UpdateShakeViewTask;

/**
 * Shake (action type 290): a shake of the phone (the accelerometer) asks the backend what it
 * finds (the item's url, default /content/Shake) and shows it: goods (11), a post (12), a user
 * (18) or a picture (19); a tap on it opens its first action. Nothing found: a prompt.
 */
public class CShakeView extends LinearLayout {

	private BaseActivity activity;
	/**
	 * Created with the view, so its posts run on the constructing thread; setCurrentEntry and
	 * onShakeFailed use it to reach the UI from a loading thread.
	 */
	private final Handler handler = new Handler();
	/**
	 * Empty until bind copies the item's url; getShakeUrl returns whatever was stored, including
	 * an empty string.
	 */
	private String shakeUrl = "";
	/**
	 * Set in bind from 100 dp through AppUtils.dipToPx, so the pixel value depends on the screen.
	 */
	private int imageSize;
	/**
	 * Read and written only through isLoading and setLoading, except that onShakeFailed clears it.
	 */
	private boolean loading;
	private ContentPage shakeResult;
	private GridEntry currentEntry;
	/**
	 * One instance made with the view and shared through getUpdateTask for every update.
	 */
	private final UpdateShakeViewTask updateTask = new UpdateShakeViewTask(this);
	private ShakeDetector shakeDetector;
	private SoundPlayer soundPlayer;
	private Animation shakeAnimation;
	private View hintView;
	private View resultLayout;
	private View goodsLayout, postLayout, userLayout, pictureLayout;
	private ImageView goodsImage, postAvatar, postImage, userAvatar, userGender, pictureImage;
	private TextView goodsName, goodsPrice, postAuthor, postText, userName, userIntro, userStatus;

	public CShakeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.cshake, this);
	}

	public final void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.shakeUrl = item.url;
		this.imageSize = AppUtils.dipToPx(activity, 100.0F);
		this.hintView = findViewById(R.id.shake_hint);
		this.resultLayout = findViewById(R.id.shake_result);
		this.goodsLayout = findViewById(R.id.shake_goods);
		this.goodsImage = (ImageView) findViewById(R.id.shake_goods_image);
		this.goodsName = (TextView) findViewById(R.id.shake_goods_name);
		this.goodsPrice = (TextView) findViewById(R.id.shake_goods_price);
		this.postLayout = findViewById(R.id.shake_post);
		this.postAvatar = (ImageView) findViewById(R.id.shake_post_avatar);
		this.postAuthor = (TextView) findViewById(R.id.shake_post_author);
		this.postText = (TextView) findViewById(R.id.shake_post_text);
		this.postImage = (ImageView) findViewById(R.id.shake_post_image);
		this.userLayout = findViewById(R.id.shake_user);
		this.userAvatar = (ImageView) findViewById(R.id.shake_user_avatar);
		this.userName = (TextView) findViewById(R.id.shake_user_name);
		this.userGender = (ImageView) findViewById(R.id.shake_user_gender);
		this.userIntro = (TextView) findViewById(R.id.shake_user_intro);
		this.userStatus = (TextView) findViewById(R.id.shake_user_status);
		this.pictureLayout = findViewById(R.id.shake_picture);
		this.pictureImage = (ImageView) findViewById(R.id.shake_picture_image);
		this.soundPlayer = new SoundPlayer(activity);
		// Moves along x only, from 0 towards 20 px. With CycleInterpolator(3) the factor follows a
		// sine over three full cycles, so across 500 ms the view swings between -20 and +20 px
		// three times, about one swing every 167 ms.
		this.shakeAnimation = new TranslateAnimation(0, 20, 0, 0);
		this.shakeAnimation.setDuration(500);
		this.shakeAnimation.setInterpolator(new CycleInterpolator(3));
		// The detector is started here in bind, so shakes register before any resume callback
		// fires.
		this.shakeDetector = new ShakeDetector(activity, new ShakeHelper(this));
		this.shakeDetector.start();
		// Resume and stop are tied to the activity so the sensor listener can be started and
		// stopped with it.
		activity.setResumeCallback(new ShakeStartAction(this));
		activity.setStopAction(new ShakeStopAction(this));
		// Nothing loads until the first shake, so the loading indicator is hidden at once.
		activity.hideLoading();
	}

	/** Asks what the shake found, on a thread. */
	public final void showResult() {
		// Each call starts a separate thread running a new LoadShakeTask; nothing in this method
		// checks the loading flag.
		new Thread(new LoadShakeTask(this)).start();
	}

	/** Nothing found (or the request failed): the prompt; the next shake asks again. */
	public final void onShakeFailed() {
		// Cleared on the calling thread, which may be the loading thread, before the dialog is
		// posted.
		this.loading = false;
		this.handler.post(new ShowMessageDialogTask(this));
	}

	/** The find to show; only its type's part of the result stays visible. */
	public static void setCurrentEntry(final CShakeView view, final GridEntry entry) {
		// Stored immediately on the caller's thread while the visibility change is only posted, so
		// getCurrentEntry returns the new entry before the layouts switch.
		view.currentEntry = entry;
		view.handler.post(new Runnable() {
			public void run() {
				// Exactly one block is shown per known type. For example, type 12 shows only
				// postLayout, and an unknown type such as 7 hides all four blocks.
				int type = entry.content.type;
				view.goodsLayout.setVisibility(type == 11 ? View.VISIBLE : View.GONE);
				view.postLayout.setVisibility(type == 12 ? View.VISIBLE : View.GONE);
				view.userLayout.setVisibility(type == 18 ? View.VISIBLE : View.GONE);
				view.pictureLayout.setVisibility(type == 19 ? View.VISIBLE : View.GONE);
			}
		});
	}

	public static GridEntry getCurrentEntry(CShakeView view) {
		return view.currentEntry;
	}

	public static int getEntryType(CShakeView view) {
		// Requires an entry stored by setCurrentEntry; before that currentEntry is null.
		return view.currentEntry.content.type;
	}

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	public static Handler getHandler(CShakeView view) {
		return view.handler;
	}

	public static String getShakeUrl(CShakeView view) {
		return view.shakeUrl;
	}

	public static int getImageSize(CShakeView view) {
		return view.imageSize;
	}

	public static boolean isLoading(CShakeView view) {
		return view.loading;
	}

	public static void setLoading(CShakeView view, boolean loading) {
		view.loading = loading;
	}

	public static ContentPage getShakeResult(CShakeView view) {
		return view.shakeResult;
	}

	public static void setShakeResult(CShakeView view, ContentPage result) {
		view.shakeResult = result;
	}

	public static UpdateShakeViewTask getUpdateTask(CShakeView view) {
		return view.updateTask;
	}

	public static ShakeDetector getShakeDetector(CShakeView view) {
		return view.shakeDetector;
	}

	public static SoundPlayer getSoundPlayer(CShakeView view) {
		return view.soundPlayer;
	}

	public static Animation getShakeAnimation(CShakeView view) {
		return view.shakeAnimation;
	}

	public static View getHintView(CShakeView view) {
		return view.hintView;
	}

	public static View getResultLayout(CShakeView view) {
		return view.resultLayout;
	}

	public static View getGoodsLayout(CShakeView view) {
		return view.goodsLayout;
	}

	public static ImageView getGoodsImage(CShakeView view) {
		return view.goodsImage;
	}

	public static TextView getGoodsName(CShakeView view) {
		return view.goodsName;
	}

	public static TextView getGoodsPrice(CShakeView view) {
		return view.goodsPrice;
	}

	public static View getPostLayout(CShakeView view) {
		return view.postLayout;
	}

	public static ImageView getPostAvatar(CShakeView view) {
		return view.postAvatar;
	}

	public static TextView getPostAuthor(CShakeView view) {
		return view.postAuthor;
	}

	public static TextView getPostText(CShakeView view) {
		return view.postText;
	}

	public static ImageView getPostImage(CShakeView view) {
		return view.postImage;
	}

	public static View getUserLayout(CShakeView view) {
		return view.userLayout;
	}

	public static ImageView getUserAvatar(CShakeView view) {
		return view.userAvatar;
	}

	public static TextView getUserName(CShakeView view) {
		return view.userName;
	}

	public static ImageView getUserGender(CShakeView view) {
		return view.userGender;
	}

	public static TextView getUserIntro(CShakeView view) {
		return view.userIntro;
	}

	public static TextView getUserStatus(CShakeView view) {
		return view.userStatus;
	}

	public static View getPictureLayout(CShakeView view) {
		return view.pictureLayout;
	}

	public static ImageView getPictureImage(CShakeView view) {
		return view.pictureImage;
	}

	/**
	 * Listens to the accelerometer while started: a jolt beyond 1.5 g (at most one a second) runs
	 * the helper's startShake.
	 */
	public static final class ShakeDetector implements SensorEventListener {
		private final SensorManager sensorManager;
		private final ShakeHelper helper;
		/**
		 * Starts at 0, so the first strong jolt always passes the one-second gap check.
		 */
		private long lastShake;

		ShakeDetector(Context context, ShakeHelper helper) {
			this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
			this.helper = helper;
		}

		public void start() {
			Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			// Without an accelerometer, start registers nothing and no shake is ever reported.
			if (sensor != null) {
				sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
			}
		}

		public void stop() {
			// Removes this listener from every sensor it was registered for.
			sensorManager.unregisterListener(this);
		}

		public void onSensorChanged(SensorEvent event) {
			float x = event.values[0], y = event.values[1], z = event.values[2];
			// Acceleration magnitude in units of Earth gravity. A phone at rest reads about 1.0. A
			// reading of (12, 5, 9) m/s² gives sqrt(250) ≈ 15.81, and 15.81 / 9.81 ≈ 1.61, which
			// passes the 1.5 threshold.
			double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
			long now = System.currentTimeMillis();
			// lastShake moves only when a shake is accepted. A second jolt 800 ms after an
			// accepted one is dropped, while one 1200 ms after is taken.
			if (g > 1.5 && now - lastShake > 1000) {
				lastShake = now;
				helper.startShake();
			}
		}

		/**
		 * Accuracy changes are ignored; only the magnitude check matters.
		 */
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	}
}
