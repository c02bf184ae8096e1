package unnamed;

import org.json.JSONObject;

/**
 * A row of the order cart: a shop's header (sellerNickName set: the shop, its total and the
 * buyer's message to it) or one of its goods lines. The shop's last goods line shows its
 * freight, discounts and coupon (showOptions).
 */
public final class OrderCartItem {
	public String sellerNickName;
	public double totalPrice;
	/** A header's message to the seller, sent with the order. */
	public CartOrderInfo orderInfo;
	public long shopId;
	public String title = "";
	public int count;
	public String skuFullName = "";
	public PriceText price;
	public boolean showOptions;
	public int payType;
	public String payTypeName = "";
	public int shippingType;
	public String shippingTypeName = "";

	/** The header of shop. */
	public OrderCartItem(JSONObject shop, CartOrderInfo orderInfo) {
		sellerNickName = shop.optString("SellerNickName");
		totalPrice = shop.optDouble("TotalPrice", 0);
		shopId = shop.optLong("ShopID");
		this.orderInfo = orderInfo;
	}

	/** A goods line of the shop shopId. */
	public OrderCartItem(JSONObject line, long shopId) {
		this.shopId = shopId;
		title = line.optString("Title");
		count = line.optInt("Num");
		skuFullName = line.optString("SkuName");
		price = new PriceText(line.optString("Price"));
		payType = line.optInt("PayType");
		payTypeName = line.optString("PayTypeName");
		shippingType = line.optInt("ShippingType");
		shippingTypeName = line.optString("ShippingTypeName");
	}
}
