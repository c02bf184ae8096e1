package com.valrador.client2783702.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import unnamed.ActionDialogInfo;
import unnamed.ActionItem;
import unnamed.ChatHistoryPage;
import unnamed.ChatMessageAdapter;
import unnamed.DismissDialogListener5;
import unnamed.EmptyClickListener;
import unnamed.ImageUtils;
import unnamed.LoadHistoryTask;
import unnamed.MessageHistoryRefresher;
import unnamed.PageParams;
import unnamed.ResultSetFinishListener;

/**
 * One conversation (action type 240, "toUID=" the other side): its messages in pages of 10, the
 * latest at the bottom; a row at the top loads the older page. A message that shares a goods item
 * opens that item's picture, title and price in a panel that slides down, and closes again. The
 * box at the bottom sends a message (an empty one is refused), after which the conversation loads
 * anew. Opening it answers 60235 to the screen that opened it, which loads its list anew.
 */
public class WeShopMessageHistroyListView extends LinearLayout {
	public ChatMessageAdapter adapter;

	private BaseActivity activity;
	private Handler handler = new Handler();
	private PageParams params;
	private ListView listView;
	private EditText inputView;
	private View panelView;
	private ImageView imageView;
	private TextView titleView;
	private TextView descView;
	private View closeView;
	private View arrowView;
	private ArrayList messages = new ArrayList();
	private ArrayList shareItems;
	private ChatHistoryPage pageResult;
	private LoadHistoryTask loadTask = new LoadHistoryTask(this);
	private MessageHistoryRefresher refresher = new MessageHistoryRefresher(this);
	private int page = 1;
	private int pageCount = 1;
	private boolean loading;
	/** The time of the latest message, and the reference time the next shown message is compared with. */
	private String firstTime = "";
	private String lastTime = "";
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public WeShopMessageHistroyListView(Context context) {
		super(context);
		inflate(context, R.layout.shop_message_histroy, this);
	}

	public final void bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.params = activity.pageParams;
		this.listView = (ListView) findViewById(R.id.chatlist);
		this.inputView = (EditText) findViewById(R.id.chatinput);
		this.panelView = findViewById(R.id.chatpanel);
		this.imageView = (ImageView) findViewById(R.id.chatpanelimg);
		this.titleView = (TextView) findViewById(R.id.chatpaneltitle);
		this.descView = (TextView) findViewById(R.id.chatpaneldesc);
		this.closeView = findViewById(R.id.chatpanelclose);
		this.arrowView = findViewById(R.id.arrow);
		// taps on the open panel stay on it
		this.panelView.setOnClickListener(new EmptyClickListener(this));
		findViewById(R.id.chatsend).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				send();
			}
		});
		new ResultSetFinishListener(this).onFinish();
		new Thread(loadTask).start();
	}

	/** Sends the box's text to the other side; an empty box is refused. */
	private void send() {
		final String text = inputView.getText().toString().trim();
		if (text.equals("")) {
			new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
					.setMessage(R.string.chat_empty).setNegativeButton(R.string.close, new DismissDialogListener5(this)).show();
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				try {
					final ActionDialogInfo status = ImageUtils.sendMessage(activity, params.chatId, text);
					handler.post(new Runnable() {
						public void run() {
							if (status.success) {
								inputView.setText("");
								refresher.reload();
							} else {
								showError(WeShopMessageHistroyListView.this, activity, status.message);
							}
						}
					});
				} catch (final Exception e) {
					handler.post(new Runnable() {
						public void run() {
							showError(WeShopMessageHistroyListView.this, activity, e.getMessage());
						}
					});
				}
			}
		}).start();
	}

	/** A page has come: its messages are shown on the UI thread. */
	public static void markEnd(WeShopMessageHistroyListView view) {
		view.handler.post(new unnamed.HistoryUpdateTask(view));
		view.activity.hideLoading();
	}

	/** The older page is asked for. */
	public static void startLoading(WeShopMessageHistroyListView view) {
		view.loading = true;
		view.page++;
	}

	public static void showError(WeShopMessageHistroyListView view, Activity activity, String message) {
		view.activity.hideLoading();
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setNegativeButton(R.string.close, new DismissDialogListener5(view)).show();
	}

	/** Keeps a fetched page and the goods items its messages share. */
	public static void applyPage(WeShopMessageHistroyListView view, ChatHistoryPage page) {
		view.pageResult = page;
		if (view.shareItems == null) {
			view.shareItems = new ArrayList();
		}
		view.shareItems.addAll(page.shareItems);
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopMessageHistroyListView view) {
		return view.handler;
	}

	public static PageParams getParams(WeShopMessageHistroyListView view) {
		return view.params;
	}

	public static ListView getListView(WeShopMessageHistroyListView view) {
		return view.listView;
	}

	public static View getPanelView(WeShopMessageHistroyListView view) {
		return view.panelView;
	}

	public static ImageView getImageView(WeShopMessageHistroyListView view) {
		return view.imageView;
	}

	public static TextView getTitleView(WeShopMessageHistroyListView view) {
		return view.titleView;
	}

	public static TextView getDescView(WeShopMessageHistroyListView view) {
		return view.descView;
	}

	public static View getCloseView(WeShopMessageHistroyListView view) {
		return view.closeView;
	}

	public static View getArrowView(WeShopMessageHistroyListView view) {
		return view.arrowView;
	}

	public static ArrayList getMessages(WeShopMessageHistroyListView view) {
		return view.messages;
	}

	public static ArrayList getShareItems(WeShopMessageHistroyListView view) {
		return view.shareItems;
	}

	public static ChatHistoryPage getPageResult(WeShopMessageHistroyListView view) {
		return view.pageResult;
	}

	public static LoadHistoryTask getLoadTask(WeShopMessageHistroyListView view) {
		return view.loadTask;
	}

	public static int getPage(WeShopMessageHistroyListView view) {
		return view.page;
	}

	public static void setPage(WeShopMessageHistroyListView view, int page) {
		view.page = page;
	}

	public static void setPageCount(WeShopMessageHistroyListView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static boolean isLoading(WeShopMessageHistroyListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopMessageHistroyListView view, boolean loading) {
		view.loading = loading;
	}

	public static String getLastTime(WeShopMessageHistroyListView view) {
		return view.lastTime;
	}

	public static void setLastTime(WeShopMessageHistroyListView view, String time) {
		view.lastTime = time;
	}

	public static void setFirstTime(WeShopMessageHistroyListView view, String time) {
		view.firstTime = time;
	}

	public static SimpleDateFormat getDateFormat(WeShopMessageHistroyListView view) {
		return view.dateFormat;
	}
}
