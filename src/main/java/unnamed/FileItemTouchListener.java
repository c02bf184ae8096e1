/*
 * Gives file rows press feedback. ACTION_DOWN paints the pressed color and ACTION_MOVE changes
 * nothing. Any other action restores the row's stripe color, listcolor1 for odd positions and
 * listcolor2 for even, the same scheme FileListAdapter uses.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.shemi.xiaoqingren.zch.R;

final class FileItemTouchListener implements View.OnTouchListener {

        private int position;
        
        FileItemTouchListener(FileListAdapter adapter, int position) {
                this.position = position;
        }

        
        @Override
        public final boolean onTouch(View v, MotionEvent event)
        {
                if (event.getAction()==MotionEvent.ACTION_DOWN) {
                        v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                } else {
                	if (position%2==1)
                    	v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
                    else 
                    	v.setBackgroundColor(v.getResources().getColor(R.color.listcolor2));
                }
                // Returning false leaves the event unconsumed, so the row's click listener still
                // fires.
                return false;
        }
}
