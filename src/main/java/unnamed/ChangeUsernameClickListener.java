/*
 * Starts a ChangeUsernameTask on a new thread when the confirm view is tapped. It keeps the owning
 * view, the password field and the new-name field for that task to read.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.valrador.client2783702.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener 
{
	final ChangeUsernameView owner;
	final EditText cpwd;
	final EditText newname;
	
	ChangeUsernameClickListener(ChangeUsernameView owner, ChangeUsernameActivity activity, EditText cpwd, EditText newname)
	{
		this.owner = owner;
		this.cpwd = cpwd;
		this.newname = newname;
	}
	
	@Override
	public final void onClick(View v) 
	{
		new Thread(new ChangeUsernameTask(this)).start();
	}
}
