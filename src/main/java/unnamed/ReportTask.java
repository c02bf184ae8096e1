/*
 * Sends an approval for one comment to the server on a background thread and posts the success,
 * failure or error step to the comment list's handler.
 */
package unnamed;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopCommentListView;

import org.json.JSONObject;

final class ReportTask implements Runnable {
	ReportTask(ReportClickListener2 onClickListener) {
		click = onClickListener;
	}

	public final void run() {
		try {
			BaseActivity context = click.adapter.activity;
			long commentId = click.comment.commentId;

            // The URL is the resolved API base, the WsCommentApproval path with the response
            // format suffix, the commentId parameter and the common query string.
            String url = RequestUrlBuilder.resolveApiUrl(context, "") + "/weshop/item/WsCommentApproval." + (new StringBuilder())
            .append(RequestUrlBuilder.responseFormat).append("?commentId=").append(commentId).append(RequestUrlBuilder.buildQueryString(context)).toString();

            // The reply is parsed as JSON and only its StatusInfo object becomes the result.
            ActionDialogInfo info = new ActionDialogInfo(new JSONObject(HttpClient.request(context, url, 0, true, false)).optJSONObject("StatusInfo"));
            if(info.success)
                WeShopCommentListView.getHandler(click.adapter.listView).post(new ReportSuccess(this, info));
            else
                WeShopCommentListView.getHandler(click.adapter.listView).post(new ReportFailure(this, info));
		}catch(Exception e){
			e.printStackTrace();
            // Posting ReportError on any exception lets the loading dialog still close.
            WeShopCommentListView.getHandler(click.adapter.listView).post(new ReportError(this));
		}
	}

	final ReportClickListener2 click;
}
