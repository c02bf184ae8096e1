package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A shop around the user (/weshop/shop/WsShopAround, WsShopAroundDetail): its logo, name, hours,
 * distance, discount badge (type 1) and, on its page, address, summary, phone, promotion and the
 * address of its detail page.
 */
public final class ShopInfo implements Serializable {
	public int id;
	public String name = "";
	public String logoUrl = "";
	public String businessHours = "";
	public String distance = "";
	public int discountType;
	public String address = "";
	public String summary = "";
	public String phone = "";
	public String promotion = "";
	public String detailUrl = "";

	public ShopInfo(JSONObject json) {
		id = json.optInt("ID");
		name = json.optString("Name");
		logoUrl = json.optString("LogoUrl");
		businessHours = json.optString("BusinessHours");
		distance = json.optString("Distance");
		discountType = json.optInt("DiscountType");
		address = json.optString("Address");
		summary = json.optString("Summary");
		phone = json.optString("Phone");
		promotion = json.optString("Promotion");
		detailUrl = json.optString("DetailUrl");
	}
}
