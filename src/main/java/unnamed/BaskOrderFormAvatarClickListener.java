package unnamed;

/**
 * A friend's avatar in the activity feed: opens the friend's page.
 */
final class BaskOrderFormAvatarClickListener extends FriendActionClickListener {
	BaskOrderFormAvatarClickListener(FriendDynamicAdapter adapter, FriendDynamic item) {
		super(adapter, item.user.action);
	}
}
