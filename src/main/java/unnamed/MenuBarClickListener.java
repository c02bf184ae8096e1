/*
 * Click handler that calls toggle on the BaseMenuBar it was built with, whatever view it is
 * attached to.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener
{
	private BaseMenuBar menuBar;

	public MenuBarClickListener(BaseMenuBar menuBar)
	{
		this.menuBar = menuBar;
	}

	public final void onClick(View v)
	{
		menuBar.toggle();
	}
}
