/*
 * Binds list entries to rows of the listitem_shop_b layout for MListView. Each row shows the
 * entry's first picture, its HTML title and its price, and a click runs the entry's action through
 * ListItemClickListener3. ListUpdateTask creates this adapter for the first load and later swaps
 * in the view's items list and notifies, so getCount and createItemView read whatever the items
 * field holds then. Row widgets are looked up once and kept in a ListItemHolder2 on the view's
 * tag.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.MListView;

import java.util.List;

public final class ListItemAdapter extends BaseListAdapter 
{
	/**
	 * Kept so each row's click listener can reach the list view's activity.
	 */
	final MListView listView;
	private BaseActivity activity;
    private LayoutInflater inflater;
	/**
	 * Package-visible so ListUpdateTask can replace it before calling notifyDataSetChanged.
	 */
	List items;

    public ListItemAdapter(MListView o, BaseActivity a, AdapterCallback callback, List l) 
    {
        // The same list is also handed to the base adapter together with the callback.
        super(a, callback, l);
        this.listView = o;
        this.activity = a;
        this.inflater = LayoutInflater.from(activity);
        this.items = l;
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
        // Ids are the row positions.
        return (long) position;
    }
    
    @Override
    protected final View createItemView(int position, View view, ViewGroup parent) 
    {
    	ListEntry entry = (ListEntry) items.get(position);
        ListItemHolder2 holder;

        // A non-null view is taken to carry the ListItemHolder2 tag set when it was inflated here.
        if (view == null) 
        {
        	holder = new ListItemHolder2(listView);
            view = inflater.inflate(R.layout.listitem_shop_b, null);
            holder.icon = (ImageView) view.findViewById(R.id.listicon);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.originalPrice = (TextView) view.findViewById(R.id.OriginalPrice);
            holder.promotionPrice = (TextView) view.findViewById(R.id.PromotionPrice);
            holder.dealNumber = (TextView) view.findViewById(R.id.DealNumber);
            holder.source = (ImageView) view.findViewById(R.id.Source);
            holder.status = (TextView) view.findViewById(R.id.Status);
            view.setTag(holder);
        }
        else
        {
        	holder = (ListItemHolder2) view.getTag();
        }
        
        // Only the first picture is used, so each entry needs at least one picture; an empty first
        // URL hides the icon.
        if(!((String)entry.pictures.get(0)).equals(""))
        {
        	holder.icon.setVisibility(View.VISIBLE);
        	// 95 dp each way, converted to pixels for this screen.
        	int width = AppUtils.dipToPx(activity, 95.0f), height = AppUtils.dipToPx(activity, 95.0f);
        	activity.imageLoader.displayImage(activity, ImageUtils.loadImage(activity, (String)entry.pictures.get(0), width, height), holder.icon, activity.defaultImage, width, height, null, 0);
        }
        else
        {
        	holder.icon.setVisibility(View.GONE);
        }
        if(!entry.title.equals(""))
        {
        	holder.title.setVisibility(View.VISIBLE);
        	// Titles may carry HTML markup, rendered through Html.fromHtml.
        	holder.title.setText(Html.fromHtml(entry.title));
        }
        else
        {
        	holder.title.setVisibility(View.GONE);
        }
    	// A null price hides the promotion price view; otherwise its text is shown.
    	if(entry.price != null)
        {
    		holder.promotionPrice.setVisibility(View.VISIBLE);
    		holder.promotionPrice.setText(entry.price.getText());
        }
        else
        {
        	holder.promotionPrice.setVisibility(View.GONE);
        }
        // These four views are hidden on every row, whatever the entry holds, so only icon, title
        // and price appear.
        holder.originalPrice.setVisibility(View.GONE);
        holder.dealNumber.setVisibility(View.GONE);
        holder.source.setVisibility(View.GONE);
        holder.status.setVisibility(View.GONE);
        
        // A new listener on each bind ties the click to the entry this row now shows.
        view.setOnClickListener(new ListItemClickListener3(this, entry));
        return view;
    }
}
