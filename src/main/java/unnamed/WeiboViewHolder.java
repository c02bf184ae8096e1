package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a wall list's post row, with the block of the post it forwards. */
final class WeiboViewHolder {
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
}
