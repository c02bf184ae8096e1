/*
 * Opens the attachment panel for one chat message. It finds the share item whose id equals the
 * message's attachId, fills the panel's image, title and price text, and slides the panel down
 * from above the screen over 500 ms. It passes itself to ChatImageAnimationListener, which turns
 * the arrow, and to ChatImageCloseClickListener, which slides the panel away. Both reach the
 * shared history view through this listener's adapter field.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.valrador.client2783702.view.WeShopMessageHistroyListView;

final class ChatImageClickListener implements View.OnClickListener {
	private ChatMessage message;
	final ChatMessageAdapter adapter;

	ChatImageClickListener(ChatMessageAdapter adapter, ChatMessage message) {
		this.adapter = adapter;
		this.message = message;
	}
	
	@Override
	public void onClick(View view) {
		// With no share items loaded, the click does nothing.
		if (WeShopMessageHistroyListView.getShareItems(this.adapter.view) == null) return;
		
		for (ShareItem2 item : (Iterable<ShareItem2>) WeShopMessageHistroyListView.getShareItems(this.adapter.view)) {
			//找到与附件对应的项目
			if (item.id == this.message.attachId) {
				// The image is a square three fifths of the screen width. For a 1080-pixel screen
				// that is 1080 * 3 / 5 = 648 pixels on each side; integer division drops any
				// remainder.
				int length = adapter.activity.screenWidth * 3 / 5;
				
				//设置要展示的图片的宽度
				WeShopMessageHistroyListView.getImageView(adapter.view).getLayoutParams().width = length;
				//设置要展示的图片的高度
				WeShopMessageHistroyListView.getImageView(adapter.view).getLayoutParams().height = length;
				//设置图片展示效果
				WeShopMessageHistroyListView.getImageView(adapter.view).setScaleType(ImageView.ScaleType.FIT_XY);
				adapter.activity.imageLoader.displayImage(
						adapter.activity, //activity对象
						ImageUtils.loadImage(adapter.activity, item.imageUrl, length, length), //图片地址
						WeShopMessageHistroyListView.getImageView(adapter.view), //imageview对象
						adapter.activity.errorImage,
						length, //加载的图片在imageview显示的宽
						length, //加载的图片在imageview显示的高
						null,
						0
						);
				
				WeShopMessageHistroyListView.getTitleView(adapter.view).setText(item.title); //展示文本
				WeShopMessageHistroyListView.getDescView(adapter.view).setText(item.price.format()); //展示文本
				WeShopMessageHistroyListView.getPanelView(adapter.view).setVisibility(View.VISIBLE); //设置图片内容展示
				
				//滑动动画
				TranslateAnimation animation = new TranslateAnimation(
						0, //起始X坐标
						0, //结束X坐标
						adapter.activity.screenHeight * -1, //起始Y坐标
						0 //结束Y坐标
						);
				// The panel starts one full screen height above its layout position and slides
				// down to it; the Y values are pixel offsets relative to the panel.
				animation.setAnimationListener(new ChatImageAnimationListener(this));
				animation.setDuration(500); //滑动时间
				WeShopMessageHistroyListView.getPanelView(adapter.view).startAnimation(animation);
				
				//设置关闭点击事件
				WeShopMessageHistroyListView.getCloseView(adapter.view).setOnClickListener(new ChatImageCloseClickListener(this));
				// The close handler is set again on each open; break stops at the first item with
				// a matching id, so later items with the same id are ignored.
				break;
			}
		}
	}
}
