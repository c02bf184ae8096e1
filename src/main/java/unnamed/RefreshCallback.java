/*
 * Action callback that reloads the image-text grid view whenever the action fires, holding no
 * state but that view.
 */
package unnamed;

import com.valrador.client2783702.view.CListGridImgTxtView;

public final class RefreshCallback implements ActionCallback {

    private CListGridImgTxtView gridView;

    public RefreshCallback(CListGridImgTxtView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void onAction() {
        CListGridImgTxtView.reload(this.gridView);
    }
}
