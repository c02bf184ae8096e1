package unnamed;

/**
 * A friend's comment: its picture opens what was commented on.
 */
final class CommentDynamicImageClickListener extends FriendActionClickListener {
	CommentDynamicImageClickListener(FriendDynamicAdapter adapter, FriendDynamic item) {
		super(adapter, item.comment.target);
	}
}
