package unnamed;

import org.json.JSONObject;

/**
 * The last row of a full list's article page that stands for the next page: tapping it loads that
 * page.
 */
public final class ArticleHeaderItem extends ArticleItem {
	public ArticleHeaderItem(JSONObject json) {
		super(json);
	}
}
