/*
 * Builds the change-password screen from the cpwd layout and hands the old and new password fields
 * to a ChangePasswordClickListener on the confirm view. It also sets the activity's title bar to
 * the change-password string.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.ChangePasswordActivity;

/**
 * 修改密码试图类
 * 
 */
public final class ChangePasswordView extends RelativeLayout
{
	/**
	 * ChangePasswordTask reads this to reach the handler and to finish the screen.
	 */
	final ChangePasswordActivity activity;
	
	public ChangePasswordView(ChangePasswordActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		inflate(context, R.layout.cpwd, this);
		
		// 旧密码
		EditText oldpwd = (EditText) findViewById(R.id.oldpwd);
		// 新密码
		EditText newpwd = (EditText) findViewById(R.id.newpwd);
		
		TextView mpwdconfirm = (TextView) findViewById(R.id.mpwdconfirm);
		mpwdconfirm.setOnClickListener(new ChangePasswordClickListener(this, activity, oldpwd, newpwd));
		
		activity.setTitleBar(getResources().getString(R.string.changepassword), null);
	}
}
