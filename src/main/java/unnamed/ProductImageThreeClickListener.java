package unnamed;

/**
 * The third picture of a friend's new products: opens that product.
 */
final class ProductImageThreeClickListener extends FriendActionClickListener {
	ProductImageThreeClickListener(FriendDynamicAdapter adapter, FriendDynamic item) {
		super(adapter, ((ListEntry) item.newProduct.products.get(2)).action);
	}
}
