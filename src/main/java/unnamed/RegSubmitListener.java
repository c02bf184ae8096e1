/*
 * Reads and trims the four registration fields on each tap. When both name and password are
 * non-empty, it starts RegRequestTask on a new thread, passing phone and mail even if they are
 * empty. The form field gives the task its route back to the activity.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.valrador.client2783702.RegActivity;

final class RegSubmitListener implements View.OnClickListener {
	final RegFormView form;
	private EditText nameField;
	private EditText passwordField;
	private EditText phoneField;
	private EditText mailField;

	RegSubmitListener(RegFormView formView, RegActivity activity, EditText nameText, EditText passwordText, EditText phoneText, EditText mailText) {
		this.form = formView;
		this.nameField = nameText;
		this.passwordField = passwordText;
		this.phoneField = phoneText;
		this.mailField = mailText;
	}

	public final void onClick(View view) {
		String name = this.nameField.getText().toString().trim();
		String password = this.passwordField.getText().toString().trim();
		String phone = this.phoneField.getText().toString().trim();
		String mail = this.mailField.getText().toString().trim();
		// Input made only of whitespace trims to empty, so such a tap is ignored without any
		// message.
		if ((name != null) && (password != null) && (!name.equals("")) && (!password.equals(""))) { 
			new Thread(new RegRequestTask(this, name, password, phone, mail)).start();
		}
	}
}
