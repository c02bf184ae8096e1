package unnamed;

/**
 * One post on a person's detail page: its author, text, picture and time, and the post it
 * forwards (null when it forwards none).
 */
public final class WeiboItem {
	public String avatarUrl = "";
	public String userName = "";
	public String content = "";
	public String imageUrl = "";
	public String createTime = "";
	public WeiboRetweet retweet;
	/** What a tap on the post opens. */
	public ActionItem action;
}
