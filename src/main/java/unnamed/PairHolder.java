package unnamed;

import com.valrador.client2783702.view.WeShopPersonalCenterView;

/**
 * Holds two ListEntry values. The constructor argument is not kept.
 */
public final class PairHolder {

    public ListEntry first;
    public ListEntry second;

    public PairHolder(WeShopPersonalCenterView personalCenterView) {
    }
}
