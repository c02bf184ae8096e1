/*
 * Click listener that calls forward() on the ContentShowView it was built with and keeps no other
 * state.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.ContentShowView;

public final class ContentForwardListener implements View.OnClickListener
{
	private ContentShowView contentView;
	
	public ContentForwardListener(ContentShowView view)
	{
		contentView = view;
	}
	
	@Override
	public final void onClick(View v)
	{
		contentView.forward();
	}
}
