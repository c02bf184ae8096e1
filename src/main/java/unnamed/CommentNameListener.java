package unnamed;

/**
 * A comment's author name: opens their page.
 */
final class CommentNameListener extends CommentAvatarListener {
	CommentNameListener(CommentListAdapter2 adapter, Comment item) {
		super(adapter, item);
	}
}
