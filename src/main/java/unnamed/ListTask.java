package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.LayoutRelative;

/**
 * Loads the first page of the item's content list (/content/List), then opens the list's screen
 * in BaseActivity: displayMode 0 starts it, 1 starts it for result with 60234. A failed answer
 * shows its message instead. FilterRequestTask loads another first page the same way.
 */
public class ListTask extends AsyncTask {
	Context context;
	ActionItem actionItem;
	private int displayMode;
	private ItemOptions innerItem;
	private LoadingDialog progressDialog;
	private ActionDialogInfo status;

	public ListTask(Context ctx, ActionItem item, int displayMode, ItemOptions innerItem, LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutParams) {
		this.context = ctx;
		this.actionItem = item;
		this.displayMode = displayMode;
		this.innerItem = innerItem;
		this.progressDialog = LoadingDialog.create(ctx);
		this.progressDialog.show();
	}

	/** Fetches the first page, as the list's screen (CListView) asks for it; the status of its answer. */
	ActionDialogInfo fetch() throws Exception {
		return ImageUtils.loadList(context, new ListQuery("/content/List", actionItem), "", 1, 20, "").status;
	}

	@Override
	protected final Object doInBackground(Object[] args) {
		try {
			status = fetch();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return status;
	}

	@Override
	protected final void onPostExecute(Object obj) {
		if (status == null) {
			ActionHandler.showError((Activity) context, context.getString(R.string.errorstring6), null);
		} else if (!status.success) {
			ActionHandler.showError((Activity) context, status.message, status);
		} else {
			ActionHandler.openLoaded(context, actionItem, innerItem, displayMode);
		}
		progressDialog.dismiss();
		super.onPostExecute(obj);
	}
}
