/*
 * Gives weibo post rows press feedback. A touch down paints the press color, and any later event
 * other than a move paints listcolor1, the single color the adapter gives these rows. Returning
 * false keeps clicks working.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;

final class WeiboItemTouchListener implements View.OnTouchListener {

    WeiboItemTouchListener(WeiboListAdapter adapter) {}

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
        }
        else if (event.getAction() != MotionEvent.ACTION_MOVE)
        {
            view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
        }
        return false;
    }
}
