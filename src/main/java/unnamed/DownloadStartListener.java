/*
 * Web view download hook that does not download directly. It shows a confirmation dialog instead:
 * the confirm listener receives the download URL, and the cancel button has its own listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.shemi.xiaoqingren.zch.R;

final class DownloadStartListener implements DownloadListener 
{
	final HtmlModeInitRunnable owner;
	
	DownloadStartListener(HtmlModeInitRunnable o)
	{
		owner = o;
	}
	
    public final void onDownloadStart(final String url, String userAgent,String contentDisposition, String mimetype,long contentLength)
    {
    	new AlertDialog.Builder(owner.holder.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring3)
 	        .setPositiveButton(R.string.ensure, new DownloadConfirmClickListener(this, url))
 	        .setNegativeButton(R.string.cancel, new DownloadCancelClickListener(this)).show();
    }
}
