/*
 * One payment option: a display name and the pay type that selects its flow.
 */
package unnamed;

import com.valrador.client2783702.WeShopPayActivity;

public final class PayItem {
    String name;
    int payType;

    public PayItem(WeShopPayActivity weShopPayActivity, String name, int i) {
        this.name = name;
        this.payType = i;
    }
}
