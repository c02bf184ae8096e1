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
        Intent localIntent1 = new Intent();
        localIntent1.setClass(this.owner.view.activity, LoginActivity.class);
        localIntent1.putExtra("isExtends", true);
        this.owner.view.activity.startActivity(localIntent1);
        this.owner.view.activity.finish();
    }
}
