/*
 * Returns to the main activity from the finish page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valrador.client2783702.main;
import com.valrador.client2783702.view.WeShopFinishView;

public final class HomeClickListener2 implements android.view.View.OnClickListener
{

    public HomeClickListener2(WeShopFinishView weshopfinishview)
    {
        super();
        view = weshopfinishview;
    }

    public final void onClick(View view1)
    {
        Intent intent = new Intent(WeShopFinishView.getActivity(view), main.class);
        // These are FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP: an existing main
        // activity is brought back with the activities above it closed, instead of a new copy
        // being stacked.
        intent.setFlags(0x4000000);
        intent.addFlags(0x20000000);
        WeShopFinishView.getActivity(view).startActivity(intent);
    }

    private WeShopFinishView view;
}
