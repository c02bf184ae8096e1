package unnamed;

import com.valrador.client2783702.view.CListGridImgTxtView;

public final class LoadMoreCallback implements DataCallback {

    private CListGridImgTxtView gridView;

    public LoadMoreCallback(CListGridImgTxtView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void onDataReady() {
        // Hands the view's current load result to the activity once data is ready.
        CListGridImgTxtView.getActivity(this.gridView).handleResult(CListGridImgTxtView.getLoadResult(this.gridView));
    }
}
