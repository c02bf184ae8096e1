/*
 * Renders the shop's product list two products per row: each item is a ShopItemPair, and getView
 * fills the left and right halves from its two ListEntry objects. Views are cached in a
 * ShopItemHolder on the row's tag. Each half gets an image height derived from the home view's
 * screen width, plus title, price text and a ShopEntryClickListener for its entry. A missing right
 * entry hides the right half. setItems only replaces the list reference; it does not notify
 * observers itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopListAdapter extends BaseAdapter {
	/**
	 * 商品列表
	 */
	private ArrayList items = new ArrayList();

	BaseActivity activity;

	private WeShopShopHomeView owner;
	private LayoutInflater inflater;

	public ShopListAdapter(WeShopShopHomeView owner,
			BaseActivity activity, ArrayList items) {
		this.owner = owner;
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(this.activity);
	}

	public final void setItems(ArrayList items) {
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
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		ListEntry leftItem = ((ShopItemPair) this.items.get(position)).leftItem;
		ListEntry rightItem = ((ShopItemPair) this.items.get(position)).rightItem;
		ShopItemHolder holder;
		// First use of a row: inflate the layout and look up all ten views once; recycled rows
		// take them back from the tag.
		if (convertView == null) {
			holder = new ShopItemHolder(this.owner);
			convertView = this.inflater.inflate(
					R.layout.shop_home_list_item, null);
			holder.leftLayout = ((LinearLayout) convertView
					.findViewById(R.id.left_layout));
			holder.leftImage = ((ImageView) convertView.findViewById(R.id.left_iv));
			holder.leftInfo = ((TextView) convertView.findViewById(R.id.left_info));
			holder.leftPrice = ((TextView) convertView
					.findViewById(R.id.left_price));
			holder.leftIvLayout = ((RelativeLayout) convertView
					.findViewById(R.id.left_iv_layout));
			holder.rightIvLayout = ((RelativeLayout) convertView
					.findViewById(R.id.right_iv_layout));
			holder.rightLayout = ((LinearLayout) convertView.findViewById(R.id.right_layout));
			holder.rightImage = ((ImageView) convertView.findViewById(R.id.right_iv));
			holder.rightInfo = ((TextView) convertView.findViewById(R.id.right_info));
			holder.rightPrice = ((TextView) convertView.findViewById(R.id.right_price));
			convertView.setTag(holder);
		} else {
			holder = (ShopItemHolder) convertView.getTag();
		}
		if (leftItem == null) {
			convertView = null;
		} else {
			RelativeLayout.LayoutParams leftImageParams = (RelativeLayout.LayoutParams) holder.leftImage.getLayoutParams();
			LinearLayout.LayoutParams leftIvLayoutParams = (LinearLayout.LayoutParams) holder.leftIvLayout.getLayoutParams();
			// The image and its frame get the same height, half of the screen width minus 30dp;
			// for example, at 1080 px wide where 30dp is 90 px, (1080 - 90) / 2 = 495 px.
			leftImageParams.height = (WeShopShopHomeView.getScreenWidth(owner) - AppUtils.dipToPx(activity, 30.0F)) / 2;
			leftIvLayoutParams.height = (WeShopShopHomeView.getScreenWidth(owner) - AppUtils.dipToPx(activity, 30.0F)) / 2;
			// Setting the changed params back makes each view request a new layout with the new
			// height.
			holder.leftIvLayout.setLayoutParams(leftIvLayoutParams);
			holder.leftImage.setLayoutParams(leftImageParams);
			// The request size uses 15dp instead, e.g. (1080 - 45) / 2 = 517 px. Only
			// pictures.get(0) is used, so every item needs at least one image.
			activity.imageLoader.displayImage(activity,
					ImageUtils.loadImage(activity, (String) leftItem.pictures.get(0),
							(WeShopShopHomeView.getScreenWidth(owner) - AppUtils.dipToPx(activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(owner) - AppUtils.dipToPx(activity, 15.0F)) / 2),
					holder.leftImage, activity.defaultImage,
					(WeShopShopHomeView.getScreenWidth(owner) - AppUtils.dipToPx(activity, 15.0F)) / 2,
					(WeShopShopHomeView.getScreenWidth(owner) - AppUtils.dipToPx(activity, 15.0F)) / 2, null, 0);
			// Title and price are set on every bind, overwriting whatever a recycled row showed.
			holder.leftInfo.setText(leftItem.title);
			holder.leftPrice.setText(leftItem.price.getText());
			// A fresh listener on each bind points the click at this row's current entry.
			holder.leftLayout.setOnClickListener(new ShopEntryClickListener(this, leftItem));

			if (rightItem == null) {
				// INVISIBLE keeps the right half's space in the layout, unlike GONE; its old image
				// and text remain but are not drawn.
				holder.rightLayout.setVisibility(View.INVISIBLE);
			} else {
				// The right half must be made visible again because a recycled row may have hidden
				// it for a lone left entry.
				holder.rightLayout.setVisibility(View.VISIBLE);
				RelativeLayout.LayoutParams rightImageParams = (RelativeLayout.LayoutParams) holder.rightImage.getLayoutParams();
				LinearLayout.LayoutParams rightIvLayoutParams = (LinearLayout.LayoutParams) holder.rightIvLayout.getLayoutParams();
				rightImageParams.height = (WeShopShopHomeView.getScreenWidth(owner) - AppUtils.dipToPx(activity, 30.0F)) / 2;
				rightIvLayoutParams.height = (WeShopShopHomeView.getScreenWidth(owner) - AppUtils.dipToPx(activity, 30.0F)) / 2;
				holder.rightIvLayout.setLayoutParams(rightIvLayoutParams);
				holder.rightImage.setLayoutParams(rightImageParams);
				activity.imageLoader.displayImage(activity,
						ImageUtils.loadImage(activity, (String) rightItem.pictures.get(0),
							(WeShopShopHomeView.getScreenWidth(owner) - AppUtils.dipToPx(activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(owner) - AppUtils.dipToPx(activity, 15.0F)) / 2),
						holder.rightImage, activity.defaultImage,
						(WeShopShopHomeView.getScreenWidth(owner) - AppUtils.dipToPx(activity, 15.0F)) / 2,
						(WeShopShopHomeView.getScreenWidth(owner) - AppUtils.dipToPx(activity, 15.0F)) / 2, null, 0);
				holder.rightInfo.setText(rightItem.title);
				holder.rightPrice.setText(rightItem.price.getText());
				holder.rightLayout.setOnClickListener(new ShopEntryClickListener(this, rightItem));
			}
		}
		return convertView;
	}
}
