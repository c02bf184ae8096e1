/*
 * Supplies the rows of the option menu list. Each OptionItem becomes an option_item view with its
 * text, an icon looked up by name, a click listener chosen by the item's action code and a touch
 * listener bound to its position. Row views are reused through an OptionViewHolder stored in the
 * view's tag. getItemId returns the action code rather than the position. Every getView call also
 * resets the list's background to the rounded drawable.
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
import com.valrador.client2783702.OptionListActivity;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter
{
  /**
   * This empty list is replaced in the constructor by the caller's list, which is then shared by
   * reference.
   */
  ArrayList items = new ArrayList();
  private LayoutInflater inflater;
  final OptionListActivity owner;

  public OptionListAdapter(OptionListActivity activity, Context context, ArrayList list)
  {
	this.owner = activity;
	 items = list; 
	// The string is the value of Context.LAYOUT_INFLATER_SERVICE.
	inflater = (LayoutInflater)context.getSystemService("layout_inflater");
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    return ((OptionItem)this.items.get(position)).action;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    View view = convertView;
    OptionItem item = (OptionItem)this.items.get(position);
    // A null entry skips all binding and returns convertView unchanged, which may itself be null.
    if (item != null)
    {
      OptionViewHolder holder = null;
      // A recycled view without a tag is treated as new, so only views built here get reused.
      if ((convertView == null) || (convertView.getTag() == null)) {
        holder = new OptionViewHolder(this);
        view = this.inflater.inflate(R.layout.option_item, null);
        holder.text = ((TextView)view.findViewById(R.id.text));
        holder.icon = ((ImageView)view.findViewById(R.id.image));
        view.setTag(holder);
      }
      else{
    	  holder = (OptionViewHolder)view.getTag();
      }
      holder.text.setText(item.text);
      // From the user-info screen, positions 1 to 5 use icon_menu(position+1), skipping
      // icon_menu1; for example, position 2 shows icon_menu3. Position 0 keeps icon_menu0, and
      // positions above 5 keep whatever icon the view already had.
      if (this.owner.isFromUserInfo){
    	  // icons after the first are shifted by one
    	  switch (position){
    	  case 0:
    		  holder.icon.setImageResource(AppUtils.getDrawableId(owner, "icon_menu"+position)); break;
    	  case 1:
    		  holder.icon.setImageResource(AppUtils.getDrawableId(owner, "icon_menu"+(position+1))); break;
    	  case 2:
    		  holder.icon.setImageResource(AppUtils.getDrawableId(owner, "icon_menu"+(position+1))); break;
    	  case 3:
    		  holder.icon.setImageResource(AppUtils.getDrawableId(owner, "icon_menu"+(position+1))); break;
    	  case 4:
    		  holder.icon.setImageResource(AppUtils.getDrawableId(owner, "icon_menu"+(position+1))); break;
    	  case 5:
    		  holder.icon.setImageResource(AppUtils.getDrawableId(owner, "icon_menu"+(position+1))); break;
    	  }
      } else{
    	 holder.icon.setImageResource(AppUtils.getDrawableId(owner, "icon_menu"+position)); 
      }

      // The action codes map as follows: 1 user info, 2 local settings, 3 update check, 4 share, 5
      // about, 6 option page, 7 logout. Any other code sets no listener, so a recycled view keeps
      // its previous click listener.
      switch (item.action)
      {
      case 6:
        view.setOnClickListener(new OptionPageClickListener(this));
        break;
      case 1:
        view.setOnClickListener(new UserInfoClickListener(this));
        break;
      case 2:
        view.setOnClickListener(new LocalSettingsClickListener(this));
        break;
      case 3:
        view.setOnClickListener(new UpdateClickListener(this));
        break;
      case 4:
        view.setOnClickListener(new ShareAppClickListener(this));
        break;
      case 5:
        view.setOnClickListener(new AboutClickListener(this));
        break;
      case 7:
    	  view.setOnClickListener(new LogoutClickListener(this));
    	  break;
      }     
      // A new touch listener is attached on every call so that a recycled view carries its current
      // position.
      view.setOnTouchListener(new ItemTouchListener(this, position));
      this.owner.optionList.setBackgroundResource(R.drawable.roundliview_bg);
    }
    return view;
  }
}
