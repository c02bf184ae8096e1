/*
 * Retry button of the page load error dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.ModulePageView;

final class ErrorRetryListener2 implements DialogInterface.OnClickListener
{
	private PageLoadErrorDialogTask outer;
	
	ErrorRetryListener2(PageLoadErrorDialogTask pageLoadSuccessTask)
	{
		outer = pageLoadSuccessTask;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// The progress dialog is shown again, since the failed PageLoadTask dismissed it, and the
		// view's load task starts on a fresh thread.
		ModulePageView.getProgressDialog(outer.outer.pageView).show();
		new Thread(ModulePageView.getLoadTask(outer.outer.pageView)).start();
	}
}
