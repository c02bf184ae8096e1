/*
 * On confirm, deletes the file at the saved path and relists its parent folder through
 * FileListActivity, so the entry drops out.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.FileListActivity;

import java.io.File;

/**
 * The file list's delete prompt, confirmed: deletes the file and shows its folder again.
 */
final class FileDeleteConfirmListener implements DialogInterface.OnClickListener {
	private FileItemClickListener owner;
	private String filePath;

	FileDeleteConfirmListener(FileItemClickListener owner, String filePath) {
		this.owner = owner;
		this.filePath = filePath;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		File file = new File(filePath);
		file.delete();
		// The parent is taken from the path, so it is found even after the file is gone.
		File folder = file.getParentFile();
		FileListActivity.listDirectory(owner.adapter.activity, folder.getAbsolutePath(), folder.listFiles());
	}
}
