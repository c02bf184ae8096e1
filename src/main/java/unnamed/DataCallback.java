package unnamed;

/**
 * Called when a screen's data has arrived or changed, so that its owner can show it.
 */
public interface DataCallback {
	void onData();
}
