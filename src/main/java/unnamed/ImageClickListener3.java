/*
 * Opens ImageViewDialogActivity for a post's own picture, passing its imageUrl as the "SourceID"
 * extra. PersonDetailAdapter attaches this listener only when the post has a picture.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.ImageViewDialogActivity;

final class ImageClickListener3 implements View.OnClickListener{

	private PersonDetailAdapter adapter;
	private WeiboItem item;
	
	ImageClickListener3(PersonDetailAdapter adapter, WeiboItem item){
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		Intent i = new Intent(adapter.activity,ImageViewDialogActivity.class);
		i.putExtra("SourceID", item.imageUrl);
		adapter.activity.startActivity(i);
	}

}
