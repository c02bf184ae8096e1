/*
 * Requests the first page of a favourites list over HTTP in the background. It then either opens
 * BaseActivity with the parsed list and the action item's identifiers, or adds a CListView to a
 * container. The loading dialog is shown on construction and dismissed once onPostExecute has run.
 * fetchFavList stores the parsed FavListResult in the favList field and returns it, so the null
 * and status checks read the same object that arrives as the result argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.component.LayoutRelative;
import com.valrador.client2783702.view.CListView;

public final class FavListLoadTask extends AsyncTask {
    private Context context;
    private ActionItem actionItem;
    /**
     * Follows the same rule as the other load tasks: below 0 shows the list inline, 0 starts
     * BaseActivity, 1 starts it for result with request code 60234, and above 1 only builds the
     * intent.
     */
    private int displayMode;
    private ItemOptions innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;
    private FavListResult favList;
    private Intent intent;

    public FavListLoadTask(Context ctx, ActionItem item, int displayMode, ItemOptions innerItem, LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutParams) {
        super();
        this.context = ctx;
        this.actionItem = item;
        this.displayMode = displayMode;
        this.innerItem = innerItem;
        this.container = layoutRelative;
        this.layoutParams = layoutParams;
        this.progressDialog = LoadingDialog.create(ctx);
        this.progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] args) {
        return this.fetchFavList();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        FavListResult result = (FavListResult) obj;
        // Checks the field rather than result; both hold the value returned by fetchFavList.
        if (this.favList != null) {
            if (this.favList.status.success) {
                if (this.displayMode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("ListInfo", favList);
                    this.intent.putExtra("ActionItem", actionItem);
                    this.intent.putExtra("ZID", actionItem.zid);
                    this.intent.putExtra("ActionID", actionItem.actionId);
                    this.intent.putExtra("SourceID", actionItem.sourceId);
                    this.intent.putExtra("ActionParam", actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // Without keepInHistory the launched screen gets FLAG_ACTIVITY_NO_HISTORY and
                    // leaves no back-stack entry.
                    if (!this.actionItem.keepInHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (this.displayMode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.displayMode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    // Inline display casts context to BaseActivity, so that is required whenever
                    // displayMode is negative.
                    CListView listView = new CListView(context);
                    listView.setLayoutParams(this.layoutParams);
                    listView.bind((BaseActivity) this.context, actionItem, favList);
                    this.container.addView(listView);
                }
            } else {
                ActionHandler.showError((Activity) this.context, this.favList.status.message, this.favList.status);
            }
        } else {
            // Reached when the request or the parsing threw before favList was set; shows the
            // generic errorstring6 text with no status.
            ActionHandler.showError((Activity) this.context, this.context.getString(R.string.errorstring6), null);
        }
        this.progressDialog.dismiss();
        super.onPostExecute(result);
    }

    private FavListResult fetchFavList() {
        try {
            Context context = this.context;
            String params = actionItem.actionParam;
            // actionParam is inserted unchanged after the question mark, followed by the fixed
            // paging and then the shared query string. With actionParam "a=1", the URL ends in
            // "WsItemFavList.<format>?a=1&CurrentPage=1&PageSize=20", followed by whatever
            // buildQueryString returns.
            String baseUrl = RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/item/WsItemFavList." + RequestUrlBuilder.responseFormat + "?" + params + "&CurrentPage=1&PageSize=20" + RequestUrlBuilder.buildQueryString(context);
            String body = HttpClient.request(context, baseUrl, 0, true, false);
            this.favList = new FavListResult(body);
        } catch (Exception ex) {
            ex.printStackTrace();
            this.progressDialog.dismiss();
        }
        return this.favList;
    }
}
