package unnamed;

import org.json.JSONObject;

/**
 * The last row of a full list's page that stands for the next page: tapping it loads that page.
 */
public final class WeiboLoadingItem extends GridEntry {
	public WeiboLoadingItem(JSONObject json) {
		super(json);
	}
}
