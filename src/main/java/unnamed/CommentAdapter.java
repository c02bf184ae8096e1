/*
 * Binds comment items to recycled rows of the comment list, showing or hiding each part by the
 * comment's data and switching between a reply menu and an approval counter by request type 222.
 * Each bind attaches fresh listeners carrying this adapter, the comment and its position; those
 * listeners reach back through the package-visible fields for the activity, the comment list and
 * the owning list view to reply, delete, approve or open a profile.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.component.LayoutImageView;
import com.valrador.client2783702.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseListAdapter
{
    /**
     * Keeps the same list object that was passed in, so items the list view appends to it show up
     * after notifyDataSetChanged.
     */
    public CommentAdapter(WeShopCommentListView commentholder, BaseActivity activity1 , AdapterCallback adaptercallback, ArrayList commentlist) {
        super(activity1, adaptercallback, commentlist);
        listView = commentholder;
        activity = activity1;
        inflater = LayoutInflater.from(activity1);
        comments = commentlist;
        // Avatar images are requested and displayed as squares of 40 dp converted to pixels.
        avatarSize = AppUtils.dipToPx(activity, 40F);
    }

    public final int getCount() {
        return comments.size();
    }

    public final Object getItem(int i) {
        return comments.get(i);
    }

    /**
     * Ids are just positions, so they do not follow an item once the list changes.
     */
    public final long getItemId(int i) {
        return (long) i;
    }

    public final View createItemView(int pos, View view, ViewGroup viewgroup) {
        CommentRowHolder holder;
        CommentItem comment = (CommentItem) comments.get(pos);
        // Rows with no comment or no avatar URL get back the passed-in view unchanged, which may
        // be null or still show an earlier comment.
        if (comment == null)
            return view;
        if (comment.avatarUrl == null)
            return view;

        // A view without a holder tag is treated as new: it is inflated and its children looked up
        // once, then reused through the tag.
        if (view == null || view.getTag() == null) {
            view = inflater.inflate(R.layout.shop_detailpage_comment_item, null);

            holder = new CommentRowHolder(listView);
            holder.avatar = (ImageView) view.findViewById(R.id.avatar);
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.info = (ImageView) view.findViewById(R.id.info);
            holder.content = (TextView) view.findViewById(R.id.content);
            holder.date = (TextView) view.findViewById(R.id.date);
            holder.menu = (ImageView) view.findViewById(R.id.menu);
            holder.btnDelete = (TextView) view.findViewById(R.id.btnDelete);
            holder.imageView = (LayoutImageView) view.findViewById(R.id.image_view);
            holder.approvalCount = (TextView) view.findViewById(R.id.approvalCount);
            holder.approval = (LinearLayout) view.findViewById(R.id.approval);
            view.setTag(holder);
        } else {
            holder = (CommentRowHolder) view.getTag();
        }
        // In mode 222 the counter reads the approval label, a space and the count, e.g. label then
        // 3; in any other mode only the reply menu shows.
        if (WeShopCommentListView.getRequest(listView).type == 222) {
            holder.approval.setVisibility(View.VISIBLE);
            holder.menu.setVisibility(View.GONE);
            holder.approvalCount.setText(activity.getResources().getString(R.string.approval) + " " + comment.approvalCount);
        } else {
            holder.menu.setVisibility(View.VISIBLE);
            holder.approval.setVisibility(View.GONE);
        }
        if (comment.images != null && comment.images.size() > 0) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(activity, comment.images);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }

        // An empty avatar URL hides the avatar; a non-empty one is loaded at the square size with
        // the activity's default avatar also passed.
        if (!comment.avatarUrl.equals("")) {
            holder.avatar.setVisibility(View.VISIBLE);
            activity.imageLoader.displayImage(activity, ImageUtils.loadImage(
                    activity, comment.avatarUrl, avatarSize, avatarSize), holder.avatar, activity.defaultAvatar, avatarSize, avatarSize, null, 0);
        } else {
            holder.avatar.setVisibility(View.GONE);
        }

        if (!comment.userName.equals("")) {
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(comment.userName);
        } else {
            holder.name.setVisibility(View.GONE);
        }

        // User type 0 hides the badge, 1 shows the shop badge and any other value the buyer badge.
        if (comment.userType != 0) {
            holder.info.setVisibility(View.VISIBLE);
            if (comment.userType == 1)
                holder.info.setImageResource(R.drawable.icon_shoper);
            else
                holder.info.setImageResource(R.drawable.icon_buyer);
        } else {
            holder.info.setVisibility(View.GONE);
        }

        if (!comment.content.equals("")) {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(comment.content);
        } else {
            holder.content.setVisibility(View.GONE);
        }

        if (!comment.date.equals("")) {
            holder.date.setVisibility(View.VISIBLE);
            holder.date.setText(comment.date);
        } else {
            holder.date.setVisibility(View.GONE);
        }
        // Only deletable comments get a visible delete button with a listener for this row.
        if (comment.deletable) {
            holder.btnDelete.setVisibility(View.VISIBLE);
            holder.btnDelete.setOnClickListener(new CommentRowDeleteListener(this, comment, pos));
        } else {
            holder.btnDelete.setVisibility(View.GONE);
        }

        // Listeners are recreated on every bind because a recycled row would otherwise keep the
        // comment and position of an earlier row.
        holder.menu.setOnClickListener(new ReplyClickListener(this, comment, pos));
        holder.approval.setOnClickListener(new ReportClickListener2(this, comment, holder));
        holder.avatar.setOnClickListener(new AvatarClickListener(this, comment));
        return view;
    }

    /**
     * Package-visible so the row listeners can reach the activity and the comment list.
     */
    BaseActivity activity;
    ArrayList comments;
    private LayoutInflater inflater;
    private int avatarSize;
    final WeShopCommentListView listView;

}
