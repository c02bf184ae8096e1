/*
 * Shows the first-run prompt that offers login, manual registration or automatic registration.
 * Each button's listener receives this runnable and reaches the activity through its startup
 * monitor.
 */
package unnamed;

import android.app.AlertDialog;

import com.shemi.xiaoqingren.zch.R;

final class RegPromptDialog implements Runnable {

    final StartupMonitor startup;

    RegPromptDialog(StartupMonitor startupMonitor) {
        startup = startupMonitor;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(startup.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(startup.activity.getString(R.string.FirstStr)).setPositiveButton(R.string.login, new LoginDialogClickListener(this)).setNeutralButton(R.string.unautoreg, new RegDialogClickListener(this)).setNegativeButton(R.string.autoreg, new AutoRegDialogClickListener(this)).show();
    }
    
}
