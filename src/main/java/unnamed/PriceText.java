package unnamed;

import java.io.Serializable;

/**
 * A price or amount as the server sends it: the number as text (e.g. "12.50"), shown with the
 * currency sign.
 */
public final class PriceText implements Serializable {
	public String text = "";

	public PriceText(String text) {
		this.text = text == null ? "" : text;
	}

	/** The price as shown, e.g. "¥12.50". */
	public String format() {
		return "¥" + text;
	}
}
