/*
 * Dialog button listener created by LogoutClickListener2 for its not-logged-in dialog. It opens
 * LoginActivity with the isExtends extra set to true, then finishes the user-info activity so that
 * back navigation does not return to it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.valrador.client2783702.LoginActivity;

/**
 * 转到登录界面。
 */
final class OpenLoginListener implements DialogInterface.OnClickListener {

    OpenLoginListener(LogoutClickListener2 owner) {
        super();
        this.owner = owner;
    }

    private LogoutClickListener2 owner;

    @Override
    public final void onClick(DialogInterface dialog,
                              int whichButton) {
        Intent intent = new Intent();
        intent.setClass(this.owner.view.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        this.owner.view.activity.startActivity(intent);
        this.owner.view.activity.finish();
    }
}
