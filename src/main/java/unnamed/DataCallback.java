package unnamed;

/**
 * Called when a screen is shown again and should show its data anew.
 */
public interface DataCallback {
	void onData();
}
