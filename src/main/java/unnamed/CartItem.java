package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A row of the cart list: a goods line of the user's cart, or (with priceInfo and remark null) the
 * header row of a shop, whose title is the shop's name.
 */
public final class CartItem implements Serializable {
	public long cartId;
	/** The goods' ID; for a shop header, the shop's ID. */
	public long itemId;
	public long skuId;
	public String title = "";
	/** The chosen specification, e.g. "Red, S"; empty for goods without one. */
	public String sku = "";
	public String imageUrl = "";
	public PriceText priceInfo;
	public int num;
	public int stock;
	public String remark;
	/** A shop header's total (its group's price). */
	public String price;
	public boolean checked;

	public CartItem() {
	}

	public CartItem(JSONObject json) {
		cartId = json.optLong("CartID");
		itemId = json.optLong("ItemID");
		skuId = json.optLong("SkuID");
		title = json.optString("Title");
		sku = json.optString("SkuName");
		imageUrl = json.optString("ImageUrl");
		priceInfo = new PriceText(json.optString("Price"));
		num = json.optInt("Num");
		stock = json.optInt("Storage");
		remark = json.optString("Remark");
	}
}
