/*
 * Feeds a list view with rows that each show up to two products side by side. Each entry in items
 * is a PairHolder whose first and second DynamicMedia fill the left and right cells. getView
 * inflates product_list_item only when no row is recycled and keeps its views in a
 * ProductViewHolder tag. It then sizes each image from the screen width, loads the first image
 * URL, and attaches LeftItemClickListener or RightItemClickListener so a tap passes that product's
 * id to ActionHelper.open.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.BaseActivity;
import com.valrador.client2783702.view.WeShopPersonalCenterView;

import java.util.ArrayList;

/**
 * 列表页Adapter
 */
public final class ProductListAdapter extends BaseAdapter {

	BaseActivity activity;
	/**
	 * The empty list is replaced by the constructor argument, so the adapter shares the caller's
	 * list and shows whatever it holds at each call.
	 */
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;
	final WeShopPersonalCenterView centerView;

	public ProductListAdapter(WeShopPersonalCenterView centerView,
			BaseActivity activity, ArrayList product) {
		this.centerView = centerView;
		this.activity = activity;
		items = product;
		inflater = LayoutInflater.from(this.activity);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// The row position serves as the id, so an id follows the position, not the product, when
		// items changes.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup viewGroup) {

		// Every element must be a PairHolder; any other type fails this cast with
		// ClassCastException.
		DynamicMedia product1 = ((PairHolder) items.get(position)).first;
		DynamicMedia product2 = ((PairHolder) items.get(position)).second;

		ProductViewHolder productViewHolder = null;
		View view = null;
		// With no row to recycle, the layout is inflated and its eight views are looked up once,
		// then stored as the tag so later calls with a recycled row skip findViewById.
		if (convertView == null) {
			productViewHolder = new ProductViewHolder(centerView);
			view = inflater.inflate(R.layout.product_list_item, null);
			productViewHolder.leftLayout = (LinearLayout) view
					.findViewById(R.id.left_layout);
			productViewHolder.leftImage = (ImageView) view
					.findViewById(R.id.left_iv);
			productViewHolder.leftInfo = (TextView) view
					.findViewById(R.id.left_info);
			productViewHolder.leftPrice = (TextView) view
					.findViewById(R.id.left_price);
			productViewHolder.rightLayout = (LinearLayout) view
					.findViewById(R.id.right_layout);
			productViewHolder.rightImage = (ImageView) view
					.findViewById(R.id.right_iv);
			productViewHolder.rightInfo = (TextView) view
					.findViewById(R.id.right_info);
			productViewHolder.rightPrice = (TextView) view
					.findViewById(R.id.right_price);
			view.setTag(productViewHolder);
		} else {
			view = convertView;
			productViewHolder = (ProductViewHolder) view.getTag();
		}

		if (product1 == null) {
			view = null;
		} else {
			LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) productViewHolder.leftImage
					.getLayoutParams();
			// The cell size is (screen width − 15 dp in px) / 2 with integer division; for
			// example, on a 1080 px screen where dipToPx returns 45, it is (1080 − 45) / 2 = 517.
			// The same value is the height set here and both size arguments passed to
			// displayImage.
			llp.height = (WeShopPersonalCenterView.getScreenWidth(centerView) - AppUtils
					.dipToPx(this.activity, 15.0F)) / 2;
			productViewHolder.leftImage.setLayoutParams(llp);

			// Only the first entry of images is shown; an empty images list throws
			// IndexOutOfBoundsException on get(0).
			this.activity.imageLoader.displayImage(this.activity, ImageUtils
					.loadImage(this.activity, (String) product1.images
							.get(0), (WeShopPersonalCenterView.getScreenWidth(centerView) - AppUtils
							.dipToPx(this.activity, 15.0F)) / 2),
					productViewHolder.leftImage, null,
					(WeShopPersonalCenterView.getScreenWidth(centerView) - AppUtils
							.dipToPx(this.activity, 15.0F)) / 2,
					(WeShopPersonalCenterView.getScreenWidth(centerView) - AppUtils
							.dipToPx(this.activity, 15.0F)) / 2, null, 0);

			productViewHolder.leftInfo.setText(product1.title);
			productViewHolder.leftPrice.setText(product1.price
					.format());

			// 设置左侧事件
			productViewHolder.leftLayout
					.setOnClickListener(new LeftItemClickListener(this, product1));

			// INVISIBLE rather than GONE keeps the right cell's space in the row when the pair has
			// no second product.
			if (product2 == null) {
				productViewHolder.rightLayout.setVisibility(View.INVISIBLE);
			} else {
				// Set back to VISIBLE because a recycled row may have had its right cell hidden
				// for an earlier pair.
				productViewHolder.rightLayout.setVisibility(View.VISIBLE);
				LinearLayout.LayoutParams llp1 = (LinearLayout.LayoutParams) productViewHolder.rightImage
						.getLayoutParams();
				llp1.height = ((WeShopPersonalCenterView.getScreenWidth(centerView) - AppUtils
						.dipToPx(activity, 15.0F)) / 2);
				productViewHolder.rightImage.setLayoutParams(llp1);

				this.activity.imageLoader.displayImage(this.activity, ImageUtils
						.loadImage(this.activity,
								(String) product2.images.get(0),
								(WeShopPersonalCenterView.getScreenWidth(centerView) - AppUtils
										.dipToPx(this.activity, 15.0F)) / 2),
						productViewHolder.rightImage, null,
						(WeShopPersonalCenterView.getScreenWidth(centerView) - AppUtils
								.dipToPx(this.activity, 15.0F)) / 2,
						(WeShopPersonalCenterView.getScreenWidth(centerView) - AppUtils
								.dipToPx(this.activity, 15.0F)) / 2,
						null, 0);

				productViewHolder.rightInfo.setText(product2.title);
				productViewHolder.rightPrice.setText(product2.price
						.format());
				
				// Listeners are replaced on each bind, so a recycled row's cells refer to the
				// products now shown.
				productViewHolder.rightLayout
						.setOnClickListener(new RightItemClickListener(this, product2));
			}
		}
		return view;
	}
}
