/*
 * Dialog button listener whose click does nothing, and whose constructor ignores its ShareActivity
 * argument.
 */
package unnamed;

import android.content.DialogInterface;

import com.valrador.client2783702.ShareActivity;

public final class NoOpDialogListener2 implements
        android.content.DialogInterface.OnClickListener {

    public NoOpDialogListener2(ShareActivity shareActivity) {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
