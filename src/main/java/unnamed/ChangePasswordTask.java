/*
 * Sends the old and new passwords as a form-encoded POST to the passport UserPswEdit endpoint and
 * posts the server's message back through the activity's handler. On success it clears the stored
 * password in the login preferences and finishes the activity. Any exception is posted as an error
 * runnable instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrador.client2783702.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask implements Runnable 
{
	final ChangePasswordClickListener owner;

	ChangePasswordTask(ChangePasswordClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void run() 
	{
		try 
		{
			// Both values are URL-encoded below, so an '&' or '=' inside a password does not split
			// the form body.
			String oldpw = owner.oldpwd.getText().toString();
			String newpw = owner.newpwd.getText().toString();
			
			ChangePasswordActivity activity = owner.owner.activity;
			
			String url = RequestUrlBuilder.resolveApiUrl(activity, "") + "/passport/UserPswEdit." + RequestUrlBuilder.responseFormat +"?" + RequestUrlBuilder.buildQueryString(activity);
			String bytes = HttpClient.post(activity, url, "OldPassWord=" + URLEncoder.encode(oldpw) + "&NewPassWord=" + URLEncoder.encode(newpw), 0, false, true);
			HttpTask result = new HttpTask(bytes);
			
			String message = result.result.message;
			ChangePasswordActivity.getHandler(owner.owner.activity).post(new ChangePasswordMessageRunnable(this, message));
			
			// 成功了，清除掉密码
			if (result.result.success)
			{
				SharedPreferences.Editor ed = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				ed.putString("password", "");
				ed.commit();
				owner.owner.activity.finish();
			}
		}
		catch (Exception ex) 
		{
			ChangePasswordActivity.getHandler(owner.owner.activity).post(new ChangePasswordErrorRunnable(this, ex));
		}
	}
}
