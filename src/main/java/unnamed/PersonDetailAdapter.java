/*
 * Binds a list of WeiboItem posts to rows showing an avatar, a name, text, either a picture or a
 * retweeted post, and the creation time. Each text or image part is hidden when its string is
 * empty, and rows are reused through a PersonViewHolder tag. Picture taps open
 * ImageViewDialogActivity through ImageClickListener3 or RetweetImageClickListener.
 * PressHighlightTouchListener handles press colouring, and row taps go to WeiboItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonDetailAdapter extends BaseAdapter {
	
	/**
	 * Entries must be WeiboItem objects, cast in getView; the list is held by reference.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * The click listeners read this to start activities.
	 */
	BaseActivity activity;
	
	PersonDetailAdapter(PersonDetailPageView personView,BaseActivity activity, ArrayList items){
		this.items = items;
		this.activity = activity;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		int count = items.size();
		return count;
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		final WeiboItem weiboItem = (WeiboItem)items.get(position);
		// A null entry skips all binding, and convertView is returned as passed in.
		if(weiboItem != null){
			PersonViewHolder holder = null; 
			// The instanceof check stops a recycled view carrying some other tag from being cast
			// to PersonViewHolder.
			if(convertView != null && convertView.getTag()!= null && convertView.getTag() instanceof PersonViewHolder ) 
			{
				holder = (PersonViewHolder) convertView.getTag();
			}
			else
			{
				holder = new PersonViewHolder(this, (byte) 0);
				convertView = inflater.inflate(R.layout.detailpage_weiboperson_item, null);
				holder.avatar = (ImageView)convertView.findViewById(R.id.avatar);
				holder.name = (TextView)convertView.findViewById(R.id.name);
				holder.content = (TextView)convertView.findViewById(R.id.Content);
				holder.picture = (ImageView)convertView.findViewById(R.id.Picture);
				holder.reTweet = (RelativeLayout)convertView.findViewById(R.id.reTweet);
				holder.reTweetName = (TextView)convertView.findViewById(R.id.reTweetName);
				holder.reTweetContent = (TextView)convertView.findViewById(R.id.reTweetContent);
				holder.reTweetPicture = (ImageView)convertView.findViewById(R.id.reTweetPicture);
				holder.createTime = (TextView)convertView.findViewById(R.id.CreateTime);
				holder.commentNumber = (TextView)convertView.findViewById(R.id.CommentNumber);
				holder.forwardNumber = (TextView)convertView.findViewById(R.id.ForwardNumber);
				convertView.setTag(holder);
			} 
			
			//avatar
			if(!weiboItem.avatarUrl.equals("")){
				holder.avatar.setVisibility(View.VISIBLE);
				// The avatar is requested and displayed as a 32 dp square converted to pixels; the
				// pictures below use 150 dp.
				int averageValue = AppUtils.dipToPx(activity,32.0F);
				activity.imageLoader.displayImage(activity,ImageUtils.loadImage(activity,weiboItem.avatarUrl, averageValue, averageValue), 
						holder.avatar, activity.imageOptions, averageValue, averageValue, null,0);
			}else{
				holder.avatar.setVisibility(View.GONE);
			}
			//userName
			if(!weiboItem.userName.equals("")){
				holder.name.setVisibility(View.VISIBLE);
				holder.name.setText(weiboItem.userName);
			}else{
				holder.name.setVisibility(View.GONE);
			}
			//Content
			if(!weiboItem.content.equals("")){
				holder.content.setVisibility(View.VISIBLE);
				holder.content.setText(weiboItem.content);
			}else{
				holder.content.setVisibility(View.GONE);
			}
			//Picture
			if(!weiboItem.imageUrl.equals("")){
				holder.picture.setVisibility(View.VISIBLE);
				holder.reTweet.setVisibility(View.GONE);
				int pictureSideSize = AppUtils.dipToPx(activity,150.0F);
				activity.imageLoader.displayImage(activity,ImageUtils.loadImage(activity,weiboItem.imageUrl, pictureSideSize, pictureSideSize), 
						holder.picture, activity.imageOptions, pictureSideSize, pictureSideSize, null,0);
				holder.picture.setOnClickListener(new ImageClickListener3(this,weiboItem));
			}else if(weiboItem.retweet != null){
				holder.reTweet.setVisibility(View.VISIBLE);
				holder.picture.setVisibility(View.GONE);
				if(weiboItem!=null&&weiboItem.retweet != null){
					WeiboRetweet retweet = weiboItem.retweet;
					// The retweet's userName, content and imageUrl must be non-null for the same
					// reason.
					if(!retweet.userName.equals("")){
						holder.reTweetName.setVisibility(View.VISIBLE);
						holder.reTweetName.setText(retweet.userName);
					}else{
						holder.reTweetName.setVisibility(View.GONE);
					}
					//Content
					if(!retweet.content.equals("")){
						holder.reTweetContent.setVisibility(View.VISIBLE);
						holder.reTweetContent.setText(retweet.content);
					}else{
						holder.reTweetContent.setVisibility(View.GONE);
					}
					//Picture
					if(!retweet.imageUrl.equals("")){
						holder.reTweetPicture.setVisibility(View.VISIBLE);
						int pictureSideSize = AppUtils.dipToPx(activity,150.0F);
						activity.imageLoader.displayImage(activity,ImageUtils.loadImage(activity,retweet.imageUrl, pictureSideSize, pictureSideSize), 
						holder.reTweetPicture, activity.imageOptions, pictureSideSize, pictureSideSize, null,0);
						holder.reTweetPicture.setOnClickListener(new RetweetImageClickListener(this,retweet));
					}else{
						holder.reTweetPicture.setVisibility(View.GONE);
					}
					// The comment and forward counters are filled from the retweet's counts, after
					// the localized labels.
					holder.commentNumber.setText(activity.getString(R.string.comment) + retweet.commentCount);
					holder.forwardNumber.setText(activity.getString(R.string.forward) + retweet.forwardCount);
				}
			}
			else
			{
				// With neither a picture nor a retweet, both blocks are hidden.
				holder.reTweet.setVisibility(View.GONE);
				holder.picture.setVisibility(View.GONE);
			}
			
			//CreateTime
			if(!weiboItem.createTime.equals("")){
				holder.createTime.setVisibility(View.VISIBLE);
				holder.createTime.setText(weiboItem.createTime);
			}else{
				holder.createTime.setVisibility(View.GONE);
			}
			
			// The background is reset to listcolor1 on each bind, clearing a pressed colour left
			// on a recycled row.
			convertView.setOnTouchListener(new PressHighlightTouchListener(this));
			convertView.setBackgroundColor(convertView.getResources().getColor(R.color.listcolor1));
			convertView.setClickable(true);
			convertView.setOnClickListener(new WeiboItemClickListener(this,weiboItem));
		}
		return convertView;
	}

}
