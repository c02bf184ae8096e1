package unnamed;

import android.view.animation.Animation;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One module of a module page: its kind, its display style and its items. It also holds the flip
 * animation of a roller module, made when the page is laid out.
 */
public final class AnimationHolder implements Serializable {
	/** The module's kind: gallery, grid, list, text, image, roller, search or custom. */
	public static final int GALLERY = 1, GRID = 2, LIST = 3, TEXT = 4, IMAGE = 5, ROLLER = 6, SEARCH = 7, CUSTOM = 8;

	public int moduleType;
	/** Which of the kind's views shows it (0, 1 or 2). */
	public int mode;
	public int displayType;
	public int columnCount;
	public int count;
	public int iconSize;
	public int imageSize;
	public int listStyle;
	public int dividerStyle;
	public int alignment;
	public int textColor;
	public int accentTextColor;
	public int backgroundColor;
	public int accentBackgroundColor;
	public boolean hideTitle;
	public boolean hideText;
	/** A search module's address, with "{zhuiword}" where the typed words go. */
	public String searchUrl = "";
	/** A custom module's layout name. */
	public String layoutName = "";
	public ArrayList items = new ArrayList();
	public transient Animation flipAnimation;

	public AnimationHolder(JSONObject json) {
		moduleType = json.optInt("Type");
		mode = json.optInt("Mode");
		displayType = json.optInt("DisplayType");
		columnCount = json.optInt("ColumnCount");
		count = json.optInt("Count");
		iconSize = json.optInt("IconSize");
		imageSize = json.optInt("ImageSize");
		listStyle = json.optInt("ListStyle");
		dividerStyle = json.optInt("DividerStyle");
		alignment = json.optInt("Alignment");
		textColor = (int) json.optLong("TextColor", 0xFF333333L);
		accentTextColor = (int) json.optLong("AccentTextColor", 0xFFE4393CL);
		backgroundColor = (int) json.optLong("BackgroundColor");
		accentBackgroundColor = (int) json.optLong("AccentBackgroundColor");
		hideTitle = json.optInt("HideTitle") == 1;
		hideText = json.optInt("HideText") == 1;
		searchUrl = json.optString("SearchUrl");
		layoutName = json.optString("Layout");
		JSONArray array = json.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new ModuleItem(array.optJSONObject(i)));
		}
	}
}
