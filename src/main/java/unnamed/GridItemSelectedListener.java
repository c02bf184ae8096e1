/*
 * Highlights the selected grid cell with the press color and restores the cell selected before it.
 * It keeps one view and the color to put back on it. Each selection repaints the old view first,
 * then records the new one.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.shemi.xiaoqingren.zch.R;
import com.valrador.client2783702.view.CListGridView;

public final class GridItemSelectedListener implements AdapterView.OnItemSelectedListener {

    private CListGridView gridView = null;
    /**
     * The color painted back onto lastView. After the first selection it is always listcolor1,
     * whatever color the cell had before.
     */
    private int lastColor = Color.TRANSPARENT;
    private View lastView = null;

    public GridItemSelectedListener(CListGridView gridView) {
        this.gridView = gridView;
        this.lastColor = Color.TRANSPARENT;
        this.lastView = null;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        try {
            if (lastView != null) {
                lastView.setBackgroundColor(lastColor);
            }
            lastColor = gridView.getResources().getColor(R.color.listcolor1);
            lastView = view;
            view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
        }
        catch (Exception ex) { }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        // lastView is kept after it is restored, so the next selection repaints it once more with
        // the same color.
        if (lastView != null) {
            lastView.setBackgroundColor(lastColor);
        }
    }
}
