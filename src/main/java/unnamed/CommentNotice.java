package unnamed;

/**
 * The last row of a comment or forward list that loads the next page ("see more").
 */
public final class CommentNotice extends Comment {
	public CommentNotice(String text) {
		moreText = text;
	}
}
