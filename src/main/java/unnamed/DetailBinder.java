/*
 * Fills a detail page view from a DetailInfo and wires its click handlers. run first binds the
 * post: avatar, name, text, either its own picture or the retweet box, the time, and the two count
 * labels that switch the list. It then builds the list adapter for the view's current state, 1 for
 * comments or 2 for forwards, and attaches the reply, share-bar and share listeners. Each listener
 * it creates keeps a reference to this binder and later reads view, detail and activity through
 * it.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeiboDetailPageView;

public final class DetailBinder
    implements Runnable
{

    public DetailBinder(WeiboDetailPageView weibodetailpageview, DetailInfo detailinfo, BaseActivity baseactivity)
    {
        super();
        view = weibodetailpageview;
        detail = detailinfo;
        activity = baseactivity;
    }

    /**
     * Does nothing when detail is null, and with weibo null only the list and buttons are bound.
     * avatarUrl, name and createTime must be non-null whenever their parent objects are, because
     * equals is called on them.
     */
    public final void run()
    {
        if (detail != null)
        {
        	if(detail.weibo != null){
        	Comment weibo = detail.weibo;
        	if(weibo.user != null){
        	if (!weibo.user.avatarUrl.equals(""))
        	{
        		// i is dipToPx of 48 and serves as both width and height, for the image request
        		// and for the displayed avatar.
        		int i = AppUtils.dipToPx(activity, 48F);
        		view.getActivity(view).imageLoader.displayImage(activity, ImageUtils.loadImage(activity, weibo.user.avatarUrl, i, i), view.getAvatar(view), view.getActivity(view).imageOptions, i, i, null, 0);
        		// Tapping the avatar or the name attaches a UserNameClickListener for this same
        		// post.
        		view.getAvatar(view).setOnClickListener(new UserNameClickListener(this, weibo));
        	}
            if (!weibo.user.name.equals(""))
            {
            	view.getUsername(view).setText(weibo.user.name);
            	view.getUsername(view).setOnClickListener(new UserNameClickListener(this, weibo));
            }
            // Text is rendered from rich-text segments; with none, the content view is left as it
            // was.
            if (weibo.segments != null && weibo.segments.size() != 0)
 		   		view.setRichText(view, weibo.segments, view.getContent(view));
        	}
            // The post's own picture takes priority. When it has one, the retweet box is hidden
            // even if a retweet exists.
            if (weibo.picture != null && !weibo.picture.url.equals(""))
            {
            	view.getPicture(view).setVisibility(View.VISIBLE);
            	view.getReTweet(view).setVisibility(View.GONE);
                int i = AppUtils.dipToPx(activity, 150F);
                view.getActivity(view).imageLoader.displayImage(activity, ImageUtils.loadImage(activity, weibo.picture.url, i, i), view.getPicture(view), view.getActivity(view).imageOptions, i, i, null, 0);
                view.getPicture(view).setOnClickListener(new ImageClickListener(this, weibo));
            } else
            if (weibo.retweet == null)
            {
            	view.getReTweet(view).setVisibility(View.GONE);
            	view.getPicture(view).setVisibility(View.GONE);
            } else
            {
            	view.getReTweet(view).setVisibility(View.VISIBLE);
            	view.getPicture(view).setVisibility(View.GONE);
                if (weibo.retweet != null)
                {
                    Comment retweet = weibo.retweet;
                    // retweet.user must be non-null here; an empty name hides the retweet name
                    // label rather than leaving older text visible.
                    if (!retweet.user.name.equals(""))
                    {
                    	view.getReTweetName(view).setVisibility(View.VISIBLE);
                        view.getReTweetName(view).setText(retweet.user.name);
                        view.getReTweetName(view).setOnClickListener(new UserNameClickListener(this, retweet));
                    } else
                    {
                    	view.getReTweetName(view).setVisibility(View.GONE);
                    }
                    if (retweet.segments != null && retweet.segments.size() != 0)
                    {
                    	view.getReTweetContent(view).setVisibility(View.VISIBLE);
                    	view.setRichText(view, retweet.segments, view.getReTweetContent(view));
                    } else
                    {
                    	view.getReTweetContent(view).setVisibility(View.GONE);
                    }
                    // A retweet picture is requested at the same dipToPx(150) size as the post's
                    // own picture, and tapping it goes through ThumbnailClickListener.
                    if (retweet.picture != null && !retweet.picture.url.equals(""))
                    {
                        java.lang.String s = retweet.picture.url;
                    	view.getReTweetPicture(view).setVisibility(View.VISIBLE);
                        int j = AppUtils.dipToPx(activity, 150F);
                        view.getActivity(view).imageLoader.displayImage(activity, ImageUtils.loadImage(activity, s, j, j), view.getReTweetPicture(view), view.getActivity(view).imageOptions, j, j, null, 0);
                        view.getReTweetPicture(view).setOnClickListener(new ThumbnailClickListener(this, retweet));
                    } else
                    {
                    	view.getReTweetPicture(view).setVisibility(View.GONE);
                    }
                    // These two labels show the retweet's counts, not the post's: the label text
                    // followed directly by the number with no separator.
                    view.getCommentNumber(view).setText((new StringBuilder(String.valueOf(view.getActivity(view).getString(com.shemi.xiaoqingren.zch.R.string.comment)))).append(retweet.commentCount).toString());
                    view.getForwardNumber(view).setText((new StringBuilder(String.valueOf(view.getActivity(view).getString(com.shemi.xiaoqingren.zch.R.string.forward)))).append(retweet.forwardCount).toString());
                }
            }
            if (!weibo.createTime.equals(""))
            {
            	view.getCreateTime(view).setText(weibo.createTime);
            }
            // The tab labels add a colon, so a forward count of 7 reads as the forward label
            // followed by ":7".
            view.getForwardList(view).setText((new StringBuilder(String.valueOf(view.getActivity(view).getString(com.shemi.xiaoqingren.zch.R.string.forward)))).append(":").append(weibo.forwardCount).toString());
            view.getForwardList(view).setOnClickListener(new ForwardClickListener(this));
            // Only the comment tab gets the highlight colour here, whatever the current state is.
            view.getCommentList(view).setTextColor(view.getResources().getColor(com.shemi.xiaoqingren.zch.R.color.listtitlecolor));
            view.getCommentList(view).setText((new StringBuilder(String.valueOf(view.getActivity(view).getString(com.shemi.xiaoqingren.zch.R.string.comment)))).append(":").append(weibo.commentCount).toString());
            view.getCommentList(view).setOnClickListener(new CommentClickListener(this));
        }
        CommentListAdapter2 commentlistadapter2;
        // State 1 shows comments and state 2 forwards; any other value binds no list. A missing or
        // empty list leaves the list view's adapter as it was.
        switch (view.getState(view))
        {
        case 1:
            if (detail.comments != null && detail.comments.items.size() > 0)
            {
            	 commentlistadapter2 = new CommentListAdapter2(view, activity, detail.comments.items);
            	 // The comment adapter is stored on the view so CommentDelayedUpdater and
            	 // ListAppender extend or reuse it instead of building a new one.
            	 view.setReTweetTask(view, commentlistadapter2);
                // Here only the see-more row is added; the more info is stored on the view only in
                // the forwards branch below.
                if (detail.comments.more != null)
                {
                	view.getReTweetTask(view).items.add(new CommentNotice(view.getActivity(view).getString(com.shemi.xiaoqingren.zch.R.string.seemore)));
                }
                view.getWeiboList(view).setAdapter(view.getReTweetTask(view));
                view.setListViewHeightBasedOnChildren(view.getWeiboList(view));
            }
            break;

        case 2:
            if (detail.forwards != null && detail.forwards.items.size() > 0)
            {
            	 commentlistadapter2 = new CommentListAdapter2(view, activity, detail.forwards.items);
            	 view.setAvatarTask(view, commentlistadapter2);
                if (detail.forwards.more != null)
                {
                	view.getAvatarTask(view).items.add(new CommentNotice(view.getActivity(view).getString(com.shemi.xiaoqingren.zch.R.string.seemore)));
                	// Stores the forwards' more info on the view alongside the see-more row.
                	view.setMoreInfo(view, detail.forwards.more);
                }
                view.getWeiboList(view).setAdapter(view.getAvatarTask(view));
                view.setListViewHeightBasedOnChildren(view.getWeiboList(view));
            }
            break;
        }
        // The reply and share-bar listeners are attached only when the detail carries that info;
        // the share button gets ShareClickListener whenever detail is non-null, and that listener
        // reads detail.weibo.
        if (detail.replyInfo != null)
        {
        	view.getForwardBtn(view).setOnClickListener(new ReplyBarClickListener(this));
        }
        if (detail.shareInfo != null)
        {
        	view.getCommentBtn(view).setOnClickListener(new ShareBarClickListener(this));
        }
        view.getShareBtn(view).setOnClickListener(new ShareClickListener(this));
        }
    }

    /**
     * These three fields are read later by the listeners built in run, through their owner
     * reference.
     */
    final WeiboDetailPageView view;
    final DetailInfo detail;
    final BaseActivity activity;
}
