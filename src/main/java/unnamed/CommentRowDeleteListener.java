package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;

/**
 * The delete button of a comment list row (the user's own comment): asks to confirm, then deletes
 * the comment on a new thread (ApprovalTask); cancel only closes the dialog.
 */
final class CommentRowDeleteListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final CommentItem comment;
	final int position;

	CommentRowDeleteListener(CommentAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	public final void onClick(View v) {
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.prompt).setMessage(R.string.warnstring14)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						new Thread(new ApprovalTask(CommentRowDeleteListener.this)).start();
					}
				}).setNegativeButton(R.string.cancel, new DismissDialogListener4(adapter.listView)).setCancelable(false).show();
	}
}
