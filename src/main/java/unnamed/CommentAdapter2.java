/*
 * Adapts a list of CommentItem objects to rows of the goods detail page, taking the activity from
 * WeShopDetailPageView for inflating and image loading. Each row gets fresh listeners bound to its
 * item and position, so taps act on the comment the row shows now.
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
import com.valrador.client2783702.view.WeShopDetailPageView;

import java.util.List;

/**
 * The comments of the goods page: avatar (opens the writer's page), name, date and text; a tap on
 * the row answers the comment; the user's own comments have a delete button.
 */
public final class CommentAdapter2 extends BaseAdapter {
	final WeShopDetailPageView view;
	final List items;

	public CommentAdapter2(WeShopDetailPageView view, List items) {
		this.view = view;
		this.items = items;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// The position doubles as the id, so ids shift when the list changes.
		return position;
	}

	public final View getView(int position, View row, ViewGroup parent) {
		BaseActivity activity = WeShopDetailPageView.getActivity(view);
		// Only a null row is inflated; a recycled row is reused and each of its views is reset
		// below.
		if (row == null) {
			row = LayoutInflater.from(activity).inflate(R.layout.detail_comment_item, parent, false);
		}
		CommentItem item = (CommentItem) items.get(position);
		ImageView avatar = (ImageView) row.findViewById(R.id.avatar);
		// 36 dip in pixels, used both as the requested image size and the shown size.
		int size = AppUtils.dipToPx(activity, 36);
		activity.imageLoader.displayImage(activity, ImageUtils.loadImage(activity, item.avatarUrl, size, size), avatar, activity.defaultImage, size, size, null, 0);
		avatar.setOnClickListener(new ProfileClickListener(this, item));
		((TextView) row.findViewById(R.id.username)).setText(item.userName);
		((TextView) row.findViewById(R.id.date)).setText(item.date);
		((TextView) row.findViewById(R.id.content)).setText(item.content);
		row.setOnClickListener(new MentionClickListener(this, item, position));
		View delete = row.findViewById(R.id.btnDelete);
		// Set both ways, since a recycled row may come from a deletable comment.
		delete.setVisibility(item.deletable ? View.VISIBLE : View.GONE);
		delete.setOnClickListener(new CommentDeleteClickListener(this, item, position));
		return row;
	}
}
