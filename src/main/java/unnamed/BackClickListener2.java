/*
 * Steps the content view back through its history while it holds more than one entry; with one
 * entry or none, it finishes the hosting activity instead.
 */
package unnamed;

import android.view.View;

import com.valrador.client2783702.view.ContentShowView;

public final class BackClickListener2 implements View.OnClickListener {

    private ContentShowView view;

    public BackClickListener2(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.historyback.size() > 1) {
            view.back();
        } else {
            view.context.finish();
        }
    }
}
