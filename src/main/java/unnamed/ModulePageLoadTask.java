/*
 * Loads a module page for an action item in the background. It then either opens BaseActivity with
 * the page and the item's identifiers as extras, or binds a ModulePageView into a container.
 * fetchPage stores the result in the page field and returns it, so onPostExecute's checks on the
 * field match its argument. The loading dialog shown by the constructor is dismissed once the
 * result, the failed status or the null case has been handled.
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
import com.valrador.client2783702.view.ModulePageView;

public final class ModulePageLoadTask extends AsyncTask {
    private Context context;
    /**
     * Appended directly to actionParam for the fetch, with no separator added.
     */
    private String params;
    private ActionItem actionItem;
    /**
     * Below 0 shows the page inline, 0 starts BaseActivity, 1 starts it for result with request
     * code 60234, and above 1 only builds the intent.
     */
    private int displayMode;
    private ItemOptions innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;
    private ModulePageResult page;
    private Intent intent;

    public ModulePageLoadTask(Context ctx, ActionItem item, String params, int displayMode, ItemOptions innerItem, LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutParams) {
        super();
        this.context = ctx;
        this.actionItem = item;
        this.displayMode = displayMode;
        this.innerItem = innerItem;
        this.container = layoutRelative;
        this.layoutParams = layoutParams;
        this.params = params;
        this.progressDialog = LoadingDialog.create(ctx);
        this.progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] args) {
        return this.fetchPage();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        ModulePageResult result = (ModulePageResult) obj;
        // Tests the field rather than result; both hold what fetchPage returned.
        if (this.page != null) {
            if (this.page.status.success) {
                if (this.displayMode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("ModulePage", page);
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
                    // Inline display requires context to be a BaseActivity, because of the cast in
                    // bind.
                    ModulePageView pageView = new ModulePageView(context);
                    pageView.setLayoutParams(this.layoutParams);
                    pageView.bind((BaseActivity) this.context, actionItem, this.page);
                    this.container.addView(pageView);
                }
            } else {
                ActionHandler.showError((Activity) this.context, this.page.status.message, this.page.status);
            }
        } else {
            // Reached when loading threw before page was set; shows the generic errorstring6 text
            // with no status.
            ActionHandler.showError((Activity) this.context, this.context.getString(R.string.errorstring6), null);
        }
        this.progressDialog.dismiss();
        super.onPostExecute(result);
    }

    private ModulePageResult fetchPage() {
        try {
            // The module is chosen by the item's moduleId, and params is joined to actionParam as
            // is: "a=1" and "&b=2" become "a=1&b=2".
            this.page = ImageUtils.loadModulePage(this.context, actionItem.moduleId, (actionItem.actionParam + params));
        } catch (Exception ex) {
            // The exception is only printed, so page stays null and the generic error path in
            // onPostExecute handles it.
            ex.printStackTrace();
        }
        return this.page;
    }
}
