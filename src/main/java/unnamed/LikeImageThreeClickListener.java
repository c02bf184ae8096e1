package unnamed;

/**
 * The third picture of the products a friend liked: opens that product.
 */
final class LikeImageThreeClickListener extends FriendActionClickListener {
	LikeImageThreeClickListener(FriendDynamicAdapter adapter, FriendDynamic item) {
		super(adapter, ((ListEntry) item.like.products.get(2)).action);
	}
}
