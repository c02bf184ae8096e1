/*
 * Holds the views of one order row; MyOrderAdapter fills it and attaches it as the row's tag, and
 * the constructor argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.valrador.client2783702.view.WeShopMyOrderView;

public final class OrderItemHolder {
    TextView btn1;
    TextView btn2;
    TextView desc;
    ImageView goodImage;
    TextView num;
    TextView orderStatus;
    TextView price;
    TextView shopName;

    OrderItemHolder(WeShopMyOrderView weShopMyOrderView) {
    }
}
