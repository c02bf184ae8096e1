/*
 * Menu handler that opens the view's current web URL with an ACTION_VIEW intent and does nothing
 * while webUrl is null. It returns false, so the item still goes through normal menu handling.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.valrador.client2783702.view.ContentShowView;

public final class OpenUrlMenuListener implements MenuItem.OnMenuItemClickListener {

    private ContentShowView view;

    public OpenUrlMenuListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (view.webUrl != null) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(view.webUrl));
            view.context.startActivity(intent);
        }
        return false;
    }
}
