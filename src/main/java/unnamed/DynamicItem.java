package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A conversation in the latest-messages list: the other side (id, name, picture), the last
 * message, its date ("yyyy-MM-dd HH:mm:ss") and the count of unread messages.
 */
public final class DynamicItem implements Serializable {
	public long id;
	public String contactName = "";
	public String avatarUrl = "";
	public String lastMessage = "";
	public String dateText = "";
	public int unreadCount;

	public DynamicItem(JSONObject json) {
		id = json.optLong("ID");
		contactName = json.optString("UserName");
		avatarUrl = json.optString("Avatar");
		lastMessage = json.optString("LastMessage");
		dateText = json.optString("LastTime");
		unreadCount = json.optInt("UnreadCount");
	}
}
