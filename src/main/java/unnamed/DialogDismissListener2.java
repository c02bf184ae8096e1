/*
 * Closes the dialog whichever button was pressed; the constructor ignores its view argument, so
 * instances keep no state.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.view.WeShopUserInfoView;

/**
 * 对话框关闭拦截器
 * 
 */
public final class DialogDismissListener2 implements DialogInterface.OnClickListener
{
	public DialogDismissListener2(WeShopUserInfoView view) {}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
