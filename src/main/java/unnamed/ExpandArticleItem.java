package unnamed;

import org.json.JSONObject;

/**
 * The last row of an article page that stands for the next page: tapping it loads that page.
 */
public final class ExpandArticleItem extends ArticleItem {
	public ExpandArticleItem(JSONObject json) {
		super(json);
	}
}
