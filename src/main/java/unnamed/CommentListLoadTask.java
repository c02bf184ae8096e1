/*
 * Loads the first page of comments for an action item off the main thread. It then either opens
 * BaseActivity with the comments and the item's identifiers as extras, or adds a comment list view
 * to a given container. A loading dialog is shown as soon as the task is constructed and is
 * dismissed after the result has been handled, whatever the outcome. doInBackground fills the
 * comments field through fetchComments and returns it, so onPostExecute sees the same object
 * through its argument and through the field. A null result shows a generic error, and a result
 * with an unsuccessful status shows that status's message.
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
import com.valrador.client2783702.view.WeShopCommentListView;

public final class CommentListLoadTask extends AsyncTask {
    private Context context;
    private ActionItem actionItem;
    /**
     * Values of zero or more launch BaseActivity: 0 starts it plainly, 1 starts it for result with
     * request code 60234, and higher values build the intent without starting it. Negative values
     * add an inline view to container instead.
     */
    private int displayMode;
    private ItemOptions innerItem;
    /**
     * Receives the inline view when displayMode is negative; the view is given layoutParams before
     * it is added.
     */
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;
    private CommentListResult comments;
    private Intent intent;

    public CommentListLoadTask(Context ctx, ActionItem item, int displayMode, ItemOptions innerItem, LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutParams) {
        super();
        this.context = ctx;
        this.actionItem = item;
        this.displayMode = displayMode;
        this.innerItem = innerItem;
        this.container = layoutRelative;
        this.layoutParams = layoutParams;
        // The dialog is shown here, during construction rather than in onPreExecute, and stays up
        // until onPostExecute.
        this.progressDialog = LoadingDialog.create(ctx);
        this.progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] args) {
        return this.fetchComments();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        CommentListResult result = (CommentListResult) obj;
        if (result != null) {
            if (result.status.success) {
                if (this.displayMode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("Comment", comments);
                    this.intent.putExtra("ActionItem", actionItem);
                    this.intent.putExtra("ZID", actionItem.zid);
                    this.intent.putExtra("ActionID", actionItem.actionId);
                    this.intent.putExtra("SourceID", actionItem.sourceId);
                    this.intent.putExtra("ActionParam", actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // Unless the item asks to stay in history, the launched activity is flagged to
                    // leave no history entry, so it is dropped from the back stack once the user
                    // leaves it.
                    if (!this.actionItem.keepInHistory) {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (this.displayMode == 0) {
                        this.context.startActivity(this.intent);
                    } else if (this.displayMode == 1) {
                        ((Activity) this.context).startActivityForResult(this.intent, 60234);
                    }
                } else {
                    // Inline display requires context to be a BaseActivity, because the view is
                    // bound through that cast.
                    WeShopCommentListView commentListView = new WeShopCommentListView(context);
                    commentListView.setLayoutParams(this.layoutParams);
                    commentListView.bind((BaseActivity) this.context, actionItem, comments);
                    this.container.addView(commentListView);
                }
            } else {
                // The error paths cast context to Activity, so the task needs an Activity context
                // even when it only launches an intent.
                ActionHandler.showError((Activity) this.context, this.comments.status.message, this.comments.status);
            }
        } else {
            ActionHandler.showError((Activity) this.context, this.context.getString(R.string.errorstring6), null);
        }
        this.progressDialog.dismiss();
        super.onPostExecute(result);
    }

    /**
     * Exceptions are printed and swallowed, leaving comments null when nothing was assigned before
     * the failure, which onPostExecute then reports with errorstring6.
     */
    private CommentListResult fetchComments() {
        try {
            // type 222 selects shop comments, and every other type selects item comments.
            // Both are keyed by actionParam and ask for page 1 with 20 entries.
            if (actionItem.type == 222) {
                this.comments = ImageUtils.loadShopComments(context, actionItem.actionParam, 1, 20);
            } else {
                this.comments = ImageUtils.loadItemComments(context, actionItem.actionParam, 1, 20);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return this.comments;
    }
}
