/*
 * When the share button is clicked, opens ShareActivity from the content view's activity, passing
 * the ActionItem and the page title as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.ShareActivity;
import com.valrador.client2783702.view.ContentShowView;

public final class ContentShareListener implements View.OnClickListener
{
	private ActionItem item;
	private ContentData title;
	private ContentShowView contentView;
	
	public ContentShareListener(ContentShowView view, ActionItem item2, ContentData title2)
	{
		contentView = view;
		item = item2;
		title = title2;
	}
	
	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(contentView.context, ShareActivity.class);
		intent.putExtra("ActionItem", item);
        // The title is read from the ContentData at click time, so a title set after construction
        // is still the one passed.
        intent.putExtra("Title", title.title);
        contentView.context.startActivity(intent);
	}
}
