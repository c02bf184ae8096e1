/*
 * Groups the views of one cart list row. Every field starts as null, because the constructor
 * ignores its WeShopCartView argument and assigns nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrador.client2783702.view.WeShopCartView;

/**
 * 购物车项视图持有者
 * 用于持有购物车列表中各个项的视图组件引用
 */
public final class CartItemViewHolder
{
	ImageView thumbnail;
	LinearLayout rowLayout;
	LinearLayout detailLayout;
	ImageView checkIcon;
	TextView titleText;
	TextView priceText;
	TextView countText;
	TextView subtotalText;
	TextView skuText;
	TextView remarkText;
	TextView stockText;

	CartItemViewHolder(WeShopCartView view)
	{
	}
}
