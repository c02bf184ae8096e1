/*
 * Opens a single-choice dialog of small, middle and big text, with the size stored under txtSize
 * in htmlshow preselected. The choice goes to TextSizeChoiceListener, which is given this
 * listener, and the open dialog is kept in view.dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {

    final ContentShowView view;

    public TextSizeMenuListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        String[] items;
        int selvalue = 0;
        SharedPreferences p = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        // The stored value is a platform text appearance style id and defaults to the small one.
        // Small maps to index 0 and medium to 1; any other id, including an unknown one, maps to
        // 2.
        int textsize = p.getInt("txtSize", android.R.style.TextAppearance_Small);
        if (textsize == android.R.style.TextAppearance_Small) {
            selvalue = 0;
        } else if (textsize == android.R.style.TextAppearance_Medium) {
            selvalue = 1;
        } else {
            selvalue = 2;
        }
        items = new String[]{view.context.getString(R.string.small), view.context.getString(R.string.middle), view.context.getString(R.string.big)};
        view.dialog = new AlertDialog.Builder(view.context).setIcon(R.drawable.icon32x32).setTitle(R.string.seltextsize).setSingleChoiceItems(items, selvalue, new TextSizeChoiceListener(this)).show();
        return false;
    }
}
