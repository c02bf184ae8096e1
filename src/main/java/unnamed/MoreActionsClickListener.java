package unnamed;

/**
 * An article row's ">>" button: a dialog of the entry's actions; a choice runs it.
 */
final class MoreActionsClickListener extends ArticleActionsClickListener {
	MoreActionsClickListener(ItemListAdapter2 adapter, ArticleItem item) {
		super(adapter.activity, item);
	}
}
