package unnamed;

/**
 * The post that a post forwards: its author, text, picture and its comment and forward counts.
 */
public final class WeiboRetweet {
	public String userName = "";
	public String content = "";
	public String imageUrl = "";
	public int commentCount;
	public int forwardCount;
}
