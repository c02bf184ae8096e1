package unnamed;

/**
 * A friend's new products: "enter the shop" opens the shop they were added to.
 */
final class ProductEnterShopClickListener extends FriendActionClickListener {
	ProductEnterShopClickListener(FriendDynamicAdapter adapter, FriendDynamic item) {
		super(adapter, item.newProduct.action);
	}
}
