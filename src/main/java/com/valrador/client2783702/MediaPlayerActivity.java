/*
 * Plays a media stream in a SurfaceView. onCreate binds the views and listeners, then prepares a
 * MediaPlayer asynchronously from the "SourceID" extra, and the surface callbacks attach or detach
 * the player's display as the surface comes and goes. The listener classes are handed this
 * activity and reach its private player, views and timer through the static getters. Player errors
 * and an IOException while setting the source both end in onError, which shows a toast and
 * finishes. onDestroy stops the timer and releases the player.
 */
package com.valrador.client2783702;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.CloseClickListener;
import unnamed.ImageUtils;
import unnamed.PlayPauseListener;
import unnamed.ProgressSeekListener;
import unnamed.VideoPreparedListener;

/**
 * Plays the media at the address that the extra "SourceID" gives: a loading cover until the player
 * is prepared, then the picture with play/pause, a seek bar and the time played.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback, MediaPlayer.OnErrorListener {
	private MediaPlayer player;
	/**
	 * A single-thread scheduler that the listeners reach through getTimer; it is shut down in
	 * onDestroy, so tasks scheduled on it stop when the screen closes.
	 */
	private ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
	private View loadingView;
	private View contentView;
	private TextView titleView;
	private TextView timeText;
	private SeekBar progressBar;
	private ImageButton playButton;

	/**
	 * These static accessors exist because the listener classes hold only this activity and cannot
	 * read its private fields directly.
	 */
	public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static ScheduledExecutorService getTimer(MediaPlayerActivity activity) {
		return activity.timer;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static View getContentView(MediaPlayerActivity activity) {
		return activity.contentView;
	}

	public static TextView getTitleView(MediaPlayerActivity activity) {
		return activity.titleView;
	}

	public static TextView getTimeText(MediaPlayerActivity activity) {
		return activity.timeText;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity activity) {
		return activity.progressBar;
	}

	/** The view that the progress updates are posted to. */
	public static View getProgressView(MediaPlayerActivity activity) {
		// This returns the same SeekBar as getProgressBar, typed as a View for callers that only
		// post to it; View.post runs the task on the UI thread.
		return activity.progressBar;
	}

	public static ImageButton getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	/** Milliseconds as minutes and seconds, e.g. 75000 as "01:15". */
	public static String formatTime(int millis) {
		// Integer division drops the leftover milliseconds, so 75999 also gives 75 seconds.
		// Minutes are not capped at 59: 3,600,000 ms gives 3600 seconds and prints "60:00".
		int seconds = millis / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mediaplayer);
		loadingView = findViewById(R.id.loading);
		contentView = findViewById(R.id.mediacontent);
		titleView = (TextView) findViewById(R.id.title);
		timeText = (TextView) findViewById(R.id.time);
		progressBar = (SeekBar) findViewById(R.id.progress);
		playButton = (ImageButton) findViewById(R.id.play);
		// Each listener gets the activity itself and reads what it needs through the static
		// getters.
		progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
		playButton.setOnClickListener(new PlayPauseListener(this));
		findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));
		((SurfaceView) findViewById(R.id.surface)).getHolder().addCallback(this);

		// getExtras() must not be null here. String.valueOf turns a missing "SourceID" into the
		// text "null" rather than throwing.
		String url = String.valueOf(getIntent().getExtras().get("SourceID"));
		player = new MediaPlayer();
		// The listeners are set before prepareAsync, so neither the prepared callback nor the
		// error callback can fire before one is registered.
		player.setOnPreparedListener(new VideoPreparedListener(this));
		player.setOnErrorListener(this);
		try {
			player.setDataSource(url);
			// prepareAsync returns at once, and readiness arrives later through the prepared
			// listener.
			player.prepareAsync();
		} catch (IOException e) {
			ImageUtils.log("MediaPlayerActivity", e.toString());
			// This takes the same path as a player error, so an unreadable address shows the toast
			// and finishes while still inside onCreate.
			onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// The picture needs a live surface. It is attached whenever one is created and detached in
		// surfaceDestroyed, so the player does not keep a released surface.
		player.setDisplay(holder);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		player.setDisplay(null);
	}

	/** The media can't be played: say so and close. */
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Toast.makeText(this, getString(R.string.loadfailed), Toast.LENGTH_LONG).show();
		finish();
		// Returning true tells MediaPlayer the error was handled, so it does not also call a
		// completion listener.
		return true;
	}

	@Override
	protected void onDestroy() {
		// The timer is shut down before release so that no scheduled task reaches the player after
		// it is released.
		timer.shutdownNow();
		player.release();
		super.onDestroy();
	}
}
