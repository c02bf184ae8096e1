/*
 * Menu bar refresh entry: it calls onAction on the menu bar's refresher, and does nothing when no
 * refresher is set.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.BaseMenuBar;

final class RefreshClickListener implements android.view.View.OnClickListener
{
	private MenuBarAdapter2 adapter;

	RefreshClickListener(MenuBarAdapter2 adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View view)
	{
		if (BaseMenuBar.getRefresher(adapter.menuBar) != null)
		{
			BaseMenuBar.getRefresher(adapter.menuBar).onAction();
		}
	}
}
