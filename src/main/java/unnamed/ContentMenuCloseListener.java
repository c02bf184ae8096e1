/*
 * Menu item listener that closes the options menu of the content view's activity.
 */
package unnamed;

import android.view.MenuItem;

import com.valrador.client2783702.view.ContentShowView;

public final class ContentMenuCloseListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView contentView;
	
	public ContentMenuCloseListener(ContentShowView view)
	{
		contentView = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		contentView.context.closeOptionsMenu();
		// Returning false leaves the click unconsumed, so the menu item's normal handling still
		// runs.
		return false;
	}
}
