/*
 * Registers the device as a new user in the background and acts on the outcome on the UI thread.
 * doInBackground builds the auto-register URL from the API base, the response format, the
 * developer name and the shared query string, then parses the HTTP reply into a RegisterResult.
 * onPostExecute takes one of three paths. On success it stores the credentials and resumes
 * start-up. On a failed reply it shows the server's message. With no parsed reply it shows a
 * generic error. Both error dialogs only offer closing the app.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.main;

/**
 * 自动注册
 */
public final class AutoRegisterTask extends AsyncTask {
   RegisterResult result;
   private String message;
   private boolean success = false;
   Context context;

   public AutoRegisterTask(Context context) {
      this.context = context;
   }

   @Override
   protected final Object doInBackground(Object ... params) {
      try {
         Context ctx = this.context;
         StringBuilder builder = new StringBuilder();
         String url = RequestUrlBuilder.resolveApiUrl(ctx, "") +"/passport/UserRegAuto." +RequestUrlBuilder.responseFormat+"?DevName="+ctx.getString(R.string.DevName) + RequestUrlBuilder.buildQueryString(ctx);
         builder.append(url);
         String requestUrl = builder.toString();
         this.result = new RegisterResult(HttpClient.request(ctx, requestUrl, 0, false, true));
         this.success = this.result.status.success;
         this.message = this.result.status.message;
      } catch (Exception e) {
         e.printStackTrace();
      }

      return Boolean.valueOf(this.success);
   }

   @Override
   protected final void onPostExecute(Object resultValue) {
      if(this.success) {
         RequestUrlBuilder.encryptUserInfo = this.result.loginString;
         String password = this.result.password;
         // The dialog listing the new username and password appears only when the AutoReg string
         // resource is empty.
         if(this.context.getString(R.string.AutoReg).equals("")) {
            (new AlertDialog.Builder(this.context)).setIcon(R.drawable.icon32x32).setTitle(this.message).setMessage(this.context.getString(R.string.autoreg) + "：\n\n" + this.context.getString(R.string.username) + "：" + this.result.username + this.context.getString(R.string.password) + "：" + password + "\n\n" + this.context.getString(R.string.messagestring5)).show();
         }

         // The login string, username and password go to the private login preferences, and commit
         // writes them synchronously.
         SharedPreferences.Editor editor = this.context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
         editor.putString("loginstr", this.result.loginString);
         editor.putString("username", this.result.username);
         editor.putString("password", password);
         editor.commit();
         main.autoRegistered = true;
         ImageUtils.log("reg success");
         main.afterAutoRegister(this.context);
         // Counting down releases any thread waiting on main's latch, so it comes after the
         // credentials are stored and afterAutoRegister has run.
         main.getLatch().countDown();
         ImageUtils.log("ZhuiDebug", "latch.countDown()");
      } else if(this.result != null) {
         // The server replied but reported failure, so its own message is shown.
         main.getHandler().post(new AutoRegisterErrorDialog(this));
      } else {
         (new AlertDialog.Builder(this.context)).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.errorstring6).setPositiveButton(R.string.closeapp, new CloseAppListener(this)).show();
      }

      super.onPostExecute(resultValue);
   }
}
