package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a person's detail page (/weibo/PersonDetail): its status with the actions a failed
 * one offers, the page's title, the header (the person and the follow and chat buttons) and the
 * list of posts.
 */
public final class PersonDetailResult {
	public ActionDialogInfo actionInfo;
	public Profile profile;
	public Header header;
	public PersonListData list;

	public PersonDetailResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		actionInfo = ActionDialogInfo.of(json);
		profile = new Profile();
		profile.name = json.optString("Title");
		header = new Header();
		JSONObject person = json.optJSONObject("Person");
		if (person != null) {
			header.person = new PersonInfo(person);
		}
		JSONObject follow = json.optJSONObject("FollowButton");
		if (follow != null) {
			header.followButton = new ButtonInfo(follow);
		}
		JSONObject chat = json.optJSONObject("ChatButton");
		if (chat != null) {
			header.chatButton = new ButtonInfo(chat);
		}
		JSONObject l = json.optJSONObject("List");
		if (l != null) {
			list = new PersonListData(l);
		}
	}

	/** The page's title. */
	public static final class Profile {
		public String name;
	}

	/** The person and the header's buttons. */
	public static final class Header {
		public PersonInfo person;
		public ButtonInfo followButton;
		public ButtonInfo chatButton;
	}
}
