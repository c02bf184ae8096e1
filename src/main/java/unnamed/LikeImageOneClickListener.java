package unnamed;

/**
 * The first picture of the products a friend liked: opens that product.
 */
final class LikeImageOneClickListener extends FriendActionClickListener {
	LikeImageOneClickListener(FriendDynamicAdapter adapter, FriendDynamic item) {
		super(adapter, ((ListEntry) item.like.products.get(0)).action);
	}
}
