package unnamed;

import java.io.Serializable;

/**
 * A picture: its address, size and the id of its source.
 */
public final class ImageItem implements Serializable {
	public String url = "";
	public int width;
	public int height;
	public int sourceId;
}
