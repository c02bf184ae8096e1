package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one menu bar entry.
 */
final class MenuItemHolder {
	ImageView icon;
	TextView name;

	MenuItemHolder(MenuBarAdapter2 adapter) {
	}

	MenuItemHolder(MenuBarAdapter adapter) {
	}
}
