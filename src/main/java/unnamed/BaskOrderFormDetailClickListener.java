package unnamed;

/**
 * An order a friend showed off: opens its detail.
 */
final class BaskOrderFormDetailClickListener extends FriendActionClickListener {
	BaskOrderFormDetailClickListener(FriendDynamicAdapter adapter, FriendDynamic item) {
		super(adapter, item.baskOrder.action);
	}
}
