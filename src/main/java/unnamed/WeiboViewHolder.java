package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of a wall list's post row, with the block of the post it forwards; a full list's post
 * row (WeiboViewHolder2) has the same.
 */
class WeiboViewHolder {
	ImageView avatar;
	ImageView picture;
	TextView name;
	TextView createTime;
	TextView content;
	TextView commentNumber;
	TextView forwardNumber;
	RelativeLayout reTweet;
	TextView reTweetName;
	TextView reTweetContent;
	ImageView reTweetPicture;

	WeiboViewHolder(ModuleItemAdapter adapter) {
	}

	WeiboViewHolder() {
	}
}
