package unnamed;

/** The answer to a delete request. */
final class ListItemRef {
	ActionDialogInfo result;

	ListItemRef(ActionDialogInfo result) {
		this.result = result;
	}
}
