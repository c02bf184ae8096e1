package unnamed;

/**
 * The first picture of a friend's new products: opens that product.
 */
final class ProductImageOneClickListener extends FriendActionClickListener {
	ProductImageOneClickListener(FriendDynamicAdapter adapter, FriendDynamic item) {
		super(adapter, ((ListEntry) item.newProduct.products.get(0)).action);
	}
}
