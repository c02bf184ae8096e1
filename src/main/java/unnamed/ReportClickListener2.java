/*
 * Starts an approval of one comment from its row on a background thread, with a loading dialog
 * shown meanwhile.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopCommentListView;

final class ReportClickListener2 implements View.OnClickListener {
	ReportClickListener2(CommentAdapter listadapter, CommentItem commentItem, CommentRowHolder viewholder) {
		adapter = listadapter;
		comment = commentItem;
		holder = viewholder;
	}

	public final void onClick(View v) {
        // Nothing happens unless ensureLoggedIn returns true; the holder is kept so the success
        // step can update that row's count.
        if (AppUtils.ensureLoggedIn(adapter.activity))
        {
            // The report task's result steps are what dismiss it.
            WeShopCommentListView.getLoadingDialog(adapter.listView).show();
            (new Thread(new ReportTask(this))).start();
        }
	}

	final CommentAdapter adapter;
	final CommentItem comment;
	final CommentRowHolder holder;
}
