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
        Intent localIntent1 = new Intent();
        localIntent1.setClass(this.owner.view.activity, RegActivity.class);
        localIntent1.putExtra("isExtends", true);
        this.owner.view.activity.startActivity(localIntent1);
        this.owner.view.activity.finish();
    }


}
