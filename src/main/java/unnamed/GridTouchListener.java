/*
 * Passes every touch on unhandled by returning false, so the grid keeps its normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valrador.client2783702.view.CListGridView;

public final class GridTouchListener implements View.OnTouchListener {

    public GridTouchListener(CListGridView gridView) {}

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
