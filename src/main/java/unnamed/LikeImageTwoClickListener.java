package unnamed;

/**
 * The second picture of the products a friend liked: opens that product.
 */
final class LikeImageTwoClickListener extends FriendActionClickListener {
	LikeImageTwoClickListener(FriendDynamicAdapter adapter, FriendDynamic item) {
		super(adapter, ((ListEntry) item.like.products.get(1)).action);
	}
}
