/*
 * Timer task that toggles the soft keyboard through the shop-home activity's InputMethodManager:
 * it shows the keyboard when it is hidden and hides it when it is shown, with HIDE_NOT_ALWAYS as
 * the hide flag.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.valrador.client2783702.view.WeShopShopHomeView;

import java.util.TimerTask;

/**
 * 键盘拨动线程
 * 
 */
public final class KeyboardToggleTask extends TimerTask
{
	private WeShopShopHomeView view;

	public KeyboardToggleTask(WeShopShopHomeView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		((InputMethodManager) WeShopShopHomeView.getActivity(view).getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
