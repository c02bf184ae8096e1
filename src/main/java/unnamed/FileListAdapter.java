/*
 * Adapts the file browser's list of path strings to rows built from the listitem layout. Row 0
 * shows the "up" entry with a back icon. Other rows read their path from FileListActivity.getPaths
 * rather than from items, and show a folder icon, or a file icon with the modified time and size.
 * Each bound row gets a striped background, a FileItemTouchListener for press feedback and a
 * FileItemClickListener for navigation. Because of this, items and the activity's path list must
 * stay index-aligned.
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
import com.valrador.client2783702.FileListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

// 文件的适配器类
public final class FileListAdapter extends BaseAdapter {
	
	private int itemLayoutId;
    private LayoutInflater inflater;
    /**
     * Used only for the count, item lookup and the null check; row text comes from the activity's
     * path list.
     */
    private ArrayList items;
    final FileListActivity activity; 

    public FileListAdapter(FileListActivity activity, Context context, ArrayList items) {
            this.activity = activity;
            this.items = items;
            this.itemLayoutId = R.layout.listitem;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() 
    {
            return items.size();
    }

    @Override
    public final Object getItem(int position) 
    {
            return items.get(position);
    }

    @Override
    public final long getItemId(int position) 
    {
            return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) 
    {
            int layoutId = itemLayoutId;

            // Recycled views are reused as they are, so every branch below must reset each child
            // it touches: icon, summary visibility and title.
            if (convertView == null) 
            {
                    convertView = inflater.inflate(layoutId, parent, false);
            }

            String info = (String) items.get(position);

            // A null entry returns the view unchanged, so a recycled view keeps its earlier
            // content and listeners.
            if (info != null)
            {                       
            	    // Odd positions use listcolor1 and even positions use listcolor2, giving
            	    // alternating stripes that FileItemTouchListener restores after a press.
            	    if (position%2==1)
            	    	convertView.setBackgroundColor(convertView.getResources().getColor(R.color.listcolor1));
            	    else 
            	    	convertView.setBackgroundColor(convertView.getResources().getColor(R.color.listcolor2));
                    convertView.setOnTouchListener(new FileItemTouchListener(this, position));

                    TextView titlev = (TextView) convertView.findViewById(R.id.title);
                    titlev.setVisibility(View.VISIBLE);
                    
                    // Position 0 is reserved for the "up" row, which the else branch builds.
                    if (position>0)
                    {
                    	// 如果是文件夹的话
                    	File f = new File((String) FileListActivity.getPaths(this.activity).get(position));
                    	if (f.isDirectory())
                    	{
	                    	ImageView imgV = (ImageView) convertView.findViewById(R.id.listicon);
	                    	imgV.setImageDrawable(convertView.getResources().getDrawable(R.drawable.icon_dir));
	                    	TextView summary = (TextView) convertView.findViewById(R.id.summary);
	                    	summary.setVisibility(View.GONE);
                    	}
                    	else
                    	{
                    		ImageView imgV = (ImageView) convertView.findViewById(R.id.listicon);
	                    	imgV.setImageDrawable(convertView.getResources().getDrawable(R.drawable.icon_file));
	                    	TextView summary = (TextView) convertView.findViewById(R.id.summary);
	                    	// Shown as year-month-day hour:minute with MONTH shifted by one; for
	                    	// example, a MONTH value of 2 prints as 03.
	                    	Date lastModDate = new Date(f.lastModified());
	                    	Calendar c = Calendar.getInstance();
	                    	c.setTime(lastModDate);
	                    	
	                    	// Calendar.MONTH 从0开始
	                    	String time = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
	                    			c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
	                    	String length = "";
	                    	long fileSize = f.length(); 
	                    	// Sizes use truncating integer division: 1023 bytes shows as 1023字节,
	                    	// 1536 as 1KB and 5,500,000 as 5MB.
	                    	if (fileSize<1024)
	                    	{
	                    		length = String.format("%d字节", fileSize);
	                    	}
	                    	else if (fileSize>=1024 && fileSize<1024*1024)
	                    	{
	                    		length = String.format("%dKB",fileSize/1024);
	                    	}
	                    	else if (fileSize>=1024*1024)
	                    	{
	                    		length = String.format("%dMB", fileSize/1024/1024);
	                    	}
	                    	summary.setText(time + "    " + length);
	                    	summary.setVisibility(View.VISIBLE);
                    	}
                	
                    	titlev.setText(f.getName());
                    }
                    else
                    {
                    	ImageView imgV = (ImageView) convertView.findViewById(R.id.listicon);
                    	imgV.setImageDrawable(convertView.getResources().getDrawable(R.drawable.icon_dirback));
                    	titlev.setText(R.string.prev);
                    	TextView summary = (TextView) convertView.findViewById(R.id.summary);
                    	summary.setVisibility(View.GONE);
                    }
                    // Set on every bind, so file rows and the up row keep the same minimum height.
                    titlev.setMinLines(2);
                    
                    View actionitems = convertView.findViewById(R.id.actionitems);
                    // The listitem layout's actionitems area is hidden on every bound row.
                    actionitems.setVisibility(View.GONE);

                    // A new listener on each bind captures the current position, so a recycled
                    // view acts on its new row rather than its old one.
                    convertView.setOnClickListener(new FileItemClickListener(this, position));
            }
            return convertView;
    }
}
