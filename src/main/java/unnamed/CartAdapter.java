/*
 * Backs the cart list, where each CartItem with a null priceInfo is drawn as a shop header row and
 * any other item as a goods row. The constructor starts the cart view's checkedMap at false for
 * every position. getView builds or recycles a row of the right kind, binds the item's check mark,
 * quantity, title, sku, price and thumbnail, and attaches listeners that remember the row
 * position. Those listeners change items, checkedMap and the cart view's total, then call
 * notifyDataSetChanged so that getView redraws the rows from the updated items.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopCartView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 购物车适配器
 *
 */
public final class CartAdapter extends BaseAdapter
{
    /**
     * 购物车集合
     */
    ArrayList items = new ArrayList();
    /**
     * 上下文
     */
    BaseActivity activity;
    
    /**
     * 布局填充器
     */
    private LayoutInflater inflater;

    /**
     * 购物车视图
     */
    final WeShopCartView cartView;
    /**
     * 构造方法
     * @param shopCartView 购物车视图
     * @param context 上下文
     * @param infoList 信息集合
     */
    public CartAdapter(WeShopCartView shopCartView, BaseActivity context, ArrayList infoList)
    {
    	cartView = shopCartView;
        this.activity = context;
        // Keeps the caller's list reference, so rows removed through items are removed from
        // infoList too.
        this.items = infoList;
        this.inflater = LayoutInflater.from(activity);
        //初始化复选框的选择状态
        cartView.checkedMap = new HashMap();
        // Keys are list positions, and every one starts unchecked whatever the item's own checked
        // flag says; the click handlers later keep map and flag in step.
        for (int i = 0 ; i < infoList.size(); i++) {
        	cartView.checkedMap.put(i, false); 
        }
    }

    /**
     * 获取列表项个数
     */
    @Override
    public final int getCount()
    {
        return items.size();
    }

    /**
     * 获取列表项信息
     */
    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    /**
     * 获取列表项ID
     */
    @Override
    public final long getItemId(int i)
    {
        // The position doubles as the id, so ids shift when a row above is removed.
        return i;
    }

    /**
     * 获取列表项视图
     */
    @Override
    public final View getView(int i, View convertView, ViewGroup viewgroup) {
    	CartItemViewHolder viewHolder;
    	View view = convertView;
    	
    	// No recycled view is available, so a layout is inflated to match the item's kind.
    	if (null == convertView) {
    		//首次创建列表项视图
    		viewHolder = new CartItemViewHolder(cartView);
    		
    		// For a header only checkIcon and remarkText are filled; the recycle branch below
    		// tells the holder kind by which of these fields getView filled.
    		if(((CartItem)this.items.get(i)).priceInfo == null) {
    			view = inflater.inflate(R.layout.shop_cart_headeritem, null);
    		    //商店复选框
    			viewHolder.checkIcon = (ImageView)view.findViewById(R.id.chkShop);
    			//商店名称
    			viewHolder.remarkText =  (TextView)view.findViewById(R.id.txtShop);
    		} else {
    			// The holder names do not match the views they hold: priceText holds the sku view,
    			// countText the price view, skuText the freight view and stockText the delete
    			// button, and the binding code below relies on that mapping.
    			view = inflater.inflate(R.layout.shop_cart_item, null);
    			//数量文本框
    			viewHolder.subtotalText =  (TextView)view.findViewById(R.id.num_tv);
    			//复选框
    			viewHolder.checkIcon = (ImageView)view.findViewById(R.id.isCheck_iv);
    			//勾选按钮
    			viewHolder.rowLayout = (LinearLayout)view.findViewById(R.id.isCheck_layout);
    			//商品详细信息布局
    			viewHolder.detailLayout = (LinearLayout)view.findViewById(R.id.info_layout);
    			//商品缩略图
    			viewHolder.thumbnail = (ImageView)view.findViewById(R.id.imgGood);
    			//商品名称
    			viewHolder.titleText = (TextView)view.findViewById(R.id.title);
    			//商品型号
    			viewHolder.priceText = (TextView)view.findViewById(R.id.SkuFullName);
    			//商品价格
    			viewHolder.countText = (TextView)view.findViewById(R.id.price);
    			//运费
    			viewHolder.skuText = (TextView)view.findViewById(R.id.freight);
    			viewHolder.countText = (TextView)view.findViewById(R.id.price);
    			//删除按钮
    			viewHolder.stockText = (TextView)view.findViewById(R.id.delete);
    		}
    		//将填充后的布局对象与视图容器相关联,当布局容器再次进入屏幕可视区域,只需使用convertView.getTag()方法就能获取该布局XML对象
        	view.setTag(viewHolder);
        } else {
        	//复用视图,布局类型不符时重新创建
        	viewHolder = (CartItemViewHolder)convertView.getTag();
        	// A recycled row of the other kind cannot be reused. A goods item needs a holder with
        	// stockText set and a header item needs one with remarkText set; otherwise a new
        	// layout is inflated and tagged in place of the recycled one.
        	if(((CartItem)this.items.get(i)).priceInfo != null && viewHolder.stockText == null) {
        		viewHolder = new CartItemViewHolder(cartView);
        		view = inflater.inflate(R.layout.shop_cart_item, 
        				null);
        		//数量文本框
    			viewHolder.subtotalText =  (TextView)view.findViewById(R.id.num_tv);
    			//复选框
    			viewHolder.checkIcon = (ImageView)view.findViewById(R.id.isCheck_iv);
    			//勾选按钮
    			viewHolder.rowLayout = (LinearLayout)view.findViewById(R.id.isCheck_layout);
    			//商品详细信息布局
    			viewHolder.detailLayout = (LinearLayout)view.findViewById(R.id.info_layout);
    			//商品缩略图
    			viewHolder.thumbnail = (ImageView)view.findViewById(R.id.imgGood);
    			//商品名称
    			viewHolder.titleText = (TextView)view.findViewById(R.id.title);
    			//商品型号
    			viewHolder.priceText = (TextView)view.findViewById(R.id.SkuFullName);
    			//商品价格
    			viewHolder.countText = (TextView)view.findViewById(R.id.price);
    			//运费
    			viewHolder.skuText = (TextView)view.findViewById(R.id.freight);
    			viewHolder.countText = (TextView)view.findViewById(R.id.price);
    			//删除按钮
    			viewHolder.stockText = (TextView)view.findViewById(R.id.delete);
        		view.setTag(viewHolder);
        	} else if(((CartItem)this.items.get(i)).priceInfo == null && viewHolder.remarkText == null) {
        		viewHolder = new CartItemViewHolder(cartView);
        		view = inflater.inflate(R.layout.shop_cart_headeritem, null);
        		//商店复选框
    			viewHolder.checkIcon = (ImageView)view.findViewById(R.id.chkShop);
    			//商店名称
    			viewHolder.remarkText =  (TextView)view.findViewById(R.id.txtShop);
    			view.setTag(viewHolder);
        	}
        }
    	
    	//给对应的复选框设置状态
    	final CartItem item = (CartItem)items.get(i);

    	// Goods row: the check icon shows item.checked, while checkedMap is kept in step
    	// separately by the click handlers.
    	if(((CartItem)items.get(i)).priceInfo != null) { //商品项
    		//显示复选框图片
    		if (item.checked)
                viewHolder.checkIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.icon_checked));
    		else
    			viewHolder.checkIcon.setImageDrawable( this.activity.getResources().getDrawable(R.drawable.icon_unchecked));
    		//填充购物车文本显示框
    		viewHolder.subtotalText.setText(item.num + "");
    		viewHolder.titleText.setText(item.title);
    		//填充商品规格(规格文本为空时隐藏)
    		if (item.sku != null && !"".equals(item.sku)) {
    			viewHolder.priceText.setVisibility(View.VISIBLE);
    			viewHolder.priceText.setText(item.sku);
    		} else
    			viewHolder.priceText.setVisibility(View.GONE);
    		// Price text comes from priceInfo.format(); the total arithmetic elsewhere parses
    		// priceInfo.text instead.
    		viewHolder.countText.setText(item.priceInfo.format());
    		//商品缩略图url地址
    		this.activity.imageLoader.displayImage(
    				this.activity,
    				ImageUtils.loadImage(this.activity, item.imageUrl, AppUtils.dipToPx(activity, 96.0F), AppUtils.dipToPx(activity, 96.0F)), 
    				viewHolder.thumbnail,
    				null,
    				AppUtils.dipToPx(activity, 96.0F),
    				AppUtils.dipToPx(activity, 96.0F),
    				null, 
    				0
    				);
    		//隐藏商品运费
    		viewHolder.skuText.setVisibility(View.GONE);
    		//点击数量文本框(修改商品的数量)
    		viewHolder.subtotalText
    				.setOnTouchListener(new CartItemTouchListener(this, i)); //监听手指在文本框上的触摸动作
    		
    		// The touch listener set above stores this row's position and count in the cart view
    		// before the click fires, and the dialog opened by this click reads them.
    		viewHolder.subtotalText.setOnClickListener(new NumEditClickListener(this));
    		
    		// Focus is first cleared and then given only to the row whose position the cart view
    		// holds. A position of -1 means no row gets focus, so after a redraw the focus follows
    		// the row being edited.
    		viewHolder.subtotalText.clearFocus();
    		
    		//设置数量文本框获取焦点
    		if (WeShopCartView.getPosition(this.cartView) != -1 && WeShopCartView.getPosition(this.cartView) == i) {
    			viewHolder.subtotalText.requestFocus();
    		}
    		//点击勾选按钮(商品项复选框)
    		viewHolder.rowLayout
    		       .setOnClickListener(new CheckClickListener(this, item, i));
    		//点击删除按钮(删除购物车项)
    		viewHolder.stockText
    		       .setOnClickListener(new DeleteClickListener(this, item, i));
    		
    		//点击商品文本框(商品详细页面)
    		viewHolder.detailLayout.setOnClickListener(new DetailClickListener(this, item));
    	} else { //商店标题项
    		//显示复选框图片
    		if (item.checked)
                viewHolder.checkIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.icon_checked));
    		else
    			viewHolder.checkIcon.setImageDrawable( this.activity.getResources().getDrawable(R.drawable.icon_unchecked));
    		//填充商店名称文本框
    		viewHolder.remarkText.setText(item.title);
    		//点击复选框
    		viewHolder.checkIcon
    		       .setOnClickListener(new CartItemCheckListener(this, i));
    	}
        // Rows built in the header branch carry only a check listener on the icon itself, not on a
        // layout.
        return view;
    }
}
