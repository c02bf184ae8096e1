/*
 * Gives grid cells a pressed look: ACTION_DOWN sets the press color, any other action except
 * ACTION_MOVE, such as UP or CANCEL, restores listcolor1, and a move keeps the color.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;

final class GridPressTouchListener implements View.OnTouchListener {
    GridPressTouchListener(ItemListAdapter adapter) {
    }

    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(
                    R.color.listcolor_press));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            v.setBackgroundColor(v.getResources().getColor(
                    R.color.listcolor1));

        }
        // Not consuming the event leaves it to the view, so its click listener still runs.
        return false;
    }
}
