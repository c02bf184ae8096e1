/*
 * Parses the order-submit info answer into one object. Defaults mean a missing key yields empty
 * strings, zero amounts, a buy count of 1 and empty lists, while receiver and productId stay null
 * when their objects are absent. The goods block also builds productId, an action of type 200004
 * whose param names the item id.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * What the order to submit needs (/weshop/order/WsOrderSubmitInfo): the goods with its price and
 * stock, the default receiver, the shop, the coupons that fit, the freight and the shop discount.
 */
public final class OrderSubmitInfo {
	public ActionDialogInfo status;
	public Goods goods = new Goods();
	public ReceiverInfo receiver;
	public boolean hasAddress;
	public ArrayList shopItems = new ArrayList();
	public String orderIdentity = "";
	/** Opens the goods' own page. */
	public ActionItem productId;
	public ArrayList coupons = new ArrayList();
	public double freight;
	public String discountName = "";
	public double discount;
	public String deliver = "";

	public OrderSubmitInfo(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = ActionDialogInfo.of(json);
		JSONObject g = json.optJSONObject("Goods");
		// Without "Goods" the default Goods stays, with price "0" and buyCount 1.
		if (g != null) {
			goods.itemId = g.optLong("ItemID");
			goods.skuId = g.optLong("SkuId");
			goods.itemKey = g.optString("ItemKey");
			goods.title = g.optString("Title");
			goods.skuName = g.optString("SkuName");
			goods.imageUrl = g.optString("ImageUrl");
			goods.price = new PriceText(g.optString("Price"));
			goods.stock = g.optInt("Stock");
			// A missing BuyCount means one piece, matching the field default.
			goods.buyCount = g.optInt("BuyCount", 1);
			productId = new ActionItem();
			productId.type = 200004;
			productId.title = goods.title;
			// For example, item id 42 gives the param "ItemID=42".
			productId.actionParam = "ItemID=" + goods.itemId;
		}
		if (json.optJSONObject("Receiver") != null) {
			receiver = new ReceiverInfo(json.optJSONObject("Receiver"));
		}
		// Only the value 1 counts as having an address; 0, 2 or a missing key all give false.
		hasAddress = json.optInt("HasAddress") == 1;
		JSONArray shops = json.optJSONArray("ShopItems");
		for (int i = 0; shops != null && i < shops.length(); i++) {
			// getJSONObject throws on an entry that is not an object, ending the whole parse with
			// JSONException.
			shopItems.add(new ShopItem(shops.getJSONObject(i)));
		}
		orderIdentity = json.optString("OrderIdentity");
		JSONArray c = json.optJSONArray("Coupons");
		for (int i = 0; c != null && i < c.length(); i++) {
			coupons.add(new CouponInfo(c.getJSONObject(i)));
		}
		// A missing Freight or Discount parses as 0.0.
		freight = json.optDouble("Freight", 0);
		discountName = json.optString("DiscountName");
		discount = json.optDouble("Discount", 0);
		deliver = json.optString("Deliver");
	}

	/** The goods to buy, with the count to buy. */
	public static final class Goods {
		public long itemId;
		public long skuId;
		public String itemKey = "";
		public String title = "";
		public String skuName = "";
		public String imageUrl = "";
		public PriceText price = new PriceText("0");
		public int stock;
		public int buyCount = 1;
	}
}
