package unnamed;

/**
 * A picture chosen for upload: where it comes from (sourceType 1: a file, source its path or
 * content address) and its upload state (progress 0 to 100, failed 1 after a failed upload).
 */
public final class SelectedPic {
	public int sourceType;
	public String source;
	public int progress;
	public int failed;
}
