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

/**
 * Comment list for the detail page. A CommentNotice with moreText renders as a "load more" row;
 * any other comment renders avatar, name and rich content.
 */
public final class CommentListAdapter2 extends BaseAdapter {
	final WeiboDetailPageView view;
	ArrayList items;
	BaseActivity activity;
	private LayoutInflater inflater;

	public CommentListAdapter2(WeiboDetailPageView paramWeiboDetailPage,
			BaseActivity paramBaseActivity, ArrayList paramArrayList) {
		this.view = paramWeiboDetailPage;
		this.activity = paramBaseActivity;
		this.inflater = ((LayoutInflater) this.activity
				.getSystemService("layout_inflater"));
		this.items = paramArrayList;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	/**
	 * Ids are always 0, so the list cannot tell rows apart by id.
	 */
	@Override
	public final long getItemId(int paramInt) {
		return 0L;
	}

	@Override
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		Comment localComment = (Comment) this.items.get(paramInt);
		if (localComment != null) {
			// moreText must be non-null, since equals is called on it directly.
			if (!localComment.moreText.equals("")) {
				if ((localComment instanceof CommentNotice)) {
					// The "more" row is always freshly inflated and never tagged. The tag check
					// below therefore never reuses it as a comment row.
					paramView = this.inflater.inflate(R.layout.detail_weibo_commentforward_item, null);
					TextView localTextView = (TextView) paramView
							.findViewById(R.id.more);
					localTextView.setTextColor(this.view.getResources()
							.getColor(R.color.listsummarycolor));
					localTextView.setVisibility(View.VISIBLE);
					paramView.findViewById(R.id.avatar).setVisibility(View.GONE);
					paramView.findViewById(R.id.name).setVisibility(View.GONE);
					paramView.findViewById(R.id.content).setVisibility(View.GONE);
					localTextView.setText(localComment.moreText);
					paramView.setOnClickListener(new CommentMoreListener(this));
				}

			} else {
				CommentHolder localCommentHolder;
				// Rebuilds the holder when the recycled view is missing or not a CommentHolder
				// row, such as an untagged "more" row.
				if ((paramView == null) || (paramView.getTag() == null)
						|| (!(paramView.getTag() instanceof CommentHolder))) {
					localCommentHolder = new CommentHolder(this);
					paramView = this.inflater.inflate(R.layout.detail_weibo_commentforward_item, null);
					localCommentHolder.avatarView = ((ImageView) paramView
							.findViewById(R.id.avatar));
					localCommentHolder.nameView = ((TextView) paramView
							.findViewById(R.id.name));
					localCommentHolder.contentView = ((TextView) paramView
							.findViewById(R.id.content));
					paramView.findViewById(R.id.more).setVisibility(View.GONE);
					paramView.setTag(localCommentHolder);
				} else {
					localCommentHolder = (CommentHolder) paramView.getTag();
				}
				// avatarUrl and name must be non-null, because equals is called on them. An empty
				// value hides that view.
				if (!localComment.user.avatarUrl.equals("")) {
					localCommentHolder.avatarView.setVisibility(View.VISIBLE);
					// 32dp square avatar, e.g. 64 px at density 2, used for both the sized URL and
					// the decode size.
					int i = AppUtils.dipToPx(this.activity, 32.0F);
					this.activity.imageLoader.displayImage(
							this.activity,
							ImageUtils.loadImage(this.activity, localComment.user.avatarUrl, i, i),
							localCommentHolder.avatarView, this.activity.defaultAvatar, i, i, null,
							0);
					localCommentHolder.avatarView
							.setOnClickListener(new CommentAvatarListener(this,
									localComment));
				} else {
					localCommentHolder.avatarView.setVisibility(View.GONE);
				}
				if (!localComment.user.name.equals("")) {
					localCommentHolder.nameView.setVisibility(View.VISIBLE);
					localCommentHolder.nameView.setText(localComment.user.name);
					localCommentHolder.nameView
							.setOnClickListener(new CommentNameListener(this,
									localComment));
				} else {
					localCommentHolder.nameView.setVisibility(View.GONE);
				}
				// Null or empty contents hide the content view rather than showing blank text.
				if ((localComment.segments == null)
						|| (localComment.segments.size() == 0)) {
					localCommentHolder.contentView.setVisibility(View.GONE);
				} else {
					localCommentHolder.contentView.setVisibility(View.VISIBLE);
					WeiboDetailPageView.setRichText(this.view, localComment.segments,
							localCommentHolder.contentView);
				}
			}
		}
		return paramView;
	}
}
