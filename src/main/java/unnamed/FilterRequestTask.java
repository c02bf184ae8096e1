package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.MyApplication;
import com.valrador.client2783702.component.LayoutRelative;

/**
 * Loads the first page of the user's orders under the item's filter (its ActionParam, e.g.
 * "FilterType=3"), then opens the filtered list (type 232) in BaseActivity: displayMode 0 starts it,
 * 1 starts it for result with 60234. A failed answer shows its message instead.
 */
public final class FilterRequestTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private int displayMode;
	private ItemOptions innerItem;
	private LoadingDialog progressDialog;
	private MyOrder orders;

	public FilterRequestTask(Context ctx, ActionItem item, int i, ItemOptions i1, LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutParams1) {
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
			String url = RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/order/WsOrderList." + RequestUrlBuilder.responseFormat
					+ "?UserID=" + MyApplication.loginUserId + "&PageSize=20&PageIndex=1&" + actionItem.actionParam
					+ RequestUrlBuilder.buildQueryString(context);
			orders = new MyOrder(HttpClient.request(context, url, 0, true, false));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return orders;
	}

	@Override
	protected final void onPostExecute(Object obj) {
		if (orders == null) {
			ActionHandler.showError((Activity) context, context.getString(R.string.errorstring6), null);
		} else if (!orders.status.success) {
			ActionHandler.showError((Activity) context, orders.status.message, orders.status);
		} else {
			ActionHandler.openLoaded(context, actionItem, innerItem, displayMode);
		}
		progressDialog.dismiss();
		super.onPostExecute(obj);
	}
}
