package unnamed;

/**
 * Called when a screen is asked to act again, such as to refresh its data.
 */
public interface ActionCallback {
	void onAction();
}
