package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One message of a conversation: who sent it (isFrom: the other side), the sender's picture, its
 * text, its time ("yyyy-MM-dd HH:mm:ss") and the shared item it carries (attachId, 0 for none). An
 * id of 0 marks the history's load-more row.
 */
public final class ChatMessage implements Serializable {
	public long id;
	public boolean isFrom;
	public String imageUrl = "";
	public String text = "";
	public String time = "";
	public long attachId;

	public ChatMessage() {
	}

	public ChatMessage(JSONObject json) {
		id = json.optLong("ID");
		isFrom = json.optInt("IsFrom") == 1;
		imageUrl = json.optString("Avatar");
		text = json.optString("Content");
		time = json.optString("SendTime");
		attachId = json.optLong("AttachID");
	}
}
