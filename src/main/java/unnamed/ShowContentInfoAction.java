/*
 * Data callback that hands the content view's last loaded page info to its context's
 * showContentInfo.
 */
package unnamed;

import com.valrador.client2783702.view.ContentShowView;

public final class ShowContentInfoAction implements DataCallback {

    private ContentShowView view;

    public ShowContentInfoAction(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onData() {
        view.context.showContentInfo(view.contentshowInfo);
    }
}
