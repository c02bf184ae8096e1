package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of one post row of a person's detail page.
 */
final class PersonViewHolder {
	ImageView avatar;
	TextView name;
	TextView content;
	ImageView picture;
	RelativeLayout reTweet;
	TextView reTweetName;
	TextView reTweetContent;
	ImageView reTweetPicture;
	TextView createTime;
	TextView commentNumber;
	TextView forwardNumber;

	PersonViewHolder(PersonDetailAdapter adapter, byte unused) {
	}
}
