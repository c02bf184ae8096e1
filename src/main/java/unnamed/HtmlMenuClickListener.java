package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.OptionListActivity;

/**
 * Opens the app's options from the HTML mode toolbar, which has no footer to reach them.
 */
final class HtmlMenuClickListener implements View.OnClickListener {
	private HtmlModeInitRunnable owner;

	HtmlMenuClickListener(HtmlModeInitRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		owner.holder.activity.startActivity(new Intent(owner.holder.activity, OptionListActivity.class));
	}
}
