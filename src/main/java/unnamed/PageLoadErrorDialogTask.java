/*
 * Shows the exception's message in a dialog on the module page's activity, with a retry button and
 * a button that closes the app.
 */
package unnamed;

import android.app.AlertDialog;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.ModulePageView;

final class PageLoadErrorDialogTask implements Runnable
{
	/**
	 * Package-visible so the two button listeners can reach the PageLoadTask and its page view.
	 */
	final PageLoadTask outer;
	private Exception error;
	
	PageLoadErrorDialogTask(PageLoadTask outer2, Exception exp)
	{
		outer = outer2;
		error = exp;
	}
	
	@Override
	public final void run()
	{
		new AlertDialog.Builder(ModulePageView.getActivity(outer.pageView))
		.setIcon(R.drawable.icon32x32)
		.setTitle(R.string.prompt)
        .setMessage(error.getMessage())
        .setPositiveButton(R.string.retry, new ErrorRetryListener2(this))
        .setNegativeButton(R.string.closeapp, new ErrorCloseListener2(this))
        .show();
	}
}
