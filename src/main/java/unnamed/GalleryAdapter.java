/*
 * Supplies gallery cells for a module page, each an image sized to a share of the page content
 * width with an optional HTML title. The constructor fixes one cell size from the style's column
 * count and display type. getView uses that size both for the image view's layout params and for
 * the request sent to the layout's image loader, while the display mode and the style's hideTitle
 * flag decide whether titles appear.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.component.ModulePageLayout;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter {
	private AnimationHolder style;
	private int itemWidth;
	private int itemHeight;
	private LayoutInflater inflater;
	private ArrayList items;
	private Context context;
	private int displayMode = 0;
	private ModulePageLayout layout;

	public GalleryAdapter(ModulePageLayout layout, Context context,
			ArrayList items, int displayMode, AnimationHolder style) {
		this.layout = layout;
		this.items = items;
		this.context = context;
		this.inflater = ((LayoutInflater) context
				.getSystemService("layout_inflater"));
		this.style = style;
		// A positive column count splits the content width by integer division, e.g. 720 px over 3
		// columns gives 240 px; zero or a negative count gives one full-width cell.
		if (style.columnCount > 0)
			this.itemWidth = (ModulePageLayout.getContentWidth(layout) / style.columnCount);
		else
			this.itemWidth = ModulePageLayout.getContentWidth(layout);
		// Display type picks the height from the width; values outside 0 to 7 fall back to 3/4.
		// For width 240: type 0 or 5 gives 240*1000/1618 = 148, type 4 gives 135, type 6 gives 40.
		switch (style.displayType) {
		case 0:
		case 5:
			this.itemHeight = (this.itemWidth * 1000 / 1618);
			break;
		case 1:
			this.itemHeight = this.itemWidth;
			break;
		case 2:
			this.itemHeight = (this.itemWidth * 3 / 4);
			break;
		case 3:
			this.itemHeight = (this.itemWidth / 2);
			break;
		case 4:
			this.itemHeight = (this.itemWidth * 9 / 16);
			break;
		case 6:
			this.itemHeight = (this.itemWidth / 6);
			break;
		case 7:
			this.itemHeight = (this.itemWidth / 3);
			break;
		default:
			this.itemHeight = (this.itemWidth * 3 / 4);
			break;
		}
		this.displayMode = displayMode;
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

	public final int getItemWidth() {
		return this.itemWidth;
	}

	public final View getView(int position,
			View convertView, ViewGroup parent) {
		ModuleItem item = (ModuleItem) this.items
				.get(position);
		Object holder;
		// The holder caches the image and text views in the view's tag; sizes and title visibility
		// set on inflation stay with the view when it is recycled.
		if (convertView == null) {
			holder = new GalleryItemHolder(this,
					(byte) 0);
			convertView = this.inflater
					.inflate(R.layout.moduleitem_gallery,
							null);
			((GalleryItemHolder) holder).image = (ImageView) convertView
					.findViewById(R.id.image);
			((GalleryItemHolder) holder).image.getLayoutParams().width = this.itemWidth;
			((GalleryItemHolder) holder).image.getLayoutParams().height = this.itemHeight;
			((GalleryItemHolder) holder).text = (TextView) convertView
					.findViewById(R.id.text);
			// Modes 0, 1 and 3 show the title at cell width unless the style hides it; mode 2
			// hides it; other modes keep the inflated default.
			switch (this.displayMode) {
			case 0:
			case 1:
			case 3:
				if (this.style.hideTitle) {
					((GalleryItemHolder) holder).text
							.setVisibility(View.GONE);
				} else {
					((GalleryItemHolder) holder).text
							.setVisibility(View.VISIBLE);
					((GalleryItemHolder) holder).text
							.getLayoutParams().width = this.itemWidth;
				}
				break;
			case 2:
				((GalleryItemHolder) holder).text
						.setVisibility(View.GONE);
			}

			convertView.setTag(holder);
		} else {
			holder = (GalleryItemHolder) convertView
					.getTag();
		}
		// without an own image, fall back to the image of the linked content
		String imageUrl = "";
		// The fallback applies only to a type 2 link with a target and an empty own image URL;
		// when the target has media its thumbnail is used, and an empty thumbnail means no image.
		if ((item.link.type == 2)
				&& (item.link.target != null)
				&& (item.imageUrl
						.equals("")))
			if (item.link.target.media != null) {
				if (!item.link.target.media.thumbUrl
						.equals(""))
					imageUrl = item.link.target.media.thumbUrl;
			} else if (!item.link.target.imageUrl.equals(""))
				imageUrl = item.link.target.imageUrl;
			else;
		else {
			imageUrl = item.imageUrl;
		}
		if (!imageUrl.equals(""))
			ModulePageLayout
					.getImageLoader(this.layout).displayImage(
							this.context,
							ImageUtils
									.loadImage(
											this.context,
											imageUrl,
											this.itemWidth,
											this.itemHeight),
							((GalleryItemHolder) holder).image,
							ModulePageLayout
									.getImageOptions(this.layout),
							this.itemWidth,
							this.itemHeight, null, 0);

		// Only modes 0 and 1 fill in the title per item, rendered from HTML; an empty title hides
		// the text view for that item.
		if ((this.displayMode <= 1)
				&& (!this.style.hideTitle)) {
			if (!item.title.equals("")) {
				((GalleryItemHolder) holder).text
						.setVisibility(View.VISIBLE);
				((GalleryItemHolder) holder).text
						.setText(Html
								.fromHtml(item.title));
			} else {
				((GalleryItemHolder) holder).text
						.setVisibility(View.GONE);
			}

		}

		return convertView;
	}
}
