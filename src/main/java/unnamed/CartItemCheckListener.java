package unnamed;

import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopCartView;

/**
 * 购物车项选择监听器
 * 用于处理商品项的选中/取消选中逻辑
 * 包括更新总价格和相关状态
 */
final class CartItemCheckListener implements View.OnClickListener
{
	// 适配器对象
	private CartAdapter adapter;
	// 当前商品在列表中的位置
	private int position;
	
	/**
	 * 构造函数
	 * 
	 * @param adapter 适配器对象
	 * @param position 商品位置
	 */
	CartItemCheckListener(CartAdapter adapter, int position)
	{
		// onClick treats the row at position as a group head: it toggles that row, then gives the
		// same state to each following row until one whose priceInfo is null, changing the total
		// only for those following rows.
		this.adapter = adapter;
		// position is fixed when the listener is made and indexes adapter.items directly, so after
		// rows are inserted or removed a new listener must be bound or the wrong row is toggled.
		this.position = position;
	}

	/**
	 * 点击事件处理
	 * 处理商品的选中和取消选中逻辑
	 */
	@Override public final void onClick(View dummy)
	{
		// 如果当前商品已选中，则取消选中
		if (((CartItem) this.adapter.items.get(this.position)).checked)
		{
			// 更新商品状态为未选中
			this.adapter.cartView.checkedMap.put(this.position, false);
			((CartItem) this.adapter.items.get(this.position)).checked = false;
			// 逐个更新后续商品（直到遇到没有商品的项）的状态和价格
			for (int index = this.position+1; index < this.adapter.getCount() && ((CartItem) this.adapter.items.get(index)).priceInfo != null; index++)
			{
				// 如果商品已选中，从总价格中减去该商品的价格
				if (((CartItem) this.adapter.items.get(index)).checked)
					WeShopCartView.setTotal(this.adapter.cartView, WeShopCartView.getTotal(this.adapter.cartView) - Double.parseDouble(((CartItem) this.adapter.items.get(index)).priceInfo.text) * ((CartItem) this.adapter.items.get(index)).num);
				// 更新商品状态为未选中
				this.adapter.cartView.checkedMap.put(index, false);
				((CartItem) this.adapter.items.get(index)).checked = false;
			}
			// 将"全选"图标设置为未选中
			WeShopCartView.getCheckAllIcon(this.adapter.cartView).setImageDrawable(this.adapter.activity.getResources().getDrawable(R.drawable.icon_unchecked));
		}
		else
		{
			// 商品未选中，则设置为选中状态
			this.adapter.cartView.checkedMap.put(this.position, true);
			((CartItem) this.adapter.items.get(this.position)).checked = true;
			// 逐个更新后续商品（直到遇到没有商品的项）的状态和价格
			for (int index = this.position+1; index < this.adapter.getCount() && ((CartItem) this.adapter.items.get(index)).priceInfo != null; index++)
			{
				// 如果商品未被选中，将其价格加入到总价格
				if (!((CartItem) this.adapter.items.get(index)).checked)
					WeShopCartView.setTotal(this.adapter.cartView, WeShopCartView.getTotal(this.adapter.cartView) + Double.parseDouble(((CartItem) this.adapter.items.get(index)).priceInfo.text) * ((CartItem) this.adapter.items.get(index)).num);	
				// 更新商品状态为选中
				this.adapter.cartView.checkedMap.put(index, true);
				((CartItem) this.adapter.items.get(index)).checked = true;
			}
			// 如果所有商品都已选中，则将"全选"图标设置为选中
			if (WeShopCartView.isAllChecked(this.adapter.cartView))
				WeShopCartView.getCheckAllIcon(this.adapter.cartView).setImageDrawable(this.adapter.activity.getResources().getDrawable(R.drawable.icon_checked));
		}
		// 更新购物车项列表
		WeShopCartView.setCartItems(this.adapter.cartView, this.adapter.items);
		// 更新价格显示
		WeShopCartView.getTotalText(this.adapter.cartView).setText("" + AppUtils.formatMoney(Math.abs(WeShopCartView.getTotal(this.adapter.cartView))));
		// 通知适配器数据变更
		WeShopCartView.getCartAdapter().notifyDataSetChanged();
	}
}
