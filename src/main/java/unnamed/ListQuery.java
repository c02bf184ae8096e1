package unnamed;

/**
 * What a content list asks its page for: the list (its action item's ActionID and ActionParam),
 * the chosen category or label, or an article's own link instead.
 */
public final class ListQuery {
	public int id;
	public String param = "";
	public int categoryId;
	public String targetUrl = "";

	public ListQuery(ActionItem item) {
		id = item.actionId;
		param = item.actionParam;
	}
}
