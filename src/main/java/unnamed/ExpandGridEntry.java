package unnamed;

import org.json.JSONObject;

/**
 * The last row of a list page that stands for the next page: tapping it loads that page.
 */
public final class ExpandGridEntry extends GridEntry {
	public ExpandGridEntry(JSONObject json) {
		super(json);
	}
}
