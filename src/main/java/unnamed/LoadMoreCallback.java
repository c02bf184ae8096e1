package unnamed;

import com.valrador.client2783702.view.CListGridImgTxtView;

public final class LoadMoreCallback implements DataCallback {

    private CListGridImgTxtView gridView;

    public LoadMoreCallback(CListGridImgTxtView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void onData() {
        // Hands the view's current page data to the activity once data is ready.
        CListGridImgTxtView.getActivity(this.gridView).onPageLoaded(CListGridImgTxtView.getPageData(this.gridView));
    }
}
