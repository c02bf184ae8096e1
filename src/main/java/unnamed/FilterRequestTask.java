package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import com.valrador.client2783702.MyApplication;
import com.valrador.client2783702.component.LayoutRelative;

/**
 * Loads the first page of the user's orders under the item's filter (its ActionParam, e.g.
 * "FilterType=3"), then opens the filtered list (type 232) in BaseActivity as ListTask opens a list.
 */
public final class FilterRequestTask extends ListTask {
	public FilterRequestTask(Context ctx, ActionItem item, int displayMode, ItemOptions innerItem, LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutParams) {
		super(ctx, item, displayMode, innerItem, layoutRelative, layoutParams);
	}

	@Override
	ActionDialogInfo fetch() throws Exception {
		return ImageUtils.fetchMyOrders(context, MyApplication.loginUserId, 20, 1, actionItem.actionParam).status;
	}
}
