/*
 * Click handler with an empty body, so a click is consumed with no effect; its constructor keeps
 * no state.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.WeShopMessageHistroyListView;

public final class EmptyClickListener implements View.OnClickListener {
	public EmptyClickListener(final WeShopMessageHistroyListView view) {
	}

	@Override
	public void onClick(View view) {
	}
}
