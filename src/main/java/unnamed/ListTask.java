package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.component.LayoutRelative;

/**
 * Loads the first page of the item's content list (/content/List), then opens the list's screen
 * in BaseActivity: displayMode 0 starts it, 1 starts it for result with 60234. A failed answer
 * shows its message instead.
 */
public final class ListTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private int displayMode;
	private ItemOptions innerItem;
	private LoadingDialog progressDialog;
	private ContentPage page;

	public ListTask(Context ctx, ActionItem item, int i, ItemOptions i1, LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutParams1) {
		this.context = ctx;
		this.actionItem = item;
		this.displayMode = i;
		this.innerItem = i1;
		this.progressDialog = LoadingDialog.create(ctx);
		this.progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] args) {
		try {
			page = ImageUtils.fetchPage(context, new ListQuery(actionItem), "", 1, actionItem.mode, 20);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return page;
	}

	@Override
	protected final void onPostExecute(Object obj) {
		if (page == null) {
			ActionHandler.showError((Activity) context, context.getString(R.string.errorstring6), null);
		} else if (!page.status.success) {
			ActionHandler.showError((Activity) context, page.status.message, page.status);
		} else {
			ActionHandler.openLoaded(context, actionItem, innerItem, displayMode);
		}
		progressDialog.dismiss();
		super.onPostExecute(obj);
	}
}
