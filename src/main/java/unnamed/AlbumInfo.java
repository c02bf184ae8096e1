package unnamed;

import java.util.ArrayList;

/**
 * A folder (bucket) of the device's pictures: its name, its path and its pictures' media store
 * ids, after a leading 0 that stands for the camera cell.
 */
public final class AlbumInfo {
	public String name = "";
	public String path = "";
	public ArrayList images = new ArrayList();
}
