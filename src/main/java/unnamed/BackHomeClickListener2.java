/*
 * Menu entry handler that closes the menu bar and returns to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.main;

final class BackHomeClickListener2 implements android.view.View.OnClickListener
{
	private MenuBarAdapter2 adapter;

	BackHomeClickListener2(MenuBarAdapter2 adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View view)
	{
		adapter.menuBar.toggle();
		Intent intent = new Intent(adapter.activity, main.class);
		// CLEAR_TOP together with SINGLE_TOP reuses an existing main instance and drops the
		// activities above it instead of stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(intent);
	}
}
