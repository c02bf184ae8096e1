/*
 * On the install prompt's OK, closes the dialog and opens the apk at the given path with the
 * system package installer, launched from the given context.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/** The install prompt's OK: hands the plugin's apk to the package installer. */
final class ConfirmInstallListener implements DialogInterface.OnClickListener {
	private String apkPath;
	private Context context;

	ConfirmInstallListener(InstallDialogHelper helper, String apkPath, Context context) {
		this.apkPath = apkPath;
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Needed when the context is not an activity, which cannot otherwise start an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
