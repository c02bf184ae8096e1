/*
 * Gives an article row press feedback. A touch down paints the press color, and any later event
 * other than a move paints the row's stripe color back. Returning false leaves the event
 * unconsumed, so the row's click listener still fires.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;

final class ArticleItemTouchListener implements View.OnTouchListener {
    
    /**
     * The row index picks the stripe: odd gives listcolor1 and even gives listcolor2, the same
     * colors ArticleListAdapter paints.
     */
    private int position = 0;

    ArticleItemTouchListener(ArticleListAdapter adapter, int position) {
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
