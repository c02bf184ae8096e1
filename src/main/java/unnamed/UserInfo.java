package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The user a personal centre shows: name, avatar, counts, whether the viewer follows them, and the
 * follow and unfollow requests (their url).
 */
public final class UserInfo implements Serializable {
	public long userId;
	public String nickName = "";
	public String avatar = "";
	public int concernCount;
	public int followerCount;
	public boolean following;
	public ActionItem followLink;
	public ActionItem unfollowLink;

	public UserInfo(JSONObject json) {
		userId = json.optLong("UID");
		nickName = json.optString("NickName");
		avatar = json.optString("AvatarUrl");
		concernCount = json.optInt("FollowCount");
		followerCount = json.optInt("FansCount");
		following = json.optInt("IsFollowed") == 1;
		followLink = FollowResponse.link(json.optJSONObject("FollowAction"));
		unfollowLink = FollowResponse.link(json.optJSONObject("UnFollowAction"));
	}
}
