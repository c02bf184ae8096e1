/*
 * Caches the eight views of one two-cell product row, left and right; ProductListAdapter fills the
 * fields, and the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

public final class ProductViewHolder {

	ImageView leftImage,rightImage;
	TextView leftPrice,rightPrice;
	TextView leftInfo,rightInfo;
	LinearLayout leftLayout, rightLayout;

	ProductViewHolder(WeShopPersonalCenterView centerView) {
	}
}
