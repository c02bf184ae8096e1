package unnamed;

/**
 * A friend's avatar in the activity feed: opens the friend's page.
 */
final class LikeAvatarClickListener extends FriendActionClickListener {
	LikeAvatarClickListener(FriendDynamicAdapter adapter, FriendDynamic item) {
		super(adapter, item.user.action);
	}
}
