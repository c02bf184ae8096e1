package unnamed;

import android.view.View;

/**
 * The option list's update row: asks the backend for a newer version.
 */
final class UpdateClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	UpdateClickListener(OptionListAdapter optionListAdapter) {
		this.adapter = optionListAdapter;
	}

	public final void onClick(View view) {
		new Thread(new UpdateCheckTask(this)).start();
	}
}
