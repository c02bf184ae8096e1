/*
 * Gives list rows a pressed look: ACTION_DOWN sets the press color, any other action except
 * ACTION_MOVE restores listcolor1, and a move keeps the current color.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;

final class ListPressTouchListener implements View.OnTouchListener {
    ListPressTouchListener(ContentListAdapter adapter) {
    }

    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(
                    R.color.listcolor_press));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            v.setBackgroundColor(v.getResources().getColor(
                    R.color.listcolor1));
        }

        // Returning false leaves the event to the view, so clicks still fire.
        return false;
    }
}
