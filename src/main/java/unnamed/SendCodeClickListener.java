/*
 * Checks the phone number typed into the login view. If it passes, the code request runs on a new
 * thread and a SendCodeAsyncTask starts with the argument 60.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.WeShopLoginView;

public final class SendCodeClickListener implements View.OnClickListener {
	final WeShopLoginView phoneInput;

	public SendCodeClickListener(WeShopLoginView phoneInput) {
		this.phoneInput = phoneInput;
	}

	@Override
	public void onClick(View view) {
		if (WeShopLoginView.getPhoneInput(this.phoneInput).getText().length() == 0) {
			Toast.makeText(WeShopLoginView.getActivity(this.phoneInput), R.string.shoperror3, Toast.LENGTH_LONG).show();
			return;
		}

		// Only exactly 11 characters pass; 10 or 12 show the second error toast. Only the length
		// is checked.
		if (WeShopLoginView.getPhoneInput(this.phoneInput).getText().length() != 11) {
			Toast.makeText(WeShopLoginView.getActivity(this.phoneInput), R.string.shoperror4, Toast.LENGTH_LONG).show();
			return;
		}

		new Thread(new SendCodeTask(this)).start();
		new SendCodeAsyncTask(this.phoneInput).execute(60);
	}
}
