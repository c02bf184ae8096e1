/*
 * Fetches a content page for an action item in the background and then presents it, choosing both
 * the loader and the view by the item's viewType. With a displayMode of zero or more, the page
 * goes into an intent for BaseActivity. With a negative one, a view matching viewType is built and
 * added to the container. fetchPage stores the page in the page field and returns it, which is why
 * onPostExecute can test the field instead of its argument. The loading dialog opened in the
 * constructor is dismissed after every outcome, including both error paths.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.component.LayoutRelative;
import com.valrador.client2783702.view.CommodityDetailPageView;
import com.valrador.client2783702.view.ContentShowView;
import com.valrador.client2783702.view.PersonDetailPageView;
import com.valrador.client2783702.view.WeiboDetailPageView;

public final class HtmlPageLoadTask extends AsyncTask {
    private Context context;
    /**
     * Extra query text appended directly to the item's actionParam on every fetch. No separator is
     * added, and a null value becomes the text "null".
     */
    private String params;
    private ActionItem actionItem;
    /**
     * Below 0 builds an inline view, 0 starts BaseActivity, 1 starts it for result with request
     * code 60234, and above 1 only builds the intent.
     */
    private int displayMode;
    private ItemOptions innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;
    private ContentData page;
    private Intent intent;

    public HtmlPageLoadTask(Context ctx, ActionItem item, String params, int displayMode, ItemOptions innerItem, LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutParams) {
        super();
        this.context = ctx;
        this.actionItem = item;
        this.displayMode = displayMode;
        this.innerItem = innerItem;
        this.container = layoutRelative;
        this.layoutParams = layoutParams;
        this.params = params;
        this.progressDialog = LoadingDialog.create(ctx);
        // Shown during construction and kept up until onPostExecute dismisses it.
        this.progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] args) {
        return this.fetchPage();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        ContentData data = (ContentData) obj;
        if (this.page != null) {
            // The success flag lives on the page's nested result status, whereas the other load
            // tasks read status from the result object itself.
            if (this.page.result.status.success) {
                if (this.displayMode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("HtmlPageInfo", page);
                    this.intent.putExtra("ActionItem", actionItem);
                    this.intent.putExtra("ZID", actionItem.zid);
                    this.intent.putExtra("ActionID", actionItem.actionId);
                    this.intent.putExtra("SourceID", actionItem.sourceId);
                    this.intent.putExtra("ActionParam", actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // Without keepInHistory the launched screen is flagged to leave no back-stack
                    // entry.
                    if (!this.actionItem.keepInHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (this.displayMode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.displayMode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    // Inline views: viewType 0 and any unlisted value get a ContentShowView set up
                    // through init, and 2 and 3 get their detail views bound with the page. 301
                    // gets a person view bound with the action item only, so there the fetched
                    // page serves just the status check. Every branch casts context to
                    // BaseActivity.
                    switch (this.actionItem.viewType) {
                        case 0: {
                            ContentShowView showView = new ContentShowView(context);
                            showView.setLayoutParams(this.layoutParams);
                            showView.init((BaseActivity) context, this.actionItem, this.page);
                            this.container.addView(showView);
                            break;
                        }
                        case 2: {
                            CommodityDetailPageView detailPageView = new CommodityDetailPageView(context);
                            detailPageView.setLayoutParams(this.layoutParams);
                            detailPageView.bind((BaseActivity) context, this.actionItem, this.page);
                            this.container.addView(detailPageView);
                            break;
                        }
                        case 3: {
                            WeiboDetailPageView detailPageView1 = new WeiboDetailPageView(context);
                            detailPageView1.setLayoutParams(this.layoutParams);
                            detailPageView1.bind((BaseActivity) context, this.actionItem, this.page);
                            this.container.addView(detailPageView1);
                            break;
                        }
                        case 301: {
                            PersonDetailPageView detailPageView2 = new PersonDetailPageView(context);
                            detailPageView2.setLayoutParams(this.layoutParams);
                            detailPageView2.bind((BaseActivity) context, this.actionItem);
                            this.container.addView(detailPageView2);
                            break;
                        }
                        default: {
                            ContentShowView showView2 = new ContentShowView(context);
                            showView2.setLayoutParams(this.layoutParams);
                            showView2.init((BaseActivity) context, this.actionItem, this.page);
                            this.container.addView(showView2);
                            break;
                        }
                    }
                }
            } else {
                // The status message and the status object both come from the page's nested
                // result.
                ActionHandler.showError((Activity) this.context, this.page.result.status.message, this.page.result.status);
            }
        } else {
            // Reached when fetchPage threw before page was set; shows the generic errorstring6
            // text with no status.
            ActionHandler.showError((Activity) this.context, this.context.getString(R.string.errorstring6), null);
        }
        this.progressDialog.dismiss();
        super.onPostExecute(data);
    }

    private ContentData fetchPage() {
        try {
            // This switch has to stay in step with the view switch in onPostExecute. Types 3 and
            // 301 share loadSocialPage, 2 uses loadPage with fixed arguments, and every other
            // value, 0 included, falls to the default branch.
            switch (actionItem.viewType) {
                case 2: {
                    // viewType 2 passes an empty url, optimization flag 0, a fixed width of
                    // 200 and a final flag of true.
                    this.page = ImageUtils.loadPage(context, actionItem.zid, actionItem.actionId, "", (actionItem.actionParam + params), 1, 0, "", "", 200, actionItem, true);
                    break;
                }
                case 3:
                case 301: {
                    this.page = ImageUtils.loadSocialPage(context, actionItem.zid, actionItem.actionId, "", (actionItem.actionParam + params), 1, 0, "", "", 200, actionItem, true);
                    break;
                }
                default: {
                    // The default branch needs context to be an Activity, to read the display
                    // metrics through its window manager.
                    DisplayMetrics metrics = new DisplayMetrics();
                    ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    // Leaves a 40-pixel margin: a display 1080 pixels wide gives 1040. Only an
                    // exact 0 is replaced by 280, so a display 40 pixels wide ends up at 280.
                    int width = metrics.widthPixels - 40;
                    int webWidth = width == 0 ? 280 : width;
                    // NoOptimize is read from the "htmlshow" preferences in private mode, and
                    // defaults to 0 when absent.
                    SharedPreferences prefs = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
                    int noOptimize = prefs.getInt("NoOptimize", 0);
                    // Only this branch passes the computed width (the item carries its sourceId).
                    this.page = ImageUtils.loadPage(context, actionItem.zid, actionItem.actionId, "", (actionItem.actionParam + params), 1, noOptimize, "", "", webWidth, actionItem, false);
                    break;
                }
            }
        } catch (Exception ex) {
            // Any exception leaves page null, which onPostExecute reports with the generic
            // errorstring6 message.
            ex.printStackTrace();
        }
        return this.page;
    }
}
