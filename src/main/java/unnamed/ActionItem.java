package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One action of the app: what a menu, footer or list entry opens. Its type picks the screen that
 * BaseActivity shows; it travels to that screen as the intent extra "ActionItem".
 */
public final class ActionItem implements Serializable {
	public int type;
	public int code;
	public int actionId;
	public String title = "";
	public String name = "";
	public String imageUrl = "";
	public String iconUrl = "";
	public String actionParam = "";
	public int sourceId;
	public int zid;
	public int id;
	public int mode;
	public String value = "";
	public boolean showTitle;
	/** Left out of a row's action count. */
	public boolean hidden;
	/** The action asks before it runs; cleared once the user has confirmed. */
	public boolean needConfirm;
	/** A label's arrow: 10 up, 11 down, other values none. */
	public int arrowState;
	/** The module page a module page item (type 1) shows. */
	public int moduleId;
	/** The web address an address item (type 2) opens. */
	public String url = "";
	/** Whether the item is its group's default pick. */
	public boolean selected;
	/** Whether the screen it opens stays on the back stack. */
	public boolean keepInHistory = true;
	/** A payment item's server (empty: the app's own), zone suffix, result code for the paid payment and request timeout. */
	public String host = "";
	public String zoneSuffix = "";
	public int uiControl;
	public int timeout;
	/** How a content page (HtmlPageLoadTask) loads and shows: 0 an article, 2 a commodity, 3 a post, 301 a person. */
	public int viewType;

	public ActionItem() {
	}

	/** An item that opens a web address. */
	public ActionItem(Url url) {
		type = 2;
		this.url = url.url;
		actionParam = url.url;
	}

	public ActionItem(JSONObject json) {
		type = json.optInt("Type");
		code = json.optInt("Code");
		actionId = json.optInt("ActionID");
		title = json.optString("Title");
		name = json.optString("Name", title);
		imageUrl = json.optString("ImageUrl");
		iconUrl = json.optString("IconUrl", imageUrl);
		actionParam = json.optString("ActionParam");
		sourceId = json.optInt("SourceID");
		zid = json.optInt("ZID");
		mode = json.optInt("Mode");
		hidden = json.optInt("Hidden") == 1;
		needConfirm = json.optInt("NeedConfirm") == 1;
		moduleId = json.optInt("ModuleID");
		url = json.optString("Url");
		id = json.optInt("ID");
		arrowState = json.optInt("ArrowState");
		selected = json.optInt("Selected") == 1;
		viewType = json.optInt("ViewType");
	}

	/** The item as the JSON text that the server reads back (e.g. the item a share names). */
	public String serialize() {
		JSONObject json = new JSONObject();
		try {
			json.put("Type", type).put("Code", code).put("ActionID", actionId).put("Title", title)
					.put("ActionParam", actionParam).put("SourceID", sourceId).put("ZID", zid);
		} catch (org.json.JSONException e) {
		}
		return json.toString();
	}

	/** Adds to labels those of more that it lacks (by id and title): a later page's labels join the bar. */
	public static void addMissing(ArrayList labels, ArrayList more) {
		for (Object o : more) {
			ActionItem label = (ActionItem) o;
			boolean known = false;
			for (Object shown : labels) {
				known |= ((ActionItem) shown).id == label.id && ((ActionItem) shown).title.equals(label.title);
			}
			if (!known) {
				labels.add(label);
			}
		}
	}
}
