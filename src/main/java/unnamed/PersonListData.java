/*
 * Turns a detail page's JSON into its posts and the optional open-all action; the constructor does
 * all the parsing, so both fields are set once it returns.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The posts of a person's detail page ("List"): WeiboItems, and the action that opens all of them
 * ("MoreAction", absent when there are no more).
 */
public final class PersonListData {
	public ArrayList items = new ArrayList();
	public ActionItem moreAction;

	public PersonListData(JSONObject json) {
		JSONArray list = json.optJSONArray("Items");
		// The null check in the loop condition makes a missing "Items" array give an empty list
		// rather than fail.
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject p = list.optJSONObject(i);
			WeiboItem item = new WeiboItem();
			item.avatarUrl = p.optString("AvatarUrl");
			item.userName = p.optString("UserName");
			item.content = p.optString("Content");
			item.imageUrl = p.optString("ImageUrl");
			item.createTime = p.optString("CreateTime");
			// retweet and action stay null when the post has no such object, so readers must check
			// them.
			JSONObject r = p.optJSONObject("Retweet");
			if (r != null) {
				item.retweet = new WeiboRetweet();
				item.retweet.userName = r.optString("UserName");
				item.retweet.content = r.optString("Content");
				item.retweet.imageUrl = r.optString("ImageUrl");
				// Missing counts read as 0.
				item.retweet.commentCount = r.optInt("CommentCount");
				item.retweet.forwardCount = r.optInt("ForwardCount");
			}
			JSONObject a = p.optJSONObject("Action");
			if (a != null) {
				item.action = new ActionItem(a);
			}
			items.add(item);
		}
		JSONObject more = json.optJSONObject("MoreAction");
		if (more != null) {
			moreAction = new ActionItem(more);
		}
	}
}
