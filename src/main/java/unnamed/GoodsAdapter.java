/*
 * Backs the goods list on the commodity detail page. Each row shows a goods item's image and name,
 * and clicking a row hands that item to GoodsItemClickListener. Rows are inflated once and reused
 * through a GoodsViewHolder kept in the view's tag.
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
import com.valrador.client2783702.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class GoodsAdapter extends BaseAdapter 
{
	/**
	 * Taken from the page view's goods list when the adapter is built; getCount, getItem and
	 * getView all index into it.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
    BaseActivity activity;
    
	public GoodsAdapter(CommodityDetailPageView pageView, BaseActivity a) 
	{
		super();
		this.activity = a;
		this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
		this.items = CommodityDetailPageView.getGoodsList(pageView);
	}

	public final int getCount() 
	{
		return items.size();
	}
	
	public final Object getItem(int position) 
	{
		return items.get(position);
	}

	public final long getItemId(int position) 
	{
		// Every row reports id 0.
		return 0;
	}

	public final View getView(int position, View view, ViewGroup parent) 
	{
		GoodsViewHolder holder;
		GoodsItem item = (GoodsItem)items.get(position);
		
		// For a null item, the passed-in view is returned without binding.
		if(item != null)
		{
			// A view without a holder tag is inflated afresh rather than reused.
			if ((view == null) || (view.getTag() == null)) 
			{
				holder = new GoodsViewHolder(this);
				view = inflater.inflate(R.layout.detail_shop_goodsitem, null);
				holder.icon = (ImageView) view.findViewById(R.id.goodsicon);
				holder.text = (TextView) view.findViewById(R.id.goodstext);
				view.setTag(holder);
			} 
			else
			{
				holder = (GoodsViewHolder) view.getTag();
			}
		
			if(!item.imageUrl.equals(""))
			{
				// Images are requested at 96 dp square, converted to pixels for this screen.
				int width = AppUtils.dipToPx(activity, 96.0f), height = width;
				activity.imageLoader.displayImage(activity, ImageUtils.loadImage(activity, item.imageUrl, width, height), holder.icon, activity.defaultImage, width, height, null, 0);
			}
			else
			{
				// Clearing the drawable keeps a reused row from showing the previous item's image.
				holder.icon.setImageDrawable(null);
			}
			if(!item.name.equals(""))
			{
				holder.text.setText(item.name);
			}
			// A new listener on each bind ties the click to the item this row now shows.
			view.setOnClickListener(new GoodsItemClickListener(this, item));
		}
		return view;
	}
}
