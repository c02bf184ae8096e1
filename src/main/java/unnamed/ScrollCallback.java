package unnamed;

/**
 * Called as a list scrolls, with its first visible row, the visible row count and the row total.
 */
public interface ScrollCallback {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
