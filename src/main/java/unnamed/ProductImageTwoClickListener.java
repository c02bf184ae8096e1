package unnamed;

/**
 * The second picture of a friend's new products: opens that product.
 */
final class ProductImageTwoClickListener extends FriendActionClickListener {
	ProductImageTwoClickListener(FriendDynamicAdapter adapter, FriendDynamic item) {
		super(adapter, ((ListEntry) item.newProduct.products.get(1)).action);
	}
}
