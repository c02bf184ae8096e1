/*
 * Opens ImageViewDialogActivity for a retweet's picture, passing the retweet's imageUrl as the
 * "SourceID" extra, as ImageClickListener3 does for a post's own picture.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.ImageViewDialogActivity;

final class RetweetImageClickListener implements View.OnClickListener{

	private PersonDetailAdapter adapter;
	private WeiboRetweet retweet;
	
	RetweetImageClickListener(PersonDetailAdapter adapter, WeiboRetweet retweet){
		this.adapter = adapter;
		this.retweet = retweet;
	}
	
	@Override
	public final void onClick(View v) {
		Intent i = new Intent(adapter.activity,ImageViewDialogActivity.class);
		i.putExtra("SourceID", retweet.imageUrl);
		adapter.activity.startActivity(i);
	}

}
