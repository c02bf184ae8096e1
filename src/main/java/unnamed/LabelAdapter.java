/*
 * Adapter for label tabs built from ActionItems. Each row keeps a view holder in its tag to skip
 * repeated lookups. A row is colored as selected when its position equals the list view's selected
 * label index, shows an arrow chosen by arrowState, and wires its text to a LabelClickListener
 * that selects the action and starts loading.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.CListView;

import java.util.ArrayList;

public final class LabelAdapter extends BaseAdapter
{
	final CListView listView;
	private ArrayList items;
	private LayoutInflater inflater;
    BaseActivity activity;
    
    public LabelAdapter(CListView listView, BaseActivity activity, ArrayList items)
    {
    	this.listView = listView;
    	this.activity = activity;
    	this.items = items;
    	this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
	public final int getCount() 
	{
		return items.size();
	}

	public final Object getItem(int position) 
	{
		return this.items.get(position);
	}

	public final long getItemId(int position) 
	{
		return position;
	}

	public final View getView(final int position, View convertView, ViewGroup parent) 
	{
		ActionItem entry = (ActionItem)items.get(position);
    	// A null entry returns convertView unchanged, which is null for a position that has no
    	// recycled view.
    	if ( entry != null )
    	{
	    	LabelViewHolder holder;
	    	// A recycled view without a holder tag is treated as new and inflated again, so holder
	    	// is set in both branches.
	    	if (convertView == null || convertView.getTag() == null) 
	    	{
	    		holder = new LabelViewHolder(this);
	    		// Inflated with a null parent, so layout params from the root of labelitem are not
	    		// resolved against the list.
	    		convertView = inflater.inflate(R.layout.labelitem, null);
	    		holder.textView = (TextView) convertView.findViewById(R.id.text);
	    		holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);
	    		convertView.setTag(holder);
	    	}
	    	else
	    	{
	    		holder = (LabelViewHolder) convertView.getTag();
	    	}
	    	
	    	// Example: with selected label 2, the row at position 2 gets CustomListColor3 and
	    	// every other row gets CustomListColor2. Both branches set a color because a recycled
	    	// view keeps its old one.
	    	if ( this.listView.getSelectedLabel(this.listView) == position )
	    	{
	    		holder.textView.setTextColor(this.listView.getResources().getColor(R.color.CustomListColor3));
	    	}
	    	else
	    	{
	    		holder.textView.setTextColor(this.listView.getResources().getColor(R.color.CustomListColor2));
	    	}
	    	
	    	// arrowState 10 shows the up arrow and 11 the down arrow. Any other value clears the
	    	// arrow.
	    	if ( entry.arrowState == 10 )
	    	{
	    		holder.arrowView.setImageResource(R.drawable.arrow_label_up);
	    	}
	    	else if ( entry.arrowState == 11 )
	    	{
	    		holder.arrowView.setImageResource(R.drawable.arrow_label_down);
	    	}
	    	else
	    	{
	    		holder.arrowView.setImageDrawable(null);
	    	}
	    	
	    	holder.textView.setText(entry.title);
	    	// The listener sits on the text view, not the row, so only taps on the text select a
	    	// label.
	    	holder.textView.setOnClickListener(new LabelClickListener(this, entry));
    	}
    	
    	return convertView;
	}
    
}
