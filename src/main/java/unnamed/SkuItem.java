package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One sku (and sub sku) of a goods: its names, stock, price and id. */
public final class SkuItem implements Serializable {
	public long skuId;
	public String name;
	public String subName;
	public int storage;
	public String priceValue;

	public SkuItem(JSONObject json) {
		skuId = json.optLong("SkuID");
		name = json.optString("Name");
		subName = json.optString("SubName");
		storage = json.optInt("Storage");
		priceValue = json.optString("Price", "0");
	}
}
