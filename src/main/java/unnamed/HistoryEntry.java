package unnamed;

/**
 * One page in a web view's own back or forward history.
 */
public final class HistoryEntry {
	public String url;
	public boolean reload;
	public boolean visited;

	public HistoryEntry(String url, boolean reload, boolean visited) {
		this.url = url;
		this.reload = reload;
		this.visited = visited;
	}
}
