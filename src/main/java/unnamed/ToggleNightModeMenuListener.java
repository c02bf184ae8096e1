/*
 * Inverts the NightMode preference in htmlshow, commits it and retitles the item. It then resets
 * to page 1 and starts the view's load on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.ContentShowView;

public final class ToggleNightModeMenuListener implements MenuItem.OnMenuItemClickListener {

    private ContentShowView view;

    public ToggleNightModeMenuListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences p = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit();
        boolean nightModeChecked = p.getBoolean("NightMode", false);
        e.putBoolean("NightMode", !nightModeChecked);
        e.commit();
        // The title follows the old value: after leaving night mode the item offers night mode
        // again, and after entering it the item offers day mode.
        if (nightModeChecked) {
            item.setTitle(view.context.getString(R.string.nightmode));
        } else {
            item.setTitle(view.context.getString(R.string.daymode));
        }
        view.CurrentPage = 1;
        new Thread(view.loadContent).start();
        return false;
    }
}
