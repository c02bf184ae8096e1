/*
 * Caches the views of one two-column product row so ShopListAdapter can rebind a recycled row
 * without looking the views up again; the constructor argument is not used.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrador.client2783702.view.WeShopShopHomeView;

public final class ShopItemHolder {

	LinearLayout leftLayout; // 左图信息框架布局
	LinearLayout rightLayout; // 右图信息框架布局
	RelativeLayout leftIvLayout; // 左图框架布局
	RelativeLayout rightIvLayout; // 右图框架布局
	ImageView leftImage; // 左图
	ImageView rightImage; // 右图
	TextView leftInfo; // 左商品信息
	TextView rightInfo; // 右商品信息
	TextView leftPrice; // 左商品价格
	TextView rightPrice; // 右商品价格

	ShopItemHolder(WeShopShopHomeView view) {
	}
}
