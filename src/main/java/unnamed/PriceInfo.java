package unnamed;

import java.io.Serializable;

/**
 * A price as the server sends it: the number as text (e.g. "12.50"), shown with the currency sign.
 */
public final class PriceInfo implements Serializable {
	public String price = "0";

	public PriceInfo(String price) {
		if (price != null && !price.equals("")) {
			this.price = price;
		}
	}

	/** The price as shown, e.g. "¥12.50". */
	public String format() {
		return "\u00a5" + price;
	}
}
