/*
 * Flips the NoOptimize preference in htmlshow, commits it, relabels the item, then resets to page
 * 1 and starts the view's load on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.ContentShowView;

public final class ToggleOptimizeMenuListener implements MenuItem.OnMenuItemClickListener {

    private ContentShowView view;

    public ToggleOptimizeMenuListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences p = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit();
        // Adding one and taking the remainder by two toggles the value: the default 0 becomes 1 on
        // the first tap, then goes back to 0.
        int NoOptimizeMode = (p.getInt("NoOptimize", 0) + 1) % 2;
        e.putInt("NoOptimize", NoOptimizeMode);
        e.commit();
        // A stored 0 gets the optimizationmode_off title and a stored 1 gets the
        // optimizationmode_on title.
        if (NoOptimizeMode == 0) {
            item.setTitle(view.context.getString(R.string.optimizationmode_off));
        } else {
            item.setTitle(view.context.getString(R.string.optimizationmode_on));
        }
        view.CurrentPage = 1;
        new Thread(view.loadContent).start();
        return false;
    }
}
