/*
 * Builds rows from the listitem_roller layout, each with an optional image, a title in the style's
 * text colour and a summary in its accent colour. The views found on inflation are cached in a
 * RollerItemHolder tag. Every call rewrites the visibility and content of all three parts, so a
 * recycled row shows only the current item.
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
import com.valrador.client2783702.component.ModulePageLayout;

import java.util.ArrayList;

public final class RollerAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private AnimationHolder style;
	private ArrayList items;
	private int itemWidth;
	private ModulePageLayout layout;
	private Context context;

	public RollerAdapter(ModulePageLayout layout,
			Context context, ArrayList items,
			AnimationHolder style) {
		this.layout = layout;
		this.context = context;
		this.items = items;
		this.inflater = ((LayoutInflater) this.context
				.getSystemService("layout_inflater"));
		this.style = style;
		// Image width comes from the icon size: 1 gives 32 dp, 2 gives 64 dp, any other value 96
		// dp, via AppUtils.dipToPx; every row uses the same width.
		switch (style.iconSize) {
		case 1:
			this.itemWidth = AppUtils.dipToPx(this.context, 32.0F);
			break;
		case 2:
			this.itemWidth = AppUtils.dipToPx(this.context, 64.0F);
			break;
		case 3:
			this.itemWidth = AppUtils.dipToPx(this.context, 96.0F);
			break;
		default:
			this.itemWidth = AppUtils.dipToPx(this.context, 96.0F);
			break;
		}

	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ModuleItem item = (ModuleItem) this.items
				.get(position);
		Object holder;
		// Untagged views are inflated again, because the holder comes from the tag.
		if ((convertView == null) || (convertView.getTag() == null)) {
			holder = new RollerItemHolder(
					this);
			convertView = this.inflater
					.inflate(R.layout.listitem_roller,
							null);
			((RollerItemHolder) holder).text = (TextView) convertView
					.findViewById(R.id.text);
			((RollerItemHolder) holder).hotText = (TextView) convertView
					.findViewById(R.id.textHot);
			((RollerItemHolder) holder).image = (ImageView) convertView
					.findViewById(R.id.img);
			convertView.setTag(holder);
		} else {
			holder = (RollerItemHolder) convertView
					.getTag();
		}

		// The loader is passed itemWidth and height 0; an empty image URL hides the image view
		// instead.
		if (!item.imageUrl
				.equals("")) {
			((RollerItemHolder) holder).image
					.setVisibility(View.VISIBLE);
			ModulePageLayout
					.getImageLoader(this.layout)
					.displayImage(this.context,
							ImageUtils.loadImage(this.context,
									item.imageUrl, this.itemWidth, 0),
									((RollerItemHolder) holder).image,
							ModulePageLayout.getImageOptions(this.layout),
							this.itemWidth, 0, null, 0);
		} else {
			((RollerItemHolder) holder).image
					.setVisibility(View.GONE);
		}
		// A null or empty title hides the title view; otherwise the title is shown as plain text,
		// not HTML, in style.textColor.
		if ((item.title == null)
				|| (item.title.equals(""))) {
			((RollerItemHolder) holder).text
					.setVisibility(View.GONE);
		} else {
			((RollerItemHolder) holder).text
					.setVisibility(View.VISIBLE);
			((RollerItemHolder) holder).text
					.setText(item.title);
			((RollerItemHolder) holder).text
					.setTextColor(this.style.textColor);
		}
		// The summary goes into the view with id textHot, in style.accentTextColor; a null or
		// empty summary hides it.
		if ((item.summary == null)
				|| (item.summary.equals(""))) {
			((RollerItemHolder) holder).hotText
					.setVisibility(View.GONE);
		} else {
			((RollerItemHolder) holder).hotText
					.setVisibility(View.VISIBLE);
			((RollerItemHolder) holder).hotText
					.setText(item.summary);
			((RollerItemHolder) holder).hotText
					.setTextColor(this.style.accentTextColor);
		}

		return convertView;
	}
}
