package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The person a detail page shows ("Person"): avatar, nickname, gender, signature, description and
 * three counts (e.g. posts, following, followers), each opening its list.
 */
public final class PersonInfo {
	public String avatarUrl;
	public String nickname;
	public boolean isMale;
	public String signature;
	public String description;
	public Stat leftStat;
	public Stat middleStat;
	public Stat rightStat;

	public PersonInfo(JSONObject json) {
		avatarUrl = json.optString("AvatarUrl");
		nickname = json.optString("NickName");
		isMale = json.optInt("IsMale") == 1;
		signature = json.optString("Signature");
		description = json.optString("Description");
		JSONArray stats = json.optJSONArray("Stats");
		leftStat = new Stat(stats == null ? null : stats.optJSONObject(0));
		middleStat = new Stat(stats == null ? null : stats.optJSONObject(1));
		rightStat = new Stat(stats == null ? null : stats.optJSONObject(2));
	}

	/** A count with its label and the action that opens its list. */
	public static final class Stat {
		public int count;
		public String label = "";
		public ActionItem action;

		Stat(JSONObject json) {
			if (json != null) {
				count = json.optInt("Count");
				label = json.optString("Label");
				JSONObject a = json.optJSONObject("Action");
				if (a != null) {
					action = new ActionItem(a);
				}
			}
		}
	}
}
