/*
 * Sets result code 1 on the finish page's activity when step 4 is selected; any other step is
 * ignored.
 */
package unnamed;

import com.valrador.client2783702.view.WeShopFinishView;

public final class ResultCallbackListener
    implements ChatStepCallback
{

    public ResultCallbackListener(WeShopFinishView weshopfinishview)
    {
        super();
        view = weshopfinishview;
    }

    @Override
    public final void onStepSelected(int i)
    {
        if(i == 4)
            WeShopFinishView.getActivity(view).setResult(1);
    }

    private WeShopFinishView view;
}
