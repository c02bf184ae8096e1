/*
 * Inflates the cname layout and wires its confirm view to a ChangeUsernameClickListener holding
 * the password and new-name fields. It also titles the activity with the change-username string.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.ChangeUsernameActivity;

public final class ChangeUsernameView extends RelativeLayout 
{
	/**
	 * ChangeUsernameTask reads this to post results and to finish the screen.
	 */
	final ChangeUsernameActivity activity;
	
	public ChangeUsernameView(ChangeUsernameActivity activity, Context context) 
	{
		super(context);
		this.activity = activity;
		inflate(context, R.layout.cname, this);
		
		EditText cpwd = (EditText) findViewById(R.id.cpwd);
		EditText newname = (EditText) findViewById(R.id.newname);
		
		TextView mnameconf = (TextView) findViewById(R.id.mnameconfirm);
		mnameconf.setOnClickListener(new ChangeUsernameClickListener(this, activity, cpwd, newname));
		
		activity.setTitleBar(getResources().getString(R.string.changeusername), null);
	}

}
