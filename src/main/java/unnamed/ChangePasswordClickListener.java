/*
 * Starts a ChangePasswordTask on a new thread when the confirm view is tapped. It keeps the owning
 * view and both password fields for that task to read.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.valrador.client2783702.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener 
{
	final ChangePasswordView owner;
	final EditText oldpwd;
	final EditText newpwd;
	
	ChangePasswordClickListener(ChangePasswordView owner, ChangePasswordActivity activity, EditText oldpwd, EditText newpwd)
	{
		this.owner = owner;
		this.oldpwd = oldpwd;
		this.newpwd = newpwd;
	}
	
	@Override
	public final void onClick(View v) 
	{
		new Thread(new ChangePasswordTask(this)).start();
	}
}
