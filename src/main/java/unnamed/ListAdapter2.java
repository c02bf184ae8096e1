/*
 * Renders module items as list rows with an optional square icon, HTML title, summary and date.
 * Row chrome (the text colour from ModulePageLayout.applyItemStyle, and the divider and its
 * colour) is applied only when a row is first inflated, then cached in a ListItemHolder tag.
 * Per-item content, icon size and parity stripes are applied on every call. Each call gives the
 * row a fresh NavItemTouchListener and ListItemClickListener bound to the current position and
 * item.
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

public final class ListAdapter2 extends BaseAdapter {
	final ModulePageLayout layout;
	private LayoutInflater inflater;
	private ArrayList items;
	AnimationHolder style;
	Context context;
	private int itemSize;

	public ListAdapter2(ModulePageLayout layout,
			Context context, ArrayList items,
			AnimationHolder style) {
		this.layout = layout;
		this.items = items;
		this.context = context;
		this.inflater = ((LayoutInflater) context
				.getSystemService("layout_inflater"));
		this.style = style;
		// Icon side length comes from the style's icon size: 1 gives 32 dp, 2 gives 64 dp, any
		// other value 96 dp, converted by AppUtils.dipToPx.
		switch (this.style.iconSize) {
		case 1:
			this.itemSize = AppUtils.dipToPx(this.context, 32.0F);
			break;
		case 2:
			this.itemSize = AppUtils.dipToPx(this.context, 64.0F);
			break;
		case 3:
			this.itemSize = AppUtils.dipToPx(this.context, 96.0F);
			break;
		default:
			this.itemSize = AppUtils.dipToPx(this.context, 96.0F);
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

	public final View getView(int position,
			View convertView, ViewGroup parent) {
		ModuleItem item = (ModuleItem) this.items
				.get(position);
		Object holder;
		// A view without a tag is inflated anew rather than reused, because the holder lookup in
		// the else branch depends on the tag.
		if ((convertView == null) || (convertView.getTag() == null)) {
			convertView = this.inflater.inflate(
					R.layout.listitem, null);
			holder = new ListItemHolder(this, (byte) 0);
			((ListItemHolder) holder).title = (TextView) convertView
					.findViewById(R.id.title);
			((ListItemHolder) holder).icon = (ImageView) convertView
					.findViewById(R.id.listicon);
			((ListItemHolder) holder).date = (TextView) convertView
					.findViewById(R.id.adddate);
			((ListItemHolder) holder).summary = (TextView) convertView
					.findViewById(R.id.summary);
			// applyItemStyle styles the row for the list style and returns a single colour that
			// the title, summary and date share.
			int textColor = ModulePageLayout
					.applyItemStyle(this.layout, convertView, this.style.listStyle);
			((ListItemHolder) holder).title.setTextColor(textColor);
			((ListItemHolder) holder).summary.setTextColor(textColor);
			((ListItemHolder) holder).date.setTextColor(textColor);
			// Divider style 0 leaves the divider as inflated; 1 uses the scheme's dividerColor,
			// and any other non-zero value uses altDividerColor.
			if (this.style.dividerStyle != 0) {
				((ListItemHolder) holder).divider = convertView
						.findViewById(R.id.dividerview);
				((ListItemHolder) holder).divider.setVisibility(View.VISIBLE);
				if (this.style.dividerStyle == 1)
					((ListItemHolder) holder).divider.setBackgroundColor(ModulePageLayout.getColorScheme(
							this.layout).dividerColor);
				else {
					((ListItemHolder) holder).divider.setBackgroundColor(ModulePageLayout.getColorScheme(
							this.layout).altDividerColor);
				}
			}

			convertView.setTag(holder);
		} else {
			holder = (ListItemHolder) convertView
					.getTag();
		}
		// Styles 8 and 9 stripe rows by position parity, each using its own pair of scheme
		// colours. Lower styles set no stripe here.
		if (this.style.listStyle > 7)
			if (this.style.listStyle == 8) {
				// Parity follows the adapter position, e.g. positions 0 and 2 get evenColor and
				// positions 1 and 3 get oddColor.
				if (position % 2 == 0)
					convertView.setBackgroundColor(ModulePageLayout.getColorScheme(
							this.layout).evenColor);
				else
					convertView.setBackgroundColor(ModulePageLayout.getColorScheme(
							this.layout).oddColor);
			} else if (this.style.listStyle == 9) {
				if (position % 2 == 0)
					convertView.setBackgroundColor(ModulePageLayout.getColorScheme(
							this.layout).altEvenColor);
				else {
					convertView.setBackgroundColor(ModulePageLayout.getColorScheme(
							this.layout).altOddColor);
				}

			}

		// The icon view is forced square at itemSize, and the loader is passed width itemSize and
		// height 0 both for decoding and for display.
		if (!item.imageUrl.equals("")) {
			((ListItemHolder) holder).icon
					.setVisibility(View.VISIBLE);
			((ListItemHolder) holder).icon
					.getLayoutParams().width = this.itemSize;
			((ListItemHolder) holder).icon
					.getLayoutParams().height = this.itemSize;
			ModulePageLayout
					.getImageLoader(this.layout).displayImage(
							this.context,
							ImageUtils
									.loadImage(this.context,
											item.imageUrl, this.itemSize, 0),
							((ListItemHolder) holder).icon,
							ModulePageLayout
									.getImageOptions(this.layout),
							this.itemSize, 0, null, 0);
		} else {
			((ListItemHolder) holder).icon
					.setVisibility(View.GONE);
		}
		((ListItemHolder) holder).title.setVisibility(View.VISIBLE);
		((ListItemHolder) holder).title
				.setText(Html.fromHtml(item.title));
		// Null and empty summaries are treated alike: the summary view is hidden and the title
		// gets a minimum of two lines instead of one.
		if ((item.summary != null)
				&& (!item.summary.equals(""))) {
			((ListItemHolder) holder).title
					.setMinLines(1);
			((ListItemHolder) holder).summary
					.setText(Html.fromHtml(item.summary));
			((ListItemHolder) holder).summary
					.setVisibility(View.VISIBLE);
		} else {
			((ListItemHolder) holder).title
					.setMinLines(2);
			((ListItemHolder) holder).summary
					.setVisibility(View.GONE);
		}
		// The date is also rendered from HTML; a null or empty date hides the date view.
		if ((item.date != null)
				&& (!item.date.equals(""))) {
			((ListItemHolder) holder).date
					.setText(Html.fromHtml(item.date));
			((ListItemHolder) holder).date
					.setVisibility(View.VISIBLE);
		} else {
			((ListItemHolder) holder).date
					.setVisibility(View.GONE);
		}

		// Listeners are replaced on every call, so a recycled row acts on its current position and
		// item, not on the one it was first built for.
		convertView.setClickable(true);
		convertView
				.setOnTouchListener(new NavItemTouchListener(this,
						position));

		convertView.setOnClickListener(new ListItemClickListener(
				this, item));
		return convertView;
	}
}
