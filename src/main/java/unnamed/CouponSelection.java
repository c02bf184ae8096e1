package unnamed;

/**
 * The coupon chosen for a shop's part of the order cart; couponId -1 is the shop's own discount.
 */
public final class CouponSelection {
	public long shopId;
	public long couponId = -1;
	public boolean selected;

	public CouponSelection(long shopId) {
		this.shopId = shopId;
	}
}
