/*
 * Dialog button listener from LogoutClickListener2's not-logged-in dialog. Like OpenLoginListener,
 * it opens RegActivity with isExtends set to true and then finishes the user-info activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.valrador.client2783702.RegActivity;

/**
 * 转到注册界面。
 */
final class OpenRegListener implements DialogInterface.OnClickListener {
    private LogoutClickListener2 owner;

    OpenRegListener(LogoutClickListener2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(this.owner.view.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        this.owner.view.activity.startActivity(intent);
        this.owner.view.activity.finish();
    }


}
