package unnamed;

import java.util.ArrayList;

/** The album grid's cells: the pictures' media store ids (0 first, the camera) and whether each is picked. */
public final class AlbumGridData {
	public ArrayList imageIds = new ArrayList();
	public ArrayList selected = new ArrayList();
}
