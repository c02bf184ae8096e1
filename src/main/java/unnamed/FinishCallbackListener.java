/*
 * When the finish callback fires, sets result code 1 on the finish page's activity, to be returned
 * to its caller.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopFinishView;

public final class FinishCallbackListener
    implements FinishCallback
{

    public FinishCallbackListener(WeShopFinishView weshopfinishview)
    {
        super();
        view = weshopfinishview;
    }

    @Override
    public final void onFinish()
    {
        WeShopFinishView.getActivity(view).setResult(1);
    }

    private WeShopFinishView view;
}
