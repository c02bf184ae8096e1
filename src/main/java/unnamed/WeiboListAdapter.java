/*
 * Builds the rows of a mixed feed shown in a CListFullView. An entry whose weibo has type 2 gets a
 * post row backed by a view holder: name, time, text, counts, avatar, and either its own picture
 * or a retweet block. Any other entry gets a freshly inflated plain row with an icon, thumbnail,
 * title, summary, date and an action button driven by its visible actions. A final step turns
 * WeiboLoadingItem entries into load-more rows and gives every other entry WeiboItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.ImageViewerActivity;
import com.valrador.client2783702.component.MyGridImageView;
import com.valrador.client2783702.view.CListFullView;

import java.util.ArrayList;

public final class WeiboListAdapter extends BaseListAdapter {

    /**
     * The owning list view. ActionButtonClickListener and RefreshClickListener2 reach its entries,
     * paging and load task through it.
     */
    final CListFullView listView;
    /**
     * A raw list of GridEntry objects, indexed directly by position.
     */
    ArrayList items = null;
    /**
     * The activity that listeners use to start activities. It also provides imageLoader,
     * defaultImage and defaultAvatar.
     */
    BaseActivity activity = null;
    private LayoutInflater inflater = null;

    /**
     * 构造函数
     * @param context 保存当前Activity的对象
     * @param items 数据项
     */
    WeiboListAdapter(CListFullView view, BaseActivity context, AdapterCallback callback, ArrayList items) {
        super(context, callback, items);
        listView = view;
        this.items = items;
        activity = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 获取项目数量
     */
    @Override
    public final int getCount() {
        return items.size();
    }

    /**
     * 获取项目对象
     */
    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    /**
     * 获取项目ID
     */
    @Override
    public final long getItemId(int position) {
        // The position serves as the id, so ids shift when entries before them are removed.
        return position;
    }

    /**
     * 获取项目视图
     */
    @Override
    public final View createItemView(int position, View convertView, ViewGroup parent) {
        View tempView = convertView;
        GridEntry entry = (GridEntry)items.get(position);
        // When the entry is null, convertView is returned as it is, and that may be null.
        if (entry == null) return tempView;
        // Set only by the type-2 branch. When it stays false, the plain listitemfull row below
        // replaces tempView.
        boolean existItem = false;
        if (entry.weibo != null && entry.weibo.type != 0) {
            // 根据不同的类别初始化Item
            switch (entry.weibo.type) {
            case 2:
                WeiboViewHolder2 holder;
                // A recycled view is reused only when its tag is a WeiboViewHolder2. Plain rows
                // are never tagged, so they always lead to a fresh inflation here.
                if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof WeiboViewHolder2)) {
                    holder = new WeiboViewHolder2(this, (byte) 0);
                    tempView = inflater.inflate(R.layout.listitemfull_weibo, null);
                    holder.avatar = (ImageView)tempView.findViewById(R.id.Avatar);
                    holder.picture = (ImageView)tempView.findViewById(R.id.Picture);
                    holder.name = (TextView)tempView.findViewById(R.id.Name);
                    holder.createTime = (TextView)tempView.findViewById(R.id.CreateTime);
                    holder.content = (TextView)tempView.findViewById(R.id.Content);
                    holder.commentNumber = (TextView)tempView.findViewById(R.id.CommentNumber);
                    holder.forwardNumber = (TextView)tempView.findViewById(R.id.ForwardNumber);
                    holder.reTweet = (RelativeLayout)tempView.findViewById(R.id.reTweet);
                    holder.reTweetName = (TextView)tempView.findViewById(R.id.reTweetName);
                    holder.reTweetContent = (TextView)tempView.findViewById(R.id.reTweetContent);
                    holder.reTweetPicture = (ImageView)tempView.findViewById(R.id.reTweetPicture);
                    // The holder is stored as the tag so a recycled post row skips the
                    // findViewById lookups.
                    tempView.setTag(holder);
                } else {
                    holder = (WeiboViewHolder2)tempView.getTag();
                }

                // 初始化基础属性
                if (!entry.weibo.status.userName.equals("")) {
                    holder.name.setVisibility(View.VISIBLE);
                    holder.name.setText(Html.fromHtml(entry.weibo.status.userName));
                } else holder.name.setVisibility(View.GONE);
                if (!entry.weibo.status.createTime.equals("")) {
                    holder.createTime.setVisibility(View.VISIBLE);
                    holder.createTime.setText(Html.fromHtml(entry.weibo.status.createTime));
                } else holder.createTime.setVisibility(View.GONE);
                if (!entry.weibo.status.content.equals("")) {
                    holder.content.setVisibility(View.VISIBLE);
                    holder.content.setText(Html.fromHtml(entry.weibo.status.content));
                } else holder.content.setVisibility(View.GONE);
                // The count is appended to the localized label. For example, a commentCount of 12
                // gives the comment label followed by 12.
                holder.commentNumber.setText(activity.getString(R.string.comment) + entry.weibo.status.commentCount);
                holder.forwardNumber.setText(activity.getString(R.string.forward) + entry.weibo.status.forwardCount);
                // (如果存在)声明并初始化头像
                if (!entry.weibo.status.avatarUrl.equals("")) {
                    holder.avatar.setVisibility(View.VISIBLE);
                    // The avatar size is 32 dp converted to pixels and is used for both width and
                    // height. ImageUtils.loadImage returns the URL that is handed to the image
                    // loader.
                    int iImgSize = AppUtils.dipToPx(activity, 32.0F);
                    String _url = ImageUtils.loadImage(activity, entry.weibo.status.avatarUrl, iImgSize, iImgSize);
                    activity.imageLoader.displayImage(activity, _url, holder.avatar, activity.defaultAvatar, iImgSize, iImgSize, null, 0);
                } else holder.avatar.setVisibility(View.GONE);
                        
                // (如果存在)声明并初始化图片
                if (entry.weibo.status.retweet != null) {
                    holder.reTweet.setVisibility(View.VISIBLE);
                    holder.picture.setVisibility(View.GONE);
                    holder.reTweetName.setText("@" + entry.weibo.status.retweet.userName + ":");
                    holder.reTweetContent.setText(entry.weibo.status.retweet.content);
                    if (!entry.weibo.status.retweet.pictureUrl.equals("")) {
                        holder.reTweetPicture.setVisibility(View.VISIBLE);
                        // The picture size is 150 dp in pixels, passed as the width, with 0 passed
                        // for the height.
                        int iImgSize = AppUtils.dipToPx(activity, 150.0F);
                        String _url = ImageUtils.loadImage(activity, entry.weibo.status.retweet.pictureUrl, iImgSize, 0);
                        activity.imageLoader.displayImage(activity, _url, holder.reTweetPicture, activity.defaultImage, iImgSize, 0, null, 0);
                        holder.reTweetPicture.setClickable(true);
                        // A new listener is made on each bind, so a recycled row opens the current
                        // entry's retweet picture.
                        holder.reTweetPicture.setOnClickListener(new ReTweetPictureClickListener2(this, entry));
                    } else holder.reTweetPicture.setVisibility(View.GONE);
                } else {
                    holder.reTweet.setVisibility(View.GONE);
                    if (!entry.weibo.status.pictureUrl.equals("")) {
                        holder.picture.setVisibility(View.VISIBLE);
                        int iImgSize = AppUtils.dipToPx(activity, 150.0F);
                        String _url = ImageUtils.loadImage(activity, entry.weibo.status.pictureUrl, iImgSize, 0);
                        activity.imageLoader.displayImage(activity, _url, holder.picture, activity.defaultImage, iImgSize, 0, null, 0);
                        holder.picture.setClickable(true);
                        // A new listener is made on each bind, so the tap opens this entry's own
                        // pictureUrl.
                        holder.picture.setOnClickListener(new WeiboPictureClickListener(this, entry));
                    } else holder.picture.setVisibility(View.GONE);
                }
                // Only type 2 sets this. Any other non-zero type falls through to the plain row
                // below.
                existItem = true;
                break;
            }
            // This runs on tempView before the plain-row check. It stays only for type 2, so post
            // rows keep a single color instead of stripes.
            tempView.setOnTouchListener(new WeiboItemTouchListener(this));
            tempView.setBackgroundColor(tempView.getResources().getColor(R.color.listcolor1));
        }
        
        if (!existItem) {
            ImageUtils.log("微博列表 view new");
            // The plain row is inflated fresh on every call and never reuses convertView, so every
            // part starts from the layout's defaults.
            tempView = inflater.inflate(R.layout.listitemfull, null);
            tempView.findViewById(R.id.loading).setVisibility(View.GONE);
            tempView.findViewById(R.id.listicon).setVisibility(View.VISIBLE);
            if (!entry.iconUrl.equals("")) {
                ImageView img = (ImageView)tempView.findViewById(R.id.listicon);
                // WRAP_CONTENT on both sides lets the loaded icon size the view, and 0 by 0 is
                // passed as the requested size.
                img.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
                img.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                activity.imageLoader.displayImage(activity, ImageUtils.loadImage(activity, entry.iconUrl, 0, 0), img, activity.defaultImage, 0, 0, null, 0);
            }
            if (!entry.imageSource.equals("")) {
                MyGridImageView gridimg = (MyGridImageView)tempView.findViewById(R.id.imgsmall);
                gridimg.setVisibility(View.VISIBLE);
                // The thumbnail source passes through ImageViewerActivity.imageAddress and then
                // loadImage at 90 by 90. A tap opens the full image from the raw imageSource
                // through WeiboImageClickListener.
                activity.imageLoader.displayImage(activity, ImageUtils.loadImage(activity, ImageViewerActivity.imageAddress(activity, entry.imageSource), 90, 90), gridimg, activity.defaultImage, 90, 90, null, 0);
                gridimg.setClickable(true);
                gridimg.setOnClickListener(new WeiboImageClickListener(this, entry));
            } else tempView.findViewById(R.id.imgsmall).setVisibility(View.GONE);
            TextView title = (TextView)tempView.findViewById(R.id.title);
            title.setVisibility(View.VISIBLE);
            title.setText(Html.fromHtml(entry.title));
            // Summary and addDate may be null. A null or empty value hides its part, while title,
            // iconUrl and imageSource are used without null checks.
            if (entry.summary != null && !entry.summary.equals("")) {
                TextView summary = (TextView)tempView.findViewById(R.id.summary);
                summary.setText(Html.fromHtml(entry.summary));
                summary.setVisibility(View.VISIBLE);
            } else tempView.findViewById(R.id.summary).setVisibility(View.GONE);
            if (entry.addDate != null && !entry.addDate.equals("")) {
                TextView adddate = (TextView)tempView.findViewById(R.id.adddate);
                adddate.setText(Html.fromHtml(entry.addDate));
                adddate.setVisibility(View.VISIBLE);
            } else tempView.findViewById(R.id.adddate).setVisibility(View.GONE);
            // 统计未隐藏的操作项数量
            int iNum = 0;
            // For example, the actions [hidden A, B] give iNum 1, so the button shows B's title
            // and runs B.
            for (int i = 0; i < entry.actions.size(); i++) {
                if (!((ActionItem)entry.actions.get(i)).hidden) {
                    iNum++;
                }
            }
            Button btnAction = (Button)tempView.findViewById(R.id.actionbtn);
            // Two or more visible actions: the button opens the action list. Exactly one: the
            // button shows and runs that action. Zero: the button is hidden.
            if (iNum >= 2) {
                btnAction.setVisibility(View.VISIBLE);
                // Unlike the single-action case, the button text is not set here.
                btnAction.setOnClickListener(new WeiboActionsClickListener(this, entry));
            }
            else if (iNum == 1) {
                // Since iNum is 1, the first non-hidden action is the only one, and the break
                // stops the search there.
                for (int i = 0; i < entry.actions.size(); i++) {
                    if (!((ActionItem)entry.actions.get(i)).hidden) {
                        btnAction.setVisibility(View.VISIBLE);
                        btnAction.setText(((ActionItem)entry.actions.get(i)).title);
                        ActionItem _action = ((ActionItem)entry.actions.get(i));
                        btnAction.setOnClickListener(new ActionButtonClickListener(this, _action, entry));
                        break;
                    }
                }
            }
            else btnAction.setVisibility(View.GONE);

            // Plain rows alternate stripes: odd positions get listcolor1 and even ones listcolor2.
            // ListItemTouchListener paints the same stripe back after a press.
            tempView.setOnTouchListener(new ListItemTouchListener(this, position));
            if (position % 2 == 1) {
                tempView.setBackgroundColor(tempView.getResources().getColor(R.color.listcolor1));
            }
            else {
                tempView.setBackgroundColor(tempView.getResources().getColor(R.color.listcolor2));
            }
        }

        // 为加载中等信息项添加事件
        if (entry instanceof WeiboLoadingItem) {
            // The loading flag is read at bind time. While a load runs, no click listener is
            // attached here, so taps start nothing.
            if (!CListFullView.isLoading(listView)) {
                ImageView img = (ImageView)tempView.findViewById(R.id.listicon);
                // A transparent drawable blanks the icon of the load-more row.
                img.setImageResource(R.drawable.transparent);
                TextView title = (TextView)tempView.findViewById(R.id.title);
                title.setVisibility(View.VISIBLE);
                title.setText(Html.fromHtml(entry.title));
                tempView.findViewById(R.id.summary).setVisibility(View.GONE);
                // Tapping loads the next page through RefreshClickListener2.
                tempView.setOnClickListener(new RefreshClickListener2(this));
            }
        } else {
            // Every entry other than the loading item opens through WeiboItemClickListener, post
            // rows included.
            tempView.setClickable(true);
            tempView.setOnClickListener(new WeiboItemClickListener(this, entry));
        }
        
        return tempView;
    }
}
