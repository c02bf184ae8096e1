/*
 * Updates the launch status text to name the icon being loaded: the loadicon string, then the icon
 * name in double quotes and three dots, e.g. home gives the name quoted followed by the dots.
 */
package unnamed;

import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.main;

public final class LoadIconStatus implements Runnable {
    
    private String iconName;
    private main activity;
    
    public LoadIconStatus(main activity, String iconName) {
        this.activity = activity;
        this.iconName = iconName;
    }

    @Override
    public void run() {
        ((TextView)activity.findViewById(R.id.launchtxt)).setText(activity.getString(R.string.loadicon)+"\""+iconName+"\"...");
    }
}
