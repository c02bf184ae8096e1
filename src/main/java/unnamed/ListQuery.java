package unnamed;

/**
 * What a content list asks its page for: the list (its action item's ActionID and ActionParam),
 * the chosen category or label, or an article's own link instead. A plain list also names its
 * path on the server (the content list or the favourites), its action's other ids and the entry
 * whose children it lists (parentId, 0 for the top level).
 */
public final class ListQuery {
	public int id;
	public String param = "";
	public int categoryId;
	public String targetUrl = "";
	public String path = "/content/List";
	public int sourceId;
	public int zid;
	public int parentId;

	public ListQuery(ActionItem item) {
		id = item.actionId;
		param = item.actionParam;
	}

	public ListQuery(String path, ActionItem item) {
		this(item);
		this.path = path;
		sourceId = item.sourceId;
		zid = item.zid;
	}
}
