/*
 * Adapts the message list shared with a WeShopMessageHistroyListView to a list view, choosing one
 * of two row layouts by isFrom. A message with id 0 is a placeholder row that shows a loading
 * indicator and, when clicked, starts an earlier-page load through ChatReloadClickListener. Real
 * rows get an avatar, optional text, an optional time label and an optional attachment icon that
 * opens the panel through ChatImageClickListener. The view, activity and messages fields are
 * package-visible because the listeners and HistoryUpdateTask read them, and HistoryUpdateTask
 * replaces messages before calling notifyDataSetChanged.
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
import com.valrador.client2783702.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class ChatMessageAdapter extends BaseAdapter {

	/**
	 * The owning history view; the listeners reach its panel views and load state through this
	 * field.
	 */
	final WeShopMessageHistroyListView view;
	BaseActivity activity;
	/**
	 * A raw list whose elements are cast to ChatMessage on every access, so it must hold only
	 * ChatMessage objects.
	 */
	ArrayList messages;
	private LayoutInflater inflater;
	private int avatarSize;
	private int viewTypeFrom = 0;
	private int viewTypeTo = 1;
	
	public ChatMessageAdapter(final WeShopMessageHistroyListView view, BaseActivity activity, ArrayList messages) {
		super();
		this.view = view;
		this.activity = activity;
		this.messages = messages;
		inflater = LayoutInflater.from(activity);
		// Avatar edge length: 48 dp converted to pixels once and used for every row.
		avatarSize = AppUtils.dipToPx(activity, 48.0F);
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		ChatMessage item = (ChatMessage) messages.get(position);
		// The two values, 0 for incoming and 1 for outgoing, must stay below getViewTypeCount,
		// which returns 2.
		return item.isFrom ? viewTypeFrom : viewTypeTo;
	}
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ChatMessage message = (ChatMessage) messages.get(position);
		
		if (message.id != 0) {
			ChatViewHolder holder;
			// A recycled view without a tag was a placeholder row and has no holder, so a fresh
			// message row is inflated in its place.
			if (view == null || view.getTag() == null) {
				holder = new ChatViewHolder(this.view);
				
				if (message.isFrom) {
					view = View.inflate(activity, R.layout.shop_chat_from_item, null);
				} else {
					view = View.inflate(activity, R.layout.shop_chat_to_item, null);
				}
				
				holder.time = (TextView) view.findViewById(R.id.chatTime);
				holder.image = (ImageView) view.findViewById(R.id.chatImg);
				view.findViewById(R.id.chatMsgLayout);
				holder.text = (TextView) view.findViewById(R.id.chatMsgText);
				view.findViewById(R.id.chatMsgImg);
				holder.attach = (ImageView) view.findViewById(R.id.chatAttach);
				view.setTag(holder);
			} else {
				holder = (ChatViewHolder) view.getTag();
			}
			
			activity.imageLoader.displayImage(
					activity,
					ImageUtils.loadImage(activity, message.imageUrl, avatarSize, avatarSize),
					holder.image, 
					activity.loadingImage,
					avatarSize,
					avatarSize,
					null,
					0
					);
			
			// A new listener is attached on every bind, so a recycled row always points at its
			// current message.
			holder.image.setOnClickListener(new ChatImageOpenListener(ChatMessageAdapter.this, message));
			
			//判断是否有文本信息
			if (message.text != null && !message.text.equals("")) {
				holder.text.setVisibility(View.VISIBLE);
				holder.text.setMaxWidth(activity.screenWidth * 1 / 2);
				holder.text.setText(message.text);
			} else {
				holder.text.setVisibility(View.GONE);
			}
			
			//判断是否有时间节点
			if (message.time.equals("")) {
				holder.time.setVisibility(View.GONE);
			} else {
				holder.time.setVisibility(View.VISIBLE);
				holder.time.setText(message.time);
			}
			
			//判断是否有图加文
			if (message.attachId == 0) {
				holder.attach.setVisibility(View.GONE);
			} else {
				holder.attach.setVisibility(View.VISIBLE);
				holder.attach.setOnClickListener(new ChatImageClickListener(ChatMessageAdapter.this, message));
			}
		} else {
			// While a load runs, a reload row passed in is returned as is.
			if (!WeShopMessageHistroyListView.isLoading(this.view) || view == null || view.getTag() != null) {
				// The placeholder reuses the full list item layout and hides every part except the
				// loading indicator.
				view = inflater.inflate(R.layout.listitemfull, null);
				view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
				view.findViewById(R.id.listicon).setVisibility(View.GONE);
				view.findViewById(R.id.imgsmall).setVisibility(View.GONE);
				view.findViewById(R.id.summary).setVisibility(View.GONE);
				view.findViewById(R.id.adddate).setVisibility(View.GONE);
				view.findViewById(R.id.actionbtn).setVisibility(View.GONE);
				view.findViewById(R.id.title).setVisibility(View.GONE);
				
				//点击重新加载
				view.setOnClickListener(new ChatReloadClickListener(ChatMessageAdapter.this));
			}
		}
		
		return view;
	}
}
