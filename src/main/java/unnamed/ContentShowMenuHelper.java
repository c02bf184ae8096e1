/*
 * Hands an options menu to a content show view and reloads it. The flag it passes is true when the
 * view's OrgURL is non-empty, and a null OrgURL throws.
 */
package unnamed;

import android.view.Menu;

import com.valrador.client2783702.view.ContentShowView;

public class ContentShowMenuHelper {
    public final ContentShowView view;

    // constructor
    public ContentShowMenuHelper(ContentShowView contentShowView) {
        this.view = contentShowView;
    }

    // update menu
    public void applyMenu(Menu menu) {
        this.view.mMenu = menu;
        this.view.reloadMenu(!this.view.OrgURL.equals(""));
    }
}
