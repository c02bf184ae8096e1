/*
 * Flips the ShowImg preference in htmlshow and relabels the menu item. It then resets to page 1
 * and starts the view's load on a new thread, so the content is fetched again.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.ContentShowView;

public final class ToggleImageMenuListener implements MenuItem.OnMenuItemClickListener {

    private ContentShowView view;

    public ToggleImageMenuListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences p = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit();
        // Adding one and taking the remainder by two flips the value: the default 1 becomes 0 on
        // the first tap, and 0 becomes 1 on the next.
        int ShowImg = (p.getInt("ShowImg", 1) + 1) % 2;
        e.putInt("ShowImg", ShowImg);
        e.commit();
        if (ShowImg == 0) {
            item.setTitle(view.context.getString(R.string.showpic_on));
        } else {
            item.setTitle(view.context.getString(R.string.showpic_off));
        }
        view.CurrentPage = 1;
        new Thread(view.loadContent).start();
        return false;
    }
}
