package unnamed;

import android.view.View;

import com.valrador.client2783702.FileListActivity;

/**
 * The file list's back button closes the screen.
 */
public final class FileListBackListener implements View.OnClickListener {
	private FileListActivity activity;

	public FileListBackListener(FileListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
