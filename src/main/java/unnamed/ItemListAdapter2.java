/*
 * Binds ArticleItem rows for the list view, inflating one layout per row or reusing a recycled
 * view. Expand rows load the next page through ExpandClickListener. Other rows reload the list for
 * their item through ItemClickListener4 and show an icon, a title and an action button. The button
 * opens a choice through MoreActionsClickListener when an item has several actions, runs the
 * single action through ActionClickListener3 when it has one, and is hidden otherwise. Each bind
 * installs new listeners, which replace those a recycled view carried.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.CListView;

import java.util.ArrayList;

public final class ItemListAdapter2 extends BaseListAdapter
{
	/**
	 * Visible in the package so RefreshTask can point the adapter at a grown list and call
	 * notifyDataSetChanged instead of building a new adapter.
	 */
	ArrayList items;
	/**
	 * Back reference that the row listeners use to reach the list view's loading state, query and
	 * load task.
	 */
	final CListView listView;
	BaseActivity activity;
	private LayoutInflater inflater;
	private int layoutId;
	
	ItemListAdapter2(CListView listView, BaseActivity activity, AdapterCallback clickListener, ArrayList items)
    {
    	super(activity, clickListener, items);
    	this.listView = listView;
    	this.items = items;
    	this.layoutId = R.layout.listitem;
    	this.activity = activity;
    	this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
		
	public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View createItemView(int position, View convertView, ViewGroup parent) {
    	int layoutId = this.layoutId;
        // A recycled view is reused as is; the branches below set the visibility of each view
        // their row kind uses.
        if ( convertView == null )
        {
            convertView = inflater.inflate(layoutId, parent, false);
        }
        ArticleItem entry = (ArticleItem)items.get(position);
        
        // A null entry leaves the view unbound and returns it as inflated or recycled.
        if ( entry != null )
        {        	
        	// The touch listener only recolors the background and returns false, so the click
        	// listeners set below still fire.
        	convertView.setOnTouchListener(new ItemTouchListener3(this));
        	convertView.setBackgroundColor(convertView.getResources().getColor(R.color.listcolor1));

        	// An expand row shows only its title and hides the summary and action area; tapping it
        	// loads the next page. While a load runs, the row is bound but tapping it does nothing.
        	if ( entry instanceof ExpandArticleItem )
        	{
        		TextView ttv = (TextView)convertView.findViewById(R.id.title);
        		ttv.setVisibility(View.VISIBLE);
        		ttv.setText(Html.fromHtml(entry.title));
        		ttv.setMinLines(2);
        		View dtv = convertView.findViewById(R.id.summary);
        		dtv.setVisibility(View.GONE);
        		View itv = convertView.findViewById(R.id.actionitems);
        		itv.setVisibility(View.GONE);
        		convertView.findViewById(R.id.listicon).setVisibility(View.GONE);
        		if ( !listView.isLoading(listView) )
        		{
	        		convertView.setOnClickListener(new ExpandClickListener(this));
        		}
        		else
        		{
        			convertView.setOnClickListener(null);
        		}
        	}
        	else
        	{	        	
	        	convertView.setClickable(true);
        		// Tapping an ordinary row reloads the list for this item instead of acting on it.
        		convertView.setOnClickListener(new ItemClickListener4(this, entry));
        		
        		ImageView icon = (ImageView)convertView.findViewById(R.id.listicon);
        		// An empty iconUrl hides the icon; otherwise the image is loaded into a 60 by 60
        		// slot, with the activity's default image passed along.
        		if ( !entry.iconUrl.equals("") )
        		{
        			icon.setVisibility(View.VISIBLE);
        			icon.setMinimumWidth(60);
        			icon.setMinimumHeight(60);
        			
        			this.activity.imageLoader.displayImage(this.activity, ImageUtils.loadImage(this.activity, entry.iconUrl, 0, 0), icon, this.activity.defaultImage, 60, 60, null, 0);
        		}
        		else
        		{
        			icon.setVisibility(View.GONE);
        		}
        		
        		TextView ttv = (TextView)convertView.findViewById(R.id.title);
        		// An empty title hides the title view; otherwise the HTML title is rendered in at
        		// least two lines.
        		if ( !entry.title.equals("") )
        		{
        			ttv.setVisibility(View.VISIBLE);
	        		ttv.setText(Html.fromHtml(entry.title));
	        		ttv.setMinLines(2);
        		}
        		else
        		{
        			ttv.setVisibility(View.GONE);
        		}
        		
        		View stv = convertView.findViewById(R.id.summary);
        		// Article rows always hide the summary and show the action area instead.
        		stv.setVisibility(View.GONE);
        		convertView.findViewById(R.id.actionitems).setVisibility(View.VISIBLE);
        		
        		Button button = (Button)convertView.findViewById(R.id.actionbtn);
        		
        		// Example: two actions give a ">>" button that opens the full list, one action
        		// gives a button with that action's title that runs it directly, and zero actions
        		// hide the button.
        		if ( entry.actions.size() > 1 )
        		{
        			button.setVisibility(View.VISIBLE);
        			button.setText(">>");
        			button.setOnClickListener(new MoreActionsClickListener(this, entry));
        		}
        		else if ( entry.actions.size() == 1 )
        		{
        			button.setVisibility(View.VISIBLE);
        			button.setText(((ActionItem)entry.actions.get(0)).title);
        			button.setOnClickListener(new ActionClickListener3(this, entry));
        		}
        		else
        		{
        			button.setVisibility(View.GONE);
        		}
        	}
        }

        return convertView;
    }
}
