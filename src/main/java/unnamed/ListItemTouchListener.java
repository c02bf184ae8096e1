/*
 * Gives plain weibo list rows press feedback. A touch down paints the press color, and any later
 * event other than a move paints the row's stripe back. Returning false keeps the row's click
 * listener working.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;

final class ListItemTouchListener implements View.OnTouchListener {

    /**
     * Odd positions go back to listcolor1 and even ones to listcolor2, matching the stripes
     * WeiboListAdapter paints.
     */
    private int position = 0;

    ListItemTouchListener(WeiboListAdapter adapter, int position) {
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
        }
        else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            if (position % 2 == 1) {
                view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
            }
            else {
                view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
            }
        }
        return false;
    }
}
