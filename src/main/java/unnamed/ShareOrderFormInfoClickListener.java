package unnamed;

/**
 * Photos a friend shared: opens what was shared.
 */
final class ShareOrderFormInfoClickListener extends FriendActionClickListener {
	ShareOrderFormInfoClickListener(FriendDynamicAdapter adapter, FriendDynamic item) {
		super(adapter, item.share.target);
	}
}
