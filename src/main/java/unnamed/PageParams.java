package unnamed;

/**
 * The parameters of a screen's action item (its ActionParam, e.g. "OID=3&FilterType=1"): the raw
 * query and the order it names.
 */
public final class PageParams {
	public String query = "";
	public long orderId;
	/** The other side of a conversation ("toUID=", action type 240). */
	public long chatId;

	public PageParams(ActionItem item) {
		query = item.actionParam == null ? "" : item.actionParam;
		for (String pair : query.split("&")) {
			if (pair.startsWith("OID=")) {
				try {
					orderId = Long.parseLong(pair.substring(4));
				} catch (NumberFormatException e) {
					orderId = 0;
				}
			}
			if (pair.startsWith("toUID=")) {
				try {
					chatId = Long.parseLong(pair.substring(6));
				} catch (NumberFormatException e) {
					chatId = 0;
				}
			}
		}
	}
}
