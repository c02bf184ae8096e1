/*
 * Dialog button listener that opens ImageViewerActivity from the given activity, passing the
 * stored source id as the SourceID extra. Unlike the login and register listeners, it leaves the
 * current activity running.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.valrador.client2783702.ImageViewerActivity;

public final class OpenImageViewerListener2 implements android.content.DialogInterface.OnClickListener {

    private Activity activity;
    private String sourceId;

    public OpenImageViewerListener2(Activity activity, String sourceid) {
        this.activity = activity;
        this.sourceId = sourceid;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", this.sourceId);
        this.activity.startActivity(intent);
    }

}
