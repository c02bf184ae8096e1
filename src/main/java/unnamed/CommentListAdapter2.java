/*
 * Builds comment rows for a WeiboDetailPageView from a list of Comment objects. A comment with
 * non-empty moreText is drawn as a "more" row only when it is a CommentNotice; that row shows just
 * the more text and starts the view's refresh when tapped. Other comments fill avatar, name and
 * rich-text content through a CommentHolder kept in the row's tag, with click listeners on the
 * avatar and name. Content rendering is delegated to WeiboDetailPageView.setRichText.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeiboDetailPageView;

import java.util.ArrayList;

public final class CommentListAdapter2 extends BaseAdapter {
	final WeiboDetailPageView view;
	ArrayList items;
	BaseActivity activity;
	private LayoutInflater inflater;

	public CommentListAdapter2(WeiboDetailPageView view,
			BaseActivity activity, ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.inflater = ((LayoutInflater) this.activity
				.getSystemService("layout_inflater"));
		this.items = items;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		Comment comment = (Comment) this.items.get(position);
		if (comment != null) {
			// moreText is compared with equals, so it must be non-null for every non-null comment.
			if (!comment.moreText.equals("")) {
				if ((comment instanceof CommentNotice)) {
					// The notice row is inflated fresh in this branch and gets no tag, so when it
					// is later recycled, the tag check below inflates a new regular row instead of
					// reusing it.
					convertView = this.inflater.inflate(R.layout.detail_weibo_commentforward_item, null);
					TextView moreView = (TextView) convertView
							.findViewById(R.id.more);
					moreView.setTextColor(this.view.getResources()
							.getColor(R.color.listsummarycolor));
					moreView.setVisibility(View.VISIBLE);
					// Both kinds of row use the same layout; here avatar, name and content are
					// hidden so that only the more text shows.
					convertView.findViewById(R.id.avatar).setVisibility(View.GONE);
					convertView.findViewById(R.id.name).setVisibility(View.GONE);
					convertView.findViewById(R.id.content).setVisibility(View.GONE);
					moreView.setText(comment.moreText);
					convertView.setOnClickListener(new CommentMoreListener(this));
				}

			} else {
				CommentHolder holder;
				// A recycled row is reused only when it carries a CommentHolder; null views and
				// untagged notice rows fall through to a new inflate.
				if ((convertView == null) || (convertView.getTag() == null)
						|| (!(convertView.getTag() instanceof CommentHolder))) {
					holder = new CommentHolder(this);
					convertView = this.inflater.inflate(R.layout.detail_weibo_commentforward_item, null);
					holder.avatarView = ((ImageView) convertView
							.findViewById(R.id.avatar));
					holder.nameView = ((TextView) convertView
							.findViewById(R.id.name));
					holder.contentView = ((TextView) convertView
							.findViewById(R.id.content));
					// Regular rows hide the more text, the reverse of the notice row.
					convertView.findViewById(R.id.more).setVisibility(View.GONE);
					convertView.setTag(holder);
				} else {
					holder = (CommentHolder) convertView.getTag();
				}
				// Avatar URL and name must be non-null; an empty string hides the view, which also
				// resets a recycled row that showed one before.
				if (!comment.user.avatarUrl.equals("")) {
					holder.avatarView.setVisibility(View.VISIBLE);
					// 32dp converted to pixels serves as both the requested image size and the
					// display size.
					int i = AppUtils.dipToPx(this.activity, 32.0F);
					this.activity.imageLoader.displayImage(
							this.activity,
							ImageUtils.loadImage(this.activity, comment.user.avatarUrl, i, i),
							holder.avatarView, this.activity.defaultAvatar, i, i, null,
							0);
					// The avatar and name listeners are created on each bind so they carry the
					// current comment, not one from a recycled row.
					holder.avatarView
							.setOnClickListener(new CommentAvatarListener(this,
									comment));
				} else {
					holder.avatarView.setVisibility(View.GONE);
				}
				if (!comment.user.name.equals("")) {
					holder.nameView.setVisibility(View.VISIBLE);
					holder.nameView.setText(comment.user.name);
					holder.nameView
							.setOnClickListener(new CommentNameListener(this,
									comment));
				} else {
					holder.nameView.setVisibility(View.GONE);
				}
				// A null or empty segment list hides the content view instead of rendering empty
				// rich text.
				if ((comment.segments == null)
						|| (comment.segments.size() == 0)) {
					holder.contentView.setVisibility(View.GONE);
				} else {
					holder.contentView.setVisibility(View.VISIBLE);
					WeiboDetailPageView.setRichText(this.view, comment.segments,
							holder.contentView);
				}
			}
		}
		return convertView;
	}
}
