package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Orders a folder's entries: folders before files, each part by name.
 */
public final class FileOrder implements Comparator<File> {
	@Override
	public int compare(File a, File b) {
		if (a.isDirectory() != b.isDirectory()) {
			return a.isDirectory() ? -1 : 1;
		}
		return a.getName().compareToIgnoreCase(b.getName());
	}
}
