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

/**
 * Two-column product grid. Each list row is one ShopItemPair, so getCount is the number of pairs,
 * not the number of products.
 */
public final class ShopListAdapter extends BaseAdapter {
	/**
	 * 商品列表
	 */
	private ArrayList items = new ArrayList();

	BaseActivity activity;

	private WeShopShopHomeView owner;
	private LayoutInflater inflater;

	public ShopListAdapter(WeShopShopHomeView paramWeShopShopHome,
			BaseActivity paramBaseActivity, ArrayList paramArrayList) {
		this.owner = paramWeShopShopHome;
		this.activity = paramBaseActivity;
		this.items = paramArrayList;
		this.inflater = LayoutInflater.from(this.activity);
	}

	/**
	 * Only swaps the list; the caller must call notifyDataSetChanged for the grid to redraw.
	 */
	public final void setItems(ArrayList paramArrayList) {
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

	@Override
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		ListEntry leftItem = ((ShopItemPair) this.items.get(paramInt)).leftItem;
		ListEntry rightItem = ((ShopItemPair) this.items.get(paramInt)).rightItem;
		ShopItemHolder holder;
		// A new row caches all ten child views in a ShopItemHolder stored as the view tag;
		// recycled rows reuse it.
		if (paramView == null) {
			holder = new ShopItemHolder(this.owner);
			paramView = this.inflater.inflate(
					R.layout.shop_home_list_item, null);
			holder.leftLayout = ((LinearLayout) paramView
					.findViewById(R.id.left_layout));
			holder.leftImage = ((ImageView) paramView.findViewById(R.id.left_iv));
			holder.leftInfo = ((TextView) paramView.findViewById(R.id.left_info));
			holder.leftPrice = ((TextView) paramView
					.findViewById(R.id.left_price));
			holder.leftIvLayout = ((RelativeLayout) paramView
					.findViewById(R.id.left_iv_layout));
			holder.rightIvLayout = ((RelativeLayout) paramView
					.findViewById(R.id.right_iv_layout));
			holder.rightLayout = ((LinearLayout) paramView.findViewById(R.id.right_layout));
			holder.rightImage = ((ImageView) paramView.findViewById(R.id.right_iv));
			holder.rightInfo = ((TextView) paramView.findViewById(R.id.right_info));
			holder.rightPrice = ((TextView) paramView.findViewById(R.id.right_price));
			paramView.setTag(holder);
		} else {
			holder = (ShopItemHolder) paramView.getTag();
		}
		if (leftItem == null) {
			paramView = null;
		} else {
			RelativeLayout.LayoutParams localLayoutParams1 = (RelativeLayout.LayoutParams) holder.leftImage.getLayoutParams();
			LinearLayout.LayoutParams localLayoutParams2 = (LinearLayout.LayoutParams) holder.leftIvLayout.getLayoutParams();
			// Square image cell: (screenWidth - 30dp) / 2. For example, a 1080 px screen at
			// density 3 gives (1080 - 90) / 2 = 495 px.
			localLayoutParams1.height = (WeShopShopHomeView.getScreenWidth(owner) - AppUtils.dipToPx(activity, 30.0F)) / 2;
			localLayoutParams2.height = (WeShopShopHomeView.getScreenWidth(owner) - AppUtils.dipToPx(activity, 30.0F)) / 2;
			holder.leftIvLayout.setLayoutParams(localLayoutParams2);
			holder.leftImage.setLayoutParams(localLayoutParams1);
			// The request size uses 15dp instead, e.g. (1080 - 45) / 2 = 517 px. Only
			// pictures.get(0) is used, so every item needs at least one image.
			activity.imageLoader.displayImage(activity,
					ImageUtils.loadImage(activity, (String) leftItem.pictures.get(0),
							(WeShopShopHomeView.getScreenWidth(owner) - AppUtils.dipToPx(activity, 15.0F)) / 2, (WeShopShopHomeView.getScreenWidth(owner) - AppUtils.dipToPx(activity, 15.0F)) / 2),
					holder.leftImage, activity.defaultImage,
					(WeShopShopHomeView.getScreenWidth(owner) - AppUtils.dipToPx(activity, 15.0F)) / 2,
					(WeShopShopHomeView.getScreenWidth(owner) - AppUtils.dipToPx(activity, 15.0F)) / 2, null, 0);
			holder.leftInfo.setText(leftItem.title);
			holder.leftPrice.setText(leftItem.price.getText());
			// Listeners are reset on every bind, so a recycled row never keeps the click target of
			// a previous product.
			holder.leftLayout.setOnClickListener(new ShopEntryClickListener(this, leftItem));

			// INVISIBLE keeps the right column's width, so a lone last item stays in the left
			// half.
			if (rightItem == null) {
				holder.rightLayout.setVisibility(View.INVISIBLE);
			} else {
				holder.rightLayout.setVisibility(View.VISIBLE);
				RelativeLayout.LayoutParams localLayoutParams3 = (RelativeLayout.LayoutParams) holder.rightImage.getLayoutParams();
				LinearLayout.LayoutParams localLayoutParams4 = (LinearLayout.LayoutParams) holder.rightIvLayout.getLayoutParams();
				localLayoutParams3.height = (WeShopShopHomeView.getScreenWidth(owner) - AppUtils.dipToPx(activity, 30.0F)) / 2;
				localLayoutParams4.height = (WeShopShopHomeView.getScreenWidth(owner) - AppUtils.dipToPx(activity, 30.0F)) / 2;
				holder.rightIvLayout.setLayoutParams(localLayoutParams4);
				holder.rightImage.setLayoutParams(localLayoutParams3);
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
		return paramView;
	}
}
