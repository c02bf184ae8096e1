package unnamed;

/**
 * The parameters of a screen's action item (its ActionParam, e.g. "OID=3&FilterType=1"): the raw
 * query and the order it names.
 */
public final class PageParams {
	public String query = "";
	public long orderId;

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
		}
	}
}
