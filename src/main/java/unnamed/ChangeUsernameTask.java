/*
 * Submits a username change to the passport UserNameEdit endpoint: the new name goes URL-encoded
 * in the query string and the confirming password goes in the POST body. The server's message is
 * posted to the activity's handler. On success the returned login string replaces
 * RequestUrlBuilder.encryptUserInfo and is saved with the new username in the login preferences,
 * and then the activity finishes. Exceptions are posted as an error runnable.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrador.client2783702.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameTask implements Runnable
{
	final ChangeUsernameClickListener owner;

	ChangeUsernameTask(ChangeUsernameClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void run() 
	{
		try 
		{
			String cpwd = owner.cpwd.getText().toString();
			String newname = owner.newname.getText().toString();
			
			ChangeUsernameActivity activity = owner.owner.activity;
			
			String url = RequestUrlBuilder.resolveApiUrl(activity, "") + "/passport/UserNameEdit." + RequestUrlBuilder.responseFormat +"?NewUserName=" + URLEncoder.encode(newname) + RequestUrlBuilder.buildQueryString(activity);
			String bytes = HttpClient.post(activity, url, "PassWord=" + URLEncoder.encode(cpwd), 0, false, true);
			UserNameEditResponse result = new UserNameEditResponse(bytes);
			
			// The message is posted whatever the outcome, so the user sees the server's reply on
			// failure as well as on success.
			String message = result.result.message;
			ChangeUsernameActivity.getHandler(owner.owner.activity).post(new ChangeUsernameMessageRunnable(this, message));
			
			// 成功了，保存新的登录串和用户名
			if (result.result.success)
			{
				RequestUrlBuilder.encryptUserInfo = result.loginString;
				SharedPreferences.Editor ed = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				ed.putString("loginstr", result.loginString);
				ed.putString("username", newname);
				ed.commit();
				owner.owner.activity.finish();
			}
		}
		catch (Exception ex) 
		{
			ChangeUsernameActivity.getHandler(owner.owner.activity).post(new ChangeUsernameErrorRunnable(this, ex));
		}
	}
}
