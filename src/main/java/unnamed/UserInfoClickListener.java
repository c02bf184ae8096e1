/*
 * Opens UserInfoActivity from the option list's owner activity with the boolean extra "isExtends"
 * set to true. No user id or other data goes with the intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.UserInfoActivity;

/**
 * The option list's user info row.
 */
final class UserInfoClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	UserInfoClickListener(OptionListAdapter optionListAdapter) {
		this.adapter = optionListAdapter;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(adapter.owner, UserInfoActivity.class);
		intent.putExtra("isExtends", true);
		adapter.owner.startActivity(intent);
	}
}
