package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one grid cell or list row of a module: picture, text and divider.
 */
final class ModuleItemHolder {
	ImageView image;
	TextView text;
	View divider;

	ModuleItemHolder(ModuleListAdapter adapter, byte unused) {
	}
}
