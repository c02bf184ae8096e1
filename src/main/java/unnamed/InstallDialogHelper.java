package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Message;

import com.shemi.xiaoqingren.zch.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Checks that the wallet's payment plugin is installed; where it isn't, unpacks the plugin's apk
 * that the app carries (assets/alipay_plugin.apk) and asks to install it (ConfirmInstallHandler).
 */
public final class InstallDialogHelper {
	static final String PLUGIN_PACKAGE = "com.alipay.android.app";
	static final String PLUGIN_APK = "alipay_plugin.apk";

	Context context;
	ProgressDialog progressDialog;
	private ConfirmInstallHandler handler = new ConfirmInstallHandler(this);

	public InstallDialogHelper(Context context) {
		this.context = context;
	}

	/** Whether the plugin is installed; if not, its install is offered and false returned. */
	public boolean checkInstalled() {
		try {
			context.getPackageManager().getPackageInfo(PLUGIN_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			// not installed
		}
		progressDialog = ProgressDialog.show(context, null, context.getString(R.string.pleasewait), false);
		final File apk = new File(context.getCacheDir(), PLUGIN_APK);
		new Thread() {
			public void run() {
				try {
					InputStream in = context.getAssets().open(PLUGIN_APK);
					try {
						FileOutputStream out = new FileOutputStream(apk);
						try {
							byte[] buffer = new byte[4096];
							for (int n; (n = in.read(buffer)) > 0;) {
								out.write(buffer, 0, n);
							}
						} finally {
							out.close();
						}
					} finally {
						in.close();
					}
					Message msg = handler.obtainMessage(2, apk.getAbsolutePath());
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
					handler.post(new Runnable() {
						public void run() {
							if (progressDialog != null) {
								progressDialog.dismiss();
								progressDialog = null;
							}
						}
					});
				}
			}
		}.start();
		return false;
	}
}
