package unnamed;

/**
 * A full list row's button for more than two actions: a dialog of the entry's shown actions, by
 * title; a choice runs it.
 */
final class WeiboActionsClickListener extends ActionMenuClickListener {
	WeiboActionsClickListener(WeiboListAdapter adapter, GridEntry entry) {
		super(adapter.activity, entry);
	}

	@Override
	CharSequence label(ActionItem action) {
		return action.title;
	}
}
