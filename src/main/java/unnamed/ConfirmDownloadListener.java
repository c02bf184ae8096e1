package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a web page's download to the system, which fetches it.
 */
final class ConfirmDownloadListener implements DialogInterface.OnClickListener {
	private Context context;
	private String url;

	ConfirmDownloadListener(DownloadConfirmListener owner, String url) {
		this.context = owner.activity;
		this.url = url;
	}

	/** A module page's download, handed over from the app's current screen. */
	ConfirmDownloadListener(ModuleDownloadListener owner, String url) {
		this.context = com.valrador.client2783702.MyApplication.currentContext;
		this.url = url;
	}

	/** An article's download. */
	ConfirmDownloadListener(DownloadPromptListener owner, String url) {
		this.context = com.valrador.client2783702.MyApplication.currentContext;
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
