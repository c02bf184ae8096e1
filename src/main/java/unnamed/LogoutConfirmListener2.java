/*
 * Runs when logout is confirmed: it clears the stored credentials in both the login and the
 * default preference files, sets result 1 on the activity and finishes it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener2 implements
        DialogInterface.OnClickListener {
    private LogoutClickListener2 owner;

    LogoutConfirmListener2(LogoutClickListener2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        //登出时，清除保存的用户信息和状态（TSID、loginstr等）
        RequestUrlBuilder.encryptUserInfo = "";
        SharedPreferences prefs = this.owner.view.activity.getSharedPreferences(
                "login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("loginstr", "");
        editor.putString("username", "");
        editor.putString("password", "");
        // commit writes synchronously, so the cleared values are stored before the activity
        // finishes.
        editor.commit();
        // The result must be set before finish() so that the calling activity receives 1 in
        // onActivityResult.
        this.owner.view.activity.setResult(1);
        SharedPreferences mySharePreferences = this.owner.view.activity
                .getBaseContext().getSharedPreferences("com.valrador.client2783702_preferences", Context.MODE_PRIVATE);
        LoginPrefs myLoginInfoPrefs = new LoginPrefs(mySharePreferences);
        //清空TSID和发送状态
        myLoginInfoPrefs.putString("TSID", "");
        myLoginInfoPrefs.putBoolean("haveSend", false);
        this.owner.view.activity.finish();
    }

}
