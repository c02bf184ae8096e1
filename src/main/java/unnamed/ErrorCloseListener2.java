/*
 * Close button of the page load error dialog. It reaches the module page view through the dialog
 * task and its PageLoadTask, then finishes that view's activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.ModulePageView;

final class ErrorCloseListener2 implements DialogInterface.OnClickListener
{
	private PageLoadErrorDialogTask outer;
	
	ErrorCloseListener2(PageLoadErrorDialogTask pageLoadSuccessTask)
	{
		outer = pageLoadSuccessTask;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		ModulePageView.getActivity(outer.outer.pageView).finish();
	}
}
