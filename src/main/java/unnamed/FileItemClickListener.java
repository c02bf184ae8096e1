/*
 * Handles a tap on one row of the file browser, using the activity's path list at that row's
 * position. Row 0 moves up to the parent directory, and a directory row opens that directory. A
 * file row returns the file as the activity result when the activity was started for a result.
 * Otherwise it asks whether to delete the file, through FileDeleteConfirmListener and
 * FileDeleteCancelListener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.FileListActivity;

import java.io.File;

final class FileItemClickListener implements View.OnClickListener 
{
	final FileListAdapter adapter;
	private int position;

	FileItemClickListener(FileListAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) 
	{
		 final int position = this.position;
		 // Ignores a row whose position no longer exists in the current path list.
		 if (FileListActivity.getPaths(this.adapter.activity).size()>this.position)
		 {
		 	if (this.position == 0)
		 	{
		 		File f = new File((String) FileListActivity.getPaths(this.adapter.activity).get(position));
				// At the root getParent() is null, so tapping the up row there does nothing.
				if (f.getParent()!=null)
				{
		 			FileListActivity.listDirectory(this.adapter.activity, f.getParent(), f.getParentFile().listFiles());
				}
	 		}
		 	else
		 	{
		 		File f = new File((String) FileListActivity.getPaths(this.adapter.activity).get(position));
                if (f.isDirectory()) // 如果目录，继续
                	FileListActivity.listDirectory(this.adapter.activity, f.getAbsolutePath(), f.listFiles());
                else if (this.adapter.activity.getCallingActivity() != null) // started for a result: the chosen file is the answer
                {
                	this.adapter.activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
                	this.adapter.activity.finish();
                }
                else // 如果是文件，提示是否删除
                {
                	// Captured for the dialog's confirm listener, which receives the path to act
                	// on.
                	final String filePath = (String) FileListActivity.getPaths(this.adapter.activity).get(position);
                	new AlertDialog.Builder(view.getContext())
	    				.setIcon(R.drawable.icon32x32)
	    				.setTitle(R.string.prompt)
	    				.setMessage(R.string.warnstring4)
	    				.setPositiveButton(R.string.ensure, new FileDeleteConfirmListener(this, filePath))
	    				.setNegativeButton(R.string.cancel, new FileDeleteCancelListener(this)).show();
                }
		 	}
		 }
		
	}
}
