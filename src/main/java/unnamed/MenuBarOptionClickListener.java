package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.OptionListActivity;

/**
 * The menu bar's options entry: closes the menu and opens the options list.
 */
final class MenuBarOptionClickListener implements View.OnClickListener {
	private MenuBarAdapter2 adapter;

	MenuBarOptionClickListener(MenuBarAdapter2 adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		adapter.menuBar.toggle();
		Intent it = new Intent(adapter.activity, OptionListActivity.class);
		it.putExtra("isExtends", true);
		adapter.activity.startActivity(it);
	}
}
