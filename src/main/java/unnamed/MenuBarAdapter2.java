/*
 * Supplies the rows of a BaseMenuBar's list from ActionItem objects, reusing each row's icon and
 * name views through a MenuItemHolder tag. Action ids 100, 101, 102 and 105 get fixed icons,
 * labels and their own listeners (home, option, refresh, image download). Any other item picks a
 * built-in icon by matching its code and name against string resources. Failing that, it loads its
 * own icon URL, and it opens through MenuItemClickListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuBarAdapter2 extends BaseAdapter
{
	/**
	 * Serves as the context for icon matching and image loading, and the listeners created here
	 * reach it through the adapter.
	 */
	Activity activity;
	private ArrayList items;

	String title;
	/**
	 * The menu bar that owns this adapter; its resources provide the fixed labels, and listeners
	 * reach it to toggle or refresh.
	 */
	final BaseMenuBar menuBar;
	private LayoutInflater inflater;

	public MenuBarAdapter2(BaseMenuBar menuBar, Activity context, ArrayList viewItemInfos, String prefix)
	{
		this.menuBar = menuBar;
		this.activity = context;
		this.items = viewItemInfos;
		this.title = prefix;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// Rows are identified only by their position.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View v = convertView;

		// A null item leaves the row unbound, and convertView is returned unchanged.
		ActionItem item = (ActionItem) items.get(position);
		if (item != null)
		{
			MenuItemHolder holder;
			// A recycled view is reused only if it carries a MenuItemHolder tag; otherwise a fresh
			// menubar_item row is inflated and tagged.
			if (v != null && v.getTag() != null && (v.getTag() instanceof MenuItemHolder))
			{
				holder = (MenuItemHolder) v.getTag();
			}
			else
			{
				holder = new MenuItemHolder(this);
				v = inflater.inflate(R.layout.menubar_item, null);
				holder.icon = (ImageView) v.findViewById(R.id.icon);
				holder.name = (TextView) v.findViewById(R.id.name);
				v.setTag(holder);
			}
			// Every branch sets a new click listener, because a recycled row may still hold one
			// from another item.
			switch (item.actionId)
			{
				case 102:
					holder.icon.setBackgroundResource(R.drawable.button_icon_refresh);
					holder.name.setText(menuBar.getResources().getString(R.string.refresh));
					v.setOnClickListener(new RefreshClickListener(this));
					break;

				case 101:
					holder.icon.setBackgroundResource(R.drawable.button_icon_option);
					holder.name.setText(menuBar.getResources().getString(R.string.option));
					v.setOnClickListener(new MenuBarOptionClickListener(this));
					break;

				case 100:
					holder.icon.setBackgroundResource(R.drawable.button_icon_home);
					holder.name.setText(menuBar.getResources().getString(R.string.backhome));
					v.setOnClickListener(new BackHomeClickListener2(this));
					break;

				case 105:
					holder.icon.setBackgroundResource(R.drawable.button_icon_save);
					holder.name.setText(menuBar.getResources().getString(R.string.downloadimage));
					v.setOnClickListener(new DownloadImageClickListener(this));
					break;

				default:
					// Clears the icon left on a recycled row before a new one is chosen.
					holder.icon.setBackgroundResource(0);
					holder.icon.setImageDrawable(null);
					String name = item.name;

					// pick a built-in icon from the item's code and name
					int resId = 0;
					try
					{
						Context context = activity;
						int type = item.type;
						int actionId = item.code;
						// Checks run in order and the first match wins. For example, code 500 with
						// a name holding both the reply2all and reply strings gets the reply-all
						// icon, while codes 401 and 800 match on code alone.
						if (actionId == 401)
						{
							resId = R.drawable.button_icon_dz;
						}
						else if ((type == 5) && (actionId == 1) && (name.indexOf(context.getString(R.string.annex)) != -1))
						{
							resId = R.drawable.button_icon_attach;
						}
						else if ((actionId == 500) && (name.indexOf(context.getString(R.string.share2wb)) != -1))
						{
							resId = R.drawable.button_icon_twitter;
						}
						else if ((actionId == 500) && (name.indexOf(context.getString(R.string.share)) != -1))
						{
							resId = R.drawable.button_icon_fenxiang;
						}
						else if (actionId == 800)
						{
							resId = R.drawable.button_icon_fav;
						}
						else if ((actionId == 500) && (name.indexOf(context.getString(R.string.reply2all)) != -1))
						{
							resId = R.drawable.button_icon_replyall;
						}
						else if ((actionId == 500) && (name.indexOf(context.getString(R.string.reply)) != -1))
						{
							resId = R.drawable.button_icon_reply;
						}
						else if ((actionId == 500) && (name.indexOf(context.getString(R.string.forwarding)) != -1))
						{
							resId = R.drawable.button_icon_fw;
						}
						else if ((name.indexOf(context.getString(R.string.buy)) != -1) || (name.indexOf(context.getString(R.string.offered)) != -1))
						{
							resId = R.drawable.button_icon_buy;
						}
						else if (name.indexOf(context.getString(R.string.evaluate)) != -1)
						{
							resId = R.drawable.button_icon_pingjia;
						}
						else if (name.indexOf(context.getString(R.string.wang)) != -1)
						{
							resId = R.drawable.button_icon_wangwang;
						}
						else if (name.indexOf(context.getString(R.string.shop)) != -1)
						{
							resId = R.drawable.button_icon_view;
						}
						else if (actionId == 500)
						{
							resId = R.drawable.button_icon_write;
						}
					}
					catch (Exception e)
					{
						//ignore
					}

					if (resId != 0)
					{
						holder.icon.setBackgroundResource(resId);
					}
					else if (!item.iconUrl.equals(""))
					{
						// otherwise load the larger variant of the item's own icon
						item.iconUrl = item.iconUrl.replace("32x32", "64x64");
						// The 64x64 URL is written back into the item, so a later bind finds no
						// 32x32 left to replace.
						BaseMenuBar.getImageLoader(menuBar).displayImage(activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);
					}

					// With a null or empty name the label is left as it was, so a recycled row
					// keeps its previous text.
					if (item.name != null && !item.name.equals(""))
					{
						holder.name.setText(item.name);
					}

					v.setOnClickListener(new MenuItemClickListener(this, item));
					break;
			}
		}

		return v;
	}
}
