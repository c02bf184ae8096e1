/*
 * Click listener that calls refresh() on the ContentShowView it was built with and holds no other
 * state.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.ContentShowView;

public final class ContentRefreshListener implements View.OnClickListener
{
	private ContentShowView contentView;
	
	public ContentRefreshListener(ContentShowView view)
	{
		contentView = view;
	}
	
	@Override
	public final void onClick(View v)
	{
		contentView.refresh();
	}
}
