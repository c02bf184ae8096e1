/*
 * A public label and value string pair; the constructor argument is unused.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopOrderSubmitView;

public final class LabeledValue {
    public String label;
    public String value;

    public LabeledValue(WeShopOrderSubmitView weShopOrderSubmitView) {
    }
}
