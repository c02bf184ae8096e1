package unnamed;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

/**
 * Holds two DynamicMedia values. The constructor argument is not kept.
 */
public final class PairHolder {

    public DynamicMedia first;
    public DynamicMedia second;

    public PairHolder(WeShopPersonalCenterView personalCenterView) {
    }
}
