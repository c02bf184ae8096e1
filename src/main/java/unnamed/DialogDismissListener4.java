/*
 * Dialog button listener that only dismisses its dialog. The detail view passed in is not kept,
 * and the button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.WeShopDetailPageView;

public final class DialogDismissListener4 implements DialogInterface.OnClickListener
{
	public DialogDismissListener4(WeShopDetailPageView bp)
	{
		super();
	}
	
	@Override public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
