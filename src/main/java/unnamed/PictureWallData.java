package unnamed;

import java.util.ArrayList;

/**
 * What a picture wall shows: its pictures (ImageItem, with their sizes), as the intent extra
 * "Pictures" brings them.
 */
public final class PictureWallData {
	public ArrayList items = new ArrayList();

	public PictureWallData(ArrayList items) {
		if (items != null) {
			this.items = items;
		}
	}
}
