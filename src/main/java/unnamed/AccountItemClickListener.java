/*
 * Turns a tap on the account-options list into an intent for the matching screen, sets the
 * isExtends flag on it, and starts it from the activity held by AccountManageView.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valrador.client2783702.ChangePasswordActivity;
import com.valrador.client2783702.ChangeUsernameActivity;
import com.valrador.client2783702.LoginActivity;
import com.valrador.client2783702.ManageAccountActivity;
import com.valrador.client2783702.UserInfoActivity;

final class AccountItemClickListener implements AdapterView.OnItemClickListener {
  private AccountManageView manageView;

  AccountItemClickListener(AccountManageView manageView, ManageAccountActivity activity) {
    this.manageView = manageView;
  }

  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    Intent intent = new Intent();
    // Positions follow the order of the four labels AccountManageView puts in the adapter: 0
    // change username, 1 password, 2 change account (the login screen), 3 user info. Reordering
    // one list means reordering the other.
    switch (position) {
      case 0:
        intent.setClass(manageView.activity, ChangeUsernameActivity.class);
        break;
      case 1:
        intent.setClass(manageView.activity, ChangePasswordActivity.class);
        break;
      case 2:
        intent.setClass(manageView.activity, LoginActivity.class);
        break;
      case 3:
        intent.setClass(manageView.activity, UserInfoActivity.class);
        break;
    }
    intent.putExtra("isExtends", true);
    manageView.activity.startActivity(intent);
  }
}
