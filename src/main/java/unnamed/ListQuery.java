package unnamed;

import java.io.Serializable;

/**
 * What a content list asks the server for: the list's path and its action's ids; parentId names
 * the entry whose children to list (0 for the top level).
 */
public final class ListQuery implements Serializable {
	public String path;
	public int actionId;
	public int sourceId;
	public int zid;
	public int parentId;
	public String actionParam = "";

	public ListQuery(String path, ActionItem action) {
		this.path = path;
		this.actionId = action.actionId;
		this.sourceId = action.sourceId;
		this.zid = action.zid;
		this.actionParam = action.actionParam;
	}
}
